package com.beltavia.module.NE.tax.data;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractValue;
import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.Counter;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.ItemGroup;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.SubmoduleDirectory;
import unnamed.Table;
import unnamed.ValueSync;

/**
 * Directory of child forms with tag "KI_H". It holds one KiTaxForm per row of the child table.
 */
public class KiHTaxForm
		extends SubmoduleDirectory implements BindingProvider {

	private static final Logger logger = Logger.getLogger(KiHTaxForm.class
			.getName());
	private TaxData data;

	/** A row's cells and its child's page fields that hold the same: name, birth date, school and its end. */
	private static final DataKey[][] CHILD_FIELDS = {
			{ ChildFormHeaderFields.fullName, ChildSupportFormFields.TextName },
			{ ChildFormHeaderFields.birthDate, ChildSupportFormFields.DateGeburtsdatum },
			{ ChildFormHeaderFields.schoolName, ChildSupportFormFields.TextAusbildungort },
			{ ChildFormHeaderFields.trainingEndDate, ChildSupportFormFields.DateSchuleBis } };

	/** Each entry's joins to its row, one set per entry. */
	private Map<FormModule, List<ValueSync>> joins;

	public KiHTaxForm(AbstractTaxData abstraktesteuerdaten) {
		super(abstraktesteuerdaten, (byte) 41);
		data = (TaxData) abstraktesteuerdaten;
	}

	@Override
	public String getTag() {
		return "KI_H";
	}

	@Override
	public int getRequiredCount() {
		// At least one entry is required.
		return 1;
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		showEditionColumns();
		// Attaches itself to the child table. The reference is not stored here.
		new ChildTableAgeListener(this);
		// the set-up's first entry is added without attachEntry
		attachEntries();
	}

	/** The values read carry the visibility of the version that stored them; this version's comes last. */
	@Override
	public void readState(DataInputStream in, boolean viewOnly) throws IOException {
		super.readState(in, viewOnly);
		showEditionColumns();
	}

	/** The child table's columns follow the edition, for the rows read and those added later. */
	private void showEditionColumns() {
		getField(ChildFormHeaderFields.childTable).setVisible(
				AppConfig.getInstance().isKantonVersion());
	}

	@Override
	public void onFinish() {
		// Two row-case managers on the same table: one for missing name or birth date, one for the
		// school and training checks.
		Table xsltable = getField(ChildFormHeaderFields.childTable);
		new RowCaseManager(this, xsltable)
				.setRowCaseFactory(new NameErrorSupplier(this, xsltable));
		new RowCaseManager(this, getField(ChildFormHeaderFields.childTable))
				.setRowCaseFactory(new ChildChecks(this));
	}

	/**
	 * Fills {0} with a 1-based row number, so row index 0 shows as 1.
	 */
	final FormattedMessage findMainModule(String s, int i) {
		return new FormattedMessage(s, new AbstractValue[] { new Counter(
				"row", i + 1) });
	}

	@Override
	public FormModule getEntry() {
		return new KiTaxForm(getData());
	}

	@Override
	protected Table canActivate() {
		return getField(ChildFormHeaderFields.childTable);
	}

	@Override
	public boolean isEmpty() {
		// Always reports non-empty.
		return false;
	}

	@Override
	protected void attachEntry(FormModule formmodule, int i, boolean flag) {
		// not while a declaration is read: its rows are replaced then (attachEntries follows)
		if (getTable().getRow(i) != null && !data.isReading()) {
			if (joins == null) {
				joins = new HashMap<>();
			}
			List<ValueSync> syncs = new ArrayList<>();
			List<ValueSync> earlier = joins.put(formmodule, syncs);
			if (earlier != null) {
				earlier.forEach(ValueSync::dispose);
			}
			for (DataKey[] pair : CHILD_FIELDS) {
				AbstractValue cell = getTable().getCell(i, pair[0]);
				AbstractValue field = formmodule.getField(pair[1]);
				// the side that holds a value leads, the row where both do
				syncs.add(cell.isEmpty() && !field.isEmpty() ? new ValueSync(field, cell) : new ValueSync(cell, field));
			}
		}
	}

	/** Joins every entry to its row again, after the set-up and after a declaration is read or imported. */
	public void attachEntries() {
		for (int i = 0; i < getCount(); i++) {
			attachEntry(getSubmoduleAt(i), i, false);
		}
	}

	@Override
	public List<Binding> provideBindings(DataModelSession datamodelsession, BindingFactory bindingfactory, ScopeView scopeview) {
		return (new ChildEducationFieldMapper(this, datamodelsession, bindingfactory)).createBindings(scopeview);
	}

	public void applyTableLinks(Table table) {
		if (table != null) {
			addValue((AbstractValue) table);
		}
	}

	/**
	 * Works only when "GH/Table000" resolves to a Table; otherwise nothing happens.
	 */
	public void isMainModule() {
		AbstractValue tbl = findValueWith("GH/Table000", -1, true);
		if (tbl instanceof Table) {
			attachTableHandlers((Table) tbl);
			addValue(tbl);
		}
	}

	private void attachTableHandlers(Table abstracttable) {
		// Copies the GH/Tx023 value of each qualifying source row into the name column.
		for (int i = 0; i < abstracttable.getMaxLength(); i++) {
			ItemGroup row = abstracttable.getRow(i);
			// Copies only source rows where hasAllRequired(true) is false. The target table grows
			// one row at a time so index i exists.
			if(!row.hasAllRequired(true)){
				while (i > (getTable().getMaxLength()-1)){
					getTable().addRow();
			}
			getTable().setCellValue(i, ChildFormHeaderFields.fullName, row.findColumn("GH/Tx023").getValue());
			}

		}

	}
}
