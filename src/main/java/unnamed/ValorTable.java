package unnamed;

import com.beltavia.tm.model.CH.ValorEntry3;

import java.awt.Component;

/**
 * The valors of a title with their currency, nominal value, interest and tax value; selecting one
 * makes the valor search load its distributions.
 */
public class ValorTable extends KurslisteEntryTable<ValorEntry3> {

    public ValorTable(Component owner) {
        super(owner, "colValor", "colIsin", "colWaehrung", "colNominal", "colZins", "colRueckzahlung", "colSteuerwert");
    }

    @Override
    Object valueAt(ValorEntry3 entry, int column) {
        switch (column) {
            case 0:
                return entry.getValornummer();
            case 1:
                return entry.getISIN();
            case 2:
                return entry.getWaehrungscode();
            case 3:
                return entry.getNominalwert();
            case 4:
                return entry.getZins();
            case 5:
                return entry.getRueckzahlungsdatum();
            default:
                return entry.getSteuerwert();
        }
    }

    @Override
    void onSelect(Component owner) {
        if (owner instanceof ValorSearchPanel) {
            ((ValorSearchPanel) owner).loadAusschuettungen();
        }
    }
}
