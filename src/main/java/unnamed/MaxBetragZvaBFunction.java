/*
 * Formula function GH_MaxBetrag_ZVA_B. It takes no checked arguments and evaluates to the federal
 * constant from get_GH_MaxBetrag_ZVA on NpConstants. withArguments only wraps new argument nodes
 * in a fresh instance.
 */
package unnamed;

import java.util.logging.Logger;

public class MaxBetragZvaBFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(MaxBetragZvaBFunction.class.getName());
   
   public MaxBetragZvaBFunction() {
      super();
   }

   public MaxBetragZvaBFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxBetragZvaBFunction(arguments);
   }

   public String getName() {
      return "GH_MaxBetrag_ZVA_B";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.getFederalConstants().get_GH_MaxBetrag_ZVA();
   }

}
