/*
 * Scrollbar UI for the overlay bars. It paints no track, so the content shows through, and it
 * draws the thumb as an 8-pixel-thick rounded bar colored by the owner's barColor. The thumb never
 * shrinks below THUMB_SIZE.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.basic.BasicScrollBarUI;

class OverlayBarUI extends BasicScrollBarUI {


    final OverlayScrollPane owner;

    OverlayBarUI(OverlayScrollPane owner) {
        super();
        this.owner = owner;
    }

    protected JButton createDecreaseButton(int orientation) {
        return new OverlayBarButton();
    }

    protected JButton createIncreaseButton(int orientation) {
        return new OverlayBarButton();
    }

    protected Dimension getMinimumThumbSize() {
        return OverlayScrollPane.THUMB_SIZE;
    }

    protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
    }

    protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
        Color c1 = owner.barColor(isThumbRollover());
        int orientation = scrollbar.getOrientation();
        int arc = 8;
        int x = r.x;
        int y = r.y;
        // The thumb is 8 pixels across the bar and its rect length minus 8 along it, never less
        // than 8, then shifted 4 pixels inward. For example, a vertical rect (0, 40, 16, 100)
        // paints at (4, 44, 8, 92), which leaves 4-pixel gaps on every side.
        int width = Math.max(orientation == JScrollBar.VERTICAL ? arc : r.width - arc, arc);
        int height = Math.max(orientation == JScrollBar.VERTICAL ? r.height - arc : arc, arc);
        if (orientation == JScrollBar.VERTICAL) {
            x += 4;
            if (height > 8) {
                y += 4;
            }
        } else {
            y += 4;
            if (width > 8) {
                x += 4;
            }
        }
        // Antialiasing is enabled only on a copy, so the caller's rendering hints are not changed.
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setColor(c1);
        graphics.fillRoundRect(x, y, width, height, arc, arc);
        graphics.dispose();
    }
}
