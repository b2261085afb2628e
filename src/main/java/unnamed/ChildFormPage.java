/*
 * Validates one child's row of the tax data. The constructor casts the model, applyLifecycle
 * registers input checks for the first and last name, onPrepare builds the row caption from those
 * names, and onFinish adds one value-list case followed by eleven anonymous cases that each
 * compare a few fields. Each anonymous case registers the values it depends on with addValue in
 * its initializer and takes the row's index source. Its computeStatus returns OK, WARNING or
 * ERROR, and sets a message starting with getKindPrefix only on the non-OK paths. Several fields
 * feed more than one case, so one entry can raise more than one message.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Holds the checks for one child. Every message starts with the child's 1-based number.
 */
public final class ChildFormPage extends AbstractTaxInputRow {
	private static final Logger logger = Logger.getLogger(ChildFormPage.class.getName());
	private AbstractTaxDataNP taxForm;

	public ChildFormPage(AbstractTaxData dataModel) {
		super(dataModel, (byte) -2);

		// The cast requires the model passed in to be an AbstractTaxDataNP. Any other
		// AbstractTaxData subtype makes the constructor throw ClassCastException.
		taxForm = (AbstractTaxDataNP) dataModel;
	}

	@Override
	public String getTag() {
		return "EG_KI";
	}

	@Override
	public void applyLifecycle(ValidationChecks vc) {
		// In applyLifecycle only the two name fields get input checks. The other child fields are
		// covered by the cases added in onFinish.
		vc.addInputCheck(ChildFormFields.txVorname);
		vc.addInputCheck(ChildFormFields.txNachname);
	}

	@Override
	public void applyActive(boolean v) {
	}

	@Override
	public void onPrepare() {
		ComboValue vorname = getValue(ChildFormFields.txVorname);
		ComboValue nachname = getValue(ChildFormFields.txNachname);

		// The caption is the first and last name joined by a single space.
		new StringConcatenator(new ComboValue[] { vorname, nachname }, getDescriptionField(),
				" ");
	}

