/*
 * Editor row for the EG_FL form. It links its values to the shared tax calculator, registers input
 * checks, keeps a checkbox and a bit-flag value in step with other values, and imports data in two
 * ways. fillFormData reads up to four pages of an ImportForm. Each page starts with imp.reset(),
 * except the two job checkboxes on page 1, which come before it, and each page ends with
 * fillSection for its page number. writeSections instead runs importSection for sections 1 to 4
 * from another FormModule. Position 1 means full access, and clearCache uses that to choose which
 * person's second total is kept in sync with Text035.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Editor container for a single tax return form
 * (can be used for both members in the married case).
 */
public class FlEditor extends AbstractTaxContentRow {
	private final static Logger log = Logger.getLogger(FlEditor.class.getName());

	public FlEditor(AbstractTaxData dataModel) {
		// Passes the data model and a fixed -2 to the superclass; FmEditor passes the same value.
		super(dataModel, (byte) -2);
	}

	@Override
	public String getTag() {
		return "EG_FL";
	}

	@Override
	public AbstractValue[] getTotals() {
		// The totals are Text002 and Text003, in that order; the trailing comma in the array
		// initializer adds no third element.
		return new AbstractValue[] { 
				getValue(TaxFormFields.Text002),
				getValue(TaxFormFields.Text003), 
		};
	}
	
	@Override
	public void applyLifecycle(ValidationChecks vc) {
		// Six fields get input checks: the with-member income, Number160 and Number324 first, then
		// the without-member income and both AHV fields.
		vc.addInputCheck(TaxFormFields.IncomeWithMember);
		vc.addInputCheck(TaxFormFields.Number160);
		vc.addInputCheck(TaxFormFields.Number324);
		
		vc.addInputCheck(TaxFormFields.IncomeWithoutMember);
		vc.addInputCheck(TaxFormFields.AhvWithMember);
		vc.addInputCheck(TaxFormFields.AhvWithoutMember);
	}

