package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Logger;

/**
 * Base for dialogs built from an instance context that can refresh their content.
 */
public abstract class BaseDialog2 extends BaseDialog {

	private static final Logger logger = Logger.getLogger(BaseDialog2.class.getName());

	public BaseDialog2(InstanceContext context) {
		super(context.getMainFrame());
	}

	/**
	 * Saves what the dialog holds into the model.
	 */
	abstract public void save();
}
