package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Handle the switching between multiple editors. At any one time, an editor
 * was either <tt>activated</tt> or not. Switching between editors will call
 * the <tt>deactivate()</tt> and then the <tt>activate</tt> method of two editors.
 */
public class EditorSwitcher extends JPanel {
    private static final Logger LOGGER = Logger.getLogger(EditorSwitcher.class.getName());

    private final Map<String, EditorView> editors = new HashMap<String, EditorView>();
    private final List<EditorView> editorList = new LinkedList<EditorView>();
    private EditorView current = null;
    private String currentId = "";
    private ScrollPane scrollPane; // the scrollpane used for displaying the editor views
    private InstanceContext context;
    private Refreshable host;
    private ShadowViewport viewport;
    private DecoratedPanel header;
    private WheelScrollHandler wheelHandler;

    public EditorSwitcher(InstanceContext context, Refreshable host) {
        super(new BorderLayout());
        this.context = context;
        this.host = host;
    }

    public InstanceContext getContext() {
        return context;
    }

    /**
     * Shows the specified editor view in a scroll pane.
     *
     * @param view The view to be displayed.
     */
    public void showEditor(EditorView view) {
        // Each call builds a new scroll pane and wheel handler; the old ones are released first so
        // the wheel listener is not attached twice.
        removeAll();
        clearScrollPane();
        clearWheelHandler();

        if (AppConfig.getInstance().isKantonVersion()) {
            scrollPane = new PlainOverlayScrollPane();
            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            // Both scroll bars move 50 pixels per unit, which the wheel handler multiplies by the
            // units to scroll.
            scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
            scrollPane.getVerticalScrollBar().setUnitIncrement(50);
        } else {
            scrollPane = new OverlayScrollPane();
            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
            scrollPane.getVerticalScrollBar().setUnitIncrement(50);
            ((OverlayScrollPane) scrollPane).setOverlayEnabled(true);

            // Only the non-Kanton path installs a ShadowViewport; the viewport field otherwise
            // keeps its earlier value or null.
            viewport = new ShadowViewport();
            scrollPane.setViewport(viewport);
        }
        scrollPane.setViewportView(view.getContent());
        // The tax calculation view gets no wheel handler, so it keeps standard wheel scrolling and
        // neither zooms nor turns pages.
        if (!(view instanceof TaxCalcEditorAdapter)) {
            wheelHandler = new WheelScrollHandler(this, view.getContent(), scrollPane.getVerticalScrollBar());
        }

        if (view.getHeader() != null) {
            header = new DecoratedPanel();
            header.setCenterComponent(view.getHeader());
            add(header, BorderLayout.NORTH);
        }
        add((Component) scrollPane, BorderLayout.CENTER);
        validate();
    }

    /**
     * Shows the current editor again, in a new scroll pane.
     */
    public void reload() {
        EditorView current = getCurrentEditor();
        if (current != null) {
            showEditor(current);
        }
    }

    public void setHeaderSticky(boolean headerSticky) {
        // Sticky headers paint their gradient and hide the viewport shadow; the Kanton version
        // ignores this.
        if (AppConfig.getInstance().isNotKantonVersion()) {
            if (header != null) {
                header.setPaintGradient(headerSticky);
            }
            if (viewport != null) {
                viewport.setShadowVisible(!headerSticky);
            }
        }
    }

