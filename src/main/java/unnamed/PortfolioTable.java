package unnamed;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Tabelle aus Zeilen ({@link ValueGroup}) mit ihren Anzeige- und Auswahloptionen.
 */
public class PortfolioTable extends DefaultValueRecord implements ExtendedValueRecord {
	/** Logger */
	private static final Logger LOG = Logger.getLogger(PortfolioTable.class.getName());

	/**
	 * Zeilen der Tabelle
	 */
	private List<ValueGroup> dataValues;
	
	/**
	 * Ausgewählte Zeile
	 */
	private int tagged;
	
	private boolean calculate;
	
	private boolean reserve;
	
	private boolean postpone;
	
	private boolean irrelevant;
	
	
	private int recordsPerPage;
	
	
	/**
	 * Spaltennamen
	 */
	private List<String> riagAttributNames;
	
	private int padding;
	
	private boolean flags;
	
	private boolean locks;
	
	private boolean settimetableflags;
	
	private boolean udpParagraph;

	private boolean modified;

	private boolean expanded;

	/**
	 * Ausgeblendete Spalten-Nummern.
	 */
	private int[] possplitofcontrolpoints;

	
	/**
	 * Gesperrte Spalten
	 */
	private boolean[] fixcodeflags;

	private boolean printable;
	
	
	/**
	 * Title
	 */
	private String caption;
	
	private boolean hasRelocatedFn;
	
	private boolean exDateFlag;
	
	private String filter;
	
	private boolean existactview;
	
	/**
	 * Table's attribute set.
	 */
	private ItemSchema columnSet;
	
	
	// Implementierung von ValueRecord ************************************************************************************************
    
    /**
     * Setzt die Zeilen der Tabelle. 
     */
	public void setRows(List<ValueGroup> pDataValues) {
		dataValues = pDataValues;
	}
	

	@Override
	public ValueGroup getGroup(int pRecord) {
		// Out-of-range indexes, negative ones included, give null.
		if (pRecord >= 0 && pRecord < dataValues.size()) {
			return dataValues.get(pRecord);
		}
		return null;
	}
	
	private TableRow getRow(int pRecord) {
		// Only the upper bound is checked; a negative index throws from List.get. Every row must
		// be a TableRow or the cast fails.
		if (pRecord < dataValues.size()) {
			return (TableRow) dataValues.get(pRecord);
		}
		return null;
	}


	@Override
	public int getMaxLength() {
		return dataValues.size();
	}


	@Override
	public int getMinLength() {
		// getMinLength returns the selected row index.
		return tagged;
	}
	
	
	/**
	 * Set method for attribute Index.
	 */
	public void setSelectedRow(int pRow) {
		this.tagged = pRow;
	}
	
	
	/**
	 * Get method for attribute {@code columnSet}.
	 * 
	 * @return {@link #columnSet}.
	 */
	@Override
	public ItemSchema getSchema() {
		return columnSet;
	}
	
	
	/**
	 * Set method for attribute {@code columnSet}.
	 * 
	 * @param pSet Attribute map
	 */
	public void setColumnSet(ItemSchema pSet) {
		columnSet = pSet;
	}

	@Override
	public int indexOf(String pName) {
		// Reads the first row; an empty table throws here. Names are compared case-insensitively
		// and the first match wins.
		ValueGroup lRow0 = dataValues.get(0);
		if (lRow0 != null) {
			for (int k = 0; k < lRow0.size(); k++) {
				if (lRow0.getValueAt(k).getValueId().equalsIgnoreCase(pName)) {
					return k;
				}
			}
		}
		return -1;
	}

	
	@Override
	public List<String> getNames() {
		return riagAttributNames;
	}
	
	
	public void setColumnNames(List<String> pNames) {
		riagAttributNames = pNames;
	}
	
	
	// Extended Methoden ************************************************************************************************
	
	@Override
	public boolean isFlagSet(int pRow) {
		// Throws for an out-of-range row, because getGroup returns null.
		return getGroup(pRow).isModified();
	}
	

