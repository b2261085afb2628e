package unnamed;

/**
 * The canton's flat amount for the way to work by bicycle.
 */
public class FahrradFunction extends DoubleFunction {

   public FahrradFunction() {
      super();
   }

   public FahrradFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new FahrradFunction(arguments);
   }

   public String getName() {
      return "BA_Fahrrad";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).get_BA_Fahrrad();
   }
}
