/*
 * Runs a dialog that fills the Holding returned by getConfig with one security position, either by
 * searching the Kursliste or by entering values by hand. The inputModeSwitch value picks which of
 * two tabbed panes listCardPanel shows, and nearly every helper branches on it to choose between
 * mitKurslisteEditor and defaultEditor. On the search path, buildSearchCriteria and
 * refreshSearchResults fill the title table, refreshData fills the valor table for the selected
 * title, and addValor turns the chosen valor into an IncomeRecord for mitKurslisteEditor. The
 * manual path starts from category buttons that load a preset record into defaultEditor,
 * uebrigeEditor or edelmetalleEditor. Accepting runs validateBeforeSave, then saveEntry writes the
 * active editor into the Holding and owner commits it.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.TaxContext;
import com.beltavia.tm.model.CH.KLUtil;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.ValorEntry3;
import com.beltavia.tm.model.CH.ValorType;
import com.beltavia.utc.calc.core.ITaxRegistry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog zur Erfassung der Wertschriften/Beteiligungen und Steuerwerte - DA-1/R-US.
 */
public class TaxSecuritiesDialog extends AbstractKurslisteDialog implements ActionListener {

    private static final Logger logger = Logger.getLogger(TaxSecuritiesDialog.class.getName());

    private static final Border cellBorder = Borders.DLU7_BORDER;  /* Defining the cell border using the Borders class from the JGoodies library */

    /**
     * Backs the title table row for row. getSelectedTitel and refreshData index it with the
     * table's selected row, so it is always replaced together with a setData call on titelTable,
     * and it is null when no search result is loaded.
     */
    private List<TitelEntry> titelEntries;  /* Declaring the lists of titel and valor entries */
    /**
     * Backs the valor table row for row in the same way as titelEntries. refreshData replaces it
     * for every title selection and sets it to null when no valid title row is selected.
     */
    private List<ValorEntry3> valorEntries;

    TitelTable titelTable;  /* Declaring the security and valor tables */
    ValorTable valorTable;

    // header, list, footer
    private DialogHeaderPanel headerPanel;  /* Declaring the header panel for the dialog */
    private SeparatedPanel footerPanel;  /* Declaring the footer panel for the dialog */
    /**
     * Holds tabsWithKursliste and tabsWithoutKursliste as two named cards; switchKursliste shows
     * one of them depending on inputModeSwitch.
     */
    private TransparentCardPanel listCardPanel;  /* Declaring the card panels and tabbed panels for the dialog */
    private FlatTabbedPane tabsWithoutKursliste;
    private FlatTabbedPane tabsWithKursliste;

    /**
     * Uses the same share and bond table instances as mitKurslisteEditor, so the panel and the
     * editor work on the same rows.
     */
    private SecuritiesPanel erfassungPanel;  /* Declaring the security panels for different instrument types */
    private SecurityFormController mitKurslisteEditor;
    private TransparentCardPanel wertschriftPanel;
    private WertschriftPanel defaultPanel;
    private SecurityDetailPanel uebrigePanel;
    private SecurityPanel edelmetallePanel;
    private ValorCorrectionPanel zuUndAbgaengePanel;

    /**
     * Edits a manual position in the default category. addValor also reads its valor number and
     * quantity fields, even though that method loads its result into mitKurslisteEditor.
     */
    SecurityFormController defaultEditor;  /* Declaring the security form controllers for the different instrument types */
    SecurityAccountForm uebrigeEditor;
    GoldPositionModel edelmetalleEditor;

    /* Declaring the different buttons of the TaxSecuritiesDialog class */
    private StyledButton ohneKurslisteButton;
    /**
     * True selects the with-Kursliste path. Its update listener calls switchKursliste, and
     * isOhneBestand, isEndbestandValid, saveEntry and the other mode helpers read it to pick an
     * editor.
     */
    private BooleanValue inputModeSwitch;
    private StyledButton searchButton;
    StyledButton acceptButton;
    private StyledButton acceptPlusButton;
    private StyledButton cancelButton;
    private StyledButton cancelEditButton;
    /**
     * Enabled only while a row is selected in the valor table; the selection listener and
     * clearSelection keep it in step.
     */
    StyledButton continueButton;
    /**
     * Holds cancel, accept and accept++ and is visible only on tabs after the first; updateButtons
     * sets its visibility.
     */
    private JComponent editButtonBar;
    /**
     * Holds the mode toggle, cancel and continue and is visible only on the first tab of the
     * active tabbed pane.
     */
    private JComponent startButtonBar;
    private TransparentCardPanel cardPanel;
    SearchField searchField;
    private JComboBox filterCombo;
    private JComboBox subFilterCombo;
    private JCheckBox onlineCheckBox;
    JComponent resultPanel;

    /**
     * Start and end date of the document block. The same range object is passed to every editor,
     * model and panel built in the constructor and in initComponents.
     */
    private DateRange filterState;  /* Declaring a date range and a job expense rule */
    /**
     * Supplies the rule whose Holding this dialog edits. actionPerformed commits it after each
     * save and, for accept++, advances it to the next rule, adding one when none is left.
     */
    private JobExpenseRule owner;

    /**
     * Builds the UI, then two independent editor and panel pairs over separate table instances,
     * one for the Kursliste path and one for manual entry, then the category editors.
     * registerListeners runs last because it attaches to defaultEditor and uebrigeEditor, which
     * must already exist.
     */
    public TaxSecuritiesDialog(InstanceContext context, JobExpenseRule rule, KurslisteMode2 mode) {
        super(context, rule.getRule(), mode);

        /* Setting the title of the dialog to the application title */
        setTitle(AppRuntime.getApplication().getTitle());  // Setting the title of this dialog window

        this.owner = rule;  // Setting the owner job expense rule

        /* Date range of the document block */
        AbstractDocumentBlock docBlock = context.getMainModule().getTaxData().getNavigator();
        // Only the raw dates of the navigator's start and end are kept; the range does not follow
        // later changes to the document block.
        this.filterState = new DateRange(docBlock.getStartDate().getDate(), docBlock.getEndDate().getDate());

        // Runs before any editor exists, so listeners it installs must cope with null editors;
        // updateButtons checks for that.
        initComponents();  // Initializing the components of this dialog

        // Getting the tax registry
        ITaxRegistry registry = ((TaxContext) context).getUtcContext().getTaxRegistry();

        // Creating a shares table, a bond table, and a dividend table
        Table shareTable = ShareTableFactory.createShareTable();
        Table bondTable = ShareTableFactory.createBondTable();
        Table dividendTable = ShareTableFactory.createDividendTable();

        // Creating a mitKurslisteEditor for editing shares with a Kursliste
        this.mitKurslisteEditor = new SecurityFormController(registry, shareTable, bondTable,
                getKursliste(), this.filterState);
        // Both editors are switched to nominal mode right after creation, before any record is
        // loaded into them.
        this.mitKurslisteEditor.setNominalMode(true);
        // The dividend table given to this ZuAbgangModel belongs to the Kursliste path alone; the
        // manual path gets its own below.
        this.mitKurslisteEditor.setParentModel(new ZuAbgangModel(dividendTable, this.filterState));
        this.erfassungPanel = new SecuritiesPanel(getMainModule(), shareTable, bondTable, this.filterState);
        // Binding needs the editor created above, so the editor must be built before this call.
        this.erfassungPanel.bind(context, this.mitKurslisteEditor);

        // Creating another set of shares table, bond table, and dividend table
        shareTable = ShareTableFactory.createShareTable();
        bondTable = ShareTableFactory.createBondTable();

        // Creating a defaultEditor for editing securities without a Kursliste
        this.defaultEditor = new SecurityFormController(registry, shareTable, bondTable, getKursliste(), this.filterState);
        this.defaultEditor.setNominalMode(true);
        this.defaultPanel = new WertschriftPanel(getMainModule(), shareTable, bondTable, this.filterState);
        this.defaultPanel.bindModel(context, this.defaultEditor);
        // This dividend table is shared by defaultEditor's parent model and zuUndAbgaengePanel,
        // which is how additions and disposals typed in that tab reach the editor.
        dividendTable = ShareTableFactory.createDividendTable();  // Creating a dividend table for the securities without a Kursliste
        this.defaultEditor.setParentModel(new ZuAbgangModel(dividendTable, this.filterState));
        this.zuUndAbgaengePanel = new ValorCorrectionPanel(getMainModule(), dividendTable, this.filterState);
        this.zuUndAbgaengePanel.bindModel(this.defaultEditor);

        // Creating other editors for the securities
        this.uebrigeEditor = new SecurityAccountForm(registry, getKursliste(), this.filterState);
        // uebrigePanel and edelmetallePanel come from initComponents; if loadKursliste fails
        // there, they are still null at this point and stay unbound, as open() then cancels.
        if (initDialog()) {
            this.uebrigePanel.bindRecord(this.uebrigeEditor);
            // edelmetalleEditor is assigned only on this branch, after the panels exist, and
            // populate ties the gold panel to it.
            this.edelmetalleEditor = new GoldPositionModel(registry, getKursliste(), this.filterState);
            this.edelmetallePanel.populate(this.edelmetalleEditor);
        }


        // Needs both defaultEditor and uebrigeEditor, so it must stay after their creation.
        registerListeners();  // Registering the listeners
    }

