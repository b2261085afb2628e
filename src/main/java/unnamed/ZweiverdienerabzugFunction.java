/*
 * Builds a two-earner deduction calculator from this cell's arguments plus its first argument
 * evaluated as a boolean, the isBund flag in its syntax.
 */
package unnamed;

/**
 * Two-earner deduction GH_Zweiverdienerabzug(isBund) via TwoEarnerDeductionCalculator.
 */
public class ZweiverdienerabzugFunction extends BooleanFunction {

   public ZweiverdienerabzugFunction() {
      super();
   }

   public ZweiverdienerabzugFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   /**
    * Returns a new instance bound to the given nodes and leaves this one unchanged.
    */
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new ZweiverdienerabzugFunction(arguments);
   }

   public boolean isFlag18() {
      return true;
   }

   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      // The evaluated flag is added to the arguments built from this cell, so the calculator sees
      // it with them.
      arguments.add(new Boolean(this.evalFirstArgBoolean()));
      return new TwoEarnerDeductionCalculator(arguments);
   }

   public String getName() {
      return "GH_Zweiverdienerabzug";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isBund)";
   }
}
