/*
 * Charges a flat Uri real-estate tax of 300 when a taxable UR property reaches a tax value of
 * 30,000, recorded as one part with base 300, fraction 1.0 and tax 300, without rounding.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.ILiegenschafft;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

import java.util.List;

final class UriRealEstateTax extends AbstractRealEstateTax {
	
	public UriRealEstateTax(RealEstateTaxCalculator owner) {
		super(owner, Module.UR);
	}

	@Override
	protected void prepare(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
		if(!validateRealEstateList(parameters, result)) result.setStatusError();
	}

	@Override
	protected void doCalculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
		// pauschal 300.-, wenn mindestens eine steuerbare Liegenschaft einen Wert von 30'000 Franken erreicht
		double value = sumHighValueProperties(getRealEstateList(parameters));
		// Only properties of at least 30,000 enter the sum, so it reaches 30,000 exactly when one
		// such property exists. Example: two properties at 20,000 sum to 0, so no tax despite
		// 40,000 combined.
		if(value >= 30000.0){
			double fraction = 1.0;
			double tax = 300.0;
			getCalculation(result).addTeil(new SteuerKalkulationTeil(Cpid.Liegenschaftssteuer, tax, fraction, tax));
		}
	}
	
	/**
	 * Skips properties outside UR, non-taxable ones and those below 30,000; a null or empty list
	 * gives 0.0.
	 */
	private double sumHighValueProperties(List<ILiegenschafft> properties){
		double sum = 0.0;
		if(properties != null && properties.size() > 0){
			for(ILiegenschafft prop : properties){
				if(!this.getModule().equals(prop.getCHStandort())) continue;
				if(!prop.isSteuerbar()) continue;
				if(prop.getSteuerwert() >= 30000.0) sum += prop.getSteuerwert();
			}
		}
		return sum;
	}

}
