/*
 * Boolean formula function GH_UB_Personen_Abzug(isBund[, isSimulation]). Its source is a
 * UbpAllowanceCalculator built from the cell data plus the evaluated first argument and the
 * simulation flag, appended in that order.
 */
package unnamed;

import java.util.logging.Logger;

public class UbPersonenAbzugFunction extends BooleanFunction {
   
   private static final Logger LOG = Logger.getLogger(UbPersonenAbzugFunction.class.getName());
   
   public UbPersonenAbzugFunction() {
      super();
   }

   public UbPersonenAbzugFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new UbPersonenAbzugFunction(arguments);
   }

   
   public boolean isFlag21() {
      return true;
   }


   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      arguments.add(new Boolean(this.evalFirstArgBoolean()));
      arguments.add(new Boolean(this.isSimulation()));
      return new UbpAllowanceCalculator(arguments);
   }
   
   private boolean isSimulation() {
      // The simulation flag is false unless a second argument exists, its node is non-null and it
      // evaluates to a Boolean.
      if(arguments.length > 1 && !isNull(arguments[1])) {
         Object second = arguments[1].getValue();
         if(!isNull(second) && (second instanceof Boolean)) return ((Boolean) second).booleanValue();
      }
      return false;
   }


   public String getName() {
      return "GH_UB_Personen_Abzug";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isBund[, isSimulation])";
   }

}
