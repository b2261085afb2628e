package unnamed;

/**
 * The canton's maximum deduction for donations to political parties, ZW_Parteien_Max_Abzug_K(isCouple); the _B variant reads the federal constants.
 */
public class ZwParteienMaxAbzugKFunction extends DoubleFunction {

   public ZwParteienMaxAbzugKFunction() {
      super();
   }

   public ZwParteienMaxAbzugKFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new ZwParteienMaxAbzugKFunction(arguments);
   }

   public String getName() {
      return "ZW_Parteien_Max_Abzug_K";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isCouple)";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).get_ZW_Parteien_Max_Abzug(isCouple());
   }

   /**
    * Whether the first argument says the declaration is a couple's; false when it has none.
    */
   private boolean isCouple() {
      Object couple = (arguments != null && arguments.length > 0) ? arguments[0].getValue() : null;
      return (couple instanceof Boolean) && ((Boolean) couple).booleanValue();
   }
}
