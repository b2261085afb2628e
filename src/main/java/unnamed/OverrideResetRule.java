/*
 * When the trigger parameter is true, clears the override on each optional target binding that is
 * overridden by refreshing it with false, then sets the trigger back to null. The finally block
 * clears the trigger even when a binding call throws, so it does not stay set after a failed pass.
 */
package unnamed;

import java.util.logging.Logger;

public class OverrideResetRule extends AbstractProcessor {
	private static final Logger logger = Logger.getLogger(OverrideResetRule.class.getName());
	
	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {
		if (pc == null)
			return;

		// A null or false trigger does nothing and leaves the trigger as it is.
		if (Boolean.TRUE.equals(getBoolean(root, OverrideResetField.trigger))) {
			try {
				int cnt = getCount(OverrideResetField.target);
				
				for (int idx = 0; idx < cnt; idx++) {
					ParameterBinding b = getBinding(OverrideResetField.target, idx);
					// Non-optional target bindings are left untouched even when overridden.
					if (b.isOptional()) {
						ValueParameterBinding vb = b.asValueBinding();
						if (vb.isOverridden(root))
							vb.refresh(root, false);
					}
				}
			}
			finally {
				// Reset trigger
				setValue(root, OverrideResetField.trigger, null);
			}
		}
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return OverrideResetField.fromValue(paramName);
	}
}
