/*
 * Formula function with one boolean argument. Each call to getSource builds a fresh argument list
 * from this node with FormulaNode.buildCell, appends the first argument evaluated as a Boolean and
 * gives that list to a new calculator. withArguments makes an instance over other argument nodes.
 */
package unnamed;

/**
 * Insurance premium deduction for the children VP_Abzug_Kinder(isBund) via ChildDeductionCalculator.
 */
public class VpAbzugKinderFunction extends BooleanFunction {

   public VpAbzugKinderFunction() {
      super();
   }

   public VpAbzugKinderFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new VpAbzugKinderFunction(arguments);
   }

   public boolean isFlag20() {
      return true;
   }

   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      arguments.add(new Boolean(this.evalFirstArgBoolean()));
      return new ChildDeductionCalculator(arguments);
   }

   public String getName() {
      return "VP_Abzug_Kinder";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isBund)";
   }
}
