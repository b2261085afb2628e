package unnamed;

import java.util.EnumSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loads titles and short titles for a list of entries from the combo box values bundle.
 * A text of the form "short ¦ long" sets both the short title and the title.
 *
 */
public class ResourceTitleLoader {

	private static final Logger logger = Logger.getLogger( ResourceTitleLoader.class.getName() );

	/**
	 * The first entry's key is used as a probe. If it is missing from the bundle, nothing is
	 * loaded and the entries keep their texts. entries must not be empty.
	 */
	public static EnumSet<TitleType> loadTitles( final String bundle, List<ResourceBundleEntry> entries ) {
		final ComboBoxValuesBundle b = Bundles.getComboBoxValues();
		final String bundleName = b.getString( bundle + "." + entries.get( 0 ).getKey() );
		EnumSet<TitleType> titles = EnumSet.noneOf( TitleType.class );
		if( bundleName == null ) {
			// OK, then nothing:
			return titles;
		}

		// Texts are cleared before lookup, so an entry whose key is missing ends up with no title.
		for( ResourceBundleEntry e : entries ) {
			e.clearTexts();
			final String key = bundle + "." + e.getKey();
			// The overridden string is preferred for each key.
			String s = b.getOverriddenString( key );
			if( s == null ) {
				logger.log( Level.WARNING, "Resource '" + key + "' not found in file '" + bundleName + "'." );
				continue;
			}

	        // With "Short ¦ Long Text", the short title is "Short" and the title is "Long Text",
	        // both trimmed. Without the separator, the whole text becomes the title and is not
	        // trimmed.
	        int p = s.indexOf( "¦" );
	        if( p == -1 ) {
	        	e.setTitle( s );
	        } else {
	        	String c = s.substring( 0, p ).trim();
	        	e.setTitle( s.substring( p + 1 ).trim() );
	        	e.setShortTitle( c );
	        	titles.add( TitleType.ShortTitle );
	        }
	        // Title is reported once any entry has text. ShortTitle is reported only if some entry
	        // used the separator.
	        titles.add( TitleType.Title );
		}
		return titles;
	}
}
