/*
 * Gives each tax amount, tariff or child count by first reading a value already stored in the
 * IParameters under a Gp key. Only when it is absent does it build the matching calculator from
 * the shared data provider and locale and run it. Most getters then read the same key again, so
 * they depend on the calculator having written its result back into parameters; the parameters
 * object is the shared state. Calculator warnings are copied into the optional collection before
 * success is checked, so a caller still sees them when a TaxCalculationException is thrown with a
 * localized message.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.NumberParameter;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TaxAmountProvider {
	private final static Logger log = Logger.getLogger(TaxAmountProvider.class.getName());
	/**
	 * Handed to every calculator the getters build, so all of them read the same tax data.
	 */
	private final ITaxDataProvider taxDataProvider;
	private final Locale locale;
	private final MessageBundle messages;

	public TaxAmountProvider(ITaxDataProvider taxDataProvider, Locale locale) {
		this.taxDataProvider = taxDataProvider;
		this.locale = locale;
		// The locale field is assigned on the line above because getLocale reads it here; the
		// bundle formats every error message thrown below.
		this.messages = new MessageBundle(null, "warnings", getLocale());
	}
	public ITaxDataProvider getTaxDataProvider() {
		return taxDataProvider;
	}
	private Locale getLocale() {
		return locale;
	}
	private String formatMessage(String bundle, Object... params) {
		return messages.formatMessage(bundle, params);
	}
	/**
	 * Einkommenstarif
	 * 
	 * <p>
	 * 
	 * Der Tarifbereich, in dem sich das steuerbare Einkommen befindet.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return {@link Tarif}
	 * @throws TaxCalculationException
	 */
	public Tarif getIncomeTariff(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// A tariff already in parameters is returned without running any calculator.
		IntegerParameter tarif = (IntegerParameter)parameters.get(Gp.TarifEinkommen, IntegerParameter.class);
		if (tarif == null) {
			StaatssteuerCalculator tc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			// The second argument is false here and true in getWealthTariff; that flag is what
			// separates the two tariff lookups.
			IMethodResult<Tarif> mr = tc.getTarif(parameters, false);
			// Warnings are collected before the success check, so they are kept even when the
			// exception below is thrown.
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.income.tax.tariff"));
			} else {
				// The computed id is only wrapped locally and not put into parameters here, so
				// every call without a stored tariff runs the calculator again.
				tarif = new IntegerParameter(Gp.TarifEinkommen, mr.getResult().getId());
			}
		}
		// Both the stored and the computed path end here, turning the integer id back into a
		// Tarif.
		return Tarif.fromId(tarif.getValue());
	}
	/**
	 * Vermögenstarif
	 * 
	 * <p>
	 * Der Tarifbereich, in dem sich das steuerbare Vermögen befindet.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return {@link Tarif}
	 * @throws TaxCalculationException
	 */
	public Tarif getWealthTariff(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		IntegerParameter tarif = (IntegerParameter)parameters.get(Gp.TarifVermoegen, IntegerParameter.class);
		if (tarif == null) {
			StaatssteuerCalculator tc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<Tarif> mr = tc.getTarif(parameters, true);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.wealth.tax.tariff"));
			} else {
				tarif = new IntegerParameter(Gp.TarifVermoegen, mr.getResult().getId());
			}
		}
		return Tarif.fromId(tarif.getValue());
	}

	/**
	 * Simple State Einkommenssteuer
	 * 
	 * <p>
	 * 
	 * Die einfache Einkommenssteuer für den Staat.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return simple income tax for state
	 * @throws TaxCalculationException
	 */
	public double getSimpleStateIncomeTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The cached amount wins; the calculator below runs only when no
		// EinfacheEinkommenssteuerStaat value is stored.
		AmountParameter incomeTax = (AmountParameter)parameters.get(Gp.EinfacheEinkommenssteuerStaat, AmountParameter.class);
		if (incomeTax == null) {
			StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = stc.einfacheEinkommenssteuerStaat(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.simple.state.income.tax"));
			}
			// The returned calculation is not used; the amount comes from parameters, so a
			// successful calculator that stores nothing under this key leads to a null dereference
			// below.
			incomeTax = (AmountParameter)parameters.get(Gp.EinfacheEinkommenssteuerStaat, AmountParameter.class);
		}
		return incomeTax.getValue();
	}

	/**
	 * Einkommenssteuer für den Staat
	 * <p>
	 * Die Einkommenssteuer für den Staat.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return income tax for state
	 * @throws TaxCalculationException
	 */
	public double getStateIncomeTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// Runs the same calculator call as getSimpleStateIncomeTax but reads the
		// EinkommenssteuerStaat key afterwards, so it relies on that call storing this key as
		// well.
		AmountParameter incomeTax = (AmountParameter)parameters.get(Gp.EinkommenssteuerStaat, AmountParameter.class);
		if (incomeTax == null) {
			StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = stc.einfacheEinkommenssteuerStaat(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.state.income.tax"));
			}
			incomeTax = (AmountParameter)parameters.get(Gp.EinkommenssteuerStaat, AmountParameter.class);
		}
		return incomeTax.getValue();
	}
	
	/**
	 * Simple State Vermögenssteuer
	 * 
	 * Die einfache Vermögenssteuer für den Staat.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return simple wealth tax for state
	 * @throws TaxCalculationException
	 */
	public double getSimpleStateWealthTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// Same lookup-then-calculate pattern, keyed on the simple state wealth tax and computed by
		// einfacheVermoegenssteuerStaat.
		AmountParameter incomeTax = (AmountParameter)parameters.get(Gp.EinfacheVermoegenssteuerStaat, AmountParameter.class);
		if (incomeTax == null) {
			StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = stc.einfacheVermoegenssteuerStaat(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.simple.state.wealth.tax"));
			}
			incomeTax = (AmountParameter)parameters.get(Gp.EinfacheVermoegenssteuerStaat, AmountParameter.class);
		}
		return incomeTax.getValue();
	}
	/**
	 * Vermögenssteuer für den Staat
	 * 
	 * Die Vermögenssteuer für den Staat.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return wealth tax for state
	 * @throws TaxCalculationException
	 */
	public double getStateWealthTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The state wealth tax comes from vermoegenssteuerStaat and is read back under
		// VermoegenssteuerStaat.
		AmountParameter wealthTax = (AmountParameter)parameters.get(Gp.VermoegenssteuerStaat, AmountParameter.class);
		if (wealthTax == null) {
			StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = stc.vermoegenssteuerStaat(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.state.wealth.tax"));
			}
			wealthTax = (AmountParameter)parameters.get(Gp.VermoegenssteuerStaat, AmountParameter.class);
		}
		return wealthTax.getValue();
	}
	/**
	 * Lokale Steuer für Vermögen
	 * 
	 * <p>
	 * Die Vermögenssteuer für die Gemeinde
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return wealt tax for local
	 */
	public double getLocalWealthTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// Municipal amounts use MunicipalTaxCalculation instead of the state calculator; the
		// wealth part is read back under VermoegenssteuerGemeinde.
		AmountParameter wealthTax = (AmountParameter)parameters.get(Gp.VermoegenssteuerGemeinde, AmountParameter.class);
		if (wealthTax == null) {
			MunicipalTaxCalculation mtc = new MunicipalTaxCalculation(getTaxDataProvider(), getLocale());
			IMethodResult<IGemeindesteuerKalkulation> mr = mtc.calculateMunicipalWealthTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.local.wealth.tax"));
			}
			wealthTax = (AmountParameter)parameters.get(Gp.VermoegenssteuerGemeinde, AmountParameter.class);
		}
		return wealthTax.getValue();
	}
	/**
	 * Simple State Steuer (Einkommens plus Vermögenssteuer)
	 * 
	 * Einfache Einkommens plus Vermögenssteuer für den Staat.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return simple state tax (Income + Wealth)
	 * @throws TaxCalculationException
	 */
	public double getSimpleStateTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The combined simple state tax, income plus wealth, comes from one einfacheStaatssteuer
		// call rather than from adding the two getters above.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.EinfacheStaatssteuer, AmountParameter.class);
		if (tax == null) {
			StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = stc.einfacheStaatssteuer(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.simple.state.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.EinfacheStaatssteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Staatssteuer (Einkommens plus Vermögenssteuer)
	 * 
	 * Einkommens plus Vermögenssteuer für den Staat.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return state tax (Income + Wealth)
	 * @throws TaxCalculationException
	 */
	public double getStateTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// Like getSimpleStateTax, the combined amount comes from a single staatssteuer call and is
		// read back under the Staatssteuer key.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.Staatssteuer, AmountParameter.class);
		if (tax == null) {
			StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = stc.staatssteuer(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.state.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.Staatssteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Einkommenssteuer für die Gemeinde
	 * 
	 * Die Einkommenssteuer für die Gemeinde.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return local income tax
	 */
	public double getLocalIncomeTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The municipal income tax uses calculateMunicipalIncomeTax and the
		// EinkommenssteuerGemeinde key.
		AmountParameter incomeTax = (AmountParameter)parameters.get(Gp.EinkommenssteuerGemeinde, AmountParameter.class);
		if (incomeTax == null) {
			MunicipalTaxCalculation mtc = new MunicipalTaxCalculation(getTaxDataProvider(), getLocale());
			IMethodResult<IGemeindesteuerKalkulation> mr = mtc.calculateMunicipalIncomeTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.local.income.tax"));
			}
			incomeTax = (AmountParameter)parameters.get(Gp.EinkommenssteuerGemeinde, AmountParameter.class);
		}
		return incomeTax.getValue();
	}
	/**
	 * Vermögenssteuer für die Gemeinde
	 * 
	 * Die Vermögenssteuer für die Gemeinde.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return local wealth tax
	 */
	public double getLocalWealthTaxTwin(IParameters parameters, WarningsCollection warnings)  throws TaxCalculationException{
		// Same key, calculator and error message as getLocalWealthTax, so both return the same
		// value for the same parameters.
		AmountParameter incomeTax = (AmountParameter)parameters.get(Gp.VermoegenssteuerGemeinde, AmountParameter.class);
		if (incomeTax == null) {
			MunicipalTaxCalculation mtc = new MunicipalTaxCalculation(getTaxDataProvider(), getLocale());
			IMethodResult<IGemeindesteuerKalkulation> mr = mtc.calculateMunicipalWealthTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.local.wealth.tax"));
			}
			incomeTax = (AmountParameter)parameters.get(Gp.VermoegenssteuerGemeinde, AmountParameter.class);
		}
		return incomeTax.getValue();
	}
	/**
	 * Gemeindesteuer: Einkommens plus Vermögenssteuer für die Gemeinde
	 * 
	 * Einkommens plus Vermögenssteuer für die Gemeinde.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return local income plus local wealth tax
	 * @throws TaxCalculationException
	 */
	public double getLocalTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The municipal total is computed in one calculateMunicipalTax call and read from the
		// Gemeindesteuer key.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.Gemeindesteuer, AmountParameter.class);
		if (tax == null) {
			MunicipalTaxCalculation mtc = new MunicipalTaxCalculation(getTaxDataProvider(), getLocale());
			IMethodResult<IGemeindesteuerKalkulation> mr = mtc.calculateMunicipalTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.local.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.Gemeindesteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Kirchensteuer
	 * 
	 * Die Kirchensteuer dieser Steuerrechnung.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return church tax
	 */
	public double getChurchTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The church tax has its own calculator; its result type differs from the others, but only
		// the stored Kirchensteuer amount is returned.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.Kirchensteuer, AmountParameter.class);
		if (tax == null) {
			ChurchTaxCalculator ktc = new ChurchTaxCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<IKirchensteuerKalkulation> mr = ktc.calculateKirchensteuer(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.church.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.Kirchensteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Persönliche Steuer
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return personal tax
	 */
	public double getPersonalTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The personal tax is computed by PersonalTaxCalculator and read back under
		// PersoenlicheSteuer.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.PersoenlicheSteuer, AmountParameter.class);
		if (tax == null) {
			PersonalTaxCalculator ptc = new PersonalTaxCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = ptc.calculatePersonalTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.personal.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.PersoenlicheSteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Feuerwehrsteuer
	 * 
	 * Feuerwehrsteuer dieser Steuerrechnung.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return fire tax
	 */
	public double getFireTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The fire tax is looked up under the key Gp.Feuerwehsteuer, which FireTaxCalculation must
		// fill.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.Feuerwehsteuer, AmountParameter.class);
		if (tax == null) {
			FireTaxCalculation ftc = new FireTaxCalculation(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = ftc.calculateFireTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.fire.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.Feuerwehsteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Spielgewinnsteuer
	 * 
	 * Spielgewinnsteuer dieser Steuerrechnung.
	 * <p>
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return gambling tax
	 */
	public double getGamblingTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The gambling tax follows the same pattern with GamblingTaxCalculator and the
		// Spielgewinnsteuer key.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.Spielgewinnsteuer, AmountParameter.class);
		if (tax == null) {
			GamblingTaxCalculator gtc = new GamblingTaxCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = gtc.calculateGamblingTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.gambling.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.Spielgewinnsteuer, AmountParameter.class);
		}
		return tax.getValue();
	}
	/**
	 * Liegenschaftssteuer
	 * 
	 * Liegenschaftssteuer dieser Steuerrechnung.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return real estate tax 
	 */
	public double getRealEstateTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The real estate tax is computed by RealEstateTaxCalculator.calculate and read from
		// Liegenschaftssteuer.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.Liegenschaftssteuer, AmountParameter.class);
		if (tax == null) {
			RealEstateTaxCalculator rtc = new RealEstateTaxCalculator(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = rtc.calculate(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.real.estate.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.Liegenschaftssteuer, AmountParameter.class);
		}
		return tax.getValue();
	}

	/**
	 * Vermögenssteuerabzug (Vermögenssteuererleichterung)
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @param taxCalc
	 *            steuer kalkulation, der den Abzug aufgelistet werden wird
	 * @return wealth tax reduction
	 */
	@SuppressWarnings("unchecked")
	public double getWealthTaxReduction(IParameters parameters, WarningsCollection warnings, MethodResult<ISteuerKalkulation> taxCalc) throws TaxCalculationException {
		// Besides returning the amount, this adds the reduction parts to taxCalc, but only on the
		// path where the reduction is calculated now. If a value is already stored, taxCalc is
		// left untouched, and taxCalc must be non-null only when calculation happens.
		AmountParameter tax = (AmountParameter)parameters.get(Gp.VermoegenssteuerErleichterung, AmountParameter.class);
		if (tax == null) {
			// calculation
			WealthTaxReduction wtr = new WealthTaxReduction(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = wtr.calculateWealthTaxReduction(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.wealth.tax.reduction"));
			}
			tax = (AmountParameter)parameters.get(Gp.VermoegenssteuerErleichterung, AmountParameter.class);
			
			// adding the reduction parts to the given SteuerKalkulation
			double einkommen = 0;
			double vermoegen = 0;
			for (ISteuerKalkulationTeil st : mr.getResult().getKalkulationsDetails()) {
				switch (st.getId()) {
				case EinkommenssteuerAbzug:
					einkommen += st.getSteuerBetrag();  
					break;
				case VermoegenssteuerAbzug:
					vermoegen += st.getSteuerBetrag();
					break;
				// Parts with any other id are logged and reported as a warning; they are left out
				// of both sums and do not stop the calculation.
				default:
					log.log(Level.WARNING, "Unexpected.", new IllegalStateException("Unknown calculation part."));
					if (warnings != null) {
						warnings.add(new WrongDataWarning(getClass().getName() + ".getVermoegenssteuerErleichterung", "std.unknown.calculation.part", getLocale(), st.getId().toString()));
					}
				}
			}
			// A sum of exactly zero adds no part. The cast requires taxCalc's result to be a
			// SteuerKalkulation, or a ClassCastException follows.
			if (einkommen != 0) {
				((SteuerKalkulation)taxCalc.getResult()).addTeil(new SteuerKalkulationTeil(Cpid.EinkommenssteuerAbzug, einkommen, 1, einkommen));
			}
			if (vermoegen != 0) {
				((SteuerKalkulation)taxCalc.getResult()).addTeil(new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, vermoegen, 1, vermoegen));
			}
		}
		// The returned amount is the stored parameter, not the sums built above.
		return tax.getValue();
	}
	/**
	 * Einkommenssteuer für den Bund
	 * 
	 * Einkommenssteuer für den Bund.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return federal income tax
	 */
	public double getFederalIncomeTax(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		AmountParameter tax = (AmountParameter)parameters.get(Gp.EinkommenssteuerBund, AmountParameter.class);
		if (tax == null) {
			// The federal income tax uses FederalTaxCalculation and is read back under
			// EinkommenssteuerBund.
			FederalTaxCalculation mtc = new FederalTaxCalculation(getTaxDataProvider(), getLocale());
			IMethodResult<ISteuerKalkulation> mr = mtc.calculateFederalTax(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.federal.income.tax"));
			}
			tax = (AmountParameter)parameters.get(Gp.EinkommenssteuerBund, AmountParameter.class);
		}
		return tax.getValue();
	}

	/**
	 * Anzahl Kinder: Gewichtet
	 * 
	 * Die Anzahl Kinder: Gewichtet
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return weighted children count
	 */
	public double getWeightedChildrenCount(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// The weighted count is a NumberParameter and may be fractional, unlike the head count in
		// getChildrenCount.
		NumberParameter tax = (NumberParameter)parameters.get(Gp.AnzahlKinderGewichtet, NumberParameter.class);
		if (tax == null) {
			DependentsCounter mtc = new DependentsCounter(getTaxDataProvider(), getLocale());
			IMethodResult<Double> mr = mtc.countWeightedChildren(parameters);
			if (warnings != null) {
				warnings.add(mr.getWarnings());
			}
			if (!mr.isSucceeded()) {
				throw new TaxCalculationException(formatMessage("error.calculating.weighted.children.count"));
			}
			tax = (NumberParameter)parameters.get(Gp.AnzahlKinderGewichtet, NumberParameter.class);
		}
		return tax.getValue();
	}

	/**
	 * Anzahl Kinder: Kopfzahl.
	 * 
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return children count
	 */
	public int getChildrenCount(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		IntegerParameter tax = (IntegerParameter)parameters.get(Gp.AnzahlKinderKopf, IntegerParameter.class);
		if (tax == null) {
			DependentsCounter mtc = new DependentsCounter(getTaxDataProvider(), getLocale());
			// Only this calculator call is guarded, because countSimpleChildren can throw
			// MissingDataException when tax year data is absent.
			try {
				IMethodResult<Integer> mr = mtc.countSimpleChildren(parameters);
				if (warnings != null) {
					warnings.add(mr.getWarnings());
				}
				if (!mr.isSucceeded()) {
					throw new TaxCalculationException(formatMessage("error.calculating.children.count"));
				}
			} catch (MissingDataException ex) {
				if (warnings != null) { 
					warnings.add(new MissingDataWarning(getClass().getName() + ".getChildrenCount", "std.taxyear.param.missing", getLocale()));
				}
				throw new TaxCalculationException(formatMessage("error.calculating.children.count"));
			}
			// The calculator must have stored this key, or the next line fails with a null.
			tax = (IntegerParameter)parameters.get(Gp.AnzahlKinderKopf, IntegerParameter.class);
		}
		return tax.getValue();
	}

	/**
	 * Nothing is cached for the splitting type; each call builds a new calculator and passes the
	 * warnings straight through.
	 */
	public TarifSplittingType getTarifSplittingType(IParameters parameters, WarningsCollection warnings) {
		StaatssteuerCalculator stc = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
		return stc.getTarifSplittingType(parameters, warnings);
	}

	/**
	 * Anzahl Kinder, immer neu berechnet.
	 *
	 * @param parameters
	 * @param warnings
	 *            optional
	 * @return children count
	 */
	public int getChildrenCountFromResult(IParameters parameters, WarningsCollection warnings) throws TaxCalculationException {
		// Always recalculates with countSupportedHouseholdMembers and ignores any stored child
		// count, returning the calculator's own result instead of a parameter value.
		DependentsCounter mtc = new DependentsCounter(getTaxDataProvider(), getLocale());
		IMethodResult<Integer> mr = mtc.countSupportedHouseholdMembers(parameters);
		if (warnings != null) {
			warnings.add(mr.getWarnings());
		}
		if (!mr.isSucceeded()) {
			throw new TaxCalculationException(formatMessage("error.calculating.children.count"));
		}
		return mr.getResult();
	}
}
