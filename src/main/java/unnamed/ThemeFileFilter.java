/*
 * Accepts file names ending in ".tl" in any letter case, for listing theme files.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

import com.beltavia.app.tool.StringUtils;

public class ThemeFileFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return StringUtils.endsWithIgnoreCase(name, ".tl");
    }
}
