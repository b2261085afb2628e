/*
 * Holds tax constants that depend on the module, which is resolved once from the numeric id in the
 * constructor. Almost every getter switches on getModule() and returns a hard-coded number, with a
 * default (usually 0.0 or null) for modules not listed. Child deductions are routed by counter
 * type to three private tables, and some of those tables change with the child count. The
 * church-rate methods either return a fixed rate or scale a municipality's rate by
 * getSteuerfussFactor. The capital variant reuses the profit variant for every module except FR.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.components.interfaces.Besteuerungsart;
import com.beltavia.tax.components.interfaces.Betriebstyp;
import com.beltavia.tax.components.interfaces.KinderZaehlerTyp;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.ConfigAI;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.IModulParam;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.KirchenSteuerfussJP;

public abstract class AbstractModuleData implements IModuleData, IModulParam
{
    /**
     * Set once and never reassigned; getCode, getId and every switch below read it, so an instance
     * always answers for exactly one module.
     */
    private final Module m_module;

    public AbstractModuleData(String moduleCode, int moduleId)
    {
        m_module = Module.get(moduleId);
    }

    @Override
    public final String getCode()
    {
        // The code is the enum constant's name, so it cannot differ from the module that getId
        // reports.
        return m_module.name();
    }

    @Override
    public final int getId()
    {
        return m_module.getId();
    }

    @Override
    public Module getModule() {
        return m_module;
    }

    /**
     * Flat amount per supported person; modules absent from the switch get 0.0.
     */
    public double getAbzugProUnterstuetzungsbeduerftigePerson()
    {
        switch (getModule())
        {
        case FR:
            return 1000.0;
        case GL:
            return 2000.0;
        case GR:
            return 3400.0;
        case NE:
            return 3000.0;
        case OW:
            return 2400.0;
        case SH:
            return 1200.0;
        case SO:
            return 2000.0;
        case ZH:
            return 2500.0;
        default:
            return 0.0;
        }
    }

    /**
     * Only SO defines a limit, 11000.0; every other module returns 0.0.
     */
    public double getMaxKinderEinkommen()
    {
        switch (getModule())
        {
        case SO:
            return 11000.0;
        default:
            return 0.0;
        }
    }

    /**
     * Dispatches on the counter type. count is passed on so that a table can step by child
     * position. A counter type with no table yields 0.0.
     */
    public double getAbzugProKind(KinderZaehlerTyp counterType, int count)
    {
        switch (counterType)
        {
        case Typ_1:
            return getChildDeductionForType1(count);
        case Typ_2:
            return getChildDeductionForType2(count);
        case Typ_3:
            return getChildDeductionForType3(count);
        default:
            return 0.0;
        }
    }

    private double getChildDeductionForType1(int count)
    {
        switch (getModule())
        {
        case GL:
            return 7000.0;
        case GR:
            return 5000.0;
        case OW:
            return 4000.0;
        case SH:
            return 8000.0;
        case SO:
            return 6000.0;
        case ZH:
            return 6800.0;
        case AI:
            // A count of 0 or 1 gives 5000.0; a count of 2 or more gives 6000.0.
            return (count < 2) ? 5000.0 : 6000.0;
        case NW:
            return 5000.0;
        case SG:
            // Same step at count 2: 4800.0 below it, 6800.0 from 2 on.
            return (count < 2) ? 4800.0 : 6800.0;
        default:
            return 0.0;
        }
    }

    private double getChildDeductionForType2(int count)
    {
        switch (getModule())
        {
        case GR:
            return 8000.0;
        case OW:
            return 1600.0;
        case NW:
            return 1500.0;
        default:
            return 0.0;
        }
    }

    private double getChildDeductionForType3(int count)
    {
        switch (getModule())
        {
        case GR:
            return 14000.0;
        case OW:
            return 5700.0;
        case NW:
            // Steps one position earlier than AI and SG: a count of 0 gives 5000.0, a count of 1
            // or more gives 7000.0.
            return (count < 1) ? 5000.0 : 7000.0;
        default:
            return 0.0;
        }
    }

    /**
     * Returns the same fixed table whatever the module. The array is built new on each call, so a
     * caller that changes it does not alter later results. Each entry takes two ints and two int
     * arrays. Several entries share a first value (five use 1025), so a lookup by that value alone
     * can match more than one entry.
     */
    @Override
    public ConfigAI[] getVGemeindeToSGemeindeMapAI()
    {
        ConfigAI[] config =
        {
                new ConfigAI(1023, 1, new int[] { 1 }, new int[] { 7 }),
                new ConfigAI(1023, 2, new int[] { 1 }, new int[] { 7 }),
                new ConfigAI(1024, 11, new int[] { 1, 6 }, new int[] { 7 }),
                new ConfigAI(1024, 1, new int[] { 1, 6 }, new int[] { 7 }),
                new ConfigAI(1119, 12, new int[] { 9, 10, 8 }, new int[] { 13, 11, 14, 12 }),
                new ConfigAI(1025, 1, new int[] { 1, 3, 4, 2 }, new int[] { 7 }),
                new ConfigAI(1025, 5, new int[] { 1, 3, 4, 2 }, new int[] { 7 }),
                new ConfigAI(1025, 7, new int[] { 1, 3, 4, 2 }, new int[] { 7 }),
                new ConfigAI(1025, 4, new int[] { 1, 3, 4, 2 }, new int[] { 7 }),
                new ConfigAI(1025, 6, new int[] { 1, 3, 4, 2 }, new int[] { 7 }),
                new ConfigAI(1026, 8, new int[] { 1, 5 }, new int[] { 7 }),
                new ConfigAI(1026, 9, new int[] { 1, 5 }, new int[] { 7 }),
                new ConfigAI(1027, 4, new int[] { 1, 3, 6, 2 }, new int[] { 7 }),
                new ConfigAI(1027, 1, new int[] { 1, 3, 6, 2 }, new int[] { 7 }),
                new ConfigAI(1027, 5, new int[] { 1, 3, 6, 2 }, new int[] { 7 })
        };

        return config;
    }

    /**
     * The result depends on three inputs, checked in order: business type first, then whether the
     * taxation type is ordinary, then the module. Trace: TG with an ordinary company returns 100.0
     * from the first switch. TG with a holding reaches the second switch and returns 300.0. A
     * non-capital business type gets 300.0 only in AR.
     */
    @Override
    public double getMinimalKapitalSteuer(Betriebstyp betriebsTyp, Besteuerungsart besteuerungsArt)
    {
        if (betriebsTyp == Betriebstyp.KapitalgesellschaftOderGenossenschaft)
        {
            if (besteuerungsArt == Besteuerungsart.OrdentlicheGesellschaft)
            {
                switch (getModule())
                {
                case AR:
                    return 300.0;
                case TG:
                    return 100.0;
                default:
                    break;
                }
            }

            // Ordinary companies of modules other than AR and TG also land here, so unconditional
            // cases such as OW 500.0 or SZ 100.0 apply to them too.
            switch (getModule())
            {
            case FR:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                case GemischteGesellschaft:
                    return 170.0;
                default:
                    return 0.0;
                }
            case GL:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                    return 500.0;
                default:
                    return 0.0;
                }
            case GR:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                case GemischteGesellschaft:
                    return 300.0;
                default:
                    return 0.0;
                }
            case OW:
                return 500.0;
            case SH:
                return 100.0;
            case SO:
                return 200.0;
            case AI:
                return 500.0;
            case NW:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                    return 500.0;
                default:
                    return 0.0;
                }
            case SG:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                    return 300.0;
                default:
                    return 0.0;
                }
            // Only non-ordinary AR companies reach this case, because ordinary ones already
            // returned 300.0 above; both paths give the same amount.
            case AR:
                return 300.0;
            case TG:
                return 300.0;
            case BL:
                if (besteuerungsArt != Besteuerungsart.OrdentlicheGesellschaft)
                {
                    return 100.0;
                }
                else
                {
                    return 0.0;
                }
            case JU:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                    return 200.0;
                default:
                    return 0.0;
                }
            case LU:
                if (besteuerungsArt != Besteuerungsart.OrdentlicheGesellschaft)
                {
                    return 500.0;
                }
                else
                {
                    // An ordinary LU company leaves the switch and ends at the final 0.0.
                    break;
                }
            case SZ:
                return 100.0;
            case TI:
                return 500.0;
            case UR:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                case Domizilgesellschaft:
                    return 500.0;
                default:
                    return 0.0;
                }
            case VD:
                switch (besteuerungsArt)
                {
                case Domizilgesellschaft:
                case GemischteGesellschaft:
                    return 150.0;
                default:
                    return 0.0;
                }
            case ZG:
                switch (besteuerungsArt)
                {
                case Holdinggesellschaft:
                    return 250.0;
                default:
                    return 0.0;
                }
            default:
                break;
            }
        }
        else
        {
            switch (getModule())
            {
            case AR:
                return 300.0;

            default:
                break;
            }
        }

        // Reached by modules with no case, by the LU ordinary break, and by non-capital types
        // outside AR.
        return 0.0;
    }

    @Override
    public IDividendenprivileg getBeteiligungsRegeln()
    {
        // Delegates to the factory, passing this instance's module.
        return DididendenPrivilegFactory.getModuleData(getModule());
    }

    /**
     * Returns either a fixed rate with first argument true, or a rate derived from the
     * municipality with first argument false. Some cases break out of the switch: LU ordinary, BE
     * other than holding or domicile, and modules with no case. These use the municipality's
     * Gemeinde_JP rate computed below.
     */
    public KirchenSteuerfussJP getKirchenSteuerFussJP(IVGemeinde gemeinde, Betriebstyp betriebsTyp, Besteuerungsart besteuerungsArt)
            throws InstantiationException, IllegalAccessException
    {
        switch (getModule())
        {
        case FR:
        {
            double fussGemeinde = 0.0;
            // A null municipality yields a rate of 0.0 rather than an exception; every
            // municipality-based branch has the same guard.
            if (gemeinde != null)
            {
                // FR falls in the default branch of getSteuerfussFactor, so the stored rate is
                // scaled by 0.01: a stored 80 becomes 0.8.
                fussGemeinde = gemeinde.getSteuerfuss(SteuerfussTyp.Kirche_Gewinn_JP) *
                        getSteuerfussFactor(SteuerfussTyp.Kirche_Gewinn_JP);
            }

            return new KirchenSteuerfussJP(false, fussGemeinde);
        }
        case GR:
            return new KirchenSteuerfussJP(true, 0.105);
        case OW:
        case SH:
        case AI:
        case AR:
        case TG:
        case SZ:
        case TI:
        case VD:
        case AG:
        case BS:
        case GE:
            // - theoretisch nicht zulaessig - kein Kirchensteuerfuss
            return new KirchenSteuerfussJP(true, 0.0);
        case SO:
            // - theoretisch nicht zulaessig - kein Kirchensteuerfuss
            return new KirchenSteuerfussJP(true, 0.0);
        case NW:
            // Only ordinary companies get 0.08; every other taxation type gets 0.0.
            if (besteuerungsArt == Besteuerungsart.OrdentlicheGesellschaft)
            {
                return new KirchenSteuerfussJP(true, 0.08);
            }
            else
            {
                return new KirchenSteuerfussJP(true, 0.0);
            }
        case SG:
            return new KirchenSteuerfussJP(true, 0.0);
        case BL:
            return new KirchenSteuerfussJP(true, 0.05);
        case JU:
            return new KirchenSteuerfussJP(true, 0.081);
        case LU:
            if (besteuerungsArt != Besteuerungsart.OrdentlicheGesellschaft)
            {
                return new KirchenSteuerfussJP(true, 0.0);
            }
            // An ordinary LU company falls through to the Gemeinde_JP computation below, scaled by
            // LU's factor of 1.0.
            break;
        case ZG:
        {
            double fussGemeinde = 0.0;
            if (gemeinde != null)
            {
                // The Reformiert_JP and RoemischKatholik_JP rates are added, each scaled by ZG's
                // factor of 0.01: stored 10 and 20 give 0.1 + 0.2 = 0.3.
                fussGemeinde = gemeinde.getSteuerfuss(SteuerfussTyp.Reformiert_JP) *
                        getSteuerfussFactor(SteuerfussTyp.Reformiert_JP);

                fussGemeinde += gemeinde.getSteuerfuss(SteuerfussTyp.RoemischKatholik_JP) *
                        getSteuerfussFactor(SteuerfussTyp.RoemischKatholik_JP);
            }

            return new KirchenSteuerfussJP(false, fussGemeinde);
        }
        case BE:
            if (besteuerungsArt == Besteuerungsart.Holdinggesellschaft
                    || besteuerungsArt == Besteuerungsart.Domizilgesellschaft)
            {
                // - nur wenn nichtproduzierenden Holdinggesellschaft oder Domizilgesellschaft
                return new KirchenSteuerfussJP(true, 0.08);
            }
            break;
        default:
            break;
        }

        // Shared path for every case that broke out of the switch.
        double fussGemeinde = 0.0;
        if (gemeinde != null)
        {
            fussGemeinde = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_JP) *
                    getSteuerfussFactor(SteuerfussTyp.Gemeinde_JP);
        }
        return new KirchenSteuerfussJP(false, fussGemeinde);
    }

    /**
     * Only FR has a separate capital rate, read from Kirche_Kapital_JP. Every other module returns
     * exactly what getKirchenSteuerFussJP returns for the same arguments.
     */
    public KirchenSteuerfussJP getKirchenSteuerFussJPKapital(
            IVGemeinde gemeinde,
            Betriebstyp betriebsTyp,
            Besteuerungsart besteuerungsArt)
            throws InstantiationException, IllegalAccessException
    {
        switch (getModule())
        {
        case FR:
            double fussGemeinde = 0.0;
            if (gemeinde != null)
            {
                fussGemeinde = gemeinde.getSteuerfuss(SteuerfussTyp.Kirche_Kapital_JP) *
                        getSteuerfussFactor(SteuerfussTyp.Kirche_Kapital_JP);
            }

            return new KirchenSteuerfussJP(false, fussGemeinde);
        default:
            return getKirchenSteuerFussJP(gemeinde, betriebsTyp, besteuerungsArt);
        }
    }

    /**
     * Converts a stored rate into the multiplier the church methods use. The listed modules use
     * rates as stored (1.0); all others scale by 0.01. BL is the only module where fussType
     * matters: Kapital_JP is scaled by 0.001, so a stored 2 becomes 0.002, while any other type
     * gives 0.02.
     */
    @Override
    public double getSteuerfussFactor(SteuerfussTyp fussType)
    {
        switch (getModule())
        {
        case OW:
        case NW:
        case AR:
        case JU:
        case LU:
        case BE:
            return 1.0;
        case BL:
            if (fussType == SteuerfussTyp.Kapital_JP)
            {
                return 0.001;
            }
            else
            {
                return 0.01;
            }
        default:
            return 0.01;
        }
    }

    /**
     * Looks up the main municipality through getVGemeinden() by a fixed id per module. Modules
     * with no case return null, so callers must check the result before use.
     */
    @Override
    public IVGemeinde getHauptOrt()
    {
        switch (getModule())
        {
        case FR:
            return getVGemeinden().getVGemeinde(709);
        case GL:
            return getVGemeinden().getVGemeinde(547);
        case GR:
            return getVGemeinden().getVGemeinde(1461);
        case NE:
            return getVGemeinden().getVGemeinde(2708);
        case OW:
            return getVGemeinden().getVGemeinde(527);
        case SH:
            return getVGemeinden().getVGemeinde(1013);
        case SO:
            return getVGemeinden().getVGemeinde(889);
        case ZH:
            return getVGemeinden().getVGemeinde(2654);
        case AI:
            return getVGemeinden().getVGemeinde(1023);
        case NW:
            return getVGemeinden().getVGemeinde(536);
        case SG:
            return getVGemeinden().getVGemeinde(1122);
        case AR:
            return getVGemeinden().getVGemeinde(1207);
        case TG:
            return getVGemeinden().getVGemeinde(1755);
        case BL:
            return getVGemeinden().getVGemeinde(941);
        case JU:
            return getVGemeinden().getVGemeinde(2793);
        case LU:
            return getVGemeinden().getVGemeinde(413);
        case SZ:
            return getVGemeinden().getVGemeinde(1115);
        case TI:
            return getVGemeinden().getVGemeinde(1812);
        case UR:
            return getVGemeinden().getVGemeinde(479);
        case VD:
            return getVGemeinden().getVGemeinde(2179);
        case ZG:
            return getVGemeinden().getVGemeinde(578);
        case AG:
            return getVGemeinden().getVGemeinde(1500);
        case BS:
            return getVGemeinden().getVGemeinde(902);
        case GE:
            return getVGemeinden().getVGemeinde(2758);
        case BE:
            return getVGemeinden().getVGemeinde(51);
        case VS:
            return getVGemeinden().getVGemeinde(2655);
        case FL:
            return getVGemeinden().getVGemeinde(3081);
        default:
            return null;
        }
    }
}
