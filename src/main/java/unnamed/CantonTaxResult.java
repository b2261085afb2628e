/*
 * Holds the tax result of one taxpayer for one canton, whose code serves as the id. The
 * constructor puts an empty TaxValueStore under every TaxResultKey, so getResult finds a store for
 * each key and addAmount can add into it. Commune records are collected through addItem and handed
 * out read-only through getReturns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CantonTaxResult implements TaxReturn
{
    private final TaxpayerData calculation;

    private final String canton;

    private TaxationType taxSettings;

    private Date date;

    private final Map<TaxResultKey, TaxValueStore> amounts;

    private final List<CommuneRecord> items;

    /**
     * Kept for callers in this package.
     */
    final CantonalTaxProcessor processor;

    public CantonTaxResult(CantonalTaxProcessor processor, TaxpayerData calculation, String canton)
    {
        super();
        this.processor = processor;
        this.amounts = new HashMap<TaxResultKey, TaxValueStore>();
        this.items = new ArrayList<CommuneRecord>();
        this.calculation = calculation;
        this.canton = canton;

        // Every key is filled up front, so addAmount never meets a missing store for a valid key.
        for (TaxResultKey key : TaxResultKey.values())
        {
            amounts.put(key, new TaxValueStore());
        }
    }


    @Override
    public List<? extends Municipality> getReturns()
    {
        // Callers get a read-only view; only addItem changes the list.
        return Collections.unmodifiableList(items);
    }

    protected void addItem(CommuneRecord item)
    {
        items.add(item);
    }

    @Override
    public TaxationType getTaxPeriod()
    {
        return taxSettings;
    }

    @Override
    public void setTaxPeriod(TaxationType taxSettings)
    {
        this.taxSettings = taxSettings;
    }

    @Override
    public TaxPayer getTaxPayer()
    {
        return calculation;
    }

    @Override
    public String getId()
    {
        return canton;
    }

    @Override
    public TaxValues getResult(TaxResultKey key)
    {
        return amounts.get(key);
    }

    @Override
    public Date getDate()
    {
        return date;
    }

    @Override
    public void setDate(Date date)
    {
        this.date = date;
    }


    public int getTaxYearCount()
    {
        // Delegates to the taxpayer data this result belongs to.
        return calculation.getTaxYearCount();
    }


    public void addAmount(TaxResultKey key, TaxValueKey valueKey, final Number value)
    {
        TaxValues vals = getResult(key);
        // The new value is added to the amount already stored under valueKey via AmountMath.add,
        // so repeated calls accumulate.
        vals.setValue(valueKey, AmountMath.add(value, vals.getValue(valueKey)));
    }

}
