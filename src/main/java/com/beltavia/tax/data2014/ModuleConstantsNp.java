package com.beltavia.tax.data2014;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalHaupterwerb;
import com.beltavia.tax.components.interfaces.const_np.IBaPauschalNebenerwerb;
import com.beltavia.tax.components.interfaces.const_np.IBaPriceKM;
import com.beltavia.tax.data.IModuleConstantsNp;

/**
 * The 2014 constants of natural persons: deduction amounts, flat rates and ceilings that the
 * calculators read. Percentages are in per cent.
 * <p>
 * {@link #BUND}: the federal tax 2014 (DBG art. 26, 33, 33a, 35, 36 in the version of the
 * Verordnung über den Ausgleich der Folgen der kalten Progression, SR 642.119.2, in force from
 * 2012; Berufskostenverordnung SR 642.118.1; ESTV, Säule 3a 2014). {@link #NE}: the canton NE
 * 2014 (Loi sur les contributions directes, LCdir, RSN 631.0, art. 20 to 39 as in force for the
 * tax year 2014, and the instructions of the Service des contributions for the declaration 2014).
 * The figures of NE that could not be checked against the texts are listed in the README.
 * </p>
 */
public final class ModuleConstantsNp implements IModuleConstantsNp
{
    public static final ModuleConstantsNp BUND = new ModuleConstantsNp(null);

    public static final ModuleConstantsNp NE = new ModuleConstantsNp(Module.NE);

    private final Module module;

    // The federal figures first; the constructor sets those in which NE differs.
    private double baProzent = 3.0;
    private double baMin = 2000.0;
    private double baMax = 4000.0;
    private double nebenProzent = 20.0;
    private double nebenMin = 800.0;
    private double nebenMax = 2400.0;
    private double priceMoto = 0.40;
    private double priceAuto = 0.70;
    private double fahrrad = 700.0;
    private double verpflegungFull = 15.0;
    private double verpflegungHalf = 7.5;
    private double maxVerpflegungFull = 3200.0;
    private double maxVerpflegungHalf = 1600.0;
    private double wochenaufenthaltFull = 30.0;
    private double wochenaufenthaltHalf = 22.5;
    private double maxWochenaufenthaltFull = 6400.0;
    private double maxWochenaufenthaltHalf = 4800.0;
    private int maxWorkingDays = 220;
    private double[] kinderabzuege = { 6500.0 };
    private double elterntarifAbzug = 251.0;
    private double abzugEhegatten = 2600.0;
    private double zvaProzent = 50.0;
    private double zvaMin = 8100.0;
    private double zvaMax = 13400.0;
    private double ubpAbzug = 6500.0;
    private double vpMitMarried = 3500.0;
    private double vpMitSingle = 1700.0;
    private double vpOhneMarried = 5250.0;
    private double vpOhneSingle = 2550.0;
    private double vpKinder = 700.0;
    private double kinderbetreuungMax = 10100.0;
    private int kinderbetreuungMaxAlter = 14;
    private double parteienMax = 10100.0;
    private double parteienMaxCouple = 10100.0;

    private ModuleConstantsNp(Module module)
    {
        this.module = module;
        if (module == Module.NE)
        {
            // The first, the second and each further child; ChildAllowanceCalculator reduces them
            // by income (NE, calculateAlternativeAllowance) from the same amounts.
            kinderabzuege = new double[] { 5500.0, 6000.0, 6500.0 };
            elterntarifAbzug = 0.0;
            abzugEhegatten = 0.0;
            zvaProzent = 50.0;
            zvaMin = 0.0;
            zvaMax = 1000.0;
            ubpAbzug = 3000.0;
            vpMitMarried = 4800.0;
            vpMitSingle = 2400.0;
            vpOhneMarried = 4800.0;
            vpOhneSingle = 2400.0;
            vpKinder = 500.0;
            kinderbetreuungMax = 6100.0;
            parteienMax = 5000.0;
            parteienMaxCouple = 10000.0;
        }
    }

    @Override
    public Module getModule()
    {
        return module;
    }

    @Override
    public boolean isBund()
    {
        return module == null;
    }

