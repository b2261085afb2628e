/*
 * Shows a title table above a valor table and keeps the lists behind them in step with both
 * tables. search queries the kursliste by text and instrument types and fills the title table. It
 * then either loads valors for title 0 directly or selects row 0. That selection reaches
 * onValorSelectionChanged through SelectionListener, which loads the chosen title's valors.
 * getSelectedTitel and getSelectedValor map table rows back to the stored lists, so each list and
 * its table must be set together. dispose detaches both listeners and clears the references.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.KLUtil;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.awt.Cursor;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

class InstrumentSelectionPanel implements Disposable {

    private static final Logger logger = Logger.getLogger(InstrumentSelectionPanel.class.getName());

    private JPanel panel;
    /**
     * Holds the same rows as titelTable in table order; getSelectedTitel indexes it by the
     * selected row.
     */
    private List<TitelEntry> titelList;
    /**
     * Holds the same rows as valorTable in table order; getSelectedValor indexes it by the
     * selected row.
     */
    private List<ValorEntry3> valorList;
    private TitelTable titelTable;
    private ValorTable valorTable;

    private ICHKursliste2 kursliste;
    private TitelGruppenFilter titelGruppenFilter;
    /**
     * Set by search and read again by each loadValoren, so search must run before any valor load.
     */
    private SearchParameters searchQuery;

    private InstrumentDoubleClickListener doubleClickListener;
    private SelectionListener selectionListener;

    /**
     * Both tables start empty (null data); the dialog also serves as the double-click handler.
     */
    public InstrumentSelectionPanel(SecurityWorkbenchDialog dlg) {
        kursliste = dlg.checkSizes();
        titelGruppenFilter = dlg.getTitelGruppenFilter();

        titelTable = ShareTableFactory.createTitelTable(null);
        valorTable = ShareTableFactory.createValorTable(null);

        // The selection listener is attached only to the title table; valor selections trigger no
        // reload.
        selectionListener = new SelectionListener(this, titelTable);
        titelTable.getSelectionModel().addListSelectionListener(selectionListener);

        doubleClickListener = new InstrumentDoubleClickListener(this, dlg);
        titelTable.addMouseListener(doubleClickListener);
        valorTable.addMouseListener(doubleClickListener);

        // buildPanel reads the tables' row heights, so it must run after both tables exist.
        panel = buildPanel();
    }

    @Override
    public void dispose() {
        // Each listener is removed from its table before the reference is cleared; the same
        // double-click listener is removed from both tables.
        if (titelTable != null) {
            titelTable.getSelectionModel().removeListSelectionListener(selectionListener);
            titelTable.removeMouseListener(doubleClickListener);
            titelTable = null;
        }
        if (valorTable != null) {
            valorTable.removeMouseListener(doubleClickListener);
            valorTable = null;
        }
        if (selectionListener != null) {
            selectionListener.dispose();
            selectionListener = null;
        }
        if (doubleClickListener != null) {
            doubleClickListener.dispose();
            doubleClickListener = null;
        }
        kursliste = null;
        titelGruppenFilter = null;
        panel = null;
    }

    private JPanel buildPanel() {
        // One column with two growing rows separated by a 4dlu gap: titles in row 1, valors in row
        // 3.
        FormLayout layout = new FormLayout("F:P:G", "F:P:G, 4dlu, F:P:G");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        // The pane sizes scale with row height, giving the title pane 13 rows' worth and the valor
        // pane 7.
        JComponent titelPane = ScrollPaneFactory.createScrollPane(titelTable, titelTable.getRowHeight() * 13);
        JComponent valorPane = ScrollPaneFactory.createScrollPane(valorTable, valorTable.getRowHeight() * 7);
        builder.add(titelPane, cc.xy(1, 1));
        builder.add(valorPane, cc.xy(1, 3));
        builder.setBorder(Borders.DLU4_BORDER);
        builder.setOpaque(false);
        return builder.getPanel();
    }

    public JPanel getPanel() {
        return panel;
    }

    public TitelEntry getSelectedTitel() {
        int row = this.titelTable.getSelectedRow();
        // A selection that falls outside the current list yields no match here, for example after
        // the list was replaced by a shorter one.
        if (row >= 0 && titelList != null && row < titelList.size()) {
            return titelList.get(row);
        }
        // without a usable selection, fall back to the only entry of the titel list
        if (titelList != null && titelList.size() == 1) {
            return titelList.get(0);
        }
        return null;
    }

    public ValorEntry3 getSelectedValor() {
        int row = valorTable.getSelectedRow();
        if (row >= 0 && valorList != null && row < valorList.size()) {
            return valorList.get(row);
        }
        // without a usable selection, fall back to the only entry of the valor list
        if (valorList != null && valorList.size() == 1) {
            return valorList.get(0);
        }
        return null;
    }

    public List<AusschuettungEntry> getAusschuettungen() {
        ValorEntry3 valor = getSelectedValor();
        // A valor must be selected or be the only entry; its number and sequence number together
        // form the lookup key.
        return kursliste.getAusschuettung(valor.getValornummer(), valor.getSequenznummer());
    }

    public void clearTitelList(boolean updateTable) {
        // With updateTable false the table keeps showing old rows while getSelectedTitel already
        // returns null.
        titelList = null;
        if (updateTable) {
            this.titelTable.setData(titelList);
        }
    }

    /**
     * Returns the number of titles found, or 0 for an empty query without a complete group and
     * kind, which also clears the title table.
     */
    public int search(SearchParameters query) {
        // Stored before the early return so later valor loads see the newest query.
        searchQuery = query;
        if (searchQuery.isTextBlank() && !searchQuery.isComplete()) {
            titelList = null;
            this.titelTable.setData(titelList);
            return 0;
        }
        try {
            // The wait cursor is restored in finally, even if the lookup throws.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            String searchstr = normalizeQuery(searchQuery.getText());
            Set<String> tgks = searchQuery.getInstrumentTypes();
            boolean refreshValorTable = false;
            // A valor or ISIN number ignores the type filter and loads valors straight from the
            // number.
            if (KLUtil.isValorOrIsinNumber(searchstr)) { // valor
                tgks = null;
                refreshValorTable = true;
            }
            titelList = kursliste.getTitelList(searchstr, tgks, titelGruppenFilter);
            this.titelTable.setData(titelList);
            // With exactly one title, no row selection is made, so its valors are loaded here.
            // With, say, three titles, row 0 is selected and the listener loads title 0's valors.
            if (titelList.size() == 1) {
                refreshValorTable = true;
            }
            if (refreshValorTable) {
                loadValoren(0);
            } else if (titelTable.getRowCount() > 1) {
                this.titelTable.setRowSelectionInterval(0, 0);
            }
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // getTitelList's result is used unchecked for size, so this path expects a non-null list.
        return titelList.size();
    }

    /**
     * Only letters make a query textual, so digits, spaces and punctuation count as numeric. "12
     * 345 6" becomes "123456", and "123-45 6" becomes "123-456"; any letter means the text is only
     * trimmed.
     */
    private String normalizeQuery(String query) {
        boolean onlyNumbers = true;
        char[] chars = query.toCharArray();
        for (char ch : chars) {
            if (Character.isLetter(ch)) {
                onlyNumbers = false;
                break;
            }
        }
        return onlyNumbers ? query.replaceAll("\\s+", "") : StringUtils.trimString(query);
    }

    /**
     * Called by SelectionListener; a cleared selection (row -1) empties the valor list and table.
     */
    final void onValorSelectionChanged() {
        loadValoren(this.titelTable.getSelectedRow());
    }

    private void loadValoren(int titelIdx) {
        // An out-of-range index clears valors rather than failing, which covers an empty selection
        // and stale rows.
        if (titelIdx < 0 || titelList == null || titelIdx >= titelList.size()) {
            valorList = null;
            this.valorTable.setData(valorList);
            return;
        }
        try {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            String searchstr = normalizeQuery(searchQuery.getText());
            // The stored query text decides the path, not the title at titelIdx; for a number
            // query every index gives the same single-valor lookup.
            if (KLUtil.isValorOrIsinNumber(searchstr)) {
                valorList = kursliste.getOneValor(searchstr);
                this.valorTable.setData(valorList);
                if (this.valorTable.getRowCount() > 0) {
                    this.valorTable.setRowSelectionInterval(0, 0);
                }
            } else {
                // Otherwise the valors of the chosen title are filtered by the query's instrument
                // types and the group filter, and row 0 is preselected.
                valorList = kursliste.getValoren(titelList.get(titelIdx).getId(), searchQuery.getInstrumentTypes(), titelGruppenFilter);
                this.valorTable.setData(valorList);
                if (this.valorTable.getRowCount() > 0) {
                    this.valorTable.setRowSelectionInterval(0, 0);
                }
            }
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void focusTitelTable() {
        this.titelTable.requestFocusInWindow();
    }

    public int getTitelCount() {
        return titelList != null ? titelList.size() : 0;
    }

    /**
     * Runs the lookup without touching the type filter; it updates both lists and both tables, so
     * getSelected* then sees the new data.
     */
    public boolean hasValoren(SearchParameters searchCriteria) {
        if (searchCriteria.isTextBlank() && !searchCriteria.isComplete()) {
            titelList = null;
            valorList = null;
            return false;
        }
        // This local shadows the searchQuery field, which stays as the last search set it; a later
        // loadValoren still uses that earlier text.
        String searchQuery = normalizeQuery(searchCriteria.getText());
        // A null type set means no instrument-type filter on titles.
        titelList = kursliste.getTitelList(searchQuery, (Set<String>) null, titelGruppenFilter);
        this.titelTable.setData(titelList);
        // The valor is looked up directly by the normalized text, independent of the titles just
        // found; the result is true only for a non-empty list.
        valorList = kursliste.getOneValor(searchQuery);
        this.valorTable.setData(valorList);
        return valorList != null && valorList.size() > 0;
    }
}
