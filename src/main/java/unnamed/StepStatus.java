/*
 * Builds the status page of the transfer wizard: a welcome text with taxable income and wealth
 * amounts, a note on the last saved snapshot with a history button, and a summary of case errors
 * and attachment problems. Components are created once in the constructor and placed later by
 * createPanel. reload and onRefresh update their text, icons and visibility in place. canGoForward
 * blocks moving on while errors exist or, with the attachments check enabled, while the
 * attachments manager reports itself editable. refresh schedules a reload for when the wizard
 * window is activated again after losing focus.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * The status step shows a quick overview.
 */
public class StepStatus extends Step implements RefreshListener {

	private static final Logger logger = Logger.getLogger(StepStatus.class.getName());

	private static final ImageIcon stepIcon = IconLoader
			.load("eFiling.SideBar.StepStatus.icon");

	private static final ImageIcon okIcon = IconLoader
			.load("eFiling.StatusOK.icon");

	private static final ImageIcon errorsIcon = IconLoader
			.load("eFiling.StatusErrors.icon");

	private static final ImageIcon warningsIcon = IconLoader
			.load("eFiling.StatusWarnings.icon");

	private static final ImageIcon historyIcon = IconLoader
			.load("eFiling.History.icon");

	private static final ImageIcon attachmentsIcon = IconLoader
			.load("eFiling.Attchments.icon");

	/**
	 * The pattern comes from the message bundle and is used to print the creation date of the last
	 * snapshot.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			text("LastReceiptFormat"));

	/**
	 * Grouped whole amounts with the decimal separator always shown and a literal dash; for
	 * example 1234.56 prints as "1,235.-" where the locale uses comma grouping and a point
	 * separator.
	 */
	private static DecimalFormat amountFormat = new DecimalFormat("#,##0.'-'"); // $NON-NLS-1$

	private JLabel welcomeTitle;

	private JTextPane welcomeText;

	private JTextPane historyText;

	private ThemedButton openHistoryButton;

	private JLabel errorsIconLabel;

	private JTextPane errorsText;

	private JLabel belegeIconLabel;

	private JTextPane belegeText;

	private ThemedButton openAttachmentsButton;

	public StepStatus(TransferDialog wizard, AbstractTaxData taxData) {
		super(wizard, StepType.STATUS, taxData);
		// Rejects data that is not a TaxDataSource, because createTaxPanel later casts it to one.
		if (!(taxData instanceof TaxDataSource)) {
			throw new IllegalArgumentException(
					"ERROR! StepStatus: Tax data should implement interface '"
							+ TaxDataSource.class.getName() + "'.");
		}
		// Components must exist before reload, which writes into the history text and the history
		// button.
		buildComponents();
		reload();
	}

	private void buildComponents() {
		createWelcome();
		createHistory();
		createErrors();
	}

	public void configureButtons() {
		setForwardLabel(text("ButtonForward"));
		setBackLabel(text("ButtonBack"));
	}

	private void createWelcome() {
		this.welcomeTitle = new JLabel(text("TitleWelcome"));
		this.welcomeTitle
				.setFont(this.welcomeTitle.getFont()
						.deriveFont(java.awt.Font.BOLD));
		this.welcomeText = createTextPane(text("TextWelcome"));
	}

