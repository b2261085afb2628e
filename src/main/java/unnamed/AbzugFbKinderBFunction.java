/*
 * Formula function GH_Abzug_FB_Kinder_B. It ignores its arguments and evaluates to the federal
 * maximum read from NpConstants via get_KinderbetreuungskostenabzugMax. withArguments only
 * rebuilds the function around new argument nodes.
 */
package unnamed;

import java.util.logging.Logger;

public class AbzugFbKinderBFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(AbzugFbKinderBFunction.class.getName());
   
   public AbzugFbKinderBFunction() {
      super();
   }

   public AbzugFbKinderBFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new AbzugFbKinderBFunction(arguments);
   }

   public String getName() {
      return "GH_Abzug_FB_Kinder_B";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.getFederalConstants().get_KinderbetreuungskostenabzugMax();
   }

}
