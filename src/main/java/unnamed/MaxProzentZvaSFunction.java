/*
 * Formula function returning one number: evalDouble looks up the constants for the code from
 * getCode and returns their ZVA percentage. Constructors forward argument nodes to DoubleFunction,
 * and withArguments builds a new instance over new nodes.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Code-specific ZVA percentage, read through get_GH_Prozent_ZVA; isFlag2 is false here.
 */
public class MaxProzentZvaSFunction extends DoubleFunction {
   private static final Logger LOG = Logger.getLogger(MaxProzentZvaSFunction.class.getName());
   
   public MaxProzentZvaSFunction() {
      super();
   }

   public MaxProzentZvaSFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxProzentZvaSFunction(arguments);
   }

   public String getName() {
      return "GH_MaxProzent_ZVA_S";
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
      return NpConstants.forCanton(getCode()).get_GH_Prozent_ZVA();
   }

}
