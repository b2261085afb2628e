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
	 * The guard is reset even when doExecute throws, so later calls still run.
	 */
	public final void execute() {
		if (!running) {
			running = true;
			try {
				doExecute();
			} finally {
				running = false;
			}
		}
	}

	protected abstract void doExecute();
}
