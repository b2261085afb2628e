/*
 * Keeps one control's named set of typed property objects, fills it from an XML properties element
 * (readXml, parseControls) or from a binary stream (readFrom), and writes it back in the same
 * binary form (write). applyTo pushes values onto an AbstractControl, and on ListControl or
 * TableControl instances also their list or table values. It calls a setter only for properties
 * whose isEnabled() returns false. The binary form is a name block followed by a properties block.
 * Each block is an int byte count followed by that many bytes, and writeProperties and
 * readProperties must walk the fields in one shared order. Copies made by the copy constructor and
 * clone get fresh property objects and take over only their values through the setters.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.beltavia.app.tool.XmlUtils;

/**
 * Holds the per-control property overrides read from XML or the binary format and applies the set
 * ones to a control.
 */
public class ControlDefinition
{
	private static final Logger log
	= Logger.getLogger(ControlDefinition.class.getName());
	/**
	 * Stays null after the no-argument constructor until readFrom manages to read a name; applyTo
	 * never uses it, while write, getName and toString do.
	 */
	private String name = null;
	/**
	 * Each property object is created here and never replaced. Setters, readXml and readProperties
	 * all change these instances in place, and getters return the same instances, so changes made
	 * through a getter's result change this definition.
	 */
	private FormulaProperty formula = new FormulaProperty("Formula");
	private StringProperty helpGroup = new StringProperty("HelpGroup");
	private StringProperty description = new StringProperty("Description");
	private FlagsProperty category = new FlagsProperty("Category");
	private IntProperty maxLength = new IntProperty("MaxLength");
	private DoubleProperty minValue = new DoubleProperty("MinValue");
	private DoubleProperty maxValue = new DoubleProperty("MaxValue");
	private BooleanProperty exported = new BooleanProperty("Exported", false);
	private BooleanProperty dateTaxYearOnly =
			new BooleanProperty("Date_TaxYearOnly", false);
	private BooleanProperty dateJustYear =
			new BooleanProperty("Date_JustYear", false);
	private StringProperty mask = new StringProperty("Mask");
	private BooleanProperty maskComplete =
			new BooleanProperty("MaskComplete", false);
	private BooleanProperty alwaysMinus =
			new BooleanProperty("AlwaysMinus", false);
	private StringProperty errorMessageForRange =
			new StringProperty("ErrorMessageForRange");
	private BooleanProperty allowMinus =
			new BooleanProperty("AllowMinus", false);
	private BooleanProperty required = new BooleanProperty("Required", false);
	private BooleanProperty readonly = new BooleanProperty("Readonly", false);
	private BooleanProperty editableCombo =
			new BooleanProperty("EditableCombo", false);
	private StringArrayProperty comboItems =
			new StringArrayProperty("ComboItems");
	private StringArrayProperty comboValues =
			new StringArrayProperty("ComboValues");
	private IntProperty dropdownSize = new IntProperty("DropdownSize");
	private BooleanProperty notAddEmptyLine =
			new BooleanProperty("NotAddEmptyLine", false);
	private BooleanProperty flexibleRowCount =
			new BooleanProperty("FlexibleRowCount", false);
	private StringProperty domainPath = new StringProperty("DomainPath");
	private StringProperty domainValueConverter =
			new StringProperty("DomainValueConverter");
	private StringProperty validInCantons =
			new StringProperty("ValidInCantons");
	private EnumProperty validInVersion = new EnumProperty("ValidInVersion");

	/**
	 * Leaves name null; readFrom can later fill it from the name block.
	 */
	ControlDefinition()
	{
		// nothing to do
	}

	/**
	 * The properties keep the state their field initializers give them until readXml,
	 * readProperties or the setters change them.
	 */
	ControlDefinition(final String name)
	{
		this.name = name;
	}

