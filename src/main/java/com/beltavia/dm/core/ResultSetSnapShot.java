/*
 * Holds an in-memory copy of a JDBC result set and serves it back through the ResultSet interface.
 * The constructor reads the rest of the source cursor into a list of RowSnapshot objects plus a
 * metadata snapshot, and every later read comes from that list through the one-based cursor
 * m_position. Each typed getter follows the same steps: check the closed flag and the cursor,
 * check the column index through the metadata snapshot, fetch the current row's stored object,
 * return null, false or zero for SQL NULL, and convert only between a few compatible Java types,
 * throwing SQLException otherwise. Supported label-based getters turn the label into an index and
 * delegate to the index form. Stream, Blob, Clob, NClob, SQLXML and RowId access throws, and so
 * does every update method, so the copy cannot change after construction except through close.
 */
package com.beltavia.dm.core;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

@Deprecated
public class ResultSetSnapShot implements ResultSet {

	/**
	 * Cursor position, kept in the range 0 to size + 1 by every navigation method; the current row
	 * is m_rows.get(m_position - 1).
	 */
	private int m_position;

	/**
	 * Column descriptions copied from the source. It also answers every label lookup and
	 * column-index check, and close clears it.
	 */
	private final ResultSetMetaDataSnapshot m_metadata;

	/**
	 * One entry per source row, in the order the source returned them; index i holds row number i
	 * + 1. The list changes only in the constructor and in close.
	 */
	private final ArrayList<RowSnapshot> m_rows;

	/**
	 * Set only by close. validatePosition checks it, so every value getter that validates fails
	 * once the snapshot is closed, while the navigation methods keep moving over the emptied list.
	 */
	private boolean m_isClosed;

	/**
	 * Consumes the source cursor from its current position to the end, so rows the caller has
	 * already read with next() are not included. The source is left exhausted but open; closing it
	 * stays with the caller.
	 */
	public ResultSetSnapShot(final ResultSet rs) throws SQLException {
		// Metadata is copied before the loop so each row knows its column count; an empty result
		// still yields a snapshot with columns and zero rows.
		m_metadata = new ResultSetMetaDataSnapshot(rs.getMetaData());
		m_rows = new ArrayList<RowSnapshot>();
		// Each next() on the source moves it one row, and the RowSnapshot is built while the
		// source sits on that row, so the order of m_rows matches the source order. An
		// SQLException from the source propagates out of the constructor and no snapshot is
		// created.
		while (rs.next()) {
			RowSnapshot rowSnaphsot = new RowSnapshot(this, rs, m_metadata);
			m_rows.add(rowSnaphsot);
		}
		m_isClosed = false;
		// Starts before the first row, like a fresh JDBC result set, so the usual while (next())
		// loop works unchanged.
		m_position = 0;
	}

	@Override
	public boolean absolute(int row) {
		// With 3 rows, absolute(2) lands on row 2 and returns true, while absolute(5) is capped at
		// 4, which is after-last, and returns false.
		if (row > 0) {
			m_position = Math.min(row, m_rows.size() + 1);
		} else if (row < 0) {
			// -1 addresses the last row
			m_position = m_rows.size() + row + 1;
			// With 3 rows, absolute(-2) gives 3 - 2 + 1 = 2, which is row 2, while absolute(-5)
			// gives -1 and is raised to 0, which is before-first.
			if (m_position < 0) {
				m_position = 0;
			}
		} else {
			// absolute(0) moves before-first, as JDBC defines, and returns false.
			m_position = 0;
		}
		// The returned flag tells whether the cursor now sits on a real row, so false for 0 and
		// also for every call on an empty snapshot.
		return m_position > 0 && m_position <= m_rows.size();
	}

	@Override
	public void afterLast() {
		// One past the size marks after-last; isAfterLast and next rely on exactly size + 1 as the
		// upper bound.
		m_position = m_rows.size() + 1;
	}

	@Override
	public void beforeFirst() {
		// Position 0 is the only before-first value, so the next call to next() moves to row 1.
		m_position = 0;
	}

	/**
	 * No change is ever pending, since every update method throws, so there is nothing to cancel.
	 */
	@Override
	public void cancelRowUpdates() {
		// ignoring for now
	}

	/**
	 * getWarnings always returns null, so there are no warnings to clear.
	 */
	@Override
	public void clearWarnings() {
		// ignoring for now
	}

	@Override
	public void close() {
		// Dropping the rows and metadata releases the copied values. The cursor position is left
		// as it was, but validatePosition checks m_isClosed first, so the getters report the
		// closed state and not a stale position.
		m_rows.clear();
		m_metadata.clear();
		m_isClosed = true;
	}

