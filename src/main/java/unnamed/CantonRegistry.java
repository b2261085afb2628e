/*
 * Keeps a fixed list of canton codes with their names and translates between them in both
 * directions. The constructor fills the list once; both lookups trim the input, compare
 * case-insensitively by a linear scan and return the first match, or null.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class CantonRegistry {
    private static final Logger logger = Logger.getLogger(CantonRegistry.class.getName());

    private List<CantonEntry> cantons = new ArrayList<CantonEntry>();

    /**
     * Twenty-six entries, each with a distinct two-letter code; the order only affects which entry
     * a scan reaches first.
     */
    public CantonRegistry() {
        cantons.add(new CantonEntry(this, "AG", "Argovie"));
        cantons.add(new CantonEntry(this, "AI", "Appenzell Rhodes-Intérieur"));
        cantons.add(new CantonEntry(this, "AR", "Appenzell Rhodes-Exterieures"));
        cantons.add(new CantonEntry(this, "BL", "Bâle-Campagne"));
        cantons.add(new CantonEntry(this, "BS", "Bâle-Ville"));
        cantons.add(new CantonEntry(this, "BE", "Berne"));
        cantons.add(new CantonEntry(this, "FR", "Fribourg"));
        cantons.add(new CantonEntry(this, "GE", "Genève"));
        cantons.add(new CantonEntry(this, "GL", "Glaris"));
        cantons.add(new CantonEntry(this, "GR", "Grisons"));
        cantons.add(new CantonEntry(this, "JU", "Jura"));
        cantons.add(new CantonEntry(this, "LU", "Lucerne"));
        // The name for NE comes from Constants.cantonName rather than a literal, so codeFromName
        // matches whatever that constant holds.
        cantons.add(new CantonEntry(this, "NE", Constants.cantonName));
        cantons.add(new CantonEntry(this, "NW", "Nidwald"));
        cantons.add(new CantonEntry(this, "OW", "Obwald"));
        cantons.add(new CantonEntry(this, "SG", "Saint-Gall"));
        cantons.add(new CantonEntry(this, "SH", "Schaffhouse"));
        cantons.add(new CantonEntry(this, "SZ", "Schwytz"));
        cantons.add(new CantonEntry(this, "SO", "Soleure"));
        cantons.add(new CantonEntry(this, "TG", "Thurgovie"));
        cantons.add(new CantonEntry(this, "TI", "Tessin"));
        cantons.add(new CantonEntry(this, "UR", "Uri"));
        cantons.add(new CantonEntry(this, "VD", "Vaud"));
        cantons.add(new CantonEntry(this, "VS", "Valais"));
        cantons.add(new CantonEntry(this, "ZG", "Zoug"));
        cantons.add(new CantonEntry(this, "ZH", "Zurich"));
    }

    public String codeFromName(String name) {
        // Null, empty or whitespace-only input returns null without scanning; otherwise, for
        // example, " genève " is trimmed to "genève", matches "Genève" and gives "GE".
        if (StringUtils.isBlank(name)) return null;
        name = name.trim();
        for (CantonEntry entry : cantons) {
            if (entry.getName().equalsIgnoreCase(name)) {
                return entry.getCode();
            }
        }
        // An unknown name also yields null, so callers cannot tell blank input from an unmatched
        // name.
        return null;
    }

    public String nameFromCode(String code) {
        // Codes get the same handling: " zh " is trimmed, matches "ZH" and returns "Zurich"; blank
        // or unknown codes give null.
        if (StringUtils.isBlank(code)) return null;
        code = code.trim();
        for (CantonEntry entry : cantons) {
            if (entry.getCode().equalsIgnoreCase(code)) {
                return entry.getName();
            }
        }
        return null;
    }
}
