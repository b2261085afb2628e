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

public class ReceivedAlimonyForm extends AbstractTaxInputRow implements BindingProvider
{
    private static final Logger logger = Logger.getLogger(ReceivedAlimonyForm.class.getName());

    public ReceivedAlimonyForm(AbstractTaxData taxData)
    {
        super(taxData, (byte) -2);
    }

    @Override
    public String getTag()
    {
        return "UB_2";
    }

    @Override
    public void applyActive(boolean active)
    {
    }

    @Override
    public void onPrepare()
    {
        getTable(MaintenanceReceiverSection.tableMaintenancePayments).getMemento().setTitle("Pers\u00f6nliche Unterhaltsbeitr\u00e4ge. Formular " + (getFormIndex() + 1) + ".");
        getTable(MaintenanceReceiverSection.tableMaintenancePayments).setColumnIds(new DataKey[] { MaintenanceReceiverSection.months });

        getTable(MaintenanceReceiverSection.tableChildAlimony).setColumnIds(new DataKey[] { MaintenanceReceiverSection.kiEntryIndex });
        getTable(MaintenanceReceiverSection.tableChildAlimony).setFlagAd(true);

        getTable(MaintenanceReceiverSection.tableChildAlimony).addCellListener(new RowChangeHandler()
        {
            @Override
            protected void onRowChanged(Table table, int rowindex, int datakey)
            {
                Row row = table.getRow(rowindex);
                if (row != null)
                {
                    row.indexOf(row.getColumn(MaintenanceReceiverSection.kiEntryIndex));
                }
            }
        });
        new RowValueSynchronizer(getTable(MaintenanceReceiverSection.tableChildAlimony), MaintenanceReceiverSection.kiEntryIndex);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks)
    {
        checks.addInputCheck(MaintenanceReceiverSection.numberZ151);
        checks.addInputCheck(MaintenanceReceiverSection.numberZ152);
    }

    @Override
    public List<Binding> provideBindings(DataModelSession dm, BindingFactory bf, ScopeView sv)
    {
        ReceivedAlimonyFieldMapper fieldMapper = new ReceivedAlimonyFieldMapper(this, dm, bf)
        {};
        List<Binding> list = fieldMapper.createBindings(sv);
        list.add(bf.createValueBinding(this.getTitleValue(), sv, "/alimonies/receivedAlimony/title", BindingMode.OneWayToSource));
        return list;
    }
}
