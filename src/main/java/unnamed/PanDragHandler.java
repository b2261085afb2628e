/*
 * Pans the preview's scroll viewport while the mouse is dragged over it, and shows a move cursor
 * between press and release. The handler registers itself on the preview when it is constructed.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.event.MouseInputAdapter;

/**
 * Makes it possible to pan around the preview by dragging it with the mouse.
 */
class PanDragHandler extends MouseInputAdapter {

    private int lastX;
    private int lastY;
    private PrintPreview preview;

    public PanDragHandler(PrintPreview preview) {
        this.preview = preview;
        this.preview.addMouseMotionListener(this);
        this.preview.addMouseListener(this);
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        // the viewport is expected three levels above the preview
        JViewport viewport = (JViewport) this.preview.getParent().getParent().getParent();
        Point pos = viewport.getViewPosition();

        // Dragging right by d pixels lowers the view x by d, so the page follows the cursor. The
        // offset is measured from the point stored at the press or at the last clamp.
        int x = pos.x - (event.getX() - lastX);
        // The scroll range ends where the viewport's right edge meets the grandparent's. For
        // example, a grandparent 1000 wide and a viewport 600 wide give x from 0 to 400.
        int maxX = (this.preview.getParent().getParent().getWidth() - viewport.getWidth());

        int y = pos.y - (event.getY() - lastY);
        int maxY = (this.preview.getParent().getParent().getHeight() - viewport.getHeight());

        if (x < 0) {
            x = 0;
            lastX = event.getX();
        }
        if (x > maxX) {
            x = maxX;
            lastX = event.getX();
        }
        if (y < 0) {
            y = 0;
            lastY = event.getY();
        }
        if (y > maxY) {
            y = maxY;
            lastY = event.getY();
        }

        Point p = new Point(x, y);
        viewport.setViewPosition(p);
    }

    @Override
    public void mousePressed(MouseEvent event) {
        preview.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        lastX = event.getX();
        lastY = event.getY();
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        preview.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
