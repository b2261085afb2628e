/*
 * Provides the shared flow of a real-estate tax calculation for one module, owned by a
 * RealEstateTaxCalculator that supplies the locale and error reporting. calculate runs the
 * subclass's prepare, then doCalculate only while the result still counts as succeeded, recording
 * any exception as a calculation error on the same result. The helpers make sure a real-estate
 * list parameter exists and hand that list to subclasses.
 */
package unnamed;

import com.beltavia.tax.components.impl.LiegenschafftListe;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.ILiegenschafft;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.parameters.LiegenschaftenParameter;

import java.util.List;

abstract class AbstractRealEstateTax {
	/**
	 * Berechungsobjekt
	 */
	final RealEstateTaxCalculator owner;
	/**
	 * Module (Kanton) auf das sich diese Berechnung bezieht.
	 */
	private final Module module;

	protected AbstractRealEstateTax(RealEstateTaxCalculator owner, Module m) {
		this.owner = owner;
		this.module = m;
	}
	
	protected SteuerKalkulation getCalculation(MethodResult<ISteuerKalkulation> r){
		return (SteuerKalkulation)r.getResult();
	}
	
	protected Module getModule(){
		return this.module;
	}
	
	public MethodResult<ISteuerKalkulation> calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
		prepare(parameters, result);
		if(result.isSucceeded()){
			try {
				doCalculate(parameters, result);
			} catch (Exception e) {
				// Berechnungsfehler melden
				owner.addError(result, new CalculationWarning(this.getClass().getName()+".calculateTax", "real.estate.tax.calculation.error", owner.getLocale(), e.getMessage()));
			}
		}
		return result;
	}
	
	protected abstract void prepare(IParameters parameters, MethodResult<ISteuerKalkulation> result);
	
	protected abstract void doCalculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception;
	
	/**
	 * A missing list only warns: an empty list parameter is added to parameters, so
	 * getRealEstateList later returns an empty list instead of null. Returns true in every case.
	 */
	protected boolean validateRealEstateList(IParameters parameters, MethodResult<ISteuerKalkulation> result){
		LiegenschaftenParameter param = (LiegenschaftenParameter)parameters.get(Gp.Liegenschaften, LiegenschaftenParameter.class);
		if(param == null){
			// Nur Warnung, falls Parameter fehlt!
			// es kann keine Liegenschaften geben, die besteuert werden..
			result.addWarning(new MissingDataWarning(this.getClass().getName()+".validateRealEstateList", "liegenschaft.param.missing", owner.getLocale(), Gp.Liegenschaften.toString()));
			parameters.add(new LiegenschaftenParameter(new LiegenschafftListe()));
		}
		return true;
	}
	
	/**
	 * Returns null only when the parameter is absent, which cannot happen once
	 * validateRealEstateList has run.
	 */
	protected List<ILiegenschafft> getRealEstateList(IParameters parameters){
		LiegenschaftenParameter param = (LiegenschaftenParameter)parameters.get(Gp.Liegenschaften, LiegenschaftenParameter.class);
		if(param != null){
			return param.getValue().getList();
		}else{
			return null;
		}
	}

}
