/*
 * Swing panel that shows one page of a form document at a time, framed, scaled by a zoom model and
 * centred in its viewport, with a FormPanel child placed over the page area. One constructor
 * builds a preview with caller-supplied zoom and page models, white background and no margin; the
 * other uses the context's models and themed background, and reloads whenever the main module's
 * document changes. setDocument collects the pages, builds a render task, creates the FormPanel
 * and selects the start page through showCurrentPage. Zoom, navigator and resize events all pass
 * through updateZoom into layoutPage, which sizes bounds and the child and, with zoom disabled,
 * renders an offscreen image that paintPages copies. The fields pages, pageIndex, pageSize, bounds
 * and the cache flags are shared state between these steps.
 */
package unnamed;

import com.jgoodies.forms.layout.Sizes;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Component implementing the page document.
 * <p>
 * It contains all rendered pages.
 */
public final class PageView extends JPanel implements ContextHolder, ComponentListener, ChangeListener, ThemeRefreshable {
    private final static Logger logger = Logger.getLogger(PageView.class.getName());

    /** The list of all pages for this document. */
    private List<PrintPageContext> pages = new ArrayList<PrintPageContext>();

    /** The currently selected page. */
    private int pageIndex;

    /** The current page size in points. */
    private Dimension pageSize = new Dimension();
    /**
     * Width and height of the current page in points, set by updatePageSize and passed to
     * FormPanel.showPage.
     */
    private float pageWidth;
    private float pageHeight;
    /**
     * Preview only: height of the current page's content bounds in points, which getPreferredSize
     * scales by zoom.
     */
    private float contentHeight;

    /** The page bounds in pixels. */
    private Rectangle bounds = new Rectangle();

    /** The whitespace in pixels around the current page. */
    private int margin = 10;

    private long timestamp = 0;
    /**
     * Offscreen rendering of the current page, valid only while imageCached is true; built by
     * renderOffscreenImage when the zoom model is disabled.
     */
    private BufferedImage cachedImage = null;
    private boolean imageCached = false;
    /**
     * Set while the zoom model is enabled, so the first layout after it is disabled discards
     * lastZoom and renders a new image.
     */
    private boolean fitDirty = true;
    /**
     * Zoom percent the cached image was rendered at; -1 forces the next disabled-zoom layout to
     * render again.
     */
    private int lastZoom = -1;

    /**
     * Flag handed to FormPageBuilder.collectPages; each new document calls set() on the previous
     * one and creates a fresh one.
     */
    private Flag renderer = null;

    private FormPanel pageComponent = null;
    /**
     * Page requested by setDocument, used by showCurrentPage instead of the navigator's index
     * until reset to -1 at the end of setDocument.
     */
    private int pendingPageIndex = -1;
    private JPanel container;
    /**
     * Last non-empty visible size, kept so fit-zoom calculations still have a size while the
     * component has no visible area.
     */
    private Dimension visibleSize = new Dimension();
    /**
     * Document last passed to setDocument; an equal document keeps the existing pages instead of
     * collecting them again.
     */
    private FormItem document = null;
    private boolean loading = false;
    private DocumentChangeListener documentListener;

    private InstanceContext context;

    private ZoomState zoomModel = null;

    private PageNavigator pageNumberModel = null;

    private ConfigurableGradientPanel backgroundPainter;

    private Color borderColor;

    private Color backgroundColor;

    /**
     * Fixed by the constructor; decides which zoom and page models are used, the background,
     * whether pages are centred and whether the title is updated.
     */
    private final boolean preview;

    private ItemProcessorSet renderTask;

    private long updateCounter = 0;

    /**
     * Preview constructor: margin is set to 0 after initialize, and no document listener is
     * registered, so content arrives only through setDocument or appendDocument.
     */
    public PageView(InstanceContext context, ZoomState zoomModel, PageNavigator pageNumberModel) {
        super();
        preview = true;
        this.zoomModel = zoomModel;
        this.pageNumberModel = pageNumberModel;
        initialize();
        margin = 0;
        this.context = context;
        container = null;
        documentListener = null;
    }