	@Override
	public void deleteRow() throws SQLException {
		// Rows cannot be removed; the row list changes only in the constructor and in close.
		throw new SQLException("deleteRow is unsupported on the snapshot");
	}

	@Override
	public int findColumn(String columnLabel) throws SQLException {
		// The label getters call m_metadata.findColumn directly instead of this method, so both
		// paths resolve labels the same way.
		return m_metadata.findColumn(columnLabel);
	}

	@Override
	public boolean first() {
		// Position 1 is set even when there are no rows. It then equals size + 1, so the cursor
		// ends after-last and false is returned.
		m_position = 1;
		return m_position <= m_rows.size();
	}

	@Override
	public Array getArray(int columnIndex) throws SQLException {
		// The order of the checks matters: a closed or unpositioned cursor is reported before any
		// column check, and both checks run before m_rows is indexed.
		validatePosition();
		validateColumn(columnIndex);

		// Values come only from the stored copy; the source result set is not touched after the
		// constructor.
		Object value = m_rows.get(m_position - 1).getValue(columnIndex);
		// SQL NULL is held as null, and every getter that returns an object type gives it back as
		// null.
		if (value == null) {
			return null;
		}
		// No conversion is tried; any stored value that is not a java.sql.Array raises an
		// SQLException naming its class.
		if (value instanceof Array) {
			return (Array) value;
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not an Array: " + value.getClass().getName());
	}

	/**
	 * The metadata snapshot decides which indexes are allowed; this class adds no check of its
	 * own.
	 */
	private void validateColumn(final int columnIndex) throws SQLException {
		m_metadata.validateColumn(columnIndex);
	}

	/**
	 * Checks closed first so a closed snapshot reports that reason rather than an unpositioned
	 * cursor.
	 */
	private void validatePosition() throws SQLException {
		if (m_isClosed) {
			throw new SQLException("ResultSet is closed");
		}
		// Rejects both before-first (0) and after-last (size + 1) before any row lookup, so
		// m_position - 1 is always a valid list index past this point.
		if (m_position < 1 || m_position > m_rows.size()) {
			throw new SQLException(
					"Result Set is not positioned on a record");
		}
	}

	/**
	 * These overloads do nothing; they only consume arguments of methods that ignore them.
	 */
	private void unusedParameter(final int i) {
		// just a blank method to avoid the unused parameter warning
	}

	/**
	 * Chosen for float, double and long arguments, since Java widens those to double before it
	 * would box them.
	 */
	private void unusedParameter(final double i) {
		// just a blank method to avoid the unused parameter warning
	}

	/**
	 * Takes the boolean value passed to updateBoolean.
	 */
	private void unusedParameter(final boolean i) {
		// just a blank method to avoid the unused parameter warning
	}

	/**
	 * Takes every reference argument, including Strings, Maps, Calendars and the update value
	 * objects.
	 */
	private void unusedParameter(final Object i) {
		// just a blank method to avoid the unused parameter warning
	}

	@Override
	public Array getArray(String columnLabel) throws SQLException {
		// The label is resolved before the index method runs, so any lookup error from the
		// metadata snapshot comes ahead of the closed and position checks.
		return getArray(m_metadata.findColumn(columnLabel));
	}

	@Override
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		// Stream access is not offered. The index only goes to unusedParameter, so no position or
		// column check runs before the throw.
		unusedParameter(columnIndex);
		throw new SQLException("Method getAsciiStream() is not supported");
	}

