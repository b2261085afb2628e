/*
 * Ties two tables of the profile form to two lists in the calculation settings of the tax data
 * given to the constructor. The constructor keeps that data as an AbstractTaxDataNP, and onPrepare
 * later creates one AbstractUpdater per table. Each updater calls processItem with a row index and
 * the list entry for that row, and processItem binds that row's cells to the entry's fields.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Profile panel that binds the former-partner and household-person tables to the calculation
 * settings.
 */
public final class ProfileDetailPanel extends FormModule {
	private static final Logger logger = Logger.getLogger(ProfileDetailPanel.class.getName());

	/**
	 * Set once by the constructor and read by onPrepare to reach the calculation settings that
	 * hold both lists.
	 */
	private AbstractTaxDataNP taxData;

    public ProfileDetailPanel(AbstractTaxData data) {
        // The byte 113 is passed on to the superclass unchanged; the other panels in this package
        // pass different values.
        super(data, (byte) 113);
        // The cast fails for any AbstractTaxData that is not an AbstractTaxDataNP.
        this.taxData = (AbstractTaxDataNP) data;
    }

    @Override
    public String getTag() {
        return "EG_PE";
    }

	/**
	 * Empty, so activating or deactivating this panel changes nothing in it.
	 */
	@Override
	public void applyActive(boolean active) {
	}

	@Override
	public void onPrepare() {
		// data bindings
		new AbstractUpdater(this.taxData.getCalcSettings().exPartnerList, containsValue(PersonFormFields.tbExpartner)) {
			@Override
			protected void processItem(Table table, int rowIndex, IndexedTreeNode dataSet) {
				// Each entry in exPartnerList is expected to be a PersonData; any other type
				// throws ClassCastException here.
				PersonData person = (PersonData)dataSet;
				bindValue(table.getCell(rowIndex, PersonFormFields.txExpartnerVorname), person.firstName);
				bindValue(table.getCell(rowIndex, PersonFormFields.txExpartnerNachname), person.lastName);
				bindValue(table.getCell(rowIndex, PersonFormFields.txExpartnerStrasseNr), person.streetAndNumber);
				bindValue(table.getCell(rowIndex, PersonFormFields.txExpartnerPlz), person.zipCode);
				bindValue(table.getCell(rowIndex, PersonFormFields.txExpartnerOrt), person.city);
				bindValue(table.getCell(rowIndex, PersonFormFields.dtExpartnerGeburtsdatum), person.birthDate);
				// Received and paid alimony are kept in two separate columns.
				bindValue(table.getCell(rowIndex, PersonFormFields.nrExpartnerUnterhaltErhalten), person.alimonyReceived);
				bindValue(table.getCell(rowIndex, PersonFormFields.nrExpartnerUnterhaltGeleistet), person.alimonyPaid);
			}};

		// Each PersonRecord in personList fills one row of tbPersonen; entries of any other
		// type throw ClassCastException.
		new AbstractUpdater(this.taxData.getCalcSettings().personList, containsValue(PersonFormFields.tbPersonen)) {
			@Override
			protected void processItem(Table table, int rowIndex, IndexedTreeNode dataSet) {
				PersonRecord person = (PersonRecord)dataSet;
				bindValue(table.getCell(rowIndex, PersonFormFields.txPersonVorname), person.firstName);
				bindValue(table.getCell(rowIndex, PersonFormFields.txPersonNachname), person.lastName);
				bindValue(table.getCell(rowIndex, PersonFormFields.dtPersonGeburtsdatum), person.birthDate);
				bindValue(table.getCell(rowIndex, PersonFormFields.liPersonVerwandschaftsgrad), person.relationship);
				bindValue(table.getCell(rowIndex, PersonFormFields.cbPersonImHaushalt), person.inHousehold);
				bindValue(table.getCell(rowIndex, PersonFormFields.txPersonStrasseNr), person.streetNumber);
				bindValue(table.getCell(rowIndex, PersonFormFields.txPersonPlz), person.zipCode);
				bindValue(table.getCell(rowIndex, PersonFormFields.txPersonOrt), person.city);
				bindValue(table.getCell(rowIndex, PersonFormFields.liPersonWohnort), person.residence);
				bindValue(table.getCell(rowIndex, PersonFormFields.cbPersonPflegebeduerftig), person.inNeedOfCare);
				bindValue(table.getCell(rowIndex, PersonFormFields.nrPersonEinkommen), person.income);
				bindValue(table.getCell(rowIndex, PersonFormFields.nrPersonVermoegen), person.assets);
				bindValue(table.getCell(rowIndex, PersonFormFields.nrPersonUnterstuetzung), person.supportAmount);
				bindValue(table.getCell(rowIndex, PersonFormFields.nrPersonHilflosenentschaedigung), person.helplessCompensation);
				bindValue(table.getCell(rowIndex, PersonFormFields.nrPersonLohnFuerArbeit), person.wageForWork);
			}};
	}

	/**
	 * Always true, so this panel never reports its input as invalid.
	 */
	@Override
	public boolean isValid() {
		return true;
	}
}
