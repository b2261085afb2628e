/*
 * Declares bindings for three child-care blocks and four totals, pairing FieldKeys entries with
 * data paths. Each block resolves its own scope, binds the two fields directly under it, then
 * switches to its externalCare scope. There it adds a multi-binding of address and amount rows
 * plus three amount fields, and resolves the block scope again for the deduction and first name.
 * When a details key is templated, an extra binding tied to the source directory and to this
 * builder is added on the same path. A single shared resolveScopeView variable makes the order of
 * resolvePath and binding calls significant.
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

/**
 * Builds the bindings for three identical care blocks (care1 to care3) plus the totals under
 * formHolder. Each binding pairs a FieldKeys key with a data path.
 */
public class ChildrenExpensesForms  extends BindingBuilder
{
	/**
	 * Passes all three collaborators straight to BindingBuilder; the class adds no fields.
	 */
	public ChildrenExpensesForms(FormModule module, DataModelSession session, BindingFactory bindingFactory)
	{
		super(module, session, bindingFactory);
	}

	/**
	 * Produces 28 bindings, or up to 31 when details keys are templated: 8 per block (birth date,
	 * chooser, details, three externalCare amounts, deduction, first name) times three, plus four
	 * formHolder totals. All paths go through substitute with vars.
	 */
	@Override
	public List<Binding> createBindings(ScopeView paramScopeView, Map<String,String> vars)
	{
		List<Binding> bindings = new ArrayList<Binding>();
		// Null only until the first resolvePath call, which comes before any binding uses it.
		ScopeView resolveScopeView =null;
		//	'birthDate' mapped by 'FieldKeys.CARE1_BIRTH_DATE' at '/childrenExpenses/formHolder/care1/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care1/", vars));
		// The care-UUID chooser below reuses this care1 scope view.
		bindings.add(createBinding(FieldKeys.CARE1_BIRTH_DATE, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/birthDate", vars)));
		//	'careUuidChooser' mapped by 'FieldKeys.CARE1_CARE_UUID_CHOOSER' at '/childrenExpenses/formHolder/care1/'	
		bindings.add(createBinding(FieldKeys.CARE1_CARE_UUID_CHOOSER, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/careUuidChooser", vars)));
		//	'externalCareDetails' mapped by 'FieldKeys.CARE1_EXTERNAL_CARE_DETAILS' at '/childrenExpenses/formHolder/care1/externalCare/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care1/externalCare/", vars));
		// The name array and key array line up by index: 'address' with
		// CARE1_EXTERNAL_CARE_ADDRESS and 'amount' with CARE1_EXTERNAL_CARE_AMOUNT. The trailing
		// commas add no element, so each array holds two entries.
		bindings.add(createMultiBinding(FieldKeys.CARE1_EXTERNAL_CARE_DETAILS, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/externalCare/externalCareDetails", vars),
			new String[]{"address","amount",}, 
			new DataKey[]{FieldKeys.CARE1_EXTERNAL_CARE_ADDRESS,FieldKeys.CARE1_EXTERNAL_CARE_AMOUNT,}
			));
        // Only when the details key is templated is a second binding on the same path and scope
        // added, with this builder passed along. getSource() must return a SubmoduleDirectory
        // here, or the cast throws ClassCastException.
        if (isTemplated(FieldKeys.CARE1_EXTERNAL_CARE_DETAILS)) {
            bindings.add(createBinding(((SubmoduleDirectory) getSource()), resolveScopeView, substitute("/childrenExpenses/formHolder/care1/externalCare/externalCareDetails", vars), this));
        }
		//	'otherParentAmount' mapped by 'FieldKeys.CARE1_OTHER_PARENT_AMOUNT' at '/childrenExpenses/formHolder/care1/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE1_OTHER_PARENT_AMOUNT, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/externalCare/otherParentAmount", vars)));
		//	'receivedAmount' mapped by 'FieldKeys.CARE1_RECEIVED_AMOUNT' at '/childrenExpenses/formHolder/care1/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE1_RECEIVED_AMOUNT, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/externalCare/receivedAmount", vars)));
		//	'total' mapped by 'FieldKeys.CARE1_EXTERNAL_CARE_TOTAL' at '/childrenExpenses/formHolder/care1/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE1_EXTERNAL_CARE_TOTAL, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/externalCare/total", vars)));
		//	'externalCareDeduction' mapped by 'FieldKeys.CARE1_EXTERNAL_CARE_DEDUCTION' at '/childrenExpenses/formHolder/care1/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care1/", vars));
		// care1/ is resolved again because the scope still points at externalCare/; without it the
		// deduction and first name would be created against the externalCare scope view.
		bindings.add(createBinding(FieldKeys.CARE1_EXTERNAL_CARE_DEDUCTION, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/externalCareDeduction", vars)));
		//	'firstName' mapped by 'FieldKeys.CARE1_FIRST_NAME' at '/childrenExpenses/formHolder/care1/'	
		bindings.add(createBinding(FieldKeys.CARE1_FIRST_NAME, resolveScopeView, substitute("/childrenExpenses/formHolder/care1/firstName", vars)));
		//	'birthDate' mapped by 'FieldKeys.CARE2_BIRTH_DATE' at '/childrenExpenses/formHolder/care2/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care2/", vars));
		// care2 repeats the care1 sequence with CARE2 keys; each block is written out separately,
		// so a layout change in one block is not carried over to the others.
		bindings.add(createBinding(FieldKeys.CARE2_BIRTH_DATE, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/birthDate", vars)));
		//	'careUuidChooser' mapped by 'FieldKeys.CARE2_CARE_UUID_CHOOSER' at '/childrenExpenses/formHolder/care2/'	
		bindings.add(createBinding(FieldKeys.CARE2_CARE_UUID_CHOOSER, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/careUuidChooser", vars)));
		//	'externalCareDetails' mapped by 'FieldKeys.CARE2_EXTERNAL_CARE_DETAILS' at '/childrenExpenses/formHolder/care2/externalCare/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care2/externalCare/", vars));
		// Same index pairing as care1: two names, two CARE2 keys.
		bindings.add(createMultiBinding(FieldKeys.CARE2_EXTERNAL_CARE_DETAILS, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/externalCare/externalCareDetails", vars),
			new String[]{"address","amount",}, 
			new DataKey[]{FieldKeys.CARE2_EXTERNAL_CARE_ADDRESS,FieldKeys.CARE2_EXTERNAL_CARE_AMOUNT,}
			));
        // Same templated check as care1, on the care2 details path; the scope view is still the
        // care2 externalCare one.
        if (isTemplated(FieldKeys.CARE2_EXTERNAL_CARE_DETAILS)) {
            bindings.add(createBinding(((SubmoduleDirectory) getSource()), resolveScopeView, substitute("/childrenExpenses/formHolder/care2/externalCare/externalCareDetails", vars), this));
        }
		//	'otherParentAmount' mapped by 'FieldKeys.CARE2_OTHER_PARENT_AMOUNT' at '/childrenExpenses/formHolder/care2/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE2_OTHER_PARENT_AMOUNT, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/externalCare/otherParentAmount", vars)));
		//	'receivedAmount' mapped by 'FieldKeys.CARE2_RECEIVED_AMOUNT' at '/childrenExpenses/formHolder/care2/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE2_RECEIVED_AMOUNT, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/externalCare/receivedAmount", vars)));
		//	'total' mapped by 'FieldKeys.CARE2_EXTERNAL_CARE_TOTAL' at '/childrenExpenses/formHolder/care2/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE2_EXTERNAL_CARE_TOTAL, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/externalCare/total", vars)));
		//	'externalCareDeduction' mapped by 'FieldKeys.CARE2_EXTERNAL_CARE_DEDUCTION' at '/childrenExpenses/formHolder/care2/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care2/", vars));
		// Resolves care2/ again for the same reason as in care1, since the scope was left on
		// externalCare/.
		bindings.add(createBinding(FieldKeys.CARE2_EXTERNAL_CARE_DEDUCTION, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/externalCareDeduction", vars)));
		//	'firstName' mapped by 'FieldKeys.CARE2_FIRST_NAME' at '/childrenExpenses/formHolder/care2/'	
		bindings.add(createBinding(FieldKeys.CARE2_FIRST_NAME, resolveScopeView, substitute("/childrenExpenses/formHolder/care2/firstName", vars)));
		//	'birthDate' mapped by 'FieldKeys.CARE3_BIRTH_DATE' at '/childrenExpenses/formHolder/care3/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care3/", vars));
		// care3 follows the identical sequence with CARE3 keys.
		bindings.add(createBinding(FieldKeys.CARE3_BIRTH_DATE, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/birthDate", vars)));
		//	'careUuidChooser' mapped by 'FieldKeys.CARE3_CARE_UUID_CHOOSER' at '/childrenExpenses/formHolder/care3/'	
		bindings.add(createBinding(FieldKeys.CARE3_CARE_UUID_CHOOSER, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/careUuidChooser", vars)));
		//	'externalCareDetails' mapped by 'FieldKeys.CARE3_EXTERNAL_CARE_DETAILS' at '/childrenExpenses/formHolder/care3/externalCare/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care3/externalCare/", vars));
		// Two names paired by index with the two CARE3 keys.
		bindings.add(createMultiBinding(FieldKeys.CARE3_EXTERNAL_CARE_DETAILS, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/externalCare/externalCareDetails", vars),
			new String[]{"address","amount",}, 
			new DataKey[]{FieldKeys.CARE3_EXTERNAL_CARE_ADDRESS,FieldKeys.CARE3_EXTERNAL_CARE_AMOUNT,}
			));
        // Optional source-directory binding for care3, under the same cast requirement on
        // getSource().
        if (isTemplated(FieldKeys.CARE3_EXTERNAL_CARE_DETAILS)) {
            bindings.add(createBinding(((SubmoduleDirectory) getSource()), resolveScopeView, substitute("/childrenExpenses/formHolder/care3/externalCare/externalCareDetails", vars), this));
        }
		//	'otherParentAmount' mapped by 'FieldKeys.CARE3_OTHER_PARENT_AMOUNT' at '/childrenExpenses/formHolder/care3/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE3_OTHER_PARENT_AMOUNT, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/externalCare/otherParentAmount", vars)));
		//	'receivedAmount' mapped by 'FieldKeys.CARE3_RECEIVED_AMOUNT' at '/childrenExpenses/formHolder/care3/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE3_RECEIVED_AMOUNT, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/externalCare/receivedAmount", vars)));
		//	'total' mapped by 'FieldKeys.CARE3_EXTERNAL_CARE_TOTAL' at '/childrenExpenses/formHolder/care3/externalCare/'	
		bindings.add(createBinding(FieldKeys.CARE3_EXTERNAL_CARE_TOTAL, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/externalCare/total", vars)));
		//	'externalCareDeduction' mapped by 'FieldKeys.CARE3_EXTERNAL_CARE_DEDUCTION' at '/childrenExpenses/formHolder/care3/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/care3/", vars));
		// Leaves the externalCare scope so the deduction and first name bind under care3/.
		bindings.add(createBinding(FieldKeys.CARE3_EXTERNAL_CARE_DEDUCTION, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/externalCareDeduction", vars)));
		//	'firstName' mapped by 'FieldKeys.CARE3_FIRST_NAME' at '/childrenExpenses/formHolder/care3/'	
		bindings.add(createBinding(FieldKeys.CARE3_FIRST_NAME, resolveScopeView, substitute("/childrenExpenses/formHolder/care3/firstName", vars)));
		//	'careCarryOver' mapped by 'FieldKeys.CARE_CARRY_OVER' at '/childrenExpenses/formHolder/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/childrenExpenses/formHolder/", vars));
		// The four totals sit directly under formHolder, outside any care block, so a fresh scope
		// is resolved for them after care3.
		bindings.add(createBinding(FieldKeys.CARE_CARRY_OVER, resolveScopeView, substitute("/childrenExpenses/formHolder/careCarryOver", vars)));
		//	'careElementTotal' mapped by 'FieldKeys.CARE_ELEMENT_TOTAL' at '/childrenExpenses/formHolder/'	
		bindings.add(createBinding(FieldKeys.CARE_ELEMENT_TOTAL, resolveScopeView, substitute("/childrenExpenses/formHolder/careElementTotal", vars)));
		//	'careTotal' mapped by 'FieldKeys.CARE_TOTAL' at '/childrenExpenses/formHolder/'	
		bindings.add(createBinding(FieldKeys.CARE_TOTAL, resolveScopeView, substitute("/childrenExpenses/formHolder/careTotal", vars)));
		//	'careTotalCH' mapped by 'FieldKeys.CARE_TOTAL_CH' at '/childrenExpenses/formHolder/'	
		bindings.add(createBinding(FieldKeys.CARE_TOTAL_CH, resolveScopeView, substitute("/childrenExpenses/formHolder/careTotalCH", vars)));
		// Returns the bindings in creation order, block by block and then the totals.
		return bindings;
	}
}