	ControlDefinition(final ControlDefinition def)
	{
		// Sharing the String reference is enough because strings are immutable. The property
		// objects are not shared, since this instance's initializers already built its own.
		this.name = def.name;
		// The copy is made through the setters, so each property's enabled state is recomputed
		// from the copied value.
		copyFrom(def);
	}

	@Override
	public Object clone()
	{
		// Uses the copy constructor instead of super.clone, so the class needs no Cloneable, and
		// the copy never shares property objects with this one.
		return new ControlDefinition(this);
	}

	/**
	 * Every property field must appear here, or copies and clones quietly keep the initial state
	 * for the missing one. The name is set by the copy constructor, not here.
	 */
	private void copyFrom(final ControlDefinition def)
	{
		setHelpGroup(def.getHelpGroup());
		setDescription(def.getDescription());
		setCategory(def.getCategory());
		setMaxLength(def.getMaxLength());
		setMinValue(def.getMinValue());
		setMaxValue(def.getMaxValue());
		setFormula(def.getFormula());
		setExported(def.getExported());
		setDateTaxYearOnly(def.getDateTaxYearOnly());
		setDateJustYear(def.getDateJustYear());
		setMask(def.getMask());
		setMaskComplete(def.getMaskComplete());
		setAlwaysMinus(def.getAlwaysMinus());
		setErrorMessageForRange(def.getErrorMessageForRange());
		setAllowMinus(def.getAllowMinus());
		setRequired(def.getRequired());
		setReadonly(def.getReadonly());
		setEditableCombo(def.getEditableCombo());
		setComboItems(def.getComboItems());
		setComboValues(def.getComboValues());
		setDropdownSize(def.getDropdownSize());
		setNotAddEmptyLine(def.getNotAddEmptyLine());
		setFlexibleRowCount(def.getFlexibleRowCount());
		setDomainPath(def.getDomainPath());
		setDomainValueConverter(def.getDomainValueConverter());
		setValidInCantons(def.getValidInCantons());
		setValidInVersion(def.getValidInVersion());
	}

	// ***** APPLY **************************************************************

