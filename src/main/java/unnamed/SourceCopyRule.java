/*
 * Copies the source value unchanged into target, null included, and does so only when source is
 * the parameter being processed.
 */
package unnamed;

import java.util.logging.Logger;

public class SourceCopyRule extends AbstractProcessor {
	private static final Logger logger = Logger
			.getLogger(SourceCopyRule.class.getName());

	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {

		if (pc == null)
			return;

		if (pc.getRootBinding().getParameter() != SourceCopyField.source)
			return;

		Object data = getValue(root, SourceCopyField.source);
		setValue(root, SourceCopyField.target, data);
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return SourceCopyField.fromValue(paramName);
	}
}
