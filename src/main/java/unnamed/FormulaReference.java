package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Verweis eines Steuerelements auf eine Formel, optional bezogen auf
 * eine Tabelle und deren Kolonne.
 */
public class FormulaReference {

	private static final Logger logger = Logger.getLogger(FormulaReference.class.getName());

	private String controlName;
	private String formula;
	private boolean readOnly;
	private boolean visible;
	private boolean locked;
	private int index; // Logische Index-Referenz.
	private String tableName = "";
	private int columnIndex = -1;
	private boolean enabled = true;
	private boolean active = true;
	
	/**
	 * Constructor.
	 */
	public FormulaReference() {
	}

	/**
	 * Constructor.
	 * @param control Steuerelement.
	 * @param index Index-Position in der Formelliste.
	 */
	public FormulaReference(AbstractControl control, int index) {
		// Delegates with no table and column -1, so hasTableName() is false and resolveColumn()
		// returns at once.
		this(control, index, "", -1);
	}

	/**
	 * Constructor.
	 * @param control Steuerelement.
	 * @param index Index-Position in der Formelliste.
	 * @param tableName Tabellenreferenz.
	 * @param columnIndex Kolonne in der Tabelle oder -1.
	 */
	public FormulaReference(AbstractControl control, int index, String tableName,
			int columnIndex) {

		// All fields are copied from the control once here; later changes to the control are not
		// seen by this reference.
		this.controlName = control.getPath();
		this.index = index;
		this.formula = control.getText();
		// readOnly, visible and locked take isTextEditable, isTextClickable and isTextEnabled in
		// that order; the getters return these values as stored.
		this.readOnly = control.isTextEditable();
		this.visible = control.isTextClickable();
		this.locked = control.isTextEnabled();
		this.tableName = tableName;
		this.columnIndex = columnIndex;
		this.enabled = control.isSelectable();
	}

	/**
	 * @return Returns the controlName.
	 */
	public String getControlName() {
		return this.controlName;
	}

	/**
	 * @return Returns the index.
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * @return Returns the formula.
	 */
	public String getFormula() {
		return this.formula;
	}

	/**
	 * @return Returns the readOnly.
	 */
	public boolean isReadOnly() {
		return this.readOnly;
	}

	/**
	 * @return Returns the visible.
	 */
	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * @return Returns the locked.
	 */
	public boolean isLocked() {
		return this.locked;
	}

	/**
	 * Prüft, ob dieser Formelbinding für eine spezielle Tabelle angegeben wurde.
	 */
	public boolean hasTableName() {
		return StringUtils.isNotBlank(this.tableName);
	}
	
	/**
	 * @return Tabellenreferenz.
	 */
	public String getTableName() {
		return this.tableName;
	}
	
	/**
	 * @return Returns the columnIndex.
	 */
	public int getColumnIndex() {
		return this.columnIndex;
	}

	/**
	 * @return Returns the enabled.
	 */
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * @return Returns the active.
	 */
	public boolean isActive() {
		return this.active;
	}

	/**
	 * @param active The active to set.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Schreibt die Daten längenpräfixiert in den Stream.
	 */
	public void writeTo(DataOutputStream stream) throws IOException {

		// The record is built in memory first so its byte length can be written ahead of it, which
		// lets a reader skip or bound one record.
		ByteArrayOutputStream memCopy = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(memCopy);

		// writeUTF throws NullPointerException on null, so controlName, formula and tableName must
		// be non-null before writing. Field order here must match readFrom exactly.
		dataStream.writeUTF(this.controlName);
		dataStream.writeInt(this.index);
		dataStream.writeUTF(this.formula);
		dataStream.writeBoolean(this.readOnly);
		dataStream.writeBoolean(this.visible);
		dataStream.writeBoolean(this.locked);
		dataStream.writeUTF(this.tableName);
		dataStream.writeInt(this.columnIndex);
		dataStream.writeBoolean(this.enabled);
		dataStream.writeBoolean(this.active);

		dataStream.flush();
		dataStream.close();
		dataStream = null;

		byte[] bytes = memCopy.toByteArray();
		// Layout: int length, then that many bytes. Example: controlName "a", formula "b", empty
		// tableName gives 3+4+3+3+3+4+2 = 22 bytes after the 4-byte prefix.
		stream.writeInt(bytes.length);
		stream.write(bytes);
		stream.flush();
	}

	/**
	 * Liest die mit writeTo geschriebenen Daten.
	 */
	public void readFrom(DataInputStream stream) throws IOException {

		// A negative or huge length read here makes the array allocation fail.
		byte[] bytes = new byte[stream.readInt()];
		// The whole record is read, even when the stream delivers it in several parts.
		stream.readFully(bytes);

		DataInputStream dataStream =
			new DataInputStream(new ByteArrayInputStream(bytes));

		try {
			
			// Fields are read in the order writeTo wrote them; a read that ends early keeps the
			// earlier fields already assigned and the old values for the rest.
			this.controlName = dataStream.readUTF();
			this.index = dataStream.readInt();
			this.formula = dataStream.readUTF();
			this.readOnly = dataStream.readBoolean();
			this.visible = dataStream.readBoolean();
			this.locked = dataStream.readBoolean();
			this.tableName = dataStream.readUTF();
			this.columnIndex = dataStream.readInt();
			this.enabled = dataStream.readBoolean();
			this.active = dataStream.readBoolean();
		}
		catch (IOException ignored) {
		}

		dataStream.close();
		dataStream = null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {

		if (object == null) return false;
		if (!(object instanceof FormulaReference)) return false;

		FormulaReference m2 = (FormulaReference)object;

		// Names, formula and table compare ignoring case. enabled and active take no part in
		// equality.
		if (!this.getControlName().equalsIgnoreCase(m2.getControlName())) return false;
		if (this.getIndex() != m2.getIndex()) return false;
		if (!this.getFormula().equalsIgnoreCase(m2.getFormula())) return false;
		if (this.isReadOnly() != m2.isReadOnly()) return false;
		if (this.isVisible() != m2.isVisible()) return false;
		if (this.isLocked() != m2.isLocked()) return false;
		if (!this.getTableName().equalsIgnoreCase(m2.getTableName())) return false;
		if (this.getColumnIndex() != m2.getColumnIndex()) return false;

		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("Ctrl: ").append(this.controlName).append("; ");
		buffer.append("Formula: ").append(this.formula).append("; ");
		buffer.append("Index: ").append(this.index).append("; ");

		// An empty or blank table name and column -1 are left out of the text.
		if (StringUtils.isNotBlank(this.tableName))
			buffer.append("Table: ").append(this.tableName).append("; ");

		if (this.columnIndex != -1)
			buffer.append("Column: ").append(this.columnIndex).append("; ");
		
		return buffer.toString();
	}

	/**
	 * Ist eine Kolonne gesetzt und verweist die Tabellenreferenz auf eine
	 * Tabelle, dann wird die Kolonne des Steuerelements als Referenz gesetzt.
	 * 
	 * @param formModule
	 */
	public void resolveColumn(FormModule formModule) {

		// Only references with a column set are re-resolved; -1 means no column binding.
		if (this.getColumnIndex() == -1) return;

		Object value =
			formModule.getValueContent(this.getTableName());
			
		// If the table value is missing or not a Table, the stored column index stays as it was.
		// indexOf may give -1, which then turns off later resolution.
		if (value instanceof Table)
			this.columnIndex =
				((Table)value).indexOf(this.getControlName());
	}
}
