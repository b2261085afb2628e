package com.beltavia.tax.data2014;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IBEParameters;
import com.beltavia.tax.data.IBLParameters;
import com.beltavia.tax.data.IBSParameters;
import com.beltavia.tax.data.IBundesParam;
import com.beltavia.tax.data.IGEParameters;
import com.beltavia.tax.data.IModuleConstantsNp;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.INEParameters;
import com.beltavia.tax.data.ITarifProvider;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IURParameters;
import com.beltavia.tax.data.IVSParameters;
import com.beltavia.tax.data.TarifSplittingType;
import com.beltavia.tax.data2014.generated.BundesTarifProvider;
import com.beltavia.tax.data2014.generated.Modules;

/**
 * The tax data of the year 2014. unnamed.TaxDataProvider loads this class by its name
 * (com.beltavia.tax.data2014.TaxRates) through its no-argument constructor.
 * <p>
 * The figures of the natural persons are those of the canton NE and of the federal tax (see
 * {@link ModuleConstantsNp}); the sources hold none for the other cantons, so they get no constants
 * (null), no splitting (divisor 1) and no personal tax.
 * </p>
 */
public class TaxRates implements ITaxRates
{
    private static final int STEUERJAHR = 2014;

    /** The days of the tax year 2014, which is no leap year. */
    private static final int TAGE_IM_JAHR = 365;

    /**
     * NE prorates its taxes over a year of 360 days (twelve months of 30), as the NE module's
     * CantonalTaxCalculator does.
     */
    private static final int TAGE_IM_JAHR_NE = 360;

    /**
     * NE taxes the income of spouses living together at the rate of 52 % of their income (LCdir
     * art. 40 al. 3), so the rate-determining income is divided by 1 / 0.52.
     */
    private static final double SPLITTING_SATZ_NE = 1.0 / 0.52;

    private final Modules modules = new Modules();

    public TaxRates()
    {
    }

    @Override
    public int getSteuerjahr()
    {
        return STEUERJAHR;
    }

    @Override
    public IModuleData getModuleData(Module module)
    {
        return modules.getModuleDataProvider(module.getId());
    }

    @Override
    public IModuleConstantsNp getModuleConstantsNp(Module module)
    {
        if (module == Module.NE)
        {
            return ModuleConstantsNp.NE;
        }
        return null;
    }

    @Override
    public IModuleConstantsNp getFederalConstantsNp()
    {
        return ModuleConstantsNp.BUND;
    }

    @Override
    public IBundesParam getFederalConstants()
    {
        return new BundesParameters();
    }

    @Override
    public ITarifProvider getFederalTarif()
    {
        return new BundesTarifProvider();
    }

    @Override
    public int getTageimJahr(Module module, Berechnungsart art)
    {
        if (module == Module.NE)
        {
            return TAGE_IM_JAHR_NE;
        }
        return TAGE_IM_JAHR;
    }

    @Override
    public double getEinkommenSplittingSatz(Module module, TarifSplittingType typ)
    {
        if (module == Module.NE && typ == TarifSplittingType.Verheiratete)
        {
            return SPLITTING_SATZ_NE;
        }
        return 1.0;
    }

    /** The 2014 figures of the VD family quotient are not in the sources: no reduction. */
    @Override
    public double getFamilienReduktionVD(double einkommen, double anzahlKinder, double splittingSatz)
    {
        return 0.0;
    }

    /** NE levies no personal tax; the other cantons' amounts are not in the sources. */
    @Override
    public double getPersonalsteuerBetrag(Module module)
    {
        return 0.0;
    }

    @Override
    public IBEParameters getBEParameters()
    {
        return new BEParameters();
    }

    /** The 2014 parameters of BL are not in the sources. */
    @Override
    public IBLParameters getBLParameters()
    {
        return null;
    }

    @Override
    public IBSParameters getBSParameters()
    {
        return new BSParameters();
    }

    /** The 2014 parameters of GE are not in the sources. */
    @Override
    public IGEParameters getGEParameters()
    {
        return null;
    }

    @Override
    public INEParameters getNEParameters()
    {
        return new NEParameters();
    }

    /** The 2014 parameters of UR are not in the sources. */
    @Override
    public IURParameters getURParameters()
    {
        return null;
    }

    /** The 2014 parameters of VS are not in the sources. */
    @Override
    public IVSParameters getVSParameters()
    {
        return null;
    }
}
