/*
 * Wealth-tax reduction for Module.BE. It caps the combined state and local wealth tax, plus church
 * tax on wealth from a given tax year on, at the larger of two bounds. One bound is a share of net
 * wealth income and the other a rate on taxable wealth. The amount above the cap is recorded as a
 * deduction.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.tools.Round;

final class BernWealthReduction extends AbstractReduction {

    final WealthTaxReduction taxContext;
    
    public BernWealthReduction(WealthTaxReduction context) {
        super(context,Module.BE);
        taxContext = context;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void prepare(IParameters request, MethodResult<ISteuerKalkulation> result) {
        // Only net wealth income is checked, and only with a zero placeholder. A missing taxable
        // wealth first fails in calculate and is reported through runCalculation.
        validateNettoVermoegenErtrag(request, result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculate(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception {
        int steuerjahr = request.getSteuerjahr();
        
        // The share of net wealth income used for the second bound depends on the tax year.
        double rateCommon = steuerjahr < 2011 ? 0.3 : 0.25;
        double rateReduced = steuerjahr < 2011 ? 0.0024 : 0.0024;

        double einkommensteuer = getFirstTaxComponent(request, result) + getThirdTaxComponent(request, result);
        if (steuerjahr >= 2013) {
            einkommensteuer += getChurchTaxOnWealth(request, result);
        }
        double zweiteMaximaleGrenze = Round.round05(getNettoVermoegenErtrag(request) * rateCommon);
        // Taxable wealth is divided by 1000, passed through floorAmount and scaled back by 1000
        // before the rate applies.
        double dritteMaximaleGrenze = Round.round05(Round.floorAmount((getSteuerbaresVermoegenStaat(request) / 1000.0)) * 1000.0 * rateReduced);
        if (einkommensteuer > 0) {
	        double maximaleKantonaleUndKommunaleSteuere = einkommensteuer;
	        // The result is never above the tax, so the recorded amount is zero or negative.
	        // Example: tax 5000, second bound 2500, third bound 3600 gives min(5000, 3600) - 5000
	        // = -1400.
	        if (einkommensteuer > zweiteMaximaleGrenze) {
	            double ermassigung = Round.round05(Math.min(einkommensteuer, Math.max(zweiteMaximaleGrenze, dritteMaximaleGrenze)) - einkommensteuer);        	
	            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, ermassigung, 1, ermassigung));
	        }
        }
    }
}
