package unnamed;

import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.text.NumberFormat;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The holding as the selected valor values it: quantity, tax value per unit and in total, yield
 * per unit and in total.
 */
public class CalculationTable extends JTable {

    private static final String[] COLUMNS = { "colStueck", "colSteuerwert", "colSteuerwertTotal", "colErtrag", "colErtragTotal" };

    private final ValorSearchPanel owner;

    private final CalculationModel model = new CalculationModel();

    /** The row's cells show their numbers so (not rounded, Swiss thousands separator). */
    private final NumberFormat format = NumberFormats.createDisplayFormat(RoundingType.NOT_ROUND.getId(), true, false, 0);

    /** The holding's first lot as "Reprendre" will fill the row with the selected valor. */
    private ValueSet lot;

    public CalculationTable(ValorSearchPanel owner) {
        this.owner = owner;
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Sets the column captions and returns the height the table needs for its one row.
     */
    public int configureColumns() {
        for (int i = 0; i < COLUMNS.length; i++) {
            getColumnModel().getColumn(i).setHeaderValue(Messages.getMessage("Framework", "dlgKursliste." + COLUMNS[i] + ".text"));
        }
        getTableHeader().repaint();
        return getRowHeight() * 2;
    }

    /**
     * Values the holding again with the valor and distributions now selected.
     */
    public void refresh() {
        ValorEntry3 valor = owner.getSelectedValor();
        lot = null;
        if (valor != null && owner.getConfig() != null) {
            // a copy of the holding, valued as acceptSelection values the holding itself
            Holding holding;
            try {
                holding = Holding.deserialize(owner.getConfig().serialize());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            holding.setValorNumber(valor.getValornummer());
            holding.setSequenceNumber(valor.getSequenznummer());
            ((ItemSource) owner.getMainModule().getCurrentTaxData()).getRecalculator().getSettings().isApplicable(owner.getContext(), owner.getKursliste(), holding);
            lot = holding.getLot(0);
        }
        model.fireTableDataChanged();
    }

    private double quantity() {
        Holding holding = owner.getConfig();
        if (holding != null && holding.getLotCount() > 0 && holding.getLot(0).getValue() != null) {
            return holding.getLot(0).getValue().doubleValue();
        }
        return 0.0;
    }

    private double yieldPerUnit() {
        double sum = 0.0;
        List<AusschuettungEntry> payouts = owner.getAusschuettungen();
        if (payouts != null) {
            for (AusschuettungEntry payout : payouts) {
                sum += payout.getBetrag_CHF();
            }
        }
        return sum;
    }

    private final class CalculationModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return owner.getSelectedValor() == null ? 0 : 1;
        }

        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public Object getValueAt(int row, int column) {
            ValorEntry3 valor = owner.getSelectedValor();
            if (valor == null || lot == null) {
                return null;
            }
            switch (column) {
                case 0:
                    return format.format(quantity());
                case 1:
                    return format.format(valor.getSteuerwert());
                case 2:
                    return lot.getThirdValue() == null ? null : format.format(lot.getThirdValue());
                case 3:
                    return format.format(yieldPerUnit());
                default:
                    return lot.getFourthValue() == null ? null : format.format(lot.getFourthValue());
            }
        }
    }
}
