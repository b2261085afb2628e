/*
 * Bounded range model that adds a boolean flag callers can set and read; fireStateChanged only
 * forwards to the default model.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.DefaultBoundedRangeModel;

@SuppressWarnings("serial")
public class AdjustableRangeModel extends DefaultBoundedRangeModel {
    private static final Logger logger = Logger.getLogger(AdjustableRangeModel.class.getName());
    private boolean flag = false;

    @Override
    protected void fireStateChanged() {
        super.fireStateChanged();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
