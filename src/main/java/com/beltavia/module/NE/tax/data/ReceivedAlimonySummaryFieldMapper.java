/*
 * Binds the received-alimony persons table. The /alimonies/ scope is resolved from the root, and
 * the table key is bound to the receivedAlimony collection with three columns, lastName, firstName
 * and address, matched in order to TX_NAME, TX_VORNAME and TX_ADRESSE. A directory binding on the
 * same path is added only when the table is templated, giving one or two bindings.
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

public class ReceivedAlimonySummaryFieldMapper extends BindingBuilder {
	public ReceivedAlimonySummaryFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView alimoniesScope = resolvePath(root , substitute("/alimonies/", selectedForm));
		bindings.add(createMultiBinding(TextNomPrenom.TB_ALIMENTE_PERSONEN, alimoniesScope , substitute("/alimonies/receivedAlimony", selectedForm), new String[]{"lastName","firstName","address"},
				new DataKey[] { TextNomPrenom.TX_NAME, TextNomPrenom.TX_VORNAME, TextNomPrenom.TX_ADRESSE }));
		if(isTemplated(TextNomPrenom.TB_ALIMENTE_PERSONEN)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), alimoniesScope , substitute("/alimonies/receivedAlimony", selectedForm), this));
		}
		return bindings;
	}
}
