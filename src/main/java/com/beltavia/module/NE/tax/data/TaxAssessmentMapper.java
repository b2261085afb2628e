/*
 * Builds the ordered list of bindings that tie TaxFormFields members to leaf paths under
 * /assessmentControl and /personalData. The one working method follows a fixed script. For each
 * group it resolves a ScopeView from the root scope for the group's prefix, then calls
 * createBinding once per field with that view and a leaf path, and every path first goes through
 * substitute with the caller's indices map. Most groups bind four leaves, assessed, declared,
 * delta and deltaPercent, with one field each; a few bind several fields to one leaf or bind fewer
 * leaves. The class declares no fields, and each call starts from a new list.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.ScopeView;
import unnamed.DataModelSession;
import unnamed.BindingBuilder;
import unnamed.FormModule;

/**
 * Subclasses BindingBuilder only to supply createBindings. resolvePath, substitute and
 * createBinding are called unqualified and no static imports are present, so they come from the
 * superclass chain, and their behaviour governs every binding this class yields.
 */
public class TaxAssessmentMapper extends BindingBuilder {

	/**
	 * Forwards the form module, data model session and binding factory unchanged to the superclass
	 * constructor. No argument is stored or checked here, so any validation of them is left to the
	 * superclass.
	 */
	public TaxAssessmentMapper(FormModule form, DataModelSession dataModel, BindingFactory factory) {
		super(form, dataModel, factory);
	}

