/*
 * Serves as the entry point for the real-estate tax: calculate starts a result holding an empty
 * SteuerKalkulation, picks the class for the parameters' module, runs it and, on success, stores
 * the total as a Liegenschaftssteuer amount in the same parameters so later steps can read it. NW,
 * OW, TI and UR have their own classes; any other module gets the generic one, which adds no tax
 * part.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.parameters.AmountParameter;

import java.util.Locale;

/**
 * Berechnungsklasse für die Liegenschaftssteuer.
 * 
 */
public class RealEstateTaxCalculator extends AbstractTaxCalculation {

	public RealEstateTaxCalculator(ITaxDataProvider taxdata, Locale l) {
		super(taxdata, l);
	}

	public IMethodResult<ISteuerKalkulation> calculate(IParameters parameters) {
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		// Subclasses cast this calculation and add their parts to it, so it must exist before they
		// run.
		result.setResult(new SteuerKalkulation());
		AbstractRealEstateTax calculation;
		try {
			calculation = selectCalculator(parameters.getModule(), parameters.getSteuerjahr(), parameters);
		} catch (MissingDataException e) {
			addError(result, new MissingDataWarning(getClass().getName()+".realEstateTax", "std.parameter.missing", getLocale(), e.getParameter().toString()));
			return result;
		}
		result = calculation.calculate(parameters, result);
		// The caller's parameter set is changed in place; on failure nothing is added.
		if(result.isSucceeded()) parameters.add(new AmountParameter(Gp.Liegenschaftssteuer, result.getResult().getTotalSteuerBetrag()));
		return result;
	}
	
	// Selektion Berechnungsmodul
	private AbstractRealEstateTax selectCalculator(Module m, int tj, IParameters parameters){
		switch(m){
			case NW:
				return new NidwaldenRealEstateTax(this);
			case OW:
				return new ObwaldenRealEstateTax(this);
			case TI:
				return new TicinoRealEstateTax(this);
			case UR:
				return new UriRealEstateTax(this);
			default:
				return new GenericRealEstateTax(this, m);
		}
	}

}
