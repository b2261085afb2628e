/*
 * Builds a new list of bindings on each call, tying ChildSupportFormFields keys to model paths
 * under /children/children. For each parent node (the child, its alimony, the other parent,
 * external care) it resolves a scope view from root. It then binds every field beneath that node
 * against the scope, using the field's full path after passing it through substitute with
 * selectedForm. The alimony details and external care details are bound as multi-column tables,
 * and each gets a submodule binding only when its table key is templated. Many keys come in
 * variant groups that share one model path.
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
 * Builds the bindings for one child entry: each form field key is tied to a path under
 * /children/children in the data model, resolved against the form chosen in selectedForm.
 */
public class ChildrenFieldMapper extends BindingBuilder {
	/**
	 * Keeps no state of its own: source, target and bindingFactory all go to BindingBuilder. When
	 * a details table is templated, createBindings casts getSource() to SubmoduleDirectory, so the
	 * source must then be one or the cast throws ClassCastException.
	 */
	public ChildrenFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	/**
	 * Each resolvePath call takes root and an absolute path rather than a scope resolved earlier,
	 * so every scope here is resolved from the root on its own.
	 */
	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		// Bindings are appended in call order, and the list is local to this call, so repeated
		// calls neither share nor accumulate entries.
		List<Binding> bindings = new ArrayList<>();
		// Paths that end in a slash resolve a scope view; the bindings that follow are created
		// relative to that scope, each with its own full field path.
		ScopeView childScope = resolvePath(root , substitute("/children/children/", selectedForm));
		bindings.add(createBinding(ChildSupportFormFields.ADDRESS, childScope , substitute("/children/children/address", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.AGE_INFO, childScope , substitute("/children/children/ageInfo", selectedForm)));
		// Each scope path in this method is the parent of the field paths bound against it, plus a
		// trailing slash. Here /children/children/alimony/ serves adultTotal, alimonyDetails and
		// the labels and flags below.
		ScopeView alimonyRoot = resolvePath(root , substitute("/children/children/alimony/", selectedForm));
		// adultTotal is one field per child, separate from the amountAdult column repeated in
		// every alimony details row.
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_ADULT_TOTAL, alimonyRoot , substitute("/children/children/alimony/adultTotal", selectedForm)));
		// The column names and the DataKey array are matched by position, so both arrays must keep
		// the same length and order; swapping one entry ties a column to the wrong key.
		bindings.add(createMultiBinding(ChildSupportFormFields.ALIMONY_DETAILS, alimonyRoot , substitute("/children/children/alimony/alimonyDetails", selectedForm), new String[]{"monthlyAmount","dateFrom","dateTo","months","amountMinor","amountAdult"},
				new DataKey[] { ChildSupportFormFields.ALIMONY_DETAILS_MONTHLY_AMOUNT, ChildSupportFormFields.ALIMONY_DETAILS_DATE_FROM, ChildSupportFormFields.ALIMONY_DETAILS_DATE_TO, ChildSupportFormFields.ALIMONY_DETAILS_MONTHS, ChildSupportFormFields.ALIMONY_DETAILS_AMOUNT_MINOR, ChildSupportFormFields.ALIMONY_DETAILS_AMOUNT_ADULT }));
		// The submodule binding is added only when the details table is templated, and it reuses
		// the same scope and path as the multi binding just above it.
		if(isTemplated(ChildSupportFormFields.ALIMONY_DETAILS)) {
			// This overload takes the cast source, the same scope and path as the multi binding,
			// and this mapper itself as its last argument.
			bindings.add(createBinding((SubmoduleDirectory) getSource(), alimonyRoot , substitute("/children/children/alimony/alimonyDetails", selectedForm), this));
		}
		// Because the submodule binding is optional, this binding's position in the list depends
		// on it. ADDRESS, AGE_INFO, ALIMONY_ADULT_TOTAL and the details multi binding take indices
		// 0 to 3, so this one lands at 5 when ALIMONY_DETAILS is templated and at 4 when it is
		// not.
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_RECEIVER_LABEL, alimonyRoot , substitute("/children/children/alimony/alimonyReceiverLabel", selectedForm)));
		// The three variants all bind to hasAdultSupportFromBothParents, so they read and write
		// one model value; changing one variant's path splits them apart.
		bindings.add(createBinding(ChildSupportFormFields.ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_1, alimonyRoot , substitute("/children/children/alimony/hasAdultSupportFromBothParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_2, alimonyRoot , substitute("/children/children/alimony/hasAdultSupportFromBothParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ADULT_SUPPORT_FROM_BOTH_PARENTS_VARIANT_3, alimonyRoot , substitute("/children/children/alimony/hasAdultSupportFromBothParents", selectedForm)));
		// As with the support-from-both-parents group, all three variants point at the same
		// hasHigherSupportFromTaxablePerson path.
		bindings.add(createBinding(ChildSupportFormFields.HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_1, alimonyRoot , substitute("/children/children/alimony/hasHigherSupportFromTaxablePerson", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_2, alimonyRoot , substitute("/children/children/alimony/hasHigherSupportFromTaxablePerson", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.HIGHER_SUPPORT_FROM_TAXABLE_PERSON_VARIANT_3, alimonyRoot , substitute("/children/children/alimony/hasHigherSupportFromTaxablePerson", selectedForm)));
		// Only the three fields below use this scope. OTHER_PARENT_ADDRESS is a different path
		// from the child's own ADDRESS, which is bound against childScope.
		ScopeView otherParentScope = resolvePath(root , substitute("/children/children/alimony/otherParent/", selectedForm));
		bindings.add(createBinding(ChildSupportFormFields.OTHER_PARENT_ADDRESS, otherParentScope , substitute("/children/children/alimony/otherParent/address", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.OTHER_PARENT_FIRST_NAME, otherParentScope , substitute("/children/children/alimony/otherParent/firstName", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.OTHER_PARENT_LAST_NAME, otherParentScope , substitute("/children/children/alimony/otherParent/lastName", selectedForm)));
		// This resolves the same alimony path as alimonyRoot a second time; the receiver and total
		// bindings below use this second view.
		ScopeView alimonyRoot2 = resolvePath(root , substitute("/children/children/alimony/", selectedForm));
		// receiverP1 and receiverP2 are two separate paths, each reached through two variant keys,
		// so the P1 pair and the P2 pair hold independent values.
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_RECEIVER_P1_VARIANT_1, alimonyRoot2 , substitute("/children/children/alimony/receiverP1", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_RECEIVER_P1_VARIANT_2, alimonyRoot2 , substitute("/children/children/alimony/receiverP1", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_RECEIVER_P2_VARIANT_1, alimonyRoot2 , substitute("/children/children/alimony/receiverP2", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_RECEIVER_P2_VARIANT_2, alimonyRoot2 , substitute("/children/children/alimony/receiverP2", selectedForm)));
		// The three total variants share one path, and so do the pairs for receiverP1 and
		// receiverP2 above.
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_TOTAL_VARIANT_1, alimonyRoot2 , substitute("/children/children/alimony/total", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_TOTAL_VARIANT_2, alimonyRoot2 , substitute("/children/children/alimony/total", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_TOTAL_VARIANT_3, alimonyRoot2 , substitute("/children/children/alimony/total", selectedForm)));
		// totalMonths has a single key, unlike the three-key total just above. It is also a
		// different path from the months column in each alimony details row.
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_TOTAL_MONTHS, alimonyRoot2 , substitute("/children/children/alimony/totalMonths", selectedForm)));
		// This scope resolves the child root again, after the alimony and other-parent sub-scopes;
		// later fields directly under the child node are bound against it.
		ScopeView childDetailsScope = resolvePath(root , substitute("/children/children/", selectedForm));
		// The cover, label, relation id and warning message entries are bound like any data field:
		// each is a plain model value directly under the child node.
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_CONTROLS_COVER, childDetailsScope , substitute("/children/children/alimonyControlsCover", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_DETAILS_COVER, childDetailsScope , substitute("/children/children/alimonyDetailsCover", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_LABEL, childDetailsScope , substitute("/children/children/alimonyLabel", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_OTHER_PERSON_LABEL, childDetailsScope , substitute("/children/children/alimonyOtherPersonLabel", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_RELATION_ID, childDetailsScope , substitute("/children/children/alimonyRelationId", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_TYPE_LABEL, childDetailsScope , substitute("/children/children/alimonyTypeLabel", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ALIMONY_WARNING_MESSAGE, childDetailsScope , substitute("/children/children/alimonyWarningMessage", selectedForm)));
		// birthDate, and the firstName, educationLocation, estimatedEducationEnd, deduction and
		// deductionCH leaves below, match the column names that ChildEducationFieldMapper uses for
		// its table over /children/children. A rename here therefore needs the same rename there
		// to keep both mappers on one value.
		bindings.add(createBinding(ChildSupportFormFields.BIRTH_DATE, childDetailsScope , substitute("/children/children/birthDate", selectedForm)));
		// All four custody owner variants are tied to the single custodyOwner value.
		bindings.add(createBinding(ChildSupportFormFields.CUSTODY_OWNER_VARIANT_1, childDetailsScope , substitute("/children/children/custodyOwner", selectedForm)));
		// This group has four keys, one fewer than the five-key groups bound against
		// childSummaryScope.
		bindings.add(createBinding(ChildSupportFormFields.CUSTODY_OWNER_VARIANT_2, childDetailsScope , substitute("/children/children/custodyOwner", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.CUSTODY_OWNER_VARIANT_3, childDetailsScope , substitute("/children/children/custodyOwner", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.CUSTODY_OWNER_VARIANT_4, childDetailsScope , substitute("/children/children/custodyOwner", selectedForm)));
		// DEDUCTION and DEDUCTION_CH bind two distinct paths that differ only by the CH suffix, so
		// unlike the variant groups they hold two values. The same holds for the external care,
		// insurance and support deduction pairs further down.
		bindings.add(createBinding(ChildSupportFormFields.DEDUCTION, childDetailsScope , substitute("/children/children/deduction", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.DEDUCTION_CH, childDetailsScope , substitute("/children/children/deductionCH", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EDUCATION_LOCATION, childDetailsScope , substitute("/children/children/educationLocation", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.ESTIMATED_EDUCATION_END, childDetailsScope , substitute("/children/children/estimatedEducationEnd", selectedForm)));
		// The externalCare node gets its own scope, resolved from root like the others; the
		// details table and the five amount fields below sit under it.
		ScopeView externalCareScope = resolvePath(root , substitute("/children/children/externalCare/", selectedForm));
		// Three columns are matched by position to three DataKeys, and the submodule binding below
		// follows the same templated rule as the alimony details.
		bindings.add(createMultiBinding(ChildSupportFormFields.EXTERNAL_CARE_DETAILS, externalCareScope , substitute("/children/children/externalCare/externalCareDetails", selectedForm), new String[]{"date","address","amount"},
				new DataKey[] { ChildSupportFormFields.EXTERNAL_CARE_DETAILS_DATE, ChildSupportFormFields.EXTERNAL_CARE_DETAILS_ADDRESS, ChildSupportFormFields.EXTERNAL_CARE_DETAILS_AMOUNT }));
		if(isTemplated(ChildSupportFormFields.EXTERNAL_CARE_DETAILS)) {
			// This uses the same overload and cast as the alimony details branch, with the
			// externalCareDetails path that the multi binding above uses.
			bindings.add(createBinding((SubmoduleDirectory) getSource(), externalCareScope , substitute("/children/children/externalCare/externalCareDetails", selectedForm), this));
		}
		// These five amounts are single fields beside the details table under externalCare.
		// Nothing in this mapper derives total from the rows; it is bound as a plain value.
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_OTHER_PARENT_AMOUNT, externalCareScope , substitute("/children/children/externalCare/otherParentAmount", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_RECEIVED_AMOUNT, externalCareScope , substitute("/children/children/externalCare/receivedAmount", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_RECEIVED_AMOUNT_FLAT, externalCareScope , substitute("/children/children/externalCare/receivedAmountFlat", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_TAXABLE_PERSON_AMOUNT, externalCareScope , substitute("/children/children/externalCare/taxablePersonAmount", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_TOTAL, externalCareScope , substitute("/children/children/externalCare/total", selectedForm)));
		// The child root is resolved once more here; the fields below sit directly under the child
		// node, like those bound to childDetailsScope.
		ScopeView childSummaryScope = resolvePath(root , substitute("/children/children/", selectedForm));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_CONTROLS_COVER, childSummaryScope , substitute("/children/children/externalCareControlsCover", selectedForm)));
		// externalCareDeduction and its CH twin sit directly under the child node, not under
		// externalCare, so they use childSummaryScope rather than externalCareScope.
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_DEDUCTION, childSummaryScope , substitute("/children/children/externalCareDeduction", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_DEDUCTION_CH, childSummaryScope , substitute("/children/children/externalCareDeductionCH", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.EXTERNAL_CARE_WARNING_MESSAGE, childSummaryScope , substitute("/children/children/externalCareWarningMessage", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.FIRST_NAME, childSummaryScope , substitute("/children/children/firstName", selectedForm)));
		// Five variant keys each share the hasParentsLivingInConcubinate path, and the same
		// five-to-one pattern holds for the partner-as-parents and shared-household groups below.
		bindings.add(createBinding(ChildSupportFormFields.PARENTS_LIVING_IN_CONCUBINATE_VARIANT_1, childSummaryScope , substitute("/children/children/hasParentsLivingInConcubinate", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.PARENTS_LIVING_IN_CONCUBINATE_VARIANT_2, childSummaryScope , substitute("/children/children/hasParentsLivingInConcubinate", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.PARENTS_LIVING_IN_CONCUBINATE_VARIANT_3, childSummaryScope , substitute("/children/children/hasParentsLivingInConcubinate", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.PARENTS_LIVING_IN_CONCUBINATE_VARIANT_4, childSummaryScope , substitute("/children/children/hasParentsLivingInConcubinate", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.PARENTS_LIVING_IN_CONCUBINATE_VARIANT_5, childSummaryScope , substitute("/children/children/hasParentsLivingInConcubinate", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_1, childSummaryScope , substitute("/children/children/hasTaxablePersonAndPartnerAsParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_2, childSummaryScope , substitute("/children/children/hasTaxablePersonAndPartnerAsParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_3, childSummaryScope , substitute("/children/children/hasTaxablePersonAndPartnerAsParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_4, childSummaryScope , substitute("/children/children/hasTaxablePersonAndPartnerAsParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.TAXABLE_PERSON_AND_PARTNER_AS_PARENTS_VARIANT_5, childSummaryScope , substitute("/children/children/hasTaxablePersonAndPartnerAsParents", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.INSURANCE_DEDUCTION, childSummaryScope , substitute("/children/children/insuranceDeduction", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.INSURANCE_DEDUCTION_CH, childSummaryScope , substitute("/children/children/insuranceDeductionCH", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LAST_NAME, childSummaryScope , substitute("/children/children/lastName", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_SHARED_HOUSEHOLD_VARIANT_1, childSummaryScope , substitute("/children/children/livingInSharedHousehold", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_SHARED_HOUSEHOLD_VARIANT_2, childSummaryScope , substitute("/children/children/livingInSharedHousehold", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_SHARED_HOUSEHOLD_VARIANT_3, childSummaryScope , substitute("/children/children/livingInSharedHousehold", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_SHARED_HOUSEHOLD_VARIANT_4, childSummaryScope , substitute("/children/children/livingInSharedHousehold", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_SHARED_HOUSEHOLD_VARIANT_5, childSummaryScope , substitute("/children/children/livingInSharedHousehold", selectedForm)));
		// livingInTaxablePersonHousehold and minorAlimonyType each have only two variant keys,
		// unlike the five-key household and parent groups above.
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_TAXABLE_PERSON_HOUSEHOLD_VARIANT_1, childSummaryScope , substitute("/children/children/livingInTaxablePersonHousehold", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.LIVING_IN_TAXABLE_PERSON_HOUSEHOLD_VARIANT_2, childSummaryScope , substitute("/children/children/livingInTaxablePersonHousehold", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.MINOR_ALIMONY_TYPE_VARIANT_1, childSummaryScope , substitute("/children/children/minorAlimonyType", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.MINOR_ALIMONY_TYPE_VARIANT_2, childSummaryScope , substitute("/children/children/minorAlimonyType", selectedForm)));
		// parentsTaxReduction has a single key and no CH counterpart, unlike the deduction pairs
		// around it.
		bindings.add(createBinding(ChildSupportFormFields.PARENTS_TAX_REDUCTION, childSummaryScope , substitute("/children/children/parentsTaxReduction", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.SUPPORT_DEDUCTION, childSummaryScope , substitute("/children/children/supportDeduction", selectedForm)));
		bindings.add(createBinding(ChildSupportFormFields.SUPPORT_DEDUCTION_CH, childSummaryScope , substitute("/children/children/supportDeductionCH", selectedForm)));
		// The list always holds 74 unconditional bindings, plus one for each templated details
		// table, so it returns 74, 75 or 76 entries.
		return bindings;
	}
}
