package unnamed;

import java.util.logging.Logger;

/**
 * Handles calculated target values and their user overrides.
 * 
 * When the rule runs from the trigger, every calculated target that is
 * not overridden is refreshed.
 * When the rule runs from any other parameter and every overridden
 * calculated target holds its calculated value, the overrides of all
 * targets are reset.
 */
public class CalculatedOverrideRule extends AbstractProcessor {
	private static final Logger logger = Logger
			.getLogger(CalculatedOverrideRule.class.getName());

	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {

		if (pc == null)
			return;
		
		// The trigger-versus-other branch depends on which parameter started processing, so a
		// missing root binding ends the run.
		if (pc.getRootBinding() == null)
			return;

		if (Boolean.TRUE.equals(getBoolean(root, CalculatedOverrideField.trigger))) {
			int cCount = getCount(CalculatedOverrideField.target);
			// This branch runs only when the trigger itself changed.
			if (CalculatedOverrideField.trigger.equals(pc.getRootBinding().getParameter())) {
				for (int c=0;c<cCount;c++) {
					ValueParameterBinding vb = getBinding(CalculatedOverrideField.target, c).asValueBinding();
					if (vb.isCalculated(root) && !vb.isOverridden(root))
						vb.refresh(root, true);
				}
			}
			else {
				// Overrides are reset only if no overridden calculated target differs from its
				// calculated value. With no overridden targets, all targets pass trivially.
				boolean oldValueRemoved = true;

				for (int c=0;c<cCount;c++) {
					ValueParameterBinding vb = getBinding(CalculatedOverrideField.target, c).asValueBinding();
					
					if (vb.isCalculated(root) 
							&& vb.isOverridden(root)) {
						Object overrideValue = vb.getValue(root);
						Object calculatedValue = vb.getValue(root,
								"calculated-value");
						
						// Null-safe equality: both null, or equals() on the override value.
						boolean isSame = ((overrideValue == null && calculatedValue == null) ||
								(overrideValue != null && overrideValue.equals(calculatedValue)) ||
								(overrideValue == null && calculatedValue != null && calculatedValue.equals(overrideValue)));
						
						if (!isSame) {
							oldValueRemoved = false;
							break;
						}
					}
				}
				
				if (oldValueRemoved) {
					// Resets every overridden target, including targets that are not calculated.
					for (int c=0;c<cCount;c++) {
						ValueParameterBinding vb = getBinding(CalculatedOverrideField.target, c).asValueBinding();
						if (vb.isOverridden(root))
							vb.refresh(root, false);
					}
				}
			}
		}
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return CalculatedOverrideField.fromValue(paramName);
	}
}
