package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;

/**
 * Builds the barcode header line for annex 8 / DA-1.
 */
class Da1HeaderBuilder extends AbstractAnnexReport {

    final FormD1Page owner;

    private TaxReferenceForm source;

    /**
     * Creates a new builder
     * @param da1 the owning page
     * @param form the current form in focus
     * @param source the common fields to collect
     */
    public Da1HeaderBuilder(FormD1Page da1, FormModule form, TaxReferenceForm source) {
        super(form);
        this.owner = da1;
        this.source = source;
    }

    /**
     * Fixed header: the fields are joined with semicolons, and the year is part of the annex
     * title.
     */
    @Override
    public String getName() {
        StringBuffer sb = new StringBuffer();

        sb.append("101;");
        sb.append("1;");
        sb.append("1;");
        sb.append("ANNEXE 8/DA-1");
        sb.append(" ");
        sb.append(2014);
        sb.append(";");

        return sb.toString();
    }

    /**
     * Each call builds a new list from the common reference fields, so it never keeps items from
     * an earlier call.
     */
    protected ArrayList collectItems() {
        ArrayList list = new ArrayList<>();
        source.collectReferenceParts(list);
        return list;
    }

    @Override
    protected List getPrimaryUnits() {
        return collectItems();
    }
}
