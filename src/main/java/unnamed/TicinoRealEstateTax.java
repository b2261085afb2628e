/*
 * Computes the Ticino real-estate tax as a fraction of the summed tax values of taxable TI
 * properties, adding one Liegenschaftssteuer part when that sum is positive.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.ILiegenschafft;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.tools.Round;

import java.util.List;

final class TicinoRealEstateTax extends AbstractRealEstateTax {
	
	public TicinoRealEstateTax(RealEstateTaxCalculator owner) {
		super(owner, Module.TI);
	}

	@Override
	protected void prepare(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
		// Ensures the list parameter exists so doCalculate can read it.
		if(!validateRealEstateList(parameters, result)) result.setStatusError();
	}

	@Override
	protected void doCalculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
		// 1 Promille vom steuerbaren Wert aller Liegenschaften
		double value = sumTaxableValues(getRealEstateList(parameters));
		// No part is added when nothing qualifies. Example: a tax value of 1,200,000 times 0.001
		// gives 1,200, then passed through Round.round05.
		if(value > 0.0){
			double fraction = 0.001;
			double tax = fraction * value;
			tax = Round.round05(tax);
			getCalculation(result).addTeil(new SteuerKalkulationTeil(Cpid.Liegenschaftssteuer, value, fraction, tax));
		}
	}
	
	/**
	 * Only properties located in TI and marked taxable count; a null or empty list gives 0.0.
	 */
	private double sumTaxableValues(List<ILiegenschafft> properties){
		double sum = 0.0;
		if(properties != null && properties.size() > 0){
			for(ILiegenschafft prop : properties){
				if(!this.getModule().equals(prop.getCHStandort())) continue;
				if(!prop.isSteuerbar()) continue;
				sum += prop.getSteuerwert();
			}
		}
		return sum;
	}

}