	/**
	 * @return {@code true}, wenn die Zeile gesperrt ist
	 */
	@Override
	public boolean isActive(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.isLocked();
		}
		return false;
	}
	
	
	/**
	 * Set method for attribute calculate.
	 */
	public void setShowTotals(boolean pCompletely) {
		this.calculate = pCompletely;
	}


	/**
	 * Set method for attribute padding.
	 */
	public void setPadding(int pPadding) {
		this.padding = pPadding;
	}


	@Override
	public boolean isValid(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.isFree();
		}
		return false;
	}
	
	
	public void setShowSubtotals(boolean pContinually) {
		this.reserve = pContinually;
	}
	

	@Override
	public boolean isAllowed(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.allRequiredPresent();
		}
		return false;
	}


	@Override
	public boolean isOptional(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.isUnlocked();
		}
		return false;
	}


	/**
	 * Prüft die gegebene Spalte anhand der ersten Zeile.
	 * 
	 * @param pColumnNumber Spaltennummer
	 * @return {@link TableRow#isColumnFlagged(int)} der ersten Zeile, oder {@code false}, wenn keine vorhanden ist
	 */
	@Override
	public boolean isShown(int pColumnNumber) {
		TableRow lRow = getRow(0);
		if (lRow != null) {
			return lRow.isColumnFlagged(pColumnNumber);
		}
		return false;
	}

	
	/**
	 * @return Spaltenname aus der ersten Zeile, oder {@code null}, wenn die Tabelle leer ist
	 */
	@Override
	public String getText(int pIndex) {
		if (dataValues.size() > 0) {
			return getRow(0).getColumnName(pIndex);
		}
		return null;
	}    
    
	
	/**
	 * @return {@code flags}
	 */
	@Override
	public boolean isEmpty() {
		return flags;
	}


	/**
	 * Set method for attribute flags.
	 */
	public void setShowFooter(boolean pEmpty) {
		this.flags = pEmpty;
	}


	@Override
	public int getCount() {
		return recordsPerPage;
	}


	@Override
	public void select(int pRecordsPerPage) {
		this.recordsPerPage = pRecordsPerPage;
	}


	@Override
	public int getStart(int pRow) {
		// Negative starts count from 0.
		int k0 = pRow < 0 ? 0 : pRow;
		int lLastUsed = getMaxLength();
		// Walks down from the last row, so the result is the lowest free row at or after k0.
		// Example: free rows at 2 and 5 with pRow 3 give 5. With no free row, the row count is
		// returned.
		for (int k = getMaxLength() - 1; k >= k0; k--) {
			TableRow lRow = getRow(k);
			if (!lRow.isOptional() && !lRow.isLocked()) {
				lLastUsed = k;
			}

		}
		return lLastUsed;
	}


	@Override
	public int getEnd(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.getOrder();
		}
		return -1;
	}
	

	@Override
	public boolean isReady() {
		return locks;				
	}

	
	/**
	 * Set method for attribute locks.
	 * @param pShowPins neuer Zustand
	 */
	public void setShowPins(boolean pShowPins) {
		this.locks = pShowPins;
	}

	@Override
	public boolean isClosed() {
		return settimetableflags;
	}


	public void setGrouped(boolean pSeveral) {
		this.settimetableflags = pSeveral;
	}

	
	@Override
	public boolean isBound(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.isOptional();
		}
		return false;
	}


	/**
	 * @return {@code udpParagraph}
	 */
	@Override
	public boolean isDirty() {
		return udpParagraph;
	}


	/**
	 * Set method for attribute udpParagraph.
	 * 
	 * @param pShowCrips neuer Wert
	 */
	public void setRepeatHeader(boolean pShowCrips) {
		this.udpParagraph = pShowCrips;
	}


	@Override
	public boolean isModified() {
		return modified;
	}


	/**
	 * Set method for attribute modified.
	 * @param pModified neuer Wert
	 */
	public void setModified(boolean pModified) {
		this.modified = pModified;
	}
	
	@Override
	public boolean isCollapsed() {
		return postpone;				
	}

	
	/**
	 * Set method for attribute postpone.
	 * @param pShowPins neuer Zustand
	 */
	public void setBordered(boolean pShowPins) {
		this.postpone = pShowPins;
	}
	
	@Override
	public boolean isExpanded() {
		return expanded;				
	}


	/**
	 * Set method for attribute expanded.
	 * @param pExpanded neuer Wert
	 */
	public void setExpanded(boolean pExpanded) {
		this.expanded = pExpanded;
	}

	/**
	 * Set method for attribute irrelevant.
	 * @param pShowMessages neuer Wert
	 */
	public void setHighlightTotals(boolean pShowMessages) {
		this.irrelevant = pShowMessages;
	}

	@Override
	public boolean isSelectable() {
		return irrelevant;				
	}


	/**
	 * Prüft die ersten {@code pIndex} Zeilen gegen die übergebenen Kennzeichen.
	 * 
	 * @param pIndex Anzahl der zu prüfenden Zeilen.
	 * @param pFlags gegebene Kennzeichen.
	 * @return <code>true</code>, wenn eine dieser Zeilen {@link TableRow#matchesFlags(Map)} erfüllt, ansonsten <code>false</code>.
	 */
	@Override
	public boolean validate(int pIndex, Map<String, Boolean> pFlags) {
		// The check is capped at the row count, so a large pIndex is allowed.
		for (int k = 0; k < Math.min(pIndex, getMaxLength()); k++) {
			TableRow lRow = getRow(k);
			if (lRow.matchesFlags(pFlags)) {
				return true;
			}
		}
		return false;
	}


	@Override
	public boolean isChecked(int pColumn) {
		if (possplitofcontrolpoints != null) {
			// Hidden columns are matched by a linear scan; a null array means no column is hidden.
			for (int k = 0; k < possplitofcontrolpoints.length; k++) {
				if (pColumn == possplitofcontrolpoints[k]) {
					return true;
				}
			}			
		}
		return false;
	}


	public void setHiddenColumns(int[] pColumns) {
		possplitofcontrolpoints = pColumns;
	}


	@Override
	public boolean isEnabledAt(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return !lRow.isChecked() && lRow.hasUnfinishedColumn();
		}
		// A missing row counts as enabled, unlike the other per-row checks, which return false.
		return true;
	}

	/**
	 * @param pColumnNumber Spaltennummer
	 * @return {@code true}, wenn die Spalte gesperrt ist
	 */
	@Override
	public boolean isReadable(int pColumnNumber) {
		if (fixcodeflags != null) {
			// An index beyond the array throws; a null array means no column is locked.
			return fixcodeflags[pColumnNumber];
		}
		return false;
	}	
	

	/**
	 * Setzt die gesperrten Spalten und gibt sie an alle Zeilen als ausgeschlossene Spalten weiter.
	 * 
	 * @param pColumns gesperrte Spalten
	 */
	public void setDisabledColumns(boolean[] pColumns) {
		// The table keeps the caller's array as given, while each row gets its own copy, so later
		// changes to the array reach the table only.
		fixcodeflags = pColumns;
		
		// Only rows present now receive the columns; rows set later by setRows do not.
		for (ValueGroup lValue : dataValues) {
			((TableRow)lValue).setExcludedColumns(pColumns);
		}
	}


	/**
	 * Set method for attribute printable.
	 * 
	 * @param pPrintable neuer Wert
	 */
	public void setPrintable(boolean pPrintable) {
		this.printable = pPrintable;
	}


	/**
	 * @param pColumnNumber Spaltennummer.
	 * @return {@link TableRow#isColumnPresent(int)} der ersten Zeile, oder {@code false}, wenn die Tabelle leer ist.
	 */
	@Override
	public boolean isWritable(int pColumnNumber) {
		if (dataValues.size() > 0) {
			// Like isShown, this is decided by the first row only.
			return getRow(0).isColumnPresent(pColumnNumber);
		}
		return false;
	}
	
	/**
	 * @return {@code true}, wenn ein Titel gesetzt ist
	 */
	@Override
	public boolean isRoot() {
		return NameHelper.isNotBlank(caption);
	}


	@Override
	public String getDisplayText() {
		return caption;
	}
	
	
	/**
	 * @param pCode neuer Wert
	 */
	public void setTitle(String pCode) {
		caption = pCode;
	}

	
	@Override
	public boolean isPending() {
		return hasRelocatedFn;
	}
	
	public void setSortable(boolean pHasRelocatedFn) {
		this.hasRelocatedFn = pHasRelocatedFn;
	}
	
	@Override
	public boolean isGrouped() {
		return exDateFlag;				
	}

	/**
	 * Set method for attribute exDateFlag.
	 * @param pExDateOption value for attribute
	 */
	public void setFilterable(boolean pExDateOption) {
		this.exDateFlag = pExDateOption;
	}


	@Override
	public boolean isFocusable(int pRow) {
		TableRow lRow = getRow(pRow);
		if (lRow != null) {
			return lRow.isChecked();
		}
		return false;
	}

	/**
	 * @return {@code filter}
	 */
	@Override
	public String getTitle() {
		return filter;
	}
	
	
	/**
	 * @param pFilter new Value
	 */
	public void setFootnote(String pFilter) {
		filter = pFilter;
	}


	@Override
	public boolean isValidated() {
		return existactview;				
	}

	
	/**
	 * Set method for attribute existactview.
	 * @param pShowPins neuer Zustand
	 */
	public void setExportable(boolean pShowPins) {
		this.existactview = pShowPins;
	}

}
