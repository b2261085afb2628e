/*
 * Turns a scope view and a map of arguments into the full list of bindings that tie numbered
 * tax-form fields to leaf paths in the data model. The one override, createBindings, works through
 * a fixed run of groups. For each group it passes a path prefix through substitute and resolves it
 * with the inherited resolvePath. It then adds one createBinding entry per field, each pairing a
 * field constant, that resolved scope and a leaf path under the same prefix. Most development
 * items feed four fields: current, delta, deltaPercent and previous. A short header run supplies
 * names, address, person number and municipality, and nothing is kept between calls.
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

/**
 * Builds the bindings that connect the fields of a tax form to nodes in the data model. The
 * development section pairs each figure with its previous value and change. A header block covers
 * address, person number and municipality.
 */
public class TaxDataFieldMapping extends BindingBuilder {

	/**
	 * Passes everything straight to BindingBuilder; this class keeps no state of its own.
	 */
	public TaxDataFieldMapping(FormModule module, DataModelSession session, BindingFactory factory) {
		// No checks are added here: module, session and factory go to BindingBuilder unchanged.
		// createBindings never touches them directly, only through the inherited resolvePath,
		// substitute and createBinding calls. Whatever the superclass does with a null or
		// mismatched argument therefore decides how construction, or a later binding run, behaves.
		super(module, session, factory);
	}

