package com.beltavia.tax.components.interfaces;

/**
 * A qualified participation (at least the minimum quota of a company).
 */
public interface IQualBeteiligung {
    BeteiligungsTyp getBeteiligungsTyp();

    BeteiligungsHerkunft getHerkunft();

    double getBeteiligungsDauer();

    double getEinkommenBetrag();

    double getEinkommenQuote();

    double getVermoegenBetrag();

    double getVermoegenQuote();

    double getVerkehrswert();

    boolean isCHSteuerpflichtigoderCHResident();
}
