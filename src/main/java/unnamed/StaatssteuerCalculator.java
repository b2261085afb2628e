/*
 * Works out the simple and final income and wealth tax for the module and tax year held in an
 * IParameters object. The simple tax comes from the tariffs and rate tables of the data provider.
 * The final tax multiplies it by a module-specific Steuerfuss and spreads the result over detail
 * parts. All methods share that IParameters object: they read inputs from it, store defaults with
 * a warning when an input is missing, and store their results (tariff ids, splitting income,
 * simple and final totals), which later calls read back. Some modules are handed to separate
 * calculators, which receive this instance. The rounding rules for each module sit in the helper
 * methods at the end.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IQualBeteiligung;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.BooleanParameter;
import com.beltavia.tax.components.parameters.DateParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.QualBeteiligungenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Declares no fields of its own; every method works only from the IParameters passed in and from
 * the data provider and locale held by AbstractTaxCalculation.
 */
public class StaatssteuerCalculator extends AbstractTaxCalculation
{


	public StaatssteuerCalculator(ITaxDataProvider dataProvider)
	{
		super(dataProvider);
	}

	/**
	 * The locale given here is passed to the superclass and used for every warning built in this
	 * class.
	 */
	public StaatssteuerCalculator(ITaxDataProvider dataProvider, Locale locale)
	{
		super(dataProvider, locale);
	}

