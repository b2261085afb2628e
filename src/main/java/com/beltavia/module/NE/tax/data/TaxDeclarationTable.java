/*
 * Annex report over the submission table of the dependents page's tax data. preProcess adds that
 * table, addRow drops child rows without any name, and the column list is built from the reference
 * form in a fixed order. The report's name is a semicolon-separated header line.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;
import unnamed.ComboValue;
import unnamed.ItemGroup;
import unnamed.Table;

class TaxDeclarationTable extends AbstractAnnexReport {
    final DependentsPage owner;
	/**
	 * Holds the reference form, not the FormModule given to the superclass, although it shares its
	 * name with that constructor parameter.
	 */
	private TaxReferenceForm mainModule;

	public TaxDeclarationTable(DependentsPage dependentsPage, FormModule mainModule, TaxReferenceForm referenceForm) {
		super(mainModule);
		this.owner = dependentsPage;
		this.mainModule = referenceForm;  
	}
	
	@Override
	public String getName() {
		// Returns "010;1;1;Déclaration d'impôt 2014;", ending with a semicolon.
		StringBuffer sb = new StringBuffer();
		sb.append("010;");
		sb.append("1;");
		sb.append("1;");
		sb.append("Déclaration d'impôt");
		sb.append(" ");
		sb.append(2014);
		sb.append(";");
		return sb.toString();
	}

	@Override
	protected void preProcess() {
		addTable(owner.taxData.getSubmission().getTable());		
	}

	@Override
	protected void addRow(Table table, int row) {
		// Rows of the children table without last name and first name are not added.
   		if( table.getName().equalsIgnoreCase(owner.taxData.getSubmission().getField(ChildFormHeaderFields.childTable).getName())) {
   			ItemGroup r = table.getRow(row);
   			ComboValue svname =	r.getStringColumn(ChildFormHeaderFields.lastName);
   			ComboValue svfirst = r.getStringColumn(ChildFormHeaderFields.firstName);
   			if ( (svname.isEmpty() ) && (svfirst.isEmpty())) {
   				return;
   			}
   		}
   		// All other tables are added as by default. So are children rows that have a last name
   		// or a first name.
   		super.addRow(table, row);
	}
	
	/**
	 * The order of the calls sets the column order: reference parts, then additional, address,
	 * identity and birthday fields, the first person's salutation, marital fields, both
	 * occupations, and finally the first person's private phone and email.
	 */
	protected ArrayList buildColumns() {
		ArrayList list = new ArrayList();
		mainModule.collectReferenceParts(list);
		mainModule.collectAdditionalFields(list);
		mainModule.collectAddressFields(list);
		mainModule.collectIdentityFields(list);
		mainModule.collectBirthdayFields(list);
		list.add(mainModule.getPrimaryPerson().getSalutation());
		mainModule.collectMaritalFields(list);
		list.add(mainModule.getPrimaryPerson().getOccupation());
		list.add(mainModule.getSecondaryPerson().getOccupation());
		list.add(mainModule.getPrimaryPerson().getPhonePrivate());
		list.add(mainModule.getPrimaryPerson().getEmail());
		return list;  
	}

	@Override
	protected List getPrimaryUnits() {
		// A new list is built on every call.
		return buildColumns();
	}
	

}
