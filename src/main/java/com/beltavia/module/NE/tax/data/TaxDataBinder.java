/*
 * Builds the ordered list of form bindings for one tax form section. Each binding pairs a field id
 * from G2FieldIds with a model path and with the scope that path sits under. The single method
 * works through the groups in lexical order of their leaf paths: personal data, then rate
 * determination deductions (cantonal, then federal), revenue, revenue calculation, and a last
 * binding at the rateDetermination root. For each group it resolves one scope from scopeContext,
 * then calls createBinding once per leaf with that scope. Every path string goes through
 * substitute with the caller's container map, and counted group by group one call yields 365
 * bindings.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BindingBuilder;
import unnamed.FormModule;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.ScopeView;
import unnamed.DataModelSession;

// Binds the personal data and rate determination paths to their form fields.
public class TaxDataBinder extends BindingBuilder
{
	/**
	 * Hands all three arguments unchanged to BindingBuilder. This class keeps no state of its own,
	 * so every binding depends only on the arguments passed to createBindings.
	 */
	public TaxDataBinder(unnamed.FormModule baseModel, unnamed.DataModelSession sectionDefinition, unnamed.BindingFactory localizer)
	{
		// The arguments reach the superclass in the order they arrive. resolvePath, substitute and
		// createBinding are not declared in this class and are called unqualified, so they are
		// inherited from BindingBuilder, and any state they read is set up by this call.
		super(baseModel, sectionDefinition, localizer);
	}

	/**
	 * Returns a new list on every call. Entries appear in the order the calls below run, so moving
	 * a line changes the list order that callers see. Each group first resolves a scope for a
	 * model path and then binds form fields to leaf paths under that same prefix. The container
	 * map goes through substitute for every path, scope and leaf alike, so placeholders are
	 * handled the same way in both. The method checks nothing itself: what happens when a path is
	 * missing, or when container is null, depends on resolvePath, substitute and createBinding.
	 */
	@Override
	public List<unnamed.Binding> createBindings(unnamed.ScopeView scopeContext, Map<String, String> container)
	{
		// Starts empty and only grows. Nothing is removed or de-duplicated, so a field id bound
		// twice would yield two entries.
		List<unnamed.Binding> list = new ArrayList<unnamed.Binding>();
		/*"personalData.address."*/
		unnamed.ScopeView ctxPersonalData_address = resolvePath(scopeContext, substitute("/personalData/address/", container));
		// The four address leaves share one resolved scope, so their fields all read from the same
		// address node.
		list.add(createBinding(G2FieldIds.txHeaderVorname, ctxPersonalData_address, substitute("/personalData/address/firstNames", container)));
		// The last name leaf goes to txHeaderName. Like every leaf in this method, the string
		// spells out the full path from the root rather than a path relative to the paired scope.
		// Renaming the address node therefore means editing the scope string and all four leaf
		// strings.
		list.add(createBinding(G2FieldIds.txHeaderName, ctxPersonalData_address, substitute("/personalData/address/lastNames", container)));
		// The street and number leaf fills txHeaderStrasse. It reuses the scope object the two
		// name bindings got and does not resolve the path again.
		list.add(createBinding(G2FieldIds.txHeaderStrasse, ctxPersonalData_address, substitute("/personalData/address/streetAndNumber", container)));
		// A single leaf, zipAndCity, fills the single field txHeaderOrt, and this method binds no
		// separate zip or city path. These four address entries are the first four elements of
		// every returned list.
		list.add(createBinding(G2FieldIds.txHeaderOrt, ctxPersonalData_address, substitute("/personalData/address/zipAndCity", container)));
		/*"personalData."*/
		unnamed.ScopeView ctxPersonalData = resolvePath(scopeContext, substitute("/personalData/", container));
		// Binds only the identification leaf here. The two period dates are bound later, under a
		// second resolution of the same path.
		list.add(createBinding(G2FieldIds.txHeaderPersNr, ctxPersonalData, substitute("/personalData/identification", container)));
		/*"personalData.taxMunicipality."*/
		unnamed.ScopeView ctxPersonalData_taxMunicipality = resolvePath(scopeContext, substitute("/personalData/taxMunicipality/", container));
		// Only the city leaf of the tax municipality is bound.
		list.add(createBinding(G2FieldIds.txHeaderGemeinde, ctxPersonalData_taxMunicipality, substitute("/personalData/taxMunicipality/city", container)));
		/*"personalData."*/
		unnamed.ScopeView ctxPersonalData_1 = resolvePath(scopeContext, substitute("/personalData/", container));
		// Resolves /personalData/ a second time instead of reusing ctxPersonalData. Both scopes
		// come from identical arguments, so merging them is only safe if resolvePath returns the
		// same scope for the same input. The end date is added before the start date, and list
		// order follows that.
		list.add(createBinding(G2FieldIds.dt001, ctxPersonalData_1, substitute("/personalData/taxPeriodEnd", container)));
		// taxPeriodStart fills dt000, so field numbering runs opposite to list order: the lower id
		// dt000 sits one position after dt001. The order matches the lexical order of the leaf
		// names, since taxPeriodEnd sorts before taxPeriodStart, and that same sort puts
		// taxMunicipality between identification and these dates.
		list.add(createBinding(G2FieldIds.dt000, ctxPersonalData_1, substitute("/personalData/taxPeriodStart", container)));
		/*"rateDetermination.deductions.cantonal.alimonies."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_alimonies = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/alimonies/", container));
		// Most rate-determination groups bind four leaves in this order: declared, determining,
		// irregular, regular. The declared leaf goes to an nrz…_K field, and the other three go to
		// nr…_3, _2 and _1 fields. A group that breaks this pattern is noted where it occurs.
		list.add(createBinding(G2FieldIds.nrz890_K, ctxRateDetermination_deductions_cantonal_alimonies, substitute("/rateDetermination/deductions/cantonal/alimonies/declared", container)));
		// The determining leaf fills nr045_3. In this group the number 045 links the three column
		// fields, and the declared field uses the unrelated number 890, so a search for one number
		// does not find the other.
		list.add(createBinding(G2FieldIds.nr045_3, ctxRateDetermination_deductions_cantonal_alimonies, substitute("/rateDetermination/deductions/cantonal/alimonies/determining", container)));
		// The irregular leaf fills nr045_2, the middle suffix. The field reads through the same
		// alimonies scope as the declared and determining bindings.
		list.add(createBinding(G2FieldIds.nr045_2, ctxRateDetermination_deductions_cantonal_alimonies, substitute("/rateDetermination/deductions/cantonal/alimonies/irregular", container)));
		// The regular leaf fills nr045_1. The federal alimonies group further down binds the same
		// leaf name to nr077_1, so for this group the column numbers differ by 32 between the two
		// levels.
		list.add(createBinding(G2FieldIds.nr045_1, ctxRateDetermination_deductions_cantonal_alimonies, substitute("/rateDetermination/deductions/cantonal/alimonies/regular", container)));
		/*"rateDetermination.deductions.cantonal.businessLosses."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_businessLosses = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/businessLosses/", container));
		// Cantonal business losses use the usual four-leaf pattern: declared to _k, then
		// determining, irregular and regular to _3, _2 and _1.
		list.add(createBinding(G2FieldIds.nrz850_K, ctxRateDetermination_deductions_cantonal_businessLosses, substitute("/rateDetermination/deductions/cantonal/businessLosses/declared", container)));
		// The determining business loss value fills nr041_3. Federal business losses use nr073 for
		// the same columns, again 32 higher, so the two levels never write to a shared column
		// field.
		list.add(createBinding(G2FieldIds.nr041_3, ctxRateDetermination_deductions_cantonal_businessLosses, substitute("/rateDetermination/deductions/cantonal/businessLosses/determining", container)));
		// The irregular business loss value fills nr041_2. Its scope is the one resolved just
		// above for cantonal businessLosses, not the alimonies scope before it.
		list.add(createBinding(G2FieldIds.nr041_2, ctxRateDetermination_deductions_cantonal_businessLosses, substitute("/rateDetermination/deductions/cantonal/businessLosses/irregular", container)));
		// The regular value fills nr041_1 and completes the four bindings this group adds. With
		// alimonies before it, the list now holds eight cantonal deduction entries.
		list.add(createBinding(G2FieldIds.nr041_1, ctxRateDetermination_deductions_cantonal_businessLosses, substitute("/rateDetermination/deductions/cantonal/businessLosses/regular", container)));
		/*"rateDetermination.deductions.cantonal.charityDonations."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_charityDonations = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/charityDonations/", container));
		// The cantonal groups from here on use the same four-leaf pattern, each with its own field
		// number.
		list.add(createBinding(G2FieldIds.nrz930_K, ctxRateDetermination_deductions_cantonal_charityDonations, substitute("/rateDetermination/deductions/cantonal/charityDonations/declared", container)));
		// The determining charity donation value fills nr059_3. Column numbers do not follow path
		// order: businessLosses used 041 and this group, which sorts right after it, uses 059.
		list.add(createBinding(G2FieldIds.nr059_3, ctxRateDetermination_deductions_cantonal_charityDonations, substitute("/rateDetermination/deductions/cantonal/charityDonations/determining", container)));
		// The irregular charity donation value fills nr059_2 and is paired with the
		// charityDonations scope resolved for this group.
		list.add(createBinding(G2FieldIds.nr059_2, ctxRateDetermination_deductions_cantonal_charityDonations, substitute("/rateDetermination/deductions/cantonal/charityDonations/irregular", container)));
		// The regular charity donation value fills nr059_1. The federal counterpart uses nr086, so
		// the gap here is 27, not the 32 seen for alimonies and business losses.
		list.add(createBinding(G2FieldIds.nr059_1, ctxRateDetermination_deductions_cantonal_charityDonations, substitute("/rateDetermination/deductions/cantonal/charityDonations/regular", container)));
		/*"rateDetermination.deductions.cantonal.contributionsAHVIV."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_contributionsAHVIV = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/contributionsAHVIV/", container));
		// Cantonal AHVIV contributions for the main person. The p2 variant further down has no
		// declared leaf.
		list.add(createBinding(G2FieldIds.nrz870_K, ctxRateDetermination_deductions_cantonal_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/contributionsAHVIV/declared", container)));
		// The determining AHVIV contribution for the first person fills nr042_3. The second
		// person's group uses nr047, so the two persons have separate column fields at cantonal
		// level.
		list.add(createBinding(G2FieldIds.nr042_3, ctxRateDetermination_deductions_cantonal_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/contributionsAHVIV/determining", container)));
		// The irregular AHVIV contribution fills nr042_2. It reads through the same
		// contributionsAHVIV scope as the declared nrz870_K binding above it.
		list.add(createBinding(G2FieldIds.nr042_2, ctxRateDetermination_deductions_cantonal_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/contributionsAHVIV/irregular", container)));
		// The regular AHVIV contribution fills nr042_1. At federal level the same leaf name goes
		// to nr074_1, and that level has no p2 variant.
		list.add(createBinding(G2FieldIds.nr042_1, ctxRateDetermination_deductions_cantonal_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/contributionsAHVIV/regular", container)));
		/*"rateDetermination.deductions.cantonal.contributionsPillars2and3a."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_contributionsPillars2and3a = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/contributionsPillars2and3a/", container));
		// The cantonal pillar 2 and 3a contributions group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz740_K, ctxRateDetermination_deductions_cantonal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/cantonal/contributionsPillars2and3a/declared", container)));
		// The determining pillar value fills nr036_3. The declared field nrz740_K has its federal
		// twin nrz740_B: the nrz number stays and only the final letter changes between levels,
		// which holds for every deduction group that binds a declared leaf on both sides.
		list.add(createBinding(G2FieldIds.nr036_3, ctxRateDetermination_deductions_cantonal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/cantonal/contributionsPillars2and3a/determining", container)));
		// The irregular pillar value fills nr036_2 within the contributionsPillars2and3a scope.
		list.add(createBinding(G2FieldIds.nr036_2, ctxRateDetermination_deductions_cantonal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/cantonal/contributionsPillars2and3a/irregular", container)));
		// The regular pillar value fills nr036_1. Its federal twin is nr068_1, 32 higher, like the
		// alimonies and business loss columns.
		list.add(createBinding(G2FieldIds.nr036_1, ctxRateDetermination_deductions_cantonal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/cantonal/contributionsPillars2and3a/regular", container)));
		/*"rateDetermination.deductions.cantonal.debtInterests."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_debtInterests = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/debtInterests/", container));
		// The cantonal debt interest group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz760_K, ctxRateDetermination_deductions_cantonal_debtInterests, substitute("/rateDetermination/deductions/cantonal/debtInterests/declared", container)));
		// The determining debt interest value fills nr037_3. It is numerically next to the pillar
		// group's nr036 but reads a different scope, so the two must not be merged.
		list.add(createBinding(G2FieldIds.nr037_3, ctxRateDetermination_deductions_cantonal_debtInterests, substitute("/rateDetermination/deductions/cantonal/debtInterests/determining", container)));
		// The irregular debt interest value fills nr037_2.
		list.add(createBinding(G2FieldIds.nr037_2, ctxRateDetermination_deductions_cantonal_debtInterests, substitute("/rateDetermination/deductions/cantonal/debtInterests/irregular", container)));
		// The regular debt interest value fills nr037_1. The federal debtInterests group uses
		// nr069 for the same three leaves.
		list.add(createBinding(G2FieldIds.nr037_1, ctxRateDetermination_deductions_cantonal_debtInterests, substitute("/rateDetermination/deductions/cantonal/debtInterests/regular", container)));
		/*"rateDetermination.deductions.cantonal.diseaseAndAccidentCosts."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_diseaseAndAccidentCosts = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/diseaseAndAccidentCosts/", container));
		// The cantonal disease and accident costs group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz925_K, ctxRateDetermination_deductions_cantonal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/cantonal/diseaseAndAccidentCosts/declared", container)));
		// The determining disease and accident cost value fills nr058_3. The declared field in
		// this group is nrz925_K, and its federal twin is nrz925_B.
		list.add(createBinding(G2FieldIds.nr058_3, ctxRateDetermination_deductions_cantonal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/cantonal/diseaseAndAccidentCosts/determining", container)));
		// The irregular disease and accident cost value fills nr058_2.
		list.add(createBinding(G2FieldIds.nr058_2, ctxRateDetermination_deductions_cantonal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/cantonal/diseaseAndAccidentCosts/irregular", container)));
		// The regular disease and accident cost value fills nr058_1. The federal counterpart is
		// nr085, a gap of 27 as with charity donations.
		list.add(createBinding(G2FieldIds.nr058_1, ctxRateDetermination_deductions_cantonal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/cantonal/diseaseAndAccidentCosts/regular", container)));
		/*"rateDetermination.deductions.cantonal.handicapCosts."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_handicapCosts = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/handicapCosts/", container));
		// The cantonal handicap costs group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz892_K, ctxRateDetermination_deductions_cantonal_handicapCosts, substitute("/rateDetermination/deductions/cantonal/handicapCosts/declared", container)));
		// The determining handicap cost value fills nr046_3. Handicap costs sort after disease
		// costs in path order, yet their column number 046 is lower than 058.
		list.add(createBinding(G2FieldIds.nr046_3, ctxRateDetermination_deductions_cantonal_handicapCosts, substitute("/rateDetermination/deductions/cantonal/handicapCosts/determining", container)));
		// The irregular handicap cost value fills nr046_2 through the handicapCosts scope.
		list.add(createBinding(G2FieldIds.nr046_2, ctxRateDetermination_deductions_cantonal_handicapCosts, substitute("/rateDetermination/deductions/cantonal/handicapCosts/irregular", container)));
		// The regular handicap cost value fills nr046_1. At federal level this becomes nr078_1, 32
		// higher.
		list.add(createBinding(G2FieldIds.nr046_1, ctxRateDetermination_deductions_cantonal_handicapCosts, substitute("/rateDetermination/deductions/cantonal/handicapCosts/regular", container)));
		/*"rateDetermination.deductions.cantonal.insuranceFeesAndSavingsInterest."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_insuranceFeesAndSavingsInterest = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/insuranceFeesAndSavingsInterest/", container));
		// The cantonal insurance fees and savings interest group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz875_K, ctxRateDetermination_deductions_cantonal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/cantonal/insuranceFeesAndSavingsInterest/declared", container)));
		// The determining insurance fee and savings interest value fills nr043_3. The group's long
		// path name appears in full in the scope string and in each of the four leaf strings.
		list.add(createBinding(G2FieldIds.nr043_3, ctxRateDetermination_deductions_cantonal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/cantonal/insuranceFeesAndSavingsInterest/determining", container)));
		// The irregular insurance fee value fills nr043_2.
		list.add(createBinding(G2FieldIds.nr043_2, ctxRateDetermination_deductions_cantonal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/cantonal/insuranceFeesAndSavingsInterest/irregular", container)));
		// The regular insurance fee value fills nr043_1. Its federal twin is nr075_1.
		list.add(createBinding(G2FieldIds.nr043_1, ctxRateDetermination_deductions_cantonal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/cantonal/insuranceFeesAndSavingsInterest/regular", container)));
		/*"rateDetermination.deductions.cantonal.jobExpensesMain."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_jobExpensesMain = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/jobExpensesMain/", container));
		// Main and sideline job expenses are separate groups with separate fields.
		list.add(createBinding(G2FieldIds.nrz820_K, ctxRateDetermination_deductions_cantonal_jobExpensesMain, substitute("/rateDetermination/deductions/cantonal/jobExpensesMain/declared", container)));
		// The determining main job expense fills nr039_3. The sideline group that follows uses
		// nr040, the next number, so the two job expense groups sit side by side in the numbering.
		list.add(createBinding(G2FieldIds.nr039_3, ctxRateDetermination_deductions_cantonal_jobExpensesMain, substitute("/rateDetermination/deductions/cantonal/jobExpensesMain/determining", container)));
		// The irregular main job expense fills nr039_2.
		list.add(createBinding(G2FieldIds.nr039_2, ctxRateDetermination_deductions_cantonal_jobExpensesMain, substitute("/rateDetermination/deductions/cantonal/jobExpensesMain/irregular", container)));
		// The regular main job expense fills nr039_1. The federal main job expenses group uses
		// nr071, 32 higher.
		list.add(createBinding(G2FieldIds.nr039_1, ctxRateDetermination_deductions_cantonal_jobExpensesMain, substitute("/rateDetermination/deductions/cantonal/jobExpensesMain/regular", container)));
		/*"rateDetermination.deductions.cantonal.jobExpensesSideline."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_jobExpensesSideline = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/jobExpensesSideline/", container));
		// The cantonal sideline job expenses group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz840_K, ctxRateDetermination_deductions_cantonal_jobExpensesSideline, substitute("/rateDetermination/deductions/cantonal/jobExpensesSideline/declared", container)));
		// The determining sideline job expense fills nr040_3, one above the main job group's
		// nr039. Its declared field is nrz840_K, against nrz820_K for the main job.
		list.add(createBinding(G2FieldIds.nr040_3, ctxRateDetermination_deductions_cantonal_jobExpensesSideline, substitute("/rateDetermination/deductions/cantonal/jobExpensesSideline/determining", container)));
		// The irregular sideline job expense fills nr040_2.
		list.add(createBinding(G2FieldIds.nr040_2, ctxRateDetermination_deductions_cantonal_jobExpensesSideline, substitute("/rateDetermination/deductions/cantonal/jobExpensesSideline/irregular", container)));
		// The regular sideline job expense fills nr040_1. Its federal twin is nr072_1.
		list.add(createBinding(G2FieldIds.nr040_1, ctxRateDetermination_deductions_cantonal_jobExpensesSideline, substitute("/rateDetermination/deductions/cantonal/jobExpensesSideline/regular", container)));
		/*"rateDetermination.deductions.cantonal.nonParentalSupervision."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_nonParentalSupervision = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/nonParentalSupervision/", container));
		// The cantonal non-parental supervision group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz897_K, ctxRateDetermination_deductions_cantonal_nonParentalSupervision, substitute("/rateDetermination/deductions/cantonal/nonParentalSupervision/declared", container)));
		// The determining non-parental supervision cost fills nr048_3. Its declared field nrz897_K
		// is close in number to handicap's nrz892_K and political donations' nrz895_K.
		list.add(createBinding(G2FieldIds.nr048_3, ctxRateDetermination_deductions_cantonal_nonParentalSupervision, substitute("/rateDetermination/deductions/cantonal/nonParentalSupervision/determining", container)));
		// The irregular non-parental supervision cost fills nr048_2.
		list.add(createBinding(G2FieldIds.nr048_2, ctxRateDetermination_deductions_cantonal_nonParentalSupervision, substitute("/rateDetermination/deductions/cantonal/nonParentalSupervision/irregular", container)));
		// The regular non-parental supervision cost fills nr048_1. The federal counterpart uses
		// nr081, a gap of 33.
		list.add(createBinding(G2FieldIds.nr048_1, ctxRateDetermination_deductions_cantonal_nonParentalSupervision, substitute("/rateDetermination/deductions/cantonal/nonParentalSupervision/regular", container)));
		/*"rateDetermination.deductions.cantonal.notTaxableProportional."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_notTaxableProportional = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/notTaxableProportional/", container));
		// The three per-column fields here have plain nr names (nr380, nr376, nr372) rather than
		// the _3/_2/_1 suffixes. They keep the same leaf order: determining, irregular, regular.
		list.add(createBinding(G2FieldIds.nrz1200_K, ctxRateDetermination_deductions_cantonal_notTaxableProportional, substitute("/rateDetermination/deductions/cantonal/notTaxableProportional/declared", container)));
		// The determining value fills nr380. This is not the same field as nrz380_ST in the first
		// person's AHVIV pension group: the nr and nrz prefixes name separate ids even when the
		// digits match.
		list.add(createBinding(G2FieldIds.nr380, ctxRateDetermination_deductions_cantonal_notTaxableProportional, substitute("/rateDetermination/deductions/cantonal/notTaxableProportional/determining", container)));
		// The irregular value fills nr376, four below nr380. The number sits in the gap between
		// the first person's business partnership range, nr381 to nr383, and the second person's
		// range, nr377 to nr379.
		list.add(createBinding(G2FieldIds.nr376, ctxRateDetermination_deductions_cantonal_notTaxableProportional, substitute("/rateDetermination/deductions/cantonal/notTaxableProportional/irregular", container)));
		// The regular value fills nr372, another step of four. It falls between the directors' fee
		// ranges nr373 to nr375 and nr369 to nr371, and this group has no federal counterpart in
		// this method.
		list.add(createBinding(G2FieldIds.nr372, ctxRateDetermination_deductions_cantonal_notTaxableProportional, substitute("/rateDetermination/deductions/cantonal/notTaxableProportional/regular", container)));
		/*"rateDetermination.deductions.cantonal.p2.contributionsAHVIV."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_p2_contributionsAHVIV = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/p2/contributionsAHVIV/", container));
		// This group has no declared leaf, so it adds three entries instead of four.
		list.add(createBinding(G2FieldIds.nr047_3, ctxRateDetermination_deductions_cantonal_p2_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/p2/contributionsAHVIV/determining", container)));
		// The irregular AHVIV contribution for the second person fills nr047_2. With no declared
		// binding, this group writes to no nrz field at all.
		list.add(createBinding(G2FieldIds.nr047_2, ctxRateDetermination_deductions_cantonal_p2_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/p2/contributionsAHVIV/irregular", container)));
		// The regular value fills nr047_1 and ends the three-entry group. No federal p2 group
		// exists in this method, so the count here differs from the federal side by one group as
		// well as one leaf.
		list.add(createBinding(G2FieldIds.nr047_1, ctxRateDetermination_deductions_cantonal_p2_contributionsAHVIV, substitute("/rateDetermination/deductions/cantonal/p2/contributionsAHVIV/regular", container)));
		/*"rateDetermination.deductions.cantonal.pensions."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_pensions = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/pensions/", container));
		// The cantonal pensions group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz780_K, ctxRateDetermination_deductions_cantonal_pensions, substitute("/rateDetermination/deductions/cantonal/pensions/declared", container)));
		list.add(createBinding(G2FieldIds.nr038_3, ctxRateDetermination_deductions_cantonal_pensions, substitute("/rateDetermination/deductions/cantonal/pensions/determining", container)));
		list.add(createBinding(G2FieldIds.nr038_2, ctxRateDetermination_deductions_cantonal_pensions, substitute("/rateDetermination/deductions/cantonal/pensions/irregular", container)));
		list.add(createBinding(G2FieldIds.nr038_1, ctxRateDetermination_deductions_cantonal_pensions, substitute("/rateDetermination/deductions/cantonal/pensions/regular", container)));
		/*"rateDetermination.deductions.cantonal.politicalDonations."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_politicalDonations = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/politicalDonations/", container));
		// Only the declared leaf is bound on the cantonal side. The federal politicalDonations
		// group below binds all four leaves.
		list.add(createBinding(G2FieldIds.nrz895_K, ctxRateDetermination_deductions_cantonal_politicalDonations, substitute("/rateDetermination/deductions/cantonal/politicalDonations/declared", container)));
		/*"rateDetermination.deductions.cantonal.supportOfPersons."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_supportOfPersons = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/supportOfPersons/", container));
		// The cantonal support of persons group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz1115_K, ctxRateDetermination_deductions_cantonal_supportOfPersons, substitute("/rateDetermination/deductions/cantonal/supportOfPersons/declared", container)));
		// The determining support of persons value fills nr063_3. The declared field above is
		// nrz1115_K, one of the few four-digit nrz numbers.
		list.add(createBinding(G2FieldIds.nr063_3, ctxRateDetermination_deductions_cantonal_supportOfPersons, substitute("/rateDetermination/deductions/cantonal/supportOfPersons/determining", container)));
		// The irregular support of persons value fills nr063_2.
		list.add(createBinding(G2FieldIds.nr063_2, ctxRateDetermination_deductions_cantonal_supportOfPersons, substitute("/rateDetermination/deductions/cantonal/supportOfPersons/irregular", container)));
		// The regular support of persons value fills nr063_1. Its federal twin is nr093_1, a gap
		// of 30.
		list.add(createBinding(G2FieldIds.nr063_1, ctxRateDetermination_deductions_cantonal_supportOfPersons, substitute("/rateDetermination/deductions/cantonal/supportOfPersons/regular", container)));
		/*"rateDetermination.deductions.cantonal.taxExemptChildren."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_taxExemptChildren = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/taxExemptChildren/", container));
		// The cantonal tax-exempt children group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz995_K, ctxRateDetermination_deductions_cantonal_taxExemptChildren, substitute("/rateDetermination/deductions/cantonal/taxExemptChildren/declared", container)));
		// The determining value for tax-exempt children fills nr062_3, one below support of
		// persons' nr063 even though it sorts after it by path.
		list.add(createBinding(G2FieldIds.nr062_3, ctxRateDetermination_deductions_cantonal_taxExemptChildren, substitute("/rateDetermination/deductions/cantonal/taxExemptChildren/determining", container)));
		// The irregular tax-exempt children value fills nr062_2.
		list.add(createBinding(G2FieldIds.nr062_2, ctxRateDetermination_deductions_cantonal_taxExemptChildren, substitute("/rateDetermination/deductions/cantonal/taxExemptChildren/irregular", container)));
		// The regular tax-exempt children value fills nr062_1. The federal counterpart uses nr092.
		list.add(createBinding(G2FieldIds.nr062_1, ctxRateDetermination_deductions_cantonal_taxExemptChildren, substitute("/rateDetermination/deductions/cantonal/taxExemptChildren/regular", container)));
		/*"rateDetermination.deductions.cantonal.taxExemptDualIncome."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_taxExemptDualIncome = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/taxExemptDualIncome/", container));
		// The cantonal tax-exempt dual income group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz885_K, ctxRateDetermination_deductions_cantonal_taxExemptDualIncome, substitute("/rateDetermination/deductions/cantonal/taxExemptDualIncome/declared", container)));
		// The determining dual-income exemption fills nr044_3. Its declared field is nrz885_K, and
		// nrz885_B at federal level.
		list.add(createBinding(G2FieldIds.nr044_3, ctxRateDetermination_deductions_cantonal_taxExemptDualIncome, substitute("/rateDetermination/deductions/cantonal/taxExemptDualIncome/determining", container)));
		// The irregular dual-income exemption fills nr044_2.
		list.add(createBinding(G2FieldIds.nr044_2, ctxRateDetermination_deductions_cantonal_taxExemptDualIncome, substitute("/rateDetermination/deductions/cantonal/taxExemptDualIncome/irregular", container)));
		// The regular dual-income exemption fills nr044_1. The federal group uses nr076, 32
		// higher.
		list.add(createBinding(G2FieldIds.nr044_1, ctxRateDetermination_deductions_cantonal_taxExemptDualIncome, substitute("/rateDetermination/deductions/cantonal/taxExemptDualIncome/regular", container)));
		/*"rateDetermination.deductions.cantonal.taxExemptGeneral."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_taxExemptGeneral = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/taxExemptGeneral/", container));
		// This is the cantonal counterpart of the federal taxExemptCouple group: both declared
		// fields are number 950, with _k here and _b there.
		list.add(createBinding(G2FieldIds.nrz950_K, ctxRateDetermination_deductions_cantonal_taxExemptGeneral, substitute("/rateDetermination/deductions/cantonal/taxExemptGeneral/declared", container)));
		// The determining general exemption fills nr061_3, and the federal couple exemption uses
		// nr088_3. Only the declared number 950 is shared across the two levels, not the column
		// numbers.
		list.add(createBinding(G2FieldIds.nr061_3, ctxRateDetermination_deductions_cantonal_taxExemptGeneral, substitute("/rateDetermination/deductions/cantonal/taxExemptGeneral/determining", container)));
		// The irregular general exemption fills nr061_2.
		list.add(createBinding(G2FieldIds.nr061_2, ctxRateDetermination_deductions_cantonal_taxExemptGeneral, substitute("/rateDetermination/deductions/cantonal/taxExemptGeneral/irregular", container)));
		// The regular general exemption fills nr061_1.
		list.add(createBinding(G2FieldIds.nr061_1, ctxRateDetermination_deductions_cantonal_taxExemptGeneral, substitute("/rateDetermination/deductions/cantonal/taxExemptGeneral/regular", container)));
		/*"rateDetermination.deductions.cantonal.total1."*/
		unnamed.ScopeView ctxRateDetermination_deductions_cantonal_total1 = resolvePath(scopeContext, substitute("/rateDetermination/deductions/cantonal/total1/", container));
		// The cantonal total1 group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz905_K, ctxRateDetermination_deductions_cantonal_total1, substitute("/rateDetermination/deductions/cantonal/total1/declared", container)));
		// The determining cantonal total1 fills nr049_3. Sorting by path puts total1 after all the
		// individual cantonal deductions, so its four bindings close the cantonal block of the
		// list.
		list.add(createBinding(G2FieldIds.nr049_3, ctxRateDetermination_deductions_cantonal_total1, substitute("/rateDetermination/deductions/cantonal/total1/determining", container)));
		// The irregular cantonal total1 fills nr049_2.
		list.add(createBinding(G2FieldIds.nr049_2, ctxRateDetermination_deductions_cantonal_total1, substitute("/rateDetermination/deductions/cantonal/total1/irregular", container)));
		// The regular cantonal total1 fills nr049_1. The federal total1 group uses nr082 for the
		// same leaves.
		list.add(createBinding(G2FieldIds.nr049_1, ctxRateDetermination_deductions_cantonal_total1, substitute("/rateDetermination/deductions/cantonal/total1/regular", container)));
		/*"rateDetermination.deductions.federal.alimonies."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_alimonies = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/alimonies/", container));
		// The federal deduction groups mirror the cantonal ones. The declared fields end in _b
		// instead of _k, and the per-column fields use their own numbers.
		list.add(createBinding(G2FieldIds.nrz890_B, ctxRateDetermination_deductions_federal_alimonies, substitute("/rateDetermination/deductions/federal/alimonies/declared", container)));
		// The determining federal alimony value fills nr077_3. Federal groups follow cantonal ones
		// because "cantonal" sorts before "federal" in the path.
		list.add(createBinding(G2FieldIds.nr077_3, ctxRateDetermination_deductions_federal_alimonies, substitute("/rateDetermination/deductions/federal/alimonies/determining", container)));
		// The irregular federal alimony value fills nr077_2.
		list.add(createBinding(G2FieldIds.nr077_2, ctxRateDetermination_deductions_federal_alimonies, substitute("/rateDetermination/deductions/federal/alimonies/irregular", container)));
		// The regular federal alimony value fills nr077_1, 32 above the cantonal nr045_1 for the
		// same leaf name.
		list.add(createBinding(G2FieldIds.nr077_1, ctxRateDetermination_deductions_federal_alimonies, substitute("/rateDetermination/deductions/federal/alimonies/regular", container)));
		/*"rateDetermination.deductions.federal.businessLosses."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_businessLosses = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/businessLosses/", container));
		// The federal business losses group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz850_B, ctxRateDetermination_deductions_federal_businessLosses, substitute("/rateDetermination/deductions/federal/businessLosses/declared", container)));
		// The determining federal business loss value fills nr073_3 through the federal
		// businessLosses scope, which is resolved independently of the cantonal one.
		list.add(createBinding(G2FieldIds.nr073_3, ctxRateDetermination_deductions_federal_businessLosses, substitute("/rateDetermination/deductions/federal/businessLosses/determining", container)));
		// The irregular federal business loss value fills nr073_2.
		list.add(createBinding(G2FieldIds.nr073_2, ctxRateDetermination_deductions_federal_businessLosses, substitute("/rateDetermination/deductions/federal/businessLosses/irregular", container)));
		// The regular federal business loss value fills nr073_1.
		list.add(createBinding(G2FieldIds.nr073_1, ctxRateDetermination_deductions_federal_businessLosses, substitute("/rateDetermination/deductions/federal/businessLosses/regular", container)));
		/*"rateDetermination.deductions.federal.charityDonations."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_charityDonations = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/charityDonations/", container));
		// The federal charity donations group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz930_B, ctxRateDetermination_deductions_federal_charityDonations, substitute("/rateDetermination/deductions/federal/charityDonations/declared", container)));
		// The determining federal charity donation value fills nr086_3. Federal numbers skip
		// around too: business losses used 073 just before.
		list.add(createBinding(G2FieldIds.nr086_3, ctxRateDetermination_deductions_federal_charityDonations, substitute("/rateDetermination/deductions/federal/charityDonations/determining", container)));
		// The irregular federal charity donation value fills nr086_2.
		list.add(createBinding(G2FieldIds.nr086_2, ctxRateDetermination_deductions_federal_charityDonations, substitute("/rateDetermination/deductions/federal/charityDonations/irregular", container)));
		// The regular federal charity donation value fills nr086_1.
		list.add(createBinding(G2FieldIds.nr086_1, ctxRateDetermination_deductions_federal_charityDonations, substitute("/rateDetermination/deductions/federal/charityDonations/regular", container)));
		/*"rateDetermination.deductions.federal.contributionsAHVIV."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_contributionsAHVIV = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/contributionsAHVIV/", container));
		// The federal AHVIV contributions group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz870_B, ctxRateDetermination_deductions_federal_contributionsAHVIV, substitute("/rateDetermination/deductions/federal/contributionsAHVIV/declared", container)));
		// The determining federal AHVIV contribution fills nr074_3. This single group covers the
		// federal side, and it has no p2 split like the cantonal contributions.
		list.add(createBinding(G2FieldIds.nr074_3, ctxRateDetermination_deductions_federal_contributionsAHVIV, substitute("/rateDetermination/deductions/federal/contributionsAHVIV/determining", container)));
		// The irregular federal AHVIV contribution fills nr074_2.
		list.add(createBinding(G2FieldIds.nr074_2, ctxRateDetermination_deductions_federal_contributionsAHVIV, substitute("/rateDetermination/deductions/federal/contributionsAHVIV/irregular", container)));
		// The regular federal AHVIV contribution fills nr074_1.
		list.add(createBinding(G2FieldIds.nr074_1, ctxRateDetermination_deductions_federal_contributionsAHVIV, substitute("/rateDetermination/deductions/federal/contributionsAHVIV/regular", container)));
		/*"rateDetermination.deductions.federal.contributionsPillars2and3a."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_contributionsPillars2and3a = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/contributionsPillars2and3a/", container));
		// The federal pillar 2 and 3a contributions group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz740_B, ctxRateDetermination_deductions_federal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/federal/contributionsPillars2and3a/declared", container)));
		// The determining federal pillar contribution fills nr068_3. Its declared field nrz740_B
		// is the lowest nrz number among the federal deductions.
		list.add(createBinding(G2FieldIds.nr068_3, ctxRateDetermination_deductions_federal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/federal/contributionsPillars2and3a/determining", container)));
		// The irregular federal pillar contribution fills nr068_2.
		list.add(createBinding(G2FieldIds.nr068_2, ctxRateDetermination_deductions_federal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/federal/contributionsPillars2and3a/irregular", container)));
		// The regular federal pillar contribution fills nr068_1.
		list.add(createBinding(G2FieldIds.nr068_1, ctxRateDetermination_deductions_federal_contributionsPillars2and3a, substitute("/rateDetermination/deductions/federal/contributionsPillars2and3a/regular", container)));
		/*"rateDetermination.deductions.federal.debtInterests."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_debtInterests = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/debtInterests/", container));
		// The federal debt interest group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz760_B, ctxRateDetermination_deductions_federal_debtInterests, substitute("/rateDetermination/deductions/federal/debtInterests/declared", container)));
		// The determining federal debt interest value fills nr069_3, next to the pillar group's
		// nr068, mirroring the cantonal 036 and 037 pairing.
		list.add(createBinding(G2FieldIds.nr069_3, ctxRateDetermination_deductions_federal_debtInterests, substitute("/rateDetermination/deductions/federal/debtInterests/determining", container)));
		// The irregular federal debt interest value fills nr069_2.
		list.add(createBinding(G2FieldIds.nr069_2, ctxRateDetermination_deductions_federal_debtInterests, substitute("/rateDetermination/deductions/federal/debtInterests/irregular", container)));
		// The regular federal debt interest value fills nr069_1.
		list.add(createBinding(G2FieldIds.nr069_1, ctxRateDetermination_deductions_federal_debtInterests, substitute("/rateDetermination/deductions/federal/debtInterests/regular", container)));
		/*"rateDetermination.deductions.federal.diseaseAndAccidentCosts."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_diseaseAndAccidentCosts = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/diseaseAndAccidentCosts/", container));
		// The federal disease and accident costs group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz925_B, ctxRateDetermination_deductions_federal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/federal/diseaseAndAccidentCosts/declared", container)));
		// The determining federal disease and accident cost fills nr085_3. Its declared field is
		// nrz925_B.
		list.add(createBinding(G2FieldIds.nr085_3, ctxRateDetermination_deductions_federal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/federal/diseaseAndAccidentCosts/determining", container)));
		// The irregular federal disease and accident cost fills nr085_2.
		list.add(createBinding(G2FieldIds.nr085_2, ctxRateDetermination_deductions_federal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/federal/diseaseAndAccidentCosts/irregular", container)));
		// The regular federal disease and accident cost fills nr085_1.
		list.add(createBinding(G2FieldIds.nr085_1, ctxRateDetermination_deductions_federal_diseaseAndAccidentCosts, substitute("/rateDetermination/deductions/federal/diseaseAndAccidentCosts/regular", container)));
		/*"rateDetermination.deductions.federal.handicapCosts."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_handicapCosts = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/handicapCosts/", container));
		// The federal handicap costs group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz892_B, ctxRateDetermination_deductions_federal_handicapCosts, substitute("/rateDetermination/deductions/federal/handicapCosts/declared", container)));
		// The determining federal handicap cost fills nr078_3, with nrz892_B as the declared
		// field.
		list.add(createBinding(G2FieldIds.nr078_3, ctxRateDetermination_deductions_federal_handicapCosts, substitute("/rateDetermination/deductions/federal/handicapCosts/determining", container)));
		// The irregular federal handicap cost fills nr078_2.
		list.add(createBinding(G2FieldIds.nr078_2, ctxRateDetermination_deductions_federal_handicapCosts, substitute("/rateDetermination/deductions/federal/handicapCosts/irregular", container)));
		// The regular federal handicap cost fills nr078_1.
		list.add(createBinding(G2FieldIds.nr078_1, ctxRateDetermination_deductions_federal_handicapCosts, substitute("/rateDetermination/deductions/federal/handicapCosts/regular", container)));
		/*"rateDetermination.deductions.federal.insuranceFeesAndSavingsInterest."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_insuranceFeesAndSavingsInterest = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/insuranceFeesAndSavingsInterest/", container));
		// The federal insurance fees and savings interest group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz875_B, ctxRateDetermination_deductions_federal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/federal/insuranceFeesAndSavingsInterest/declared", container)));
		// The determining federal insurance fee value fills nr075_3. The scope string and all four
		// leaf strings repeat the full federal insuranceFeesAndSavingsInterest path.
		list.add(createBinding(G2FieldIds.nr075_3, ctxRateDetermination_deductions_federal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/federal/insuranceFeesAndSavingsInterest/determining", container)));
		// The irregular federal insurance fee value fills nr075_2.
		list.add(createBinding(G2FieldIds.nr075_2, ctxRateDetermination_deductions_federal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/federal/insuranceFeesAndSavingsInterest/irregular", container)));
		// The regular federal insurance fee value fills nr075_1.
		list.add(createBinding(G2FieldIds.nr075_1, ctxRateDetermination_deductions_federal_insuranceFeesAndSavingsInterest, substitute("/rateDetermination/deductions/federal/insuranceFeesAndSavingsInterest/regular", container)));
		/*"rateDetermination.deductions.federal.jobExpensesMain."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_jobExpensesMain = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/jobExpensesMain/", container));
		// The federal main job expenses group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz820_B, ctxRateDetermination_deductions_federal_jobExpensesMain, substitute("/rateDetermination/deductions/federal/jobExpensesMain/declared", container)));
		// The determining federal main job expense fills nr071_3, with nrz820_B as the declared
		// field.
		list.add(createBinding(G2FieldIds.nr071_3, ctxRateDetermination_deductions_federal_jobExpensesMain, substitute("/rateDetermination/deductions/federal/jobExpensesMain/determining", container)));
		// The irregular federal main job expense fills nr071_2.
		list.add(createBinding(G2FieldIds.nr071_2, ctxRateDetermination_deductions_federal_jobExpensesMain, substitute("/rateDetermination/deductions/federal/jobExpensesMain/irregular", container)));
		// The regular federal main job expense fills nr071_1.
		list.add(createBinding(G2FieldIds.nr071_1, ctxRateDetermination_deductions_federal_jobExpensesMain, substitute("/rateDetermination/deductions/federal/jobExpensesMain/regular", container)));
		/*"rateDetermination.deductions.federal.jobExpensesSideline."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_jobExpensesSideline = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/jobExpensesSideline/", container));
		// The federal sideline job expenses group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz840_B, ctxRateDetermination_deductions_federal_jobExpensesSideline, substitute("/rateDetermination/deductions/federal/jobExpensesSideline/declared", container)));
		// The determining federal sideline job expense fills nr072_3, one above the main job's
		// nr071, as on the cantonal side.
		list.add(createBinding(G2FieldIds.nr072_3, ctxRateDetermination_deductions_federal_jobExpensesSideline, substitute("/rateDetermination/deductions/federal/jobExpensesSideline/determining", container)));
		// The irregular federal sideline job expense fills nr072_2.
		list.add(createBinding(G2FieldIds.nr072_2, ctxRateDetermination_deductions_federal_jobExpensesSideline, substitute("/rateDetermination/deductions/federal/jobExpensesSideline/irregular", container)));
		// The regular federal sideline job expense fills nr072_1.
		list.add(createBinding(G2FieldIds.nr072_1, ctxRateDetermination_deductions_federal_jobExpensesSideline, substitute("/rateDetermination/deductions/federal/jobExpensesSideline/regular", container)));
		/*"rateDetermination.deductions.federal.nonParentalSupervision."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_nonParentalSupervision = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/nonParentalSupervision/", container));
		// The federal non-parental supervision group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz897_B, ctxRateDetermination_deductions_federal_nonParentalSupervision, substitute("/rateDetermination/deductions/federal/nonParentalSupervision/declared", container)));
		// The determining federal non-parental supervision cost fills nr081_3. The cantonal group
		// between jobExpensesSideline and pensions has no federal twin, so federal groups jump
		// straight from here to pensions.
		list.add(createBinding(G2FieldIds.nr081_3, ctxRateDetermination_deductions_federal_nonParentalSupervision, substitute("/rateDetermination/deductions/federal/nonParentalSupervision/determining", container)));
		// The irregular federal non-parental supervision cost fills nr081_2.
		list.add(createBinding(G2FieldIds.nr081_2, ctxRateDetermination_deductions_federal_nonParentalSupervision, substitute("/rateDetermination/deductions/federal/nonParentalSupervision/irregular", container)));
		// The regular federal non-parental supervision cost fills nr081_1.
		list.add(createBinding(G2FieldIds.nr081_1, ctxRateDetermination_deductions_federal_nonParentalSupervision, substitute("/rateDetermination/deductions/federal/nonParentalSupervision/regular", container)));
		/*"rateDetermination.deductions.federal.pensions."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_pensions = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/pensions/", container));
		// The declared federal pension fills nrz780_B, the federal twin of cantonal nrz780_K.
		list.add(createBinding(G2FieldIds.nrz780_B, ctxRateDetermination_deductions_federal_pensions, substitute("/rateDetermination/deductions/federal/pensions/declared", container)));
		// The determining leaf binds to nr0703, while the other two leaves use the nr070_ names.
		list.add(createBinding(G2FieldIds.nr0703, ctxRateDetermination_deductions_federal_pensions, substitute("/rateDetermination/deductions/federal/pensions/determining", container)));
		// The irregular federal pension fills nr070_2. The cantonal pension columns use nr038, 32
		// lower.
		list.add(createBinding(G2FieldIds.nr070_2, ctxRateDetermination_deductions_federal_pensions, substitute("/rateDetermination/deductions/federal/pensions/irregular", container)));
		// The regular federal pension fills nr070_1 and ends the pension group's four entries.
		list.add(createBinding(G2FieldIds.nr070_1, ctxRateDetermination_deductions_federal_pensions, substitute("/rateDetermination/deductions/federal/pensions/regular", container)));
		/*"rateDetermination.deductions.federal.politicalDonations."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_politicalDonations = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/politicalDonations/", container));
		// The federal political donations group binds all four leaves.
		list.add(createBinding(G2FieldIds.nrz895_B, ctxRateDetermination_deductions_federal_politicalDonations, substitute("/rateDetermination/deductions/federal/politicalDonations/declared", container)));
		// The determining federal political donation fills nr079_3. The cantonal side binds only
		// the declared leaf, so these three column fields have no cantonal counterpart.
		list.add(createBinding(G2FieldIds.nr079_3, ctxRateDetermination_deductions_federal_politicalDonations, substitute("/rateDetermination/deductions/federal/politicalDonations/determining", container)));
		// The irregular federal political donation fills nr079_2.
		list.add(createBinding(G2FieldIds.nr079_2, ctxRateDetermination_deductions_federal_politicalDonations, substitute("/rateDetermination/deductions/federal/politicalDonations/irregular", container)));
		// The regular federal political donation fills nr079_1.
		list.add(createBinding(G2FieldIds.nr079_1, ctxRateDetermination_deductions_federal_politicalDonations, substitute("/rateDetermination/deductions/federal/politicalDonations/regular", container)));
		/*"rateDetermination.deductions.federal.supportOfPersons."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_supportOfPersons = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/supportOfPersons/", container));
		// The federal support of persons group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz1115_B, ctxRateDetermination_deductions_federal_supportOfPersons, substitute("/rateDetermination/deductions/federal/supportOfPersons/declared", container)));
		// The determining federal support of persons value fills nr093_3, with nrz1115_B as the
		// declared field.
		list.add(createBinding(G2FieldIds.nr093_3, ctxRateDetermination_deductions_federal_supportOfPersons, substitute("/rateDetermination/deductions/federal/supportOfPersons/determining", container)));
		// The irregular federal support of persons value fills nr093_2.
		list.add(createBinding(G2FieldIds.nr093_2, ctxRateDetermination_deductions_federal_supportOfPersons, substitute("/rateDetermination/deductions/federal/supportOfPersons/irregular", container)));
		// The regular federal support of persons value fills nr093_1.
		list.add(createBinding(G2FieldIds.nr093_1, ctxRateDetermination_deductions_federal_supportOfPersons, substitute("/rateDetermination/deductions/federal/supportOfPersons/regular", container)));
		/*"rateDetermination.deductions.federal.taxExemptChildren."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_taxExemptChildren = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/taxExemptChildren/", container));
		// The federal tax-exempt children group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz995_B, ctxRateDetermination_deductions_federal_taxExemptChildren, substitute("/rateDetermination/deductions/federal/taxExemptChildren/declared", container)));
		// The determining federal tax-exempt children value fills nr092_3, one below support of
		// persons as on the cantonal side.
		list.add(createBinding(G2FieldIds.nr092_3, ctxRateDetermination_deductions_federal_taxExemptChildren, substitute("/rateDetermination/deductions/federal/taxExemptChildren/determining", container)));
		// The irregular federal tax-exempt children value fills nr092_2.
		list.add(createBinding(G2FieldIds.nr092_2, ctxRateDetermination_deductions_federal_taxExemptChildren, substitute("/rateDetermination/deductions/federal/taxExemptChildren/irregular", container)));
		// The regular federal tax-exempt children value fills nr092_1.
		list.add(createBinding(G2FieldIds.nr092_1, ctxRateDetermination_deductions_federal_taxExemptChildren, substitute("/rateDetermination/deductions/federal/taxExemptChildren/regular", container)));
		/*"rateDetermination.deductions.federal.taxExemptCouple."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_taxExemptCouple = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/taxExemptCouple/", container));
		// The federal side uses taxExemptCouple where the cantonal side uses taxExemptGeneral, and
		// the two path names differ.
		list.add(createBinding(G2FieldIds.nrz950_B, ctxRateDetermination_deductions_federal_taxExemptCouple, substitute("/rateDetermination/deductions/federal/taxExemptCouple/declared", container)));
		// The determining couple exemption fills nr088_3. Because "taxExemptCouple" sorts before
		// "taxExemptDualIncome", this group comes before dual income here, while the cantonal
		// general group comes after it.
		list.add(createBinding(G2FieldIds.nr088_3, ctxRateDetermination_deductions_federal_taxExemptCouple, substitute("/rateDetermination/deductions/federal/taxExemptCouple/determining", container)));
		// The irregular couple exemption fills nr088_2.
		list.add(createBinding(G2FieldIds.nr088_2, ctxRateDetermination_deductions_federal_taxExemptCouple, substitute("/rateDetermination/deductions/federal/taxExemptCouple/irregular", container)));
		// The regular couple exemption fills nr088_1.
		list.add(createBinding(G2FieldIds.nr088_1, ctxRateDetermination_deductions_federal_taxExemptCouple, substitute("/rateDetermination/deductions/federal/taxExemptCouple/regular", container)));
		/*"rateDetermination.deductions.federal.taxExemptDualIncome."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_taxExemptDualIncome = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/taxExemptDualIncome/", container));
		// The federal tax-exempt dual income group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz885_B, ctxRateDetermination_deductions_federal_taxExemptDualIncome, substitute("/rateDetermination/deductions/federal/taxExemptDualIncome/declared", container)));
		// The determining federal dual-income exemption fills nr076_3.
		list.add(createBinding(G2FieldIds.nr076_3, ctxRateDetermination_deductions_federal_taxExemptDualIncome, substitute("/rateDetermination/deductions/federal/taxExemptDualIncome/determining", container)));
		// The irregular federal dual-income exemption fills nr076_2.
		list.add(createBinding(G2FieldIds.nr076_2, ctxRateDetermination_deductions_federal_taxExemptDualIncome, substitute("/rateDetermination/deductions/federal/taxExemptDualIncome/irregular", container)));
		// The regular federal dual-income exemption fills nr076_1.
		list.add(createBinding(G2FieldIds.nr076_1, ctxRateDetermination_deductions_federal_taxExemptDualIncome, substitute("/rateDetermination/deductions/federal/taxExemptDualIncome/regular", container)));
		/*"rateDetermination.deductions.federal.total1."*/
		unnamed.ScopeView ctxRateDetermination_deductions_federal_total1 = resolvePath(scopeContext, substitute("/rateDetermination/deductions/federal/total1/", container));
		// The federal total1 group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz905_B, ctxRateDetermination_deductions_federal_total1, substitute("/rateDetermination/deductions/federal/total1/declared", container)));
		// The determining federal total1 fills nr082_3. These four bindings close the deductions
		// part of the list, and revenue groups follow.
		list.add(createBinding(G2FieldIds.nr082_3, ctxRateDetermination_deductions_federal_total1, substitute("/rateDetermination/deductions/federal/total1/determining", container)));
		// The irregular federal total1 fills nr082_2.
		list.add(createBinding(G2FieldIds.nr082_2, ctxRateDetermination_deductions_federal_total1, substitute("/rateDetermination/deductions/federal/total1/irregular", container)));
		// The regular federal total1 fills nr082_1.
		list.add(createBinding(G2FieldIds.nr082_1, ctxRateDetermination_deductions_federal_total1, substitute("/rateDetermination/deductions/federal/total1/regular", container)));
		/*"rateDetermination.revenue.investments."*/
		unnamed.ScopeView ctxRateDetermination_revenue_investments = resolvePath(scopeContext, substitute("/rateDetermination/revenue/investments/", container));
		// Revenue groups not split by person bind their declared leaf to nrz…_R fields. Lotteries
		// is the exception and uses _b.
		list.add(createBinding(G2FieldIds.nrz560_R, ctxRateDetermination_revenue_investments, substitute("/rateDetermination/revenue/investments/declared", container)));
		// The determining investment revenue fills nr030_3. Revenue groups sit directly under
		// rateDetermination/revenue, with no cantonal or federal level in the path.
		list.add(createBinding(G2FieldIds.nr030_3, ctxRateDetermination_revenue_investments, substitute("/rateDetermination/revenue/investments/determining", container)));
		// The irregular investment revenue fills nr030_2.
		list.add(createBinding(G2FieldIds.nr030_2, ctxRateDetermination_revenue_investments, substitute("/rateDetermination/revenue/investments/irregular", container)));
		// The regular investment revenue fills nr030_1.
		list.add(createBinding(G2FieldIds.nr030_1, ctxRateDetermination_revenue_investments, substitute("/rateDetermination/revenue/investments/regular", container)));
		/*"rateDetermination.revenue.lotteries."*/
		unnamed.ScopeView ctxRateDetermination_revenue_lotteries = resolvePath(scopeContext, substitute("/rateDetermination/revenue/lotteries/", container));
		// Lotteries declared binds to a _b field, unlike the other non-person revenue groups.
		list.add(createBinding(G2FieldIds.nrz239_B, ctxRateDetermination_revenue_lotteries, substitute("/rateDetermination/revenue/lotteries/declared", container)));
		// The determining lottery revenue fills nr066_3. nr066 sits between the revenue total's
		// nr065 and federal gross total's nr067, and the declared nrz239_B is next to the total's
		// nrz238_B.
		list.add(createBinding(G2FieldIds.nr066_3, ctxRateDetermination_revenue_lotteries, substitute("/rateDetermination/revenue/lotteries/determining", container)));
		// The irregular lottery revenue fills nr066_2.
		list.add(createBinding(G2FieldIds.nr066_2, ctxRateDetermination_revenue_lotteries, substitute("/rateDetermination/revenue/lotteries/irregular", container)));
		// The regular lottery revenue fills nr066_1.
		list.add(createBinding(G2FieldIds.nr066_1, ctxRateDetermination_revenue_lotteries, substitute("/rateDetermination/revenue/lotteries/regular", container)));
		/*"rateDetermination.revenue.other."*/
		unnamed.ScopeView ctxRateDetermination_revenue_other = resolvePath(scopeContext, substitute("/rateDetermination/revenue/other/", container));
		// The other revenue group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz620_R, ctxRateDetermination_revenue_other, substitute("/rateDetermination/revenue/other/declared", container)));
		// The determining other revenue fills nr029_3, one below investments' nr030 although
		// "other" sorts after "investments".
		list.add(createBinding(G2FieldIds.nr029_3, ctxRateDetermination_revenue_other, substitute("/rateDetermination/revenue/other/determining", container)));
		// The irregular other revenue fills nr029_2.
		list.add(createBinding(G2FieldIds.nr029_2, ctxRateDetermination_revenue_other, substitute("/rateDetermination/revenue/other/irregular", container)));
		// The regular other revenue fills nr029_1. The first person's groups follow because "p1"
		// sorts after "other".
		list.add(createBinding(G2FieldIds.nr029_1, ctxRateDetermination_revenue_other, substitute("/rateDetermination/revenue/other/regular", container)));
		/*"rateDetermination.revenue.p1.alimonies."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_alimonies = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/alimonies/", container));
		// Revenue for person p1 binds declared to nrz…_ST fields. The p2 groups use the same nrz
		// number with the _eg suffix. For example, alimonies declared is nrz460_ST for p1 and
		// nrz460_EG for p2.
		list.add(createBinding(G2FieldIds.nrz460_ST, ctxRateDetermination_revenue_p1_alimonies, substitute("/rateDetermination/revenue/p1/alimonies/declared", container)));
		// The determining alimony revenue for the first person fills nr023_3. For this person the
		// numbered column groups use odd numbers: 001, 003, 005, 009 and so on up to 023.
		list.add(createBinding(G2FieldIds.nr023_3, ctxRateDetermination_revenue_p1_alimonies, substitute("/rateDetermination/revenue/p1/alimonies/determining", container)));
		// The irregular alimony revenue for the first person fills nr023_2.
		list.add(createBinding(G2FieldIds.nr023_2, ctxRateDetermination_revenue_p1_alimonies, substitute("/rateDetermination/revenue/p1/alimonies/irregular", container)));
		// The regular alimony revenue for the first person fills nr023_1; the second person's
		// group uses nr022.
		list.add(createBinding(G2FieldIds.nr023_1, ctxRateDetermination_revenue_p1_alimonies, substitute("/rateDetermination/revenue/p1/alimonies/regular", container)));
		/*"rateDetermination.revenue.p1.benefitInKind."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_benefitInKind = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/benefitInKind/", container));
		// The p1 benefit in kind group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz160_ST, ctxRateDetermination_revenue_p1_benefitInKind, substitute("/rateDetermination/revenue/p1/benefitInKind/declared", container)));
		// The determining benefit in kind for the first person fills nr005_3, with declared
		// nrz160_ST.
		list.add(createBinding(G2FieldIds.nr005_3, ctxRateDetermination_revenue_p1_benefitInKind, substitute("/rateDetermination/revenue/p1/benefitInKind/determining", container)));
		// The irregular benefit in kind fills nr005_2.
		list.add(createBinding(G2FieldIds.nr005_2, ctxRateDetermination_revenue_p1_benefitInKind, substitute("/rateDetermination/revenue/p1/benefitInKind/irregular", container)));
		// The regular benefit in kind fills nr005_1; the second person's counterpart is nr004_1.
		list.add(createBinding(G2FieldIds.nr005_1, ctxRateDetermination_revenue_p1_benefitInKind, substitute("/rateDetermination/revenue/p1/benefitInKind/regular", container)));
		/*"rateDetermination.revenue.p1.businessPartnership."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_businessPartnership = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/businessPartnership/", container));
		// The per-column fields here are plain nr numbers. For p1 they count down from determining
		// to regular: 383, 382, 381.
		list.add(createBinding(G2FieldIds.nrz280_ST, ctxRateDetermination_revenue_p1_businessPartnership, substitute("/rateDetermination/revenue/p1/businessPartnership/declared", container)));
		// The determining business partnership value fills nr383, the top of the first person's
		// countdown for this group.
		list.add(createBinding(G2FieldIds.nr383, ctxRateDetermination_revenue_p1_businessPartnership, substitute("/rateDetermination/revenue/p1/businessPartnership/determining", container)));
		// The irregular business partnership value fills nr382.
		list.add(createBinding(G2FieldIds.nr382, ctxRateDetermination_revenue_p1_businessPartnership, substitute("/rateDetermination/revenue/p1/businessPartnership/irregular", container)));
		// The regular business partnership value fills nr381. The second person's group counts
		// down from nr379, exactly four lower for each leaf.
		list.add(createBinding(G2FieldIds.nr381, ctxRateDetermination_revenue_p1_businessPartnership, substitute("/rateDetermination/revenue/p1/businessPartnership/regular", container)));
		/*"rateDetermination.revenue.p1.dailyOtherAllowance."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_dailyOtherAllowance = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/dailyOtherAllowance/", container));
		// The same countdown applies here: nr407, nr406 and nr405 for determining, irregular and
		// regular.
		list.add(createBinding(G2FieldIds.nrz340_ST, ctxRateDetermination_revenue_p1_dailyOtherAllowance, substitute("/rateDetermination/revenue/p1/dailyOtherAllowance/declared", container)));
		// The determining daily allowance value fills nr407, the highest of the plain nr numbers
		// bound in this method.
		list.add(createBinding(G2FieldIds.nr407, ctxRateDetermination_revenue_p1_dailyOtherAllowance, substitute("/rateDetermination/revenue/p1/dailyOtherAllowance/determining", container)));
		// The irregular daily allowance value fills nr406.
		list.add(createBinding(G2FieldIds.nr406, ctxRateDetermination_revenue_p1_dailyOtherAllowance, substitute("/rateDetermination/revenue/p1/dailyOtherAllowance/irregular", container)));
		// The regular daily allowance value fills nr405; the second person's three fields are each
		// four lower, nr403 to nr401.
		list.add(createBinding(G2FieldIds.nr405, ctxRateDetermination_revenue_p1_dailyOtherAllowance, substitute("/rateDetermination/revenue/p1/dailyOtherAllowance/regular", container)));
		/*"rateDetermination.revenue.p1.dailyUnemploymentAllowance."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_dailyUnemploymentAllowance = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/dailyUnemploymentAllowance/", container));
		// The same countdown applies here: nr399, nr398 and nr397.
		list.add(createBinding(G2FieldIds.nrz320_ST, ctxRateDetermination_revenue_p1_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p1/dailyUnemploymentAllowance/declared", container)));
		// The determining unemployment allowance fills nr399. It sorts after dailyOtherAllowance
		// by path, but its numbers are eight lower than that group's.
		list.add(createBinding(G2FieldIds.nr399, ctxRateDetermination_revenue_p1_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p1/dailyUnemploymentAllowance/determining", container)));
		// The irregular unemployment allowance fills nr398.
		list.add(createBinding(G2FieldIds.nr398, ctxRateDetermination_revenue_p1_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p1/dailyUnemploymentAllowance/irregular", container)));
		// The regular unemployment allowance fills nr397; the second person uses nr395 to nr393.
		list.add(createBinding(G2FieldIds.nr397, ctxRateDetermination_revenue_p1_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p1/dailyUnemploymentAllowance/regular", container)));
		/*"rateDetermination.revenue.p1.dependentMain."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_dependentMain = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/dependentMain/", container));
		// The p1 main dependent income group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz120_ST, ctxRateDetermination_revenue_p1_dependentMain, substitute("/rateDetermination/revenue/p1/dependentMain/declared", container)));
		// The determining main dependent income for the first person fills nr001_3, and the second
		// person uses nr000_3.
		list.add(createBinding(G2FieldIds.nr001_3, ctxRateDetermination_revenue_p1_dependentMain, substitute("/rateDetermination/revenue/p1/dependentMain/determining", container)));
		// The irregular main dependent income fills nr001_2.
		list.add(createBinding(G2FieldIds.nr001_2, ctxRateDetermination_revenue_p1_dependentMain, substitute("/rateDetermination/revenue/p1/dependentMain/irregular", container)));
		// The regular main dependent income fills nr001_1.
		list.add(createBinding(G2FieldIds.nr001_1, ctxRateDetermination_revenue_p1_dependentMain, substitute("/rateDetermination/revenue/p1/dependentMain/regular", container)));
		/*"rateDetermination.revenue.p1.dependentSideline."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_dependentSideline = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/dependentSideline/", container));
		// The p1 sideline dependent income group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz140_ST, ctxRateDetermination_revenue_p1_dependentSideline, substitute("/rateDetermination/revenue/p1/dependentSideline/declared", container)));
		// The determining sideline dependent income fills nr003_3, two above the main group's
		// nr001, with the second person's nr002 in between.
		list.add(createBinding(G2FieldIds.nr003_3, ctxRateDetermination_revenue_p1_dependentSideline, substitute("/rateDetermination/revenue/p1/dependentSideline/determining", container)));
		// The irregular sideline dependent income fills nr003_2.
		list.add(createBinding(G2FieldIds.nr003_2, ctxRateDetermination_revenue_p1_dependentSideline, substitute("/rateDetermination/revenue/p1/dependentSideline/irregular", container)));
		// The regular sideline dependent income fills nr003_1.
		list.add(createBinding(G2FieldIds.nr003_1, ctxRateDetermination_revenue_p1_dependentSideline, substitute("/rateDetermination/revenue/p1/dependentSideline/regular", container)));
		/*"rateDetermination.revenue.p1.directorsFees."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_directorsFees = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/directorsFees/", container));
		// The same countdown applies here: nr375, nr374 and nr373.
		list.add(createBinding(G2FieldIds.nrz260_ST, ctxRateDetermination_revenue_p1_directorsFees, substitute("/rateDetermination/revenue/p1/directorsFees/declared", container)));
		// The determining directors' fees fill nr375; together with the second person's nr371 they
		// bracket the cantonal nr372.
		list.add(createBinding(G2FieldIds.nr375, ctxRateDetermination_revenue_p1_directorsFees, substitute("/rateDetermination/revenue/p1/directorsFees/determining", container)));
		// The irregular directors' fees fill nr374.
		list.add(createBinding(G2FieldIds.nr374, ctxRateDetermination_revenue_p1_directorsFees, substitute("/rateDetermination/revenue/p1/directorsFees/irregular", container)));
		// The regular directors' fees fill nr373.
		list.add(createBinding(G2FieldIds.nr373, ctxRateDetermination_revenue_p1_directorsFees, substitute("/rateDetermination/revenue/p1/directorsFees/regular", container)));
		/*"rateDetermination.revenue.p1.independentMainExtraCantonal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_independentMainExtraCantonal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/independentMainExtraCantonal/", container));
		// The per-column fields for independent income and for the AHVIV and retirement pensions
		// are named after the leaf (…Determining, …Irregular, …Regular) rather than numbered.
		list.add(createBinding(G2FieldIds.nrz220_ST, ctxRateDetermination_revenue_p1_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p1/independentMainExtraCantonal/declared", container)));
		// The determining extra-cantonal independent income fills nr011_3. These column fields
		// follow the same numbered nr…_3, _2 and _1 form as most other groups.
		list.add(createBinding(G2FieldIds.nr011_3, ctxRateDetermination_revenue_p1_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p1/independentMainExtraCantonal/determining", container)));
		// The irregular extra-cantonal independent income fills nr011_2.
		list.add(createBinding(G2FieldIds.nr011_2, ctxRateDetermination_revenue_p1_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p1/independentMainExtraCantonal/irregular", container)));
		// The regular extra-cantonal independent income fills nr011_1; the second person's group
		// uses nr010.
		list.add(createBinding(G2FieldIds.nr011_1, ctxRateDetermination_revenue_p1_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p1/independentMainExtraCantonal/regular", container)));
		/*"rateDetermination.revenue.p1.independentMainIntraCantonal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_independentMainIntraCantonal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/independentMainIntraCantonal/", container));
		// Intra-cantonal declared binds to nrz180_ST for p1, but the p2 intra-cantonal group below
		// uses nrz200_EG. The numbers are not shared across persons here.
		list.add(createBinding(G2FieldIds.nrz180_ST, ctxRateDetermination_revenue_p1_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p1/independentMainIntraCantonal/declared", container)));
		// The determining intra-cantonal independent income fills nr009_3. It sorts after the
		// extra-cantonal group yet has the lower column number 009.
		list.add(createBinding(G2FieldIds.nr009_3, ctxRateDetermination_revenue_p1_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p1/independentMainIntraCantonal/determining", container)));
		// The irregular intra-cantonal independent income fills nr009_2.
		list.add(createBinding(G2FieldIds.nr009_2, ctxRateDetermination_revenue_p1_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p1/independentMainIntraCantonal/irregular", container)));
		// The regular intra-cantonal independent income fills nr009_1; the second person's
		// counterpart is nr008_1.
		list.add(createBinding(G2FieldIds.nr009_1, ctxRateDetermination_revenue_p1_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p1/independentMainIntraCantonal/regular", container)));
		/*"rateDetermination.revenue.p1.independentSideline."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_independentSideline = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/independentSideline/", container));
		// The p1 sideline independent income group binds declared to nrz240_ST and the usual nr…_3, _2
		// and _1 fields.
		list.add(createBinding(G2FieldIds.nrz240_ST, ctxRateDetermination_revenue_p1_independentSideline, substitute("/rateDetermination/revenue/p1/independentSideline/declared", container)));
		// The determining sideline independent income fills nr013_3, two above the extra-cantonal
		// group's nr011.
		list.add(createBinding(G2FieldIds.nr013_3, ctxRateDetermination_revenue_p1_independentSideline, substitute("/rateDetermination/revenue/p1/independentSideline/determining", container)));
		// The irregular sideline independent income fills nr013_2.
		list.add(createBinding(G2FieldIds.nr013_2, ctxRateDetermination_revenue_p1_independentSideline, substitute("/rateDetermination/revenue/p1/independentSideline/irregular", container)));
		// The regular sideline independent income fills nr013_1.
		list.add(createBinding(G2FieldIds.nr013_1, ctxRateDetermination_revenue_p1_independentSideline, substitute("/rateDetermination/revenue/p1/independentSideline/regular", container)));
		/*"rateDetermination.revenue.p1.intellectualPropertyLicensePatents."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_intellectualPropertyLicensePatents = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/intellectualPropertyLicensePatents/", container));
		// The same countdown applies here: nr391, nr390 and nr389.
		list.add(createBinding(G2FieldIds.nrz300_ST, ctxRateDetermination_revenue_p1_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p1/intellectualPropertyLicensePatents/declared", container)));
		// The determining license and patent income fills nr391. It sorts after
		// independentSideline by path, yet takes the plain three-digit countdown instead of an
		// nr…_3 field.
		list.add(createBinding(G2FieldIds.nr391, ctxRateDetermination_revenue_p1_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p1/intellectualPropertyLicensePatents/determining", container)));
		// The irregular license and patent income fills nr390.
		list.add(createBinding(G2FieldIds.nr390, ctxRateDetermination_revenue_p1_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p1/intellectualPropertyLicensePatents/irregular", container)));
		// The regular license and patent income fills nr389; the second person's range is nr387 to
		// nr385.
		list.add(createBinding(G2FieldIds.nr389, ctxRateDetermination_revenue_p1_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p1/intellectualPropertyLicensePatents/regular", container)));
		/*"rateDetermination.revenue.p1.pensionAHVIV."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_pensionAHVIV = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/pensionAHVIV/", container));
		// The p1 AHVIV pension group binds declared to nrz380_ST and the usual nr…_3, _2 and _1
		// fields.
		list.add(createBinding(G2FieldIds.nrz380_ST, ctxRateDetermination_revenue_p1_pensionAHVIV, substitute("/rateDetermination/revenue/p1/pensionAHVIV/declared", container)));
		// The determining AHVIV pension fills nr015_3. Its declared field nrz380_ST is a separate
		// id from the cantonal column field nr380.
		list.add(createBinding(G2FieldIds.nr015_3, ctxRateDetermination_revenue_p1_pensionAHVIV, substitute("/rateDetermination/revenue/p1/pensionAHVIV/determining", container)));
		// The irregular AHVIV pension fills nr015_2.
		list.add(createBinding(G2FieldIds.nr015_2, ctxRateDetermination_revenue_p1_pensionAHVIV, substitute("/rateDetermination/revenue/p1/pensionAHVIV/irregular", container)));
		// The regular AHVIV pension fills nr015_1.
		list.add(createBinding(G2FieldIds.nr015_1, ctxRateDetermination_revenue_p1_pensionAHVIV, substitute("/rateDetermination/revenue/p1/pensionAHVIV/regular", container)));
		/*"rateDetermination.revenue.p1.pensionOther."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_pensionOther = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/pensionOther/", container));
		// The p1 other pension group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz440_ST, ctxRateDetermination_revenue_p1_pensionOther, substitute("/rateDetermination/revenue/p1/pensionOther/declared", container)));
		// The determining other pension fills nr021_3. Lexical order puts pensionOther before
		// pensionPillar3a and pensionRetirement, so the column numbers run 015, 021, 019, 017 down
		// the list.
		list.add(createBinding(G2FieldIds.nr021_3, ctxRateDetermination_revenue_p1_pensionOther, substitute("/rateDetermination/revenue/p1/pensionOther/determining", container)));
		// The irregular other pension fills nr021_2.
		list.add(createBinding(G2FieldIds.nr021_2, ctxRateDetermination_revenue_p1_pensionOther, substitute("/rateDetermination/revenue/p1/pensionOther/irregular", container)));
		// The regular other pension fills nr021_1.
		list.add(createBinding(G2FieldIds.nr021_1, ctxRateDetermination_revenue_p1_pensionOther, substitute("/rateDetermination/revenue/p1/pensionOther/regular", container)));
		/*"rateDetermination.revenue.p1.pensionPillar3a."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_pensionPillar3a = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/pensionPillar3a/", container));
		// The p1 pillar 3a pension group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz420_ST, ctxRateDetermination_revenue_p1_pensionPillar3a, substitute("/rateDetermination/revenue/p1/pensionPillar3a/declared", container)));
		// The determining pillar 3a pension fills nr019_3, with declared nrz420_ST.
		list.add(createBinding(G2FieldIds.nr019_3, ctxRateDetermination_revenue_p1_pensionPillar3a, substitute("/rateDetermination/revenue/p1/pensionPillar3a/determining", container)));
		// The irregular pillar 3a pension fills nr019_2.
		list.add(createBinding(G2FieldIds.nr019_2, ctxRateDetermination_revenue_p1_pensionPillar3a, substitute("/rateDetermination/revenue/p1/pensionPillar3a/irregular", container)));
		// The regular pillar 3a pension fills nr019_1.
		list.add(createBinding(G2FieldIds.nr019_1, ctxRateDetermination_revenue_p1_pensionPillar3a, substitute("/rateDetermination/revenue/p1/pensionPillar3a/regular", container)));
		/*"rateDetermination.revenue.p1.pensionRetirement."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p1_pensionRetirement = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p1/pensionRetirement/", container));
		// The p1 retirement pension group binds declared to nrz400_ST and the usual nr…_3, _2
		// and _1 fields.
		list.add(createBinding(G2FieldIds.nrz400_ST, ctxRateDetermination_revenue_p1_pensionRetirement, substitute("/rateDetermination/revenue/p1/pensionRetirement/declared", container)));
		// The determining retirement pension fills nr017_3. This is the last of the first person's
		// sixteen revenue groups.
		list.add(createBinding(G2FieldIds.nr017_3, ctxRateDetermination_revenue_p1_pensionRetirement, substitute("/rateDetermination/revenue/p1/pensionRetirement/determining", container)));
		// The irregular retirement pension fills nr017_2.
		list.add(createBinding(G2FieldIds.nr017_2, ctxRateDetermination_revenue_p1_pensionRetirement, substitute("/rateDetermination/revenue/p1/pensionRetirement/irregular", container)));
		// The regular retirement pension fills nr017_1; the second person's groups follow with the
		// same leaf names.
		list.add(createBinding(G2FieldIds.nr017_1, ctxRateDetermination_revenue_p1_pensionRetirement, substitute("/rateDetermination/revenue/p1/pensionRetirement/regular", container)));
		/*"rateDetermination.revenue.p2.alimonies."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_alimonies = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/alimonies/", container));
		// The groups for person p2 follow the same layout as p1. The _st suffix becomes _eg, and
		// most numbered fields sit one below their p1 counterparts, for example nr022 against
		// nr023.
		list.add(createBinding(G2FieldIds.nrz460_EG, ctxRateDetermination_revenue_p2_alimonies, substitute("/rateDetermination/revenue/p2/alimonies/declared", container)));
		// The determining alimony revenue for the second person fills nr022_3, paired by number
		// with the first person's nr023_3.
		list.add(createBinding(G2FieldIds.nr022_3, ctxRateDetermination_revenue_p2_alimonies, substitute("/rateDetermination/revenue/p2/alimonies/determining", container)));
		// The irregular alimony revenue for the second person fills nr022_2.
		list.add(createBinding(G2FieldIds.nr022_2, ctxRateDetermination_revenue_p2_alimonies, substitute("/rateDetermination/revenue/p2/alimonies/irregular", container)));
		// The regular alimony revenue for the second person fills nr022_1.
		list.add(createBinding(G2FieldIds.nr022_1, ctxRateDetermination_revenue_p2_alimonies, substitute("/rateDetermination/revenue/p2/alimonies/regular", container)));
		/*"rateDetermination.revenue.p2.benefitInKind."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_benefitInKind = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/benefitInKind/", container));
		// The p2 benefit in kind group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz160_EG, ctxRateDetermination_revenue_p2_benefitInKind, substitute("/rateDetermination/revenue/p2/benefitInKind/declared", container)));
		// The determining benefit in kind for the second person fills nr004_3, with declared
		// nrz160_EG.
		list.add(createBinding(G2FieldIds.nr004_3, ctxRateDetermination_revenue_p2_benefitInKind, substitute("/rateDetermination/revenue/p2/benefitInKind/determining", container)));
		// The irregular benefit in kind for the second person fills nr004_2.
		list.add(createBinding(G2FieldIds.nr004_2, ctxRateDetermination_revenue_p2_benefitInKind, substitute("/rateDetermination/revenue/p2/benefitInKind/irregular", container)));
		// The regular benefit in kind for the second person fills nr004_1.
		list.add(createBinding(G2FieldIds.nr004_1, ctxRateDetermination_revenue_p2_benefitInKind, substitute("/rateDetermination/revenue/p2/benefitInKind/regular", container)));
		/*"rateDetermination.revenue.p2.businessPartnership."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_businessPartnership = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/businessPartnership/", container));
		// For p2 the countdown continues below the p1 numbers: 379, 378, 377.
		list.add(createBinding(G2FieldIds.nrz280_EG, ctxRateDetermination_revenue_p2_businessPartnership, substitute("/rateDetermination/revenue/p2/businessPartnership/declared", container)));
		// The determining business partnership value for the second person fills nr379, which is
		// nr383 minus four.
		list.add(createBinding(G2FieldIds.nr379, ctxRateDetermination_revenue_p2_businessPartnership, substitute("/rateDetermination/revenue/p2/businessPartnership/determining", container)));
		// The irregular business partnership value for the second person fills nr378.
		list.add(createBinding(G2FieldIds.nr378, ctxRateDetermination_revenue_p2_businessPartnership, substitute("/rateDetermination/revenue/p2/businessPartnership/irregular", container)));
		// The regular business partnership value for the second person fills nr377, just below the
		// cantonal nr380 and nr376 pair.
		list.add(createBinding(G2FieldIds.nr377, ctxRateDetermination_revenue_p2_businessPartnership, substitute("/rateDetermination/revenue/p2/businessPartnership/regular", container)));
		/*"rateDetermination.revenue.p2.dailyOtherAllowance."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_dailyOtherAllowance = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/dailyOtherAllowance/", container));
		// The countdown here is nr403, nr402 and nr401.
		list.add(createBinding(G2FieldIds.nrz340_EG, ctxRateDetermination_revenue_p2_dailyOtherAllowance, substitute("/rateDetermination/revenue/p2/dailyOtherAllowance/declared", container)));
		// The determining daily allowance for the second person fills nr403, four below the first
		// person's nr407.
		list.add(createBinding(G2FieldIds.nr403, ctxRateDetermination_revenue_p2_dailyOtherAllowance, substitute("/rateDetermination/revenue/p2/dailyOtherAllowance/determining", container)));
		// The irregular daily allowance for the second person fills nr402.
		list.add(createBinding(G2FieldIds.nr402, ctxRateDetermination_revenue_p2_dailyOtherAllowance, substitute("/rateDetermination/revenue/p2/dailyOtherAllowance/irregular", container)));
		// The regular daily allowance for the second person fills nr401.
		list.add(createBinding(G2FieldIds.nr401, ctxRateDetermination_revenue_p2_dailyOtherAllowance, substitute("/rateDetermination/revenue/p2/dailyOtherAllowance/regular", container)));
		/*"rateDetermination.revenue.p2.dailyUnemploymentAllowance."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_dailyUnemploymentAllowance = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/dailyUnemploymentAllowance/", container));
		// The countdown here is nr395, nr394 and nr393.
		list.add(createBinding(G2FieldIds.nrz320_EG, ctxRateDetermination_revenue_p2_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p2/dailyUnemploymentAllowance/declared", container)));
		// The determining unemployment allowance for the second person fills nr395. The cantonal
		// taxable total's nr396 and nr392 fall on either side of this range.
		list.add(createBinding(G2FieldIds.nr395, ctxRateDetermination_revenue_p2_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p2/dailyUnemploymentAllowance/determining", container)));
		// The irregular unemployment allowance for the second person fills nr394.
		list.add(createBinding(G2FieldIds.nr394, ctxRateDetermination_revenue_p2_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p2/dailyUnemploymentAllowance/irregular", container)));
		// The regular unemployment allowance for the second person fills nr393.
		list.add(createBinding(G2FieldIds.nr393, ctxRateDetermination_revenue_p2_dailyUnemploymentAllowance, substitute("/rateDetermination/revenue/p2/dailyUnemploymentAllowance/regular", container)));
		/*"rateDetermination.revenue.p2.dependentMain."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_dependentMain = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/dependentMain/", container));
		// The p2 main dependent income group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz120_EG, ctxRateDetermination_revenue_p2_dependentMain, substitute("/rateDetermination/revenue/p2/dependentMain/declared", container)));
		// The determining main dependent income for the second person fills nr000_3, the lowest
		// column number bound in this method.
		list.add(createBinding(G2FieldIds.nr000_3, ctxRateDetermination_revenue_p2_dependentMain, substitute("/rateDetermination/revenue/p2/dependentMain/determining", container)));
		// The irregular main dependent income for the second person fills nr000_2.
		list.add(createBinding(G2FieldIds.nr000_2, ctxRateDetermination_revenue_p2_dependentMain, substitute("/rateDetermination/revenue/p2/dependentMain/irregular", container)));
		// The regular main dependent income for the second person fills nr000_1.
		list.add(createBinding(G2FieldIds.nr000_1, ctxRateDetermination_revenue_p2_dependentMain, substitute("/rateDetermination/revenue/p2/dependentMain/regular", container)));
		/*"rateDetermination.revenue.p2.dependentSideline."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_dependentSideline = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/dependentSideline/", container));
		// The p2 sideline dependent income group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz140_EG, ctxRateDetermination_revenue_p2_dependentSideline, substitute("/rateDetermination/revenue/p2/dependentSideline/declared", container)));
		// The determining sideline dependent income for the second person fills nr002_3.
		list.add(createBinding(G2FieldIds.nr002_3, ctxRateDetermination_revenue_p2_dependentSideline, substitute("/rateDetermination/revenue/p2/dependentSideline/determining", container)));
		// The irregular sideline dependent income for the second person fills nr002_2.
		list.add(createBinding(G2FieldIds.nr002_2, ctxRateDetermination_revenue_p2_dependentSideline, substitute("/rateDetermination/revenue/p2/dependentSideline/irregular", container)));
		// The regular sideline dependent income for the second person fills nr002_1.
		list.add(createBinding(G2FieldIds.nr002_1, ctxRateDetermination_revenue_p2_dependentSideline, substitute("/rateDetermination/revenue/p2/dependentSideline/regular", container)));
		/*"rateDetermination.revenue.p2.directorsFees."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_directorsFees = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/directorsFees/", container));
		// The countdown here is nr371, nr370 and nr369.
		list.add(createBinding(G2FieldIds.nrz260_EG, ctxRateDetermination_revenue_p2_directorsFees, substitute("/rateDetermination/revenue/p2/directorsFees/declared", container)));
		// The determining directors' fees for the second person fill nr371, four below the first
		// person's nr375.
		list.add(createBinding(G2FieldIds.nr371, ctxRateDetermination_revenue_p2_directorsFees, substitute("/rateDetermination/revenue/p2/directorsFees/determining", container)));
		// The irregular directors' fees for the second person fill nr370.
		list.add(createBinding(G2FieldIds.nr370, ctxRateDetermination_revenue_p2_directorsFees, substitute("/rateDetermination/revenue/p2/directorsFees/irregular", container)));
		// The regular directors' fees for the second person fill nr369.
		list.add(createBinding(G2FieldIds.nr369, ctxRateDetermination_revenue_p2_directorsFees, substitute("/rateDetermination/revenue/p2/directorsFees/regular", container)));
		/*"rateDetermination.revenue.p2.independentMainExtraCantonal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_independentMainExtraCantonal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/independentMainExtraCantonal/", container));
		// The p2 extra-cantonal independent income group uses the usual nr…_3, _2 and _1 fields.
		list.add(createBinding(G2FieldIds.nrz220_EG, ctxRateDetermination_revenue_p2_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p2/independentMainExtraCantonal/declared", container)));
		// The determining extra-cantonal independent income for the second person fills nr010_3.
		list.add(createBinding(G2FieldIds.nr010_3, ctxRateDetermination_revenue_p2_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p2/independentMainExtraCantonal/determining", container)));
		// The irregular extra-cantonal independent income for the second person fills nr010_2.
		list.add(createBinding(G2FieldIds.nr010_2, ctxRateDetermination_revenue_p2_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p2/independentMainExtraCantonal/irregular", container)));
		// The regular extra-cantonal independent income for the second person fills nr010_1.
		list.add(createBinding(G2FieldIds.nr010_1, ctxRateDetermination_revenue_p2_independentMainExtraCantonal, substitute("/rateDetermination/revenue/p2/independentMainExtraCantonal/regular", container)));
		/*"rateDetermination.revenue.p2.independentMainIntraCantonal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_independentMainIntraCantonal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/independentMainIntraCantonal/", container));
		// The p2 intra-cantonal independent income group uses the usual nr…_3, _2 and _1 fields.
		list.add(createBinding(G2FieldIds.nrz200_EG, ctxRateDetermination_revenue_p2_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p2/independentMainIntraCantonal/declared", container)));
		// The determining intra-cantonal independent income for the second person fills nr008_3.
		// Its declared nrz200_EG number lies between the first person's nrz180_ST and the
		// extra-cantonal nrz220.
		list.add(createBinding(G2FieldIds.nr008_3, ctxRateDetermination_revenue_p2_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p2/independentMainIntraCantonal/determining", container)));
		// The irregular intra-cantonal independent income for the second person fills nr008_2.
		list.add(createBinding(G2FieldIds.nr008_2, ctxRateDetermination_revenue_p2_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p2/independentMainIntraCantonal/irregular", container)));
		// The regular intra-cantonal independent income for the second person fills nr008_1.
		list.add(createBinding(G2FieldIds.nr008_1, ctxRateDetermination_revenue_p2_independentMainIntraCantonal, substitute("/rateDetermination/revenue/p2/independentMainIntraCantonal/regular", container)));
		/*"rateDetermination.revenue.p2.independentSideline."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_independentSideline = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/independentSideline/", container));
		// The p2 sideline independent income group uses the usual nr…_3, _2 and _1 fields.
		list.add(createBinding(G2FieldIds.nrz240_EG, ctxRateDetermination_revenue_p2_independentSideline, substitute("/rateDetermination/revenue/p2/independentSideline/declared", container)));
		// The determining sideline independent income for the second person fills nr012_3.
		list.add(createBinding(G2FieldIds.nr012_3, ctxRateDetermination_revenue_p2_independentSideline, substitute("/rateDetermination/revenue/p2/independentSideline/determining", container)));
		// The irregular sideline independent income for the second person fills nr012_2.
		list.add(createBinding(G2FieldIds.nr012_2, ctxRateDetermination_revenue_p2_independentSideline, substitute("/rateDetermination/revenue/p2/independentSideline/irregular", container)));
		// The regular sideline independent income for the second person fills nr012_1.
		list.add(createBinding(G2FieldIds.nr012_1, ctxRateDetermination_revenue_p2_independentSideline, substitute("/rateDetermination/revenue/p2/independentSideline/regular", container)));
		/*"rateDetermination.revenue.p2.intellectualPropertyLicensePatents."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_intellectualPropertyLicensePatents = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/intellectualPropertyLicensePatents/", container));
		// The countdown here is nr387, nr386 and nr385.
		list.add(createBinding(G2FieldIds.nrz300_EG, ctxRateDetermination_revenue_p2_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p2/intellectualPropertyLicensePatents/declared", container)));
		// The determining license and patent income for the second person fills nr387, four below
		// the first person's nr391.
		list.add(createBinding(G2FieldIds.nr387, ctxRateDetermination_revenue_p2_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p2/intellectualPropertyLicensePatents/determining", container)));
		// The irregular license and patent income for the second person fills nr386.
		list.add(createBinding(G2FieldIds.nr386, ctxRateDetermination_revenue_p2_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p2/intellectualPropertyLicensePatents/irregular", container)));
		// The regular license and patent income for the second person fills nr385. Together with
		// nr389 above it, this brackets the cantonal taxable total's nr388.
		list.add(createBinding(G2FieldIds.nr385, ctxRateDetermination_revenue_p2_intellectualPropertyLicensePatents, substitute("/rateDetermination/revenue/p2/intellectualPropertyLicensePatents/regular", container)));
		/*"rateDetermination.revenue.p2.pensionAHVIV."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_pensionAHVIV = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/pensionAHVIV/", container));
		// The p2 AHVIV pension group uses the usual nr…_3, _2 and _1 fields.
		list.add(createBinding(G2FieldIds.nrz380_EG, ctxRateDetermination_revenue_p2_pensionAHVIV, substitute("/rateDetermination/revenue/p2/pensionAHVIV/declared", container)));
		// The determining AHVIV pension for the second person fills nr014_3.
		list.add(createBinding(G2FieldIds.nr014_3, ctxRateDetermination_revenue_p2_pensionAHVIV, substitute("/rateDetermination/revenue/p2/pensionAHVIV/determining", container)));
		// The irregular AHVIV pension for the second person fills nr014_2.
		list.add(createBinding(G2FieldIds.nr014_2, ctxRateDetermination_revenue_p2_pensionAHVIV, substitute("/rateDetermination/revenue/p2/pensionAHVIV/irregular", container)));
		// The regular AHVIV pension for the second person fills nr014_1.
		list.add(createBinding(G2FieldIds.nr014_1, ctxRateDetermination_revenue_p2_pensionAHVIV, substitute("/rateDetermination/revenue/p2/pensionAHVIV/regular", container)));
		/*"rateDetermination.revenue.p2.pensionOther."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_pensionOther = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/pensionOther/", container));
		// The p2 other pension group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz440_EG, ctxRateDetermination_revenue_p2_pensionOther, substitute("/rateDetermination/revenue/p2/pensionOther/declared", container)));
		// The determining other pension for the second person fills nr020_3.
		list.add(createBinding(G2FieldIds.nr020_3, ctxRateDetermination_revenue_p2_pensionOther, substitute("/rateDetermination/revenue/p2/pensionOther/determining", container)));
		// The irregular other pension for the second person fills nr020_2.
		list.add(createBinding(G2FieldIds.nr020_2, ctxRateDetermination_revenue_p2_pensionOther, substitute("/rateDetermination/revenue/p2/pensionOther/irregular", container)));
		// The regular other pension for the second person fills nr020_1.
		list.add(createBinding(G2FieldIds.nr020_1, ctxRateDetermination_revenue_p2_pensionOther, substitute("/rateDetermination/revenue/p2/pensionOther/regular", container)));
		/*"rateDetermination.revenue.p2.pensionPillar3a."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_pensionPillar3a = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/pensionPillar3a/", container));
		// The p2 pillar 3a pension group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz420_EG, ctxRateDetermination_revenue_p2_pensionPillar3a, substitute("/rateDetermination/revenue/p2/pensionPillar3a/declared", container)));
		// The determining pillar 3a pension for the second person fills nr018_3.
		list.add(createBinding(G2FieldIds.nr018_3, ctxRateDetermination_revenue_p2_pensionPillar3a, substitute("/rateDetermination/revenue/p2/pensionPillar3a/determining", container)));
		// The irregular pillar 3a pension for the second person fills nr018_2.
		list.add(createBinding(G2FieldIds.nr018_2, ctxRateDetermination_revenue_p2_pensionPillar3a, substitute("/rateDetermination/revenue/p2/pensionPillar3a/irregular", container)));
		// The regular pillar 3a pension for the second person fills nr018_1.
		list.add(createBinding(G2FieldIds.nr018_1, ctxRateDetermination_revenue_p2_pensionPillar3a, substitute("/rateDetermination/revenue/p2/pensionPillar3a/regular", container)));
		/*"rateDetermination.revenue.p2.pensionRetirement."*/
		unnamed.ScopeView ctxRateDetermination_revenue_p2_pensionRetirement = resolvePath(scopeContext, substitute("/rateDetermination/revenue/p2/pensionRetirement/", container));
		// The p2 retirement pension group uses the usual nr…_3, _2 and _1 fields.
		list.add(createBinding(G2FieldIds.nrz400_EG, ctxRateDetermination_revenue_p2_pensionRetirement, substitute("/rateDetermination/revenue/p2/pensionRetirement/declared", container)));
		// The determining retirement pension for the second person fills nr016_3. This closes the
		// second person's sixteen groups of four.
		list.add(createBinding(G2FieldIds.nr016_3, ctxRateDetermination_revenue_p2_pensionRetirement, substitute("/rateDetermination/revenue/p2/pensionRetirement/determining", container)));
		// The irregular retirement pension for the second person fills nr016_2.
		list.add(createBinding(G2FieldIds.nr016_2, ctxRateDetermination_revenue_p2_pensionRetirement, substitute("/rateDetermination/revenue/p2/pensionRetirement/irregular", container)));
		// The regular retirement pension for the second person fills nr016_1.
		list.add(createBinding(G2FieldIds.nr016_1, ctxRateDetermination_revenue_p2_pensionRetirement, substitute("/rateDetermination/revenue/p2/pensionRetirement/regular", container)));
		/*"rateDetermination.revenue.personalTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_personalTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/personalTotal/", container));
		// The personal total uses an _eg declared field and has no _st counterpart.
		list.add(createBinding(G2FieldIds.nrz480_EG, ctxRateDetermination_revenue_personalTotal, substitute("/rateDetermination/revenue/personalTotal/declared", container)));
		// The determining personal total fills nr025_3. personalTotal sits directly under revenue,
		// not under p1 or p2, yet "personalTotal" sorts after "p2", so it follows the second
		// person's groups.
		list.add(createBinding(G2FieldIds.nr025_3, ctxRateDetermination_revenue_personalTotal, substitute("/rateDetermination/revenue/personalTotal/determining", container)));
		// The irregular personal total fills nr025_2.
		list.add(createBinding(G2FieldIds.nr025_2, ctxRateDetermination_revenue_personalTotal, substitute("/rateDetermination/revenue/personalTotal/irregular", container)));
		// The regular personal total fills nr025_1.
		list.add(createBinding(G2FieldIds.nr025_1, ctxRateDetermination_revenue_personalTotal, substitute("/rateDetermination/revenue/personalTotal/regular", container)));
		/*"rateDetermination.revenue.propertiesExtraCantonal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_propertiesExtraCantonal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/propertiesExtraCantonal/", container));
		// The extra-cantonal properties group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz600_R, ctxRateDetermination_revenue_propertiesExtraCantonal, substitute("/rateDetermination/revenue/propertiesExtraCantonal/declared", container)));
		// The determining extra-cantonal property revenue fills nr032_3, with declared nrz600_R.
		list.add(createBinding(G2FieldIds.nr032_3, ctxRateDetermination_revenue_propertiesExtraCantonal, substitute("/rateDetermination/revenue/propertiesExtraCantonal/determining", container)));
		// The irregular extra-cantonal property revenue fills nr032_2.
		list.add(createBinding(G2FieldIds.nr032_2, ctxRateDetermination_revenue_propertiesExtraCantonal, substitute("/rateDetermination/revenue/propertiesExtraCantonal/irregular", container)));
		// The regular extra-cantonal property revenue fills nr032_1.
		list.add(createBinding(G2FieldIds.nr032_1, ctxRateDetermination_revenue_propertiesExtraCantonal, substitute("/rateDetermination/revenue/propertiesExtraCantonal/regular", container)));
		/*"rateDetermination.revenue.propertiesIntraCantonal."*/
		unnamed.ScopeView ctxRateDetermination_revenue_propertiesIntraCantonal = resolvePath(scopeContext, substitute("/rateDetermination/revenue/propertiesIntraCantonal/", container));
		// The intra-cantonal properties group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz580_R, ctxRateDetermination_revenue_propertiesIntraCantonal, substitute("/rateDetermination/revenue/propertiesIntraCantonal/declared", container)));
		// The determining intra-cantonal property revenue fills nr031_3, one below the
		// extra-cantonal group's nr032.
		list.add(createBinding(G2FieldIds.nr031_3, ctxRateDetermination_revenue_propertiesIntraCantonal, substitute("/rateDetermination/revenue/propertiesIntraCantonal/determining", container)));
		// The irregular intra-cantonal property revenue fills nr031_2.
		list.add(createBinding(G2FieldIds.nr031_2, ctxRateDetermination_revenue_propertiesIntraCantonal, substitute("/rateDetermination/revenue/propertiesIntraCantonal/irregular", container)));
		// The regular intra-cantonal property revenue fills nr031_1.
		list.add(createBinding(G2FieldIds.nr031_1, ctxRateDetermination_revenue_propertiesIntraCantonal, substitute("/rateDetermination/revenue/propertiesIntraCantonal/regular", container)));
		/*"rateDetermination.revenue.securities."*/
		unnamed.ScopeView ctxRateDetermination_revenue_securities = resolvePath(scopeContext, substitute("/rateDetermination/revenue/securities/", container));
		// The securities group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz520_R, ctxRateDetermination_revenue_securities, substitute("/rateDetermination/revenue/securities/declared", container)));
		// The determining securities revenue fills nr028_3. With other revenue at 029, investments
		// at 030 and the properties at 031 and 032, these groups form a run from 028 to 032.
		list.add(createBinding(G2FieldIds.nr028_3, ctxRateDetermination_revenue_securities, substitute("/rateDetermination/revenue/securities/determining", container)));
		// The irregular securities revenue fills nr028_2.
		list.add(createBinding(G2FieldIds.nr028_2, ctxRateDetermination_revenue_securities, substitute("/rateDetermination/revenue/securities/irregular", container)));
		// The regular securities revenue fills nr028_1.
		list.add(createBinding(G2FieldIds.nr028_1, ctxRateDetermination_revenue_securities, substitute("/rateDetermination/revenue/securities/regular", container)));
		/*"rateDetermination.revenue.total."*/
		unnamed.ScopeView ctxRateDetermination_revenue_total = resolvePath(scopeContext, substitute("/rateDetermination/revenue/total/", container));
		// Each total leaf feeds two fields, so this group adds eight entries. The pairs are
		// nrz238_B and nrz720_R, then nr033 and nr065 for each column. Both fields of a pair show
		// the same model value. Removing one line of a pair blanks only that field.
		list.add(createBinding(G2FieldIds.nrz238_B, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/declared", container)));
		// The same declared path is substituted again and bound a second time, here to nrz720_R.
		// Each createBinding call adds its own entry, so two list elements refer to one model
		// leaf.
		list.add(createBinding(G2FieldIds.nrz720_R, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/declared", container)));
		// The determining total fills nr033_3 first and nr065_3 on the next line. Within each pair
		// the nr033 field always comes before nr065.
		list.add(createBinding(G2FieldIds.nr033_3, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/determining", container)));
		// The second determining field is nr065_3. It neighbours the lottery revenue's nr066 and
		// the federal gross total's nr067 in the numbering.
		list.add(createBinding(G2FieldIds.nr065_3, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/determining", container)));
		// The irregular total fills nr033_2, bound with the same revenue total scope as every
		// other entry in this group.
		list.add(createBinding(G2FieldIds.nr033_2, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/irregular", container)));
		// The irregular total also fills nr065_2.
		list.add(createBinding(G2FieldIds.nr065_2, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/irregular", container)));
		// The regular total fills nr033_1.
		list.add(createBinding(G2FieldIds.nr033_1, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/regular", container)));
		// The regular total also fills nr065_1, the eighth and last entry of this group. Revenue
		// calculation groups follow because "revenue." sorts before "revenueCalculation".
		list.add(createBinding(G2FieldIds.nr065_1, ctxRateDetermination_revenue_total, substitute("/rateDetermination/revenue/total/regular", container)));
		/*"rateDetermination.revenueCalculation.cantonal.adjustedNetTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_cantonal_adjustedNetTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/cantonal/adjustedNetTotal/", container));
		// The cantonal adjusted net total group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz935_K, ctxRateDetermination_revenueCalculation_cantonal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/cantonal/adjustedNetTotal/declared", container)));
		// The determining cantonal adjusted net total fills nr060_3, with declared nrz935_K.
		list.add(createBinding(G2FieldIds.nr060_3, ctxRateDetermination_revenueCalculation_cantonal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/cantonal/adjustedNetTotal/determining", container)));
		// The irregular cantonal adjusted net total fills nr060_2.
		list.add(createBinding(G2FieldIds.nr060_2, ctxRateDetermination_revenueCalculation_cantonal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/cantonal/adjustedNetTotal/irregular", container)));
		// The regular cantonal adjusted net total fills nr060_1; the federal adjusted net total
		// uses nr087.
		list.add(createBinding(G2FieldIds.nr060_1, ctxRateDetermination_revenueCalculation_cantonal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/cantonal/adjustedNetTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.cantonal.netTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_cantonal_netTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/cantonal/netTotal/", container));
		// The cantonal net total group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz915_K, ctxRateDetermination_revenueCalculation_cantonal_netTotal, substitute("/rateDetermination/revenueCalculation/cantonal/netTotal/declared", container)));
		// The determining cantonal net total fills nr050_3. "netTotal" sorts after
		// "adjustedNetTotal", so it comes second although its number is lower.
		list.add(createBinding(G2FieldIds.nr050_3, ctxRateDetermination_revenueCalculation_cantonal_netTotal, substitute("/rateDetermination/revenueCalculation/cantonal/netTotal/determining", container)));
		// The irregular cantonal net total fills nr050_2.
		list.add(createBinding(G2FieldIds.nr050_2, ctxRateDetermination_revenueCalculation_cantonal_netTotal, substitute("/rateDetermination/revenueCalculation/cantonal/netTotal/irregular", container)));
		// The regular cantonal net total fills nr050_1; the federal net total uses nr083.
		list.add(createBinding(G2FieldIds.nr050_1, ctxRateDetermination_revenueCalculation_cantonal_netTotal, substitute("/rateDetermination/revenueCalculation/cantonal/netTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.cantonal.rateDeterminantTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_cantonal_rateDeterminantTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/cantonal/rateDeterminantTotal/", container));
		// The cantonal rate-determinant total binds declared to nrz1140_K. The federal
		// taxableTotal group also feeds nrz1140_B.
		list.add(createBinding(G2FieldIds.nrz1140_K, ctxRateDetermination_revenueCalculation_cantonal_rateDeterminantTotal, substitute("/rateDetermination/revenueCalculation/cantonal/rateDeterminantTotal/declared", container)));
		// The determining rate-determinant total fills nr064_3. No federal group has this path, so
		// its column fields appear once.
		list.add(createBinding(G2FieldIds.nr064_3, ctxRateDetermination_revenueCalculation_cantonal_rateDeterminantTotal, substitute("/rateDetermination/revenueCalculation/cantonal/rateDeterminantTotal/determining", container)));
		// The irregular rate-determinant total fills nr064_2.
		list.add(createBinding(G2FieldIds.nr064_2, ctxRateDetermination_revenueCalculation_cantonal_rateDeterminantTotal, substitute("/rateDetermination/revenueCalculation/cantonal/rateDeterminantTotal/irregular", container)));
		// The regular rate-determinant total fills nr064_1.
		list.add(createBinding(G2FieldIds.nr064_1, ctxRateDetermination_revenueCalculation_cantonal_rateDeterminantTotal, substitute("/rateDetermination/revenueCalculation/cantonal/rateDeterminantTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.cantonal.taxableTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_cantonal_taxableTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/cantonal/taxableTotal/", container));
		// The per-column fields here count down in steps of four: 396, 392, 388.
		list.add(createBinding(G2FieldIds.nrz1220_K, ctxRateDetermination_revenueCalculation_cantonal_taxableTotal, substitute("/rateDetermination/revenueCalculation/cantonal/taxableTotal/declared", container)));
		// The determining cantonal taxable total fills nr396. It sits between the second person's
		// unemployment range, nr393 to nr395, and the first person's, nr397 to nr399.
		list.add(createBinding(G2FieldIds.nr396, ctxRateDetermination_revenueCalculation_cantonal_taxableTotal, substitute("/rateDetermination/revenueCalculation/cantonal/taxableTotal/determining", container)));
		// The irregular cantonal taxable total fills nr392, between nr393 and the first person's
		// license range ending at nr391.
		list.add(createBinding(G2FieldIds.nr392, ctxRateDetermination_revenueCalculation_cantonal_taxableTotal, substitute("/rateDetermination/revenueCalculation/cantonal/taxableTotal/irregular", container)));
		// The regular cantonal taxable total fills nr388, between the two license and patent
		// ranges: nr389 to nr391 and nr385 to nr387.
		list.add(createBinding(G2FieldIds.nr388, ctxRateDetermination_revenueCalculation_cantonal_taxableTotal, substitute("/rateDetermination/revenueCalculation/cantonal/taxableTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.federal.adjustedNetTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_federal_adjustedNetTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/federal/adjustedNetTotal/", container));
		// The federal adjusted net total group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz935_B, ctxRateDetermination_revenueCalculation_federal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/federal/adjustedNetTotal/declared", container)));
		// The determining federal adjusted net total fills nr087_3, with declared nrz935_B.
		list.add(createBinding(G2FieldIds.nr087_3, ctxRateDetermination_revenueCalculation_federal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/federal/adjustedNetTotal/determining", container)));
		// The irregular federal adjusted net total fills nr087_2.
		list.add(createBinding(G2FieldIds.nr087_2, ctxRateDetermination_revenueCalculation_federal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/federal/adjustedNetTotal/irregular", container)));
		// The regular federal adjusted net total fills nr087_1.
		list.add(createBinding(G2FieldIds.nr087_1, ctxRateDetermination_revenueCalculation_federal_adjustedNetTotal, substitute("/rateDetermination/revenueCalculation/federal/adjustedNetTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.federal.grossTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_federal_grossTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/federal/grossTotal/", container));
		// Only the federal side has a grossTotal group.
		list.add(createBinding(G2FieldIds.nrz250_B, ctxRateDetermination_revenueCalculation_federal_grossTotal, substitute("/rateDetermination/revenueCalculation/federal/grossTotal/declared", container)));
		// The determining federal gross total fills nr067_3. Its declared field nrz250_B breaks
		// from the nrz900 range used by the other revenue calculation groups.
		list.add(createBinding(G2FieldIds.nr067_3, ctxRateDetermination_revenueCalculation_federal_grossTotal, substitute("/rateDetermination/revenueCalculation/federal/grossTotal/determining", container)));
		// The irregular federal gross total fills nr067_2.
		list.add(createBinding(G2FieldIds.nr067_2, ctxRateDetermination_revenueCalculation_federal_grossTotal, substitute("/rateDetermination/revenueCalculation/federal/grossTotal/irregular", container)));
		// The regular federal gross total fills nr067_1.
		list.add(createBinding(G2FieldIds.nr067_1, ctxRateDetermination_revenueCalculation_federal_grossTotal, substitute("/rateDetermination/revenueCalculation/federal/grossTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.federal.netTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_federal_netTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/federal/netTotal/", container));
		// The federal net total group uses the usual four-leaf pattern.
		list.add(createBinding(G2FieldIds.nrz915_B, ctxRateDetermination_revenueCalculation_federal_netTotal, substitute("/rateDetermination/revenueCalculation/federal/netTotal/declared", container)));
		// The determining federal net total fills nr083_3, with declared nrz915_B as the twin of
		// cantonal nrz915_K.
		list.add(createBinding(G2FieldIds.nr083_3, ctxRateDetermination_revenueCalculation_federal_netTotal, substitute("/rateDetermination/revenueCalculation/federal/netTotal/determining", container)));
		// The irregular federal net total fills nr083_2.
		list.add(createBinding(G2FieldIds.nr083_2, ctxRateDetermination_revenueCalculation_federal_netTotal, substitute("/rateDetermination/revenueCalculation/federal/netTotal/irregular", container)));
		// The regular federal net total fills nr083_1.
		list.add(createBinding(G2FieldIds.nr083_1, ctxRateDetermination_revenueCalculation_federal_netTotal, substitute("/rateDetermination/revenueCalculation/federal/netTotal/regular", container)));
		/*"rateDetermination.revenueCalculation.federal.taxableTotal."*/
		unnamed.ScopeView ctxRateDetermination_revenueCalculation_federal_taxableTotal = resolvePath(scopeContext, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/", container));
		// Each leaf feeds two fields here as well: nrz1140_B and nrz1220_B for declared, then
		// nr094 and nr095 for each column. That makes eight entries from four leaves.
		list.add(createBinding(G2FieldIds.nrz1140_B, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/declared", container)));
		// The declared federal taxable total also fills nrz1220_B. On the cantonal side 1140 and
		// 1220 come from two different groups, rateDeterminantTotal and taxableTotal, while here
		// both come from this one leaf.
		list.add(createBinding(G2FieldIds.nrz1220_B, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/declared", container)));
		// The determining federal taxable total fills nr094_3, and the next line binds the same
		// path to nr095_3.
		list.add(createBinding(G2FieldIds.nr094_3, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/determining", container)));
		// The second field for the determining federal taxable total is nr095_3.
		list.add(createBinding(G2FieldIds.nr095_3, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/determining", container)));
		// The irregular federal taxable total fills nr094_2.
		list.add(createBinding(G2FieldIds.nr094_2, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/irregular", container)));
		// The irregular federal taxable total also fills nr095_2.
		list.add(createBinding(G2FieldIds.nr095_2, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/irregular", container)));
		// The regular federal taxable total fills nr094_1.
		list.add(createBinding(G2FieldIds.nr094_1, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/regular", container)));
		// The regular federal taxable total also fills nr095_1, the last entry before the root
		// binding. "taxdaysDisplay" sorts after "revenueCalculation", so the root binding comes
		// after this group.
		list.add(createBinding(G2FieldIds.nr095_1, ctxRateDetermination_revenueCalculation_federal_taxableTotal, substitute("/rateDetermination/revenueCalculation/federal/taxableTotal/regular", container)));
		/*"rateDetermination."*/
		unnamed.ScopeView ctxRateDetermination = resolvePath(scopeContext, substitute("/rateDetermination/", container));
		// This is the only binding at the rateDetermination root. It is added last, so it ends up
		// as the final element of the list.
		list.add(createBinding(G2FieldIds.lb008, ctxRateDetermination, substitute("/rateDetermination/taxdaysDisplay", container)));
		// The list is never empty. Every binding is added without a condition, so its length is
		// fixed however the paths resolve.
		return list;
	}
}
