package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Dimension;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.border.Border;

/**
 * startup tip dialog
 */
public abstract class StartupTipDialog extends BaseDialog {

	private static final Logger log = Logger.getLogger(StartupTipDialog.class.getName());

	private boolean showCheckBox;

	/**
	 * initialize startup tip dialog
	 * 
	 * @param context
	 *            the context
	 * @param showCheckBox
	 *            true if the checkbox should be displayed, false otherwise
	 */
	public StartupTipDialog(InstanceContext context, boolean showCheckBox) {
		super(context.getMainFrame());
		this.showCheckBox = showCheckBox;
		initLayout();
		setTitle(AppRuntime.getApplication().getProductName());
		checkSizes();
		initContent(context);
		getSkipCheckBox().setText(loadText("btnSkip"));
		// The checkbox starts from the stored skip flag, false when none is stored yet.
		getSkipCheckBox().setSelected(getPreferences().getBoolean("dlgUsageHelp.skip", false));
		getSkipCheckBox().setVisible(this.showCheckBox);
		initDialog().setText(loadText("btnClose"));
		setDefaultButton(initDialog());
		setDefaultFocus(initDialog());
	}

	@Override
	protected Border createBorder() {
		return null;
	}

	protected abstract JButton initDialog();

	protected abstract void checkSizes();

	protected abstract JCheckBox getSkipCheckBox();

	protected abstract void initContent(InstanceContext context);

	protected abstract void initLayout();

	/**
	 * utility method to load a named action for an icon to be displayed in the startup tip dialog
	 * 
	 * @param context
	 *            the context
	 * @param actionRef
	 *            the action name to load the icon from
	 * @return the icon to display
	 */
	protected static Icon loadIcon(InstanceContext context, String actionRef) {
		// Kanton versions scale the action's small icon to 16 by 16; others build a 32 by 32 icon
		// from the icon bindings.
		if (AppConfig.getInstance().isKantonVersion()) {
			return new ScaledIcon((Icon) context.getActionManager().getAction(actionRef).getValue("SmallIcon"), 16, 16);
		} else {
			IconName iconName = IconBindings.checkMissingIcons().findIconType(actionRef);
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(iconName);
			icon.setSize(new Dimension(32, 32));
			return icon;
		}
	}

	/**
	 * utility method to load a named action for the icon text to be displayed in the startup tip dialog
	 * 
	 * @param context
	 *            the context
	 * @param actionRef
	 *            the action name to load the icon text from
	 * @return the icon text to display
	 */
	protected static String getShortDescription(InstanceContext context, String actionRef) {
		return (String) context.getActionManager().getAction(actionRef).getValue("ShortDescription");
	}

	/**
	 * shows the dialog unless the user chose to skip it
	 */
	public final void getUsableScreenArea() {
		// Once the user ticked skip, later calls show nothing.
		if (!getPreferences().getBoolean("dlgUsageHelp.skip", false)) {
			open();
		}
	}

	/**
	 * overridden to store the selected value
	 */
	@Override
	public final void dismiss() {
		// The skip choice is saved on every dismiss, also when the checkbox was hidden, in which
		// case the stored value is written back unchanged.
		getPreferences().putBoolean("dlgUsageHelp.skip", getSkipCheckBox().isSelected());
		super.dismiss();
	}

	protected final String loadText(String key) {
		return Messages.getMessageText("Framework", "dlgUsageHelp." + key + ".text");
	}

	/**
	 * Kanton versions keep the flag in the application preferences, others in the module
	 * preferences, so both variants keep separate flags.
	 */
	private static Preferences getPreferences() {
		return AppConfig.getInstance().isKantonVersion() ? AppRuntime.getAppPreferences() : AppRuntime.getModulePreferences();
	}

	protected final void closeDialog() {
		dismiss();
	}

}
