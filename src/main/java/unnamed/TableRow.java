package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Implementiert die einzelne Zeile einer Tabelle.
 */
public class TableRow implements ValueGroup {
	
	/** Logger */
	private static final Logger LOG = Logger.getLogger(TableRow.class.getName());

	/** 
	 * Liste der {@link ValueRecord}
	 */
	private List<ValueRecord> dataValues;
	
	/**
	 * Zugriff auf die Zellen anhand ihrer ID (in Großbuchstaben)
	 */
	private Map<String, ValueRecord> namedDataValues;
	
	/**
	 * Änderungsflag
	 */
	private boolean modified;
	
	/**
	 * Locked, optional and checked are not carried over by clone.
	 */
	private boolean locked;
	
	private boolean optional;
	
	private int deletionOrder;
	
	/**
	 * Flag-Werte
	 */
	private Map<String, Boolean> flagSet;
	
	private boolean checked;
	
	/**
	 * Ausgeschlossene Spalten
	 */
	private boolean[] dropColumn;

	
	// Konstruktion *******************************************************************************************************************
	/**
	 * Erzeugt die Zeile aus den übergebenen Zellen.
	 * 
	 * @param pDataValues Daten-Elemente
	 */
	public TableRow(List<ValueRecord> pDataValues) {
		// The list is kept as given, not copied, so later changes to it are seen by getValueAt but
		// not by the name map.
		dataValues = pDataValues;
		
		
		namedDataValues = new HashMap<String, ValueRecord>();
		for (ValueRecord lFailure: dataValues) {
			// Keys are uppercased ids; if two cells share an id ignoring case, the later one wins
			// in name lookups.
			namedDataValues.put(lFailure.getValueId().toUpperCase(), lFailure);
		}
		
		flagSet = new HashMap<String, Boolean>();
	}
	
	
	// Implementierung von ValueGroup *************************************************************************************************
	
	/**
	 * @param pIndex Spaltennummer
	 * @return die Zelle für die Spalte 
	 */
	@Override
	public ValueRecord getValueAt(int pIndex) {
		return dataValues.get(pIndex);
	}
	
	/**
	 * @return {@code true}, wenn die Tabellenzeile bearbeitet wurde
	 */
	@Override
	public boolean isModified() {
		// Returns the modified flag, not whether the row has any cells.
		return modified;
	}


	/**
	 *  Setzt das Bearbeitungs-Flag.
	 */
	@Override
	public void setModified(boolean pModified) {
		modified = pModified;
	}
	
	@Override
	public ValueRecord getValueByName(String pValueId) {
		// A null id throws here because of toUpperCase.
		return namedDataValues.get(pValueId.toUpperCase());
	}
	
	/**
	 * @return Anzahl der Zellen
	 */
	@Override
	public int size() {
		return dataValues.size();
	}


	/**
	 * Erzeugt eine Kopie der Tabellenzeile mit denselben Zellen.
	 */
	@Override
	public Object clone() {
		// Shallow copy: a new list but the same cells. Flags, exclusions, order and locked state
		// start at their defaults.
		List<ValueRecord> lCloneData = new ArrayList<ValueRecord>(dataValues);
		
		return new TableRow(lCloneData);
	}
	
	// Eigenschaften ******************************************************************************************************************
	/**
	 * @return {@code true} if the locked flag is set, otherwise {@code false}.
	 */
	public boolean isLocked() {
		return locked;
	}


	/**
	 * Sets the locked flag.
	 * 
	 * @param pLocked new value
	 */
	public void setLocked(boolean pLocked) {
		locked = pLocked;
	}


	/**
	 * @return {@code optional}
	 */
	public boolean isOptional() {
		return optional;
	}


	/**
	 * Sets the optional flag.
	 * 
	 * @param pOptional flag.
	 */
	public void setOptional(boolean pOptional) {
		optional = pOptional;
	}


	
	/**
	 * Prüft die gesperrten Zellen der Zeile.
	 * 
	 * @return {@code false}, wenn eine gesperrte Zelle weder leer und per Option übersprungen, noch ausgeschlossen, noch aktiviert ist,
	 *         sonst {@code true}.
	 */
	public boolean allRequiredPresent() {
		for (int k = 0; k < dataValues.size(); k++) {			
			ValueRecord attribute = dataValues.get(k);
			
			// A locked cell counts only if it is not both skipped by its FormOptions and blank.
			if (        attribute.isLocked() 
					&& !(isSkippedByConfig(attribute) && NameHelper.isBlank(attribute.getValue()))) {
				
				// Such a cell fails the row unless its column is excluded or the cell is enabled.
				if ((!isExcluded(k)) && (!attribute.isEnabled())) {
					return false;
				}				
			}
		}
		
		return true;
	}
	

