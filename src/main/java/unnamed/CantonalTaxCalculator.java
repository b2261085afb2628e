/*
 * Computes income and wealth taxes for the GE module at state and municipal level. Each step is
 * written as a part into a SteuerKalkulation or GemeindesteuerKalkulation result. The private base
 * methods turn taxable and rate-determining amounts into a base tax through a tariff, reducing
 * qualified participations or taxing them at a reduced rate. The public state methods add a relief
 * and cantonal and communal additional centimes to that base, then apply the cantonal Steuerfuss.
 * The municipal methods recompute a base in a separate result and split it between the first
 * share's municipality and the remaining shares. Base methods store defaults into the shared
 * IParameters when inputs are missing, and later reads depend on them running first.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.GemeindesteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IQualBeteiligung;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.QualBeteiligungenParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state of its own: each call builds its helpers from the data provider and locale kept
 * by the base class. Each public method returns the result object it was given, after adding
 * parts, warnings or errors to it.
 */
public class CantonalTaxCalculator extends AbstractTaxCalculation {
   public CantonalTaxCalculator(ITaxDataProvider taxDataProvider, Locale locale) {
      super(taxDataProvider, locale);
   }

   /**
    * Full path: computes the base tax from the parameters through calculateStateIncomeBase, then
    * applies the cantonal Steuerfuss, so calculator must be non-null because both steps call it.
    */
   public IMethodResult<ISteuerKalkulation> calculateStateIncomeTax(ITaxRates taxRates, IParameters parameter, MethodResult<ISteuerKalkulation> result, StaatssteuerCalculator calculator) {
      return this.calculateStateIncomeTaxCore(taxRates, parameter, result, calculator, false, 0.0D);
   }

   /**
    * Takes a base tax that is already known and adds only the relief and centimes parts, writing
    * no parameters. calculator is passed as null, which the core never dereferences when baseOnly
    * is true.
    */
   public IMethodResult<ISteuerKalkulation> calculateStateIncomeTaxFromBase(ITaxRates taxRates, IParameters parameter, MethodResult<ISteuerKalkulation> result, double baseIncomeTax) {
      return this.calculateStateIncomeTaxCore(taxRates, parameter, result, (StaatssteuerCalculator)null, true, baseIncomeTax);
   }

