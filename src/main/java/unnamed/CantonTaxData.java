/*
 * Tax return for one canton, holding its municipalities, a result store per TaxResultKey, the tax
 * period and a date. It also listens for property changes: any change is passed on through the
 * TaxDataModel as a CANTON_DATA DataChangeEvent named by the canton. That same TaxDataModel serves
 * as the event source and as the TaxPayer this return reports.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class CantonTaxData implements TaxReturn, PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(CantonTaxData.class.getName());

    private List<Municipality> municipalities;

    private TaxDataModel eventDispatcher;

    private String canton;

    private Map<TaxResultKey, TaxValueStore> dataByKey;

    private TaxationType taxSession;

    private Date date;


    @Override
    public List<Municipality> getReturns() {
        // Callers get a read-only view, so the municipality list can only change through this
        // object.
        return Collections.unmodifiableList(municipalities);
    }

    public TaxDataModel getEventDispatcher() {
        return eventDispatcher;
    }

    @Override
    public String getId() {
        return canton;
    }

    public TaxValueStore getDataByKey(TaxResultKey key) {
        // Map lookup; a key with no stored values gives null.
        return dataByKey.get(key);
    }

    @Override
    public TaxationType getTaxPeriod() {
        return taxSession;
    }

    @Override
    public void setTaxPeriod(TaxationType period) {
        this.taxSession = period;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void propertyChange(PropertyChangeEvent arg0) {
        // The event's details are ignored; every change fires one CANTON_DATA event carrying the
        // canton id as its name.
        getEventDispatcher().fireEvent(new DataChangeEvent(getEventDispatcher(), DataScope.CANTON_DATA, canton));
    }

    @Override
    public TaxValues getResult(TaxResultKey key) {
        return getDataByKey(key);
    }

    @Override
    public TaxPayer getTaxPayer() {
        return getEventDispatcher();
    }

}
