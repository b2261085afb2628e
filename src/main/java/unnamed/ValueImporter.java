/*
 * Copies values from a source FormModule into a destination FormModule, either single values
 * looked up by key or whole tables matched by column name. Each path ends in copyValue, which
 * checks canCopy, converts between some value types, writes or resets the destination, and then
 * updates the inherited flag. TableImport reads both modules through the package-private getters
 * and calls copyValue for each cell. A lookup that finds no source value logs a warning and
 * returns false.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Merges two datasets together.
 */
public class ValueImporter extends ToggleFlag {
	private static final Logger logger = Logger.getLogger(ValueImporter.class.getName());

	private final DateParser valueFactory;
	private FormModule dstModule;
	private FormModule srcModule;
	private boolean keepIds;
	private int rowOffset;

	public ValueImporter(FormModule dstModule, FormModule srcModule) {
		this.valueFactory = AppConfig.getInstance().getCalendar();
		this.keepIds = false;
		this.rowOffset = 0;
		this.dstModule = dstModule;
		this.srcModule = srcModule;
	}

	FormModule getDstModule() {
		return dstModule;
	}

	FormModule getSrcModule() {
		return srcModule;
	}

	/**
	 * Destination rows follow source rows by index after clearImportedRows, and columns are
	 * matched by the source column's text. A column that is missing in the destination, or whose
	 * value type differs, is skipped. An exception stops the rest of the import, so refreshRows is
	 * then not reached.
	 */
	public void importTable(Table dstTable, Table srcTable) {
		try {
			dstTable.clearImportedRows();

			for (int row = 0; row < srcTable.getMaxLength(); row++) {
				while (row >= dstTable.getMaxLength())
					dstTable.addRow();

				dstTable.getRow(row).setEdited(srcTable.getRow(row).isEdited());
				dstTable.getRow(row).setHidden(srcTable.getRow(row).isHidden());

				for (int col = 0; col < srcTable.getMinLength(); col++) {
					String colName = srcTable.getText(col);
					int dstCol = dstTable.indexOf(colName);
					if (dstCol == -1) {
						logger.log(Level.INFO, "skipping missing local column '" + colName + "', table: " + dstTable);
						continue;
					}

					final AbstractValue dstValue = dstTable.getCellAt(row, dstCol);
					final AbstractValue srcValue = srcTable.getCellAt(row, col);
					if (dstValue.getType() != srcValue.getType()) {
						logger.log(Level.WARNING, "skipping column '" + colName + "' because of value type mismatch" +
								". local value: " + dstValue +
								", external value: " + srcValue);
						continue;
					}

					copyValue(dstValue, srcValue);
				}
			}

			dstTable.refreshRows();

		} catch (Exception e) {
			logger.log(Level.WARNING, "table import failed." +
					" local table: " + dstTable +
					", external table: " + srcTable, e);
		}
	}

	public boolean importColumn(DataKey column) {
		// The source value is looked up under a key built from the source module's name and the
		// column, using the column's own type.
		AbstractValue dstValue = dstModule.bindValue(column);

		final String key = KeyNormalizer.makeKey(srcModule.getName(), column);
		AbstractValue srcValue = srcModule.findValue(key, column.getType());
		if (srcValue == null) {
			logger.warning("'" + key + "' does not exist in src module '" + srcModule + "'");
			return false;
		}

		return copyValue(dstValue, srcValue);
	}

	public boolean importValueFromSource(AbstractValue dstValue) {
		// Only the personal data (Stammdata) module is accepted; for any other module this returns false
		// without touching the value.
		if (!(dstModule instanceof AbstractStammdataForm)) {
			logger.warning("This method can be used only with Stammdata.");
			return false;
		}

		final String key = dstValue.getName();
		AbstractValue srcValue = srcModule.findValue(key, dstValue.getType());
		if (srcValue == null) {
			logger.warning("'" + key + "' does not exist in src module '" + srcModule + "'");
			return false;
		}

		return copyValue(dstValue, srcValue);
	}

	public boolean importCellByKey(DataKey column, TypedDataKey key) {
		// Unlike importColumn, the source value is found by an explicit typed key, so the two
		// values may sit under different names.
		AbstractValue dstValue = dstModule.bindValue(column);

		AbstractValue srcValue = srcModule.findValueByKey(key);
		if (srcValue == null) {
			logger.warning("'" + key + "' does not exist in src module '" + srcModule + "'");
			return false;
		}

		return copyValue(dstValue, srcValue);
	}

