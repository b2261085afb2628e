/*
 * Fixed amounts of one module for natural persons, grouped by prefix (BA_, GH_, VP_, ZW_, FL_,
 * SV_), plus child limits and ages; isBund tells the federal set from a canton's.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalHaupterwerb;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalNebenerwerb;
import com.beltavia.tax.components.interfaces.const_np.IBaPriceKM;

/**
 * The constants of a module (or of the federal tax) for natural persons: flat rates,
 * maxima and deductions.
 */
public interface IModuleConstantsNp {
    Module getModule();

    IBaPauschalHaupterwerb getPauschalHaupterwerb();

    IBaPauschalNebenerwerb getPauschalNebenerwerb();

    IBaPriceKM getPriceKM();

    double get_BA_Fahrrad();

    /**
     * The Max_ getters pair with the plain ones below, and each Full/Half or Half-suffixed pair
     * gives the amount for the full and the half variant.
     */
    double get_BA_Max_Schichtarbeit();

    double get_BA_Max_SchichtarbeitHalf();

    double get_BA_Max_Verpflegung_Full();

    double get_BA_Max_Verpflegung_Half();

    double get_BA_Max_Wochenaufenthalt_Full();

    double get_BA_Max_Wochenaufenthalt_Half();

    /**
     * An int count of days, unlike the double amounts around it.
     */
    int get_BA_Max_Working_Days();

    /**
     * Takes a rate and returns a maximum; how the rate is turned into that maximum is left to the
     * implementation.
     */
    double get_BA_MehrkostenMaximum(double rate);

    double get_BA_Pauschal_Weitebildungskosten();

    double get_BA_Schichtarbeit();

    double get_BA_SchichtarbeitHalf();

    double get_BA_Verpflegung_Full();

    double get_BA_Verpflegung_Half();

    double get_BA_Wochenaufenthalt_Full();

    double get_BA_Wochenaufenthalt_Half();

    double get_EinkommenSelbstaendigerLebensunterhaltLimit();

    double get_ElterntarifAbzug();

    double get_GH_AbzugAlleinerziehend();

    double get_GH_AbzugEhegatten();

    double get_GH_AbzugEinzelperson();

    double get_GH_AssetDeductionCouple();

    double get_GH_AssetDeductionMinorChild();

    double get_GH_AssetDeductionSingle();

    double get_GH_MaxBetrag_S3a_SE();

    double get_GH_MaxBetrag_S3a_UE();

    double get_GH_MaxBetrag_ZVA();

    double get_GH_MaxProzent_S3a_SE();

    double get_GH_MinBetrag_ZVA();

    double get_GH_PBP_Abzug();

    double get_GH_Prozent_ZVA();

    double get_GH_UBP_Abzug();

    double get_KindAusbildungskostenMax();

    /**
     * Takes both the child's position and the total count, so an implementation can vary the
     * amount by position.
     */
    double get_KinderZusatzabzug(int childIndex, int childCount);

    /**
     * Takes the index as a double, unlike the int index of get_KinderZusatzabzug.
     */
    double get_Kinderabzug(double childIndex);

    double get_KinderabzugEinkommenMax();

    double get_KinderbetreuungskostenabzugMax();

    int get_KinderbetreuungskostenabzugMaxAlter();

    double get_VP_Abzug_Kinder();

    /**
     * Overload that also distinguishes whether pillar payments were made.
     */
    double get_VP_Abzug_Kinder(boolean withPillarPayments);

    double get_VP_Abzug_UB_Personen();

    double get_VP_Abzug_VP_Mit_Beitrag_Married();

    double get_VP_Abzug_VP_Mit_Beitrag_Single();

    double get_VP_Abzug_VP_Ohne_Beitrag_Married();

    double get_VP_Abzug_VP_Ohne_Beitrag_Single();

    int get_VolljaehrigkeitsAlter();

    /**
     * The maximum deduction is chosen by whether a couple is assessed.
     */
    double get_ZW_Parteien_Max_Abzug(boolean couple);

    boolean isBund();

    /**
     * The amount is looked up by an int code.
     */
    double get_FL_Naturalbezug(int code);

    double get_FL_Naturallohn_Verpflegung();

    double get_SV_ZinsdeckelMin();
}
