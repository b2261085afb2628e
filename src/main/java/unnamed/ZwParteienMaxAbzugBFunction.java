package unnamed;

/**
 * The federal maximum deduction for donations to political parties, ZW_Parteien_Max_Abzug_B(isCouple).
 */
public class ZwParteienMaxAbzugBFunction extends DoubleFunction {

   public ZwParteienMaxAbzugBFunction() {
      super();
   }

   public ZwParteienMaxAbzugBFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new ZwParteienMaxAbzugBFunction(arguments);
   }

   public String getName() {
      return "ZW_Parteien_Max_Abzug_B";
   }

   @Override
   public String getSyntax() {
      return getName() + "(isCouple)";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.getFederalConstants().get_ZW_Parteien_Max_Abzug(isCouple());
   }

   /**
    * Whether the first argument says the declaration is a couple's; false when it has none.
    */
   private boolean isCouple() {
      Object couple = (arguments != null && arguments.length > 0) ? arguments[0].getValue() : null;
      return (couple instanceof Boolean) && ((Boolean) couple).booleanValue();
   }
}
