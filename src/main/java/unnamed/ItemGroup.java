/*
 * Holds one row of typed column values for a Table, looked up by lower-cased name through a map
 * from name to list position. The row listens to every column and forwards each change to the
 * owner as a row-changed event carrying the row and column index, unless the row is unpositioned
 * (rowIndex -1). Values move between rows either as a hard copy (value plus default, optionally
 * attributes) or a soft copy (value only). Rows serialize as a length-prefixed block of column
 * count, a type byte and data per column, then name and identifier. After dispose the collections
 * and owner are null and the row cannot be used again.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ItemGroup implements RecordRow, ItemGroupView, PropertyChangeListener {

	private static final Logger LOGGER = Logger.getLogger(ItemGroup.class.getName());

	private Table owner;
	private List<AbstractValue> columns = new ArrayList<>();
	/**
	 * Maps each lower-cased column name to its position in columns.
	 */
	private Map<String, Integer> columnIndex = new HashMap<>();
	private int selectedIndex = -1;
	private int rowIndex = -1;
	private boolean readOnly = false;
	private boolean hidden = false;
	private boolean closed = false;
	private String name = "";
	private String identifier = UUID.randomUUID().toString();
	private boolean edited;
	private List<PropertyChangeListener> listeners = new ArrayList<>();

	/**
	 * -1 means no override, and getOverrideIndex then falls back to rowIndex.
	 */
	private int overrideIndex = -1;

	public ItemGroup(Table owner) {
		this.owner = owner;
		columns = new ArrayList<>();
		columnIndex = new HashMap<>();
		// A newly built row counts as edited.
		edited = true;
	}

	public ItemGroup(ItemGroup clone) {
		this(clone.owner);
		for (AbstractValue src : clone.columns) {
			// Each column is duplicated and re-pointed at the owner's context; addColumn then
			// registers this new row as its listener.
			AbstractValue dst = src.duplicate();
			dst.copyFrom(src);
			dst.setContext(owner.getContext());
			addColumn(dst);
		}
		// Applied after the columns exist because setOverrideIndex fires an index change on the owner; the
		// copy's override takes the source's effective index.
		setOverrideIndex(clone.getOverrideIndex());
		setEdited(clone.isEdited());
		// Listeners are copied last so addListener attaches them to the columns that already
		// exist.
		for(PropertyChangeListener listener : clone.listeners){
			addListener(listener);
		}
	}

	void setOwner(Table owner) {
		this.owner = owner;
	}

	/**
	 * Hard replace
	 */
	public void copyValuesFrom(ItemGroup v) {
		copyValues(v, false);
	}

	/**
	 * Hard replace
	 * 
	 * @param includeAttributes
	 *            Set to true to also copy the column attributes.
	 */
	public void copyValues(ItemGroup v, boolean includeAttributes) {
		// Columns match by name, case-insensitively; a column missing here or of another type is
		// skipped, and a failure on one column is logged without stopping the others.
		for (AbstractValue src : v.columns) {
			AbstractValue dst = findColumn(src.getName());
			if (dst != null) {
				try {
					if (src.getType() == dst.getType()) {
						if (includeAttributes) {
							dst.copyFrom(src);
						}
						dst.assignValue(src.getValue());
						dst.onValueSet(src.getDefaultValue());
					}
				} catch (Throwable t) {
					LOGGER.log(Level.WARNING, "Unable to copy value.", t);
				}
			}
		}
	}

	/**
	 * Soft replace
	 */
	public void setValuesFrom(ItemGroup v) {
		// Copies only the value, with none of the attributes or default value that copyValues
		// passes.
		for (AbstractValue src : v.columns) {
			AbstractValue dst = findColumn(src.getName());
			if (dst != null) {
				try {
					if (src.getType() == dst.getType()) {
						dst.assignValue(src.getValue());
					}
				} catch (Throwable t) {
					LOGGER.log(Level.WARNING, "Unable to set value.", t);
				}
			}
		}
	}

	private void addColumn(AbstractValue value) {
		columns.add(value);
		// The stored index is the new column's list position. A duplicate name redirects the map
		// entry to the newer column and logs a warning, while the older column stays in the list.
		if (columnIndex.put(value.getName().toLowerCase(), new Integer(columns.indexOf(value))) != null) {
			LOGGER.warning(owner.getName() + " already contained " + value);
		}
		// Removing before adding keeps this row from being registered twice on the same column.
		value.removeUpdateListener(this);
		value.removeConnectionListener(this);
		value.addUpdateListener(this);
		value.addConnectionListener(this);
	}

	@Override
	public Object clone() {
		ItemGroup clone = new ItemGroup(this);
		// The copy constructor already copied each column; the values are then assigned once more
		// through the soft copy.
		clone.setValuesFrom(this);
		return clone;
	}

	public boolean getBoolean(CheckboxField id) {
		// A missing column yields null from findColumn, so this and the other value getters throw
		// NullPointerException, and a column of another class throws ClassCastException.
		return getBooleanColumn(id).getBooleanValue();
	}

	public Date getDate(DateValue id) {
		return getDateColumn(id).getDate();
	}

	public int getInt(IntegerDataKey id) {
		return getIntColumn(id).getIntValue();
	}

	public String getString(OptionField id) {
		return getStringColumn(id).getDisplayText();
	}

	public AbstractValue getColumn(DataKey def) {
		return findColumn(def.getKey());
	}

	public BooleanValue getBooleanColumn(CheckboxField id) {
		return (BooleanValue) findColumn(id.getKey());
	}

	public DateValue getDateColumn(DateValue id) {
		return (DateValue) findColumn(id.getKey());
	}

	public FractionValue getDoubleColumn(DoubleDataKey id) {
		return (FractionValue) findColumn(id.getKey());
	}

	public Counter getIntColumn(IntegerDataKey id) {
		return (Counter) findColumn(id.getKey());
	}

	public DisplayField getLabelColumn(LabelField id) {
		return (DisplayField) findColumn(id.getKey());
	}

	public ComboValue getStringColumn(OptionField id) {
		return (ComboValue) findColumn(id.getKey());
	}
	
	public AbstractValue findColumn(String key) {
		// Case-insensitive because keys are stored lower-cased; returns null for an unknown name.
		Integer i = columnIndex.get(key.toLowerCase());
		if (i != null) {
			return columns.get(i);
		} else {
			return null;
		}
	}

	public AbstractValue columnAt(int col) {
		return columns.get(col);
	}

	public void addListener(PropertyChangeListener listener) {
		// Removing first keeps the listener from being attached twice. Only columns present now
		// receive it, since addColumn does not attach entries from listeners.
		removeListener(listener);
		for (AbstractValue value : columns) {
			DataTools.addSpecialListeners(value, listener);
		}
		listeners.add(listener);
	}

	public void removeListener(PropertyChangeListener listener) {
		for (AbstractValue value : columns) {
			DataTools.removeValueListeners(value, listener);
		}
		listeners.remove(listener);
	}

	public void removeAllListeners() {
		// Iterates over a copy because removeListener removes entries from listeners while the
		// loop runs.
		PropertyChangeListener[] array = listeners.toArray(new PropertyChangeListener[0]);
		for (PropertyChangeListener listener : array) {
			removeListener(listener);
		}
		listeners.clear();
	}

	void dispose() {
		// Listeners are detached from the columns before the columns are disposed and the fields
		// are nulled.
		if (listeners != null) {
			removeAllListeners();
			listeners = null;
		}
		for (AbstractValue value : columns) {
			value.dispose();
		}
		columns.clear();
		columnIndex.clear();
		columns = null;
		columnIndex = null;
		owner = null;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean value) {
		this.readOnly = value;
		for (AbstractValue column : columns) {
			column.setReadOnlyFlag(value);
		}
	}

	public boolean isHidden() {
		return hidden;
	}

	void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	boolean isModified() {
		// True as soon as any column reports it is not archived; an empty row is unmodified.
		for (AbstractValue value : columns) {
			if (!value.isArchived()) {
				return true;
			}
		}
		return false;
	}

	public boolean isClosed() {
		return closed;
	}

	void setClosed(boolean value) {
		this.closed = value;
	}

	void addColumnOfType(byte type, String id) {
		AbstractValue value = createColumn(type, id);
		if (value != null) {
			addColumn(value);
		} else {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Column value cannot be null."));
		}
	}

	/**
	 * Maps a type byte to a column class. readFrom passes the byte written from getType() back
	 * here, so each case must match the type its class reports; 6 and any other unlisted byte are
	 * logged and give null.
	 */
	AbstractValue createColumn(byte type, String id) {
		AbstractValue result = null;
		switch (type) {
		case 1:
			result = new Counter(id);
			break;

		case 2:
			result = new FractionValue(id);
			break;

		case 3:
			result = new ComboValue(id);
			break;

		case 4:
			result = new BooleanValue(id);
			break;

		case 5:
			result = new DateValue(id);
			break;

		case 7:
			result = new BarcodeModel(id);
			break;

		case 8:
			result = new ComboValue(id, true);
			break;

		case 9:
			result = new DisplayField(id);
			break;
			
		case 10:
			result = new FractionValue(id, true);
			break;

		default:
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Unsupported value type." + type));
			break;
		}
		return result;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
		// Every column receives the row index as well.
		for (AbstractValue column : columns) {
			column.setIndex(rowIndex);
		}
	}
	
	@Override
	public int size() {
		return columns.size();
	}

	// IO

	public void writeTo(DataOutputStream os) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		dos.writeInt(columns.size());
		for (AbstractValue value : columns) {
			dos.writeByte(value.getType());
			value.writeTo(dos);
		}
		dos.writeUTF(getName());
		dos.writeUTF(getIdentifier());
		dos.flush();
		dos.close();
		dos = null;
		byte[] data = baos.toByteArray();
		os.writeInt(data.length);
		os.write(data);
		os.flush();
	}

	/**
	 * Reads the column count and columns straight from the stream, without the length prefix, name
	 * or identifier; an IOException silently ends the read, keeping the columns read so far.
	 */
	public void readFrom(DataInputStream is, boolean addValueUpdateListeners) {
		columns.clear();
		columnIndex.clear();
		try {
			int columnCount = is.readInt();
			for (int i = 0; i < columnCount; i++) {
				AbstractValue column = createColumn(is.readByte(), "");
				if (column != null) {
					column.readFrom(is);
					addColumn(column);
					// addColumn has already registered this row as update and connection listener;
					// the connection listener is removed here and re-added, with a legacy update
					// listener, only when addValueUpdateListeners is true.
					column.removeLegacyUpdateListener(this);
					column.removeConnectionListener(this);
					if (addValueUpdateListeners) {
						column.addLegacyUpdateListener(this);
						column.addConnectionListener(this);
					}
				}
			}
		} catch (IOException e) {
		}
	}
	
	public void readFromBuffered(DataInputStream is, boolean addValueUpdateListeners) throws IOException {
		columns.clear();
		columnIndex.clear();
		// Matches the length prefix from writeTo. The whole payload is read before parsing.
		byte[] temp = new byte[(int) is.readInt()];
		is.readFully(temp);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(temp));
		try {
			int columnCount = dis.readInt();
			for (int i = 0; i < columnCount; i++) {
				AbstractValue column = createColumn(dis.readByte(), "");
				if (column != null) {
					column.readFrom(dis);
					addColumn(column);
					column.removeLegacyUpdateListener(this);
					column.removeConnectionListener(this);
					if (addValueUpdateListeners) {
						column.addLegacyUpdateListener(this);
						column.addConnectionListener(this);
					}
				}
			}
			setName(dis.readUTF());
			// Assigned directly, so unlike setIdentifier a blank identifier is kept as read. An
			// IOException inside the payload skips both assignments, leaving the earlier name and
			// identifier.
			identifier = dis.readUTF();
		} catch (IOException e) {
		}
		dis.close();
		dis = null;
	}
	
	/**
	 * Returns false as soon as a considered column holds a value. Display fields, indexed combos
	 * with an empty value, excluded names and, with integerSpecial, boolean columns are not
	 * considered. A row whose only non-empty column is a BooleanValue therefore gives true with
	 * integerSpecial and false without it.
	 */
	public boolean hasAllRequired(boolean integerSpecial) {
		if (columns != null) {
			for (AbstractValue value : columns) {
				if (value instanceof DisplayField) {
					continue;
				}
				if (value instanceof ComboValue) {
					ComboValue model = ((ComboValue) value);
					if (model.isIndexed() && Comparisons.isEmptyValue(model)) {
						continue;
					}
				}
				if (isNotExcluded(value)) {
					if (value instanceof BooleanValue && integerSpecial) {
						continue;
					}
					if (value.isEmpty()) {
						continue;
					} else {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	private boolean isNotExcluded(AbstractValue value) {
		// The owner's column names act as the exclusion list, compared case-insensitively; a null
		// list excludes nothing.
		List<String> excludedColumns = owner.getColumnNames();
		if (excludedColumns == null) {
			return true;
		}
		for (String excludedColumn : excludedColumns) {
			if (excludedColumn.equalsIgnoreCase(value.getName())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		int columnIndex = -1;
		// Sources that are not columns report column index -1.
		if (evt.getSource() instanceof AbstractValue) {
			columnIndex = indexOf((AbstractValue) evt.getSource());
		}
		if (!isUnpositioned()) {
			owner.fireRowChanged(rowIndex, columnIndex);
		}
	}
	
	/**
	 * First looks for a column that is unused and still needs a value; only then does it ask
	 * hasAllRequired(false). A true includeBooleans skips BooleanValue columns.
	 */
	boolean hasEditable(boolean includeBooleans) {
		boolean result = false;
		for (AbstractValue value : columns) {
			if (value instanceof BooleanValue && includeBooleans) {
				continue;
			}
			if (value.isUnused() && needsValue(value)) {
				result = true;
				break;
			}
		}
		return result ? !hasAllRequired(false) : false;
	}

	/**
	 * Uses the same filter as hasEditable and returns the first match in column order, or null.
	 */
	AbstractValue findFirstEditable(boolean includeBooleans) {
		AbstractValue result = null;
		for (AbstractValue value : columns) {
			if (value instanceof BooleanValue && includeBooleans) {
				continue;
			}
			if (value.isUnused() && needsValue(value)) {
				result = value;
				break;
			}
		}
		return result;
	}
	
	/**
	 * A column needs a value when it is empty or is a combo for which Comparisons.hasValue is
	 * false.
	 */
	private static boolean needsValue(AbstractValue value) {
		if (value.isEmpty()) {
			return true;
		}
		if (value instanceof ComboValue) {
			return !Comparisons.hasValue((ComboValue) value);
		}
		return false;
	}

	// UI
	
	void setColumnsVisible(boolean value) {
		for (AbstractValue column : columns) {
			// A false value hides every column; a true value shows only those the owner reports as
			// visible by name.
			column.setVisible(value && owner.isColumnVisibleByName(column.getName()));
		}
	}
	
	/**
	 * 
	 * @param ignoredColumnNames
	 *            Map of excluded column names.
	 */
	boolean hasHiddenInformation(Map<String, Boolean> ignoredColumnNames) {
		try {
			for (AbstractValue column : columns) {
				if (ignoredColumnNames != null) {
					Boolean ignored = ignoredColumnNames.get(column.getName());
					if (ignored != null && ignored) {
						continue;
					}
				}
				if (isRelevant(column)) {
					return true;
				}
			}
			return false;
		} catch (Throwable t) {
			LOGGER.log(Level.WARNING, "Failed to aswer 'hasHiddenInformation'.", t);
		}
		return false;
	}
	
	public boolean isRelevant(AbstractValue column) {
		// A column counts only when it is not connected, not excluded, not empty, not an indexed
		// combo with an empty value and not a display field.
		if (!column.isConnected() && isNotExcluded(column)) {
			if (!column.isEmpty()) {
				if (column instanceof ComboValue) {
					ComboValue model = (ComboValue) column;
					if (model.isIndexed() && Comparisons.isEmptyValue(model)) {
						return false;
					}
				}
				if (column instanceof DisplayField) {
					return false;
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	void setFrozen(boolean value) {
		for (AbstractValue column : columns) {
			column.setLocked(value);
		}
	}
	
	void refreshColumns() {
		try {
			for (AbstractValue column : columns) {
				// The first exception ends the loop, so later columns are not refreshed.
				column.refreshState();
			}
		} catch (Exception e) {
			// ignore
		}
	}

	public void propagateIds(ItemGroup scan) {
		for (AbstractValue src : scan.columns) {
			try {
				// A scan column with no match here gives a null dst; the resulting exception is
				// logged and the loop continues with the next column.
				AbstractValue dst = findColumn(src.getName());
				dst.setPattern(src.getRawPattern());
				dst.setOffset(owner.getOffset());
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Unable to propagate barcode id.", e);
			}
		}
	}

	public List<AbstractValue> getColumns() {
		// A read-only view that reflects later changes to columns.
		return Collections.unmodifiableList(columns);
	}

	public int indexOf(AbstractValue value) {
		try {
			// Resolves through the name map, not by identity; an unknown name throws inside the
			// try and gives -1 with a warning.
			return columnIndex.get(value.getName().toLowerCase()).intValue();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Failed to identify column index."));
			return -1;
		}
	}

	void addColumnListeners(String name, PropertyChangeListener listener) {
		AbstractValue column = findColumn(name);
		// Remove-then-add keeps the listener single; an unknown name throws NullPointerException.
		column.removeUpdateListener(listener);
		column.removeConnectionListener(listener);
		column.addUpdateListener(listener);
		column.addConnectionListener(listener);
	}

	void removeColumnListeners(String name, PropertyChangeListener listener) {
		AbstractValue column = findColumn(name);
		column.removeUpdateListener(listener);
		column.removeConnectionListener(listener);
	}

	public String getNameAt(int columnIndex) {
		// Returns null when no map entry points at the index, for example for a column whose name
		// was taken over by a later duplicate.
		for (Map.Entry<String, Integer> e : this.columnIndex.entrySet()) {
			if (e.getValue() == columnIndex) {
				return columns.get(columnIndex).getName();
			}
		}
		return null;
	}

	public byte getTypeAt(int columnIndex) {
		for (Map.Entry<String, Integer> e : this.columnIndex.entrySet()) {
			if (e.getValue() == columnIndex) {
				return columns.get(columnIndex).getType();
			}
		}
		return 0;
	}

	public int indexOfColumn(String column) {
		// Linear scan; because keys are lower-cased, the case-insensitive compare also matches
		// mixed-case input.
		for (Map.Entry<String, Integer> e : columnIndex.entrySet()) {
			if (e.getKey().equalsIgnoreCase(column)) {
				return e.getValue();
			}
		}
		return -1;
	}

	void setIntAt(int columnIndex, int x) {
		// columnAt throws IndexOutOfBoundsException for an out-of-range index, so the null check
		// only covers a null entry. The same holds in the three setters below, and a wrong column
		// class is logged and left unchanged.
		AbstractValue col = columnAt(columnIndex);
		if (col == null) {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Column does not exist."));
			return;
		}
		if (col instanceof Counter) {
			((Counter) col).setValue(x);
		} else {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Wrong data type."));
		}
	}

	void setDoubleAt(int columnIndex, double x) {
		AbstractValue col = columnAt(columnIndex);
		if (col == null) {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Column does not exist."));
			return;
		}
		if (col instanceof FractionValue) {
			((FractionValue) col).setValue(x);
		} else {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Wrong data type."));
		}
	}

	void setBooleanAt(int columnIndex, boolean x) {
		AbstractValue col = columnAt(columnIndex);
		if (col == null) {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Column does not exist."));
			return;
		}
		if (col instanceof BooleanValue) {
			((BooleanValue) col).setValue(x);
		} else {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Wrong data type."));
		}
	}

	void setStringAt(int columnIndex, String x) {
		AbstractValue col = columnAt(columnIndex);
		if (col == null) {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Column does not exist."));
			return;
		}
		// Only these four column classes accept a string; for any other class the value is logged
		// and not set.
		if (col instanceof ComboValue || col instanceof DisplayField || col instanceof FractionValue || col instanceof DateValue) {
			col.assignValue(x);
		} else {
			LOGGER.log(Level.SEVERE, "Unexpected.", new Exception("Failed to set value at column " + columnIndex + ". Wrong data type."));
		}
	}

	public boolean isUnpositioned() {
		return rowIndex == -1 ? true : false;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name){
		// Null or blank names are stored as "", and setIdentifier does the same for identifiers.
		if (StringUtils.isNotBlank(name)) {
			this.name = name;
		} else {
			this.name = "";
		}
	}
	
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifier) {
		if (StringUtils.isNotBlank(identifier)) {
			this.identifier = identifier;
		} else {
			this.identifier = "";
		}
	}
	
	@Override
	public boolean isEdited(){
		// A hidden row always reports false, whatever the edited flag holds.
		return isHidden() ? false : edited;
	}
	
	@Override
	public void setEdited(boolean value) {
		// The owner is told only on a real change and only while an owner is set.
		boolean changed = edited != value;
		edited = value;
		if (changed && owner != null) {
			owner.fireRowEditorDialogIndexChanged(rowIndex);
		}
	}
	
	public int getOverrideIndex(){
		if (overrideIndex == -1) {
			return rowIndex;
		} else {
			return overrideIndex;
		}
	}
	
	@Override
	public void setOverrideIndex(int index){
		// A negative index clears the edited flag; any index of 0 or more sets it.
		setEdited(index >= 0);
		// One call can fire twice: with rowIndex 3, override -1 and edited false,
		// setOverrideIndex(5) fires once from setEdited(true) and once here, both with row index
		// 3.
		if(index != overrideIndex){
			overrideIndex = index;
			owner.fireRowEditorDialogIndexChanged(getRowIndex());
		}
	}

	public void forEachColumn(ColumnVisitor visitor) {
		for(AbstractValue column : columns){
			// Sets the visitor as each column's context; the visitor itself is not called here.
			column.setContext(visitor);
		}
	}

	@Override
	public ColumnInfo getValueByName(String columnName) {
		// Null for an unknown name, whereas getValueAt throws for an out-of-range index.
		return findColumn(columnName);
	}

	@Override
	public ColumnInfo getValueAt(int columnIndex) {
		return columnAt(columnIndex);
	}
}
