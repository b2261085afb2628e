/*
 * Formula function with two boolean arguments. getSource starts an argument list from this node
 * with FormulaNode.buildCell, appends both flags in order and builds a new calculator from it.
 * withArguments returns an instance over other argument nodes.
 */
package unnamed;

/**
 * Insurance premium deduction VP_Abzug_Vpraemien(isSingle, isBund) via InsurancePremiumCalculator.
 */
public class VpAbzugVpraemienFunction extends BooleanFunction {

   public VpAbzugVpraemienFunction() {
      super();
   }

   public VpAbzugVpraemienFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new VpAbzugVpraemienFunction(arguments);
   }

   public boolean isFlag18() {
      return true;
   }

   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      // The calculator reads isSingle at index 0 and isBund at index 1.
      arguments.add(new Boolean(this.evalFirstArgBoolean()));
      arguments.add(new Boolean(this.isBund()));
      return new InsurancePremiumCalculator(arguments);
   }

   private boolean isBund() {
      // Gives false when the second argument is absent, judged null by isNull, or not a Boolean; a
      // call with only isSingle is therefore worked out as if isBund were false.
      if (arguments.length > 1 && !isNull(arguments[1])) {
         Object second = arguments[1].getValue();
         if (!isNull(second) && (second instanceof Boolean)) return ((Boolean) second).booleanValue();
      }
      return false;
   }

   public String getName() {
      return "VP_Abzug_Vpraemien";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isSingle, isBund)";
   }
}
