/*
 * Hosts a single FormPanel that renders one page of an EditorSession on a white, layout-free
 * panel. The panel is sized from the page's point dimensions, converted to screen pixels at the
 * current zoom. attach stores the session, records the page's base width and height, creates and
 * adds the view, and shows the page. setCanvasSize then applies the scaled size to the view.
 * detachView and clear tear this down again: the first clears focus, releases the session's
 * binding state and removes the view; the second only drops the session and disposes the view.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.logging.Logger;

import javax.swing.JPanel;

public class AssistantCanvas extends JPanel {
    private static final Logger LOGGER = Logger.getLogger(AssistantCanvas.class.getName());
    /**
     * Screen resolution in dots per inch, read once when the class loads; toPixels uses it to turn
     * points into pixels.
     */
    public static final int screenDpi = Toolkit.getDefaultToolkit().getScreenResolution();
    private EditorSession state = null;
    private FormPanel view = null;
    /**
     * Page width in points, taken from the session's model in attach; it stays 1.0 until a
     * non-null session is attached.
     */
    private double baseWidth = 1.0;
    private double baseHeight = 1.0;
    protected boolean fixedSize = false;


    public AssistantCanvas() {
        configure();
    }


    private void configure() {
        setOpaque(false);
        setLayout(null);
    }


    public double getBaseWidth() {
        return baseWidth;
    }


    public double getBaseHeight() {
        return baseHeight;
    }


    public FormPanel getView() {
        return view;
    }


    public Dimension getScaledSize() {
        // Requires attach to have created the view, because the zoom is read through the view's
        // context.
        double width = getBaseWidth() * getView().getContext().getZoom().getZoom();
        double height = getBaseHeight() * getView().getContext().getZoom().getZoom();
        return new Dimension(toPixels(width), toPixels(height));
    }


    @Override
    protected void paintComponent(Graphics gr) {
        Graphics2D g2d = (Graphics2D) gr.create();
        Dimension size = getSize();
        g2d.setPaint(Color.WHITE);
        g2d.fill(new Rectangle(0, 0, size.width, size.height));
        g2d.dispose();
    }


    public void attach(InstanceContext ctx, EditorSession state, ItemProcessorSet pros) {
        this.state = state;
        if (this.state != null) {
            baseWidth = this.state.getModel().getPreferredWidth();
            baseHeight = this.state.getModel().computeHeight();
            view = new FormPanel(ctx, fixedSize);
            add(view);
            PageSource source = new PageSource(state.getContext());
            view.setProcessors(pros);
            view.showPage(source, state.getModel(), (float) baseWidth, (float) baseHeight, state.getState());
        }
        invalidate();
        repaint();
    }


    protected static int toPixels(double points) {
        // Points are 1/72 inch, so a 595-point width at 96 dpi gives round(595 / 72 * 96) =
        // round(793.33) = 793 pixels.
        return (int) Math.round(points / 72.0 * screenDpi);
    }


    public void setCanvasSize(Dimension size) {
        setPreferredSize(size);
        updateBounds();
    }


    private void updateBounds() {
        // Before any session is attached there is no view, so setCanvasSize only records the
        // preferred size.
        if (state == null)
            return;
        if (view == null)
            return;
        else {
            Dimension wh = getScaledSize();
            // The view's bounds are reset only when the scaled size actually differs from its
            // current size.
            if (!view.getBounds().getSize().equals(wh))
                view.setBounds(new Rectangle(wh));
        }
    }


    public void detachView() {
        KeyboardFocusManager mgr = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Focus is cleared before the view is disposed so that no component inside it keeps
        // keyboard focus.
        mgr.clearGlobalFocusOwner();
        releaseInterview();
        if (view != null) {
            ToolbarPanel.hideComboPopups(view);
            view.dispose();
            remove(view);
            view = null;
        }
    }


    private void releaseInterview() {
        // Releases the binding state of the session that is still held, so detachView must run
        // before a new session replaces it.
        if (state != null)
            state.getState().release();
    }


    public void clear() {
        this.state = null;
        if (view != null) {
            view.dispose();
            view = null;
        }
    }


    public void setViewEditable(boolean allowEdit) {
        // Needs an attached view; the flag is inverted because the view takes a lock state, not an
        // edit permission.
        view.setFormLocked(!allowEdit);
    }


    public void refreshView() {
        view.refreshLater();
    }


}
