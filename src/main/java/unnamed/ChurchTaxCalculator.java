/*
 * Serves as the public entry point for church tax calculations and dispatches to a per-module
 * calculator. Both public methods create a result that already holds an empty
 * KirchensteuerKalkulation, then read the module and tax year and stop early with an error if
 * either is missing. They build the calculator for the module and delegate to its calculate
 * method. The ordinary calculation writes the total back into the parameters on success. The
 * capital benefit calculation first sums the partners' capital benefits, which can add default
 * parameters. Both methods therefore change the IParameters they are given.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulation;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;

import java.util.Locale;

/**
 * Calculate the Church Tax for a given set of parameters.
 */
public class ChurchTaxCalculator extends AbstractTaxCalculation {
    public ChurchTaxCalculator(ITaxDataProvider dataProvider) {
        super(dataProvider);
    }

    /**
     * The locale is used for the text of every warning these calculators create.
     */
    public ChurchTaxCalculator(ITaxDataProvider dataProvider, Locale locale) {
        super(dataProvider, locale);
    }

    /**
     * Calculates the Kirchensteuer
     * 
     * @param parameters
     *            the calculation parameters
     * @return the KirchensteuerKalkulation with the result
     */
    public IMethodResult<IKirchensteuerKalkulation> calculateKirchensteuer(IParameters parameters) {
        // The result carries a calculation object from the start, so a caller gets a non-null
        // result even after the early error return below.
        MethodResult<IKirchensteuerKalkulation> result = new MethodResult<IKirchensteuerKalkulation>();
        result.setResult(new KirchensteuerKalkulation());
        Module module;
        int taxYear;
        // getModule and getSteuerjahr throw MissingDataException when their parameter is absent.
        // The warning names the missing parameter, and no calculator is built.
        try {
            module = parameters.getModule();
            taxYear = parameters.getSteuerjahr();
        } catch (MissingDataException e) {
            addError(result, new MissingDataWarning(getClass().getName() + ".kirchensteuer", "std.parameter.missing", getLocale(), e.getParameter().toString()));
            return result;
        }
        // A module not listed in createModuleCalculator causes an IllegalArgumentException here
        // rather than a warning in the result.
        AbstractChurchTax calculator = createModuleCalculator(module, taxYear);
        // false marks an ordinary calculation, so the two amount arguments are zero. The returned
        // result replaces the local one.
        result = calculator.calculate(parameters, result, false, 0, 0);
        if (result.isSucceeded()) {
            // The total is stored as Gp.Kirchensteuer only on success, so a failed calculation
            // leaves any earlier value untouched.
            parameters.add(new AmountParameter(Gp.Kirchensteuer, result.getResult().getTotalSteuerBetrag()));
        }
        return result;
    }

    /**
     * Calculates the Kirchensteuer for Kapitalleistungen aus Vorsorge
     * 
     * @param parameters
     *            the calculation parameters
     * @param kapitalleistungen
     *            the capital benefit amount
     * @return the KirchensteuerKalkulation with the result
     */
    public IMethodResult<IKirchensteuerKalkulation> calculateKapitalleistungenKirchensteuer(IParameters parameters, double kapitalleistungen) {
        // Unlike calculateKirchensteuer, this method writes nothing back as Gp.Kirchensteuer.
        MethodResult<IKirchensteuerKalkulation> result = new MethodResult<IKirchensteuerKalkulation>();
        result.setResult(new KirchensteuerKalkulation());
        Module module;
        int taxYear;
        try {
            module = parameters.getModule();
            taxYear = parameters.getSteuerjahr();
        } catch (MissingDataException e) {
            addError(result, new MissingDataWarning(getClass().getName() + ".kirchensteuerfuerKapitalleistungenausVorsorge", "std.parameter.missing", getLocale(), e.getParameter()
                    .toString()));
            return result;
        }
        // Any warnings from this step go into the result before the module calculator runs.
        // Default civil status and capital parameters may also be added to parameters.
        double totalKapitalleistungen = getTotalKapitalleistungen(parameters, result.getWarnings());
        AbstractChurchTax calculator = createModuleCalculator(module, taxYear);

        // The single benefit amount is passed as the capital benefit, and the partners' total is
        // passed as the fifth argument, which the AI calculator receives as churchTaxBasis.
        result = calculator.calculate(parameters, result, true, kapitalleistungen, totalKapitalleistungen);
        return result;
    }


