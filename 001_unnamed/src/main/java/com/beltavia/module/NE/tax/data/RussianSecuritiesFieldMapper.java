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

/**
 * Binds the rus securities table under /securities as one multi binding.
 */
public class RussianSecuritiesFieldMapper extends BindingBuilder {
	public RussianSecuritiesFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView securitiesScope = resolvePath(root , substitute("/securities/", selectedForm));
		// The last two column names are null, so the two unmapped keys have no model path. There
		// are nine names against nine keys, paired by position.
		bindings.add(createMultiBinding(PropertyIncomeSection.RUS_SECURITIES, securitiesScope , substitute("/securities/rus", selectedForm), new String[]{"business","faceValueQuantity","detailedDescription","taxValuePerUnit","taxValueEndOfYear","grossRevenueB","taxSecureUSA",null,null},
				new DataKey[] { PropertyIncomeSection.RUS_BUSINESS, PropertyIncomeSection.RUS_FACE_VALUE_QUANTITY, PropertyIncomeSection.RUS_DETAILED_DESCRIPTION, PropertyIncomeSection.RUS_TAX_VALUE_PER_UNIT, PropertyIncomeSection.RUS_TAX_VALUE_END_OF_YEAR, PropertyIncomeSection.RUS_GROSS_REVENUE_B, PropertyIncomeSection.RUS_TAX_SECURE_USA, PropertyIncomeSection.RUS_UNMAPPED_COLUMN_1, PropertyIncomeSection.RUS_UNMAPPED_COLUMN_2 }));
		// The submodule binding is added only when the table is templated.
		if(isTemplated(PropertyIncomeSection.RUS_SECURITIES)) {
			bindings.add(createSubmoduleBinding((SubmoduleDirectory) getSource(), securitiesScope , substitute("/securities/rus", selectedForm), this));
		}
		return bindings;
	}
}
