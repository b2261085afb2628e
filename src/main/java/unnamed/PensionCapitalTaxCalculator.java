/*
 * calculateCapitalTax is the entry point: it picks a canton-specific calculator from the module
 * code and runs it, passing itself so each calculator can use the shared helpers for tax rates and
 * payout amounts. Tax rates are cached per requested year in a map shared across calls and
 * threads. When a payout value is missing, the helpers add a warning and write a default back into
 * the parameters, so later reads find it without another warning. Failures surface as a warning
 * plus error status on the returned result.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.data.ITaxRates;

import java.util.Calendar;
import java.util.Hashtable;

public class PensionCapitalTaxCalculator extends AbstractTaxCalculation {

	/**
	 * Cache of tax rates keyed by the requested year; a key may hold rates found for an earlier
	 * year during the fallback search.
	 */
	private final Hashtable<Integer, ITaxRates> ratesByYear = new Hashtable<Integer, ITaxRates>();

	public PensionCapitalTaxCalculator(ITaxDataProvider dp) {
		super(dp);
	}

    /** Calculate the capital tax for a TaxInput based on the Tax Parameters of the specified module for the specified fiscal year
     * @param parameters The Parameters used in the Calculation.
     * @return The calculation result; on failure it carries a warning and an error status
     */
	public IMethodResult<ISteuerKalkulation> calculateCapitalTax(IParameters parameters)  {
		MethodResult<ISteuerKalkulation> result=new MethodResult<ISteuerKalkulation>();
		// The empty calculation is set first, so the canton calculator works on it and a failed
		// run still returns a non-null result.
		result.setResult(new SteuerKalkulation());

		try {
			CapitalBenefitTaxCalculation calculator=selectModuleCalculator(parameters);

			if (calculator.calculate(parameters, result)) {
				// The total tax is written back into the parameters only on success, so callers
				// holding the same parameters can read it.
				parameters.add(new AmountParameter(Gp.TotalSteuerKapitalisierungAusVorsorge, result.getResult().getTotalSteuerBetrag()));
			}
		}
		catch (TaxCalculationException tce) {
			// Only TaxCalculationException is turned into a warning plus error status, with the
			// exception message passed into the warning.
			result.addWarning(new CalculationWarning(this.getClass().getName()+".totalSteuerBetrag",
					"error.calculating.steuer.kapitalisierung.aus.vorsorge", getLocale(), tce.getMessage()));
			result.setStatusError();
		}
		return result;
	}


	/**
	 * Each module code maps to a new calculator bound to this instance, and codes without a case
	 * raise an exception. A module missing from the parameters is rethrown as
	 * TaxCalculationException, so calculateCapitalTax reports it like any other failure.
	 */
	private CapitalBenefitTaxCalculation selectModuleCalculator(IParameters parameters) throws TaxCalculationException {
		try {
			switch (parameters.getModule()) {
				case ZH:
					return new CantonalTaxCalculation(this);
				case BE:
					return new BernCalculator(this);
				case LU:
					return new MinimumRateTax(this);
				case UR:
					return new MunicipalChurchTaxCalculator(this);
				case SZ:
					return new CappedTaxCalculator(this);
				case OW:
					return new ProportionalSplitTax(this);
				case NW:
					return new ReducedSplitTax(this);
				case GL:
					return new FlatFourPercentTax(this);
				case ZG:
					return new ProgressiveTaxCalculator(this);
				case FR:
					return new StateTaxWithDeduction(this);
				case SO:
					return new QuarterSplitTaxCalculator(this);
				case BS:
					return new StateTaxWithCivilStatus(this);
				case BL:
					return new BaselLandschaftCalculator(this);
				case SH:
					return new SplitTaxCalculator(this);
				case AR:
					return new AppenzellAusserrhodenCalculator(this);
				case AI:
					return new AppenzellInnerrhodenCalculator(this);
				case SG:
					return new CapitalPayoutTax(this);
				case GR:
					return new VariableRateTax(this);
				case AG:
					return new AargauCalculator(this);
				case TG:
					return new MaritalRateTaxCalculator(this);
				case TI:
					return new SimpleStateTaxCalculator(this);
				case VD:
					return new VaudTaxCalculator(this);
				case VS:
					return new StateTaxCalculator(this);
				case NE:
					return new MinimumSplitTax(this);
				case GE:
					return new SplitIncomeTax(this);
				case JU:
					return new ChurchTax(this);
				default:
					throw new TaxCalculationException(formatMessage("no.calculator.for.module", parameters.getModule()));
			}
		} catch (MissingDataException e) {
			throw new TaxCalculationException("Module code is not set in the parameters", e);
		}
	}
	
	

	/**
	 * Return the TaxRates for a fiscal year
	 */
	public ITaxRates getTaxRates(int year) throws TaxCalculationException {
		Integer y = Integer.valueOf(year);
		// The lock guards only map access. The provider lookup below runs outside it, so two
		// threads missing the same year may both fetch and store rates.
		synchronized (ratesByYear) {
			if (ratesByYear.containsKey(y))
				return ratesByYear.get(y);
		}
		// Example: with current calendar year Y, a request for Y+1 tries Y+1, Y, Y-1 and Y-2
		// before failing. If Y has data, those rates are cached under Y+1 and returned. A request
		// older than Y-2 gets exactly one lookup.
		int minYear = Calendar.getInstance().get(Calendar.YEAR) - 2; //Only 2 years back of data

		// Get the missing Tarifdaten
		int searchYear = year;
		while (true) {
			ITaxRates tr = getTaxDataProvider().getTaxData(searchYear);
			if (tr != null) {
				synchronized (ratesByYear) {
					ratesByYear.put(y, tr);
				}
				return tr;
			}
			if (--searchYear < minYear)
				break;
		}
		throw new TaxCalculationException("Tax Rates for year " + year + " not found");
	}

    protected double getTotalKapitalleistungen(IParameters parameters, MethodResult<ISteuerKalkulation> result)
    {
        // A missing civil status is treated as ledig and stored back, so later calls on the same
        // parameters read it without a new warning.
        final ZivilstandParameter ZP=(ZivilstandParameter)parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        Zivilstand zivilstand;
        if(ZP==null)
        {
            result.addWarning(new MissingDataWarning(getClass().getName()+".getTotalKapitalleistungen", "std.taxrates.missing.civil.status", getLocale()));
            zivilstand=Zivilstand.ledig;
            parameters.add(new ZivilstandParameter(zivilstand));
        }
        else
            zivilstand=ZP.getValue();

        double total = 0;
        AmountParameter ap = (AmountParameter) parameters.get(Gp.KapitalleistungenAusVorsorge_Partner1, AmountParameter.class);
        if(ap==null)
        {
            result.addWarning(new MissingDataWarning(getClass().getName()+".getTotalKapitalleistungen", "std.missing.parameter.KapitalleistungenAusVorsorge1", getLocale()));
            ap=new AmountParameter(Gp.KapitalleistungenAusVorsorge_Partner1, 0D);
            parameters.add(ap);
        }

        total += ap.getValue();

        // Only married and registered-partnership statuses add partner 2; for any other status a
        // partner 2 amount is ignored. Example: married with 300000 and 100000 gives 400000, while
        // single with the same values gives 300000.
        switch (zivilstand) {
            case eingetragene_Partnerschaft:
            case verheiratet:
                ap = (AmountParameter) parameters.get(Gp.KapitalleistungenAusVorsorge_Partner2, AmountParameter.class);
                if(ap==null)
                {
                    ap=new AmountParameter(Gp.KapitalleistungenAusVorsorge_Partner2,  0D);
                    result.addWarning(new MissingDataWarning(getClass().getName()+".getTotalKapitalleistungen", "std.missing.parameter.KapitalleistungenAusVorsorge2", getLocale()));
                    parameters.add(ap);
                }

                total += ap.getValue();
                break;
        }
        return total;
    }

	/** Get the Capital payout for partner1 */
	protected double getKapitalleistungenPartner1(IParameters parameters, MethodResult<ISteuerKalkulation> result){
		// A missing amount is stored as 0 with a warning, so repeat calls on the same parameters
		// return 0 silently.
		AmountParameter ap = (AmountParameter) parameters.get(Gp.KapitalleistungenAusVorsorge_Partner1, AmountParameter.class);
		if(ap==null)
		{
		    ap=new AmountParameter(Gp.KapitalleistungenAusVorsorge_Partner1, 0D);
            result.addWarning(new MissingDataWarning(getClass().getName()+".getKapitalleistungenPartner1", "std.missing.parameter.KapitalleistungenAusVorsorge1", getLocale()));
		    parameters.add(ap);
		}
		return ap.getValue();
	}

	/** Get the Capital payout for partner2 */
    protected double getKapitalleistungenPartner2(IParameters parameters, MethodResult<ISteuerKalkulation> result){
        // Same defaulting as for partner 1: a missing amount becomes 0 and is stored, so only the
        // first call warns.
        AmountParameter ap = (AmountParameter) parameters.get(Gp.KapitalleistungenAusVorsorge_Partner2, AmountParameter.class);
        if(ap==null)
        {
            ap=new AmountParameter(Gp.KapitalleistungenAusVorsorge_Partner2, 0D);
            result.addWarning(new MissingDataWarning(getClass().getName()+".getKapitalleistungenPartner2", "std.missing.parameter.KapitalleistungenAusVorsorge2", getLocale()));
            parameters.add(ap);
        }
        return ap.getValue();
    }
	
	/** Get the Capital payout bezugsjahr or return the current tax year*/
    protected int getKapitalleistungenBezugsjahr(IParameters parameters, MethodResult<ISteuerKalkulation> result)throws Exception
    {
        IntegerParameter ip = (IntegerParameter) parameters.get(Gp.KapitalleistungenBezugsjahr, IntegerParameter.class);
        if(ip==null)
        {
            result.addWarning(new MissingDataWarning(getClass().getName()+".getKapitalleistungenBezugsjahr", "std.missing.parameter.KapitalleistungenBezugsjahr", getLocale()));
            // The default is the tax year from the parameters and is stored, so later calls return
            // it without a warning.
            ip=new IntegerParameter(Gp.KapitalleistungenBezugsjahr, parameters.getSteuerjahr());
            parameters.add(ip);
        }
        return ip.getValue();
    }
}
