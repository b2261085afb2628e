/*
 * Splits a base tax amount across the municipalities of a taxpayer and a school municipality for
 * module AI, and computes the simple and full state wealth tax with relief for qualified
 * participations. The three municipal methods follow the same path: read the municipality split
 * and the school municipality id from the parameters, obtain a base amount, check that every split
 * municipality exists, then add one part per split share and one school part on the full base to
 * the result's municipal calculation. The income and wealth variants then store the result's total
 * back into the parameters for later steps. The state wealth method works out an effective rate
 * from the rate-determining wealth and applies it to taxable wealth minus qualified participation
 * wealth. It then adds reduced-rate parts and, from tax year 2011 on, negative credit parts, and
 * writes the simple and full state wealth tax into the parameters.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.GemeindesteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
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
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.QualBeteiligungenParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;

import java.util.List;
import java.util.Locale;

/**
 * Declares no fields of its own; every method reports through the result object it is given and
 * through the shared parameters, which later steps read.
 */
public class MunicipalTaxCalculator extends AbstractTaxCalculation
{
	public MunicipalTaxCalculator(ITaxDataProvider taxDataProvider, Locale locale)
	{
		super(taxDataProvider, locale);
	}

    /**
     * Builds the municipal and school municipality income tax parts on top of the simple state
     * income tax, and stores their total under Gp.EinkommenssteuerGemeinde.
     */
    public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalIncomeTax(
            ITaxRates taxTarife, IParameters parameters,
            IMethodResult<IGemeindesteuerKalkulation> result,
            MunicipalTaxCalculation municipalCalculation)
    {
        TaxAmountProvider taxAmountProvider = new TaxAmountProvider(getTaxDataProvider(), getLocale());

        // Gp.VGemeindeSplitEinkommen is expected to be present; its parts drive both the
        // validation pass and the calculation pass below.
        GemeindeSplitParameter splitParameter = (GemeindeSplitParameter) parameters
                .get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        IGemeindeSplit split = splitParameter.getValue();

        // gemeinde taken from parameters but can be null
        IntegerParameter gp = (IntegerParameter) parameters.get(Gp.Schulgemeinde, IntegerParameter.class);
        // Without a school municipality the method stops before any tax is computed, so the result
        // holds only this error.
        if (gp == null)
        {
            addError(result, new MissingDataWarning(this.getClass().getName() + ".gemeindeEinkommenssteuer",
                    "std.parameter.missing", getLocale(), Gp.Schulgemeinde.toString()));
            return result;
        }
        int sg = gp.getValue();

        double tax = 0.0;
        try
        {
        	// Provider warnings go straight into the result's warning list; on failure markError
        	// only flags the result, and any detail is whatever the provider already added there.
        	tax = taxAmountProvider.getSimpleStateIncomeTax(parameters, result.getWarnings());
        }
        catch (TaxCalculationException e)
        {
            markError(result);
            return result;
        }

        // Gemeinden und vGemeinden settings per canton
        IModuleData moduleData = taxTarife.getModuleData(Module.AI);

        // check vGemeinden
        boolean hasError2 = false;
        // This validation pass reports every unknown municipality id, not just the first, and adds
        // no parts. For example, a split over ids 1 and 99 where 99 is unknown gives one warning
        // for 99, then the error flag, and an empty calculation.
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
            int vg = teil.getGemeindeId();
            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(vg);
            if (vgemeinde == null)
            {
                addWarning(result, new WrongDataWarning(this.getClass().getName() + ".gemeindeEinkommenssteuer",
                        "tax.community.not.exists", getLocale(),
                        Integer.valueOf(vg)));
                hasError2 = true;
            }
        }
        if (hasError2)
        {
            markError(result);
            return result;
        }

        // The second pass looks each municipality up again; the pass above guarantees that each
        // lookup returns non-null.
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
            int vg = teil.getGemeindeId();
            double factor = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(vg);

            try
            {
                // The effective municipal rate is the natural-person rate of the municipality
                // scaled by the calculation's rate factor for AI, then passed through trimPercent.
                double vgsteuerfuss = Round.trimPercent(vgemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP)
                        * municipalCalculation.getMunicipalRateFactor(Module.AI));
                // Each share gets its own rounded basis. For example, a tax of 1000 with a share
                // of 0.4 gives round05(400.0), and a rate of 1.2 then gives round05(480.0) as the
                // amount.
                double basis = Round.round05(tax * factor);

