/*
 * Shows the child entries of one form item as tabs above a paged view of the selected entry. Each
 * tab has a delete button, and an add button lets the user extend the entry list through the
 * submodule directory. The constructor reads the children and builds the header, close button and
 * tab strip; createMainPanel then builds the tabs and page view, and closeWindow and dispose take
 * them apart again. Tab switches and button clicks all arrive at this object as ActionListener and
 * ChangeListener, and entry renames arrive through the subscribed handler. The rows list keeps one
 * hover listener per tab in tab order, which indexOfButton relies on.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *  Das Assistantenfenster
 *  <p>
 */
public class AssistantDialog2 extends BaseDialog implements ContextHolder, ActionListener, ChangeListener {

    /**
     * Class-wide logger; removeRow and removeEditorEntry log failures here as warnings instead of
     * propagating them.
     */
    private final static Logger log = Logger.getLogger(AssistantDialog2.class.getName());
    /**
     * Message pattern for the delete confirmation; its first argument is filled with the entry's
     * display name.
     */
    private static final String confirmDeleteText =
            Messages.getMessage("Framework", "DirectoryDialog.confirmDeleteEntry.text");

    private JButton closeButton;
    private SubmoduleDirectory editor;
    /**
     * Tab selected on first show, and the entry the page view starts on.
     */
    int initialIndex;
    /**
     * Page view of the selected entry; created in createListComponent and set to null again by
     * closeWindow.
     */
    PageView itemList;
    private DialogHeaderPanel headerPanel;
    /**
     * One tab per child entry; package-visible because RowHoverListener reads its tab count.
     */
    FlatTabbedPane rowContainer;
    private FormsTreeButton insertButton;
    private FormsTreeButton addButton;
    /**
     * Zoom of the page view, starting at 115 percent; DialogResizeListener rescales it from the
     * dialog width.
     */
    ZoomState widthController;
    private PageNavigator viewOptions;
    private InstanceContext context;
    private String name;
    private String description;
    /**
     * Makes dispose do its teardown only once.
     */
    private boolean disposed = false;
    private String defaultTitle;
    /**
     * One hover listener per tab, kept in the same order as the tabs.
     */
    private List<RowHoverListener> rows;

    /**
     * Parent item whose children are the tabs; getItem(i) reads child i from it.
     */
    private FormItem itemCollection;


    public AssistantDialog2(
            InstanceContext context,
            SubmoduleDirectory editor,
            int initialIndex
    ) {
        super(context.getMainFrame());
        this.context = context;
        this.editor = editor;
        this.initialIndex = initialIndex;
        itemCollection = this.editor.getFormListItem();
        rows = new ArrayList<RowHoverListener>();
        // Needs at least one child; the first child's short name labels every add and delete
        // button.
        defaultTitle = getItem(0).getShortName();

        // The dialog is non-modal while the context help editor is visible, so both windows take
        // input at the same time.
        if (this.context.isContextHelpEditorVisible()) {
            setModal(false);
        }

        widthController = new ZoomState();
        widthController.setZoomPercent(115);
        viewOptions = new PageNavigator();
        // Marks the main module busy until closeWindow clears it.
        getContext().getMainModule().setBusy(true);
        initDialog();
    }

    /**
     * Builds only the header, close button and tab strip; the page view and the tabs themselves
     * are built later, when createMainPanel runs.
     */
    private void initDialog() {
        headerPanel = new DialogHeaderPanel();
        closeButton = new ActionButton();
        closeButton.setText(localize("btnClose"));
        closeButton.addActionListener(this);

        rowContainer = new FlatTabbedPane();
        rowContainer.setOpaque(true);
        rowContainer.setOutlineHeight(5);
        rowContainer.setTopLineVisible(true);

        // A non-blank name takes priority; otherwise the title comes from the parent item's note
        // or numbered short name.
        headerPanel.setTitle(StringUtils.isNotBlank(name) ? name : getItemTitle(itemCollection));
        headerPanel.setDescription(description);
    }

    public void closeWindow() {
        if (insertButton != null) {
            insertButton.removeActionListener(this);
            if (rowContainer != null) {
                rowContainer.clearLeftPanel();
            }
        }

        if (addButton != null) {
            addButton.removeActionListener(this);
            if (rowContainer != null) {
                rowContainer.clearRightPanel();
            }
        }

        // itemList must already exist here; it is created when the main panel is built.
        disposeRows();
        itemList.closeDocument();
        itemList.dispose();
        itemList = null;

        if (rowContainer != null) {
            rowContainer.removeChangeListener(this);
        }

        if (widthController != null) {
            widthController.dispose();
            widthController = null;
        }

        if (viewOptions != null) {
            viewOptions.dispose();
            viewOptions = null;
        }

        getContext().getMainModule().setBusy(false);
        super.closeWindow();
    }

