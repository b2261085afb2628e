/*
 * Builds one or two bindings for a table of alimony persons. It resolves the /alimonies/ scope
 * from the root, passes every path through substitute with selectedForm, and binds the table key
 * to the paidAlimony collection with five column names matched in order to five keys.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingBuilder;
import unnamed.BindingFactory;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;
import unnamed.SubmoduleDirectory;

public class AlimonyFieldMapper extends BindingBuilder {
	public AlimonyFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView alimoniesScope = resolvePath(root , substitute("/alimonies/", selectedForm));
		bindings.add(createMultiBinding(TextMandataireNrRef.TB_ALIMENTE_PERSONEN, alimoniesScope , substitute("/alimonies/paidAlimony", selectedForm), new String[]{"lastName","firstName","address","partnerAlimony/total","childrenTotal"},
				new DataKey[] { TextMandataireNrRef.TX_NAME, TextMandataireNrRef.TX_VORNAME, TextMandataireNrRef.TX_ADRESSE, TextMandataireNrRef.NR_PARTNER, TextMandataireNrRef.NR_CHILDREN }));
		if(isTemplated(TextMandataireNrRef.TB_ALIMENTE_PERSONEN)) {
			// Uses the same scope and path as the multi-binding above, so a change to one path
			// must be made to both.
			bindings.add(createBinding((SubmoduleDirectory) getSource(), alimoniesScope , substitute("/alimonies/paidAlimony", selectedForm), this));
		}
		return bindings;
	}
}