    /**
     * Cantons using the generic classes receive a denomination list and a per-module number (0.01
     * or 1.0). KirchensteuerIndividuell also receives a per-module flag. The denomination order
     * differs between modules; AG and LU list ChristKatholisch first. TI, GE, VD, VS and FL get
     * KirchensteuerKeine, and several cantons have dedicated classes built from the calculator and
     * year alone.
     */
    private AbstractChurchTax createModuleCalculator(Module module, int taxYear) {
        switch (module) {
        case ZH: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch, Konfession.ChristKatholisch };
            return new ModuleKirchensteuer(this, Module.ZH, taxYear, denominations, 0.01);
        }
        case SO: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch, Konfession.ChristKatholisch };
            return new KirchensteuerIndividuell(this, Module.SO, taxYear, denominations, 0.01, true);
        }
        case BE: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch, Konfession.ChristKatholisch };
            return new ModuleKirchensteuer(this, Module.BE, taxYear, denominations, 1.0);
        }
        case NW: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new KirchensteuerIndividuell(this, Module.NW, taxYear, denominations, 1.0, false);
        }
        case AG: {
            Konfession[] denominations = new Konfession[] { Konfession.ChristKatholisch, Konfession.Reformiert, Konfession.RoemKatholisch };
            return new KirchensteuerIndividuell(this, Module.AG, taxYear, denominations, 0.01, false);
        }
        case SH: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch, Konfession.ChristKatholisch };
            return new KirchensteuerIndividuell(this, Module.SH, taxYear, denominations, 0.01, true);
        }
        case NE: {
            return new NeuenburgKirchensteuer(this, taxYear);
        }
        case TI:
            return new KirchensteuerKeine(this, Module.TI, taxYear);
        case GR: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new ModuleKirchensteuer(this, Module.GR, taxYear, denominations, 0.01);
        }
        case GL: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new ModuleKirchensteuer(this, Module.GL, taxYear, denominations, 0.01);
        }
        case LU: {
            Konfession[] denominations = new Konfession[] { Konfession.ChristKatholisch, Konfession.Reformiert, Konfession.RoemKatholisch };
            return new KirchensteuerIndividuell(this, Module.LU, taxYear, denominations, 1.0, false);
        }
        case JU:
            return new KirchensteuerJura(this, taxYear);
        case UR:
            return new UriKirchensteuer(this, taxYear);
        case SZ: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new KirchensteuerIndividuell(this, Module.SZ, taxYear, denominations, 0.01, false);
        }
        case OW: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new KirchensteuerIndividuell(this, Module.OW, taxYear, denominations, 1.0, false);
        }
        case AR: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new ModuleKirchensteuer(this, Module.AR, taxYear, denominations, 1.0);
        }
        case AI:
            return new AppenzellInnerrhodenChurchTaxCalculator(this, taxYear);
        case SG: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch, Konfession.ChristKatholisch };
            return new ModuleKirchensteuer(this, Module.SG, taxYear, denominations, 0.01);
        }
        case GE:
            return new KirchensteuerKeine(this, Module.GE, taxYear);
        case VD:
            return new KirchensteuerKeine(this, Module.VD, taxYear);
        case TG: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch, Konfession.ChristKatholisch };
            return new ModuleKirchensteuer(this, Module.TG, taxYear, denominations, 0.01);
        }
        case VS:
            return new KirchensteuerKeine(this, Module.VS, taxYear);
        case BS:
            return new ChurchTaxSimpleCalculation(this, taxYear);
        case BL: {
            return new ChurchTaxMunicipalCalculation(this, taxYear);
        }
        case ZG: {
            Konfession[] denominations = new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
            return new KirchensteuerIndividuell(this, Module.ZG, taxYear, denominations, 0.01, true);
        }
        case FR:
            return new KirchensteuerFreiburg(this, taxYear);
        case FL:
            return new KirchensteuerKeine(this, Module.FL, taxYear);
        // The exception is not caught in either public method, so it reaches their callers.
        default:
            throw new IllegalArgumentException("Church Tax calculator for Module '" + module.toString() + "' is not defined");
        }
    }

    /**
     * Returns the total amount of kapitalleistungen aus vorsorge
     * 
     * @param parameters
     *            the parameters
     * @param warnings
     *            warnings
     * @return the amount
     */
    protected double getTotalKapitalleistungen(IParameters parameters, WarningsCollection warnings) {
        // A missing civil status is replaced by ledig and stored in parameters, so later reads in
        // the same run find this default.
        ZivilstandParameter civilStatusParam = parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        if (civilStatusParam == null) {
            warnings.add(new MissingDataWarning(getClass().getName() + ".getTotalKapitalleistungen", "std.taxrates.missing.civil.status", getLocale()));
            civilStatusParam = new ZivilstandParameter(Zivilstand.ledig);
            parameters.add(civilStatusParam);
        }
        Zivilstand civilStatus = civilStatusParam.getValue();

        double totalCapital = 0.0;

        // Partner 1's amount is always counted. When it is missing, a warning is added and a zero
        // amount is stored in parameters.
        AmountParameter kapitalleistungPartner1Param = parameters.get(Gp.KapitalleistungenAusVorsorge_Partner1, AmountParameter.class);

        if (kapitalleistungPartner1Param == null) {
            warnings.add(new MissingDataWarning(getClass().getName() + ".getTotalKapitalleistungen", "std.missing.parameter.KapitalleistungenAusVorsorge1", getLocale()));
            kapitalleistungPartner1Param = new AmountParameter(Gp.KapitalleistungenAusVorsorge_Partner1, 0.0);
            parameters.add(kapitalleistungPartner1Param);
        }
        double kapitalleistungPartner1 = kapitalleistungPartner1Param.getValue();
        totalCapital += kapitalleistungPartner1;

        // Partner 2 counts only for married couples and registered partners. For example, a
        // married couple with 100000 and 50000 totals 150000, while a single person totals just
        // partner 1's amount even if a partner 2 amount is set.
        switch (civilStatus) {
        case eingetragene_Partnerschaft:
        case verheiratet: {
            AmountParameter kapitalleistungPartner2Param = parameters.get(Gp.KapitalleistungenAusVorsorge_Partner2, AmountParameter.class);
            // A missing partner 2 amount is treated the same way as partner 1's: a warning is
            // added and a zero amount is stored in parameters.
            if (kapitalleistungPartner2Param == null) {
                warnings.add(new MissingDataWarning(getClass().getName() + ".getTotalKapitalleistungen", "std.missing.parameter.KapitalleistungenAusVorsorge2", getLocale()));
                kapitalleistungPartner2Param = new AmountParameter(Gp.KapitalleistungenAusVorsorge_Partner2, 0.0);
                parameters.add(kapitalleistungPartner2Param);
            }
            totalCapital += kapitalleistungPartner2Param.getValue();
        }
        }

        return totalCapital;
    }
}
