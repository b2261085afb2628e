/*
 * Viewport that paints, over its view, a divider across its width when shadowVisible is true, and
 * always the left edge shadow; refresh re-reads both painters' theme colors.
 */
package unnamed;

import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JViewport;

public class ShadowViewport extends JViewport implements ThemeRefreshable {

    private static final Logger log = Logger.getLogger(ShadowViewport.class.getName());

    private DividerPainter horizontalShadow;
    private EdgeShadow edgeShadow;
    private boolean shadowVisible = true;

    public ShadowViewport() {
        horizontalShadow = new DividerPainter();
        edgeShadow = new EdgeShadow();
        refresh();
        // Backing-store mode keeps an offscreen image of the view, which Swing reuses while
        // scrolling.
        setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (shadowVisible)
            horizontalShadow.paintDivider(g, getWidth());
        edgeShadow.paintLines(g, getHeight());
    }


    public void refresh() {
        horizontalShadow.updateColors();
        edgeShadow.updateColors();
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
        // The viewport is invalidated and repainted at once, so the divider appears or disappears
        // straight away.
        invalidate();
        repaint();
    }

}
