package unnamed;

import com.jgoodies.layout.Resizer;
import com.jgoodies.swing.util.WindowUtils;
import com.jgoodies.util.ScreenUtils;
import com.jgoodies.util.Utilities;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.SystemUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSplitPane;

public abstract class BaseFrame extends JFrame
{

    /**
     * The logger associated with this class.
     */
    private static final Logger LOG = Logger.getLogger(BaseFrame.class.getName());

    protected volatile boolean resizePending = false;

    protected Object resizeLock = new Object();

    /**
     * Constructor.
     *
     * @param title The frame title.
     */
    protected BaseFrame(String title)
    {
        super(title);
    }

    /**
     * This method needs to be called to create the UI.
     */
    public void buildUI()
    {
        // The steps run in a fixed order: the content must exist and be resized before pack()
        // measures it, centering gives a fallback position that restoreWindowState() then
        // overrides with saved bounds, and listeners come last so the setup resizes do not reach
        // them.
        JComponent content = createContent();
        resizeContent(content);
        setContentPane(content);
        pack();
        centerOnScreen();
        applyIcon();
        restoreWindowState();
        registerListeners();
    }

    /**
     * Adds listeners for this frame.
     */
    protected void registerListeners()
    {
        addSizeChangeHandler();
        addCloseHandler();

        // The minimum-size guard is only installed on Windows and Mac.
        if ((Utilities.IS_OS_WINDOWS) || (Utilities.IS_OS_MAC))
        {
            addComponentListener(new MinSizeListener(this));
        }
    }

    /**
     * Returns the size below which the frame gets restored to its initial size.
     *
     * @return the dimension
     */
    protected Dimension getFrameSize()
    {
        return getDefaultSize();
    }

    /**
     * Returns the frame's default size, or <code>null</code> if there is none.
     *
     * @return Dimension
     */
    public Dimension getDefaultSize()
    {
        return null;
    }

    /**
     * Returns the id base used to build id's which identify preferences.
     *
     * @return base used for id's
     */
    protected String getIdPrefix()
    {
        return getIdBase();
    }

    /**
     * Returns a String containing the ID's base.
     *
     * @return base used for id's
     */
    public String getIdBase()
    {
        return null;
    }

    /**
     * Sets the frame into visible mode.
     */
    public void showFrame()
    {
        setVisible(true);
    }

    /**
     * Apply resizer to the main component to treat FIXED sizes.
     * @param component the component to be resized
     */
    protected void resizeContent(JComponent component)
    {
        Resizer.DEFAULT.resizeDialogContent(component);
    }

    /**
     * Creates and returns the content component.
     *
     * @return the created component
     */
    protected abstract JComponent createContent();

    /**
     * Center the window on the current screen.
     */
    protected void centerOnScreen()
    {
        ScreenUtils.locateOnScreenCenter(this);
    }

    /**
     * Adds the size change handler of WindowUtils as ComponentListener.
     */
    protected void addSizeChangeHandler()
    {
        addComponentListener(new WindowUtils.SizeChangeHandler(this));
    }

    /**
     * Adds a WindowListener that is called when a close action occurs. Ensures
     * that the close method is executed appropriately.
     */
    protected void addCloseHandler()
    {
        // Closing is left to onClose(), so a subclass can refuse to close, as MainFrame does while
        // its glass pane is visible.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));
    }

    /**
     * Removes our listeners.
     */
    protected final void removeListeners()
    {
        // Only listeners of the types this class adds are removed; other listeners stay
        // registered.
        ComponentListener[] componentListeners = getComponentListeners();
        for (int i = 0; i < componentListeners.length; i++)
        {
            if (componentListeners[i] instanceof WindowUtils.SizeChangeHandler)
            {
                removeComponentListener(componentListeners[i]);
            }
        }
        WindowListener[] windowListeners = getWindowListeners();
        for (int i = 0; i < windowListeners.length; i++)
        {
            if (windowListeners[i] instanceof WindowCloseListener)
            {
                removeWindowListener(windowListeners[i]);
            }
        }
    }

    /**
     * Sets the icon which appears in the top left corner of the frame.
     */
    protected void applyIcon()
    {
        // The 16x16 icon is preferred, and the generic icon is the fallback; the same image is
        // passed for both small and large icons.
        Image smallIcon = loadImage("application.icon.16x16");
        if (smallIcon == null)
        {
            smallIcon = loadImage("application.icon");
        }
        Image bigIcon = smallIcon;
        WindowUtils.setImageIcon(this, smallIcon, bigIcon);
    }

    /**
     * Any failure, whether a missing key, a missing resource or a read error, yields null instead
     * of an exception.
     */
    private Image loadImage(String key)
    {
        String iconLocation = IconLoader.lookup(key, (String) null);
        if (iconLocation == null)
        {
            return null;
        }
        else
        {
            URL iconURL = IconLoader.getClassLoader().getResource(iconLocation);
            if (iconURL == null)
            {
                return null;
            }
            try
            {
                return ImageIO.read(iconURL);
            }
            catch (IOException ex)
            {
                return null;
            }
        }
    }

    /**
     * Returns the preferences node that is storage place for the frame's window settings - such as x and y of its boundaries.
     *
     * @return preferences
     */
    protected final Preferences getPreferences()
    {
        // Before the configuration is initialized the application node is used, and with it the
        // module node is used except in the Kanton variant.
        if (AppConfig.isUninitialized())
        {
            return AppRuntime.getAppPreferences();
        }
        else if (AppConfig.getInstance().isKantonVersion())
        {
            return AppRuntime.getAppPreferences();
        }
        else
        {
            return AppRuntime.getModulePreferences();
        }

    }

