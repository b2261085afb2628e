/*
 * Keeps one TextFormat per theme key behind the instance returned by getInstance; getOrCreate
 * builds a formatter on the first request for a key and reuses it afterwards, while clear drops
 * every entry so later requests build new ones.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Cache für Formateinstellungen je Theme.
 * Pro Schlüssel wird nur ein Objekt erzeugt.
 */
public class FormatterCache {
	private static final Logger logger = Logger.getLogger( FormatterCache.class.getName());

	private static FormatterCache instance = null;
	
	private Map<String, TextFormat> cache = new HashMap<String, TextFormat>();
	

	private FormatterCache() {
		super();
	}

	public static FormatterCache getInstance() {
		if( instance == null)
			instance = new FormatterCache();
		return instance;
	}

	/**
	 * Themes with equal unique keys share one formatter, so a theme whose settings change under
	 * the same key gets its old formatter until clear runs.
	 */
	public TextFormat getOrCreate( Theme theme) {
		TextFormat formatter = cache.get( theme.getUniqueKey());
		if( formatter == null) {
			formatter = new TextFormat( theme);
			cache.put( theme.getUniqueKey(), formatter);
		}
		return formatter;
	}
	
	public void clear() {
		cache.clear();
	}
}