    /**
     * The dialog content gets no border.
     */
    protected Border createBorder() {
        return null;
    }

    /**
     * Adds the listener that rescales the zoom as the dialog width changes.
     */
    protected void prepareDialog() {
        super.prepareDialog();
        addComponentListener(new DialogResizeListener(this));
    }

    /**
     * checkSizes also creates the page view and the tabs; pack then sizes the dialog to the
     * preferred sizes of all three areas.
     */
    protected JComponent createMainPanel() {
        JPanel mainPanel = new JPanel(new BorderLayout());

        mainPanel.add(headerPanel, BorderLayout.NORTH);
        mainPanel.add(checkSizes(), BorderLayout.CENTER);
        mainPanel.add(getUsableScreenArea(), BorderLayout.SOUTH);
        pack();
        return mainPanel;
    }

    /**
     * Takes the larger of content and list width, capped at 90 percent of the main frame width; a
     * 1000 px frame with content 800 and list 950 gives 900.
     */
    private int computeWidth(int dimensionValue, int preferredValue) {
        return Math.min(
                (int) (getContext().getMainFrame().getSize().width * 0.9),
                Math.max(dimensionValue, preferredValue));
    }

    /**
     * Same rule for height with a 70 percent cap; a 1000 px tall frame caps any height at 700.
     */
    private int computeHeight(int dimensionValue, int preferredValue) {
        return Math.min(
                (int) (getContext().getMainFrame().getSize().height * 0.7),
                Math.max(dimensionValue, preferredValue));
    }

    private JComponent checkSizes() {
        JComponent listPanel = createListComponent();
        Dimension listSize = listPanel.getPreferredSize();
        // Size of the largest page the view reports.
        Dimension contentSize = itemList.computeMaxPageSize();

        int width = computeWidth(contentSize.width, listSize.width);
        int height = computeHeight(contentSize.height + 25, listSize.height);

        // One column at the computed width; row one takes the tab strip at its preferred height,
        // row two the scroll area at the computed height, and both may grow.
        FormLayout layout = new FormLayout("F:" + width + "px:G", "P, F:" + height + "px:G");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(rowContainer, cc.xy(1, 1));
        builder.add(listPanel, cc.xy(1, 2));
        // With no pages, the area behind the view is painted white instead of staying transparent.
        if (viewOptions.getPageCount() == 0) {
            builder.getPanel().setOpaque(true);
            builder.getPanel().setBackground(Color.WHITE);
        }
        return builder.getPanel();
    }

    /**
     * Button bar with the close button at the right; the growing first column pushes it over.
     */
    private JComponent getUsableScreenArea() {
        SeparatedPanel result = new SeparatedPanel();
        Container content = result.getContentContainer();
        CellConstraints cc = new CellConstraints();

        content.setLayout(new FormLayout(
                "default:grow, 2dlu, pref",
                "pref"));

        content.add(closeButton, cc.xy(3, 1));
        return result;
    }

    /**
     * Looks up AssistentDialog.<key>.text in the Framework bundle, so btnClose reads
     * AssistentDialog.btnClose.text.
     */
    protected static String localize(String key) {
        return Messages.getText("Framework", "AssistentDialog." + key + ".text");
    }

