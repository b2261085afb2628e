/*
 * Copies every column attribute of a ResultSetMetaData into parallel arrays at construction,
 * indexed by column minus one, and then answers the ResultSetMetaData queries from those arrays.
 * Each per-column getter first calls validateColumn, so any index outside 1 to the column count
 * throws SQLException. The snapshot reports every column as read-only and not writable, whatever
 * the source said. clear sets the count to zero, after which every per-column call and every
 * findColumn lookup fails while the arrays stay allocated.
 */
package com.beltavia.dm.core;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The column descriptions of a ResultSet, copied so that they stay readable after the source is
 * closed. Columns are 1-based as in JDBC.
 */
class ResultSetMetaDataSnapshot implements ResultSetMetaData {

	/**
	 * Upper bound for validateColumn and findColumn; it is kept apart from the arrays' length so
	 * that clear can hide all columns.
	 */
	private int m_columnCount;
	private String[] m_names;
	private String[] m_labels;
	private String[] m_tableNames;
	private String[] m_schemaNames;
	private String[] m_catalogNames;
	private int[] m_types;
	private String[] m_typeNames;
	private String[] m_classNames;
	private int[] m_precisions;
	private int[] m_scales;
	private int[] m_displaySizes;
	private int[] m_nullable;
	private boolean[] m_signed;
	private boolean[] m_autoIncrement;
	private boolean[] m_caseSensitive;
	private boolean[] m_currency;
	private boolean[] m_searchable;

	/**
	 * Reads all attributes eagerly, so the source must still be open; any SQLException from the
	 * source propagates and no snapshot is built.
	 */
	ResultSetMetaDataSnapshot(final ResultSetMetaData source) throws SQLException {
		int count = source.getColumnCount();
		m_columnCount = count;
		m_names = new String[count];
		m_labels = new String[count];
		m_tableNames = new String[count];
		m_schemaNames = new String[count];
		m_catalogNames = new String[count];
		m_types = new int[count];
		m_typeNames = new String[count];
		m_classNames = new String[count];
		m_precisions = new int[count];
		m_scales = new int[count];
		m_displaySizes = new int[count];
		m_nullable = new int[count];
		m_signed = new boolean[count];
		m_autoIncrement = new boolean[count];
		m_caseSensitive = new boolean[count];
		m_currency = new boolean[count];
		m_searchable = new boolean[count];
		// Array slot i holds JDBC column i + 1; with three columns, slots 0 to 2 hold columns 1 to
		// 3.
		for (int i = 0; i < count; i++) {
			int column = i + 1;
			m_names[i] = source.getColumnName(column);
			m_labels[i] = source.getColumnLabel(column);
			m_tableNames[i] = source.getTableName(column);
			m_schemaNames[i] = source.getSchemaName(column);
			m_catalogNames[i] = source.getCatalogName(column);
			m_types[i] = source.getColumnType(column);
			m_typeNames[i] = source.getColumnTypeName(column);
			m_classNames[i] = source.getColumnClassName(column);
			m_precisions[i] = source.getPrecision(column);
			m_scales[i] = source.getScale(column);
			m_displaySizes[i] = source.getColumnDisplaySize(column);
			m_nullable[i] = source.isNullable(column);
			m_signed[i] = source.isSigned(column);
			m_autoIncrement[i] = source.isAutoIncrement(column);
			m_caseSensitive[i] = source.isCaseSensitive(column);
			m_currency[i] = source.isCurrency(column);
			m_searchable[i] = source.isSearchable(column);
		}
	}

	void clear() {
		m_columnCount = 0;
	}

	void validateColumn(final int column) throws SQLException {
		// With 3 columns, 0 and 4 throw while 1 to 3 pass.
		if (column < 1 || column > m_columnCount) {
			throw new SQLException("column index out of bounds " + column);
		}
	}

