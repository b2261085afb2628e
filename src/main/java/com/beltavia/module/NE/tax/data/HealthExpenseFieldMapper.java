/*
 * Binds two expense amounts, disease-and-accident and handicap, each to the expenses field of its
 * own section under /health/. Each section's scope is resolved from the root, and its path is
 * passed through substitute with selectedForm. There is no table and no templated check, so the
 * list holds exactly two bindings, in that order.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingBuilder;
import unnamed.BindingFactory;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;

public class HealthExpenseFieldMapper extends BindingBuilder {
	public HealthExpenseFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView diseaseScope = resolvePath(root , substitute("/health/diseaseAndAccident/", selectedForm));
		bindings.add(createBinding(MedicalExpenseFormFields.DISEASE_AND_ACCIDENT_EXPENSES, diseaseScope , substitute("/health/diseaseAndAccident/expenses", selectedForm)));
		ScopeView handicapScope = resolvePath(root , substitute("/health/handicap/", selectedForm));
		bindings.add(createBinding(MedicalExpenseFormFields.HANDICAP_EXPENSES, handicapScope , substitute("/health/handicap/expenses", selectedForm)));
		return bindings;
	}
}
