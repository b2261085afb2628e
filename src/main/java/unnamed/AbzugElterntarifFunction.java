/*
 * Formula function GH_AbzugElterntarif_B. Its value depends on the code returned by getCode:
 * evalDouble looks up the constants for that canton code instead of the federal set. It reports
 * isFlag2 as false.
 */
package unnamed;

import java.util.logging.Logger;

public class AbzugElterntarifFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(AbzugElterntarifFunction.class.getName());
   
   public AbzugElterntarifFunction() {
      super();
   }

   public AbzugElterntarifFunction(FormulaNode[] arguments) {
      super(arguments);
   }


   public boolean isFlag2() {
      return false;
   }
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new AbzugElterntarifFunction(arguments);
   }

   public String getName() {
      return "GH_AbzugElterntarif_B";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).get_ElterntarifAbzug();
   }

}