   /**
    * Adds four parts in a fixed order: relief on the base, cantonal centimes, communal centimes,
    * then relief on the cantonal centimes amount. Unless baseOnly is set, it then publishes the
    * simple tax and the Steuerfuss-scaled state income tax into parameter.
    */
   private IMethodResult<ISteuerKalkulation> calculateStateIncomeTaxCore(ITaxRates taxRates, IParameters parameter, MethodResult<ISteuerKalkulation> result, StaatssteuerCalculator calculator, boolean baseOnly, double baseIncomeTax) {
      double basis = 0.0D;
      double taxSatz;
      if (baseOnly) {
         basis = baseIncomeTax;
      } else {
         try {
            // The returned base is the result's total once the tariff part is added, so any parts
            // already in result count toward it.
            basis = this.calculateStateIncomeBase(taxRates, parameter, result, calculator);
         } catch (TaxCalculationException e) {
            // A missing tariff ends the calculation here, and calculateStateIncomeBase has already
            // recorded the error itself.
            result.setStatusError();
            return result;
         }
      }

      // reduktionSatz keeps this rate because taxSatz is reused for the next two rates and the
      // relief is applied a second time at the end.
      taxSatz = taxRates.getGEParameters().getEinkommenssteuerReduktionSatz();
      double reduktionSatz = taxSatz;
      double revenuErl = Round.round05(basis * taxSatz);
      this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuerErlechterung, basis, taxSatz, revenuErl));
      taxSatz = taxRates.getGEParameters().getEinkommenssteuerAdditionelsCantonaux();
      double taxAmount = Round.round05(basis * taxSatz);
      this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.RevenuCentimesAdditionelsCantonaux, basis, taxSatz, taxAmount));
      taxSatz = taxRates.getGEParameters().getEinkommenssteuerAdditionelsCommunaux();
      double taxAmountEinkommenAider = Round.round05(basis * taxSatz);
      this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.RevenuCentimeAdditionelAideaDomicile, basis, taxSatz, taxAmountEinkommenAider));
      // Keeps the cantonal centimes amount, because taxAmount is overwritten with the relief on it
      // and the last part needs the original amount as its base.
      double taxAmountRevenuCent = taxAmount;
      // Example: a cantonal centimes amount of 500 and a relief rate of 0.1 give 50 before
      // rounding, stored under the same Cpid as the relief on the base.
      taxAmount = Round.round05(taxAmount * reduktionSatz);
      this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuerErlechterung, taxAmountRevenuCent, reduktionSatz, taxAmount));
      // The base-only path returns before any parameter or Steuerfuss work.
      if (baseOnly) {
         return result;
      } else {
         // The simple tax is the result total after the base, relief and centimes parts. It is
         // stored before getKantonalSteuerfuss is called with the same parameters.
         parameter.add(new AmountParameter(Gp.EinfacheEinkommenssteuerStaat, ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));

         try {
            taxSatz = calculator.getKantonalSteuerfuss(parameter, result.getWarnings());
            // Example: a simple tax of 2000 and a Steuerfuss factor of 1.2 give 2400 before
            // roundTaxAmountTrim.
            taxAmount = calculator.roundTaxAmountTrim(((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag() * taxSatz, Module.GE);
            parameter.add(new AmountParameter(Gp.EinkommenssteuerStaat, taxAmount));
            return result;
         } catch (MissingDataException e) {
            // Only the final cantonal amount is lost here: the parts already added stay in result
            // alongside the error.
            this.addError(result, new MissingDataWarning(this.getClass().getName() + ".stateIncomeTax", "std.parameter.missing", this.getLocale(), new Object[]{e.getParameter().toString()}));
            return result;
         }
      }
   }

   /**
    * Adds the tariff tax on taxable income, after removing part of each qualified participation
    * from both taxable and rate-determining income, and returns the result total. It returns 0
    * without a tariff part when the split rate-determining income is not positive. When the tariff
    * data is missing it records an error and throws TaxCalculationException. Missing inputs get
    * defaults that are stored in parameter.
    */
   private double calculateStateIncomeBase(ITaxRates taxRates, IParameters parameter, IMethodResult<ISteuerKalkulation> result, StaatssteuerCalculator calculator) throws TaxCalculationException {
      TaxAmountProvider taxAmounts = new TaxAmountProvider(this.getTaxDataProvider(), this.getLocale());
      QualBeteiligungenParameter qualBeteiligungsParameter = (QualBeteiligungenParameter)parameter.get(Gp.QualifizierteBeteiligungenStaat, QualBeteiligungenParameter.class);
      // A missing participations parameter counts as zero entries, so both passes over
      // participations are skipped.
      int beteiligungCount = qualBeteiligungsParameter != null ? qualBeteiligungsParameter.getValue().size() : 0;
      IDividendenprivileg beteiligungsRegeln = taxRates.getModuleData(Module.GE).getBeteiligungsRegeln();
      boolean beteiligungUnterstuetztEinkommen = beteiligungsRegeln.isUnterstuetztEinkommen();
      double qualifizierteBeteiligungAbzug = 0.0D;
      Iterator iterator;
      IQualBeteiligung qualBeteiligungen;
      // The first pass sums the income of each participation the GE rules accept, which gives the
      // most that can be deducted.
      if (beteiligungUnterstuetztEinkommen && beteiligungCount > 0 && qualBeteiligungsParameter != null) {
         iterator = qualBeteiligungsParameter.getValue().iterator();

         while(iterator.hasNext()) {
            qualBeteiligungen = (IQualBeteiligung)iterator.next();
            if (DividendPrivilegeRules.isQualifiedIncomeParticipation(qualBeteiligungen, beteiligungsRegeln)) {
               qualifizierteBeteiligungAbzug += qualBeteiligungen.getEinkommenBetrag();
            }
         }
      }

      AmountParameter steuerbaresEinkommenStaatParam = (AmountParameter)parameter.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
      // Missing taxable income defaults to 0 and is stored, so later reads of the parameter find
      // it.
      if (steuerbaresEinkommenStaatParam == null) {
         this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".einkommenssteuerStaatBasis", "std.taxrates.missing.taxable.income", this.getLocale()));
         steuerbaresEinkommenStaatParam = new AmountParameter(Gp.SteuerbaresEinkommenStaat, 0.0D);
         parameter.add(steuerbaresEinkommenStaatParam);
      }

      // The deduction is capped at taxable income. For example, taxable 3000 with participations
      // of 2000 and 2000 caps the sum at 3000 instead of 4000.
      if (((Double)steuerbaresEinkommenStaatParam.getValue()).doubleValue() < qualifizierteBeteiligungAbzug) {
         this.addWarning(result, new WrongDataWarning(this.getClass().getName() + ".einkommenssteuerStaatBasis", "std.too.much.beteiligungs", this.getLocale(), new Object[]{steuerbaresEinkommenStaatParam.getValue(), qualifizierteBeteiligungAbzug}));
         qualifizierteBeteiligungAbzug = ((Double)steuerbaresEinkommenStaatParam.getValue()).doubleValue();
      }

      AmountParameter satzbestimmendesEinkommenStaatParam = (AmountParameter)parameter.get(Gp.SatzbestimmendesEinkommenStaat, AmountParameter.class);
      // Missing rate-determining income falls back to the taxable income, which may itself be the
      // default of 0.
      if (satzbestimmendesEinkommenStaatParam == null) {
         this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".stateIncomeTax", "std.taxrates.missing.rate.defining.income", this.getLocale()));
         satzbestimmendesEinkommenStaatParam = new AmountParameter(Gp.SatzbestimmendesEinkommenStaat, ((Double)steuerbaresEinkommenStaatParam.getValue()).doubleValue());
         parameter.add(satzbestimmendesEinkommenStaatParam);
      }

      double abzugQualifizierteEinkommmenGesamt = 0.0D;
      IQualBeteiligung qualBeteiligung;
      // The second pass runs only when something is left to deduct, and it hands out the capped
      // sum in list order.
      if (beteiligungUnterstuetztEinkommen && beteiligungCount > 0 && qualBeteiligungsParameter != null && qualifizierteBeteiligungAbzug > 0.0D) {
         double abzugQualifizierteEinkommen = 0.0D;
         iterator = qualBeteiligungsParameter.getValue().iterator();

         while(iterator.hasNext()) {
            qualBeteiligung = (IQualBeteiligung)iterator.next();
            if (DividendPrivilegeRules.isQualifiedIncomeParticipation(qualBeteiligung, beteiligungsRegeln)) {
               // Each participation takes the lesser of its own income and what is left of the
               // cap. With a cap of 3000 and incomes of 2000 and 2000, the first takes 2000 and
               // the second 1000.
               double abzugEinkommen = Math.min(qualifizierteBeteiligungAbzug - abzugQualifizierteEinkommen, qualBeteiligung.getEinkommenBetrag());
               abzugQualifizierteEinkommen += abzugEinkommen;
               // Only the part not taxed at the reduced rate leaves the base. For example, 2000 at
               // a reduced rate of 0.6 keeps 1200 taxable and removes 800, with each step rounded.
               double reductionIncome = this.roundValue(abzugEinkommen - this.roundValue(abzugEinkommen * DividendPrivilegeRules.getIncomeReducedRate(qualBeteiligung, beteiligungsRegeln, Module.GE, taxRates.getSteuerjahr())));
               abzugQualifizierteEinkommmenGesamt += reductionIncome;
               // Recorded as a negative base with zero rate and amount, so only the tariff part
               // below carries tax for this income.
               this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.BeteiligungReduktionSteuerbaresEinkommen, -reductionIncome, 0.0D, 0.0D));
            }
         }
      }

      // The same total reduction is subtracted from both taxable and rate-determining income.
      double steuerbaresEinkommenAbzugQualifiziertBeteiligungen = this.roundValue(((Double)steuerbaresEinkommenStaatParam.getValue()).doubleValue() - abzugQualifizierteEinkommmenGesamt);
      double satzbestimmendesEinkommenAbzugQualifiziertBeteiligungen = this.roundValue(((Double)satzbestimmendesEinkommenStaatParam.getValue()).doubleValue() - abzugQualifizierteEinkommmenGesamt);
      double divisor = 1.0D;
      // Married filers divide the rate-determining income by the module's splitting rate; any
      // other splitting type keeps divisor 1.
      boolean verheiratet = calculator.getTarifSplittingType(parameter, result.getWarnings()) == TarifSplittingType.Verheiratete;
      if (verheiratet) {
         divisor = taxRates.getEinkommenSplittingSatz(Module.GE, calculator.getTarifSplittingType(parameter, result.getWarnings()));
      }

      // Example: 100000 with a divisor of 2 looks up the tariff at 50000.
      double satzbestimmendesEinkommen = this.roundValue(satzbestimmendesEinkommenAbzugQualifiziertBeteiligungen / divisor);
      // Zero or negative rate-determining income means no tariff tax, so the current total is
      // published as the simple tax and 0 is returned.
      if (satzbestimmendesEinkommen <= 0.0D) {
         parameter.add(new AmountParameter(Gp.EinfacheEinkommenssteuerStaat, ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
         return 0.0D;
      } else {
         double taxSatz = 0.0D;
         double taxAmount = 0.0D;
         Tarif tarif = taxAmounts.getIncomeTariff(parameter, result.getWarnings());
         ITarif tarifDaten = taxRates.getModuleData(Module.GE).getTarif(tarif);
         // Unlike the wealth base, a missing income tariff is an error here and aborts through the
         // exception that the callers catch.
         if (tarifDaten == null) {
            this.addError(result, new MissingDataWarning(this.getClass().getName() + ".einkommenssteuerStaatBasis", "std.taxrates.missing.kantonal.tarif", this.getLocale(), new Object[]{tarif.toString(), Module.GE.toString()}));
            throw new TaxCalculationException("Error calculating base state income tax");
         } else {
            taxAmount = tarifDaten.getSteuerbetrag(satzbestimmendesEinkommen);
            // Takes the average rate at the rate-determining income and applies it to taxable
            // income. A tariff of 5000 at 50000 is 0.1, so taxable income of 80000 yields 8000
            // before rounding.
            taxSatz = taxAmount / satzbestimmendesEinkommen;
            taxAmount = this.roundTaxAmount(steuerbaresEinkommenAbzugQualifiziertBeteiligungen * taxSatz);
            this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuer, steuerbaresEinkommenAbzugQualifiziertBeteiligungen, taxSatz, taxAmount));
            // Returns the total of all parts in result, not only the part just added.
            return ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag();
         }
      }
   }

   /**
    * Adds cantonal and communal centimes on the base wealth tax and a supplementary tariff tax on
    * floored taxable wealth. It then stores the simple total, and that total times the cantonal
    * Steuerfuss, in parameters.
    */
   public IMethodResult<ISteuerKalkulation> calculateStateWealthTax(ITaxRates taxRates, IParameters parameter, IMethodResult<ISteuerKalkulation> result, StaatssteuerCalculator calculator) {
      double amountZusatzVSteuer = 0.0D;

      double basis;
      try {
         basis = this.calculateStateWealthBase(taxRates, parameter, result, calculator);
      } catch (TaxCalculationException e) {
         // A failed base marks result as failed and skips every later step.
         this.markError(result);
         return result;
      }

      double taxSatz = 0.0D;
      // Centimes are computed on the base alone; the supplementary tax added below is not part of
      // their base.
      taxSatz = taxRates.getGEParameters().getVermoegenssteuerAdditionelsCantonaux();
      double taxAmount = Round.round05(basis * taxSatz);
      this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.FortuneCentimesAdditionelsCantonaux, basis, taxSatz, taxAmount));
      taxSatz = taxRates.getGEParameters().getVermoegenssteuerAdditionelsCommunaux();
      double taxAmountVermoegenAider = Round.round05(basis * taxSatz);
      this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.FortuneCentimeAdditionelAideaDomicile, basis, taxSatz, taxAmountVermoegenAider));
      ITarif tarifDaten = taxRates.getModuleData(Module.GE).getTarif(Tarif.VermoegenssteuerZusatz_GE);
      // Both lookups rely on calculateStateWealthBase, which runs above, having stored defaults
      // for these parameters when they were absent.
      AmountParameter satzbestimmendesVermoegen = (AmountParameter)parameter.get(Gp.SatzbestimmendesVermoegenStaat, AmountParameter.class);
      AmountParameter steuerbaresVermoegen = (AmountParameter)parameter.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
      // Despite their names, tax holds the taxable wealth and taxSatz the rate-determining wealth
      // until the tariff block.
      double tax = steuerbaresVermoegen.getValue();
      taxSatz = satzbestimmendesVermoegen.getValue();
      tax = this.floorAmount(tax);
      taxSatz = this.floorAmount(taxSatz);
      double taxSatzRaw;
      if (tarifDaten != null) {
         // Negative rate-determining wealth is looked up as 0, and a 0 amount leaves the rate at 0
         // instead of dividing by zero.
         double maxAmount = Math.max(0.0D, taxSatz);
         taxAmount = tarifDaten.getSteuerbetrag(maxAmount);
         taxAmount = Round.round05(taxAmount);
         taxSatzRaw = 0.0D;
         if (maxAmount != 0.0D) {
            taxSatzRaw = taxAmount / maxAmount;
         }

         // The average supplementary rate is applied to taxable wealth. A tariff of 4000 at
         // 1000000 is 0.004, so taxable wealth of 800000 gives 3200 before rounding.
         taxAmount = Round.round05(tax * taxSatzRaw);
         this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.FortuneImpotSupplementaire, tax, taxSatzRaw, taxAmount));
      } else {
         // Without the supplementary tariff only a warning is added, and the base and centimes
         // parts still count.
         this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".stateWealthTax", "std.taxrates.missing.kantonal.tarif", this.getLocale(), new Object[]{Tarif.VermoegenssteuerZusatz_GE.toString(), Module.GE.toString()}));
      }

      // The simple tax covers the base, centimes and supplementary parts. It is stored again here,
      // after calculateStateWealthBase may already have stored it for non-positive wealth.
      parameter.add(new AmountParameter(Gp.EinfacheVermoegenssteuerStaat, ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));

      try {
         taxSatzRaw = calculator.getKantonalSteuerfuss(parameter, result.getWarnings());
         taxAmount = calculator.roundTaxAmountTrim(((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag() * taxSatzRaw, Module.GE);
         parameter.add(new AmountParameter(Gp.VermoegenssteuerStaat, taxAmount));
      } catch (MissingDataException e) {
         this.addError(result, new MissingDataWarning(this.getClass().getName() + ".stateWealthTax", "std.parameter.missing", this.getLocale(), new Object[]{e.getParameter().toString()}));
      }

      return result;
   }

   /**
    * Computes the municipal income tax from the state base tax. The first share's municipality
    * takes its Gemeinde_NP share of the base, and the Centimes_Add rate is charged on that share
    * and on the remaining net amount. When there are further shares, the net amount is split over
    * them. The total is stored as Gp.EinkommenssteuerGemeinde.
    */
   public IMethodResult<IGemeindesteuerKalkulation> calculateLocalIncomeTax(ITaxRates taxRates, IParameters parameter, IMethodResult<IGemeindesteuerKalkulation> result, MunicipalTaxCalculation municipalCalculator) {
      GemeindeSplitParameter vGemeindeSplitParam = (GemeindeSplitParameter)parameter.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
      if (vGemeindeSplitParam == null) {
         this.addError(result, new MissingDataWarning(this.getClass().getName() + ".einkommenssteuerGemeinde", "std.parameter.missing", this.getLocale(), new Object[]{Gp.VGemeindeSplitEinkommen.toString()}));
         return result;
      } else {
         IGemeindeSplit vGemeindeSplit = (IGemeindeSplit)vGemeindeSplitParam.getValue();
         // A separate calculator and an empty SteuerKalkulation recompute the base without adding
         // parts to any state result the caller holds. Defaults that the base method stores into
         // parameter still take effect.
         StaatssteuerCalculator stateTaxCalculator = new StaatssteuerCalculator(this.getTaxDataProvider(), this.getLocale());
         MethodResult<ISteuerKalkulation> stateResult = new MethodResult();
         stateResult.setResult(new SteuerKalkulation());
         double basis = 0.0D;

         try {
            basis = this.calculateStateIncomeBase(taxRates, parameter, stateResult, stateTaxCalculator);
         } catch (TaxCalculationException e) {
            // The side calculation's warnings, including the missing-tariff error, are carried
            // into result before it is marked failed.
            result.getWarnings().add(stateResult.getWarnings());
            this.markError(result);
            return result;
         }

         IModuleData moduleData = taxRates.getModuleData(Module.GE);
         boolean validVGemeinde = true;
         Iterator iterator = vGemeindeSplit.getTeilen().iterator();

         IGemeindeSplit.ITeil teil;
         int ortID;
         // Every share is checked before stopping, so each unknown municipality id gets its own
         // warning.
         while(iterator.hasNext()) {
            teil = (IGemeindeSplit.ITeil)iterator.next();
            ortID = teil.getGemeindeId();
            if (moduleData.getVGemeinden().getVGemeinde(ortID) == null) {
               this.addWarning(result, new WrongDataWarning(this.getClass().getName() + ".einkommenssteuerGemeinde", "tax.community.not.exists", this.getLocale(), new Object[]{ortID}));
               validVGemeinde = false;
            }
         }

         if (!validVGemeinde) {
            this.markError(result);
            return result;
         } else {
            // The first share names the municipality whose rates split the base, so the split
            // needs at least one share.
            ortID = ((IGemeindeSplit.ITeil)vGemeindeSplit.getTeilen().get(0)).getGemeindeId();

            try {
               IVGemeinde vGemeinde = moduleData.getVGemeinden().getVGemeinde(ortID);
               // Example: a base of 10000 and a Gemeinde_NP of 20 give a rate of 0.2, a communal
               // share of 2000 and a net amount of 8000, before rounding.
               double taxSatz = vGemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * this.getCommunalMultiplier();
               double tax = Round.round05(basis * taxSatz);
               double amountNetto = Round.round05(basis - tax);
               taxSatz = vGemeinde.getSteuerfuss(SteuerfussTyp.Centimes_Add) * this.getCommunalMultiplier();
               // A Centimes_Add of 45 gives 0.45, so the share of 2000 yields 900; the part
               // records that share as its base.
               double taxAmount = Round.round05(tax * taxSatz);
               GemeindesteuerKalkulationTeil newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, ortID, tax, taxSatz, taxAmount);
               this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
               int vGemeindenDe;
               double taxAmountZV;
               // With one share, the whole net amount is taxed at the same municipality's
               // Centimes_Add rate: 8000 at 0.45 is 3600.
               if (vGemeindeSplit.getTeilen().size() == 1) {
                  tax = Round.round05(amountNetto * taxSatz);
                  newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, ortID, amountNetto, taxSatz, tax);
                  this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
               } else {
                  // With several shares, the entries from the second on each take their getTeil()
                  // fraction of the net amount at their own Centimes_Add rate. A fraction of 0.6
                  // at a rate of 0.5 turns 8000 into a base of 4800 and a tax of 2400.
                  for(vGemeindenDe = 1; vGemeindenDe < vGemeindeSplit.getTeilen().size(); ++vGemeindenDe) {
                     teil = (IGemeindeSplit.ITeil)vGemeindeSplit.getTeilen().get(vGemeindenDe);
                     ortID = teil.getGemeindeId();
                     taxAmountZV = teil.getTeil();
                     taxSatz = moduleData.getVGemeinden().getVGemeinde(ortID).getSteuerfuss(SteuerfussTyp.Centimes_Add) * this.getCommunalMultiplier();
                     basis = Round.round05(amountNetto * taxAmountZV);
                     tax = Round.round05(basis * taxSatz);
                     newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, ortID, basis, taxSatz, tax);
                     this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
                  }
               }
            } catch (Exception e) {
               // Any exception in the rate lookups or arithmetic becomes an error carrying its
               // message. Parts already added stay in result, and the parameter below is not
               // written.
               this.addError(result, new CalculationWarning(this.getClass().getName() + ".einkommenssteuerGemeinde", "local.income.tax.calculation.error", this.getLocale(), new Object[]{e.getMessage()}));
               return result;
            }

            // The stored total covers the first share's part and the parts on the net amount.
            parameter.add(new AmountParameter(Gp.EinkommenssteuerGemeinde, ((IGemeindesteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result;
         }
      }
   }

   /**
    * Follows the steps of calculateLocalIncomeTax, but the base comes from
    * calculateStateWealthBase with the wealth split. Parts use Cpid.GemeindeVermoegenssteuer, and
    * the total goes to Gp.VermoegenssteuerGemeinde.
    */
   public IMethodResult<IGemeindesteuerKalkulation> calculateLocalWealthTax(ITaxRates taxRates, IParameters parameter, IMethodResult<IGemeindesteuerKalkulation> result, MunicipalTaxCalculation municipalCalculator) {
      GemeindeSplitParameter vGemeindeSplitParam = (GemeindeSplitParameter)parameter.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);
      if (vGemeindeSplitParam == null) {
         this.addError(result, new MissingDataWarning(this.getClass().getName() + ".localWealthTax", "std.parameter.missing", this.getLocale(), new Object[]{Gp.VGemeindeSplitVermoegen.toString()}));
         return result;
      } else {
         IGemeindeSplit vGemeindeSplit = (IGemeindeSplit)vGemeindeSplitParam.getValue();
         StaatssteuerCalculator stateTaxCalculator = new StaatssteuerCalculator(this.getTaxDataProvider(), this.getLocale());
         MethodResult<ISteuerKalkulation> stateResult = new MethodResult();
         stateResult.setResult(new SteuerKalkulation());
         double basis = 0.0D;

         try {
            // The wealth base includes the prorated state wealth tax and the reduced-rate tax on
            // qualified participations, built in the empty side result.
            basis = this.calculateStateWealthBase(taxRates, parameter, stateResult, stateTaxCalculator);
         } catch (TaxCalculationException e) {
            result.getWarnings().add(stateResult.getWarnings());
            this.markError(result);
            return result;
         }

         IModuleData moduleData = taxRates.getModuleData(Module.GE);
         boolean validVGemeinde = true;
         Iterator iterator = vGemeindeSplit.getTeilen().iterator();

         IGemeindeSplit.ITeil teil;
         int ortID;
         while(iterator.hasNext()) {
            teil = (IGemeindeSplit.ITeil)iterator.next();
            ortID = teil.getGemeindeId();
            if (moduleData.getVGemeinden().getVGemeinde(ortID) == null) {
               this.addWarning(result, new WrongDataWarning(this.getClass().getName() + ".einkommenssteuerGemeinde", "tax.community.not.exists", this.getLocale(), new Object[]{ortID}));
               validVGemeinde = false;
            }
         }

         if (!validVGemeinde) {
            this.markError(result);
            return result;
         } else {
            // The first share's municipality takes its Gemeinde_NP share of the wealth base, and
            // the net amount is then handled as for income.
            ortID = ((IGemeindeSplit.ITeil)vGemeindeSplit.getTeilen().get(0)).getGemeindeId();

            try {
               IVGemeinde vGemeinde = moduleData.getVGemeinden().getVGemeinde(ortID);
               double taxSatz = vGemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * this.getCommunalMultiplier();
               double tax = Round.round05(basis * taxSatz);
               double amountNetto = Round.round05(basis - tax);
               taxSatz = vGemeinde.getSteuerfuss(SteuerfussTyp.Centimes_Add) * this.getCommunalMultiplier();
               double taxAmount = Round.round05(tax * taxSatz);
               GemeindesteuerKalkulationTeil newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeVermoegenssteuer, ortID, tax, taxSatz, taxAmount);
               this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
               int vGemeindeSzV;
               double taxAmountZV;
               if (vGemeindeSplit.getTeilen().size() == 1) {
                  tax = Round.round05(amountNetto * taxSatz);
                  newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeVermoegenssteuer, ortID, amountNetto, taxSatz, tax);
                  this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
               } else {
                  // Later shares split the net amount by their fractions, each at its own
                  // Centimes_Add rate.
                  for(vGemeindeSzV = 1; vGemeindeSzV < vGemeindeSplit.getTeilen().size(); ++vGemeindeSzV) {
                     teil = (IGemeindeSplit.ITeil)vGemeindeSplit.getTeilen().get(vGemeindeSzV);
                     ortID = teil.getGemeindeId();
                     taxAmountZV = teil.getTeil();
                     taxSatz = moduleData.getVGemeinden().getVGemeinde(ortID).getSteuerfuss(SteuerfussTyp.Centimes_Add) * this.getCommunalMultiplier();
                     basis = Round.round05(amountNetto * taxAmountZV);
                     tax = Round.round05(basis * taxSatz);
                     newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeVermoegenssteuer, ortID, basis, taxSatz, tax);
                     this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
                  }
               }
            } catch (Exception e) {
               this.addError(result, new CalculationWarning(this.getClass().getName() + ".einkommenssteuerGemeinde", "local.income.tax.calculation.error", this.getLocale(), new Object[]{e.getMessage()}));
               return result;
            }

            parameter.add(new AmountParameter(Gp.VermoegenssteuerGemeinde, ((IGemeindesteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result;
         }
      }
   }

   // Steuerfuss values are given in percent
   private double getCommunalMultiplier() {
      // A Steuerfuss of 45 thus becomes a rate of 0.45.
      return 0.01D;
   }

   /**
    * Used by calculateStateWealthBase for tariff amounts and the wealth tax parts; changing it
    * affects only those callers.
    */
   private double roundAmount(double amount) {
      return Round.round05(amount);
   }

   /**
    * Applied to both wealth values before the tariff lookups in the two wealth methods.
    */
   private double floorAmount(double amount) {
      return Round.floorAmount(amount);
   }

   /**
    * Used for the tariff-based income tax part and for the capitalization tax amount.
    */
   private double roundTaxAmount(double amount) {
      return Round.round05(amount);
   }

   /**
    * Used for intermediate income values: participation reductions, the reduced incomes and the
    * split rate-determining income.
    */
   private double roundValue(double value) {
      return Round.round05(value);
   }

   /**
    * Adds the state wealth tax at the tariff's average rate on taxable wealth less qualified
    * participations. It also adds a part that taxes those participations at a reduced rate; both
    * parts are prorated by taxable days. It returns the result total, or 0 when rate-determining
    * wealth is not positive. Missing inputs are defaulted, stored in parameter and warned about.
    */
   private double calculateStateWealthBase(ITaxRates taxRates, IParameters parameter, IMethodResult<ISteuerKalkulation> result, StaatssteuerCalculator calculator) throws TaxCalculationException {
      TaxAmountProvider taxAmounts = new TaxAmountProvider(this.getTaxDataProvider(), this.getLocale());
      QualBeteiligungenParameter qualBeteiligungsParameter = (QualBeteiligungenParameter)parameter.get(Gp.QualifizierteBeteiligungenStaat, QualBeteiligungenParameter.class);
      int beteiligungCount = qualBeteiligungsParameter != null ? qualBeteiligungsParameter.getValue().size() : 0;
      IDividendenprivileg beteiligungsRegeln = taxRates.getModuleData(Module.GE).getBeteiligungsRegeln();
      boolean beteiligungUnterstuetztVermoegen = beteiligungsRegeln.isUnterstuetztVermoegen();
      double qualifizierteBeteiligungAbzug = 0.0D;
      Iterator iterator;
      IQualBeteiligung qualBeteiligung;
      // The first pass sums the wealth of each participation the GE rules accept for wealth.
      if (beteiligungUnterstuetztVermoegen && beteiligungCount > 0 && qualBeteiligungsParameter != null) {
         iterator = qualBeteiligungsParameter.getValue().iterator();

         while(iterator.hasNext()) {
            qualBeteiligung = (IQualBeteiligung)iterator.next();
            if (DividendPrivilegeRules.isQualifiedWealthParticipation(qualBeteiligung, beteiligungsRegeln)) {
               qualifizierteBeteiligungAbzug += qualBeteiligung.getVermoegenBetrag();
            }
         }
      }

      AmountParameter steuerbaresVermoegenStaatParam = (AmountParameter)parameter.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
      if (steuerbaresVermoegenStaatParam == null) {
         this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".stateWealthTax", "std.taxrates.missing.taxable.wealth", this.getLocale()));
         steuerbaresVermoegenStaatParam = new AmountParameter(Gp.SteuerbaresVermoegenStaat, 0.0D);
         parameter.add(steuerbaresVermoegenStaatParam);
      }

      // The deduction is capped at taxable wealth, as in the income base.
      if (((Double)steuerbaresVermoegenStaatParam.getValue()).doubleValue() < qualifizierteBeteiligungAbzug) {
         this.addWarning(result, new WrongDataWarning(this.getClass().getName() + ".stateWealthTax", "std.too.much.beteiligungs", this.getLocale(), new Object[]{steuerbaresVermoegenStaatParam.getValue(), qualifizierteBeteiligungAbzug}));
         qualifizierteBeteiligungAbzug = ((Double)steuerbaresVermoegenStaatParam.getValue()).doubleValue();
      }

      AmountParameter satzbestimmendesVermoegenStaatParam = (AmountParameter)parameter.get(Gp.SatzbestimmendesVermoegenStaat, AmountParameter.class);
      if (satzbestimmendesVermoegenStaatParam == null) {
         this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".stateWealthTax", "std.taxrates.missing.rate.defining.wealth", this.getLocale()));
         satzbestimmendesVermoegenStaatParam = new AmountParameter(Gp.SatzbestimmendesVermoegenStaat, ((Double)steuerbaresVermoegenStaatParam.getValue()).doubleValue());
         parameter.add(satzbestimmendesVermoegenStaatParam);
      }

      // Non-positive rate-determining wealth stops before the tariff, and the current total is
      // published as the simple wealth tax.
      if (satzbestimmendesVermoegenStaatParam.getValue() <= 0.0D) {
         parameter.add(new AmountParameter(Gp.EinfacheVermoegenssteuerStaat, ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
         return 0.0D;
      } else {
         double taxSatzRaw = 0.0D;
         double taxSatzRawSatzbest = 0.0D;
         Tarif tarif = taxAmounts.getWealthTariff(parameter, result.getWarnings());
         ITarif tarifDaten = taxRates.getModuleData(Module.GE).getTarif(tarif);
         // A missing wealth tariff is only a warning here and does not throw.
         if (tarifDaten == null) {
            this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".stateWealthTax", "std.taxrates.missing.kantonal.tarif", this.getLocale(), new Object[]{tarif.toString(), Module.GE.toString()}));
         }

         // Proration: fewer liable days than the module's days in the year scale every amount
         // below, so 73 of 365 days gives 0.2. A missing day count defaults to the full year,
         // which keeps the multiplier at 1.
         int steuerTage = taxRates.getTageimJahr(Module.GE, Berechnungsart.NP);
         double multiplikator = 1.0D;
         IntegerParameter anzahlSteuerpflichtTagenParam = (IntegerParameter)parameter.get(Gp.AnzahlSteuerpflichTagen, IntegerParameter.class);
         if (anzahlSteuerpflichtTagenParam == null) {
            this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".stateWealthTax", "std.missing.taxable.days.count", this.getLocale()));
            anzahlSteuerpflichtTagenParam = new IntegerParameter(Gp.AnzahlSteuerpflichTagen, steuerTage);
            parameter.add(anzahlSteuerpflichtTagenParam);
         }

         // More liable days than the year never raise the multiplier above 1.
         if (((Integer)anzahlSteuerpflichtTagenParam.getValue()).intValue() < steuerTage) {
            multiplikator = ((Integer)anzahlSteuerpflichtTagenParam.getValue()).doubleValue() / ((double)steuerTage);
         }

         double steuerbaresVermoegen = ((Double)steuerbaresVermoegenStaatParam.getValue()).doubleValue();
         double satzbestimmendesVermoegen = ((Double)satzbestimmendesVermoegenStaatParam.getValue()).doubleValue();
         steuerbaresVermoegen = this.floorAmount(steuerbaresVermoegen);
         satzbestimmendesVermoegen = this.floorAmount(satzbestimmendesVermoegen);
         if (tarifDaten != null) {
            // Looks up the tariff amount at the floored rate-determining wealth and rounds it
            // before it is turned into a rate.
            taxSatzRawSatzbest = tarifDaten.getSteuerbetrag(satzbestimmendesVermoegen);
            taxSatzRawSatzbest = this.roundAmount(taxSatzRawSatzbest);
         } else {
            taxSatzRawSatzbest = this.roundAmount(satzbestimmendesVermoegen);
         }

         // Turns the amount into an average rate: 4000 at 1000000 is 0.004.
         taxSatzRawSatzbest /= satzbestimmendesVermoegen;
         // The full capped participation wealth leaves the normal base, to be taxed separately
         // below at the reduced rate.
         steuerbaresVermoegen = steuerbaresVermoegen - qualifizierteBeteiligungAbzug;
         // Example: taxable wealth of 800000 less 100000, at a rate of 0.004 and a multiplier of
         // 0.2, is 560 before rounding.
         double amount = this.roundAmount(steuerbaresVermoegen * taxSatzRawSatzbest * multiplikator);
         this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.StaatsVermoegenssteuer, steuerbaresVermoegen, taxSatzRawSatzbest, amount));
         double qualifizierterBeteiligungAbzugAlle = 0.0D;
         if (qualifizierteBeteiligungAbzug > 0.0D && qualBeteiligungsParameter != null && qualBeteiligungsParameter.getValue().size() > 0 && beteiligungUnterstuetztVermoegen) {
            iterator = qualBeteiligungsParameter.getValue().iterator();

            while(iterator.hasNext()) {
               qualBeteiligung = (IQualBeteiligung)iterator.next();
               if (DividendPrivilegeRules.isQualifiedWealthParticipation(qualBeteiligung, beteiligungsRegeln)) {
                  // The cap is handed out in list order, and each participation takes the lesser
                  // of its wealth and what remains.
                  double abzugVermoegen = Math.min(qualifizierteBeteiligungAbzug - qualifizierterBeteiligungAbzugAlle, qualBeteiligung.getVermoegenBetrag());
                  qualifizierterBeteiligungAbzugAlle += abzugVermoegen;
                  // The reduced rate is the average rate times the rules' reduced wealth factor,
                  // trimmed by Round.trimPercent. For example, 0.004 times 0.5 is 0.002, so 100000
                  // with a multiplier of 1 yields 200 before rounding.
                  double qualifizierteVermoegenssteuerSatzbereinigt = Round.trimPercent(taxSatzRawSatzbest * beteiligungsRegeln.reduzierteSatzVermoegen());
                  amount = this.roundAmount(abzugVermoegen * qualifizierteVermoegenssteuerSatzbereinigt * multiplikator);
                  this.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.StaatsVermoegenssteueraufQualifizierteBeteiligung, abzugVermoegen, qualifizierteVermoegenssteuerSatzbereinigt, amount));
               }
            }
         }

         // The total includes both wealth parts and anything already in result.
         return ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag();
      }
   }

   /**
    * Municipal income tax on a capital amount: the base is a reduced tariff tax on amount from
    * calculateCapitalizationBase, not the state income base. That base is split over
    * municipalities as in calculateLocalIncomeTax, and the total is stored under the same
    * Gp.EinkommenssteuerGemeinde key.
    */
   public IMethodResult<IGemeindesteuerKalkulation> calculateCapitalizationLocalIncomeTax(ITaxRates taxRates, IParameters parameter, MethodResult<IGemeindesteuerKalkulation> result, double amount, MunicipalTaxCalculation municipalCalculator) {
      GemeindeSplitParameter vGemeindeSplitParam = (GemeindeSplitParameter)parameter.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
      if (vGemeindeSplitParam == null) {
         this.addError(result, new MissingDataWarning(this.getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge", "std.parameter.missing", this.getLocale(), new Object[]{Gp.VGemeindeSplitEinkommen.toString()}));
         return result;
      } else {
         IGemeindeSplit vGemeindeSplit = (IGemeindeSplit)vGemeindeSplitParam.getValue();
         MethodResult<ISteuerKalkulation> stateResult = new MethodResult();
         stateResult.setResult(new SteuerKalkulation());
         double basis = 0.0D;

         try {
            // Warnings from the base calculation go straight into result's collection.
            basis = this.calculateCapitalizationBase(taxRates, parameter, amount, result.getWarnings());
         } catch (TaxCalculationException e) {
            result.getWarnings().add(stateResult.getWarnings());
            this.markError(result);
            return result;
         }

         IModuleData moduleData = taxRates.getModuleData(Module.GE);
         boolean validVGemeinde = true;
         Iterator iterator = vGemeindeSplit.getTeilen().iterator();

         IGemeindeSplit.ITeil teil;
         int ortID;
         while(iterator.hasNext()) {
            teil = (IGemeindeSplit.ITeil)iterator.next();
            ortID = teil.getGemeindeId();
            if (moduleData.getVGemeinden().getVGemeinde(ortID) == null) {
               this.addWarning(result, new WrongDataWarning(this.getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge", "tax.community.not.exists", this.getLocale(), new Object[]{ortID}));
               validVGemeinde = false;
            }
         }

         if (!validVGemeinde) {
            this.markError(result);
            return result;
         } else {
            ortID = ((IGemeindeSplit.ITeil)vGemeindeSplit.getTeilen().get(0)).getGemeindeId();

            try {
               IVGemeinde vGemeinde = moduleData.getVGemeinden().getVGemeinde(ortID);
               double taxSatz = vGemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * this.getCommunalMultiplier();
               double tax = Round.round05(basis * taxSatz);
               double amountNetto = Round.round05(basis - tax);
               taxSatz = vGemeinde.getSteuerfuss(SteuerfussTyp.Centimes_Add) * this.getCommunalMultiplier();
               double taxAmount = Round.round05(tax * taxSatz);
               GemeindesteuerKalkulationTeil newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, ortID, tax, taxSatz, taxAmount);
               this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
               int vGemeindeSzV;
               double taxAmountZV;
               if (vGemeindeSplit.getTeilen().size() == 1) {
                  tax = Round.round05(amountNetto * taxSatz);
                  newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, ortID, amountNetto, taxSatz, tax);
                  this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
               } else {
                  for(vGemeindeSzV = 1; vGemeindeSzV < vGemeindeSplit.getTeilen().size(); ++vGemeindeSzV) {
                     teil = (IGemeindeSplit.ITeil)vGemeindeSplit.getTeilen().get(vGemeindeSzV);
                     ortID = teil.getGemeindeId();
                     taxAmountZV = teil.getTeil();
                     taxSatz = moduleData.getVGemeinden().getVGemeinde(ortID).getSteuerfuss(SteuerfussTyp.Centimes_Add) * this.getCommunalMultiplier();
                     basis = Round.round05(amountNetto * taxAmountZV);
                     tax = Round.round05(basis * taxSatz);
                     newTeil = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, ortID, basis, taxSatz, tax);
                     this.getGemeindeSteuerKalkulation(result).addTeil(newTeil);
                  }
               }
            } catch (Exception e) {
               this.addError(result, new CalculationWarning(this.getClass().getName() + ".einkommenssteuerGemeinde", "local.income.tax.calculation.error", this.getLocale(), new Object[]{e.getMessage()}));
               return result;
            }

            parameter.add(new AmountParameter(Gp.EinkommenssteuerGemeinde, ((IGemeindesteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result;
         }
      }
   }

   /**
    * Treats amount as both taxable and rate-determining income, with no participation reductions,
    * and returns a tax amount. The income tariff is looked up at amount divided by the married
    * splitting rate. A missing tariff records a warning and throws, and a non-positive split
    * amount returns 0.
    */
   private double calculateCapitalizationBase(ITaxRates taxRates, IParameters parameter, double amount, WarningsCollection warnings) throws TaxCalculationException {
      TaxAmountProvider taxAmounts = new TaxAmountProvider(this.getTaxDataProvider(), this.getLocale());
      double steuerbaresEinkommen = this.roundValue(amount);
      double satzbestimmendesEinkommen = this.roundValue(amount);
      double divisor = 1.0D;
      StaatssteuerCalculator calculator = new StaatssteuerCalculator(this.getTaxDataProvider(), this.getLocale());
      boolean verheiratet = calculator.getTarifSplittingType(parameter, warnings) == TarifSplittingType.Verheiratete;
      if (verheiratet) {
         divisor = taxRates.getEinkommenSplittingSatz(Module.GE, calculator.getTarifSplittingType(parameter, warnings));
      }

      // Example: 100000 with a splitting rate of 2 looks up the tariff at 50000.
      double satzbestimmendesEinkommenAbzugQualifiziertBeteiligungen = this.roundValue(satzbestimmendesEinkommen / divisor);
      if (satzbestimmendesEinkommenAbzugQualifiziertBeteiligungen <= 0.0D) {
         return 0.0D;
      } else {
         double taxSatz = 0.0D;
         double taxSatzRaw = 0.0D;
         Tarif tarif = taxAmounts.getIncomeTariff(parameter, warnings);
         ITarif tarifDaten = taxRates.getModuleData(Module.GE).getTarif(tarif);
         if (tarifDaten == null) {
            warnings.add(new MissingDataWarning(this.getClass().getName() + ".kapitalisierungausVorsorgeBasis", "std.taxrates.missing.kantonal.tarif", this.getLocale(), new Object[]{tarif.toString(), Module.GE.toString()}));
            throw new TaxCalculationException("Error calculating base state income tax");
         } else {
            taxSatzRaw = tarifDaten.getSteuerbetrag(satzbestimmendesEinkommenAbzugQualifiziertBeteiligungen);
            // Example: a tariff of 4000 at 50000 gives 0.08, and a fifth of that is 0.016, so the
            // full 100000 is taxed 1600 before rounding.
            taxSatz = taxSatzRaw / satzbestimmendesEinkommenAbzugQualifiziertBeteiligungen;
            // the capital amount is taxed at a fifth of the tariff rate
            double taxAmount = this.roundTaxAmount(steuerbaresEinkommen * (taxSatz / 5.0D));
            // This tax amount, not an income, becomes the base to which the municipal Steuerfuss
            // rates apply.
            return taxAmount;
         }
      }
   }
}
