package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;
import unnamed.FractionValue;
import unnamed.ItemGroup;
import unnamed.Table;

/**
 * Annex report over the submission table. Its columns come from the main module, and the order in
 * buildColumns is the order of the report columns.
 */
class TaxDeclarationTable extends AbstractAnnexReport {
    final DependentsPage owner;
	private TaxReferenceForm mainModule;

	public TaxDeclarationTable(DependentsPage taxDeclarationPage1, FormModule mainModule, TaxReferenceForm mainModule2) {
		super(mainModule);
		this.owner = taxDeclarationPage1;
		this.mainModule = mainModule2;  
	}
	
	@Override
	public String describe() {
		// Builds a semicolon-separated header record: "010;1;1;Déclaration d'impôt 2014;". The
		// year is fixed in the text, not read from the configuration.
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
	protected void initFields() {
		addTable(owner.taxData.getSubmission().getTable());		
	}

	@Override
	protected void validateRow(Table table, int row) {
		// Rows of the children table without last name and first name are not validated.
   		if( table.getName().equalsIgnoreCase(owner.taxData.getSubmission().getField(ChildFormHeaderFields.childTable).getName())) {
   			ItemGroup r = table.getRow(row);
   			FractionValue svname =	r.getCell(ChildFormHeaderFields.lastName);
   			FractionValue svfirst = r.getCell(ChildFormHeaderFields.firstName);
   			if ( (svname.isEmpty() ) && (svfirst.isEmpty())) {
   				return;
   			}
   		}
   		// All other tables reach the default validation. So do children rows that have a last name
   		// or a first name.
   		super.validateRow(table, row);
	}
	
	/**
	 * Each collect or add call appends in place. Moving a call moves its columns in the report
	 * output.
	 */
	protected ArrayList buildColumns() {
		ArrayList list = new ArrayList();
		mainModule.collectReferenceParts(list);
		mainModule.collectAdditionalFields(list);
		mainModule.collectAddressFields(list);
		mainModule.collectIdentityFields(list);
		mainModule.collectBirthdayFields(list);
		list.add(mainModule.getPrimaryPerson().getSalutationField());
		mainModule.collectMaritalFields(list);
		list.add(mainModule.getPrimaryPerson().getProfessionField());
		list.add(mainModule.getSecondaryPerson().getProfessionField());
		list.add(mainModule.getPrimaryPerson().getPhoneField());
		list.add(mainModule.getPrimaryPerson().getEmailField());
		return list;  
	}

	@Override
	protected List getColumns() {
		return buildColumns();
	}
	

}
