/*
 * Formula function returning one number: evalDouble looks up NpConstants for the code from getCode
 * and returns get_GH_MaxBetrag_ZVA. withArguments builds a new instance over new argument nodes.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Code-specific maximum ZVA amount; the _B variant reads the same getter from federal constants.
 */
public class MaxBetragZvaSFunction extends DoubleFunction {
   
   private static final Logger LOG = Logger.getLogger(MaxBetragZvaSFunction.class.getName());
   
   public MaxBetragZvaSFunction() {
      super();
   }


   public MaxBetragZvaSFunction(FormulaNode[] arguments) {
      super(arguments);
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new MaxBetragZvaSFunction(arguments);
   }

   /**
    * isFlag2 is not overridden here, so this function keeps DoubleFunction's setting.
    */
   public String getName() {
      return "GH_MaxBetrag_ZVA_S";
   }

   @Override
   protected double evalDouble() {
      return NpConstants.forCanton(getCode()).get_GH_MaxBetrag_ZVA();
   }

}