	void applyTo(final AbstractControl control)
	{
		// Every block below follows one rule: the control setter runs only when the property's
		// isEnabled() returns false, and otherwise the control keeps its current value. The
		// pairings are fixed by the code, for example helpGroup feeds setCategory and description
		// feeds setSuffix. domainPath and domainValueConverter are not pushed to the control in
		// this method.
		if (!getHelpGroup().isEnabled())
		{
			control.setCategory(getHelpGroup().getValue());
		}
		if (!getDescription().isEnabled())
		{
			control.setSuffix(getDescription().getValue());
		}
		if (!getCategory().isEnabled())
		{
			control.setCategories(getCategory().getValue());
		}
		if (!getMaxLength().isEnabled())
		{
			control.setMaxLength(getMaxLength().getValue());
		}
		if (!getMinValue().isEnabled())
		{
			control.setMinValue(getMinValue().getValue());
		}
		if (!getMaxValue().isEnabled())
		{
			control.setMaxValue(getMaxValue().getValue());
		}
		if (!getErrorMessageForRange().isEnabled())
		{
			control.setPlaceholder(getErrorMessageForRange().getValue());
		}
		// The three formula flags are applied only together with a set formula string; flags alone
		// are not applied.
		if (!getFormula().isEnabled())
		{
			control.setEditable(getFormula().getDefaultValue());
			control.setClickable(getFormula().getInitialValue());
			control.setEnabled(getFormula().getCarryover());
			control.setText(getFormula().getValue());
		}
		if (!getExported().isEnabled())
		{
			control.setMarked(getExported().getValue());
		}
		if (!getDateTaxYearOnly().isEnabled())
		{
			control.setScrollable(getDateTaxYearOnly().getValue());
		}
		if (!getDateJustYear().isEnabled())
		{
			control.setMultiSelect(getDateJustYear().getValue());
		}
		if (!getMask().isEnabled())
		{
			control.setDefaultText(getMask().getValue());
		}
		if (!getMaskComplete().isEnabled())
		{
			control.setPassword(getMaskComplete().getValue());
		}
		if (!getAlwaysMinus().isEnabled())
		{
			control.setChecked(getAlwaysMinus().getValue());
		}
		// Like the others, the allowMinus value is applied only when set.
		if (!getAllowMinus().isEnabled())
		{
			control.setHighlighted(getAllowMinus().getValue());
		}

		if (!getRequired().isEnabled())
		{
			control.setLocked(getRequired().getValue());
		}
		if (!getReadonly().isEnabled())
		{
			control.setMultiline(getReadonly().getValue());
		}
		if (!getValidInCantons().isEnabled())
		{
			control.setCantons(getValidInCantons().getValue());
		}
		if (!getValidInVersion().isEnabled())
		{
			control.setVisibility(getValidInVersion().getValue());
		}

		// Special for list controls (combos, etc.).
		if (control instanceof ListControl)
		{
			// These five are used only when the control is a ListControl. On any other control
			// they are skipped even when isEnabled() is false.
			if (!getEditableCombo().isEnabled())
			{
				((ListControl) control).setGridVisible(getEditableCombo().getValue());
			}
			if (!getComboItems().isEnabled())
			{
				((ListControl) control).setItems(getComboItems().getValues());
			}
			if (!getComboValues().isEnabled())
			{
				((ListControl) control).setValues(getComboValues().getValues());
			}
			if (!getDropdownSize().isEnabled())
			{
				((ListControl) control).setMaxRowCount(getDropdownSize().getValue());
			}

			// The value is inverted: notAddEmptyLine true calls setInteractive(false), and false
			// calls setInteractive(true).
			if (!getNotAddEmptyLine().isEnabled())
			{
				((ListControl) control).setInteractive(!getNotAddEmptyLine().getValue());
			}
		}

		// Special for tables.
		if (control instanceof TableControl)
		{
			// This check is independent of the ListControl one above, so a control that passes
			// both instanceof tests receives both groups.
			if (!getFlexibleRowCount().isEnabled())
			{
				((TableControl) control).setReadOnly4(getFlexibleRowCount().getValue());
			}
		}
	}

	// ***** PROPERTIES *********************************************************

	String getName()
	{
		return this.name;
	}

	StringProperty getHelpGroup()
	{
		return this.helpGroup;
	}

	/**
	 * Each property-taking overload copies only the value and delegates to the plain-value setter;
	 * copyFrom passes another definition's property here.
	 */
	void setHelpGroup(final StringProperty prop)
	{
		setHelpGroup(prop.getValue());
	}

	void setHelpGroup(final String id)
	{
		this.helpGroup.setValue(id);
	}

	StringProperty getDescription()
	{
		return this.description;
	}

	void setDescription(final StringProperty prop)
	{
		setDescription(prop.getValue());
	}

	void setDescription(final String value)
	{
		this.description.setValue(value);
	}

	FlagsProperty getCategory()
	{
		return this.category;
	}

	void setCategory(final FlagsProperty prop)
	{
		setCategory(prop.getValue());
	}

	void setCategory(final int flag)
	{
		this.category.setValue(flag);
	}

	FormulaProperty getFormula()
	{
		return this.formula;
	}

	void setFormula(final FormulaProperty prop)
	{
		// Copies the string and all three flags; passing only the value would drop the flags.
		setFormula(prop.getValue(), prop.getDefaultValue(),
									prop.getInitialValue(), prop.getCarryover());
	}

	/**
	 * enable is stored as defaultValue, click as initialValue and carryOver as carryover. applyTo
	 * later passes these to setEditable, setClickable and setEnabled.
	 */
	void setFormula(final String value, final boolean enable, final boolean click,
									final boolean carryOver)
	{
		this.formula.setValue(value);
		this.formula.setDefaultValue(enable);
		this.formula.setInitialValue(click);
		this.formula.setCarryover(carryOver);
	}

