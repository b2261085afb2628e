/*
 * The panel is built from a nested FormLayout panel that is made transparent and placed at the
 * centre, so the outer panel's background and matte border show around it.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A bar of the given height that holds a tool bar and, to its right, further components, with a
 * line in the theme's color on one edge.
 */
public class BorderedPanel extends JPanel {

    public BorderedPanel(JComponent toolbar, String height, ThemeResource resource, ColorResource colorResource,
            BorderEdge edge, JComponent... addons) {
        super(new BorderLayout());
        // There is one growing column for the tool bar, then one pref column per addon; for
        // example, two addons give "fill:pref:grow, pref, pref".
        StringBuilder columns = new StringBuilder("fill:pref:grow");
        for (int i = 0; i < addons.length; i++) {
            columns.append(", pref");
        }
        PanelBuilder builder = new PanelBuilder(new FormLayout(columns.toString(), "fill:" + height));
        CellConstraints cc = new CellConstraints();
        builder.add(toolbar, cc.xy(1, 1));
        for (int i = 0; i < addons.length; i++) {
            // A null addon leaves its column empty, so the addons after it keep their column
            // number.
            if (addons[i] != null) {
                builder.add(addons[i], cc.xy(i + 2, 1));
            }
        }
        builder.getPanel().setOpaque(false);
        add(builder.getPanel(), BorderLayout.CENTER);
        Color color = ThemeManager.getActiveTheme().getColor(resource, colorResource);
        // The line is one pixel on either the top or the bottom edge, never on the sides.
        setBorder(BorderFactory.createMatteBorder(edge == BorderEdge.TOP ? 1 : 0, 0,
                edge == BorderEdge.BOTTOM ? 1 : 0, 0, color));
    }
}
