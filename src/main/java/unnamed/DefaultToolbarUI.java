package unnamed;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * Tool bar UI that fills the bar with the background color the active theme gives its resource.
 */
public class DefaultToolbarUI extends BasicToolBarUI {

    private final ThemeResource resource;

    public DefaultToolbarUI(ThemeResource resource) {
        this.resource = resource;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        g.setColor(ThemeManager.getActiveTheme().getColor(resource, ColorResource.BACKGROUND));
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
}
