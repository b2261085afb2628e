/*
 * Keeps the single combined field typeExt consistent with the pair selected and type, writing in
 * whichever direction the triggering parameter calls for. The paths of all three parameters are
 * shielded for the duration of the writes and unshielded in a finally block, so an exception
 * thrown during the writes cannot leave them shielded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class AdministrationCostHandler extends AbstractProcessor {

    private static final Logger logger = Logger.getLogger(AdministrationCostHandler.class.getName());

    @Override
    protected void doProcess(ProcessingContext processingContext, ScopeView contextView, Changed changed) {
        if (processingContext == null) {
            return;
        }
        List<String> paths = new ArrayList<String>();

        // Collects the bound parameter path of each field once, so the same list raises every
        // shield here and lowers it again in the finally block.
        for (AdministrationCostField field : AdministrationCostField.values()) {
            paths.add(getFirstBinding(field).getParameterName());
        }

        for (String path : paths) {
            contextView.raiseShield(path);
        }

        try {

            ParameterDescriptor triggerSource = processingContext.getRootBinding().getParameter();
            // typeExt changed: null clears selected, "none" sets it false, and "flatRate" or
            // "effective" is copied into type with selected set true; any other value writes
            // nothing.
            if (AdministrationCostField.administrationCostTypeExt == triggerSource) {
                String typeExt = getString(contextView, AdministrationCostField.administrationCostTypeExt);
                if (typeExt == null) {
                    setValue(contextView, AdministrationCostField.administrationCostsSelected, null);
                } else if ("none".equals(typeExt)) {
                    setValue(contextView, AdministrationCostField.administrationCostsSelected, false);
                } else if ("flatRate".equals(typeExt) || "effective".equals(typeExt)) {
                    setValue(contextView, AdministrationCostField.administrationCostType, typeExt);
                    setValue(contextView, AdministrationCostField.administrationCostsSelected, true);

                }
            } else if (AdministrationCostField.administrationCostsSelected == triggerSource || AdministrationCostField.administrationCostType == triggerSource) {
                // selected or type changed: a null selected clears typeExt and false gives "none";
                // when selected is true a type of "flatRate" or "effective" is copied, and any
                // other type, null included, also gives "none", while type itself is left as it
                // is.
                Boolean selected = getBoolean(contextView, AdministrationCostField.administrationCostsSelected);
                String type = getString(contextView, AdministrationCostField.administrationCostType);
                if (selected == null) {
                    setValue(contextView, AdministrationCostField.administrationCostTypeExt, null);
                } else if (Boolean.FALSE.equals(selected)) {
                    setValue(contextView, AdministrationCostField.administrationCostTypeExt, "none");
                } else if ("flatRate".equals(type) || "effective".equals(type)) {
                    setValue(contextView, AdministrationCostField.administrationCostTypeExt, type);

                } else {
                    setValue(contextView, AdministrationCostField.administrationCostTypeExt, "none");
                }
            }
        } finally {
            for (String path : paths) {
                contextView.lowerShield(path);
            }
        }
    }

    /**
     * Resolves an identifier by external name, so an unknown name throws IllegalArgumentException.
     */
    @Override
    protected ParameterDescriptor parameterFor(String identifier) throws IllegalArgumentException {
        return AdministrationCostField.fromValue(identifier);
    }
}
