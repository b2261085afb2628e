/*
 * Computes the federal income tax for one case held in an IParameters store and writes the results
 * back into that store. calculateFederalTax reads the tax year and that year's rate tables, then
 * the taxable and rate-defining incomes. It may lower both incomes by a reduction for qualifying
 * participations, floors them to hundreds, and takes an average rate from the tariff table on the
 * rate-defining income, which it applies to the taxable income. It then subtracts a credit per
 * child. determineTariff and isFamilyTariff pick the basic or family tariff, and
 * calculateFederalTax calls them only when no tariff id is stored yet. Most missing inputs are
 * defaulted, added to the parameters and reported as warnings, so later calls see those defaults.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IQualBeteiligung;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.BooleanParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.QualBeteiligungenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;

import java.util.Iterator;
import java.util.Locale;

/**
 * Berechnet die direkte Bundessteuer
 *
 */
public class FederalTaxCalculation 
   extends AbstractTaxCalculation
{
   /**
    * Both constructors only pass the data provider, and optionally the locale used for warning
    * texts, to the base class.
    */
   public FederalTaxCalculation(ITaxDataProvider client) 
   {
      super(client);
   }

   public FederalTaxCalculation(ITaxDataProvider client, Locale locale)
   {
      super(client,locale);
   }
   
   /**
    * Prüft, ob der Familientarif gelten muss
    * 
    * @param parameters Steuerfall-Parameter (Input)
    * @param warnings Warnungen
    * @return true, wenn der Familientarif gilt
    */
   public boolean isFamilyTariff(IParameters parameters, WarningsCollection warnings)
   {
      // A null value is handled further down, after the children have been counted.
      ZivilstandParameter civilTarif = (ZivilstandParameter)parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
      boolean familienTarif = false;
      
      // Anzahl Kinder / unterhaltsberechtigt
      try
      {
         TaxAmountProvider taxAmount = new TaxAmountProvider(getTaxDataProvider(),getLocale());
         // Children from the parameters and children taken from earlier results are added
         // together; one or more of either kind selects the family tariff whatever the civil
         // status.
         int anzKinder = taxAmount.getChildrenCount(parameters,warnings);
         anzKinder += taxAmount.getChildrenCountFromResult(parameters,warnings);
         // A TaxCalculationException adds a warning and leaves familienTarif false, so the decision
         // then rests on the civil status alone.
         familienTarif = (anzKinder > 0);
      }
      catch (TaxCalculationException e)
      {
         warnings.add(
            new CalculationWarning(this.getClass().getName()+".isFamilienTarif",
               "std.error.calculating.weighted.children.count",
               getLocale()));
      }
      if (civilTarif == null)
      {
         warnings.add(
            new MissingDataWarning(this.getClass().getName()+".isFamilienTarif",
               "std.taxrates.missing.civil.status",
               getLocale()));
         // A missing civil status defaults to single and is stored in the parameters, so a later
         // read finds it and does not warn again.
         civilTarif = new ZivilstandParameter(Zivilstand.ledig);
         parameters.add(civilTarif);
      }
      
      // This is reached only without children: married persons and registered partners get the
      // family tariff, and every other civil status keeps the basic tariff.
      if (!familienTarif)
         switch (civilTarif.getValue())
         {
            case verheiratet:
            case eingetragene_Partnerschaft:
               familienTarif = true;
               break;
               
            default:
               break;
         }
      return familienTarif;
   }
   
   public IMethodResult<Tarif> determineTariff(IParameters parameters)
   {
      MethodResult<Tarif> result = new MethodResult<Tarif>();
      // isFamilyTariff writes its warnings straight into this result; the chosen id is then stored
      // under TarifBundessteuer, where calculateFederalTax looks before it calls this method.
      if (isFamilyTariff(parameters,result.getWarnings()))
      {
         result.setResult(Tarif.EinkommenFamilientarif);
      }
      else
         result.setResult(Tarif.EinkommenGrundtarif);
      
      // Tarif ablegen
      parameters.add(new IntegerParameter(Gp.TarifBundessteuer, result.getResult().getId()));
      
      return result;
   }

   public IMethodResult<ISteuerKalkulation> calculateFederalTax(IParameters parameters)
   {
      MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
      // An empty calculation is set up front, so the early error returns below still hand back a
      // non-null result with no parts added.
      result.setResult(new SteuerKalkulation());
      int taxYear;
      try
      {
         taxYear = parameters.getSteuerjahr();
      }
      catch (MissingDataException e)
      {
         addError(result,
            new MissingDataWarning(this.getClass().getName()+".direkteBundessteuer", "std.parameter.missing", getLocale(),
               e.getParameter().toString()));
         return result;
      }
      // Konstanten
      ITaxRates taxRates = getTaxDataProvider().getTaxData(taxYear);
      // Without rate tables for the year nothing can be computed, so this is an error and not a
      // warning.
      if (taxRates == null)
         {
            addError(result,
               new MissingDataWarning(this.getClass().getName()+".direkteBundessteuer", "std.taxrates.missing.year", getLocale(), taxYear));
            return result;
         }
      AmountParameter steuerbaresEinkommen = 
         (AmountParameter)parameters.get(Gp.SteuerbaresEinkommenBund, AmountParameter.class);
      if (steuerbaresEinkommen == null)
         {
            addWarning(result,
                new MissingDataWarning(this.getClass().getName()+".direkteBundessteuer", "std.taxrates.missing.federal.taxable.income",getLocale()));
            // A missing taxable income counts as 0 and is stored, so later steps and calls see the
            // same value.
            steuerbaresEinkommen = new AmountParameter(Gp.SteuerbaresEinkommenBund, 0.0);
            parameters.add(steuerbaresEinkommen);
         }
      AmountParameter satzbestimmendesEinkommen = 
         (AmountParameter)parameters.get(Gp.SatzbestimmendesEinkommenBund, AmountParameter.class);
      if (satzbestimmendesEinkommen == null)
         {
            addWarning(result,
                new MissingDataWarning(this.getClass().getName()+".direkteBundessteuer", "std.taxrates.missing.federal.rate.defining.income",getLocale()));
            // Without its own value the rate-defining income equals the taxable income, which
            // makes the child-credit share below equal to 1.
            satzbestimmendesEinkommen = new AmountParameter(Gp.SatzbestimmendesEinkommenBund, steuerbaresEinkommen.getValue());
            parameters.add(satzbestimmendesEinkommen);
         }
      
      // Qualifizierte Beteiligungen
      QualBeteiligungenParameter qualifizierteBeteiligungen = 
         (QualBeteiligungenParameter)parameters.get(Gp.QualifizierteBeteiligungenBund, QualBeteiligungenParameter.class);
      // Stays 0 when no participations are given, which skips the reduction.
      int anzQualifizierteBeteiligungen = 0;
      if (qualifizierteBeteiligungen != null)
         anzQualifizierteBeteiligungen = qualifizierteBeteiligungen.getValue().size();
      
      // Beteiligungsabzug reduziert das Einkommen?
      IDividendenprivileg beteiligung = taxRates.getFederalConstants().getBeteiligungsRegeln();
      boolean beteiligungsAbzugBetragSteuerbaresEinkommen = beteiligung.isUnterstuetztEinkommen();
      
      // Einkommensreduktion
      double reduktion = 0.0;
      
      // Beteiligungsabzug bereits im Einkommen enthalten?
      BooleanParameter inSteuerbaremEinkommenInBund = (BooleanParameter)parameters.get(Gp.BeteiligungsAbzugIncludedInEinkommenBund, BooleanParameter.class);
      if (inSteuerbaremEinkommenInBund == null)
         {
         addWarning(result,
            new MissingDataWarning(this.getClass().getName()+".direkteBundessteuer", "beteiligungsabzug.in.einkommen.bund.param.missing",getLocale()));
         inSteuerbaremEinkommenInBund = new BooleanParameter(Gp.BeteiligungsAbzugIncludedInEinkommenBund, false);
         parameters.add(inSteuerbaremEinkommenInBund);
         }
      // The reduction applies only when it is not already in the incomes, the rules allow an
      // income reduction, participations exist and taxable income is positive; otherwise reduktion
      // stays 0.
      if (!inSteuerbaremEinkommenInBund.getValue()) 
      {
         // Nur prüfen, wenn der Abzug auf dem Einkommen unterstützt wird
         if (beteiligungsAbzugBetragSteuerbaresEinkommen)
         {
            if ((anzQualifizierteBeteiligungen > 0) && (qualifizierteBeteiligungen != null))
            {
               if (steuerbaresEinkommen.getValue() > 0.0)
               {
                  Iterator<IQualBeteiligung> iter = qualifizierteBeteiligungen.getValue().iterator();
                  while (iter.hasNext())
                  {
                     IQualBeteiligung beitrag = iter.next();
                     if (DividendPrivilegeRules.isQualifiedIncomeParticipation(beitrag,beteiligung))
                     {
                        double basis = beitrag.getEinkommenBetrag();
                        // basis times the first entry of the reduced rate stays taxable, so the
                        // reduction is basis × (1 − rate): for example, 10,000 at 0.7 gives 3,000.
                        double reduzierterBetrag = basis - basis * beteiligung.reduzierteSatzEinkommen(beitrag.getBeteiligungsTyp())[0];
                        // Each qualifying participation adds to the total and is also recorded as
                        // its own part, with the negative amount and zeros in the other two
                        // fields.
                        reduktion += reduzierterBetrag;
                        
                        // SteuerKalkulationsTeil ergänzen
                        getSteuerKalkulation(result).addTeil(
                           new SteuerKalkulationTeil(Cpid.BeteiligungReduktionSteuerbaresEinkommen,
                              -reduzierterBetrag,
                              0.0,
                              0.0));
                     }
                  }
               }
            }
         }
      }
    
      // Abgerundete Beträge (auf 100)
      double satzbestimmendesEinkommenNetto = floorToHundreds(satzbestimmendesEinkommen.getValue()-reduktion);
      // Both incomes lose the same total reduction and are then floored: for example, 85,349 −
      // 3,000 = 82,349 becomes 82,300.
      double steuerbaresEinkommenNetto = floorToHundreds(steuerbaresEinkommen.getValue()-reduktion);
         
      // Bundessteuer: abgerundetes Einkommen zum Berechnen des Steuersatzes
      if (satzbestimmendesEinkommenNetto > 0.0)
      {
         // A stored tariff id is reused; otherwise the tariff is determined now, its warnings are
         // merged and a failure ends the calculation with an error.
         IntegerParameter param = (IntegerParameter)parameters.get(Gp.TarifBundessteuer, IntegerParameter.class);
         if (param == null)
         {
            // Tarif neu bestimmen
            IMethodResult<Tarif> tarif = determineTariff(parameters);
            result.getWarnings().add(tarif.getWarnings());
            if (!tarif.isSucceeded())
            {
               addError(result,
                  new CalculationWarning(this.getClass().getName()+".direkteBundessteuer", "std.error.calculating.tariff",getLocale()));
               return result;
            }
            param = new IntegerParameter(Gp.TarifBundessteuer, tarif.getResult().getId());
         }
         // Berechnen des Steuersatzes
         double besteuerungzumAufrundenSatz = 0.0;
         double satz = 0.0;
         
         Tarif tarif = Tarif.fromId(param.getValue());
         ITarif tarifTabelle = taxRates.getFederalTarif().getTarif(tarif);
         if (tarifTabelle != null)
         {
            // Steuerberechnung
            satz =
               tarifTabelle.getSteuerbetrag(satzbestimmendesEinkommenNetto) // Steuer bezogen auf abgerundetes Einkommen
               / satzbestimmendesEinkommenNetto;                             // Steuersatz
            
            // Runden auf 5 Rappen
            besteuerungzumAufrundenSatz= roundTo05(steuerbaresEinkommenNetto * satz);
            // The rate comes from the rate-defining income but is applied to the taxable income:
            // for example, a table tax of 3,000 on 100,000 gives 0.03, and 80,000 taxable gives
            // 2,400. No part is added when the tariff has no table.
            getSteuerKalkulation(result).addTeil(
               new SteuerKalkulationTeil(Cpid.EinkommenssteuerBund,
                  steuerbaresEinkommenNetto,
                  satz,
                  besteuerungzumAufrundenSatz));
         }
      }
      
      // Anzahl der Kinder
      double anzKinder = 0.0;
      // The weighted count may be fractional. If a call throws, a warning is added and the count
      // keeps what was added before (0 if the first call failed).
      try
      {
         TaxAmountProvider taxAmount = new TaxAmountProvider(getTaxDataProvider(),getLocale());
         anzKinder = taxAmount.getWeightedChildrenCount(parameters,result.getWarnings());
         anzKinder += taxAmount.getChildrenCountFromResult(parameters, result.getWarnings());
      }
      catch (TaxCalculationException e)
      {
         addWarning(result,
            new CalculationWarning(this.getClass().getName()+".direkteBundessteuer", "std.error.calculating.weighted.children.count", getLocale()));
      }
      
      // Anrechenbare Steuern
      double anrechenbarerSatz = 1.0;
      // The credit is scaled by the ratio of taxable to rate-defining income, capped at 1: for
      // example, 80,000 / 100,000 gives 0.8. When the rate-defining income is not positive, the
      // full credit applies.
      if (satzbestimmendesEinkommenNetto > 0.0)
         anrechenbarerSatz = Math.min(
            1.0, // Max. Satz
            (steuerbaresEinkommenNetto / satzbestimmendesEinkommenNetto));// Tatsächlicher Satz
      
      // Pauschale Einkommensteuer pro Kind
      double anrechenbareSteuerProKind = taxRates.getFederalConstants().getBundessteuerAbzugProKind() * anrechenbarerSatz;
      // Example: a per-child amount of 250 × 0.8 = 200, times 1.5 children, gives 300 after
      // rounding to 0.05. The total is then capped at the tax total computed so far.
      double anrechenbareGesamtSteuer = roundTo05(anrechenbareSteuerProKind * anzKinder);
      
      // Steuerreduktion höchstens um den Steuerbetrag?
      if (anrechenbareGesamtSteuer > result.getResult().getTotalSteuerBetrag())
         anrechenbareGesamtSteuer = result.getResult().getTotalSteuerBetrag();

      // Zum Resultat hinzufügen
      if (anrechenbareGesamtSteuer != 0.0)
      {
         // A zero credit adds no part; otherwise the part holds the negative per-child amount, the
         // child count and the negative total.
         getSteuerKalkulation(result).addTeil(
            new SteuerKalkulationTeil(Cpid.KinderabzugEinkommenssteuerBund,
               -anrechenbareSteuerProKind,
               anzKinder,
               -anrechenbareGesamtSteuer));
      }

      // Resultat im Input aktualisieren
      parameters.add(new AmountParameter(Gp.EinkommenssteuerBund, result.getResult().getTotalSteuerBetrag()));
      // Only this path stores the total as EinkommenssteuerBund; the early error returns leave it
      // unset.
      return result;
   }
   
   public double roundTo05(double amount)
   {
      // Used for both the income tax and the child credit.
      return Round.round05(amount);
   }
   
   /**
    * Rundet einen Betrag nur auf Hundert ab (ohne Rappen)
    * @param amount Bezugsgrösse von CHF in 100er
    */
   public double floorToHundreds(double amount)
   {
      // For example, 82,349 becomes 823.49, is floored to 823 and is multiplied back to 82,300.
      return Round.floorAmount(amount/100)*100;
   }
}
