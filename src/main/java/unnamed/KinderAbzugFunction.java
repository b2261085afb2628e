/*
 * Formula function GH_Kinder_Abzug(isBund[, counter]) that computes a child deduction through a
 * ChildAllowanceCalculator. getValue and getDisplay check the argument types first and then defer
 * to ValueFunction. getSource builds the calculator from the cell data plus the two parsed
 * arguments.
 */
package unnamed;

import java.util.logging.Logger;

public class KinderAbzugFunction extends ValueFunction {
   
   private static final Logger LOG = Logger.getLogger(KinderAbzugFunction.class.getName());
   
   public KinderAbzugFunction() {
      super();
   }

   public KinderAbzugFunction(FormulaNode[] arguments) {
      super(arguments);
      // Requires the isBund argument; counter stays optional.
      if(null == arguments || arguments.length < 1 || null == arguments[0]) throw new Error("Syntax: " + getSyntax());
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new KinderAbzugFunction(arguments);
   }

   @Override
   public boolean isFlag2() {
      return true;
   }
   
   public boolean isFlag20() {
      return true;
   }

   @Override
   public boolean isFlag9() {
      // Flag 9 is true only for the FR and NE codes, and false for every other code.
      switch(getCode()) {
      case FR:
      case NE:
         return true;
      default: return false;
      }
   }

   @Override
   protected AbstractTaxFunction getSource() {
      Arguments arguments = FormulaNode.buildCell(this);
      // Appends isBund and then the counter after the cell data, in that order.
      arguments.add(new Boolean(isBund()));
      arguments.add(new Integer(this.getCounter()));
      return new ChildAllowanceCalculator(arguments);
   }
   
   private boolean isBund() {
      Object first = arguments[0].getValue();
      // A missing or non-Boolean first argument counts as false.
      if(!isNull(first) && (first instanceof Boolean)) return ((Boolean) first).booleanValue();
      return false;
   }
   
   private int getCounter() {
      // Counter is read from the evaluated value and defaults to 0 when absent or not
      // numeric.
      Object second = (arguments.length > 1 ? arguments[1].getValue() : null);
      if(!isNull(second) && (second instanceof Number)) return ((Number) second).intValue();
      return 0;
   }
   
   public Object getDisplay() {
      Object first = arguments[0].getDisplay();
      Object second = (arguments.length > 1 ? arguments[1].getDisplay() : null);
      if(arguments.length > 1) {
         if((first instanceof Boolean || isOperandType(arguments[0])) 
         && (second instanceof Number || isOperandType(arguments[1]))) return super.getDisplay();
      } else {
         if(first instanceof Boolean || isOperandType(arguments[0])) return super.getDisplay();
      }
      
      // Thrown when a display operand has the wrong type for its position.
      throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
   }

   public Object getValue() {
      Object first = arguments[0].getValue();
      Object second = (arguments.length > 1 ? arguments[1].getValue() : null);
      
      // An omitted counter is allowed, but a counter that is present must evaluate to a non-null
      // Number. isBund must always be a non-null Boolean, or the result is null.
      if(isNull(first) || (arguments.length > 1 && isNull(second))) return null;
      
      if(!(first instanceof Boolean)) return null;
      if(arguments.length > 1  && !(second instanceof Number)) return null;

      return super.getValue();
   }

   public String getSyntax() {
      return getName() + "(isBund[, counter])";
   }
   
   public String getName() {
      return "GH_Kinder_Abzug";
   }

}
