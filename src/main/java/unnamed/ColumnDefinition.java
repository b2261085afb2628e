/*
 * Describes one table column: its name, type code, alias, title and width, plus formula, link and
 * footer keys and the value models bound from those keys. The key setters turn blank input into
 * null. writeTo packs the plain and string fields into one int-length-prefixed block, and readFrom
 * reads that block back. The models and renderer are not written, so after readFrom a caller runs
 * resolveModels to look the three keys up in a FormModule again.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class ColumnDefinition
{
	private static final Logger LOGGER = Logger.getLogger(ColumnDefinition.class.getName());

	private String name;
	private byte   type;
	private String alias;
	private String title;
	private double width;
	private String formula;

	/**
	 * In resolveModels this gets the module value for calcKey(formula), while countModel gets the
	 * value stored under the formula key itself.
	 */
	private FractionValue valueModel;
	private FractionValue countModel;
	private ValueAdjuster renderer;

	/**
	 * The setter stores null for blank input, but readFrom assigns the field directly, so after a
	 * read this can hold "" instead of null.
	 */
	private String linkKey;
	private FractionValue sumModel;

	private String footerKey;
	private FractionValue footerModel;

    private String tooltip;
    private String helpKey;

	public ColumnDefinition() {
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public String getFormula() {
		return formula;
	}

	/**
	 * Blank formulas are stored as null so getFormula never returns a blank string.
	 */
	public void setFormula(String formula)
	{
		if (StringUtils.isNotBlank(formula)) {
			this.formula = formula;
		} else {
			this.formula = null;
        }
	}

	public void setValueModel(FractionValue valueModel) {
		this.valueModel = valueModel;
	}

	public FractionValue getCountModel() {
		return countModel;
	}

	public void setCountModel(FractionValue countModel) {
		this.countModel = countModel;
	}

	public ValueAdjuster getRenderer() {
		return renderer;
	}

	public String getLinkKey() {
		return linkKey;
	}

	public void setLinkKey(String value)
	{
		if (StringUtils.isNotBlank(value)) {
			linkKey = value;
		} else {
			linkKey = null;
        }
	}

	public FractionValue getSumModel() {
		return sumModel;
	}

	public void setSumModel(FractionValue hiddenRowsTotal)
	{
		this.sumModel = hiddenRowsTotal;
	}

	public String getFooterKey() {
		return footerKey;
	}

	public void setFooterKey(String value)
	{
		if (StringUtils.isNotBlank(value)) {
			footerKey = value;
		} else {
			footerKey = null;
        }
	}

	public FractionValue getFooterModel() {
		return footerModel;
	}

	public void setFooterModel(FractionValue value) {
		this.footerModel = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

    public String getTooltip() {
        return this.tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setHelpKey(String key) {
        this.helpKey = key;
    }

    // --------------------------------------------------------------------------
    // State
    // --------------------------------------------------------------------------

    public void writeTo(DataOutputStream stream) throws IOException
    {
        // Every field goes to an in-memory buffer first. If writeUTF throws, for example on a
        // string whose encoding exceeds 65535 bytes, nothing has reached the outer stream yet.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream oos = new DataOutputStream(baos);

        // Nulls are written as empty strings; readFrom does not convert them back, so a null
        // formula or key reads back as "".
        oos.writeUTF(StringUtils.emptyIfBlank(name));
        // writeByte keeps the low 8 bits and readByte returns them signed, so a byte field
        // round-trips unchanged.
        oos.writeByte(type);
        oos.writeUTF(StringUtils.emptyIfBlank(alias));
        oos.writeUTF(StringUtils.emptyIfBlank(title));
        oos.writeDouble(width);
        oos.writeUTF(StringUtils.emptyIfBlank(formula));
        oos.writeUTF(StringUtils.emptyIfBlank(linkKey));
        oos.writeUTF(StringUtils.emptyIfBlank(footerKey));
        oos.writeUTF(StringUtils.emptyIfBlank(this.tooltip));
        oos.writeUTF(StringUtils.emptyIfBlank(this.helpKey));

        // The fields are framed with a byte length so a reader can stop early without
        // desynchronizing the outer stream.
        oos.flush();
        oos.close();
        oos = null;

        byte[] data = baos.toByteArray();
        stream.writeInt(data.length);
        stream.write(data);
        stream.flush();
    }

    public void readFrom(DataInputStream stream) throws IOException
    {
        // This count must match what writeTo wrote. A negative value makes the array allocation
        // throw, and a larger count than available makes readFully throw EOFException.
        byte[] data = new byte[stream.readInt()];
        // The whole block is read so the outer stream stays aligned with the next record.
        stream.readFully(data);

        DataInputStream ois = new DataInputStream(new ByteArrayInputStream(data));

        // Older or truncated data keeps fields read so far; the rest keep their prior values.
        try {
            this.name = ois.readUTF();
            this.type = ois.readByte();
            this.alias = ois.readUTF();
            this.title = ois.readUTF();
            this.width = ois.readDouble();
            this.formula = ois.readUTF();
            this.linkKey = ois.readUTF();
            this.footerKey = ois.readUTF();
            this.tooltip = ois.readUTF();
            this.helpKey = ois.readUTF();
        }
        catch (IOException ioex) {
            // Keep what has been read so far
        }

        ois.close();
        ois = null;
    }

    public void resolveModels(FormModule module)
    {
        // The isNotBlank test matters even though setFormula never stores a blank. readFrom can
        // leave "" here, and "" must not be looked up in the module.
        String key = getFormula();
        // Models are attached only for keys the module holds, so unresolved keys leave previous
        // models in place.
        if (StringUtils.isNotBlank(key) && module.hasValue(key)) {
            // For example, formula "x" gives countModel = getIntValue("x") and valueModel =
            // getIntValue(calcKey("x")). The two models come from different keys.
            FractionValue valueModel = module.getIntValue(key);
            FractionValue sequenceModel = module.getIntValue(module.calcKey(key));
            this.setCountModel(valueModel);
            this.setValueModel(sequenceModel);
        }

        // The link key and the footer key are resolved independently. Either model is set only
        // when its own key is non-blank and present in the module, so one can resolve while the
        // other keeps its old model.
        key = this.getLinkKey();
		if (StringUtils.isNotBlank(key) && module.hasValue(key)) {
            this.setSumModel(module.getIntValue(key));
        }

        key = this.getFooterKey();
		if (StringUtils.isNotBlank(key) && module.hasValue(key)) {
            this.setFooterModel(module.getIntValue(key));
        }
    }
}
