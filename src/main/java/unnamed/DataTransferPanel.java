/*
 * Shows a dialog that lists last year's declaration forms and two import options, then moves the
 * chosen data into new declarations. The constructor asks TaxDataFactory for a model, which
 * supplies the row items and the configured ImportOptions. DeclarationTableModel reads those items
 * straight from the package-visible field, and each change it fires re-runs updateButtons.
 * Continue opens ImportProgressDialog, whose runTask calls importSelected. importSelected creates,
 * fills, persists and closes one declaration for each active entry in the data source.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The panel for transferring data from the previous tax year to the current
 * tax declaration version.
 *
 */
public final class DataTransferPanel extends BaseDialog implements ContextHolder {

	private static final Logger logger = Logger.getLogger(DataTransferPanel.class.getName());

	private VbDataSource declarations;
	/**
	 * Package-visible because DeclarationTableModel reads it directly as its rows; when it stays
	 * null, the table reports zero rows.
	 */
	ModuleEntry[] items;
	/**
	 * The field initializer keeps this non-null even when no tax data model is available, so the
	 * checkbox setup in the constructor can still query its options.
	 */
	private ImportOptions settings = new ImportOptions();
	private DeclarationTable table;
	private DeclarationTableModel tableModel;
	private InstanceContext context;
	/**
	 * Picks the UJ title and icon, the UJ factory model, and the editable switch on a
	 * DataImportModel source during the import.
	 */
	private boolean uj;

	/**
	 * Creates a new data transfer dialog.
	 * 
	 * @param context
	 *            the instance context of the owner's frame
	 * @param declarations
	 *            the collection of supported declarations (of previous years)
	 * @param uj
	 *            selects the UJ variant of the transfer
	 */
	public DataTransferPanel(InstanceContext context, VbDataSource declarations, boolean uj) {
		super(context.getMainFrame());
		this.context = context;
		this.declarations = declarations;
		this.uj = uj;

		// instantiate appropriate model and import module
		AbstractTaxData model = TaxDataFactory.instantiateTaxData(uj, getContext());
		// When the factory returns null, items stays null (no forms listed) and settings keeps its
		// unconfigured default.
		if (model != null) {
			items = model.fieldsFor(declarations.getSteTypes());
			// A fresh ImportOptions is passed in and the model's returned object replaces the
			// default; the checkboxes below read their state from it.
			settings = model.configureOptions(new ImportOptions());
		}
		// fill gui with content
		initDialog();
		headerPanel.setTitle(getLocalizedText(uj ? "MainTitleUJ" : "MainTitle"));
		headerPanel.setIcon(Messages.getIcon("Resource", uj ? "dlgDatauebernameUJ.icon" : "dlgDatauebername.icon"));
		// checkboxes
		incomeCheckBox.setText(getLocalizedText("HC_Ertrag"));
		// The checkbox starts with the option's current value but is shown only when the option is
		// enabled by default.
		incomeCheckBox.setSelected(settings.getLandValueOption().isEnabled());
		incomeCheckBox.setVisible(settings.getLandValueOption().isDefaultEnabled());
		debtCheckBox.setText(getLocalizedText("SV_Betrag"));
		debtCheckBox.setSelected(settings.getDebtOption().isEnabled());
		debtCheckBox.setVisible(settings.getDebtOption().isDefaultEnabled());
		Messages.setSeparatorText(optionsSeparator, getLocalizedText("Optionen"));
		// When the settings report isLoaded, the whole options block, separator included, is
		// hidden.
		checkboxPanel.setVisible(!settings.isLoaded());
		// forms
		Messages.setSeparatorText(formsSeparator, getLocalizedText("Formulare"));
		tableModel = new DeclarationTableModel(this);
		table = new DeclarationTable(this, tableModel);
		tablePanel.add(ScrollPaneFactory.createScrollPane(table, 100), BorderLayout.CENTER);
		// Each selection change in the model fires a table event, so the buttons follow the
		// checkboxes without any extra wiring.
		tableModel.addTableModelListener(new TableModelListener() {

			public void tableChanged(TableModelEvent e) {
				updateButtons();
			}

		});
		// Sets the initial button state, because no table event has fired yet.
		updateButtons();
		selectAllButton.setText(getLocalizedText("AlleMark"));
		selectNoneButton.setText(getLocalizedText("MarkAufh"));
		continueButton.setText(getLocalizedText("Weiter"));
		cancelButton.setText(getLocalizedText("Abbrechen"));
		// default button
		setDefaultButton(continueButton);
		setDefaultFocus(continueButton);
		// set size
		setPreferredSize(new Dimension(700, 550));
	}