    /**
     * Restores window settings from this frame's preferencesNode.
     */
    protected void restoreWindowState()
    {
        restoreBounds(getPreferences());
    }

    /**
     * Saves current window settings to this frame's preferencesNode.
     */
    public void saveWindowState()
    {
        // Bounds are saved unless the configuration is initialized and reports isAk().
        if (AppConfig.isUninitialized() || AppConfig.getInstance().isAk() == false)
        {
            storeBounds(getPreferences());
        }
    }

    /**
     * Whether the frame is maximized. On Mac, always returns false.
     * @return maximized or not
     */
    public boolean isMaximized()
    {
        if (SystemUtil.isMacOs())
        {
            // don't treat anything as maximized on Mac
            return false;
        }
        else
        {
            return getExtendedState() == Frame.MAXIMIZED_BOTH;
        }
    }

    public boolean isIconified()
    {
        // The state is a bit mask, so iconified is detected even when combined with maximized.
        return (getExtendedState() & Frame.ICONIFIED) != 0;
    }

    /**
     * Stores this frame's boundaries to the given preferencesNode.
     *
     * @param preferencesNode the preferences node to store to
     */
    protected void storeBounds(Preferences preferencesNode)
    {
        // When maximized, getBounds() would be the screen-filling size, so the bounds remembered
        // at restore time are saved instead and the next start opens at the normal size.
        Rectangle bounds = isMaximized() ? getStoredBounds() : getBounds();
        preferencesNode.put(getBoundsKey(), formatBounds(bounds));
    }

    /**
     * Restores frame's boundaries from the given preferencesNode.
     *
     * @param preferencesNode the preferences node to read from
     */
    protected void restoreBounds(Preferences preferencesNode)
    {
        // An absent key yields the empty string, which parseBounds() turns into null, so the
        // packed and centered bounds are kept.
        String value = preferencesNode.get(getBoundsKey(), "");
        Rectangle rectangle = parseBounds(value);
        if (rectangle != null)
        {
            rectangle = BorderPainter.fitToScreen(rectangle);
            setBounds(rectangle);
        }
        // The bounds in force after restoring are remembered here so that storeBounds() still has
        // a normal size to write if the frame is later maximized.
        setStoredBounds(getBounds());
    }

    /**
     * Returns the key for the frame's boundaries to use in the preferencesNode.
     *
     * @return the key for the boundaries
     */
    protected String getBoundsKey()
    {
        String idBase = getIdPrefix();
        if (idBase == null)
        {
            // A frame whose subclass returns null from getIdBase() cannot save or restore its
            // bounds, so this fails at build time instead.
            throw new IllegalArgumentException("The window must provide an ID:" + this);
        }
        StringBuilder sb = new StringBuilder(32);
        sb.append(idBase).append('.');
        sb.append("window.bounds").append('.');
        // The screen configuration is part of the key, so each monitor setup keeps its own saved
        // bounds and a layout from one setup is not applied to another.
        sb.append(ScreenUtils.encodedScreenConfiguration(getToolkit()));
        return sb.toString();
    }

    /**
     * Formats the specified bounds as String with the points separated by comma symbols.
     *
     * @param bounds the bounds to be formatted
     * @return the bounds formatted as String
     */
    private static String formatBounds(Rectangle bounds)
    {
        return Integer.toString(bounds.x) + ", " + bounds.y + ", " + bounds.width + ", " + bounds.height;
    }

    private Rectangle getStoredBounds()
    {
        return (Rectangle)(getRootPane().getClientProperty("stored.bounds"));
    }

    private void setStoredBounds(Rectangle bounds)
    {
        getRootPane().putClientProperty("stored.bounds", bounds);
    }

    /**
     * Parses a String representation of bounds and returns them as a new Rectangle object.
     *
     * @param s the string to parse
     * @return the bounds or <code>null</code> if the given String cannot be parsed.
     */
    private static Rectangle parseBounds(String s)
    {
        // The delimiters accept both commas and spaces, so "10, 20, 800, 600" parses to x=10,
        // y=20, width=800, height=600, the format written by formatBounds().
        StringTokenizer st = new StringTokenizer(s, " ,");
        try
        {
            int x = Integer.parseInt(st.nextToken());
            int y = Integer.parseInt(st.nextToken());
            int width = Integer.parseInt(st.nextToken());
            int height = Integer.parseInt(st.nextToken());
            return new Rectangle(x, y, width, height);
        }
        catch (Exception ignore)
        {
            return null;
        }
    }

    /**
     * Called when closing the window is requested.
     */
    protected abstract void onClose();

    /**
     * Resets all split panes inside the given container to their preferred sizes.
     *
     * @param container the container to search
     */
    void resetSplitPanes(Container container)
    {
        // Recursion stops at a split pane, so split panes nested inside another split pane are not
        // reset.
        for (int i = 0; i < container.getComponentCount(); i++)
        {
            Component comp = container.getComponent(i);
            if (comp instanceof JSplitPane)
            {
                JSplitPane jsp = (JSplitPane)comp;
                jsp.resetToPreferredSizes();
            }
            else if (comp instanceof Container)
            {
                resetSplitPanes((Container)comp);
            }
        }
    }

}
