/*
 * Evaluates to one constant: evalDouble reads no argument and returns the value NpConstants holds
 * for the canton that getCode gives.
 */
package unnamed;

/**
 * The canton's flat amount for further education costs.
 */
public class PauschalWeiterbildungskostenFunction extends DoubleFunction {

   public PauschalWeiterbildungskostenFunction() {
      super();
   }

   public PauschalWeiterbildungskostenFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new PauschalWeiterbildungskostenFunction(arguments);
   }

   /**
    * Formulas call the function by this name, and withArguments keeps the same class.
    */
   public String getName() {
      return "BA_Pauschal_Weiterbildungskosten";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).get_BA_Pauschal_Weitebildungskosten();
   }
}
