package unnamed;

import java.util.logging.Logger;

/**
 * Profile panel that binds the former-partner and household-person tables to the calculation
 * settings.
 */
public final class ProfileDetailPanel extends FormModule {
	private static final Logger logger = Logger.getLogger(ProfileDetailPanel.class.getName());

	private AbstractTaxDataNP taxData;

    public ProfileDetailPanel(AbstractTaxData data) {
        super(data, (byte) 113);
        // The cast fails for any AbstractTaxData that is not an AbstractTaxDataNP.
        this.taxData = (AbstractTaxDataNP) data;
    }

    @Override
    public String getTag() {
        return "EG_PE";
    }

	@Override
	public void applyActive(boolean active) {
	}

	@Override
	public void onPrepare() {
		// data bindings
		new AbstractUpdater(this.taxData.getCalcSettings().partnerContainer, containsValue(ProfileFormFields.tbExpartner)) {
			@Override
			protected void processItem(Table table, int rowIndex, IndexedTreeNode dataSet) {
				PersonData person = (PersonData)dataSet;
				bindValue(table.getCell(rowIndex, ProfileFormFields.txExpartnerVorname), person.firstName);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txExpartnerNachname), person.lastName);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txExpartnerStrasseNr), person.streetAndNumber);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txExpartnerPlz), person.zipCode);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txExpartnerOrt), person.city);
				bindValue(table.getCell(rowIndex, ProfileFormFields.dtExpartnerGeburtsdatum), person.birthDate);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrExpartnerUnterhaltErhalten), person.alimonyReceived);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrExpartnerUnterhaltGeleistet), person.alimonyPaid);
			}};

		// Each PersonRecord in personContainer fills one row of tbPersonen; entries of any other
		// type throw ClassCastException.
		new AbstractUpdater(this.taxData.getCalcSettings().personContainer, containsValue(ProfileFormFields.tbPersonen)) {
			@Override
			protected void processItem(Table table, int rowIndex, IndexedTreeNode dataSet) {
				PersonRecord person = (PersonRecord)dataSet;
				bindValue(table.getCell(rowIndex, ProfileFormFields.txPersonVorname), person.firstName);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txPersonNachname), person.lastName);
				bindValue(table.getCell(rowIndex, ProfileFormFields.dtPersonGeburtsdatum), person.birthDate);
				bindValue(table.getCell(rowIndex, ProfileFormFields.liPersonVerwandschaftsgrad), person.relationship);
				bindValue(table.getCell(rowIndex, ProfileFormFields.cbPersonImHaushalt), person.inHousehold);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txPersonStrasseNr), person.streetNumber);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txPersonPlz), person.zipCode);
				bindValue(table.getCell(rowIndex, ProfileFormFields.txPersonOrt), person.city);
				bindValue(table.getCell(rowIndex, ProfileFormFields.liPersonWohnort), person.residence);
				bindValue(table.getCell(rowIndex, ProfileFormFields.cbPersonPflegebeduerftig), person.inNeedOfCare);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrPersonEinkommen), person.income);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrPersonVermoegen), person.assets);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrPersonUnterstuetzung), person.supportAmount);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrPersonHilflosenentschaedigung), person.helplessCompensation);
				bindValue(table.getCell(rowIndex, ProfileFormFields.nrPersonLohnFuerArbeit), person.wageForWork);
			}};
	}

	@Override
	public boolean isValid() {
		return true;
	}
}