	@Override
	public InputStream getAsciiStream(String columnLabel)
			throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException("Method getAsciiStream() is not supported");
	}

	@Override
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		// A stored BigDecimal is returned as the stored object itself, keeping its scale and
		// precision.
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		// Any other Number goes through double, so a Long above 2^53 loses digits:
		// 9007199254740993 comes back as 9007199254740992. A Double that is NaN or infinite makes
		// the BigDecimal constructor throw NumberFormatException, not SQLException.
		if (value instanceof Number) {
			// Goes through double, so the result carries the binary double value rather than a
			// decimal text value. For example, a Float 0.1f becomes a BigDecimal like
			// 0.100000001490116119384765625.
			return new BigDecimal(((Number) value).doubleValue());
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a BigDeciomal: " + value.getClass().getName());
	}

	@Override
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return getBigDecimal(m_metadata.findColumn(columnLabel));
	}

	@Override
	@Deprecated
	public BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException {
		// Both scaled overloads throw before any position check; the one-argument form is the
		// supported way to read decimals.
		unusedParameter(columnIndex);
		unusedParameter(scale);
		throw new SQLException(
				"Method getBigDecimal(int columnIndex, int scale) is not supported");
	}

	@Override
	@Deprecated
	public BigDecimal getBigDecimal(String columnLabel, int scale)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(scale);
		throw new SQLException(
				"Method getBigDecimal(String columnName, int scale) is not supported");
	}

	@Override
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		// Binary streams are not offered even for byte[] columns; getBytes returns those values.
		unusedParameter(columnIndex);
		throw new SQLException(
				"Method getBinaryStream(int columnIndex) is not supported");
	}

	@Override
	public InputStream getBinaryStream(String columnLabel)
			throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException(
				"Method getBinaryStream(String columnName) is not supported");
	}

	@Override
	public Blob getBlob(int columnIndex) throws SQLException {
		// Blob access is refused; stored binary values are reached through getBytes or getObject.
		unusedParameter(columnIndex);
		throw new SQLException(
				"Method getBlob(int columnIndex) is not supported");
	}

	@Override
	public Blob getBlob(String columnLabel) throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException(
				"Method getBlob(String colName) is not supported");
	}

	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		// SQL NULL reads as false, as JDBC prescribes for primitive getters; wasNull is
		// unsupported, so callers cannot tell NULL from false.
		if (value == null) {
			return false;
		}
		// Only Boolean values are accepted; numeric 0 or 1 columns throw here.
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		throw new SQLException("value (" + columnIndex + ") is not a Boolean: "
				+ value.getClass().getName());
	}

	@Override
	public boolean getBoolean(String columnLabel) throws SQLException {
		return getBoolean(m_metadata.findColumn(columnLabel));
	}

	@Override
	public byte getByte(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return 0;
		}
		if (value instanceof Number) {
			// Narrowing keeps only the low 8 bits, so 300 reads as 44 without any error; the other
			// integer getters truncate the same way.
			return ((Number) value).byteValue();
		}
		throw new SQLException("value (" + columnIndex + ") is not a Byte: "
				+ value.getClass().getName());
	}

	@Override
	public byte getByte(String columnLabel) throws SQLException {
		return getByte(m_metadata.findColumn(columnLabel));
	}

	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof byte[]) {
			// The stored array itself is returned, so changes by the caller show in later reads of
			// the same cell.
			return (byte[]) value;
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a byte array: " + value.getClass().getName());

	}

	@Override
	public byte[] getBytes(String columnLabel) throws SQLException {
		return getBytes(m_metadata.findColumn(columnLabel));
	}

	@Override
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		// Character streams are refused; text columns are read with getString.
		unusedParameter(columnIndex);
		throw new SQLException(
				"Method getCharacterStream(int columnIndex) is not supported");
	}

	@Override
	public Reader getCharacterStream(String columnLabel)
			throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException(
				"Method getCharacterStream(String columnName) is not supported");
	}

	@Override
	public Clob getClob(int columnIndex) throws SQLException {
		unusedParameter(columnIndex);
		throw new SQLException(
				"Method getClob(int columnIndex) is not supported");
	}

	@Override
	public Clob getClob(String columnLabel) throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException(
				"Method getClob(int colName) is not supported");
	}

	@Override
	public int getConcurrency() {
		// Always read-only; every update method throws.
		return ResultSet.CONCUR_READ_ONLY;
	}

	@Override
	public String getCursorName() throws SQLException {
		// Rows live in memory with no database cursor behind them, so there is no cursor name for
		// a positioned update to target.
		throw new SQLException("Positioned update is not supported");
	}

	@Override
	public Date getDate(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		// A Timestamp is converted too, but keeps its time-of-day milliseconds inside the returned
		// Date.
		if (value instanceof java.sql.Date) {
			return (java.sql.Date) value;
		}
		if (value instanceof Timestamp) {
			// Timestamp.getTime carries whole milliseconds only, so any nanoseconds finer than a
			// millisecond are dropped in the returned Date.
			return new java.sql.Date(((Timestamp) value).getTime());
		}

		throw new SQLException("value (" + columnIndex
				+ ") is not a Date: " + value.getClass().getName());
	}

	@Override
	public Date getDate(String columnLabel) throws SQLException {
		return getDate(m_metadata.findColumn(columnLabel));
	}

	/**
	 * The calendar is only loaded with the stored date and read back, which returns the same
	 * instant; the calendar object is modified as a side effect. Only java.sql.Date values are
	 * accepted here, unlike getDate without a calendar.
	 */
	@Override
	public Date getDate(int columnIndex, Calendar cal)
			throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof java.sql.Date) {
			cal.setTime((java.sql.Date) value);
			return new java.sql.Date(cal.getTimeInMillis());
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a Date: " + value.getClass().getName());
	}

	@Override
	public Date getDate(String columnLabel, Calendar cal)
			throws SQLException {
		return getDate(m_metadata.findColumn(columnLabel), cal);
	}

	@Override
	public double getDouble(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return 0.0d;
		}
		// Any Number is accepted. A BigDecimal with more digits than a double can hold is rounded,
		// and a stored String of digits throws instead of being parsed.
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a Double: " + value.getClass().getName());
	}

	@Override
	public double getDouble(String columnLabel) throws SQLException {
		return getDouble(m_metadata.findColumn(columnLabel));
	}

	@Override
	public int getFetchDirection() {
		// Reported as forward although the snapshot scrolls both ways; setFetchDirection does not
		// change it.
		return ResultSet.FETCH_FORWARD;
	}

	@Override
	public int getFetchSize() {
		// Reports the number of held rows; setFetchSize is ignored.
		return m_rows.size();
	}

	@Override
	public float getFloat(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return 0.0f;
		}
		// A Double outside the float range becomes infinite, for example 1e40 reads as Infinity,
		// and digits beyond float precision are lost.
		if (value instanceof Number) {
			return ((Number) value).floatValue();
		}
		throw new SQLException("value (" + columnIndex + ") is not a Float: "
				+ value.getClass().getName());
	}

	@Override
	public float getFloat(String columnLabel) throws SQLException {
		return getFloat(m_metadata.findColumn(columnLabel));
	}

	@Override
	public int getInt(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return 0;
		}
		// Fractions are cut toward zero and wider values keep their low 32 bits: Double 3.9 reads
		// as 3, and Long 4294967297 reads as 1.
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		throw new SQLException("value (" + columnIndex + ") is not an Integer: "
				+ value.getClass().getName());
	}

	@Override
	public int getInt(String columnLabel) throws SQLException {
		return getInt(m_metadata.findColumn(columnLabel));
	}

	@Override
	public long getLong(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return 0L;
		}
		// A Double is cut toward zero the same way, NaN reads as 0, and values beyond the long
		// range are held at Long.MIN_VALUE or Long.MAX_VALUE.
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		throw new SQLException("value (" + columnIndex + ") is not a Long: "
				+ value.getClass().getName());
	}

	@Override
	public long getLong(String columnLabel) throws SQLException {
		return getLong(m_metadata.findColumn(columnLabel));
	}

	@Override
	public ResultSetMetaData getMetaData() {
		// The snapshot metadata object itself is returned, so after close it reflects the cleared
		// state.
		return m_metadata;
	}

	@Override
	public Object getObject(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		// The stored object is handed out with no conversion, so its class is whatever the row
		// snapshot holds for that column.
		return value;
	}

	@Override
	public Object getObject(String columnLabel) throws SQLException {
		return getObject(m_metadata.findColumn(columnLabel));
	}

	@Override
	public Object getObject(int columnIndex, Map<String, Class<?>> map)
			throws SQLException {
		// Type-map lookups are refused; the Class-based overload further down is the supported
		// typed form.
		unusedParameter(columnIndex);
		unusedParameter(map);
		throw new SQLException(
				"Method getObject(int i, Map map) is not supported");
	}

	@Override
	public Object getObject(String columnLabel,
			Map<String, Class<?>> map) throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(map);
		throw new SQLException(
				"Method getObject(String colName, Map map) is not supported");

	}

	@Override
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		// Goes through getObject, so the same closed, position and column checks apply before the
		// type test.
		Object value = getObject(columnIndex);
		// Only an instance check is made, with no conversion: an Integer column asked for
		// Long.class throws. A primitive class such as int.class matches no boxed value, so any
		// non-null value throws, while null still passes through cast as null.
		if (value == null || type.isInstance(value)) {
			return type.cast(value);
		}
		throw new SQLException("value (" + columnIndex + ") is not a " + type.getName() + ": " + value.getClass().getName());
	}

	@Override
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		return getObject(m_metadata.findColumn(columnLabel), type);
	}

	@Override
	public Ref getRef(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof Ref) {
			return (Ref) value;
		}
		throw new SQLException("value (" + columnIndex + ") is not a Ref: "
				+ value.getClass().getName());
	}

	@Override
	public Ref getRef(String columnLabel) throws SQLException {
		return getRef(m_metadata.findColumn(columnLabel));
	}

	@Override
	public int getRow() {
		// Returns 0 before the first row and size + 1 after the last, not the 0 that JDBC expects
		// for after-last.
		return m_position;
	}

	@Override
	public short getShort(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return 0;
		}
		if (value instanceof Number) {
			// Only the low 16 bits are kept, so 70000 reads as 4464 with no error.
			return ((Number) value).shortValue();
		}
		throw new SQLException("value (" + columnIndex + ") is not a Short: "
				+ value.getClass().getName());
	}

	@Override
	public short getShort(String columnLabel) throws SQLException {
		return getShort(m_metadata.findColumn(columnLabel));
	}

	@Override
	public Statement getStatement() {
		// not applicable
		return null;
	}

	@Override
	public String getString(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		// Any stored type is accepted and rendered through toString, so the text format depends on
		// the stored object's class.
		return value.toString();
	}

	@Override
	public String getString(String columnLabel) throws SQLException {
		return getString(m_metadata.findColumn(columnLabel));
	}

	@Override
	public Time getTime(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		// Only a stored Time is accepted. Unlike getDate, a Timestamp value here throws instead of
		// being converted.
		if (value instanceof java.sql.Time) {
			return (java.sql.Time) value;
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a Time: " + value.getClass().getName());
	}

	@Override
	public Time getTime(String columnLabel) throws SQLException {
		return getTime(m_metadata.findColumn(columnLabel));
	}

	@Override
	public Time getTime(int columnIndex, Calendar cal)
			throws SQLException {
		// The calendar is ignored; the stored Time is returned unchanged.
		unusedParameter(cal);
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof java.sql.Time) {
			return (java.sql.Time) value;
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a Time: " + value.getClass().getName());
	}

	@Override
	public Time getTime(String columnLabel, Calendar cal)
			throws SQLException {
		return getTime(m_metadata.findColumn(columnLabel), cal);
	}

	@Override
	public Timestamp getTimestamp(int columnIndex) throws SQLException {

		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof Timestamp) {
			return (Timestamp) value;
		}
		// A Date is widened to a Timestamp at the same millisecond instant; the calendar variant
		// below does not accept Date.
		if (value instanceof java.sql.Date) {
			// The new Timestamp's nanosecond field holds only the whole milliseconds taken from
			// the Date.
			return new Timestamp(((java.sql.Date) value).getTime());
		}

		throw new SQLException("value (" + columnIndex
				+ ") is not a Timestamp: " + value.getClass().getName());
	}

	@Override
	public Timestamp getTimestamp(String columnLabel)
			throws SQLException {
		return getTimestamp(m_metadata.findColumn(columnLabel));
	}

	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException {
		// The calendar is not used, so the stored Timestamp comes back with its instant unchanged
		// whatever zone the calendar carries.
		unusedParameter(cal);
		validatePosition();
		validateColumn(columnIndex);
		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		if (value instanceof Timestamp) {
			return (Timestamp) value;
		}
		throw new SQLException("value (" + columnIndex
				+ ") is not a Timestamp: " + value.getClass().getName());
	}

	@Override
	public Timestamp getTimestamp(String columnLabel, Calendar cal)
			throws SQLException {
		return getTimestamp(m_metadata.findColumn(columnLabel), cal);
	}

	@Override
	public int getType() {
		// Rows are held in memory, so scrolling in both directions works and later database
		// changes are never seen.
		return ResultSet.TYPE_SCROLL_INSENSITIVE;
	}

	@Override
	public URL getURL(int columnIndex) throws SQLException {
		validatePosition();
		validateColumn(columnIndex);

		final Object value = m_rows.get(m_position - 1).getValue(
				columnIndex);
		if (value == null) {
			return null;
		}
		// Only a stored URL object is accepted; a String holding an address throws and is not
		// parsed.
		if (value instanceof URL) {
			return (URL) value;
		}
		throw new SQLException("value (" + columnIndex + ") is not an URL: "
				+ value.getClass().getName());
	}

	@Override
	public URL getURL(String columnLabel) throws SQLException {
		return getURL(m_metadata.findColumn(columnLabel));
	}

	@Override
	@Deprecated
	public InputStream getUnicodeStream(int columnIndex)
			throws SQLException {
		// Refused like the other stream getters, without any position or column check.
		unusedParameter(columnIndex);
		throw new SQLException(
				"Method getUnicodeStream(int columnIndex) is not supported");
	}

	@Override
	@Deprecated
	public InputStream getUnicodeStream(String columnLabel)
			throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException(
				"Method getUnicodeStream(String columnName) is not supported");
	}

	@Override
	public SQLWarning getWarnings() {
		// Warnings are never collected, so this is always null.
		return null;
	}

	@Override
	public void insertRow() throws SQLException {
		// No insert row exists; moveToInsertRow throws the same way.
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public boolean isAfterLast() {
		// Also true on an empty snapshot once first() or next() has moved the cursor to 1.
		return m_position > m_rows.size();
	}

	@Override
	public boolean isBeforeFirst() {
		// No navigation method leaves a value below 0, so this is true exactly when the cursor is
		// at position 0.
		return m_position < 1;
	}

	@Override
	public boolean isFirst() {
		// True at position 1 even when there are no rows, as after first() on an empty snapshot.
		return m_position == 1;
	}

	@Override
	public boolean isLast() {
		// On an empty snapshot this is true while before-first, since both position and size are
		// 0.
		return m_position == m_rows.size();
	}

	@Override
	public boolean last() {
		m_position = m_rows.size();
		// With no rows the cursor goes to 0, before-first, and false is returned.
		return m_position > 0;
	}

	/**
	 * There is no insert row to return from, so the cursor stays where it is.
	 */
	@Override
	public void moveToCurrentRow() {
		// ignoring
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public boolean next() {
		// Example with 2 rows: starting from 0, the calls return true, true, then false at 3.
		// Later calls stay at 3 and keep returning false.
		m_position++;
		// The clamp holds the cursor at exactly size + 1, so repeated next() calls cannot drift
		// past after-last and a single previous() from there lands on the last row.
		if (m_position > m_rows.size() + 1) {
			m_position = m_rows.size() + 1;
		}
		return m_position <= m_rows.size() && m_position > 0;
	}

	@Override
	public boolean previous() {
		// Stops at 0; previous from row 1 returns false and leaves the cursor before-first.
		m_position--;
		if (m_position < 0) {
			m_position = 0;
		}
		return m_position > 0;
	}

	/**
	 * Nothing is reloaded; the copy never shows later database changes.
	 */
	@Override
	public void refreshRow() {
		// ignore it, no real changes
	}

	@Override
	public boolean relative(int rows) {
		// Example with 3 rows at row 2: relative(1) gives 3 and true; relative(5) gives 7, capped
		// to 4, and false; relative(-5) gives -3, raised to 0, and false.
		m_position += rows;
		if (m_position < 0) {
			m_position = 0;
		}
		if (m_position > m_rows.size() + 1) {
			m_position = m_rows.size() + 1;
		}
		// relative(0) leaves the cursor in place and only reports whether it is on a row.
		return m_position > 0 && m_position <= m_rows.size();
	}

	@Override
	public boolean rowDeleted() {
		// Rows never change after construction, so rowDeleted, rowInserted and rowUpdated all
		// return false.
		return false;
	}

	@Override
	public boolean rowInserted() {
		return false;
	}

	@Override
	public boolean rowUpdated() {
		return false;
	}

	/**
	 * No fetching remains once the constructor has read the source, so the setting is dropped and
	 * getFetchDirection is unaffected.
	 */
	@Override
	public void setFetchDirection(int direction) {
		// ignore
		unusedParameter(direction);
	}

	/**
	 * Dropped in the same way; getFetchSize keeps reporting the number of held rows.
	 */
	@Override
	public void setFetchSize(int rows) {
		// ignore
		unusedParameter(rows);
	}

	@Override
	public void updateArray(int columnIndex, Array x)
			throws SQLException {
		// Every update method throws SQLException. The arguments go to unusedParameter only so
		// that they count as used, and nothing is stored.
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateArray(String columnLabel, Array x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x,
			int length) throws SQLException {
		// The int-length stream updates throw the readonly error, while the long-length forms
		// further down report that they are not implemented; either way nothing changes.
		unusedParameter(columnIndex);
		unusedParameter(x);
		unusedParameter(length);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateAsciiStream(String columnLabel,
			InputStream x, int length) throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		unusedParameter(length);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateBigDecimal(int columnIndex, BigDecimal x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBigDecimal(String columnLabel, BigDecimal x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x,
			int length) throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		unusedParameter(length);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateBinaryStream(String columnLabel,
			InputStream x, int length) throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		unusedParameter(length);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBlob(int columnIndex, Blob x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBlob(String columnLabel, Blob x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBoolean(int columnIndex, boolean x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBoolean(String columnLabel, boolean x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException {
		// The byte argument widens to the int overload of unusedParameter.
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateByte(String columnLabel, byte x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBytes(int columnIndex, byte[] x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateBytes(String columnLabel, byte[] x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x,
			int length) throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		unusedParameter(length);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateCharacterStream(String columnLabel,
			Reader reader, int length) throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(reader);
		unusedParameter(length);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateClob(int columnIndex, Clob x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateClob(String columnLabel, Clob x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateDate(int columnIndex, Date x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateDate(String columnLabel, Date x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateDouble(int columnIndex, double x)
			throws SQLException {
		// Passes through the double overload of unusedParameter.
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateDouble(String columnLabel, double x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateFloat(int columnIndex, float x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateFloat(String columnLabel, float x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateInt(int columnIndex, int x) throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateInt(String columnLabel, int x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateLong(int columnIndex, long x) throws SQLException {
		// long has no overload of its own and widens to the double one.
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateLong(String columnLabel, long x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	/**
	 * Setting a column to SQL NULL is refused like any other change.
	 */
	@Override
	public void updateNull(int columnIndex) throws SQLException {
		unusedParameter(columnIndex);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateNull(String columnLabel) throws SQLException {
		unusedParameter(columnLabel);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateObject(int columnIndex, Object x)
			throws SQLException {
		// The object overloads refuse any value type, so no conversion of x is ever tried.
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateObject(String columnLabel, Object x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateObject(int columnIndex, Object x, int scaleOrLength)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		unusedParameter(scaleOrLength);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateObject(String columnLabel, Object x,
			int scaleOrLength) throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		unusedParameter(scaleOrLength);
		throw new SQLException("ResultSet is readonly");

	}

	@Override
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateRef(String columnLabel, Ref x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateRow() throws SQLException {
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateShort(int columnIndex, short x) throws SQLException {

		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateShort(String columnLabel, short x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateString(int columnIndex, String x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateString(String columnLabel, String x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateTime(int columnIndex, Time x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateTime(String columnLabel, Time x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateTimestamp(int columnIndex, Timestamp x)
			throws SQLException {
		unusedParameter(columnIndex);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public void updateTimestamp(String columnLabel, Timestamp x)
			throws SQLException {
		unusedParameter(columnLabel);
		unusedParameter(x);
		throw new SQLException("ResultSet is readonly");
	}

	@Override
	public boolean wasNull() throws SQLException {
		// Because this throws, a NULL read through a primitive getter looks the same as zero or
		// false. getObject returns null for SQL NULL and can be used to detect it.
		throw new SQLException("Method wasNull() not supported");
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// No wrapped object exists, so this is false for every interface, including ResultSet
		// itself.
		return false;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// In line with isWrapperFor returning false, no interface can be unwrapped, not even one
		// this class implements.
		throw new SQLException("unwrap method is not implemented");
	}

	@Override
	public RowId getRowId(int columnIndex) throws SQLException {
		// Thrown without any position or column check, so a closed snapshot gives the same error.
		throw new SQLException("getRowId method is not implemented");
	}

	@Override
	public RowId getRowId(String columnLabel) throws SQLException {
		throw new SQLException("getRowId method is not implemented");
	}

	@Override
	public void updateRowId(int columnIndex, RowId x)
			throws SQLException {
		// RowId updates are refused like every other change.
		throw new SQLException("updateRowId method is not implemented");

	}

	@Override
	public void updateRowId(String columnLabel, RowId x)
			throws SQLException {
		throw new SQLException("updateRowId  method is not implemented");

	}

	@Override
	public int getHoldability() throws SQLException {
		// Holdability is not reported; callers that ask for it get an exception, not a default
		// constant.
		throw new SQLException("getHoldability  method is not implemented");
	}

	@Override
	public boolean isClosed() throws SQLException {
		// False from construction until close, and true after it; a second close clears the empty
		// lists again and leaves it true.
		return m_isClosed;
	}

	@Override
	public void updateNString(int columnIndex, String nString)
			throws SQLException {
		// National-character updates throw like the other update methods.
		throw new SQLException("updateNString  method is not implemented");
	}

	@Override
	public void updateNString(String columnLabel, String nString)
			throws SQLException {
		throw new SQLException("updateNString  method is not implemented");
	}

	@Override
	public void updateNClob(int columnIndex, NClob nClob)
			throws SQLException {
		throw new SQLException("updateNClob  method is not implemented");
	}

	@Override
	public void updateNClob(String columnLabel, NClob nClob)
			throws SQLException {
		throw new SQLException("updateNClob  method is not implemented");
	}

	@Override
	public NClob getNClob(int columnIndex) throws SQLException {
		// NClob values cannot be read here; getObject returns whatever the row snapshot holds.
		throw new SQLException("getNClob  method is not implemented");
	}

	@Override
	public NClob getNClob(String columnLabel) throws SQLException {
		throw new SQLException("getNClob  method is not implemented");
	}

	@Override
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		// SQLXML values are not offered; getObject or getString reach the stored object instead.
		throw new SQLException("getSQLXML  method is not implemented");
	}

	@Override
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		throw new SQLException("getSQLXML  method is not implemented");
	}

	@Override
	public void updateSQLXML(int columnIndex, SQLXML xmlObject)
			throws SQLException {
		throw new SQLException("updateSQLXML  method is not implemented");
	}

	@Override
	public void updateSQLXML(String columnLabel, SQLXML xmlObject)
			throws SQLException {
		throw new SQLException("updateSQLXML  method is not implemented");
	}

	@Override
	public String getNString(int columnIndex) throws SQLException {
		// National-character reads are refused; getString reads stored text through toString.
		throw new SQLException("getNString  method is not implemented");
	}

	@Override
	public String getNString(String columnLabel) throws SQLException {
		throw new SQLException("getNString  method is not implemented");
	}

	@Override
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		// Refused like the other character streams.
		throw new SQLException(
				"getNCharacterStream  method is not implemented");
	}

	@Override
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new SQLException(
				"getNCharacterStream  method is not implemented");
	}

	@Override
	public void updateNCharacterStream(int columnIndex, Reader reader,
			long length) throws SQLException {
		throw new SQLException(
				"updateNCharacterStream  method is not implemented");
	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader,
			long length) throws SQLException {
		throw new SQLException(
				"updateNCharacterStream  method is not implemented");
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x,
			long length) throws SQLException {
		// The long-length stream updates throw without touching the arguments or the cursor.
		throw new SQLException("updateAsciiStream  method is not implemented");
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x,
			long length) throws SQLException {
		throw new SQLException(
				"updateBinaryStream  method is not implemented");
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x, long length)
			throws SQLException {
		throw new SQLException(
				"updateCharacterStream  method is not implemented");

	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x,
			long length) throws SQLException {
		throw new SQLException("updateAsciiStream  method is not implemented");

	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x,
			long length) throws SQLException {
		throw new SQLException(
				"updateBinaryStream  method is not implemented");
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader,
			long length) throws SQLException {
		throw new SQLException(
				"updateCharacterStream  method is not implemented");
	}

	@Override
	public void updateBlob(int columnIndex, InputStream inputStream,
			long length) throws SQLException {
		// Blob updates from a stream are refused, with or without a length.
		throw new SQLException("updateBlob  method is not implemented");
	}

	@Override
	public void updateBlob(String columnLabel, InputStream inputStream,
			long length) throws SQLException {
		throw new SQLException("updateBlob  method is not implemented");
	}

	@Override
	public void updateClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		// Clob updates from a Reader are refused, with or without a length.
		throw new SQLException("updateClob  method is not implemented");
	}

	@Override
	public void updateClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new SQLException("updateClob  method is not implemented");
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader, long length)
			throws SQLException {
		throw new SQLException("updateNClob  method is not implemented");
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader, long length)
			throws SQLException {
		throw new SQLException("updateNClob  method is not implemented");

	}

	@Override
	public void updateNCharacterStream(int columnIndex, Reader x)
			throws SQLException {
		// The no-length stream updates throw the same way as the long-length ones.
		throw new SQLException(
				"updateNCharacterStream  method is not implemented");

	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		throw new SQLException(
				"updateNCharacterStream  method is not implemented");
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x)
			throws SQLException {
		throw new SQLException("updateAsciiStream  method is not implemented");
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x)
			throws SQLException {
		throw new SQLException(
				"updateBinaryStream  method is not implemented");
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x)
			throws SQLException {
		throw new SQLException(
				"updateCharacterStream  method is not implemented");
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x)
			throws SQLException {
		throw new SQLException("updateAsciiStream  method is not implemented");

	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x)
			throws SQLException {
		throw new SQLException(
				"updateBinaryStream  method is not implemented");
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader)
			throws SQLException {
		throw new SQLException(
				"updateCharacterStream  method is not implemented");
	}

	@Override
	public void updateBlob(int columnIndex, InputStream inputStream)
			throws SQLException {
		// Refused without reading from the stream, so the caller still owns it and must close it.
		throw new SQLException("updateBlob  method is not implemented");
	}

	@Override
	public void updateBlob(String columnLabel, InputStream inputStream)
			throws SQLException {
		throw new SQLException("updateBlob  method is not implemented");
	}

	@Override
	public void updateClob(int columnIndex, Reader reader)
			throws SQLException {
		// Refused without reading from the Reader, which stays with the caller.
		throw new SQLException("updateClob  method is not implemented");
	}

	@Override
	public void updateClob(String columnLabel, Reader reader)
			throws SQLException {
		throw new SQLException("updateClob  method is not implemented");
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader)
			throws SQLException {
		// The last NClob update forms throw like the rest; no update method changes the snapshot.
		throw new SQLException("updateNClob  method is not implemented");
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader)
			throws SQLException {
		throw new SQLException("updateNClob  method is not implemented");

	}

}
