package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Converter that maps a collection of objects to their titles.
 *
 */
public class ItemTitleConverter extends AbstractBindingConverter implements CollectionConverter {

	/** The default logger instance. */
	private static final Logger log = Logger.getLogger(ItemTitleConverter.class.getName());

	private final ValueList source;
	private final String titleFormat;
	/** Lazily filled caches. */
	private List<ResourceBundleEntry> items;
	private boolean hasShortTitle;
	private Map<Object, ResourceBundleEntry> itemsByValue;
	private Map<String, ResourceBundleEntry> itemsByTitle;
	
	/** Creates a converter
	 * @param enumImpl the values to convert
	 * @param titleFormat the format used to load the titles
	 */
	public ItemTitleConverter(final ValueList enumImpl, final String titleFormat) {
		this.source = enumImpl;
		this.titleFormat = titleFormat;
	}
	
	/**
	 * Returns the list of entries.
	 * @return the list of entries.
	 */
	public List<ResourceBundleEntry> getItems() {
		if (items == null) {
			items = new ArrayList<ResourceBundleEntry>();
			for (final Object value : source.getValues()) {
				items.add(new ResourceBundleEntry(value));
			}
			// Title loading also decides, once, whether short titles exist; convertCollection
			// relies on this flag.
			hasShortTitle = ResourceTitleLoader.loadTitles(titleFormat, items).contains(TitleType.ShortTitle);
		}
		return items;
	}
	
	/** Map of entries available for this converter by their value. */
	public Map<Object, ResourceBundleEntry> getItemsByValue() {
		if (itemsByValue == null) { 
			itemsByValue = new HashMap<Object, ResourceBundleEntry>();
			for (final ResourceBundleEntry entry : getItems()) {
				itemsByValue.put(entry.getKey(), entry);
			}
		}
		return itemsByValue;
	}
	
	/** Map of entries available for this converter by their title and short title. */
	public Map<String, ResourceBundleEntry> getItemsByTitle() {
		if (itemsByTitle == null) { 
			itemsByTitle = new HashMap<String, ResourceBundleEntry>();
			for (final ResourceBundleEntry entry : getItems()) {
				itemsByTitle.put(entry.getTitle(), entry);
				if (entry.getShortTitle() != null) {
					// Short titles share the key space with titles, so a short title equal to
					// another entry's title replaces that mapping.
					itemsByTitle.put(entry.getShortTitle(), entry);
				}
			}
		}
		return itemsByTitle;
	}
	
	@Override
	public Object convertToTarget(final Object source, final Object targetAdapter, final Binding binding) {
		// Maps a title or short title back to its value, the reverse of convertScoped.
		final ResourceBundleEntry entry = getItemsByTitle().get(source);
		return entry == null ? null : entry.getKey();
	}

	@Override
	public Object convertScoped(final Object source, final Object targetAdapter, final Binding binding, final ScopeView descriptor) {
		final ResourceBundleEntry entry = getItemsByValue().get(source);
		if (entry == null) {
			return null;
		}
		else {
			// The short title is preferred for display when present.
			return entry.getShortTitle() == null ? entry.getTitle() : entry.getShortTitle();
		}
	}

	/**
	 * Get the title for the value 
	 * 
	 * @param value
	 *            to get the title from
	 * @return title or null if no title is found for the value
	 */
	public String getTitle(Object value) {
		ResourceBundleEntry entry = getItemsByValue().get(value);
		return entry == null ? null : entry.getTitle();
	}
	
	@Override
	public Collection<?> convertCollection(final Collection<?> value, final Object detail) {
		//convert values to titles
		final List<Object> converted = new ArrayList<Object>(getItems().size());
		final Map<Object, ResourceBundleEntry> itemsByValue = getItemsByValue();
		if ("title".equals(detail)) {
			for (final Object toConvert : value) {
				final ResourceBundleEntry item = itemsByValue.get(toConvert);
				// Values without an entry become null, so the result keeps the input size and
				// order.
				converted.add(item == null ? null : item.getTitle());
			}
		} 
		else if ("short-title".equals(detail)) {
			if (!hasShortTitle ) {
				// With no short titles at all the whole result is null, not a list of nulls.
				return null;
			}
			for (final Object toConvert : value) {
				final ResourceBundleEntry item = itemsByValue.get(toConvert);
				converted.add(item == null ? null : item.getShortTitle());
			}
		}
		else { 
			// Any parameter other than "title" or "short-title" is logged and yields null.
			log.log(Level.WARNING, "unexpected", new Exception("collection convert for param [" + detail + "] is not implementet"));
			return null;
		}
		return converted;
	}

}
