/*
 * Base class for modal dialogs that build their content on demand and record how they were closed.
 * The constructors call initDialog, which routes the shown event, the window-close event and the
 * Escape key to onShown and onCloseRequest. open() runs prepareDialog; its default, build(true),
 * creates the header and main panel, packs, checks sizes against the minimum, preferred and usable
 * screen sizes, centers the dialog and stores initialSize and lastSize. On Windows and macOS,
 * ResizeListener and ResizeTask then snap a shrunk dialog back, using the shared initialSize,
 * lastSize, resizePending and resizeLock. accept, cancel and dismiss all end in closeWindow and
 * differ only in the cancelled flag they leave.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.splash.Splash;
import com.jgoodies.splash.SplashProvider;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.AppRuntime;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

/**
 * 新的基础dialog
 */
public abstract class BaseDialog extends JDialog {
    @SuppressWarnings({"UNUSED_SYMBOL", "UnusedDeclaration"})
    private static final Logger logger = Logger.getLogger(BaseDialog.class.getName());

    /**
     * When false, onCloseRequest beeps instead of cancelling, so neither Escape nor the window
     * close box can close the dialog.
     */
    private boolean closeAllowed = true;
    /**
     * Set to true only by cancel; open, accept and dismiss reset it to false.
     */
    private boolean cancelled = false;
    /**
     * If non-null, onShown asks this component for focus each time the dialog is shown.
     */
    private JComponent defaultFocus = null;

    /**
     * Released in onShown, so waitForResize waits until the dialog has been shown.
     */
    private ResizeLatch resizeLatch = new ResizeLatch();    // 调整大小

    /**
     * Stored by build and applied again by applyResizable.
     */
    private boolean resizable = true;
    /**
     * Size after pack and size checks in build; ResizeListener and ResizeTask restore the dialog
     * to this size.
     */
    protected Dimension initialSize;
    /**
     * Reference size for detecting a shrink; ResizeTask updates it after each snap-back.
     */
    Dimension lastSize;
    /**
     * Cleared by checkSizes when the preferred size does not fit the screen, so build then adds no
     * ResizeListener.
     */
    private boolean resizeEnforced = true;
    /**
     * Guarded by resizeLock and read by the listener on each resize; it keeps at most one
     * ResizeTask queued at a time.
     */
    volatile boolean resizePending = false;
    Object resizeLock = new Object();


    /**
     * 初始化方法只提供用于JFormDesigner
     */
    BaseDialog() {
        // The cast picks the JDialog(Frame) constructor, since a bare null would match the Frame,
        // Dialog and Window overloads.
        super((Frame) null);
        // The new Exception puts the caller's stack trace into the warning; at design time nothing
        // is logged.
        if (!Beans.isDesignTime())
            logger.log(Level.WARNING, "this no-args constructor should never be used (only for JFormDesigner)", new Exception());
        initDialog();
    }

    // 基于当前应用的父窗口可能是frame或者dialog
    public BaseDialog(Frame owner) {
        super(owner);
        initDialog();
    }

    public BaseDialog(Dialog owner) {
        super(owner);
        initDialog();
    }

