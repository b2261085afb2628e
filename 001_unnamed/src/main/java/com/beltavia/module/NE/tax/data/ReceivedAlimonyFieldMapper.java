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
 * Mirrors PaidAlimonyFieldMapper under /alimonies/receivedAlimony, with MaintenanceReceiverSection
 * keys, so a change to the layout of one usually belongs in the other as well.
 */
public class ReceivedAlimonyFieldMapper extends BindingBuilder {
	public ReceivedAlimonyFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView receivedAlimonyScope = resolvePath(root , substitute("/alimonies/receivedAlimony/", selectedForm));
		bindings.add(createBinding(MaintenanceReceiverSection.ADDRESS, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/address", selectedForm)));
		// There are sixteen column paths against sixteen DataKeys, paired by index; the two
		// alimony detail rows are spelled out as nested paths, and childIndex is the last pair.
		bindings.add(createMultiBinding(MaintenanceReceiverSection.CHILDREN, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/child", selectedForm), new String[]{"firstName", 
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
				new DataKey[] { MaintenanceReceiverSection.CHILD_FIRST_NAME, MaintenanceReceiverSection.CHILD_UUID_CHOOSER, MaintenanceReceiverSection.CHILD_BIRTH_DATE, MaintenanceReceiverSection.CHILD_FIRST_ROW_MONTHLY_AMOUNT, MaintenanceReceiverSection.CHILD_FIRST_ROW_DATE_FROM, MaintenanceReceiverSection.CHILD_FIRST_ROW_DATE_TO,
						MaintenanceReceiverSection.CHILD_FIRST_ROW_MONTHS, MaintenanceReceiverSection.CHILD_FIRST_ROW_AMOUNT_MINOR, MaintenanceReceiverSection.CHILD_FIRST_ROW_AMOUNT_ADULT, MaintenanceReceiverSection.CHILD_SECOND_ROW_MONTHLY_AMOUNT, MaintenanceReceiverSection.CHILD_SECOND_ROW_DATE_FROM, MaintenanceReceiverSection.CHILD_SECOND_ROW_DATE_TO,
						MaintenanceReceiverSection.CHILD_SECOND_ROW_MONTHS, MaintenanceReceiverSection.CHILD_SECOND_ROW_AMOUNT_MINOR, MaintenanceReceiverSection.CHILD_SECOND_ROW_AMOUNT_ADULT, MaintenanceReceiverSection.CHILD_INDEX }));
		// This submodule binding exists only when the children table is templated.
		if(isTemplated(MaintenanceReceiverSection.CHILDREN)) {
			bindings.add(createSubmoduleBinding((SubmoduleDirectory) getSource(), receivedAlimonyScope , substitute("/alimonies/receivedAlimony/child", selectedForm), this));
		}
		bindings.add(createBinding(MaintenanceReceiverSection.CHILDREN_ADULT_TOTAL, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/childrenAdultTotal", selectedForm)));
		bindings.add(createBinding(MaintenanceReceiverSection.CHILDREN_TOTAL, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/childrenTotal", selectedForm)));
		bindings.add(createBinding(MaintenanceReceiverSection.FIRST_NAME, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/firstName", selectedForm)));
		bindings.add(createBinding(MaintenanceReceiverSection.LAST_NAME, receivedAlimonyScope , substitute("/alimonies/receivedAlimony/lastName", selectedForm)));
		// Partner alimony gets its own scope; its details table pairs five columns with five keys.
		ScopeView partnerAlimonyScope = resolvePath(root , substitute("/alimonies/receivedAlimony/partnerAlimony/", selectedForm));
		bindings.add(createMultiBinding(MaintenanceReceiverSection.PARTNER_ALIMONY_DETAILS, partnerAlimonyScope , substitute("/alimonies/receivedAlimony/partnerAlimony/details", selectedForm), new String[]{"monthlyAmount","dateFrom","dateTo","months","amount"},
				new DataKey[] { MaintenanceReceiverSection.PARTNER_ALIMONY_MONTHLY_AMOUNT, MaintenanceReceiverSection.PARTNER_ALIMONY_DATE_FROM, MaintenanceReceiverSection.PARTNER_ALIMONY_DATE_TO, MaintenanceReceiverSection.PARTNER_ALIMONY_MONTHS, MaintenanceReceiverSection.PARTNER_ALIMONY_AMOUNT }));
		if(isTemplated(MaintenanceReceiverSection.PARTNER_ALIMONY_DETAILS)) {
			bindings.add(createSubmoduleBinding((SubmoduleDirectory) getSource(), partnerAlimonyScope , substitute("/alimonies/receivedAlimony/partnerAlimony/details", selectedForm), this));
		}
		bindings.add(createBinding(MaintenanceReceiverSection.PARTNER_ALIMONY_TOTAL, partnerAlimonyScope , substitute("/alimonies/receivedAlimony/partnerAlimony/total", selectedForm)));
		// A second resolution of the receivedAlimony scope, which only receiverP1 and receiverP2
		// use.
		ScopeView receivedAlimonyScope2 = resolvePath(root , substitute("/alimonies/receivedAlimony/", selectedForm));
		bindings.add(createBinding(MaintenanceReceiverSection.RECEIVER_P1, receivedAlimonyScope2 , substitute("/alimonies/receivedAlimony/receiverP1", selectedForm)));
		bindings.add(createBinding(MaintenanceReceiverSection.RECEIVER_P2, receivedAlimonyScope2 , substitute("/alimonies/receivedAlimony/receiverP2", selectedForm)));
		return bindings;
	}
}
