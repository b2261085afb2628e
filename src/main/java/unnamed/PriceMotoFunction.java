package unnamed;

/**
 * The canton's price per kilometre for the way to work by motorcycle.
 */
public class PriceMotoFunction extends DoubleFunction {

   public PriceMotoFunction() {
      super();
   }

   public PriceMotoFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new PriceMotoFunction(arguments);
   }

   public String getName() {
      return "BA_PriceMoto";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).getPriceKM().getPriceMoto();
   }
}