    /**
     * DO_NOTHING_ON_CLOSE keeps the close box from hiding the dialog directly, so windowClosing
     * can route it through onCloseRequest, which may refuse.
     */
    private void initDialog() {
        if (!Beans.isDesignTime())
            setTitle(AppRuntime.getApplication().getTitle());
        setModal(true);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent componentEvent) {
                onShown(componentEvent);
            }
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent windowEvent) {
                onWindowClosing(windowEvent);
            }
        });
        // WHEN_IN_FOCUSED_WINDOW makes Escape close the dialog wherever the focus is, unless a
        // focused component consumes the key first; see clearEscapeBindings.
        getRootPane().registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                onCloseRequest();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** 打开dialog */
    public void open() {
        // Content is built on each open, before the flag is reset. For a modal dialog
        // setVisible(true) blocks until the dialog is hidden, so isCancelled then reports how it
        // was closed.
        prepareDialog();
        cancelled = false;
        setVisible(true);
    }

    public void closeWindow() {
        // Hides the dialog, which ends the blocking setVisible call in open, then disposes it to
        // free its native window resources.
        setVisible(false);
        dispose();
    }

    protected void prepareDialog() {
        build(true);
    }

    /**
     * The order matters: content must be set before pack, checkSizes reads the packed sizes and
     * may pack again, and centering and initialSize use the final size.
     */
    public final void build(boolean resizable) {
        this.resizable = resizable;
        setResizable(this.resizable);
        setContentPane(createContent());
        pack();
        checkSizes();
        applyResizable();
        centerOnParent();

        initialSize = getSize();
        lastSize = initialSize;

        // The snap-back listener is added only for a resizable dialog whose size fits the screen,
        // and only on Windows or macOS.
        if (this.resizable) {
            if (isResizeEnforced()) {
                if (Utilities.IS_OS_WINDOWS || Utilities.IS_OS_MAC)
                    addComponentListener(new ResizeListener(this));
            }
        }

        // Runs after setContentPane so that it walks the whole new component tree.
        clearEscapeBindings(getRootPane());
    }

    /**
     * The border goes on the main panel. With no header the main panel itself becomes the content
     * pane; otherwise both go into a BorderLayout panel with the header at the top.
     */
    protected JComponent createContent() {
        JComponent content = createMainPanel();
        content.setBorder(createBorder());

        JComponent header = createHeader();

        if (header == null) {
            return content;
        } else {
            JPanel p = new JPanel(new BorderLayout());
            p.add(header, BorderLayout.NORTH);
            p.add(content, BorderLayout.CENTER);
            return p;
        }
    }

    /**
     * Subclasses return a component here to place it above the main panel; null means no header.
     */
    protected JComponent createHeader() {
        return null;
    }

    protected abstract JComponent createMainPanel();

    // 用于判断对话框是否被取消
    public boolean isCancelled() {
        return cancelled;
    }

    public final void setDefaultButton(JButton button) {
        // The root pane's default button fires when the user presses Enter.
        getRootPane().setDefaultButton(button);            // root panel有一个默认的button
    }

    public final void setDefaultFocus(JComponent focus) {
        defaultFocus = focus;
    }

    // 返回用于给focus提供的组件
    public final JComponent getDefaultFocus() {
        return defaultFocus;
    }

    @SuppressWarnings("UnusedParameters")
    private void onShown(ComponentEvent e) {
        // Runs on every componentShown, so the focus request happens once the dialog is showing.
        if (getDefaultFocus() != null)
            getDefaultFocus().requestFocusInWindow();
        resizeLatch.release();
    }

    /**
     * An interrupt while waiting is logged, and the method returns anyway.
     */
    public void waitForResize() {
        try {
            resizeLatch.await();
        } catch (InterruptedException e) {
            logger.log(Level.WARNING, "unexpected", e);
        }
    }

    @SuppressWarnings({"UnusedParameters", "UnusedDeclaration"})
    private void onWindowClosing(WindowEvent e) {
        onCloseRequest();
    }

    protected Border createBorder() {
        // Overriding this changes the margin around the main panel that createContent applies.
        return Borders.DLU7_BORDER;
    }

    /**
     * Worked example: minimum 400x300 and preferred 350x320 give a preferred size of 400x320 and a
     * repack. With a usable screen of 1280x1000, a preferred size of 1400x900 becomes 1280x900 and
     * resizeEnforced is cleared.
     */
    private void checkSizes() {
        Dimension minSize = getMinimumSize();
        Dimension prefSize = getPreferredSize();
        Dimension screenSize = getUsableScreenArea();
        // A zero width or height only logs a warning; nothing is adjusted.
        if (minSize.width == 0 || minSize.height == 0 || prefSize.width == 0 || prefSize.height == 0) {
            logger.warning(getClass().getName() + ": please check the minimum (" + minSize + ") and/or the preferred (" + prefSize + ") size of this dialog.");
        }
        if (prefSize.width < minSize.width || prefSize.height < minSize.height) {
            logger.warning(getClass().getName() + ": The preferred size (" + prefSize + ") is smaller than the minimum size (" + minSize + "). Adjusting to minimum size. Please check.");
            prefSize.width = Math.max(prefSize.width, minSize.width);
            prefSize.height = Math.max(prefSize.height, minSize.height);
            setPreferredSize(new Dimension(prefSize.width, prefSize.height));
            pack();
        }
        if (screenSize.width < prefSize.width || screenSize.height < prefSize.height) {
            logger.warning(getClass().getName() + ": The screen size (" + screenSize + ") is smaller than the Preferred size (" + prefSize + "). Adjusting to screen size,  reset 'EnforcePreferredSize'. Please check.");
            prefSize.width = Math.min(prefSize.width, screenSize.width);
            prefSize.height = Math.min(prefSize.height, screenSize.height);
            setPreferredSize(new Dimension(prefSize.width, prefSize.height));
            setResizeEnforced(false);
            pack();
        }
    }

    /**
     * Subtracts the screen insets (such as a taskbar) from the screen bounds. For example,
     * 1920x1080 with a 40-pixel bottom inset gives 1920x1040. Only the size is returned, so the x
     * and y offsets are unused.
     */
    private Dimension getUsableScreenArea() {
        GraphicsConfiguration gc = getGraphicsConfiguration();
        Rectangle screen = gc.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
        Rectangle usable = new Rectangle();
        usable.x = screen.x + insets.left;
        usable.y = screen.y + insets.top;
        usable.height = screen.height - insets.top - insets.bottom;
        usable.width = screen.width - insets.left - insets.right;
        return usable.getSize();
    }

    protected void applyResizable() {
        setResizable(resizable);
    }

    public boolean isResizeEnforced() {
        return resizeEnforced;
    }

    public void setResizeEnforced(boolean resizeEnforced) {
        this.resizeEnforced = resizeEnforced;
    }

    protected void centerOnParent() {
        Component parent = getParent();
        // If parent is not showing on screen -- center
        // on splash screen instead.
        if (parent == null || !parent.isShowing()) {
            SplashProvider splashProvider = Splash.getProvider();
            if (splashProvider instanceof FrameSplashProvider) {
                parent = ((FrameSplashProvider) splashProvider).getFrame();
            }
            // else: Can't center on splash screen. Use parent.
        }
        // If the parent is still null or hidden here, setLocationRelativeTo falls back to
        // centering on the screen.
        setLocationRelativeTo(parent);
    }

    protected JButton createCloseButton(boolean setDefault) {
        JButton closeButton = new UIFButton(getLocalizedText("button.close.text", "Close"));
        // The "close" action maps to dismiss, so closing through this button leaves cancelled
        // false.
        closeButton.addActionListener(new ButtonActionListener(this, "close"));
        if (setDefault) setDefaultButton(closeButton);
        return closeButton;
    }

    public final boolean isCloseAllowed() {
        return closeAllowed;
    }

    public final void setCloseAllowed(boolean b) {
        closeAllowed = b;
    }

    public void accept() {
        // If beforeAccept throws, the flag is left unchanged and the dialog stays open.
        beforeAccept();
        cancelled = false;
        closeWindow();
    }

    public void cancel() {
        cancelled = true;
        closeWindow();
    }

    // 用于判断是不是能关闭
    public final void onCloseRequest() {
        // Both Escape and the window close box end here, so they count as a cancel whenever
        // closing is allowed.
        if (isCloseAllowed())
            cancel();
        else
            AppRuntime.playBeep();
    }

    /**
     * Closes like cancel but leaves cancelled false, so callers treat the close as non-cancelled.
     */
    public void dismiss() {
        cancelled = false;
        closeWindow();
    }

    public void beforeAccept() {
    }

    /**
     * Callers go on with the dialog's values when this answers false: it tells whether the dialog
     * was cancelled.
     */
    public boolean wasCancelled() {
        return cancelled;
    }

    protected final String getLocalizedText(String key, String defaultText) {
        // The key is prefixed, so "button.close.text" is looked up as
        // "BaseDialog.button.close.text" in the "Framework" messages.
        return Messages.getText("Framework", "BaseDialog." + key);
    }

    /**
     * Hook that ResizeTask calls just before it restores initialSize.
     */
    protected void beforeResize() {
    }

    /**
     * Hook that ResizeTask calls after the restore and pack, before lastSize is updated.
     */
    protected void afterResize() {
    }

    /**
     * Depth-first walk through JComponent children only; plain AWT children and their subtrees are
     * skipped. Masking Escape in each JTable lets the key fall through to the root pane's
     * window-wide Escape binding, which closes the dialog.
     */
    private void clearEscapeBindings(JComponent component) {
        for (Component child : component.getComponents()) {
            if (child instanceof JComponent) {
                clearEscapeBindings((JComponent) child);
            }
        }
        if (component instanceof JTable) {
            InputMap imap = ((JTable) component).getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // The binding sits in the parent InputMap shared through the look and feel, so it is
            // masked in this table's own InputMap and other tables keep it.
            imap.put(KeyStroke.getKeyStroke("ESCAPE"), "none");
        }
    }

}