	@Override
	protected Border createBorder() {
		// main panel has proper border
		return null;
	}

	// implementing the abstract super class -------------------------

	@Override
	public JComponent createMainPanel() {
		return mainPanel;
	}

	/**
	 * Builds a key in the Framework bundle, e.g. "Weiter" becomes "dlgDatauebername.Weiter.text".
	 */
	protected static String getLocalizedText(String key) {
		return Messages.getText("Framework", "dlgDatauebername." + key + ".text");
	}

	// ---------------------------------------------------------------
	// actions
	// ---------------------------------------------------------------

	final void updateButtons() {
		// Example: with 3 rows and none ticked, both selection buttons are enabled and Continue
		// stays disabled until a row is selected.
		boolean count = tableModel.getRowCount() > 0;
		selectAllButton.setEnabled(count);
		selectNoneButton.setEnabled(count);
		continueButton.setEnabled(count && tableModel.hasSelection());
	}

	/**
	 * Runs on the worker thread of ImportProgressDialog rather than the event thread. Dirty
	 * checking stays off for the whole import and is always switched back on when it ends.
	 */
	void importSelected(JProgressBar progress) {
		getMainModule().setDirtyCheck(false);
		try {
		// When importFormdata returns false, nothing is imported, but the finally block still
		// restores dirty checking.
		if (declarations.importFormdata()) {
			// save checkbox settings
			settings.getLandValueOption().setEnabled(incomeCheckBox.isSelected());
			settings.getDebtOption().setEnabled(debtCheckBox.isSelected());
			// prepare data
			byte[] data = ImportExportController.toBytes(items);
			// import
			AbstractTaxData io = null;
			// Tracks the declaration type that is currently active, so that setDeclarationType and
			// enablePreload run only when a declaration's period differs from the previous one.
			SteType period = getMainModule().getDeclarationType();
			// loop over declarations
			for (int i = 0; i < declarations.count(); i++) {
				if (declarations.isActive(i)) {
					logger.info("Start importing tax declaration number " + String.valueOf(i + 1));
					// check source type
					if (declarations instanceof VbStammdataLoader) {
						// template source
						if (getMainModule().createDeclaration(uj, ((VbStammdataLoader) declarations).getSte(i).getType(), true)) {
							// The two source branches follow the same sequence: switch the period
							// if needed, preload forms, finish loading, apply defaults, then apply
							// the serialized items with the entry's data.
							io = getMainModule().getTaxData();
							if (period != io.getPeriod()) {
								// the period changed - switch to it
								period = io.getPeriod();
								getMainModule().setDeclarationType(io.getSteType(), io.getSteTypeNumber());
								io.enablePreload();
							}
							getMainModule().preloadForms(io);
							io.finishLoading();
							io.applyDefaults();
							// The same byte array, built once from all items, goes to every
							// declaration, and settings carries the checkbox choices.
							io.applyData(data, ((VbStammdataLoader) declarations).getSte(i), settings, false);
							((VbStammdataLoader) declarations).getSte(i).clear();
						}
					} else {
						// ste source
						if (uj) {
							// UJ transfer
							((DataImportModel) declarations).setEditable(true);
						}
						// A DataImportModel source supplies the period for createDeclaration from
						// the item itself, where a VbStammdataLoader source uses the type of its
						// Ste entry.
						if (getMainModule().createDeclaration(uj, ((DataImportModel) declarations).getItem(i).getPeriod(), true)) {
							io = getMainModule().getTaxData();
							if (period != io.getPeriod()) {
								// the period changed - switch to it
								period = io.getPeriod();
								getMainModule().setDeclarationType(io.getSteType(), io.getSteTypeNumber());
								io.enablePreload();
							}
							getMainModule().preloadForms(io);
							io.finishLoading();
							io.applyDefaults();
							io.applyData(data, ((DataImportModel) declarations).getItem(i), settings, false);
							((DataImportModel) declarations).getItem(i).dispose();
						}
					}
					// io is cleared after each close, so if createDeclaration fails for a later
					// entry, io is null and the declaration from the previous entry is not saved
					// again.
					if (io != null) {
						// apply defaults && persist
						io.applyDefaults();
						// Defaults are applied again after the data, then language and storage are
						// refreshed before the declaration is closed.
						getMainModule().applyLanguage(io);
						getMainModule().reloadStorage();
						// take a snapshot if the file storage is empty
						if (getMainModule().getFileStorage().isEmpty()) {
							// A snapshot is taken only when the file storage is empty after the
							// reload.
							io.snapshot();
						}
						// close the declaration
						getMainModule().closeDeclaration();
						io = null;
					}
					logger.info("Import of tax declaration number " + String.valueOf(i + 1) + " is complete.");
					// The bar exists only when more than one entry is active, and each finished
					// active entry adds one, e.g. 3 active entries step it from 0 to 3.
					if (progress != null) {
						progress.setValue(progress.getValue() + 1);
					}
				}
			}
			// Runs once after the loop, not once per declaration.
			getMainModule().resetForms();
			// reset file storage
			getMainModule().flushStorage();
		}
		} finally {
			getMainModule().setDirtyCheck(true);
		}
	}