    /**
     * Main-view constructor: uses the context's zoom and page models and registers for the main
     * module's "document" property, which dispose unregisters.
     */
    public PageView(InstanceContext context, JPanel container) {
        super();
        preview = false;
        // The gradient painter exists only when isKantonVersion is set, and paintPages uses it
        // only under the same condition.
        if (AppConfig.getInstance().isKantonVersion()) {
            backgroundPainter = new ConfigurableGradientPanel(GradientStyle.GRADIENT_VERTICAL, new Color(245, 244, 248), new Color(207, 206, 208));
        }
        initialize();
        this.context = context;
        this.container = container;
        // A TitleHost container is told its title is managed here, so updateTitle writes the
        // document title into it.
        if (this.container instanceof TitleHost) {
            ((TitleHost) this.container).setTitleManaged(true);
        }
        documentListener = new DocumentChangeListener(this);
        getMainModule().addPropertyChangeListener("document", documentListener);
    }

    /**
     * Null layout means the FormPanel child is positioned only by layoutPage's setBounds; refresh
     * loads the theme colours before the first paint.
     */
    private void initialize() {
        setOpaque(true);
        pageSize = getPreferredSize();
        pageIndex = -1;
        setLayout(null);
        refresh();
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    private boolean isPreview() {
        return preview;
    }

    private MainModule getMainModule() {
        return getContext().getMainModule();
    }

    private ZoomState getZoomModel() {
        if (isPreview()) {
            return zoomModel;
        } else {
            return getContext().getZoom();
        }
    }

    private PageNavigator getPageNumberModel() {
        if (isPreview()) {
            return pageNumberModel;
        } else {
            return getContext().getPageNumbers();
        }
    }

    public FormPanel getPageComponent() {
        return pageComponent;
    }

    /**
     * Returns null when there are no pages or none is selected; pageIndex is not checked against
     * the list size here.
     */
    private PrintPageContext getCurrentPage() {
        if (pages != null && pages.size() >= 1 && pageIndex != -1) {
            return pages.get(pageIndex);
        } else {
            return null;
        }
    }

    /**
     * Returns a graphics configuration suitable for drawing on the main frame.
     * 
     * @return the graphics configuration
     */
    private GraphicsConfiguration getFrameGraphicsConfig() {
        return getContext().getMainFrame().getGraphicsConfiguration();
    }

    /**
     * Paints the current page into a frame-compatible image of the given size, with a wait cursor
     * while rendering. On OutOfMemoryError it logs memory figures, requests garbage collection and
     * tries again. count starts at 5 and the loop test decrements it, so up to six attempts run;
     * success sets count to 0 so the test fails and the loop ends.
     */
    private void renderOffscreenImage(int width, int height) {
        imageCached = false;
        cachedImage = null;
        int count = 5;
        do {
            try {
                getContext().getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                cachedImage = getFrameGraphicsConfig().createCompatibleImage(width, height, Transparency.BITMASK);
                Graphics2D g2 = cachedImage.createGraphics();
                g2.setClip(0, 0, width, height);
                // Subtracting 1 from the image size gives the same scale as the direct paint path,
                // which scales by inner.width while the image is inner.width + 1 wide.
                g2.scale((width - 1) / (double) getCurrentPage().getPageWidth(),
                        (height - 1) / (double) getCurrentPage().getPageHeight());
                getCurrentPage().paint(g2);
                g2.dispose();
                getContext().getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                count = 0;
                imageCached = true;
            } catch (OutOfMemoryError e) {
                long free = Runtime.getRuntime().freeMemory();
                long total = Runtime.getRuntime().totalMemory();
                long used = (total - free);
                NumberFormat form = NumberFormat.getNumberInstance();
                logger.log(Level.WARNING, "Out of memory error. Total: " + form.format(total) + ", Used: " + form.format(used)
                        + ", Free: " + form.format(free));
                AppRuntime.collectGarbage();
                getContext().getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        } while (count-- > 0);
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        if (SwingUtilities.isEventDispatchThread()) {
            paintPages(graphics);
        } else {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    paintPages(graphics);
                }
            });
        }

    }

    /**
     * Fills the background, draws the frame in the main view, then draws the page either directly
     * scaled or from the cached image. Nothing beyond the default panel painting happens while no
     * page is selected.
     */
    private void paintPages(Graphics graphics) {
        super.paintComponent(graphics);
        if (pages == null || pages.size() < 1 || pageIndex == -1) {
            return;
        }
        boolean kantonVersion = AppConfig.getInstance().isKantonVersion();
        Graphics2D g2 = (Graphics2D) graphics.create();
        if (isPreview()) {
            g2.setPaint(Color.white);
            g2.fillRect(0, 0, getWidth(), getHeight());
        } else {
            if (kantonVersion) {
                backgroundPainter.paintGradient(g2, this, getWidth(), getHeight());
            } else {
                g2.setPaint(backgroundColor);
                g2.fillRect(0, 0, getWidth(), getHeight());
            }
        }

        // Width and height shrink by one because drawing a rectangle outline also covers the pixel
        // column and row at its far edge.
        Rectangle frame = new Rectangle(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
        if (!isPreview()) {
            if (kantonVersion) {
                g2.setStroke(new BasicStroke(1.0f));
                g2.setPaint(Color.BLACK);
                g2.draw(frame);

                g2.setPaint(Color.BLACK);
                g2.setStroke(new BasicStroke(2f));
                // Two-pixel lines offset 2 px right of and below the frame, starting 3 px in from
                // the corner, form a drop shadow.
                GeneralPath lp = new GeneralPath();
                lp.moveTo(frame.x + frame.width + 2, frame.y + 3);
                lp.lineTo(frame.x + frame.width + 2, frame.y + frame.height + 2);
                lp.moveTo(frame.x + 3, frame.y + frame.height + 2);
                lp.lineTo(frame.x + frame.width + 2, frame.y + frame.height + 2);
                g2.draw(lp);
            } else {
                g2.setStroke(new BasicStroke(1.0f));
                g2.setPaint(borderColor);
                g2.draw(frame);
            }
        }

        // The page is drawn one pixel inside the frame on every side, the same area layoutPage
        // gives the FormPanel.
        Rectangle inner = new Rectangle(bounds);
        inner.grow(-1, -1);

        // With zoom enabled the page is always painted live, scaled so its point size fills the
        // inner rectangle.
        if (getZoomModel().isEnabled()) {
            Graphics2D g2c = (Graphics2D) g2.create(inner.x, inner.y, inner.width + 1, inner.height + 1);
            g2c.scale(inner.width / (double) getCurrentPage().getPageWidth(),
                    inner.height / (double) getCurrentPage().getPageHeight());

            getCurrentPage().paint(g2c);
            g2c.dispose();
        } else {
            // The cached image already has the inner size plus one pixel, so it is copied unscaled
            // at the inner origin.
            if (imageCached) {
                Graphics2D g2c = (Graphics2D) g2.create();
                g2c.drawImage(cachedImage, inner.x, inner.y, this);
                g2c.dispose();
            } else {
                // No cached image, for example after every render attempt failed: the page is
                // painted live as in the enabled-zoom path.
                long start = 0;

                Graphics2D g2c = (Graphics2D) g2.create(inner.x, inner.y, inner.width + 1,
                        inner.height + 1);
                g2c.scale(inner.width / (double) getCurrentPage().getPageWidth(),
                        inner.height / (double) getCurrentPage().getPageHeight());

                getCurrentPage().paint(g2c);
                g2c.dispose();
            }
        }

        g2.dispose();
    }

    private String getPageKey() {
        if (isPreview()) {
            return null;
        } else {
            return getMainModule().getFormList().getSelectedKey();
        }
    }

    /**
     * Selected option of the form list in the main view, and -1 in the preview, which has no form
     * list.
     */
    private int getCurrentPageIndex() {
        if (isPreview()) {
            return -1;
        } else {
            return getMainModule().getFormList().getSelectedOption();
        }
    }

    /**
     * Displays the currently selected page.
     */
    private void showCurrentPage() {
        if (pageComponent == null) {
            return;
        }
        try {
            // During setDocument the requested index wins; otherwise the navigator's index is
            // used. An index beyond the page count leaves the view unchanged.
            int index = (pendingPageIndex != -1) ? pendingPageIndex : getPageNumberModel().getPageIndex();
            if (pages != null && pages.size() > 0) {
                if (index < pages.size()) {
                    String pageKey = getPageKey();
                    int selectedIndex = getCurrentPageIndex();
                    // Only a real page change rebuilds the FormPanel content; asking for the
                    // current page again just moves focus to the selected control.
                    if (index != pageIndex) {
                        loading = true;
                        pageIndex = index;
                        updatePageSize();
                        // A new page needs a new offscreen image even at the same zoom, so the
                        // cached zoom is forgotten.
                        lastZoom = -1;
                        PrintPageContext page = getCurrentPage();
                        FormList list = getMainModule().getFormList();
                        PageSource source = new PageSource(list.getSelected());
                        pageComponent.setProcessors(renderTask);
                        pageComponent.showPage(source, page.getFormPage(), pageWidth, pageHeight,
                                page.getContent(), pageKey, selectedIndex);
                        Object result = null;
                        // Passing false makes layoutPage set the preferred size and revalidate, as
                        // the page size may have changed.
                        updateZoom(false);
                        updateTitle();
                    } else {
                        pageComponent.focusControl(pageKey, selectedIndex);
                    }
                }
            } else {
                // revalidate and repaint the view if no pages could be rendered
                invalidate();
                validate();
                repaint();
                revalidate();
            }
        } catch (Throwable e) {
            // Exceptions are swallowed. A warning is logged only when pageComponent is still
            // present.
            if (pageComponent != null) {
                logger.log(Level.WARNING, "Unexpected.", e);
            }
        }
    }

    /**
     * Refreshes the current page's size.
     */
    private void updatePageSize() {
        // Caller must have selected a page, since the current page is used without a null check.
        // Point sizes are truncated to whole points before conversion, so 595.3 points becomes
        // 595.
        PrintPageContext page = getCurrentPage();
        pageWidth = page.getPageWidth();
        pageHeight = page.getPageHeight();
        if (isPreview()) {
            Rectangle2D rect = page.getBounds();
            if (rect != null) {
                contentHeight = (float) rect.getHeight();
            }
        }

        pageSize.width = Sizes.pointAsPixel((int) pageWidth, this);
        pageSize.height = Sizes.pointAsPixel((int) pageHeight, this);
    }

    /**
     * Returns the dimension required to display the largest page.
     */
    public Dimension computeMaxPageSize() {
        // Largest width and largest height are taken independently, so the result can be wider
        // than one page and taller than another; empty pages give 0 x 0.
        int width = 0;
        int height = 0;
        for (PrintPageContext page : pages) {
            Dimension bounds = computePageSize(page);
            width = Math.max(width, bounds.width);
            height = Math.max(height, bounds.height);
        }
        return new Dimension(width, height);
    }

    /**
     * Returns the size of the given page in pixels.
     */
    private Dimension computePageSize(PrintPageContext page) {
        float width = page.getPageWidth();
        float height = page.getPageHeight();
        Rectangle2D rect = page.getBounds();
        // With content bounds the width is the page width and the height the content height, both
        // scaled by zoom percent; for example a 595-point page at 150 percent gives 892 points
        // before pixel conversion. Without bounds the unscaled page size is used.
        if (rect != null) {
            width *= (float) (zoomModel.getZoomPercent() / 100.0);
            height = (float) (rect.getHeight()) * (float) (zoomModel.getZoomPercent() / 100.0);
        }
        int w = Sizes.pointAsPixel((int) width, this);
        int h = Sizes.pointAsPixel((int) height, this);
        return new Dimension(w, h);
    }

    @Override
    public Dimension getPreferredSize() {
        // In the preview the height follows the zoomed content height plus 10 pixels, capped by
        // the stored preferred size that layoutPage sets.
        Dimension prefSize = super.getPreferredSize();
        if (isPreview()) {
            int height = Sizes.pointAsPixel((int) (contentHeight * (float) (zoomModel.getZoomPercent() / 100.0)), this);
            return new Dimension(prefSize.width, Math.min(height + 10, prefSize.height));
        } else {
            return prefSize;
        }
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // Zoom changes re-layout the page and navigator changes show the chosen page; other
        // sources are ignored.
        if (event.getSource() instanceof ZoomState) {
            updateZoom(false);
            return;
        } else if (event.getSource() instanceof PageNavigator) {
            showCurrentPage();
            return;
        }
    }

    /**
     * getVisibleRect is read again only when the first read was non-empty, and a zero size keeps
     * the previous value.
     */
    private Dimension getVisibleSize() {
        Dimension dimension = getVisibleRect().getSize();
        if (dimension.width != 0 && dimension.height != 0) {
            visibleSize = getVisibleRect().getSize();
        }
        return visibleSize;
    }

    /**
     * Lays out the current page.
     */
    private void layoutPage(boolean fromResize) {
        // Needs pages and a parent. The framed page size is pageSize times the zoom factor, plus
        // margin on each side; these sizes then place bounds and the FormPanel, and decide whether
        // the offscreen image must be rendered again.
        if (pages == null || pages.size() < 1) {
            return;
        }
        Container parent = getParent();
        if (parent == null) {
            return;
        }

        // getZoom is used here as a factor, while other methods use getZoomPercent out of 100.
        Dimension paddingSize = new Dimension();
        paddingSize.width = (int) (pageSize.width * getZoomModel().getZoom());
        paddingSize.height = (int) (pageSize.height * getZoomModel().getZoom());

        Dimension totalSize = new Dimension();
        totalSize.width = 2 * margin + paddingSize.width;
        totalSize.height = 2 * margin + paddingSize.height;

        // A resize only repositions; the preferred size is left alone, so a resize does not itself
        // set the preferred size and revalidate the parent.
        if (!fromResize) {
            setPreferredSize(totalSize);
            revalidate();
            parent.validate();
        }

        // The visible size of this component.
        Dimension viewport = getVisibleSize();
        // Necessary if there is no visible area
        if (viewport.width > 0 && viewport.height > 0) {
            // X
            if (isPreview()) {
                bounds.x = margin;
            } else {
                // Main view centres when there is room: viewport 800 wide, page 600 and margin 10
                // give total 620, so x = (800 - 620) / 2 + 10 = 100. Otherwise the page starts at
                // the margin and scrolls.
                if (viewport.width > totalSize.width) {
                    bounds.x = (viewport.width - totalSize.width) / 2 + margin;
                } else {
                    bounds.x = margin;
                }
            }
            bounds.width = paddingSize.width;
            // Y
            if (isPreview()) {
                bounds.y = margin;
            } else {
                if (viewport.height > totalSize.height) {
                    bounds.y = (viewport.height - totalSize.height) / 2 + margin;
                } else {
                    bounds.y = margin;
                }
            }
            bounds.height = paddingSize.height;

            // Inner area is bounds shrunk by one pixel on each side, matching the area paintPages
            // draws into.
            Rectangle inner = new Rectangle(bounds);
            inner.grow(-1, -1);
            if (inner.width > 0 && inner.height > 0) {
                // Only a changed rectangle triggers setBounds, so repeated layouts do not move or
                // relayout the FormPanel.
                if (pageComponent != null && !pageComponent.getBounds().equals(inner)) {
                    pageComponent.setBounds(inner);
                }
                // Enabled zoom paints live and needs no image; it marks the cache stale for the
                // next disabled layout.
                if (getZoomModel().isEnabled()) {
                    fitDirty = true;
                } else {
                    if (fitDirty) {
                        fitDirty = false;
                        lastZoom = -1;
                    }
                    // Renders again only when the zoom percent differs from the cached image's, or
                    // lastZoom was reset to -1.
                    if (lastZoom != getZoomModel().getZoomPercent()) {
                        lastZoom = getZoomModel().getZoomPercent();
                        renderOffscreenImage(inner.width + 1, inner.height + 1);
                    }
                }
                repaint(); // causes paintComponent
                revalidate();
            }
        }
    }

    /**
     * Fits the whole page: the smaller of the width and height ratios wins. A 620x900 viewport
     * with margin 10 and a 600x1000 page gives min(100, 88) = 88 percent.
     */
    public int computeFitZoom(Dimension viewport) {
        int pageW = viewport.width - 2 * margin;
        int pageH = viewport.height - 2 * margin;
        return Math.min(computeZoomPercent(pageW, pageSize.width), computeZoomPercent(pageH, pageSize.height));
    }

    public int computeFitWidthZoom(Dimension viewport) {
        // Room for a vertical scroll bar is subtracted, taken from the UIManager's ScrollBar.width
        // default, which must be an Integer.
        return computeZoomPercent(viewport.width - 2 * margin - ((Integer) UIManager.getDefaults().get("ScrollBar.width")), pageSize.width);
    }

    private int computeZoomPercent(double view, double page) {
        // A zero dimension yields 100 percent rather than dividing by zero; otherwise the ratio is
        // truncated, so 580 over 600 gives 96.
        if (view == 0 || page == 0) {
            return 100;
        } else {
            return (int) ((view / page) * 100);
        }
    }

    private void updateZoom(boolean resize) {
        // Modes 2 and 3 compute a fitting zoom. When it differs from the model, only the model is
        // updated and no layout happens here; layout runs on the pass where the computed fit
        // already equals the stored percent. Other modes lay out at once.
        switch (getZoomModel().getMode()) {
            case 2: { // fit the whole page
                int fit = computeFitZoom(getVisibleSize());
                if (fit != getZoomModel().getZoomPercent()) {
                    getZoomModel().setZoomPercent(fit);
                } else {
                    layoutPage(resize);
                }
                break;
            }
            case 3: { // fit the page width
                int fit = computeFitWidthZoom(getVisibleSize());
                if (fit != getZoomModel().getZoomPercent()) {
                    getZoomModel().setZoomPercent(fit);
                } else {
                    layoutPage(resize);
                }
                break;
            }
            // Other modes always lay out with a preferred-size update, even when called from a
            // resize.
            default:
                layoutPage(false);
        }
    }

    /**
     * Registers this view on the zoom and page models and for its own resize events; setDocument
     * and closeDocument call removeListeners first, so registrations do not pile up.
     */
    private void addListeners() {
        getZoomModel().addChangeListener(this);
        getPageNumberModel().addChangeListener(this);
        addComponentListener(this);
    }

    private void removeListeners() {
        getZoomModel().removeChangeListener(this);
        getPageNumberModel().removeChangeListener(this);
        removeComponentListener(this);
    }

    /**
     * Scrolls the view back to the top.
     */
    public void scrollToTop() {
        // Parent must be a JViewport, otherwise the cast fails.
        JViewport viewport = (JViewport) getParent();
        viewport.setViewPosition(new Point(0, 0));
        updateTitle();
    }

    /**
     * Closes the currently loaded document.
     */
    public void closeDocument() {
        // Manually clear the focused component
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();

        // Listeners go first so model events fired during teardown do not reach a half-cleared
        // view; the render task is disposed before the pages it was built from.
        removeListeners();
        cancelRenderTask();
        removePageComponent();
        clearPages();
        document = null;
    }

    /**
     * Refreshes the view's title.
     */
    private void updateTitle() {
        // Only the main view with a TitleHost container shows a title: the selected form's title,
        // followed by " - " and the subtitle when one is present.
        if (container instanceof TitleHost && !isPreview()) {
            FormItem doc = getMainModule().getFormList().getSelected();
            if (doc != null) {
                String text = doc.getTitle();
                String text2 = getMainModule().getCurrentTaxData().getSubtitle();
                if (text2 != null && text2.length() > 0) {
                    text += " - " + text2;
                }
                ((TitleHost) container).setTitle(text);
            }
        }
    }

    /**
     * Removes and disposes the page component.
     */
    private void removePageComponent() {
        if (pageComponent != null) {
            // Open combo popups are hidden before the panel is disposed and removed from this
            // view.
            ToolbarPanel.hideComboPopups(pageComponent);

            pageComponent.dispose();
            remove(pageComponent);
            pageComponent = null;
        }
    }

    private void loadPages(List<PrintPageContext> printPages, int pageNumberIndex) {
        createRenderTask(printPages, pageNumberIndex);
    }

    private void createRenderTask(List<PrintPageContext> printPages, int pageNumberIndex) {
        // Replaces renderTask with one built from the tax data's root container and the given
        // pages; the caller disposes any previous task first where needed.
        renderTask = ItemProcessorSet.createFromContainers(getMainModule().getCurrentTaxData().getRootContainer(),
                printPages, pageNumberIndex);
    }

    private void cancelRenderTask() {
        if (renderTask != null) {
            renderTask.dispose();
            renderTask = null;
        }
    }

    /**
     * Disposes each page's content and resets the page before emptying the list; the list object
     * itself is kept and reused.
     */
    private void clearPages() {
        if (pages != null) {
            for (PrintPageContext printPage : pages) {
                BindingSet page = printPage.getContent();
                page.dispose();
                printPage.reset();
            }
            pages.clear();
        }
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // Resizes keep the zoom mode: fit modes recompute their zoom, and layout repositions
        // without changing preferred size.
        updateZoom(true);
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }

    /**
     * Called when the main module's document property changes.
     */
    final void onDocumentChanged() {
        // Shows the form list's selected document at its selected index.
        FormList formList = getMainModule().getFormList();
        setDocument(formList.getSelected(), formList.getSelectedIndex());
    }

    /**
     * Sets the current document.
     * 
     * @param document the FormItem to display
     * @param index the index of the page to show
     */
    public void setDocument(FormItem document, int index) {
        // Rebuilds the view for a document with a busy cursor, hidden again in finally even if
        // loading fails. Listeners are removed first so the navigator reset and page selection
        // below do not re-enter stateChanged. A null or equal document keeps the current pages,
        // but the FormPanel and render task are still rebuilt.
        BusyCursor.showBusyCursorOnMainFrame();
        try {
            removeListeners();
            cancelRenderTask();
            removePageComponent();
            pageComponent = new FormPanel(getContext(), isPreview());
            add(pageComponent);
            pageIndex = -1;
            // showCurrentPage uses this index instead of the navigator's; pageIndex is -1 so the
            // page content is always loaded.
            pendingPageIndex = index;
            if (document == null || document.equals(this.document)) {
                // nothing to do
            } else {
                imageCached = false;
                clearPages();
                pages.clear();
                getPageNumberModel().reset();
                repaint();
                revalidate();
                // The previous page collection's flag is set before a fresh flag is created for
                // this document.
                if (renderer != null) {
                    renderer.set();
                }
                renderer = new Flag();
                DocumentHandle form;
                if (isPreview()) {
                    form = getMainModule().getFormFor(document);
                } else {
                    form = getMainModule().getCurrentForm();
                    // Main view without a current form falls back to the first form in the list
                    // and starts at page 0.
                    if (form == null) {
                        form = getMainModule().getFormFor(getMainModule().getFormList().getFormAt(0));
                        pendingPageIndex = 0;
                    }
                }
                getMainModule().addComments(form.getView(), document.getPageNumberIndex(), null);
                FormPageBuilder.collectPages(getContext(), renderer, form.getDocument(), pages,
                        getPageNumberModel(), getFrameGraphicsConfig());
                // Page names are assigned by position, so pages must hold at least getItemCount
                // entries, or get(i) throws.
                for (int i = 0; i < document.getItemCount(); i++) {
                    pages.get(i).setFormPageName(document.getItemName(i));
                }
            }
            // Create the render task for the current pages
            if (document != null && pages != null) {
                // Render task covers all pages, whether freshly collected or kept from the same
                // document.
                loadPages(pages, document.getPageNumberIndex());
            }
            // The page is shown before the navigator is told the index; listeners are attached
            // only afterwards, so that update is not handled twice.
            showCurrentPage();
            getPageNumberModel().setPageIndex(pendingPageIndex);
            pendingPageIndex = -1;
            updateTitle();
            addListeners();
            // Stored only at the end, so the equality check on the next call sees this document.
            this.document = document;
            if (!isPreview()) {
                getMainModule().showMainPage();
            }
        } finally {
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    /**
     * Appends the given document to the current document.
     * Does nothing if the given document is null.
     */
    public void appendDocument(FormItem document) {
        // Collects the document's pages into a separate list with a throwaway navigator, so the
        // view's navigator is not reset. Pages whose source expression matches an existing page
        // take that page's place; the rest are appended, and the page count grows by their number.
        if (document == null) {
            return;
        }
        DocumentHandle form = getMainModule().getFormFor(document);
        getMainModule().addComments(form.getView(), document.getPageNumberIndex(), null);
        List<PrintPageContext> addedPages = new ArrayList<PrintPageContext>();
        PageNavigator navigator = new PageNavigator();
        FormPageBuilder.collectPages(getContext(), renderer, form.getDocument(), addedPages, navigator, getFrameGraphicsConfig());
        for (int i = 0; i < document.getItemCount(); i++) {
            addedPages.get(i).setFormPageName(document.getItemName(i));
        }
        // loadPages replaces renderTask with one built from the appended pages only.
        loadPages(addedPages, document.getPageNumberIndex());
        // Duplicates must be removed from addedPages before addAll, or they would appear twice.
        replaceDuplicatePages(addedPages);
        pages.addAll(addedPages);
        // Uses the pageNumberModel field directly rather than getPageNumberModel.
        pageNumberModel.setPageCount(pageNumberModel.getPageCount() + addedPages.size());
    }

    /**
     * Compares every added page with every existing page by source expression, ignoring case and
     * skipping blank ones. Matches are recorded as existing page to added page, so if one existing
     * page matches several added pages, the last match wins.
     */
    private void replaceDuplicatePages(List<PrintPageContext> pages) {
        Map<PrintPageContext, PrintPageContext> duplicates = new HashMap<PrintPageContext, PrintPageContext>();
        for (PrintPageContext toCheckPage : pages) {
            if (toCheckPage.getFormPage() != null) {
                String formXml = toCheckPage.getFormPage().getSourceExpr();
                if (StringUtils.isNotBlank(formXml)) {
                    for (PrintPageContext existingPage : this.pages) {
                        if (existingPage.getFormPage() != null) {
                            String existingFormXml = existingPage.getFormPage().getSourceExpr();
                            if (StringUtils.isNotBlank(existingFormXml) && existingFormXml.equalsIgnoreCase(formXml)) {
                                duplicates.put(existingPage, toCheckPage);
                            }
                        }
                    }
                }
            }
        }
        for (Map.Entry<PrintPageContext, PrintPageContext> entry : duplicates.entrySet()) {
            PrintPageContext originalPage = entry.getKey();
            PrintPageContext pageToUse = entry.getValue();
            // Each matched existing page is overwritten in place, keeping its position in the
            // view.
            int index = this.pages.indexOf(originalPage);
            // Replace original page with page from append document
            this.pages.set(index, pageToUse);
            // Removes the substitute from the caller's list, so only non-duplicate pages remain to
            // be appended.
            pages.remove(pageToUse);
            logger.fine("Page '" + pageToUse.getPageName() + ":" + pageToUse.getFormPage().getSourceExpr() +
                    "' substitutes original page '" + originalPage.getPageName() + ":" + originalPage.getFormPage().getSourceExpr() + "'.");
        }

    }

    /**
     * Returns the form page names in display order, one entry per page.
     */
    public List<String> getPageNames() {
        List<String> result = new ArrayList<String>();
        for (PrintPageContext page : pages) {
            result.add(page.getFormPageName());
        }
        return result;
    }

    @Override
    public void dispose() {
        // Final teardown: unregisters from the main module, disposes the render task and
        // FormPanel, and clears references including the context, so the view must not be used
        // afterwards.
        if (documentListener != null) {
            getMainModule().removePropertyChangeListener("document", documentListener);
            documentListener = null;
        }
        if (renderTask != null) {
            renderTask.dispose();
            renderTask = null;
        }
        // Unlike clearPages, page contents are not disposed here; pages are only reset.
        for (PrintPageContext page : pages) {
            page.reset();
        }
        pages.clear();
        if (pageComponent != null) {
            pageComponent.dispose();
            pageComponent = null;
        }
        container = null;
        document = null;
        backgroundPainter = null;
        zoomModel = null;
        pageNumberModel = null;
        context = null;
    }

    /**
     * Position of the first page whose form page has the given alias, or -1 when none matches or
     * the page has no form page.
     */
    public int indexOfPage(String pageName) {
        int index = 0;
        for (PrintPageContext page : pages) {
            FormDocumentPage xmlPage = page.getFormPage();
            if (xmlPage != null && xmlPage.hasAlias(pageName)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void goToPage(String pageIdentifier, int selectedOption) {
        // Needs an existing FormPanel; before setDocument or after closeDocument it is null.
        pageComponent.focusControl(pageIdentifier, selectedOption);
    }

    /**
     * Selects the specified page in this view.
     */
    public void selectPage(String pageName) {
        // Stops at the first page with a matching alias; focus moves only when that page defines a
        // non-blank default focus for the alias.
        for (PrintPageContext page : pages) {
            FormDocumentPage page2 = page.getFormPage();
            if (page2 != null && page2.hasAlias(pageName)) {
                String defaultFocus = page2.lookupDefaultFocus(pageName);
                if (StringUtils.isNotBlank(defaultFocus)) {
                    goToPage(defaultFocus, -1);
                }
                return;
            }
        }
    }

    public void setOverlayVisible(boolean isVisible) {
        // Ignored while no FormPanel exists.
        if (pageComponent != null) {
            pageComponent.setVisibleFlag(isVisible);
        }
    }

    @Override
    public void refresh() {
        // Re-reads the frame border and document background colours from the active theme for the
        // next paint.
        borderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER);
        backgroundColor = ThemeManager.getActiveTheme().getColor(ThemeResource.DOCUMENT, ColorResource.BACKGROUND);
    }

    public void refreshPageComponent() {
        if (pageComponent != null) {
            // Asks the FormPanel to refresh later; does nothing while no FormPanel exists.
            pageComponent.refreshLater();
        }
    }
}
