/*
 * A dialog for picking a security from the price list. The user searches titles by valor number,
 * ISIN or text, optionally narrowed by type filters. The selected title's valors fill the valor
 * table, and the selected valor's distributions fill the distribution table, with the holding
 * table refreshed along the way. The lists held in fields must match the rows shown, so that
 * selected row indices can index them. Accepting checks the selected distribution's withholding
 * tax against the region, stores the valor and sequence number in the holding configuration,
 * releases the price list and closes; cancelling also releases it.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.KLUtil;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;
import com.beltavia.tm.model.CH.ValorType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public final class ValorSearchPanel extends AbstractKurslisteDialog implements ActionListener {
    
    private static final Logger logger = Logger.getLogger(ValorSearchPanel.class.getName());

    private UIFButton searchButton;
    private UIFButton infoButton;
    /**
     * Disabled until the valor table has rows; see the model listener registered in
     * initComponents.
     */
    UIFButton acceptButton;
    private UIFButton cancelButton;

    /**
     * Suchstring mit dem Valor, ISIN oder Titel gesucht werden kann.
     */
    JTextField searchField;

    /*
     * Combobox für Filters und Kriterien.
     */
    private JComboBox filterCombo;
    private JComboBox criteriaCombo;

   
    /**
     * Results of the last title search, in table row order; null when the search text is empty.
     */
    private List<TitelEntry> titelEntries;
    /**
     * Valors of the searched number or of the selected title; null when no valid title row is
     * selected.
     */
    private List<ValorEntry3> valorEntries;
    /**
     * Distributions of the selected valor; null when no valid valor row is selected.
     */
    private List<AusschuettungEntry> ausschuettungEntries;

    private TitelTable titelTable;
    ValorTable valorTable;
    private DistributionTable ausschuettungTable;
    /**
     * Refreshed after each new valor or distribution load and before a selection is accepted.
     */
    private CalculationTable bestandTable;

    /**
     * Constructor.
     */
    public ValorSearchPanel(InstanceContext context, Holding config, KurslisteMode2 watchdog) {
        super(context, config, watchdog);
        // Builds the components only after the superclass has set up context, configuration and
        // price list access.
        initComponents();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Initializes all GUU elements.
     */
    private void initComponents() {
        // If loading the price list fails, construction stops here and every component field stays
        // null.
        if (!loadKursliste()) {
            return;
        }
        searchField = new JTextField(40);
        searchButton = new UIFButton(getLocalizedText("btnSearch"));
        searchButton.addActionListener(this);
        // Registers the search button as the dialog's default button.
        setDefaultButton(searchButton);

        infoButton = new UIFButton(getLocalizedText("btnInfo"));
        infoButton.addActionListener(this);
        infoButton.setEnabled(false);
        acceptButton = new UIFButton(getLocalizedText("btnAccept"));
        acceptButton.setFont(acceptButton.getFont().deriveFont(Font.BOLD));
        acceptButton.addActionListener(this);
        // Doubles the accept button's preferred width, for example from 80 to 160 pixels.
        Dimension d = acceptButton.getPreferredSize();
        d.width *= 2;
        acceptButton.setPreferredSize(d);
        acceptButton.setEnabled(false); 
        cancelButton = new UIFButton(getLocalizedText("btnCancel"));
        cancelButton.addActionListener(this);
        /*
         * Init filter and criteria combo box.
         */
        filterCombo = new JComboBox<>(ComboModelFactory.allTypesModel());
        filterCombo.addActionListener(this);
        criteriaCombo = new JComboBox<>();
        criteriaCombo.addActionListener(this);
        // Stays disabled until a title group offering more than one kind is chosen in the filter
        // combo.
        criteriaCombo.setEnabled(false);

        titelTable = ShareTableFactory.createTitelTable((Component) this);
        valorTable = ShareTableFactory.createValorTable((Component) this);
        ausschuettungTable = ShareTableFactory.createAusschuettungTable(this);
        bestandTable = ShareTableFactory.createCalculationTable(this);

        /*
         * Enable/disable accept button when the Valor table changes.
         */
        valorTable.getModel().addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                // Accept depends on the presence of rows, not on a selection; acceptSelection
                // returns without accepting when no valor is selected.
                acceptButton.setEnabled(valorTable.getRowCount() > 0);
            }
        });
    }

    /**
     * Open the dialog and initializes it.
     */
    @Override
    public void open() {
        if (initDialog()) {
            // Focus is requested after the window has opened and is deferred once more onto the
            // event queue, so the text field gets it once the dialog is showing.
            addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent event) {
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
            // If the dialog cannot be initialized, it is cancelled through the superclass,
            // bypassing this class's cancel.
            super.cancel();
        }
    }

    private void resetFilters() {
        // Both listeners are removed while the combos are reset, so these programmatic changes do
        // not reach actionPerformed and start another search. They are added back in reverse
        // order.
        filterCombo.removeActionListener(this);
        criteriaCombo.removeActionListener(this);
        filterCombo.setSelectedIndex(0);
        criteriaCombo.removeAllItems();
        criteriaCombo.setEnabled(false);
        criteriaCombo.addActionListener(this);
        filterCombo.addActionListener(this);
    }

    /**
     * Set all properties of the dialog.
     */
    @Override
    protected void prepareDialog() {
        super.prepareDialog();
        setSize(initialSize);
        // pack() then sizes the window to its components' preferred sizes.
        pack();
    }

    /**
     * Create the main panel of the dialog.
     */
    @Override
    public JComponent createMainPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(buildResultPanel(), BorderLayout.CENTER);
        panel.add(buildButtonBar(), BorderLayout.SOUTH);
        // Fills the search from the configuration while the panel is built, so the dialog opens
        // with results already shown.
        refreshFromSelection();
        return panel;
    }

    /**
     * Builds the bottom button bar panel.
     *
     * @return Button bar panel
     */
    private JComponent buildButtonBar() {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.addFixed(infoButton);
        builder.addUnrelatedGap();
        builder.addGlue();
        builder.addFixed(acceptButton);
        builder.addUnrelatedGap();
        builder.addFixed(cancelButton);
        return builder.getPanel();
    }

    /**
     * Builds the result panel, to display the search results.
     *
     * @return Titel results panel
     */
    private JComponent buildResultPanel() {
        // Rows 1, 3, 5, 7, 9 and 11 hold the search panel, the title, valor and distribution
        // tables, the holding panel and a separator, and the even rows are gaps. Only the three
        // table rows grow.
        FormLayout layout = new FormLayout("fill:pref:grow", "fill:pref," + " 4dlu," + " fill:pref:grow," + " 4dlu," + " fill:pref:grow," + " 4dlu," + " fill:pref:grow," + " 4dlu," + " fill:pref," + " 8dlu," + " fill:pref,"
                + " 4dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(buildSearchPanel(), cc.xy(1, 1));
        // Each result table's scroll pane is sized from four times the table's row height.
        builder.add(ScrollPaneFactory.createScrollPane(titelTable, titelTable.getRowHeight() * 4), cc.xy(1, 3));
        builder.add(ScrollPaneFactory.createScrollPane(valorTable, valorTable.getRowHeight() * 4), cc.xy(1, 5));
        builder.add(ScrollPaneFactory.createScrollPane(ausschuettungTable, ausschuettungTable.getRowHeight() * 4), cc.xy(1, 7));
        builder.add(buildHoldingPanel(), cc.xy(1, 9));
        builder.addSeparator("", cc.xy(1, 11));
        return builder.getPanel();
    }

    /**
     * Builds the panel with the search criteria.
     *
     * @return Search panel
     */
    private JComponent buildSearchPanel() {
        // The label sits in column 1, the text field spans columns 3 to 5 and the button is in
        // column 7. On the filter row, the criteria combo spans columns 5 to 7.
        FormLayout layout = new FormLayout("pref," + " 4dlu," + " 150dlu:grow," + " 2dlu," +
                " 100dlu:grow," + " 4dlu," + " pref", "pref," + " 2dlu," + " pref," + " 2dlu," + " pref," + " 4dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.addSeparator(getLocalizedText("SearchCriteria"), cc.xyw(1, 1, 7));
        builder.addLabel(getLocalizedText("lblCriteria"), cc.xy(1, 3));
        builder.add(searchField, cc.xyw(3, 3, 3));
        builder.add(searchButton, cc.xy(7, 3));
        builder.addLabel(getLocalizedText("lblFilter"), cc.xy(1, 5));
        builder.add(filterCombo, cc.xy(3, 5));
        builder.add(criteriaCombo, cc.xyw(5, 5, 3));
        return builder.getPanel();
    }

    /**
     * Builds the panel with the holding table.
     *
     * @return Holding panel
     */
    private JComponent buildHoldingPanel() {
        FormLayout layout = new FormLayout("fill:pref:grow", "pref," + " 2dlu," + " fill:pref");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.addSeparator(getLocalizedText("IhrBestand"), cc.xy(1, 1));
        builder.add(ScrollPaneFactory.createScrollPane(bestandTable, bestandTable.configureColumns(), true), cc.xy(1, 3));
        return builder.getPanel();
    }

    /**
     * Handles button and combobox clicks and propagates them to the right method.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // Info and search are queued to run later on the event thread, while accept and cancel run
        // directly in this handler.
        if (event.getSource().equals(infoButton)) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    showValorInfo();
                }
            });
            return;
        }
        /*
         * Validate data and accept them if valid.
         */
        if (event.getSource().equals(acceptButton)) {
            acceptSelection();
            return;
        }
        /*
         * Start search.
         */
        if (event.getSource().equals(searchButton)) {
            SwingUtilities.invokeLater(new Runnable(){
                @Override
                public void run() {
                    searchTitel();
                }
            });
            return;
        }
        /*
         * Cancel dialog.
         */
        if (event.getSource().equals(cancelButton)) {
            cancel();
            return;
        }

        if (event.getSource().equals(filterCombo)) {
            Object type = filterCombo.getSelectedItem();
            // A title group loads its kinds into the criteria combo, which is enabled only with
            // more than one choice. Any other item resets both combos, and every filter change
            // reruns the search.
            if (type instanceof TitelGruppe) {
                ComboBoxModel model = ComboModelFactory.kindModel((TitelGruppe) type);
                criteriaCombo.setModel(model);
                criteriaCombo.setEnabled(model.getSize() > 1);
            } else {
                resetFilters();
                criteriaCombo.removeAllItems();
                criteriaCombo.setEnabled(false);
            }
            searchTitel();
            return;
        }
        // Each change of the criteria reruns the search with the new type set.
        if (event.getSource().equals(criteriaCombo)) {
            searchTitel();
            return;
        }
    }

    @Override
    public void cancel() {
        // Releases the price list before closing.
        disposeKursliste();
        super.cancel();
    }

    /**
     * Search Titels for all user criteria.
     */
    void searchTitel() {
        String searchText = searchField.getText();
        // An empty search text clears the title table and returns without querying the price list.
        if (searchText.length() == 0) {
            titelEntries = null;
            titelTable.setData(titelEntries);
            return;
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Set types = new HashSet();
        // Text recognized as a valor or ISIN number is searched without a type filter: the combos
        // are reset and the type set stays empty.
        if (KLUtil.isValorOrIsinNumber(searchText)) {
            /*
             *  Find Titels by Valor or ISIN number. No filter used in this case.
             */
            resetFilters();
        } else {
            types = ComboModelFactory.collectSymbols(filterCombo.getSelectedItem(), criteriaCombo.getSelectedItem());
        }
        // Otherwise the type set from filter and criteria narrows the search, e.g. a chosen group
        // with one kind yields that kind's symbols.
        titelEntries = getKursliste().getTitelList(searchText, types, TitelGruppenFilter.Alle);
        titelTable.setData(titelEntries);
        // When there are results, the first hit is selected.
        if (titelTable.getRowCount() > 0) {
            titelTable.setRowSelectionInterval(0, 0);
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Refresh the data bases on the selections in the other tables.
     */
    @Override
    public void refreshData() {
        String searchText = searchField.getText();
        int row = titelTable.getSelectedRow();
        // Valors are loaded only when the selected row indexes the current title list; otherwise
        // the valor table is cleared below.
        if (row >= 0 && titelEntries != null && row < titelEntries.size()) {
            // For a valor or ISIN search, that one number is queried directly whichever title row
            // is selected. A text search loads the selected title's valors with the same type set
            // as the title search.
            if (KLUtil.isValorOrIsinNumber(searchText)) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                valorEntries = getKursliste().getOneValor(searchText);
                valorTable.setData(valorEntries);
                if (valorTable.getRowCount() > 0) {
                    valorTable.setRowSelectionInterval(0, 0);
                }
                bestandTable.refresh();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } else {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                Set types = ComboModelFactory.collectSymbols(filterCombo.getSelectedItem(), criteriaCombo.getSelectedItem());
                valorEntries = getKursliste().getValoren(titelEntries.get(row).getId(), types, TitelGruppenFilter.Alle);
                valorTable.setData(valorEntries);
                if (valorTable.getRowCount() > 0) {
                    valorTable.setRowSelectionInterval(0, 0);
                }
                bestandTable.refresh();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            return;
        }
        valorEntries = null;
        valorTable.setData(valorEntries);
    }

    /**
     * Load all distributions for selected Valor.
     */
    void loadAusschuettungen() {
        int row = valorTable.getSelectedRow();
        // The info button is enabled only while a row that indexes the current valor list is
        // selected.
        if (row >= 0 && valorEntries != null && row < valorEntries.size()) {
            infoButton.setEnabled(true);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The valor number and sequence number together select the distributions queried from
            // the price list.
            int valornumber = valorEntries.get(row).getValornummer();
            int sequenceNumber = valorEntries.get(row).getSequenznummer();
            ausschuettungEntries = getKursliste().getAusschuettung(valornumber, sequenceNumber);
            ausschuettungTable.setData(ausschuettungEntries);
            if (ausschuettungTable.getRowCount() > 0) {
                ausschuettungTable.setRowSelectionInterval(0, 0);
            }
            bestandTable.refresh();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            infoButton.setEnabled(false);
            ausschuettungEntries = null;
            ausschuettungTable.setData(ausschuettungEntries);
        }
    }

    /**
     * Show Titel remark in a message.
     */
    void showValorInfo() {
        int cr = titelTable.getSelectedRow();
        int vr = valorTable.getSelectedRow();
        int ar = ausschuettungTable.getSelectedRow();
        // Needs both a title and a valor selection. The remark of a distribution is added only
        // when a distribution row is also selected, e.g. a blank line, then the title label and
        // name with " - " and the subfund, then the remark, then a blank line.
        if (cr >= 0 && vr >= 0) {
            ValorEntry3 valor = valorEntries.get(vr);
            TitelEntry titel = titelEntries.get(cr);
            /*
             * Info dialog title.
             */
            String title = getLocalizedText("InfoValor") + " " + valor.getValornummer();
            /*
             * Build message to show.
             */
            StringBuffer buffer = new StringBuffer();
            buffer.append("\n");
            buffer.append(getLocalizedText("Titel"));
            buffer.append(": ");
            buffer.append(titel.getBezeichnung());
            if (titel.getSubFonds() != null) {
                buffer.append(" - ");
                buffer.append(titel.getSubFonds());
            }
            buffer.append("\n");
            if (ar >= 0) {
                AusschuettungEntry ausschuettung = ausschuettungEntries.get(ar);
                if (ausschuettung.getBemerkung() != null) {
                    buffer.append(ausschuettung.getBemerkung());
                    buffer.append("\n");
                }
            }
            buffer.append("\n");
            JOptionPane.showMessageDialog(this, buffer.toString(), title, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Returns the type of the selected Valor.
     *
     * @return Type of selected Valor
     */
    public ValorType getSelectedValorType() {
        // Undefined when no valid valor row is selected, so isAktie and isObligation then return
        // false.
        int row = valorTable.getSelectedRow();
        if (row >= 0 && valorEntries != null && row < valorEntries.size()) {
            return valorEntries.get(row).getType();
        }
        return ValorType.Undefined;
    }

    /**
     * Returns true if the selected Valor is an Aktie.
     *
     * @return True if the selected Valor is an Aktie
     */
    public boolean isAktie() {
        return getSelectedValorType() == ValorType.Akt;
    }

    /**
     * Returns true if the selected Valor is an Obligation.
     *
     * @return True if the selected Valor is an Obligation
     */
    public boolean isObligation() {
        return getSelectedValorType() == ValorType.Obl;
    }

    /**
     * Returns true if the selected distribution is with a holding tax.
     *
     * @return True if the selected distribution is with a holding tax
     */
    public boolean hasWithHoldingTax() {
        // With no valid distribution selection, the result counts as without withholding tax.
        int row = ausschuettungTable.getSelectedRow();
        if (row >= 0 && ausschuettungEntries != null && row < ausschuettungEntries.size()) {
            return ausschuettungEntries.get(row).isWithHoldingTax();
        }
        return false;
    }

    /**
     * Returns the selected Valor.
     *
     * @return Selected Valor or null
     */
    public ValorEntry3 getSelectedValor() {
        int row = valorTable.getSelectedRow();
        if (row >= 0 && valorEntries != null && row < valorEntries.size()) {
            return valorEntries.get(row);
        }
        return null;
    }

    /**
     * Returns the ausschuettung entries of the selected Valor.
     *
     * @return Ausschuettung entries
     */
    public List<AusschuettungEntry> getAusschuettungen() {
        // Null before any valor row has been selected validly, or after the selection became
        // invalid.
        return ausschuettungEntries;
    }

    /**
     * Returns the selected Titel name.
     *
     * @return Selected Titel name
     */
    public String getSelectedTitel() {
        return titelTable.getSelectedName();
    }

    /**
     * Checks the withholding tax against the region and accepts the selection.
     */
    public void acceptSelection() {
        // With no distribution selected, hasWithHoldingTax is false, so the region must allow the
        // case without tax. For a region that allows only entries with tax, a selected
        // distribution with tax passes both checks, while no selection shows the NurMit message.
        bestandTable.refresh();
        if (hasWithHoldingTax() && !getRegion().isMitVerrechnungsSteuerAllowed()) {
            MessageBox.showMessage(getLocalizedText("NurOhne"));
            return;
        }
        if (!hasWithHoldingTax() && !getRegion().isOhneVerrechnungsSteuerAllowed()) {
            MessageBox.showMessage(getLocalizedText("NurMit"));
            return;
        }
        // The holding takes the selected valor and is filled from the price list as the
        // declaration's recalculation fills a row, before the price list is released.
        ValorEntry3 valor = getSelectedValor();
        if (valor == null) {
            return;
        }
        // Valor and sequence number are stored in the configuration before it is passed to the
        // recalculation settings below.
        getConfig().setValorNumber(valor.getValornummer());
        getConfig().setSequenceNumber(valor.getSequenznummer());
        ((ItemSource) getMainModule().getCurrentTaxData()).getRecalculator().getSettings().isApplicable(getContext(), getKursliste(), getConfig());
        // The price list is released only after the configuration has been filled from it; the
        // early returns above leave it loaded and the dialog open.
        disposeKursliste();
        accept();
    }

    /**
     * Sets the search text from the configuration and starts the search.
     */
    public void refreshFromSelection() {
        // Without a configuration, nothing is prefilled and the search field stays as it is.
        if (getConfig() != null) {
            BusyCursor.showBusyCursorOnMainFrame();
            // Selection notification is switched off during the prefilled search and switched back
            // on before the explicit refresh below.
            titelTable.setNotifyOnSelect(false);
            valorTable.setNotifyOnSelect(false);
            ausschuettungTable.setNotifyOnSelect(false);
            // Fallback order for the search text is the formatted valor, then the ISIN, then the
            // title name; with an empty valor and ISIN, the title name is searched.
            String searchText = getConfig().formatValor();
            if (searchText.length() == 0) {
                searchText = getConfig().getIsinNumber();
            }
            if (searchText.length() == 0) {
                searchText = getConfig().getTitelName();
            }
            searchField.setText(searchText);
            searchTitel();
            titelTable.setNotifyOnSelect(true);
            valorTable.setNotifyOnSelect(true);
            ausschuettungTable.setNotifyOnSelect(true);
            // The first hit, selected without notification, loads its valors and distributions now.
            refreshData();
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }
}
