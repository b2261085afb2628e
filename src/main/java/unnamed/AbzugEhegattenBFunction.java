/*
 * Formula function GH_AbzugEhegatten_B. It does not check its arguments and evaluates to one
 * federal constant read from NpConstants. withArguments yields a fresh instance holding the given
 * argument nodes.
 */
package unnamed;

import java.util.logging.Logger;

public class AbzugEhegattenBFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(AbzugEhegattenBFunction.class.getName());
   
   public AbzugEhegattenBFunction() {
      super();
   }

   public AbzugEhegattenBFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new AbzugEhegattenBFunction(arguments);
   }

   public String getName() {
      return "GH_AbzugEhegatten_B";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.getFederalConstants().get_GH_AbzugEhegatten();
   }

}