    @Override
    public IBaPauschalHaupterwerb getPauschalHaupterwerb()
    {
        return new IBaPauschalHaupterwerb()
        {
            @Override
            public double getAltPercent()
            {
                return baProzent;
            }

            @Override
            public double getIncomeLimit()
            {
                return 0.0;
            }

            @Override
            public double getMaxValue()
            {
                return baMax;
            }

            @Override
            public double getMinThreshold()
            {
                return baMin;
            }

            @Override
            public double getPercent()
            {
                return baProzent;
            }
        };
    }

    @Override
    public IBaPauschalNebenerwerb getPauschalNebenerwerb()
    {
        return new IBaPauschalNebenerwerb()
        {
            @Override
            public double getMaxValue()
            {
                return nebenMax;
            }

            @Override
            public double getMinThreshold()
            {
                return nebenMin;
            }

            @Override
            public double getPercent()
            {
                return nebenProzent;
            }
        };
    }

    /** One price per kilometre for cars, whatever the distance. */
    @Override
    public IBaPriceKM getPriceKM()
    {
        return new IBaPriceKM()
        {
            @Override
            public double[] getAutoPrices()
            {
                return new double[] { priceAuto };
            }

            @Override
            public double getPriceAuto(int step)
            {
                return priceAuto;
            }

            @Override
            public double getDistance(int step)
            {
                return 0.0;
            }

            @Override
            public int getSteps()
            {
                return 1;
            }

            @Override
            public double getPriceMoto()
            {
                return priceMoto;
            }
        };
    }

    @Override
    public double get_BA_Fahrrad()
    {
        return fahrrad;
    }

    @Override
    public double get_BA_Max_Schichtarbeit()
    {
        return maxVerpflegungFull;
    }

    @Override
    public double get_BA_Max_SchichtarbeitHalf()
    {
        return maxVerpflegungHalf;
    }

    @Override
    public double get_BA_Max_Verpflegung_Full()
    {
        return maxVerpflegungFull;
    }

    @Override
    public double get_BA_Max_Verpflegung_Half()
    {
        return maxVerpflegungHalf;
    }

    @Override
    public double get_BA_Max_Wochenaufenthalt_Full()
    {
        return maxWochenaufenthaltFull;
    }

    @Override
    public double get_BA_Max_Wochenaufenthalt_Half()
    {
        return maxWochenaufenthaltHalf;
    }

    @Override
    public int get_BA_Max_Working_Days()
    {
        return maxWorkingDays;
    }

    /** The yearly maximum of the extra cost of meals for the price of a meal. */
    @Override
    public double get_BA_MehrkostenMaximum(double rate)
    {
        return rate < verpflegungFull ? maxVerpflegungHalf : maxVerpflegungFull;
    }

    /** No flat amount for further education in 2014. */
    @Override
    public double get_BA_Pauschal_Weitebildungskosten()
    {
        return 0.0;
    }

    @Override
    public double get_BA_Schichtarbeit()
    {
        return verpflegungFull;
    }

    @Override
    public double get_BA_SchichtarbeitHalf()
    {
        return verpflegungHalf;
    }

    @Override
    public double get_BA_Verpflegung_Full()
    {
        return verpflegungFull;
    }

    @Override
    public double get_BA_Verpflegung_Half()
    {
        return verpflegungHalf;
    }

    @Override
    public double get_BA_Wochenaufenthalt_Full()
    {
        return wochenaufenthaltFull;
    }

    @Override
    public double get_BA_Wochenaufenthalt_Half()
    {
        return wochenaufenthaltHalf;
    }

    /** No such limit in the 2014 sources. */
    @Override
    public double get_EinkommenSelbstaendigerLebensunterhaltLimit()
    {
        return 0.0;
    }

    @Override
    public double get_ElterntarifAbzug()
    {
        return elterntarifAbzug;
    }

    /** No deduction for single parents beside the single person's. */
    @Override
    public double get_GH_AbzugAlleinerziehend()
    {
        return 0.0;
    }

    @Override
    public double get_GH_AbzugEhegatten()
    {
        return abzugEhegatten;
    }

