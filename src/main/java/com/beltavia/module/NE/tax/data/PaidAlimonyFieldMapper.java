/*
 * Builds the bindings for the paid-alimony sheet: the recipient's name, first name and address, a
 * children table with two payment rows per child, the children totals, a partner alimony table
 * with its total, and the receiverP1 and receiverP2 fields. Three scopes are resolved from the
 * root, two of them on the same /alimonies/paidAlimony/ path and one on its partnerAlimony
 * subsection. Each table gets an extra directory binding only when isTemplated reports it, so the
 * list holds ten to twelve bindings.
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

public class PaidAlimonyFieldMapper extends BindingBuilder {
	public PaidAlimonyFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView paidAlimonyScope = resolvePath(root , substitute("/alimonies/paidAlimony/", selectedForm));
		bindings.add(createBinding(TextMandataire4.TX_EMPFAENGER_WOHNORT, paidAlimonyScope , substitute("/alimonies/paidAlimony/address", selectedForm)));
		// Sixteen names pair with sixteen keys. firstName, uuidChooser and birthDate come first.
		// Next come the same six leaf names under alimonyDetailsFirstRow and
		// alimonyDetailsSecondRow, matched to keys ending in 1 and 2. childIndex comes last,
		// against NR_KI_ENTRY_INDEX. Inserting a field into one row group means inserting its key
		// at the same place in the key array.
		bindings.add(createMultiBinding(TextMandataire4.TB_KINDER_ALIMENTE, paidAlimonyScope , substitute("/alimonies/paidAlimony/child", selectedForm), new String[]{"firstName", 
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
				new DataKey[] { TextMandataire4.TX_VORNAME, TextMandataire4.LI000, TextMandataire4.DT_KIND_GEBURTSTAG, TextMandataire4.NR_KIND_BEITRAG1, TextMandataire4.DT_KIND_VOM1, TextMandataire4.DT_KIND_BIS1,
						TextMandataire4.NR_MONATE1, TextMandataire4.NR_KIND_GELEISTET1, TextMandataire4.NR_KIND_GELEISTET1_ADULT, TextMandataire4.NR_KIND_BEITRAG2, TextMandataire4.DT_KIND_VOM2, TextMandataire4.DT_KIND_BIS2,
						TextMandataire4.NR_MONATE2, TextMandataire4.NR_KIND_GELEISTET2, TextMandataire4.NR_KIND_GELEISTET2_ADULT, TextMandataire4.NR_KI_ENTRY_INDEX }));
		if(isTemplated(TextMandataire4.TB_KINDER_ALIMENTE)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), paidAlimonyScope , substitute("/alimonies/paidAlimony/child", selectedForm), this));
		}
		// NRZ255 takes the adult children total and NRZ254 the overall children total, both read
		// from the paidAlimony section rather than from a table row.
		bindings.add(createBinding(TextMandataire4.NRZ255, paidAlimonyScope , substitute("/alimonies/paidAlimony/childrenAdultTotal", selectedForm)));
		bindings.add(createBinding(TextMandataire4.NRZ254, paidAlimonyScope , substitute("/alimonies/paidAlimony/childrenTotal", selectedForm)));
		bindings.add(createBinding(TextMandataire4.TX_EMPFAENGER_VORNAME, paidAlimonyScope , substitute("/alimonies/paidAlimony/firstName", selectedForm)));
		bindings.add(createBinding(TextMandataire4.TX_EMPFAENGER_NAME, paidAlimonyScope , substitute("/alimonies/paidAlimony/lastName", selectedForm)));
		ScopeView partnerAlimonyScope = resolvePath(root , substitute("/alimonies/paidAlimony/partnerAlimony/", selectedForm));
		// Five row names, monthlyAmount to amount, match NR_BEITRAG to NR_GELEISTET in order.
		// Unlike the children rows, there is no minor and adult split.
		bindings.add(createMultiBinding(TextMandataire4.TB_UNTERHALTSBEITRAEGE, partnerAlimonyScope , substitute("/alimonies/paidAlimony/partnerAlimony/details", selectedForm), new String[]{"monthlyAmount","dateFrom","dateTo","months","amount"},
				new DataKey[] { TextMandataire4.NR_BEITRAG, TextMandataire4.DT_VOM, TextMandataire4.DT_BIS, TextMandataire4.NR_MONATE, TextMandataire4.NR_GELEISTET }));
		if(isTemplated(TextMandataire4.TB_UNTERHALTSBEITRAEGE)) {
			bindings.add(createBinding((SubmoduleDirectory) getSource(), partnerAlimonyScope , substitute("/alimonies/paidAlimony/partnerAlimony/details", selectedForm), this));
		}
		bindings.add(createBinding(TextMandataire4.NR012, partnerAlimonyScope , substitute("/alimonies/paidAlimony/partnerAlimony/total", selectedForm)));
		// Resolves /alimonies/paidAlimony/ again for the two receiver fields, which are bound to
		// CB000 and CB001.
		ScopeView paidAlimonyScope2 = resolvePath(root , substitute("/alimonies/paidAlimony/", selectedForm));
		bindings.add(createBinding(TextMandataire4.CB000, paidAlimonyScope2 , substitute("/alimonies/paidAlimony/receiverP1", selectedForm)));
		bindings.add(createBinding(TextMandataire4.CB001, paidAlimonyScope2 , substitute("/alimonies/paidAlimony/receiverP2", selectedForm)));
		return bindings;
	}
}
