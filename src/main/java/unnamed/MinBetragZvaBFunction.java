/*
 * Formula function GH_MinBetrag_ZVA_B. It takes no checked arguments and evaluates to the federal
 * constant from get_GH_MinBetrag_ZVA on NpConstants. withArguments only wraps new argument nodes
 * in a fresh instance.
 */
package unnamed;

import java.util.logging.Logger;

public class MinBetragZvaBFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(MinBetragZvaBFunction.class.getName());
   
   public MinBetragZvaBFunction() {
      super();
   }

   public MinBetragZvaBFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MinBetragZvaBFunction(arguments);
   }

   public String getName() {
      return "GH_MinBetrag_ZVA_B";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.getFederalConstants().get_GH_MinBetrag_ZVA();
   }
}
