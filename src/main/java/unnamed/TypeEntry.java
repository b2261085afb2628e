/*
 * Holds one imported record: named text values taken from a pipe-separated line by fill(), and
 * forms collected by addEntry() under three-letter tags, each form holding pages. The getters at
 * the end read fixed value names through getValue(), which returns trimmed text or an empty string
 * when the name is absent.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

public class TypeEntry {

    private static final Logger logger = Logger.getLogger( TypeEntry.class.getName() );

    private String code;
    private boolean changed = false;
    private SortedMap<String, String> values = new TreeMap<String, String>();
    private SortedMap<String, ImportForm> entries = new TreeMap<String, ImportForm>();

    private SteType type = SteType.type_UNDEFINED;

    public TypeEntry(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Each form is cleared before the map is emptied. The code, type and changed flag are kept.
     */
    public void clear() {
        this.values.clear();

        for ( ImportForm tmp : this.entries.values() ) {
            tmp.clear();
        }
        this.entries.clear();
    }

    public boolean isChanged() {
        return this.changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public SteType getType() {
        return this.type;
    }

    public void setType( SteType type ) {
        this.type = type;
    }

    public String getValue( String tag ) {
        String value = this.values.get( tag );

        return value != null ? value.trim() : "";
    }

    /**
     * Forms are stored under the upper-cased first three characters of the name given to addEntry.
     * A lookup therefore matches only when given that tag, in any case. Blank names give null.
     */
    public ImportForm getEntry( String name ) {
        if ( StringUtils.isNotBlank( name ) ) {
            return this.entries.get( name.toUpperCase() );
        } else {
            return null;
        }
    }

    public boolean hasEntry( String name ) {
        if ( StringUtils.isNotBlank( name ) ) {
            return this.entries.containsKey( name.toUpperCase() );
        } else {
            return false;
        }
    }

    public void fill( String[] names, String buffer ) throws Exception {
        // The added space keeps a trailing empty field, because String.split drops trailing empty
        // strings. For example, "a|b|" becomes ["a","b"," "], so the third name maps to "".
        buffer += " ";
        String[] values = buffer.split( "\\|" );

        // Names without a matching field are not stored and later read as "" through getValue.
        // Fields beyond the last name are ignored.
        for ( int i = 0; i < names.length; i++ ) {
            if ( i < values.length ) {
                this.values.put( names[i], values[i].trim() );
            }
        }
    }

    public ImportPage addEntry( String name, String buffer ) {

        // name must have at least three characters, or substring throws.
        String tag = name.substring( 0, 3 ).toUpperCase();

        ImportForm form = this.entries.get( tag );

        if ( form == null ) {
            form = new ImportForm( tag );
            this.entries.put( tag, form );
        }

        // The page is attached to its form before its data is parsed.
        ImportPage page = form.newPage();
        form.addPage( page );
        page.parseData( buffer );

        return page;
    }

    public String getUid() {
        return getValue( "UID" );
    }

    public String getNeueAHVNr() {
        return getValue( "NeueAHVNrST" );
    }

    public String getName() {
        return getValue( "NameSt" );
    }

    public String getFirstName() {
        return getValue( "VornameSt" );
    }

    public String getZip() {
        return getValue( "PLZ" );
    }

    public String getCity() {
        return getValue( "Ort" );
    }

    public String getSteTypId() {
        return getValue( "SteTypID" );
    }

}
