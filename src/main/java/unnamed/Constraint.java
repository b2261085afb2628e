/*
 * Base for constraint records. It keeps a scope, two operands and optional extra arguments, and
 * hands them to getArgs as one flat array.
 */
package unnamed;

import java.util.logging.Logger;

abstract class Constraint implements ChangeRecord {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(Constraint.class.getName());

	private final ScopedSource scope;
	private final Object operand1;
	private final Object operand2;
	private final Object[] extraArgs;

	public Constraint(ScopedSource scope, Object operand1, Object operand2, Object... extraArgs) {
		this.scope = scope;
		this.operand1 = operand1;
		this.operand2 = operand2;
		this.extraArgs = extraArgs;
	}

	@Override
	public Object[] getArgs() {
		// Returns a new array on each call. With extra args [x], the result is [operand1,
		// operand2, x]. With none, it has length 2.
		Object[] args = new Object[2 + (extraArgs != null ? extraArgs.length : 0)];
		args[0] = operand1;
		args[1] = operand2;
		if (extraArgs != null)
			System.arraycopy(extraArgs, 0, args, 2, extraArgs.length);
		return args;
	}

}
