/*
 * Lays out one form page's bound controls over a scaled page image, moves keyboard focus among
 * them, and offers per-control link navigation, context actions and free-floating notes. showPage
 * clears the pane and records the page, its base size and its current item or assistant node;
 * addControls then adds each binding to a layer, wires change, switch and key listeners, and
 * merges the tables' modes before focus goes to a named or default control. The pane is a global
 * key dispatcher and listens for three main-module events, so key presses, mouse events and note
 * or form requests all come back to it, and dispose removes these registrations. Setting the
 * bounds rescales the form controls from the base width and height. A note is placed in two steps:
 * insertNote puts an invisible field under the pointer, and the next click on the page runs
 * saveNote, which stores its cell.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.ActionLabel;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class FormPanel extends JLayeredPane implements ContextHolder, KeyEventDispatcher, MouseListener,
        MouseMotionListener, PropertyChangeListener, ChangeListener {
    static final Logger logger = Logger.getLogger(FormPanel.class.getName());
    /**
     * Pattern for new note names: date, then time to the second, then milliseconds. It is an
     * instance field because SimpleDateFormat keeps mutable state while formatting.
     */
    private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd_HHmmss_S");
    /**
     * notPrintIcon picks one of these two icons, depending on whether a record's Expandable
     * extension is expanded.
     */
    private static ImageIcon checkYesIcon = IconLoader.loadIcon("CheckboxYes.icon");
    private static ImageIcon checkNoIcon = IconLoader.loadIcon("CheckboxNo.icon");
    static ImageIcon formulaIcon = IconLoader.loadIcon("InlineFormula.icon");
    /**
     * Static, so every panel shares it: the title of the page whose guarded action last ran.
     * runGuardedAction skips a page with this same title, and a page with a blank title resets it
     * to empty.
     */
    private static String lastTitle = "";
    /**
     * The page being shown. It is null before the first showPage and after releaseResources, and
     * findControl, addControls and isFocusTracking return early or report false while it is null.
     */
    private AbstractPage document = null;
    private BindingSet bindingSet = null;
    /**
     * Unscaled page size given to showPage; setBounds divides the real size by these to get the
     * scale.
     */
    private double baseWidth;
    private double baseHeight;
    /**
     * Current size ratios, 0 until setBounds runs with a page shown; applyScale does nothing while
     * either is 0. A width of 900 over a base of 600 gives 1.5.
     */
    double scaleX;
    double scaleY;
    private FocusOwnerListener focusListener;
    BranchIcons branchIcons;
    /**
     * The key dispatcher, help, popups and note deletion act on this control; each use checks it
     * for null or compares the event source with it.
     */
    FormControl focusedControl = null;
    /**
     * Both are taken from the page source in showPage. A non-null node marks an assistant step
     * page, which changes arrow-key paging, link handling and currentRowIndex.
     */
    FormItem currentItem = null;
    private AssistantNode currentNode = null;
    private ToolChangeListener toolChangeListener = new ToolChangeListener(this);
    /**
     * Switch buttons of the page's value sources; addControls clears and refills this list for
     * each page.
     */
    List<SwingToggleButton> toggleButtons = new ArrayList<SwingToggleButton>();
    /**
     * Row panels of the current page; handleLinkChange and isFlaggedControl search them for the
     * row that holds a control.
     */
    private List<ControlRowPanel> controlRows = new ArrayList<ControlRowPanel>();
    private HoverPopupListener hoverListener = new HoverPopupListener(this);
    /** Placed beside the focused or hovered control when it has links; a click follows them. */
    final OpenPopupButton popupButton = new OpenPopupButton(this);
    /**
     * Copies of the traversal key sets made by initFocusKeys; dispatchKeyEvent checks a pressed
     * key against them to tell when focus would leave the first or last control.
     */
    Set<AWTKeyStroke> forwardKeys = null;
    Set<AWTKeyStroke> backwardKeys = null;
    /**
     * Both lie above the palette layer where fields sit: notes at +10 stay over everything else,
     * non-printable buttons at +1 sit just above the fields.
     */
    private static final Integer noteLayer = new Integer(JLayeredPane.PALETTE_LAYER.intValue() + 10);
    private static final Integer activeLayer = new Integer(JLayeredPane.PALETTE_LAYER.intValue() + 1);
    /**
     * Non-null only while a note is being placed, from insertNote until saveNote or cancelNote;
     * the mouse handlers and the Escape key test noteField to know this.
     */
    private CommentControl newNote = null;
    private CommentField noteField = null;
    AbstractTaxData dataModel;
    private boolean assistantMode = false;
    /**
     * True while Ctrl+Alt+Q is held; it lets enableShortcuts ignore the repeated press events that
     * a held key produces, and lets disableShortcuts act only once.
     */
    private boolean shortcutsSuspended = false;
    private TypeAheadKeyListener keyHandler = new TypeAheadKeyListener(this);
    private InstanceContext context;
    private boolean disposed = false;
    private boolean visibleFlag = true;
    /** Whether at least one calculated field of the page has its switch on the typed value. */
    private boolean toggleState = false;
    /**
     * Maps items to qualifiers for attachments, and gives the event bus that note changes are
     * fired on; set through setProcessors and cleared by dispose.
     */
    ItemProcessorSet processors;

    /**
     * The context must be stored before initialize runs, because initialize reaches the main
     * module through it.
     */
    public FormPanel(InstanceContext context, boolean assistant) {
        this.context = context;
        setOpaque(false);
        assistantMode = assistant;
        initialize();
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    /**
     * Short paths to services of the instance context; each one fails if the context has been
     * cleared by dispose.
     */
    final MainModule mainModule() {
        return getContext().getMainModule();
    }

    final Navigator navigator() {
        if (getContext() == null) {
            logger.log(Level.WARNING, "Unexpected.", new Exception("Instance context is missing."));
        }
        return getContext().getNavigator();
    }

    final ActionRegistry actionManager() {
        return getContext().getActionManager();
    }

    /**
     * Registers the panel with the global keyboard focus manager, with itself for mouse events and
     * with the main module for three named events; releaseResources removes each of these
     * registrations.
     */
    private void initialize() {
        branchIcons = new BranchIcons(this);
        initFocusKeys();
        setFocusTraversalPolicy(new PanelFocusPolicy(this));
        setFocusCycleRoot(true);
        // Created here, but only added to the focus manager in showPage once the controls exist,
        // so focus moves while a page is rebuilt are not reported.
        focusListener = new FocusOwnerListener(this);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        mainModule().addEventListener("show_corresponding_form", this);
        mainModule().addEventListener("insert_note", this);
        mainModule().addEventListener("delete_note", this);
        new ComponentDragHandler(this, true, true, false);
    }

    public BindingSet getBindingSet() {
        return bindingSet;
    }

    /**
     * Index used for hidden-field and group-name lookups: the step index when an assistant node is
     * shown, else the item's page number index, else -1.
     */
    private int currentRowIndex() {
        int i = -1;
        if (currentNode != null) {
            i = currentNode.getStepIndex();
        } else if (currentItem != null) {
            i = currentItem.getPageNumberIndex();
        }
        return i;
    }

    public void attachRecord(Item item) {
        // findEntryInfo returns null when the item has no qualifier, and that null is passed on to
        // the attachments manager unchanged.
        EntryInfo e = findEntryInfo(item);
        context.getAttachmentsManager().loadDocument(e);
    }

    /**
     * Goes from item to qualifier through the processors, then from qualifier to the document
     * index entry of that cell; gives null when the item has no qualifier.
     */
    EntryInfo findEntryInfo(Item item) {
        EntryInfo e = null;
        Qualifier q = processors.lookup(item);
        if (q != null) {
            e = dataModel.getDocumentIndex().findByCell(q);
        }
        return e;
    }

    /**
     * Pushes the current ratios to every form control child and, when shown, to the branch icons.
     * It returns at once while either ratio is 0, so no control is given a zero scale.
     */
    private void applyScale() {
        if (scaleX == 0 || scaleY == 0) {
            return;
        }
        for (int i = 0; i < getComponents().length; i++) {
            if (getComponent(i) instanceof FormControl) {
                ((FormControl) getComponent(i)).setScaleRange(scaleX, scaleY);
            }
        }
        if (branchIcons != null && branchIcons.isVisible()) {
            branchIcons.setScaleRange(scaleX, scaleY);
        }
    }

    @Override
    public void setBounds(Rectangle r) {
        // Routes the Rectangle form through the int version, so scaling happens whichever overload
        // the layout calls.
        setBounds((int) r.getX(), (int) r.getY(), (int) r.getWidth(), (int) r.getHeight());
    }

    @Override
    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);

        // The ratios are only worked out while a page is shown, because the base size comes from
        // showPage. For example, w=1200 with baseWidth 800 gives scaleX 1.5.
        if (document != null) {
            scaleX = w / baseWidth;
            scaleY = h / baseHeight;
            applyScale();
        }
    }

    /**
     * Does nothing in read-only mode. Any exception from the help call is caught and dropped, so a
     * key press that triggers help never fails because of it.
     */
    void openHelp() {
        try {
            if (!AppConfig.isReadOnlyMode()) {
                mainModule().openHelpFor(focusedControl);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Like openHelp: skipped in read-only mode, and exceptions are caught and dropped.
     */
    void setFormLocked(boolean flag) {
        try {
            if (!AppConfig.isReadOnlyMode()) {
                mainModule().setFormLocked(flag);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * As a global dispatcher this sees every key event in the application. Returning true consumes
     * the event; returning false lets normal dispatch and focus traversal go on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent evt) {

        // Only events whose source is a direct child of this pane are handled; all others pass
        // through untouched.
        if (evt.getSource() instanceof Component) {
            if (((Component) evt.getSource()).getParent() != this) {
                return false;
            }
        }

        // Pressing Ctrl+Alt+Q calls enableShortcuts and releasing Q calls disableShortcuts. The
        // event is not consumed, so the checks below still run.
        if (evt.getKeyCode() == KeyEvent.VK_Q && evt.isControlDown() && evt.isAltDown()) {
            if (evt.getID() == KeyEvent.KEY_PRESSED) {
                enableShortcuts();
            } else if (evt.getID() == KeyEvent.KEY_RELEASED) {
                disableShortcuts();
            }
        }

        // Escape while a note is being placed removes the unplaced note and consumes the key.
        if (evt.getID() == KeyEvent.KEY_PRESSED && evt.getKeyCode() == KeyEvent.VK_ESCAPE && noteField != null) {
            cancelNote();
            return true;
        }

        // Any character typed into the focused control asks for its help page; key events without
        // a character are ignored here.
        if (evt.getSource().equals(focusedControl) && evt.getID() == KeyEvent.KEY_TYPED && evt.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            openHelp();
        }

        // On a step page outside assistant mode, releasing an arrow key with Alt held changes the
        // step: Right calls gotoPreviousStep and Left calls gotoLastStep, and the key is consumed.
        if (hasNode() && !isAssistantMode() && evt.getID() == KeyEvent.KEY_RELEASED && (evt.getModifiers() & InputEvent.ALT_MASK) != 0) {
            if (!isAssistantMode()) {
                if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
                    mainModule().gotoPreviousStep();
                    return true;
                } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
                    mainModule().gotoLastStep();
                    return true;
                }
            }
        }
        // Everything below handles only key presses in the focused control.
        if (evt.getSource().equals(focusedControl) && evt.getID() == KeyEvent.KEY_PRESSED) {
            // A control whose index is -1 gets no paging or arrow handling here.
            if (focusedControl.getIndex() == -1) {
                return false;
            }
            // When the editor claims the key through consumesKey, the event is passed on for the
            // editor to handle, and no paging or arrow move happens.
            if (handleEditorKey(focusedControl, evt)) {
                return false;
            }
            // Text areas keep all their keys, so arrows and Enter act inside the text.
            if (focusedControl instanceof JTextArea) {
                return false;
            }

            // Leaving the page from its first or last control is only tried for controls whose
            // count is -1.
            if (focusedControl.getCount() == -1) {
                // On the last control, Down or a forward traversal key leaves the page. On a step
                // page outside assistant mode it calls gotoPreviousStep; otherwise it moves to the
                // next page, and when there is no next page the focus is cleared instead of
                // wrapping to the first field.
                if (focusedControl.equals(getFocusTraversalPolicy().getLastComponent(this))) {

                    if (evt.getKeyCode() == KeyEvent.VK_DOWN
                            || forwardKeys.contains(KeyStroke.getKeyStrokeForEvent(evt))) {
                        if (focusedControl.getCount() != -1 && evt.getKeyCode() == KeyEvent.VK_DOWN) {
                            return false;
                        }
                        if (hasNode()) {
                            if (isAssistantMode()) {

                                // In assistant mode the key is not consumed, so normal traversal
                                // runs inside the step's own dialog.
                                return false;
                            } else {
                                mainModule().gotoPreviousStep();
                            }
                        } else if (!navigator().nextPage()) {
                            KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
                        }
                        return true;
                    }

                } else if (focusedControl.equals(getFocusTraversalPolicy().getFirstComponent(this))) {
                    // Same as the last-control case, mirrored: Up or a backward traversal key on
                    // the first control calls gotoLastStep on a step page, or goes to the previous
                    // page.
                    if (evt.getKeyCode() == KeyEvent.VK_UP
                            || backwardKeys.contains(KeyStroke.getKeyStrokeForEvent(evt))) {
                        if (focusedControl.getCount() != -1) {
                            return false;
                        }
                        if (hasNode()) {
                            if (isAssistantMode()) {

                                return false;
                            } else {
                                mainModule().gotoLastStep();
                            }
                        } else {
                            navigator().previousPage();
                        }
                        return true;
                    }
                }
            }
            // In any other case, Up and Down move to the control above or below in the same
            // column. Inside a table that is not in single layout, arrows are not handled here,
            // and only Ctrl+Home and Ctrl+End jump to the page's first or last control.
            Component newTarget = null;
            if (!isMultiLayout(focusedControl)) {
                if (evt.getKeyCode() == KeyEvent.VK_UP) {
                    newTarget = previousFocusTarget(focusedControl);
                } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
                    newTarget = nextFocusTarget(focusedControl);
                }
            } else {
                if (evt.isControlDown()) {
                    if (evt.getKeyCode() == KeyEvent.VK_HOME) {
                        newTarget = getFocusTraversalPolicy().getFirstComponent(this);
                    } else if (evt.getKeyCode() == KeyEvent.VK_END) {
                        newTarget = getFocusTraversalPolicy().getLastComponent(this);
                    }
                }
            }
            // The key is consumed only when a target was found; otherwise normal dispatch goes on.
            if (newTarget != null) {
                newTarget.requestFocusInWindow();
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a control inside a table that is not in single layout; controls outside any
     * table give false.
     */
    private boolean isMultiLayout(FormControl control) {
        AbstractControl abstractControl = control.getAbstractControl();
        if (abstractControl != null) {
            TableControl table = abstractControl.getParentTable();
            if (table != null) {
                return !table.isSingleLayout();
            }
        }
        return false;
    }

    /**
     * Editable controls decide for themselves. A combo editor defers to its owning editable
     * control only when auto scroll is on; otherwise the key is not claimed.
     */
    private boolean handleEditorKey(FormControl control, KeyEvent evt) {
        EditableControl ctl = null;
        if (control instanceof EditableControl) {
            ctl = (EditableControl) control;
        } else if (control instanceof ComboEditor) {
            if (((ComboEditor) control).isAutoScroll()) {
                ctl = ((ComboEditor) control).getOwner();
            }
        }
        if (ctl != null) {
            return ctl.consumesKey(evt);
        }
        return false;
    }

    /**
     * Walks forward along the traversal policy from the focused control and returns the first
     * control that lies lower and shares its left or right edge. For a field at x=100..300, y=50,
     * it skips a neighbour at x=320 and stops at the next field at x=100, y=80. If the walk ends
     * without a match, it returns the plain next component.
     */
    private Component nextFocusTarget(FormControl focusedControl) {
        Component newFocus = (Component) this.focusedControl;
        Component fc = newFocus;
        Component candidate = null;
        Component last = getFocusTraversalPolicy().getLastComponent(this);

        // Without a focus cycle root the policy cannot be asked, so null is returned and the key
        // is not consumed.
        Container root = newFocus.getFocusCycleRootAncestor();
        if (root == null) {
            return null;
        }
        // The last control has nothing below it; null leaves the key to normal dispatch.
        if (newFocus.equals(last)) {
            return null;
        }
        Rectangle originBounds = newFocus.getBounds();
        do {
            try {
                candidate = getFocusTraversalPolicy().getComponentAfter(root, fc);
            } catch (IllegalArgumentException iex) {
                candidate = null;
            }
            // The walk stops when there is no candidate, when it comes back to the start or
            // reaches the last control, or when the policy returns the same component again, which
            // would otherwise loop forever.
            if (candidate == null || candidate.equals(newFocus) || candidate.equals(last) || candidate.equals(fc)) {
                return getFocusTraversalPolicy().getComponentAfter(root, newFocus);
            }
            Rectangle candidateBounds2 = candidate.getBounds();
            // Aligned means the same left x or the same right x. A control that only partly
            // overlaps the column does not count.
            if ((originBounds.x == candidateBounds2.x || originBounds.x + originBounds.width == candidateBounds2.x
                    + candidateBounds2.width) && originBounds.y < candidateBounds2.y) {

                return candidate;

            }
            fc = candidate;
        } while (true);
    }

    /**
     * Mirror of nextFocusTarget, walking backwards to a control higher up that shares the focused
     * control's left or right edge.
     */
    private Component previousFocusTarget(FormControl focusedControl) {
        Component newFocus = (Component) this.focusedControl;
        Component fc = newFocus;
        Component candidate = null;
        Component first = getFocusTraversalPolicy().getFirstComponent(this);

        Container root = newFocus.getFocusCycleRootAncestor();
        if (root == null) {
            return null;
        }
        if (newFocus.equals(first)) {
            return null;
        }
        Rectangle originBounds = newFocus.getBounds();
        do {
            try {
                candidate = getFocusTraversalPolicy().getComponentBefore(root, fc);
            } catch (IllegalArgumentException iex) {
                candidate = null;
            }
            if (candidate == null || candidate.equals(newFocus) || candidate.equals(fc)) {
                return getFocusTraversalPolicy().getComponentBefore(root, newFocus);
            }
            Rectangle candidateBounds2 = candidate.getBounds();
            if ((originBounds.x == candidateBounds2.x || originBounds.x + originBounds.width == candidateBounds2.x
                    + candidateBounds2.width) && originBounds.y > candidateBounds2.y) {

                return candidate;

            }

            // This check comes after the alignment test, so an aligned first control is still
            // returned; an unaligned first control ends the walk with the plain previous
            // component.
            if (candidate.equals(first)) {
                return getFocusTraversalPolicy().getComponentBefore(root, newFocus);
            }

            fc = candidate;
        } while (true);
    }

    /**
     * Adds Enter to the forward traversal keys and Shift+Enter to the backward ones, so Enter
     * moves between fields like Tab. The default sets are copied first because the sets returned
     * by getFocusTraversalKeys cannot be modified.
     */
    private void initFocusKeys() {
        Set<AWTKeyStroke> forwardKeys0 = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set<AWTKeyStroke> _forwardKeys = new HashSet<AWTKeyStroke>(forwardKeys0);
        _forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        _forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, _forwardKeys);
        this.forwardKeys = _forwardKeys;
        Set<AWTKeyStroke> backwardKeys0 = getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        Set<AWTKeyStroke> _backwardKeys = new HashSet<AWTKeyStroke>(backwardKeys0);
        _backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK));
        _backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK));
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, _backwardKeys);
        this.backwardKeys = _backwardKeys;
    }

    public static int controlIndex(FormControl c) {
        return controlIndex(c, false);
    }

    /**
     * Returns -1 for controls left out of the ordering: computed fields when the setting says to
     * skip them, and controls placed at negative x and y. Otherwise it returns the layout sequence
     * or the control's own index. A control at (-1,-1) gives -1, while one at (-1,20) keeps its
     * index, since both coordinates must be negative.
     */
    public static int controlIndex(FormControl c, boolean layout) {
        if (AppConfig.getInstance().isSkipComputedFields() && c.isComputed()) {
            return -1;
        }
        Point p = ((JComponent) c).getLocation();
        if (p.x < 0 && p.y < 0) { // means hidden
            return -1;
        } else {
            return layout ? c.getAbstractControl().getSequence() : c.getIndex();
        }
    }

    /**
     * Reverses the registrations made in initialize and showPage, drops the page state and removes
     * every child. Errors while removing key listeners or children are caught and dropped, so the
     * rest of the release has already run.
     */
    private void releaseResources() {
        mainModule().removeEventListener("delete_note", this);
        mainModule().removeEventListener("insert_note", this);
        mainModule().removeEventListener("show_corresponding_form", this);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(focusListener);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
        // Clears the focus owner, so focus does not stay on a child that is about to be removed.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        removeMouseMotionListener(this);
        removeMouseListener(this);
        controlRows.clear();
        document = null;
        currentNode = null;
        currentItem = null;
        if (branchIcons != null) {
            branchIcons.release();
            branchIcons = null;
        }
        if (noteField != null) {
            noteField.dispose();
            noteField = null;
        }
        try {
            for (Component c : getComponents()) {
                if (null != c) {
                    c.removeKeyListener(keyHandler);
                }
            }
            removeAll();
        } catch (Throwable e) {
        }
    }

    /**
     * The focus policy goes first and the context is cleared last, because releaseResources still
     * reaches the main module through the context.
     */
    @Override
    public void dispose() {
        setFocusTraversalPolicy(null);
        releaseResources();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
        processors = null;
        context = null;
        disposed = true;
    }

    public void setProcessors(ItemProcessorSet processors) {
        this.processors = processors;
    }