	// ---------------------------------------------------------------
	// actions
	// ---------------------------------------------------------------

	private void selectAll(ActionEvent e) {
		tableModel.setAllSelected(true);
	}

	private void selectNone(ActionEvent e) {
		tableModel.setAllSelected(false);
	}

	private void doContinue(ActionEvent e) {
		JProgressBar progressBar = null;
		// A progress bar is made only when at least two entries are active, e.g. 4 entries with 2
		// active give a maximum of 2; with one active entry, null is passed and importSelected
		// skips the increments.
		if (declarations.count() > 1) {
			// count number of selected declarations for progress bar.
			int num = 0;
			for (int i = 0; i < declarations.count(); i++) {
				if (declarations.isActive(i)) {
					num++;
				}
			}
			if (num > 1) {
				progressBar = new JProgressBar();
				progressBar.setMinimum(0);
				progressBar.setMaximum(num);
			}
		}
		ImportProgressDialog dlg = new ImportProgressDialog(this, progressBar);
		dlg.open();
		dlg.dispose();
		dlg = null;
		// The success message and accept() run after open() returns and the progress dialog has
		// been disposed.
		MessageBox.showInformation(this, getLocalizedText("Success"));
		// close the dialog
		accept();
	}

	private void doCancel(ActionEvent e) {
		// dispose dialog
		cancel();
	}

	/**
	 * Goes through getContext(), so it needs a context that dispose() has not yet cleared.
	 */
	private MainModule getMainModule() {
		return getContext().getMainModule();
	}

	// ----------------------------------------------------------------------------------------------
	// implementing the interface ContextHolder
	// ----------------------------------------------------------------------------------------------

	@Override
	public InstanceContext getContext() {
		return context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JDialog#dispose()
	 */
	@Override
	public void dispose() {
		// call super
		super.dispose();
		// free reference to context
		context = null;
	}

	// ---------------------------------------------------------------
	// initialize the component tree
	// ---------------------------------------------------------------

	private void initDialog() {

		DefaultComponentFactory instance = DefaultComponentFactory.getInstance();

		mainPanel = new JPanel();
		headerPanel = new DialogHeader();
		contentPanel = new JPanel();
		checkboxPanel = new JPanel();
		optionsSeparator = instance.createSeparator("[optionsSeparator]");
		incomeCheckBox = new JCheckBox();
		debtCheckBox = new JCheckBox();
		formsSeparator = instance.createSeparator("[formsSeparator]");
		tablePanel = new TableBorderPanel();
		buttonPanel = new DialogFooter();
		selectAllButton = new JButton();
		selectNoneButton = new JButton();
		continueButton = new JButton();
		cancelButton = new JButton();

		CellConstraints cc = new CellConstraints();

		// mainPanel

		mainPanel.setBorder(null);
		// Three rows: the header, a content row that takes all extra height, and the footer with
		// the buttons.
		mainPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));