	DoubleProperty getMinValue()
	{
		return this.minValue;
	}

	void setMinValue(final DoubleProperty prop)
	{
		setMinValue(prop.getValue());
	}

	void setMinValue(final double value)
	{
		this.minValue.setValue(value);
	}

	DoubleProperty getMaxValue()
	{
		return this.maxValue;
	}

	void setMaxValue(final DoubleProperty prop)
	{
		setMaxValue(prop.getValue());
	}

	void setMaxValue(final double value)
	{
		this.maxValue.setValue(value);
	}

	StringProperty getErrorMessageForRange()
	{
		return this.errorMessageForRange;
	}

	void setErrorMessageForRange(final StringProperty prop)
	{
		setErrorMessageForRange(prop.getValue());
	}

	void setErrorMessageForRange(final String errorMsg)
	{
		this.errorMessageForRange.setValue(errorMsg);
	}

	IntProperty getMaxLength()
	{
		return this.maxLength;
	}

	void setMaxLength(final IntProperty prop)
	{
		setMaxLength(prop.getValue());
	}

	void setMaxLength(final int length)
	{
		this.maxLength.setValue(length);
	}

	BooleanProperty getExported()
	{
		return this.exported;
	}

	void setExported(final BooleanProperty prop)
	{
		setExported(prop.getValue());
	}

	void setExported(final boolean value)
	{
		this.exported.setValue(value);
	}

	BooleanProperty getDateTaxYearOnly()
	{
		return this.dateTaxYearOnly;
	}

	void setDateTaxYearOnly(final BooleanProperty prop)
	{
		setDateTaxYearOnly(prop.getValue());
	}

	void setDateTaxYearOnly(final boolean value)
	{
		this.dateTaxYearOnly.setValue(value);
	}

	BooleanProperty getDateJustYear()
	{
		return this.dateJustYear;
	}

	void setDateJustYear(final BooleanProperty prop)
	{
		setDateJustYear(prop.getValue());
	}

	void setDateJustYear(final boolean value)
	{
		this.dateJustYear.setValue(value);
	}

	StringProperty getMask()
	{
		return this.mask;
	}

	void setMask(final StringProperty prop)
	{
		setMask(prop.getValue());
	}

	void setMask(final String value)
	{
		this.mask.setValue(value);
	}

	BooleanProperty getMaskComplete()
	{
		return this.maskComplete;
	}

	void setMaskComplete(final BooleanProperty prop)
	{
		setMaskComplete(prop.getValue());
	}

	void setMaskComplete(final boolean value)
	{
		this.maskComplete.setValue(value);
	}

	BooleanProperty getAlwaysMinus()
	{
		return this.alwaysMinus;
	}

	void setAlwaysMinus(final BooleanProperty prop)
	{
		setAlwaysMinus(prop.getValue());
	}

	void setAlwaysMinus(final boolean value)
	{
		this.alwaysMinus.setValue(value);
	}

	BooleanProperty getAllowMinus()
	{
		return this.allowMinus;
	}

	void setAllowMinus(final BooleanProperty prop)
	{
		setAllowMinus(prop.getValue());
	}

	void setAllowMinus(final boolean value)
	{
		this.allowMinus.setValue(value);
	}


	BooleanProperty getRequired()
	{
		return this.required;
	}

	void setRequired(final BooleanProperty prop)
	{
		setRequired(prop.getValue());
	}

	void setRequired(final boolean value)
	{
		this.required.setValue(value);
	}

	BooleanProperty getReadonly()
	{
		return this.readonly;
	}

	void setReadonly(final BooleanProperty prop)
	{
		setReadonly(prop.getValue());
	}

	void setReadonly(final boolean value)
	{
		this.readonly.setValue(value);
	}

	BooleanProperty getEditableCombo()
	{
		return this.editableCombo;
	}

