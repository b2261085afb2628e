/*
 * Formula function whose result comes from a calculator object: getSource builds the cell
 * arguments with FormulaNode.buildCell and wraps them in a PbpAllowanceCalculator handed to the
 * ValueFunction base. Apart from that, the class only sets isFlag2 and isFlag22 to true and
 * reports its name and syntax.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Personal deduction GH_PB_Personen_Abzug() with no arguments, computed by PbpAllowanceCalculator
 * from the cell arguments alone.
 */
public class PersonenAbzugFunction extends ValueFunction {

   private static final Logger LOG = Logger.getLogger(PersonenAbzugFunction.class.getName());
   
   public PersonenAbzugFunction() {
      super();
   }

   public PersonenAbzugFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new PersonenAbzugFunction(arguments);
   }

   @Override
   public boolean isFlag22() {
      return true;
   }

   @Override
   public boolean isFlag2() {
      return true;
   }

   @Override
   protected AbstractTaxFunction getSource() {
      // Nothing is appended after buildCell, so none of this function's own argument nodes reach
      // the calculator.
      Arguments arguments = FormulaNode.buildCell(this);
      return new PbpAllowanceCalculator(arguments);
   }

   public String getName() {
      return "GH_PB_Personen_Abzug";
   }

   /**
    * Empty parentheses, since no argument node is read anywhere in this class.
    */
   public String getSyntax() {
      return getName() + "()";
   }
}
