package unnamed;

import java.awt.Color;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * The Step is a abstract Wizard Step.
 */
public abstract class Step {

	private static final Logger logger = Logger.getLogger(Step.class.getName());

	private AbstractTaxData taxData;

	private StepType type;

	private JPanel panel = null;

	private TransferDialog wizard;

	/**
	 * The panel is not built here but lazily through getPanel.
	 */
	public Step(TransferDialog wizard, StepType type, AbstractTaxData taxData) {
		this.wizard = wizard;
		this.type = type;
		this.taxData = taxData;
	}

	/**
	 * Returns the step panel, creating it on the first call.
	 * 
	 * @return The Step panel.
	 */
	public JPanel getPanel() {
		// createPanel runs only once; later calls return the same panel until dispose clears it.
		if (panel == null) {
			panel = createPanel();
			panel.setOpaque(true);
			panel.setBackground(Color.WHITE);
		}
		return panel;
	}

	protected abstract JPanel createPanel();

	protected final void setForwardLabel(final String text) {
		this.wizard.setForwardText(text);
	}

	protected final void setBackLabel(final String text) {
		this.wizard.setBackText(text);
	}

	public JButton getForwardButton() {
		return wizard.getForwardButton();
	}
	
	public void onEnter() {
	}

	public void onLeave() {
	}

	public boolean canGoForward() {
		return true;
	}

	public boolean isReady() {
		return true;
	}
	
	public abstract String getTitle();

	public abstract String getCommand();

	public abstract ImageIcon getIcon();

	protected TransferDialog getWizard() {
		return wizard;
	}

	/**
	 * Refreshes the step. Does nothing by default.
	 */
	public void onRefresh() {
		
	}
	
	/**
	 * Creates a read-only, transparent text pane showing the given text.
	 */
	protected static JTextPane createTextPane(String text) {
		final JTextPane textPane = new JTextPane();
		textPane.setEditable(false);
		textPane.setOpaque(false);
		textPane.setMargin(new Insets(0, 0, 0, 0));
		textPane.setBorder(BorderFactory.createEmptyBorder());
		textPane.setText(text);
		return textPane;
	}

	public StepType getType() {
		return type;
	}

	public abstract void configureButtons();

	/**
	 * After this the step holds no wizard or data, so the button helpers and getData must not be
	 * used again.
	 */
	public void dispose() {
		panel = null;
		wizard = null;
		this.type = null;
		this.taxData = null;
	}

	/**
	 * Getter method for attribute 'taxData'.
	 * 
	 * @return The tax data.
	 */
	protected final AbstractTaxData getData() {
		return this.taxData;
	}

	protected final SnapshotsManager getTaxResult() {
		return this.taxData.getSnapshots();
	}

	/**
	 * Returns null for a null snapshot; an uncached snapshot is restored through a loading dialog,
	 * which blocks until it closes.
	 */
	protected AbstractTaxData loadData(TaxDataSnapshot snapshot) {
		if (snapshot != null) {
			if (snapshot.isCached()) {
				return snapshot.getRestoredObject();
			} else {
				// not cached: restore it through a loading dialog
				final LoadingDialog loadingDialog = new LoadingDialog(wizard,
						snapshot);
				loadingDialog.start();
				final AbstractTaxData taxData = loadingDialog.runAndClose();
				loadingDialog.dispose();
				return taxData;
			}
		}
		return null;
	}

}