    @Override
    public double get_GH_AbzugEinzelperson()
    {
        return 0.0;
    }

    /** No social deductions on wealth. */
    @Override
    public double get_GH_AssetDeductionCouple()
    {
        return 0.0;
    }

    @Override
    public double get_GH_AssetDeductionMinorChild()
    {
        return 0.0;
    }

    @Override
    public double get_GH_AssetDeductionSingle()
    {
        return 0.0;
    }

    /** Pillar 3a without a pension fund: 20 % of the earned income, at most this. */
    @Override
    public double get_GH_MaxBetrag_S3a_SE()
    {
        return 33696.0;
    }

    /** Pillar 3a with a pension fund. */
    @Override
    public double get_GH_MaxBetrag_S3a_UE()
    {
        return 6739.0;
    }

    @Override
    public double get_GH_MaxBetrag_ZVA()
    {
        return zvaMax;
    }

    @Override
    public double get_GH_MaxProzent_S3a_SE()
    {
        return 20.0;
    }

    @Override
    public double get_GH_MinBetrag_ZVA()
    {
        return zvaMin;
    }

    /** No deduction for persons in need of care beside the one for supported persons. */
    @Override
    public double get_GH_PBP_Abzug()
    {
        return 0.0;
    }

    @Override
    public double get_GH_Prozent_ZVA()
    {
        return zvaProzent;
    }

    @Override
    public double get_GH_UBP_Abzug()
    {
        return ubpAbzug;
    }

    /** No deduction for the education costs of children. */
    @Override
    public double get_KindAusbildungskostenMax()
    {
        return 0.0;
    }

    /** No extra deduction beside the child deduction. */
    @Override
    public double get_KinderZusatzabzug(int childIndex, int childCount)
    {
        return 0.0;
    }

    /** The deduction for the child of this index (from 0); the last amount for every further child. */
    @Override
    public double get_Kinderabzug(double childIndex)
    {
        int index = (int) Math.min(childIndex, kinderabzuege.length - 1);
        return kinderabzuege[Math.max(index, 0)];
    }

    /** No ceiling on the child's own income. */
    @Override
    public double get_KinderabzugEinkommenMax()
    {
        return 0.0;
    }

    @Override
    public double get_KinderbetreuungskostenabzugMax()
    {
        return kinderbetreuungMax;
    }

    @Override
    public int get_KinderbetreuungskostenabzugMaxAlter()
    {
        return kinderbetreuungMaxAlter;
    }

    @Override
    public double get_VP_Abzug_Kinder()
    {
        return vpKinder;
    }

    @Override
    public double get_VP_Abzug_Kinder(boolean withPillarPayments)
    {
        return vpKinder;
    }

    @Override
    public double get_VP_Abzug_UB_Personen()
    {
        return vpKinder;
    }

    @Override
    public double get_VP_Abzug_VP_Mit_Beitrag_Married()
    {
        return vpMitMarried;
    }

    @Override
    public double get_VP_Abzug_VP_Mit_Beitrag_Single()
    {
        return vpMitSingle;
    }

    @Override
    public double get_VP_Abzug_VP_Ohne_Beitrag_Married()
    {
        return vpOhneMarried;
    }

    @Override
    public double get_VP_Abzug_VP_Ohne_Beitrag_Single()
    {
        return vpOhneSingle;
    }

    @Override
    public int get_VolljaehrigkeitsAlter()
    {
        return 18;
    }

    @Override
    public double get_ZW_Parteien_Max_Abzug(boolean couple)
    {
        return couple ? parteienMaxCouple : parteienMax;
    }

    /** No flat rate for benefits in kind by code in the 2014 sources. */
    @Override
    public double get_FL_Naturalbezug(int code)
    {
        return 0.0;
    }

    /** No flat rate for free meals in the 2014 sources. */
    @Override
    public double get_FL_Naturallohn_Verpflegung()
    {
        return 0.0;
    }

    /** No minimum interest ceiling in the 2014 sources. */
    @Override
    public double get_SV_ZinsdeckelMin()
    {
        return 0.0;
    }
}
