/*
 * Holds a list of PersonRecord entries and adds six table-level units. initialize links each unit
 * to the entry unit of the same name through an EntryUnitUpdater in NumberingMode.INPUT_BASED.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public final class PersonTable extends BlockContainer {

	private static final Logger LOG = Logger.getLogger(PersonTable.class.getName());

	/**
	 * Each table unit has the same name as the PersonRecord unit it is linked to.
	 */
	public final DoubleUnit supportDeductionK = addDoubleUnit("Unterstuetzungsabzug_K");
	public final DoubleUnit supportDeductionWeightK = addDoubleUnit("UnterstuetzungsabzugWeight_K");
	public final DoubleUnit supportDeductionB = addDoubleUnit("Unterstuetzungsabzug_B");
	public final DoubleUnit supportDeductionWeightB = addDoubleUnit("UnterstuetzungsabzugWeight_B");
	public final DoubleUnit parentTariffB = addDoubleUnit("Elterntarif_B");
	public final DoubleUnit parentTariffWeightB = addDoubleUnit("ElterntarifWeight_B");

	public PersonTable() {
		// Sets the type of entry this container holds, which the cast in getRepeatables relies on.
		setEntryClass(PersonRecord.class);
	}

	@Override
	public List<PersonRecord> getRepeatables() {
		// The unchecked cast holds only while every entry is a PersonRecord, as setEntryClass
		// declares.
		return (List<PersonRecord>) super.getRepeatables();
	}

	@Override
	protected void initialize() {
		// The sample record is used only to read unit names, so renaming a unit in PersonRecord
		// carries over to these links.
		final PersonRecord sample = new PersonRecord();

		new EntryUnitUpdater(this.supportDeductionK, this, NumberingMode.INPUT_BASED,
				sample.supportDeductionK.getName());
		new EntryUnitUpdater(this.supportDeductionWeightK, this, NumberingMode.INPUT_BASED,
				sample.supportDeductionWeightK.getName());
		new EntryUnitUpdater(this.supportDeductionB, this, NumberingMode.INPUT_BASED,
				sample.supportDeductionB.getName());
		new EntryUnitUpdater(this.supportDeductionWeightB, this, NumberingMode.INPUT_BASED,
				sample.supportDeductionWeightB.getName());
		new EntryUnitUpdater(this.parentTariffB, this, NumberingMode.INPUT_BASED,
				sample.parentTariffB.getName());
		new EntryUnitUpdater(this.parentTariffWeightB, this, NumberingMode.INPUT_BASED,
				sample.parentTariffWeightB.getName());
	}

}
