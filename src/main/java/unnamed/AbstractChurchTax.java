/*
 * Provides the shared steps of a church-tax calculation for one module and tax year, run through a
 * ChurchTaxCalculator context. calculate calls the subclass's prepare, which checks input and
 * marks the result, and calls doCalculate only if the result still reports success. Subclasses use
 * the helpers to check required parameters, count people by denomination, turn counts into shares,
 * get state tax bases, map a denomination to its tax-foot type and round by module.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulation;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IKind;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IPersoenlicheDaten;
import com.beltavia.tax.components.interfaces.IPerson;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;

import java.util.Hashtable;
import java.util.Iterator;

abstract class AbstractChurchTax {
	
	/**
	 * Berechnungsbereich
	 */
	final ChurchTaxCalculator context;
	/**
	 * Kanton
	 */
	protected final Module module;
	/**
	 * Steuerjahr
	 */
	protected final int taxYear;
		
	public AbstractChurchTax(ChurchTaxCalculator context, Module module, int taxYear) {
		this.context = context;
		this.module = module;
		this.taxYear = taxYear;
	}
	
	public MethodResult<IKirchensteuerKalkulation> calculate(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result, boolean withWealth, double firstAmount, double secondAmount) {
		// prepare signals problems only by changing the result's status, so a failed check makes
		// calculate skip doCalculate entirely.
		prepare(withWealth, parameters, result);
		if(result.isSucceeded()){
			try {
				// Any exception here, including a TaxCalculationException from the tax-base
				// helpers, becomes an error on the result, so calculate returns normally and hands
				// back the same object it received.
				doCalculate(parameters, result, withWealth, firstAmount, secondAmount);
			} catch (Exception e) {
				// Berechnungsfehler melden
				context.addError(result, new CalculationWarning(this.getClass().getName()+".steuernRechnen", "church.tax.calculation.error", context.getLocale(), e.getMessage()));
			}
		}
		return result;
	}
	
	protected abstract void prepare(boolean withWealth, IParameters parameters, MethodResult<IKirchensteuerKalkulation> result);
	
	protected abstract void doCalculate(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result, boolean withWealth, double firstAmount, double secondAmount) throws Exception;
	 
	/**
	 * A missing personal-data parameter is reported through result.addWarning rather than
	 * context.addError as the other checks do; returning false lets prepare decide on the status.
	 */
	protected boolean checkPersonalData(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {
		PersoenlicheDatenParameter param = (PersoenlicheDatenParameter)parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);
		if(param == null){
			result.addWarning(new MissingDataWarning(this.getClass().getName()+".personlicheDatenPruefen", "std.parameter.missing", context.getLocale(), Gp.PersoenlicheDaten.toString()));
			return false;
		}
		return true;
	}

	/**
	 * The income split, the wealth split when withWealth is set, and rates for the year must all
	 * exist, or an error is added and false returned at once. Then each community id in each split
	 * part is looked up in the module's community list. Example: income parts with ids 10 and 99,
	 * 99 unknown, give one warning, error status and false.
	 */
	protected boolean checkCommunitySplit(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result, boolean withWealth) {
		boolean hasErrors = false;

		GemeindeSplitParameter splitE = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
		if(splitE == null){
			context.addError(result, new MissingDataWarning(this.getClass().getName()+".gemeindeSplitPruefen", "std.parameter.missing", context.getLocale(), Gp.VGemeindeSplitEinkommen.toString()));
			return false;
		}
		GemeindeSplitParameter splitV = null;
		if(withWealth){
			splitV = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);
			if(splitV == null){
				context.addError(result, new MissingDataWarning(this.getClass().getName()+".gemeindeSplitPruefen", "std.parameter.missing", context.getLocale(), Gp.VGemeindeSplitVermoegen.toString()));
				return false;
			}
		}

		ITaxRates taxRates = context.getTaxDataProvider().getTaxData(getTaxYear());
		if(taxRates == null){
			context.addError(result, new MissingDataWarning(this.getClass().getName()+".gemeindeSplitPruefen", "std.taxrates.missing.year", context.getLocale(), getTaxYear()));
			return false;
		}
		IModuleData moduleData = taxRates.getModuleData(getModule());
		
		for(IGemeindeSplit.ITeil teil : splitE.getValue().getTeilen() ){
			int vgem = teil.getGemeindeId();
			if(moduleData.getVGemeinden().getVGemeinde(vgem) == null){
				context.addWarning(result, new WrongDataWarning(this.getClass().getName()+".gemeindeSplitPruefen", "tax.community.not.exists", context.getLocale(), new Integer(vgem)));
				hasErrors = true;
			}
		}
		if(splitV != null){
			for(IGemeindeSplit.ITeil teil : splitV.getValue().getTeilen() ){
				int vgem = teil.getGemeindeId();
				if(moduleData.getVGemeinden().getVGemeinde(vgem) == null){
					context.addWarning(result, new WrongDataWarning(this.getClass().getName()+".gemeindeSplitPruefen", "tax.community.not.exists", context.getLocale(), new Integer(vgem)));
					hasErrors = true;
				}
			}
		}
		
		// Failing only after both loops gives the caller a warning for every unknown community,
		// not just the first.
		if(hasErrors){
			result.setStatusError();
			return false;
		}
		return true;
	}

	/**
	 * Returns false with an error when the taxable state wealth amount is absent.
	 */
	protected boolean checkTaxableWealth(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {
		AmountParameter param = (AmountParameter)parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
		if(param == null){
			context.addError(result, new MissingDataWarning(this.getClass().getName()+".steuerbaresVermoegenPruefen", "std.parameter.missing", context.getLocale(), Gp.SteuerbaresVermoegenStaat.toString()));
			return false;
		}
		return true;
	}

	/**
	 * Same check for the taxable state income amount.
	 */
	protected boolean checkTaxableIncome(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {
		AmountParameter param = (AmountParameter)parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
		if(param == null){
			context.addError(result, new MissingDataWarning(this.getClass().getName()+".steuerbaresVermoegenPruefen", "std.parameter.missing", context.getLocale(), Gp.SteuerbaresEinkommenStaat.toString()));
			return false;
		}
		return true;
	}

	protected final Module getModule() {
		return module;
	}

	protected final int getTaxYear() {
		return taxYear;
	}
	
	/**
	 * With false each child counts as a whole person in countDenominations; a subclass returning
	 * true makes all children together weigh as one.
	 */
	protected boolean isChildrenWeighted(){
		return false;
	}
	
	protected abstract Konfession[] getSupportedDenominations();
	
	protected double sumValues(Hashtable<Konfession, Double> values){
		double sum = 0.0;
		for(Iterator<Double> iter = values.values().iterator(); iter.hasNext();){
			Double value = iter.next();
			if(value != null) sum += value.doubleValue();
		}
		return sum;
	}
	
	/**
	 * Returns 0.0 when the denomination is absent or sum is zero, avoiding a division by zero.
	 * Example: Reformiert 1.0 and RoemKatholisch 2.0 give sum 3.0 and a RoemKatholisch share of
	 * about 0.667.
	 */
	protected double getShare(Hashtable<Konfession, Double> values, double sum, Konfession denom){
		Double amount = values.get(denom);
		if(amount == null || sum == 0) return 0.0;
		return amount.doubleValue() / sum;
	}
	
	/**
	 * Taxpayer 1 adds 1.0, taxpayer 2 adds 1.0 when present, and with includeChildren each child
	 * adds a step; checkPersonalData must have passed first. Example: two Reformiert adults and
	 * three RoemKatholisch children give Reformiert 2.0 and RoemKatholisch 3.0, or 1.0 when
	 * children are weighted.
	 */
	protected Hashtable<Konfession, Double> countDenominations(IParameters parameters, boolean includeChildren){
		PersoenlicheDatenParameter param = (PersoenlicheDatenParameter)parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);
		IPersoenlicheDaten daten = param.getValue();
		Hashtable<Konfession, Double> result = new Hashtable<Konfession, Double>();
		
		Konfession konf1 = daten.getSteuerpflichtige1().getKonfession();
		Double count = result.get(konf1);
		if(count == null){
			result.put(konf1, 1.0);
		}else{
			result.put(konf1, count.doubleValue() + 1.0);
		}
		
		ISteuerpflichtige sp2 = daten.getSteuerpflichtige2();
		if(sp2 != null){
			Konfession konf2 = sp2.getKonfession();
			count = result.get(konf2);
			if(count == null){
				result.put(konf2, 1.0);
			}else{
				result.put(konf2, count.doubleValue() + 1.0);
			}
		}
		
		if(includeChildren){
			// Weighted, each child counts 1/kids so all children sum to 1.0; the kids > 0 test
			// avoids dividing by zero.
			double step = 1.0;
			if(isChildrenWeighted()){
				int kids = daten.getKinder().size();
				if(kids > 0) step = 1.0 / kids;
			}
			for (Iterator<IKind> iter = daten.getKinder().iterator(); iter.hasNext(); ) {
				IKind kind = iter.next();
				// Each IKind in the list must also implement IPerson, or this cast throws.
				Konfession konf = ((IPerson) kind).getKonfession();
				count = result.get(konf);
				if(count == null){
					result.put(konf, step);
				}else{
					result.put(konf, count.doubleValue() + step);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Relies on rates for the tax year being present, which checkCommunitySplit verifies; no null
	 * test is made here.
	 */
	protected IModuleData getModuleData(){
		ITaxRates taxRates = context.getTaxDataProvider().getTaxData(getTaxYear());
		IModuleData moduleData = taxRates.getModuleData(getModule());
		return moduleData;
	}
	
	/**
	 * Each compute method builds a fresh TaxAmountProvider and appends its warnings to result's warning
	 * list.
	 */
	protected double computeTaxBaseH(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) throws TaxCalculationException{
		// A TaxCalculationException from the provider reaches calculate, which records it as a
		// calculation error.
		TaxAmountProvider amounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
		double amount = amounts.getSimpleStateTax(parameters, result.getWarnings());
		return amount;
	}
	
	/**
	 * Wealth counterpart of computeTaxBaseH, from getSimpleStateWealthTax.
	 */
	protected double computeTaxBaseE(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) throws TaxCalculationException{
		TaxAmountProvider amounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
		double amount = amounts.getSimpleStateWealthTax(parameters, result.getWarnings());
		return amount;
	}
	
	/**
	 * Uses getStateIncomeTax instead of a simple state tax.
	 */
	protected double computeTaxBaseD(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) throws TaxCalculationException{
		TaxAmountProvider amounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
		double amount = amounts.getStateIncomeTax(parameters, result.getWarnings());
		return amount;
	}
	
	/**
	 * Uses getStateWealthTax.
	 */
	protected double computeTaxBaseF(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) throws TaxCalculationException{
		TaxAmountProvider amounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
		double amount = amounts.getStateWealthTax(parameters, result.getWarnings());
		return amount;
	}
	
	/**
	 * Uses getSimpleStateIncomeTax.
	 */
	protected double computeTaxBaseC(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) throws TaxCalculationException{
		TaxAmountProvider amounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
		double amount = amounts.getSimpleStateIncomeTax(parameters, result.getWarnings());
		return amount;
	}
	
	/**
	 * A null denomination matches no entry and returns false.
	 */
	protected boolean isSupportedDenomination(Konfession konf){
		Konfession[] denoms = getSupportedDenominations();
		for(int i=0; i < denoms.length; i++){
			if(konf == denoms[i]) return true;
		}
		return false;
	}
	
	protected SteuerfussTyp getTaxFootType(Konfession konf){
		// Unsupported denominations, null included, return before the switch, which would throw on
		// a null enum value; a supported one outside these four cases also yields null.
		if(!isSupportedDenomination(konf)) return null;
		switch(konf){
			case ChristKatholisch: return SteuerfussTyp.ChristKatholik_NP;
			case Reformiert: return SteuerfussTyp.Reformiert_NP;
			case RoemKatholisch: return SteuerfussTyp.RoemischKatholik_NP;
			case Israelitisch: return SteuerfussTyp.Israelitisch_NP;
			default: return null;
		}
	}
	
	/**
	 * The result must already hold a KirchensteuerKalkulation, or this cast fails.
	 */
	protected KirchensteuerKalkulation getCalculation(IMethodResult<IKirchensteuerKalkulation> result){
		return (KirchensteuerKalkulation)result.getResult();
	}
	
	protected double getRoundingUnit(){
		return 0.01;
	}
	
	/**
	 * Modules GR and ZG round with Round.roundDecimals; every other module uses Round.round05.
	 */
	protected double roundTax(double n){
		switch(getModule()){
			case GR:
			case ZG:
				return Round.roundDecimals(n);
				
			default:
				return Round.round05(n);
		}
	}
	
}
