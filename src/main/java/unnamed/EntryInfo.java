/*
 * Holds one catalog entry's type, text fields and enabled flag, together with a listener that
 * dispose releases.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

public class EntryInfo implements Disposable {
    private static final Logger log = Logger.getLogger( EntryInfo.class.getName() );

    private DataKey type;
    private String title;
    private String subtitle;
    private String detail;
    private String tag;
    private String code;
    private boolean enabled;
    /**
     * Set to null by dispose; no other shown code reads it.
     */
    private EntryMarker listener;

    /**
     * Releases the attached listener.
     */
    public void dispose() {
        this.listener = null;
    }

    public final DataKey getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public final String getTag() {
        return tag;
    }

    public final String getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Joins the type's key and the trimmed title with " - ", then appends subtitle, detail and tag
     * only when StringUtils.isNotBlank accepts them. For key "K", title " Foo ", subtitle "Bar"
     * and detail and tag rejected, the result is "K - Foo - Bar". A null type or title throws
     * NullPointerException.
     */
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append( this.getType().getKey() );
        builder.append( " - " );
        builder.append( this.getTitle().trim() );
        if ( StringUtils.isNotBlank( this.getSubtitle() ) ) {
            builder.append( " - " );
            builder.append( this.getSubtitle().trim() );
        }
        if ( StringUtils.isNotBlank( this.getDetail() ) ) {
            builder.append( " - " );
            builder.append( this.getDetail().trim() );
        }
        if ( StringUtils.isNotBlank( this.getTag() ) ) {
            builder.append( " - " );
            builder.append( this.getTag().trim() );
        }
        return builder.toString();
    }
}
