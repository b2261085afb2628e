/*
 * Base for functions that take no arguments and act as their own dependency space. setOperands
 * rejects any non-empty argument list, addDependant keeps nothing and propagate does nothing, so
 * dependants registered here are not notified. Expression text and signature are both the function
 * name plus empty parentheses, e.g. "f()" for name "f". bindReferences only stores the context for
 * subclasses.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * avoids throwing of unsupported operations
 * 
 */

public abstract class AbstractFunction implements DependencySpace, Function {

	private static final Logger logger = Logger.getLogger(AbstractFunction.class.getName());

	@Override
	public String getExpressionText() {
		return getFunctionName() + "()";
	}
	
	@Override
	public boolean isEntityReference() {
		return false;
	}

	@Override
	public ArrayNode getArrayNode() {
		return null;
	}


	@Override
	public DependencySpace getDependencySpace() {
		// Returns itself, so dependants registered through it go to the empty addDependant below.
		return this;
	}
	
	@Override
	public String getSignature() {
		return getFunctionName() + "()";
	}
	
	
	/**
	 * Stays null until bindReferences is called.
	 */
	protected DataContext context;

	@Override
	public void bindReferences(DataContext context) {
		this.context = context;
	}

	@Override
	public void setOperands(ValueNode... args) throws IllegalArgumentException {
		// Takes no arguments; null or empty is accepted.
		if (args != null && args.length > 0)
			throw new IllegalArgumentException("function [" + getFunctionName() + "], incorrect param count, usage: "
					+ this.getSignature());
	}

	/*
	 * act as dependency source
	 */

	@Override
	public void addDependant(Dependant dependant) {
	}
	
	@Override
	public void propagate(Object origin, ScopeView scope, Changed change) {
		// just do nothing
	}
}