	@Override
	public void onPrepare() {
		// The superclass preparation runs before this row attaches its own listener and binding.
		super.onPrepare();
		
		// On each update of Text300, CheckBox000 is set to the inverse of Text300's enabled state,
		// so a disabled Text300 gives a selected box. The comparison first skips a set when the
		// state already matches.
		getValue(TaxFormFields.Text300).addUpdateListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				boolean fset = !getValue(TaxFormFields.Text300).isEnabled();
				BooleanValue cb = getValue(TaxFormFields.CheckBox000);
				if (fset != cb.isSelected()) {
					cb.setSelected(fset);
				}
			} });
		
		// Anonymous binding that watches CheckBoxAccounting and recomputes an int flag word from
		// its old value. The object is not kept in a variable; its constructor receives this row.
		new DerivedValueBinding(this) {
			@Override
			protected AbstractValue[] getListenables() {
				return new AbstractValue[] { FlEditor.this.getValue(TaxFormFields.CheckBoxAccounting) };
			}

			@Override
			protected int computeValue(int ov) {
				// A selected checkbox sets flag 0x2000 and clears 0x4000, otherwise the reverse.
				if (FlEditor.this.getValue(TaxFormFields.CheckBoxAccounting).isSelected()) {
					// Only bits 0x2000 and 0x4000 change and every other bit is kept. Selected,
					// 0x4001 becomes 0x6001 and then 0x2001. Not selected, 0x2001 becomes 0x0001
					// and then 0x4001.
					ov |= 0x2000;
					return ov & ~0x4000;
				} else {
					ov &= ~0x2000;
					return ov | 0x4000;
				}
			} };
	}
	
	@Override
	public void clearCache() {
		// The data model must be an AbstractTaxDataNP, otherwise the cast throws
		// ClassCastException.
		AbstractTaxDataNP p = (AbstractTaxDataNP) getDataModel();
		Calculator calc = p.getTaxCalculator();

		// The primary person's full name goes to Text000 and the secondary person's to Text001.
		calc.bind(calc.getPrimaryPerson().getFullName(), getValue(TaxFormFields.Text000));
		calc.bind(calc.getSecondaryPerson().getFullName(), getValue(TaxFormFields.Text001));

		// Fields 0, 1 and 2 of the "NoNamesAddr4" address group go to Text004, Text005 and Text006
		// in that order.
		FieldGroup adr = calc.getAddress().getGroup("NoNamesAddr4");
		calc.bind(adr.getField(0), getValue(TaxFormFields.Text004));
		calc.bind(adr.getField(1), getValue(TaxFormFields.Text005));
		calc.bind(adr.getField(2), getValue(TaxFormFields.Text006));

		// Position 1, which means full access, picks the secondary person; any other position
		// picks the primary person.
		PersonFieldSet pfs = (
			hasFullAccess()
			? calc.getSecondaryPerson()
			: calc.getPrimaryPerson());
		// The synchronizer is created but not stored; it pairs Text035 with the chosen person's
		// second total.
		new ValueSynchronizer(
			getValue(TaxFormFields.Text035), 
			pfs.getSecondTotal());
	}
	
	/**
	 * Activation does nothing here, whatever the fullAccess flag.
	 */
	@Override
	public void applyActive(boolean fullAccess) {}


	/**
	 * Import data from a tax-return form into this module.
	 */
	public void fillFormData(DataImporter imp, ImportForm form, ImportOptions flgs) {
		// Page 1 of 4
		ImportPage page = form.getPage(0);
		// Each page is optional. A null page skips its imports and its fillSection call, and the
		// later pages are still read.
		if (page != null) {
			// The two job checkboxes are imported before the first imp.reset() of this page.
			imp.setValueFromText(getValue(TaxFormFields.CheckBoxMainJob), page.getField("A016"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBoxSideJob), page.getField("A017"));

			imp.reset();
			imp.setValueFromText(getValue(TaxFormFields.Text038), page.getField("A008"));
			imp.setValueFromText(getValue(TaxFormFields.Date002), page.getField("A009"));
			// The date is normalized at once (four-digit year), after it is set from text.
			BasicTools.normalizeDate(getValue(TaxFormFields.Date002));
			// Each of these single-column tables gets only row 0 filled, from one page field each.
			imp.setCellByColumn(getValue(TaxFormFields.Table003), 0, TaxFormFields.Text007, page.getField("A010"));
			imp.setCellByColumn(getValue(TaxFormFields.Table004), 0, TaxFormFields.Text008, page.getField("A011"));
			imp.setCellByColumn(getValue(TaxFormFields.Table005), 0, TaxFormFields.Text009, page.getField("A012"));

			imp.setValueFromText(getValue(TaxFormFields.Text010), page.getField("A013"));
			imp.setValueFromText(getValue(TaxFormFields.Number020), page.getField("R1003"));
			imp.setValueFromText(getValue(TaxFormFields.Text011), page.getField("A014"));
			imp.setValueFromText(getValue(TaxFormFields.Number021), page.getField("R1004"));
			imp.setValueFromText(getValue(TaxFormFields.Text012), page.getField("A015"));
			imp.setValueFromText(getValue(TaxFormFields.Number022), page.getField("R1005"));

			// Closes page 1 with section 1 at this row's position; pages 2 to 4 use sections 2 to
			// 4 the same way.
			this.fillSection(imp, 1, getPosition());
		}

		// Page 2 of 4
		page = form.getPage(1);
		if (page != null) {
			imp.reset();
			imp.setValueFromText(getValue(TaxFormFields.Number029), page.getField("N085"));
			imp.setValueFromText(getValue(TaxFormFields.Number031), page.getField("N084"));
			imp.setValueFromText(getValue(TaxFormFields.Number033), page.getField("N083"));
			imp.setValueFromText(getValue(TaxFormFields.Number035), page.getField("N082"));
			// R1004 and R1005 are looked up on page 2 here, so they are separate fields from the
			// same keys on page 1.
			imp.setValueFromText(getValue(TaxFormFields.Number037), page.getField("R1004"));
			imp.setValueFromText(getValue(TaxFormFields.Number042), page.getField("R1005"));

			// Both columns of row 0 in Table006 are filled, the text from A000 and the number from
			// R1006; Table007 follows the same pattern below.
			imp.setCellByColumn(getValue(TaxFormFields.Table006), 0, TaxFormFields.Text013, page.getField("A000"));
			imp.setCellByColumn(getValue(TaxFormFields.Table006), 0, TaxFormFields.Number047, page.getField("R1006"));

			imp.setValueFromText(getValue(TaxFormFields.Number052), page.getField("R1007"));
			imp.setValueFromText(getValue(TaxFormFields.Number057), page.getField("R1008"));
			imp.setValueFromText(getValue(TaxFormFields.Number062), page.getField("R1009"));
			imp.setValueFromText(getValue(TaxFormFields.Number067), page.getField("R1010"));

			imp.setValueFromText(getValue(TaxFormFields.Number077), page.getField("R1016"));
			imp.setValueFromText(getValue(TaxFormFields.Number081), page.getField("R1017"));
			imp.setValueFromText(getValue(TaxFormFields.Number085), page.getField("R1018"));
			imp.setCellByColumn(getValue(TaxFormFields.Table007), 0, TaxFormFields.Text014, page.getField("A001"));
			imp.setCellByColumn(getValue(TaxFormFields.Table007), 0, TaxFormFields.Number089, page.getField("R1019"));

			imp.setValueFromText(getValue(TaxFormFields.Number101), page.getField("R1030"));
			imp.setValueFromText(getValue(TaxFormFields.Number106), page.getField("R1032"));
			imp.setValueFromText(getValue(TaxFormFields.Number111), page.getField("R1034"));
			imp.setValueFromText(getValue(TaxFormFields.Number116), page.getField("R1036"));

			// Only the Text015 column of row 0 in Table008 is filled.
			imp.setCellByColumn(getValue(TaxFormFields.Table008), 0, TaxFormFields.Text015, page.getField("A006"));

			this.fillSection(imp, 2, getPosition());
		}

		// Page 3 of 4
		page = form.getPage(2);
		if (page != null) {
			imp.reset();
			// Page 3 supplies only two numbers before its section is filled.
			imp.setValueFromText(getValue(TaxFormFields.Number156), page.getField("N008"));
			imp.setValueFromText(getValue(TaxFormFields.Number157), page.getField("N009"));

			this.fillSection(imp, 3, getPosition());
		}

		// Page 4 of 4
		page = form.getPage(3);
		if (page != null) {
			imp.reset();
			// CheckBox000 is imported just before Text300. The listener added in onPrepare also
			// sets CheckBox000 from Text300's enabled state on each Text300 update.
			imp.setValueFromText(getValue(TaxFormFields.CheckBox000), page.getField("A000"));
			imp.setValueFromText(getValue(TaxFormFields.Text300), page.getField("A001"));
			imp.setValueFromText(getValue(TaxFormFields.Text020), page.getField("A002"));
			imp.setValueFromText(getValue(TaxFormFields.Text021), page.getField("A003"));
			imp.setValueFromText(getValue(TaxFormFields.Text022), page.getField("A004"));
			// Table011 gets two rows of column Text023, row 0 from A005 and row 1 from A006.
			imp.setCellByColumn(getValue(TaxFormFields.Table011), 0, TaxFormFields.Text023, page.getField("A005"));
			imp.setCellByColumn(getValue(TaxFormFields.Table011), 1, TaxFormFields.Text023, page.getField("A006"));
			imp.setCellByColumn(getValue(TaxFormFields.Table012), 0, TaxFormFields.Text025, page.getField("A007"));
			imp.setValueFromText(getValue(TaxFormFields.Text026), page.getField("A008"));
			imp.setValueFromText(getValue(TaxFormFields.Text027), page.getField("A009"));
			imp.setValueFromText(getValue(TaxFormFields.Text028), page.getField("A010"));

			// The page keys are interleaved: CheckBox001 to 004 read the odd keys A011 to A017,
			// and CheckBox005 to 007 below read the even keys A012 to A016.
			imp.setValueFromText(getValue(TaxFormFields.CheckBox001), page.getField("A011"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox002), page.getField("A013"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox003), page.getField("A015"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox004), page.getField("A017"));

			imp.setValueFromText(getValue(TaxFormFields.CheckBox005), page.getField("A012"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox006), page.getField("A014"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox007), page.getField("A016"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox008), page.getField("A038"));

			// These three checkboxes read their keys in descending order, A041 down to A039.
			imp.setValueFromText(getValue(TaxFormFields.CheckBox020), page.getField("A041"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox021), page.getField("A040"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox022), page.getField("A039"));

			imp.setValueFromText(getValue(TaxFormFields.CheckBox023), page.getField("A018"));
			imp.setValueFromText(getValue(TaxFormFields.Text029), page.getField("A019"));

			imp.setValueFromText(getValue(TaxFormFields.CheckBox009), page.getField("A020"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox010), page.getField("A021"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox011), page.getField("A022"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox012), page.getField("A023"));

			imp.setValueFromText(getValue(TaxFormFields.CheckBox013), page.getField("A024"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox014), page.getField("A025"));

			imp.setValueFromText(getValue(TaxFormFields.Text032), page.getField("A030"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox017), page.getField("A031"));
			imp.setValueFromText(getValue(TaxFormFields.CheckBox018), page.getField("A032"));

			// The three page fields A033, A034 and A035 are passed in that order for column
			// Text033 of Table001.
			imp.fillColumn(new ImportField[] {
				page.getField("A033"),
				page.getField("A034"),
				page.getField("A035"), },
			getValue(TaxFormFields.Table001), TaxFormFields.Text033);

			// Text035 is also the value that clearCache keeps in sync with a person's second
			// total.
			imp.setValueFromText(getValue(TaxFormFields.Text035), page.getField("A037"));

			this.fillSection(imp, 4, getPosition());
		}
	}

	/**
	 * Imports sections 1 to 4 from the given module.
	 */
	public void writeSections(FormModule repl, ImportOptions options) {
		// The importer is built from the source module, and each section below is preceded by
		// imp.reset().
		ValueImporter imp = this.createImporter(repl);

		// section 1 //
		imp.reset();

		this.importSection(imp, 1, getPosition());

		// section 2 //
		imp.reset();
		this.importSection(imp, 2, getPosition());

		// section 3 //
		imp.reset();
		this.importSection(imp, 3, getPosition());

		imp.reset();
		// Section 4 follows the same reset-then-import pattern as sections 1 to 3, all at this
		// row's position.
		this.importSection(imp, 4, getPosition());
	}

	@Override
	public boolean hasFullAccess() {
		// Only position 1 has full access; clearCache uses this to choose the secondary person.
		return getPosition() == 1;
	}
}
