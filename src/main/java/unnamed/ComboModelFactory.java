package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Builds the models of the group and kind combos of the security search and the instrument type
 * codes that a choice in them stands for.
 */
final class ComboModelFactory {

    private ComboModelFactory() {
    }

    /**
     * The groups offered in the given Kursliste mode, after an entry for all of them (the search
     * panel's index 0); bank medium-term notes only where the mode allows them.
     */
    static ComboBoxModel typeModel(KurslisteMode2 mode) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(Messages.getText("Framework", "Kursliste.Titel.Gruppe.Alle.text"));
        for (TitelGruppe group : TitelGruppe.values()) {
            if (group == TitelGruppe.BankKassenobligationen && mode != null && !mode.isKassenObligationenAllowed()) {
                continue;
            }
            model.addElement(group);
        }
        return model;
    }

    /**
     * The kinds of the group; for a search the first entry stands for all kinds of the group.
     */
    static ComboBoxModel buildKindModel(TitelGruppe group, boolean withAll, KurslisteMode2 mode) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        if (withAll) {
            model.addElement(Messages.getText("Framework", "Kursliste.Titel.Art.Alle.text"));
        }
        for (TitelArt kind : TitelArt.values()) {
            if (kind.getGroup() == group) {
                model.addElement(kind);
            }
        }
        return model;
    }

    /**
     * True when securities of the group can be found in the Kursliste.
     */
    static boolean isKurslisteOnly(TitelGruppe group) {
        return group.getMode() != KurslisteOption.OhneKursliste;
    }

    /**
     * True when securities of the group may be entered without the Kursliste.
     */
    static boolean isWithoutKursliste(TitelGruppe group) {
        return group.getMode() != KurslisteOption.NurKursliste;
    }

    /**
     * The instrument type codes of the kind, or of every kind of the group when no kind is given.
     */
    static Set<String> collectSymbols(TitelGruppe group, TitelArt kind) {
        Set<String> codes = new HashSet<String>();
        for (TitelArt each : TitelArt.values()) {
            if ((kind != null ? each == kind : each.getGroup() == group) && each.getInstrumentTypes() != null) {
                for (InstrumentType type : each.getInstrumentTypes()) {
                    codes.add(type.getCode());
                }
            }
        }
        return codes;
    }

    /**
     * The filter of the Kursliste search: all securities, then every group found in the
     * Kursliste.
     */
    static ComboBoxModel allTypesModel() {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(Messages.getText("Framework", "Kursliste.Titel.Gruppe.Alle.text"));
        for (TitelGruppe group : TitelGruppe.values()) {
            if (isKurslisteOnly(group)) {
                model.addElement(group);
            }
        }
        return model;
    }

    /**
     * The kinds of the group that are found in the Kursliste, after an entry for all of them.
     */
    static ComboBoxModel kindModel(TitelGruppe group) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(Messages.getText("Framework", "Kursliste.Titel.Art.Alle.text"));
        for (TitelArt kind : TitelArt.values()) {
            if (kind.getGroup() == group && kind.getInstrumentTypes() != null) {
                model.addElement(kind);
            }
        }
        return model;
    }

    static ComboBoxModel subTypesModel(FilterCategory category) {
        return kindModel((TitelGruppe) category);
    }

    /**
     * The instrument type codes of the filter combos' choice: of the kind when one is chosen, else
     * of the group; empty (no filter) when neither is.
     */
    static Set<String> collectSymbols(Object group, Object kind) {
        if (kind instanceof TitelArt) {
            return collectSymbols(((TitelArt) kind).getGroup(), (TitelArt) kind);
        }
        if (group instanceof TitelGruppe) {
            return collectSymbols((TitelGruppe) group, null);
        }
        return new HashSet<String>();
    }
}
