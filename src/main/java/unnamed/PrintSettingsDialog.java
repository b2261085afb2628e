/*
 * Base for a dialog that shows the printer name and a tray configuration table for a PrintSettings
 * object; subclasses build the components and hand them out through the abstract getters. Each
 * constructor stores the settings and lets the subclass create and lay out its components. It then
 * fills the printer name and table inside a progress wait shown over the owner. Accept and
 * saveAndDismiss both save the settings before the dialog closes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import com.beltavia.app.tool.StringUtils;

public abstract class PrintSettingsDialog extends BaseDialog {

	private static final Logger logger = Logger.getLogger(PrintSettingsDialog.class.getName());

	private PrintSettings printSettings;

	public PrintSettingsDialog(JFrame parentFrame, PrintSettings printSettings) {
		super(parentFrame);
		initialize(printSettings);
	}

	public PrintSettingsDialog(BaseDialog parent, PrintSettings printSettings) {
		super(parent);
		setTitle(parent.getTitle());

		initialize(printSettings);
	}

	@Override
	public void dispose() {
		super.dispose();
		printSettings = null;
	}

	/**
	 * createComponents and layoutComponents must run before fillPrinterInfo, which reads the
	 * getters. Because this runs from the super constructor, a subclass's own field initializers
	 * have not yet run when these abstract methods are called.
	 */
	private void initialize(PrintSettings printSettings) {
		this.printSettings = printSettings;
		createComponents();
		layoutComponents();

		initOptions();

		getCloseButton().setText(localizedText("btnClose"));

		runWaitForOwner();

		setPreferredSize(new Dimension(700, 600));
	}

	@Override
	protected Border createBorder() {
		return null;
	}

	/**
	 * The wait dialog's type follows the owner; any other owner only logs a warning with a stack
	 * trace, and the printer name and table stay unfilled.
	 */
	private void runWaitForOwner() {
		if (getOwner() instanceof JFrame) {
			new FrameProgressWait(getOwner()) {
				@Override
				protected void doWork() {
					fillPrinterInfo();
				}
			}.showAndWait();
		} else if (getOwner() instanceof JDialog) {
			new DialogProgressWait((JDialog) getOwner()) {
				@Override
				protected void doWork() {
					fillPrinterInfo();
				}
			}.showAndWait();
		} else {
			logger.log(Level.WARNING, "Unexpected.", new Exception());
		}
	}

	final void fillPrinterInfo() {
		getPrinterNameLabel().setText(localizedText("printerName"));
		// A blank configured printer falls back to the name of the system's default print service;
		// with no default service, the label gets the blank value as it is.
		String printerName = printSettings.getPrinterOrg().getPrinterName();
		if (StringUtils.isBlank(printerName)) {
			PrintService printService = PrintServiceLookup.lookupDefaultPrintService();
			if (printService != null) {
				printerName = printService.getName();
			}
		}
		getPrinterValueLabel().setText(printerName);

		TrayConfigModel model = new TrayConfigModel(printSettings);
		TrayConfigTable table = new TrayConfigTable(model);
		// Makes the table stop editing when it loses focus, so a value being typed is committed
		// instead of left in the editor.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		getPrinterPanel().add(ScrollPaneFactory.createScrollPane(table, 1), BorderLayout.CENTER);
	}

	@Override
	public void accept() {
		// Saved before super.accept closes the dialog.
		printSettings.save();
		super.accept();
	}

	@Override
	protected JComponent createMainPanel() {
		pack();

		return createContentPanel();
	}

	private void initOptions() {

	}

	protected final String localizedText(String key) {
		return Messages.getString("Framework", "DlgConfigureDuplexA3." + key + ".text");
	}

	protected void saveAndDismiss() {
		printSettings.save();
		dismiss();
	}

	protected abstract void createComponents();

	protected abstract void layoutComponents();

	protected abstract JPanel createContentPanel();

	protected abstract JButton getCloseButton();

	protected abstract JLabel getPrinterNameLabel();

	protected abstract JLabel getPrinterValueLabel();

	protected abstract JPanel getPrinterPanel();

}
