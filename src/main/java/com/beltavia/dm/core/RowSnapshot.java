/*
 * Copies every column of a result set's current row into an array when constructed, so values can
 * be read later by 1-based column index without the cursor, and indices outside 1 to column count
 * raise SQLException.
 */
package com.beltavia.dm.core;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

class RowSnapshot {
	private final Object[] m_data;
	final ResultSetSnapShot owner;
	public RowSnapshot(final ResultSetSnapShot owner,final ResultSet rs,final ResultSetMetaData rsmt) throws SQLException {
		this.owner = owner;
		int colCount = rsmt.getColumnCount();
		m_data = new Object[colCount];
		for(int i = 0; i < colCount;i++) {
			// JDBC columns are 1-based, so array slot i holds column i + 1, and getValue subtracts
			// one to match.
			m_data[i] = rs.getObject(i + 1);
		}
	}
	
	public Object getValue(int column) throws SQLException {
		validateColumn(column);
		
		return m_data[column - 1];
	}
	
	
	private void validateColumn(final int columnIndex) throws SQLException {
		if (columnIndex < 1 || columnIndex > m_data.length) {
			throw new SQLException("column index out of bounds " + columnIndex);
		}
	}

}
