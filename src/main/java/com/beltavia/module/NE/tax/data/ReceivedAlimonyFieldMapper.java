/*
 * Builds a new binding list on each call for one receivedAlimony entry. It covers single fields
 * for the person's address and names, a children table and a partner alimony table, the children
 * and partner totals, and the receiverP1 and receiverP2 flags. Scopes for
 * /alimonies/receivedAlimony/ and its partnerAlimony node are resolved from root, and each binding
 * is made against the scope of its parent node, with a full path passed through substitute with
 * selectedForm. Each table's submodule binding follows right after its multi binding, and only if
 * that table's key is templated.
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
 * Mirrors PaidAlimonyFieldMapper under /alimonies/receivedAlimony, with TextMandataire5
 * keys, so a change to the layout of one usually belongs in the other as well.
 */
public class ReceivedAlimonyFieldMapper extends BindingBuilder {
	/**
	 * Holds no state of its own. If either table is templated, getSource() is later cast to
	 * SubmoduleDirectory, so the source must then be one or the cast throws ClassCastException.
	 */
	public ReceivedAlimonyFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		// The scope and every field path below carry the receivedAlimony segment. Editing one
		// without the other would point a binding outside the scope it is created against.
		ScopeView receivedAlimonyScope = resolvePath(root , substitute("/alimonies/receivedAlimony/", selectedForm));
		bindings.add(createBinding(TextMandataire5.TX_ZAHLENDER_ADRESSE, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/address", selectedForm)));
		// There are sixteen column paths against sixteen DataKeys, paired by index; the two
		// alimony detail rows are spelled out as nested paths, and childIndex is the last pair.
		bindings.add(createMultiBinding(TextMandataire5.TB_KINDER_ALIMENTE, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/child", selectedForm), new String[]{"firstName", 
				"uuidChooser",
				"birthDate",
				"alimony/alimonyDetailsFirstRow/monthlyAmount",
				"alimony/alimonyDetailsFirstRow/dateFrom",
				"alimony/alimonyDetailsFirstRow/dateTo",
				"alimony/alimonyDetailsFirstRow/months",
				"alimony/alimonyDetailsFirstRow/amountMinor",
				"alimony/alimonyDetailsFirstRow/amountAdult",
				"alimony/alimonyDetailsSecondRow/monthlyAmount",
				"alimony/alimonyDetailsSecondRow/dateFrom",
				"alimony/alimonyDetailsSecondRow/dateTo",
				"alimony/alimonyDetailsSecondRow/months",
				"alimony/alimonyDetailsSecondRow/amountMinor",
				"alimony/alimonyDetailsSecondRow/amountAdult",
				"childIndex"},
				new DataKey[] { TextMandataire5.TX_VORNAME, TextMandataire5.LI000, TextMandataire5.DT_KIND_GEBURTSTAG, TextMandataire5.NR_KIND_BEITRAG1, TextMandataire5.DT_KIND_VOM1, TextMandataire5.DT_KIND_BIS1,
						TextMandataire5.NR_MONATE1, TextMandataire5.NR_KIND_ERHALTEN1, TextMandataire5.NR_KIND_ERHALTEN1_ADULT, TextMandataire5.NR_KIND_BEITRAG2, TextMandataire5.DT_KIND_VOM2, TextMandataire5.DT_KIND_BIS2,
						TextMandataire5.NR_MONATE2, TextMandataire5.NR_KIND_ERHALTEN2, TextMandataire5.NR_KIND_ERHALTEN2_ADULT, TextMandataire5.NR_KI_ENTRY_INDEX }));
		// This submodule binding exists only when the children table is templated.
		if(isTemplated(TextMandataire5.TB_KINDER_ALIMENTE)) {
			// This overload takes the cast source, the same scope and child path as the multi
			// binding above, and this mapper as its last argument.
			bindings.add(createBinding((SubmoduleDirectory) getSource(), receivedAlimonyScope , substitute("/alimonies/receivedAlimony/child", selectedForm), this));
		}
		bindings.add(createBinding(TextMandataire5.NRZ152, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/childrenAdultTotal", selectedForm)));
		// childrenTotal and childrenAdultTotal are two separate paths, each bound once.
		bindings.add(createBinding(TextMandataire5.NRZ151, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/childrenTotal", selectedForm)));
		bindings.add(createBinding(TextMandataire5.TX_ZAHLENDER_VORNAME, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/firstName", selectedForm)));
		bindings.add(createBinding(TextMandataire5.TX_ZAHLENDER_NAME, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/lastName", selectedForm)));
		// Partner alimony gets its own scope; its details table pairs five columns with five keys.
		ScopeView partnerAlimonyScope = resolvePath(root , substitute("/alimonies/receivedAlimony/partnerAlimony/", selectedForm));
		// Of the five keys, only the last, NR_ERHALTEN, differs by name from the paid side's key
		// list, where NR_GELEISTET takes that place.
		bindings.add(createMultiBinding(TextMandataire5.TB_UNTERHALTSBEITRAEGE, partnerAlimonyScope , substitute("/alimonies/receivedAlimony/partnerAlimony/details", selectedForm), new String[]{"monthlyAmount","dateFrom","dateTo","months","amount"},
				new DataKey[] { TextMandataire5.NR_BEITRAG, TextMandataire5.DT_VOM, TextMandataire5.DT_BIS, TextMandataire5.NR_MONATE, TextMandataire5.NR_ERHALTEN }));
		if(isTemplated(TextMandataire5.TB_UNTERHALTSBEITRAEGE)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), partnerAlimonyScope , substitute("/alimonies/receivedAlimony/partnerAlimony/details", selectedForm), this));
		}
		// The partner total lives under partnerAlimony, so it uses partnerAlimonyScope, and it is
		// added after the optional submodule binding.
		bindings.add(createBinding(TextMandataire5.NR012, partnerAlimonyScope , substitute("/alimonies/receivedAlimony/partnerAlimony/total", selectedForm)));
		// A second resolution of the receivedAlimony scope, which only receiverP1 and receiverP2
		// use.
		ScopeView receivedAlimonyScope2 = resolvePath(root , substitute("/alimonies/receivedAlimony/", selectedForm));
		bindings.add(createBinding(TextMandataire5.CB000, receivedAlimonyScope2 , substitute("/alimonies/receivedAlimony/receiverP1", selectedForm)));
		bindings.add(createBinding(TextMandataire5.CB001, receivedAlimonyScope2 , substitute("/alimonies/receivedAlimony/receiverP2", selectedForm)));
		// The list holds ten unconditional bindings, plus one per templated table, so callers get
		// 10, 11 or 12 entries.
		return bindings;
	}
}
