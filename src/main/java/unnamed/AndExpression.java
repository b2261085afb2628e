/*
 * Short-circuit AND of two BooleanExpressions: the second operand is evaluated only when the first
 * returns true.
 */
package unnamed;

class AndExpression implements BooleanExpression {

   private BooleanExpression firstOperand;
   private BooleanExpression secondOperand;

   public AndExpression(final BooleanExpression firstOperand, final BooleanExpression secondOperand) {
      this.firstOperand = firstOperand;
      this.secondOperand = secondOperand;
   }

   @Override
   public boolean evaluate() {
      return firstOperand.evaluate() && secondOperand.evaluate();
   }
}
