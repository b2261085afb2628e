/*
 * Renders the child care annex for its barcode from the three sheets of a ChildCareSheetHolder and
 * the shared tax reference form. preProcess rebuilds every entry: reference parts and the taxpayer
 * reference keep their raw patterns, while each child's fields get a slot number in front of their
 * pattern. The slot is three times the sheet index plus the child position, so three sheets of
 * three children fill slots 0 to 8. getName supplies the fixed annex header.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.AbstractValue;
import unnamed.DataKey;
import unnamed.ReferenceAttribute;
import unnamed.Table;

class ChildCareExport extends AbstractAnnexReport
{
    private TaxReferenceForm model;
    final ChildCareSheetHolder holder;

    public ChildCareExport(ChildCareSheetHolder ch, TaxReferenceForm ref){
        super(ch);
        this.holder = ch;
        model = ref;
    }

    @Override
    public String getName()
    {
        StringBuffer buf = new StringBuffer();
        String code = "140";
        buf.append(code).append(";");
        buf.append("1").append(";");
        buf.append(1).append(";");
        buf.append("ANNEXE 9").append(" ").append(2014).append(";");
        return buf.toString();
    }

    @Override
    protected void preProcess()
    {
        // Cleared first so entries from an earlier render do not carry over; when no sheet is
        // status relevant the export is left empty.
        getEntries().clear();
        if(!holder.isStatusRelevant())
            {
            return;
            }
        List values = new ArrayList();
        model.collectReferenceParts(values);

        // Only AbstractValue items among the reference parts are written, each under its unchanged
        // raw pattern.
        for(Iterator iterator = values.iterator(); iterator.hasNext();)
        {
            Object cl = iterator.next();
            if(cl instanceof AbstractValue)
            {
                AbstractValue v = (AbstractValue)cl;
                setValue(v, v.getRawPattern());
            }
        }

        // The taxpayer reference and the four first-sheet fields are read from sheet 0 only and
        // keep their raw patterns.
        setValue(holder.getEntry(0).getField(FieldKeys.TAXPAYER_REFERENCE), holder.getEntry(0).getField(FieldKeys.TAXPAYER_REFERENCE).getRawPattern());
        // Children go out sheet by sheet, child 0 to 2 within each sheet.
        addSheetEntries(holder.getFirstSheet(), 0);
        addSheetEntries(holder.getFirstSheet(), 1);
        addSheetEntries(holder.getFirstSheet(), 2);
        addSheetEntries(holder.getSecondSheet(), 0);
        addSheetEntries(holder.getSecondSheet(), 1);
        addSheetEntries(holder.getSecondSheet(), 2);
        addSheetEntries(holder.getThirdSheet(), 0);
        addSheetEntries(holder.getThirdSheet(), 1);
        addSheetEntries(holder.getThirdSheet(), 2);
        setValue(holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_1), holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_1).getRawPattern());
        setValue(holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_2), holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_2).getRawPattern());
        setValue(holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_3), holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_3).getRawPattern());
        setValue(holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_4), holder.getEntry(0).getField(FieldKeys.FIRST_SHEET_FIELD_4).getRawPattern());
    }

    /**
     * Writes one child's fields, choosing that child's field keys and charges table by j; a j
     * other than 0, 1 or 2 writes nothing.
     */
    private void addSheetEntries(ChildCareSheet r, int j)
    {
        // Example: a sheet whose getIndex is 1 and child j = 2 give slot 5, which addEntry writes
        // as "6/...".
        int offset = 3 * r.getIndex() + j;
        if(j == 0)
        {
            addEntry(r.getField(FieldKeys.FIRST_NAME_1), offset);
            addEntry(r.getField(FieldKeys.BIRTH_DATE_1), offset);

            // All beneficiary cells of the child's charges table come before all its amount cells.
            addRepeatedEntries(r, FieldKeys.CHARGES_1, FieldKeys.BENEFICIARY_1, offset);
            addRepeatedEntries(r, FieldKeys.CHARGES_1, FieldKeys.AMOUNT_1, offset);

            addEntry(r.getField(FieldKeys.INPUT_CHECK_1), offset);
        }
        if(j == 1)
        {
            addEntry(r.getField(FieldKeys.FIRST_NAME_2), offset);
            addEntry(r.getField(FieldKeys.BIRTH_DATE_2), offset);

            addRepeatedEntries(r, FieldKeys.CHARGES_2, FieldKeys.BENEFICIARY_2, offset);
            addRepeatedEntries(r, FieldKeys.CHARGES_2, FieldKeys.AMOUNT_2, offset);

            addEntry(r.getField(FieldKeys.INPUT_CHECK_2), offset);
        }
        if(j == 2)
        {
            addEntry(r.getField(FieldKeys.FIRST_NAME_3), offset);
            addEntry(r.getField(FieldKeys.BIRTH_DATE_3), offset);

            addRepeatedEntries(r, FieldKeys.CHARGES_3, FieldKeys.BENEFICIARY_3, offset);
            addRepeatedEntries(r, FieldKeys.CHARGES_3, FieldKeys.AMOUNT_3, offset);

            addEntry(r.getField(FieldKeys.INPUT_CHECK_3), offset);
        }
    }


    private void addRepeatedEntries(ChildCareSheet row, ReferenceAttribute tableKey, DataKey column, int offset)
    {
        Table table = row.getTable(tableKey);
        for(int i = 0; i < table.getMaxLength(); i++)
        {
            addIndexedEntry(table, i, column, offset);
        }
    }

    /**
     * Replaces the first '/' segment of the raw pattern with the slot number plus one. A value
     * without a pattern (no barcode id) has no entry, as addBarcode gives it none.
     */
    private void addEntry(AbstractValue value, int j)
    {
        if(!value.hasValidPattern()) return;
        String parts[] = value.getRawPattern().split("/");
        setValue(value, (j + 1) + "/" + parts[1] + "/" + parts[2] + "/" + parts[3]);
    }

    private void addIndexedEntry(Table table, int i, DataKey column, int j1)
    {
        AbstractValue cell = table.getCell(i, column);
        if(!cell.hasValidPattern()) return;
        String parts[] = cell.getRawPattern().split("/");
        // Slot and row number are concatenated as text, not added: slot 5 at row i = 3 gives "64/"
        // followed by the pattern's second to fourth segments.
        setValue(cell, (j1 + 1) + "" + (i + 1) + "/" + parts[1] + "/" + parts[2] + "/" + parts[3]);
    }
}
