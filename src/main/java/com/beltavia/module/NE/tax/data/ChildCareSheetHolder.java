/*
 * Holds the three sheets of the child care annex as a form layout, creating each as a new
 * ChildCareSheet and giving typed access to sheets 0, 1 and 2. The annex is relevant when any
 * sheet is, and its barcode data is rendered by a ChildCareExport over this holder and the shared
 * reference form. isValid returns true and both import callbacks do nothing.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractTaxLayout;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.TypeEntry;

public final class ChildCareSheetHolder extends AbstractTaxLayout implements BindingProvider, ImportListener, ImportHandler
{
    private static final Logger logger = Logger.getLogger(ChildCareSheetHolder.class.getName());

    public ChildCareSheetHolder(TaxData data)
    {
        super(data, (byte) 36);
    }

    @Override
    public FormModule getEntry()
    {
        // A new sheet on every call; newArray supplies the matching ChildCareSheet array type.
        return new ChildCareSheet(getTaxData());
    }

    @Override
    public int getCount()
    {
        return 3;
    }

    @Override
    public String getTag()
    {
        return "AKAH";
    }

    @Override
    public void handleImport(TypeEntry entry, ImportOptions options)
    {
    }

    @Override
    public void onImport(FormModule module, ImportOptions options)
    {

    }

    @Override
    protected FormModule[] newArray(int length)
    {
        return new ChildCareSheet[length];
    }

    public ChildCareSheet getEntry(int index)
    {
        // Casts the base class's submodule; calling super here keeps the getSubmoduleAt override
        // below from recursing.
        return (ChildCareSheet)super.getSubmoduleAt(index);
    }

    public ChildCareSheet getFirstSheet()
    {
        return getEntry(0);
    }

    public ChildCareSheet getSecondSheet()
    {
        return getEntry(1);
    }

    public ChildCareSheet getThirdSheet()
    {
        return getEntry(2);
    }

    @Override
    public boolean isStatusRelevant()
    {
        // Reads sheets 0 to 2 in order and stops at the first relevant one; ChildCareExport
        // renders nothing when this is false.
        return getEntry(0).isStatusRelevant() || getEntry(1).isStatusRelevant() || getEntry(2).isStatusRelevant();
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public FormModule getSubmoduleAt(int index)
    {
        return getEntry(index);
    }

    @Override
    public String getBarcodeData()
    {
        // A new export is built and rendered on each call, over the reference form returned by
        // linkCommonFields.
        TaxReferenceForm ref = ((TaxData)getTaxData()).linkCommonFields();
        String msg = new ChildCareExport(this, ref).renderDocument();
        return msg;
    }

    @Override
    public List<Binding> provideBindings(DataModelSession s, BindingFactory bf, ScopeView scopeView)
    {

        List bindings = new ArrayList();
        // One binding list for the holder itself, under the scope resolved from
        // "/childrenExpenses/" and the path "/childrenExpenses/formHolder".
        bindings.addAll(bf.createBindingsFor(this, scopeView.forScope(s.resolveScopeId("/childrenExpenses/")), "/childrenExpenses/formHolder", false));
        return bindings;
    }
}