	// Binds each form field to its data path; some paths feed several fields.
	@Override
	public List<Binding> createBindings(ScopeView scopeView, Map<String, String> arguments) {
		// A new list is built on every call, so callers never share bindings between scopes.
		// Entries are kept in block order, which is the order they are added below.
		List<Binding> bindings = new ArrayList<Binding>();

		// One variable is reused for every scope. Each block must reassign it before adding
		// bindings; otherwise the new bindings resolve against the previous block's scope.
		ScopeView p;

		// The scope path ends in a slash, and each field path repeats that same prefix. Both go
		// through substitute with the same arguments, so placeholders resolve alike. Renaming a
		// node means changing the prefix in every line of its block.
		p = resolvePath(scopeView, substitute("/development/asset/businessMainExtraCantonal/", arguments));
		// Most blocks follow one pattern. current goes to the Nrz field, previous to the _1
		// suffix, delta to _2 and deltaPercent to _3. Blocks with plain Nr numbers follow their
		// own order, so check each block before assuming the pattern.
		bindings.add(createBinding(TaxNrFields.Nrz220_F, p, substitute("/development/asset/businessMainExtraCantonal/current", arguments)));
		// Lines inside a block run by leaf name rather than by field number: current, delta,
		// deltaPercent, previous. Here that gives Nrz220_F first, then Nr096_2, Nr096_3 and
		// finally Nr096_1. In every four-line block of this kind, the _1 entry lands in the list
		// after its _2 and _3 partners.
		bindings.add(createBinding(TaxNrFields.Nr096_2, p, substitute("/development/asset/businessMainExtraCantonal/delta", arguments)));
		// deltaPercent is read from its own node, like the other figures. This class does no
		// arithmetic on current or previous, so a wrong percentage on the form has to be traced in
		// the data model and not here.
		bindings.add(createBinding(TaxNrFields.Nr096_3, p, substitute("/development/asset/businessMainExtraCantonal/deltaPercent", arguments)));
		// The asset history groups span Nr095 to Nr113, but blocks are added in alphabetical order
		// of their path, not by number. This first block holds Nr096, Nr097 follows, and then
		// Nr095 for businessSideline. Sorting the returned list by field name therefore gives a
		// different order from the one built here.
		bindings.add(createBinding(TaxNrFields.Nr096_1, p, substitute("/development/asset/businessMainExtraCantonal/previous", arguments)));

		// Every block in the method sits at the alphabetical position of its path. Asset comes
		// before deductions, cantonal before federal, revenue before revenueCalculation, and
		// personalData comes last. Leaves inside a block follow the same rule. Placing a new block
		// at its sorted position keeps the list order predictable for any code that compares or
		// indexes the result.
		p = resolvePath(scopeView, substitute("/development/asset/businessPartnership/", arguments));
		// The number 280 is used three times. Nrz280_F is bound here, while Nrz280_ST and
		// Nrz280_EG are bound to the businessPartnership leaves of revenue/p1 and revenue/p2. They
		// are separate constants fed from separate paths, so editing one of the three lines leaves
		// the other two as they were.
		bindings.add(createBinding(TaxNrFields.Nrz280_F, p, substitute("/development/asset/businessPartnership/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr097_2, p, substitute("/development/asset/businessPartnership/delta", arguments)));
		// Nr097_3 is the deltaPercent slot for this item; like every _3 field in the asset run, it
		// reads the deltaPercent leaf of the same prefix that was just resolved into p.
		bindings.add(createBinding(TaxNrFields.Nr097_3, p, substitute("/development/asset/businessPartnership/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr097_1, p, substitute("/development/asset/businessPartnership/previous", arguments)));

		// businessSideline takes Nr095, the lowest history number in the asset range, although it
		// is the third block added.
		p = resolvePath(scopeView, substitute("/development/asset/businessSideline/", arguments));
		// Nrz240_F shares its number with Nrz240_ST and Nrz240_EG, which the revenue
		// independentSideline blocks of p1 and p2 use. Each of the three reads a different path.
		bindings.add(createBinding(TaxNrFields.Nrz240_F, p, substitute("/development/asset/businessSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr095_2, p, substitute("/development/asset/businessSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr095_3, p, substitute("/development/asset/businessSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr095_1, p, substitute("/development/asset/businessSideline/previous", arguments)));

		// cashAndNobleMetal takes Nr100. No Nr098 field is bound anywhere in this method, so the
		// asset numbers jump from Nr097 (businessPartnership) to Nr099 (securities).
		p = resolvePath(scopeView, substitute("/development/asset/cashAndNobleMetal/", arguments));
		// Nrz540 is bound only as Nrz540_F, because cash has no revenue block. By contrast,
		// Nrz560, Nrz520, Nrz580 and Nrz600 each also appear with an _R suffix under
		// /development/revenue.
		bindings.add(createBinding(TaxNrFields.Nrz540_F, p, substitute("/development/asset/cashAndNobleMetal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr100_2, p, substitute("/development/asset/cashAndNobleMetal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr100_3, p, substitute("/development/asset/cashAndNobleMetal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr100_1, p, substitute("/development/asset/cashAndNobleMetal/previous", arguments)));

		// Nrz760 appears three times in the method. Nrz760_F here is for the asset debts, and
		// Nrz760_K and Nrz760_B are for the cantonal and federal debtInterests deductions. Each is
		// bound to its own path, so a value in one never reaches the others through this class.
		p = resolvePath(scopeView, substitute("/development/asset/debts/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz760_F, p, substitute("/development/asset/debts/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr108_2, p, substitute("/development/asset/debts/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr108_3, p, substitute("/development/asset/debts/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr108_1, p, substitute("/development/asset/debts/previous", arguments)));

		// One number spread across subtrees shows up again with 905. Nrz905_F takes the asset
		// deductionsTotal, Nrz905_K the cantonal total1 and Nrz905_B the federal total1, each with
		// its own history group (Nr109, Nr049, Nr082).
		p = resolvePath(scopeView, substitute("/development/asset/deductionsTotal/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz905_F, p, substitute("/development/asset/deductionsTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr109_2, p, substitute("/development/asset/deductionsTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr109_3, p, substitute("/development/asset/deductionsTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr109_1, p, substitute("/development/asset/deductionsTotal/previous", arguments)));

		// Nrz720_F takes the asset grossTotal with history Nr107. Nrz720_R is bound further down
		// to revenue/total/current, alongside Nrz238_B.
		p = resolvePath(scopeView, substitute("/development/asset/grossTotal/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz720_F, p, substitute("/development/asset/grossTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr107_2, p, substitute("/development/asset/grossTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr107_3, p, substitute("/development/asset/grossTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr107_1, p, substitute("/development/asset/grossTotal/previous", arguments)));

		// insurances follows the plain pattern, with Nrz640_F and history Nr104. Its number 640
		// has no _R twin in this method; the nearby Nrz620_R belongs to revenue/other.
		p = resolvePath(scopeView, substitute("/development/asset/insurances/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz640_F, p, substitute("/development/asset/insurances/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr104_2, p, substitute("/development/asset/insurances/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr104_3, p, substitute("/development/asset/insurances/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr104_1, p, substitute("/development/asset/insurances/previous", arguments)));

		// investments pairs with the revenue block of the same name. Here it is Nrz560_F with
		// Nr101, and there it is Nrz560_R with Nr030.
		p = resolvePath(scopeView, substitute("/development/asset/investments/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz560_F, p, substitute("/development/asset/investments/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr101_2, p, substitute("/development/asset/investments/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr101_3, p, substitute("/development/asset/investments/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr101_1, p, substitute("/development/asset/investments/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/motorVehicles/", arguments));
		// Nrz680_T is the only current field in the asset subtree whose name ends in _T rather
		// than _F. A search for the _F fields of this section misses it, while its history group
		// Nr105 follows the usual suffix pattern.
		bindings.add(createBinding(TaxNrFields.Nrz680_T, p, substitute("/development/asset/motorVehicles/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr105_2, p, substitute("/development/asset/motorVehicles/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr105_3, p, substitute("/development/asset/motorVehicles/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr105_1, p, substitute("/development/asset/motorVehicles/previous", arguments)));

		// One path feeds several fields here. netTotal/current fills Nr111, Nrz1160_F and
		// Nrz915_F. Each field needs its own binding, so dropping one line leaves only that field
		// unbound.
		p = resolvePath(scopeView, substitute("/development/asset/netTotal/", arguments));
		// Nr111 takes the current value with no suffix, and no Nr110 field is bound to current.
		// The Nr110 group gets only its _1, _2 and _3 entries below.
		bindings.add(createBinding(TaxNrFields.Nr111, p, substitute("/development/asset/netTotal/current", arguments)));
		// Nrz1160_F carries the same number as Nrz1160_K. That constant is bound to the cantonal
		// rateDeterminantTotal in the revenueCalculation subtree, not to this node.
		bindings.add(createBinding(TaxNrFields.Nrz1160_F, p, substitute("/development/asset/netTotal/current", arguments)));
		// Nrz915_F likewise shares 915 with Nrz915_K and Nrz915_B, the cantonal and federal
		// revenueCalculation net totals. The three are fed from three different paths.
		bindings.add(createBinding(TaxNrFields.Nrz915_F, p, substitute("/development/asset/netTotal/current", arguments)));
		// Each delta, deltaPercent and previous value is bound three times, in the same
		// Nr110/Nr111/Nr45x order as the current bindings above.
		bindings.add(createBinding(TaxNrFields.Nr110_2, p, substitute("/development/asset/netTotal/delta", arguments)));
		// With nine entries, this block is the largest in the method; the list grows by nine here
		// instead of the usual four.
		bindings.add(createBinding(TaxNrFields.Nr111_2, p, substitute("/development/asset/netTotal/delta", arguments)));
		// The Nr45x fields of this block ascend as previous, delta, deltaPercent: Nr457, Nr458,
		// Nr459. That places them just after the asset taxableTotal numbers Nr452 to Nr455, and
		// Nr456 is not bound in this method.
		bindings.add(createBinding(TaxNrFields.Nr458, p, substitute("/development/asset/netTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr110_3, p, substitute("/development/asset/netTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr111_3, p, substitute("/development/asset/netTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr459, p, substitute("/development/asset/netTotal/deltaPercent", arguments)));
		// The previous value reaches three fields. Each of these lines makes its own createBinding
		// call with its own substitute result, so removing Nr110_1 leaves Nr111_1 and Nr457 bound.
		bindings.add(createBinding(TaxNrFields.Nr110_1, p, substitute("/development/asset/netTotal/previous", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr111_1, p, substitute("/development/asset/netTotal/previous", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr457, p, substitute("/development/asset/netTotal/previous", arguments)));

		// Here the three history fields are consecutive numbers: previous is Nr445, delta Nr446
		// and deltaPercent Nr447.
		p = resolvePath(scopeView, substitute("/development/asset/notTaxable/", arguments));
		// Nrz1180_F is the only field in the method with the number 1180. The other three lines of
		// this block ascend with previous lowest, like the Nr45x groups of netTotal.
		bindings.add(createBinding(TaxNrFields.Nrz1180_F, p, substitute("/development/asset/notTaxable/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr446, p, substitute("/development/asset/notTaxable/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr447, p, substitute("/development/asset/notTaxable/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr445, p, substitute("/development/asset/notTaxable/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/notTaxableProportional/", arguments));
		// Nrz1200_F feeds the asset side. Nrz1200_K, bound later, feeds the deductions node of the
		// same name.
		bindings.add(createBinding(TaxNrFields.Nrz1200_F, p, substitute("/development/asset/notTaxableProportional/current", arguments)));
		// Here previous is Nr449, delta Nr450 and deltaPercent Nr451. Together with the
		// notTaxable, taxableTotal and netTotal groups, this leaves only Nr448 and Nr456 unbound
		// in the range Nr445 to Nr459.
		bindings.add(createBinding(TaxNrFields.Nr450, p, substitute("/development/asset/notTaxableProportional/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr451, p, substitute("/development/asset/notTaxableProportional/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr449, p, substitute("/development/asset/notTaxableProportional/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/otherMovableAsset/", arguments));
		// otherMovableAsset follows the plain pattern, with Nrz700_F and Nr106.
		bindings.add(createBinding(TaxNrFields.Nrz700_F, p, substitute("/development/asset/otherMovableAsset/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr106_2, p, substitute("/development/asset/otherMovableAsset/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr106_3, p, substitute("/development/asset/otherMovableAsset/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr106_1, p, substitute("/development/asset/otherMovableAsset/previous", arguments)));

		// The p1 and p2 subtrees hold the same items for the first and second person, each bound
		// to a different set of fields.
		p = resolvePath(scopeView, substitute("/development/asset/p1/businessMainIntraCantonal/", arguments));
		// For p1 the current field is Nrz180_F with history group Nr112, and p2 below uses
		// Nrz200_F with Nr113. The revenue independentMainIntraCantonal blocks reuse the same two
		// numbers for the same persons, as Nrz180_ST and Nrz200_EG.
		bindings.add(createBinding(TaxNrFields.Nrz180_F, p, substitute("/development/asset/p1/businessMainIntraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr112_2, p, substitute("/development/asset/p1/businessMainIntraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr112_3, p, substitute("/development/asset/p1/businessMainIntraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr112_1, p, substitute("/development/asset/p1/businessMainIntraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/p2/businessMainIntraCantonal/", arguments));
		// The p2 block differs from p1 only in the person segment of its paths and in its field
		// numbers. A field added for one person is not mirrored for the other unless a line is
		// added there too.
		bindings.add(createBinding(TaxNrFields.Nrz200_F, p, substitute("/development/asset/p2/businessMainIntraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr113_2, p, substitute("/development/asset/p2/businessMainIntraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr113_3, p, substitute("/development/asset/p2/businessMainIntraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr113_1, p, substitute("/development/asset/p2/businessMainIntraCantonal/previous", arguments)));

		// propertiesExtraCantonal sorts before propertiesIntraCantonal, so Nr103 is added before
		// Nr102 even though the numbers run the other way. The revenue versions follow the same
		// order, with Nr032 before Nr031.
		p = resolvePath(scopeView, substitute("/development/asset/propertiesExtraCantonal/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz600_F, p, substitute("/development/asset/propertiesExtraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr103_2, p, substitute("/development/asset/propertiesExtraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr103_3, p, substitute("/development/asset/propertiesExtraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr103_1, p, substitute("/development/asset/propertiesExtraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/propertiesIntraCantonal/", arguments));
		// Nrz580_F here and Nrz580_R in the revenue propertiesIntraCantonal block are distinct
		// constants fed from distinct paths.
		bindings.add(createBinding(TaxNrFields.Nrz580_F, p, substitute("/development/asset/propertiesIntraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr102_2, p, substitute("/development/asset/propertiesIntraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr102_3, p, substitute("/development/asset/propertiesIntraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr102_1, p, substitute("/development/asset/propertiesIntraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/securities/", arguments));
		// securities takes Nr099 and Nrz520_F. Its revenue twin is Nrz520_R with Nr028.
		bindings.add(createBinding(TaxNrFields.Nrz520_F, p, substitute("/development/asset/securities/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr099_2, p, substitute("/development/asset/securities/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr099_3, p, substitute("/development/asset/securities/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr099_1, p, substitute("/development/asset/securities/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/asset/taxableTotal/", arguments));
		// The asset taxableTotal is the one block in this subtree whose current value goes to a
		// plain Nr field with no Nrz partner. Its four fields are consecutive: Nr452 current,
		// Nr453 previous, Nr454 delta and Nr455 deltaPercent.
		bindings.add(createBinding(TaxNrFields.Nr452, p, substitute("/development/asset/taxableTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr454, p, substitute("/development/asset/taxableTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr455, p, substitute("/development/asset/taxableTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr453, p, substitute("/development/asset/taxableTotal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/alimonies/", arguments));
		// Cantonal deduction items put their current value in an Nrz..._K field and their history
		// in the Nr036 to Nr049 and Nr058 to Nr064 groups. Nr050 and Nr060 fall inside that span
		// but belong to the cantonal revenueCalculation netTotal and adjustedNetTotal.
		bindings.add(createBinding(TaxNrFields.Nrz890_K, p, substitute("/development/deductions/cantonal/alimonies/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr045_2, p, substitute("/development/deductions/cantonal/alimonies/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr045_3, p, substitute("/development/deductions/cantonal/alimonies/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr045_1, p, substitute("/development/deductions/cantonal/alimonies/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/businessLosses/", arguments));
		// businessLosses takes Nr041. Because blocks follow alphabetical order, the cantonal
		// groups are added as 045, 041, 059, 042, 036 and so on, not in numeric order.
		bindings.add(createBinding(TaxNrFields.Nrz850_K, p, substitute("/development/deductions/cantonal/businessLosses/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr041_2, p, substitute("/development/deductions/cantonal/businessLosses/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr041_3, p, substitute("/development/deductions/cantonal/businessLosses/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr041_1, p, substitute("/development/deductions/cantonal/businessLosses/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/charityDonations/", arguments));
		// charityDonations jumps to Nr059, in the second cantonal number run, next to
		// diseaseAndAccidentCosts at Nr058.
		bindings.add(createBinding(TaxNrFields.Nrz930_K, p, substitute("/development/deductions/cantonal/charityDonations/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr059_2, p, substitute("/development/deductions/cantonal/charityDonations/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr059_3, p, substitute("/development/deductions/cantonal/charityDonations/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr059_1, p, substitute("/development/deductions/cantonal/charityDonations/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/contributionsAHVIV/", arguments));
		// contributionsAHVIV keeps the plain pattern with Nrz870_K and Nr042. The federal block
		// uses Nrz870_B and Nr074.
		bindings.add(createBinding(TaxNrFields.Nrz870_K, p, substitute("/development/deductions/cantonal/contributionsAHVIV/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr042_2, p, substitute("/development/deductions/cantonal/contributionsAHVIV/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr042_3, p, substitute("/development/deductions/cantonal/contributionsAHVIV/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr042_1, p, substitute("/development/deductions/cantonal/contributionsAHVIV/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/contributionsPillars2and3a/", arguments));
		// Nr036 is the lowest cantonal deduction group, taken by contributionsPillars2and3a with
		// current field Nrz740_K.
		bindings.add(createBinding(TaxNrFields.Nrz740_K, p, substitute("/development/deductions/cantonal/contributionsPillars2and3a/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr036_2, p, substitute("/development/deductions/cantonal/contributionsPillars2and3a/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr036_3, p, substitute("/development/deductions/cantonal/contributionsPillars2and3a/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr036_1, p, substitute("/development/deductions/cantonal/contributionsPillars2and3a/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/debtInterests/", arguments));
		// debtInterests uses Nrz760_K and Nr037. Nrz760_F, used for the asset debts, is a separate
		// constant.
		bindings.add(createBinding(TaxNrFields.Nrz760_K, p, substitute("/development/deductions/cantonal/debtInterests/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr037_2, p, substitute("/development/deductions/cantonal/debtInterests/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr037_3, p, substitute("/development/deductions/cantonal/debtInterests/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr037_1, p, substitute("/development/deductions/cantonal/debtInterests/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/diseaseAndAccidentCosts/", arguments));
		// diseaseAndAccidentCosts sits at Nr058 with Nrz925_K. Its federal twin is Nr085, 27
		// higher, which breaks the step of 32 that many federal items show.
		bindings.add(createBinding(TaxNrFields.Nrz925_K, p, substitute("/development/deductions/cantonal/diseaseAndAccidentCosts/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr058_2, p, substitute("/development/deductions/cantonal/diseaseAndAccidentCosts/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr058_3, p, substitute("/development/deductions/cantonal/diseaseAndAccidentCosts/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr058_1, p, substitute("/development/deductions/cantonal/diseaseAndAccidentCosts/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/handicapCosts/", arguments));
		// handicapCosts uses Nrz892_K and Nr046. Federally it is Nrz892_B and Nr078.
		bindings.add(createBinding(TaxNrFields.Nrz892_K, p, substitute("/development/deductions/cantonal/handicapCosts/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr046_2, p, substitute("/development/deductions/cantonal/handicapCosts/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr046_3, p, substitute("/development/deductions/cantonal/handicapCosts/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr046_1, p, substitute("/development/deductions/cantonal/handicapCosts/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/insuranceFeesAndSavingsInterest/", arguments));
		// insuranceFeesAndSavingsInterest uses Nrz875_K and Nr043. Federally it is Nrz875_B and
		// Nr075.
		bindings.add(createBinding(TaxNrFields.Nrz875_K, p, substitute("/development/deductions/cantonal/insuranceFeesAndSavingsInterest/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr043_2, p, substitute("/development/deductions/cantonal/insuranceFeesAndSavingsInterest/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr043_3, p, substitute("/development/deductions/cantonal/insuranceFeesAndSavingsInterest/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr043_1, p, substitute("/development/deductions/cantonal/insuranceFeesAndSavingsInterest/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/jobExpensesMain/", arguments));
		// jobExpensesMain takes Nr039 and jobExpensesSideline, next, takes Nr040. The federal
		// blocks keep the 820 and 840 current numbers with Nr071 and Nr072.
		bindings.add(createBinding(TaxNrFields.Nrz820_K, p, substitute("/development/deductions/cantonal/jobExpensesMain/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr039_2, p, substitute("/development/deductions/cantonal/jobExpensesMain/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr039_3, p, substitute("/development/deductions/cantonal/jobExpensesMain/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr039_1, p, substitute("/development/deductions/cantonal/jobExpensesMain/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/jobExpensesSideline/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz840_K, p, substitute("/development/deductions/cantonal/jobExpensesSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr040_2, p, substitute("/development/deductions/cantonal/jobExpensesSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr040_3, p, substitute("/development/deductions/cantonal/jobExpensesSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr040_1, p, substitute("/development/deductions/cantonal/jobExpensesSideline/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/nonParentalSupervision/", arguments));
		// nonParentalSupervision uses Nrz897_K and Nr048. Its federal twin is Nr081, so the step
		// from cantonal to federal here is 33.
		bindings.add(createBinding(TaxNrFields.Nrz897_K, p, substitute("/development/deductions/cantonal/nonParentalSupervision/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr048_2, p, substitute("/development/deductions/cantonal/nonParentalSupervision/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr048_3, p, substitute("/development/deductions/cantonal/nonParentalSupervision/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr048_1, p, substitute("/development/deductions/cantonal/nonParentalSupervision/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/notTaxableProportional/", arguments));
		// The deductions version of notTaxableProportional has its own field set, separate from
		// the asset version above. The two paths are independent.
		bindings.add(createBinding(TaxNrFields.Nrz1200_K, p, substitute("/development/deductions/cantonal/notTaxableProportional/current", arguments)));
		// These three fields step by four: previous Nr372, delta Nr376, deltaPercent Nr380. The
		// gaps go to revenue groups: Nr373 to Nr375 for p1 directorsFees and Nr377 to Nr379 for p2
		// businessPartnership. Any new number between Nr367 and Nr383 must be checked against
		// both.
		bindings.add(createBinding(TaxNrFields.Nr376, p, substitute("/development/deductions/cantonal/notTaxableProportional/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr380, p, substitute("/development/deductions/cantonal/notTaxableProportional/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr372, p, substitute("/development/deductions/cantonal/notTaxableProportional/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/pensions/", arguments));
		// pensions takes Nrz780_K and Nr038. The federal block uses Nrz780_B and Nr070, where the
		// deltaPercent constant is spelled Nr0703.
		bindings.add(createBinding(TaxNrFields.Nrz780_K, p, substitute("/development/deductions/cantonal/pensions/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr038_2, p, substitute("/development/deductions/cantonal/pensions/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr038_3, p, substitute("/development/deductions/cantonal/pensions/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr038_1, p, substitute("/development/deductions/cantonal/pensions/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/politicalDonations/", arguments));
		// politicalDonations uses Nrz895_K with Nr047. Federally it is Nrz895_B with Nr079.
		bindings.add(createBinding(TaxNrFields.Nrz895_K, p, substitute("/development/deductions/cantonal/politicalDonations/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr047_2, p, substitute("/development/deductions/cantonal/politicalDonations/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr047_3, p, substitute("/development/deductions/cantonal/politicalDonations/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr047_1, p, substitute("/development/deductions/cantonal/politicalDonations/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/supportOfPersons/", arguments));
		// supportOfPersons uses Nrz1115_K with Nr063. Federally it is Nrz1115_B with Nr093, a step
		// of 30.
		bindings.add(createBinding(TaxNrFields.Nrz1115_K, p, substitute("/development/deductions/cantonal/supportOfPersons/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr063_2, p, substitute("/development/deductions/cantonal/supportOfPersons/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr063_3, p, substitute("/development/deductions/cantonal/supportOfPersons/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr063_1, p, substitute("/development/deductions/cantonal/supportOfPersons/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/taxExemptChildren/", arguments));
		// taxExemptChildren uses Nrz995_K with Nr062. Federally it is Nrz995_B with Nr092.
		bindings.add(createBinding(TaxNrFields.Nrz995_K, p, substitute("/development/deductions/cantonal/taxExemptChildren/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr062_2, p, substitute("/development/deductions/cantonal/taxExemptChildren/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr062_3, p, substitute("/development/deductions/cantonal/taxExemptChildren/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr062_1, p, substitute("/development/deductions/cantonal/taxExemptChildren/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/taxExemptDualIncome/", arguments));
		// taxExemptDualIncome uses Nrz885_K with Nr044. Federally it is Nrz885_B with Nr076.
		bindings.add(createBinding(TaxNrFields.Nrz885_K, p, substitute("/development/deductions/cantonal/taxExemptDualIncome/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr044_2, p, substitute("/development/deductions/cantonal/taxExemptDualIncome/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr044_3, p, substitute("/development/deductions/cantonal/taxExemptDualIncome/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr044_1, p, substitute("/development/deductions/cantonal/taxExemptDualIncome/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/taxExemptGeneral/", arguments));
		// taxExemptGeneral is read only on the cantonal side, with Nrz950_K and Nr061. No federal
		// block reads a taxExemptGeneral node.
		bindings.add(createBinding(TaxNrFields.Nrz950_K, p, substitute("/development/deductions/cantonal/taxExemptGeneral/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr061_2, p, substitute("/development/deductions/cantonal/taxExemptGeneral/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr061_3, p, substitute("/development/deductions/cantonal/taxExemptGeneral/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr061_1, p, substitute("/development/deductions/cantonal/taxExemptGeneral/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/total1/", arguments));
		// total1 feeds Nrz905_K and Nr049, the top of the first cantonal run, Nr036 to Nr049.
		bindings.add(createBinding(TaxNrFields.Nrz905_K, p, substitute("/development/deductions/cantonal/total1/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr049_2, p, substitute("/development/deductions/cantonal/total1/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr049_3, p, substitute("/development/deductions/cantonal/total1/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr049_1, p, substitute("/development/deductions/cantonal/total1/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/cantonal/totalSocial/", arguments));
		// totalSocial closes the cantonal set with Nrz1140_K and Nr064, the highest cantonal
		// deduction group.
		bindings.add(createBinding(TaxNrFields.Nrz1140_K, p, substitute("/development/deductions/cantonal/totalSocial/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr064_2, p, substitute("/development/deductions/cantonal/totalSocial/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr064_3, p, substitute("/development/deductions/cantonal/totalSocial/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr064_1, p, substitute("/development/deductions/cantonal/totalSocial/previous", arguments)));

		// The federal deductions mirror the cantonal items with _B fields in place of _K. An item
		// added to one side does not appear on the other unless a block is added there too.
		p = resolvePath(scopeView, substitute("/development/deductions/federal/alimonies/", arguments));
		// Federal history numbers cannot be derived from the cantonal ones by a fixed offset.
		// alimonies goes from Nr045 to Nr077 (plus 32), but charityDonations goes from Nr059 to
		// Nr086 (plus 27). nonParentalSupervision goes from Nr048 to Nr081 (plus 33) and
		// supportOfPersons from Nr063 to Nr093 (plus 30). Each federal number has to be looked up.
		bindings.add(createBinding(TaxNrFields.Nrz890_B, p, substitute("/development/deductions/federal/alimonies/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr077_2, p, substitute("/development/deductions/federal/alimonies/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr077_3, p, substitute("/development/deductions/federal/alimonies/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr077_1, p, substitute("/development/deductions/federal/alimonies/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/businessLosses/", arguments));
		// businessLosses uses Nrz850_B with Nr073, 32 above the cantonal Nr041.
		bindings.add(createBinding(TaxNrFields.Nrz850_B, p, substitute("/development/deductions/federal/businessLosses/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr073_2, p, substitute("/development/deductions/federal/businessLosses/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr073_3, p, substitute("/development/deductions/federal/businessLosses/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr073_1, p, substitute("/development/deductions/federal/businessLosses/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/charityDonations/", arguments));
		// charityDonations uses Nrz930_B with Nr086. Together with diseaseAndAccidentCosts at
		// Nr085, it sits above the main federal run.
		bindings.add(createBinding(TaxNrFields.Nrz930_B, p, substitute("/development/deductions/federal/charityDonations/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr086_2, p, substitute("/development/deductions/federal/charityDonations/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr086_3, p, substitute("/development/deductions/federal/charityDonations/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr086_1, p, substitute("/development/deductions/federal/charityDonations/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/contributionsAHVIV/", arguments));
		// contributionsAHVIV uses Nrz870_B with Nr074, 32 above the cantonal Nr042.
		bindings.add(createBinding(TaxNrFields.Nrz870_B, p, substitute("/development/deductions/federal/contributionsAHVIV/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr074_2, p, substitute("/development/deductions/federal/contributionsAHVIV/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr074_3, p, substitute("/development/deductions/federal/contributionsAHVIV/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr074_1, p, substitute("/development/deductions/federal/contributionsAHVIV/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/contributionsPillars2and3a/", arguments));
		// contributionsPillars2and3a holds the lowest federal group, Nr068, just as it holds the
		// lowest cantonal one, Nr036.
		bindings.add(createBinding(TaxNrFields.Nrz740_B, p, substitute("/development/deductions/federal/contributionsPillars2and3a/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr068_2, p, substitute("/development/deductions/federal/contributionsPillars2and3a/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr068_3, p, substitute("/development/deductions/federal/contributionsPillars2and3a/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr068_1, p, substitute("/development/deductions/federal/contributionsPillars2and3a/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/debtInterests/", arguments));
		// debtInterests uses Nrz760_B and Nr069, sharing the number 760 with the cantonal and
		// asset debt fields.
		bindings.add(createBinding(TaxNrFields.Nrz760_B, p, substitute("/development/deductions/federal/debtInterests/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr069_2, p, substitute("/development/deductions/federal/debtInterests/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr069_3, p, substitute("/development/deductions/federal/debtInterests/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr069_1, p, substitute("/development/deductions/federal/debtInterests/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/diseaseAndAccidentCosts/", arguments));
		// diseaseAndAccidentCosts uses Nrz925_B and Nr085, next to charityDonations at Nr086.
		bindings.add(createBinding(TaxNrFields.Nrz925_B, p, substitute("/development/deductions/federal/diseaseAndAccidentCosts/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr085_2, p, substitute("/development/deductions/federal/diseaseAndAccidentCosts/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr085_3, p, substitute("/development/deductions/federal/diseaseAndAccidentCosts/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr085_1, p, substitute("/development/deductions/federal/diseaseAndAccidentCosts/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/handicapCosts/", arguments));
		// handicapCosts uses Nrz892_B with Nr078.
		bindings.add(createBinding(TaxNrFields.Nrz892_B, p, substitute("/development/deductions/federal/handicapCosts/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr078_2, p, substitute("/development/deductions/federal/handicapCosts/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr078_3, p, substitute("/development/deductions/federal/handicapCosts/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr078_1, p, substitute("/development/deductions/federal/handicapCosts/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/insuranceFeesAndSavingsInterest/", arguments));
		// insuranceFeesAndSavingsInterest uses Nrz875_B with Nr075.
		bindings.add(createBinding(TaxNrFields.Nrz875_B, p, substitute("/development/deductions/federal/insuranceFeesAndSavingsInterest/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr075_2, p, substitute("/development/deductions/federal/insuranceFeesAndSavingsInterest/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr075_3, p, substitute("/development/deductions/federal/insuranceFeesAndSavingsInterest/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr075_1, p, substitute("/development/deductions/federal/insuranceFeesAndSavingsInterest/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/jobExpensesMain/", arguments));
		// jobExpensesMain (Nr071) and jobExpensesSideline (Nr072) keep their cantonal order, 039
		// and 040, shifted by 32.
		bindings.add(createBinding(TaxNrFields.Nrz820_B, p, substitute("/development/deductions/federal/jobExpensesMain/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr071_2, p, substitute("/development/deductions/federal/jobExpensesMain/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr071_3, p, substitute("/development/deductions/federal/jobExpensesMain/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr071_1, p, substitute("/development/deductions/federal/jobExpensesMain/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/jobExpensesSideline/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz840_B, p, substitute("/development/deductions/federal/jobExpensesSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr072_2, p, substitute("/development/deductions/federal/jobExpensesSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr072_3, p, substitute("/development/deductions/federal/jobExpensesSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr072_1, p, substitute("/development/deductions/federal/jobExpensesSideline/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/nonParentalSupervision/", arguments));
		// nonParentalSupervision takes Nr081. Nr080 is not bound in this method, so the federal
		// run Nr068 to Nr082 has a gap there.
		bindings.add(createBinding(TaxNrFields.Nrz897_B, p, substitute("/development/deductions/federal/nonParentalSupervision/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr081_2, p, substitute("/development/deductions/federal/nonParentalSupervision/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr081_3, p, substitute("/development/deductions/federal/nonParentalSupervision/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr081_1, p, substitute("/development/deductions/federal/nonParentalSupervision/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/pensions/", arguments));
		// The federal pensions current value goes to Nrz780_B with history group Nr070. The delta
		// line below keeps the usual _2 suffix.
		bindings.add(createBinding(TaxNrFields.Nrz780_B, p, substitute("/development/deductions/federal/pensions/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr070_2, p, substitute("/development/deductions/federal/pensions/delta", arguments)));
		// This field name has no underscore, unlike its neighbours Nr070_1 and Nr070_2. It must
		// match the constant exactly as declared in TaxNrFields.
		bindings.add(createBinding(TaxNrFields.Nr0703, p, substitute("/development/deductions/federal/pensions/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr070_1, p, substitute("/development/deductions/federal/pensions/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/politicalDonations/", arguments));
		// politicalDonations uses Nrz895_B with Nr079.
		bindings.add(createBinding(TaxNrFields.Nrz895_B, p, substitute("/development/deductions/federal/politicalDonations/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr079_2, p, substitute("/development/deductions/federal/politicalDonations/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr079_3, p, substitute("/development/deductions/federal/politicalDonations/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr079_1, p, substitute("/development/deductions/federal/politicalDonations/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/supportOfPersons/", arguments));
		// supportOfPersons uses Nrz1115_B with Nr093.
		bindings.add(createBinding(TaxNrFields.Nrz1115_B, p, substitute("/development/deductions/federal/supportOfPersons/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr093_2, p, substitute("/development/deductions/federal/supportOfPersons/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr093_3, p, substitute("/development/deductions/federal/supportOfPersons/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr093_1, p, substitute("/development/deductions/federal/supportOfPersons/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/taxExemptChildren/", arguments));
		// taxExemptChildren uses Nrz995_B with Nr092, one below supportOfPersons.
		bindings.add(createBinding(TaxNrFields.Nrz995_B, p, substitute("/development/deductions/federal/taxExemptChildren/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr092_2, p, substitute("/development/deductions/federal/taxExemptChildren/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr092_3, p, substitute("/development/deductions/federal/taxExemptChildren/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr092_1, p, substitute("/development/deductions/federal/taxExemptChildren/previous", arguments)));

		// taxExemptCouple exists only on the federal side. The cantonal side has taxExemptGeneral
		// bound to the matching Nrz950 number instead.
		p = resolvePath(scopeView, substitute("/development/deductions/federal/taxExemptCouple/", arguments));
		// Nrz950_B is fed from taxExemptCouple with history Nr088, while Nrz950_K is fed from
		// taxExemptGeneral. The two share a number but read different nodes.
		bindings.add(createBinding(TaxNrFields.Nrz950_B, p, substitute("/development/deductions/federal/taxExemptCouple/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr088_2, p, substitute("/development/deductions/federal/taxExemptCouple/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr088_3, p, substitute("/development/deductions/federal/taxExemptCouple/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr088_1, p, substitute("/development/deductions/federal/taxExemptCouple/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/taxExemptDualIncome/", arguments));
		// taxExemptDualIncome uses Nrz885_B with Nr076.
		bindings.add(createBinding(TaxNrFields.Nrz885_B, p, substitute("/development/deductions/federal/taxExemptDualIncome/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr076_2, p, substitute("/development/deductions/federal/taxExemptDualIncome/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr076_3, p, substitute("/development/deductions/federal/taxExemptDualIncome/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr076_1, p, substitute("/development/deductions/federal/taxExemptDualIncome/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/total1/", arguments));
		// Federal total1 feeds Nrz905_B with Nr082.
		bindings.add(createBinding(TaxNrFields.Nrz905_B, p, substitute("/development/deductions/federal/total1/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr082_2, p, substitute("/development/deductions/federal/total1/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr082_3, p, substitute("/development/deductions/federal/total1/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr082_1, p, substitute("/development/deductions/federal/total1/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/deductions/federal/totalSocial/", arguments));
		// Federal totalSocial closes the deductions with Nrz1140_B and Nr094, the highest federal
		// group. The cantonal side has 21 blocks and the federal side 20: the federal side lacks
		// notTaxableProportional and taxExemptGeneral but adds taxExemptCouple.
		bindings.add(createBinding(TaxNrFields.Nrz1140_B, p, substitute("/development/deductions/federal/totalSocial/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr094_2, p, substitute("/development/deductions/federal/totalSocial/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr094_3, p, substitute("/development/deductions/federal/totalSocial/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr094_1, p, substitute("/development/deductions/federal/totalSocial/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/investments/", arguments));
		// Revenue items not tied to a person carry an _R current field where one exists. For
		// investments that is Nrz560_R with Nr030, mirroring the asset Nrz560_F.
		bindings.add(createBinding(TaxNrFields.Nrz560_R, p, substitute("/development/revenue/investments/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr030_2, p, substitute("/development/revenue/investments/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr030_3, p, substitute("/development/revenue/investments/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr030_1, p, substitute("/development/revenue/investments/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/lotteries/", arguments));
		// Nrz239_B is an _B field outside the federal deductions subtree. Together with Nrz238_B
		// on revenue/total, it shows that the suffix alone does not say which subtree feeds a
		// field. Its history group is Nr066.
		bindings.add(createBinding(TaxNrFields.Nrz239_B, p, substitute("/development/revenue/lotteries/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr066_2, p, substitute("/development/revenue/lotteries/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr066_3, p, substitute("/development/revenue/lotteries/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr066_1, p, substitute("/development/revenue/lotteries/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/other/", arguments));
		// revenue/other uses Nrz620_R with Nr029.
		bindings.add(createBinding(TaxNrFields.Nrz620_R, p, substitute("/development/revenue/other/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr029_2, p, substitute("/development/revenue/other/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr029_3, p, substitute("/development/revenue/other/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr029_1, p, substitute("/development/revenue/other/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/alimonies/", arguments));
		// Fields for person p1 carry the _ST suffix. The matching p2 fields further down carry
		// _EG.
		bindings.add(createBinding(TaxNrFields.Nrz460_ST, p, substitute("/development/revenue/p1/alimonies/current", arguments)));
		// In the person blocks, p1 does not always take the lower number. For alimonies p1 takes
		// Nr023 and p2 Nr022, and for benefitInKind p1 takes Nr005 and p2 Nr004.
		bindings.add(createBinding(TaxNrFields.Nr023_2, p, substitute("/development/revenue/p1/alimonies/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr023_3, p, substitute("/development/revenue/p1/alimonies/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr023_1, p, substitute("/development/revenue/p1/alimonies/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/benefitInKind/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz160_ST, p, substitute("/development/revenue/p1/benefitInKind/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr005_2, p, substitute("/development/revenue/p1/benefitInKind/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr005_3, p, substitute("/development/revenue/p1/benefitInKind/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr005_1, p, substitute("/development/revenue/p1/benefitInKind/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/businessPartnership/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz280_ST, p, substitute("/development/revenue/p1/businessPartnership/current", arguments)));
		// businessPartnership uses three consecutive plain numbers, ascending previous, delta,
		// deltaPercent. That is Nr381 to Nr383 for p1 and Nr377 to Nr379 for p2, and Nr384 is not
		// bound in this method.
		bindings.add(createBinding(TaxNrFields.Nr382, p, substitute("/development/revenue/p1/businessPartnership/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr383, p, substitute("/development/revenue/p1/businessPartnership/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr381, p, substitute("/development/revenue/p1/businessPartnership/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/dailyOtherAllowance/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz340_ST, p, substitute("/development/revenue/p1/dailyOtherAllowance/current", arguments)));
		// dailyOtherAllowance gives p1 Nr405 to Nr407 and p2 Nr401 to Nr403. The numbers around
		// them, Nr400, Nr404 and Nr408, belong to the cantonal rateDeterminantTotal. As a result,
		// every number from Nr385 to Nr408 is bound exactly once in this method.
		bindings.add(createBinding(TaxNrFields.Nr406, p, substitute("/development/revenue/p1/dailyOtherAllowance/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr407, p, substitute("/development/revenue/p1/dailyOtherAllowance/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr405, p, substitute("/development/revenue/p1/dailyOtherAllowance/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/dailyUnemploymentAllowance/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz320_ST, p, substitute("/development/revenue/p1/dailyUnemploymentAllowance/current", arguments)));
		// dailyUnemploymentAllowance gives p1 Nr397 to Nr399 and p2 Nr393 to Nr395. Nr396, between
		// them, goes to the cantonal taxableTotal deltaPercent.
		bindings.add(createBinding(TaxNrFields.Nr398, p, substitute("/development/revenue/p1/dailyUnemploymentAllowance/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr399, p, substitute("/development/revenue/p1/dailyUnemploymentAllowance/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr397, p, substitute("/development/revenue/p1/dailyUnemploymentAllowance/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/dependentMain/", arguments));
		// dependentMain gives p1 Nr001 and p2 Nr000, while dependentSideline below gives p1 Nr002
		// and p2 Nr003. The person order of the numbers flips between these two neighbours.
		bindings.add(createBinding(TaxNrFields.Nrz120_ST, p, substitute("/development/revenue/p1/dependentMain/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr001_2, p, substitute("/development/revenue/p1/dependentMain/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr001_3, p, substitute("/development/revenue/p1/dependentMain/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr001_1, p, substitute("/development/revenue/p1/dependentMain/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/dependentSideline/", arguments));
		// dependentSideline uses Nrz140_ST for p1; p2 uses Nrz140_EG with Nr003.
		bindings.add(createBinding(TaxNrFields.Nrz140_ST, p, substitute("/development/revenue/p1/dependentSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr002_2, p, substitute("/development/revenue/p1/dependentSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr002_3, p, substitute("/development/revenue/p1/dependentSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr002_1, p, substitute("/development/revenue/p1/dependentSideline/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/directorsFees/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz260_ST, p, substitute("/development/revenue/p1/directorsFees/current", arguments)));
		// directorsFees gives p1 Nr373 to Nr375 and p2 Nr367 to Nr369. Nr370 and Nr371 are not
		// bound in this method.
		bindings.add(createBinding(TaxNrFields.Nr374, p, substitute("/development/revenue/p1/directorsFees/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr375, p, substitute("/development/revenue/p1/directorsFees/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr373, p, substitute("/development/revenue/p1/directorsFees/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/independentMainExtraCantonal/", arguments));
		// independentMainExtraCantonal keeps the number 220 for both persons, Nrz220_ST here and
		// Nrz220_EG for p2, with history Nr011 and Nr010.
		bindings.add(createBinding(TaxNrFields.Nrz220_ST, p, substitute("/development/revenue/p1/independentMainExtraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr011_2, p, substitute("/development/revenue/p1/independentMainExtraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr011_3, p, substitute("/development/revenue/p1/independentMainExtraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr011_1, p, substitute("/development/revenue/p1/independentMainExtraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/independentMainIntraCantonal/", arguments));
		// independentMainIntraCantonal does not keep one number for both persons: p1 uses
		// Nrz180_ST, while p2 uses Nrz200_EG. This matches the Nrz180_F and Nrz200_F split in the
		// asset p1 and p2 blocks.
		bindings.add(createBinding(TaxNrFields.Nrz180_ST, p, substitute("/development/revenue/p1/independentMainIntraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr009_2, p, substitute("/development/revenue/p1/independentMainIntraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr009_3, p, substitute("/development/revenue/p1/independentMainIntraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr009_1, p, substitute("/development/revenue/p1/independentMainIntraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/independentSideline/", arguments));
		// independentSideline gives p1 Nr012 but p2 Nr016. The numbers between go to pensionAHVIV
		// (Nr013 for p1, Nr014 for p2) and to p2 pensionRetirement (Nr015).
		bindings.add(createBinding(TaxNrFields.Nrz240_ST, p, substitute("/development/revenue/p1/independentSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr012_2, p, substitute("/development/revenue/p1/independentSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr012_3, p, substitute("/development/revenue/p1/independentSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr012_1, p, substitute("/development/revenue/p1/independentSideline/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/intellectualPropertyLicensePatents/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz300_ST, p, substitute("/development/revenue/p1/intellectualPropertyLicensePatents/current", arguments)));
		// intellectualPropertyLicensePatents gives p1 Nr389 to Nr391 and p2 Nr385 to Nr387. Nr388,
		// between them, is the cantonal taxableTotal previous.
		bindings.add(createBinding(TaxNrFields.Nr390, p, substitute("/development/revenue/p1/intellectualPropertyLicensePatents/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr391, p, substitute("/development/revenue/p1/intellectualPropertyLicensePatents/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr389, p, substitute("/development/revenue/p1/intellectualPropertyLicensePatents/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/pensionAHVIV/", arguments));
		// pensionAHVIV gives p1 Nr013 and p2 Nr014, so here p1 has the lower number.
		bindings.add(createBinding(TaxNrFields.Nrz380_ST, p, substitute("/development/revenue/p1/pensionAHVIV/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr013_2, p, substitute("/development/revenue/p1/pensionAHVIV/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr013_3, p, substitute("/development/revenue/p1/pensionAHVIV/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr013_1, p, substitute("/development/revenue/p1/pensionAHVIV/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/pensionOther/", arguments));
		// pensionOther gives p1 Nr020 and p2 Nr021. pensionPillar3a below reverses this, with p1
		// Nr019 and p2 Nr018.
		bindings.add(createBinding(TaxNrFields.Nrz440_ST, p, substitute("/development/revenue/p1/pensionOther/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr020_2, p, substitute("/development/revenue/p1/pensionOther/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr020_3, p, substitute("/development/revenue/p1/pensionOther/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr020_1, p, substitute("/development/revenue/p1/pensionOther/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/pensionPillar3a/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz420_ST, p, substitute("/development/revenue/p1/pensionPillar3a/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr019_2, p, substitute("/development/revenue/p1/pensionPillar3a/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr019_3, p, substitute("/development/revenue/p1/pensionPillar3a/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr019_1, p, substitute("/development/revenue/p1/pensionPillar3a/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p1/pensionRetirement/", arguments));
		// pensionRetirement gives p1 Nr017 and p2 Nr015. This is the last p1 block; the p2 run
		// that follows repeats the same sixteen leaves in the same order.
		bindings.add(createBinding(TaxNrFields.Nrz400_ST, p, substitute("/development/revenue/p1/pensionRetirement/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr017_2, p, substitute("/development/revenue/p1/pensionRetirement/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr017_3, p, substitute("/development/revenue/p1/pensionRetirement/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr017_1, p, substitute("/development/revenue/p1/pensionRetirement/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/alimonies/", arguments));
		// The p2 blocks mirror p1 leaf for leaf, with _EG in place of _ST. Nothing links the two
		// runs, so a leaf added to one person's revenue needs its own block in the other run.
		bindings.add(createBinding(TaxNrFields.Nrz460_EG, p, substitute("/development/revenue/p2/alimonies/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr022_2, p, substitute("/development/revenue/p2/alimonies/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr022_3, p, substitute("/development/revenue/p2/alimonies/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr022_1, p, substitute("/development/revenue/p2/alimonies/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/benefitInKind/", arguments));
		// benefitInKind for p2 uses Nrz160_EG with Nr004, one below p1's Nr005.
		bindings.add(createBinding(TaxNrFields.Nrz160_EG, p, substitute("/development/revenue/p2/benefitInKind/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr004_2, p, substitute("/development/revenue/p2/benefitInKind/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr004_3, p, substitute("/development/revenue/p2/benefitInKind/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr004_1, p, substitute("/development/revenue/p2/benefitInKind/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/businessPartnership/", arguments));
		// businessPartnership for p2 uses Nrz280_EG with Nr377 to Nr379, ascending previous,
		// delta, deltaPercent as in p1.
		bindings.add(createBinding(TaxNrFields.Nrz280_EG, p, substitute("/development/revenue/p2/businessPartnership/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr378, p, substitute("/development/revenue/p2/businessPartnership/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr379, p, substitute("/development/revenue/p2/businessPartnership/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr377, p, substitute("/development/revenue/p2/businessPartnership/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/dailyOtherAllowance/", arguments));
		// dailyOtherAllowance for p2 uses Nrz340_EG with Nr401 to Nr403.
		bindings.add(createBinding(TaxNrFields.Nrz340_EG, p, substitute("/development/revenue/p2/dailyOtherAllowance/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr402, p, substitute("/development/revenue/p2/dailyOtherAllowance/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr403, p, substitute("/development/revenue/p2/dailyOtherAllowance/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr401, p, substitute("/development/revenue/p2/dailyOtherAllowance/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/dailyUnemploymentAllowance/", arguments));
		// dailyUnemploymentAllowance for p2 uses Nrz320_EG with Nr393 to Nr395.
		bindings.add(createBinding(TaxNrFields.Nrz320_EG, p, substitute("/development/revenue/p2/dailyUnemploymentAllowance/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr394, p, substitute("/development/revenue/p2/dailyUnemploymentAllowance/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr395, p, substitute("/development/revenue/p2/dailyUnemploymentAllowance/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr393, p, substitute("/development/revenue/p2/dailyUnemploymentAllowance/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/dependentMain/", arguments));
		// dependentMain for p2 takes Nr000, the lowest history number in the method.
		bindings.add(createBinding(TaxNrFields.Nrz120_EG, p, substitute("/development/revenue/p2/dependentMain/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr000_2, p, substitute("/development/revenue/p2/dependentMain/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr000_3, p, substitute("/development/revenue/p2/dependentMain/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr000_1, p, substitute("/development/revenue/p2/dependentMain/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/dependentSideline/", arguments));
		bindings.add(createBinding(TaxNrFields.Nrz140_EG, p, substitute("/development/revenue/p2/dependentSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr003_2, p, substitute("/development/revenue/p2/dependentSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr003_3, p, substitute("/development/revenue/p2/dependentSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr003_1, p, substitute("/development/revenue/p2/dependentSideline/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/directorsFees/", arguments));
		// directorsFees for p2 uses Nrz260_EG with Nr367 to Nr369, the lowest plain three-number
		// group in the method.
		bindings.add(createBinding(TaxNrFields.Nrz260_EG, p, substitute("/development/revenue/p2/directorsFees/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr368, p, substitute("/development/revenue/p2/directorsFees/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr369, p, substitute("/development/revenue/p2/directorsFees/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr367, p, substitute("/development/revenue/p2/directorsFees/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/independentMainExtraCantonal/", arguments));
		// independentMainExtraCantonal for p2 uses Nrz220_EG with Nr010.
		bindings.add(createBinding(TaxNrFields.Nrz220_EG, p, substitute("/development/revenue/p2/independentMainExtraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr010_2, p, substitute("/development/revenue/p2/independentMainExtraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr010_3, p, substitute("/development/revenue/p2/independentMainExtraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr010_1, p, substitute("/development/revenue/p2/independentMainExtraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/independentMainIntraCantonal/", arguments));
		// Here p2 uses Nrz200_EG, not Nrz180_EG, with history Nr008.
		bindings.add(createBinding(TaxNrFields.Nrz200_EG, p, substitute("/development/revenue/p2/independentMainIntraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr008_2, p, substitute("/development/revenue/p2/independentMainIntraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr008_3, p, substitute("/development/revenue/p2/independentMainIntraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr008_1, p, substitute("/development/revenue/p2/independentMainIntraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/independentSideline/", arguments));
		// independentSideline for p2 uses Nrz240_EG with Nr016.
		bindings.add(createBinding(TaxNrFields.Nrz240_EG, p, substitute("/development/revenue/p2/independentSideline/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr016_2, p, substitute("/development/revenue/p2/independentSideline/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr016_3, p, substitute("/development/revenue/p2/independentSideline/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr016_1, p, substitute("/development/revenue/p2/independentSideline/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/intellectualPropertyLicensePatents/", arguments));
		// intellectualPropertyLicensePatents for p2 uses Nrz300_EG with Nr385 to Nr387.
		bindings.add(createBinding(TaxNrFields.Nrz300_EG, p, substitute("/development/revenue/p2/intellectualPropertyLicensePatents/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr386, p, substitute("/development/revenue/p2/intellectualPropertyLicensePatents/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr387, p, substitute("/development/revenue/p2/intellectualPropertyLicensePatents/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr385, p, substitute("/development/revenue/p2/intellectualPropertyLicensePatents/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/pensionAHVIV/", arguments));
		// pensionAHVIV for p2 uses Nrz380_EG with Nr014.
		bindings.add(createBinding(TaxNrFields.Nrz380_EG, p, substitute("/development/revenue/p2/pensionAHVIV/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr014_2, p, substitute("/development/revenue/p2/pensionAHVIV/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr014_3, p, substitute("/development/revenue/p2/pensionAHVIV/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr014_1, p, substitute("/development/revenue/p2/pensionAHVIV/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/pensionOther/", arguments));
		// pensionOther for p2 uses Nrz440_EG with Nr021.
		bindings.add(createBinding(TaxNrFields.Nrz440_EG, p, substitute("/development/revenue/p2/pensionOther/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr021_2, p, substitute("/development/revenue/p2/pensionOther/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr021_3, p, substitute("/development/revenue/p2/pensionOther/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr021_1, p, substitute("/development/revenue/p2/pensionOther/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/pensionPillar3a/", arguments));
		// pensionPillar3a for p2 uses Nrz420_EG with Nr018.
		bindings.add(createBinding(TaxNrFields.Nrz420_EG, p, substitute("/development/revenue/p2/pensionPillar3a/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr018_2, p, substitute("/development/revenue/p2/pensionPillar3a/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr018_3, p, substitute("/development/revenue/p2/pensionPillar3a/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr018_1, p, substitute("/development/revenue/p2/pensionPillar3a/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/p2/pensionRetirement/", arguments));
		// pensionRetirement for p2 uses Nrz400_EG with Nr015, which closes the p2 run.
		bindings.add(createBinding(TaxNrFields.Nrz400_EG, p, substitute("/development/revenue/p2/pensionRetirement/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr015_2, p, substitute("/development/revenue/p2/pensionRetirement/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr015_3, p, substitute("/development/revenue/p2/pensionRetirement/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr015_1, p, substitute("/development/revenue/p2/pensionRetirement/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/personalTotal/", arguments));
		// personalTotal sits outside p1 and p2 yet feeds Nrz480_EG, with history Nr025. No
		// Nrz480_ST is bound in this method, so a search for _EG fields also returns this total.
		bindings.add(createBinding(TaxNrFields.Nrz480_EG, p, substitute("/development/revenue/personalTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr025_2, p, substitute("/development/revenue/personalTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr025_3, p, substitute("/development/revenue/personalTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr025_1, p, substitute("/development/revenue/personalTotal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/propertiesExtraCantonal/", arguments));
		// The revenue propertiesExtraCantonal uses Nrz600_R with Nr032. The asset counterpart uses
		// Nrz600_F with Nr103.
		bindings.add(createBinding(TaxNrFields.Nrz600_R, p, substitute("/development/revenue/propertiesExtraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr032_2, p, substitute("/development/revenue/propertiesExtraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr032_3, p, substitute("/development/revenue/propertiesExtraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr032_1, p, substitute("/development/revenue/propertiesExtraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/propertiesIntraCantonal/", arguments));
		// The revenue propertiesIntraCantonal uses Nrz580_R with Nr031, and its asset counterpart
		// uses Nr102.
		bindings.add(createBinding(TaxNrFields.Nrz580_R, p, substitute("/development/revenue/propertiesIntraCantonal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr031_2, p, substitute("/development/revenue/propertiesIntraCantonal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr031_3, p, substitute("/development/revenue/propertiesIntraCantonal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr031_1, p, substitute("/development/revenue/propertiesIntraCantonal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenue/securities/", arguments));
		// The revenue securities uses Nrz520_R with Nr028, the last single-field block before the
		// total.
		bindings.add(createBinding(TaxNrFields.Nrz520_R, p, substitute("/development/revenue/securities/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr028_2, p, substitute("/development/revenue/securities/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr028_3, p, substitute("/development/revenue/securities/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr028_1, p, substitute("/development/revenue/securities/previous", arguments)));

		// revenue/total fills two field sets: Nrz238_B with the Nr065 group, and Nrz720_R with the
		// Nr033 group. A change to this path reaches both.
		p = resolvePath(scopeView, substitute("/development/revenue/total/", arguments));
		// Within each leaf the lines are sorted by field name. That puts Nrz238_B before Nrz720_R,
		// and each Nr033 line before its Nr065 partner. Two bindings per leaf give this block
		// eight entries instead of four.
		bindings.add(createBinding(TaxNrFields.Nrz238_B, p, substitute("/development/revenue/total/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nrz720_R, p, substitute("/development/revenue/total/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr033_2, p, substitute("/development/revenue/total/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr065_2, p, substitute("/development/revenue/total/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr033_3, p, substitute("/development/revenue/total/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr065_3, p, substitute("/development/revenue/total/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr033_1, p, substitute("/development/revenue/total/previous", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr065_1, p, substitute("/development/revenue/total/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenueCalculation/cantonal/adjustedNetTotal/", arguments));
		// The cantonal and federal calculation blocks are not symmetric. The cantonal run has
		// adjustedNetTotal, netTotal, rateDeterminantTotal and taxableTotal, while the federal run
		// has grossTotal in place of rateDeterminantTotal. adjustedNetTotal here feeds Nrz935_K
		// and Nr060, and the federal one feeds Nrz935_B and Nr087.
		bindings.add(createBinding(TaxNrFields.Nrz935_K, p, substitute("/development/revenueCalculation/cantonal/adjustedNetTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr060_2, p, substitute("/development/revenueCalculation/cantonal/adjustedNetTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr060_3, p, substitute("/development/revenueCalculation/cantonal/adjustedNetTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr060_1, p, substitute("/development/revenueCalculation/cantonal/adjustedNetTotal/previous", arguments)));

		// The cantonal net total is bound to Nrz915_K. The federal net total below is bound to
		// Nrz915_B.
		p = resolvePath(scopeView, substitute("/development/revenueCalculation/cantonal/netTotal/", arguments));
		// The cantonal netTotal history is Nr050, directly after the cantonal total1 group Nr049.
		bindings.add(createBinding(TaxNrFields.Nrz915_K, p, substitute("/development/revenueCalculation/cantonal/netTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr050_2, p, substitute("/development/revenueCalculation/cantonal/netTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr050_3, p, substitute("/development/revenueCalculation/cantonal/netTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr050_1, p, substitute("/development/revenueCalculation/cantonal/netTotal/previous", arguments)));

		// This block does not use ascending numbers. delta is Nr400, deltaPercent Nr404 and
		// previous Nr408.
		p = resolvePath(scopeView, substitute("/development/revenueCalculation/cantonal/rateDeterminantTotal/", arguments));
		// The rateDeterminantTotal current value goes to Nrz1160_K, the same number as Nrz1160_F
		// bound to the asset netTotal/current.
		bindings.add(createBinding(TaxNrFields.Nrz1160_K, p, substitute("/development/revenueCalculation/cantonal/rateDeterminantTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr400, p, substitute("/development/revenueCalculation/cantonal/rateDeterminantTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr404, p, substitute("/development/revenueCalculation/cantonal/rateDeterminantTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr408, p, substitute("/development/revenueCalculation/cantonal/rateDeterminantTotal/previous", arguments)));

		// previous takes the lowest number (Nr388), then delta Nr392 and deltaPercent Nr396.
		p = resolvePath(scopeView, substitute("/development/revenueCalculation/cantonal/taxableTotal/", arguments));
		// Nrz1220_K takes the cantonal taxable total. Nrz1220_B below takes the federal one, with
		// history Nr084.
		bindings.add(createBinding(TaxNrFields.Nrz1220_K, p, substitute("/development/revenueCalculation/cantonal/taxableTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr392, p, substitute("/development/revenueCalculation/cantonal/taxableTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr396, p, substitute("/development/revenueCalculation/cantonal/taxableTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr388, p, substitute("/development/revenueCalculation/cantonal/taxableTotal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenueCalculation/federal/adjustedNetTotal/", arguments));
		// The federal adjustedNetTotal uses Nrz935_B with Nr087, above the Nr085 and Nr086
		// deduction groups.
		bindings.add(createBinding(TaxNrFields.Nrz935_B, p, substitute("/development/revenueCalculation/federal/adjustedNetTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr087_2, p, substitute("/development/revenueCalculation/federal/adjustedNetTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr087_3, p, substitute("/development/revenueCalculation/federal/adjustedNetTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr087_1, p, substitute("/development/revenueCalculation/federal/adjustedNetTotal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenueCalculation/federal/grossTotal/", arguments));
		// The federal grossTotal feeds Nrz250_B with Nr067. Nr067 follows Nr066 of
		// revenue/lotteries, which also uses an _B current field.
		bindings.add(createBinding(TaxNrFields.Nrz250_B, p, substitute("/development/revenueCalculation/federal/grossTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr067_2, p, substitute("/development/revenueCalculation/federal/grossTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr067_3, p, substitute("/development/revenueCalculation/federal/grossTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr067_1, p, substitute("/development/revenueCalculation/federal/grossTotal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenueCalculation/federal/netTotal/", arguments));
		// The federal netTotal uses Nrz915_B with Nr083.
		bindings.add(createBinding(TaxNrFields.Nrz915_B, p, substitute("/development/revenueCalculation/federal/netTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr083_2, p, substitute("/development/revenueCalculation/federal/netTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr083_3, p, substitute("/development/revenueCalculation/federal/netTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr083_1, p, substitute("/development/revenueCalculation/federal/netTotal/previous", arguments)));

		p = resolvePath(scopeView, substitute("/development/revenueCalculation/federal/taxableTotal/", arguments));
		// The federal taxableTotal uses Nrz1220_B with Nr084 in the plain suffix pattern, unlike
		// the cantonal taxableTotal and its step-of-four numbers.
		bindings.add(createBinding(TaxNrFields.Nrz1220_B, p, substitute("/development/revenueCalculation/federal/taxableTotal/current", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr084_2, p, substitute("/development/revenueCalculation/federal/taxableTotal/delta", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr084_3, p, substitute("/development/revenueCalculation/federal/taxableTotal/deltaPercent", arguments)));
		bindings.add(createBinding(TaxNrFields.Nr084_1, p, substitute("/development/revenueCalculation/federal/taxableTotal/previous", arguments)));

		// Header fields take plain text from the address node rather than figures from the
		// development section.
		p = resolvePath(scopeView, substitute("/personalData/address/", arguments));
		// Header constants use the Tx prefix instead of Nr or Nrz, and each reads a single leaf
		// with no delta, deltaPercent or previous companion. Vorname takes firstNames and Name
		// takes lastNames.
		bindings.add(createBinding(TaxNrFields.TxHeaderVorname, p, substitute("/personalData/address/firstNames", arguments)));
		bindings.add(createBinding(TaxNrFields.TxHeaderName, p, substitute("/personalData/address/lastNames", arguments)));
		bindings.add(createBinding(TaxNrFields.TxHeaderStrasse, p, substitute("/personalData/address/streetAndNumber", arguments)));
		// zipAndCity feeds one field, TxHeaderOrt; the postcode and the city are not split into
		// separate bindings here.
		bindings.add(createBinding(TaxNrFields.TxHeaderOrt, p, substitute("/personalData/address/zipAndCity", arguments)));

		// Only the first person's number is bound to the header. p2 has no header binding.
		p = resolvePath(scopeView, substitute("/personalData/p1/", arguments));
		// ahvN13 is the only leaf read from /personalData/p1/, so this scope serves a single
		// binding.
		bindings.add(createBinding(TaxNrFields.TxHeaderPersNr, p, substitute("/personalData/p1/ahvN13", arguments)));

		p = resolvePath(scopeView, substitute("/personalData/taxMunicipality/", arguments));
		// taxMunicipality/city is the last binding. If every call returns normally, the list holds
		// 451 entries from 112 resolvePath calls. They split into 85 asset, 84 cantonal deduction,
		// 80 federal deduction, 164 revenue, 32 revenueCalculation and 6 header bindings.
		bindings.add(createBinding(TaxNrFields.TxHeaderGemeinde, p, substitute("/personalData/taxMunicipality/city", arguments)));

		// The list holds every binding added above, in insertion order.
		return bindings;
	}
}
