/*
 * Income and wealth tax reduction for Module.LU, with separate rules for tax years up to a cutoff
 * and after it. The newer rule caps the income-tax and wealth-tax bases, church tax included, at
 * fixed shares of taxable income and taxable wealth; each excess becomes a negative deduction
 * part. The older rule restates capped taxes on the rate-determining basis and limits them by
 * shares of net income. It then compares the total tax base with the greater of that limited
 * amount and a share of taxable wealth.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.tools.Round;

final class LucerneReduction extends AbstractReduction {

    final WealthTaxReduction taxContext;
    
    public LucerneReduction(WealthTaxReduction context) {
        super(context,Module.LU);
        taxContext = context;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void prepare(IParameters request, MethodResult<ISteuerKalkulation> result) {
        // Only taxable income is checked up front. Taxable wealth and the rate-determining amounts
        // throw in calculate if missing, which runCalculation turns into an error.
        if(!validateSteuerbaresEinkommenStaat(request, result)) {
            result.setStatusError();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculate(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception {
        if(request.getSteuerjahr() <= 2010)
            applyReductionUntil2010(request, result);
        else
            applyReductionFrom2011(request, result);
    }
    
    /**
     * Example: a non-family tariff, taxable income 100000 and an income-tax base of 25000 give a
     * cap of 22800, so a part of -2200 is recorded. The wealth side works the same way with 0.3
     * percent of taxable wealth.
     */
    private void applyReductionFrom2011(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception {
        double steuerbaresEinkommen = getSteuerbaresEinkommenStaat(request);
        double steuerbaresVermogen = getSteuerbaresVermoegenStaat(request);
        double einkommenssteuerBasis = getIncomeTaxBase(request, result, true);
        double vermogenssteuerBasis = getWealthTaxBase(request, result,true);
        double einkommenssteuerMax = Round.round05(steuerbaresEinkommen * (isFamilyTariff(request, result) ? 0.224 : 0.228));
        double vermogenssteuerMax = Round.round05(steuerbaresVermogen * 0.003);
        // Each excess is checked separately, so a deduction can apply to income alone, to wealth
        // alone, or to both.
        double einkommenssteuerAbzug = einkommenssteuerBasis - einkommenssteuerMax;
        double vermogenssteuerAbzug = vermogenssteuerBasis - vermogenssteuerMax;

        if (einkommenssteuerAbzug > 0) {
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.EinkommenssteuerAbzug, -einkommenssteuerAbzug, 1, -einkommenssteuerAbzug));
        }
        if (vermogenssteuerAbzug > 0) {
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, -vermogenssteuerAbzug, 1, -vermogenssteuerAbzug));
        }    
    }
    
    /**
     * Builds a new TaxAmountProvider on every call; warnings from the tariff lookup go into the result.
     */
    private boolean isFamilyTariff(IParameters request, MethodResult<ISteuerKalkulation> result) throws TaxCalculationException {
        return new TaxAmountProvider(taxContext.getTaxDataProvider(), taxContext.getLocale()).getIncomeTariff(request, result.getWarnings()) == Tarif.EinkommenFamilientarif;
    }
    
    /**
     * Steps: cap the income tax at 23 percent of taxable income, and cap the wealth tax only when
     * net wealth exceeds 200000. Restate both on the rate-determining basis. If that sum exceeds
     * 30 percent of net income, recompute it from the capped taxes minus half the excess, taken
     * back to the taxable basis. Finally, subtract from the total tax base the greater of that
     * amount, limited to 45 percent of net income, and 0.45 percent of taxable wealth.
     */
    private void applyReductionUntil2010(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception {
        double region1ein = getIncomeTaxBase(request, result, true);
        // May add a fallback net income equal to taxable income to the request, with a warning.
        double reinEinkommen = getReinEinkommenStaat(request, result);
        double steuerbaresEinkommen = getSteuerbaresEinkommenStaat(request);
        double satzbestimmendesEinkommenStaat = getSatzbestimmendesEinkommenStaat(request);
        double region1ver = getWealthTaxBase(request, result, true);
        // Net wealth, falling back to taxable wealth with a warning; it decides whether the
        // wealth-tax cap applies.
        double region2ein = getReinVermoegenStaat(request, result);
        double steuerbaresVermoegenStaat = getSteuerbaresVermoegenStaat(request);
        double satzbestimmendesVermoegenStaat = getSatzbestimmendesVermoegenStaat(request);

        double region2ver;
        double ermassigung = 0.0;
        double einkommenssteuerregion1 = Math.min(region1ein, Round.round05(steuerbaresEinkommen * 0.23));
        if (region2ein > 200000.0) {
            region2ver = Math.min(region1ver, Round.round05(steuerbaresVermoegenStaat * 0.0033));
        } else {
            region2ver = region1ver;
        }

        // The positive-divisor checks skip a component instead of dividing by zero, so that
        // component then adds nothing.
        if (steuerbaresEinkommen > 0.0) {
            ermassigung += Round.round05(satzbestimmendesEinkommenStaat * einkommenssteuerregion1 / steuerbaresEinkommen);
        }
        if (steuerbaresVermoegenStaat > 0.0) {
            ermassigung += Round.round05(satzbestimmendesVermoegenStaat * region2ver / steuerbaresVermoegenStaat);
        }
        double ueberschuss = Round.round05(ermassigung - reinEinkommen * 0.3);
        if (ueberschuss > 0) {
            // A zero rate-determining income leaves the reduction as it was, even when there is an
            // excess.
            if (satzbestimmendesEinkommenStaat > 0.0) {
                double space = Round.round05(ueberschuss * steuerbaresEinkommen / satzbestimmendesEinkommenStaat);
                ermassigung = Math.max(0.0, Round.round05(einkommenssteuerregion1 + region2ver - space / 2.0));
            }
        }
        double ermapEK = region1ein + region1ver;
        double ermintEK = Round.round05(reinEinkommen * 0.45);
        double ermaxEK = Round.round05(steuerbaresVermoegenStaat * 0.0045);
        // Example: total base 30000, reduction 20000, net income 50000 and taxable wealth 2000000.
        // The floor values are 22500 and 9000, so max(min(20000, 22500), 9000) = 20000, and a part
        // of -10000 is recorded.
        ermassigung = ermapEK - Math.max(Math.min(ermassigung, ermintEK), ermaxEK);
        if (ermassigung > 0.0) {
            taxContext.getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, -ermassigung, 1, -ermassigung));
        }
    }
}
