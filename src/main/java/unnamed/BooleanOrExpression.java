/*
 * Short-circuit OR of two BooleanExpressions: the second operand is evaluated only when the first
 * returns false.
 */
package unnamed;

class BooleanOrExpression implements BooleanExpression {

   private BooleanExpression firstOperand;
   private BooleanExpression secondOperand;

   public BooleanOrExpression(final BooleanExpression firstOperand, final BooleanExpression secondOperand) {
      this.firstOperand = firstOperand;
      this.secondOperand = secondOperand;
   }

   @Override
   public boolean evaluate() {
      return firstOperand.evaluate() || secondOperand.evaluate();
   }
}
