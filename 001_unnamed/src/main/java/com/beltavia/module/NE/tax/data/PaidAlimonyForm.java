package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.Row;
import unnamed.RowChangeHandler;
import unnamed.RowValueSynchronizer;
import unnamed.ScopeView;
import unnamed.Table;
import unnamed.ValidationChecks;

public class PaidAlimonyForm extends AbstractTaxInputRow implements BindingProvider
{
    private static final Logger logger = Logger.getLogger(PaidAlimonyForm.class.getName());

    public PaidAlimonyForm(AbstractTaxData taxData)
    {
        super(taxData, (byte) -2);
    }

    @Override
    public String getTag()
    {
        return "UB_1";
    }

    @Override
    public void applyActive(boolean active)
    {
    }

    @Override
    public void clearCache()
    {
    }

    @Override
    public void onPrepare()
    {
        getTable(MaintenancePayerSection.tableMaintenancePayments).getMemento().setTitle("Pers\u00f6nliche Unterhaltsbeitr\u00e4ge. Formular " + (getFormIndex() + 1) + ".");
        getTable(MaintenancePayerSection.tableMaintenancePayments).setColumnIds(new DataKey[] { MaintenancePayerSection.months });

        getTable(MaintenancePayerSection.tableChildAlimony).setColumnIds(new DataKey[] { MaintenancePayerSection.kiEntryIndex });
        getTable(MaintenancePayerSection.tableChildAlimony).setFlagAd(true);

        getTable(MaintenancePayerSection.tableChildAlimony).addCellListener(new RowChangeHandler()
        {
            @Override
            protected void onRowChanged(Table table, int rowindex, int datakey)
            {
                Row row = table.getRow(rowindex);
                if (row != null)
                {
                    row.indexOf(row.getColumn(MaintenancePayerSection.kiEntryIndex));
                }
            }
        });
        new RowValueSynchronizer(getTable(MaintenancePayerSection.tableChildAlimony), MaintenancePayerSection.kiEntryIndex);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks)
    {
        checks.addInputCheck(MaintenancePayerSection.numberZ254);
        checks.addInputCheck(MaintenancePayerSection.numberZ255);
    }

    @Override
    public List<Binding> provideBindings(DataModelSession dm, BindingFactory bf, ScopeView sv)
    {
        PaidAlimonyFieldMapper fieldMapper = new PaidAlimonyFieldMapper(this, dm, bf)
        {};
        List<Binding> list = fieldMapper.createBindings(sv);

        list.add(bf.createValueBinding(this.getTitleValue(), sv, "/alimonies/paidAlimony/title", BindingMode.OneWayToSource));
        return list;
    }
}
