package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Besteuerungsart;
import com.beltavia.tax.components.interfaces.Betriebstyp;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;

/**
 * The tax data of a module (canton) for one year: communes, authorities, tariffs.
 */
public interface IModuleData {
    Module getModule();

    int getId();

    String getCode();

    /** The canton's multiplier. */
    double getModuleSteuerfuss();

    /** The scale of a commune's multiplier of this kind, e.g. 0.01 for multipliers in per cent. */
    double getSteuerfussFactor(SteuerfussTyp typ);

    ITarif getTarif(Tarif typ);

    IVGemeindeProvider getVGemeinden();

    IWGemeindeProvider getWGemeinden();

    IKGemeindeProvider getKGemeinden();

    ISGemeindeProvider getSGemeinden();

    IBehoerdenProvider getBehoerden();

    /** The capital of the canton. */
    IVGemeinde getHauptOrt();

    IDividendenprivileg getBeteiligungsRegeln();

    double getMinimalKapitalSteuer(Betriebstyp betriebsTyp, Besteuerungsart besteuerungsArt);

    ConfigAI[] getVGemeindeToSGemeindeMapAI();
}