    /**
     * Both watched flags decide the DA-1 or DA-2 suffix that updateButtons puts on the title and
     * the accept buttons, so any change to either refreshes them.
     */
    private void registerListeners() {
        /* Creating a property change listener to update the dialog buttons based on certain events */
        PropertyChangeListener dialogButtonHandler = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent pce) {
                updateButtons(); // Calling the updateButtons() method to update the buttons
            }
        };

        this.defaultEditor.getDaOrRusMode().addUpdateListener(dialogButtonHandler);  // Adding the property change listener to the defaultEditor and uebrigeEditor fields
        this.uebrigeEditor.getStatementField().addUpdateListener(dialogButtonHandler);
    }

    @Override
    public void open() {
        if (initDialog()) {
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    // Deferring the focus request lets the window finish opening first; requested
                    // earlier, the search field may not be showing yet and can refuse focus.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            searchField.requestFocusInWindow();
                        }
                    });
                }
            });
            super.open();
        } else {
            super.cancel();
        }
    }

    /**
     * Creates every component the dialog shows. If loadKursliste fails it returns at once and
     * leaves all these fields null, which initDialog and open then handle by cancelling.
     */
    private void initComponents() {
        if (!loadKursliste()) {  // Loading a Kursliste
            return;
        }

        // Creating a header panel and a card panel2
        this.headerPanel = new DialogHeaderPanel();
        this.listCardPanel = new TransparentCardPanel(this);

        // Creating the tabbed panels
        this.tabsWithKursliste = new FlatTabbedPane();
        this.tabsWithKursliste.setTopLineVisible(true);
        this.tabsWithKursliste.setOutlineHeight(0);

        // A tab switch changes which button bar applies and whether the title gets a suffix, so
        // updateButtons runs on every selection change.
        this.tabsWithKursliste.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                updateButtons();
            }
        });

        this.tabsWithoutKursliste = new FlatTabbedPane();
        this.tabsWithoutKursliste.setTopLineVisible(true);
        this.tabsWithoutKursliste.setOutlineHeight(0);

        this.tabsWithoutKursliste.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                updateButtons();
            }
        });


        /* Creating a search field with a hint text */
        this.searchField = new SearchField(40, FrameworkText.getText("SearchHint"));
        // Pressing Enter in the text field starts the same deferred search as the search button.
        this.searchField.getTextField().addActionListener(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                scheduleSearch();
            }
        });

        /* Creating the input mode value to switch between with and without Kursliste */
        this.inputModeSwitch = new BooleanValue("InputModeWithKursliste", true);
        this.inputModeSwitch.addUpdateListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                switchKursliste();
            }
        });

        // Creating a button to toggle the Kursliste
        this.ohneKurslisteButton = new StyledButton();
        this.ohneKurslisteButton.setText(FrameworkText.getText("OhneKursliste"));
        this.ohneKurslisteButton.addActionListener(this);

        // Creating a button to search for securities in a market data set
        this.searchButton = new StyledButton() {
            @Override
            protected Dimension getPreferredIconSize() {
                return new Dimension(16, 16);
            }
        };

        this.searchButton.setIconResource(IconName.MAGNIFIER_GLASS);
        this.searchButton.setToolTipText("Suche in Kursliste");
        this.searchButton.addActionListener(this);
        // As default button, the search button is the one the dialog triggers for Enter.
        setDefaultButton(this.searchButton);

        // Creating filter combo boxes for the users to filter the security results
        this.filterCombo = new JComboBox(ComboModelFactory.allTypesModel());
        this.filterCombo.setUI(new StyledComboBoxUI());
        this.filterCombo.addActionListener(this);
        this.subFilterCombo = new JComboBox();
        this.subFilterCombo.setUI(new StyledComboBoxUI());
        this.subFilterCombo.addActionListener(this);
        // Stays disabled until onFilterChanged loads a sub model with more than one entry.
        this.subFilterCombo.setEnabled(false);
        this.onlineCheckBox = new JCheckBox("Online");
        this.onlineCheckBox.setEnabled(false);
        this.onlineCheckBox.setOpaque(false);

        // Creating title and valor tables to display the securities in the market data set
        this.titelTable = ShareTableFactory.createTitelTable(this);
        this.valorTable = ShareTableFactory.createValorTable(this);
        // Enables continue only while a valor row is selected; -1 from getSelectedRow means no
        // selection.
        this.valorTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (acceptButton != null) {
                    continueButton.setEnabled(valorTable.getSelectedRow() != -1);
                }
            }
        });

        // Creating various panels to display the securities in different categories
        this.wertschriftPanel = new TransparentCardPanel(this);
        this.wertschriftPanel.setBackground(Color.WHITE);
        this.uebrigePanel = new SecurityDetailPanel(filterState);
        this.edelmetallePanel = new SecurityPanel(filterState);

        // Creating accept and cancel buttons to enable the user to accept or reject the changes they have made
        this.acceptButton = new StyledButton();
        this.acceptButton.setStyle(ButtonStyle.PRIMARY);
        this.acceptButton.setText(getLocalizedText("btnAccept"));
        this.acceptButton.addActionListener(this);
        this.acceptPlusButton = new StyledButton();
        // Same action as accept, but actionPerformed moves on to the next rule instead of closing.
        this.acceptPlusButton.setText(getLocalizedText("btnAccept") + "++");
        this.acceptPlusButton.addActionListener(this);
        this.continueButton = new StyledButton();
        this.continueButton.setStyle(ButtonStyle.PRIMARY);
        this.continueButton.setText(getLocalizedText("btnContinue"));
        this.continueButton.addActionListener(this);
        this.continueButton.setEnabled(false);

        this.cancelButton = new StyledButton();
        this.cancelButton.setText(getLocalizedText("btnCancel"));
        this.cancelButton.addActionListener(this);
        this.cancelEditButton = new StyledButton();
        this.cancelEditButton.setText(getLocalizedText("btnCancel"));
        this.cancelEditButton.addActionListener(this);

        // Creating a start button bar with the ohneKurslisteButton, cancelButton, and continueButton
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.addFixed(this.ohneKurslisteButton);
        builder.addGlue();
        builder.addGridded(this.cancelButton);
        builder.addUnrelatedGap();
        builder.addGridded(this.continueButton);
        this.startButtonBar = builder.getPanel();
        this.startButtonBar.setOpaque(false);

        // Creating an edit button bar with the cancelEditButton, acceptPlusButton, and acceptButton
        builder = new ButtonBarBuilder();
        builder.addGlue();
        builder.addFixed(this.cancelEditButton);
        builder.addUnrelatedGap();
        builder.addGridded(this.acceptPlusButton);
        builder.addRelatedGap();
        builder.addGridded(this.acceptButton);
        this.editButtonBar = builder.getPanel();
        this.editButtonBar.setOpaque(false);

        // Adding the startButtonBar and editButtonBar to a card panel
        this.cardPanel = new TransparentCardPanel(this);
        this.cardPanel.add(this.startButtonBar, "CARD_ButtonBarStart");
        this.cardPanel.add(this.editButtonBar, "CARD_ButtonBarEdit");

        // Creating a result area panel
        this.resultPanel = createResultArea();
        this.resultPanel.setVisible(false);

    }


    /* This method updates the state and appearance of the dialog buttons based on the selected category and
     * Kursliste status. It takes no arguments and returns void.*/

    final void updateButtons() {
        // Builds a suffix for the header title and both accept labels. For example, on a manual
        // default-category tab with the DA or R-US flag set and an NP configuration the header
        // reads the base title plus " (DA-1 / R-US)" and accept++ reads the accept text plus "
        // (DA-1 / R-US)++"; on a first tab the suffix stays empty.
        String detailName = "";
        // Skips the suffix on a first tab and whenever either editor is still null, which is the
        // case for listener calls made while the constructor is running.
        if (!isOhneKurslisteEmpty() && defaultEditor != null && uebrigeEditor != null) {
            boolean ohneVerrechnungssteuer;
            // The other category and any category not listed, including null from
            // getActiveCategory, never get a suffix unless its own flag says so; gold and null
            // always get none.
            switch (this.getActiveCategory()) {
                case DefaultName:
                    ohneVerrechnungssteuer = this.defaultEditor.getDaOrRusMode().getBooleanValue();
                    break;
                case UebrigeName:
                    ohneVerrechnungssteuer = this.uebrigeEditor.getStatementField().getBooleanValue();
                    break;
                default:
                    ohneVerrechnungssteuer = false;
                    break;
            }
            if (ohneVerrechnungssteuer) {
                detailName = AppConfig.getInstance().isNpType() ? " (DA-1 / R-US)" : " (DA-2 / R-US)";
            }
        }

        // Update the title of the dialog header
        this.headerPanel.setTitle(buildTitle() + detailName);
        this.acceptButton.setText(getLocalizedText("btnAccept") + detailName);
        this.acceptPlusButton.setText(getLocalizedText("btnAccept") + detailName + "++");
        // Start and edit bars use opposite tests on the selected tab, so whenever a tab is
        // selected exactly one of them is visible.
        this.startButtonBar.setVisible(shouldShowStartButtons());
        this.editButtonBar.setVisible(shouldShowEditButtons());
    }

    /* These methods check whether the start and edit buttons should be shown based on the selected input mode and
     * tab. They take no arguments and return a boolean value.*/

    private boolean shouldShowStartButtons() {
        // Index 0 is the selection tab in both tabbed panes; the tabbed pane consulted is the one
        // for the current mode.
        if (this.inputModeSwitch.getBooleanValue()) {
            return this.tabsWithKursliste.getSelectedIndex() == 0;
        }
        return this.tabsWithoutKursliste.getSelectedIndex() == 0;
    }

    private boolean shouldShowEditButtons() {
        if (this.inputModeSwitch.getBooleanValue()) {
            return this.tabsWithKursliste.getSelectedIndex() > 0;
        }
        return this.tabsWithoutKursliste.getSelectedIndex() > 0;
    }

    @Override
    protected String buildTitle() {
        // In manual mode the header shows the manual-entry text instead of the base class title.
        if (this.inputModeSwitch.getBooleanValue()) {
            return super.buildTitle();
        }
        return FrameworkText.getText("OhneKursliste");
    }

    @Override
    public void closeWindow() {
        // Releases the Kursliste and the manual panels' state before the base class closes the
        // window.
        disposeKursliste();
        this.defaultPanel.dispose();
        this.zuUndAbgaengePanel.resetCorrection();
        super.closeWindow();
    }

    @Override
    protected void prepareDialog() {
        // Forces Kursliste mode, pins defaultPanel's preferred size to its current value so later
        // content changes do not resize the layout, then loads the current Holding through
        // getUsableScreenArea, which may switch the mode again.
        super.prepareDialog();
        this.inputModeSwitch.setValue(true);

        // A copy of the current preferred size; once set explicitly, Swing returns this fixed
        // value from getPreferredSize.
        Dimension maxSize = new Dimension(this.defaultPanel.getPreferredSize());
        this.defaultPanel.setPreferredSize(maxSize);

        getUsableScreenArea();

    }

    @Override
    protected final Border createBorder() {
        return null;
    }

    @Override
    protected JComponent createMainPanel() {
        // Header on top, the mode-dependent tab area in the centre and the button bar footer at
        // the bottom, all on a white opaque background.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(this.headerPanel, BorderLayout.NORTH);
        panel.add(createListPanel(), BorderLayout.CENTER);
        panel.add(createFooterPanel(), BorderLayout.SOUTH);
        panel.setOpaque(true);
        panel.setBackground(Color.WHITE);
        return panel;
    }

    private Component createListPanel() {
        // Both tabbed panes are filled before they are added as cards, so either mode can be shown
        // by switchKursliste without further setup.
        createAuswahlErfassungTabs();
        createWertpapierTabs();

        CellConstraints cc = new CellConstraints();

        // The card names here must match the names switchKursliste passes to showCard.
        this.listCardPanel.add(this.tabsWithKursliste, "CARD_TabbedPaneWithKursliste");
        this.listCardPanel.add(this.tabsWithoutKursliste, "CARD_TabbedPaneWithoutKursliste");

        PanelBuilder panelBuilder = new PanelBuilder(new FormLayout("F:P:G", "F:P:G"));
        panelBuilder.add(this.listCardPanel, cc.xy(1, 1));
        panelBuilder.setOpaque(false);

        return panelBuilder.getPanel();
    }


    private JComponent createAuswahlErfassungTabs() {
        this.tabsWithKursliste.addTab(FrameworkText.getText("tabAuswahl"), createAuswahlPanel());
        this.tabsWithKursliste.addTab(FrameworkText.getText("tabErfassung"), createErfassungPanel());
        // The entry tab stays disabled until selectAuswahlTab enables it after a valor has been
        // taken over.
        this.tabsWithKursliste.setTabEnabled(1, false);

        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "F:P:G"));

        builder.add(this.tabsWithKursliste, new CellConstraints(1, 1));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createWertpapierTabs() {
        // Tab order is fixed: 0 selection, 1 security, 2 additions and disposals. The index checks
        // in shouldShowStartButtons, clearSelection and selectCategoryTab rely on it.
        this.tabsWithoutKursliste.addTab(FrameworkText.getText("tabAuswahl"), createCriteriaPanel());
        // 2. Wertpapier
        this.wertschriftPanel.setBorder(cellBorder);
        addFocusTraversalKeys(this.wertschriftPanel);
        // Card names come from PanelNameType, the same names selectCategoryTab shows later.
        this.wertschriftPanel.add(this.defaultPanel, PanelNameType.DefaultName.getPanelName());
        this.wertschriftPanel.add(this.uebrigePanel, PanelNameType.UebrigeName.getPanelName());
        this.wertschriftPanel.add(this.edelmetallePanel, PanelNameType.EdelmetalleName.getPanelName());
        this.tabsWithoutKursliste.addTab(FrameworkText.getText("tabWertpapier"), this.wertschriftPanel);
        // Tabs 1 and 2 stay disabled until a category button or a loaded Holding calls
        // selectCategoryTab.
        this.tabsWithoutKursliste.setTabEnabled(1, false);
        // 3. Zu- und Abgänge
        this.zuUndAbgaengePanel.setBorder(cellBorder);
        addFocusTraversalKeys(this.zuUndAbgaengePanel);
        this.tabsWithoutKursliste.addTab(FrameworkText.getText("tabZuUndAbgaenge"), this.zuUndAbgaengePanel);
        this.tabsWithoutKursliste.setTabEnabled(2, false);

        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "F:P:G"));

        builder.add(this.tabsWithoutKursliste, new CellConstraints(1, 1));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createAuswahlPanel() {
        // Row 1 stays empty as a top spacer; the search row goes in row 3 and the results in row
        // 5, separated by a 12 dlu and an 8 dlu gap.
        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "P, 12dlu, P, 8dlu, P"));
        CellConstraints cc = new CellConstraints();
        // 1. Suche
        builder.add(createSearchPanel(), cc.xy(1, 3));
        // 2. Ergebnis
        builder.add(this.resultPanel, cc.xy(1, 5));
        builder.setOpaque(false);
        builder.setBorder(cellBorder);
        return builder.getPanel();
    }

    private JComponent createErfassungPanel() {
        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "P, 12dlu, P, 8dlu, P"));
        CellConstraints cc = new CellConstraints();
        builder.add(this.erfassungPanel, cc.xy(1, 3));
        addFocusTraversalKeys(this.erfassungPanel);
        builder.setOpaque(false);
        builder.setBorder(cellBorder);
        return builder.getPanel();
    }

    private JComponent createSearchPanel() {
        // The growing 1 px columns at both ends share the spare width, which centres label, field
        // and button; the field column is at least 200 dlu wide.
        PanelBuilder builder = new PanelBuilder(new FormLayout("1px:G, P, 4dlu, 200dlu:G, 4dlu, P, 1px:G", "P"));
        CellConstraints cc = new CellConstraints();
        JLabel searchLabel = new JLabel(FrameworkText.getText("Suchbegriff"));
        FontSizes.applyLargeFont(searchLabel);
        FontSizes.applyLargeFont(this.searchField.getTextField());
        builder.add(searchLabel, cc.xy(2, 1));
        builder.add(this.searchField, cc.xy(4, 1));
        builder.add(this.searchButton, cc.xy(6, 1));
        builder.setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createResultArea() {
        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "F:P:G"));
        CellConstraints cc = new CellConstraints();
        builder.add(createResultList(), cc.xy(1, 1));
        builder.setOpaque(false);
        return builder.getPanel();
    }


    private JComponent createResultList() {
        FormLayout layout = new FormLayout("F:P:G", "P, 4dlu, P, 4dlu, P:G");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        // 1. filter
        builder.add(createFilterRow(), cc.xy(1, 1));
        // 2. Titel
        JComponent titelSP = ScrollPaneFactory.createScrollPane(this.titelTable, this.titelTable.getRowHeight() * 7);
        builder.add(titelSP, cc.xy(1, 3));
        // 3. Valoren
        JComponent valorSP = ScrollPaneFactory.createScrollPane(this.valorTable, this.valorTable.getRowHeight() * 7);
        builder.add(valorSP, cc.xy(1, 5));

        JComponent comp = builder.getPanel();
        comp.setOpaque(false);
        return comp;
    }

    private JComponent createFilterRow() {
        // The label column keeps its preferred width; the two combo columns grow from minimums of
        // 150 and 100 dlu.
        PanelBuilder builder = new PanelBuilder(new FormLayout("P, 4dlu, 150dlu:G, 2dlu, 100dlu:G", "P"));
        CellConstraints cc = new CellConstraints();
        builder.addLabel("Ergebnisse filtern nach:", cc.xy(1, 1));
        builder.add(this.filterCombo, cc.xy(3, 1));
        builder.add(this.subFilterCombo, cc.xy(5, 1));
        builder.setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createCriteriaPanel() {
        // Nine rows: row 1 stays empty, the hint goes in row 3, and y then steps by 2 to rows 5, 7
        // and 9 for shares, bonds and other securities.
        FormLayout layout = new FormLayout("pref, 4dlu, fill:pref:grow",
                "pref, 8dlu, pref, 12dlu, pref, 12dlu, pref, 12dlu, pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        int y = 1;

        String hintText = FrameworkText.getText("Hint");
        BaseIcon hintIcon = IconBindings.getInstance().createIcon(IconName.MESSAGE_TYPE_INFO, new Dimension(24, 24));
        JLabel hintLabel = new JLabel(hintText, hintIcon, SwingConstants.LEFT);
        hintLabel.setIconTextGap(6);
        FontSizes.applySmallFont(hintLabel);
        // y += 2 moves from 1 to 3 before the call, so the hint spans all three columns of row 3.
        builder.add(hintLabel, cc.xyw(1, y += 2, 3));

        // The label is built from the criteria and filter texts and placed in column 1 of row 5,
        // the column that holds the category headers.
        DisplayLabel widthLabel = new DisplayLabel("prefSizeLabel");
        widthLabel.setItems(new String[]{getLocalizedText("lblCriteria"), getLocalizedText("lblFilter")});
        builder.add(widthLabel, cc.xy(1, y += 2));

        builder.addLabel(FrameworkText.getText("header.Beteiligungswertschriften"), cc.xy(1, y, "left, top"));

        // Shares
        List<ThemedButton> shareButtons = new ArrayList<ThemedButton>();
        // The codes and labels arrays are read by the same index, so both must have the same
        // length and order.
        CurrencyOptions shareTypes = ShareTableFactory.loadShareTypes(getRegion().isDa());
        for (int i = 0; i < shareTypes.getLabels().length; i++) {
            // Each iteration captures its own code, so every button loads the code it was built
            // with.
            String code = shareTypes.getCodes()[i];
            shareButtons.add(new ThemedButton(new AbstractAction(shareTypes.getLabels()[i]) {

                public void actionPerformed(ActionEvent arg0) {
                    // The preset is a Swiss holding in CHF with the depot flag and flagL set;
                    // getUsableScreenArea later reads flagL true as a manual entry and reopens it
                    // in manual mode.
                    IncomeRecord record = new IncomeRecord();
                    record.setIdentifier(code);
                    record.setCountry("CH");
                    record.setCurrency("CHF");
                    record.setDepotSchweiz(true);
                    record.setFlagL(true);
                    record.setDaOrRusMode(getRegion().isDa());
                    // Loads the preset into defaultEditor and then opens the security tab on the
                    // default card with focus on its first field.
                    defaultEditor.loadFromBean(getContext(), record);
                    selectCategoryTab(PanelNameType.DefaultName, true);
                }
            }));
        }
        sortByText(shareButtons);
        builder.add(createCheckboxGrid(shareButtons), cc.xy(3, y));

        // Bonds
        builder.addLabel(FrameworkText.getText("header.VerzinslicheWertschriften"), cc.xy(1, y += 2, "left, top"));
        List<ThemedButton> bondButtons = new ArrayList<ThemedButton>();
        // Bonds take the same preset path as shares; only the type list differs.
        CurrencyOptions bondTypes = ShareTableFactory.loadBondTypes(getRegion().isDa());
        for (int i = 0; i < bondTypes.getLabels().length; i++) {
            String code = bondTypes.getCodes()[i];
            bondButtons.add(new ThemedButton(new AbstractAction(bondTypes.getLabels()[i]) {

                public void actionPerformed(ActionEvent arg0) {
                    IncomeRecord record = new IncomeRecord();
                    record.setIdentifier(code);
                    record.setCountry("CH");
                    record.setCurrency("CHF");
                    record.setDepotSchweiz(true);
                    record.setFlagL(true);
                    record.setDaOrRusMode(getRegion().isDa());
                    defaultEditor.loadFromBean(getContext(), record);
                    selectCategoryTab(PanelNameType.DefaultName, true);
                }
            }));
        }
        sortByText(bondButtons);
        builder.add(createCheckboxGrid(bondButtons), cc.xy(3, y));

        // Others
        builder.addLabel(FrameworkText.getText("header.UebrigeWertschriften"), cc.xy(1, y += 2, "left, top"));

        List<ThemedButton> otherButtons = new ArrayList<ThemedButton>();
        // Other securities use a FilingRecord and uebrigeEditor instead of an IncomeRecord and
        // defaultEditor.
        CurrencyOptions otherTypes = ShareTableFactory.loadOtherTypes(getRegion().isDa());
        for (int i = 0; i < otherTypes.getLabels().length; i++) {
            String code = otherTypes.getCodes()[i];
            otherButtons.add(new ThemedButton(new AbstractAction(otherTypes.getLabels()[i]) {

                public void actionPerformed(ActionEvent arg0) {
                    FilingRecord filingRecord = new FilingRecord();
                    filingRecord.setIdentifier(code);
                    filingRecord.setCountry("CH");
                    filingRecord.setCurrency("CHF");
                    // The statement flag follows the region's DA setting, and flag nine is always
                    // set for these presets.
                    filingRecord.setStatementFlag(getRegion().isDa());
                    filingRecord.setFlagNine(true);
                    uebrigeEditor.readFrom(filingRecord);
                    selectCategoryTab(PanelNameType.UebrigeName, true);
                }
            }));
        }

        // The gold button exists only outside DA regions. Its record sets flagL to false, leaves
        // the country empty and goes to edelmetalleEditor.
        if (!getRegion().isDa()) {
            otherButtons.add(new ThemedButton(new AbstractAction("Goldmünzen/Edelmetalle") {

                public void actionPerformed(ActionEvent e) {
                    IncomeRecord record = new IncomeRecord();
                    record.setIdentifier(GoldProductType.GemuenztesGold.getCode());
                    record.setCurrency("CHF");
                    record.setDepotSchweiz(true);
                    record.setFlagL(false);
                    record.setDaOrRusMode(getRegion().isDa());
                    edelmetalleEditor.loadFrom(record);
                    selectCategoryTab(PanelNameType.EdelmetalleName, true);
                }
            }));
        }
        // Sorting after the gold button is added places it among the other labels instead of at
        // the end.
        sortByText(otherButtons);
        builder.add(createCheckboxGrid(otherButtons), cc.xy(3, y));

        builder.setOpaque(false);
        builder.setBorder(cellBorder);
        return builder.getPanel();
    }


    private JPanel createCheckboxGrid(List<ThemedButton> buttons) {
        // Two columns and as many rows as needed; five buttons fill three rows, with the last cell
        // empty.
        JPanel panel = new JPanel(new GridLayout(0, 2));
        panel.setOpaque(false);
        for (ThemedButton button : buttons) {
            panel.add(button);
        }
        return panel;
    }

    private void sortByText(List<ThemedButton> buttons) {
        Collections.sort(buttons, new Comparator<ThemedButton>() {
            @Override
            public int compare(ThemedButton b1, ThemedButton b2) {
                // Plain String comparison orders by UTF-16 code, so it is case-sensitive and, for
                // example, "Zins" sorts before "aktie".
                return b1.getText().compareTo(b2.getText());
            }
        });
    }

    private void clearSelection() {
        // Resets only the editors of the current mode: the Kursliste editor gets an empty
        // IncomeRecord, the manual mode empties both the default and the other editor and disables
        // tabs 1 and 2.
        if (this.inputModeSwitch.getBooleanValue()) {
            this.tabsWithKursliste.setSelectedIndex(0);
            this.tabsWithKursliste.setTabEnabled(1, false);
            this.mitKurslisteEditor.loadFromBean(getContext(), new IncomeRecord());
        }
        else {
            this.tabsWithoutKursliste.setSelectedIndex(0);
            this.tabsWithoutKursliste.setTabEnabled(1, false);
            this.tabsWithoutKursliste.setTabEnabled(2, false);
            this.defaultEditor.loadFromBean(getContext(), new IncomeRecord());
            this.uebrigeEditor.readFrom(new FilingRecord());
        }
        // Clears the title list and hides the result area in both modes, then continue is disabled
        // because no valor can be selected any more.
        resetTables();

        this.continueButton.setEnabled(false);
    }

    private void selectAuswahlTab(boolean requestFocus) {
        // Enables the entry tab even when no focus is requested; switching and focusing only
        // happen when asked and when the tab is not already selected.
        this.tabsWithKursliste.setTabEnabled(1, true);
        if (requestFocus && (this.tabsWithKursliste.getSelectedIndex() != 1)) {
            this.tabsWithKursliste.setSelectedIndex(1);
            // Focus goes to the default component of erfassungPanel's traversal policy, if it has
            // a policy and one.
            FocusTraversalPolicy policy = this.erfassungPanel.getFocusTraversalPolicy();
            if (policy != null) {
                Component firstField = policy.getDefaultComponent(this.erfassungPanel);
                if (firstField != null) {
                    firstField.requestFocusInWindow();
                }
            }
        }
    }

    private void selectCategoryTab(PanelNameType category, boolean requestFocus) {
        this.tabsWithoutKursliste.setTabEnabled(1, true);
        // The additions and disposals tab applies only to the default category; for other and gold
        // it is disabled again.
        this.tabsWithoutKursliste.setTabEnabled(2, PanelNameType.DefaultName.equals(category));
        this.wertschriftPanel.showCard(category.getPanelName());
        // Only the default card gets focus on its first field; for the other categories the tab
        // switches without a focus request.
        if (requestFocus && (this.tabsWithoutKursliste.getSelectedIndex() != 1)) {
            this.tabsWithoutKursliste.setSelectedIndex(1);
            if (PanelNameType.DefaultName.equals(category)) {
                FocusTraversalPolicy policy = this.defaultPanel.getFocusTraversalPolicy();
                if (policy != null) {
                    Component firstField = policy.getDefaultComponent(this.defaultPanel);
                    if (firstField != null) {
                        firstField.requestFocusInWindow();
                    }
                }
            }
        }
    }

    /**
     * Fuellt das bottom panel
     *
     * @return the footer panel component
     */
    private JComponent createFooterPanel() {
        // The card panel holding both button bars is laid out in the footer's content container,
        // filling its single column.
        this.footerPanel = new SeparatedPanel();
        PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "P"), this.footerPanel.getContentContainer());
        builder.add(this.cardPanel, new CellConstraints(1, 1));
        return this.footerPanel;
    }

    final void scheduleSearch() {
        // Runs later on the event thread, so a search started from a key or button event sees
        // combo and text field state after that event is fully handled.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Title selection notifications are switched off during the refresh and restored
                // in the finally block, so the automatic selection of the first title does not
                // trigger extra loading; refreshData loads the valors explicitly instead.
                boolean notifyOnSelect = titelTable.isNotifyOnSelect();
                try {
                    titelTable.setNotifyOnSelect(false);
                    SearchCriteria criteria = buildSearchCriteria();
                    // A blank text with a type filter set becomes "*", which buildSearchCriteria
                    // turns into "%", so the search lists every title of the chosen types.
                    if (StringUtils.isBlank(criteria.getText()) && criteria.hasInstrumentTypes()) {
                        searchField.setText("*");
                    }
                    refreshSearchResults();
                    refreshData();
                    // No selected valor after loading counts as no hit: the result area is hidden
                    // and the message tells whether the text was blank or found nothing.
                    if (getSelectedValor() == null) {
                        resultPanel.setVisible(false);
                        String searchText = searchField.getText();
                        MessageBox.showInformation(
                                TaxSecuritiesDialog.this,
                                StringUtils.isBlank(searchText) ?
                                        FrameworkText.getText("KeinSuchbegriff") :
                                        FrameworkText.getText("KeineWertschrift"));
                        searchField.requestFocusInWindow();
                    }
                    else {
                        resultPanel.setVisible(true);
                    }
                }
                finally {
                    titelTable.setNotifyOnSelect(notifyOnSelect);
                }
            }
        });
    }

    private void onFilterChanged() {
        // A FilterCategory selection loads its sub types; anything else, such as a non-category
        // first entry, resets both combo boxes.
        Object selectedItem = this.filterCombo.getSelectedItem();
        if (selectedItem instanceof FilterCategory) {
            ComboBoxModel model = ComboModelFactory.subTypesModel((FilterCategory) selectedItem);
            this.subFilterCombo.setModel(model);
            // The sub filter is usable only with more than one choice; a model of size 1 leaves it
            // disabled.
            this.subFilterCombo.setEnabled(model.getSize() > 1);
        }
        else {
            // resetFilters detaches this dialog as listener while it changes the combos, so the
            // selection change does not re-enter onFilterChanged.
            resetFilters();
            this.subFilterCombo.removeAllItems();
            this.subFilterCombo.setEnabled(false);
        }
        refreshSearchResults();
    }

    private void onSubFilterChanged() {
        refreshSearchResults();
    }

    private void applySelection() {
        // Takes over a valor only when both a title and a valor row are selected; otherwise
        // continue does nothing.
        if ((getSelectedTitel() != null) && (getSelectedValor() != null)) {
            addValor(getSelectedTitel(), getSelectedValor());
        }
    }

    private boolean validateBeforeSave() {
        boolean ok = true;
        // The checks apply in Kursliste mode and to the default category in manual mode; other and
        // gold positions always pass.
        if (this.inputModeSwitch.getBooleanValue() || PanelNameType.DefaultName.equals(getActiveCategory())) {
            if (ok) {
                // Rejects a position whose Verrechnungssteuer state the region does not allow and
                // shows the matching message, leaving the dialog open.
                if (isOhneBestand() && !getRegion().isMitVerrechnungsSteuerAllowed()) {
                    MessageBox.showMessage(getLocalizedText("NurOhne"));
                    ok = false;
                }
                else if (!isOhneBestand() && !getRegion().isOhneVerrechnungsSteuerAllowed()) {
                    MessageBox.showMessage(getLocalizedText("NurMit"));
                    ok = false;
                }
            }
            if (ok && !isEndbestandValid()) {
                String message = "Der erfasste Endbestand stimmt nicht mit dem berechneten Endbestand überein." +
                        System.getProperty("line.separator") + "Den Endbestand automatisch korrigieren oder zurück zur Eingabe?";
                // Answer 0 corrects the final holding from the parent model and lets the save go
                // on; answer 2 opens the input tab for the current mode and stops the save; any
                // other answer keeps ok as it is.
                switch (MessageBox.askConfirm(this, message, 1)) {
                    case 0:
                        if (this.inputModeSwitch.getBooleanValue()) {
                            this.mitKurslisteEditor.syncIsinFromParent();
                        }
                        else {
                            this.defaultEditor.syncIsinFromParent();
                        }
                        break;
                    // Case 2 falls through into default, which only breaks, so ok stays false.
                    case 2:
                        if (this.inputModeSwitch.getBooleanValue()) {
                            this.tabsWithKursliste.setSelectedIndex(1);
                        }
                        else {
                            this.tabsWithoutKursliste.setSelectedComponent(this.zuUndAbgaengePanel);
                        }
                        ok = false;
                    default:
                        break;
                }
            }
            // Bruttobetrag mit/ohne Verrechnungssteuer
            if (ok && !getRegion().isDa() && !getCurrentDetailModel().getBooleanValue()) {
                Double totalAmount = getBruttoAmount();
                if ((totalAmount != null) && (totalAmount > 0)) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("<html>");
                    sb.append("Für diesen Staat gibt es ein Doppelbesteuerungsabkommen mit der Schweiz. Möchten Sie die Erträge dieser Wertschrift als<br>");
                    sb.append("Bruttobetrag im DA-1/R-US oder als Nettobetrag im Wertschriftenverzeichnis deklarieren?<br><br>");
                    sb.append("<b>Bruttobetrag:</b><br>");
                    sb.append("Die mit einer Quellensteuer belasteten ausländischen Erträge, deren nicht rückforderbare ausländische Steuern insgesamt<br>");
                    sb.append("den Betrag von CHF 50.- übersteigen und für die Sie die pauschale Steueranrechnung beantragen, sind mit dem Brutto-<br>");
                    sb.append("betrag (also ohne Abzug der im Quellenstaat erhobenen Steuer) im <b>DA-1 / R-US</b> aufzuführen.<br><br>");
                    sb.append("<b>Nettobetrag:</b><br>");
                    sb.append("Die mit einer Quellensteuer belasteten ausländischen Erträge und für die Sie keine pauschale Steueranrechnung beantragen,<br>");
                    sb.append("sind  mit dem Nettobetrag (also nach Abzug der im Quellenstaat erhobenen Steuer) im <b>Wertschriftenverzeichnis</b><br>");
                    sb.append("aufzuführen.");
                    sb.append("</html>");

                    String bruttoWV = "Nettobetrag WV";
                    String bruttoDA1 = "Bruttobetrag DA-1/R-US";
                    String[] options = new String[]{bruttoWV, bruttoDA1};
                    // Netto, option 0, is the preselected choice. Choosing option 1 sets the DA or
                    // R-US flag, sets the depot flag to true only for the country code US, and
                    // returns false so this accept does not save and the user sees the changed
                    // form.
                    switch (MessageBox.askOption(this, sb.toString(), 0, options, bruttoWV, true)) {
                        case 1:
                            getCurrentDetailModel().setValue(true);
                            getDaFlagModel().setValue("US".equalsIgnoreCase(this.defaultEditor.getStaatIsoCodeField().getText()));
                            ok = false;
                        default:
                            break;
                    }
                }
            }
        }
        return ok;
    }

    private boolean isOhneBestand() {
        // In manual mode the defaultEditor is consulted even when the other or gold category is
        // active; validateBeforeSave only calls it for the default category.
        return this.inputModeSwitch.getBooleanValue() ?
                this.mitKurslisteEditor.hasVerrechnungssteuerRow() : this.defaultEditor.hasVerrechnungssteuerRow();
    }

    private boolean isEndbestandValid() {
        return this.inputModeSwitch.getBooleanValue() ?
                this.mitKurslisteEditor.isEmptyParentCalc() : this.defaultEditor.isEmptyParentCalc();
    }

    private BooleanValue getCurrentDetailModel() {
        return this.inputModeSwitch.getBooleanValue() ?
                this.mitKurslisteEditor.getDaOrRusMode() : this.defaultEditor.getDaOrRusMode();
    }

    private Double getBruttoAmount() {
        return this.inputModeSwitch.getBooleanValue() ?
                this.mitKurslisteEditor.getPauschSteueranrValue() : this.defaultEditor.getPauschSteueranrValue();
    }

    private BooleanValue getDaFlagModel() {
        return this.inputModeSwitch.getBooleanValue() ?
                this.mitKurslisteEditor.getDepotSchweizField() : this.defaultEditor.getDepotSchweizField();
    }

    /**
     * Flips the mode; the value's update listener then calls switchKursliste.
     */
    private void toggleKursliste() {
        boolean inputModeWithKursliste = !this.inputModeSwitch.getBooleanValue();
        this.inputModeSwitch.setValue(inputModeWithKursliste);
    }

    final void switchKursliste() {
        // The toggle button is labelled with the mode it switches to, so in Kursliste mode it
        // offers the manual entry.
        if (this.inputModeSwitch.getBooleanValue()) {
            this.ohneKurslisteButton.setText(FrameworkText.getText("OhneKursliste"));
            this.listCardPanel.showCard("CARD_TabbedPaneWithKursliste");
        }
        else {
            this.ohneKurslisteButton.setText(FrameworkText.getText("MitKursliste"));
            this.listCardPanel.showCard("CARD_TabbedPaneWithoutKursliste");
        }
        updateButtons();
    }

    /* This method handles button click events in the GUI. If the event was caused by the search button,
      * the method schedules a search. If the event was caused by the filter dropdown box, the method filters the search results.
      * If the event was caused by the sub-filter dropdown box, the method filters the search results further. If the event was caused by the cancel button,
      * the method cancels the operation. If the event was caused by the continue button, the method takes over the selected valor.
      * If the event was caused by the accept button, the method validates the input, saves the entry, and performs additional actions.
      * If the event was caused by the Ohne Kursliste button, the method toggles the input mode.*/

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sources are compared by identity of the components created in initComponents; an event
        // from any other source is ignored.
        if (e.getSource().equals(this.searchButton)) {
            scheduleSearch();
        } else if (e.getSource().equals(this.filterCombo)) {
            onFilterChanged();
        } else if (e.getSource().equals(this.subFilterCombo)) {
            onSubFilterChanged();
        } else if (e.getSource().equals(this.cancelButton) || e.getSource().equals(this.cancelEditButton)) {
            cancel();
        } else if (e.getSource().equals(this.continueButton)) {
            applySelection();
        } else if (e.getSource().equals(this.acceptButton) || e.getSource().equals(this.acceptPlusButton)) {
          // Nothing is saved or committed when validation fails.
          if (validateBeforeSave()) {
            saveEntry();
            // Commits right after writing the Holding, before the dialog closes or moves to the
            // next rule, so each accepted entry is stored first.
            this.owner.commit();
            if (e.getSource().equals(this.acceptButton)) {
              accept();
            } else {
              // Accept++ appends a new rule when the current one is the last, so next always has a
              // rule to move to; that rule's Holding is then loaded into the dialog.
              if (!this.owner.hasNext()) {
                this.owner.addNew();
              }
              this.owner.next();
              setConfig(this.owner.getRule());
              getUsableScreenArea();
            }
          }
        } else if (e.getSource().equals(this.ohneKurslisteButton)) {
            toggleKursliste();
        }
    }

    private void saveEntry() {
        // The current mode decides how the Holding is filled; in manual mode the active category
        // card decides further.
        Holding config = getConfig();
        if (this.inputModeSwitch.getBooleanValue()) {
            fillBeteiligung(config);
        }
        else {
            fillWertschrift(config);
        }
    }

    private void fillBeteiligung(Holding config) {
        // Setup bean
        IncomeRecord record = new IncomeRecord();
        // The editor writes its values into a fresh record, which is then copied field by field
        // and finally stored as the Holding's security.
        this.mitKurslisteEditor.saveToBean(record);
        // Null currency, code and designation become "", 0 and "" so the Holding never gets nulls
        // in these fields.
        config.setLabel(record.getCurrency() == null ? "" : record.getCurrency());
        config.setValorNumber(record.getCode() == null ? 0 : record.getCode());
        config.setSequenceNumber(0);
        config.setNote(record.getDesignation() == null ? "" : record.getDesignation());
        // Kursliste with flag indicator
        config.setFlagged(this.mitKurslisteEditor.hasVerrechnungssteuerRow());
        config.setSecurity(record);
        // Without at least one lot only the header fields and the record are stored.
        if (config.getLotCount() > 0) {
            ValueSet valueSet = config.getLot(0);
            // Shares or nominal
            valueSet.setValue(this.mitKurslisteEditor.getStkOderNennwertField().isEmpty() ?
                    null : this.mitKurslisteEditor.getStkOderNennwertField().getDouble());
            // Valid since and until
            List<DatedAmountNote> entries = this.mitKurslisteEditor.getParentModel().collectEntries(true, true);
            // The start date is the first collected entry only when there is no opening balance.
            // For example, no opening balance and entries dated 15 March and 30 June give 15 March
            // as start.
            if (this.mitKurslisteEditor.getParentModel().getOpeningBalance().isEmpty() && entries.size() != 0) {
                valueSet.setStartDate(entries.get(0).getDate());
            }
            else {
                valueSet.setStartDate((Object) null);
            }
            // A final quantity of 0 with entries marks a position closed during the period, so the
            // last entry's date becomes the end date; otherwise the end stays open.
            if (this.mitKurslisteEditor.getStkOderNennwertField().getDouble() == 0 && entries.size() != 0) {
                valueSet.setEndDate(entries.get(entries.size() - 1).getDate());
            }
            else {
                valueSet.setEndDate((Object) null);
            }
            // Third
            valueSet.setThirdValue(this.mitKurslisteEditor.getSteuerwertCHFField().isEmpty() ?
                    null : this.mitKurslisteEditor.getSteuerwertCHFField().getDouble());
            // Fourth
            Double optAmount = this.mitKurslisteEditor.sumErtragValues(true);
            Double requiredAmount = this.mitKurslisteEditor.sumErtragValues(false);
            // The optional income sum wins whenever it is not null; the required sum is used only
            // when the optional one is null.
            valueSet.setFourthValue(optAmount != null ? optAmount : requiredAmount);
            // Flag
            config.setFlagged(optAmount != null ? true : optAmount == null ? this.mitKurslisteEditor.hasVerrechnungssteuerRow() : false);
        }
    }

    private void fillWertschrift(Holding config) {
        // The other category stores a FilingRecord with valor number 0, a built description and no
        // flag, and never touches lots.
        if (PanelNameType.UebrigeName.equals(getActiveCategory())) {
            FilingRecord record = new FilingRecord();
            this.uebrigeEditor.writeTo(record);
            config.setLabel(this.uebrigeEditor.getCurrencyField().getText());
            config.setValorNumber(0);
            config.setSequenceNumber(0);
            config.setNote(this.uebrigeEditor.buildDescription());
            config.setFlagged(false);
            // filing record
            config.setSecurity(record);
        }
        else {
            IncomeRecord record = new IncomeRecord();
            // Default and gold share this branch; gold is read from edelmetalleEditor, but the
            // quantity, dates, tax value and income sums below always come from defaultEditor.
            if (PanelNameType.DefaultName.equals(getActiveCategory())) {
                this.defaultEditor.saveToBean(record);
            }
            else {
                this.edelmetalleEditor.saveTo(record);
            }
            boolean goldPosition = PanelNameType.EdelmetalleName.equals(getActiveCategory());
            config.setLabel(record.getCurrency() == null ? "" : record.getCurrency());
            config.setValorNumber(record.getCode() == null ? 0 : record.getCode());
            config.setSequenceNumber(0);
            config.setNote(record.getDesignation() == null ? "" : record.getDesignation());
            // Kursliste with flag indicator
            config.setFlagged(goldPosition ? false : this.defaultEditor.hasVerrechnungssteuerRow());
            config.setSecurity(record);
            if (config.getLotCount() > 0) {
                ValueSet valueSet = config.getLot(0);
                // Shares or nominal
                valueSet.setValue(this.defaultEditor.getStkOderNennwertField().isEmpty() ?
                        null : this.defaultEditor.getStkOderNennwertField().getDouble());
                // Valid since and until
                List<DatedAmountNote> entries = this.defaultEditor.getParentModel().collectEntries(true, true);
                if (this.defaultEditor.getParentModel().getOpeningBalance().isEmpty() && entries.size() != 0) {
                    valueSet.setStartDate(entries.get(0).getDate());
                }
                else {
                    valueSet.setStartDate((Object) null);
                }
                if (this.defaultEditor.getStkOderNennwertField().getDouble() == 0 && entries.size() != 0) {
                    valueSet.setEndDate(entries.get(entries.size() - 1).getDate());
                }
                else {
                    valueSet.setEndDate((Object) null);
                }
                // Third
                valueSet.setThirdValue(this.defaultEditor.getSteuerwertCHFField().isEmpty() ?
                        null : this.defaultEditor.getSteuerwertCHFField().getDouble());
                // Fourth
                Double optAmount = this.defaultEditor.sumErtragValues(true);
                Double requiredAmount = this.defaultEditor.sumErtragValues(false);
                valueSet.setFourthValue(optAmount != null ? optAmount : requiredAmount);
                // Flag
                config.setFlagged(optAmount != null ? true : optAmount == null ? this.defaultEditor.hasVerrechnungssteuerRow() : false);
            }
        }
    }

    private void addValor(TitelEntry titelEntry, ValorEntry3 valorEntry3) {
        // This valor type is refused with a message and nothing is loaded into the editor.
        if (valorEntry3.getType() == ValorType.KObl) {
            MessageBox.showInformation(this, "Not yet implemented. Please try it later.");
        }
        else {
            // set data
            // Setup bean
            IncomeRecord record = new IncomeRecord();
            // The valor number becomes the record code and the ISIN its name; the title's
            // designation and place form the description.
            record.setCode(valorEntry3.getValornummer());
            record.setName(valorEntry3.getISIN());
            record.appendDescription(titelEntry.getBezeichnung(), titelEntry.getOrt());
            record.setType(valorEntry3.getKategorie() == null ? null : valorEntry3.getKategorie().trim());
            String catCode = "";
            // Maps the valor type to a category code: shares B1, Anl B2, bonds Z5, options Z6;
            // precious metals and any other type get null.
            switch (valorEntry3.getType()) {
                case Akt:
                    catCode = "B1";
                    break;
                case Anl:
                    catCode = "B2";
                    break;
                case Obl:
                    catCode = "Z5";
                    break;
                case Opt:
                    catCode = "Z6";
                    break;
                case Edelmetalle:
                    catCode = null;
                    break;
                default:
                    catCode = null;
                    break;
            }
            record.setIdentifier(catCode);
            record.setCountry(valorEntry3.getCountry());
            // isTypeZ depends on the identifier set just above, so the interest rate, start date
            // and repayment date are filled only for Z5 and Z6.
            record.setTotal(record.isTypeZ() ? Double.valueOf(valorEntry3.getZins()) : null);
            // valid since
            Date date = null;
            // An emission year becomes 1 January of that year, for example 2015 gives 1 January
            // 2015; a year of 0 leaves the start date null.
            if (record.isTypeZ() && valorEntry3.getEmissionsjahr() != 0) {
                Calendar cal = new GregorianCalendar();
                cal.set(Calendar.YEAR, valorEntry3.getEmissionsjahr());
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                date = cal.getTime();
            }
            record.setStartDate(date);
            record.setEndDate(record.isTypeZ() ? valorEntry3.getRueckzahlungsdatum() : null);
            // currency
            record.setCurrency(valorEntry3.getType() == ValorType.Edelmetalle ? "CHF" : valorEntry3.getWaehrungscode());
            // a
            record.setAmountA(Double.valueOf(1.0));
            // b
            if ((this.defaultEditor.getValorNrField() != null) && (valorEntry3.getValornummer() == this.defaultEditor.getValorNrField().getNumber())) {
                record.setAmountB(this.defaultEditor.getStkOderNennwertField().isEmpty() ?
                        null : this.defaultEditor.getStkOderNennwertField().getDouble());
            }
            // c
            record.setAmountC(Double.valueOf(valorEntry3.getSteuerwert()));
            // i
            record.setAmountI(valorEntry3.getNominalwert() != 0 ? Double.valueOf(valorEntry3.getNominalwert()) : null);
            // items
            // Erträge zur Valor- und Sequenznummer aus der Kursliste
            record.getItems().addAll(record.isTypeB() ?
                    KurslisteHelper.buildDetailedPayments(getKursliste(), valorEntry3.getValornummer(), valorEntry3.getSequenznummer()) :
                    KurslisteHelper.buildSimplePayments(getKursliste(), valorEntry3.getValornummer(), valorEntry3.getSequenznummer()));
            // JP is checked before NP, so a configuration reporting both uses the JP scope;
            // neither keeps ALL.
            RecipientScope recipientScope = RecipientScope.ALL;
            if (AppConfig.getInstance().isJpType()) {
                recipientScope = RecipientScope.JP;
            }
            else if (AppConfig.getInstance().isNpType()) {
                recipientScope = RecipientScope.NP;
            }
            // Type B looks up the dividend rate, all others the interest rate, for the record's
            // country and the recipient scope; without a match the flat-rate field stays unset.
            TaxRate taxRate = CountryTaxRates.findRate(
                    record.getCountry(),
                    record.isTypeB() ? TaxRateCategory.TaxRateForDividends : TaxRateCategory.TaxRateForInterests,
                    null, recipientScope);
            if (taxRate != null) {
                record.setPauschSteueranr(Double.valueOf(taxRate.getRate()));
            }
            // The USA withholding flag is set only for US valors in DA regions.
            if (getRegion().isDa() && "US".equalsIgnoreCase(record.getCountry())) {
                record.setUsaWithholding(true);
            }
            // Kursliste flag
            record.setDepotSchweiz(true);
            record.setDaOrRusMode(getRegion().isDa());
            record.setKlTimeStamp(getKursliste().getKLTimeStamp());
            // Loading into the Kursliste editor and opening the entry tab ends the takeover; the
            // record's timestamp ties it to the loaded Kursliste.
            this.mitKurslisteEditor.loadFromBean(getContext(), record);
            selectAuswahlTab(true);
        }
    }



    public void getUsableScreenArea() {
        // Loads the current Holding into the dialog and picks the mode from its security: a stored
        // IncomeRecord with flagL set, or a FilingRecord, reopens in manual mode; an IncomeRecord
        // without flagL reopens in Kursliste mode; no security at all starts a Kursliste search
        // from the Holding's label. Nothing happens when getConfig returns null.
        Holding config = getConfig();
        if (config != null) {
            BusyCursor.showBusyCursorOnMainFrame();
            boolean isKursliste = true;
            // Only an IncomeRecord can turn the flag off, via flagL; any other non-null security
            // keeps it true, and a null security sets it false below.
            if (config.getSecurity() instanceof IncomeRecord) {
                isKursliste = ((IncomeRecord) config.getSecurity()).isFlagL();
            }
            if (config.getSecurity() == null) {
                isKursliste = false;
            }
            if (isKursliste) {
                this.inputModeSwitch.setValue(false);
            }
            if (isKursliste) {
                // In manual mode the record type picks the card: FilingRecord the other category,
                // type E income records the gold card and all other income records the default
                // card.
                if (config.getSecurity() instanceof FilingRecord) {
                    FilingRecord filingRecord = (FilingRecord) config.getSecurity();
                    this.uebrigeEditor.readFrom(filingRecord);
                    selectCategoryTab(PanelNameType.UebrigeName, true);
                }
                else if (config.getSecurity() instanceof IncomeRecord) {
                    IncomeRecord incomeRecord = (IncomeRecord) config.getSecurity();
                    // The stored record is first updated from the current Kursliste before it is
                    // loaded into an editor.
                    KurslisteHelper.applyValorData(getKursliste(), incomeRecord);
                    if (incomeRecord.isTypeE()) {
                        this.edelmetalleEditor.loadFrom(incomeRecord);
                        selectCategoryTab(PanelNameType.EdelmetalleName, true);
                    }
                    else {
                        this.defaultEditor.loadFromBean(getContext(), incomeRecord);
                        selectCategoryTab(PanelNameType.DefaultName, true);
                    }
                }
                else {
                    // Notifications are off while the search text and title list are set, then
                    // back on before refreshData, so the selected valor is loaded once and
                    // directly.
                    this.titelTable.setNotifyOnSelect(false);
                    this.valorTable.setNotifyOnSelect(false);
                    // The formatted valor is the search text; when it is empty the category is
                    // used instead.
                    String label = config.formatValor();
                    if (label.length() == 0) {
                        label = config.getCategory();
                    }
                    this.searchField.setText(label);
                    refreshSearchResults();
                    this.titelTable.setNotifyOnSelect(true);
                    this.valorTable.setNotifyOnSelect(true);
                    refreshData();
                    // A hit is taken over through addValor and the stored quantity of the first
                    // lot is put back into the editor; no hit clears the selection.
                    if ((getSelectedTitel() != null) && (getSelectedValor() != null)) {
                        addValor(getSelectedTitel(), getSelectedValor());
                        if (config.getLotCount() > 0) {
                            this.defaultEditor.getStkOderNennwertField().setValue(config.getLot(0).getValueString());
                        }
                    }
                    else {
                        clearSelection();
                    }
                }
            }
            else {
                // A stored income record is reloaded directly into the Kursliste editor without a
                // search.
                if (config.getSecurity() instanceof IncomeRecord) {
                    IncomeRecord incomeRecord = (IncomeRecord) config.getSecurity();
                    KurslisteHelper.applyValorData(getKursliste(), incomeRecord);
                    this.mitKurslisteEditor.loadFromBean(getContext(), incomeRecord);
                    selectAuswahlTab(true);
                }
                else {
                    this.titelTable.setNotifyOnSelect(false);
                    this.valorTable.setNotifyOnSelect(false);
                    String label = config.formatValor();
                    if (label.length() == 0) {
                        label = config.getCategory();
                    }
                    this.searchField.setText(label);
                    refreshSearchResults();
                    this.titelTable.setNotifyOnSelect(true);
                    this.valorTable.setNotifyOnSelect(true);
                    refreshData();
                    if ((getSelectedTitel() != null) && (getSelectedValor() != null)) {
                        addValor(getSelectedTitel(), getSelectedValor());
                        if (config.getLotCount() > 0) {
                            this.mitKurslisteEditor.getStkOderNennwertField().setValue(config.getLot(0).getValueString());
                        }
                    }
                    else {
                        clearSelection();
                    }
                }
            }
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    private void resetTables() {
        // Only the title side is cleared here; the valor list is cleared the next time refreshData
        // runs without a title selection.
        this.titelEntries = null;
        this.titelTable.setData(this.titelEntries);
        this.resultPanel.setVisible(false);
    }

    private void resetFilters() {
        // Listeners are removed so these programmatic changes do not call onFilterChanged, and are
        // re-added in finally so an exception cannot leave the combos detached.
        this.filterCombo.removeActionListener(this);
        this.subFilterCombo.removeActionListener(this);
        try {
            this.filterCombo.setSelectedIndex(0);
            this.subFilterCombo.removeAllItems();
            this.subFilterCombo.setEnabled(false);
        }
        finally {
            this.subFilterCombo.addActionListener(this);
            this.filterCombo.addActionListener(this);
        }
    }

    final SearchCriteria buildSearchCriteria() {
        // Every run of asterisks becomes one "%", for example "Nest*" gives "Nest%" and "**" gives
        // "%"; a null text stays null.
        String searchText = this.searchField.getText();
        if (searchText != null) {
            searchText = searchText.replaceAll("\\*+", "%");
        }
        Set typeCodes = new HashSet();
        // A valor or ISIN number is searched without type filters, so the filters are reset and
        // the type set stays empty.
        if (KLUtil.isValorOrIsinNumber(searchText)) {
            resetFilters();
        }
        else {
            typeCodes = ComboModelFactory.collectSymbols(this.filterCombo.getSelectedItem(),
                    this.subFilterCombo.getSelectedItem());
        }
        return new SearchCriteria(searchText, typeCodes);
    }

    final void refreshSearchResults() {
        // When the criteria report isComplete, the title list is cleared and no lookup is made;
        // otherwise the Kursliste is queried.
        SearchCriteria criteria = buildSearchCriteria();
        if (criteria.isComplete()) {
            this.titelEntries = null;
            this.titelTable.setData(this.titelEntries);
            return;
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // For a valor or ISIN number the type filters are dropped again, so a filter chosen before
        // does not hide the number's title.
        if (KLUtil.isValorOrIsinNumber(criteria.getText())) {
            resetFilters();
            criteria.clearInstrumentTypes();
        }


        // Ruft die Instrumente/Titel mit den passenden Filterkriterien ab
        this.titelEntries = getKursliste().getTitelList(criteria.getText(), criteria.getInstrumentTypes(), checkSizes());
        this.titelTable.setData(this.titelEntries);  // Setzen einer Titelliste

        // The first hit is selected so refreshData has a title to load valors for; with no hits
        // the selection stays empty.
        if (this.titelTable.getRowCount() > 0) {
            this.titelTable.setRowSelectionInterval(0, 0);  // Erste Zeile auswählen
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public void refreshData() {
        SearchCriteria criteria = buildSearchCriteria();
        // Loads valors only for a selected row that also exists in titelEntries; any other case
        // empties the valor table.
        int titelIndex = this.titelTable.getSelectedRow();
        if ((titelIndex >= 0) && (this.titelEntries != null) && (titelIndex < this.titelEntries.size())) {
            // A valor or ISIN number is looked up directly, independent of which title is
            // selected; any other text loads the valors of the selected title filtered by type.
            if (KLUtil.isValorOrIsinNumber(criteria.getText())) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Valoren/Kassadaten aufgrund der ValorNumber oder ISIN-Nummer abrufen
                this.valorEntries = getKursliste().getOneValor(criteria.getText());
                // Setzt die Liste der Valoren in die Tabelle
                this.valorTable.setData(this.valorEntries);
                if (this.valorTable.getRowCount() > 0) {
                    // Wenn in der Tabelle noch Valoren in der Tabelle stehen, dann wird der erste selektiert, sodass die Details dazu angezeigt werden
                    // this.setRowSelectionInterval(...) löst den Event aus
                    this.valorTable.setRowSelectionInterval(0, 0);
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            else {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Ruft die Liste der Valoren zum gewählten Titel ab
                this.valorEntries = getKursliste().getValoren(
                        this.titelEntries.get(titelIndex).getId(),
                        criteria.getInstrumentTypes(),
                        checkSizes());
                // Setzt die Liste der Valoren in die Tabelle
                this.valorTable.setData(this.valorEntries);
                if (this.valorTable.getRowCount() > 0) {
                    // Wenn in der Tabelle noch Valoren in der Tabelle stehen, dann wird der erste selektiert, sodass die Details dazu angezeigt werden
                    this.valorTable.setRowSelectionInterval(0, 0);
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));  // Cursor auf default Zeiger setzen
            }
        }
        else {
            this.valorEntries = null;
            this.valorTable.setData(this.valorEntries);
        }
    }

    private TitelEntry getSelectedTitel() {
        // Returns null for no selection or for a row outside titelEntries, for example while the
        // table and the list are out of step.
        int selectedRow = this.titelTable.getSelectedRow();
        if ((selectedRow >= 0) && (this.titelEntries != null) && (selectedRow < this.titelEntries.size())) {
            return this.titelEntries.get(selectedRow);
        }
        return null;
    }

    final ValorEntry3 getSelectedValor() {
        int selectedRow = this.valorTable.getSelectedRow();
        if ((selectedRow >= 0) && (this.valorEntries != null) && (selectedRow < this.valorEntries.size())) {
            return this.valorEntries.get(selectedRow);
        }
        return null;
    }

    /**
     * Despite the name, reports whether the first tab of the current mode's tabbed pane is
     * selected; a tabbed pane that is still null counts as false.
     */
    private boolean isOhneKurslisteEmpty() {
        if (this.inputModeSwitch.getBooleanValue()) {
            return (this.tabsWithKursliste != null) && (this.tabsWithKursliste.getSelectedIndex() == 0);
        }
        return (this.tabsWithoutKursliste != null) && (this.tabsWithoutKursliste.getSelectedIndex() == 0);
    }

    public PanelNameType getActiveCategory() {
        // Walks the cards in the order they were added and returns the category of the first
        // visible one; null when no card is visible or a visible child is none of the three
        // panels.
        for (Component component : this.wertschriftPanel.getComponents()) {
            if (component.isVisible()) {
                if (component == this.defaultPanel) {
                    return PanelNameType.DefaultName;
                }
                if (component == this.uebrigePanel) {
                    return PanelNameType.UebrigeName;
                }
                if (component == this.edelmetallePanel) {
                    return PanelNameType.EdelmetalleName;
                }
            }
        }
        return null;
    }
}
