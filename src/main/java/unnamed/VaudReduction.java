/*
 * Income and wealth tax reduction for Module.VD. calculate fetches four tax components: state
 * income, local income, state wealth and local wealth. It scales each income or wealth pair down
 * in proportion when the pair exceeds its own limit, then applies an overall limit. Finally it
 * fetches the four components again, unreduced, and records each difference of at least 0.05 as a
 * deduction part.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.tools.Round;

final class VaudReduction extends AbstractReduction {

    final WealthTaxReduction taxContext;
    
    public VaudReduction(WealthTaxReduction context) {
        super(context,Module.VD);
        taxContext = context;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void prepare(IParameters request, MethodResult<ISteuerKalkulation> result) {
        // Net wealth income and net income only get zero placeholders. Missing taxable income or
        // taxable wealth sets the error status, which skips calculate.
        validateNettoVermoegenErtrag(request, result);
        if(!validateSteuerbaresEinkommenStaat(request, result)) {
            result.setStatusError();
        }
        if(!validateSteuerbaresVermoegenStaat(request, result)) {
            result.setStatusError();
        }
        validateNettoEinkommen(request, result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculate(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception {
        double steuerbaresEinkommen = getSteuerbaresEinkommenStaat(request);
        double steuerbaresVermoegen = getSteuerbaresVermoegenStaat(request);
        double nettoEinkommen = getNettoEinkommen(request);
        double nettoVermoegenErtrag = getNettoVermoegenErtrag(request);
        // Income pair limit: 30 percent of taxable income. Wealth pair limit: 1 percent of taxable
        // wealth.
        double grenzeEinkommen = Round.round05(steuerbaresEinkommen * 0.3);
        double grenzeVermoegen = Round.round05(steuerbaresVermoegen * 0.01);
        double k15 = getFourthTaxComponent(request, result);
        double j15 = getSecondTaxComponent(request, result);
        double i15 = getFirstTaxComponent(request, result);
        double l15 = getThirdTaxComponent(request, result);
        // k15l15 holds the income pair, state k15 plus local j15. i15l15 holds the wealth pair,
        // state i15 plus local l15.
        double k15l15 = k15 + j15;
        double i15l15 = i15 + l15;
        double k15i15 = k15 + i15;
        double j15l15 = j15 + l15;
	    if (k15l15 > grenzeEinkommen || i15l15 > grenzeVermoegen) {
	        if (k15l15 > grenzeEinkommen) {
                if (k15l15 > 0) {
	               // Proportional scaling keeps each component's share of its pair. Example: limit
	               // 3000 with k15 4000 and j15 2000 gives 2000 and 1000.
	               k15 = Round.round05((grenzeEinkommen * k15) / k15l15);
	               j15 = Round.round05((grenzeEinkommen * j15) / k15l15);
                }
	        }
            if (i15l15 > grenzeVermoegen) {
                // The positive-sum check avoids dividing by zero.
                if (i15l15 > 0) {
	               i15 = Round.round05((grenzeVermoegen * i15) / i15l15);
	               l15 = Round.round05((grenzeVermoegen * l15) / i15l15);
                }
	        }
	        k15i15 = k15 + i15;
	        j15l15 = j15 + l15;
	    }
        double summe = k15i15 + j15l15;
        // Overall limit: 60 percent of the larger of (net income + 1 percent of taxable wealth -
        // net wealth income) and net income alone.
        double grenzeGesamt = Round.round05(0.6 * Math.max((nettoEinkommen + (steuerbaresVermoegen * 0.01)) - nettoVermoegenErtrag, nettoEinkommen));
        if (summe > grenzeGesamt) {
	        if (summe > 0) {
	            double k20 = Round.round05((grenzeGesamt * k15i15) / summe);
	            // Under the overall limit, i15 and l15 are scaled by grenzeGesamt / summe; k15 and
	            // j15 keep the values from the pair step.
	            i15 = Round.round05((grenzeGesamt * i15) / summe);
	            double j20 = Round.round05((grenzeGesamt * j15l15) / summe);
	            l15 = Round.round05((grenzeGesamt * l15) / summe);
	        }
	    }
        // Fresh calls are needed because k15, j15, i15 and l15 may have been overwritten above.
        // These values serve as the unreduced reference.
        double k25 = getFourthTaxComponent(request, result);
        double j25 = getSecondTaxComponent(request, result);
        double i25 = getFirstTaxComponent(request, result);
        double l25 = getThirdTaxComponent(request, result);
        
        if (differsSignificantly(k25, k15)) {
            double ek = k15 - k25;
            // The difference is reduced minus original, so a deduction is recorded as a negative
            // amount.
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.EinkommenssteuerAbzug, ek, 1, ek));
        }
        if (differsSignificantly(j25, j15)) {
            double ekkomm = j15 - j25;
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.EinkommenssteuerAbzug, ekkomm, 1, ekkomm));
        }
        if (differsSignificantly(i25, i15)) {
            double vmg = i15 - i25;
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, vmg, 1, vmg));
        }
        if (differsSignificantly(l25, l15)) {
            double vmgkomm = l15 - l25;
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, vmgkomm, 1, vmgkomm));
        }
    }
    
    /**
     * The 0.05 tolerance keeps rounding differences from creating deduction parts.
     */
    private boolean differsSignificantly(double d1, double d2) {
        return Math.abs(d1 - d2) >= 0.05;        
    }
}
