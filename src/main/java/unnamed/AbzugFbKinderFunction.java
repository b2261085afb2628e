/*
 * Formula function producing a single number: evalDouble asks NpConstants for the constants
 * matching getCode and returns one getter's value. withArguments and the constructors only forward
 * argument nodes to DoubleFunction.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Maximum childcare cost deduction, taken from the constants for this function's code.
 */
public class AbzugFbKinderFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(AbzugFbKinderFunction.class.getName());
   
   public AbzugFbKinderFunction() {
      super();
   }


   public AbzugFbKinderFunction(FormulaNode[] arguments) {
      super(arguments);
   }

   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new AbzugFbKinderFunction(arguments);
   }

   public String getName() {
      return "GH_Abzug_FB_Kinder";
   }

   @Override
   protected double evalDouble() {
      // The lookup runs on each evaluation, so a changed code gives a changed result.
      return NpConstants.forCanton(getCode()).get_KinderbetreuungskostenabzugMax();
   }

}
