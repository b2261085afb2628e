/*
 * Clears the other optional Value bindings when one of them holds TRUE, leaving one selection
 * among the optional ones. With no processing context, the first binding found holding TRUE is
 * taken as the selection. Otherwise the triggering root binding is the selection, and only while
 * its value is TRUE.
 */
package unnamed;

import java.util.logging.Logger;

public class SelectedValueClearer extends AbstractProcessor {
    private final static Logger logger = Logger.getLogger(SelectedValueClearer.class.getName());

    @Override
    protected void doProcess(ProcessingContext context, ScopeView scope, Changed change) {
        int count = getCount(ValueField.Value);
        String selected = null;
        // Without a context, the bindings are scanned in index order and the first TRUE one wins;
        // if none is TRUE, nothing is cleared.
        if (context == null) {
            boolean found = false;
            for (int i = 0; i < count; i++) {
                ParameterBinding b = getBinding(ValueField.Value, i);
                if (Boolean.TRUE.equals(b.getValue(scope))) {
                    selected = b.getParameterName();
                    found = true;
                    break;
                }
            }
            if (!found) {
                return;
            }
        } else {
            if (!Boolean.TRUE.equals(context.getRootBinding().getValue(scope))) {
                return;
            }
            selected = context.getRootBinding().getParameterName();
        }
        for (int i = 0; i < count; i++) {
            ParameterBinding b = getBinding(ValueField.Value, i);
            // Required bindings are never cleared, even when they are not selected.
            if (!equalsNullSafe(selected, b.getParameterName()) && b.isOptional()) {
                b.asValueBinding().setValue(scope, null, UpdateSource.MODEL);
            }
        }
    }

    /**
     * Compares two names that may be null. Two nulls are equal.
     */
    private boolean equalsNullSafe(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        // When a is null, b cannot be null here because the both-null case returned above, so
        // b.equals(null) yields false.
        return a != null ? a.equals(b) : b.equals(a);
    }

    @Override
    protected ParameterDescriptor parameterFor(String parameterName) throws IllegalArgumentException {
        return ValueField.fromValue(parameterName);
    }
}
