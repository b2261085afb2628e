/*
 * Decides whether a participation qualifies for the dividend privilege on income or on wealth, and
 * picks the reduced rate to apply. Both checks reject null inputs with IllegalArgumentException
 * and return false when the rules do not support that tax kind. Otherwise they accept on a minimum
 * quota or, failing that, on a minimum amount when the rules set one above zero.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.IQualBeteiligung;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IDividendenprivileg;

public class DividendPrivilegeRules {
    /**
     * Checks run in order: support flag, holding period, origin, quota, then market value.
     * Example: a quota of 0.03 against a 0.10 minimum, with a market value of 2e6 against a 1e6
     * minimum, gives true.
     */
    public static boolean isQualifiedIncomeParticipation(IQualBeteiligung beteiligung, IDividendenprivileg regeln) {
        if (beteiligung == null) {
            throw new IllegalArgumentException("beteiligung argument cannot be null");
        }
        if (regeln == null) {
            throw new IllegalArgumentException("regeln argument cannot be null");
        }

        if (!regeln.isUnterstuetztEinkommen()) {
            return false;
        }

        double mindestBeteiligungsdauer = regeln.mindesthaltedauer();
        // A minimum holding period of zero or less switches this check off.
        if (mindestBeteiligungsdauer > 0  &&  beteiligung.getBeteiligungsDauer() < mindestBeteiligungsdauer) {
            return false;
        }

        if (!regeln.beteiligungsHerkuenfte().contains(beteiligung.getHerkunft())) {
            return false;
        } else if (beteiligung.getEinkommenQuote() >= regeln.mindestBeteiligungsquote()) {
            return true;
        } else if (regeln.mindestverkehrswert() > 0) {
            if (beteiligung.getVerkehrswert() >= regeln.mindestverkehrswert()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isQualifiedWealthParticipation(IQualBeteiligung beteiligung, IDividendenprivileg regeln) {
        if (beteiligung == null) {
            throw new IllegalArgumentException("beteiligung argument cannot be null");
        }

        if (regeln == null) {
            throw new IllegalArgumentException("regeln argument cannot be null");
        }

        if (!regeln.isUnterstuetztVermoegen()) {
            return false;
        }

        // When the rules require tax liability or residency, a participation without it is
        // rejected before quota or amount are looked at.
        if (regeln.isCHSteuerpflichtObligatorischV() && !beteiligung.isCHSteuerpflichtigoderCHResident()) {
            return false;
        } else if (beteiligung.getVermoegenQuote() >= regeln.mindestBeteiligungsquoteV()) {
            return true;
        } else if (regeln.mindestBeteiligungsBetragV() > 0) {
            if (beteiligung.getVermoegenBetrag() >= regeln.mindestBeteiligungsBetragV()) {
                return true;
            }
        }
        return false;
    }
    /**
     * @return Reduzierter Steuersatz für Einkommen. <br>
     * Für das Modul NW gibt es zwei Sätze: <br>
     * 1 - Satz für Einkommen < 5% und Verkehrswert < 5Mio <br>
     * 2 - Satz für Einkommen >= 5% oder Verkehrswert >= 5 Mio <br>
     * Sonst wird immer der erste Satz verwendet.
     */
    public static double getIncomeReducedRate(IQualBeteiligung beteiligung, IDividendenprivileg regeln, Module module, int year2) {
        if (module != Module.NW) {
            return regeln.reduzierteSatzEinkommen(beteiligung.getBeteiligungsTyp())[0];
        }
        // For NW, index 1 is chosen when the quota reaches 0.05 or the market value reaches 5e6.
        // For example, a quota of 0.03 with a value of 6e6 gives index 1, so the rate array needs
        // two entries.
        int idx = 0;
        if (beteiligung.getEinkommenQuote() >= 0.05) {
            idx = 1;
        }
        if (beteiligung.getVerkehrswert() >= 5e6) {
            idx = 1;
        }
        return regeln.reduzierteSatzEinkommen(beteiligung.getBeteiligungsTyp())[idx];
    }
    public static double getWealthReducedRate(IQualBeteiligung beteiligung, IDividendenprivileg regeln, Module module, int year2) {
        return regeln.reduzierteSatzVermoegen();
    }
}
