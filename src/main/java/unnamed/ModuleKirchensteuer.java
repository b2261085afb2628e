package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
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
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.IVGemeinde;

import java.util.Hashtable;
import java.util.List;

/**
 * Church tax calculation based on the municipal tax rates of the given confessions.
 */
class ModuleKirchensteuer extends AbstractChurchTax {
	
	private final Konfession[] confessions;
	private final double multiplier;
	final ChurchTaxCalculator taxContext;
	
	/**
	 * Confessions and multiplier are supplied per module, so one class serves every canton that
	 * uses municipal rates per confession.
	 */
	public ModuleKirchensteuer(ChurchTaxCalculator taxContext, Module module, int taxYear, Konfession[] confessions, double multiplier) {
		super(taxContext, module, taxYear);
		this.taxContext = taxContext;
		this.confessions = confessions;
		this.multiplier = multiplier;
	}

	@Override
	protected void prepare(
			boolean isCompanyData, 
			IParameters parameters, 
			MethodResult<IKirchensteuerKalkulation> results) {
		
		if (!checkPersonalData(parameters, results))
			results.setStatusError();
		
		// The split check is run with the flag true here, unlike Neuenburg.
		if (!checkCommunitySplit(parameters, results, true))
			results.setStatusError();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void doCalculate(
			IParameters parameters,
			MethodResult<IKirchensteuerKalkulation> results,
			boolean isCompanyData,
			double companyIncome,
			double companyWealth) throws Exception {
		
		//> 0. Init constants/values =======================================
		double taxBase = 0.0;
		double wealthTaxBase = 0.0;
		double tax = 0.0;
		double totalShares = 0.0;
		double trimPercent = 0.0;
		
		//> 1. Get final values of taxbase =================================
		
		if (isCompanyData) {
			//> 1.1 TaxBasis is given via company
			taxBase = companyIncome;
			wealthTaxBase = 0.0;
		} else {
			//> 1.2 TaxBasis is calculated here
			try {
				// Both bases come from the shared helpers. On a TaxCalculationException, the
				// method returns without adding parts.
				taxBase = computeTaxBaseC(parameters, results); // income taxbase
				wealthTaxBase = computeTaxBaseE(parameters, results);	// wealth taxbase
			} catch(TaxCalculationException ex) {
				results.setStatusError();
				return;
			}
		}
		
		//> 2. Calculate denominations shares ===============================
		Hashtable<Konfession,Double> div = countDenominations(parameters, false);
		
		totalShares = sumValues(div);
		
		//> 3. Calculate parts only for communities + cantons ===============
		
		///> 3.1 Division into computed(x-number) parts and compute taxbase/muni
		double taxbaseProMuni = 0.0;
		
		///> 3.1.1 Get taxbasis from parameter
		GemeindeSplitParameter splitParameter = 
			(GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
		GemeindeSplitParameter splitParameterW = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);

		IModuleData moduleData4 = getModuleData();
		
		List<ITeil> splits = splitParameter.getValue().getTeilen();
		// The income is split per municipality entry. Example: taxBase 80000 with teil 0.25 gives
		// 20000.00. A tax foot of 10 with multiplier 0.01 and share 0.5 gives a rate of 0.05 and
		// tax of 1000.
		for (ITeil split : splits) {
			int muniNumber = split.getGemeindeId();
			double spaltenbetrag = split.getTeil();
			IVGemeinde vgemeinde = 
				moduleData4
					.getVGemeinden()
					.getVGemeinde(muniNumber);
			
			for (Konfession supportedConf : getSupportedDenominations()) {
				// Calculate extra rate for each conf
				SteuerfussTyp type = getTaxFootType(supportedConf);
			
				double taxfoot = 0.0;
			
				// A confession without a tax foot type produces a warning and no part, and the
				// loop carries on with the other confessions.
				if (type != null) { // Confession and Tax rate type are defined
					
					taxfoot = 
						vgemeinde.getSteuerfuss(type)
							*
						getRoundingUnit();	
					
					taxbaseProMuni = 
						Round.roundToScale(
							taxBase * spaltenbetrag,
							2); // scale
					
					double personalShare = getShare(div, totalShares, supportedConf);
					trimPercent = 
						Round.trimPercent(taxfoot * personalShare);
					
					// Parts are added even when the tax is 0; Uri drops those.
					tax = roundTax((taxbaseProMuni * trimPercent));
					
					KirchensteuerKalkulationTeil calcPart =  new KirchensteuerKalkulationTeil(
						Cpid.KirchensteuerGemeinde,			//CPId The unique component id
						muniNumber,							// Municipality where taxation takes place
						supportedConf.getId(),				// Konfession
						SteuerbasisNatur.Einkommen,			// SteuerbasisNatur 
						TeilZugehoerigkeit.NichtVerbunden,	// TeilZugehoerigkeit (Single - here church taxation is non-related)
						taxbaseProMuni, 
						trimPercent, 
						tax);
					
					getCalculation(results).addTeil(calcPart);
				}else{ // one of confession or tax foot type is undefined
					taxContext.addWarning(results, new WrongDataWarning(
							this.getClass().getName() + ".calculate",
							"confession.rate.type.is.undefined",
							taxContext.getLocale(),
							supportedConf.toString()));
				}
			} // each conf
		} // each muni split
		
		///> 3.2 For Vermögen
		List<ITeil> splits2 = splitParameterW.getValue().getTeilen();
		// Wealth uses its own split list, which may list different municipalities than the income
		// split.
		for (ITeil split : splits2) {
			int muniNumber = split.getGemeindeId();
			double spaltenbetrag = split.getTeil();
			IVGemeinde vgemeinde = 
				moduleData4
					.getVGemeinden()
					.getVGemeinde(muniNumber);
			
			for (Konfession supportedConf : getSupportedDenominations()) {
				// Calculate extra rate for each conf
				SteuerfussTyp type = getTaxFootType(supportedConf);
			
				double taxfoot = 0.0;

				
				if (type != null) { // Confession and Tax rate type are defined
					
					taxfoot = vgemeinde.getSteuerfuss(type)
									   * getRoundingUnit();	
					
					taxbaseProMuni = 
						Round.roundToScale(
							wealthTaxBase * spaltenbetrag,
							2); // scale
					
					double personalShare = getShare(div, totalShares, supportedConf);
					trimPercent = Round.trimPercent(taxfoot * personalShare);
					
					tax = roundTax((taxbaseProMuni * trimPercent)); 
					
					KirchensteuerKalkulationTeil calcPart = 
						new KirchensteuerKalkulationTeil(
							Cpid.KirchensteuerGemeinde,								//CPId The unique component id
						muniNumber,												// Municipality where taxation takes place
						supportedConf.getId(),									// Konfession
						SteuerbasisNatur.Vermoegen,								// SteuerbasisNatur
						TeilZugehoerigkeit.NichtVerbunden,						// TeilZugehoerigkeit (Single - here church taxation is non-related)
						taxbaseProMuni, 
						trimPercent, 
						tax);
					getCalculation(results).addTeil(calcPart);
				}else{ // one of confession or tax foot type is undefined
					taxContext.addWarning(results, new WrongDataWarning(
							this.getClass().getName() + ".calculate",
							"confession.rate.type.is.undefined",
							taxContext.getLocale(),
							supportedConf.toString()));
				}
			} // each conf
		} // each muni split
	}

	/**
	 * @return Konfessions relevant to tax for this module
	 */
	@Override
	protected Konfession[] getSupportedDenominations() {
		return confessions;
	}
	
	/**
	 * Factor applied to municipal tax rates.
	 */
	@Override
	protected double getRoundingUnit() {
		return multiplier;
	}
}
