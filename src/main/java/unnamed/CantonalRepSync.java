/*
 * On each run, makes the commonRepObjects list at least as long as the longest repObjects list
 * found in any cantonal row. The target length is the larger of that longest list and the common
 * list's current size, so the common list only grows.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * This class is synchronizing the repObjects list of the cantonal array
 * with the commonRepObjects array.
 * 
 */
public class CantonalRepSync extends AbstractProcessor {
    private final static Logger logger = Logger.getLogger(CantonalRepSync.class.getName());

    @Override
    protected void doProcess(ProcessingContext context, ScopeView scope, Changed change) {
        synchronizeRepObjects(scope);
    }

    private void synchronizeRepObjects(ScopeView scope) {
        RepeatableField commonRep = getRepeatable(CantonalRepField.commonRepObjects);
        RepeatableField cantonalRep = getRepeatable(CantonalRepField.cantonal);
        RepeatableField cantonalRepObjects = cantonalRep.getRepeatable(CantonalRepField.cantonalRepObjects);

        int maxAmount = commonRep.size(scope);

        int max = 0;
        for (ScopeNode node : cantonalRep.getElementScopes(scope)) {
            // forScope gives a view of one cantonal row, in which the nested repObjects list is
            // counted.
            max = java.lang.Math.max(max, cantonalRepObjects.size(scope.forScope(node)));
        }
        // E.g. a common size of 2 and rows holding 3 and 1 objects give 3, so one row is appended.
        maxAmount = java.lang.Math.max(max, maxAmount);
        resizeRepRows(commonRep, scope, maxAmount);
    }

    /**
     * Appends at the end up to amount, then removes from the end down to it.
     */
    private void resizeRepRows(RepeatableField rep, ScopeView scope, int amount) {
        for (int i = rep.size(scope); i < amount; i++) {
            rep.insertNewElement(scope, i, UpdateSource.MODEL, true);
        }
        for (int i = rep.size(scope); i > amount; --i) {
            rep.removeElement(scope, i - 1, UpdateSource.MODEL, true);
        }
    }

    @Override
    protected ParameterDescriptor parameterFor(String parameterName) throws IllegalArgumentException {
        return CantonalRepField.fromValue(parameterName);
    }
}
