/*
 * Supplies an annex report with its header text and its primary units. getName joins fixed values
 * into one semicolon-terminated line, and getPrimaryUnits returns whatever the tax reference form
 * writes into a new list through collectReferenceParts.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;

class Annex2Export extends AbstractAnnexReport
{
    private TaxReferenceForm model;
    private final Annexe020Data owner;
    
    public Annex2Export(Annexe020Data data, FormModule module, TaxReferenceForm ref){
        super(module);
        this.owner = data;
        model = ref;
    }
    
    @Override
    public String getName()
    {
        // Each part is followed by a semicolon, giving "105;1;1;ANNEXE 2 2014;".
        StringBuffer buf = new StringBuffer();
        buf.append("105").append(";");
        buf.append("1").append(";");
        buf.append(1).append(";");
        buf.append("ANNEXE 2").append(" ").append(2014).append(";");

        return buf.toString();
    }
    
    /**
     * A new list is built on each call to getPrimaryUnits, so it always reflects the current reference
     * parts.
     */
    protected ArrayList collectRows() {
        ArrayList list = new ArrayList<>();
        model.collectReferenceParts(list);
        return list;
    }

    @Override
    protected List getPrimaryUnits() {
        return collectRows();
    }
}
