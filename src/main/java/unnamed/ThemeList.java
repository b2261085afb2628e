/*
 * ArrayList of themes; addOrReplace overwrites an equal theme in place, otherwise it appends the
 * theme.
 */
package unnamed;

import java.util.ArrayList;

class ThemeList extends ArrayList<Theme> {
    public void addOrReplace(Theme theme) {
        int index = this.indexOf(theme);
        if (index == -1) {
            this.add(theme);
        } else {
            this.set(index, theme);
        }
    }
}