		// headerPanel

		headerPanel.setTitle("[Data transfer from previous year]");

		mainPanel.add(headerPanel, cc.xy(1, 1));

		// contentPanel

		contentPanel.setBorder(Borders.DLU7_BORDER);
		contentPanel.setBackground(Color.white);
		// Content rows: the options block, the forms separator, a gap, and the table panel, which
		// fills the remaining height.
		contentPanel.setLayout(new FormLayout("pref:grow", "2*(default), $lgap, fill:default:grow"));

		// checkboxPanel

		checkboxPanel.setOpaque(false);
		// The options block ends in a paragraph gap that separates it from the forms separator
		// below.
		checkboxPanel.setLayout(new FormLayout("pref:grow", "default, $lgap, fill:default, $nlgap, default, $pgap"));

		checkboxPanel.add(optionsSeparator, cc.xy(1, 1));

		incomeCheckBox.setText("[importLiegenschaftenErtraegeCheckBox]");
		incomeCheckBox.setOpaque(false);
		checkboxPanel.add(incomeCheckBox, cc.xy(1, 3));

		debtCheckBox.setText("[importSchuldbetragCheckBox]");
		debtCheckBox.setOpaque(false);
		checkboxPanel.add(debtCheckBox, cc.xy(1, 5));

		contentPanel.add(checkboxPanel, cc.xy(1, 1));

		contentPanel.add(formsSeparator, cc.xy(1, 2));

		// tablePanel

		tablePanel.setBackground(Color.white);
		tablePanel.setLayout(new BorderLayout());

		contentPanel.add(tablePanel, cc.xy(1, 4));

		mainPanel.add(contentPanel, cc.xy(1, 2));

		// buttonPanel

		Container buttonBar = buttonPanel.getContentPanel();
		// Select-all and select-none sit in columns 1 and 3, a growing spacer in column 5 pushes
		// Continue (at least 100dlu) and Cancel to the right in columns 7 and 9.
		buttonBar.setLayout(new FormLayout("2*($button, $lcgap), default:grow, $lcgap, [100dlu,default], $lcgap, default",
				"default"));

		((FormLayout) buttonBar.getLayout()).setColumnGroups(new int[][] { { 1, 3 } });

		selectAllButton.setText("[selectAllButton]");
		selectAllButton.setOpaque(false);
		selectAllButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectAll(e);
			}
		});
		buttonBar.add(selectAllButton, cc.xy(1, 1));

		selectNoneButton.setText("[selectNoneButton]");
		selectNoneButton.setOpaque(false);
		selectNoneButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectNone(e);
			}
		});
		buttonBar.add(selectNoneButton, cc.xy(3, 1));

		continueButton.setText("[continueButton]");
		// The bold bit is ORed into the existing style, so an italic font stays italic.
		continueButton.setFont(continueButton.getFont().deriveFont(continueButton.getFont().getStyle() | Font.BOLD));
		continueButton.setOpaque(false);
		continueButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doContinue(e);
			}
		});
		buttonBar.add(continueButton, cc.xy(7, 1));

		cancelButton.setText("[cancelButton]");
		cancelButton.setOpaque(false);
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCancel(e);
			}
		});
		buttonBar.add(cancelButton, cc.xy(9, 1));

		mainPanel.add(buttonPanel, cc.xy(1, 3));
	}

	/**
	 * These components are created in initDialog and are null until the constructor has called it.
	 */
	private JComponent optionsSeparator;
	private JCheckBox incomeCheckBox;
	private JCheckBox debtCheckBox;
	private JComponent formsSeparator;
	private TableBorderPanel tablePanel;
	private DialogFooter buttonPanel;
	private JButton selectAllButton;
	private JButton selectNoneButton;
	private JButton continueButton;
	private JButton cancelButton;
	private JPanel contentPanel;
	private JPanel checkboxPanel;
	private JPanel mainPanel;
	private DialogHeader headerPanel;

}
