/*
 * Paints a clickable close glyph on a transparent component and reports a left click to a
 * ChangeListener, with the button as the event source. Hover and press flags drive the look: hover
 * changes the icon's color, and press shifts the drawing one pixel down and right. When
 * AppConfig.isUsingU() is true no mouse handler is installed, so the button only paints.
 * updateBounds sizes the button as a square at the right edge of a given rectangle.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CloseButton extends JComponent {
    private static final Logger log = Logger.getLogger(CloseButton.class.getName());
    /**
     * Layer value two steps above the JLayeredPane modal layer.
     */
    public static final Integer ICON_LAYER = new Integer(JLayeredPane.MODAL_LAYER.intValue() + 2);
    /**
     * Receives click notifications; removeListeners sets it to null after detaching the mouse
     * handler that calls it.
     */
    ChangeListener listener = null;
    boolean hovered;
    boolean pressed;

    public CloseButton(ChangeListener listener) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.listener = listener;
        setOpaque(false);
        if (!AppConfig.isUsingU()) {
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        // Fires on a completed click, not on press, so pressing and dragging off
                        // the button reports nothing.
                        CloseButton.this.listener.stateChanged(new ChangeEvent(CloseButton.this));
                    }
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        pressed = true;

                        invalidate();
                        repaint();
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        pressed = false;

                        invalidate();
                        repaint();
                    }
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    hovered = true;

                    invalidate();
                    repaint();
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    hovered = false;
                    // Leaving the button also cancels the pressed offset, so a release outside
                    // does not leave the glyph shifted.
                    pressed = false;

                    invalidate();
                    repaint();
                }
            });
        }
    }

    /**
     * Removes every registered mouse listener, including the one added by the constructor, so no
     * click can reach the listener after it is nulled.
     */
    public void removeListeners() {
        MouseListener[] l = getMouseListeners();
        int i = 0;
        for (i = 0; i < l.length; i++) {
            removeMouseListener(l[i]);
        }
        listener = null;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // A one-pixel shift while pressed gives the glyph a pushed-in look.
        float offs = pressed ? 1 : 0;

        g2d.translate(offs, offs);

        // The translation applies only to this graphics copy, which is disposed afterward, so the
        // caller's graphics are unchanged.
        paintIconAt(g2d, getBounds());

        g2d.dispose();
    }

    private void paintIconAt(Graphics2D g2d, Rectangle bounds) {
        // A new icon is built on each paint so it picks up the current hovered flag.
        CloseIcon biCloseIcon = new CloseIcon(this, hovered);

        biCloseIcon.setSize(new Dimension(bounds.width, bounds.height));
        biCloseIcon.paintIcon(this, g2d, 0, 0);
    }

    /**
     * Places a square whose side is r's height, right-aligned inside r with a 1.5 inset, then
     * scales it. Example: r at (10, 5), 100 by 20, with sx = sy = 2 gives x = (10 + 100 - 20 -
     * 1.5) * 2 = 177, y = 10, and width = height = 40.
     */
    public void updateBounds(Rectangle2D r, double sx, double sy) {
        double size = r.getHeight();

        this.setBounds((int) ((r.getX() + r.getWidth() - size - 1.5) * sx),
                       (int) (r.getY() * sy),
                       (int) (size * sx),
                       (int) (size * sy));
    }
}
