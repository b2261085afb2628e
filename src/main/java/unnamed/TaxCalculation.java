/*
 * Collects the inputs and all sub-results of one tax run. The constructor only stores the
 * parameters and data provider. calculate creates a cantonal, municipal, church, federal and
 * complete calculator from that provider, runs each with the same parameters, and stores every
 * result in its own field. The getters and success checks only read those fields, so they report
 * null or false until calculate has run. createCalculator works on its own and builds a rounding
 * converter for one tax level from the same provider and the resolved module.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the parameters and every sub-result of one full tax run. All results stay null until
 * calculate is called.
 */
public class TaxCalculation {
    private static final Logger log = Logger.getLogger(TaxCalculation.class.getName());
    private IParameters parameters;
    private ITaxDataProvider dataProvider;
    private IMethodResult<ISteuerKalkulation> stateTaxResult;
    private IMethodResult<IKirchensteuerKalkulation> churchTaxResult;
    private IMethodResult<IGemeindesteuerKalkulation> municipalIncomeTaxResult;
    private IMethodResult<IGemeindesteuerKalkulation> municipalWealthTaxResult;
    private IMethodResult<ISteuerKalkulation> cantonalIncomeResult;
    private IMethodResult<ISteuerKalkulation> cantonalWealthResult;
    private IMethodResult<ISteuerKalkulation> cantonalSimpleResult;
    private IMethodResult<ISteuerKalkulation> cantonalLiabilityResult;
    private IMethodResult<ISteuerKalkulation> totalTaxResult;
    private IMethodResult<Tarif> tariffResult;
    /**
     * A plain value rather than an IMethodResult, so it carries no success flag of its own.
     */
    private TarifSplittingType tariffSplittingType;
    private IMethodResult<Tarif> federalTariffResult;
    private Double taxAmount;

    /**
     * Both arguments are stored as given, with no checks. Every calculator built by calculate and
     * createCalculator uses this one provider and parameter set.
     */
    public TaxCalculation(IParameters parameters, ITaxDataProvider dataProvider) {
        this.parameters = parameters;
        this.dataProvider = dataProvider;
    }

    public IParameters getParameters() {
        return parameters;
    }

    public ITaxDataProvider getDataProvider() {
        return dataProvider;
    }

    // Falls back to the configured module when the parameters carry none
    public Module getModule() {
        // getModule on the parameters may throw MissingDataException. In that case the module is
        // resolved from the application-wide configured code instead.
        try {
            return getParameters().getModule();
        } catch (MissingDataException ex) {
            return Module.valueOf(AppConfig.getInstance().getModuleCode());
        }
    }

    /**
     * Federal is also used for any level not listed, and the Cantonal and Municipal converters are
     * bound to the current module.
     */
    public ValueConverter createCalculator(TaxLevel level) {
        // A null level throws NullPointerException at the switch, before the default branch is
        // reached. Each call builds a new calculator, so converters share no state.
        switch (level) {
            case Cantonal: return new CantonalValueConverter(new StaatssteuerCalculator(this.getDataProvider()), this.getModule());
            case Municipal: return new MunicipalValueConverter(new MunicipalTaxCalculation(this.getDataProvider()), this.getModule());
            case Federal: default: return new FederalValueConverter(new FederalTaxCalculation(this.getDataProvider()));
        }
    }

    public IMethodResult<ISteuerKalkulation> getStateTaxResult() {
        return stateTaxResult;
    }

    public IMethodResult<IKirchensteuerKalkulation> getChurchTaxResult() {
        return churchTaxResult;
    }

    public IMethodResult<IGemeindesteuerKalkulation> getMunicipalIncomeTaxResult() {
        return municipalIncomeTaxResult;
    }

    public IMethodResult<IGemeindesteuerKalkulation> getMunicipalWealthTaxResult() {
        return municipalWealthTaxResult;
    }


    public IMethodResult<ISteuerKalkulation> getCantonalWealthResult() {
        return cantonalWealthResult;
    }


    public IMethodResult<ISteuerKalkulation> getCantonalSimpleResult() {
        return cantonalSimpleResult;
    }


    public IMethodResult<ISteuerKalkulation> getTotalTaxResult() {
        return totalTaxResult;
    }

    /**
     * Null before calculate. Otherwise it reads the total even if that run did not succeed, so
     * check isTotalTaxSucceeded first.
     */
    public Double getTotalTax() {
        // A new Double is boxed on each call from the run's total amount.
        return totalTaxResult != null ? new Double(totalTaxResult.getResult().getTotalSteuerBetrag()) : null;
    }

    /**
     * Returns false before calculate has run.
     */
    public boolean isTotalTaxSucceeded() {
        return totalTaxResult != null ? totalTaxResult.isSucceeded() : false;
    }

