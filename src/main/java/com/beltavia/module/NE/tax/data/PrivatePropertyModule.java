/*
 * Manages the list of Neuchâtel private property entries, each an Annexe5Neuchatel built on the
 * shared data model. onPrepare fills the summary title and totals and adds the property expense
 * and maintenance modules as sources. Those two modules also follow along in both import paths:
 * from last year's list via onImport, or from import forms keyed H00 to H19 via handleImport.
 * getBarcodeData joins the output of the relevant entries, numbered from 1. provideBindings binds
 * the whole list two-way as one collection and lets each entry supply its own bindings.
 */
package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractColumn;
import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.DoubleDataKey;
import unnamed.ElementBindingFactory;
import unnamed.ImportField;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.DataModelSession;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class PrivatePropertyModule extends SlimDirectoryTable implements BindingProvider {

	private static final Logger log = Logger.getLogger(PrivatePropertyModule.class.getName());
	
	public PrivatePropertyModule(final TaxData root){
		super(root, (byte) 27);
	}

	@Override
	public String getTag() {
		return "A5NH";
	}

	@Override
	public FormModule getEntry(){
		return new Annexe5Neuchatel(getDataModel());
	}

	@Override
	public void onPrepare(){
		// The totals (made as super.onPrepare ends) are named after the amounts the first entry holds
		// then, before the set-up makes its layout's fields: the two isMainModule asks for come first.
		getSubmoduleAt(0).bindValue(Annexe5Fields.LAND_VALUE_3);
		getSubmoduleAt(0).bindValue(Annexe5Fields.LAND_VALUE_4);
		super.onPrepare();
		bindValue(PropertySummaryFields.TITLE).applyText("Immeuble(s) privé(s) neuchâtelois");
		bindValue(PropertySummaryFields.ESTIMATE_LABEL).applyText("Estimation cadastrale");
		bindValue(PropertySummaryFields.ESTIMATE_TOTAL).connect(getTotal(Annexe5Fields.PAGE1_AMOUNT_1.getKey(), -1), true);
		bindValue(PropertySummaryFields.SECONDARY_TOTAL).connect(getTotal(Annexe5Fields.PAGE1_AMOUNT_6.getKey(), -1), true);

		// The expense and maintenance modules are linked here as sources, and both import methods
		// copy them as well.
		addSource(((TaxData)getDataModel()).getPropertyExpenses());
		addSource(((TaxData)getDataModel()).getPropertyMaintenance());
	}

	@Override
	public String getBarcodeData(){
		int entryIndex = 0;
		StringBuffer result = new StringBuffer();
		// entryIndex grows only for relevant entries, so if only entries 0 and 2 are relevant they
		// are printed as 1 and 2.
		for(int i=0; i<getCount(); i++){
			final Annexe5Neuchatel entry = ((Annexe5Neuchatel)getSubmoduleAt(i));
			if(entry.isStatusRelevant()){
				result.append(entry.getEntry(++entryIndex));
			}
		}
		return result.toString();
	}

	public boolean isMainModule() {
		// LAND_VALUE_3 is checked before LAND_VALUE_4, and either total column with a nonzero
		// scale gives true. A total that is not an AbstractColumn is logged as a warning and
		// counts as no.
		DoubleDataKey[] keys = new DoubleDataKey[] {Annexe5Fields.LAND_VALUE_3, Annexe5Fields.LAND_VALUE_4};
		for (DoubleDataKey key : keys) {
			AbstractValue value = getTotal(key.getKey(), -1);
			if (value instanceof AbstractColumn) {
				if (((AbstractColumn) value).getScale() != 0) {
					return true;
				}
			} else {
				log.log(Level.WARNING, "unexpected",
						new Exception("Exported total for " + key.getKey() + " not available."));
			}
		}
		return false;
	}
	
	public boolean anyEntryFlagged(){
		for (Iterator iter = iterator(); iter.hasNext(); ){
			Annexe5Neuchatel entry = (Annexe5Neuchatel) iter.next();
			if (entry.hasLargeAmount()){
				return true;
			}
		}
		return false;
	}

	@Override
	public int disposeDaos(){
		// handleImport uses this count as the number of import forms it tries, keys H00 to H19.
		return 20;
	}

	@Override
	public String getColumnKey(int index){
		// Index 3 gives "H03"; the pattern pads to two digits.
		DecimalFormat nf = new DecimalFormat("00");
		return "H" + nf.format(index);
	}
	
	@Override
	public void onImport(FormModule m, ImportOptions options){
		super.onImport(m, options);
		TaxData data = (TaxData)this.getDataModel();
		// m is this list in last year's declaration.
		TaxData lastYear = (TaxData)m.getDataModel();
		// Runs after super.onImport, so the entries come first and the two linked modules follow
		// from last year's modules.
		AbstractTaxData.importLastYearModuleFromDC(data.getPropertyExpenses(), lastYear.getPropertyExpenses(), options);
		AbstractTaxData.importLastYearModuleFromDC(data.getPropertyMaintenance(), lastYear.getPropertyMaintenance(), options);
	}

	private boolean isYesAnswer(final ImportField f){
		if (f != null){
			// A null field counts as no; otherwise the value must equal one of two exact marker
			// strings.
			return "ü".equals(f.getValue())||"1".equals(f.getValue());
		}else{
			return false;
		}
	}
	
	@Override
	public void handleImport(TypeEntry data, ImportOptions options){
		// j counts the forms answered yes. A missing form or page 0 is skipped without using an
		// index, and a row is appended once j passes the last existing entry; for example, the
		// third yes with two entries adds a row.
		int j = -1;
		int count = disposeDaos();
		for (int i=0; i<count; i++){
			ImportForm form = data.getEntry(getColumnKey(i));
			if (form == null || form.getPage(0) == null) {
				continue;
			}
			ImportField f = form.getPage(0).getField("A016");
			if (isYesAnswer(f)){
				j++;
				if (j > getCount() - 1){
					this.getTable().addRow();
				}
				FormModule instance = this.getSubmoduleAt(j);
				// An entry that is not an ImportObserver is only logged, but its index stays used.
				if (instance instanceof ImportObserver){
					((ImportObserver)instance).observeImport(form, options);
				}else{
					log.warning("importLastYearFromVB() can not import entry for index "
							+ j + ", does not implement appropriate interface");
				}
			}
		}
		// The two linked modules are imported even when no form was answered yes.
		TaxData d = (TaxData)this.getDataModel();
		AbstractTaxData.importLastYearModuleFromVB(d.getPropertyExpenses(), data, options);
		AbstractTaxData.importLastYearModuleFromVB(d.getPropertyMaintenance(), data, options);
	}
	
	@Override
	public boolean isValid(){
		return true;
	}
	
	@Override
	public List<Binding> provideBindings(DataModelSession session, final BindingFactory factory,
			ScopeView scope){
		// A single collection binding over "/properties/privatePropertyNE". Each element delegates
		// to its row's provideBindings, and the cast fails for a row that is not a
		// BindingProvider.
		return Collections.singletonList(factory.createCollectionBinding(this,
				scope.forScope(session.resolveScopeId("/properties/")),
				"/properties/privatePropertyNE", BindingMode.TwoWay,
				new ElementBindingFactory(){
					@Override
					public List<Binding> createElementBindings(ScopeView elementScope, AbstractTaxInputRow row){
						return ((BindingProvider)row).provideBindings(session, factory, elementScope);
					}
				}));
	}
}
