/*
 * Manages a table of entry pages in which each row is a ChildFormPage subform. onPrepare pairs
 * every record of the context's calc settings kindList with an entry page. It binds their fields
 * one by one, including a nested table of ContributionItem rows, and then creates a TableRefresher
 * that fires the three change notifications on the context's Sozialabzug data. attachEntry links
 * two cells of each row in the summary table to the matching fields of that row's entry page. The
 * lookup methods cast every submodule to ChildFormPage, so all rows must hold that type.
 */
package unnamed;

import java.util.logging.Logger;

public final class DetailTable extends SubmoduleDirectory {

	private static final Logger logger = Logger.getLogger(DetailTable.class.getName());

	/**
	 * Starts at 5 and is only read by getRequiredCount; nothing shown here changes it.
	 */
	private int requiredCount = 5;

	/**
	 * Kept so that onPrepare can reach kindList and TableRefresher can reach both kindList and the
	 * Sozialabzug data; TableRefresher reads this field directly.
	 */
	protected ReportingContext context;

	public DetailTable(ReportingContext context) {
		super(context, (byte) 112);
		this.context = context;
	}

	@Override
	public String getTag() {
		return "EG_KIH";
	}

	/**
	 * Builds a new page on the same form as this table on each call; nothing is cached, so two
	 * calls give two distinct pages.
	 */
	public ChildFormPage createChildPage() {
		return new ChildFormPage(getForm());
	}

	/**
	 * The cast throws ClassCastException if the submodule at index is not a ChildFormPage. It
	 * calls super.getSubmoduleAt, not the override below, which is what stops the two methods from
	 * calling each other forever.
	 */
	public ChildFormPage getEntry(int index) {
		return (ChildFormPage) super.getSubmoduleAt(index);
	}

	@Override
	public int getRequiredCount() {
		return this.requiredCount;
	}

	/**
	 * Always false, so the directory never reports itself empty, even when it has no rows.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Activation is driven by the table field found under the key tbKinder.
	 */
	@Override
	protected Table canActivate() {
		return containsValue(ChildHouseholdFormFields.tbKinder);
	}

	/**
	 * Creates one ValueSync for the txVorname cell and one for the txNachname cell of row
	 * rowIndex, each paired with the entry page's field of the same key. wasMoved is not read, so
	 * a moved row is linked the same way as a new one. entryForm must be a ChildFormPage or the
	 * cast fails.
	 */
	@Override
	public void attachEntry(FormModule entryForm, int rowIndex, boolean wasMoved) {
		ChildFormPage child = (ChildFormPage) entryForm;
		new ValueSync(getTable().getCell(rowIndex, ChildHouseholdFormFields.txVorname), child.containsValue(ChildFormFields.txVorname));
		new ValueSync(getTable().getCell(rowIndex, ChildHouseholdFormFields.txNachname), child.containsValue(ChildFormFields.txNachname));
	}

