package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IGemeindeSplit.ITeil;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IPersoenlicheDaten;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.TeilZugehoerigkeit;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.INEParameters;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * Church tax calculation for Neuenburg. For natural persons the tax base is
 * taken from the state income tax of the taxpayer (Steuerpflichtige).
 */
class NeuenburgKirchensteuer extends AbstractChurchTax {

	final ChurchTaxCalculator calculateStatus;
	
	/**
	 * The calculator is kept for running the state income tax and for reading the yearly tax data
	 * in doCalculate.
	 */
	public NeuenburgKirchensteuer(
			ChurchTaxCalculator calculateStatus, 
			int taxYear) {
		super(calculateStatus, Module.NE, taxYear);
		this.calculateStatus = calculateStatus; 
	}

	@Override
	protected void prepare(
			boolean isCompanyData, 
			IParameters parameters, 
			MethodResult<IKirchensteuerKalkulation> results) {
		
		// Both checks always run, so a personal-data error and a split error are reported together
		// rather than stopping at the first one.
		if (!checkPersonalData(parameters, results))
			results.setStatusError();
		
		if (!checkCommunitySplit(parameters, results, false))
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
		double assessedTaxBase = 0.0;
		double assessedTaxBase2 = 0.0;
		double effectiveShare = 0.0;
		
		//> 1. Get final values of taxbase =================================
		if (isCompanyData) {
			//> 1.1 TaxBasis is given via company
			intermediateTaxBase1 = companyIncome;
			assessedTaxBase2 = 0.0;
			assessedTaxBase = companyIncome;
		} else {
			//> 1.2 TaxBasis is calculated here
			
			//> 1.2.1 Calculate TaxBase from the state income tax
			try{
				// The state income tax is computed fresh for this call. If it does not succeed,
				// intermediateTaxBase1 stays 0 and only base F feeds the assessed base.
				IMethodResult stateTaxCalculationResult =  new StaatssteuerCalculator(
						calculateStatus.getTaxDataProvider(), 
						calculateStatus.getLocale()).einkommenssteuerStaat(parameters);
				if (stateTaxCalculationResult.isSucceeded()){
					double tax = ((ISteuerKalkulation)stateTaxCalculationResult.getResult()).getTotalSteuerBetrag();
						List<ISteuerKalkulationTeil> kinderAbzugYield = 
							((ISteuerKalkulation)stateTaxCalculationResult.getResult()).getKalkulationDetails(Cpid.StaatsEinkommenssteuerKinderAbzug);
							// Amounts from the child deduction parts are subtracted from the
							// total. The max with 0 keeps the base from going negative when the
							// deductions exceed the tax.
							for (ISteuerKalkulationTeil stk : kinderAbzugYield)
								tax -=  stk.getSteuerBetrag();
					
					intermediateTaxBase1 = Math.max(tax, 0.0);
				}
			
			//> 1.2.2 Calculate TaxBasis 'F'
				assessedTaxBase2 = computeTaxBaseF(parameters, results);
				// assessedTaxBase is the state-tax part plus base F. Section 3 charges the canton
				// on the first part and the municipality on the remainder.
				assessedTaxBase = intermediateTaxBase1 + assessedTaxBase2;
			} catch(TaxCalculationException ex) {
				// A TaxCalculationException ends the calculation with no parts added, and the
				// status is set to error here.
				results.setStatusError();
				return;
			}
		}
		
		//> 2. Calculate denominations shares ===============================
		Hashtable<Konfession,Double> shares = countDenominations(parameters, false);
		// totalShares counts every denomination, including unsupported ones, so they dilute
		// effectiveShare.
		double totalShares = sumValues(shares);
		
		//> 2.1 Calculate share, based on x-denomination
		Konfession supportedDenomination = resolveKonfession(parameters);

		Iterator<Entry<Konfession,Double>> it = shares.entrySet().iterator();
		Entry<Konfession,Double> entry = null;
		Double shareCount = null;
		double totalShareCount = 0.0;
		
		// Only the three supported confessions add to the numerator. A null count adds 0.
		while (it.hasNext()) {
			entry = it.next();
			switch(entry.getKey()) {
			case ChristKatholisch:
			case Reformiert:
			case RoemKatholisch:
				shareCount = entry.getValue();
				totalShareCount += ((shareCount == null) ? 0.0 : shareCount);
				break;
			}
		}
		
		//> 2.2 Calculate standard share
		if (totalShares > 0)
			effectiveShare = totalShareCount/totalShares;
		
		//> 3. Calculate parts only for communities + cantons ===============
		
		//> 3.1 Division into computed(municipalities' number) parts:
		GemeindeSplitParameter splitParameter = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
		IGemeindeSplit splitTaxes = splitParameter.getValue();

		//> 3.3 Assign additional information = Kirchensteuer Kanton (1) and Gemeinde (2)
		
		KirchensteuerKalkulationTeil kirchensteuer1 = null;
		KirchensteuerKalkulationTeil kirchensteuer2 = null;
		KirchensteuerKalkulationTeil pauschalKirchensteuer = null;
		
		Konfession kt = supportedDenomination;
		
		INEParameters neParams = calculateStatus.getTaxDataProvider().getTaxData(getTaxYear()).getNEParameters();
		
		if(effectiveShare > 0) {
		//> 3.4 Calculate (1a) kirchensteuer taxable for communities (use 0.05 rounding convention)
			double kanton = Round.round05(intermediateTaxBase1 * neParams.getKirchensteuersatz() * effectiveShare);
			// The municipal amount is the rounded tax on the whole assessed base minus the
			// cantonal amount. Example: base1 1000, assessed 1500, rate 0.1, share 1 gives kanton
			// 100.00, total 150.00 and gemeinde 50.00.
			double gemeinde = Round.round05(Round.round05(assessedTaxBase * neParams.getKirchensteuersatz() * effectiveShare) - kanton);
		//> 3.5 Calculate (1b) flat church tax
			double kpauschal = Round.round05(neParams.getKirchensteuerPauschalBetrag() * effectiveShare);
		
			// All three parts are booked to the municipality of the first split entry, so the
			// split must have at least one entry.
			int gemeindeNumber = 
				((ITeil) splitTaxes.getTeilen()
					.get(0))
					.getGemeindeId();	
		//> 3.6 Fix trimpercent
			double trimpercent = 0.0;
			// This guard avoids dividing by zero. With no state-tax base, the rate is stored as 0.
			if (intermediateTaxBase1 > 0.0)
				trimpercent = Round.trimPercent(kanton/intermediateTaxBase1);
			
			kirchensteuer1 = new KirchensteuerKalkulationTeil(
				Cpid.KirchensteuerGemeinde,
				gemeindeNumber,
				kt.getId(),										
				SteuerbasisNatur.Einkommen,	
				TeilZugehoerigkeit.NichtVerbunden,
				/* taxBase */ intermediateTaxBase1,
				trimpercent,
				kanton);
			getCalculation(results).addTeil(kirchensteuer1);
			
			trimpercent = 0.0;
			if (assessedTaxBase2 > 0.0){
				trimpercent = Round.trimPercent(gemeinde/assessedTaxBase2);
			}
			// The rate here is gemeinde relative to base F only, not to the whole assessed base.
			kirchensteuer2 = new KirchensteuerKalkulationTeil(
				Cpid.KirchensteuerGemeinde,
				gemeindeNumber,
				kt.getId(),										
				SteuerbasisNatur.Vermoegen,
				TeilZugehoerigkeit.NichtVerbunden,
				assessedTaxBase2,
				trimpercent,
				gemeinde);
			getCalculation(results).addTeil(kirchensteuer2);
			
			// For the flat part, the stored rate is effectiveShare itself and the base is the
			// undivided flat amount.
			pauschalKirchensteuer = new KirchensteuerKalkulationTeil(
				Cpid.KirchensteuerGemeinde,
				gemeindeNumber,
				kt.getId(),										
				SteuerbasisNatur.PauschalKirchensteuer,
				TeilZugehoerigkeit.NichtVerbunden,
				neParams.getKirchensteuerPauschalBetrag(),
				effectiveShare,
				kpauschal);
			getCalculation(results).addTeil(pauschalKirchensteuer);
		}
	}

