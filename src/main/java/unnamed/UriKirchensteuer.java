package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit.ITeil;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.TeilZugehoerigkeit;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.IURParameters;
import com.beltavia.tax.data.IVGemeinde;

import java.util.Hashtable;
import java.util.List;

/**
 * Church tax calculation for Uri.
 */
class UriKirchensteuer extends AbstractChurchTax {

	/**
	 * The context supplies the tax data, locale and warnings.
	 */
	final ChurchTaxCalculator taxContext;
	
	public UriKirchensteuer(
			ChurchTaxCalculator calculateStatus, 
			int taxYear) {
		super(calculateStatus, Module.UR, taxYear);
		this.taxContext = calculateStatus; 
	}

	@Override
	protected void prepare(
			boolean isCompanyData, 
			IParameters parameters, 
			MethodResult<IKirchensteuerKalkulation> results) {
		
		if (!checkPersonalData(parameters, results))
			results.setStatusError();
		
		if (!checkCommunitySplit(parameters, results, true))
			results.setStatusError();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void doCalculate(
			IParameters parameters,
			MethodResult<IKirchensteuerKalkulation> results,
			boolean isCompanyData, double companyIncome, double assessedWealth) throws Exception {
		
		//> 0. Init constants/values =======================================
		double intermediateTaxBase = 0.0;
		double intermediateTaxBase1 = 0.0;
		double intermediateTaxBase2 = 0.0;
		
		//> 1. Get final values of taxbase =================================
		if (isCompanyData) {
			//> 1.1 TaxBasis is given via company
			intermediateTaxBase1 = companyIncome;
			intermediateTaxBase2 = 0.0;
		} else {
			//> 1.2 TaxBasis is taken from earlier calucated state taxbase
			try {
				// Both bases are rounded down, to hundreds for income and thousands for wealth,
				// before the church tax rates are applied.
				intermediateTaxBase1 = getTaxableIncomeState(parameters, results);	// VSE1
				intermediateTaxBase2 = getTaxableWealthState(parameters, results);	// VSE2
			} catch(MissingDataException ex) {
				// add warning
				results.addWarning(
					new MissingDataWarning(
						this.getClass().getName() + ".calculate",
						"std.parameter.missing",
						taxContext.getLocale(),
						ex.getParameter().toString()));
				// A missing amount means a warning plus error status and no parts. The helper also
				// set the error status before throwing.
				results.setStatusError();
				return;
			}
		}
		IURParameters urParams = 	
			taxContext.getTaxDataProvider().getTaxData(getTaxYear()).getURParameters();
		
		// The canton-wide rates are applied before the per-municipality split, so the split
		// fractions act on already-scaled bases.
		intermediateTaxBase1 = intermediateTaxBase1 * urParams.getKirchensteuersatzEinkommen();
		intermediateTaxBase2 = intermediateTaxBase2 * urParams.getKirchensteuersatzVermoegen();
		
		//> 2. Calculate denominations shares ===============================
		Hashtable<Konfession,Double> shares = countDenominations(parameters, false);
		double totalShares = sumValues(shares);
		

		//> 3. Calculate parts only for communities + cantons ===============
		
		//> 3.0 General parameter
		double ds1 = 0.0;
		double ds2 = 0.0;
		double tvtb1 = 0.0;
		double tvcb1 = 0.0;
		double trimpercent1 = 0.0;
		
		double tvtb2 = 0.0;
		double tvcb2 = 0.0;
		double trimpercent2 = 0.0;
		
		//> 3.1 Division into computed(x-number) parts
		GemeindeSplitParameter splitParameter1 = 
			(GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);	// for income
		GemeindeSplitParameter splitParameter2 = 
			(GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);	// for wealth
		
		//> 3.2 Get municipalities' parameters
		IModuleData moduleData4 = getModuleData();
		
		IVGemeinde vgemeinde;
		double taxfoot1 = 0.0;
		double taxfoot2 = 0.0;
		// Get detail municipal data first
		List<ITeil> teils = splitParameter1.getValue().getTeilen();
		
		int muniNumber1 = 0;
		double spaltenWert1 = 0.0;
		for (ITeil teil : teils) {
			muniNumber1 = teil.getGemeindeId();
			spaltenWert1 = teil.getTeil();
			vgemeinde = moduleData4.getVGemeinden().getVGemeinde(muniNumber1);
			
			for (Konfession supportedConf : getSupportedDenominations()) {
				
				// Calculate extra rate for each conf
				SteuerfussTyp type = getTaxFootType(supportedConf);
				if (type != null) { // both confession and type of value is defined
					taxfoot1 = vgemeinde.getSteuerfuss(type)
										* getRoundingUnit(); // 0.01
    
					ds1 = getShare(shares, totalShares, supportedConf);
					
					// Calculate Income tax for supported_confession in muni
					tvtb1 = Round.roundToScale(intermediateTaxBase1 * spaltenWert1, 2);
					// The per-person amount is added before multiplying by the share, so it is
					// scaled by the share and charged again for every income split entry. Example:
					// base 10000, foot 0.2, per person 20, share 0.5 gives (2000 + 20) * 0.5 =
					// 1010.
					tvcb1 = roundTax(
							(tvtb1 * taxfoot1 + urParams.getKirchensteuerProPerson())* // amount per person
							ds1); 
					trimpercent1 = 0.0;
					// This guard avoids dividing by zero. With a zero base, the stored rate is 0
					// even when the per-person amount is charged.
					if (tvtb1 > 0.0) trimpercent1 = Round.trimPercent(tvcb1 / tvtb1);
					
					KirchensteuerKalkulationTeil calcPart1 = 
						new KirchensteuerKalkulationTeil(
							Cpid.KirchensteuerGemeinde,			//CPId The unique component id
							muniNumber1,						// Municipality where taxation takes place
							supportedConf.getId(),				// Konfession
							SteuerbasisNatur.Einkommen,			// SteuerbasisNatur
							TeilZugehoerigkeit.NichtVerbunden,	// TeilZugehoerigkeit (Single - here church taxation is non-related)
							tvtb1, 
							trimpercent1, 
							tvcb1);
					
					// exclude zero value parts
					if (tvcb1 > 0.0)
						getCalculation(results).addTeil(calcPart1);
				} else{
					taxContext.addWarning(results,new WrongDataWarning(
							this.getClass().getName() + ".calculate",
							"confession.rate.type.is.undefined",
							taxContext.getLocale(),
							supportedConf.toString()));
				}
			} // for supported conf
		} // for muni
		
		//>> 3.2.1 Repeat for wealth
		List<ITeil> teils2 = splitParameter2.getValue().getTeilen();
		
		int muniNumber2 = 0;
		double spaltenWert2 = 0.0;
		for (ITeil teil : teils2) {
			muniNumber2 = teil.getGemeindeId();
			spaltenWert2 = teil.getTeil();
			vgemeinde = moduleData4.getVGemeinden().getVGemeinde(muniNumber2);
			for (Konfession supportedConf : getSupportedDenominations()) {
				
				// Calculate extra rate for each conf
				SteuerfussTyp type = getTaxFootType(supportedConf);
				// Calculate Wealth tax for supported_confession in muni
				if (type != null) { // both confession and type of value is defined
					taxfoot2 = vgemeinde.getSteuerfuss(type)
										* getRoundingUnit(); // 0.01
					
    
					ds2 = getShare(shares, totalShares, supportedConf);
					tvtb2 = Round.roundToScale(intermediateTaxBase2 * spaltenWert2, 2);
					// Wealth has no per-person amount; the tax is base, foot and share only.
					tvcb2 = roundTax(tvtb2 * taxfoot2 * ds2);
					trimpercent2 = 0.0;
					if (tvtb2 > 0.0) trimpercent2 = Round.trimPercent(tvcb2 / tvtb2);
					
					KirchensteuerKalkulationTeil calcPart2 = 
						new KirchensteuerKalkulationTeil(
							Cpid.KirchensteuerGemeinde,			//CPId The unique component id
							muniNumber2,						// Municipality where taxation takes place
							supportedConf.getId(),				// Konfession
							SteuerbasisNatur.Vermoegen,					// SteuerbasisNatur
							TeilZugehoerigkeit.NichtVerbunden,	// TeilZugehoerigkeit (Single - here church taxation is non-related)
							tvtb2, 
							trimpercent2, 
							tvcb2);
					
					// exclude zero value parts
					if (tvcb2 > 0.0)
						getCalculation(results).addTeil(calcPart2);
				} else{
					taxContext.addWarning(results,new WrongDataWarning(
							this.getClass().getName() + ".calculate",
							"confession.rate.type.is.undefined",
							taxContext.getLocale(),
							supportedConf.toString()));
				}
			} // for supported conf
		} // for muni
	}
		
	
	/**
	 * Taxable wealth of the state, rounded down to full thousands.
	 * @throws MissingDataException if the parameter is missing
	 */
	private double getTaxableWealthState(IParameters parameters,
			MethodResult<IKirchensteuerKalkulation> results) throws MissingDataException {
		
		AmountParameter amountParameter = (AmountParameter)parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
				if (amountParameter == null) {
					results.setStatusError();
					throw new MissingDataException(
						Gp.SteuerbaresVermoegenStaat, 
						"Taxable Wealth is missing");
				}
		double tax = amountParameter.getValue();

		// The result is rounded down to full thousands; for example 12345.6 gives 12000. Negative
		// values move further from zero, so -150 gives -1000.
		return 
			Math.floor(
					(Math.floor(tax/1000.0))*1000.0);
	}
	

	/**
	 * Taxable income of the state, rounded down to full hundreds.
	 * @throws MissingDataException if the parameter is missing
	 */
	private double getTaxableIncomeState(IParameters parameters,
			MethodResult<IKirchensteuerKalkulation> results) throws MissingDataException {
			
			AmountParameter amountParameter = (AmountParameter)parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
			if (amountParameter == null) {
				results.setStatusError();
				throw new MissingDataException(
					Gp.SteuerbaresEinkommenStaat, 
					"Taxable Income is missing");
			}
			double tax = amountParameter.getValue();

			// The result is rounded down to full hundreds; for example 12345.6 gives 12300, and
			// -150 gives -200.
			return Math.floor(
					(Math.floor(tax/100.0))*100.0);
	}


	/**
	 * @return Konfessions relevant to tax for Uri
	 */
	@Override
	protected Konfession[] getSupportedDenominations() {
		return new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
	}
	
	/**
	 * Factor applied to municipal tax rates.
	 */
	@Override
	protected double getRoundingUnit() {
		// This factor turns a tax foot given in percent into a factor; for example 20 becomes 0.2.
		return 0.01;
	}
}
