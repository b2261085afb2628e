/*
 * Formula function Floor(x [, m]) that rounds a numeric operand down, either to a whole number or
 * to a multiple of an optional step m. getDisplay only type-checks the display forms of the
 * operands and then returns the computed value.
 */
package unnamed;

import java.util.logging.Logger;

public class FormulaFloorFunction extends FormulaFunction {

   private static final Logger LOG = Logger.getLogger(FormulaFloorFunction.class.getName());
   
   public FormulaFloorFunction() {
      super();
   }

   public FormulaFloorFunction(FormulaNode[] arguments) {
      super(arguments);
      // Rejects construction without a first operand, so getValue and getDisplay can read
      // arguments[0] without a null check.
      if(null == arguments || arguments.length < 1 || null == arguments[0]) throw new Error("Syntax: FLOOR(value [, m])");
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new FormulaFloorFunction(arguments);
   }

   public Object getValue() {
      Object _x = arguments[0].getValue();
      Object _m = (arguments.length > 1 ? arguments[1].getValue() : null);
      
      if(isNull(_x)) return null;
      
      if(_x instanceof Number) {
         Number xNum = (Number) _x;
         // A zero or non-numeric m falls back to a plain floor, so the division below never
         // divides by zero.
         if(_m instanceof Number && ((Number) _m).doubleValue() != 0) {
            Number mNum = (Number) _m;
            // Rounds down to a multiple of m. For example, x 7.5 with m 2 gives 2 * floor(3.75) =
            // 6.0, and x 7 with m -2 gives -2 * floor(-3.5) = 8.0.
            return new Double(mNum.doubleValue() * Math.floor(xNum.doubleValue() / mNum.doubleValue()));
         } else {
            return new Double(Math.floor(xNum.doubleValue()));
         }
         
      } else return null;
   }

   public Object getDisplay() {
      Object _xDisp = arguments[0].getDisplay();
      Object _mDisp = (arguments.length > 1 ? arguments[1].getDisplay() : null);
      
      if(arguments.length > 1) {
         if((_xDisp instanceof Number || isOperandType(arguments[0]))
         && (_mDisp instanceof Number || isOperandType(arguments[1]))) return getValue();
      } else {
         if(_xDisp instanceof Number || isOperandType(arguments[0])) return getValue();
      }
      
      // Reached when an operand's display form is neither numeric nor an operand type for its
      // position.
      throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
   }

   public String getName() {
      return "Floor";
   }

   public String getSyntax() {
      return "Floor(x [, m])";
   }
}