	@Override
	public void onFinish() {
		// This is the only case whose message text does not start with getKindPrefix. The five
		// values added below are the fields that text names, in the same order.
		ValueListCase vc = new ValueListCase("Fehlende Angaben: Vorname, Nachname, Geb.-Datum, Konfession und/od. Geschlecht");
		vc.addValue(getValue(ChildFormFields.txVorname));
		vc.addValue(getValue(ChildFormFields.txNachname));
		vc.addValue(getValue(ChildFormFields.dtGeburtsdatum));
		vc.addValue(getValue(ChildFormFields.liKonfession));
		vc.addValue(getValue(ChildFormFields.liGeschlecht));
		// Each check uses the row's index source, so its message points at this child.
		vc.setIndexProvider(new IndexHolder(getEntryIndexHolder()));
		addCase(vc);

		addCase(new AbstractCase() {
			{
				// The four values registered here are exactly the ones computeStatus reads.
				addValue(getValue(ChildFormFields.cbErstausbildung));
				addValue(getValue(ChildFormFields.cbTaetigkeitSchule));
				addValue(getValue(ChildFormFields.cbTaetigkeitLehre));
				addValue(getValue(ChildFormFields.cbTaetigkeitStudium));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				// Checking first education requires at least one of school, apprenticeship or
				// studies.
				if (getValue(ChildFormFields.cbErstausbildung).isChecked()
						&& getValue(ChildFormFields.cbTaetigkeitSchule).isEmpty()
						&& getValue(ChildFormFields.cbTaetigkeitLehre).isEmpty()
						&& getValue(ChildFormFields.cbTaetigkeitStudium).isEmpty()) {
					// Example: for the child at index 2, with first education ticked and school,
					// apprenticeship and studies all empty, the message becomes "Kind 3:
					// Erstausbildung bedingt Schule/Lehre/Studium" and the result is ERROR.
					// Filling any one of the three gives OK.
					setMessageText(getKindPrefix() + "Erstausbildung bedingt Schule/Lehre/Studium");
					return CheckResult.ERROR;
				}
				return CheckResult.OK;
			}
		});

		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.dtTaetigkeitBeginn));
				addValue(getValue(ChildFormFields.dtTaetigkeitEnde));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				// Runs only when both dates are filled. An end date on the same day as the start
				// passes, because before is strict.
				if (!getValue(ChildFormFields.dtTaetigkeitBeginn).isEmpty() && !getValue(ChildFormFields.dtTaetigkeitEnde).isEmpty()
						&& DataTools.getDateValue(getValue(ChildFormFields.dtTaetigkeitEnde))
								.before(DataTools.getDateValue(getValue(ChildFormFields.dtTaetigkeitBeginn)))) {
					// Example: a start of 1 September and an end of 31 August in the same year
					// makes the end date earlier, so this branch is reached. If either date is
					// empty, the comparison is never made.
					setMessageText(getKindPrefix() + "Ausbildungsbeginn muss vor Ausbildungsende liegen");
					return CheckResult.ERROR;
				}
				return CheckResult.OK;
			}
		});
		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.cbWohnsitzEigener));
				addValue(getValue(ChildFormFields.cbInUse));
				addValue(getValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde));
				addValue(getValue(ChildFormFields.dtGeburtsdatum));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				// Own residence is an error only for a child in use who is not of age at the end
				// of the period.
				if (getValue(ChildFormFields.cbInUse).isChecked() && getValue(ChildFormFields.cbWohnsitzEigener).isChecked()
						&& !getValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde).isChecked()) {
					// Example: in use ticked, own residence ticked and of age at the end of the
					// period unticked gives ERROR. If in use is unticked, the result is OK
					// whatever the other two boxes hold.
					setMessageText(getKindPrefix() + "Eigener Wohnsitz nur möglich für volljährige Kinder");
					return CheckResult.ERROR;
				}
				return CheckResult.OK;
			}
		});

		addCase(new AbstractCase() {
			{
				// Only the checkbox is marked as wrong, not the address fields. An empty address
				// passes whether or not the box is ticked.
				setWrongValues(Arrays.asList(new BooleanValue[] {getValue(ChildFormFields.cbWohnsitzEigener)}));
				addValue(getValue(ChildFormFields.cbWohnsitzEigener));
				addValue(getValue(ChildFormFields.txEigenerWohnsitzStrasseNr));
				addValue(getValue(ChildFormFields.txEigenerWohnsitzPlz));
				addValue(getValue(ChildFormFields.txEigenerWohnsitzOrt));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				// Because && binds tighter than ||, the case passes when all three address fields
				// are empty, or when the box is ticked. Example: only the postal code filled and
				// the box unticked gives ERROR, while the same postal code with the box ticked
				// gives OK.
				if (getValue(ChildFormFields.txEigenerWohnsitzStrasseNr).isEmpty()
						&& getValue(ChildFormFields.txEigenerWohnsitzPlz).isEmpty() && getValue(ChildFormFields.txEigenerWohnsitzOrt).isEmpty()
						|| getValue(ChildFormFields.cbWohnsitzEigener).isChecked())
					return CheckResult.OK;
				setMessageText(getKindPrefix() + "Information zu eigenem Wohnsitz vorhanden -> Checkbox ankreuzen");
				return CheckResult.ERROR;
			}
		});

		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.nrBetreuungTatsaechlich));
				addValue(getValue(ChildFormFields.nrAlterSteuerperiodeBeginn));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}


			@Override
			protected CheckResult computeStatus() {
				// A warning, not an error, once the age at the start of the period reaches the
				// federal maximum. For example, with a maximum of 14, an age of 14 gives the
				// warning. An empty care amount never triggers it.
				if (!getValue(ChildFormFields.nrBetreuungTatsaechlich).isEmpty()
						&& getValue(ChildFormFields.nrAlterSteuerperiodeBeginn).getIntValue() >= NpConstants.getFederalConstants().get_KinderbetreuungskostenabzugMaxAlter()) {
					// The age limit is fetched from NpConstants each time the case is evaluated,
					// not stored in this row.
					setMessageText(getKindPrefix() + "Kinderdrittbetreuungskosten sind nur bis zum vollendeten 14. Altersjahr möglich.");
					return CheckResult.WARNING;
				}
				return CheckResult.OK;
			}
		});

		addCase(new AbstractCase() {
			{
				// Any other-parent detail without the separately-taxed box ticked is an error.
				// Only that box is flagged.
				setWrongValues(Arrays.asList(new BooleanValue[] {getValue(ChildFormFields.cbElternGetrenntBesteuert)}));
				addValue(getValue(ChildFormFields.cbElternGetrenntBesteuert));
				addValue(getValue(ChildFormFields.cbHoeheresEinkommen));
				addValue(getValue(ChildFormFields.txAndererElternteilVorname));
				addValue(getValue(ChildFormFields.txAndererElternteilNachname));
				addValue(getValue(ChildFormFields.txAndererElternteilStrasseNr));
				addValue(getValue(ChildFormFields.txAndererElternteilPlz));
				addValue(getValue(ChildFormFields.txAndererElternteilOrt));
				addValue(getValue(ChildFormFields.dtAndererElternteilGeburtsdatum));
				addValue(getValue(ChildFormFields.cbSorgeGemeinsam));
				addValue(getValue(ChildFormFields.cbSorgeDieserElternteil));
				addValue(getValue(ChildFormFields.cbSorgeAndererElternteil));
				addValue(getValue(ChildFormFields.cbWohnsitzAndererElternteil));
				addValue(getValue(ChildFormFields.cbWohnsitzAlternierend));
				addValue(getValue(ChildFormFields.cbGemeinsamMitKonkubinatspartner));
				addValue(getValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig));
				addValue(getValue(ChildFormFields.nrUnterhaltDieserElternteilVolljaehrig));
				addValue(getValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig));
				addValue(getValue(ChildFormFields.nrUnterhaltAndererElternteilVolljaehrig));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				// Because && binds tighter than ||, the case passes when all 17 detail fields are
				// empty, or when the separately-taxed box is ticked. Example: a single maintenance
				// amount filled with the box unticked gives ERROR. The custody, residence and
				// maintenance fields are also read by later cases, so one entry can raise this
				// error and one of theirs together.
				if (getValue(ChildFormFields.cbHoeheresEinkommen).isEmpty()
						&& getValue(ChildFormFields.txAndererElternteilVorname).isEmpty()
						&& getValue(ChildFormFields.txAndererElternteilNachname).isEmpty()
						&& getValue(ChildFormFields.txAndererElternteilStrasseNr).isEmpty()
						&& getValue(ChildFormFields.txAndererElternteilPlz).isEmpty()
						&& getValue(ChildFormFields.txAndererElternteilOrt).isEmpty()
						&& getValue(ChildFormFields.dtAndererElternteilGeburtsdatum).isEmpty()
						&& getValue(ChildFormFields.cbSorgeGemeinsam).isEmpty()
						&& getValue(ChildFormFields.cbSorgeDieserElternteil).isEmpty()
						&& getValue(ChildFormFields.cbSorgeAndererElternteil).isEmpty()
						&& getValue(ChildFormFields.cbWohnsitzAndererElternteil).isEmpty()
						&& getValue(ChildFormFields.cbWohnsitzAlternierend).isEmpty()
						&& getValue(ChildFormFields.cbGemeinsamMitKonkubinatspartner).isEmpty()
						&& getValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig).isEmpty()
						&& getValue(ChildFormFields.nrUnterhaltDieserElternteilVolljaehrig).isEmpty()
						&& getValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig).isEmpty()
						&& getValue(ChildFormFields.nrUnterhaltAndererElternteilVolljaehrig).isEmpty()
						|| getValue(ChildFormFields.cbElternGetrenntBesteuert).isChecked())
					return CheckResult.OK;
				setMessageText(getKindPrefix() + "Information zu getrenntem Elternteil vorhanden -> Checkbox ankreuzen");
				return CheckResult.ERROR;
			}
		});

		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.cbSorgeGemeinsam));
				addValue(getValue(ChildFormFields.cbSorgeDieserElternteil));
				addValue(getValue(ChildFormFields.cbSorgeAndererElternteil));
				addValue(getValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde));
				addValue(getValue(ChildFormFields.dtGeburtsdatum));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				// Any custody option for a child who is of age at the end of the period gives a
				// warning, not an error.
				if ((getValue(ChildFormFields.cbSorgeGemeinsam).isChecked()
						|| getValue(ChildFormFields.cbSorgeDieserElternteil).isChecked()
						|| getValue(ChildFormFields.cbSorgeAndererElternteil).isChecked())
						&& getValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde).isChecked()) {
					// Example: a child who is of age at the end of the period, with joint custody
					// ticked, gets this warning. If the separately-taxed box is unticked, the same
					// entry also gets the error from the other-parent case above. With no custody
					// box ticked, the result is OK.
					setMessageText(getKindPrefix() + "Information zur elterlichen Sorge: nur falls minderjährig");
					return CheckResult.WARNING;
				}
				return CheckResult.OK;
			}
		});

		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.cbGemeinsamMitKonkubinatspartner));
				addValue(getValue(ChildFormFields.cbWohnsitzAndererElternteil));
				addValue(getValue(ChildFormFields.cbWohnsitzAlternierend));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}

			@Override
			protected CheckResult computeStatus() {
				if (getValue(ChildFormFields.cbGemeinsamMitKonkubinatspartner).isChecked()
						&& (getValue(ChildFormFields.cbWohnsitzAndererElternteil).isChecked()
								|| getValue(ChildFormFields.cbWohnsitzAlternierend).isChecked())) {
					// Example: living with a cohabiting partner plus alternating residence gives
					// ERROR. Cohabiting partner alone, or either residence box without it, gives
					// OK.
					setMessageText(getKindPrefix() + "Unzulässige Wohnsituationskombination für Kind von Konkubinatspaar");
					return CheckResult.ERROR;
				}
				return CheckResult.OK;
			}
		});
		
		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig));
				addValue(getValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}
			
			@Override
			protected CheckResult computeStatus() {
				// Support until majority may be entered for one parent only, never both.
				if (!getValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig).isEmpty() && !getValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig).isEmpty()) {
					// Example: an amount for this parent and another for the other parent, both
					// under the until-majority fields, gives ERROR. Filling only one of them gives
					// OK.
					setMessageText(getKindPrefix() + "Unterhalt bis Mündigkeit: Entweder dieser oder anderer Elternteil.");
					return CheckResult.ERROR;
				}
				return CheckResult.OK;
			}
		});
		
		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig));
				addValue(getValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig));
				addValue(getValue(ChildFormFields.cbVolljaehrigSteuerperiodeBeginn));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}
			
			@Override
			protected CheckResult computeStatus() {
				// Support until majority is allowed only when the child was not yet of age at the
				// start of the period.
				if ((getValue(ChildFormFields.nrUnterhaltDieserElternteilMinderjaehrig).isEmpty() && getValue(ChildFormFields.nrUnterhaltAndererElternteilMinderjaehrig).isEmpty()) || !getValue(ChildFormFields.cbVolljaehrigSteuerperiodeBeginn).isChecked()) {
					// The case passes when both until-majority amounts are empty, or when the
					// child was not of age at the start of the period. Example: an amount for this
					// parent with of-age-at-start ticked falls through to ERROR.
					return CheckResult.OK;
				}
				setMessageText(getKindPrefix() + "Unterhalt bis Mündigkeit: Unzulässig für Kinder, welche bereits zu Beginn der Steuerperiode volljährig waren.");
				return CheckResult.ERROR;
			}
		});
		
		addCase(new AbstractCase() {
			{
				addValue(getValue(ChildFormFields.nrUnterhaltDieserElternteilVolljaehrig));
				addValue(getValue(ChildFormFields.nrUnterhaltAndererElternteilVolljaehrig));
				addValue(getValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde));
				setIndexProvider(new IndexHolder(getEntryIndexHolder()));
			}
			
			@Override
			protected CheckResult computeStatus() {
				// Support after majority is allowed only when the child is of age at the end of
				// the period.
				if ((getValue(ChildFormFields.nrUnterhaltDieserElternteilVolljaehrig).isEmpty() && getValue(ChildFormFields.nrUnterhaltAndererElternteilVolljaehrig).isEmpty()) || getValue(ChildFormFields.cbVolljaehrigSteuerperiodeEnde).isChecked()) {
					// The case passes when both after-majority amounts are empty, or when the
					// child is of age at the end of the period. Example: an amount for the other
					// parent with of-age-at-end unticked falls through to ERROR.
					return CheckResult.OK;
				}
				setMessageText(getKindPrefix() + "Unterhalt nach Mündigkeit: Unzulässig für minderjährige Kinder.");
				return CheckResult.ERROR;
			}
		});
	}

	/**
	 * The index is 0-based, so index 0 gives "Kind 1: ".
	 */
	final String getKindPrefix() {
		// getIndex is read each time a case builds its message, so the prefix reflects the row's
		// index at evaluation time, not at the time the case was created.
		return "Kind " + (getIndex() + 1) + ": ";
	}
}
