package unnamed;

/**
 * Keeps two values equal in both directions: a change of the source is copied to the target,
 * a change of the target back to the source.
 */
public class SourceTargetProcessor extends AbstractProcessor {

	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {
		if (pc == null)
			return;

		ParameterDescriptor changed = pc.getRootBinding().getParameter();
		if (changed == SourceCopyField.source)
			setValue(root, SourceCopyField.target, toTarget(getValue(root, SourceCopyField.source)));
		else if (changed == SourceCopyField.target)
			setValue(root, SourceCopyField.source, toSource(getValue(root, SourceCopyField.target)));
	}

	/** The source value as the target holds it; unchanged here. */
	protected Object toTarget(Object sourceValue) {
		return sourceValue;
	}

	/** The target value as the source holds it; unchanged here. */
	protected Object toSource(Object targetValue) {
		return targetValue;
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return SourceCopyField.fromValue(paramName);
	}
}