	/**
	 * Returns the confession of the first taxpayer if it is supported,
	 * otherwise that of the second taxpayer if there is one.
	 */
	private Konfession resolveKonfession(IParameters parameters) {
		Konfession kt = Konfession.AndereOderKeine;
		IPersoenlicheDaten persDaten  =
			((PersoenlicheDatenParameter)parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class)).getValue(); 
		 
		Konfession k1 = persDaten.getSteuerpflichtige1().getKonfession();
		// A supported first confession always wins. The second taxpayer is consulted only
		// otherwise.
		if(isSupportedDenomination(k1))
			return k1;
		// if the primary subject isn't member of one of the relevant denominations -> check for the second person.
			
		ISteuerpflichtige sp2 = persDaten.getSteuerpflichtige2();
		// Without a second taxpayer, the first taxpayer's confession is returned even if it is
		// unsupported. It only supplies the confession id on the parts.
		if (sp2 != null) {
			k1 = sp2.getKonfession();
		}
		return k1;
	}

	/**
	 * @return Konfessions relevant to tax for canton Neuenburg
	 */
	@Override
	protected Konfession[] getSupportedDenominations() {
		return new Konfession[] {
			Konfession.Reformiert, 
			Konfession.RoemKatholisch, 
			Konfession.ChristKatholisch};
	}

	/**
	 * Factor applied to municipal tax rates.
	 */
	@Override
	protected double getRoundingUnit() {
		// Neuenburg does not scale rates; a factor of 1.0 leaves them unchanged.
		return 1.0;
	}
}