	private void createHistory() {
		// Initial text only; reload in the constructor sets it again straight away.
		this.historyText = createTextPane(getHistoryText());
		this.openHistoryButton = new ThemedButton(text("OpenHistory"));
		this.openHistoryButton.setIcon(historyIcon);
		this.openHistoryButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openHistory();
			}
		});
	}

	private void createErrors() {
		// Both status labels start with the OK icon; updateErrorsSummary below sets the real
		// state.
		this.errorsIconLabel = new JLabel(okIcon);
		this.errorsText = createTextPane(text("ErrorsNoErrors"));
		this.belegeIconLabel = new JLabel(okIcon);
		this.belegeText = createTextPane(text("ErrorsNoErrors"));
		this.openAttachmentsButton = new ThemedButton(text("OpenAttachmentsManager"));
		this.openAttachmentsButton.setIcon(attachmentsIcon);
		this.openAttachmentsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openAttachments();
			}
		});
		updateErrorsSummary();
	}
	
	/**
	 * Errors take precedence over warnings; the warning and no-problem branches reset colour and
	 * font, so red text from an earlier error does not stay.
	 */
	private void updateErrorsSummary() {
		final boolean taxError = getData().getCaseProcessor().getErrorCount() > 0;
		final boolean taxWarning = getData().getCaseProcessor().getWarningCount() > 0;
		if (taxError) {
			final String textMask = text("ErrorsHasErrors");
			this.errorsText.setText(textMask);
			this.errorsIconLabel.setIcon(errorsIcon);
			this.errorsText.setForeground(Color.RED);
		} else if (taxWarning) {
			final String textMask = text("ErrorsHasWarnings");
			this.errorsText.setText(textMask);
			this.errorsIconLabel.setIcon(warningsIcon);
			this.errorsText.setForeground(UIManager
					.getColor("TextArea.foreground"));
			this.errorsText.setFont(UIManager.getFont("TextArea.font"));
		} else {
			this.errorsText.setText(text("ErrorsNoErrors"));
			this.errorsIconLabel.setIcon(okIcon);
			this.errorsText.setForeground(UIManager
					.getColor("TextArea.foreground"));
			this.errorsText.setFont(UIManager.getFont("TextArea.font"));
		}
		// The attachment summary is refreshed with every error summary, so callers only need this
		// method.
		updateBelegeSummary();
	}

	private void updateBelegeSummary() {
		if (AppConfig.getInstance().isAttachmentsCheckEnabled()) {
			// refresh runs before isEditable is asked, so the test sees the manager's current
			// state.
			getAttachmentsManager().refresh();
			// An editable attachments manager counts as an attachment problem, the same test
			// canGoForward uses.
			if (getAttachmentsManager().isEditable()) {
				final String textMask = text("ErrorsHasErrorsBelege");
				this.belegeText.setText(textMask);
				this.belegeIconLabel.setIcon(errorsIcon);
				this.belegeText.setForeground(Color.RED);
			} else {
				this.belegeText.setText(text("ErrorsNoErrorsBelege"));
				this.belegeIconLabel.setIcon(okIcon);
				this.belegeText.setForeground(UIManager
						.getColor("TextArea.foreground"));
				this.belegeText.setFont(UIManager.getFont("TextArea.font"));
			}
			// The button depends on a separate setting from the check, so the summary can show
			// without the button.
			this.openAttachmentsButton.setVisible(AppConfig.getInstance().isAttachmentsManagerEnabled());
		} else {
			// With the check off, the whole attachments line and its button are hidden.
			this.belegeIconLabel.setVisible(false);
			this.belegeText.setVisible(false);
			this.openAttachmentsButton.setVisible(false);
		}
	}

	void reload() {
		// The snapshot index is reset before the size check; with zero snapshots the history text
		// and button are hidden.
		getTaxResult().resetIndex();
		final boolean hasHistory = getTaxResult().size() > 0;
		this.historyText.setText(getHistoryText());
		this.historyText.setVisible(hasHistory);
		this.openHistoryButton.setVisible(hasHistory);
	}

	/**
	 * Returns false at the first blocking condition after one error dialog, so at most one message
	 * shows per call.
	 */
	public boolean canGoForward() {
		if (getData().getCaseProcessor().getErrorCount() > 0) {
			com.beltavia.app.tool.MessageBox.showError(text("ErrorsHasErrors"));
			return false;
		}
		if (AppConfig.getInstance().isAttachmentsCheckEnabled()) {
			if(getAttachmentsManager().isEditable()) {
				com.beltavia.app.tool.MessageBox.showError(text("ErrorsHasErrorsBelege"));
				return false;
			}
		}
		return true;
	}

	protected JPanel createPanel() {
		// Rows hold the tax summary, a gap, the history, a growing gap and the errors panel; the
		// growing gap pushes the errors block towards the bottom.
		final FormLayout layout = new FormLayout("pref:grow",
				"pref, 20dlu, pref, 20dlu:grow, pref, 4dlu");
		final PanelBuilder builder = new PanelBuilder(layout);
		final CellConstraints cc = new CellConstraints();

		builder.setBorder(Borders.DIALOG_BORDER);
		builder.add(createTaxPanel(), cc.xy(1, 1));
		builder.add(createHistoryPanel(), cc.xy(1, 3));
		builder.add(createErrorsPanel(), cc.xy(1, 5));
		builder.getPanel().setOpaque(false);
		return builder.getPanel();
	}

	private JPanel createTaxPanel() {
		// When this setting is on, a second amount column shows the rate-determining values beside
		// the taxable ones.
		final boolean twoAmountFields = Settings.getInstance().isFlagOne();
		final TaxDataSource data = (TaxDataSource) getData();
		// Columns are indent, label, gap, taxable amount, gap, rate-determining amount and filler;
		// rows are appended as content is added, so the row numbers below count both spacer and
		// content rows.
		final FormLayout layout = new FormLayout(
				"4dlu, pref, 40dlu, right:max(60dlu;pref), 30dlu, right:max(60dlu;pref), 1dlu:grow",
				"");
		final PanelBuilder builder = new PanelBuilder(layout);
		final CellConstraints cc = new CellConstraints();

		// Row 1 holds the title, row 3 the welcome text and row 5 the italic column headers; rows
		// 2 and 4 are spacers.
		builder.appendRow("P"); //$NON-NLS-1$
		builder.add(this.welcomeTitle, cc.xyw(1, 1, 7));
		builder.appendRow("8dlu"); //$NON-NLS-1$
		builder.appendRow("P"); //$NON-NLS-1$
		builder.add(this.welcomeText, cc.xyw(1, 3, 7));
		builder.appendRow("8dlu"); //$NON-NLS-1$
		builder.appendRow("P"); //$NON-NLS-1$
		setItalic(builder.addLabel(text("Steuerbar") + " (CHF)", cc.xy(4, 5))); //$NON-NLS-1$ //$NON-NLS-2$
		if (twoAmountFields)
			setItalic(builder.addLabel(text("Satzbestimed") + " (CHF)", cc.xy(6, 5))); //$NON-NLS-1$ //$NON-NLS-2$

		builder.appendRow("2dlu"); //$NON-NLS-1$
		builder.appendRow("P"); //$NON-NLS-1$
		builder.addLabel(getStateLabel(), cc.xy(2, 7));
		builder.addLabel(formatAmount(data.getStateIncomeTaxable()), cc.xy(4, 7));
		if (twoAmountFields)
			builder.addLabel(formatAmount(data.getStateIncomeRateDetermining()), cc.xy(6, 7));

		// Row of the wealth line: 9 without a federal line, 11 when the federal line takes row 9,
		// with row 10 as its spacer.
		int row = 9;
		// The federal line only appears when the data source supplies a federal taxable value.
		if (data.getFederalIncomeTaxable() != null) {
			builder.appendRow("2dlu"); //$NON-NLS-1$
			builder.appendRow("P"); //$NON-NLS-1$
			builder.addLabel(getFederalLabel(), cc.xy(2, 9));
			builder.addLabel(formatAmount(data.getFederalIncomeTaxable()), cc.xy(4, 9));
			if (twoAmountFields)
				builder.addLabel(formatAmount(data.getFederalIncomeRateDetermining()), cc.xy(6,
						9));

			row = 11;
		}
		builder.appendRow("2dlu"); //$NON-NLS-1$
		builder.appendRow("P"); //$NON-NLS-1$
		builder.addLabel(getCapitalLabel(), cc.xy(2, row));
		builder.addLabel(formatAmount(data.getWealthTaxable()), cc.xy(4, row));
		if (twoAmountFields)
			builder.addLabel(formatAmount(data.getWealthRateDetermining()), cc.xy(6, row));

		builder.getPanel().setOpaque(false);
		return builder.getPanel();
	}

	private String formatAmount(FractionValue fractionValue) {
		// DataTools turns the value into a double, which amountFormat then rounds to a whole
		// number.
		final double value = DataTools.getDoubleValue(fractionValue);
		return StepStatus.amountFormat.format(value);
	}

	private void setItalic(JLabel label) {
		label.setFont(label.getFont().deriveFont(java.awt.Font.ITALIC));
	}

	private JPanel createHistoryPanel() {
		final FormLayout layout = new FormLayout("pref:grow", "pref, 4dlu, pref");
		final PanelBuilder builder = new PanelBuilder(layout);
		final CellConstraints cc = new CellConstraints();

		builder.add(this.historyText, cc.xy(1, 1));
		builder.add(this.openHistoryButton, cc.xy(1, 3));
		builder.getPanel().setOpaque(false);
		return builder.getPanel();
	}

	private JPanel createErrorsPanel() {
		// Columns are indent, growing text column, gap and right-aligned icon; rows hold the
		// separator, the error line, the attachment line and the attachments button.
		final FormLayout layout = new FormLayout("4dlu, 1dlu:grow, 10dlu, right:pref", "pref, 4dlu, pref, 2dlu, pref, 2dlu, pref");
		final PanelBuilder builder = new PanelBuilder(layout);
		final CellConstraints cc = new CellConstraints();
		
		builder.addSeparator(text("TitleErrors"), cc.xyw(1, 1, 4));
		builder.add(this.errorsText, cc.xy(2, 3));
		builder.add(this.errorsIconLabel, cc.xy(4, 3));
		builder.add(this.belegeText, cc.xy(2, 5));
		builder.add(this.belegeIconLabel, cc.xy(4, 5));
		builder.add(this.openAttachmentsButton, cc.xy(2, 7));
		builder.getPanel().setOpaque(false);
		return builder.getPanel();
	}

	private String getStateLabel() {
		// isJpType picks the alternative message key here and in the two label methods below, for
		// the state, federal and capital lines alike.
		if (AppConfig.getInstance().isJpType()) {
			return text("GewinnStaat");
		} else {
			return text("EinkommenStaat");
		}
	}

	private String getFederalLabel() {
		if (AppConfig.getInstance().isJpType()) {
			return text("GewinnBund");
		} else {
			return text("EinkommenBund");
		}
	}

	private String getCapitalLabel() {
		if (AppConfig.getInstance().isJpType()) {
			return text("Kapital");
		} else {
			return text("Vermoegen");
		}
	}

	private String getHistoryText() {
		// Empty when no snapshot exists; otherwise the last snapshot's formatted date fills
		// argument {0} of the "Hinweis" message.
		if (hasLastReceipt()) {
			final TaxDataSnapshot last = getTaxResult().getLast();
			final String dateValue = dateFormat.format(last.getCreatedAt());
			final String textMask = text("Hinweis");
			return MessageFormat.format(textMask, dateValue);
		} else {
			return "";
		}
	}

	public String getTitle() {
		return text("MainTitle");
	}

	public ImageIcon getIcon() {
		return stepIcon;
	}

	public String getCommand() {
		// SideBar sends this string to its listener as the action command when this step's item is
		// selected.
		return "CMD_STEP_STATUS";
	}

	private static String text(String key) {
		// Keys get a prefix and suffix, so "MainTitle" is looked up as
		// "eFiling.StepStatus.MainTitle.text" in the "Framework" bundle.
		return Messages.get("Framework", "eFiling.StepStatus." + key + ".text");
	}

	public void onRefresh() {
		// History first, then the error summary, then the forward button is passed to the wizard's
		// setupButton.
		reload();
		updateErrorsSummary();
		getWizard().setupButton(getForwardButton());
	}

	private boolean hasLastReceipt() {
		return getTaxResult().size() > 0;
	}

	final void openHistory() {
		final SnapshotDialog dialog = new SnapshotDialog(getWizard(),
				getData().getContext(), this);
		dialog.open();
		dialog.dispose();
	}

	final void openAttachments() {
		getAttachmentsManager().initView();
		// The attachment summary is recomputed only when canAddFiles returns true after initView.
		if (getAttachmentsManager().canAddFiles())
			updateBelegeSummary();
	}

	private AbstractAttachmentsPanel getAttachmentsManager() {
		return getData().getContext().getAttachmentsManager();
	}

	public void refresh() {
		// Registers a one-time window listener that calls reload once the wizard is deactivated
		// and activated again, then removes itself; only reload runs, not the error summary.
		new RefreshOnActivate(this, getWizard());
	}

}
