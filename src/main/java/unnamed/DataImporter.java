package unnamed;

import java.util.Arrays;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Import data from external source.
 */
public final class DataImporter extends ToggleFlag {
	private static final Logger logger = Logger.getLogger(DataImporter.class.getName());

	private FormModule module;
	private final DateParser dateParser;

	public DataImporter(FormModule module) {
		this.dateParser = AppConfig.getInstance().getCalendar();
		this.module = module;
	}

	/**
	 * Returns null instead of throwing for null or unparsable text.
	 */
	public Double parseDouble(String s) {
		try {
			return new Double(s);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Only these two exact strings count as true; everything else, including null, is false.
	 */
	public boolean isTrue(String s) {
		return "ü".equals(s) || "1".equals(s);
	}

	public double sumColumn(ImportField source, int column) {
		double sum = 0;

		if (source instanceof TableFormField) {
			TableFormField field = (TableFormField) source;

			for (int row = 0; row < field.getRowCount(); row++) {
				String text = field.getCell(row, column);
				if (!"".equals(text)) {
					// Non-empty text that is not a number makes parseDouble return null, and
					// such cells are left out of the sum.
					Double value = parseDouble(text);
					if (value != null) {
						sum += value;
					}
				}
			}
		}

		return sum;
	}

	public Date parseDate(String s) {
		return dateParser.parseDate(s);
	}

	/**
	 * Import rows from source and match columns with exact index, including
	 * the first column.
	 *
	 * @see unnamed.DataImporter#importRowsMappedTo (Table, ImportField, int[], int[])
	 */
	public boolean importRows(Table table, ImportField source) {
		return importRowsMappedTo(table, source, null, null);
	}

	/**
	 * Import rows from source into the given columns only: columns[i] takes the source's column i.
	 */
	public boolean importRowsForColumns(Table table, ImportField source, DataKey[] columns ) {
		int[] targetCols = new int[table.getMinLength()];
		Arrays.fill(targetCols, -1);
		for (int i=0; i < columns.length; i++) {
			int col = table.indexOfColumn( columns[i] );
			if (col >= 0) targetCols[col] = i;
		}
		return importRowsMappedTo(table, source, null, targetCols);
	}

	public boolean importRowsMapped(Table table, ImportField source, int[] cols) {
		return importRowsMappedTo(table, source, cols, null);
	}

	/**
	 * Both int arrays may be null; a null targetCols becomes the identity mapping.
	 */
	public boolean importRowsMappedTo(Table table, ImportField source, int[] cols, int[] targetCols) {
		return importRowsFiltered(table, source, cols, targetCols, null);
	}

	private boolean importRowsFiltered(Table table, ImportField source, int[] cols, int[] targetCols, RowPredicate[] rowFilters) {
		return importRowsConverted(table, source, cols, targetCols, rowFilters, (ColumnLookup[]) null);
	}

	/**
	 * Translate and map selected columns of a table into another table.
	 *
	 * @param table      destination
	 * @param source     data to be imported
	 * @param cols       columns to be excluded
	 * @param targetCols mapping indices into srcTableField columns
	 * @param rowFilters rules to ignore rows in dst table
	 * @param colMappers value lookups
	 * @return success state
	 * @see unnamed.DataImporter#importRowsMappedTo (Table, ImportField, int[], int[])
	 */
	public boolean importRowsConverted(Table table, ImportField source, int[] cols, int[] targetCols, RowPredicate[] rowFilters, ColumnLookup[] colMappers) {
		if (source == null || !(source instanceof TableFormField)) {
			return false;
		}

		if (table == null) {
			logger.warning("'table' is null");
			return false;
		}

		// These start at -1 so the failure log can tell that the error came before the row loop
		// began.
		int row = -1;
		int dstRow = -1;
		int col = -1;

		try {
			TableFormField srcTableField = (TableFormField) source;

			table.removeUnmatchedRows();

			String text = "";

			byte[] columnTypes = table.getColumnTypes();

			if (targetCols == null) {
				// Example: a destination with 5 columns and a source with 3 gives the mapping {0,
				// 1, 2}.
				targetCols = new int[Math.min(table.getMinLength(), srcTableField.getColumnCount())];
				for (int i = 0; i < targetCols.length; i++) {
					targetCols[i] = i;
				}
			}

			row = 0;
			dstRow = 0;

			while (row < srcTableField.getRowCount()) {
				// At most one row is added per pass, which is enough because dstRow grows by at
				// most one per pass.
				if (dstRow + 1 > table.getMaxLength()) {
					table.addRowInternal(false);
				}

				for (col = 0; col < Math.min(table.getMinLength(), targetCols.length); col++) {
					boolean canSet = true;

					if (cols != null) {
						for (int i = 0; i < cols.length; i++) {
							// cols lists destination columns to skip, not columns to copy.
							if (cols[i] == col) {
								canSet = false;
								break;
							}
						}
					}

					if (!canSet) continue;
					// Negative source indices are skipped, so a mapping can leave columns out.
					int srcCol = targetCols[col];
					if (srcCol < 0) continue;

					text = srcTableField.getCell(row, srcCol);

					// Empty source cells never overwrite what is already in the destination.
					if (text == null || text.length() == 0) continue;

					if (colMappers != null) {
						ColumnLookup mapper = null;

						for (int i = 0; i < colMappers.length; i++) {
							if (colMappers[i].getColumnIndex() == col) {
								mapper = colMappers[i];
								break;
							}
						}

						if (mapper != null) {
							AbstractValue dstValue = table.getCellAt(dstRow, col);

							if (dstValue instanceof ComboValue) {
								ComboValue key = (ComboValue) dstValue;
								key.selectIndex(mapper.getMappedIndex(text));
								key.applyText(text);
							} else if (dstValue instanceof BooleanValue) {
								((BooleanValue) dstValue).setValue(mapper.isMappedFlag(text));
							}

							// A mapped column is fully handled by its lookup and never also goes
							// through setCellValue.
							continue;
						}
					}

					setCellValue(table, dstRow, col, text);
				}

				boolean tableAccepted = true;

				if (rowFilters != null) {
					for (int i = 0; i < rowFilters.length; i++) {
						if (!rowFilters[i].matches(table, dstRow)) {
							tableAccepted = false;
							break;
						}
					}
				}

				// The last table row is removed, on the assumption that it is the one just filled;
				// dstRow is then reused for the next source row.
				if (!tableAccepted) {
					// cancel dst row addition, as tableAccepted indicates we want to skip
					// the current row
					table.removeRow(table.getMaxLength() - 1);
					dstRow -= 1;
				}

				row += 1;
				dstRow += 1;
			}

			return true;
		} catch (Exception e) {
			logger.warning("could not complete import into table '" + table.getName() + "' due to exception " + e
					+ " (working on row " + row + ", column " + col + ")");
			return false;
		}
	}

	public void fillColumn(ImportField[] values, Table table, DataKey column) {
		int col = table.indexOfColumn(column);

		for (int row = 0; row < values.length; row++) {
			ImportField value = values[row];

			// Only one row is added per value, so this relies on the table already holding row
			// rows.
			if (row + 1 > table.getMaxLength()) {
				table.addRowInternal(false);
			}

			if (value != null) {
				String s = value.getValue();
				switch (table.getColumnFlag(col)) {
					case 1:
						// A type 1 or type 2 column with non-numeric text throws
						// NumberFormatException here and stops the loop.
						table.setIntCell(row, col, Integer.valueOf(s.trim()));
						break;

					case 2:
						table.setDoubleCell(row, col, Double.valueOf(s.trim()));
						break;

					case 4:
						table.setBooleanCell(row, col, isTrue(s));
						break;

					default:
						table.setStringCell(row, col, s);
				}
			}
		}

		if (!table.isEmpty())
			setFlag(true);
	}

	/**
	 * Append rows of the source into dataTable.
	 */
	public void appendRows(ImportField fb, Table dataTable, DataKey[] columns, int[] cols, int from, int to) {
		appendRowsFiltered(fb, dataTable, columns, cols, from, to, null);
	}

	/**
	 * Fill table with rows from <i>other</i> table.
	 *
	 * @param fb         data source
	 * @param dataTable  destination
	 * @param columns    destination columns
	 * @param cols       mapping of src columns to destination columns
	 * @param from       copy from index (inclusive)
	 * @param to         copy to index (exclusive)
	 * @param rowFilters conditions to ignore rows
	 */
	public void appendRowsFiltered(ImportField fb, Table dataTable, DataKey[] columns, int[] cols, int from, int to, RowPredicate[] rowFilters) {
		appendRowsOrdered(fb, dataTable, columns, cols, from, to, rowFilters, null, -1);
	}

	/**
	 * Copy filtered and mapped rows into a table.
	 */
	public void overwriteRows(ImportField fb, Table dataTable, DataKey[] columns, int[] cols, int from, int to, RowPredicate[] rowFilters, StringFilter srcFilter, ColumnLookup[] colMappers) {
		if (fb instanceof TableFormField) {
			TableFormField tableField = (TableFormField) fb;

			// A negative to means copy up to the end of the source.
			if (to < 0)
				to = tableField.getRowCount();

			int dstRow = dataTable.findLastRowIndex(true);

			for (int row = from; row < to; row++) {
				if (srcFilter != null && !srcFilter.matches(tableField, row)) {
					continue;
				}

				// A row is appended only when dstRow sits one past the current end.
				if (dstRow > dataTable.getMaxLength() - 1) {
					dataTable.addRow();
				}

				for (int col = 0; col < columns.length; col++) {
					int dstColumnIndex = dataTable.indexOfColumn(columns[col]);
					String value = tableField.getCell(row, cols[col]);

					if (colMappers != null) {
						ColumnLookup mapper = null;

						for (int i = 0; i < colMappers.length; i++) {
							if (colMappers[i].getColumnIndex() == dstColumnIndex) {
								mapper = colMappers[i];
								break;
							}
						}

						if (mapper != null) {
							AbstractValue dstValue = dataTable.getCellAt(dstRow, dstColumnIndex);

							if (dstValue instanceof ComboValue) {
								ComboValue key = (ComboValue) dstValue;
								key.selectIndex(mapper.getMappedIndex(value));
							} else if (dstValue instanceof BooleanValue) {
								((BooleanValue) dstValue).setValue(mapper.isMappedFlag(value));
							}
						} else {
							setCellValue(dataTable, dstRow, dstColumnIndex, value);
						}
					} else {
						setCellValue(dataTable, dstRow, dstColumnIndex, value);
					}
				}

				// If hasAllRequired returns true (the row is empty), the row just written is dropped and its slot is
				// reused by the next source row.
				if (dataTable.getRow(dstRow).hasAllRequired(true)) {
					dataTable.removeRow(dstRow);
					dstRow -= 1;
				} else {
				boolean keepRow = true;

				if (rowFilters != null) {
					for (int i = 0; i < rowFilters.length; i++) {
						if (!rowFilters[i].matches(dataTable, dstRow)) {
							keepRow = false;
							break;
						}
					}
				}

				if (!keepRow) {
					dataTable.removeRow(dataTable.getMaxLength() - 1);
					dstRow -= 1;
				}
				}

				dstRow += 1;
			}
		}
	}

	/**
	 * Copy src rows to the end or to an arbitrary place of a table.
	 *
	 * @param fb          data source
	 * @param dataTable   destination
	 * @param columns     destination columns
	 * @param cols        mapping of src columns to destination columns
	 * @param from        copy from index (inclusive)
	 * @param to          copy to index (exclusive)
	 * @param rowFilters  conditions to ignore rows
	 * @param cellFilters conditions to skip source rows
	 * @param startRow    first destination row, -1 for the table's last visible index
	 */
	public void appendRowsOrdered(ImportField fb, Table dataTable, DataKey[] columns, int[] cols, int from, int to, RowPredicate[] rowFilters, CellFilter[] cellFilters, int startRow) {
		if (fb instanceof TableFormField) {
			TableFormField tableField = (TableFormField) fb;

			if (to < 0)
				to = tableField.getRowCount();

			// Without an explicit startRow, writing begins at the last visible index.
			int dstRow = dataTable.getLastVisibleIndex();
			if (startRow != -1) {
				dstRow = startRow;
			}

			row_loop:
			for (int row = from; row < to; row++) {
				if (cellFilters != null) {
					boolean ignore = false;
					for (int i = 0; i < cellFilters.length; i++) {
						if (!cellFilters[i].matches(tableField, row)) {
							ignore = true;
							break;
						}
					}
					if (ignore) {
						continue row_loop;
					}
				}

				if (dstRow > dataTable.getMaxLength() - 1) {
					dataTable.addRow();
				}

				for (int col = 0; col < columns.length; col++) {
					setCellValue(dataTable, dstRow, dataTable.indexOfColumn(columns[col]), tableField.getCell(row, cols[col]));
				}

				if (dataTable.getRow(dstRow).hasAllRequired(true)) {
					dataTable.removeRow(dstRow);
					dstRow -= 1;
				} else {
					boolean keepRow = true;

					if (rowFilters != null) {
						for (int i = 0; i < rowFilters.length; i++) {
							if (!rowFilters[i].matches(dataTable, dstRow)) {
								keepRow = false;
								break;
							}
						}
					}

					if (!keepRow) {
						// Removes the rejected row at dstRow.
						dataTable.removeRow(dstRow);
						dstRow -= 1;
					}
				}

				dstRow += 1;
			}
		}
	}

	/**
	 * Copy rows to the beginning of a table, without using it's filters.
	 */
	public void appendRowsNoAdjust(ImportField fb, Table dataTable, DataKey[] columns, int[] cols, int from, int to) {
		if (fb instanceof TableFormField) {
			TableFormField tableField = (TableFormField) fb;

			if (to < 0)
				to = tableField.getRowCount();

			// Always writes from row 0, overwriting existing rows instead of appending after them.
			int dstRow = 0;

			for (int row = from; row < to; row++) {
				if (dstRow > dataTable.getMaxLength() - 1) {
					dataTable.addRow();
				}

				for (int col = 0; col < columns.length; col++) {
					setCellValue(dataTable, dstRow, dataTable.indexOfColumn(columns[col]), tableField.getCell(row, cols[col]));
				}

				if (dataTable.getRow(dstRow).hasAllRequired(true)) {
					dataTable.removeRow(dstRow);
					dstRow -= 1;
				}

				dstRow += 1;
			}
		}
	}

	public void setCellValue(Table table, int row, int col, String s) {
		// Null or empty text is ignored entirely, and no row is added for it.
		if (s != null && s.length() > 0) {
			if (table == null) {
				logger.warning("'table' is null");
				return;
			}

			if (row + 1 > table.getMaxLength()) {
				table.addRowInternal(false);
			}

			byte[] columnTypes = table.getColumnTypes();

			// columnTypes must hold an entry for col, or this throws
			// ArrayIndexOutOfBoundsException.
			switch (columnTypes[col]) {
				case 1:
					table.setIntCell(row, col, DataTools.parseInteger(s));
					break;

				case 2:
					table.setDoubleCell(row, col, DataTools.parseDouble(s));
					break;

				case 4:
					table.setBooleanCell(row, col, isTrue(s));
					break;

				case 5:
					DateValue numberValue = (DateValue) table.getCellAt(row, col);
					// A four-character string is treated as a four-digit-year date; for example
					// "2020" sets the flag, "1.2.20" does not.
					numberValue.setUseTimeShift(s.length() == 4);
					numberValue.assignValue(parseDate(s));
					numberValue = null;
					break;

				default:
					try {
						table.setStringCell(row, col, s);
					} catch (Exception e) {
						/* ignored */
					}
			}

			if (!table.isEmpty())
				setFlag(true);
		}
	}

	public boolean setValueFromText(AbstractValue value, ImportField text) {
		if (text != null) {
			return setStringValue(value, text.getValue());
		}

		return false;
	}

	public boolean setValueExclusive(AbstractValue dstValue, ImportField text, BooleanValue... exclusives) {
		if (text != null && isTrue(text.getValue())) {
			for (BooleanValue other : exclusives) {
				// Every exclusive except the one with dstValue's name is cleared before dstValue
				// itself is set.
				if (!other.getName().equals(dstValue.getName())) {
					other.setValue(false);
				}
			}

			if (text != null) {
				return setStringValue(dstValue, text.getValue());
			}
		}

		return false;
	}

	public boolean setDoubleValue(FractionValue cell, double d) {
		if (cell == null) {
			logger.warning("'value' is null!");
			return false;
		}

		cell.setValue(d);

		if (!cell.isEmpty()) {
			this.setFlag(true);
		}

		return true;
	}

	/**
	 * Import value as-is.
	 *
	 * @param value destination
	 * @return success state
	 */
	public boolean setStringValue(AbstractValue value, String text) {
		if (value == null) {
			logger.warning("'value' is null!");
			return false;
		}

		// Empty text returns false and leaves the value unchanged, rather than clearing it.
		if (text == null || text.isEmpty()) {
			return false;
		}

		try {
			switch (value.getType()) {
				case 2:
					// A triggered type 2 value is detached so the imported text can replace it.
					if (value.isTriggered()) {
						value.detach();
					}
					value.assignValue(text);
					break;

				case 4:
					((BooleanValue) value).setValue(isTrue(text));
					break;

				case 5:
					((DateValue) value).setUseTimeShift(text.length() == 4);
					value.assignValue(parseDate(text));
					break;

				// Type 12 is refused; this is the only type that logs and returns false.
				case 12:
					logger.warning("import into a ValueProxy (name: " + value.getName() + " is not supported"
							+ ", you should use typed getters for values in import code");
					return false;

				default:
					value.assignValue(text);
			}

			if (!value.isEmpty()) {
				this.setFlag(true);
			}
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public void setCellByColumn(Table table, int row, DataKey column, ImportField text) {
		int col = table.indexOfColumn(column);
		setCellQuiet(table, row, col, text);
	}

	/**
	 * Set a cell from text, ignoring failures.
	 */
	private void setCellQuiet(Table table, int row, int col, ImportField text) {
		if (table == null) {
			logger.warning("'table' is null");
			return;
		}

		// Adds at most one row, so row may not be more than one past the end.
		if (row + 1 > table.getMaxLength()) {
			table.addRow();
		}

		if (text != null) {
			try {
				table.setStringCell(row, col, text.getValue());

				if (!table.isEmpty())
					setFlag(true);
			} catch (Exception e) {
				/* ignored */
			}
		}
	}

	/**
	 * Merge (date) value from 3 text parts.
	 *
	 * @param part1 part 1 (optional, pass null if not needed)
	 * @param part2 part 2 (optional, pass null if not needed)
	 * @param part3 part 3 (optional, pass null if not needed)
	 * @return the given parts joined with '.'
	 */
	public String joinParts(ImportField part1, ImportField part2, ImportField part3) {
		// Parts that are null are skipped, so no extra dot is added for them; for example parts
		// "1", null and "2020" give "1.2020".
		StringBuffer str = new StringBuffer();

		if (part1 != null) {
			str.append(part1.getValue());
		}

		if (part2 != null) {
			if (str.length() > 0) {
				str.append(".");
			}
			str.append(part2.getValue());
		}

		if (part3 != null) {
			if (str.length() > 0) {
				str.append(".");
			}
			str.append(part3.getValue());
		}

		return str.toString();
	}


	/**
	 * Sets the value from the text of last year's field, as setValueFromText.
	 */
	public boolean assignValue(AbstractValue value, ImportField text) {
		return setValueFromText(value, text);
	}
}
