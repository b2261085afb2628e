package unnamed;

/**
 * The distance (km) up to which one car price step applies, BA_DistanceAuto(step).
 */
public class DistanceAutoFunction extends DoubleFunction {

   public DistanceAutoFunction() {
      super();
   }

   public DistanceAutoFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new DistanceAutoFunction(arguments);
   }

   public String getName() {
      return "BA_DistanceAuto";
   }

   @Override
   public String getSyntax() {
      return getName() + "(step)";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).getPriceKM().getDistance(getStep());
   }

   /**
    * The distance step the first argument names; 0 when it has none.
    */
   private int getStep() {
      Object step = (arguments != null && arguments.length > 0) ? arguments[0].getValue() : null;
      return (step instanceof Number) ? ((Number) step).intValue() : 0;
   }
}
