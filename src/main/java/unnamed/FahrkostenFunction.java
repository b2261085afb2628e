package unnamed;

/**
 * Travel costs BA_Fahrkosten(table[, flag2, flag3]) via FahrkostenCalculator: the table of the ways
 * to work and up to two yes/no fields the canton's calculator reads.
 */
public class FahrkostenFunction extends TableFunction {

   public FahrkostenFunction() {
   }

   public FahrkostenFunction(FormulaNode[] arguments) {
      super(arguments);
      if (arguments == null || arguments.length < 1 || arguments[0] == null) {
         throw new Error("Syntax: " + getSyntax());
      }
   }

   @Override
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new FahrkostenFunction(arguments);
   }

   @Override
   protected AbstractTaxFunction lookupTable(Table table) {
      Arguments calculatorArguments = FormulaNode.buildCell(this);
      // The calculator reads the table at index 0 and the flags at 1 and 2.
      calculatorArguments.add(table);
      calculatorArguments.add(getFlag(1));
      calculatorArguments.add(getFlag(2));
      return new FahrkostenCalculator(calculatorArguments);
   }

   /**
    * The yes/no field the argument at index refers to; null when there is none.
    */
   private BooleanValue getFlag(int index) {
      if (arguments != null && arguments.length > index && arguments[index] instanceof FieldRef) {
         Object cell = ((FieldRef) arguments[index]).getCell();
         if (cell instanceof BooleanValue) {
            return (BooleanValue) cell;
         }
      }
      return null;
   }

   @Override
   public String getName() {
      return "BA_Fahrkosten";
   }

   @Override
   public String getSyntax() {
      return getName() + "(table[, flag2, flag3])";
   }
}