	@Override
	public void onPrepare() {
		// Base preparation runs first, and only then are the row binder and refresher built on top
		// of it.
		super.onPrepare();

		// The anonymous binder covers kindList; processRow receives one entry form and its data
		// record at a time, and both casts assume kindList holds DetailRecord items and the forms
		// are ChildFormPage.
		new AbstractRowBinder(this, this.context.getCalcSettings().kindList) {

			@Override
			protected void processRow(FormModule entryForm, IndexedTreeNode dataSet) {
				ChildFormPage child = (ChildFormPage) entryForm;
				DetailRecord bean = (DetailRecord) dataSet;

				// Plain input fields: each bindValue pairs a page field, found by its
				// ChildFormFields key, with the record member of the corresponding name; the page
				// field is always the first argument.
				bindValue(child.containsValue(ChildFormFields.txPersonenNr), bean.personNr);
				bindValue(child.containsValue(ChildFormFields.txAhvNr), bean.ahvNr);
				bindValue(child.containsValue(ChildFormFields.txVorname), bean.vorname);
				bindValue(child.containsValue(ChildFormFields.txNachname), bean.nachname);
				bindValue(child.containsValue(ChildFormFields.cbMaennlich), bean.maennlich);
				bindValue(child.containsValue(ChildFormFields.cbWeiblich), bean.weiblich);
				bindValue(child.containsValue(ChildFormFields.dtGeburtsdatum), bean.geburtsdatum);
				bindValue(child.containsValue(ChildFormFields.cbPflegebeduerftig), bean.pflegebeduerftig);
				bindValue(child.containsValue(ChildFormFields.cbKonfessionRoemKath), bean.konfessionRoemKath);
				bindValue(child.containsValue(ChildFormFields.cbKonfessionRef), bean.konfessionRef);
				bindValue(child.containsValue(ChildFormFields.cbKonfessionAndere), bean.konfessionAndere);
				bindValue(child.containsValue(ChildFormFields.cbKonfessionKeine), bean.konfessionKeine);
				bindValue(child.containsValue(ChildFormFields.cbTaetigkeitVorschulalter), bean.taetigkeitVorschulalter);
				bindValue(child.containsValue(ChildFormFields.cbTaetigkeitSchule), bean.taetigkeitSchule);
				bindValue(child.containsValue(ChildFormFields.cbTaetigkeitLehre), bean.taetigkeitLehre);
				bindValue(child.containsValue(ChildFormFields.cbTaetigkeitStudium), bean.taetigkeitStudium);
				bindValue(child.containsValue(ChildFormFields.cbTaetigkeitErwerb), bean.taetigkeitErwerb);
				bindValue(child.containsValue(ChildFormFields.cbTaetigkeitAndere), bean.taetigkeitAndere);
				bindValue(child.containsValue(ChildFormFields.cbErstausbildung), bean.erstausbildung);
				bindValue(child.containsValue(ChildFormFields.txTaetigkeitBezeichnung), bean.taetigkeitBezeichnung);
				bindValue(child.containsValue(ChildFormFields.txTaetigkeitOrt), bean.taetigkeitOrt);
				bindValue(child.containsValue(ChildFormFields.dtTaetigkeitBeginn), bean.taetigkeitBeginn);
				bindValue(child.containsValue(ChildFormFields.dtTaetigkeitEnde), bean.taetigkeitEnde);
				bindValue(child.containsValue(ChildFormFields.cbSchulsitzInGemeinde), bean.schulsitzInGemeinde);
				bindValue(child.containsValue(ChildFormFields.cbSchulsitzImKanton), bean.schulsitzImKanton);
				bindValue(child.containsValue(ChildFormFields.cbSchulsitzAusserKanton), bean.schulsitzAusserKanton);
				bindValue(child.containsValue(ChildFormFields.cbAusbildungAuswaertigerAufenthalt), bean.ausbildungAuswaertigerAufenthalt);
				bindValue(child.containsValue(ChildFormFields.cbAusbildungAuswaertigeKosten), bean.ausbildungAuswaertigeKosten);
				bindValue(child.containsValue(ChildFormFields.cbAusbildungKostenSelbstBezahlt), bean.ausbildungKostenSelbstBezahlt);
				bindValue(child.containsValue(ChildFormFields.cbWohnsitzEigener), bean.wohnsitzEigener);
				bindValue(child.containsValue(ChildFormFields.txEigenerWohnsitzStrasseNr), bean.eigenerWohnsitzStrasseNr);
				bindValue(child.containsValue(ChildFormFields.txEigenerWohnsitzPlz), bean.eigenerWohnsitzPlz);
				bindValue(child.containsValue(ChildFormFields.txEigenerWohnsitzOrt), bean.eigenerWohnsitzOrt);
				bindValue(child.containsValue(ChildFormFields.nrEinkommen), bean.einkommen);
				bindValue(child.containsValue(ChildFormFields.nrVermoegen), bean.vermoegen);

				// The nested updater walks the rows of bean.betreuungskosten against the page's
				// tbBetreuungskosten table; for each row index it binds four cells to the
				// recipient, paid, nonDeductible and deductible members of that row's
				// ContributionItem.
				new AbstractUpdater(bean.betreuungskosten, child.containsValue(ChildFormFields.tbBetreuungskosten)) {
					@Override
					protected void processItem(Table table, int rowIndex, IndexedTreeNode dataSet) {
						ContributionItem entry = (ContributionItem) dataSet;
						bindValue(table.getCell(rowIndex, ChildFormFields.txBetreuungEmpfaenger), entry.recipient);
						bindValue(table.getCell(rowIndex, ChildFormFields.nrBetreuungBezahlt), entry.paid);
						bindValue(table.getCell(rowIndex, ChildFormFields.nrBetreuungNichtAbziehbar), entry.nonDeductible);
						bindValue(table.getCell(rowIndex, ChildFormFields.nrBetreuungAbziehbar), entry.deductible);
					}};
				// The block-level values of the same cost record are bound to single fields
				// outside the nested table.
				bindValue(child.containsValue(ChildFormFields.nrBetreuungZwtot), bean.betreuungskosten.deductibleTotal);
				bindValue(child.containsValue(ChildFormFields.nrBetreuungErhalteneBeitraege), bean.betreuungskosten.receivedContributions);
				bindValue(child.containsValue(ChildFormFields.nrBetreuungDieserElternteil), bean.betreuungskosten.thisParentShare);
				bindValue(child.containsValue(ChildFormFields.nrBetreuungAndererElternteil), bean.betreuungskosten.otherParentShare);

				bindValue(child.containsValue(ChildFormFields.cbElternGetrenntBesteuert), bean.elternGetrenntBesteuert);
				bindValue(child.containsValue(ChildFormFields.txAndererElternteilVorname), bean.andererElternteilVorname);
				bindValue(child.containsValue(ChildFormFields.txAndererElternteilNachname), bean.andererElternteilNachname);
				bindValue(child.containsValue(ChildFormFields.txAndererElternteilStrasseNr), bean.andererElternteilStrasseNr);
				bindValue(child.containsValue(ChildFormFields.txAndererElternteilPlz), bean.andererElternteilPlz);
				bindValue(child.containsValue(ChildFormFields.txAndererElternteilOrt), bean.andererElternteilOrt);
				bindValue(child.containsValue(ChildFormFields.dtAndererElternteilGeburtsdatum), bean.andererElternteilGeburtsdatum);
				bindValue(child.containsValue(ChildFormFields.cbWohnsitzImHaushalt), bean.wohnsitzImHaushalt);
				bindValue(child.containsValue(ChildFormFields.cbWohnsitzAndererElternteil), bean.wohnsitzAndererElternteil);
				bindValue(child.containsValue(ChildFormFields.cbWohnsitzAlternierend), bean.wohnsitzAlternierend);
				bindValue(child.containsValue(ChildFormFields.cbSorgeGemeinsam), bean.sorgeGemeinsam);
				bindValue(child.containsValue(ChildFormFields.cbSorgeDieserElternteil), bean.sorgeDieserElternteil);
				bindValue(child.containsValue(ChildFormFields.cbSorgeAndererElternteil), bean.sorgeAndererElternteil);
				bindValue(child.containsValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig), bean.unterhaltDieserElternteilMinderjaehrig);
				bindValue(child.containsValue(ChildFormFields.nrUnterhaltDieserElternteilVolljaehrig), bean.unterhaltDieserElternteilVolljaehrig);
				bindValue(child.containsValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig), bean.unterhaltAndererElternteilMinderjaehrig);
				bindValue(child.containsValue(ChildFormFields.nrUnterhaltAndererElternteilVolljaehrig), bean.unterhaltAndererElternteilVolljaehrig);
				bindValue(child.containsValue(ChildFormFields.cbGemeinsamMitKonkubinatspartner), bean.gemeinsamMitKonkubinatspartner);
				bindValue(child.containsValue(ChildFormFields.cbHoeheresEinkommen), bean.hoeheresEinkommen);

				// From here on bindUnit is used instead of bindValue, and the argument order is
				// reversed: the record member comes first and the page field second.
				bindUnit(bean.inUse, child.containsValue(ChildFormFields.cbInUse));

				bindUnit(bean.alterSteuerperiodeBeginn, child.containsValue(ChildFormFields.nrAlterSteuerperiodeBeginn));
				bindUnit(bean.alterSteuerperiodeEnde, child.containsValue(ChildFormFields.nrAlterSteuerperiodeEnde));
				bindUnit(bean.volljaehrigSteuerperiodeBeginn, child.containsValue(ChildFormFields.cbVolljaehrigSteuerperiodeBeginn));
				bindUnit(bean.volljaehrigSteuerperiodeEnde, child.containsValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde));

