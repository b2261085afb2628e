package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Returns the taxable part of investment income: 40 percent of the private assets amount plus 50
 * percent of the business assets amount.
 */
public class InvestmentsPartialTaxationFunction extends AbstractOperandFunction {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(InvestmentsPartialTaxationFunction.class.getName());

    /**
     * Partial taxation factor for investments in private assets.
     */
    private static final BigDecimal privateAssetsRate = new BigDecimal(0.4);

    /**
     * Partial taxation factor for investments in business assets.
     */
    private static final BigDecimal businessAssetsRate = new BigDecimal(0.5);

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFunctionName() {
        return "investmentsPartialTaxation";
    }

    /**
     * @return the signature of the function. 
     */    
    @Override
    public String getSignature() {
        return getFunctionName() + " (privateAssets, businessAssets)";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        BigDecimal privateAssets = (BigDecimal) getOperand(0).getValue4(scope);
        BigDecimal businessAssets = (BigDecimal) getOperand(1).getValue4(scope);
        // Null only when both amounts are null; with one present, the other is passed on to
        // DecimalUtils as null.
        if (privateAssets == null && businessAssets == null) {
            return null;
        }
        return DecimalUtils.add(DecimalUtils.multiply(privateAssetsRate, privateAssets), DecimalUtils.multiply(businessAssetsRate, businessAssets));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMinArgCount() {
        return 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMaxArgCount() {
        return 2;
    }
}
