package unnamed;

/**
 * The canton's price per kilometre by car for one distance step, BA_PriceAuto(step).
 */
public class PriceAutoFunction extends DoubleFunction {

   public PriceAutoFunction() {
      super();
   }

   public PriceAutoFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new PriceAutoFunction(arguments);
   }

   public String getName() {
      return "BA_PriceAuto";
   }

   @Override
   public String getSyntax() {
      return getName() + "(step)";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).getPriceKM().getPriceAuto(getStep());
   }

   /**
    * The distance step the first argument names; 0 when it has none.
    */
   private int getStep() {
      Object step = (arguments != null && arguments.length > 0) ? arguments[0].getValue() : null;
      return (step instanceof Number) ? ((Number) step).intValue() : 0;
   }
}
