/*
 * What a tax calculation asks of one module's participation rules: which sources qualify, whether
 * income and wealth are reduced, the minimum quotas, amount, holding period and value, and the
 * reduced fractions to apply.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.BeteiligungsHerkunft;
import com.beltavia.tax.components.interfaces.BeteiligungsTyp;
import java.util.List;

/**
 * The rules for the reduced taxation of qualified participations.
 */
public interface IDividendenprivileg {
    List<BeteiligungsHerkunft> beteiligungsHerkuenfte();

    boolean isCHSteuerpflichtObligatorischV();

    boolean isTeilSatzVerfahren();

    boolean isUnterstuetztEinkommen();

    boolean isUnterstuetztVermoegen();

    double mindestBeteiligungsBetragV();

    double mindestBeteiligungsquote();

    double mindestBeteiligungsquoteV();

    double mindesthaltedauer();

    double mindestverkehrswert();

    /**
     * Returns an array of fractions for the type; the 2014 factory returns a single element.
     */
    double[] reduzierteSatzEinkommen(BeteiligungsTyp typ);

    double reduzierteSatzVermoegen();
}