	void setEditableCombo(final BooleanProperty prop)
	{
		// These setters copy values directly and have no plain-value overload.
		this.editableCombo.setValue(prop.getValue());
	}

	StringArrayProperty getComboItems()
	{
		return this.comboItems;
	}

	void setComboItems(final StringArrayProperty prop)
	{
		this.comboItems.setValues(prop.getValues());
	}

	StringArrayProperty getComboValues()
	{
		return this.comboValues;
	}

	void setComboValues(final StringArrayProperty prop)
	{
		this.comboValues.setValues(prop.getValues());
	}

	IntProperty getDropdownSize()
	{
		return this.dropdownSize;
	}

	void setDropdownSize(final IntProperty prop)
	{
		this.dropdownSize.setValue(prop.getValue());
	}

	BooleanProperty getNotAddEmptyLine()
	{
		return this.notAddEmptyLine;
	}

	void setNotAddEmptyLine(final BooleanProperty prop)
	{
		setNotAddEmptyLine(prop.getValue());
	}

	void setNotAddEmptyLine(final boolean value)
	{
		this.notAddEmptyLine.setValue(value);
	}

	BooleanProperty getFlexibleRowCount()
	{
		return this.flexibleRowCount;
	}

	void setFlexibleRowCount(final BooleanProperty prop)
	{
		setFlexibleRowCount(prop.getValue());
	}

	/**
	 * The parameter is named readOnly but it sets flexibleRowCount, which applyTo passes to
	 * TableControl.setReadOnly4.
	 */
	void setFlexibleRowCount(final boolean readOnly)
	{
		this.flexibleRowCount.setValue(readOnly);
	}

	StringProperty getDomainPath()
	{
		return this.domainPath;
	}

	void setDomainPath(final StringProperty prop)
	{
		setDomainPath(prop.getValue());
	}

	void setDomainPath(final String value)
	{
		this.domainPath.setValue(value);
	}


	StringProperty getDomainValueConverter()
	{
		return this.domainValueConverter;
	}

	void setDomainValueConverter(final StringProperty prop)
	{
		setDomainValueConverter(prop.getValue());
	}

	void setDomainValueConverter(final String value)
	{
		this.domainValueConverter.setValue(value);
	}

	StringProperty getValidInCantons()
	{
		return this.validInCantons;
	}

	void setValidInCantons(final StringProperty prop)
	{
		setValidInCantons(prop.getValue());
	}

	void setValidInCantons(final String value)
	{
		this.validInCantons.setValue(value);
	}


	EnumProperty getValidInVersion()
	{
		return this.validInVersion;
	}

	void setValidInVersion(final EnumProperty prop)
	{
		setValidInVersion(prop.getValue());
	}

	/**
	 * applyTo later hands the stored Edition to setVisibility.
	 */
	void setValidInVersion(final Edition edition)
	{
		this.validInVersion.setValue(edition);
	}

	// ***** I/O ****************************************************************

	protected void write(final DataOutputStream dos) throws IOException
	{
		// The name is encoded into its own buffer first, so its byte count is known before
		// anything reaches dos. Example: writeUTF turns "A1" into a two-byte length plus two
		// bytes, so dos gets the int 4 and then those 4 bytes, 8 bytes in all.
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bas);
		// writeUTF throws on a null name, so a definition made with the no-arg constructor cannot
		// be written.
		data.writeUTF(getName());

		data.flush();
		// Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
		// everything written.
		data.close();
		data = null;

		byte[] bytes = bas.toByteArray();
		dos.writeInt(bytes.length);
		dos.write(bytes);
		dos.flush();

