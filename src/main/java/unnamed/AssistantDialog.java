/*
 * Shows one assistant node's page in a zoom-independent LargeAssistantCanvas, optionally beside a
 * navigation tree built by a TreeManager. The constructor records the main module's
 * suppress-changes flag, then locks the GUI and suppresses changes for the dialog's lifetime;
 * closeWindow undoes both. When the tree is shown, the main form tree's sync listener and
 * selection model are saved before the dialog takes over its listeners, and they are restored on
 * close. Each call to showInterview builds a fresh EditorSession and AssistantLoader and attaches
 * them to the canvas. The dialog's size starts from dialog-unit defaults and is capped relative to
 * the main frame.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.Sizes;
import com.jgoodies.swing.util.UIFactory;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeSelectionModel;

public class AssistantDialog extends BaseDialog implements ContextHolder, ActionListener {
    private static final Logger LOGGER = Logger.getLogger(AssistantDialog.class.getName());
    private JButton closeButton;
    AssistantNode interview;
    private LargeAssistantCanvas canvasPanel;
    private boolean savedFlag;
    private boolean showCanvas;
    private FormTree viewModel;
    DialogNavigator selection = null;
    private ChangeListener savedListener = null;
    private TreeSelectionModel savedTreeSelection = null;
    private TreeManager controller;
    private InstanceContext context;
    private FormControl rootItem;
    private DialogHeaderPanel headerPanel;
    private AssistantLoader loader;


    public AssistantDialog(InstanceContext ctx, AssistantNode interview, FormControl rootItem, boolean showCanvas) {
        super(ctx.getMainFrame());
        this.context = ctx;
        // With the context help editor visible, the dialog is made non-modal so the other windows
        // stay usable while it is open.
        if (this.context.isContextHelpEditorVisible())
            setModal(false);
        this.interview = interview;
        this.rootItem = rootItem;
        this.showCanvas = showCanvas;
        // The previous flag is captured before it is forced to true, so closeWindow can restore
        // whatever the caller had.
        savedFlag = getContext().getMainModule().isSuppressChanges();
        getContext().getMainModule().setGuiLocked(true);
        getContext().getMainModule().setSuppressChanges(true);
        initialize();
    }


    private void initialize() {
        if (AppConfig.getInstance().isNotKantonVersion())
            headerPanel = new DialogHeaderPanel();
        if (AppConfig.getInstance().isNotKantonVersion()) {
            closeButton = new StyledButton();
            closeButton.setText(localize("btnClose"));
        } else
            closeButton = new UIFButton(localize("btnClose"));
        closeButton.addActionListener(this);
        if (showCanvas) {
            // saveTreeState has to run before removeAllChangeListeners, because it searches the
            // tree's current change listeners for the sync listener it must keep.
            saveTreeState();
            selection = getContext().getMainModule().getFormTree().removeAllChangeListeners();
            controller = new TreeManager(getContext().getMainModule());
            viewModel = controller.createTree(selection);
            addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent componentEvent) {
                    // Selects this dialog's interview in the tree once the dialog is actually
                    // shown.
                    selection.setCurrent(interview);
                }
            });
        }
        initContent();
    }

    @Override
    public void closeWindow() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        // Detaching also releases the binding state of the session currently shown.
        canvasPanel.detachView();
        if (showCanvas) {
            // Only the tree variant changed the main tree's listeners and selection model, so only
            // it restores them.
            initDialog();
            getContext().getMainModule().refreshTree();
        }
        getContext().getMainModule().setSuppressChanges(savedFlag);
        getContext().getMainModule().setGuiLocked(false);
        super.closeWindow();
    }


    private void saveTreeState() {
        DialogNavigator tree = getContext().getMainModule().getFormTree();
        savedTreeSelection = tree.getSelectionModel();
        // Every FormTreeSelectionSync found is removed, but only the last one is remembered for
        // restoring.
        for (ChangeListener listener : tree.getChangeListeners()) {
            if (listener instanceof FormTreeSelectionSync) {
                savedListener = listener;
                tree.removeChangeListener(listener);
            }
        }
    }


    private void initDialog() {
        DialogNavigator tree = getContext().getMainModule().getFormTree();
        if (savedListener != null) {
            // Removing before adding keeps the listener registered exactly once, even if it is
            // still attached.
            tree.removeChangeListener(savedListener);
            tree.addChangeListener(savedListener);
        }
        if (savedTreeSelection != null)
            tree.setSelectionModel(savedTreeSelection);
    }


    @Override
    protected javax.swing.border.Border createBorder() {
        return null;
    }


    @Override
    protected void prepareDialog() {
        super.prepareDialog();
        // pack afterwards resizes the dialog to the main panel's preferred size.
        setSize(initialSize);
        pack();
    }


    @Override
    protected JComponent createMainPanel() {
        final JPanel panel = new JPanel(new BorderLayout());
        if (AppConfig.getInstance().isNotKantonVersion())
            panel.add(headerPanel, BorderLayout.NORTH);
        // With the tree, the content goes into a split pane; without it, the content is placed in
        // a single cell of fixed pixel size.
        if (showCanvas)
            panel.add(buildSplitPanel(), BorderLayout.CENTER);
        else
            panel.add(checkSizes(), BorderLayout.CENTER);
        panel.add(buildButtonBar(), BorderLayout.SOUTH);
        pack();
        return panel;
    }


    private int computeWidth(int width, int minWidth) {
        Dimension dlgSize = getContext().getMainFrame().getSize();
        // The larger of the dialog-unit default and the preferred width is used, but never more
        // than 90% of the main frame. For example, with a 1000 px frame, a 720 px default and an
        // 800 px preference, min(900, max(720, 800)) = 800.
        return Math.min((int) (dlgSize.width * 0.9), Math.max(Sizes.dialogUnitXAsPixel(width, this), minWidth));
    }


    private int computeHeight(int height, int minHeight) {
        Dimension dlgSize = getContext().getMainFrame().getSize();
        // Same rule as computeWidth, but the cap is 70% of the main frame height; an 800 px frame
        // limits the height to 560.
        return Math.min((int) (dlgSize.height * 0.7), Math.max(Sizes.dialogUnitYAsPixel(height, this), minHeight));
    }


    private JComponent checkSizes() {
        JComponent comp = createContentComponent();
        Dimension cmpSize = comp.getPreferredSize();
        int w1 = computeWidth(480, cmpSize.width);
        int h1 = computeHeight(240, cmpSize.height);
        // h1 below the preferred height means the height was capped, so the content will scroll
        // vertically.
        if (AppConfig.getInstance().isKantonVersion() && h1 < cmpSize.height) {
            // leave room for the vertical scroll bar
            w1 += ((Number) UIManager.getDefaults().get("ScrollBar.width")).intValue();
        }
        // A single cell whose pixel size is fixed but can grow when the dialog is enlarged.
        FormLayout layout = new FormLayout("fill:" + w1 + "px:grow", "fill:" + h1 + "px:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(comp, cc.xy(1, 1));
        // The opaque white background matches the white canvas around the page.
        builder.getPanel().setOpaque(true);
        builder.getPanel().setBackground(Color.WHITE);
        return builder.getPanel();
    }


    private JComponent getUsableScreenArea() {
        JComponent comp = createContentComponent();
        // The content is left unsized here; buildSplitPanel sizes the whole split pane instead.
        FormLayout layout = new FormLayout("fill:default:grow", "fill:pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(comp, cc.xy(1, 1));
        return builder.getPanel();
    }


    private JComponent buildSplitPanel() {
        JScrollPane treePanel = new JScrollPane(viewModel);
        treePanel.getHorizontalScrollBar().setUnitIncrement(50);
        treePanel.getVerticalScrollBar().setUnitIncrement(50);
        JSplitPane splitPane = new ThemedSplitPane();
        splitPane.setLeftComponent(treePanel);
        splitPane.setRightComponent(getUsableScreenArea());
        // Both sides get the same minimum size, so the divider cannot shrink either one below 200
        // by 100 pixels.
        Dimension minDim = new Dimension(200, 100);
        splitPane.getLeftComponent().setMinimumSize(minDim);
        splitPane.getRightComponent().setMinimumSize(minDim);
        Dimension d1 = splitPane.getPreferredSize();
        int w1 = computeWidth(600, d1.width);
        int h1 = computeHeight(400, d1.height);
        // Unlike checkSizes, the scroll bar allowance here applies to both versions.
        if (h1 < d1.height)
            w1 += ((Number) UIManager.getDefaults().get("ScrollBar.width")).intValue();
        // The rows are the split pane, a 6 dlu gap, the separator row, and an 8 dlu bottom margin.
        FormLayout layout = new FormLayout("fill:" + w1 + "px:grow", "fill:" + h1 + "px:grow, 6dlu, bottom:pref, 8dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(splitPane, cc.xy(1, 1));
        builder.addSeparator("", cc.xy(1, 3));
        return builder.getPanel();
    }


    private JComponent createContentComponent() {
        if (AppConfig.getInstance().isKantonVersion()) {
            // Both branches wrap the same canvas; only the Kanton version sets a 50-pixel scroll
            // step.
            JScrollPane scrollPane = UIFactory.createStrippedScrollPane(canvasPanel);
            scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
            scrollPane.getVerticalScrollBar().setUnitIncrement(50);
            return scrollPane;
        }
        return OverlayScrolls.createPlainScrollPane(canvasPanel);
    }


    private JComponent buildButtonBar() {
        JPanel pan1;
        Container pan2;
        if (AppConfig.getInstance().isNotKantonVersion()) {
            SeparatedPanel panel = new SeparatedPanel();
            pan1 = panel;
            pan2 = panel.getContentContainer();
        } else {
            DialogFooter panel = new DialogFooter();
            pan1 = panel;
            pan2 = panel.getContentPanel();
        }
        CellConstraints cc = new CellConstraints();
        // A growing filler column pushes the close button to the right edge.
        pan2.setLayout(new FormLayout("default:grow, 2dlu, pref", "pref"));
        pan2.add(closeButton, cc.xy(3, 1));
        return pan1;
    }


    protected static String localize(String unqualifiedKey) {
        // localize("btnClose") looks up "AssistentDialog.btnClose.text" in the "Framework"
        // messages.
        String key = "AssistentDialog." + unqualifiedKey + ".text";
        return Messages.getString("Framework", key);
    }


    @Override
    public void actionPerformed(ActionEvent event) {
        // Only the close button is handled, and it closes through cancel().
        if (event.getSource().equals(closeButton))
            cancel();
    }


    private void initContent() {
        // The canvas has to exist before showInterview attaches a session to it and before the
        // content component wraps it.
        canvasPanel = new LargeAssistantCanvas();
        showInterview(interview);
    }


    private void showInterview(AssistantNode node) {
        if (AppConfig.getInstance().isNotKantonVersion())
            headerPanel.setTitle(node.getLabel());
        else
            setTitle(node.getLabel());
        // buildInterviewState also replaces the loader, and the next line reads that new loader's
        // display, so the two steps must stay in this order.
        EditorSession state = buildInterviewState(getContext().getMainModule().getCurrentTaxData(), rootItem, canvasPanel, node);
        canvasPanel.attach(getContext(), state, loader.getDisplay());
        // For the large canvas the scaled size is 115% of the base size regardless of zoom.
        canvasPanel.setCanvasSize(canvasPanel.getScaledSize());
        canvasPanel.repaint();
        canvasPanel.revalidate();
    }


    private EditorSession buildInterviewState(AbstractTaxData data, FormControl rootItem, AssistantCanvas canvas, AssistantNode node) {
        BusyCursor.showBusyCursorOnMainFrame();
        // The previous view is detached first, which releases the binding state of the previously
        // shown session.
        canvas.detachView();
        EditorSession state = new EditorSession(node);
        linkItemParents(rootItem, state.getState());
        FormPageBuilder.renderComponents(getContext(), state.getModel(), state.getState(), false);
        loader = new AssistantLoader(context, data, state);
        BusyCursor.hideBusyCursorOnMainFrame();
        return state;
    }


    private static void linkItemParents(FormControl rootItem, BindingSet state) {
        // Marks every FormTable among the session's bound items with the dialog's root item; other
        // items are left untouched.
        Iterator iterator = state.items();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj != null && obj instanceof FormControl) {
                FormControl item = (FormControl) obj;
                if (item instanceof FormTable)
                    ((FormTable) item).markUpdating(rootItem);

            }
        }
    }


    /**
     * Replaces the shown node with a newly built session and loader.
     */
    public void setInterview(AssistantNode interview) {
        this.interview = interview;
        showInterview(interview);
    }


    public void setEnabledState(boolean enable) {
        MainModule.refreshTreeBar(enable, viewModel, selection, controller);
    }


    @Override
    public InstanceContext getContext() {
        return context;
    }


    @Override
    public void dispose() {
        // The references are dropped only after the superclass has disposed the window.
        super.dispose();
        rootItem = null;
        context = null;
    }


}
