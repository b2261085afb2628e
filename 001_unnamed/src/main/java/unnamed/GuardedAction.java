package unnamed;

import java.util.logging.Logger;

/**
 * Abstract action that ignores re-entrant calls to execute().
 */
public abstract class GuardedAction {
	private static final Logger logger = Logger.getLogger(GuardedAction.class.getName());

	private boolean running;

	/**
	 * Create empty action.
	 */
	public GuardedAction() {
		this.running = false;
	}

	/**
	 * The guard is not reset when doExecute throws, so after an exception every later call does
	 * nothing.
	 */
	public final void execute() {
		if (!running) {
			running = true;
			doExecute();
			running = false;
		}
	}

	protected abstract void doExecute();
}
