/*
 * Shows the main module's current assistant step in a canvas inside a stripped scroll pane, with a
 * StepHeaderPanel above it, and keeps the canvas sized to the instance's shared zoom. register
 * subscribes to zoom changes and to the "assistent" property; AssistantPropertyListener then
 * rebuilds the model and loader and calls loadModel. loadModel attaches the canvas and updates the
 * host's title and the zoom. Zoom changes are handled later on the event thread, while size
 * changes arrive through AssistantResizeListener. The package-visible fields are shared with both
 * listener classes, and the ready flag gates them.
 */
package unnamed;

import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class AssistantView implements ContextHolder, ChangeListener {
    private static final Logger LOGGER = Logger.getLogger(AssistantView.class.getName());
    private JScrollPane scrollPane;
    StepHeaderPanel borderPanel;
    AssistantCanvas canvas;
    EditorSession model = null;
    /**
     * Becomes true only at the end of initialize; both listeners check it before touching the
     * view.
     */
    boolean ready = false;
    private AssistantPropertyListener assistantListener = new AssistantPropertyListener(this);
    private JPanel host;
    /**
     * Fallback icon for updateTitle when a page has no loadable image.
     */
    private static ImageIcon stepIcon = IconLoader.load("ast_step_icon.icon");
    InstanceContext context;
    AssistantLoader loader;


    public AssistantView(InstanceContext context, JPanel host) {
        super();
        this.context = context;
        this.host = host;
        initialize();
    }


    @Override
    public InstanceContext getContext() {
        return context;
    }


    final MainModule getMainModule() {
        return getContext().getMainModule();
    }


    private void initialize() {
        borderPanel = new StepHeaderPanel();
        canvas = new AssistantCanvas();
        if (AppConfig.getInstance().isKantonVersion()) {
            borderPanel.setBorder(new BevelEdgeBorder(8));
        } else {
            Color borderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER);
            borderPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, borderColor));
        }
        canvas.addComponentListener(new AssistantResizeListener(this));
        scrollPane = UIFactory.createStrippedScrollPane(canvas);
        // A 1 by 1 minimum size lets the scroll pane shrink as far as its container needs.
        scrollPane.setMinimumSize(new Dimension(1, 1));
        ready = true;
    }


    @Override
    public void dispose() {
        unregister();
        if (borderPanel != null) {
            borderPanel.clear();
            borderPanel = null;
        }
        if (canvas != null) {
            canvas.clear();
            canvas = null;
        }
        if (scrollPane != null)
            scrollPane = null;
        // dispose runs unregister while the canvas still exists, because unregister detaches it.
        clearModel();
        host = null;
        context = null;
    }


    final void clearModel() {
        if (model != null) {
            model.dispose();
            model = null;
        }
    }


    public void register() {
        getZoomModel().addChangeListener(this);
        getMainModule().addPropertyChangeListener("assistent", assistantListener);
    }


    public void unregister() {
        getZoomModel().removeChangeListener(this);
        getMainModule().removePropertyChangeListener("assistent", assistantListener);
        if (loader != null) {
            loader.release();
            loader = null;
        }
        // Detaching also releases the current session's binding state, so this must happen before
        // clearModel.
        canvas.detachView();
    }


    public Component getBorderComponent() {
        return borderPanel;
    }


    public Component getCanvasComponent() {
        return canvas;
    }


    private ZoomState getZoomModel() {
        return getContext().getZoom();
    }


    private Dimension computeCanvasSize() {
        double width = canvas.getBaseWidth() * (getZoomModel().getZoom());
        double height = canvas.getBaseHeight() * (getZoomModel().getZoom());
        return new Dimension(AssistantCanvas.toPixels(width), AssistantCanvas.toPixels(height));
    }


    protected void updateZoom() {
        // In the two fit modes, the layout is refreshed directly only when the computed percent
        // equals the current one; otherwise only the zoom model is updated.
        switch (getZoomModel().getMode()) {
            case 2: { // fit the whole page
                int zoom = computeFitWidth();
                if (zoom != getZoomModel().getZoomPercent())
                    getZoomModel().setZoomPercent(zoom);
                else
                    refreshLayout();
                break;
            }
            case 3: { // fit the page width
                int zoom = computeFitHeight();
                if (zoom != getZoomModel().getZoomPercent())
                    getZoomModel().setZoomPercent(zoom);
                else
                    refreshLayout();
                break;
            }
            default: {
                refreshLayout();
                break;
            }
        }
    }


    protected void refreshLayout() {
        borderPanel.repaint();
        borderPanel.revalidate();
        canvas.setCanvasSize(computeCanvasSize());
        canvas.repaint();
        canvas.revalidate();
    }


    void onModelChanged(ChangeEvent event) {
        if (!ready)
            return;
        if (canvas == null || borderPanel == null)
            return;
        else {
            Object src = event.getSource();
            if (src instanceof ZoomState) {
                updateZoom();
                return;
            }
        }
    }


    /**
     * Calculates the page zoom factor as a percentage (100% = not scaled) such that the whole page fits into
     * the visible area of the canvas.
     *
     * @return an integer that specifies (in percent) the factor at which to scale the page to make it fit both width and height.
     */
    private int computeFitWidth() {
        // The grandparent is the container holding the canvas's parent, so the canvas is fitted to
        // the visible area rather than to its own size.
        Dimension candidate = canvas.getParent().getParent().getSize();
        double width = candidate.getWidth();
        double height = candidate.getHeight();
        double h = computeFitWidth(width, AssistantCanvas.toPixels(canvas.getBaseWidth()));
        double v = computeFitWidth(height, AssistantCanvas.toPixels(canvas.getBaseHeight()));
        // The smaller ratio wins so that both dimensions fit. For example, an 800 by 600 area and
        // a 794 by 1123 pixel page give 100 and 53, so the result is 53.
        return (int) Math.min(h, v);
    }


    private int computeFitHeight() {
        Dimension candidate = canvas.getParent().getParent().getSize();
        double width = candidate.getWidth();
        double height = candidate.getHeight();
        // The page is compared at its unzoomed pixel height. If it would not fit, a vertical
        // scroll bar is expected and its width is subtracted from the space available.
        boolean needsVertScroller = AssistantCanvas.toPixels(canvas.getBaseHeight()) >= height;
        if (needsVertScroller) {
            width -= ((Number) UIManager.getDefaults().get("ScrollBar.width")).doubleValue();
        }
        return computeFitWidth(width, AssistantCanvas.toPixels(canvas.getBaseWidth()));
    }


    /**
     * The second argument is the page's unzoomed size in pixels. The result is a truncated
     * percentage, for example 600 / 1123 * 100 = 53.4 gives 53. Non-positive sizes, such as an
     * area not yet laid out, give 100.
     */
    private int computeFitWidth(double width, double height) {
        if (width <= 0.0 || height <= 0.0)
            return 100;
        else
            return (int) (width / height * 100.0);
    }


    protected void loadModel() {
        borderPanel.setStep(model.getModel());
        // loader must already be set for the current model, as AssistantPropertyListener does
        // before calling this.
        canvas.attach(getContext(), model, loader.getDisplay());
        updateTitle();
        updateZoom();
    }


    public void updateTitle() {
        if (host instanceof TitleHost) {
            ImageIcon image = null;
            String title = "";
            if (model != null) {
                Page page = model.getModel();
                AssistantNode interview = model.getContext();
                // With no model, the title stays empty and the default step icon is used.
                image = Chapter.loadIcon(page.getImageFilePath());
                title = interview.getDisplayTitle();
                Chapter doc = (Chapter) page.getDocument();
                // For an enabled chapter, the parent node's full title replaces the step's own
                // title, when a parent exists.
                if (doc.isEnabled()) {
                    interview = interview.getParent();
                    if (interview != null)
                        title = interview.getFullTitle();
                }
                String subtitle = getMainModule().getCurrentTaxData().getSubtitle();
                if (subtitle != null && subtitle.length() > 0)
                    title += " - " + subtitle;
            }
            // An icon height of -1 means the image could not be loaded.
            if (image == null || image.getIconHeight() == -1 || image.getIconHeight() == -1)
                image = stepIcon;
            ((TitleHost) host).setIcon(image);
            ((TitleHost) host).setTitle(title);
        }
    }


    @Override
    public void stateChanged(final ChangeEvent event) {
        // Deferred to the event thread, so the view is sized after the zoom change has been
        // delivered.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                onModelChanged(event);
            }
        });
    }


    public void setCanvasEditable(boolean allowEdit) {
        canvas.setViewEditable(allowEdit);
    }


    public void refreshCanvas() {
        canvas.refreshView();
    }


}