    /**
     * stateTaxResult is filled from the federal calculator, so this checks the federal tax
     * together with the federal tariff.
     */
    public boolean isStateAndFederalSucceeded() {
        // Short-circuit order matters: each null check comes before its isSucceeded call, so a
        // partly filled object returns false instead of throwing.
        return stateTaxResult != null
                && stateTaxResult.isSucceeded()
                && federalTariffResult != null
                && federalTariffResult.isSucceeded()
                ;
    }


    public boolean isCantonalIncomeSucceeded() {
        return cantonalIncomeResult != null
                && cantonalIncomeResult.isSucceeded()
                ;
    }


    /**
     * Covers only the cantonal tariff from getTarif. The federal tariff is checked in
     * isStateAndFederalSucceeded.
     */
    public boolean isTariffSucceeded() {
        return tariffResult != null
                && tariffResult.isSucceeded()
                ;
    }

    public IMethodResult<ISteuerKalkulation> getCantonalIncomeResult() {
        return cantonalIncomeResult;
    }

    public IMethodResult<Tarif> getTariffResult() {
        return tariffResult;
    }

    public TarifSplittingType getTariffSplittingType() {
        return tariffSplittingType;
    }

    public IMethodResult<Tarif> getFederalTariffResult() {
        return federalTariffResult;
    }

    /**
     * Runs every sub-calculation again and overwrites earlier results. Each calculator gets its
     * own data provider.
     */
    public void calculate() {
        // Each result is written to its field as soon as its call returns. If a calculator throws
        // partway through, the fields set earlier hold the new run, and later fields keep their
        // previous values, or null on a first run.
        CompleteTaxCalculation completeCalculation = new CompleteTaxCalculation(this.getDataProvider());
        this.totalTaxResult = completeCalculation.calculate(this.getParameters());

        // One cantonal calculator serves the next six calls, all with the same parameters.
        StaatssteuerCalculator calculator = new StaatssteuerCalculator(this.getDataProvider());
        this.cantonalSimpleResult = calculator.einfacheStaatssteuer(this.getParameters());
        this.cantonalIncomeResult = calculator.einkommenssteuerStaat(this.getParameters());
        this.cantonalWealthResult = calculator.vermoegenssteuerStaat(this.getParameters());
        this.cantonalLiabilityResult = calculator.staatssteuer(this.getParameters());
        this.tariffResult = calculator.getTarif(this.getParameters(), false);
        // The fresh WarningsCollection here, and the one passed to getKantonalSteuerfuss, are not
        // stored. Any warnings they gather are not available after calculate.
        this.tariffSplittingType = calculator.getTarifSplittingType(this.getParameters(), new WarningsCollection());
        // A missing cantonal rate is logged and sets taxAmount to null.
        try {
            this.taxAmount = calculator.getKantonalSteuerfuss(this.getParameters(), new WarningsCollection());
        } catch (MissingDataException ex) {
            this.taxAmount = null;
            // The exception is logged with its stack trace, and calculate goes on with the
            // municipal, church and federal parts.
            log.log(Level.WARNING, "unexpected", ex);
        }

        // The municipal income and wealth results come from one shared calculator instance.
        MunicipalTaxCalculation municipaltaxcalculator = new MunicipalTaxCalculation(this.getDataProvider());
        this.municipalIncomeTaxResult = municipaltaxcalculator.calculateMunicipalIncomeTax(this.getParameters());
        this.municipalWealthTaxResult = municipaltaxcalculator.calculateMunicipalWealthTax(this.getParameters());

        ChurchTaxCalculator churchtaxcalculator = new ChurchTaxCalculator(this.getDataProvider());
        this.churchTaxResult = churchtaxcalculator.calculateKirchensteuer(this.getParameters());

        // Federal tax is stored as stateTaxResult and the federal tariff as federalTariffResult.
        // isStateAndFederalSucceeded needs both to be present and successful.
        FederalTaxCalculation federalcalculator = new FederalTaxCalculation(this.getDataProvider());
        this.stateTaxResult = federalcalculator.calculateFederalTax(this.getParameters());
        this.federalTariffResult = federalcalculator.determineTariff(this.getParameters());
    }

    /**
     * No isSucceeded shortcut exists for this result, so callers must check the returned
     * IMethodResult themselves.
     */
    public IMethodResult<ISteuerKalkulation> getCantonalLiabilityResult() {
        return cantonalLiabilityResult;
    }

    /**
     * Holds the cantonal rate from getKantonalSteuerfuss, and is null when it was missing.
     */
    public Double getTaxAmount() {
        return taxAmount;
    }
}
