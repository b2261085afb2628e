/*
 * Holds a cell's text together with a format, length limits, a label and four edge coordinates,
 * which are also written into a CellBounds registered under CellLayout.class. Text is stored
 * trimmed, and blank text counts as unset through the enabled flag. setValue and assignValue turn
 * strings, numbers, booleans and dates into text and reset for anything else; the first reports
 * through onValueChanged and the second through fireValueUpdated. writeBody and readBody exchange
 * the text, format, limits, label and coordinates in one fixed order, and the form name, form
 * index and page are not part of that body.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

public final class CellModel extends AbstractValue {
	private static final Logger logger = Logger.getLogger(CellModel.class.getName());

	private String text = "";
	private String cellFormat = "";
	private int minLength = -1;
	private int maxLength = -1;
	private String label = "";
	private float left;
	private float top;
	private float right;
	private float bottom;

	/**
	 * Created by bindLayout and set to null by dispose; the coordinate setters write to it first,
	 * so they need bindLayout to have run and dispose not to have.
	 */
	private CellBounds layout;

	/** Where a comment stands: the form's document name, the form's table index and the page. */
	private String formName = "";
	private int formIndex = -1;
	private int page;
	
	public CellModel() {
		super((byte) 11);
		bindLayout();
	}
	
	public CellModel(String name) {
		super((byte) 11, name);
		bindLayout();
	}

	/**
	 * Text is copied only when the copy holds a value; coordinates go through the setters, so the
	 * new layout receives them too.
	 */
	public CellModel(CellModel copy) {
		super(copy);
		bindLayout();
		if (!copy.isNull()) {
			setText(copy.getText());
		}
		setFormat(copy.getCellFormat());
		setMinLength(copy.getMinLength());
		setMaxLength(copy.getMaxLength());
		setLabel(copy.getLabel());
		setLeft(copy.getLeft());
		setTop(copy.getTop());
		setRight(copy.getRight());
		setBottom(copy.getBottom());
	}

	/**
	 * The layout is disposed and dropped before the base class disposes.
	 */
	public void dispose() {
		layout.dispose();
		layout = null;
		super.dispose();
	}

	protected void bindLayout() {
		layout = new CellBounds();
		put(CellLayout.class, layout);
	}

	public Object clone() {
		return new CellModel(this);
	}

	public AbstractValue duplicate() {
		CellModel duplicate = (CellModel) clone();
		duplicate.reset();
		return duplicate;
	}

	/**
	 * After the base copy, this cell's CellLayout component is attached to the one held by the
	 * copy.
	 */
	protected void copyAttributes(AbstractValue copy) {
		super.copyAttributes(copy);
		get(CellLayout.class).attach(copy.get(CellLayout.class));
	}
	
	public void copyFrom(AbstractValue copy) {
		super.copyFrom(copy);
	}
		
	/**
	 * Returns null while unset, whereas getText returns an empty string for the same state.
	 */
	public Object getValue() {
		if (isNull()) {
			return null;
		} else {
			return text;
		}
	}

	public String getText() {
		if (isNull()) {
			return "";
		} else {
			return text;
		}
	}

	/**
	 * Conversions go through String.valueOf, so Double 2.0 becomes "2.0", Integer 2 becomes "2"
	 * and a Boolean becomes "true" or "false"; dates use StringUtils.formatDate.
	 */
	public boolean setValue(Object object) {
		if (object instanceof String) {
			return setText((String) object);
		} else if (object instanceof Double) {
			return setText(String.valueOf(((Double) object).doubleValue()));
		} else if (object instanceof Integer) {
			return setText(String.valueOf(((Integer) object).intValue()));
		} else if (object instanceof Boolean) {
			return setText(String.valueOf(((Boolean) object).booleanValue()));
		} else if (object instanceof Date) {
			return setText(StringUtils.formatDate((Date) object));
		} else {
			boolean wasNull = !isNull();
			reset();
			return wasNull;
		}
	}
	
	/**
	 * Null is stored as an empty string, and enabled is true while the trimmed text is empty.
	 * Moving from unset to non-blank text reports null as the old value and returns true;
	 * otherwise the result compares the previous stored text with the argument as it was passed.
	 */
	public boolean setText(String value) {
		String previous = this.text;
		boolean previousEnabled = this.enabled;
		this.text = value == null ? "" : value.trim();
		this.enabled = this.text.trim().length() == 0;		
		if (previousEnabled && StringUtils.isNotBlank(this.text)) {
			super.onValueChanged(null, this.text);
			return true;
		} else {
			super.onValueChanged(previous, this.text);
			return !previous.equals(value);
		}
	}

	
	public boolean assignValue(Object object) {
		if (object instanceof String) {
			return setTextQuiet((String) object);
		} else if (object instanceof Double) {
			return setTextQuiet(String.valueOf(((Double) object).doubleValue()));
		} else if (object instanceof Integer) {
			return setTextQuiet(String.valueOf(((Integer) object).intValue()));
		} else if (object instanceof Boolean) {
			return setTextQuiet(String.valueOf(((Boolean) object).booleanValue()));
		} else if (object instanceof Date) {
			return setTextQuiet(StringUtils.formatDate((Date) object));
		} else {
			boolean wasNull = !isNull();
			reset();
			return wasNull;
		}
	}
	
	/**
	 * Calls trim on the argument directly, so the argument must not be null; the result is
	 * fireValueUpdated's answer.
	 */
	public boolean setTextQuiet(String value) {
		String previous = this.text;
		boolean previousEnabled = this.enabled;
		this.text = value.trim();
		this.enabled = this.text.trim().length() == 0;		
		if (previousEnabled) {
			return this.fireValueUpdated(null, this.text);
		} else {
			return this.fireValueUpdated(previous, this.text);
		}
	}
	
	public String getCellFormat() {
		return cellFormat;
	}

	public void setFormat(String cellFormat) {
		this.cellFormat = cellFormat;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public float getLeft() {
		return left;
	}

	public void setLeft(float left) {
		layout.setLeft(left);
		this.left = left;
	}

	public float getTop() {
		return top;
	}

	public void setTop(float top) {
		layout.setTop(top);
		this.top = top;
	}

	public float getRight() {
		return right;
	}

	public void setRight(float right) {
		layout.setRight(right);
		this.right = right;
	}

	public float getBottom() {
		return bottom;
	}

	public void setBottom(float bottom) {
		layout.setBottom(bottom);
		this.bottom = bottom;
	}

	protected boolean needsSerialization() {
		return true;
	}

	/**
	 * getText writes an empty string while the cell is unset; writeUTF rejects null, so cellFormat
	 * and label must be non-null here.
	 */
	protected void writeBody(DataOutputStream out) throws IOException {
		out.writeUTF(getText());
		out.writeUTF(cellFormat);
		out.writeInt(minLength);
		out.writeInt(maxLength);
		out.writeUTF(label);
		out.writeFloat(left);
		out.writeFloat(top);
		out.writeFloat(right);
		out.writeFloat(bottom);
		out.flush();
	}

	protected void readBody(DataInputStream in) {
		try {
			// All fields are read first and assigned only once the whole body has been read.
			String newText = in.readUTF();
			String newCellFormat = in.readUTF();
			int newMinLength = in.readInt();
			int newMaxLength = in.readInt();
			String newLabel = in.readUTF();
			float newLeft = in.readFloat();
			float newTop = in.readFloat();
			float newRight = in.readFloat();
			float newBottom = in.readFloat();
			// The coordinates below are assigned to the fields directly, so layout keeps whatever
			// it held before this read.
			setTextQuiet(newText);
			cellFormat = newCellFormat;
			minLength = newMinLength;
			maxLength = newMaxLength;
			label = newLabel;
			left = newLeft;
			top = newTop;
			right = newRight;
			bottom = newBottom;
		} catch (IOException _ex) {
			throw new IllegalStateException("Cell body could not be read", _ex);
		}
	}
	
	/**
	 * Always true for this type.
	 */
	public boolean isLocked4() {
		return true;
	}

	/**
	 * The form name, index and page are plain properties and are not included in writeBody.
	 */
	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public int getFormIndex() {
		return formIndex;
	}

	public void setFormIndex(int formIndex) {
		this.formIndex = formIndex;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