	/**
	 * Looks the column up by label first, then by name, ignoring case.
	 */
	int findColumn(final String columnLabel) throws SQLException {
		// All labels are searched before any name, so a label match in a later column wins over a
		// name match in an earlier one; within each pass the first match wins and null entries are
		// skipped.
		for (int i = 0; i < m_columnCount; i++) {
			if (m_labels[i] != null && m_labels[i].equalsIgnoreCase(columnLabel)) {
				return i + 1;
			}
		}
		for (int i = 0; i < m_columnCount; i++) {
			if (m_names[i] != null && m_names[i].equalsIgnoreCase(columnLabel)) {
				return i + 1;
			}
		}
		// Also reached for a null label, since equalsIgnoreCase(null) returns false.
		throw new SQLException("column not found: " + columnLabel);
	}

	@Override
	public int getColumnCount() {
		return m_columnCount;
	}

	@Override
	public boolean isAutoIncrement(int column) throws SQLException {
		validateColumn(column);
		// The index shifts by one because the arrays start at 0 while JDBC columns start at 1;
		// every getter below uses the same mapping.
		return m_autoIncrement[column - 1];
	}

	@Override
	public boolean isCaseSensitive(int column) throws SQLException {
		validateColumn(column);
		return m_caseSensitive[column - 1];
	}

	@Override
	public boolean isSearchable(int column) throws SQLException {
		validateColumn(column);
		return m_searchable[column - 1];
	}

	@Override
	public boolean isCurrency(int column) throws SQLException {
		validateColumn(column);
		return m_currency[column - 1];
	}

	@Override
	public int isNullable(int column) throws SQLException {
		validateColumn(column);
		return m_nullable[column - 1];
	}

	@Override
	public boolean isSigned(int column) throws SQLException {
		validateColumn(column);
		return m_signed[column - 1];
	}

	@Override
	public int getColumnDisplaySize(int column) throws SQLException {
		validateColumn(column);
		return m_displaySizes[column - 1];
	}

	@Override
	public String getColumnLabel(int column) throws SQLException {
		validateColumn(column);
		return m_labels[column - 1];
	}

	@Override
	public String getColumnName(int column) throws SQLException {
		validateColumn(column);
		return m_names[column - 1];
	}

	@Override
	public String getSchemaName(int column) throws SQLException {
		validateColumn(column);
		return m_schemaNames[column - 1];
	}

	@Override
	public int getPrecision(int column) throws SQLException {
		validateColumn(column);
		return m_precisions[column - 1];
	}

	@Override
	public int getScale(int column) throws SQLException {
		validateColumn(column);
		return m_scales[column - 1];
	}

	@Override
	public String getTableName(int column) throws SQLException {
		validateColumn(column);
		return m_tableNames[column - 1];
	}

	@Override
	public String getCatalogName(int column) throws SQLException {
		validateColumn(column);
		return m_catalogNames[column - 1];
	}

	@Override
	public int getColumnType(int column) throws SQLException {
		validateColumn(column);
		return m_types[column - 1];
	}

	@Override
	public String getColumnTypeName(int column) throws SQLException {
		validateColumn(column);
		return m_typeNames[column - 1];
	}

	@Override
	public boolean isReadOnly(int column) throws SQLException {
		validateColumn(column);
		// A fixed answer that is not taken from the source, returned after the column is
		// validated.
		return true;
	}

	@Override
	public boolean isWritable(int column) throws SQLException {
		validateColumn(column);
		return false;
	}

	@Override
	public boolean isDefinitelyWritable(int column) throws SQLException {
		validateColumn(column);
		return false;
	}

	@Override
	public String getColumnClassName(int column) throws SQLException {
		validateColumn(column);
		return m_classNames[column - 1];
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Unwraps only to types this object itself implements, such as ResultSetMetaData; it wraps
		// no other object.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException("not a wrapper of " + iface.getName());
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) {
		// Agrees exactly with unwrap: true precisely when unwrap would succeed.
		return iface.isInstance(this);
	}
}
