/*
 * Formula function GetExternal, which exposes the field reference given as its first argument and
 * sets how that reference links to a form. collectReferences reads the optional arguments and sets
 * the reference's index, result flags and label before calling the base collection. getValue then
 * just returns the reference's value. getDisplay checks the argument types for each argument count
 * and throws when they do not fit.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class GetExternalFunction extends FormulaFunction {
   
   private static final Logger LOG = Logger.getLogger(GetExternalFunction.class.getName());
   
   public GetExternalFunction() {
      super();
   }

   public GetExternalFunction(FormulaNode[] arguments) {
      super(arguments);
      // Requires at least the field argument; every other argument is optional.
      if(null == arguments || arguments.length < 1 || null == arguments[0]) throw new Error("Syntax: " + getSyntax());
   }
   
   public FormulaFunction withArguments(FormulaNode[] arguments) {
      return new GetExternalFunction(arguments);
   }

   @Override
   public boolean isFlag1() {
      return true;
   }

   public Object getValue() {
      if(isNull(arguments[0])) return null;
      // A first argument that is not a FieldRef node yields null rather than an error.
      if(!(arguments[0] instanceof FieldRef)) return null;

      return ((FieldRef) arguments[0]).getValue();
   }

   public Object getDisplay() {
      Object name = arguments[0].getDisplay();
      Object form = (arguments.length > 1 ? arguments[1].getDisplay() : null);
      Object hasResult = (arguments.length > 2 ? arguments[2].getDisplay() : null);
      Object isResult = (arguments.length > 3 ? arguments[3].getDisplay() : null);
      Object target = (arguments.length > 4 ? arguments[4].getValue() : null);
      
      if((name instanceof String) || isOperandType(arguments[0])) {
         if(arguments.length > 4) {
            // The second argument may be a Number or a Boolean, because collectReferences treats a
            // Boolean there as the first flag and shifts the later arguments left by one.
            if((form instanceof Number || (form instanceof Boolean) || isOperandType(arguments[1]))
               && (hasResult instanceof Boolean || isOperandType(arguments[2]))
               && (isResult instanceof Boolean || isOperandType(arguments[3]))
               && (target instanceof String || isOperandType(arguments[4]))) return getValue();
         } else if(arguments.length > 3) {
            if((form instanceof Number || (form instanceof Boolean) || isOperandType(arguments[1]))
               && (hasResult instanceof Boolean || isOperandType(arguments[2]))
                  && (isResult instanceof Boolean || isOperandType(arguments[3]))) return getValue();
         } else if(arguments.length > 2) {
            if((form instanceof Number || (form instanceof Boolean) || isOperandType(arguments[1]))
                  && (hasResult instanceof Boolean || isOperandType(arguments[2]))) return getValue();
         } else if(arguments.length > 1) {
            if((form instanceof Number || (form instanceof Boolean) || isOperandType(arguments[1]))) return getValue();
         } else return getValue();
      }
      
      throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
   }

   public void collectReferences(List refs) {
      if(arguments[0] instanceof FieldRef) {
         FieldRef ref = (FieldRef) arguments[0];
         // Marks the reference sticky before configuring it, whatever the other arguments are.
         ref.setSticky(true);
         Object form = (arguments.length > 1 ? arguments[1].getValue() : null);
         Object hasResult = (arguments.length > 2 ? arguments[2].getValue() : null);
         Object isResult = (arguments.length > 3 ? arguments[3].getValue() : null);
         Object target = (arguments.length > 4 ? arguments[4].getValue() : null);

         if(null != form && (form instanceof Number)) {
            int frm = ((Number) form).intValue();
            // Converts a one-based form number to the index passed to setIndex: 3 becomes 2, while
            // 0 and negative numbers pass through unchanged.
            if(frm > 0) frm--;
            ref.setIndex(frm);
            
            if(null != hasResult && (hasResult instanceof Boolean)) ref.setHasResult(((Boolean) hasResult).booleanValue());
            if(null != isResult && (isResult instanceof Boolean)) ref.setResult(((Boolean) isResult).booleanValue());
            if(null != target) ref.setLabel(target.toString());
            
         } else {
            // Without a numeric form, the reference points at the current form and each remaining
            // argument moves up one role: the second sets hasResult, the third sets result and the
            // fourth becomes the label.
            ref.setIndex(getFormIndex());
            
            if(null != form && (form instanceof Boolean)) ref.setHasResult(((Boolean) form).booleanValue());
            if(null != hasResult && (hasResult instanceof Boolean)) ref.setResult(((Boolean) hasResult).booleanValue());
            if(null != isResult) ref.setLabel(isResult.toString());
         }
      }
      
      // Runs last, after the reference has been configured.
      super.collectReferences(refs);
   }

   public String getName() {
      return "GetExternal";
   }

   public String getSyntax() {
      return "GetExternal(FieldName[, FormIndex[, flagLinkOneWay[, flagLinkBackwards, [, target link additional info]]]])";
   }
}