	/**
	 * Getter returns {@link ValueRecord#isVisible()}.
	 */
	public boolean isColumnFlagged(int pIndex) {
		return getValueAt(pIndex).isVisible();
	}


	/**
	 * Getter returns {@link ValueRecord#getValueId()}.
	 */
	public String getColumnName(int pIndex) {
		return getValueAt(pIndex).getValueId();
	}

	
	/**
	 * @return {@code true}, if both {@code locked} and {@code optional} are {@code false}.
	 */
	public boolean isFree() {
		return !isLocked() && !isOptional();
	}
	
	
	/**
	 * @return {@code true}, if {@code locked} is {@code false}.
	 */
	public boolean isUnlocked() {
		return !isLocked();
	}
	
	
	/**
	 * Getter returns {@link #deletionOrder}.
	 * 
	 * @return Position des Eintrags
	 */
	public int getOrder() {
		return deletionOrder;
	}
	
	
	/**
	 *  Setzt die Position des Eintrags.
	 * 
	 * @param pOrder Position des Zeileneintrags
	 */
	@Override
	public void setOrder(int pOrder) {
		// This only stores the order value read by getOrder; no cell is removed.
		deletionOrder = pOrder;
	}


	/**
	 * Prüft die Zellen gegen die übergebenen Kennzeichen.
	 * 
	 * @param pFlagCache Liste der ausgewählten Kennzeichen
	 * @return {@code true}, wenn für eine Zelle das Kennzeichen in {@code pFlagCache} nicht gesetzt, in dieser Zeile aber gesetzt ist.
	 */
	public boolean matchesFlags(Map<String, Boolean> pFlagCache) {
		for (ValueRecord lHead: dataValues) {
			// Unboxing: every cell id must have an entry in pFlagCache, and in this row's flags
			// when the cache says false, or a NullPointerException follows.
			boolean lAlreadySet = pFlagCache.get(lHead.getValueId());
			if (!lAlreadySet) {
				boolean lAutoFlaggedOnly = flagSet.get(lHead.getValueId());
				if (lAutoFlaggedOnly) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Setzt ein Kennzeichen für eine Zelle.
	 *
	 * @param pNodeName ID der Zelle, für die dieses Kennzeichen gesetzt werden soll.
	 * @param pSuppressed Wert des Kennzeichens.
	 */
	public void setFlag(String pNodeName, boolean pSuppressed) {
		flagSet.put(pNodeName, pSuppressed);
	}


	/**
	 * @return {@code true}, wenn mindestens ein Element nicht {@code readOnly} ist.
	 */
	public boolean hasUnfinishedColumn() {
		for (ValueRecord lAttribute: dataValues) {
			if (!lAttribute.isReadOnly()) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * @return {@code checked}
	 */
	public boolean isChecked() {
		return checked;
	}


	/**
	 * Setzt das Flag {@code checked}.
	 * 
	 * @param pChecked neuer Wert
	 */
	public void setChecked(boolean pChecked) {
		checked = pChecked;
	}

	
	/**
	 * Checks whether the column is excluded.
	 * 
	 * @param pPosition Spaltennummer
	 * @return {@code true}, wenn die entsprechende Spalte ausgeschlossen ist
	 */
	public boolean isExcluded(int pPosition) {
		if (dropColumn != null) {
			// The array has the length given to setExcludedColumns; a position beyond it throws.
			return dropColumn[pPosition];
		}
		return false;
	}

	
	/**
	 * Setzt eine Kopie der ausgeschlossenen Spalten.
	 * 
	 * @param pColumns Flags für die ausgeschlossenen Spalten
	 */
	public void setExcludedColumns(boolean[] pColumns) {
		if (pColumns != null) {
			// The array is copied, so later changes by the caller do not reach this row.
			dropColumn = new boolean[pColumns.length];
			System.arraycopy(pColumns, 0, dropColumn, 0, pColumns.length);
		} else {
			dropColumn = null;
		}
	}


	/**
	 * @param pColumnNumber column index
	 * @return {@code readOnly} property
	 */
	public boolean isColumnPresent(int pColumnNumber) {
		return getValueAt(pColumnNumber).isReadOnly();
	}

	
	/**
	 * @param pRecord zu prüfende Zelle
	 * @return {@code isEnabled} der {@link FormOptions} der Zelle, oder {@code false}, wenn keine vorhanden sind.
	 */
	private boolean isSkippedByConfig(ValueRecord pRecord) {
		final FormOptions lOption = pRecord.get(FormOptions.class);
		if (lOption != null) {
			return lOption.isEnabled();
		}
		return false;
	}
}
