/*
 * Shared logic for triggers, checkers and cases that decides whether a value counts as empty, with
 * a strict flag that only affects fraction values. checkValue is true for values that are not
 * applicable, or that are empty: a ComboValue is tested through BasicTools, a FractionValue in
 * strict mode is tested for zero, and anything else through isEmpty.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

class AbstractTrigger {
    private static final Logger log = Logger.getLogger(AbstractTrigger.class.getName());

    private boolean strict = true;					//用于Trigger.strict 设为与 case 一致
    /**
     * Becomes true on any setStrict call, including the one AbstractCase.setStrict sends to its
     * checkers; addChecker copies the case's strictness only while this is false.
     */
    private boolean strictSet = false;				//区分自身checker的strict是否用户定义
    
    protected boolean checkValue(AbstractValue value) {
        return checkValueWithMode(value, isStrict());
    }

    protected final boolean checkValueWithMode(AbstractValue value, boolean strict0) {
        if (isApplicable(value)) {
            if (value instanceof ComboValue) {
                return BasicTools.isEmptyValue((ComboValue) value);
            } else if (value instanceof FractionValue && strict0){
                return DataTools.getDoubleValue((FractionValue)value) == 0;
            } else {
                return value.isEmpty();
            } 
        } else return true;
    }

    protected final boolean isApplicable(AbstractValue value) {
        // A null value is logged and treated as not applicable, as is one that is not relevant or
        // a checkbox that is checked; checkValueWithMode answers true for all of these.
        if (value != null) {
            if (value.isRelevant()) {
                if (value.isCheckBox()) {
                    if (value.isCheckBox()) {
                        if (value.isChecked()) return false;
                    }
                }                
                return true;
            }
        } else {
            log.log(Level.WARNING, "AbstractTrigger: Value is null.");
        }
        return false;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setStrict(boolean strict0) {
        strict = strict0;
        strictSet = true;
    }
    
    public boolean isStrictSet() {
        return strictSet;
    }
}