				// The K and B deduction values and their calculation texts come from the cost
				// record, not from the top-level record.
				bindUnit(bean.betreuungskosten.deductionK, child.containsValue(ChildFormFields.nrBetreuungsabzugK));
				bindUnit(bean.betreuungskosten.deductionCalcK, child.containsValue(ChildFormFields.txBetreuungBerechnungK));
				bindUnit(bean.betreuungskosten.deductionB, child.containsValue(ChildFormFields.nrBetreuungsabzugB));
				bindUnit(bean.betreuungskosten.deductionCalcB, child.containsValue(ChildFormFields.txBetreuungBerechnungB));

				// The last group binds four B-suffixed values to their number fields.
				bindUnit(bean.kinderabzugB, child.containsValue(ChildFormFields.nrKinderabzugB));
				bindUnit(bean.versicherungsabzugB, child.containsValue(ChildFormFields.nrVersicherungsabzugB));
				bindUnit(bean.unterstuetzungsabzugB, child.containsValue(ChildFormFields.nrUnterstuetzungsabzugB));
				bindUnit(bean.elterntarifB, child.containsValue(ChildFormFields.nrElterntarifB));
			}
		};

		// The refresher registers kindList as its source and calls runUpdate once while it is
		// being constructed. The kinder, UB and PB change notifications are therefore fired during
		// prepare, and again on every later update that DirtyTracker triggers.
		new TableRefresher(this);
	}

	/**
	 * Always true, so this module never blocks validation.
	 */
	@Override
	public boolean isValid() {
		return true;
	}

	/**
	 * Goes through getEntry(int), which uses super.getSubmoduleAt and returns the same submodule
	 * typed as a ChildFormPage.
	 */
	@Override
	public FormModule getSubmoduleAt(int rowIndex) {
		return getEntry(rowIndex);
	}

	/**
	 * Each call returns a new page from createChildPage, so callers that need the same page twice
	 * must keep the reference.
	 */
	@Override
	public FormModule getEntry() {
		return createChildPage();
	}
}
