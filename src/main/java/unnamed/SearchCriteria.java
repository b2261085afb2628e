/*
 * Holds the inputs of a security search. From the group kind it derives whether results can be in
 * the Kursliste and which instrument types apply. matches compares two criteria on text, kind,
 * scope, command flag and that derived flag, but not on instrument types.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Holds the parameters of a security search.
 */
class SearchCriteria implements SearchParameters {

    private static final Logger LOG = Logger.getLogger(SearchCriteria.class.getName());

    private String text;

    private TitelGruppe kind;

    private TitelArt scope;

    private Set<String> instrumentTypes;

    private boolean command;

    private boolean inKursliste;

    /**
     * Constructor for instrument types set.
     * 
     * @param text the user input text,
     * @param instrumentTypes the set of instruments types,
     */
    @Deprecated()
    public SearchCriteria(String text, Set<String> instrumentTypes) {
        // Delegates with a null kind, so inKursliste becomes true, and then sets the instrument
        // types directly.
        this(text, null, null, false);
        this.instrumentTypes = instrumentTypes;
    }

    public SearchCriteria(String text,
                          TitelGruppe kind,
                          TitelArt scope,
                          boolean command) {

        this.text = text;
        this.kind = kind;
        this.scope = scope;
        this.command = command;

        // Without a kind, the search counts as possible in the Kursliste and has no instrument
        // types. With a kind, the flag comes from ComboModelFactory, and the types are collected
        // from kind and scope only when the flag is true.
        if (kind != null) {
            this.inKursliste = ComboModelFactory.isKurslisteOnly(kind);

            if (this.inKursliste) {
                this.instrumentTypes = ComboModelFactory.collectSymbols(kind, scope);
            }
        } else {
            this.inKursliste = true;
        }
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public TitelGruppe getKind() {
        return kind;
    }

    @Override
    public TitelArt getScope() {
        return scope;
    }

    @Override
    public Set<String> getInstrumentTypes() {
        return instrumentTypes;
    }

    @Override
    public boolean isTextBlank() {
        return StringUtils.isBlank(text);
    }

    public void clearInstrumentTypes() {
        instrumentTypes = null;
    }

    @Override
    public boolean isCommand() {
        return command;
    }

    @Override
    public boolean isInKursliste() {
        return inKursliste;
    }

    @Override
    public String toString() {
        return
            "Search criteria. Command: " +
                isCommand() +
                "; text: " +
                text +
                "; can be in Kursliste: " +
                inKursliste +
                "; instrument types: " +
                describeInstrumentTypes();
    }

    private String describeInstrumentTypes() {

        String result = ""; //$NON-NLS-1$

        // Null entries are skipped. Example: a set holding A, null and B yields "{ A, B }", while
        // a set without non-null entries yields an empty string.
        if (hasInstrumentTypes()) {

            StringBuilder buff = new StringBuilder("{ "); //$NON-NLS-1$
            String comma = ""; //$NON-NLS-1$

            for (String typeSymbol : instrumentTypes) {

                if (typeSymbol != null) {

                    buff.append(comma);
                    comma = ", "; //$NON-NLS-1$
                    buff.append(typeSymbol);
                }
            }

            buff.append(" }"); //$NON-NLS-1$
            result = buff.toString();
        }

        return result;
    }

    public boolean hasInstrumentTypes() {

        // True only when at least one entry is non-null, so an empty set or a set holding only
        // null counts as none.
        boolean foundNonNull = false;

        if (instrumentTypes != null) {
            for (String typeSymbol : instrumentTypes) {
                if (typeSymbol != null) {
                    foundNonNull = true;
                    break;
                }
            }
        }

        return foundNonNull;
    }

    /**
     * Tells if the instance holds enough information. <br>
     * <p/>
     * 
     * @return <ul>
     *         <li><b>true</b> - when kind and scope are non-null</li>
     *         <li><b>false</b> - otherwise</li>
     *         </ul>
     */
    @Override
    public boolean isComplete() {
        return getKind() != null && getScope() != null;
    }

    /**
     * Tells if this search criteria object matches the given one
     * in the significant meaning.
     * 
     * @param other the instance to be matched with
     * 
     * @return
     *         <ul>
     *         <li><b>true</b> - if the given instance matches this one</li>
     *         <li><b>false</b> - otherwise</li>
     *         </ul>
     */
    public boolean matches(SearchCriteria other) {

        boolean result = false;

        // Texts are compared case-insensitively after blank normalization, so null, empty and
        // whitespace-only texts match each other. Kind and scope are compared by identity with ==.
        if (other == null) {
            result = false;
        } else if (!StringUtils.emptyIfBlank(getText())
            .equalsIgnoreCase(StringUtils.emptyIfBlank(other.getText()))) {
            result = false;
        } else if (getKind() != other.getKind()) {
            result = false;
        } else if (getScope() != other.getScope()) {
            result = false;
        } else if (isCommand() != other.isCommand()) {
            result = false;
        } else if (isInKursliste() != other.isInKursliste()) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
