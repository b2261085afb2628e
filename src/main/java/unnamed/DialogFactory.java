/*
 * Abstract factory through which callers get a context dialog, a context action and a module
 * controller without naming concrete classes. A subclass decides each of these, and also how
 * fillTable fills a Table for a context and a count.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

public abstract class DialogFactory {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(DialogFactory.class.getName());

	public abstract BaseDialog2 createContextDialog(InstanceContext context);

	public abstract AbstractModuleController createModuleController(MainModule mainModule);

	public abstract ContextAction createContextAction(InstanceContext context);

	public abstract void fillTable(final InstanceContext context, final Table table, final int count);

}
