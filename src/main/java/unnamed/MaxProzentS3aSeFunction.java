/*
 * Formula function returning one numeric constant: evalDouble looks up the constants for the code
 * from getCode and returns the SE percentage getter. Constructors forward argument nodes to
 * DoubleFunction, and withArguments builds a new instance over them.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Maximum S3a percentage (SE) from the constants for this function's code; isFlag2 is false here.
 */
public class MaxProzentS3aSeFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(MaxProzentS3aSeFunction.class.getName());
   
   public MaxProzentS3aSeFunction() {
      super();
   }


   public MaxProzentS3aSeFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxProzentS3aSeFunction(arguments);
   }

   public String getName() {
      return "GH_MaxProzent_S3a_SE";
   }

   /**
    * Overrides the inherited flag for this function only.
    */
   public boolean isFlag2() {
      return false;
   }

   @Override
   protected double evalDouble() {
      // Fetched on each evaluation, so it tracks the current code.
      return NpConstants.forCanton(getCode()).get_GH_MaxProzent_S3a_SE();
   }

}
