/*
 * Panel that keeps one content component in its center and paints an edge shadow down its left
 * side; refresh re-reads the shadow colors from the theme.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JPanel;

public class ShadowPanel extends JPanel implements ThemeRefreshable {

    private static final Logger log = Logger.getLogger(ShadowPanel.class.getName());

    private EdgeShadow shadow;

    public ShadowPanel() {
        super(new BorderLayout());
        this.shadow = new EdgeShadow();
        refresh();
    }

    public void setContent(Component content) {
        add(content, BorderLayout.CENTER);
    }

    public void paint(Graphics g) {
        // The lines are drawn after super.paint, so they sit on top of the children.
        super.paint(g);
        shadow.paintLines(g, getHeight());
    }

    public void refresh() {
        shadow.updateColors();
    }

}
