/*
 * Formula function that yields one number and takes no part in argument handling itself:
 * evalDouble fetches the constants for the code returned by getCode and reads one getter from
 * them.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Maximum child education cost deduction, read from the constants for this function's code.
 */
public class AbzugAkKinderFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(AbzugAkKinderFunction.class.getName());
   
   public AbzugAkKinderFunction() {
      super();
   }


   public AbzugAkKinderFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   /**
    * Builds a new instance over the given nodes instead of changing this one's arguments.
    */
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new AbzugAkKinderFunction(arguments);
   }

   public String getName() {
      return "GH_Abzug_AK_Kinder";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).get_KindAusbildungskostenMax();
   }

}