    /**
     * Dispatches on the event source: close cancels, add or insert appends an entry, and a mode-2
     * tree button deletes its tab's entry after confirmation.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource().equals(closeButton)) {
            cancel();
        } else if (event.getSource().equals(insertButton) || event.getSource().equals(addButton)) {
            // new item
            editor.commit();
            // After commit, the new entry is taken to be the last child; selecting its tab also
            // shows it through stateChanged.
            int index = editor.getCount() - 1;
            addRow(index, getItem(index));
            rowContainer.setSelectedIndex(index);
        } else if (event.getSource() instanceof FormsTreeButton) {
            FormsTreeButton button = (FormsTreeButton) event.getSource();
            // mode 2 marks a delete button
            if (button.getMode() == 2) {
                // Tab position of the button, found through the rows list.
                int index = indexOfButton((FormsTreeButton) event.getSource());
                FormItem item = getItem(index);
                int choice = MessageBox.askConfirm(this, MessageFormat.format(confirmDeleteText,
                        item.getDisplayName()), 0);
                // Only a 0 answer from the confirm box goes on with the delete.
                if (0 != choice) {
                    return;
                }
                // The tab is removed at the entry's page-number index, then the entry leaves the
                // editor, and the page view shows whichever tab is selected afterwards.
                removeRow(item.getPageNumberIndex());
                removeEditorEntry(item);
                selectItem(rowContainer.getSelectedIndex());
            }
        }
    }

    private FormItem getItem(int index) {
        return itemCollection.getChild(index);
    }

    private void selectItem(int index) {
        // Shows the entry's first page.
        itemList.setDocument(getItem(index), 0);
    }

    /**
     * Creates the page view, the add button and one tab per child, then wraps the view in a scroll
     * pane; checkSizes needs itemList to exist when it asks for the page size.
     */
    private JComponent createListComponent() {
        itemList = new PageView(context, widthController, viewOptions);
        selectItem(initialIndex);
        addButton = new FormsTreeButton(1, true, defaultTitle);
        addButton.addActionListener(this);
        
        rowContainer.addToRightPanel(clearEscapeBindings(addButton));
        
        // In this mode the add button stays disabled.
        if (AppConfig.isUsingU()) {
            addButton.setEnabled(false);
        }
        
        // Clears hover listeners from any earlier build, so each tab ends up with exactly one.
        disposeRows();
        
        for (int i = 0; i < itemCollection.getChildCount(); i++) {
            addRow(i, getItem(i));
        }
        
        // Overflow is recomputed once more after the pending layout has run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                rowContainer.updateOverflow();
            }
        });
        // Added after the tabs are built, so adding them cannot call selectItem through this
        // listener.
        rowContainer.addChangeListener(this);
        
        if (AppConfig.getInstance().isKantonVersion()) {
            JScrollPane hs = UIFactory.createStrippedScrollPane(itemList);
            // Both scroll bars move 50 pixels per unit step.
            hs.getHorizontalScrollBar().setUnitIncrement(50);
            hs.getVerticalScrollBar().setUnitIncrement(50);
            return hs;
        }
        
        // Otherwise the view sits in an overlay scroll pane with a beveled viewport.
        OverlayScrollContainer scp = OverlayScrolls.createOverlayScrollPane(itemList);
        BeveledViewport viewport = new BeveledViewport();
        scp.getOverlayScrollPane().setViewport(viewport);
        return scp;
    }

    /**
     * Releases every hover listener and empties the list, leaving the tabs themselves in place.
     */
    private void disposeRows() {
        for (RowHoverListener rowHoverListener : rows) {
            rowHoverListener.release();
        }
        rows.clear();
    }

    /**
     * Puts the button in a transparent panel with 4 dlu padding left and right and 2 dlu above and
     * below.
     */
    private JComponent clearEscapeBindings(JComponent button) {
        PanelBuilder bd =
            new PanelBuilder(
                new FormLayout(
                    "4dlu, P, 4dlu",
                    "2dlu, P, 2dlu"));
        bd.add(button, new CellConstraints().xy(2, 2));
        bd.setOpaque(false);
        return bd.getPanel();
    }

    /**
     * Transparent wrapper with 2 dlu padding on the left and 1 dlu on top only.
     */
    private JComponent wrapCompact(JComponent button) {
        PanelBuilder bd = new PanelBuilder(new FormLayout("2dlu, P", "1dlu, P"));
        bd.add(button, new CellConstraints().xy(2, 2));
        bd.setOpaque(false);
        return bd.getPanel();
    }

    /**
     * Appends a tab titled from the item, with a delete button revealed on hover, and registers
     * this dialog with the item; dispose unregisters it.
     */
    private void addRow(int index, FormItem item) {
        FormsTreeButton deleteButton = new FormsTreeButton(2, true, defaultTitle);
        deleteButton.addActionListener(this);
        JComponent content = wrapCompact(deleteButton);
        // In this mode delete buttons stay hidden and disabled.
        if(AppConfig.isUsingU()) {
            deleteButton.setEnabled(false);
            deleteButton.setVisible(false);
            content.setVisible(false);
        }        
        
        TabItem tab = rowContainer.addTab(getItemTitle(item), null, null, content);
        // Hover listeners are added in tab order, which indexOfButton depends on.
        rows.add(new RowHoverListener(this, tab, content));
        rowContainer.updateOverflow();
        item.registerListener(this);        
    }

    /**
     * Unhooks the tab's buttons, releases its hover listener and removes the tab; any failure is
     * logged, and the overflow is recomputed either way.
     */
    private void removeRow(int index) {
        try {
            final TabItem tab = rowContainer.getTab(index);
            ComponentTreeUtil.visitTree(tab.getContent(), 0, new ComponentVisitor() {
                public void visit(Component comp, int depth) {
                    if (comp instanceof FormsTreeButton) {
                        ((FormsTreeButton) comp).removeActionListener(AssistantDialog2.this);
                    }
                }
            });
            RowHoverListener listener = null;
            for (RowHoverListener listener2 : rows) {
                // Matched by identity against the tab each listener was built for.
                if (tab == listener2.getComponentRef()) {
                    listener = listener2;
                    break;
                }
            }

            if (listener != null) {
                rows.remove(listener);
                listener.release();
            }
            rowContainer.removeTab(index);
        } catch (Exception e) {
            log.log(Level.WARNING, "unexpected", e);
        }

        rowContainer.updateOverflow();
    }

    /**
     * Removes the entry from the editor, then refreshes every tab title, because titles may include
     * numbers that shift.
     */
    private void removeEditorEntry(FormItem item) {
        // The item's page-number index serves as its position in the editor.
        int translatedIndex = item.getPageNumberIndex();
        try {
            editor.removeEntry(translatedIndex);
            // Assumes tab i shows child i after the removal.
            for (int i = 0; i < rowContainer.getTabCount(); i++) {
                TabItem tab = rowContainer.getTab(i);
                tab.setTitle(getItemTitle(getItem(i)));
            }
        } catch (Exception e) {
            log.log(Level.WARNING, "unexpected", e);
        }
    }

    /**
     * Position of the row whose first tree button is this one, or -1; because rows follow tab
     * order, this is also the tab index.
     */
    private int indexOfButton(FormsTreeButton button) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getButton() == button) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Retitles the tab at the item's page-number index and ignores indexes out of range; the
     * overflow is recomputed later, once the new title is laid out.
     */
    @Subscribe
    public void onFormListItemNameChange(ModelHolder mh) {
        FormItem sender = mh.getModel();
        int select = sender.getPageNumberIndex();
        if (select < rowContainer.getTabCount()) {
            TabItem tab = rowContainer.getTab(select);
            tab.setTitle(getItemTitle(sender));
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    rowContainer.updateOverflow();                    
                }
            });
        }
    }

    /**
     * A note longer than four characters is the title, a shorter non-blank note gives the display
     * name, and no note gives the numbered short name; a note of "Abc" yields the display name,
     * while "Budget" is used as it is.
     */
    private String getItemTitle(FormItem item) {
        String note = item.getNote();
        if (StringUtils.isNotBlank(note)) {
            if(note.length() > 4)
                return note;
            else
                return item.getDisplayName();
        }
        return item.getShortNameWithNumber();
    }

    public InstanceContext getContext() {
        return context;
    }

    /**
     * Guarded by disposed, so a second call only reaches the base class.
     */
    public void dispose() {
        if (!disposed) {
            for (int i = 0; i < itemCollection.getChildCount(); i++) {
                getItem(i).unregisterListener(this);
            }
            // Tabs go from the last one down, so each removal leaves the lower indexes unchanged.
            for (int i = rowContainer.getTabCount() - 1; i >= 0; i--) {
                removeRow(i);
            }
            itemCollection = null;
            context = null;
            editor = null;
            disposed = true;
        }
        super.dispose();
    }

    /**
     * Each tab switch shows that entry's first page.
     */
    public void stateChanged(ChangeEvent e) {
        selectItem(rowContainer.getSelectedIndex());
    }

    /**
     * Reports that the dialog cannot be closed.
     */
    public boolean canClose() {
        return false;
    }

    public void onHidden() {
    }

    /**
     * Opens the dialog; on a later event turn it selects the initial tab and, one turn after that,
     * goes to the named page at the given index if a name was given.
     */
    public void scheduleRefresh(final String name, final int index) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                rowContainer.setSelectedIndex(initialIndex);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (StringUtils.isNotBlank(name)) {
                            itemList.goToPage(name, index);
                        }
                    }
                });
            }
        });
        super.open();
    }

    /** Turns to the next page of the entry shown, as the forms dialog does; false on its last page. */
    public boolean nextPage() {
        if (viewOptions != null && viewOptions.getPageIndex() < viewOptions.getPageCount() - 1) {
            viewOptions.nextPage();
            return true;
        }
        return false;
    }

    /**
     * Does nothing on the first page, or after closeWindow has dropped the navigator.
     */
    public void previousPage() {
        if (viewOptions != null && viewOptions.getPageIndex() > 0) {
            viewOptions.previousPage();
        }
    }
}
