package unnamed;

import com.jgoodies.swing.util.ActionLabel;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Über-Dialog für die zentrale Programminformation.
 */

public abstract class AboutDialogBase extends BaseDialog {

	private static final Logger LOG = Logger.getLogger(AboutDialogBase.class.getName());


	/**
	 * The close button text, default button and default focus are each applied to a separate
	 * createCloseButton result, so that hook must return the same button every time.
	 */
	public AboutDialogBase(InstanceContext context) {
		super(context.getMainFrame());
		
		this.getUsableScreenArea();
		this.createTitle();
		this.setProductName();
		initDialog();
		setupVendorLink(context);
		this.checkSizes();
		this.createCloseButton().setText(this.getAboutText("btnClose"));
		setDefaultButton(createCloseButton());
		setDefaultFocus(createCloseButton());
		setPreferredSize(new Dimension(500, 500));
	}

	protected abstract void getUsableScreenArea();

	protected abstract void createTitle();

	protected abstract JButton createCloseButton();

	protected abstract JPanel createPanel();

	protected abstract JLabel createProductLabel();

	protected abstract JLabel createCopyrightLabel();

	
	@Override
	protected final Border createBorder() {
		// Returning null leaves the dialog without a border, and final stops subclasses from
		// adding one.
		return null;
	}

	@Override
	public final JComponent createMainPanel() {
		return createPanel();
	}

	protected final String getAboutText(String key) {
		// For example, key "btnClose" is looked up as "dlgAbout.btnClose.text" in the Framework
		// messages.
		return Messages.getMessage("Framework", "dlgAbout." + key + ".text");
	}

	protected final void closeDialog() {
		this.cancel();
	}

	protected void setProductName() {
		this.createProductLabel().setText(AppRuntime.getApplication().getName());
	}

	protected final void initDialog() {
		this.createCopyrightLabel().setText(AppRuntime.getApplication().getCopyrightText() + " " + getAboutText("copyrightPostfix"));
	}

	protected final void setupVendorLink(InstanceContext context) {
		JComponent component = this.createVendorComponent();

		// Only these two control types are configured, and any other component is left as it is.
		// Icon and text are set after the action, so they override whatever the action carries.
		if (component instanceof ActionLabel) {
			ActionLabel label = (ActionLabel)component;
			label.setAction(context.getActionManager().getAction("helpVendor"));
			label.setIcon(null);
			label.setText(AppRuntime.getApplication().getVendor());
		} 
		else if (component instanceof ThemedButton) {
			ThemedButton button = (ThemedButton)component;
			button.setAction(context.getActionManager().getAction("helpVendor"));
			button.setIcon(null);
			button.setText(AppRuntime.getApplication().getVendor());
		}
	}

	protected final void checkSizes() {
		// The support control gets a listener that opens the vendor web page. The vendor control
		// from setupVendorLink gets the "helpVendor" action instead.
		JComponent component = this.createSupportComponent();
		if (component instanceof ActionLabel) {
			((ActionLabel)component).addActionListener(new VendorLinkListener(this));
		} 
		else if (component instanceof ThemedButton) {
			((ThemedButton)component).addActionListener(new VendorButtonListener(this));
		}
	}

	protected abstract JComponent createVendorComponent();


	protected abstract JComponent createSupportComponent();
}
