/*
 * Copies chosen columns of a table in the source module into a table in the destination module,
 * row by row. Columns are registered with addColumn, and a row filter may be set with
 * setRowFilter, before run is called. run finds both tables through the ValueImporter's modules
 * and drops mappings whose columns cannot be resolved. It then writes each accepted source row at
 * the cursor's row and advances the cursor. Cells pass through the ValueHook when one is set,
 * otherwise through ValueImporter.copyValue, and exceptions in run are logged rather than thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TableImport {
	private static final Logger logger = Logger.getLogger(TableImport.class.getName());

	private ImportCursor cursor;
	private ValueImporter valueImporter;
	private ValueHook valueHook;
	private final TableField dstTable;
	private final TableField srcTableRef;
	private List<ColumnImportMapping> columnMappings;
	private Set<String> importedColumnIds;
	private RowFilter rowFilter;

	public TableImport(ValueImporter valueImporter, TableField dstTable) {
		this(valueImporter, dstTable, null);
	}
	
	public TableImport(ValueImporter valueImporter, TableField dstTable, ChoiceAttribute srcTableRef) {
		this.columnMappings = new ArrayList<ColumnImportMapping>();
		this.importedColumnIds = new HashSet<String>(20);
		this.rowFilter = null;
		this.valueImporter = valueImporter;
		this.dstTable = dstTable;
		this.srcTableRef = srcTableRef;
		this.cursor = new ImportCursor();
	}

	/**
	 * Mappings are keyed by destination column id; a second mapping for the same id is dropped
	 * with a warning, so the first registration wins.
	 */
	private void addColumnMapping(ColumnImportMapping mapping) {
		String id = mapping.getDstColumnId().getKey();
		if (!importedColumnIds.contains(id)) {
			importedColumnIds.add(id);
			columnMappings.add(mapping);
		} else {
			logger.warning("table import problem: dst column id is imported more than once: " +
					"'" + mapping.getDstColumnId() + "'" +
					" for dst table '" + dstTable + "'");
		}
	}

	public void addColumn(DataKey column) {
		addColumnMapping(new ColumnImportMapping(column, null));
	}

	/**
	 * Only the first filter is kept; later calls log a warning and leave it unchanged.
	 */
	public void setRowFilter(RowFilter filter) {
		if (this.rowFilter == null) {
			this.rowFilter = filter;
		} else {
			logger.log(Level.WARNING, "row import condition is already defined for table " + dstTable + ", ignoring this one");
		}
	}

	public void run() {
		try {
			FormModule dstModule = valueImporter.getDstModule();
			FormModule srcModule = valueImporter.getSrcModule();

			if (dstModule.containsValue((DataKey) dstTable) == null) {
				logger.warning("table import problem. dst table not found: '" + dstTable +
						"', dst module: " + dstModule);
				return;
			}

			Table dstTbl = dstModule.bindTableValue(dstTable);

			final Table srcTbl;
			if (srcTableRef != null) {
				srcTbl = srcModule.bindTableValue(srcTableRef);
			} else {
				// Without an explicit source reference, the source table is looked up under a key
				// built from the source module's name and the destination table.
				srcTbl = (Table) srcModule.findValue(KeyNormalizer.makeKey(srcModule.getName(), dstTable), (byte) 6);

			}

			if (srcTbl == null) {
				logger.warning("table import problem. src table not found: '" + srcTableRef + "' ('" + dstTable +
						"'), src module: " + srcModule);
				return;
			}

			Iterator<ColumnImportMapping> iterator = columnMappings.iterator();
			while ( iterator.hasNext() ){
				ColumnImportMapping mapping = iterator.next();
				// Mappings that fail to resolve are removed from the list itself, so a later run
				// on this instance does not try them again.
				if (!mapping.resolveColumns(dstModule, srcModule, dstTbl, srcTbl)){
					iterator.remove();
				}
			}

			switch (cursor.getMode()) {
				case CREATE:
					dstTbl.clearImportedRows();
					break;
			}

			// The cursor is created once and never reset, so a repeated run writes after the rows
			// of the previous one, and rejected source rows leave no gap. Example: if the filter
			// accepts only source rows 0 and 2, they land in destination rows 0 and 1.
			for (int row = 0; row < srcTbl.getMaxLength(); row++) {
				if (rowFilter == null || rowFilter.accept(srcTbl, row)) {
					// Grows the destination table until the cursor's row exists.
					while (cursor.getRowIndex() > dstTbl.getMaxLength() - 1) {
						dstTbl.addRow();
					}
					for (ColumnImportMapping mapping : columnMappings) {
						AbstractValue dstValue = dstTbl.getCellAt(cursor.getRowIndex(), mapping.getDstColumnIndex());
						AbstractValue srcValue = srcTbl.getCellAt(row, mapping.getSrcColumnIndex());
						if (valueHook != null) {
							valueHook.mergeValue(valueImporter, dstValue, srcValue);
						} else {
							valueImporter.copyValue(dstValue, srcValue);
						}
					}
					cursor.nextRow();
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "table import failed." +
					" dst table: '" + dstTable + "'" +
					", src table: '" + srcTableRef + "'", e);
		}
	}
}
