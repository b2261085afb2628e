/*
 * Wraps a JScrollPane whose two scrollbars are moved into a JLayeredPane and laid over the
 * viewport instead of beside it, so the content runs under them. The inner ScrollPaneLayout sizes
 * the viewport and schedules a visibility check for each bar. The outer BorderLayout then calls
 * layoutBars to place the visible bars along the right and bottom edges. In overlay mode a 200 ms
 * show timer polls the pointer position and the view's focus, and a 500 ms hide timer starts a
 * fade-out; each fade writes fadeLevel, which scales the thumb alpha in barColor.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.ScrollPaneLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.beltavia.app.tool.ColorUtils;

public class OverlayScrollPane
        extends JComponent
        implements ScrollPane, ActionListener {

    private static final Logger log = Logger.getLogger(OverlayScrollPane.class.getName());


    /**
     * Used by OverlayBarUI as the minimum thumb size.
     */
    static final Dimension THUMB_SIZE = new Dimension(32, 32);
    private static final Color shadowColor = Color.BLACK;

    /**
     * Whether the pointer was over the pane or the view had focus at the previous show tick; the
     * change from true to false is what arms the hide timer.
     */
    private boolean wasActive = false;
    private final JScrollPane scrollPane;
    final JScrollBar verticalBar;
    private final JScrollBar horizontalBar;
    private boolean overlayEnabled;
    private Timer hideTimer;
    private Timer showTimer;
    /**
     * Multiplier from 0 to 1 that barColor applies to thumb alpha; the fade animations write it,
     * and turning overlay off resets it to 1.
     */
    private double fadeLevel = 1.0;
    private FadeController fadeOut;
    private FadeController fadeIn;
    /**
     * When true, the viewport loses 16 pixels of width while the vertical bar is visible, and the
     * upper-right corner sits beside the column header.
     */
    boolean cornerEnabled = false;
    private final ContentPanel contentPanel = new ContentPanel(this);

    public OverlayScrollPane() {
        this(null);
    }

    public void clear() {
        stopTimers();
        disposeFades();
        if (scrollPane != null) {
            scrollPane.removeAll();
        }
        removeAll();
    }

    public OverlayScrollPane(JComponent content) {
        // The bars stay this JScrollPane's scrollbars even though they are added to the layered
        // pane below.
        scrollPane = new JScrollPane(content);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setOpaque(false);

        verticalBar = scrollPane.getVerticalScrollBar();
        // Both bars start hidden; updateBarVisibility shows each one only when the view overflows
        // along its axis.
        verticalBar.setVisible(false);
        verticalBar.setOpaque(false);
        verticalBar.setUI(new OverlayBarUI(this));

        horizontalBar = scrollPane.getHorizontalScrollBar();
        horizontalBar.setVisible(false);
        horizontalBar.setOpaque(false);
        horizontalBar.setUI(new OverlayBarUI(this));

        JLayeredPane layeredPane = new JLayeredPane();
        // PALETTE_LAYER is above the default layer that holds the scroll pane, so the bars paint
        // over the content.
        layeredPane.setLayer(verticalBar, JLayeredPane.PALETTE_LAYER);
        layeredPane.setLayer(horizontalBar, JLayeredPane.PALETTE_LAYER);
        layeredPane.setBorder(BorderFactory.createEmptyBorder());

        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The viewport fills the whole pane below any column header, and no space is reserved for
        // the bars.
        scrollPane.setLayout(new ScrollPaneLayout() {
            public void layoutContainer(Container parent) {
                JViewport viewport = getViewport();
                int scrollPaneW = getWidth();
                int scrollPaneH = getHeight();
                int top = 0;

                if ((getColumnHeader() != null) && getColumnHeader().isVisible()) {
                    int headerH = getColumnHeader().getPreferredSize().height;
                    getColumnHeader().setBounds(0, top, scrollPaneW, headerH);
                    // The 16-pixel corner is shown only while the vertical bar is; with width 500
                    // and a header 20 pixels high, its bounds are (484, 0, 16, 20).
                    if (cornerEnabled && upperRight != null) {
                        if (verticalBar.isVisible()) {
                            upperRight.setVisible(true);
                            upperRight.setBounds(getWidth() - 16, top, 16, headerH);
                        } else {
                            upperRight.setVisible(false);
                        }
                    }
                    top += headerH;
                }
                if (cornerEnabled && verticalBar.isVisible()) {
                    scrollPaneW -= 16;
                }
                viewport.setBounds(0, top, scrollPaneW, scrollPaneH - top);
                // Visibility depends on the viewport's new view rectangle, so the check is queued
                // to run after this layout pass.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        updateBarVisibility(viewport);
                    }
                });
            }
        });
        layeredPane.add(horizontalBar);
        layeredPane.add(verticalBar);
        layeredPane.add(scrollPane);

        setLayout(new BorderLayout() {
            /**
             * Lays out the container, then places the scrollbars so they
             * overlay the scrollable pane.
             */
            @Override
            public void layoutContainer(Container target) {
                // JLayeredPane has no layout manager, so after super sizes it, layoutBars must set
                // the bounds of the scroll pane and both bars itself.
                super.layoutContainer(target);
                layoutBars();
            }
        });
        add(layeredPane, BorderLayout.CENTER);
        layeredPane.setBackground(Color.BLUE);
        // The timers must exist before setOverlayEnabled, because applyOverlayState starts the
        // show timer only when it is non-null.
        createTimers();
        setOverlayEnabled(true);
    }


    @Override
    public void addNotify() {
        // removeNotify discards the timers, so they are rebuilt here and a pane that is removed
        // and added again resumes polling.
        createTimers();
        applyOverlayState();
        super.addNotify();
    }

    @Override
    public void removeNotify() {
        stopTimers();
        disposeFades();
        super.removeNotify();
    }

    /**
     * stopTimers runs first, so a second call does not leave an earlier pair firing into this
     * listener.
     */
    private void createTimers() {
        stopTimers();
        showTimer = new Timer(200, this);
        hideTimer = new Timer(500, this);
    }

    /**
     * Removing the listener and nulling the field means a discarded timer can no longer reach
     * actionPerformed.
     */
    private void stopTimers() {
        if (hideTimer != null) {
            hideTimer.removeActionListener(this);
            hideTimer.stop();
            hideTimer = null;
        }
        if (showTimer != null) {
            showTimer.removeActionListener(this);
            showTimer.stop();
            showTimer = null;
        }
    }

    private void disposeFades() {
        if (fadeOut != null) {
            fadeOut.dispose();
            fadeOut = null;
        }
        if (fadeIn != null) {
            fadeIn.dispose();
            fadeIn = null;
        }
    }

    /**
     * Both timers arrive here and are told apart by their source. On each show tick, engaged means
     * the pointer is over the pane or the view has focus. If engaged while the bar UIs are
     * removed, any pending hide and fade-out is cancelled and a fade-in starts if none exists.
     * Otherwise, engagement only cancels the hide timer, and a drop from engaged to idle restarts
     * it, so the bars fade 500 ms after the pointer leaves unless it returns. A hide tick replaces
     * any fade-in with a fade-out.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == showTimer) {
            if (overlayEnabled) {
                boolean active = isPointerOver() || isViewFocused();
                if (active && areBarUIsDisabled()) {
                    hideTimer.stop();
                    if (fadeOut != null) {
                        fadeOut.stop();
                        fadeOut = null;
                    }
                    if (fadeIn == null) {
                        fadeIn = createFadeIn();
                        fadeIn.start();
                    }
                } else {
                    if (active) {
                        hideTimer.stop();
                    }
                    if (wasActive && !active && overlayEnabled ) {
                        hideTimer.stop();
                        hideTimer.start();
                    }
                }
                wasActive = active;
                showTimer.start();
            }
        } else if (e.getSource() == hideTimer) {
            if (overlayEnabled) {
                if (fadeIn != null) {
                    fadeIn.stop();
                    fadeIn = null;
                }
                // A finished fade-out stays in the field, so later hide ticks do not start another
                // one; the next fade-in clears it.
                if (fadeOut == null) {
                    fadeOut = createFadeOut();
                    fadeOut.start();
                }
            }
        }
    }

    /**
     * Enabling the corner switches overlay mode off, which restores full-strength bar UIs;
     * disabling it leaves overlay off.
     */
    public void setCornerEnabled(boolean cornerEnabled) {
        this.cornerEnabled = cornerEnabled;
        if (cornerEnabled) {
            setOverlayEnabled(false);
        }
    }



    /**
     * Recalculates the size and location of the horizontal and vertical
     * scrollbars, taking into account the dimensions of the scrollable pane,
     * the column header and whether the opposite scrollbar is visible.
     */
    final void layoutBars() {
        int w = getWidth();
        int h = getHeight();
        scrollPane.setBounds(0, 0, w, h);
        // v keeps the 16-pixel bottom-right square free when both bars show, so they never
        // overlap. For a 500 by 300 pane with a 20-pixel header, the vertical bar is at (484, 20,
        // 16, 264) and the horizontal bar at (0, 284, 484, 16).
        int v = 0;
        if (verticalBar.isVisible() && horizontalBar.isVisible()) {
            v = 16;
        }
        if (verticalBar.isVisible()) {
            int y = 0;
            int sh = h - v;
            if (scrollPane.getColumnHeader() != null && scrollPane.getColumnHeader().isVisible()) {
                y = scrollPane.getColumnHeader().getHeight();
                sh -= y;
            }
            verticalBar.setBounds(w - 16, y, 16, sh);
        }
        if (horizontalBar.isVisible()) {
            horizontalBar.setBounds(0, h - 16, w - v, 16);
        }
    }

    boolean isPointerOver() {
        // The screen pointer location is converted into scroll pane coordinates. A pane that is
        // not showing, or any exception, counts as not over.
        try {
            if (!scrollPane.isShowing()) {
                return false;
            }
            Point mp = MouseInfo.getPointerInfo().getLocation();
            SwingUtilities.convertPointFromScreen(mp, scrollPane);
            boolean pointerOverPane = scrollPane.contains(mp);
            return pointerOverPane;
        } catch (Exception ex) {
            return false;
        }
    }

    boolean isViewFocused() {
        Component c = getViewport().getView();
        // Only the view component itself counts as focused; focus held by one of its children does
        // not.
        return c == null ? false : c.isFocusOwner();
    }


    private void updateBarVisibility(JViewport port) {
        if (port != null) {
            updateVerticalVisibility(port);
            updateHorizontalVisibility(port);
        }
    }

    /**
     * With no UI delegate the bars paint nothing; this is the hidden overlay state, which
     * areBarUIsDisabled detects by both UIs being null.
     */
    final void disableBarUI() {
        if (! areBarUIsDisabled()) {
            verticalBar.setUI(null);
            horizontalBar.setUI(null);
        }
    }

    /**
     * New OverlayBarUI instances are installed because disableBarUI dropped the previous ones.
     */
    final void enableBarUI() {
        if (areBarUIsDisabled()) {
            verticalBar.setUI(new OverlayBarUI(this));
            horizontalBar.setUI(new OverlayBarUI(this));
        }
    }

    private boolean areBarUIsDisabled() {
        return verticalBar.getUI() == null && horizontalBar.getUI() == null;
    }


    private void updateVerticalVisibility(JViewport viewport) {
        Rectangle r = viewport.getViewRect();
        double viewH = viewport.getViewSize().getHeight();
        // A bar is needed only when the view is longer than the visible rect: a 900-pixel view in
        // a 300-pixel viewport shows the vertical bar, and equal sizes hide it.
        boolean b = viewH > r.getHeight();
        verticalBar.setVisible(b);
        verticalBar.setOpaque(false);
    }

    private void updateHorizontalVisibility(JViewport viewport) {
        Rectangle r = viewport.getViewRect();
        double viewW = viewport.getViewSize().getWidth();
        boolean b = viewW > r.getWidth();
        horizontalBar.setVisible(b);
        horizontalBar.setOpaque(false);
    }




    /**
     * Demo that shows a text area inside this pane in a 500 by 300 frame.
     */
    public static void main(String[] args) {
        JTextArea jta = new JTextArea();
        OverlayScrollPane boss = new OverlayScrollPane(jta);

        JFrame f = new JFrame();
        Container pane = f.getContentPane();
        pane.add(boss, BorderLayout.CENTER);
        f.setSize(500, 300);
        f.setLocationRelativeTo(null);
        f.setVisible(true);
    }

    void setFadeLevel(double level) {
        this.fadeLevel = level;
        // Both bars are invalidated and repainted so their thumbs pick up the new alpha from
        // barColor.
        verticalBar.invalidate();
        verticalBar.repaint();
        horizontalBar.invalidate();
        horizontalBar.repaint();
    }

    Color barColor(boolean focus) {
        double alpha;
        if (focus) alpha = 0.6;
        else alpha = 0.4;
        // Rollover thumbs start from alpha 0.6 and others from 0.4, scaled by fadeLevel; a
        // rollover thumb halfway through a fade gets 0.6 × 0.5 = 0.3 over black.
        alpha = alpha * fadeLevel;
        return ColorUtils.withAlpha(shadowColor, alpha);
    }

    @Override
    public JScrollBar getVerticalScrollBar() {
        return verticalBar;
    }

    @Override
    public JScrollBar getHorizontalScrollBar() {
        return horizontalBar;
    }

    public void setOpaque(boolean opaque) {
        super.setOpaque(opaque);
        // Opacity is forwarded so the inner scroll pane matches the wrapper.
        scrollPane.setOpaque(opaque);
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
        applyOverlayState();
    }

    /**
     * With overlay on, the bar UIs are removed until the show timer sees the pointer or focus and
     * fades them in. With overlay off, both timers stop, fadeLevel returns to 1 and the UIs are
     * reinstalled, so visible bars are always drawn at full strength.
     */
    private void applyOverlayState() {
        if (overlayEnabled) {
            disableBarUI();
            if (showTimer != null) {
                showTimer.stop();
                showTimer.start();
            }
        } else {
            if (showTimer != null) {
                showTimer.stop();
            }
            if (hideTimer != null) {
                hideTimer.stop();
            }
            fadeLevel = 1.0;
            enableBarUI();
        }
    }

    public JViewport getViewport() {
        return scrollPane.getViewport();
    }

    @Override
    public void setViewport(JViewport viewport) {
        // The current view is saved before the viewport is swapped and then set into the new one,
        // so the content moves with it.
        Component main = scrollPane.getViewport().getView();
        scrollPane.setViewport(viewport);
        scrollPane.setViewportView(main);
    }

    @Override
    public void setViewportView(Component view) {
        scrollPane.setViewportView(view);
    }

    @Override
    public Dimension getPreferredSize() {
        // Sizes come from the inner scroll pane, so the wrapper sizes itself like a plain scroll
        // pane around the same view.
        return scrollPane.getPreferredSize();
    }

    @Override
    public Dimension getMinimumSize() {
        return scrollPane.getMinimumSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return scrollPane.getMaximumSize();
    }

    @Override
    public void setVerticalScrollBarPolicy(int policy) {
        scrollPane.setVerticalScrollBarPolicy(policy);
    }


    public ContentPanel getContentPanel() {
        return contentPanel;
    }

    private FadeController createFadeIn() {
        // Each call builds a new animation and controller, because a stopped or finished fade is
        // dropped rather than reused.
        return new FadeController(new FadeAnimation(this, true), 100);
    }

    private FadeController createFadeOut() {
        return new FadeController(new FadeAnimation(this, false), 100);
    }

    public void setCorner(String key, Component corner) {
        scrollPane.setCorner(key, corner);
    }

    public Component getCorner(String key) {
        return scrollPane.getCorner(key);
    }
}
