/*
 * Computes the Basel-Landschaft state income tax and state wealth tax and records each as
 * calculation parts in resultSK and as amounts in the parameters. Both methods follow the same
 * path. They sum the amounts of participations that the BL dividend-privilege rules accept and cap
 * that sum at the taxable amount. They add one part for the non-privileged remainder at the full
 * rate and one part per qualified participation at a reduced rate. The simple total is then
 * stored, and the cantonal multiplier from the passed StaatssteuerCalculator is applied and
 * rounded. Problems are recorded as warnings or errors in resultSK, and the method returns
 * resultSK instead of throwing.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IQualBeteiligung;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.QualBeteiligungenParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IBLParameters;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BaselLandschaftStateTaxCalculator extends AbstractTaxCalculation {

	public BaselLandschaftStateTaxCalculator(ITaxDataProvider taxDataProvider, Locale locale) {
		super(taxDataProvider, locale);
	}

	/**
	 * Adds income tax parts to resultSK and stores Gp.EinfacheEinkommenssteuerStaat and
	 * Gp.EinkommenssteuerStaat in parameters; the only input it changes besides resultSK is
	 * parameters.
	 */
	public
	IMethodResult<ISteuerKalkulation>
	calculateStateIncomeTax(ITaxRates rates,
	                        IParameters parameters,
	                        IMethodResult<ISteuerKalkulation> resultSK,
	                        StaatssteuerCalculator einkommenssteuerStaat) {
		TaxAmountProvider amounts = new TaxAmountProvider(getTaxDataProvider(),
		                                        getLocale());

		QualBeteiligungenParameter beteiligungenStaat = (QualBeteiligungenParameter) parameters.get(Gp.QualifizierteBeteiligungenStaat,
																							QualBeteiligungenParameter.class);
		// A missing participations parameter counts as zero participations, so no privileged
		// income is summed.
		int beteiligungCountStaat = beteiligungenStaat != null ? beteiligungenStaat.getValue().size() : 0;

		IDividendenprivileg dpRegeln = rates.getModuleData(Module.BL).getBeteiligungsRegeln();
		// When the rules do not support income privilege, the reduced sum stays 0 and no
		// participation parts are added further down.
		boolean inkStaatDp = dpRegeln.isUnterstuetztEinkommen();
		// Sum of the income from qualified participations
		double reduzierteEinkommenStaat = 0;
		if (inkStaatDp && beteiligungCountStaat > 0 && beteiligungenStaat != null) {
			Iterator it = beteiligungenStaat.getValue().iterator();
			while (it.hasNext()) {
				IQualBeteiligung staatBeteiligung = (IQualBeteiligung) it.next();
				if (DividendPrivilegeRules.isQualifiedIncomeParticipation(staatBeteiligung, dpRegeln)) {
					reduzierteEinkommenStaat += staatBeteiligung.getEinkommenBetrag();
				}
			}
		}

		AmountParameter steuerbaresEinkommenStaat = (AmountParameter) parameters.get(Gp.SteuerbaresEinkommenStaat,
		                                                                             AmountParameter.class);
		// The privileged sum may not exceed taxable income: with taxable 80,000 and participations
		// of 100,000, a warning is added and the sum becomes 80,000, leaving 0 at the full rate.
		if (steuerbaresEinkommenStaat.getValue() < reduzierteEinkommenStaat) {
			addWarning(resultSK,
			           new WrongDataWarning(getClass().getName() + ".einkommenssteuerStaat",
			                                "std.too.much.beteiligungs",
			                                getLocale(),
			                                steuerbaresEinkommenStaat.getValue(),
			                                reduzierteEinkommenStaat));
			reduzierteEinkommenStaat = steuerbaresEinkommenStaat.getValue();
		}

		AmountParameter einkommenStaat = (AmountParameter) parameters.get(Gp.SatzbestimmendesEinkommenStaat,
		                                                                   AmountParameter.class);
		// With zero or negative rate-determining income no parts are added, but the simple tax and
		// multiplied tax are still stored below from whatever total resultSK already holds.
		if (einkommenStaat.getValue() > 0) {
			boolean verheiratet = amounts.getTarifSplittingType(parameters,
			                                                    resultSK.getWarnings()) == TarifSplittingType.Verheiratete;

			// If the child count cannot be computed, a warning is added and the rate is determined
			// as if there were no children.
			int kinderAnzahl = 0;
			try {
				kinderAnzahl = amounts.getChildrenCount(parameters,
				                                        resultSK.getWarnings());
			} catch (TaxCalculationException tce) {
				addWarning(resultSK,
				           new CalculationWarning(getClass().getName() + ".einkommenssteuerStaat",
				                                  "std.error.calculating.children.count",
				                                  getLocale()));
			}

			IBLParameters parStaat = rates.getBLParameters();
			// Without BL parameters an error is added and the method returns at once, so neither
			// tax amount is written to parameters.
			if (parStaat == null) {
				addError(resultSK,
				         new MissingDataWarning(getClass().getName() + ".einkommenssteuerStaat",
				                                "std.incometax.missing.bl.calculator",
				                                getLocale(),
				                                rates.getSteuerjahr()));
				return resultSK;
			} else {
				// The rate comes from the rate-determining income adjusted for marital status and
				// child count, together with the taxable income.
				double einkommenUmgerechnet = parStaat.getEffectiveSatzbestimmendesEinkommen(einkommenStaat.getValue().doubleValue(),
				                                                                             verheiratet,
				                                                                             kinderAnzahl);
				double steuersatz = parStaat.getSteuersatz(einkommenUmgerechnet,
									                       steuerbaresEinkommenStaat.getValue().doubleValue());
				// The full rate applies only to the non-privileged remainder: taxable 100,000,
				// privileged 30,000 and rate 0.05 give 70,000 × 0.05 = 3,500, rounded to 0.05.
				double steuerbaresEinkommenNach = steuerbaresEinkommenStaat.getValue() - reduzierteEinkommenStaat;
				double steuerbetrag = Round.round05(steuerbaresEinkommenNach * steuersatz);
				getSteuerKalkulation(resultSK).addTeil(new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuer,
				                                                                 steuerbaresEinkommenNach,
				                                                                 steuersatz,
				                                                                 steuerbetrag));
				// QualifizierteBeteiligungen
				if (inkStaatDp && reduzierteEinkommenStaat > 0 && beteiligungenStaat != null && beteiligungenStaat.getValue().size() > 0) {
					// wert counts how much of the capped sum has been handed out; each
					// participation gets the smaller of what remains and its own amount, so with a
					// cap of 80,000 and two participations of 50,000 the parts are 50,000 and
					// 30,000.
					double wert = 0;
					Iterator it = beteiligungenStaat.getValue().iterator();
					while (it.hasNext()) {
						IQualBeteiligung staatBeteiligung = (IQualBeteiligung) it.next();
						if (DividendPrivilegeRules.isQualifiedIncomeParticipation(staatBeteiligung, dpRegeln)) {
							double anteil = Math.min(reduzierteEinkommenStaat - wert,
									staatBeteiligung.getEinkommenBetrag());
							wert += anteil;
							// The reduced rate is the participation's reduced share for this year
							// times the full rate, e.g. 0.5 × 0.05 = 0.025, so a share of 30,000
							// gives 750.
							double prozent = DividendPrivilegeRules.getIncomeReducedRate(staatBeteiligung,
									dpRegeln, Module.BL, rates.getSteuerjahr()) * steuersatz;
							double station = Round.round05(anteil * prozent);
							getSteuerKalkulation(resultSK).addTeil(new SteuerKalkulationTeil(
									Cpid.StaatsEinkommenssteueraufQualifizierteBeteiligung,
									anteil, prozent, station));
						}
					}
				}
				// If the weighted child count fails, a warning is added and the count stays 0, so
				// no child deduction part is added.
				double anzahlGewichtet = 0l;
				try {
					anzahlGewichtet = amounts.getWeightedChildrenCount(parameters,
					                                                   resultSK.getWarnings());
				} catch (TaxCalculationException tce) {
					addWarning(resultSK,
					           new CalculationWarning(getClass().getName() + ".einkommenssteuerStaat",
					                                  "std.error.calculating.weighted.children.count",
					                                  getLocale()));
				}
				if (anzahlGewichtet > 0) {
					// The base is the total of every part in resultSK so far, including the
					// participation parts just added.
					double baseTax = resultSK.getResult().getTotalSteuerBetrag();
					double kinderabzug = parStaat.getKinderAbzug();
					double abzugTax = Round.round05(kinderabzug * anzahlGewichtet);
					// the child deduction must not make the total tax negative
					double sumAbzugTax = abzugTax + baseTax;
					// With a negative deduction the part is clamped so the total ends at zero:
					// base 400 and deduction -600 give a sum of -200, so the deduction becomes
					// -600 - (-200) = -400.
					if (sumAbzugTax < 0) {
						abzugTax = abzugTax - sumAbzugTax;
					}
					// The part stores the deduction per child as its amount, the weighted count as
					// its rate and the clamped deduction as its tax.
					getSteuerKalkulation(resultSK).addTeil(new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuerKinderAbzug,
													                                 kinderabzug,
													                                 anzahlGewichtet,
													                                 abzugTax));
				}
			}
		}
		// The simple tax is stored before the multiplier is fetched, and it is stored even when no
		// parts were added above.
		parameters.add(new AmountParameter(Gp.EinfacheEinkommenssteuerStaat,
		                                   resultSK.getResult().getTotalSteuerBetrag()));
		try {
			// A MissingDataException from the multiplier lookup becomes an error naming the
			// parameter, and Gp.EinkommenssteuerStaat is then not stored.
			double ksf = einkommenssteuerStaat.getKantonalSteuerfuss(parameters,
					                                                 resultSK.getWarnings());
			double einkommenssteuerStaatW = einkommenssteuerStaat.roundTaxAmountTrim(resultSK.getResult().getTotalSteuerBetrag() * ksf,
			                                                                         Module.BL);
			parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat,
			                                   einkommenssteuerStaatW));
			return resultSK;
		} catch (MissingDataException mde) {
			addError(resultSK,
			         new MissingDataWarning(getClass().getName() + ".einkommenssteuerStaat",
			                                "std.parameter.missing",
			                                getLocale(),
			                                mde.getParameter().toString()));
			return resultSK;
		}
	}

	/**
	 * Adds wealth tax parts to resultSK and stores Gp.EinfacheVermoegenssteuerStaat and
	 * Gp.VermoegenssteuerStaat in parameters, using the same capping, allocation and multiplier
	 * steps as the income method.
	 */
	public
	IMethodResult<ISteuerKalkulation>
	calculateStateWealthTax(ITaxRates rates,
                            IParameters parameters,
                            MethodResult<ISteuerKalkulation> resultSK,
                            StaatssteuerCalculator vermoegenssteuerStaat) {

		QualBeteiligungenParameter beteiligungenStaat = (QualBeteiligungenParameter) parameters.get(Gp.QualifizierteBeteiligungenStaat,
																							QualBeteiligungenParameter.class);
		int beteiligungsCountStaat = beteiligungenStaat != null ? beteiligungenStaat.getValue().size() : 0;

		IDividendenprivileg dpRegeln = rates.getModuleData(Module.BL).getBeteiligungsRegeln();
		// When the rules do not support wealth privilege, no wealth is treated as privileged and
		// no participation parts are added.
		boolean vermStaatDp = dpRegeln.isUnterstuetztVermoegen();
		// Sum of the wealth from qualified participations
		double reduzierteVermoegenStaat = 0;
		if (vermStaatDp && beteiligungsCountStaat > 0 && beteiligungenStaat != null) {
			Iterator it = beteiligungenStaat.getValue().iterator();
			while (it.hasNext()) {
				IQualBeteiligung staatBeteiligung = (IQualBeteiligung) it.next();
				if (DividendPrivilegeRules.isQualifiedWealthParticipation(staatBeteiligung, dpRegeln)) {
					reduzierteVermoegenStaat += staatBeteiligung.getVermoegenBetrag();
				}
			}
		}

		AmountParameter steuerbaresVermoegenStaat = (AmountParameter) parameters.get(Gp.SteuerbaresVermoegenStaat,
		                                                                             AmountParameter.class);
		// As for income, privileged wealth above taxable wealth raises a warning and is cut down
		// to the taxable wealth.
		if (steuerbaresVermoegenStaat.getValue() < reduzierteVermoegenStaat) {
			addWarning(resultSK,
			           new WrongDataWarning(getClass().getName() + ".stateWealthTax",
			                                "std.too.much.beteiligungs",
			                                getLocale(),
			                                steuerbaresVermoegenStaat.getValue(),
			                                reduzierteVermoegenStaat));
			reduzierteVermoegenStaat = steuerbaresVermoegenStaat.getValue();
		}

		AmountParameter satzbestimmendesVermoegenStaat = (AmountParameter) parameters.get(Gp.SatzbestimmendesVermoegenStaat,
		                                                                                  AmountParameter.class);
		// Only a positive rate-determining wealth leads to a tariff lookup; otherwise only the
		// stored totals below are written.
		if (satzbestimmendesVermoegenStaat.getValue() > 0) {
			double vermoegenssteuerAmount = 0;
			double satz = 0;
			Tarif wvTarif = Tarif.VermoegenGrundtarif;
			// The BL basic wealth tariff supplies the steps; if it is absent only a warning is
			// added, and the totals are still stored.
			ITarif tarif = rates.getModuleData(Module.BL).getTarif(wvTarif);
			if (tarif != null) {
				int daysInYear = rates.getTageimJahr(Module.BL,
				                                     Berechnungsart.NP);
				// Fraction of the year with tax liability: 73 taxable days in a 365-day year give
				// 0.2, and a full or longer period keeps 1.
				double taxableInTotal = 1;
				IntegerParameter taxDays = (IntegerParameter) parameters.get(Gp.AnzahlSteuerpflichTagen,
				                                                             IntegerParameter.class);
				// A missing day count adds a warning, assumes a full year and writes that
				// assumption into parameters for later readers.
				if (taxDays == null) {
					addWarning(resultSK,
					           new MissingDataWarning(getClass().getName() + ".vermoegenssteuerStaat",
					                                  "std.missing.taxable.days.count",
					                                  getLocale()));
					taxDays = new IntegerParameter(Gp.AnzahlSteuerpflichTagen,
					                               daysInYear);
					parameters.add(taxDays);
				}
				if (taxDays.getValue().intValue() < daysInYear) {
					taxableInTotal = taxDays.getValue().doubleValue() / daysInYear;
				}
				
				// find the tariff step below the rate-determining wealth; beyond the table the last step applies
				List tarifTabelle = tarif.getTarifTabelle();
				boolean gefunden = false;
				// The search takes the first step whose basis exceeds the wealth and uses the step
				// before it, so it expects ascending basis amounts. Whole thousands above that
				// earlier basis are charged at its percentage and added to its amount: basis
				// 100,000, percentage 0.02, amount 1.5 and wealth 153,700 give 53 × 0.02 + 1.5 =
				// 2.56. The result is never below 0.
				for (int i = 1; i < tarifTabelle.size(); i++) {
					TarifItem current = (TarifItem) tarifTabelle.get(i);
					TarifItem last = (TarifItem) tarifTabelle.get(i - 1);
					if (satzbestimmendesVermoegenStaat.getValue() < current.getBasisBetrag()) {
						vermoegenssteuerAmount = Math.max(0d,
								Math.floor((satzbestimmendesVermoegenStaat.getValue().doubleValue() - last.getBasisBetrag()) / 1000.0) * last.getProzent()
								+ last.getSteuerBetrag());
						gefunden = true;
						break;
					}
				}
				// Wealth at or above the last basis, or a table with a single step, gives the last
				// step's amount with no per-thousand increase.
				if (!gefunden) {
					vermoegenssteuerAmount = ((TarifItem) tarifTabelle.get(tarifTabelle.size() - 1)).getSteuerBetrag();
				}
				// The tariff result is used as a rate, prorated by the share of the year and then
				// trimmed.
				satz = Round.trimPercent(vermoegenssteuerAmount * taxableInTotal);
				// The full rate applies only to wealth left after removing the capped privileged
				// amount.
				double vermoegenNach = steuerbaresVermoegenStaat.getValue() - reduzierteVermoegenStaat;
				double bruttoWertW = vermoegenNach * satz;
	
				double wRounded = Round.round05(bruttoWertW);
				getSteuerKalkulation(resultSK).addTeil(new SteuerKalkulationTeil(Cpid.StaatsVermoegenssteuer,
																  vermoegenNach,
																  satz,
																  wRounded));
				if (reduzierteVermoegenStaat > 0 && beteiligungenStaat != null && beteiligungenStaat.getValue().size() > 0
						&& vermStaatDp) {
					double wert = 0;
					Iterator it = beteiligungenStaat.getValue().iterator();
					while (it.hasNext()) {
						IQualBeteiligung staatBeteiligung = (IQualBeteiligung) it.next();
						if (DividendPrivilegeRules.isQualifiedWealthParticipation(staatBeteiligung, dpRegeln)) {
							// Each share is capped the same way as in the income method, so the
							// shares add up to the privileged sum.
							double anteil = Math.min(reduzierteVermoegenStaat - wert, staatBeteiligung.getVermoegenBetrag());
							wert += anteil;
							// Unlike the income method, the reduced share comes from the rules as
							// a whole and not from each participation. It multiplies the already
							// prorated rate.
							double prozent = Round.trimPercent(satz * dpRegeln.reduzierteSatzVermoegen());
							// The rate here comes from the already prorated satz times the reduced
							// share, so both parts use the same proration.
							double station = Round.round05(anteil * prozent);
							getSteuerKalkulation(resultSK).addTeil(new SteuerKalkulationTeil(
									Cpid.StaatsVermoegenssteueraufQualifizierteBeteiligung,
									anteil, prozent, station));
						}
					}
				}
			} else {
				// A missing tariff raises a warning rather than an error, so the method still goes
				// on to store both totals.
				addWarning(resultSK,
				           new MissingDataWarning(getClass().getName() + ".vermoegenssteuerStaat",
				                                  "std.taxrates.missing.kantonal.tarif",
				                                  getLocale(),
				                                  wvTarif.toString(),
				                                  Module.BL.toString()));
			}
		}
		// The simple total includes every part in resultSK, even those added before this call.
		parameters.add(new AmountParameter(Gp.EinfacheVermoegenssteuerStaat,
		                                   resultSK.getResult().getTotalSteuerBetrag()));
		try {
			// If a parameter is missing, an error is added and Gp.VermoegenssteuerStaat is not
			// stored, but the simple total above is kept.
			double ksf = vermoegenssteuerStaat.getKantonalSteuerfuss(parameters,
					                                                 resultSK.getWarnings());
			// The multiplied total is rounded with the BL module's rule before it is stored.
			double steuerW = vermoegenssteuerStaat.roundTaxAmountTrim(resultSK.getResult().getTotalSteuerBetrag() * ksf,
			                                                          Module.BL);
			parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat,
			                                   steuerW));
			return resultSK;
		} catch (MissingDataException mde) {
			addError(resultSK,
			         new MissingDataWarning(getClass().getName() + ".vermoegenssteuerStaat",
			                                "std.parameter.missing",
			                                getLocale(),
			                                mde.getParameter().toString()));
			return resultSK;
		}
	}
}
