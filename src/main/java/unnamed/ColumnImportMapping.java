package unnamed;

import java.util.logging.Logger;

final class ColumnImportMapping {

	private static final Logger logger = Logger.getLogger(ColumnImportMapping.class.getName());

	private DataKey dstColumnId = null;
	private TypedDataKey srcColumnId = null;

	private int dstColumnIndex = -1;
	private int srcColumnIndex = -1;

	/**
	 * Constructor.
	 * <p>
	 * @param dstId ColumnId of the destination table
	 * @param srcId ColumnId of the source table, may be null
	 */
	public ColumnImportMapping(DataKey dstId, TypedDataKey srcId) {
		dstColumnId = dstId;
		srcColumnId = srcId;
	}

	public DataKey getDstColumnId() {
		return dstColumnId;
	}

	public int getDstColumnIndex() {
		return dstColumnIndex;
	}
	
	public int getSrcColumnIndex() {
		return srcColumnIndex;
	}

	/**
	 * Resolves destination column index and source column index.
	 * <p>
	 * @param dstTable Table associated with destination ColumnId
	 * @param srcTable source table; without a source ColumnId the column is looked up
	 *            by the destination ColumnId
	 * @return false if a column was not found
	 */
	public boolean resolveColumns(FormModule dstModule, FormModule srcModule, Table dstTable, Table srcTable) {
		// The destination index is resolved first; when it is missing, the source index keeps its
		// previous value.
		dstColumnIndex = dstTable.indexOfColumn(dstColumnId);
		if(dstColumnIndex == -1) {
			logger.warning("table import problem. dst column not found. " + "dstColumnId: '" + dstColumnId + "', dstTable: '" + dstTable + "', dstModule: " + dstModule);
			return false;
		}

		// Look for source i.e. imported value.
		if (srcColumnId != null) {
			srcColumnIndex = srcTable.indexOfColumn((DataKey) srcColumnId);
		}
		else {
			// Without a source id, the source column is the destination's: a table names its columns
			// by their ids, without the module's namespace.
			srcColumnIndex = srcTable.indexOfColumn(dstColumnId);
		}

		if (srcColumnIndex == -1) {
			logger.warning("table import problem. src column not found. " + "srcColumnId: '" + srcColumnId + "', dstColumnId: '" + dstColumnId + "', srcTable: '" + srcTable + "', srcModule: " + srcModule);
			return false;
		}

		return true;
	}

}
