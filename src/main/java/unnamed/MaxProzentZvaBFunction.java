/*
 * Formula function GH_MaxProzent_ZVA_B. It takes no checked arguments and evaluates to the federal
 * percentage constant from get_GH_Prozent_ZVA on NpConstants. It reports isFlag2 as false, and
 * withArguments only wraps new argument nodes.
 */
package unnamed;

import java.util.logging.Logger;

public class MaxProzentZvaBFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(MaxProzentZvaBFunction.class.getName());
   
   public MaxProzentZvaBFunction() {
      super();
   }

   public MaxProzentZvaBFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxProzentZvaBFunction(arguments);
   }

   public String getName() {
      return "GH_MaxProzent_ZVA_B";
   }

   public boolean isFlag2() {
      return false;
   }

   @Override
   protected double evalDouble() {
      return NpConstants.getFederalConstants().get_GH_Prozent_ZVA();
   }

}
