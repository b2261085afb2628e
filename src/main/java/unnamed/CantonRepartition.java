/*
 * Reads a comma-separated canton list and, when it is not blank, resizes the cantonal list to one
 * row per entry and writes a target canton into each row. Row 0 takes the module code and row i
 * takes the i-th list entry, so the first entry itself is never written. ownActiveState is true
 * while the rows change and is reset to false in a finally block.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * A processor that creates the rows of the "cantonal" list for the
 * cantons given in "cantonsWithRepartition" and fills them with the
 * canton codes, the first row getting the module code.
 * 
 */
public class CantonRepartition extends AbstractProcessor {
    private final static Logger logger = Logger.getLogger(CantonRepartition.class.getName());

    @Override
    protected void doProcess(ProcessingContext context, ScopeView scope, Changed change) {
        String cantonsWithRepartition = getString(scope, CantonRepartitionField.cantonsWithRepartition);
        if (cantonsWithRepartition == null || cantonsWithRepartition.trim().length() == 0) {
            return;
        }
        setValue(scope, CantonRepartitionField.ownActiveState, Boolean.TRUE);
        try {
            String modulCode = getString(scope, CantonRepartitionField.modulCode);
            // Entries are not trimmed; e.g. "ZH,BE,LU" yields three rows holding the module code,
            // "BE" and "LU".
            String[] cantons = cantonsWithRepartition.split(",");
            int count = Math.max(cantons.length, 1);
            RepeatableField cantonal = getRepeatable(CantonRepartitionField.cantonal);
            resizeRows(cantonal, scope, count);
            for (int i = 0; i < count; i++) {
                ScopeView rowScope = cantonal.getElementScope(scope, i);
                String cantonCode = i == 0 ? modulCode : cantons[i];
                cantonal.setValue(rowScope, CantonRepartitionField.cantonalTargetCanton, cantonCode,
                        UpdateSource.MODEL);
            }
        } finally {
            setValue(scope, CantonRepartitionField.ownActiveState, Boolean.FALSE);
        }
    }

    /**
     * Appends rows at the end until count is reached, then removes rows from the end until the
     * size equals count.
     */
    private void resizeRows(RepeatableField repeatable, ScopeView scope, int count) {
        for (int i = repeatable.size(scope); i < count; ++i) {
            repeatable.insertNewElement(scope, i, UpdateSource.MODEL);
        }
        for (int i = repeatable.size(scope); i > count; --i) {
            repeatable.removeElement(scope, i - 1, UpdateSource.MODEL);
        }
    }

    @Override
    protected ParameterDescriptor parameterFor(String parameterName) throws IllegalArgumentException {
        return CantonRepartitionField.fromValue(parameterName);
    }
}