	/**
	 * Picks the income tariff or the wealth tariff for the module and stores its id under
	 * Gp.TarifEinkommen or Gp.TarifVermoegen. einfacheEinkommenssteuerStaat and
	 * einfacheVermoegenssteuerStaat read that id back instead of calling here again. If the module
	 * or the tax year is missing, the method returns an error result and stores nothing.
	 */
	public IMethodResult<Tarif> getTarif(IParameters parameters,
			boolean isVermoegenTarif)
	{
		Tarif tarif = null;
		MethodResult<Tarif> result = new MethodResult<Tarif>();
		Module m;
		int taxYear;
		try
		{
			m = parameters.getModule();
			taxYear = parameters.getSteuerjahr();
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".getTarif", "std.parameter.missing", getLocale(), e
					.getParameter().toString()));
			return result;
		}
		// The first two groups always get the Grundtarif. The third group uses the double tariff
		// (civil status and children) for income only. BS uses it for income and wealth, and ZH
		// asks TarifSelector. A module with no case here leaves tarif null.
		switch (m)
		{
		case AG:
		case AI:
		case FR:
		case GE:
		case GL:
		case GR:
		case NE:
		case NW:
			if (isVermoegenTarif)
			{
				tarif = Tarif.VermoegenGrundtarif;
				break;
			}
			tarif = Tarif.EinkommenGrundtarif;
			break;
		case OW:
		case SG:
		case SH:
		case SO:
		case SZ:
		case TG:
		case UR:
		case VD:
		case VS:
			tarif = isVermoegenTarif ? Tarif.VermoegenGrundtarif
					: Tarif.EinkommenGrundtarif;
			break;
		case AR:
		case BE:
		case JU:
		case LU:
		case TI:
		case ZG:
			if (isVermoegenTarif)
			{
				tarif = Tarif.VermoegenGrundtarif;
			}
			else
			{
				// Einkommen: Doppeltarif je nach Zivilstand und Kindern
				tarif = calculateDoubleTarif(isVermoegenTarif, parameters,
						result.getWarnings());
			}
			break;
		case BS:
			tarif = calculateDoubleTarif(isVermoegenTarif, parameters,
					result.getWarnings());
			break;
		case BL:
			tarif = isVermoegenTarif ? Tarif.VermoegenGrundtarif
					: Tarif.EinkommenGrundtarif;
			break;
		case ZH:
			// TarifSelector writes into this result's warnings directly, so any warning it adds
			// turns the status to warning. The other branches never change the status, even when
			// calculateDoubleTarif adds warnings.
			tarif = new TarifSelector(getTaxDataProvider(), getLocale())
					.getTarif(taxYear, isVermoegenTarif, parameters, result
							.getWarnings());
			if (result.getWarnings().size() > 0)
				result.setStatusWarning();
			break;
		case FL:
			tarif = isVermoegenTarif ? Tarif.VermoegenGrundtarif
					: Tarif.EinkommenGrundtarif;
			break;
		default:
			break;
		}
		// A module with no branch is not an error. The caller gets a warning and the basic tariff
		// for the requested kind, so the calculation can go on.
		if (tarif == null)
		{
			addWarning(result, new MissingDataWarning(getClass().getName()
					+ ".getTarif", "std.tarif.unrecognized.kanton.code",
					getLocale(), m.toString()));
			result
					.setResult(isVermoegenTarif ? Tarif.VermoegenGrundtarif
							: Tarif.EinkommenGrundtarif);
			tarif = isVermoegenTarif ? Tarif.VermoegenGrundtarif
					: Tarif.EinkommenGrundtarif;
		}
		result.setResult(tarif);
		// The id is stored whichever branch chose the tariff, including the fallback, so later
		// tariff lookups find a value.
		Gp gp = isVermoegenTarif ? Gp.TarifVermoegen : Gp.TarifEinkommen;
		parameters.add(new IntegerParameter(gp, tarif.getId()));
		return result;
	}

	/**
	 * The simple income tax runs first, and its outcome is handed to applyEinkommenssteuerStaat,
	 * which scales it to the final tax.
	 */
	public IMethodResult<ISteuerKalkulation> einkommenssteuerStaat(
			IParameters parameters)
	{
		return applyEinkommenssteuerStaat(parameters, einfacheEinkommenssteuerStaat(parameters));
	}

	/**
	 * Turns a simple income tax into the final one. On the default path it also stores the final
	 * total under Gp.EinkommenssteuerStaat. This method is reached both from einkommenssteuerStaat
	 * and at the end of einfacheEinkommenssteuerStaat, so the same simple result can pass through
	 * it twice.
	 */
	private IMethodResult<ISteuerKalkulation> applyEinkommenssteuerStaat(
			IParameters parameters, IMethodResult<ISteuerKalkulation> calculation)
	{
		// A failed simple calculation is returned unchanged. Its total, which may be partial or 0,
		// is still stored as the final amount, so later readers of Gp.EinkommenssteuerStaat find a
		// value.
		if (!calculation.isSucceeded()) {
			parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat, 
					calculation.getResult().getTotalSteuerBetrag()));
			return calculation;
		}
		
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());
		// Warnings from the simple step are copied over first, so the caller sees them next to any
		// raised here.
		result.getWarnings().add(calculation.getWarnings());
		Module m;
		int taxYear;
		double kantonalSteuerfuss;
		try
		{
			m = parameters.getModule();
			taxYear = parameters.getSteuerjahr();
			kantonalSteuerfuss = getKantonalSteuerfuss(parameters, result
					.getWarnings());
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".einkommenssteuerStaat", "std.parameter.missing",
					getLocale(), e.getParameter().toString()));
			return result;
		}
		// GE returns the simple result as final, so no Steuerfuss is applied. VS gets the new
		// result, which holds only the copied warnings and no parts. BS gets the simple
		// calculation. Both VS and BS receive this instance.
		switch (m)
		{
		case GE:
			parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat,
					calculation.getResult().getTotalSteuerBetrag()));
			return calculation;
		case VS:
			return new IncomeTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateIncomeTax(parameters, result, this);
		case BS:
			return new GemeindeSplitTaxCalculator(getTaxDataProvider(), getLocale())
					.stateIncomeTax(parameters, calculation, this);
		default:
			try
			{
				kantonalSteuerfuss = getKantonalSteuerfuss(parameters, result
						.getWarnings());
				
				// The child deduction is in final-tax units and is taken off after scaling, not
				// from the simple tax.
				double kinderAbzug = calculateKinderAbzugStaatsteuer(m, taxYear,
						parameters, result.getWarnings());
				// Example: a simple total of 1000 with a Steuerfuss of 1.2 gives 1200, before the
				// module's trim rounding.
				double staatSteuer = roundTaxAmountTrim(calculation.getResult()
						.getTotalSteuerBetrag()
						* kantonalSteuerfuss, m);
				// The deduction can never push the tax below zero. With staatSteuer 500 and a
				// deduction of 800, the deduction shrinks to 500 and the tax becomes 0.
				if (kinderAbzug > staatSteuer)
				{
					kinderAbzug = staatSteuer;
				}
				staatSteuer -= kinderAbzug;
				List<ISteuerKalkulationTeil> teile = calculation.getResult()
						.getKalkulationsDetails();
				// erstelle Steuerdetails
				if (teile.size() > 1)
				{
					// Every part except the last is rescaled on its own, rate and amount, keeping
					// its id and base. The last part is left for the remainder step below. With a
					// single part this loop is skipped.
					for (int i = 0; i < teile.size() - 1; i++)
					{
						ISteuerKalkulationTeil teil = teile.get(i);
						double satz = roundSpecialTaxAmount(teil.getSatz()
								* kantonalSteuerfuss, m);
						double kalkulationTeilSteuer = roundTaxAmount(teil
								.getSteuerBetrag()
								* kantonalSteuerfuss, m);
						getSteuerKalkulation(result).addTeil(
								new SteuerKalkulationTeil(teil.getId(), teil
										.getBasisBetrag(), satz,
										kalkulationTeilSteuer));
					}
				}
				// The deduction is shown as its own negative part with rate 1, so the list of
				// parts records the reduction.
				if (kinderAbzug > 0)
				{
					getSteuerKalkulation(result).addTeil(
							new SteuerKalkulationTeil(
									Cpid.StaatsEinkommenssteuerKinderAbzug,
									-kinderAbzug, 1, -kinderAbzug));
				}
				// hänge restliche Steuer an letzten Teil an (um Rundungsfehler
				// zu eliminieren)
				if (teile.size() > 0)
				{
					// The last part takes whatever is left: staatSteuer minus the total of the
					// parts added so far. Example: with staatSteuer 1100 and parts so far
					// totalling 620, the last part gets 480. Its rate is 480 divided by its base,
					// or 0 when the base is 0, which avoids dividing by zero. With no simple parts
					// at all, no final part is built.
					double lastBasis = teile.get(teile.size() - 1)
							.getBasisBetrag();
					Cpid lastId = teile.get(teile.size() - 1).getId();
					double lastSteuerBetrag = staatSteuer
							- result.getResult().getTotalSteuerBetrag();
					double satz = 0;
					if (lastBasis != 0)
						satz = roundSpecialTaxAmount(lastSteuerBetrag
								/ lastBasis, m);
					getSteuerKalkulation(result).addTeil(
							new SteuerKalkulationTeil(lastId, lastBasis, satz,
									lastSteuerBetrag));
				}
			}
			catch (MissingDataException e)
			{
				addError(result, new MissingDataWarning(getClass().getName()
						+ ".einkommenssteuerStaat", "std.parameter.missing",
						getLocale(), e.getParameter().toString()));
				return result;
			}
			catch (TaxCalculationException e)
			{
				addError(result, new MissingDataWarning(getClass().getName()
						+ ".einkommenssteuerStaat",
						"std.taxrates.missing.year", getLocale(), taxYear));
				return result;
			}
		}
		parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat, result
				.getResult().getTotalSteuerBetrag()));
		return result;
	}

	/**
	 * Only NE, above a tax-year threshold and with at least one child, gets a deduction; every
	 * other case returns 0. The per-child amount from that year's NE parameters is multiplied by
	 * the child count and by the share of taxable income in rate-defining income, each rounded
	 * first. The product is then rounded with Round.round05. Example: 200 per child, 2 children
	 * and 60000 of 80000 give 300.
	 */
	private double calculateKinderAbzugStaatsteuer(Module m, int taxYear,
			IParameters inParameters, WarningsCollection warnings)
			throws MissingDataException, TaxCalculationException
	{
		double kinderAbzug = 0d;
		switch (m)
		{
		case NE:
			if (taxYear > 2013)
			{
				int childCount = getChildCount(inParameters, warnings);
				if (childCount > 0)
				{
					double steuerbaresEinkommen = getSteuerbaresEinkommen(
							inParameters, warnings);
					steuerbaresEinkommen = roundFloorAmountHundreds(
							steuerbaresEinkommen, m, taxYear);
					double satzbestimmendesEinkommen = getSatzbestimmendesEinkommen(
							inParameters, warnings);
					satzbestimmendesEinkommen = roundSteuerAmountYear(
							satzbestimmendesEinkommen, m, taxYear);
					double faktor = 0d;
					// A rate-defining income of 0 or less keeps the factor at 0. That avoids
					// dividing by zero and makes the deduction 0.
					if (satzbestimmendesEinkommen > 0)
					{
						faktor = steuerbaresEinkommen
								/ satzbestimmendesEinkommen;
					}
					kinderAbzug = getTaxRates(taxYear).getNEParameters()
							.getKinderAbzugStaatsteuer()
							* childCount * faktor;
					kinderAbzug = Round.round05(kinderAbzug);
				}
			}
			break;
		default:
			break;
		}
		return kinderAbzug;
	}

	/**
	 * Does the same lookup as the direct getTaxData calls elsewhere, but a missing year becomes a
	 * TaxCalculationException, which the caller turns into the missing-year error.
	 */
	private ITaxRates getTaxRates(int taxYear) throws TaxCalculationException
	{
		ITaxRates taxRates = getTaxDataProvider().getTaxData(taxYear);
		if (taxRates != null)
		{
			return taxRates;
		}
		throw new TaxCalculationException("Tax Rates for year " + taxYear
				+ " not found");
	}

	/**
	 * Counts children with DependentsCounter.countSimpleChildren and copies its warnings into the
	 * caller's collection before returning the count.
	 */
	private int getChildCount(IParameters inParameters,
			WarningsCollection warnings) throws MissingDataException
	{
		DependentsCounter counter = new DependentsCounter(getTaxDataProvider(),
				getLocale());
		IMethodResult<Integer> countSimpleChildren = counter
				.countSimpleChildren(inParameters);
		warnings.add(countSimpleChildren.getWarnings());
		return countSimpleChildren.getResult();
	}

	/**
	 * Computes the income tax before any Steuerfuss. It reads taxable and rate-defining income,
	 * gives relief for qualifying participations, rounds, converts the rate-defining income into
	 * tariff income through the splitting factor, and applies the tariff. Relief is either a
	 * deduction from income or a separate reduced-rate part. GE, VS and BL are handed to their own
	 * calculators once the shared inputs are read. On the default path it stores
	 * Gp.SatzBestimmendesEinkommenBeiSplitting and Gp.EinfacheEinkommenssteuerStaat.
	 */
	public IMethodResult<ISteuerKalkulation> einfacheEinkommenssteuerStaat(
			IParameters parameters)
	{
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());
		Module m;
		int taxYear;
		try
		{
			m = parameters.getModule();
			taxYear = parameters.getSteuerjahr();
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".einfacheEinkommenssteuerStaat",
					"std.parameter.missing", getLocale(), e.getParameter()
							.toString()));
			return result;
		}
		// Without a rate table for the year nothing can be computed, so an error result with no
		// parts is returned.
		ITaxRates taxRates = getTaxDataProvider().getTaxData(taxYear);
		if (taxRates == null)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".einfacheEinkommenssteuerStaat",
					"std.taxrates.missing.year", getLocale(), taxYear));
			return result;
		}

		// Participations are optional. Without this parameter the count is 0 and every relief step
		// below is skipped.
		QualBeteiligungenParameter qualParam = (QualBeteiligungenParameter) parameters
				.get(Gp.QualifizierteBeteiligungenStaat,
						QualBeteiligungenParameter.class);
		int anzahlBeteiligungen = qualParam != null ? qualParam.getValue()
				.size() : 0;

		IDividendenprivileg beteiligungsregeln = taxRates.getModuleData(m)
				.getBeteiligungsRegeln();
		boolean hasQualifiedIncomeForPrivilege = beteiligungsregeln
				.isUnterstuetztEinkommen();

		double qualifiedIncomeParticipation = 0;

		// Adds up the income of every participation the module's rules accept. This total limits
		// the relief in both relief methods below.
		if (hasQualifiedIncomeForPrivilege && anzahlBeteiligungen > 0
				&& qualParam != null)
		{
			for (IQualBeteiligung beteiligung : qualParam.getValue())
			{
				if (DividendPrivilegeRules.isQualifiedIncomeParticipation(
						beteiligung, beteiligungsregeln))
				{
					qualifiedIncomeParticipation += beteiligung
							.getEinkommenBetrag();
				}
			}
		}

		// Berechne Steuerbarer Betrag
		double steuerbaresEinkommen = getSteuerbaresEinkommen(parameters,
				result.getWarnings());
		// prüfe bei Teilsatzverfahren, ob Steuerbares Einkommen
		// >= Qualifiziertes Einkommen,
		// sonst korrigiere
		if (beteiligungsregeln.isTeilSatzVerfahren()
				&& steuerbaresEinkommen < qualifiedIncomeParticipation)
		{
			// Under the Teilsatzverfahren the qualified income is taxed as its own part, so it may
			// not exceed the taxable income. If it does, it is cut down to the taxable income and
			// the warning records both values.
			addWarning(result, new WrongDataWarning(getClass().getName()
					+ ".einfacheEinkommenssteuerStaat",
					"std.too.much.beteiligungs", getLocale(),
					steuerbaresEinkommen, qualifiedIncomeParticipation));
			qualifiedIncomeParticipation = steuerbaresEinkommen;
		}

		// Berechne den Satzbestimmenden Betrag
		double satzbestimmendesEinkommen = getSatzbestimmendesEinkommen(
				parameters, result.getWarnings());
		
		// Both incomes are read before the switch, so when GE, VS or BL take over with this
		// result, any missing income has already been stored as a default with a warning.
		switch (m)
		{
		case GE:
			return new CantonalTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateIncomeTax(taxRates, parameters, result, this);
		case VS:
			return new IncomeTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateIncomeTaxForRates(taxRates, parameters,
							result, this);
		case BL:
			return new BaselLandschaftStateTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateIncomeTax(taxRates, parameters, (IMethodResult) result, this);
		default:
			// Reduktion der steuerbaren und der satzbestimmenden Grössen um
			// Spielgewinn
			double steuerbar = steuerbaresEinkommen, satzbestimmenderBetrag = satzbestimmendesEinkommen;
			switch (m)

			{
			case NE:
			case SZ:
			case VS:
			case BE:
			case JU:
			case TI:
				// For these modules a positive lottery win under Gp.SpielGewinnBetrag is taken off
				// both incomes. A missing, zero or negative amount changes nothing.
				AmountParameter spielParam = (AmountParameter) parameters.get(
						Gp.SpielGewinnBetrag, AmountParameter.class);
				if (spielParam != null)
				{
					double spielGewinn = spielParam.getValue();
					if (spielGewinn > 0)
					{
						// Reduktion von Spielgewinn der
						// steuerbaren Einkommen
						steuerbar -= spielGewinn;
						satzbestimmenderBetrag -= spielGewinn;
					}
				}
			default:
				break;
			}
			// Without the Teilsatzverfahren, relief is a deduction from both incomes.
			// qualifiedIncomeParticipation is reset to 0 afterwards, so the reduced-rate part
			// below is never built and the full taxable income is taxed.
			if (!beteiligungsregeln.isTeilSatzVerfahren())
			{
				// Reduktion der steuerbaren und
				// satzbestimmenden Beträge um den Beteiligungsabzug
				// (von Einkünften)
				BooleanParameter params = (BooleanParameter) parameters.get(
						Gp.BeteiligungsAbzugIncludedInEinkommenStaat, BooleanParameter.class);
				// A missing flag is treated as false, meaning the deduction is not yet included in
				// the income; the default is stored with a warning.
				if (params == null) {
					addWarning(result, new MissingDataWarning(getClass().getName()
							+ ".einfacheEinkommenssteuerStaat",
							"beteiligungsabzug.in.einkommen.staat.param.missing", getLocale()));
					params = new BooleanParameter(Gp.BeteiligungsAbzugIncludedInEinkommenStaat, false);
					parameters.add(params);
				}
				double beteiligungsAbzugEinkommen = 0;
				// The deduction runs only when the income does not already include it and there is
				// qualifying income.
				if (params.getValue() == false && hasQualifiedIncomeForPrivilege && anzahlBeteiligungen > 0
					&& qualParam != null && qualifiedIncomeParticipation > 0)
				{
					double localQualifiedIncomeParticipation = 0;
					for (IQualBeteiligung beteiligung : qualParam.getValue())
					{
						if (DividendPrivilegeRules.isQualifiedIncomeParticipation(
								beteiligung, beteiligungsregeln))
						{
							// Abzug Einkommensanteil (pro Beteiligung
							// obergrenze
							// mit Qualifiziertem Beteiligungseinkommen)

							double applicableIncome = Math.min(
									qualifiedIncomeParticipation
											- localQualifiedIncomeParticipation, beteiligung
											.getEinkommenBetrag());
							localQualifiedIncomeParticipation += applicableIncome;
							
							double reducedIncome = applicableIncome - applicableIncome * DividendPrivilegeRules.getIncomeReducedRate(
									beteiligung, beteiligungsregeln, m, taxYear);
							
							beteiligungsAbzugEinkommen += reducedIncome;
							getSteuerKalkulation(result)
									.addTeil(
											new SteuerKalkulationTeil(
													Cpid.BeteiligungReduktionSteuerbaresEinkommen,
													-reducedIncome, 0, 0));
						}
					}
				}
				// reduziere Einkommen
				steuerbar -= beteiligungsAbzugEinkommen;
				satzbestimmenderBetrag -= beteiligungsAbzugEinkommen;
				// Einkommen voll besteuert, beachte
				// Qualifiziertes Einkommen nicht.
				qualifiedIncomeParticipation = 0;
			}
			// rundung
			steuerbar = roundFloorAmountHundreds(steuerbar, m, taxYear);
			// Negative values left by the lottery win or the deduction are raised to 0 after
			// rounding.
			if (steuerbar < 0)
			{
				steuerbar = 0;
			}
			satzbestimmenderBetrag = roundSteuerAmountYear(
					satzbestimmenderBetrag, m, taxYear);
			if (satzbestimmenderBetrag < 0)
			{
				satzbestimmenderBetrag = 0;
			}
			// Löse Satzbestimmendes Einkommen in Tarif Parameter Ein
			double faktor = taxRates.getEinkommenSplittingSatz(m,
					getTarifSplittingType(parameters, result.getWarnings()));
			// Example: a rate-defining income of 100000 with a splitting factor of 2 gives a
			// tariff income of 50000 before rounding. The factor comes from the rate table for the
			// splitting type returned by getTarifSplittingType.
			double tarifEinkommen = roundSteuerAmountYear(satzbestimmenderBetrag / faktor, m, taxYear);
			// For VD the family reduction is taken off the tariff income. If it cannot be
			// computed, an error is returned with the parts built so far.
			if (m == Module.VD) {
				TaxAmountProvider tau = new TaxAmountProvider(getTaxDataProvider(), getLocale());
				try {
					// The VD reduction depends on the taxable income, the weighted child count and
					// the same splitting factor.
					tarifEinkommen -= taxRates.getFamilienReduktionVD(steuerbar, tau.getWeightedChildrenCount(parameters, result.getWarnings()), faktor);
				} catch (TaxCalculationException e) {
					addError(result, new MissingDataWarning(getClass().getName()
							+ ".einfacheEinkommenssteuerStaat",
							"std.taxrates.missing.year", getLocale(), taxYear));
					return result;
				}
			}
			// Stored before the positivity check, so the value kept is the tariff income actually
			// worked out, even when it is 0 or negative.
			parameters.add(new AmountParameter(Gp.SatzBestimmendesEinkommenBeiSplitting, tarifEinkommen));
			// A tariff income of 0 or less means no tariff lookup and no tax part. It also keeps
			// the average-rate division below away from zero.
			if (tarifEinkommen > 0)
			{
				IntegerParameter param = (IntegerParameter) parameters.get(
						Gp.TarifEinkommen, IntegerParameter.class);
				// When no income tariff is stored yet, getTarif picks it, and that also stores it
				// in the parameters for later calls.
				if (param == null) {
					IMethodResult<Tarif> tarifResult = getTarif(parameters, false);
					result.getWarnings().add(tarifResult.getWarnings());
					if (!tarifResult.isSucceeded()) {
						addError(result, new CalculationWarning(
								getClass().getName() + ".einfacheEinkommenssteuerStaat",
								"std.error.calculating.tariff", getLocale()));
						return result;
					}
					// This local parameter only serves the lookup below; the stored copy was
					// already added by getTarif.
					param = new IntegerParameter(Gp.TarifEinkommen, tarifResult
							.getResult().getId());
				}
				double sonst;
				double spielreturn = 0;
				Tarif tarifType = Tarif.fromId(param.getValue());
				// If the module data has no such tariff, only a warning is added, and the tax is
				// made of whatever parts exist so far, such as deduction parts with zero tax.
				ITarif tarif = taxRates.getModuleData(m).getTarif(tarifType);
				if (tarif != null) {
					// A special tariff gives a percentage rate directly for the tariff income.
					// Dividing by 100 turns it into a fraction, which is applied to the whole
					// taxable income with no separate part for qualified income.
					if (tarif.isSpecial())
					{
						if (steuerbar > 0) {
							double steuerSatz = roundSpecialTaxAmount(tarif.getSatz(
									tarifEinkommen) / 100, m);

							double betrag = roundTaxAmount(steuerbar * steuerSatz, m);

							getSteuerKalkulation(result).addTeil(
									new SteuerKalkulationTeil(
											Cpid.StaatsEinkommenssteuer, steuerbar,
											steuerSatz, betrag));
						}
					}
					else
					{
						// Otherwise the tariff gives an amount, and its average rate at the tariff
						// income is applied to the taxable income minus the qualified income.
						// Example: 5000 at a tariff income of 50000 is a rate of 0.1. Taxable
						// 80000 with 10000 qualified then taxes 70000 at 0.1, which is 7000 before
						// rounding.
						double steuerAmount = tarif.getSteuerbetrag(tarifEinkommen);
						// mittlerer Steuersatz
						double faktor1 = steuerAmount / tarifEinkommen;
						double faktor2 = roundSpecialTaxAmount(faktor1, m);

						double basis = steuerbar - qualifiedIncomeParticipation;
						double betrag = roundTaxAmount(basis * faktor2, m);
						getSteuerKalkulation(result).addTeil(
								new SteuerKalkulationTeil(
										Cpid.StaatsEinkommenssteuer, basis,
										faktor2, betrag));

						// Erstelle Teil für Qualifizierte Beteiligung mit
						// reduziertem Steuersatz
						// verwende mittleren Steuersatz
						if (beteiligungsregeln.isTeilSatzVerfahren()
								&& qualifiedIncomeParticipation != 0
								&& qualParam != null
								&& qualParam.getValue().size() > 0
								&& hasQualifiedIncomeForPrivilege)
						{
							// Each qualified participation is taxed on its own income at its
							// reduced rate times the unrounded average rate faktor1. Example: a
							// reduced rate of 0.6 and an average of 0.1 give 0.06.
							for (IQualBeteiligung beteiligung : qualParam
									.getValue())
							{
								if (DividendPrivilegeRules
										.isQualifiedIncomeParticipation(beteiligung,
												beteiligungsregeln))
								{
									double beteiligungsAbzug = beteiligung
											.getEinkommenBetrag();
									double faktor3 = roundSpecialTaxAmount(
											DividendPrivilegeRules.getIncomeReducedRate(beteiligung,
													beteiligungsregeln, m, taxYear) * faktor1, m);

									double teilBetrag = roundTaxAmount(beteiligungsAbzug
											* faktor3, m);

									getSteuerKalkulation(result)
											.addTeil(
													new SteuerKalkulationTeil(
															Cpid.StaatsEinkommenssteueraufQualifizierteBeteiligung,
															beteiligungsAbzug, faktor3,
															teilBetrag));
								}
							}
						}
						// NE Spezialfall
						if (m == Module.NE) {
							// For NE, a separate lottery tax part from LotteryTaxCalculator is
							// added when that calculator returns one.
							SteuerKalkulationTeil lotteryTax = new LotteryTaxCalculator(
									getTaxDataProvider(), getLocale()).lotteryTax(parameters);
							if (lotteryTax != null)
								getSteuerKalkulation(result).addTeil(lotteryTax);
						}
					}
				}
				else {
					addWarning(result, new MissingDataWarning(getClass().getName()
							+ ".einfacheEinkommenssteuerStaat",
							"std.taxrates.missing.kantonal.tarif", getLocale(),
							tarifType.toString(), m.toString()));

				}
			}
			// Calling applyEinkommenssteuerStaat here stores Gp.EinkommenssteuerStaat, but its
			// returned result is not used, so the caller gets the simple tax.
			// einkommenssteuerStaat passes this same result through applyEinkommenssteuerStaat
			// again.
			parameters.add(new AmountParameter(Gp.EinfacheEinkommenssteuerStaat, result.getResult().getTotalSteuerBetrag()));
			applyEinkommenssteuerStaat(parameters, result);
			return result;
		}
	}

	/**
	 * When no rate-defining income is given, the taxable income is used instead and stored, so the
	 * next read finds it without raising a new warning.
	 */
	private double getSatzbestimmendesEinkommen(IParameters inParameters,
			WarningsCollection warnings)
	{
		AmountParameter satzParam = (AmountParameter) inParameters.get(
				Gp.SatzbestimmendesEinkommenStaat, AmountParameter.class);
		if (satzParam == null)
		{
			warnings.add(new MissingDataWarning(getClass().getName()
					+ ".einfacheEinkommenssteuerStaat",
					"std.taxrates.missing.rate.defining.income", getLocale()));
			satzParam = new AmountParameter(Gp.SatzbestimmendesEinkommenStaat,
					getSteuerbaresEinkommen(inParameters, warnings));
			inParameters.add(satzParam);
		}
		return satzParam.getValue();
	}

	/**
	 * A missing taxable income becomes 0 with a warning and is stored, so later reads on the same
	 * parameters do not warn again.
	 */
	private double getSteuerbaresEinkommen(IParameters inParameters,
			WarningsCollection warnings)
	{
		AmountParameter basisParam = (AmountParameter) inParameters.get(
				Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
		if (basisParam == null)
		{
			warnings.add(new MissingDataWarning(getClass().getName()
					+ ".einfacheEinkommenssteuerStaat",
					"std.taxrates.missing.taxable.income", getLocale()));
			basisParam = new AmountParameter(Gp.SteuerbaresEinkommenStaat, 0D);
			inParameters.add(basisParam);
		}
		double steuerbaresEinkommen = basisParam.getValue();
		return steuerbaresEinkommen;
	}

	/**
	 * The simple wealth tax runs first, and applyVermoegenssteuerStaat scales it into the final
	 * wealth tax.
	 */
	public IMethodResult<ISteuerKalkulation> vermoegenssteuerStaat(
			IParameters parameters)
	{
		return applyVermoegenssteuerStaat(parameters, einfacheVermoegenssteuerStaat(parameters));
	}

	/**
	 * Follows the same scheme as applyEinkommenssteuerStaat, with no child deduction. Rates are
	 * rounded with roundPercent and part amounts with roundTaxAmountSecondary. GE and VS take the
	 * simple wealth tax as final, and BS is handed to GemeindeSplitTaxCalculator.
	 */
	private IMethodResult<ISteuerKalkulation> applyVermoegenssteuerStaat(
			IParameters parameters, IMethodResult<ISteuerKalkulation> calculation)
	{
		if (!calculation.isSucceeded()) {
			parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat, 
					calculation.getResult().getTotalSteuerBetrag()));
			return calculation;
		}

		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());
		result.getWarnings().add(calculation.getWarnings());
		Module m;
		double kantonalSteuerfuss;
		try
		{
			m = parameters.getModule();
			kantonalSteuerfuss = getKantonalSteuerfuss(parameters, result
					.getWarnings());
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".stateWealthTax", "std.parameter.missing", getLocale(),
					e.getParameter().toString()));
			return result;
		}
		switch (m)
		{
		case GE:
			parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat, calculation
					.getResult().getTotalSteuerBetrag()));
			return calculation;
		case VS:
			parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat, calculation
					.getResult().getTotalSteuerBetrag()));
			return calculation;
		case BS:
			return new GemeindeSplitTaxCalculator(getTaxDataProvider(), getLocale())
					.stateWealthTax(parameters, calculation, this);
		default:
			break;
		}

		List<ISteuerKalkulationTeil> teile = calculation.getResult()
				.getKalkulationsDetails();
		// The whole scaled total is rounded once. The rescaled parts are rounded one by one, and
		// the last part absorbs the difference.
		double staatSteuer = roundTaxAmountTrim(calculation.getResult()
				.getTotalSteuerBetrag() * kantonalSteuerfuss, m);
		// erstelle Steuerdetails
		if (teile.size() > 1)
		{
			// Every part except the last is rescaled with its own rate and amount. With a single
			// part this loop is skipped.
			for (int i = 0; i < teile.size() - 1; i++)
			{
				ISteuerKalkulationTeil teil = teile.get(i);
				double satz = roundPercent(teil.getSatz() * kantonalSteuerfuss,
						m);

				double betrag = roundTaxAmountSecondary(teil.getSteuerBetrag()
						* kantonalSteuerfuss, m);

				getSteuerKalkulation(result).addTeil(
						new SteuerKalkulationTeil(teil.getId(), teil
								.getBasisBetrag(), satz, betrag));
			}
		}
		// hänge restliche Steuer an letzten Teil an (um Rundungsfehler zu
		// eliminieren)
		if (teile.size() > 0)
		{
			// Example: a scaled total of 900, with the earlier parts totalling 610, leaves 290 for
			// the last part. Its rate is 290 divided by its base, or 0 for a zero base.
			double lastBasis = teile.get(teile.size() - 1).getBasisBetrag();
			Cpid lastId = teile.get(teile.size() - 1).getId();
			double lastSteuerBetrag = staatSteuer
					- result.getResult().getTotalSteuerBetrag();
			double satz = 0;
			if (lastBasis != 0)
				satz = roundPercent(lastSteuerBetrag / lastBasis, m);
			getSteuerKalkulation(result).addTeil(
					new SteuerKalkulationTeil(lastId, lastBasis, satz,
							lastSteuerBetrag));
		}

		parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat, result.getResult()
				.getTotalSteuerBetrag()));
		return result;
	}

	/**
	 * Computes the wealth tax before any Steuerfuss. It gives qualified participations relief,
	 * scales by the days liable, and for NE splits the tariff base. AI, GE and BL are handed over
	 * after the shared defaults are stored. It ends by storing Gp.EinfacheVermoegenssteuerStaat
	 * and running applyVermoegenssteuerStaat, which stores the final wealth total, but it returns
	 * the simple result.
	 */
	public IMethodResult<ISteuerKalkulation> einfacheVermoegenssteuerStaat(
			IParameters parameters)
	{
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());

		Module m;
		int taxYear;
		try
		{
			m = parameters.getModule();
			taxYear = parameters.getSteuerjahr();
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".einfacheVermoegenssteuerStaat",
					"std.parameter.missing", getLocale(), e.getParameter()
							.toString()));
			return result;
		}

		ITaxRates taxRates = getTaxDataProvider().getTaxData(taxYear);
		if (taxRates == null)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".einfacheVermoegenssteuerStaat",
					"std.taxrates.missing.year", getLocale()));
			return result;
		}

		// anzahl
		QualBeteiligungenParameter qualParam = (QualBeteiligungenParameter) parameters
				.get(Gp.QualifizierteBeteiligungenStaat,
						QualBeteiligungenParameter.class);
		int anzahlBeteiligungen = qualParam != null ? qualParam.getValue()
				.size() : 0;

		IDividendenprivileg beteiligungsregeln = taxRates.getModuleData(m)
				.getBeteiligungsRegeln();
		boolean hasQualifiedWealth = beteiligungsregeln
				.isUnterstuetztVermoegen();

		double qualifiedWealthParticipation = 0;

		// Adds up the wealth of every participation the module's rules accept. This total limits
		// the deduction and the reduced-rate parts below.
		if (hasQualifiedWealth && anzahlBeteiligungen > 0 && qualParam != null)
		{
			for (IQualBeteiligung beteiligung : qualParam.getValue())
			{
				if (DividendPrivilegeRules.isQualifiedWealthParticipation(
						beteiligung, beteiligungsregeln))
				{
					qualifiedWealthParticipation += beteiligung
							.getVermoegenBetrag();
				}
			}
		}

		AmountParameter steuerVermoegenParam = (AmountParameter) parameters
				.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);

		// A missing taxable wealth becomes 0 with a warning and is stored, as on the income side.
		if (steuerVermoegenParam == null)
		{
			addWarning(result, new MissingDataWarning(getClass().getName()
					+ ".einfacheVermoegenssteuerStaat",
					"std.taxrates.missing.taxable.wealth", getLocale()));
			steuerVermoegenParam = new AmountParameter(
					Gp.SteuerbaresVermoegenStaat, 0D);
			parameters.add(steuerVermoegenParam);
		}

		// prüfe bei Teilsatzverfahren, ob Steuerbares Vermögen
		// >= Qualifiziertes Vermögen,
		// sonst korrigiere
		if (beteiligungsregeln.isTeilSatzVerfahren()
				&& steuerVermoegenParam.getValue() < qualifiedWealthParticipation)
		{
			// Under the Teilsatzverfahren the qualified wealth may not exceed the taxable wealth;
			// a larger value is cut down to it with a warning.
			addWarning(result, new WrongDataWarning(getClass().getName()
					+ ".einfacheVermoegenssteuerStaat",
					"std.too.much.beteiligungs", getLocale(),
					steuerVermoegenParam.getValue(),
					qualifiedWealthParticipation));
			qualifiedWealthParticipation = steuerVermoegenParam.getValue();
		}

		AmountParameter satzbestimmenderVermoegenParam = (AmountParameter) parameters
				.get(Gp.SatzbestimmendesVermoegenStaat, AmountParameter.class);

		// When no rate-defining wealth is given, the taxable wealth is used instead and stored.
		if (satzbestimmenderVermoegenParam == null)
		{
			addWarning(result, new MissingDataWarning(getClass().getName()
					+ ".einfacheVermoegenssteuerStaat",
					"std.taxrates.missing.rate.defining.wealth", getLocale()));
			satzbestimmenderVermoegenParam = new AmountParameter(
					Gp.SatzbestimmendesVermoegenStaat, steuerVermoegenParam.getValue());
			parameters.add(satzbestimmenderVermoegenParam);
		}

		// The delegated modules get parameters that already hold the defaults stored above.
		switch (m)
		{
		case AI:
			return new MunicipalTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateWealthTax(taxRates, parameters, result, this);
		case GE:
			return new CantonalTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateWealthTax(taxRates, parameters, (IMethodResult) result, this);
		case BL:
			return new BaselLandschaftStateTaxCalculator(getTaxDataProvider(), getLocale())
					.calculateStateWealthTax(taxRates, parameters, result, this);
		default:
			break;
		}

		// For BE, a rate-defining wealth below this fixed limit builds no parts, so the simple
		// wealth tax is 0. The totals are still stored at the end.
		if (m == Module.BE && satzbestimmenderVermoegenParam.getValue() < 97000)
		{
			// BE: unter dieser Grenze keine Vermögenssteuer
		}
		else
		{
			double steuerVermoegen = steuerVermoegenParam.getValue();
			double satzbestimmenderVermoegen = satzbestimmenderVermoegenParam.getValue();

			// Berechne den Tarif für Satzbestimmendes Vermögen
			if (satzbestimmenderVermoegen > 0)
			{
				double verwendbareTage;
				double aufzuteilendeTagesSteuer;
				IntegerParameter tarifParam = (IntegerParameter) parameters
						.get(Gp.TarifVermoegen, IntegerParameter.class);
				// When no wealth tariff is stored yet, getTarif picks one and stores it. The local
				// parameter only serves the lookup below.
				if (tarifParam == null) {
					IMethodResult<Tarif> tarifResult = getTarif(parameters, true);
					result.getWarnings().add(tarifResult.getWarnings());
					if (!tarifResult.isSucceeded()) {
						addError(result, new CalculationWarning(
								getClass().getName() + ".einfacheVermoegenssteuerStaat",
								"std.error.calculating.tariff", getLocale()));
						return result;
					}
					tarifParam = new IntegerParameter(Gp.TarifVermoegen, tarifResult
							.getResult().getId());
				}
				Tarif tarifType = Tarif.fromId(tarifParam.getValue());
				ITarif tarif = taxRates.getModuleData(m).getTarif(tarifType);

				if (tarif != null) {
					// Partial-year liability scales the tax by the days liable over the days in
					// the year. Example: 180 of 360 days gives 0.5. A count equal to or above the
					// year keeps 1, and a missing count defaults to the full year with a warning.
					int tageImJahr = taxRates.getTageimJahr(m, Berechnungsart.NP);
					double tagesfaktor = 1D;
					IntegerParameter tageParam = (IntegerParameter) parameters.get(
							Gp.AnzahlSteuerpflichTagen, IntegerParameter.class);
					if (tageParam == null) {
						addWarning(result, new MissingDataWarning(
								getClass().getName() + ".einfacheVermoegenssteuerStaat",
								"std.missing.taxable.days.count", getLocale()));
						tageParam = new IntegerParameter(Gp.AnzahlSteuerpflichTagen,
								tageImJahr);
						parameters.add(tageParam);
					}
					if (tageParam.getValue() < tageImJahr) {
						tagesfaktor = (double) tageParam.getValue() / (double) tageImJahr;
					}

					double faktor;

					// Tarifbasis (satzbestimmendes Vermögen, bei NE ggf. gesplittet)
					double basis = satzbestimmenderVermoegen;
					double steuerbar;
					double satzbestimmend;

					// Without the Teilsatzverfahren, qualified wealth is handled as a deduction. A
					// missing flag counts as not yet included and is stored with a warning.
					if (!beteiligungsregeln.isTeilSatzVerfahren())
					{

						BooleanParameter params = (BooleanParameter) parameters.get(
								Gp.BeteiligungsAbzugIncludedInVermoegenStaat,
								BooleanParameter.class);
						if (params == null) {
							addWarning(result, new MissingDataWarning(getClass().getName()
									+ ".einfacheVermoegenssteuerStaat",
									"beteiligungsabzug.in.vermoegen.staat.param.missing", getLocale()));
							params = new BooleanParameter(Gp.BeteiligungsAbzugIncludedInVermoegenStaat, false);
							parameters.add(params);
						}
						double beteiligungsAbzugVermoegen = 0;
						if (params.getValue() == false && hasQualifiedWealth && anzahlBeteiligungen > 0
							&& qualParam != null && qualifiedWealthParticipation > 0)
						{
							double localQualifiedIncomeParticipation = 0;
							for (IQualBeteiligung beteiligung : qualParam.getValue())
							{
								if (DividendPrivilegeRules.isQualifiedWealthParticipation(
										beteiligung, beteiligungsregeln))
								{
									// Abzug Vermögensanteil (pro Beteiligung
									// obergrenze
									// mit Qualifiziertem Beteiligungsvermögen)

									double applicableIncome = Math.min(
											qualifiedWealthParticipation
													- localQualifiedIncomeParticipation, beteiligung
													.getVermoegenBetrag());
									localQualifiedIncomeParticipation += applicableIncome;
									
									double reducedIncome = applicableIncome - applicableIncome * DividendPrivilegeRules.getWealthReducedRate(
											beteiligung, beteiligungsregeln, m, taxYear);
									
									beteiligungsAbzugVermoegen += reducedIncome;
									getSteuerKalkulation(result)
											.addTeil(
													new SteuerKalkulationTeil(
															Cpid.BeteiligungReduktionSteuerbarerVermoegen,
															-reducedIncome, 0, 0));
								}
							}
						}
						// rundung
						steuerbar = roundFloorAmountThousands(steuerVermoegen - beteiligungsAbzugVermoegen, m, taxYear);
												
						// NE rounds the rate-defining wealth without taking off the deduction, so
						// only its taxable wealth is reduced. All other modules reduce both
						// figures.
						if (m == Module.NE) {
							satzbestimmend = roundFloorAmountThousands(satzbestimmenderVermoegen, m,
									taxYear);
						} else {
							satzbestimmend = roundFloorAmountThousands(satzbestimmenderVermoegen - beteiligungsAbzugVermoegen, m,
									taxYear);
						}
						// Reset so that the reduced-rate parts are never built on this path and x
						// below equals the taxable wealth.
						qualifiedWealthParticipation = 0;
					}
					else
					{
						// Under the Teilsatzverfahren both figures are only rounded; the qualified
						// wealth is handled later as its own reduced-rate parts.
						steuerbar = roundFloorAmountThousands(steuerVermoegen, m,
								taxYear);
						satzbestimmend = roundFloorAmountThousands(
								satzbestimmenderVermoegen, m, taxYear);
						// Teilsatzverfahren: berücksichtige beteiligungen erst
						// bei der Steuerberechnung
					}

					// For NE from a tax-year threshold on, the tariff base is the rate-defining
					// wealth divided by the income splitting factor and floored to thousands.
					// Example: 400000 with a factor of 2 gives 200000.
					if (m == Module.NE && taxYear >= 2013) {
						// Splitting auch für die Vermögenssteuer
						double faktor1 = taxRates.getEinkommenSplittingSatz(m, getTarifSplittingType(parameters, result.getWarnings()));
						faktor1 = roundFloorAmountYear(satzbestimmend / faktor1, m, taxYear);
						basis = faktor1;
					}

					// A special tariff gives a per-mille rate for the base, which is why it is
					// divided by 1000. The rate applies to the whole taxable wealth, scaled by the
					// day factor.
					if (tarif.isSpecial())
					{
						if (steuerbar > 0) {

							double steuerSatz = roundPercent(
									tarif.getSatz(basis) / 1000, m);

							double betrag = roundTaxAmountSecondary(
									steuerbar * steuerSatz
											* tagesfaktor, m);

							getSteuerKalkulation(result).addTeil(
									new SteuerKalkulationTeil(
											Cpid.StaatsVermoegenssteuer,
											steuerbar, steuerSatz,
											betrag));
						}
					}
					else {
						// Otherwise the tariff amount at the base is rounded (except for ZG) and
						// turned into an average rate, which is 0 when the base is 0. That rate
						// taxes the taxable wealth minus the qualified wealth. Example: 1500 at a
						// base of 500000 is a rate of 0.003, so 300000 gives 900 before the day
						// factor.
						double faktor1 = tarif.getSteuerbetrag(basis);
						faktor1 = roundSteuerbetrag(faktor1, m);

						faktor = basis == 0 ? 0 : faktor1 / basis;
						faktor = roundPercent(faktor, m);

						double x = steuerbar - qualifiedWealthParticipation;
						if (Math.abs(x - satzbestimmend) >= 0.01) {
							faktor1 = x * faktor;
						}

						// Tagesfaktor am Ende anwenden
						double betrag = roundTaxAmountSecondary(x * tagesfaktor
								* faktor, m);

						getSteuerKalkulation(result).addTeil(
								new SteuerKalkulationTeil(
										Cpid.StaatsVermoegenssteuer, x, faktor,
										betrag));
	
						// Erstelle Teil für Qualifizierte Beteiligung mit
						// reduziertem Steuersatz
						// verwende mittleren Steuersatz
						if (beteiligungsregeln.isTeilSatzVerfahren()
								&& qualifiedWealthParticipation != 0
								&& qualParam != null
								&& qualParam.getValue().size() > 0
								&& hasQualifiedWealth)
						{
							// The running sum makes sure the reduced-rate bases together never
							// exceed the qualified total. Each base is taxed at the average rate
							// times the module's reduced wealth rate, scaled by the day factor.
							double abzuziehendeBeteiligungsabzug = 0;
							for (IQualBeteiligung beteiligung : qualParam
									.getValue())
							{
								if (DividendPrivilegeRules
										.isQualifiedWealthParticipation(beteiligung,
												beteiligungsregeln))
								{
									double beteiligungsAbzug = Math
											.min(
													qualifiedWealthParticipation
															- abzuziehendeBeteiligungsabzug,
													beteiligung
															.getVermoegenBetrag());
									abzuziehendeBeteiligungsabzug += beteiligungsAbzug;

									double faktor3 = Round.trimPercent(faktor
											* beteiligungsregeln
													.reduzierteSatzVermoegen());

									double teilBetrag = roundTaxAmountSecondary(
											beteiligungsAbzug * faktor3
													* tagesfaktor, m);

									getSteuerKalkulation(result)
											.addTeil(
													new SteuerKalkulationTeil(
															Cpid.StaatsVermoegenssteueraufQualifizierteBeteiligung,
															beteiligungsAbzug, faktor3,
															teilBetrag));
								}
							}
						}
					}
				}
				else {
					addWarning(result, new MissingDataWarning(getClass().getName()
							+ ".einfacheVermoegenssteuerStaat",
							"std.taxrates.missing.kantonal.tarif", getLocale(),
							tarifType.toString(), m.toString()));

				}
			}
		}

		// The simple total is stored first. applyVermoegenssteuerStaat then stores the final
		// total, and its result is not used here.
		parameters.add(new AmountParameter(Gp.EinfacheVermoegenssteuerStaat, result.getResult()
				.getTotalSteuerBetrag()));
		applyVermoegenssteuerStaat(parameters, result);
		return result;
	}

	/**
	 * Combines the simple income parts and the simple wealth parts into one result, keeping the
	 * warnings of both. It returns after the first component that fails, with only the parts
	 * gathered so far. VS gets an error at once. Both simple methods also run their apply step, so
	 * on their default paths the final totals end up stored too.
	 */
	public IMethodResult<ISteuerKalkulation> einfacheStaatssteuer(
			IParameters parameters)
	{
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());
		Module m;
		try
		{
			m = parameters.getModule();
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".simpleStateWealthTax", "std.parameter.missing",
					getLocale(), e.getParameter().toString()));
			return result;
		}
		if (m == Module.VS)
		{
			// für VS keine einfache staatssteuer berechnung möglich
			addError(result, new CalculationWarning(getClass().getName()
					+ ".simpleStateWealthTax", "vs.no.simple.state.tax",
					getLocale()));
			return result;
		}
		IMethodResult<ISteuerKalkulation> einkommen = einfacheEinkommenssteuerStaat(parameters);
		if (einkommen.getWarnings().size() > 0)
		{
			result.getWarnings().add(einkommen.getWarnings());
		}
		if (!einkommen.isSucceeded()) {
			return result;
		}
		for (ISteuerKalkulationTeil teil : einkommen.getResult()
				.getKalkulationsDetails())
		{
			getSteuerKalkulation(result).addTeil(teil);
		}
		IMethodResult<ISteuerKalkulation> vermoegen = einfacheVermoegenssteuerStaat(parameters);
		if (vermoegen.getWarnings().size() > 0)
		{
			result.getWarnings().add(vermoegen.getWarnings());
		}
		if (!vermoegen.isSucceeded()) {
			return result;
		}
		for (ISteuerKalkulationTeil teil : vermoegen.getResult()
				.getKalkulationsDetails())
		{
			getSteuerKalkulation(result).addTeil(teil);
		}
		parameters.add(new AmountParameter(Gp.EinfacheStaatssteuer, result.getResult()
				.getTotalSteuerBetrag()));

		return result;
	}

	/**
	 * Builds the final tax by merging the final income and wealth calculations and stores their
	 * combined total under Gp.Staatssteuer. VS and BS are handed over to their own calculators.
	 */
	public IMethodResult<ISteuerKalkulation> staatssteuer(IParameters parameters)
	{
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());
		Module m;
		try
		{
			m = parameters.getModule();
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(getClass().getName()
					+ ".stateTax", "std.parameter.missing", getLocale(), e
					.getParameter().toString()));
			return result;
		}
		switch (m)
		{
		case VS:
			return new IncomeTaxCalculator(getTaxDataProvider(), getLocale())
					.mergeTaxCalculations(parameters, result, this);
		case BS:
			return new GemeindeSplitTaxCalculator(getTaxDataProvider(), getLocale())
					.stateTax(parameters, this);
		default:
			break;
		}

		// Income runs first, so defaults it stores, such as civil status and the income tariff,
		// are already in parameters when the wealth path reads them.
		IMethodResult<ISteuerKalkulation> incomeTax = einkommenssteuerStaat(parameters);
		IMethodResult<ISteuerKalkulation> wealthTax = vermoegenssteuerStaat(parameters);
		// Neither component's status is checked. Whatever parts each one returned are merged, and
		// their sum is stored.
		result.getWarnings().add(incomeTax.getWarnings());
		result.getWarnings().add(wealthTax.getWarnings());
		getSteuerKalkulation(result)
				.addAll(
						incomeTax.getResult()
								.getKalkulationsDetails());
		getSteuerKalkulation(result)
				.addAll(
						wealthTax.getResult()
								.getKalkulationsDetails());
		parameters.add(new AmountParameter(Gp.Staatssteuer, result.getResult()
				.getTotalSteuerBetrag()));
		return result;
	}

	/**
	 * Decides which splitting factor applies to the rate-defining amount. A missing module or
	 * year, or a failed child count, falls back to NoSplitting with a warning. VD has its own
	 * rules. Elsewhere, having children or being married or in a registered partnership leads to
	 * Verheiratete, with date-based exceptions for SO, BL and ZH. Missing civil status or dates
	 * are stored as defaults with a warning.
	 */
	public TarifSplittingType getTarifSplittingType(IParameters parameters,
			WarningsCollection warnings)
	{
		Module m;
		int taxYear;
		int anzahlKinder = 0;
		try
		{
			m = parameters.getModule();
			taxYear = parameters.getSteuerjahr();
		}
		catch (MissingDataException e)
		{
			warnings.add(new MissingDataWarning(getClass().getName()
					+ ".getTarifSplittingType", "std.parameter.missing",
					getLocale(), e.getParameter().toString()));
			return TarifSplittingType.NoSplitting;
		}
		try
		{
			TaxAmountProvider taxAmounts = new TaxAmountProvider(getTaxDataProvider(),
					getLocale());
			anzahlKinder = taxAmounts.getChildrenCount(parameters,
					warnings);
		}
		catch (TaxCalculationException e)
		{
			warnings.add(new CalculationWarning(getClass().getName()
					+ ".getTarifSplittingType",
					"error.calculating.children.count", getLocale(), e.getMessage()));
			return TarifSplittingType.NoSplitting;
		}
		// For VD only married people and registered partners get Verheiratete. A single person
		// living in concubinage gets NoSplitting. Any other single person with children gets the
		// VD single-with-children factor.
		if (m == Module.VD && taxYear >= 2011)
		{
			// VD: Alleinerziehende erhalten einen eigenen Splittingsatz
			ZivilstandParameter param2 = (ZivilstandParameter) parameters.get(
					Gp.Zivilstand, ZivilstandParameter.class);
			if (param2 == null) {
				warnings.add(new MissingDataWarning(getClass().getName() + ".getTarifSplittingType",
						"std.taxrates.missing.civil.status", getLocale()));
				param2 = new ZivilstandParameter(Zivilstand.ledig);
				parameters.add(param2);
			}
			switch (param2.getValue())
			{
			case verheiratet:
			case eingetragene_Partnerschaft:
				return TarifSplittingType.Verheiratete;
			case ledig:
			default:
				BooleanParameter param3 = (BooleanParameter) parameters.get(Gp.Konkubinat, BooleanParameter.class);
				if (param3 == null) {
					warnings.add(new MissingDataWarning(getClass().getName() + ".getTarifSplittingType",
							"std.taxrates.missing.concubinate.flag", getLocale()));
					param3 = new BooleanParameter(Gp.Konkubinat, false);
					parameters.add(param3);
				}
				if (param3.getValue())
					return TarifSplittingType.NoSplitting;

				return anzahlKinder > 0 ? TarifSplittingType.SingleMitKinder_VD
						: TarifSplittingType.NoSplitting;
			}
		}

		// Outside VD, any child leads to full splitting whatever the civil status.
		if (anzahlKinder > 0)
		{
			// mit Kindern wird Splitting angewendet
			return TarifSplittingType.Verheiratete;
		}

		ZivilstandParameter param = (ZivilstandParameter) parameters.get(
				Gp.Zivilstand, ZivilstandParameter.class);
		if (param == null)
		{
			warnings
					.add(new MissingDataWarning(getClass().getName()
							+ ".getTarifSplittingType",
							"std.taxrates.missing.civil.status", getLocale()));
			param = new ZivilstandParameter(Zivilstand.ledig);
			parameters.add(param);
		}

		switch (param.getValue())
		{
		case verheiratet:
		case eingetragene_Partnerschaft:
		case verwitwet:
		case ueberlebende_Partner:
			try
			{
				switch (parameters.getModule())
				{
				// SO: a widowed taxpayer keeps splitting while the tax year is at most two years
				// after the year of death. Example: tax year T with death in T-2 qualifies, but
				// the default date set when none is given lies in T-3, so it does not.
				case SO:
					// SO: Verwitwete erhalten Splitting bis zwei Jahre nach dem Todesjahr
					if (param.getValue() == Zivilstand.verwitwet
							|| param.getValue() == Zivilstand.ueberlebende_Partner)
					{
						DateParameter param4 = (DateParameter) parameters.get(
								Gp.ZivilstandAenderungsDatum, DateParameter.class);
						if (param4 == null || param4.getValue() == null)
						{
							warnings
									.add(new MissingDataWarning(getClass()
											.getName()
											+ ".getTarifSplittingType",
											"std.missing.widowed.date",
											getLocale()));
							Calendar c = Calendar.getInstance();
							c.set(parameters.getSteuerjahr() - 3, 1, 1);
							param4 = new DateParameter(Gp.ZivilstandAenderungsDatum,
									c.getTime());
							parameters.add(param4);
						}

						Calendar cal = Calendar.getInstance();
						cal.setTime(param4.getValue());
						int widowYear = cal.get(Calendar.YEAR);
						if (parameters.getSteuerjahr() - widowYear <= 2)
						{
							return TarifSplittingType.Verheiratete;
						}
					}
					break;
				// BL: a widowed taxpayer gets splitting only in the year of death. The default
				// date lies in the previous year, so it gives no splitting.
				case BL:
					if (param.getValue() == Zivilstand.verwitwet
							|| param.getValue() == Zivilstand.ueberlebende_Partner)
					{
						DateParameter widowedDateParam = (DateParameter) parameters.get(
								Gp.ZivilstandAenderungsDatum, DateParameter.class);
						if (widowedDateParam == null || widowedDateParam.getValue() == null) {
							warnings.add(new MissingDataWarning(getClass().getName()
									+ ".getTarifSplittingType",
									"std.missing.widowed.date",
									getLocale()));
							Calendar c = Calendar.getInstance();
							c.set(parameters.getSteuerjahr() - 1, 1, 1);
							widowedDateParam = new DateParameter(
									Gp.ZivilstandAenderungsDatum, c.getTime());
							parameters.add(widowedDateParam);
						}
						Calendar cal = Calendar.getInstance();
						cal.setTime(widowedDateParam.getValue());
						int widowYear = cal.get(Calendar.YEAR);
						if (widowYear == parameters.getSteuerjahr()) {
							return TarifSplittingType.Verheiratete;
						}
					}
					break;

				// ZH: a marriage in or after the tax year gives Verheiratete here. An earlier or
				// default date breaks out to the general rule below, which also returns
				// Verheiratete for married people.
				case ZH:
					if (param.getValue() == Zivilstand.verheiratet
							|| param.getValue() == Zivilstand.eingetragene_Partnerschaft)
					{
						DateParameter param5 = (DateParameter) parameters.get(
								Gp.ZivilstandAenderungsDatum, DateParameter.class);
						if (param5 == null || param5.getValue() == null)
						{
							warnings
									.add(new MissingDataWarning(getClass()
											.getName()
											+ ".getTarifSplittingType",
											"std.missing.marriage.date",
											getLocale()));
							Calendar cz = Calendar.getInstance();
							cz.set(parameters.getSteuerjahr() - 1, 1, 1);
							param5 = new DateParameter(
									Gp.ZivilstandAenderungsDatum, cz.getTime());
							parameters.add(param5);
						}
						Calendar cal = Calendar.getInstance();
						cal.setTime(param5.getValue());
						int marriageYear = cal.get(Calendar.YEAR);
						if (marriageYear >= parameters.getSteuerjahr())
						{
							return TarifSplittingType.Verheiratete;
						}
					}
					break;
				default:
					break;
				}
			}
			catch (MissingDataException e)
			{
				warnings.add(new MissingDataWarning(getClass().getName()
						+ ".getTarifSplittingType", "std.parameter.missing",
						getLocale(), e.getParameter().toString()));
				return TarifSplittingType.NoSplitting;
			}
			// Widowed or surviving-partner cases that no module rule accepted get NoSplitting.
			// Married people and registered partners get Verheiratete.
			switch (param.getValue())
			{
			case verwitwet:
			case ueberlebende_Partner:
				return TarifSplittingType.NoSplitting;
			default:
				return TarifSplittingType.Verheiratete;
			}
		default:
			return TarifSplittingType.NoSplitting;
		}
	}

	/**
	 * Chooses the family tariff when there are children or the taxpayer is married or in a
	 * registered partnership, and the basic tariff otherwise, in the income or wealth form as
	 * requested. A missing civil status is stored as ledig with a warning.
	 */
	private Tarif calculateDoubleTarif(boolean isVermoegenTarif,
			IParameters parameters, WarningsCollection warnings)
	{
		Tarif tarif = null;
		ZivilstandParameter param = (ZivilstandParameter) parameters.get(
				Gp.Zivilstand, ZivilstandParameter.class);
		boolean hasChildren = false;
		try
		{
			TaxAmountProvider taxAmounts = new TaxAmountProvider(getTaxDataProvider(),
					getLocale());
			// If the child count fails, hasChildren stays false with a warning, and the civil
			// status alone decides.
			hasChildren = taxAmounts.getChildrenCount(parameters, warnings) > 0;
		}
		catch (TaxCalculationException e)
		{
			warnings.add(new CalculationWarning(getClass().getName()
					+ ".calculateDoubleTarif",
					"error.calculating.children.count", getLocale(), e.getMessage()));
		}
		if (param == null)
		{
			warnings
					.add(new MissingDataWarning(getClass().getName()
							+ ".calculateDoubleTarif",
							"std.taxrates.missing.civil.status", getLocale()));
			param = new ZivilstandParameter(Zivilstand.ledig);
			parameters.add(param);
		}
		if (hasChildren == false)
		{
			switch (param.getValue())
			{
			case verheiratet:
			case eingetragene_Partnerschaft:
				hasChildren = true;
				break;
			default:
				break;
			}
		}

		if (hasChildren)
		{
			// Verwende Familientarif
			if (isVermoegenTarif)
			{
				tarif = Tarif.VermoegenFamilientarif;
			}
			else
			{
				tarif = Tarif.EinkommenFamilientarif;
			}
		}
		else
		{
			if (isVermoegenTarif)
			{
				tarif = Tarif.VermoegenGrundtarif;
			}
			else
			{
				tarif = Tarif.EinkommenGrundtarif;
			}
		}
		return tarif;
	}

	/**
	 * Returns the multiplier applied to the simple tax. For the first group the rate-table value
	 * is a percentage, so 120 becomes 1.2 before Round.trimPercent. GE and BS use 1, and the last
	 * group uses the table value as it stands. It is 1 when the year has no rate table, and it
	 * throws only when the module or year is missing.
	 */
	public double getKantonalSteuerfuss(IParameters parameters,
			WarningsCollection warnings) throws MissingDataException
	{
		double kantonSteuerFuss = 1;
		Module m = parameters.getModule();
		int taxYear = parameters.getSteuerjahr();
		ITaxRates taxRates = getTaxDataProvider().getTaxData(taxYear);
		if (taxRates != null)
		{
			// verwende Kantonalen Steuerfuss
			double kantonalerSteuerFuss = taxRates.getModuleData(m)
					.getModuleSteuerfuss();
			switch (m)
			{
			case AG:
			case AI:
			case FR:
			case GL:
			case GR:
			case NE:
			case SG:
			case SH:
			case SO:
			case SZ:
			case TG:
			case UR:
			case VD:
			case TI:
			case ZG:
			case BL:
			case ZH:
			case FL:
				kantonSteuerFuss = Round
						.trimPercent(kantonalerSteuerFuss / 100D);
				break;
			case GE:
			case BS:
				kantonSteuerFuss = 1;
				break;
			case NW:
			case OW:
			case VS:
			case AR:
			case BE:
			case JU:
			case LU:
				kantonSteuerFuss = kantonalerSteuerFuss;
				break;
			default:
				break;
			}
		}
		else
		{
			// With no rate table, only a warning is added, and the default multiplier of 1 is
			// returned.
			new MissingDataWarning(getClass().getName()
					+ ".getKantonalSteuerfuss", "std.taxrates.missing.year",
					getLocale(), taxYear).addTo(warnings);
		}
		return kantonSteuerFuss;
	}

	/**
	 * Rounds tax amounts such as the rescaled income parts. AG and BS use Round.floorAmount, GR,
	 * SH, SZ, ZG and ZH use Round.roundDecimals, and every other module uses Round.round05.
	 */
	public double roundTaxAmount(double amount, Module m)
	{
		switch (m)
		{
		case AG:
		case BS:
			return Round.floorAmount(amount);
		case GR:
		case SH:
		case SZ:
		case ZG:
		case ZH:
			return Round.roundDecimals(amount);
		default:
			return Round.round05(amount);
		}
	}

	/**
	 * Rounds the secondary amounts, such as wealth parts. NW rounds to two decimals and BS cuts
	 * with Math.floor. The others match roundTaxAmount, except that AG falls to Round.round05
	 * here.
	 */
	public double roundTaxAmountSecondary(double amount, Module m)
	{
		switch (m)
		{
		case GR:
		case SH:
		case SZ:
		case ZG:
		case ZH:
			return Round.roundDecimals(amount);
		case NW:
			return Round.roundToScale(amount, 2);
		case BS:
			return Math.floor(amount);
		default:
			return Round.round05(amount);
		}
	}

	/**
	 * Rounds the wealth tariff amount before the average rate is derived from it. ZG keeps it
	 * unrounded, so its rate comes from the exact tariff amount.
	 */
	private double roundSteuerbetrag(double amount, Module m)
	{
		switch (m)
		{
		case ZG:
			// Do not round
			return amount;
		default:
			return roundTaxAmountSecondary(amount, m);
		}
	}

	/**
	 * Rounds the total scaled by the Steuerfuss before the last part takes the remainder; ZH
	 * truncates instead of rounding.
	 */
	public double roundTaxAmountTrim(double amount, Module m)
	{
		switch (m)
		{
		case SH:
		case SZ:
		case ZG:
			return Round.roundDecimals(amount);
		case ZH:
			return Round.trimDecimals(amount);
		default:
			return Round.round05(amount);
		}
	}

	/**
	 * Floors wealth bases to whole hundreds for FR, SG and TG and to whole thousands for the long
	 * group. Other modules keep the amount as it is. Example: with Round.floorAmount dropping the
	 * fraction, 123456 becomes 123000, and 123400 for the hundreds group. taxYear is not used.
	 */
	public double roundFloorAmountThousands(double amount, Module m,
			int taxYear)
	{
		switch (m)
		{
		case FR:
		case SG:
		case TG:
			return Round.floorAmount(amount / 100D) * 100D;
		case GL:
		case GR:
		case NE:
		case OW:
		case SH:
		case SZ:
		case UR:
		case VD:
		case AR:
		case BE:
		case JU:
		case LU:
		case TI:
		case ZG:
		case BS:
		case ZH:
			return Round.floorAmount(amount / 1000D) * 1000D;
		default:
			break;
		}
		return amount;
	}

	/**
	 * Has the same effect as roundFloorAmountThousands; the NE wealth-splitting base goes through
	 * here.
	 */
	public double roundFloorAmountYear(double amount, Module m, int taxYear)
	{
		// Round XXX.000.- (cut below)
		amount = roundFloorAmountThousands(amount, m, taxYear);
		return amount;
	}

	/**
	 * Floors incomes to whole hundreds for most listed modules and to Round.floorAmount for GR.
	 * All others use Round.round05. Example: 54321 becomes 54300 for the hundreds group.
	 */
	public double roundFloorAmountHundreds(double amount, Module m,
			int taxYear)
	{
		switch (m)
		{
		case GR:
			return Round.floorAmount(amount);
		case FR:
		case GL:
		case NE:
		case OW:
		case SG:
		case SH:
		case SZ:
		case TG:
		case UR:
		case VD:
		case AR:
		case BE:
		case JU:
		case LU:
		case TI:
		case ZG:
		case BS:
		case ZH:
			return Round.floorAmount(amount / 100D) * 100D;
		default:
			return Round.round05(amount);
		}
	}

	/**
	 * Rounds rate-defining and tariff incomes. NW and TG floor to hundreds; every other module
	 * follows roundFloorAmountHundreds, so NW is the only one that differs from it.
	 */
	public double roundSteuerAmountYear(double amount, Module m, int taxYear)
	{
		switch (m)
		{
		case NW:
		case TG:
			return Round.floorAmount(amount / 100D) * 100D;
		default:
			break;
		}
		amount = roundFloorAmountHundreds(amount, m, taxYear);
		return amount;
	}

	/**
	 * Rounds income-tax rates. TI rounds to seven decimals, ZH cuts to five, and the other modules
	 * keep the full value.
	 */
	public double roundSpecialTaxAmount(double amount, Module m)
	{
		switch (m)
		{
		case TI:
			return Round.roundToScale(amount, 7);
		case ZH:
			return Round.trimToScale(amount, 5);
		default:
			return amount;
		}
	}

	/**
	 * Rounds wealth-tax rates. TI, ZG and NE round to seven decimals, and every other module goes
	 * through Round.trimPercent.
	 */
	public double roundPercent(double amount, Module m)
	{
		switch (m)
		{
		case TI:
		case ZG:
		case NE:
			return Round.roundToScale(amount, 7);
		default:
			break;
		}
		return Round.trimPercent(amount);
	}
}
