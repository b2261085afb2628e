/*
 * Derives form entries for data transfer from four byte lists that subclasses supply per SteType.
 * getFormsFor intersects the first list with the second and the fourth with the third, turns the
 * matches into numbered ModuleEntry objects and flags those of the second intersection.
 * collectForms merges these entries over several types, drops duplicates and sorts them. exportTo
 * marks the handler as exported and hands it to a TypeExporter.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DataTransferHandler {

	private static final Logger logger = Logger.getLogger(DataTransferHandler.class.getName());

	private boolean enabled;
	private boolean exported;

	public DataTransferHandler(final boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	/**
	 * Builds a new one-element array holding German on each call; subclasses may override it.
	 */
	public Locale[] getLocales() {
		final Locale[] locales = {new Locale("de")};
		return locales;
	}

	public abstract byte[] getSecondFields(SteType stType);

	public abstract byte[] getThirdFields(SteType stType);

	public abstract byte[] getFirstFields(SteType stType);

	public abstract String getDescription(byte fieldValue);

	public abstract byte[] getFourthFields(SteType stType);

	public abstract String getCaption(byte fieldValue);

	protected final String getResourceText(String key) {
		return AbstractTaxData.getResource(key, null);
	}

	public abstract TaxType getType();

	/**
	 * An entry equal to one already collected, by ModuleEntry's equals, is added only once; types
	 * yielding null are skipped; the result is sorted with ModuleEntryComparator and may be empty.
	 */
	public final ModuleEntry[] collectForms(final SteType[] stTypes) {
		List tmpList = new ArrayList();
		for (int i = 0; i < stTypes.length; i++) {
			ModuleEntry[] tmpArray = getFormsFor(stTypes[i]);
			if (tmpArray != null) {
				for (ModuleEntry mEntry : tmpArray) {
					if (!tmpList.contains(mEntry))
						tmpList.add(mEntry);
				}
			}
		}

		Collections.sort(tmpList, new ModuleEntryComparator());
		return (ModuleEntry[]) tmpList.toArray(new ModuleEntry[0]);
	}

	/**
	 * Bildet die Formulareintraege aus den Schnittmengen der Feldlisten;
	 * die Eintraege der zweiten Schnittmenge werden markiert.
	 */
	public final ModuleEntry[] getFormsFor(final SteType stEntry) {
		ModuleEntry[] returnValue = null;
		byte[] arr1 = getFirstFields(stEntry);
		byte[] arr2 = getSecondFields(stEntry);
		byte[] arr3 = getFourthFields(stEntry);
		byte[] arr4 = getThirdFields(stEntry);

		byte[] resbigger = intersect(arr1, arr2);
		byte[] resless = intersect(arr3, arr4);
		// Numbers run on across both parts. Example: first {1,2,3} and second {3,1} give {1,3};
		// fourth {5} and third {5,6} give {5}; the entries are 1 as no. 1, 3 as no. 2 and 5 as no.
		// 3, flagged.
		int count = 0;
		if (resbigger != null) {
			count += resbigger.length;
		}
		if (resless != null) {
			count += resless.length;
		}

		// An empty intersection counts zero just like a null one, so null is returned when neither
		// intersection has a match.
		if (count > 0) {
			returnValue = new ModuleEntry[count];
			int startIndex = 0;
			if (resbigger != null) {
				for (int i = 0; i < resbigger.length; i++) {
					returnValue[i] = new ModuleEntry(resbigger[i], getDescription(resbigger[i]), i + 1);
				}
				startIndex = resbigger.length;
			}
			if (resless != null) {
				for (int i = startIndex; i < returnValue.length; i++) {
					returnValue[i] = new ModuleEntry(resless[i - startIndex], getCaption(resless[i - startIndex]), i + 1);
					returnValue[i].setFlagged(true);
				}
			}
		} else {
			logger.log(Level.WARNING, "Formulare f\u00fcr die Datenuebernahme wurden noch nicht definiert.");
		}
		return returnValue;
	}

	/**
	 * Keeps the order of arr1 and repeats a value as often as it occurs there, e.g. {2,2} and {2}
	 * give {2,2}; returns null when either input is null or empty.
	 */
	private byte[] intersect(final byte[] arr1, final byte[] arr2) {
		int count = 0;
		if (arr1 != null && arr1.length > 0 && arr2 != null && arr2.length > 0) {
			// Sized to arr1, since each element of arr1 adds at most one match.
			byte[] resbigger = new byte[arr1.length];
			for (int i = 0; i < arr1.length; i++) {

				for (int j = 0; j < arr2.length; j++) {
					if (arr1[i] == arr2[j]) {
						resbigger[count] = arr1[i];
						count++;
						break;
					}
				}
			}
			byte[] reser = new byte[count];
			for (int i = 0; i < count; i++) {
				reser[i] = resbigger[i];
			}

			return reser;
		} else {
			return null;
		}
	}

	public boolean isNpOrJp() {
		switch (getType()) {
			case TYPE_NP:
			case TYPE_JP:
				return true;
			default:
				return false;
		}
	}

	public final boolean isNotExported() {
		return !exported;
	}

	/**
	 * The flag is set before exporting, so isNotExported returns false even when the export
	 * throws.
	 */
	public void exportTo(final File xmlFile, final String locale) throws Exception {
		exported = true;
		TypeExporter typeExporter = new TypeExporter(this);
		typeExporter.export(xmlFile, locale);
	}
}
