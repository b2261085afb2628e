/*
 * Binds the rus securities collection under /securities/ to one table key. Business comes first
 * against CB000 and taxSecureUSA seventh against NR007, an order unlike the main securities table,
 * where faceValueQuantity leads. A directory binding on the same scope and path follows only when
 * isTemplated reports that table, so one or two bindings come back.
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

public class RussianSecuritiesFieldMapper extends BindingBuilder {
	public RussianSecuritiesFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView securitiesScope = resolvePath(root , substitute("/securities/", selectedForm));
		// The last column name is null, so the holdings column has no model path. There are eight
		// names against the US sheet's eight table columns, paired by position.
		bindings.add(createMultiBinding(TextObservations1.TABLE000, securitiesScope , substitute("/securities/rus", selectedForm), new String[]{"business","faceValueQuantity","detailedDescription","taxValuePerUnit","taxValueEndOfYear","grossRevenueB","taxSecureUSA",null},
				new DataKey[] { TextObservations1.CB000, TextObservations1.NR014, TextObservations1.TX011, TextObservations1.NR004, TextObservations1.NR005, TextObservations1.NR006, TextObservations1.NR007, TextObservations1.BESTAND }));
		// getSource() is cast to SubmoduleDirectory, so a source of another type throws
		// ClassCastException before the binding is built.
		if(isTemplated(TextObservations1.TABLE000)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), securitiesScope , substitute("/securities/rus", selectedForm), this));
		}
		return bindings;
	}
}
