/*
 * Formula function FormIndex() that gives formulas the position of the form being evaluated, as a
 * number.
 */
package unnamed;

import java.util.logging.Logger;

public class FormIndexFunction extends FormulaFunction {
   
   private static final Logger LOG = Logger.getLogger(FormIndexFunction.class.getName());
   
   public FormIndexFunction() {
      super();
   }
   
   public FormIndexFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new FormIndexFunction(arguments);
   }

   public Object getValue() {
      int formIndex = getFormIndex();
      // getFormIndex yields -1 when there is no form, and that case gives a null value.
      if(formIndex != -1) {
         int index = CellIndex.getIndex(formIndex);
         // Adds one to the CellIndex result, so an index of 0 is reported as 1.
         return new Long(index + 1);
      }
      return null;
   }

   public Object getDisplay() {
      return getValue();
   }

   public String getName() {
      return "FormIndex";
   }

   public String getSyntax() {
      return "FormIndex()";
   }

}
