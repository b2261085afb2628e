/*
 * Formula function returning one numeric constant: evalDouble fetches the constants for the code
 * from getCode and returns the UE amount getter. The constructors pass argument nodes straight to
 * DoubleFunction, and withArguments makes a fresh copy.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Maximum S3a amount (UE) from the constants for this function's code; isFlag2 is false here.
 */
public class MaxBetragS3aUeFunction extends DoubleFunction {

   private static final Logger LOG = Logger.getLogger(MaxBetragS3aUeFunction.class.getName());
   
   public MaxBetragS3aUeFunction() {
      super();
   }

   public MaxBetragS3aUeFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxBetragS3aUeFunction(arguments);
   }

   public String getName() {
      return "GH_MaxBetrag_S3a_UE";
   }

   /**
    * Overrides the inherited flag for this function only.
    */
   public boolean isFlag2() {
      return false;
   }

   @Override
   protected double evalDouble() {
      // Read anew on every call, following whatever code getCode reports then.
      return NpConstants.forCanton(getCode()).get_GH_MaxBetrag_S3a_UE();
   }

}
