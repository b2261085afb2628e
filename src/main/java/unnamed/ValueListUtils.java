package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValueListUtils
{
	final static Logger logger = Logger.getLogger(ValueListUtils.class.getName());

	public static boolean hasMarkedFirstRow(List valueList)
	{
		if (valueList != null && valueList.size() > 0)
		{
			Object first = valueList.get(0);

			if (first instanceof String[])
			{
				return hasAnyMarker((String[]) first);
			}
		}
		return false;
	}

	public static boolean hasAnyMarker(String[] rows)
	{
		return (hasDoubleEqualsMarker(rows) ||
				hasAtMarker(rows) ||
				hasCMarker(rows));
	}

	public static boolean hasDoubleEqualsMarker(String[] rows)
	{
		if (rows != null && rows.length > 0)
		{
			if (rows[0] != null)
			{
				return rows[0].startsWith("==");
			}
		}
		return false;
	}

	public static String stripDoubleEqualsMarker(String str)
	{
		int len = "==".length();
		// Does not check that the marker is present. A string shorter than the marker throws.
		return str.substring(len);
	}

	public static boolean hasAtMarker(String[] rows)
	{
		if (rows != null && rows.length > 0)
		{
			if (rows[0] != null)
			{
				return rows[0].startsWith("=@=");
			}
		}
		return false;
	}

	public static String stripAtMarker(String str)
	{
		int len = "=@=".length();
		return str.substring(len);
	}

	public static boolean hasCMarker(String[] rows)
	{
		if (rows != null && rows.length > 0)
		{
			if (rows[0] != null)
			{
				return rows[0].startsWith("=C=");
			}
		}
		return false;
	}

	public static String stripCMarker(String str)
	{
		int len = "=C=".length();
		return str.substring(len);
	}

	private static boolean isAllNull(List valueList)
	{
		boolean containsNonNull = false;
		if (valueList != null)
		{
			for(Object obj : valueList)
			{
				if (obj != null)
				{
					containsNonNull = true;
					break;
				}
			}
		}
		return (! containsNonNull);
	}

	/**
	 * Normalizes the rowlist pair so that the returned objects have the same
	 * number of elements, using normalizeRows().
	 */
	public static void normalizeListPair(List<String> rowList, List<String> valList)
	{
		List valueList = new ArrayList();

		if (rowList != null)
		{
			valueList.add(rowList.toArray(new String[rowList.size()]));
		}
		if (valList != null)
		{
			valueList.add(valList.toArray(new String[valList.size()]));
		}
		normalizeRows(valueList);
		String[] outRowArray = null;
		String[] outValueStringArray = null;
		if (valueList.size() >= 1 && valueList.get(0) instanceof String[])
		{
			outRowArray = (String[]) valueList.get(0);
		}
		if (valueList.size() >= 2 && valueList.get(1) instanceof String[])
		{
			outValueStringArray = (String[]) valueList.get(1);
		}
		else if (rowList == null && valueList.size() >= 1 && valueList.get(0) instanceof String[])
		{
			// without a row list the value array is the only one and sits at index 0
			outValueStringArray = (String[]) valueList.get(0);
		}
		if (rowList != null)
		{
			// Both lists are refilled from the normalized arrays, so they gain the leading spacer
			// and keep equal lengths.
			rowList.clear();
			rowList.addAll(Arrays.asList(outRowArray));
		}
		if (valList != null)
		{
			valList.clear();
			// The value list may be left empty if no value array came back.
			try
			{
				valList.addAll(Arrays.asList(outValueStringArray));
			}
			catch(Exception ex)
			{
				logger.log(Level.WARNING, "unexpected", ex);
			}
		}
	}

	/**
	 * Normalizes the elements in the list so that the first row is an empty
	 * entry, moving or inserting one as needed (see ensureLeadingSpacer()).
	 */
	public static void normalizeRows(List rowList)
	{
		List values;

		// A null list, an empty list or a list of all-null elements is left untouched.
		if (isAllNull(rowList))
		{
			return; // simply nothing to do
		}

		// this method is called with lists having 1, 2 or 3 arrays.
		if (rowList.size() == 1)
		{
			// this list contains only the texts
			if (rowList.get(0) instanceof String[])
			{
				String[] textArray = (String[]) rowList.get(0);
				values = new ArrayList<>();
				for (int i = 0; i < textArray.length; ++i)
				{
					values.add(new TypedEntry(textArray[i]));
				}
				ensureLeadingSpacer(values);
				values = toRowArrays(values);
				if (values != null)
				{
					rowList.clear();
					rowList.add(0, values.get(0)); // rowList -> [texts]
				}
			}
			else
			{
				logger.log(Level.WARNING, "Unexpected.", new Exception());
			}
		}
		else if (rowList.size() == 2)
		{
			// this list contains the texts and the corresponding values
			String[] texts = (String[]) rowList.get(0);
			Object[] values0 = (Object[]) rowList.get(1);
			values = new ArrayList<>();
			for (int i = 0; i < texts.length; ++i)
			{
				values.add(new TypedEntry(texts[i], values0[i]));
			}
			ensureLeadingSpacer(values);
			values = toRowArrays(values);
			if (values != null)
			{
				rowList.clear();
				rowList.add(0, values.get(0)); // rowList -> [texts, values]
				rowList.add(1, values.get(1));
			}
		}
		else if (rowList.size() == 3)
		{
			// this list contains the texts and the corresponding values and extras
			String[] texts = (String[]) rowList.get(0);
			Object[] values0 = (Object[]) rowList.get(1);
			Object[] extras = (Object[]) rowList.get(2);
			values = new ArrayList<>();
			for (int i = 0; i < texts.length; ++i)
			{
				values.add(new TypedEntry(texts[i], values0[i], extras[i]));
			}
			ensureLeadingSpacer(values);
			values = toRowArrays(values);
			if (values != null)
			{
				rowList.clear();
				rowList.add(0, values.get(0)); // rowList -> [texts, values, extras]
				rowList.add(1, values.get(1));
				rowList.add(2, values.get(2));
			}
		}
	}

	/**
	 * Helper for normalizeRows, turns the entries back into row arrays.
	 */
	private static List<Object[]> toRowArrays(List<TypedEntry> values)
	{
		if (values == null || values.size() <= 0)
		{
			return null;
		}
		else
		{
			List<Object[]> rowList = new ArrayList<>();

			// The kind and element type are taken from the first non-empty entry. If all are
			// empty, entry 0 is used.
			int firstIndex = 0;
			for (int i = 0; i < values.size(); ++i)
			{
				if (!values.get(i).isEmptyValue())
				{
					firstIndex = i; // first non-empty entry
					break;
				}
			}
			TypedEntry firstEntry = values.get(firstIndex);
			switch(firstEntry.getKind())
			{
				case ONE:
				{
					// this list contains only the texts
					String[] texts = new String[values.size()];
					for (int i = 0; i < texts.length; ++i)
					{
						texts[i] = values.get(i).getText();
					}
					rowList.add(texts); // rowList -> [texts]
					break;
				}
				case TWO:
				{
					// this list contains the texts and the corresponding values
					String[] texts = new String[values.size()];
					// A String array is built when the values are Strings, so callers can cast it
					// back to String[].
					Object[] valueArray = firstEntry.holdsString() ? new String[values.size()] : new Object[values.size()];
					for (int i = 0; i < texts.length; ++i)
					{
						texts[i] = values.get(i).getText();
						valueArray[i] = values.get(i).getValue();
					}
					rowList.add(texts); // rowList -> [texts, values]
					rowList.add(valueArray);
					break;
				}
				case THREE:
				{
					// this list contains the texts, values and extras
					String[] texts = new String[values.size()];
					Object[] valArray = firstEntry.holdsString() ? new String[values.size()] : new Object[values.size()];
					Object[] extraArray = new Object[values.size()];
					for (int i = 0; i < texts.length; ++i)
					{
						texts[i] = values.get(i).getText();
						valArray[i] = values.get(i).getValue();
						extraArray[i] = values.get(i).getExtra();
					}
					rowList.add(texts); // rowList -> [texts, values, extras]
					rowList.add(valArray);
					rowList.add(extraArray);
					break;
				}
				default:
					return null; // indicates error
			}
			return rowList;
		}
	}

	/**
	 * Ensures that the first of the given list of elements is an empty entry,
	 * denoting a special "not available" or "please select" value.
	 * The method does not add any value when the given list is empty.
	 *
	 * If the first entry is empty, no action is taken. Otherwise the last
	 * entry is moved to the beginning if it is empty, else a new blank entry
	 * of the same kind as the first entry is inserted at the beginning.
	 */
	private static void ensureLeadingSpacer(List<TypedEntry> entries)
	{
		if (entries == null || entries.size() <= 0)
			return;

		// shortcut for empty leading item
		if (entries.get(0).isEmptyValue())
		{
			return;
		}

		// shortcut when last element is empty
		if (entries.get(entries.size() - 1).isEmptyValue())
		{
			TypedEntry last = entries.remove(entries.size() - 1);
			entries.add(0, last);
			return;
		}

		TypedEntry first = entries.get(0);
		switch (first.getKind())
		{
			case ONE:
				// The spacer text is two spaces, which counts as blank and so as empty to
				// isEmptyValue().
				entries.add(0, new TypedEntry("  "));
				break;

			case TWO:
				// The spacer value is a String only when the first value is one, so the rebuilt
				// value array keeps a single element type.
				entries.add(0, new TypedEntry("  ", first.holdsString() ? "  " : null));
				break;

			case THREE:
				entries.add(0, new TypedEntry("  ", first.holdsString() ? "  " : null, null));
				break;

			default:
				break;
		}
	}
}
