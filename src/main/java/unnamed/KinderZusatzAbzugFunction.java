/*
 * Formula function GH_Kinder_ZusatzAbzug(code, counter) that computes an additional child
 * deduction through a ChildSupplementCalculator. Both arguments are required numbers. The
 * constructor checks that they exist, getValue and getDisplay check their types, and getSource
 * passes them to the calculator as integers after the cell data.
 */
package unnamed;

import java.util.logging.Logger;

public class KinderZusatzAbzugFunction extends ValueFunction {
   private static final Logger LOG = Logger.getLogger(KinderZusatzAbzugFunction.class.getName());
   
   public KinderZusatzAbzugFunction() {
      super();
   }

   public KinderZusatzAbzugFunction(FormulaNode[] arguments) {
      super(arguments);
      if(null == arguments || arguments.length < 2 || null == arguments[0] || null == arguments[1])
         throw new Error("Syntax: " + getSyntax());
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new KinderZusatzAbzugFunction(arguments);
   }

   @Override
   public boolean isFlag2() {
      return true;
   }
   
   public boolean isFlag20() {
      return true;
   }

   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      // Appends the code and then the counter, in that order.
      arguments.add(new Integer(this.getAbzugCode()));
      arguments.add(new Integer(this.getCounter()));
      return new ChildSupplementCalculator(arguments);
   }
   
   protected int getAbzugCode() {
      Object first = arguments[0].getValue();
      // A non-numeric value defaults to 0, and intValue truncates a fraction, so 2.9 becomes 2.
      if(!isNull(first) && (first instanceof Number)) return ((Number) first).intValue();
      return 0;
   }
   
   protected int getCounter() {
      Object second = arguments[1].getValue();
      if(!isNull(second) && (second instanceof Number)) return ((Number) second).intValue();
      return 0;
   }

   public Object getDisplay() {
      Object first = arguments[0].getDisplay();
      Object second = arguments[1].getDisplay();
      if((first instanceof Number || isOperandType(arguments[0])) 
            && (second instanceof Number || isOperandType(arguments[1]))) return super.getDisplay();
      throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
   }

   public Object getValue() {
      Object first = arguments[0].getValue();
      Object second = arguments[1].getValue();
      
      // Returns null when either evaluated argument is null or not a Number, without consulting
      // the base.
      if(eitherNull(first, second)) return null;
      if((first instanceof Number) && (second instanceof Number)) return super.getValue();
      return null;
   }

   public String getSyntax() {
      return getName() + "(code, counter)";
   }
   
   public String getName() {
      return "GH_Kinder_ZusatzAbzug";
   }

}
