/*
 * Handles one repeatable received-alimony entry with tag UB_2. onPrepare titles the contributions
 * table with the entry's number, sets the column ids of both tables and keeps the children's
 * alimony rows' entry-index column synchronised. applyLifecycle adds two input checks.
 * provideBindings takes the field mapper's bindings and appends one that writes the entry's
 * description to the received-alimony title path.
 */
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
import unnamed.ItemGroup;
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
        // The title shows a one-based entry number, so entry index 0 is titled "Formular 1.".
        getTable(TextMandataire5.TB_UNTERHALTSBEITRAEGE).getMemento().setTitle("Pers\u00f6nliche Unterhaltsbeitr\u00e4ge. Formular " + (getEntryIndex() + 1) + ".");
        getTable(TextMandataire5.TB_UNTERHALTSBEITRAEGE).setColumnIds(new DataKey[] { TextMandataire5.NR_MONATE });

        // The children's table is keyed by its entry-index column, which the synchroniser below
        // maintains.
        getTable(TextMandataire5.TB_KINDER_ALIMENTE).setColumnIds(new DataKey[] { TextMandataire5.NR_KI_ENTRY_INDEX });
        getTable(TextMandataire5.TB_KINDER_ALIMENTE).setFlagAd(true);

        getTable(TextMandataire5.TB_KINDER_ALIMENTE).addCellListener(new RowChangeHandler()
        {
            @Override
            protected void onRowChanged(Table table, int rowindex, int datakey)
            {
                ItemGroup row = table.getRow(rowindex);
                if (row != null)
                {
                    row.indexOf(row.getColumn(TextMandataire5.NR_KI_ENTRY_INDEX));
                }
            }
        });
        // Created after the listener is added, on the same column that the table's ids use.
        new RowValueSynchronizer(getTable(TextMandataire5.TB_KINDER_ALIMENTE), TextMandataire5.NR_KI_ENTRY_INDEX);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks)
    {
        // Input checks for the two fields of this form.
        checks.addInputCheck(TextMandataire5.NRZ151);
        checks.addInputCheck(TextMandataire5.NRZ152);
    }

    @Override
    public List<Binding> provideBindings(DataModelSession dm, BindingFactory bf, ScopeView sv)
    {
        // Creates an anonymous subclass of the mapper. Its list is extended in place below.
        ReceivedAlimonyFieldMapper fieldMapper = new ReceivedAlimonyFieldMapper(this, dm, bf)
        {};
        List<Binding> list = fieldMapper.createBindings(sv);
        // Writes the description one way into the data model, after the mapper's bindings.
        list.add(bf.createValueBinding(this.getDescriptionField(), sv, "/alimonies/receivedAlimony/title", BindingMode.OneWayToSource));
        return list;
    }
}
