/*
 * Drives the capital-benefit tax calculation. calculate fixes the benefit year and lets the
 * subclass compute the taxable base. It then adds the state, municipal, church and federal parts
 * to the SteuerKalkulation in the result, in that order, and stops at the first part that fails.
 * steuerjahr and taxableBase are instance state that calculate sets and the part methods read, so
 * calculate must run before them. calculateRentAmount separately turns an annual annuity into
 * twelve monthly amounts, using an age and sex table.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.Person;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifItem;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

abstract class CapitalBenefitTaxCalculation
{
   private int steuerjahr;
   /**
    * Stays 0 until calculate stores the subclass result; the state, municipal and church parts all
    * read it.
    */
   private double taxableBase;
   final PensionCapitalTaxCalculator dataSource;

   CapitalBenefitTaxCalculation(PensionCapitalTaxCalculator taxKalkulationBezügeAusVorsorge)
   {
      this.dataSource = taxKalkulationBezügeAusVorsorge;
      this.taxableBase = 0.0D;
   }

   protected int getSteuerjahr()
   {
      return this.steuerjahr;
   }

   protected double getTaxableBase()
   {
      return this.taxableBase;
   }

	/**
	 * Parts added before a failing step stay in the result. An exception from any step, including
	 * a non-tariff exception passed up by the federal step, becomes one warning plus error status.
	 */
	public boolean calculate(IParameters parameters,
			MethodResult<ISteuerKalkulation> result) {
		try {

			// Ermittle Bezugsjahr
			steuerjahr = dataSource.getKapitalleistungenBezugsjahr(parameters,
					result);

			// Ermittle Einkommen
			taxableBase = calculateTaxableBase(parameters, result);
			// The base must be computed above first, because every part below reads it; the &&
			// chain of returns ends the calculation at the first false.
			if (!calculateStaatssteuer(parameters, result))
				return false;
			if (!calculateGemeindesteuer(parameters, result))
				return false;
			if (!calculateKirchensteuer(parameters, result))
				return false;
			if (!calculateBundessteuer(parameters, result))
				return false;

		} catch (Exception e) {
			// The same ".staatSteuer" key is used whichever step threw.
			result.addWarning(new CalculationWarning(this.getClass().getName()
					+ ".staatSteuer",
					"error.calculating.steuer.kapitalisierung.aus.vorsorge.text",
					dataSource.getLocale(), e.getMessage()));
			result.setStatusError();
			return false;
		}
		return true;
	}

   protected abstract double calculateTaxableBase(IParameters paramIParameters, MethodResult<ISteuerKalkulation> paramMethodResult)
    throws Exception;

   /**
    * Multiplies the base by the cantonal Steuerfuss, e.g. 5000 × 1.5 = 7500 before rounding. Only
    * a positive amount becomes a part. Failures arrive as exceptions, because this method itself
    * always returns true.
    */
   protected boolean calculateStaatssteuer(IParameters paramIParameters, MethodResult<ISteuerKalkulation> paramMethodResult)
    throws Exception
   {
      double steuerbarerBetrag = getTaxableBase();

      StaatssteuerCalculator staatSteuerImp = new StaatssteuerCalculator(this.dataSource.getTaxDataProvider(), this.dataSource.getLocale());
      double steuerfuss = staatSteuerImp.getKantonalSteuerfuss(paramIParameters, paramMethodResult.getWarnings());
      double betrag = steuerbarerBetrag * steuerfuss;
      betrag = staatSteuerImp.roundTaxAmount(betrag,paramIParameters.getModule());

      if (betrag > 0.0D)
      {
         getSteuerKalkulation(paramMethodResult).addTeil(new SteuerKalkulationTeil(Cpid.Staatssteuer, steuerbarerBetrag, steuerfuss, betrag));
      }

      return true;
   }

   protected boolean calculateGemeindesteuer(IParameters parameters, MethodResult<ISteuerKalkulation> param)
   {
      // The municipal calculator receives both the taxable base and the total benefits.
      IMethodResult involved = new MunicipalTaxCalculation(this.dataSource.getTaxDataProvider(), this.dataSource.getLocale()).calculateCapitalizationMunicipalTax(parameters, getTaxableBase(), this.dataSource.getTotalKapitalleistungen(parameters, param));
      param.getWarnings().add(involved.getWarnings());
      if (!involved.isSucceeded())
      {
         param.setStatusError();
         return false;
      }

      double steuerArt = 0.0D;
      double putx = getTaxableBase();
      double amount = ((IGemeindesteuerKalkulation)involved.getResult()).getTotalSteuerBetrag();

      // The rate is expressed against the taxable base, e.g. 3000 on 5000 gives 0.6; with a zero
      // base it stays 0.
      if (putx > 0.0D)
      {
         steuerArt = amount / putx;
      }
      if (amount > 0.0D)
      {
         getSteuerKalkulation(param).addTeil(new SteuerKalkulationTeil(Cpid.Gemeindesteuer, putx, steuerArt, amount));
      }

      return true;
   }

   protected boolean calculateKirchensteuer(IParameters parameters, MethodResult<ISteuerKalkulation> param)
   {
      // The church calculation receives only the taxable base, not the total benefits.
      IMethodResult involved = new ChurchTaxCalculator(this.dataSource.getTaxDataProvider(), this.dataSource.getLocale()).calculateKapitalleistungenKirchensteuer(parameters, getTaxableBase());
      param.getWarnings().add(involved.getWarnings());
      if (!involved.isSucceeded())
      {
         param.setStatusError();
         return false;
      }
      double i = 0.0D;
      double putx = getTaxableBase();
      double amount = ((IKirchensteuerKalkulation)involved.getResult()).getTotalSteuerBetrag();

      if (putx > 0.0D)
      {
         i = amount / putx;
      }
      if (amount > 0.0D)
      {
         getSteuerKalkulation(param).addTeil(new SteuerKalkulationTeil(Cpid.Kirchensteuer, putx, i, amount));
      }

      return true;
   }

   /**
    * Uses the year from the parameters, not the benefit year stored by calculate.
    */
   protected IModuleData getModuleData(IParameters i)
    throws MissingDataException, TaxCalculationException
   {
      Module module = i.getModule();
      int steuerjahr = i.getSteuerjahr();

      return getModuleData(module, steuerjahr);
   }

   protected IModuleData getModuleData(Module module, int steuerjahr)
    throws TaxCalculationException
   {
      IModuleData pp = this.dataSource.getTaxRates(steuerjahr).getModuleData(module);

      return pp;
   }

   /**
    * Assumes the result already holds a SteuerKalkulation; any other type fails the cast.
    */
   protected SteuerKalkulation getSteuerKalkulation(MethodResult<ISteuerKalkulation> paramMethodResult)
   {
      return (SteuerKalkulation)paramMethodResult.getResult();
   }

	/**
	 * The federal part is based on the total benefits, not on the subclass's taxable base. Unlike
	 * the cantonal parts, it is added even when the amount is zero.
	 */
	private boolean calculateBundessteuer(IParameters parameters,
			MethodResult<ISteuerKalkulation> param) throws Exception {
		try {
			double totalBezuege = dataSource.getTotalKapitalleistungen(
					parameters, param);

			FederalTaxCalculation calc = new FederalTaxCalculation(
					dataSource.getTaxDataProvider(), dataSource.getLocale());
			IMethodResult methodResult = calc.determineTariff(parameters);
			param.getWarnings().add(methodResult.getWarnings());
			if (!methodResult.isSucceeded()) {
				param.setStatusError();
				return false;
			}
			Tarif sourcing = (Tarif) methodResult.getResult();
			// The federal tariff is taken from the rates of the benefit year.
			ITarif subSourcing = dataSource.getTaxRates(getSteuerjahr())
					.getFederalTarif().getTarif(sourcing);
			if (subSourcing == null) {
				throw new TaxCalculationException("Bundestarif "
						+ sourcing.toString() + " is not defined");
			}

			// Federal tax on capital benefits is a fifth of the ordinary rate
			double bundesSteuer = subSourcing.getSteuerbetrag(totalBezuege);
			double average = 0;
			if (totalBezuege > 0)
				average = bundesSteuer / totalBezuege;
			// Example: a total of 100000 with a tariff amount of 8000 gives 0.08, then 0.016, and
			// a tax of 1600 after round05. The rate is then recomputed from the rounded amount so
			// that the two agree.
			average = average / 5;
			bundesSteuer = Round.round05(totalBezuege * average);
			if (totalBezuege > 0)
				average = bundesSteuer / totalBezuege;
			getSteuerKalkulation(param).addTeil(
					new SteuerKalkulationTeil(Cpid.EinkommenssteuerBund,
							totalBezuege, average, bundesSteuer));
			return true;

		} catch (TaxCalculationException e) {
			param.addWarning(new CalculationWarning(this.getClass().getName()
					+ ".bundesSteuer",
					"error.calculating.steuer.kapitalisierung.aus.vorsorge.text",
					dataSource.getLocale(), e.getMessage()));
			param.setStatusError();
			return false;
		}
	}

   /**
    * Sums twelve monthly amounts. Each month's amount is the monthly annuity times a per-mille
    * factor, chosen from the conversion table by the person's age in that month and their sex.
    */
   protected double calculateRentAmount(ISteuerpflichtige steuerpflichtige, double jahresRente, int steuerJahr, MethodResult<ISteuerKalkulation> param)
    throws TaxCalculationException
   {
      double satz = 0.0D;

      ITarif tarif = this.dataSource.getTaxRates(steuerJahr).getFederalTarif().getTarif(Tarif.UmwandlungssatzLeibrente_GE);
      if (tarif == null)
      {
         throw new TaxCalculationException("Bundestarif " + Tarif.UmwandlungssatzLeibrente_GE.toString() + " is not defined.");
      }

      double monatRente = jahresRente / 12.0D;

      List<TarifItem> sätze = tarif.getTarifTabelle();
      // Without a usable birthday, the person is assumed born in December, 66 years before the tax
      // year, and a warning is added.
      int geburtsJahr = steuerJahr - 66;
      int geburtsMonat = 12;
      Date geburtsDatum = steuerpflichtige.getGeburtsdatum();
      if ((geburtsDatum == null) || (Person.BIRTHDAY_UNKNOWN.equals(geburtsDatum))) {
         param.addWarning(new MissingDataWarning(this.getClass().getName() + ".calculateRentAmount", "kapitalleistungen.aus.vorsorge.missing.person.birthday", this.dataSource.getLocale()));
      }
      else {
         Calendar cal = Calendar.getInstance();
         cal.setTime(geburtsDatum);
         // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, hence the +1.
         geburtsJahr = cal.get(1);
         geburtsMonat = cal.get(2) + 1;
      }

      for (int monate = 1; monate < 13; monate++)
      {
         int lebensAlter = Math.max(0, steuerJahr - geburtsJahr);
         // Before and up to the birth month, the age is one year lower. Example: for someone born
         // in March and turning 66, months 1 to 3 use age 65 and months 4 to 12 use age 66.
         if ((geburtsMonat >= monate) && (lebensAlter > 0)) {
            lebensAlter--;
         }

         double männer = 0.0D;
         double frauen = 0.0D;

         // Takes the first row whose age limit is at least the age. If no row qualifies, the last
         // row's factors remain, and an empty table leaves both factors at 0.
         for (TarifItem item : sätze) {
            int limite = Double.valueOf(item.getBasisBetrag()).intValue();
            männer = item.getSteuerBetrag();
            frauen = item.getProzent();

            if (limite >= lebensAlter)
            {
               break;
            }

         }

         // Sexes other than the two cases add nothing.
         switch(steuerpflichtige.getGeschlecht()) {
        case masculin:
            // Example: a monthly annuity of 2000 with a factor of 50 per mille adds 100.
            satz += Round.round05(monatRente * männer / 1000.0D);
             break;
 case feminine:
      satz += Round.round05(monatRente * frauen / 1000.0D);
                   break;
         }

      }

      return satz;
   }
}
