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
 * Binds a paid alimony entry, covering the payer's details, a children table holding two fixed
 * alimony rows, partner alimony details and totals.
 */
public class PaidAlimonyFieldMapper extends BindingBuilder {
	public PaidAlimonyFieldMapper(FormModule source, DataModelSession target,
			BindingFactory bindingFactory) {
		super(source, target, bindingFactory);
	}

	@Override
	public List<Binding> createBindings(ScopeView root, Map<String, String> selectedForm) {
		List<Binding> bindings = new ArrayList<>();
		ScopeView paidAlimonyScope = resolvePath(root , substitute("/alimonies/paidAlimony/", selectedForm));
		bindings.add(createBinding(MaintenancePayerSection.ADDRESS, paidAlimonyScope , substitute("/alimonies/paidAlimony/address", selectedForm)));
		// Each child row flattens two alimony detail rows into nested column paths, giving sixteen
		// names matched by position to sixteen DataKeys; childIndex comes last in both arrays.
		bindings.add(createMultiBinding(MaintenancePayerSection.CHILDREN, paidAlimonyScope , substitute("/alimonies/paidAlimony/child", selectedForm), new String[]{"firstName", 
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
				new DataKey[] { MaintenancePayerSection.CHILD_FIRST_NAME, MaintenancePayerSection.CHILD_UUID_CHOOSER, MaintenancePayerSection.CHILD_BIRTH_DATE, MaintenancePayerSection.CHILD_FIRST_ROW_MONTHLY_AMOUNT, MaintenancePayerSection.CHILD_FIRST_ROW_DATE_FROM, MaintenancePayerSection.CHILD_FIRST_ROW_DATE_TO,
						MaintenancePayerSection.CHILD_FIRST_ROW_MONTHS, MaintenancePayerSection.CHILD_FIRST_ROW_AMOUNT_MINOR, MaintenancePayerSection.CHILD_FIRST_ROW_AMOUNT_ADULT, MaintenancePayerSection.CHILD_SECOND_ROW_MONTHLY_AMOUNT, MaintenancePayerSection.CHILD_SECOND_ROW_DATE_FROM, MaintenancePayerSection.CHILD_SECOND_ROW_DATE_TO,
						MaintenancePayerSection.CHILD_SECOND_ROW_MONTHS, MaintenancePayerSection.CHILD_SECOND_ROW_AMOUNT_MINOR, MaintenancePayerSection.CHILD_SECOND_ROW_AMOUNT_ADULT, MaintenancePayerSection.CHILD_INDEX }));
		// The children and partner alimony tables each get a submodule binding only when their key
		// is templated.
		if(isTemplated(MaintenancePayerSection.CHILDREN)) {
			bindings.add(createSubmoduleBinding((SubmoduleDirectory) getSource(), paidAlimonyScope , substitute("/alimonies/paidAlimony/child", selectedForm), this));
		}
		bindings.add(createBinding(MaintenancePayerSection.CHILDREN_ADULT_TOTAL, paidAlimonyScope , substitute("/alimonies/paidAlimony/childrenAdultTotal", selectedForm)));
		bindings.add(createBinding(MaintenancePayerSection.CHILDREN_TOTAL, paidAlimonyScope , substitute("/alimonies/paidAlimony/childrenTotal", selectedForm)));
		bindings.add(createBinding(MaintenancePayerSection.FIRST_NAME, paidAlimonyScope , substitute("/alimonies/paidAlimony/firstName", selectedForm)));
		bindings.add(createBinding(MaintenancePayerSection.LAST_NAME, paidAlimonyScope , substitute("/alimonies/paidAlimony/lastName", selectedForm)));
		ScopeView partnerAlimonyScope = resolvePath(root , substitute("/alimonies/paidAlimony/partnerAlimony/", selectedForm));
		// There are five partner alimony columns; unlike the child rows, these carry one amount
		// column rather than separate minor and adult amounts.
		bindings.add(createMultiBinding(MaintenancePayerSection.PARTNER_ALIMONY_DETAILS, partnerAlimonyScope , substitute("/alimonies/paidAlimony/partnerAlimony/details", selectedForm), new String[]{"monthlyAmount","dateFrom","dateTo","months","amount"},
				new DataKey[] { MaintenancePayerSection.PARTNER_ALIMONY_MONTHLY_AMOUNT, MaintenancePayerSection.PARTNER_ALIMONY_DATE_FROM, MaintenancePayerSection.PARTNER_ALIMONY_DATE_TO, MaintenancePayerSection.PARTNER_ALIMONY_MONTHS, MaintenancePayerSection.PARTNER_ALIMONY_AMOUNT }));
		if(isTemplated(MaintenancePayerSection.PARTNER_ALIMONY_DETAILS)) {
			bindings.add(createSubmoduleBinding((SubmoduleDirectory) getSource(), partnerAlimonyScope , substitute("/alimonies/paidAlimony/partnerAlimony/details", selectedForm), this));
		}
		bindings.add(createBinding(MaintenancePayerSection.PARTNER_ALIMONY_TOTAL, partnerAlimonyScope , substitute("/alimonies/paidAlimony/partnerAlimony/total", selectedForm)));
		// This resolves the paidAlimony scope a second time, and only the receiver fields use it.
		ScopeView paidAlimonyScope2 = resolvePath(root , substitute("/alimonies/paidAlimony/", selectedForm));
		bindings.add(createBinding(MaintenancePayerSection.RECEIVER_P1, paidAlimonyScope2 , substitute("/alimonies/paidAlimony/receiverP1", selectedForm)));
		bindings.add(createBinding(MaintenancePayerSection.RECEIVER_P2, paidAlimonyScope2 , substitute("/alimonies/paidAlimony/receiverP2", selectedForm)));
		return bindings;
	}
}
