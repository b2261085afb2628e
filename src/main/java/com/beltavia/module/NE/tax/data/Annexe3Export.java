/*
 * Produces barcode report data for this form: getName returns a fixed header, and getPrimaryUnits
 * returns the reference parts that the shared reference form, given at construction, adds into a
 * new list on each call.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;

class Annexe3Export extends AbstractAnnexReport
{
    final Annexe3Module module;

	private TaxReferenceForm source;

    public Annexe3Export(Annexe3Module module, FormModule formModule, TaxReferenceForm source)
    {
        super(formModule);
        this.module = module;
        this.source = source;
    }

    @Override
    public String getName()
    {
        // Yields the fixed string "106;1;1;ANNEXE 3 2014;", where the title and the year form one
        // field and every field is closed by a semicolon.
        StringBuffer sb = new StringBuffer();
        sb.append("106;");
        sb.append("1;");
        sb.append("1;");
        sb.append("ANNEXE 3");
        sb.append(" ");
        sb.append(2014);
        sb.append(";");
        return sb.toString();
    }

    protected ArrayList collectRows()
    {
        ArrayList rows = new ArrayList();
        source.collectReferenceParts(rows);
        return rows;
    }

    @Override
    protected List getPrimaryUnits()
    {
        return collectRows();
    }


    
}
