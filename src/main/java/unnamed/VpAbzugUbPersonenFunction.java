/*
 * Formula function with one boolean argument. On each call, getSource starts an argument list from
 * this node through FormulaNode.buildCell, adds the first argument evaluated as a Boolean and
 * passes the list to a newly built calculator. withArguments returns an instance over a different
 * set of argument nodes.
 */
package unnamed;

/**
 * Insurance premium deduction for the supported persons VP_Abzug_UB_Personen(isBund) via UbpDeductionCalculator.
 */
public class VpAbzugUbPersonenFunction extends BooleanFunction {

   public VpAbzugUbPersonenFunction() {
      super();
   }

   public VpAbzugUbPersonenFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new VpAbzugUbPersonenFunction(arguments);
   }

   public boolean isFlag21() {
      return true;
   }

   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      arguments.add(new Boolean(this.evalFirstArgBoolean()));
      return new UbpDeductionCalculator(arguments);
   }

   public String getName() {
      return "VP_Abzug_UB_Personen";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isBund)";
   }
}