	public boolean importCellByKeyChecked(DataKey column, TypedDataKey key) {
		final AbstractValue dstValue = dstModule.bindValue(column);

		AbstractValue srcValue = srcModule.findValueByKey(key);
		if (srcValue == null) {
			logger.warning("'" + key + "' does not exist in src module '" + srcModule + "'");
			return false;
		}

		return copyValue(dstValue, srcValue);
	}

	/**
	 * Returns false when either value is null, when canCopy refuses or when an exception occurs;
	 * an empty source resets the destination instead of assigning to it.
	 */
	public boolean copyValue(AbstractValue dstValue, AbstractValue srcValue) {
		if (srcValue == null)
			return false;

		if (dstValue == null) {
			logger.warning("import problem: dstValue is null. srcValue: " + srcValue);
			return false;
		}

		boolean appended = false;

		try {
			if (!canCopy(dstValue, srcValue))
				return false;

			if (srcValue.isEmpty()) {
				dstValue.reset();

			} else {
				// A type 5 destination is handled as a DateValue: it takes the time-shift setting
				// from a type 5 source and turns it on for a type 1 source.
				if (dstValue.getType() == 5) {
					if (srcValue.getType() == 5) {
						((DateValue)dstValue).setUseTimeShift(((DateValue)srcValue).isUseTimeShift());
					} else if (srcValue.getType() == 1) {
						((DateValue)dstValue).setUseTimeShift(true);
					}
				}

				// Unless keepIds is set, a selected combo index is shifted by getRowOffset and set
				// directly, and the destination then only fires an update instead of being
				// assigned. An index of -1 falls through to assignValue.
				if (dstValue.getType() == 3 && srcValue.getType() == 3 && !keepIds) {
					int index = ((ComboValue)srcValue).getItemIndex();
					if (index != -1) {
						index += getRowOffset();
						((ComboValue)dstValue).setItemIndex(index);
						appended = true;
					}
				}

				Object value = srcValue.getValue();
				// A combo source feeding a date destination is converted by parsing its display
				// text with the configured DateParser.
				if (dstValue.getType() == 5 && srcValue.getType() == 3) {
					value = valueFactory.parseDate(((ComboValue)srcValue).getDisplayText());
				}
				if (dstValue.getType() == 1 && srcValue.getType() == 5) {
					value = ((DateValue)srcValue).getDate();
				}
				
				if (appended) {
					dstValue.fireUpdated();
				} else {
					dstValue.assignValue(value);
				}
			}

			// For a type 4 destination, the flag becomes whether the destination boolean differs
			// from the source read as a boolean, so it can also be cleared. For other types the
			// flag is only ever set, and only when the destination is not empty.
			if (dstValue.getType() == 4) {
				setFlag(((BooleanValue) dstValue).getBooleanValue() != DataTools.getAsBoolean(srcValue));
			} else if (!dstValue.isEmpty()) {
				setFlag(true);
			}

		} catch (Exception e) {
			return false; // fail
		}

		return true;
	}

	/**
	 * Archived destinations are never written. A triggered destination is written only when the
	 * source is detached, and in that case it is detached first.
	 */
	private boolean canCopy(AbstractValue dstValue, AbstractValue srcValue) {
		if (dstValue.isArchived())
			return false;

		if (dstValue.isTriggered()) {
			if (srcValue.isDetached()) { // adopt external detach state
				dstValue.detach();
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public void setKeepIds(boolean keepIds) {
		this.keepIds = keepIds;
	}

	/**
	 * Offset added to combo indices in copyValue; this class assigns it only 0, in the
	 * constructor.
	 */
	public int getRowOffset() {
		return rowOffset;
	}


	/**
	 * Imports the value under the same key from the source module, as importColumn.
	 */
	public boolean importValue(DataKey key) {
		return importColumn(key);
	}

	/**
	 * Imports the value that the source module holds under another key, as importCellByKey.
	 */
	public boolean importMapped(DataKey key, TypedDataKey sourceKey) {
		return importCellByKey(key, sourceKey);
	}
}