	/**
	 * Returns a new list whose order is exactly the order of the createBinding calls below: the
	 * assessment header, then asset, deductions (cantonal then federal), revenue, revenue
	 * calculation, and finally the personal header fields. rootScope is the starting point for
	 * every resolvePath call and indices goes to every substitute call; this method reassigns
	 * neither. If any inherited call throws, the exception leaves this method and the partly
	 * filled list is lost with it.
	 */
	@Override
	public List<Binding> createBindings(ScopeView rootScope, Map<String, String> indices) {
		// A local list rather than a field, so repeated calls with different indices maps never
		// see one another's bindings, and the caller receives a list no other call shares.
		List<Binding> bindings = new ArrayList<>();
		// Holds the current leaf template before substitution. It is reassigned ahead of each leaf
		// and substituted again at every createBinding call, so a leaf that carries several
		// fields, as under the asset netTotal and revenue total groups, calls substitute once per
		// field with the same template.
		String bindingPath;
		// each group is resolved against the root scope, not against the previous group
		ScopeView scopeView;

		// assessment
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/assessment/", indices));

		// First binding group, under the view resolved for /assessmentControl/assessment/. It
		// binds four non-numeric leaves, date, email, name and phone, to dt000, tx008, tx006 and
		// tx007. Unlike every group that follows, it has no assessed, declared, delta or
		// deltaPercent leaves, and its fields are not listed in numeric order; the list keeps the
		// order of these calls.
		bindingPath = "/assessmentControl/assessment/date";
		bindings.add(createBinding(TaxFormFields.dt000, scopeView, substitute(bindingPath, indices)));

		// The leaf path repeats the scope prefix in full but is substituted on its own. Both
		// strings go through substitute with the same indices map, so the view and the absolute
		// leaf path are derived from the caller's map in the same way.
		bindingPath = "/assessmentControl/assessment/email";
		bindings.add(createBinding(TaxFormFields.tx008, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/assessment/name";
		bindings.add(createBinding(TaxFormFields.tx006, scopeView, substitute(bindingPath, indices)));

		// phone is the last leaf bound against the assessment view. The next statement replaces
		// scopeView, so an added assessment leaf must go before that reassignment; placed after
		// it, the leaf would be bound against the businessMainExtraCantonal view instead.
		bindingPath = "/assessmentControl/assessment/phone";
		bindings.add(createBinding(TaxFormFields.tx007, scopeView, substitute(bindingPath, indices)));

		// asset
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/businessMainExtraCantonal/", indices));

		// The asset section starts here, with scopeView just resolved for
		// businessMainExtraCantonal. From this group on the usual pattern holds: four leaves in
		// the order assessed, declared, delta, deltaPercent. The section has 20 groups and yields
		// 88 bindings, four for each group except netTotal, which yields 12.
		bindingPath = "/assessmentControl/asset/businessMainExtraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr096_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessMainExtraCantonal/declared";
		// Each leaf path spells the group prefix out again instead of building on it. Renaming a
		// group therefore means editing the resolvePath prefix and all four leaf strings together;
		// a mismatch would pair a view for one prefix with a leaf path under another.
		bindings.add(createBinding(TaxFormFields.nrz220_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessMainExtraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr096_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessMainExtraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr096_3, scopeView, substitute(bindingPath, indices)));

		// businessPartnership re-resolves the view from rootScope. assessed, delta and
		// deltaPercent go to nr098_1, nr098_2 and nr098_3, and declared goes to nrz280_f. This
		// keeps the asset pattern: a shared nr stem with _1, _2 and _3 endings for three leaves
		// and a separate nrz field for declared.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/businessPartnership/", indices));

		bindingPath = "/assessmentControl/asset/businessPartnership/assessed";
		bindings.add(createBinding(TaxFormFields.nr098_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessPartnership/declared";
		bindings.add(createBinding(TaxFormFields.nrz280_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessPartnership/delta";
		bindings.add(createBinding(TaxFormFields.nr098_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessPartnership/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr098_3, scopeView, substitute(bindingPath, indices)));

		// businessSideline comes after businessPartnership even though its stem nr097 is lower
		// than nr098. The asset groups are ordered alphabetically by last path segment, not by
		// field number, so positions in the returned list do not track field numbers.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/businessSideline/", indices));

		bindingPath = "/assessmentControl/asset/businessSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr097_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz240_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr097_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/businessSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr097_3, scopeView, substitute(bindingPath, indices)));

		// cashAndNobleMetal binds nr100_1, nrz540_f, nr100_2 and nr100_3 to assessed, declared,
		// delta and deltaPercent, in that order. The declared field is the only one of the four
		// whose name does not share the group's nr stem.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/cashAndNobleMetal/", indices));

		bindingPath = "/assessmentControl/asset/cashAndNobleMetal/assessed";
		bindings.add(createBinding(TaxFormFields.nr100_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/cashAndNobleMetal/declared";
		bindings.add(createBinding(TaxFormFields.nrz540_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/cashAndNobleMetal/delta";
		bindings.add(createBinding(TaxFormFields.nr100_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/cashAndNobleMetal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr100_3, scopeView, substitute(bindingPath, indices)));

		// debts uses the same four-leaf layout with stem nr108 and declared field nrz760_f. A
		// group's four bindings share the single view resolved here, because scopeView is not
		// touched between its createBinding calls.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/debts/", indices));

		bindingPath = "/assessmentControl/asset/debts/assessed";
		bindings.add(createBinding(TaxFormFields.nr108_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/debts/declared";
		bindings.add(createBinding(TaxFormFields.nrz760_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/debts/delta";
		bindings.add(createBinding(TaxFormFields.nr108_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/debts/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr108_3, scopeView, substitute(bindingPath, indices)));

		// deductionsTotal inside the asset section has stem nr109 and declared field nrz905_f. Its
		// prefix sits under /assessmentControl/asset/, apart from the
		// /assessmentControl/deductions/ tree bound later, so the two resolve different prefixes.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/deductionsTotal/", indices));

		bindingPath = "/assessmentControl/asset/deductionsTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr109_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/deductionsTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz905_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/deductionsTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr109_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/deductionsTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr109_3, scopeView, substitute(bindingPath, indices)));

		// grossTotal has stem nr107 and declared field nrz720_f. Each group resolves its own view,
		// so groups can be moved as whole blocks without changing which view a binding gets; only
		// the returned order changes with them.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/grossTotal/", indices));

		bindingPath = "/assessmentControl/asset/grossTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr107_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/grossTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz720_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/grossTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr107_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/grossTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr107_3, scopeView, substitute(bindingPath, indices)));

		// insurances has stem nr104 and declared field nrz640_f. Adding a fifth leaf to a group
		// like this needs only another bindingPath assignment and createBinding call, placed
		// before the next resolvePath statement.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/insurances/", indices));

		bindingPath = "/assessmentControl/asset/insurances/assessed";
		bindings.add(createBinding(TaxFormFields.nr104_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/insurances/declared";
		bindings.add(createBinding(TaxFormFields.nrz640_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/insurances/delta";
		bindings.add(createBinding(TaxFormFields.nr104_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/insurances/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr104_3, scopeView, substitute(bindingPath, indices)));

		// investments inside asset has stem nr101 and declared field nrz560_f. The revenue section
		// later has its own investments group under /assessmentControl/revenue/, bound to nr030
		// and nrz560_r, so a group name alone does not identify a binding.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/investments/", indices));

		bindingPath = "/assessmentControl/asset/investments/assessed";
		bindings.add(createBinding(TaxFormFields.nr101_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/investments/declared";
		bindings.add(createBinding(TaxFormFields.nrz560_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/investments/delta";
		bindings.add(createBinding(TaxFormFields.nr101_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/investments/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr101_3, scopeView, substitute(bindingPath, indices)));

		// motorVehicles uses stem nr105 for assessed, delta and deltaPercent, and declared is
		// bound to nrz680_t. Each createBinding call receives the field, the current view and the
		// substituted leaf path, and its result is appended here without any check.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/motorVehicles/", indices));

		bindingPath = "/assessmentControl/asset/motorVehicles/assessed";
		bindings.add(createBinding(TaxFormFields.nr105_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/motorVehicles/declared";
		bindings.add(createBinding(TaxFormFields.nrz680_t, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/motorVehicles/delta";
		bindings.add(createBinding(TaxFormFields.nr105_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/motorVehicles/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr105_3, scopeView, substitute(bindingPath, indices)));

		// netTotal is the one asset group that binds three fields to each leaf, 12 bindings in
		// all. For each leaf, the three createBinding calls use the same view and the same
		// template, substituted afresh each time. For assessed the fields are nr110_1, nr111_1 and
		// nr457, in that order, so three form fields are tied to one data path.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/netTotal/", indices));

		bindingPath = "/assessmentControl/asset/netTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr110_1, scopeView, substitute(bindingPath, indices)));
		// A second field on the same assessed leaf. createBinding is called again with the
		// unchanged view and path, and its result is appended as a further list element.
		bindings.add(createBinding(TaxFormFields.nr111_1, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr457, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/netTotal/declared";
		// For declared the three fields are nr111, nrz1160_f and nrz915_f. The same template is
		// passed to substitute three times, once per call.
		bindings.add(createBinding(TaxFormFields.nr111, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nrz1160_f, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nrz915_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/netTotal/delta";
		// delta repeats the triple pattern with nr110_2, nr111_2 and nr458. The three fields stay
		// aligned across assessed, delta and deltaPercent: the nr110 stem first, the nr111 stem
		// second, then the nr45x field.
		bindings.add(createBinding(TaxFormFields.nr110_2, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr111_2, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr458, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/netTotal/deltaPercent";
		// deltaPercent closes netTotal with nr110_3, nr111_3 and nr459. After these twelve calls
		// the list has grown by 12, where an ordinary group adds 4.
		bindings.add(createBinding(TaxFormFields.nr110_3, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr111_3, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr459, scopeView, substitute(bindingPath, indices)));

		// notTaxable uses fields without endings: nr445, nr446 and nr447 for assessed, delta and
		// deltaPercent, and nrz1180_f for declared. The leaf names, not field suffixes, decide
		// which data path each field gets.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/notTaxable/", indices));

		bindingPath = "/assessmentControl/asset/notTaxable/assessed";
		bindings.add(createBinding(TaxFormFields.nr445, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/notTaxable/declared";
		bindings.add(createBinding(TaxFormFields.nrz1180_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/notTaxable/delta";
		bindings.add(createBinding(TaxFormFields.nr446, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/notTaxable/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr447, scopeView, substitute(bindingPath, indices)));

		// notTaxableProportional binds nr449, nrz1200_f, nr450 and nr451 in leaf order. The
		// deductions section later has a notTaxableProportional group too, bound to nr372,
		// nrz1200_k, nr376 and nr380 under a different prefix.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/notTaxableProportional/", indices));

		bindingPath = "/assessmentControl/asset/notTaxableProportional/assessed";
		bindings.add(createBinding(TaxFormFields.nr449, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/notTaxableProportional/declared";
		bindings.add(createBinding(TaxFormFields.nrz1200_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/notTaxableProportional/delta";
		bindings.add(createBinding(TaxFormFields.nr450, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/notTaxableProportional/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr451, scopeView, substitute(bindingPath, indices)));

		// otherMovableAsset has stem nr106 and declared field nrz700_f. A fresh view is needed
		// here because scopeView still holds the notTaxableProportional view from the previous
		// group.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/otherMovableAsset/", indices));

		bindingPath = "/assessmentControl/asset/otherMovableAsset/assessed";
		bindings.add(createBinding(TaxFormFields.nr106_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/otherMovableAsset/declared";
		bindings.add(createBinding(TaxFormFields.nrz700_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/otherMovableAsset/delta";
		bindings.add(createBinding(TaxFormFields.nr106_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/otherMovableAsset/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr106_3, scopeView, substitute(bindingPath, indices)));

		// The p1 prefix adds one path segment between asset and businessMainIntraCantonal. Only
		// the prefix string differs; the group binds nr112_1, nrz180_f, nr112_2 and nr112_3 just
		// like a top-level asset group.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/p1/businessMainIntraCantonal/", indices));

		bindingPath = "/assessmentControl/asset/p1/businessMainIntraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr112_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/p1/businessMainIntraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz180_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/p1/businessMainIntraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr112_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/p1/businessMainIntraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr112_3, scopeView, substitute(bindingPath, indices)));

		// The p2 counterpart of the previous group uses the same leaf names under
		// /assessmentControl/asset/p2/, with stem nr113 and declared field nrz200_f. The p1 and p2
		// views are resolved separately, so each leaf is bound against the view of its own prefix.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/p2/businessMainIntraCantonal/", indices));

		bindingPath = "/assessmentControl/asset/p2/businessMainIntraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr113_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/p2/businessMainIntraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz200_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/p2/businessMainIntraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr113_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/p2/businessMainIntraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr113_3, scopeView, substitute(bindingPath, indices)));

		// propertiesExtraCantonal has stem nr103 and declared field nrz600_f. The revenue section
		// binds a group of the same name with stem nr032 and nrz600_r, so the two share an nrz
		// number but not a field.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/propertiesExtraCantonal/", indices));

		bindingPath = "/assessmentControl/asset/propertiesExtraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr103_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/propertiesExtraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz600_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/propertiesExtraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr103_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/propertiesExtraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr103_3, scopeView, substitute(bindingPath, indices)));

		// propertiesIntraCantonal has stem nr102 and declared field nrz580_f; the matching revenue
		// group later uses nrz580_r, the same number with a different ending.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/propertiesIntraCantonal/", indices));

		bindingPath = "/assessmentControl/asset/propertiesIntraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr102_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/propertiesIntraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz580_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/propertiesIntraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr102_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/propertiesIntraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr102_3, scopeView, substitute(bindingPath, indices)));

		// securities has stem nr099 and declared field nrz520_f; its revenue counterpart uses
		// nr028 and nrz520_r. Each block sets its own scopeView and bindingPath before reading
		// them, so no value carries from one block to the next.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/securities/", indices));

		bindingPath = "/assessmentControl/asset/securities/assessed";
		bindings.add(createBinding(TaxFormFields.nr099_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/securities/declared";
		bindings.add(createBinding(TaxFormFields.nrz520_f, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/securities/delta";
		bindings.add(createBinding(TaxFormFields.nr099_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/securities/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr099_3, scopeView, substitute(bindingPath, indices)));

		// taxableTotal ends the asset section. Its four fields, nr453, nr452, nr454 and nr455,
		// have no endings; declared takes nr452, the lowest of the four numbers, and assessed
		// takes nr453.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/asset/taxableTotal/", indices));

		bindingPath = "/assessmentControl/asset/taxableTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr453, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/taxableTotal/declared";
		bindings.add(createBinding(TaxFormFields.nr452, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/taxableTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr454, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/asset/taxableTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr455, scopeView, substitute(bindingPath, indices)));

		// deductions
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/alimonies/", indices));

		// The deductions section begins with cantonal/alimonies, whose view was resolved just
		// above: stem nr045 for assessed, delta and deltaPercent, and nrz890_k for declared. The
		// cantonal subtree has 22 groups yielding 84 bindings: 20 groups of four, one of three and
		// one of one. The federal subtree that follows has 20 groups of four.
		bindingPath = "/assessmentControl/deductions/cantonal/alimonies/assessed";
		bindings.add(createBinding(TaxFormFields.nr045_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/alimonies/declared";
		bindings.add(createBinding(TaxFormFields.nrz890_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/alimonies/delta";
		bindings.add(createBinding(TaxFormFields.nr045_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/alimonies/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr045_3, scopeView, substitute(bindingPath, indices)));

		// businessLosses (cantonal) has stem nr041 and declared field nrz850_k. Every cantonal
		// declared field in this subtree ends in _k. Where a federal group has the same name, it
		// binds the same nrz number with _b, for example nrz850_b under federal/businessLosses.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/businessLosses/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/businessLosses/assessed";
		bindings.add(createBinding(TaxFormFields.nr041_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/businessLosses/declared";
		bindings.add(createBinding(TaxFormFields.nrz850_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/businessLosses/delta";
		bindings.add(createBinding(TaxFormFields.nr041_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/businessLosses/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr041_3, scopeView, substitute(bindingPath, indices)));

		// charityDonations (cantonal) binds nr059_1, nrz930_k, nr059_2 and nr059_3. The cantonal
		// group names run alphabetically, so the nr stems jump about (nr041, nr059, nr042) and
		// field numbers give no hint of list position.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/charityDonations/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/charityDonations/assessed";
		bindings.add(createBinding(TaxFormFields.nr059_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/charityDonations/declared";
		bindings.add(createBinding(TaxFormFields.nrz930_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/charityDonations/delta";
		bindings.add(createBinding(TaxFormFields.nr059_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/charityDonations/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr059_3, scopeView, substitute(bindingPath, indices)));

		// contributionsAHVIV (cantonal) has stem nr042 and declared field nrz870_k. A second group
		// with the same last segment, under cantonal/p2/, is resolved separately later and binds
		// no declared leaf.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/contributionsAHVIV/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsAHVIV/assessed";
		bindings.add(createBinding(TaxFormFields.nr042_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsAHVIV/declared";
		bindings.add(createBinding(TaxFormFields.nrz870_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsAHVIV/delta";
		bindings.add(createBinding(TaxFormFields.nr042_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsAHVIV/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr042_3, scopeView, substitute(bindingPath, indices)));

		// contributionsPillars2and3a (cantonal) has stem nr036 and declared field nrz740_k. Its
		// prefix contains digits but is a literal like the others, passed through substitute the
		// same way.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/contributionsPillars2and3a/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsPillars2and3a/assessed";
		bindings.add(createBinding(TaxFormFields.nr036_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsPillars2and3a/declared";
		bindings.add(createBinding(TaxFormFields.nrz740_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsPillars2and3a/delta";
		bindings.add(createBinding(TaxFormFields.nr036_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/contributionsPillars2and3a/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr036_3, scopeView, substitute(bindingPath, indices)));

		// debtInterests (cantonal) has stem nr037 and declared field nrz760_k. The asset debts
		// group uses the same nrz number with a different ending (nrz760_f), so the two are
		// distinct fields.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/debtInterests/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/debtInterests/assessed";
		bindings.add(createBinding(TaxFormFields.nr037_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/debtInterests/declared";
		bindings.add(createBinding(TaxFormFields.nrz760_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/debtInterests/delta";
		bindings.add(createBinding(TaxFormFields.nr037_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/debtInterests/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr037_3, scopeView, substitute(bindingPath, indices)));

		// diseaseAndAccidentCosts (cantonal) has stem nr058 and declared field nrz925_k. Its four
		// calls depend only on rootScope, indices and the literals; no result of an earlier group
		// is read.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/diseaseAndAccidentCosts/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/diseaseAndAccidentCosts/assessed";
		bindings.add(createBinding(TaxFormFields.nr058_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/diseaseAndAccidentCosts/declared";
		bindings.add(createBinding(TaxFormFields.nrz925_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/diseaseAndAccidentCosts/delta";
		bindings.add(createBinding(TaxFormFields.nr058_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/diseaseAndAccidentCosts/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr058_3, scopeView, substitute(bindingPath, indices)));

		// handicapCosts (cantonal) binds nr046_1, nrz892_k, nr046_2 and nr046_3 in leaf order. To
		// change which field a leaf feeds, edit only the TaxFormFields member in that call; the
		// path and view stay as they are.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/handicapCosts/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/handicapCosts/assessed";
		bindings.add(createBinding(TaxFormFields.nr046_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/handicapCosts/declared";
		bindings.add(createBinding(TaxFormFields.nrz892_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/handicapCosts/delta";
		bindings.add(createBinding(TaxFormFields.nr046_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/handicapCosts/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr046_3, scopeView, substitute(bindingPath, indices)));

		// insuranceFeesAndSavingsInterest (cantonal) has stem nr043 and declared field nrz875_k.
		// The long prefix is repeated word for word in each of the four leaf paths, so a typo in
		// any one of them gives a substituted path that no longer matches the view's prefix.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/insuranceFeesAndSavingsInterest/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/insuranceFeesAndSavingsInterest/assessed";
		bindings.add(createBinding(TaxFormFields.nr043_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/insuranceFeesAndSavingsInterest/declared";
		bindings.add(createBinding(TaxFormFields.nrz875_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/insuranceFeesAndSavingsInterest/delta";
		bindings.add(createBinding(TaxFormFields.nr043_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/insuranceFeesAndSavingsInterest/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr043_3, scopeView, substitute(bindingPath, indices)));

		// jobExpensesMain (cantonal) has stem nr039 and declared field nrz820_k. The sideline
		// group that follows uses stem nr040 and nrz840_k, so the two differ only in these fields
		// and their last path segment.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/jobExpensesMain/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesMain/assessed";
		bindings.add(createBinding(TaxFormFields.nr039_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesMain/declared";
		bindings.add(createBinding(TaxFormFields.nrz820_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesMain/delta";
		bindings.add(createBinding(TaxFormFields.nr039_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesMain/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr039_3, scopeView, substitute(bindingPath, indices)));

		// jobExpensesSideline (cantonal) binds nr040_1, nrz840_k, nr040_2 and nr040_3. Its view
		// replaces the jobExpensesMain view, which no later call uses.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/jobExpensesSideline/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr040_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz840_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr040_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/jobExpensesSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr040_3, scopeView, substitute(bindingPath, indices)));

		// nonParentalSupervision (cantonal) has stem nr048 and declared field nrz897_k. In every
		// four-leaf group the declared binding comes second, so each such group adds its fields in
		// the order assessed, declared, delta, deltaPercent.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/nonParentalSupervision/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/nonParentalSupervision/assessed";
		bindings.add(createBinding(TaxFormFields.nr048_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/nonParentalSupervision/declared";
		bindings.add(createBinding(TaxFormFields.nrz897_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/nonParentalSupervision/delta";
		bindings.add(createBinding(TaxFormFields.nr048_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/nonParentalSupervision/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr048_3, scopeView, substitute(bindingPath, indices)));

		// notTaxableProportional (cantonal) uses fields without endings: nr372 for assessed,
		// nrz1200_k for declared, nr376 for delta and nr380 for deltaPercent. The numbers step by
		// four, unlike the consecutive _1, _2, _3 endings elsewhere.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/notTaxableProportional/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/notTaxableProportional/assessed";
		bindings.add(createBinding(TaxFormFields.nr372, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/notTaxableProportional/declared";
		bindings.add(createBinding(TaxFormFields.nrz1200_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/notTaxableProportional/delta";
		bindings.add(createBinding(TaxFormFields.nr376, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/notTaxableProportional/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr380, scopeView, substitute(bindingPath, indices)));

		// p2/contributionsAHVIV is a three-leaf group. assessed, delta and deltaPercent go to
		// nr047_1, nr047_2 and nr047_3, and no declared leaf is bound, so this group adds 3
		// bindings rather than 4.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/p2/contributionsAHVIV/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/p2/contributionsAHVIV/assessed";
		bindings.add(createBinding(TaxFormFields.nr047_1, scopeView, substitute(bindingPath, indices)));

		// With no declared leaf in this group, bindingPath moves straight from the assessed
		// template to the delta template.
		bindingPath = "/assessmentControl/deductions/cantonal/p2/contributionsAHVIV/delta";
		bindings.add(createBinding(TaxFormFields.nr047_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/p2/contributionsAHVIV/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr047_3, scopeView, substitute(bindingPath, indices)));

		// pensions (cantonal) has stem nr038 and declared field nrz780_k. It comes after
		// p2/contributionsAHVIV because the groups are ordered alphabetically by the segment after
		// cantonal, and p2 sorts before pensions.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/pensions/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/pensions/assessed";
		bindings.add(createBinding(TaxFormFields.nr038_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/pensions/declared";
		bindings.add(createBinding(TaxFormFields.nrz780_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/pensions/delta";
		bindings.add(createBinding(TaxFormFields.nr038_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/pensions/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr038_3, scopeView, substitute(bindingPath, indices)));

		// politicalDonations (cantonal) binds only the declared leaf, to nrz895_k. The view
		// resolved here serves a single createBinding call, and the group adds 1 binding.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/politicalDonations/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/politicalDonations/declared";
		bindings.add(createBinding(TaxFormFields.nrz895_k, scopeView, substitute(bindingPath, indices)));

		// supportOfPersons (cantonal) has stem nr063 and declared field nrz1115_k. It returns to
		// the full four-leaf layout after the one-leaf politicalDonations group.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/supportOfPersons/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/supportOfPersons/assessed";
		bindings.add(createBinding(TaxFormFields.nr063_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/supportOfPersons/declared";
		bindings.add(createBinding(TaxFormFields.nrz1115_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/supportOfPersons/delta";
		bindings.add(createBinding(TaxFormFields.nr063_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/supportOfPersons/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr063_3, scopeView, substitute(bindingPath, indices)));

		// taxExemptChildren (cantonal) binds nr062_1, nrz995_k, nr062_2 and nr062_3. The federal
		// group of the same name later binds nr092 fields and nrz995_b.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/taxExemptChildren/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptChildren/assessed";
		bindings.add(createBinding(TaxFormFields.nr062_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptChildren/declared";
		bindings.add(createBinding(TaxFormFields.nrz995_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptChildren/delta";
		bindings.add(createBinding(TaxFormFields.nr062_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptChildren/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr062_3, scopeView, substitute(bindingPath, indices)));

		// taxExemptDualIncome (cantonal) has stem nr044 and declared field nrz885_k. Inside a
		// group the endings run _1, _2, _3, but stems do not rise from one group to the next, so
		// no arithmetic links one group's fields to another's.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/taxExemptDualIncome/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptDualIncome/assessed";
		bindings.add(createBinding(TaxFormFields.nr044_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptDualIncome/declared";
		bindings.add(createBinding(TaxFormFields.nrz885_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptDualIncome/delta";
		bindings.add(createBinding(TaxFormFields.nr044_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptDualIncome/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr044_3, scopeView, substitute(bindingPath, indices)));

		// taxExemptGeneral appears only in the cantonal subtree. Here declared is nrz950_k and the
		// other leaves use stem nr061; the federal subtree binds nrz950_b in a group named
		// taxExemptCouple.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/taxExemptGeneral/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptGeneral/assessed";
		bindings.add(createBinding(TaxFormFields.nr061_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptGeneral/declared";
		bindings.add(createBinding(TaxFormFields.nrz950_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptGeneral/delta";
		bindings.add(createBinding(TaxFormFields.nr061_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/taxExemptGeneral/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr061_3, scopeView, substitute(bindingPath, indices)));

		// total1 (cantonal) has stem nr049 and declared field nrz905_k. The asset deductionsTotal
		// group earlier binds nrz905_f, the same number with the asset ending.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/total1/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/total1/assessed";
		bindings.add(createBinding(TaxFormFields.nr049_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/total1/declared";
		bindings.add(createBinding(TaxFormFields.nrz905_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/total1/delta";
		bindings.add(createBinding(TaxFormFields.nr049_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/total1/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr049_3, scopeView, substitute(bindingPath, indices)));

		// totalSocial closes the cantonal subtree with nr064_1, nrz1140_k, nr064_2 and nr064_3.
		// The next group switches the prefix from cantonal to federal.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/cantonal/totalSocial/", indices));

		bindingPath = "/assessmentControl/deductions/cantonal/totalSocial/assessed";
		bindings.add(createBinding(TaxFormFields.nr064_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/totalSocial/declared";
		bindings.add(createBinding(TaxFormFields.nrz1140_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/totalSocial/delta";
		bindings.add(createBinding(TaxFormFields.nr064_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/cantonal/totalSocial/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr064_3, scopeView, substitute(bindingPath, indices)));

		// federal/alimonies opens the federal subtree, with stem nr077 and declared field
		// nrz890_b. All 20 federal groups bind the four leaves in the usual order, 80 bindings in
		// all, and every federal declared field ends in _b.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/alimonies/", indices));

		bindingPath = "/assessmentControl/deductions/federal/alimonies/assessed";
		bindings.add(createBinding(TaxFormFields.nr077_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/alimonies/declared";
		bindings.add(createBinding(TaxFormFields.nrz890_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/alimonies/delta";
		bindings.add(createBinding(TaxFormFields.nr077_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/alimonies/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr077_3, scopeView, substitute(bindingPath, indices)));

		// businessLosses (federal) has stem nr073 and declared field nrz850_b. Cantonal and
		// federal groups of the same name resolve different views, because their prefixes differ
		// in the cantonal or federal segment.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/businessLosses/", indices));

		bindingPath = "/assessmentControl/deductions/federal/businessLosses/assessed";
		bindings.add(createBinding(TaxFormFields.nr073_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/businessLosses/declared";
		bindings.add(createBinding(TaxFormFields.nrz850_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/businessLosses/delta";
		bindings.add(createBinding(TaxFormFields.nr073_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/businessLosses/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr073_3, scopeView, substitute(bindingPath, indices)));

		// charityDonations (federal) binds nr086_1, nrz930_b, nr086_2 and nr086_3. The federal run
		// follows the cantonal run's alphabetical order, so the first twelve groups, alimonies
		// through nonParentalSupervision, appear in the same sequence in both.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/charityDonations/", indices));

		bindingPath = "/assessmentControl/deductions/federal/charityDonations/assessed";
		bindings.add(createBinding(TaxFormFields.nr086_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/charityDonations/declared";
		bindings.add(createBinding(TaxFormFields.nrz930_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/charityDonations/delta";
		bindings.add(createBinding(TaxFormFields.nr086_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/charityDonations/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr086_3, scopeView, substitute(bindingPath, indices)));

		// contributionsAHVIV (federal) has stem nr074 and declared field nrz870_b. The federal
		// subtree has no p2 variant of this group, so only one federal contributionsAHVIV view is
		// resolved.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/contributionsAHVIV/", indices));

		bindingPath = "/assessmentControl/deductions/federal/contributionsAHVIV/assessed";
		bindings.add(createBinding(TaxFormFields.nr074_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/contributionsAHVIV/declared";
		bindings.add(createBinding(TaxFormFields.nrz870_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/contributionsAHVIV/delta";
		bindings.add(createBinding(TaxFormFields.nr074_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/contributionsAHVIV/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr074_3, scopeView, substitute(bindingPath, indices)));

		// contributionsPillars2and3a (federal) has stem nr068 and declared field nrz740_b. A leaf
		// added to a federal group must carry the federal prefix in its template too, or it would
		// pair this view with a cantonal path.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/contributionsPillars2and3a/", indices));

		bindingPath = "/assessmentControl/deductions/federal/contributionsPillars2and3a/assessed";
		bindings.add(createBinding(TaxFormFields.nr068_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/contributionsPillars2and3a/declared";
		bindings.add(createBinding(TaxFormFields.nrz740_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/contributionsPillars2and3a/delta";
		bindings.add(createBinding(TaxFormFields.nr068_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/contributionsPillars2and3a/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr068_3, scopeView, substitute(bindingPath, indices)));

		// debtInterests (federal) has stem nr069 and declared field nrz760_b. This is the third
		// field bound with the nrz760 number, after asset debts (_f) and cantonal debtInterests
		// (_k).
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/debtInterests/", indices));

		bindingPath = "/assessmentControl/deductions/federal/debtInterests/assessed";
		bindings.add(createBinding(TaxFormFields.nr069_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/debtInterests/declared";
		bindings.add(createBinding(TaxFormFields.nrz760_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/debtInterests/delta";
		bindings.add(createBinding(TaxFormFields.nr069_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/debtInterests/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr069_3, scopeView, substitute(bindingPath, indices)));

		// diseaseAndAccidentCosts (federal) binds nr085_1, nrz925_b, nr085_2 and nr085_3. Each
		// field is a direct member reference on TaxFormFields, so a renamed or removed member
		// fails compilation here rather than at run time.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/diseaseAndAccidentCosts/", indices));

		bindingPath = "/assessmentControl/deductions/federal/diseaseAndAccidentCosts/assessed";
		bindings.add(createBinding(TaxFormFields.nr085_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/diseaseAndAccidentCosts/declared";
		bindings.add(createBinding(TaxFormFields.nrz925_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/diseaseAndAccidentCosts/delta";
		bindings.add(createBinding(TaxFormFields.nr085_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/diseaseAndAccidentCosts/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr085_3, scopeView, substitute(bindingPath, indices)));

		// handicapCosts (federal) has stem nr078 and declared field nrz892_b. A four-leaf group
		// always adds exactly four elements, so a binding's list index can be found by counting
		// the groups above it. Count the one-leaf and three-leaf deduction groups and the
		// twelve-binding asset netTotal at their real sizes.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/handicapCosts/", indices));

		bindingPath = "/assessmentControl/deductions/federal/handicapCosts/assessed";
		bindings.add(createBinding(TaxFormFields.nr078_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/handicapCosts/declared";
		bindings.add(createBinding(TaxFormFields.nrz892_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/handicapCosts/delta";
		bindings.add(createBinding(TaxFormFields.nr078_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/handicapCosts/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr078_3, scopeView, substitute(bindingPath, indices)));

		// insuranceFeesAndSavingsInterest (federal) has stem nr075 and declared field nrz875_b.
		// Its paths match the cantonal group's except for the federal segment.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/insuranceFeesAndSavingsInterest/", indices));

		bindingPath = "/assessmentControl/deductions/federal/insuranceFeesAndSavingsInterest/assessed";
		bindings.add(createBinding(TaxFormFields.nr075_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/insuranceFeesAndSavingsInterest/declared";
		bindings.add(createBinding(TaxFormFields.nrz875_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/insuranceFeesAndSavingsInterest/delta";
		bindings.add(createBinding(TaxFormFields.nr075_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/insuranceFeesAndSavingsInterest/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr075_3, scopeView, substitute(bindingPath, indices)));

		// jobExpensesMain (federal) binds nr071_1, nrz820_b, nr071_2 and nr071_3. Federal stems
		// are not a fixed offset from cantonal ones: cantonal nr039 pairs with nr071 here, but
		// cantonal nr059 pairs with federal nr086 for charityDonations, so each member has to be
		// written out.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/jobExpensesMain/", indices));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesMain/assessed";
		bindings.add(createBinding(TaxFormFields.nr071_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesMain/declared";
		bindings.add(createBinding(TaxFormFields.nrz820_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesMain/delta";
		bindings.add(createBinding(TaxFormFields.nr071_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesMain/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr071_3, scopeView, substitute(bindingPath, indices)));

		// jobExpensesSideline (federal) has stem nr072 and declared field nrz840_b. After its four
		// calls the view moves on to nonParentalSupervision, and nothing reads the sideline view
		// again.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/jobExpensesSideline/", indices));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr072_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz840_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr072_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/jobExpensesSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr072_3, scopeView, substitute(bindingPath, indices)));

		// nonParentalSupervision (federal) has stem nr081 and declared field nrz897_b. It is the
		// last of the twelve groups that line up with the cantonal run. The federal run then goes
		// straight to pensions, since it has no notTaxableProportional or p2 group.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/nonParentalSupervision/", indices));

		bindingPath = "/assessmentControl/deductions/federal/nonParentalSupervision/assessed";
		bindings.add(createBinding(TaxFormFields.nr081_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/nonParentalSupervision/declared";
		bindings.add(createBinding(TaxFormFields.nrz897_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/nonParentalSupervision/delta";
		bindings.add(createBinding(TaxFormFields.nr081_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/nonParentalSupervision/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr081_3, scopeView, substitute(bindingPath, indices)));

		// pensions (federal) uses stem nr070 for assessed and delta, and declared field nrz780_b.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/pensions/", indices));

		bindingPath = "/assessmentControl/deductions/federal/pensions/assessed";
		bindings.add(createBinding(TaxFormFields.nr070_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/pensions/declared";
		bindings.add(createBinding(TaxFormFields.nrz780_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/pensions/delta";
		bindings.add(createBinding(TaxFormFields.nr070_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/pensions/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr0703, scopeView, substitute(bindingPath, indices)));

		// politicalDonations (federal) binds all four leaves, nr079_1, nrz895_b, nr079_2 and
		// nr079_3, whereas the cantonal group of the same name binds only declared.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/politicalDonations/", indices));

		bindingPath = "/assessmentControl/deductions/federal/politicalDonations/assessed";
		bindings.add(createBinding(TaxFormFields.nr079_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/politicalDonations/declared";
		bindings.add(createBinding(TaxFormFields.nrz895_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/politicalDonations/delta";
		bindings.add(createBinding(TaxFormFields.nr079_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/politicalDonations/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr079_3, scopeView, substitute(bindingPath, indices)));

		// supportOfPersons (federal) has stem nr093 and declared field nrz1115_b, paired by number
		// with cantonal nrz1115_k.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/supportOfPersons/", indices));

		bindingPath = "/assessmentControl/deductions/federal/supportOfPersons/assessed";
		bindings.add(createBinding(TaxFormFields.nr093_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/supportOfPersons/declared";
		bindings.add(createBinding(TaxFormFields.nrz1115_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/supportOfPersons/delta";
		bindings.add(createBinding(TaxFormFields.nr093_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/supportOfPersons/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr093_3, scopeView, substitute(bindingPath, indices)));

		// taxExemptChildren (federal) binds nr092_1, nrz995_b, nr092_2 and nr092_3. The block's
		// statements depend on one another only through scopeView and bindingPath.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/taxExemptChildren/", indices));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptChildren/assessed";
		bindings.add(createBinding(TaxFormFields.nr092_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptChildren/declared";
		bindings.add(createBinding(TaxFormFields.nrz995_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptChildren/delta";
		bindings.add(createBinding(TaxFormFields.nr092_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptChildren/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr092_3, scopeView, substitute(bindingPath, indices)));

		// taxExemptCouple appears only in the federal run, in the alphabetical slot between
		// taxExemptChildren and taxExemptDualIncome. It binds stem nr088 and declared field
		// nrz950_b.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/taxExemptCouple/", indices));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptCouple/assessed";
		bindings.add(createBinding(TaxFormFields.nr088_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptCouple/declared";
		bindings.add(createBinding(TaxFormFields.nrz950_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptCouple/delta";
		bindings.add(createBinding(TaxFormFields.nr088_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptCouple/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr088_3, scopeView, substitute(bindingPath, indices)));

		// taxExemptDualIncome (federal) has stem nr076 and declared field nrz885_b. The cantonal
		// group of the same name uses nr044 and nrz885_k, so only the nrz number carries over
		// between the two.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/taxExemptDualIncome/", indices));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptDualIncome/assessed";
		bindings.add(createBinding(TaxFormFields.nr076_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptDualIncome/declared";
		bindings.add(createBinding(TaxFormFields.nrz885_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptDualIncome/delta";
		bindings.add(createBinding(TaxFormFields.nr076_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/taxExemptDualIncome/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr076_3, scopeView, substitute(bindingPath, indices)));

		// total1 (federal) has stem nr082 and declared field nrz905_b. This is the third field
		// bound with nrz905, after asset deductionsTotal (_f) and cantonal total1 (_k).
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/total1/", indices));

		bindingPath = "/assessmentControl/deductions/federal/total1/assessed";
		bindings.add(createBinding(TaxFormFields.nr082_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/total1/declared";
		bindings.add(createBinding(TaxFormFields.nrz905_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/total1/delta";
		bindings.add(createBinding(TaxFormFields.nr082_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/total1/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr082_3, scopeView, substitute(bindingPath, indices)));

		// totalSocial ends the deductions section with nr094_1, nrz1140_b, nr094_2 and nr094_3. By
		// this point the deductions section has added 164 bindings, 84 cantonal and 80 federal,
		// and the list holds 256 in all.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/deductions/federal/totalSocial/", indices));

		bindingPath = "/assessmentControl/deductions/federal/totalSocial/assessed";
		bindings.add(createBinding(TaxFormFields.nr094_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/totalSocial/declared";
		bindings.add(createBinding(TaxFormFields.nrz1140_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/totalSocial/delta";
		bindings.add(createBinding(TaxFormFields.nr094_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/deductions/federal/totalSocial/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr094_3, scopeView, substitute(bindingPath, indices)));

		// revenue
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/investments/", indices));

		// The revenue section begins under the view for revenue/investments, with stem nr030 and
		// declared field nrz560_r. It has 40 groups: investments, lotteries and other, sixteen
		// under p1, the same sixteen under p2, then personalTotal, two property groups, securities
		// and total. Every group but total binds four leaves and total binds two fields per leaf,
		// so the section yields 164 bindings, starting at index 256 of the list.
		bindingPath = "/assessmentControl/revenue/investments/assessed";
		bindings.add(createBinding(TaxFormFields.nr030_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/investments/declared";
		bindings.add(createBinding(TaxFormFields.nrz560_r, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/investments/delta";
		bindings.add(createBinding(TaxFormFields.nr030_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/investments/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr030_3, scopeView, substitute(bindingPath, indices)));

		// lotteries has stem nr066 and declared field nrz239_b. The groups directly under revenue
		// run alphabetically (investments, lotteries, other) before the p1 subtree.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/lotteries/", indices));

		bindingPath = "/assessmentControl/revenue/lotteries/assessed";
		bindings.add(createBinding(TaxFormFields.nr066_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/lotteries/declared";
		bindings.add(createBinding(TaxFormFields.nrz239_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/lotteries/delta";
		bindings.add(createBinding(TaxFormFields.nr066_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/lotteries/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr066_3, scopeView, substitute(bindingPath, indices)));

		// other binds assessed to nr029_1, declared to nrz620_r, delta to nr029_2 and deltaPercent
		// to nr029_3; the p1 groups follow it.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/other/", indices));

		bindingPath = "/assessmentControl/revenue/other/assessed";
		bindings.add(createBinding(TaxFormFields.nr029_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/other/declared";
		bindings.add(createBinding(TaxFormFields.nrz620_r, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/other/delta";
		bindings.add(createBinding(TaxFormFields.nr029_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/other/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr029_3, scopeView, substitute(bindingPath, indices)));

		// p1/alimonies opens the p1 subtree with stem nr023 and declared field nrz460_st, and its
		// assessed binding lands at index 268. Every p1 declared field ends in _st. The p2 group
		// with the same last segment binds an _eg field with the same nrz number in all cases but
		// independentMainIntraCantonal, for example nrz460_eg under p2/alimonies.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/alimonies/", indices));

		bindingPath = "/assessmentControl/revenue/p1/alimonies/assessed";
		bindings.add(createBinding(TaxFormFields.nr023_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/alimonies/declared";
		bindings.add(createBinding(TaxFormFields.nrz460_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/alimonies/delta";
		bindings.add(createBinding(TaxFormFields.nr023_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/alimonies/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr023_3, scopeView, substitute(bindingPath, indices)));

		// p1/benefitInKind has stem nr005 and declared field nrz160_st, and its assessed binding
		// is element 272. For the revenue groups with _1, _2, _3 endings, the p2 stem is one less
		// than the p1 stem: nr005 here, nr004 for p2/benefitInKind.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/benefitInKind/", indices));

		bindingPath = "/assessmentControl/revenue/p1/benefitInKind/assessed";
		bindings.add(createBinding(TaxFormFields.nr005_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/benefitInKind/declared";
		bindings.add(createBinding(TaxFormFields.nrz160_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/benefitInKind/delta";
		bindings.add(createBinding(TaxFormFields.nr005_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/benefitInKind/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr005_3, scopeView, substitute(bindingPath, indices)));

		// p1/businessPartnership uses fields without endings: nr381, nrz280_st, nr382 and nr383.
		// The p2 group binds nr377, nr378 and nr379 to the same three leaves, four numbers lower.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/businessPartnership/", indices));

		bindingPath = "/assessmentControl/revenue/p1/businessPartnership/assessed";
		bindings.add(createBinding(TaxFormFields.nr381, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/businessPartnership/declared";
		bindings.add(createBinding(TaxFormFields.nrz280_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/businessPartnership/delta";
		bindings.add(createBinding(TaxFormFields.nr382, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/businessPartnership/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr383, scopeView, substitute(bindingPath, indices)));

		// p1/dailyOtherAllowance binds nr405 to assessed, nrz340_st to declared, nr406 to delta
		// and nr407 to deltaPercent; the p2 group uses nr401 to nr403.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/dailyOtherAllowance/", indices));

		bindingPath = "/assessmentControl/revenue/p1/dailyOtherAllowance/assessed";
		bindings.add(createBinding(TaxFormFields.nr405, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dailyOtherAllowance/declared";
		bindings.add(createBinding(TaxFormFields.nrz340_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dailyOtherAllowance/delta";
		bindings.add(createBinding(TaxFormFields.nr406, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dailyOtherAllowance/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr407, scopeView, substitute(bindingPath, indices)));

		// p1/dailyUnemploymentAllowance binds nr397, nrz320_st, nr398 and nr399 in leaf order.
		// Only the data path and the TaxFormFields member change between groups; the shape of each
		// call stays the same throughout.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/dailyUnemploymentAllowance/", indices));

		bindingPath = "/assessmentControl/revenue/p1/dailyUnemploymentAllowance/assessed";
		bindings.add(createBinding(TaxFormFields.nr397, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dailyUnemploymentAllowance/declared";
		bindings.add(createBinding(TaxFormFields.nrz320_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dailyUnemploymentAllowance/delta";
		bindings.add(createBinding(TaxFormFields.nr398, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dailyUnemploymentAllowance/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr399, scopeView, substitute(bindingPath, indices)));

		// p1/dependentMain has stem nr001 and declared field nrz120_st. It comes after the two
		// daily allowance groups because of the alphabetical order of last segments, not because
		// of its low stem number.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/dependentMain/", indices));

		bindingPath = "/assessmentControl/revenue/p1/dependentMain/assessed";
		bindings.add(createBinding(TaxFormFields.nr001_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dependentMain/declared";
		bindings.add(createBinding(TaxFormFields.nrz120_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dependentMain/delta";
		bindings.add(createBinding(TaxFormFields.nr001_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dependentMain/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr001_3, scopeView, substitute(bindingPath, indices)));

		// p1/dependentSideline has stem nr003 and declared field nrz140_st. It differs from
		// dependentMain only in its last segment and its members.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/dependentSideline/", indices));

		bindingPath = "/assessmentControl/revenue/p1/dependentSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr003_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dependentSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz140_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dependentSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr003_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/dependentSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr003_3, scopeView, substitute(bindingPath, indices)));

		// p1/directorsFees binds nr373, nrz260_st, nr374 and nr375; its p2 counterpart uses nr369
		// to nr371.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/directorsFees/", indices));

		bindingPath = "/assessmentControl/revenue/p1/directorsFees/assessed";
		bindings.add(createBinding(TaxFormFields.nr373, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/directorsFees/declared";
		bindings.add(createBinding(TaxFormFields.nrz260_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/directorsFees/delta";
		bindings.add(createBinding(TaxFormFields.nr374, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/directorsFees/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr375, scopeView, substitute(bindingPath, indices)));

		// p1/independentMainExtraCantonal has stem nr011 and declared field nrz220_st. The asset
		// businessMainExtraCantonal group binds nrz220_f, so this nrz number appears with _f, _st
		// and _eg across the method.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/independentMainExtraCantonal/", indices));

		bindingPath = "/assessmentControl/revenue/p1/independentMainExtraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr011_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentMainExtraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz220_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentMainExtraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr011_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentMainExtraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr011_3, scopeView, substitute(bindingPath, indices)));

		// p1/independentMainIntraCantonal has stem nr009 and declared field nrz180_st. The p2
		// group of the same name binds nrz200_eg, a different nrz number, just as the asset p1 and
		// p2 groups bind nrz180_f and nrz200_f.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/independentMainIntraCantonal/", indices));

		bindingPath = "/assessmentControl/revenue/p1/independentMainIntraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr009_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentMainIntraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz180_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentMainIntraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr009_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentMainIntraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr009_3, scopeView, substitute(bindingPath, indices)));

		// p1/independentSideline binds nr013_1, nrz240_st, nr013_2 and nr013_3. The asset
		// businessSideline group binds nrz240_f, another use of the 240 number.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/independentSideline/", indices));

		bindingPath = "/assessmentControl/revenue/p1/independentSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr013_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz240_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr013_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/independentSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr013_3, scopeView, substitute(bindingPath, indices)));

		// p1/intellectualPropertyLicensePatents binds nr389, nrz300_st, nr390 and nr391. Its long
		// last segment is repeated in full in each leaf path.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/intellectualPropertyLicensePatents/", indices));

		bindingPath = "/assessmentControl/revenue/p1/intellectualPropertyLicensePatents/assessed";
		bindings.add(createBinding(TaxFormFields.nr389, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/intellectualPropertyLicensePatents/declared";
		bindings.add(createBinding(TaxFormFields.nrz300_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/intellectualPropertyLicensePatents/delta";
		bindings.add(createBinding(TaxFormFields.nr390, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/intellectualPropertyLicensePatents/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr391, scopeView, substitute(bindingPath, indices)));

		// p1/pensionAHVIV has stem nr015 and declared field nrz380_st, and opens the run of four
		// pension groups.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/pensionAHVIV/", indices));

		bindingPath = "/assessmentControl/revenue/p1/pensionAHVIV/assessed";
		bindings.add(createBinding(TaxFormFields.nr015_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionAHVIV/declared";
		bindings.add(createBinding(TaxFormFields.nrz380_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionAHVIV/delta";
		bindings.add(createBinding(TaxFormFields.nr015_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionAHVIV/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr015_3, scopeView, substitute(bindingPath, indices)));

		// p1/pensionOther has stem nr021 and declared field nrz440_st. The pension groups run
		// AHVIV, Other, Pillar3a, Retirement, in alphabetical order by segment.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/pensionOther/", indices));

		bindingPath = "/assessmentControl/revenue/p1/pensionOther/assessed";
		bindings.add(createBinding(TaxFormFields.nr021_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionOther/declared";
		bindings.add(createBinding(TaxFormFields.nrz440_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionOther/delta";
		bindings.add(createBinding(TaxFormFields.nr021_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionOther/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr021_3, scopeView, substitute(bindingPath, indices)));

		// p1/pensionPillar3a has stem nr019 and declared field nrz420_st.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/pensionPillar3a/", indices));

		bindingPath = "/assessmentControl/revenue/p1/pensionPillar3a/assessed";
		bindings.add(createBinding(TaxFormFields.nr019_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionPillar3a/declared";
		bindings.add(createBinding(TaxFormFields.nrz420_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionPillar3a/delta";
		bindings.add(createBinding(TaxFormFields.nr019_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionPillar3a/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr019_3, scopeView, substitute(bindingPath, indices)));

		// p1/pensionRetirement closes the p1 subtree with nr017_1, nrz400_st, nr017_2 and nr017_3.
		// The p1 run has now added 64 bindings, sixteen groups of four, covering indices 268 to
		// 331.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p1/pensionRetirement/", indices));

		bindingPath = "/assessmentControl/revenue/p1/pensionRetirement/assessed";
		bindings.add(createBinding(TaxFormFields.nr017_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionRetirement/declared";
		bindings.add(createBinding(TaxFormFields.nrz400_st, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionRetirement/delta";
		bindings.add(createBinding(TaxFormFields.nr017_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p1/pensionRetirement/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr017_3, scopeView, substitute(bindingPath, indices)));

		// p2/alimonies opens the p2 subtree with stem nr022 and declared field nrz460_eg. Its
		// sixteen groups repeat the p1 group names in the same order, so each p2 binding sits 64
		// positions after its p1 counterpart; this assessed binding is element 332, against 268
		// for p1/alimonies.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/alimonies/", indices));

		bindingPath = "/assessmentControl/revenue/p2/alimonies/assessed";
		bindings.add(createBinding(TaxFormFields.nr022_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/alimonies/declared";
		bindings.add(createBinding(TaxFormFields.nrz460_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/alimonies/delta";
		bindings.add(createBinding(TaxFormFields.nr022_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/alimonies/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr022_3, scopeView, substitute(bindingPath, indices)));

		// p2/benefitInKind has stem nr004 and declared field nrz160_eg, and its assessed binding
		// is element 336.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/benefitInKind/", indices));

		bindingPath = "/assessmentControl/revenue/p2/benefitInKind/assessed";
		bindings.add(createBinding(TaxFormFields.nr004_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/benefitInKind/declared";
		bindings.add(createBinding(TaxFormFields.nrz160_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/benefitInKind/delta";
		bindings.add(createBinding(TaxFormFields.nr004_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/benefitInKind/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr004_3, scopeView, substitute(bindingPath, indices)));

		// p2/businessPartnership binds nr377, nrz280_eg, nr378 and nr379 in leaf order.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/businessPartnership/", indices));

		bindingPath = "/assessmentControl/revenue/p2/businessPartnership/assessed";
		bindings.add(createBinding(TaxFormFields.nr377, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/businessPartnership/declared";
		bindings.add(createBinding(TaxFormFields.nrz280_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/businessPartnership/delta";
		bindings.add(createBinding(TaxFormFields.nr378, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/businessPartnership/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr379, scopeView, substitute(bindingPath, indices)));

		// p2/dailyOtherAllowance binds nr401, nrz340_eg, nr402 and nr403 in leaf order.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/dailyOtherAllowance/", indices));

		bindingPath = "/assessmentControl/revenue/p2/dailyOtherAllowance/assessed";
		bindings.add(createBinding(TaxFormFields.nr401, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dailyOtherAllowance/declared";
		bindings.add(createBinding(TaxFormFields.nrz340_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dailyOtherAllowance/delta";
		bindings.add(createBinding(TaxFormFields.nr402, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dailyOtherAllowance/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr403, scopeView, substitute(bindingPath, indices)));

		// p2/dailyUnemploymentAllowance binds nr393, nrz320_eg, nr394 and nr395 in leaf order.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/dailyUnemploymentAllowance/", indices));

		bindingPath = "/assessmentControl/revenue/p2/dailyUnemploymentAllowance/assessed";
		bindings.add(createBinding(TaxFormFields.nr393, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dailyUnemploymentAllowance/declared";
		bindings.add(createBinding(TaxFormFields.nrz320_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dailyUnemploymentAllowance/delta";
		bindings.add(createBinding(TaxFormFields.nr394, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dailyUnemploymentAllowance/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr395, scopeView, substitute(bindingPath, indices)));

		// p2/dependentMain has stem nr000 and declared field nrz120_eg. Counting four bindings per
		// earlier p2 group from 332, its assessed binding is element 352.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/dependentMain/", indices));

		bindingPath = "/assessmentControl/revenue/p2/dependentMain/assessed";
		bindings.add(createBinding(TaxFormFields.nr000_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dependentMain/declared";
		bindings.add(createBinding(TaxFormFields.nrz120_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dependentMain/delta";
		bindings.add(createBinding(TaxFormFields.nr000_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dependentMain/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr000_3, scopeView, substitute(bindingPath, indices)));

		// p2/dependentSideline has stem nr002 and declared field nrz140_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/dependentSideline/", indices));

		bindingPath = "/assessmentControl/revenue/p2/dependentSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr002_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dependentSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz140_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dependentSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr002_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/dependentSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr002_3, scopeView, substitute(bindingPath, indices)));

		// p2/directorsFees binds nr369, nrz260_eg, nr370 and nr371 in leaf order.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/directorsFees/", indices));

		bindingPath = "/assessmentControl/revenue/p2/directorsFees/assessed";
		bindings.add(createBinding(TaxFormFields.nr369, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/directorsFees/declared";
		bindings.add(createBinding(TaxFormFields.nrz260_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/directorsFees/delta";
		bindings.add(createBinding(TaxFormFields.nr370, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/directorsFees/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr371, scopeView, substitute(bindingPath, indices)));

		// p2/independentMainExtraCantonal has stem nr010 and declared field nrz220_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/independentMainExtraCantonal/", indices));

		bindingPath = "/assessmentControl/revenue/p2/independentMainExtraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr010_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentMainExtraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz220_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentMainExtraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr010_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentMainExtraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr010_3, scopeView, substitute(bindingPath, indices)));

		// p2/independentMainIntraCantonal has stem nr008 and declared field nrz200_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/independentMainIntraCantonal/", indices));

		bindingPath = "/assessmentControl/revenue/p2/independentMainIntraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr008_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentMainIntraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz200_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentMainIntraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr008_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentMainIntraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr008_3, scopeView, substitute(bindingPath, indices)));

		// p2/independentSideline has stem nr012 and declared field nrz240_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/independentSideline/", indices));

		bindingPath = "/assessmentControl/revenue/p2/independentSideline/assessed";
		bindings.add(createBinding(TaxFormFields.nr012_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentSideline/declared";
		bindings.add(createBinding(TaxFormFields.nrz240_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentSideline/delta";
		bindings.add(createBinding(TaxFormFields.nr012_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/independentSideline/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr012_3, scopeView, substitute(bindingPath, indices)));

		// p2/intellectualPropertyLicensePatents binds nr385, nrz300_eg, nr386 and nr387 in leaf
		// order.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/intellectualPropertyLicensePatents/", indices));

		bindingPath = "/assessmentControl/revenue/p2/intellectualPropertyLicensePatents/assessed";
		bindings.add(createBinding(TaxFormFields.nr385, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/intellectualPropertyLicensePatents/declared";
		bindings.add(createBinding(TaxFormFields.nrz300_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/intellectualPropertyLicensePatents/delta";
		bindings.add(createBinding(TaxFormFields.nr386, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/intellectualPropertyLicensePatents/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr387, scopeView, substitute(bindingPath, indices)));

		// p2/pensionAHVIV has stem nr014 and declared field nrz380_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/pensionAHVIV/", indices));

		bindingPath = "/assessmentControl/revenue/p2/pensionAHVIV/assessed";
		bindings.add(createBinding(TaxFormFields.nr014_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionAHVIV/declared";
		bindings.add(createBinding(TaxFormFields.nrz380_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionAHVIV/delta";
		bindings.add(createBinding(TaxFormFields.nr014_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionAHVIV/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr014_3, scopeView, substitute(bindingPath, indices)));

		// p2/pensionOther has stem nr020 and declared field nrz440_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/pensionOther/", indices));

		bindingPath = "/assessmentControl/revenue/p2/pensionOther/assessed";
		bindings.add(createBinding(TaxFormFields.nr020_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionOther/declared";
		bindings.add(createBinding(TaxFormFields.nrz440_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionOther/delta";
		bindings.add(createBinding(TaxFormFields.nr020_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionOther/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr020_3, scopeView, substitute(bindingPath, indices)));

		// p2/pensionPillar3a has stem nr018 and declared field nrz420_eg.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/pensionPillar3a/", indices));

		bindingPath = "/assessmentControl/revenue/p2/pensionPillar3a/assessed";
		bindings.add(createBinding(TaxFormFields.nr018_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionPillar3a/declared";
		bindings.add(createBinding(TaxFormFields.nrz420_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionPillar3a/delta";
		bindings.add(createBinding(TaxFormFields.nr018_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionPillar3a/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr018_3, scopeView, substitute(bindingPath, indices)));

		// p2/pensionRetirement closes the p2 subtree with stem nr016 and declared field nrz400_eg,
		// filling indices 392 to 395. The groups after it sit directly under revenue again.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/p2/pensionRetirement/", indices));

		bindingPath = "/assessmentControl/revenue/p2/pensionRetirement/assessed";
		bindings.add(createBinding(TaxFormFields.nr016_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionRetirement/declared";
		bindings.add(createBinding(TaxFormFields.nrz400_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionRetirement/delta";
		bindings.add(createBinding(TaxFormFields.nr016_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/p2/pensionRetirement/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr016_3, scopeView, substitute(bindingPath, indices)));

		// personalTotal binds assessed to nr025_1, declared to nrz480_eg, delta to nr025_2 and
		// deltaPercent to nr025_3. It sits directly under revenue, not under p1 or p2, and starts
		// at index 396.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/personalTotal/", indices));

		bindingPath = "/assessmentControl/revenue/personalTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr025_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/personalTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz480_eg, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/personalTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr025_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/personalTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr025_3, scopeView, substitute(bindingPath, indices)));

		// propertiesExtraCantonal under revenue has stem nr032 and declared field nrz600_r. With
		// the group sizes above, its assessed binding is element 400 of the returned list.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/propertiesExtraCantonal/", indices));

		bindingPath = "/assessmentControl/revenue/propertiesExtraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr032_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/propertiesExtraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz600_r, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/propertiesExtraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr032_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/propertiesExtraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr032_3, scopeView, substitute(bindingPath, indices)));

		// propertiesIntraCantonal under revenue has stem nr031 and declared field nrz580_r.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/propertiesIntraCantonal/", indices));

		bindingPath = "/assessmentControl/revenue/propertiesIntraCantonal/assessed";
		bindings.add(createBinding(TaxFormFields.nr031_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/propertiesIntraCantonal/declared";
		bindings.add(createBinding(TaxFormFields.nrz580_r, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/propertiesIntraCantonal/delta";
		bindings.add(createBinding(TaxFormFields.nr031_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/propertiesIntraCantonal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr031_3, scopeView, substitute(bindingPath, indices)));

		// securities under revenue binds nr028_1, nrz520_r, nr028_2 and nr028_3. The next group,
		// total, is the only revenue group that binds two fields per leaf.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/securities/", indices));

		bindingPath = "/assessmentControl/revenue/securities/assessed";
		bindings.add(createBinding(TaxFormFields.nr028_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/securities/declared";
		bindings.add(createBinding(TaxFormFields.nrz520_r, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/securities/delta";
		bindings.add(createBinding(TaxFormFields.nr028_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/securities/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr028_3, scopeView, substitute(bindingPath, indices)));

		// revenue/total binds two fields to each of its four leaves, eight bindings from index
		// 412. The pairs are nr033_1 then nr065_1 for assessed, nrz238_b then nrz720_r for
		// declared, and likewise nr033_2/nr065_2 and nr033_3/nr065_3 for delta and deltaPercent.
		// Both fields of a leaf get the same view and the same substituted path.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenue/total/", indices));

		bindingPath = "/assessmentControl/revenue/total/assessed";
		bindings.add(createBinding(TaxFormFields.nr033_1, scopeView, substitute(bindingPath, indices)));
		// nr065_1 shares the assessed path with nr033_1. bindingPath is not reassigned between the
		// two calls, and that is what ties both fields to the same leaf.
		bindings.add(createBinding(TaxFormFields.nr065_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/total/declared";
		bindings.add(createBinding(TaxFormFields.nrz238_b, scopeView, substitute(bindingPath, indices)));
		// The second declared binding, nrz720_r after nrz238_b. As with the asset netTotal group,
		// a leaf that carries several fields simply repeats the createBinding call with the
		// unchanged template.
		bindings.add(createBinding(TaxFormFields.nrz720_r, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/total/delta";
		bindings.add(createBinding(TaxFormFields.nr033_2, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr065_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenue/total/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr033_3, scopeView, substitute(bindingPath, indices)));
		bindings.add(createBinding(TaxFormFields.nr065_3, scopeView, substitute(bindingPath, indices)));

		// revenue calculation
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/cantonal/adjustedNetTotal/", indices));

		// The revenue calculation section starts with cantonal/adjustedNetTotal, stem nr060 and
		// declared field nrz935_k, at index 420. It has four cantonal and four federal groups,
		// each with the four standard leaves, 32 bindings in all. As in the deductions section,
		// cantonal declared fields end in _k and federal ones in _b.
		bindingPath = "/assessmentControl/revenueCalculation/cantonal/adjustedNetTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr060_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/adjustedNetTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz935_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/adjustedNetTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr060_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/adjustedNetTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr060_3, scopeView, substitute(bindingPath, indices)));

		// cantonal/netTotal under revenueCalculation has stem nr050 and declared field nrz915_k.
		// The asset netTotal declared leaf was bound earlier to nrz915_f, a different field.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/cantonal/netTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/netTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr050_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/netTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz915_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/netTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr050_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/netTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr050_3, scopeView, substitute(bindingPath, indices)));

		// cantonal/rateDeterminantTotal uses fields without endings: nr408 for assessed, nrz1160_k
		// for declared, nr400 for delta and nr404 for deltaPercent.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/cantonal/rateDeterminantTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/rateDeterminantTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr408, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/rateDeterminantTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz1160_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/rateDeterminantTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr400, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/rateDeterminantTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr404, scopeView, substitute(bindingPath, indices)));

		// cantonal/taxableTotal binds nr388, nrz1220_k, nr392 and nr396; the numbers rise by four
		// from assessed to delta to deltaPercent.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/cantonal/taxableTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/taxableTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr388, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/taxableTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz1220_k, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/taxableTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr392, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/cantonal/taxableTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr396, scopeView, substitute(bindingPath, indices)));

		// federal/adjustedNetTotal opens the federal half of the calculation, with stem nr087 and
		// declared field nrz935_b, the counterpart of the cantonal nrz935_k.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/federal/adjustedNetTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/federal/adjustedNetTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr087_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/adjustedNetTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz935_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/adjustedNetTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr087_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/adjustedNetTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr087_3, scopeView, substitute(bindingPath, indices)));

		// federal/grossTotal has no cantonal group of the same name in this section. It binds stem
		// nr067 and declared field nrz250_b.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/federal/grossTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/federal/grossTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr067_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/grossTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz250_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/grossTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr067_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/grossTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr067_3, scopeView, substitute(bindingPath, indices)));

		// federal/netTotal under revenueCalculation has stem nr083 and declared field nrz915_b.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/federal/netTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/federal/netTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr083_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/netTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz915_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/netTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr083_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/netTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr083_3, scopeView, substitute(bindingPath, indices)));

		// federal/taxableTotal binds nr095_1, nrz1220_b, nr095_2 and nr095_3 and ends the
		// /assessmentControl bindings. The remaining six bind header fields under /personalData.
		scopeView = resolvePath(rootScope, substitute("/assessmentControl/revenueCalculation/federal/taxableTotal/", indices));

		bindingPath = "/assessmentControl/revenueCalculation/federal/taxableTotal/assessed";
		bindings.add(createBinding(TaxFormFields.nr095_1, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/taxableTotal/declared";
		bindings.add(createBinding(TaxFormFields.nrz1220_b, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/taxableTotal/delta";
		bindings.add(createBinding(TaxFormFields.nr095_2, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/assessmentControl/revenueCalculation/federal/taxableTotal/deltaPercent";
		bindings.add(createBinding(TaxFormFields.nr095_3, scopeView, substitute(bindingPath, indices)));

		// address
		scopeView = resolvePath(rootScope, substitute("/personalData/address/", indices));

		// Header fields under /personalData/address: four text leaves, firstNames, lastNames,
		// streetAndNumber and zipAndCity, each bound to one txHeader field, with no assessed or
		// declared split. This view is resolved from rootScope like all the others, so these
		// bindings do not depend on anything in the /assessmentControl tree.
		bindingPath = "/personalData/address/firstNames";
		bindings.add(createBinding(TaxFormFields.txHeaderVorname, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/personalData/address/lastNames";
		bindings.add(createBinding(TaxFormFields.txHeaderName, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/personalData/address/streetAndNumber";
		bindings.add(createBinding(TaxFormFields.txHeaderStrasse, scopeView, substitute(bindingPath, indices)));

		bindingPath = "/personalData/address/zipAndCity";
		bindings.add(createBinding(TaxFormFields.txHeaderOrt, scopeView, substitute(bindingPath, indices)));

		// p1
		scopeView = resolvePath(rootScope, substitute("/personalData/p1/", indices));

		// The p1 group under /personalData binds just one leaf, ahvN13, to txHeaderPersNr. The
		// view resolved for it serves a single createBinding call.
		bindingPath = "/personalData/p1/ahvN13";
		bindings.add(createBinding(TaxFormFields.txHeaderPersNr, scopeView, substitute(bindingPath, indices)));

		// tax municipality
		scopeView = resolvePath(rootScope, substitute("/personalData/taxMunicipality/", indices));

		// Last group: the city leaf of /personalData/taxMunicipality feeds txHeaderGemeinde. A
		// group added after this one still needs its own resolvePath call, or it would be bound
		// against this view.
		bindingPath = "/personalData/taxMunicipality/city";
		bindings.add(createBinding(TaxFormFields.txHeaderGemeinde, scopeView, substitute(bindingPath, indices)));

		// Returns the full list, 458 bindings with the group sizes above, and this class keeps no
		// reference to it. The method has a single exit, so no early return can cut the list
		// short.
		return bindings;
	}

}