                // round result
                double steuerBetrag = Round.round05(basis * vgsteuerfuss);

                GemeindesteuerKalkulationTeil tmpTeil = new GemeindesteuerKalkulationTeil(
                        Cpid.GemeindeEinkommenssteuer, vg, basis, vgsteuerfuss, steuerBetrag);
                getGemeindeSteuerKalkulation(result).addTeil(tmpTeil);
            }
            catch (Exception e)
            {
                // Any failure in one part aborts the method, but parts already added for earlier
                // shares stay in the result and no total parameter is written.
                addError(result, new CalculationWarning(this.getClass().getName() + ".gemeindeEinkommenssteuer",
                                "local.income.tax.calculation.error", getLocale(),
                                e.getMessage()));
                return result;
            }
        }

        // unterteilung Schulgemeinde
       
        ISGemeinde sgemeinde1 = moduleData.getSGemeinden().getSGemeinde(sg);
        // This lookup runs only after all municipal parts have been added, so a missing school
        // municipality leaves those parts in a result that carries an error.
        if (sgemeinde1 == null)
        {
            addError(result, new WrongDataWarning(this.getClass().getName()	+ ".gemeindeEinkommenssteuer",
                            "school.community.not.exists", getLocale(),
                            Integer.valueOf(sg)));
            return result;
        }
        try
        {
            double ssteuerfuss = Round.trimPercent(sgemeinde1.getSteuerfuss(SteuerfussTyp.Gemeinde_NP)
            		* municipalCalculation.getMunicipalRateFactor(Module.AI));

            // The school part taxes the full, unrounded base amount rather than a split share.
            double basis = tax;

            // round result
            double steuerBetrag = Round.round05(basis * ssteuerfuss);

            GemeindesteuerKalkulationTeil tmpTeil = new GemeindesteuerKalkulationTeil(
                    Cpid.SchulgemeindeEinkommenssteuer, sg, basis, ssteuerfuss, steuerBetrag);
            getGemeindeSteuerKalkulation(result).addTeil(tmpTeil);
        }
        catch (Exception e)
        {
        	addError(result, new CalculationWarning(this.getClass().getName() + ".gemeindeEinkommenssteuer",
        			"local.income.tax.calculation.error", getLocale(),
        			e.getMessage()));
        	return result;
        }

        // Reached only when every part succeeded; the result's total amount across all parts
        // becomes the input for later steps.
        parameters.add(new AmountParameter(Gp.EinkommenssteuerGemeinde, result.getResult()
                .getTotalSteuerBetrag()));
        return result;
    }
    
    /**
     * Same flow as the income variant, but driven by the wealth split and the simple state wealth
     * tax, with wealth part ids, wealth error keys and Gp.VermoegenssteuerGemeinde as the stored
     * total.
     */
    public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalWealthTax(
            ITaxRates taxTarife, IParameters parameters,
            IMethodResult<IGemeindesteuerKalkulation> result,
            MunicipalTaxCalculation municipalCalculation)
    {
        TaxAmountProvider taxAmountProvider = new TaxAmountProvider(getTaxDataProvider(), getLocale());

        GemeindeSplitParameter splitParameter = (GemeindeSplitParameter) parameters
                .get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);
        IGemeindeSplit split = splitParameter.getValue();

        // gemeinde taken from parameters but can be null
        IntegerParameter gp = (IntegerParameter) parameters.get(Gp.Schulgemeinde, IntegerParameter.class);
        // A missing school municipality ends the method before the provider is called.
        if (gp == null)
        {
            this.addError(result, new MissingDataWarning(this.getClass().getName() + ".localWealthTax",
                    "std.parameter.missing", getLocale(), Gp.Schulgemeinde.toString()));
            return result;
        }
        int sg = gp.getValue();

        double tax = 0.0;
        try
        {
        	// Failure here only marks the result; details come from the warnings the provider
        	// appended.
        	tax = taxAmountProvider.getSimpleStateWealthTax(parameters, result.getWarnings());
        }
        catch (TaxCalculationException ex)
        {
            markError(result);
            return result;
        }

        // Gemeinden and vGemeinden settings per canton
        IModuleData moduleData = taxTarife.getModuleData(Module.AI);

        // check vGemeinden
        boolean hasError2 = false;
        // All unknown municipality ids are collected as warnings before the single error flag, so
        // no partial wealth parts are produced.
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
            int vg = teil.getGemeindeId();
            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(vg);
            if (vgemeinde == null)
            {
                addWarning(result, new WrongDataWarning(this.getClass().getName() + ".localWealthTax",
                        "tax.community.not.exists", getLocale(),
                        Integer.valueOf(vg)));
                hasError2 = true;
            }
        }
        if (hasError2)
        {
            markError(result);
            return result;
        }

        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
            int vg = teil.getGemeindeId();
            double factor = teil.getTeil();

            // This lookup cannot return null here, because the check loop above returned early for
            // any unknown id.
            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(vg);

            try
            {
                double vgsteuerfuss = Round.trimPercent((vgemeinde
                        .getSteuerfuss(SteuerfussTyp.Gemeinde_NP)) * municipalCalculation.getMunicipalRateFactor(Module.AI));
                // Share basis, rounded per municipality; the school part below instead uses the
                // full base.
                double basis = Round.round05(tax * factor);

                // round result
                double steuerBetrag = Round.round05(basis * vgsteuerfuss);

                GemeindesteuerKalkulationTeil tmpTeil = new GemeindesteuerKalkulationTeil(
                        Cpid.GemeindeVermoegenssteuer, vg, basis, vgsteuerfuss, steuerBetrag);
                getGemeindeSteuerKalkulation(result).addTeil(tmpTeil);
            }
            catch (Exception ex)
            {
                // Earlier municipal parts remain in the result when a later one fails.
                this.addError(result, new CalculationWarning(this.getClass().getName()	+ ".localWealthTax",
                        "local.wealth.tax.calculation.error", getLocale(), ex.getMessage()));
                return result;
            }
        }

        // unterteilung Schulgemeinde

        ISGemeinde sgemeinde1 = moduleData.getSGemeinden().getSGemeinde(sg);
        // Checked only after the municipal parts exist; on failure those parts remain alongside
        // the error.
        if (sgemeinde1 == null)
        {
            this.addError(result,
            		new WrongDataWarning(this.getClass().getName() + ".localWealthTax",
    						"school.community.not.exists", getLocale(),
    						Integer.valueOf(sg)));
            return result;
        }

        try
        {
            double ssteuerfuss = Round.trimPercent((sgemeinde1
                    .getSteuerfuss(SteuerfussTyp.Gemeinde_NP)) * municipalCalculation.getMunicipalRateFactor(Module.AI));

            // The full simple state wealth tax is the school basis, without share scaling or
            // rounding.
            double basis = tax;

            // round result
            double steuerBetrag = Round.round05(basis * ssteuerfuss);

            GemeindesteuerKalkulationTeil tmpTeil = new GemeindesteuerKalkulationTeil(
                    Cpid.SchulgemeindeVermoegenssteuer, sg, basis, ssteuerfuss, steuerBetrag);
            getGemeindeSteuerKalkulation(result).addTeil(tmpTeil);
        }
        catch (Exception ex)
        {
        	this.addError(result, new CalculationWarning(this.getClass().getName() + ".localWealthTax",
        			"local.wealth.tax.calculation.error", getLocale(),
        			ex.getMessage()));
        	return result;
        }

        // Stored only on full success, for use by later steps.
        parameters.add(new AmountParameter(Gp.VermoegenssteuerGemeinde, result.getResult()
                .getTotalSteuerBetrag()));
        return result;
    }

    /**
     * Splits a given capitalization amount across municipalities and the school municipality; the
     * amount replaces the simple state tax as the base, so there is no provider call and no
     * failure path for it.
     */
    public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalCapitalizationTax(
            ITaxRates taxTarife, IParameters parameters,
            MethodResult<IGemeindesteuerKalkulation> result, double capitalizationAmount,
            MunicipalTaxCalculation municipalCalculation)
    {
        // The income split is used here, not the wealth split.
        GemeindeSplitParameter splitParameter = (GemeindeSplitParameter) parameters
                .get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        IGemeindeSplit split = splitParameter.getValue();

        // gemeinde taken from parameters but can be null
        IntegerParameter gp = (IntegerParameter) parameters.get(Gp.Schulgemeinde, IntegerParameter.class);
        // A missing school municipality returns before any part is built.
        if (gp == null)
        {
            addError(result, new MissingDataWarning(this.getClass().getName()
                    + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                    "std.parameter.missing", getLocale(), Gp.Schulgemeinde.toString()));
            return result;
        }
        int sg = gp.getValue();

        // use the value without rounding
        double tax = capitalizationAmount;

        // Gemeinden und vGemeinden settings per canton
        IModuleData moduleData = taxTarife.getModuleData(Module.AI);

        // check vGemeinden
        boolean hasError2 = false;
        // Checks every split municipality first, so either all shares are calculated or none are.
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
            int vg = teil.getGemeindeId();
            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(vg);
            if (vgemeinde == null)
            {
                addWarning(result, new WrongDataWarning(this.getClass().getName()
                        + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                        "tax.community.not.exists", getLocale(),
                        Integer.valueOf(vg)));
                hasError2 = true;
            }
        }
        if (hasError2)
        {
            markError(result);
            return result;
        }

        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
            int vg = teil.getGemeindeId();
            double factor = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(vg);

            try
            {
                double vgsteuerfuss = Round.trimPercent((vgemeinde
                        .getSteuerfuss(SteuerfussTyp.Gemeinde_NP)) * municipalCalculation.getMunicipalRateFactor(Module.AI));
                // The share basis is rounded, while the school basis below uses the capitalization
                // amount exactly as passed in.
                double basis = Round.round05(tax * factor);

                // round result
                double steuerBetrag = Round.round05(basis * vgsteuerfuss);

                // Parts carry the ordinary municipal income tax id, so they are not told apart
                // from regular income tax parts by id.
                GemeindesteuerKalkulationTeil tmpTeil = new GemeindesteuerKalkulationTeil(
                        Cpid.GemeindeEinkommenssteuer, vg, basis, vgsteuerfuss, steuerBetrag);
                getGemeindeSteuerKalkulation(result).addTeil(tmpTeil);
            }
            catch (Exception ex)
            {
                this.addError(result, new CalculationWarning(this.getClass().getName()
                        + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                        "local.income.tax.calculation.error", getLocale(),
                        ex.getMessage()));
                return result;
            }
        }

        // unterteilung Schulgemeinde

        ISGemeinde sgemeinde1 = moduleData.getSGemeinden().getSGemeinde(sg);
        // Municipal parts are already in the result when this check fails.
        if (sgemeinde1 == null)
        {
            this.addError(result, new WrongDataWarning(this.getClass().getName()
                    + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                    "school.community.not.exists", getLocale(),
                    Integer.valueOf(sg)));
            return result;
        }

        try
        {
            double ssteuerfuss = Round.trimPercent((sgemeinde1
                    .getSteuerfuss(SteuerfussTyp.Gemeinde_NP)) * municipalCalculation.getMunicipalRateFactor(Module.AI));

            double basis = tax;

            // round result
            double steuerBetrag = Round.round05(basis * ssteuerfuss);

            // The school part is also labelled as school municipality income tax.
            GemeindesteuerKalkulationTeil tmpTeil = new GemeindesteuerKalkulationTeil(
                    Cpid.SchulgemeindeEinkommenssteuer, sg, basis, ssteuerfuss, steuerBetrag);
            getGemeindeSteuerKalkulation(result).addTeil(tmpTeil);

            // Unlike the income and wealth variants, no total is written to the parameters;
            // callers read it from the result.
            return result;
        }
        catch (Exception ex)
        {
            this.addError(result, new CalculationWarning(this.getClass().getName()
                    + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                    "local.income.tax.calculation.error", getLocale(),
                    ex.getMessage()));
            return result;
        }
    }
    
    /**
     * berechnet die einfache Kantonsvermoegenssteuer
     *
     * @param taxTarife
     * @param parameters
     * @param result
     * @param stateCalc
     * @return result
     */
    public IMethodResult<ISteuerKalkulation> calculateStateWealthTax(
    		ITaxRates taxTarife, IParameters parameters,
    		MethodResult<ISteuerKalkulation> result, StaatssteuerCalculator stateCalc)
    {
    	// Module and tax year drive the tariff, rounding and participation rules below, so their
    	// absence stops the method before anything is added.
    	Module module = null;
    	int year = -1;
    	try
    	{
    		module = parameters.getModule();
    		year = parameters.getSteuerjahr();
    	}
    	catch (MissingDataException e)
    	{
    		this.addError(result, new MissingDataWarning(this.getClass().getName()	+ ".einfacheVermoegenssteuerStaat",
    				"std.parameter.missing", getLocale(), e.getParameter().toString()));
    		return result;
    	}

    	QualBeteiligungenParameter qbp = (QualBeteiligungenParameter) parameters.get(
    			Gp.QualifizierteBeteiligungenStaat, QualBeteiligungenParameter.class);
    	// A missing participations parameter counts as zero participations.
    	int countQualBeteiligungen = (qbp != null ? qbp.getValue().size() : 0);

    	IDividendenprivileg dp = taxTarife.getModuleData(module).getBeteiligungsRegeln();

    	// When the module's rules do not support wealth relief, the qualified wealth stays 0 and
    	// no relief or credit parts are created.
    	boolean uvb = dp.isUnterstuetztVermoegen();

    	double betrag2 = 0.0;
    	// Sums only the wealth of participations that DividendPrivilegeRules accepts for the
    	// module's rules.
    	if (uvb && countQualBeteiligungen > 0 && qbp != null)
    	{
    		for (IQualBeteiligung teil : qbp.getValue())
    		{
    			if (DividendPrivilegeRules.isQualifiedWealthParticipation(teil, dp))
    			{
    				betrag2 += teil.getVermoegenBetrag();
    			}
    		}
    	}

    	AmountParameter ap = (AmountParameter) parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
    	// A missing taxable wealth becomes 0 and is added to the parameters, so later steps see
    	// the same default.
    	if (ap == null)
    	{
    		this.addWarning(result, new MissingDataWarning(this.getClass().getName()
    				+ ".einfacheVermoegenssteuerStaat",
    				"std.taxrates.missing.taxable.wealth", getLocale()));
    		ap = new AmountParameter(Gp.SteuerbaresVermoegenStaat, 0.0);
    		parameters.add(ap);
    	}
    	// Qualified wealth is capped at taxable wealth. For example, taxable wealth of 300000 with
    	// 350000 qualified gives a warning and a capped value of 300000.
    	if (ap.getValue() < betrag2) 
    	{
    		this.addWarning(result, new WrongDataWarning(this.getClass().getName() +
    				".einfacheVermoegenssteuerStaat", "std.too.much.beteiligungs",
    				getLocale(), ap.getValue(), Double.valueOf(betrag2)));
    		betrag2 = ap.getValue();
    	}
    	// Rate-determining wealth defaults to taxable wealth and is also written back into the
    	// parameters.
    	AmountParameter ap2 = (AmountParameter) parameters.get(Gp.SatzbestimmendesVermoegenStaat, AmountParameter.class);
    	if (ap2 == null)
    	{
    		this.addWarning(result, new MissingDataWarning(this.getClass().getName() +
    				".einfacheVermoegenssteuerStaat",
    				"std.taxrates.missing.rate.defining.wealth", getLocale()));
    		ap2 = new AmountParameter(Gp.SatzbestimmendesVermoegenStaat, ap.getValue().doubleValue());
    		parameters.add(ap2);
    	}
    	// With no positive rate-determining wealth no tax parts are added, but the simple and full
    	// state wealth tax parameters below are still written.
    	if (ap2.getValue() > 0) 
    	{
    		// Tarif
    		IntegerParameter ip = (IntegerParameter) parameters.get(Gp.TarifVermoegen, IntegerParameter.class);
    		// The tariff is resolved through the state calculator when not given; its warnings are
    		// merged, and the resolved id is used locally without being stored in the parameters.
    		if (ip == null)
    		{
    			IMethodResult<Tarif> mr2 = stateCalc.getTarif(parameters, true);
    			result.getWarnings().add(mr2.getWarnings());

    			if (!mr2.isSucceeded())
    			{
    				this.addError(result, new CalculationWarning(this.getClass().getName()	
    						+ ".einfacheVermoegenssteuerStaat",
    						"std.error.calculating.tariff", getLocale()));
    				return result;
    			}
    			ip = new IntegerParameter(Gp.TarifVermoegen, mr2.getResult().getId());
    		}

    		// Berechnung
    		double steuerBetrag = 0.0;
    		double steuerfuss = 0.0;

    		Tarif t = Tarif.fromId(ip.getValue());

    		ITarif tarif = taxTarife.getModuleData(module).getTarif(t);
    		// An unknown tariff for this module adds only a warning in the else branch, and no tax
    		// part.
    		if (tarif != null)
    		{
    			// Tage im Jahr fuer natuerliche Personen
    			int tageimJahr = taxTarife.getTageimJahr(module, Berechnungsart.NP);
    			// Monatsfactor = 1
    			double monatsfactor = 1.0;
    			// Missing taxable days default to the module's full year and are added to the
    			// parameters.
    			ip = (IntegerParameter) parameters.get(Gp.AnzahlSteuerpflichTagen, IntegerParameter.class);
    			if (ip == null)
    			{
    				this.addWarning(result, new MissingDataWarning(this.getClass().getName() +
    						".einfacheVermoegenssteuerStaat",
    						"std.missing.taxable.days.count", getLocale()));
    				ip = new IntegerParameter(Gp.AnzahlSteuerpflichTagen, tageimJahr);
    				parameters.add(ip);
    			}
    			// Only a shorter liability scales the tax. For example, 180 days of a 360-day year
    			// give a factor of 0.5, while days at or above the year count keep 1.0.
    			if (ip.getValue() < tageimJahr)
    			{
    				monatsfactor = ip.getValue() / (double) tageimJahr;
    			}

    			double basisBetrag = ap.getValue();
    			double satzBetrag = ap2.getValue();

    			// Basis and rate amount are each rounded by the state calculator's module- and
    			// year-specific rules before the tariff is applied.
    			double basis = stateCalc.roundFloorAmountThousands(basisBetrag, module, year);
    			double satz = stateCalc.roundFloorAmountYear(satzBetrag, module, year);

    			// The tariff amount for the rate-determining wealth becomes an effective rate. For
    			// example, 1000 on 500000 gives 0.002 before roundPercent.
    			steuerBetrag = stateCalc.roundTaxAmountSecondary(tarif.getSteuerbetrag(satz), module);
    			steuerfuss = steuerBetrag / satz;
    			steuerfuss = stateCalc.roundPercent(steuerfuss, module);

    			// When the reduced basis differs from the rate amount by at least 0.01, the
    			// effective rate is applied to it. For example, a basis of 400000 minus 100000
    			// qualified wealth gives 300000 at 0.002, which is 600; otherwise the tariff
    			// amount itself is kept.
    			double basisReduced = basis - betrag2;
    			if (Math.abs(basisReduced - satz) >= 0.01)
    			{
    				// needs recalculation
    				double betrag = basisReduced;
    				steuerBetrag = betrag * steuerfuss;
    			}

    			// The partial-year factor is applied once here, after any recalculation, followed
    			// by the final rounding.
    			steuerBetrag = stateCalc.roundTaxAmountSecondary(steuerBetrag * monatsfactor, module);

    			// The main part records the reduced basis, so qualified wealth appears only in the
    			// parts added below.
    			getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.StaatsVermoegenssteuer,
    					basisReduced, steuerfuss, steuerBetrag));

    			// qualifizierte Beteiligung und Anrechnung
    			if (betrag2 != 0.0 && qbp != null && qbp.getValue().size() > 0 && uvb)
    			{
    				double sum = 0;

    				// Recomputes the simple state income tax only to obtain its qualified
    				// participation parts, which findMatchingTaxAmount searches to limit each
    				// credit.
    				IMethodResult<ISteuerKalkulation> mr = stateCalc.einfacheEinkommenssteuerStaat(parameters);
    				ISteuerKalkulation sk = mr.getResult();
    				List<ISteuerKalkulationTeil> details = sk.getKalkulationDetails(
    						Cpid.StaatsEinkommenssteueraufQualifizierteBeteiligung
    						);

    				AmountParameter vermoegenPar = (AmountParameter) parameters
    						.get(Gp.Vermoegenswerte, AmountParameter.class);
    				// Missing total wealth defaults to the rounded taxable basis and is stored, so
    				// it later serves as the denominator of each participation's fraction.
    				if (vermoegenPar == null)
    				{
    					this.addWarning(result, new MissingDataWarning(this.getClass().getName()
    							+ ".einfacheVermoegenssteuerStaat",
    							"std.missing.wealth.amount", getLocale()));
    					vermoegenPar = new AmountParameter(Gp.Vermoegenswerte, basis);
    					parameters.add(vermoegenPar);
    				}
    				double vermoegenAmount = vermoegenPar.getValue();
    				// The full wealth tax on the unreduced basis at the effective rate, prorated,
    				// from which each participation's credit limit is taken.
    				double fullCredit = stateCalc.roundTaxAmountSecondary(basis*steuerfuss*monatsfactor,
    					module
    					);

    				// durch die qualifizierten Beteiligungen
    				for (IQualBeteiligung teil : qbp.getValue())
    				{
    					if (DividendPrivilegeRules.isQualifiedWealthParticipation(teil, dp))
    					{
    						// Allocates the possibly capped qualified wealth in list order. For
    						// example, a cap of 300000 with participations of 200000 and 150000
    						// gives 200000, then 100000, so the sum never exceeds the cap.
    						double betr = Math.min(betrag2 - sum, teil.getVermoegenBetrag());
    						sum += betr;
    						// Qualified wealth is taxed at the effective rate scaled by the
    						// module's reduced wealth rate factor.
    						double steufus = Round.trimPercent(steuerfuss
    								* dp.reduzierteSatzVermoegen());

    						// Prorated by the same partial-year factor as the main part.
    						double st = stateCalc.roundTaxAmountSecondary(betr*steufus*monatsfactor,
    							module
    							);
    						getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(
    							Cpid.StaatsVermoegenssteueraufQualifizierteBeteiligung,
    							betr, steufus, st));

    						// Credits apply only from tax year 2011; earlier years get the
    						// reduced-rate parts without credits.
    						if (year >= 2011)
    						{
    							// Zero or negative total wealth gives a fraction of 0, so no
    							// credit.
    							double fraction = (vermoegenAmount > 0.0 ? betr / vermoegenAmount
    								: 0.0);
    							// The credit is the smaller of the matching income tax and the
    							// participation's share of the full wealth tax. For example, a
    							// full tax of 800 with 100000 of 400000 wealth gives a limit of
    							// 200; a matching income tax of 150 then gives a credit of 150.
    							double limitedCredit = stateCalc.roundTaxAmountSecondary(fullCredit
    								* fraction, module);
    							double creditBase = findMatchingTaxAmount(teil, details);
    							double credit = Math.min(creditBase, limitedCredit);
    							if (credit > 0.0)
    							{
    								// A rate of -1.0 and a negative amount let the credit lower
    								// the result's total.
    								getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(
    									Cpid.AnrechnungStaatsVermoegenssteueraufQualifizierteBeteiligung,
    									credit, -1.0, -credit));
    							}
    						}
    					}
    				}
    			}
    		}
    		else
    		{
    			this.addWarning(result, new MissingDataWarning(this.getClass().getName() + ".einfacheVermoegenssteuerStaat",
    					"std.taxrates.missing.kantonal.tarif", getLocale(),
    					t.toString(), module.toString()));
    		}
    	}
    	// Written even when no tariff or rate-determining wealth was available, and it includes
    	// any negative credits.
    	parameters.add(new AmountParameter(Gp.EinfacheVermoegenssteuerStaat,
    			result.getResult().getTotalSteuerBetrag()));
    	// Vermögenssteuer (einfache Vermögenssteuer x Kantons-Steuerfuss)
    	try
    	{
    		// The full state wealth tax is the simple tax times the cantonal rate; if the rate is
    		// missing, the error comes after the simple tax has already been stored.
    		double steuerfuss = stateCalc.getKantonalSteuerfuss(parameters, result.getWarnings());
    		double v = stateCalc.roundTaxAmountTrim(result.getResult().getTotalSteuerBetrag()
    				* steuerfuss, module);
    		parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat, v));
    	}
    	catch (MissingDataException ex)
    	{
    		this.addError(
    				result,
    				new MissingDataWarning(this.getClass().getName()
    						+ ".einfacheVermoegenssteuerStaat",
    						"std.parameter.missing", getLocale(), ex.getParameter()
    								.toString()));
    		return result;
    	}

    	return result;
    }




	/**
	 * Returns the tax of the first income tax detail whose basis lies within 1.0 of the
	 * participation's income amount. For example, 50000 matches a basis of 50000.40. Returns 0.0
	 * when nothing matches, which leaves that participation without a credit.
	 */
	private double findMatchingTaxAmount(IQualBeteiligung teil, List<ISteuerKalkulationTeil> details)
	{
    	double einkommenBetrag = teil.getEinkommenBetrag();
    	for (ISteuerKalkulationTeil skt : details)
    	{
    		if (Math.abs(skt.getBasisBetrag()-einkommenBetrag) < 1.0)
    		{
    			return skt.getSteuerBetrag();
    		}
    	}
    	return 0.0;
	}
	

}
