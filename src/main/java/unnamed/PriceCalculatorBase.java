/*
 * Base for row-change calculators that need vehicle prices. The constructor takes the IBaPriceKM
 * set from the current NpConstants once, and both getters read from it.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.const_np.IBaPriceKM;

import java.util.logging.Logger;

public abstract class PriceCalculatorBase extends RowChangeListener {

    private static final Logger logger = Logger.getLogger(PriceCalculatorBase.class.getName());

    private IBaPriceKM priceKM;

    public PriceCalculatorBase() {
        priceKM = NpConstants.getCurrentConstants().getPriceKM();
    }

    protected double getMotoPrice() {
        return priceKM.getPriceMoto();
    }

    /**
     * carType is passed straight to getPriceAuto.
     */
    protected double getAutoPrice(int carType) {
        return priceKM.getPriceAuto(carType);
    }
}