    public JViewport getViewport() {
        return scrollPane.getViewport();
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void updateUI() {
        // Guards against the call from the JPanel constructor, which runs before editorList is
        // assigned.
        if (editorList == null) {
            return;
        }

        // Update the UI in all editor views;
        for (JComponent comp : (List<JComponent>) (List) editorList) {
            SwingUtilities.updateComponentTreeUI(comp);
        }
    }

    /**
     * Signals that the control should store away the current focus component for later use.
     */
    public void storeFocus() {
        if (current != null) {
            current.storeFocus();
        }
    }

    /**
     * Signals that the control should focus the last focus component for later use.
     */
    public void restoreFocus() {
        if (current != null) {
            current.restoreFocus();
        }
    }

    /**
     * Adds a new editor view to the switcher. The layout ID must be unique!
     *
     * @param id     The editor ID. Identifies the view.
     * @param editor The view to be used.
     */
    public void register(String id, EditorView editor) {
        // A reused id replaces the map entry, but the old view stays in editorList and is still
        // updated and deactivated.
        editors.put(id, editor);
        editorList.add(editor);
    }

    /**
     * Gets the currently active editor view.
     *
     * @return gets the editor currently being used. May be {@code null}.
     */
    public EditorView getCurrentEditor() {
        return current;
    }

    public EditorView getEditor(String id) {
        if (editors.containsKey(id)) {
            return editors.get(id);
        }
        return null;
    }

    /**
     * Switches the current editor to another one.
     * This method works as follows:
     * <ol>
     * <li>The specified editor is taken. If there is no editor for the specified ID,
     * a warning is logged and {@code false} is returned.</li>
     * <li>If an editor is currently active, it is deactivated.</li>
     * <li>The next editor is marked as current.</li>
     * <li>The next editor calls <tt>activate</tt>.</li>
     * </ol>
     *
     * @param id The editor identifier.
     * @return {@code true} when the switch was done, otherwise {@code false}
     */
    public boolean switchEditor(String id) {
        try {
            getContext().getMainModule().releaseFocus();
        } catch (Exception exception) {
            // ignore
        }
        // Ids are compared by reference, so they must be the same interned constants; switching to
        // the already current vector form view is a no-op.
        if (id == currentId && id == "editor_vector_form_panel") {
            return false;
        }

        EditorView editor = getEditor(id);
        if (editor == null) {
            // Trouble.
            LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to get editor '" + id + "'."));
            return false;
        }

        EditorView oldEditor = getCurrentEditor();
        if (oldEditor != null) {
            // The old editor is deactivated before the new view is built, so it is never active
            // alongside the new one.
            oldEditor.deactivate();
        }

        try {
            showEditor(editor);
            setHeaderSticky(id == "editor_assistent_panel");
        } catch (NullPointerException e) {
            LOGGER.log(Level.WARNING, "Unexpected", e);
            // Gives up the switch after a NullPointerException and reports that it was not
            // done.
            return false;
        }

        this.current = editor;
        currentId = id;

        // In the Kanton version the vector form view always shows its vertical scroll bar; every
        // other case resets the policy to as-needed.
        if (id == "editor_vector_form_panel" && AppConfig.getInstance().isKantonVersion()) {
            // always show the vertical scroll bar in vectorform
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        } else {
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        }

        // Activation follows showEditor, so the view's components are already in place when it
        // activates.
        current.activate();

        if (host != null) {
            // The host rebuilds its layout last so it sees the new current editor's navigation
            // bar.
            host.refresh();
        }
        return true;
    }

    /**
     * Deactivate all editors registered with the switcher.
     */
    public void deactivateAll() {
        for (EditorView view : editorList) {
            view.deactivate();
        }
    }

    /**
     * Return true if the current editor view can be closed. If you
     * return false, this method will prevent this.
     *
     * @return {@code true} if the current view is closeable, otherwise {@code false}
     */
    public boolean canCloseCurrent() {
        EditorView currentEditor = getCurrentEditor();
        if (currentEditor != null) {
            return currentEditor.canClose();
        }

        return true;
    }

    /**
     * Checks if the current view is either the form view or the assistant view.
     *
     * @return {@code true} when the current view is a form or assistant view, otherwise
     * {@code false}
     */
    public boolean isFormOrAssistant() {
        if (getCurrentEditor() != null) {
            // Reference comparison again; currentId starts as an empty string and is not cleared
            // by clearAll.
            return ((currentId == "editor_vector_form_panel") || (currentId == "editor_assistent_panel"));
        }
        return false;
    }

    /**
     * Forwards the kursliste status to the current editor view. In the form view the
     * header is made sticky while a kursliste is present.
     */
    public void setKursListeStatus(KurslisteMode2 status) {
        if (current != null) {
            current.setKursListeStatus(status);
            if (currentId == "editor_vector_form_panel") {
                // In the form view the header turns sticky whenever a kursliste is present.
                setHeaderSticky(status != KurslisteMode2.NO_KURSLISTE);
            }
        }
    }

    /**
     * Clears all registered editors and their views.
     */
    public void clearAll() {
        editors.clear();
        editorList.clear();
        clearScrollPane();
        clearWheelHandler();
        current = null;
        removeAll();
        viewport = null;
        header = null;
        host = null;
        context = null;
    }

    private void clearScrollPane() {
        if (scrollPane != null) {
            if (scrollPane instanceof OverlayScrollPane) {
                ((OverlayScrollPane) scrollPane).clear();
            }
            scrollPane = null;
        }
    }

    private void clearWheelHandler() {
        if (wheelHandler != null) {
            wheelHandler.detach();
            wheelHandler = null;
        }
    }
}
