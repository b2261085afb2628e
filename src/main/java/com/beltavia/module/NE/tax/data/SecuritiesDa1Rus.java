/*
 * Declares the binding for the da1Rus table under /securities/: a single multi-binding whose
 * twelve column names map to FormD1 keys. When FormD1.DA1_RUS is templated, an extra
 * source-directory binding on the same path is added, so the returned list holds one or two
 * bindings.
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

public class SecuritiesDa1Rus  extends BindingBuilder
{
	public SecuritiesDa1Rus(FormModule module, DataModelSession session, BindingFactory bindingFactory)
	{
		super(module, session, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView paramScopeView, Map<String,String> vars)
	{
		List<Binding> bindings = new ArrayList<Binding>();
		ScopeView resolveScopeView =null;
		//	'da1Rus' mapped by 'FormD1.DA1_RUS' at '/securities/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/securities/", vars));
		// Names and keys line up by index, twelve each: the first ten pair named columns with
		// their FormD1 keys, while the last two names are null and pair with DA1_RUS_COLUMN_11 and
		// DA1_RUS_COLUMN_12.
		bindings.add(createMultiBinding(FormD1.DA1_RUS, resolveScopeView, substitute("/securities/da1Rus", vars),
			new String[]{"faceValueQuantity","business","detailedDescription","qualifiedCmbInput","country","taxValuePerUnit","taxValueEndOfYear","grossRevenueB","flatRateTaxChargingRate","flatRateTaxCharging",null,null,}, 
			new DataKey[]{FormD1.FACE_VALUE_QUANTITY,FormD1.BUSINESS,FormD1.DETAILED_DESCRIPTION,FormD1.QUALIFIED_CMB_INPUT,FormD1.COUNTRY,FormD1.TAX_VALUE_PER_UNIT,FormD1.TAX_VALUE_END_OF_YEAR,FormD1.GROSS_REVENUE_B,FormD1.FLAT_RATE_TAX_CHARGING_RATE,FormD1.FLAT_RATE_TAX_CHARGING,FormD1.DA1_RUS_COLUMN_11,FormD1.DA1_RUS_COLUMN_12,}
			));
        // getSource() must return a SubmoduleDirectory here or the cast throws ClassCastException;
        // the binding reuses the /securities/ scope and the table path.
        if (isTemplated(FormD1.DA1_RUS)) {
            bindings.add(createBinding(((SubmoduleDirectory) getSource()), resolveScopeView, substitute("/securities/da1Rus", vars), this));
        }
		return bindings;
	}
}