///
/// SHOW PAGE
///
    public void showPage(PageSource source, AbstractPage pdfPage, float w, float h, BindingSet bSet) {
        // Shows the page with default focus: no control name and index -1.
        showPage(source, pdfPage, w, h, bSet, null, -1);
    }

    /**
     * The focus listener is taken off while children are removed and re-added, so the focus moves
     * of rebuilding are not reported; it is added back just before the requested control is
     * focused. The data model is read first because addControls needs it for hidden fields and
     * comments.
     */
    public void showPage(PageSource source, AbstractPage pdfPage, float w, float h, BindingSet bSet, String controlName,
            int index) {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(focusListener);
        this.dataModel = mainModule().getCurrentTaxData();
        controlRows.clear();
        removeAll();
        this.currentItem = source.getPage();
        this.currentNode = source.getSource();
        this.document = pdfPage;
        this.baseWidth = w;
        this.baseHeight = h;
        this.bindingSet = bSet;
        // The page, item and node must be set before this call: addControls returns early without
        // a page and tests hasNode and hasCurrentItem.
        KurslisteMode2 kurslisteMode = addControls(bSet.iterator());
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(focusListener);
        focusControl(controlName, index);
        // Runs after the controls exist; the guarded action itself is queued to run later on the
        // event thread.
        runGuardedAction(pdfPage);

        if (!isAssistantMode()) {
            mainModule().setRemarksListener(kurslisteMode);
        }
    }

    /**
     * Picks the target in order: the named control (a table cell when index is not -1), then the
     * focus group's first member when tracking is on, then the policy's default component. The
     * focus request is queued with invokeLater, so it runs after the current event has finished.
     */
    public void focusControl(String controlName, int index) {
        Component c = null;
        FocusGroup focusGroup = null;
        if (controlName != null) {
            c = findControl(controlName, index);
            if (AppConfig.getInstance().isFocusTrackingEnabled()) {
                focusGroup = new FocusGroup(this, index, c);
            }
        }
        if (c == null && focusGroup != null) {
            // a finding whose place the page doesn't draw (FB's IBANs, drawn as PD's) focuses the field it frames
            c = focusGroup.first();
        }
        if (c == null) {

            c = (Component) getFocusTraversalPolicy().getDefaultComponent(this);
        }
        SwingUtilities.invokeLater(new FocusRequester(this, this, c, focusGroup));
    }

    void scrollTo(Component c) {
        if (c != null) {
            Rectangle bounds = c.getBounds();
            // grow widens each side by the size itself: a 100x20 control at (50,200) becomes
            // 300x60 at (-50,180), so some of its surroundings scroll into view too.
            bounds.grow(bounds.width, bounds.height); // ensure scrolling rect
            scrollRectToVisible(bounds);
        }
    }

    /**
     * With an index other than -1, searches each table for a column whose name or path matches and
     * returns the cell at that row and column. If no table matches, or the index is -1, it returns
     * the first control whose short or full name matches, ignoring case. Returns null without a
     * page.
     */
    final Component findControl(String name, int index) {
        if (document == null) {
            return null;
        }
        if (index != -1) {
            for (int i1 = 0; i1 < getComponentCount(); ++i1) {
                Component control = getComponent(i1);
                if (control instanceof FormControl) {
                    FormControl d = (FormControl) control;
                    if (d instanceof FormTable) {
                        // Only visible, printable columns are counted. With columns A (hidden), B
                        // and C, B is column 0 and C is column 1.
                        int targetColumnIndex = -1;
                        TableControl grid = (TableControl) d.getAbstractControl();
                        int currentIndex = -1;
                        for (AbstractControl c : grid.getOrderedControls()) {
                            if (!c.isVisible() || !c.isPrintable()) {
                                continue;
                            }
                            currentIndex += 1;

                            if (c.getName().equalsIgnoreCase(name) || c.getPath().equalsIgnoreCase(name)) {
                                targetColumnIndex = currentIndex;
                                break;
                            }
                        }
                        if (targetColumnIndex != -1) {
                            return ((FormTable) d).getControlScrolling(index, targetColumnIndex);
                        }
                    }
                }
            }
        }
        for (int i1 = 0; i1 < getComponentCount(); ++i1) {
            Component control = getComponent(i1);
            if (control instanceof FormControl) {
                FormControl d = (FormControl) control;
                if (d.getShortName().equalsIgnoreCase(name) || d.getControlName().equalsIgnoreCase(name)) {
                    return (Component) control;
                }
            }
        }
        return null;
    }

    /**
     * Removes the part of the name up to a slash, then finds a table by short name and returns its
     * first cell, or its header control when it has no rows. A matching control that is not a
     * table gives null.
     */
    private Component findControlByName(String name) {
        if (document == null) {
            return null;
        }
        for (int i1 = 0; i1 < getComponentCount(); ++i1) {
            Component control = getComponent(i1);
            if (control instanceof FormControl) {
                FormControl d = (FormControl) control;
                int i = name.indexOf('/');
                if (i != -1)
                    name = name.substring(i + 1);
                if (d.getShortName().equalsIgnoreCase(name)) {
                    if (control instanceof FormTable) {
                        FormTable fcon = (FormTable) control;
                        if (fcon.hasRows()) {
                            return fcon.getControlScrolling(0, 0);
                        } else {
                            return fcon.getHeaderControl();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds each bound object to a layer chosen by its kind and wires the panel's listeners into
     * the form controls. It also merges the tables' modes into one mode for the page, which is
     * returned. Without a page or without bindings it returns NO_KURSLISTE and adds nothing.
     */
    private KurslisteMode2 addControls(Iterator controls) {
        if (document == null || controls == null) {
            return KurslisteMode2.NO_KURSLISTE;
        }

        toggleButtons.clear();
        controlRows.clear();

        boolean printable = false;
        if (currentItem != null) {
            printable = currentItem.isPrintable();
        }

        boolean hasNavigationLinks = false;

        Object control;

        KurslisteMode2 kurslisteMode = KurslisteMode2.NO_KURSLISTE;

        while (controls.hasNext()) {
            control = controls.next();
            // On an item page outside assistant mode, a bound row whose field is hidden at the
            // current row index is skipped entirely rather than added hidden.
            if (hasCurrentItem() && !isAssistantMode()) {
                if (control instanceof BindableRow) {
                    final BindableRow row = (BindableRow) control;
                    if (dataModel.isFieldHidden(row.getFieldName(), currentRowIndex())) {
                        continue;
                    }
                }
            }
            // Colour shapes go to the default layer 0, shapes and tab views to layer 10, which
            // lies under the palette layer 100 where fields sit. Notes go to the note layer, and
            // buttons go to the active layer when not printable.
            if (control instanceof ColorShape) {
                add((JComponent) control, JLayeredPane.DEFAULT_LAYER);
            } else if (control instanceof ShapeComponent || control instanceof TabView) {
                add((JComponent) control, new Integer(10));
            } else if (control instanceof CommentField) {
                add((JComponent) control, noteLayer);
                // A note drawn from its comment (MainModule.addComments) shows its text and keeps it there, as saveNote does.
                CommentField note = (CommentField) control;
                // Only a note that has no cell yet is matched, so once a comment is attached,
                // later comments of the same name leave it alone.
                for (CellModel comment : dataModel.getComments()) {
                    if (note.getCell() == null && comment.getName().equals(note.getControlName())) {
                        note.setText(comment.getText());
                        note.attachCell(comment);
                        note.addMouseListener(this);
                    }
                }
            } else if (control instanceof ButtonView) {
                if (isNotPrintable(control)) {
                    add((JComponent) control, activeLayer);
                } else {
                    add((JComponent) control, PALETTE_LAYER);
                }
            } else {
                add((JComponent) control, PALETTE_LAYER);
                if (control instanceof FormTable || control instanceof ControlRowPanel) {
                    // Tables are refreshed before their current value is read for the mode.
                    if (control instanceof FormTable) {
                        ((FormTable) control).refreshAll();
                    }
                    try {
                        // A table drawn as one row of controls takes its mode from the table of its path.
                        String kurslisteMode2 = control instanceof FormTable ? ((FormTable) control).getCurrentValue().getTitle()
                                : ((Table) dataModel.findValue(((ControlRowPanel) control).getControlPath(), -1)).getTitle();
                        // Merging rule: NO_KURSLISTE is ignored and the first real mode is kept. A
                        // later, different mode turns WH_MIT_VST or WH_OHNE_VST into WH_MIXED; any
                        // other incompatible pair only logs a warning and keeps the first. For
                        // example, WH_MIT_VST followed by WH_OHNE_VST gives WH_MIXED.
                        KurslisteMode2 km2 = KurslisteMode2.parse(kurslisteMode2);
                        if (km2 == KurslisteMode2.NO_KURSLISTE) {
                            // no change
                        } else if (kurslisteMode == KurslisteMode2.NO_KURSLISTE) {
                            kurslisteMode = km2;
                        } else if (kurslisteMode != km2) {
                            if (kurslisteMode == KurslisteMode2.WH_MIT_VST || kurslisteMode == KurslisteMode2.WH_OHNE_VST) {
                                kurslisteMode = KurslisteMode2.WH_MIXED;
                            } else if (!kurslisteMode.isCompatibleWith(km2)) {
                                logger.log(Level.WARNING, "Unexpected.", new Exception(
                                        "different kurslisteModes on the same page: 1. " + kurslisteMode + "; 2. "
                                                + km2));
                            }
                        }
                    } catch (Exception e) {
                        // A failure while reading the mode is logged; the control stays on the
                        // page and the mode found so far is kept.
                        logger.log(Level.WARNING, "failed to get KurslisteMode2 from ctrl '" + control + "'", e);
                    }
                }
            }
            if (control instanceof FormControl) {
                FormControl ctl = (FormControl) control;
                // Every form control reports its changes to stateChanged on this panel.
                ctl.registerChangeListener(this);
                // The switch of a value source reports to the toggle listener, and its switch
                // button, when present, is collected for the page.
                if (control instanceof ValueSource) {
                    ((ValueSource) control).setSwitchListener(toolChangeListener);
                    SwingToggleButton button = ((ValueSource) control).getSwitchButton();
                    if (button != null) {
                        toggleButtons.add(button);
                    }
                }

                if (control instanceof ControlRowPanel) {
                    ((ControlRowPanel) control).setChangeListener(toolChangeListener);
                    controlRows.add((ControlRowPanel) control);
                }

                // The type-ahead key handler is only added to lifecycle components;
                // releaseResources removes it from every child.
                if (control instanceof Lifecycle && control instanceof Component) {
                    ((Component) control).addKeyListener(keyHandler);
                }

                // Row entries get no link handling. On a step page outside assistant mode, only
                // whether any control can be resolved is recorded, which enables the go-to-form
                // action. Otherwise, each control is made interactive with the hover listener when
                // the navigator has links for it.
                if (!RowEntry.isRowEntry(ctl)) {
                    if (hasNode() && !isAssistantMode()) {
                        // Once one control has resolved, the rest are not checked.
                        if (!hasNavigationLinks) {
                            hasNavigationLinks = navigator().canResolve(ctl.getControlName());
                        }
                    } else {
                        ListEntry curr = entryFor(ctl);
                        if (navigator().hasLinks(curr)) {
                            ctl.setInteractive(true, hoverListener);
                        } else {
                            ctl.setInteractive(false, hoverListener);
                        }
                    }
                }

                updateVisibility(ctl);
            }
        }

        if (hasNode() && !isAssistantMode()) {
            actionManager().getAction("astGoToForm").setEnabled(hasNavigationLinks);
        }

        // The barcode rebuild is queued on the event collector rather than run now, so it happens after the
        // page has been built.
        if (printable) {
            // Barcodes are only rebuilt for printable items whose data model can be reset and is
            // not read-only.
            if (dataModel instanceof Resettable && !dataModel.isReadOnly()) {
                getContext().getEventCollector().enqueue(new Runnable() {
                    public void run() {
                        ((Resettable) dataModel).rebuildBarcodes();
                    }
                });
            }
        }
        // New controls take the current ratios, or keep their own scale while the ratios are still
        // 0.
        applyScale();
        return kurslisteMode;
    }

    private boolean isNotPrintable(Object control) {
        if (control instanceof ButtonView) {
            return !((FormattedControl) ((ButtonView) control).getAbstractControl()).isPrintable();
        }
        return false;
    }

    /**
     * Rechecks the visibility of every form control later on the event thread. stateChanged calls
     * it when a value record changes. Errors are logged rather than thrown.
     */
    public void refreshLater() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    for (int componentIndex = 0; componentIndex < getComponentCount(); ++componentIndex) {
                        Component control = getComponent(componentIndex);
                        if (control instanceof FormControl) {
                            updateVisibility((FormControl) control);

                        }
                    }
                } catch (Exception e) {
                    logger.log(Level.WARNING, "unexpected", e);
                }
            }

        });
    }

    /**
     * A control is visible only when its condition is active, it is displayed, and the main module
     * lets its cell show; an inactive condition always hides it.
     */
    final void updateVisibility(FormControl ctl) {
        if (ctl.getAbstractControl().isConditionActive()) {
            boolean visible = true & ctl.isDisplayed() & mainModule().isCellVisible(ctl);
            ((Component) ctl).setVisible(visible);
        } else {
            ((Component) ctl).setVisible(false);
        }
    }

    void navigateToLink(FormControl control, ListEntry target) {
        navigateToLink(control, target, false);
    }

    /**
     * Does nothing for a null control or one without links. In assistant mode the assistant and
     * the other dialogs are closed before navigating, and with focus tracking on, the navigator is
     * resumed first.
     */
    void navigateToLink(FormControl control, ListEntry target, boolean singleton) {
        if (control != null) {
            ListEntry curr = entryFor(control);
            if (navigator().hasLinks(curr)) {
                if (isAssistantMode()) {
                    mainModule().closeAssistentDialog();
                    mainModule().closeDialogs();
                }
                if (AppConfig.getInstance().isFocusTrackingEnabled()) {
                    navigator().resume();
                }
                navigator().navigateFrom(curr, target, singleton);
            }
        }
    }

    /**
     * Builds the navigator key: control name, the item's page index (or -1 without an item), the
     * control's count, and the record's index or -1 when the control has no record.
     */
    final ListEntry entryFor(FormControl control) {
        int index = -1;
        ValueRecord rec = control.getRecord();
        if (rec != null) {
            index = rec.getIndex();
        }
        if (currentItem != null && currentItem.getPageNumberIndex() != -1) {
            return new ListEntry(control.getControlName(), currentItem.getPageNumberIndex(), control.getCount(), index);
        }
        return new ListEntry(control.getControlName(), -1, control.getCount(), index);
    }

    /**
     * Fills the actions panel and the context help for the control. Tables get their own menu
     * (none in read-only mode) and help without a count; other controls get the popup panel and
     * help for their count. The label is resolved for the group at the current row index, and any
     * exception is dropped.
     */
    void showContextHelp(FormControl control) {
        try {
            final int s = currentRowIndex();
            AbstractControl abstractControl = control.getAbstractControl();
            String controlName = abstractControl.getName();
            String label = abstractControl.getLabel();
            if (dataModel != null) {
                label = dataModel.resolveGroupName(abstractControl.getId(), s, label);
            }

            if (control instanceof FormTable) {
                JPanel panel = null;
                if (!AppConfig.isReadOnlyMode()) {
                    panel = ((FormTable) control).buildMenuPanel();
                }
                mainModule().getActionsPanelBuilder().showActions(panel, controlName, label);
                mainModule().showContextHelp(abstractControl, -1);
            } else {
                mainModule().getActionsPanelBuilder().showActions(buildPopupPanel(control), controlName, label);
                mainModule().showContextHelp(abstractControl, control.getCount());
            }
            if (AppConfig.getInstance().isContextHelpEditingEnabled()) {
                getContext().getContextHelpEditor().edit(control);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a one-column list of action labels, each added only when its conditions hold, in this
     * order: reset to the calculated value, open popup, add attachment, delete note, navigation
     * links, the debug toggle, and last the owning table's menu.
     */
    private JPanel buildPopupPanel(final FormControl control) {
        // <navigation group>
        DefaultFormBuilder navigationBuilder = new DefaultFormBuilder(new FormLayout("left:min:grow", ""));
        navigationBuilder.getPanel().setOpaque(false);

        if (control instanceof ValueSource && ((ValueSource) control).isActive5() && !control.isComputed()
                && !AppConfig.isReadOnlyMode()) {
            ActionLabel toggleLabel = new ActionLabel(navigationText("Automatisieren"));
            toggleLabel.setIcon(SwingToggleButton.createIcon(16));
            toggleLabel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ((ValueSource) control).reset();
                }
            });
            navigationBuilder.append(toggleLabel);
        }

        // Controls inside a locked row get no popup entry.
        if (control.hasPopup() && !isFlaggedControl(control)) {
            ActionLabel popUpLabel = new ActionLabel(navigationText("OpenPopup"));
            popUpLabel.setIcon(OpenPopupButton.createIcon(16));
            popUpLabel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    handleLinkChange(control);
                }
            });
            navigationBuilder.append(popUpLabel);
        }

        // Attachment links need a lifecycle control, both attachment settings on, write access,
        // and a document index entry for the control.
        if ((control instanceof Lifecycle) && AppConfig.getInstance().isAttachmentsEnabled()
                && AppConfig.getInstance().isAttachmentLinksEnabled() && !AppConfig.isReadOnlyMode()) {
            EntryInfo entry = findEntryInfo((Item) control);
            if (entry != null) {
                Action action = (Action) actionManager().getAction("attachmentAdd");
                ActionLabel attachmentLabel = new ActionLabel(AttachmentsManager.formatTitle(entry.getTitle(), action));
                attachmentLabel.setIcon(IconFactory.createIcon(16));
                attachmentLabel.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        openAttachment((Item) control);
                    }
                });
                navigationBuilder.append(attachmentLabel);
            }
        }

        if (control instanceof CommentField && !AppConfig.isReadOnlyMode()) {
            ActionLabel deleteLabel = new ActionLabel(actionManager().getAction("deleteNote"));
            deleteLabel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    deleteNote((CommentField) control);
                }
            });
            navigationBuilder.append(deleteLabel);
        }

        // Only item pages outside assistant mode list links. With one link or several, each target
        // with a non-blank display name gets its own label, and targets without one are left out.
        ListEntry entry = entryFor(control);
        if (hasCurrentItem() && !isAssistantMode() && navigator().hasLinks(entry)) {
            final List links = navigator().findLinks(entry);
            if (links.size() > 0) {
                if (links.size() > 1) {
                    for (final ListEntry target : (List<ListEntry>) links) {
                        String displayName = target.getDisplayName();
                        if (StringUtils.isNotBlank(displayName)) {
                            ActionLabel link = new ActionLabel(displayName);
                            link.setIcon(BranchIcons.createIcon(16));
                            link.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    navigateToLink(control, target);
                                }
                            });
                            navigationBuilder.append(link);
                        }
                    }
                } else {
                    final ListEntry target = (ListEntry) links.iterator().next();
                    String displayName = target.getDisplayName();
                    if (StringUtils.isNotBlank(displayName)) {
                        ActionLabel link = new ActionLabel(displayName);
                        link.setIcon(BranchIcons.createIcon(16));
                        link.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                navigateToLink(control, target);
                            }
                        });
                        navigationBuilder.append(link);
                    }
                }
            }
        }

        // The debug toggle appears only in debug or developer mode, on item pages outside
        // assistant mode, and only for editors with a negative count.
        if (hasCurrentItem() && !isAssistantMode()) {
            if (hasDebugFlag()) {
                if (isUnindexedEditor(control)) {
                    JComponent component = buildOriginalLabel(control);
                    navigationBuilder.append(component);
                }
            }
        }

        // When entries are already listed, the table menu goes below a separator in a layout of
        // rows 1, 3 and 5 with small gaps between. When it is the only entry, it is appended
        // directly.
        FormTable table = findTableFor(control);
        if (table != null && !AppConfig.isReadOnlyMode()) {
            if (navigationBuilder.getRowCount() > 0) {
                CellConstraints cc = new CellConstraints();
                PanelBuilder panelBuilder = new PanelBuilder(new FormLayout("d:grow", "pref, 2dlu, pref, 1dlu, pref"));
                panelBuilder.add(navigationBuilder.getPanel(), cc.xy(1, 1));
                panelBuilder.addSeparator("", cc.xy(1, 3));
                panelBuilder.add(table.buildMenuPanel(), cc.xy(1, 5));
                panelBuilder.getPanel().setOpaque(false);
                return panelBuilder.getPanel();
            } else {
                navigationBuilder.append(table.buildMenuPanel());
            }
        }
        return navigationBuilder.getPanel();
    }

    public static boolean hasDebugFlag() {
        return AppConfig.getInstance().isDebugMode() || AppConfig.getInstance().isDeveloperMode();
    }

    /**
     * A click refreshes the record's Expandable extension, swaps the check icon at once, and
     * queues the control's update on the event collector so it runs after the click has been
     * handled.
     */
    private JComponent buildOriginalLabel(final FormControl control) {
        final ActionLabel label = buildOriginalNotPrint(control.getRecord());
        label.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ValueRecord rec = control.getRecord();
                rec.getExtension(Expandable.class).refresh();
                label.setIcon(notPrintIcon(rec));
                dataModel.getContext().getEventCollector().enqueue(new Runnable() {
                    public void run() {
                        ((Updatable) control).handleUpdate();
                    }
                });
            }
        });
        return label;
    }

    private ActionLabel buildOriginalNotPrint(ValueRecord rec) {
        ActionLabel label = new ActionLabel(translate("OriginalNotPrint"));
        label.setIcon(notPrintIcon(rec));
        label.setEnabled(isNotPrintEnabled(rec));
        return label;
    }

    /**
     * Finds the on-page table for the control's parent table by its path; gives null when the
     * control is not in a table or that table is not on the page.
     */
    private FormTable findTableFor(FormControl control) {
        AbstractControl abstractControl = control.getAbstractControl();
        AbstractControl tableCon = abstractControl.getParentTable();
        if (tableCon != null) {
            Component component = findControl(tableCon.getPath(), -1);
            if (component != null) {
                if (component instanceof FormTable) {
                    return (FormTable) component;
                }
            }
        }
        return null;
    }

    /**
     * Reads the label text for key from the Framework messages under NavigationMenu.<key>.text.
     */
    private String navigationText(String key) {
        return Messages.getString("Framework", "NavigationMenu." + key + ".text");
    }

    /**
     * Single handler for change events from controls, the popup button, branch icons and value
     * records, chosen by the type of the source.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() instanceof FormControl) {
            if (e.getSource() instanceof ButtonView) {
                // A button acts on its target: the part after the slash names a control, and if
                // that control is a check box it is clicked.
                String name = ((ButtonView) e.getSource()).getTargetName();
                int i = name.indexOf('/');
                if (i != -1)
                    name = name.substring(i + 1);
                Component control = findControl(name, -1);
                if (control != null) {
                    if (control instanceof JCheckBox) {
                        ((JCheckBox) control).doClick();
                    }
                }
            } else {
                if (hasCurrentItem() && !isAssistantMode()) {
                    // A table with a tag names a target page. If that page is not the current one,
                    // the form list and page index switch to it; if it is, the table named by the
                    // tag is focused.
                    if (e.getSource() instanceof FormTable) {
                        String targetDialog = StringUtils.emptyIfBlank(((FormTable) e.getSource()).getTag());
                        if (targetDialog.length() > 0) {
                            int index = ((FormDocument) ((FormTable) e.getSource()).getAbstractControl().getOwner()
                                    .getDocument()).indexOfPage(targetDialog);
                            PageNavigator pageNumbers = getContext().getPageNumbers();
                            if (index != pageNumbers.getPageIndex()) {
                                (mainModule().getFormList()).setSelectedKey(targetDialog);
                                pageNumbers.setPageIndex(index);
                            } else {
                                Component component = findControlByName(targetDialog);
                                if (component != null) {
                                    component.requestFocusInWindow();
                                }
                            }
                        }
                    } else {
                        navigateToLink((FormControl) e.getSource(), null);
                    }
                }
            }
        } else if (e.getSource() instanceof OpenPopupButton) {
            navigateToLink(((OpenPopupButton) e.getSource()).getMenuModel(), null);
        } else if (e.getSource() instanceof BranchIcons) {
            navigateToLink(((BranchIcons) e.getSource()).getControl(), null);
        } else if (e.getSource() instanceof ValueRecord) {
            // A changed value record can change which controls show, so visibility is rechecked;
            // in assistant mode the current editor is reset too.
            refreshLater();
            if (isAssistantMode()) {
                try {
                    mainModule().getDocumentPanel().getCurrentEditor().reset();
                } catch (Exception ex) {
                    logger.log(Level.WARNING, "unexpected", ex);
                }
            }
        }
    }

    /**
     * Prefers the row panel that holds the control. Otherwise a refreshable control refreshes
     * itself and gets focus first. The refresh is queued so it runs after the current event.
     */
    void handleLinkChange(FormControl control) {
        Refreshable3 linkedControl = null;
        for (int i = 0; i < controlRows.size(); ++i) {
            if (controlRows.get(i).containsControl(control)) {
                linkedControl = controlRows.get(i);
                break;
            }
        }
        if (linkedControl == null && control instanceof Refreshable3) {
            linkedControl = (Refreshable3) control;
            // set focus
            SwingUtilities.invokeLater(new FocusRequester(this, this, (Component) control, null));
        }
        if (linkedControl != null) {
            scheduleLink(linkedControl);
        }
    }

    private void scheduleLink(final Refreshable3 linkedControl) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                linkedControl.handleRefresh();
            }
        });
    }

    /**
     * Runs later on the event thread: finds the item's document entry and asks the attachments
     * manager to insert files for the entry's title, subtitle, detail and tag. If any files come
     * back, linking them to the document at the qualifier's index is queued on the event
     * collector.
     */
    public void openAttachment(final Item item) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final Qualifier q = processors.lookup(item);
                if (q != null) {
                    final EntryInfo entry = dataModel.getDocumentIndex().findByCell(q);
                    final String id = entry.getTitle();
                    final String mode = entry.getSubtitle();
                    final String elsterArten = entry.getDetail();
                    final String appinfo = entry.getTag();
                    final String[] ss = getContext().getAttachmentsManager().insertFiles(id, mode, elsterArten, appinfo,
                            "");
                    if (ss != null && ss.length > 0) {
                        dataModel.getContext().getEventCollector().enqueue(new Runnable() {
                            public void run() {
                                AttachmentsHelper.linkToDocument(dataModel, entry, ss, q.getIndex());
                            }
                        });
                    }
                }
            }
        });
    }

    static Icon notPrintIcon(ValueRecord rec) {
        return rec.getExtension(Expandable.class).isExpanded() ? checkYesIcon : checkNoIcon;
    }

    static boolean isNotPrintEnabled(ValueRecord rec) {
        return rec.getExtension(Expandable.class).isVisible();
    }

    /**
     * Only text, formatted and editable controls give their record's value; other controls give
     * null, and a failure while reading is logged and also gives null.
     */
    static Object abstractValue(FormControl item) {
        if (item instanceof FormTextField || item instanceof FormattedControlField || item instanceof EditableControl) {
            try {
                return item.getRecord().getValue();
            } catch (Exception e) {
                logger.log(Level.WARNING, "unexpected",
                        new Exception("Abstractvalue for control (" + item.getControlName() + ") is null.", e));
                return null;
            }
        }
        return null;
    }

    /**
     * True only for the listed editor types with a negative count; any count from 0 upwards gives
     * false.
     */
    static boolean isUnindexedEditor(FormControl control) {
        if (control.getCount() >= 0) {
            return false;
        }
        if (control instanceof FormTextField) {
            return true;
        } else if (control instanceof FormattedControlField) {
            return true;
        } else if (control instanceof DateTextField) {
            return true;
        } else if (control instanceof EditableControl) {
            return true;
        }
        return false;
    }

    /**
     * Same lookup as navigationText; reads the label text for a key from the Framework messages.
     */
    String translate(String key) {
        return Messages.getString("Framework", "NavigationMenu." + key + ".text");
    }

    /**
     * While a note is being placed, a click on the page or on the note fixes it in place.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if (noteField != null) {
            saveNote();
            return;
        }
    }

    /**
     * Moves the note being placed so that its centre follows the pointer. With the pointer at
     * (200,150) and a 100x20 note, the note goes to (150,140).
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        if (noteField != null) {
            requestFocusInWindow();
            if (!noteField.isVisible()) {
                noteField.setVisible(true);
            }
            if (!noteField.isVisible()) {
                noteField.setVisible(true);
            }
            // The event may come from the note itself, which also listens for moves, so the point
            // is converted to page coordinates first.
            Point p = SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), this);
            int x = p.x - noteField.getSize().width / 2;
            int y = p.y - noteField.getSize().height / 2;
            noteField.setPosition(x, y);
            noteField.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Both press and release are checked because the popup trigger comes on a different one of
        // them on different platforms.
        handlePopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        handlePopup(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent evt) {
    }

    /**
     * A popup on a form control focuses it first, then shows that control's menu; elsewhere the
     * page menu is shown at the pointer.
     */
    private void handlePopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            if (e.getSource() instanceof FormControl) {
                ((JComponent) e.getSource()).requestFocusInWindow();
                (new ContextMenuBuilder(this)).showMenuForElement(((FormControl) e.getSource()), e);
            } else {
                (new ContextMenuBuilder(this)).showMenuAt((Component) e.getSource(), e);
            }
        }
    }

    @Override
    public void removeNotify() {
        try {
            // A NullPointerException while removing the pane from its parent is caught and
            // dropped.
            super.removeNotify();
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Handles the three main-module events registered in initialize.
     */
    @Override
    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("show_corresponding_form".equals(name)) {
            if (hasNode() && focusedControl != null) {
                // The text being typed in the step's field goes into its value before the form opens.
                if (focusedControl instanceof Updatable) {
                    ((Updatable) focusedControl).handleUpdate();
                }
                // The step's shift level and index are merged into one navigator index. If the
                // data model maps the focused control at that index to another name and count, the
                // navigation goes there instead.
                int indexToNavigateTo = Navigator.mergeIndex(mainModule().getAssistentStep().getShiftLevel(),
                        mainModule().getAssistentStep().getStepIndex());

                String currentControl = focusedControl.getControlName();
                NameCount controlData = mainModule().getCurrentTaxData().findNameCount(currentControl, indexToNavigateTo);
                String pageToNavigateTo = currentControl;
                if (controlData != null) {
                    pageToNavigateTo = controlData.getName();
                    indexToNavigateTo = controlData.getCount();
                }
                navigator().navigateTo(pageToNavigateTo, indexToNavigateTo, -1, false);
            }
        } else if ("insert_note".equals(name)) {
            insertNote();
        } else if ("delete_note".equals(name)) {
            // The note that has the focus goes (unless its context menu took it off the page already).
            if (focusedControl instanceof CommentField && getIndexOf((Component) focusedControl) != -1) {
                deleteNote((CommentField) focusedControl);
            }
        }
    }

    /**
     * Starts placing a note and disables the insert action until it is saved or cancelled. The
     * size comes from the page's first style: height is 1.2 times the font size and width five
     * times that, so a 10pt font gives 12 by 60. A new name is made until no cell already has it.
     */
    protected void insertNote() {
        actionManager().getAction("insertNote").setEnabled(false);
        TextFormat fc = FormatterCache.getInstance().getOrCreate(document.getStyle(0));
        float height = fc.getFont().getSize() * 1.2f;
        float width = height * 5;
        newNote = new CommentControl(document);
        newNote.setX(10f);
        newNote.setY(10f);
        newNote.setWidth(width);
        newNote.setHeight(height);
        newNote.setName(newNoteName());
        while (dataModel.containsCell(newNote.getName())) {
            newNote.setName(newNoteName());
        }
        // The field is kept unfocusable and read-only until saveNote, so it does not take keys
        // while it is being moved.
        noteField = new CommentField(context, fc, newNote);
        noteField.setFocusable(false);
        noteField.setEditable(false);
        add(noteField, noteLayer);
        // Scaled like the other controls, so it matches the page at its current size.
        noteField.setScaleRange(scaleX, scaleY);
        noteField.setVisible(false);
        // The note lies under the pointer while it is placed: the moves and the click that fixes it come to the page.
        noteField.addMouseListener(this);
        noteField.addMouseMotionListener(this);
    }

    private String newNoteName() {
        return "_NOTE_" + timestampFormat.format(new Date());
    }

    /**
     * Drops the note being placed without storing anything and enables the insert action again.
     */
    protected void cancelNote() {
        if (noteField != null) {
            this.remove(noteField);
            invalidate();
            repaint();
            newNote = null;
            noteField = null;
            actionManager().getAction("insertNote").setEnabled(true);
        }
    }

    /**
     * Commits the placed note. Its control joins the page and the binding set, and a cell holding
     * its form name, form index, page and bounds goes into the data model. The cell is attached to
     * the field and a view event is fired. Clearing the placement state afterwards enables the
     * insert action again.
     */
    protected void saveNote() {
        FormItem ctx = navigator().getCurrentForm();
        int pageIndex = navigator().getCurrentPageIndex();

        document.addControl(newNote);
        bindingSet.add((Object) noteField);

        CellModel cm = new CellModel(newNote.getName());
        cm.setFormName(document.getTitle());
        cm.setFormIndex(ctx.getPageNumberIndex());
        cm.setPage(pageIndex);
        cm.setValue(newNote.getValue());
        cm.setLeft(newNote.getX());
        cm.setTop(newNote.getY());
        // Right and bottom are the far edges: a note at x 10 and width 60 stores right 70.
        cm.setRight(newNote.getX() + newNote.getWidth());
        cm.setBottom(newNote.getY() + newNote.getHeight());
        dataModel.addCell(cm);

        noteField.attachCell(cm);
        processors.getEventBus().get(ViewEvent.class).fire(new ViewEvent(noteField));

        noteField.setFocusable(true);
        noteField.setEditable(true);
        // Brings the note in front of the other notes in its layer, so it is not covered while
        // being edited.
        this.moveToFront(noteField);
        noteField.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // The note takes what is typed next, and opens its context menu as the page's fields do (insertNote).
        noteField.requestFocusInWindow();

        newNote = null;
        noteField = null;
        actionManager().getAction("insertNote").setEnabled(true);
    }

    /**
     * Removes the note from the pane, the page, the binding set and the data model, then fires a
     * removal event so the views can follow.
     */
    protected void deleteNote(CommentField control) {
        remove(control);
        document.removeControl(control.getAbstractControl());
        bindingSet.remove(control);

        dataModel.removeCell(control.getControlName());
        processors.getEventBus().get(ViewRemovedEvent.class).fire(new ViewRemovedEvent(control));

        invalidate();
        repaint();
    }

    /**
     * True when the control lies in a row panel whose data model is locked; controls outside every
     * row give false.
     */
    boolean isFlaggedControl(FormControl control) {
        for (int i = 0; i < controlRows.size(); ++i) {
            if (controlRows.get(i).containsControl(control)) {
                return controlRows.get(i).getDataModel().isLocked();
            }
        }
        return false;
    }

    public boolean hasNode() {
        return currentNode != null;
    }

    public boolean hasCurrentItem() {
        return currentItem != null;
    }

    boolean isAssistantMode() {
        return assistantMode;
    }

    /** Focus changes are followed while a page is shown and the panel is not disposed. */
    boolean isFocusTracking() {
        return !disposed && document != null;
    }

    /** A declaration is shown and neither it nor the program is read-only. */
    boolean isEditable() {
        return dataModel != null && !dataModel.isReadOnly() && !AppConfig.isReadOnlyMode();
    }

    /** The form shown is frozen. */
    boolean isLocked() {
        return currentItem != null && currentItem.isFrozen();
    }

    /** Shows the kind of the control's links on the branch icons. */
    void showLabelFor(FormControl control) {
        updateEntityKind(control);
    }

    /** Brings the control into view and repaints it, so its selection state shows. */
    void refreshSelection(FormControl control) {
        if (control instanceof Component) {
            scrollTo((Component) control);
            ((Component) control).repaint();
        }
    }

    /** Focuses the control of that name. */
    void selectByName(String controlName) {
        focusControl(controlName, -1);
    }

    /**
     * Acts only on the first press. It clears focus, shows table overlays and hides row holders on
     * visible controls, then calls handleSave on the visible lifecycle controls.
     */
    private void enableShortcuts() {
        if (shortcutsSuspended) {
            return;
        }
        shortcutsSuspended = true;
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();

        for (int i1 = 0; i1 < getComponentCount(); ++i1) {
            Component control = getComponent(i1);

            if (!control.isVisible())
                continue;
            if (control instanceof FormTable) {
                ((FormTable) control).showOverlay();
            } else if (control instanceof ControlRowPanel) {
                ((ControlRowPanel) control).hideHolders();
            }
        }

        for (int i1 = 0; i1 < getComponentCount(); ++i1) {
            Component control = getComponent(i1);
            if (!(control instanceof Lifecycle)) {
                continue;
            }
            if (!control.isVisible())
                continue;
            if (control instanceof Lifecycle) {
                ((Lifecycle) control).handleSave();
            }
        }
    }

    /**
     * Acts only after enableShortcuts has run. It resets visible lifecycle controls, hides table
     * overlays and refreshes row visibility, then reapplies the scale and returns focus to the
     * last focused control.
     */
    private void disableShortcuts() {
        if (!shortcutsSuspended) {
            return;
        }
        shortcutsSuspended = false;

        for (int i1 = 0; i1 < getComponentCount(); ++i1) {
            Component control = getComponent(i1);
            if (!(control instanceof Lifecycle)) {
                continue;
            }
            if (!control.isVisible())
                continue;
            if (control instanceof Lifecycle) {
                ((Lifecycle) control).handleReset();
            }
        }

        for (int i1 = 0; i1 < getComponentCount(); ++i1) {
            Component control = getComponent(i1);
            if (!control.isVisible())
                continue;
            if (control instanceof FormTable) {
                ((FormTable) control).hideOverlay();
            } else if (control instanceof ControlRowPanel) {
                ((ControlRowPanel) control).refreshVisibility();
            }
        }

        // Controls shown again take the current ratios.
        applyScale();
        if (focusedControl != null) {
            ((Component) focusedControl).requestFocusInWindow();
        }

    }

    /**
     * Outside assistant mode, runs the data model's guarded action for the page title once per
     * title change. lastTitle only changes when an action exists: showing A (with an action), then
     * B (without), then A again runs A's action once, because lastTitle still holds A.
     */
    private void runGuardedAction(AbstractPage page) {
        if (!isAssistantMode()) {
            String title = page.getTitle();
            if (StringUtils.isNotBlank(title)) {
                if (!title.equals(lastTitle)) {
                    final GuardedAction guard = dataModel.getAction(title);
                    if (guard != null) {
                        lastTitle = title;
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                guard.execute();
                            }
                        });
                    }
                }
            } else {
                lastTitle = "";
            }
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    /**
     * Set by the toggle listener whenever a field's switch changes: true while at least one field
     * of the page keeps a typed value instead of its calculated one. Listeners of the bound
     * property "toggleState" hear each change.
     */
    void setToggleState(boolean toggleState) {
        // The old value is passed along; firePropertyChange sends no event when the old and new
        // values are equal.
        boolean old = this.toggleState;
        this.toggleState = toggleState;
        firePropertyChange("toggleState", old, toggleState);
    }

    /**
     * Picks the branch icon kind from the control's links. Several links give DefaultPlural. One
     * link gives the opposite of the other end's kind, so a source shows as a sink and a sink as a
     * source. No links, or a link without a kind, give Default.
     */
    final void updateEntityKind(FormControl control) {
        ListEntry e = entryFor(control);
        List links = navigator().findLinks(e);
        EntityKind linkType = EntityKind.Default;
        if (links.size() > 1) {
            linkType = EntityKind.DefaultPlural;
        }
        if (links.size() == 1) {
            ListEntry other = (ListEntry) links.iterator().next();
            switch (other.getKind()) {
            case DataSource:
                linkType = EntityKind.DataSink;
                break;
            case DataSink:
                linkType = EntityKind.DataSource;
                break;
            case Undefined:
                // other does not have a kind, so use default
                linkType = EntityKind.Default;
                break;
            }
        }
        branchIcons.setEntityKind(linkType);
    }

}