		// The properties block goes after the name block; readFrom expects exactly this order.
		writeProperties(dos);
	}

	protected void writeProperties(final DataOutputStream dos) throws IOException
	{
		// Each property writes into this in-memory buffer, so the total is known and can be
		// written as the block's length prefix.
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bas);
		// Field order here is the binary format; readProperties must list the same fields in the
		// same order, and new fields belong at the end so older data still parses.
		this.formula.write(data);
		this.helpGroup.write(data);
		this.description.write(data);
		this.category.write(data);
		this.minValue.write(data);
		this.maxValue.write(data);
		this.maxLength.write(data);
		this.exported.write(data);
		this.dateTaxYearOnly.write(data);
		this.dateJustYear.write(data);
		this.mask.write(data);
		this.maskComplete.write(data);
		this.alwaysMinus.write(data);
		this.errorMessageForRange.write(data);
		this.allowMinus.write(data);
		this.required.write(data);
		this.readonly.write(data);
		this.editableCombo.write(data);
		this.comboItems.write(data);
		this.comboValues.write(data);
		this.dropdownSize.write(data);
		this.notAddEmptyLine.write(data);
		this.flexibleRowCount.write(data);
		this.domainPath.write(data);
		this.domainValueConverter.write(data);
		this.validInCantons.write(data);
		this.validInVersion.write(data);
		data.flush();
		data.close();
		data = null;

		// dos gets an int byte count followed by exactly that many bytes. readBlock on the reading
		// side depends on this prefix to find where the block ends.
		byte[] bytes = bas.toByteArray();
		dos.writeInt(bytes.length);
		dos.write(bytes);
		dos.flush();
	}

	/**
	 * Exceptions from readBlock itself are not caught here and reach the caller, and
	 * readProperties is then not called. These are a negative length or a stream that ends before
	 * the length int.
	 */
	protected void readFrom(final DataInputStream in) throws IOException
	{
		// If the name cannot be parsed it is left as it was, but the block is still fully consumed
		// so the properties block stays aligned.
		byte[] buffer = readBlock(in);
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(buffer));
		try
		{
			// Only the first UTF string is taken. Any further bytes in the name block are dropped
			// along with the buffer, and a zero-length block throws here, which leaves the old
			// name.
			this.name = data.readUTF();
		}
		catch (IOException e)
		{
			// ignore missing data
		}
		data.close();
		data = null;

		// The name block has been consumed in full, so in now sits at the properties block's
		// length prefix.
		readProperties(in);
	}

	protected void readProperties(final DataInputStream in) throws IOException
	{
		// The properties are parsed from a separate buffer, so stopping early still leaves the
		// outer stream at the end of the block.
		byte[] buffer = readBlock(in);
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(buffer));
		try
		{
			// Properties are read in writeProperties' order. If one property's readFrom throws,
			// the properties read before it keep their new values and the ones after it are not
			// read at all. Bytes left after validInVersion are ignored, because the buffer is
			// dropped.
			this.formula.readFrom(data);
			this.helpGroup.readFrom(data);
			this.description.readFrom(data);
			this.category.readFrom(data);
			this.minValue.readFrom(data);
			this.maxValue.readFrom(data);
			this.maxLength.readFrom(data);
			this.exported.readFrom(data);
			this.dateTaxYearOnly.readFrom(data);
			this.dateJustYear.readFrom(data);
			this.mask.readFrom(data);
			this.maskComplete.readFrom(data);
			this.alwaysMinus.readFrom(data);
			this.errorMessageForRange.readFrom(data);
			this.allowMinus.readFrom(data);
			this.required.readFrom(data);
			this.readonly.readFrom(data);
			this.editableCombo.readFrom(data);
			this.comboItems.readFrom(data);
			this.comboValues.readFrom(data);
			this.dropdownSize.readFrom(data);
			this.notAddEmptyLine.readFrom(data);
			this.flexibleRowCount.readFrom(data);
			this.domainPath.readFrom(data);
			this.domainValueConverter.readFrom(data);
			this.validInCantons.readFrom(data);
			this.validInVersion.readFrom(data);
		}
		catch (IOException e)
		{
			// ignore missing data
		}
		data.close();
		data = null;
	}

	/**
	 * Same block reader as in the property classes: a negative length is rejected and a truncated
	 * stream yields a short block.
	 */
	private static byte[] readBlock(final DataInputStream in) throws IOException
	{
		// If the stream ends before the four length bytes, readInt throws EOFException, which goes
		// to the caller.
		final int length = in.readInt();
		if (length < 0)
		{
			throw new IOException("Invalid block length: " + length);
		}
		// The starting capacity is capped at 8192, so a large or corrupt length does not allocate
		// a huge array up front. The block grows only as bytes actually arrive.
		ByteArrayOutputStream block = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		// A length of 0 skips the loop and returns an empty array, which makes the first read from
		// the parsing stream throw.
		int remaining = length;
		while (remaining > 0)
		{
			// Each read asks for at most 8192 bytes and never more than remain, so bytes beyond
			// this block stay in the stream. Example: a length of 20000 takes at least three
			// reads, such as 8192, 8192 and 3616.
			int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0)
			{
				// At end of stream the loop stops early and the caller gets only the bytes read so
				// far, for example 5000 of a declared 20000. The shortfall shows up only when that
				// buffer is parsed.
				break;
			}
			block.write(chunk, 0, n);
			remaining -= n;
		}
		return block.toByteArray();
	}

	// ***** MISC *********************************************************

	@Override
	public String toString()
	{
		// A null name is appended as the text null. Only the name and the formula string appear,
		// and every other property is left out.
		StringBuilder prop = new StringBuilder("PB id: ");
		prop.append(getName());
		prop.append("; value: ");
		prop.append(getFormula().getValue());
		return prop.toString();
	}

	/** Reads all own properties from the given element. */
	void readXml(final Element control)
	{
		// Every property reads from the same element. The name field is not changed here, because
		// parseControls sets it from the name attribute.
		this.helpGroup.readProperty(control);
		this.description.readProperty(control);
		this.category.readProperty(control);
		this.maxLength.readProperty(control);
		this.formula.readProperty(control);
		this.minValue.readProperty(control);
		this.maxValue.readProperty(control);
		this.errorMessageForRange.readProperty(control);
		this.exported.readProperty(control);
		this.dateTaxYearOnly.readProperty(control);
		this.dateJustYear.readProperty(control);
		this.mask.readProperty(control);
		this.maskComplete.readProperty(control);
		this.alwaysMinus.readProperty(control);
		this.allowMinus.readProperty(control);
		this.required.readProperty(control);
		this.readonly.readProperty(control);
		this.editableCombo.readProperty(control);
		this.comboItems.readProperty(control);
		this.comboValues.readProperty(control);
		this.dropdownSize.readProperty(control);
		this.notAddEmptyLine.readProperty(control);
		this.flexibleRowCount.readProperty(control);
		this.domainPath.readProperty(control);
		this.domainValueConverter.readProperty(control);
		this.validInCantons.readProperty(control);
		this.validInVersion.readProperty(control);
	}

	/** Parses a definition for each <control> element of the given element. */
	public static List<ControlDefinition> parseControls(final Element page)
	{
		// Definitions come back in the order XmlUtils.getChildElements yields the nodes, and the
		// list is empty when it yields none.
		List<ControlDefinition> result = new ArrayList<>();

		// Find all <control> elements.
		for (Node node : XmlUtils.getChildElements(page, "control"))
		{
			// The definition is named from the node's name attribute before any of its properties
			// are read.
			ControlDefinition control =
					new ControlDefinition(XmlUtils.getAttribute(node, "name"));
			// The cast to Element is made before readXml runs.
			Element props = (Element) XmlUtils.getChildElement(node, "properties");
			// getChildElement may find no properties element; how null is handled is up to
			// readXml's property readers.
			control.readXml(props);
			result.add(control);
		}
		return result;
	}
}
