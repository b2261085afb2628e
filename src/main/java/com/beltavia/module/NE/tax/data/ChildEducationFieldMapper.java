/*
 * Builds the binding for a children's education table. It resolves the /children/ scope from the
 * root and binds the table key to the children collection. A directory binding on the same path
 * follows only when the table is templated, so one or two bindings come back.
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

public class ChildEducationFieldMapper extends BindingBuilder {
	public ChildEducationFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView alimonyRoot = resolvePath(root , substitute("/children/", selectedForm));
		// Seven names pair with seven keys in order. The first name is null, so
		// CHILDREN_UNMAPPED_COLUMN gets no field, and deduction and deductionCH sit in the last
		// two places.
		bindings.add(createMultiBinding(ChildFormHeaderFields.CHILDREN, alimonyRoot , substitute("/children/children", selectedForm), new String[]{null,"firstName","birthDate","educationLocation","estimatedEducationEnd","deduction","deductionCH"},
				new DataKey[] { ChildFormHeaderFields.CHILDREN_UNMAPPED_COLUMN, ChildFormHeaderFields.CHILDREN_FIRST_NAME, ChildFormHeaderFields.CHILDREN_BIRTH_DATE, ChildFormHeaderFields.CHILDREN_EDUCATION_LOCATION, ChildFormHeaderFields.CHILDREN_ESTIMATED_EDUCATION_END, ChildFormHeaderFields.CHILDREN_DEDUCTION, ChildFormHeaderFields.CHILDREN_DEDUCTION_CH }));
		if(isTemplated(ChildFormHeaderFields.CHILDREN)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), alimonyRoot , substitute("/children/children", selectedForm), this));
		}
		return bindings;
	}
}
