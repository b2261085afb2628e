/*
 * Supplies the AdjustedNetTaxConfig limit for module NE. netTaxAmount selects one of seven bands,
 * and calculateReducedAmount picks an amount by where the adjusted net amount falls between the
 * band's two limits. The result is divided by the band number and rounded to a whole number, and
 * counts outside 0 to 6 give null.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class NeTaxModule extends TaxModuleBase implements AdjustedNetTaxConfig {
    private static final Logger logger = Logger.getLogger(NeTaxModule.class.getName());

    public NeTaxModule(ITaxDataProvider dataProvider, int year) {
        super(dataProvider, Module.NE, ModuleType.NE, year);
    }


    @Override
    public BigDecimal multiplyLimit(BigDecimal netTaxAmount, BigDecimal adjustedNetTaxAmount) {
        // netTaxAmount is read as a whole count with its fraction dropped, and null counts as 0.
        // Case 0 divides by 1 rather than by count, since a divisor of 0 would throw
        // ArithmeticException.
        int count = netTaxAmount != null ? (int) netTaxAmount.intValue() : 0;
        switch (count) {
            case 0:
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(70000), new BigDecimal(80000), new BigDecimal(4500), new BigDecimal(5500)).divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP);
            case 1:
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(70000), new BigDecimal(80000), new BigDecimal(4500), new BigDecimal(5500)).divide(new BigDecimal(count), 0, BigDecimal.ROUND_HALF_UP);
            case 2:
                // For count 2 and an adjusted amount of 90000: (100000 − 90000) × 0.1 + 9500 =
                // 10500, and dividing by 2 gives 5250.
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(80000), new BigDecimal(100000), new BigDecimal(9500), new BigDecimal(11500)).divide(new BigDecimal(count), 0, BigDecimal.ROUND_HALF_UP);
            case 3:
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(90000), new BigDecimal(120000), new BigDecimal(15000), new BigDecimal(18000)).divide(new BigDecimal(count), 0, BigDecimal.ROUND_HALF_UP);
            case 4:
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(100000), new BigDecimal(140000), new BigDecimal(20500), new BigDecimal(24500)).divide(new BigDecimal(count), 0, BigDecimal.ROUND_HALF_UP);
            case 5:
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(110000), new BigDecimal(160000), new BigDecimal(26000), new BigDecimal(31000)).divide(new BigDecimal(count), 0, BigDecimal.ROUND_HALF_UP);
            case 6:
                return calculateReducedAmount(adjustedNetTaxAmount, new BigDecimal(120000), new BigDecimal(180000), new BigDecimal(31500), new BigDecimal(37500)).divide(new BigDecimal(count), 0, BigDecimal.ROUND_HALF_UP);
        }
        return null;
    }

    // reduceB up to limitA, reduceA from limitB on, in between 10 % of the distance to limitB on top of reduceA
    private BigDecimal calculateReducedAmount(BigDecimal amount, BigDecimal limitA, BigDecimal limitB, BigDecimal reduceA, BigDecimal reduceB) {
        // The amount is truncated to a whole number, and null counts as 0, which lands in the
        // first branch and returns reduceB. In every band used above, reduceA plus a tenth of
        // (limitB − limitA) equals reduceB, so the result has no jump at either limit, e.g. 4500 +
        // 1000 = 5500.
        long taxableIncome = amount != null ? amount.longValue() : 0;
        if (taxableIncome <= limitA.doubleValue()) {
            return reduceB;
        } else if (taxableIncome >= limitB.doubleValue()) {
            return reduceA;
        } else {
            // With limits 70000 and 80000 and reduceA 4500, an amount of 75000 gives (80000 −
            // 75000) × 0.1 + 4500 = 5000.
            return (limitB.subtract(new BigDecimal(taxableIncome))).multiply(new BigDecimal(0.1)).add(reduceA);
        }
    }

}
