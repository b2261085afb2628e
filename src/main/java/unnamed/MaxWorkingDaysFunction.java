/*
 * Formula function BA_Max_Working_Days, answering the canton's maximum number of working days from
 * the NpConstants of that canton.
 */
package unnamed;

/**
 * The canton's maximum number of working days in the year.
 */
public class MaxWorkingDaysFunction extends DoubleFunction {

   public MaxWorkingDaysFunction() {
      super();
   }

   public MaxWorkingDaysFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxWorkingDaysFunction(arguments);
   }

   public String getName() {
      return "BA_Max_Working_Days";
   }

   @Override
   protected double evalDouble() {
      // The value depends only on the canton code from getCode(), so every evaluation with the
      // same code gives the same number.
      return NpConstants.forCanton(getCode()).get_BA_Max_Working_Days();
   }
}
