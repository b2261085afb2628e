/*
 * Swing action base whose subclasses must report their MainSection value through getMode.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.AbstractAction;

public abstract class ModuleAction extends AbstractAction {
	private static final Logger logger = Logger.getLogger(ModuleAction.class.getName());

	public abstract MainSection getMode();
}
