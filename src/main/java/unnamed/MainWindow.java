/*
 * Main application frame that switches its content pane between a home view, a main view and a
 * welcome panel. The shared-configuration flag decides which view comes first. showMainView and
 * switchToHomeView swap the content pane and menu bar, and move layout state through the same
 * Preferences node so each view gets its saved size back. Window state is written by
 * saveWindowState and read by restoreWindowState. persistState closes the module: it saves state
 * while the window is still visible, hides it, notifies listeners and disposes everything, with
 * the InstanceContext disposed last.
 */
package unnamed;

import com.jgoodies.swing.util.WindowUtils;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.SystemUtil;
import com.beltavia.dm.model.IDocumentListener;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public final class MainWindow extends MainFrame implements ContextHolder
{
    private static final Logger logger = Logger.getLogger(MainWindow.class.getName());
	private static final Dimension DEFAULT_SIZE2 = new Dimension(800, 600);
	
	private PreferencesView preferencesView;
	private SelectStepPanel layoutState;
	private BackgroundPanel welcomeView;
	private JComponent startComponent;
	private JComponent mainComponent;
	private JComponent welcomeComponent;
	private JMenuBar menuBar;
	private JMenuBar emptyMenuBar;
	/**
	 * Fixed at construction from AppConfig.isShared. It decides whether persistState takes the
	 * simple path through the superclass.
	 */
	private boolean useSimpleLayout = false;
	
	private InstanceContext context;
	
	
	
	/**
	 * In shared mode the layout is never built here, even with createImmediatly set, so the caller
	 * must build it later.
	 */
	public MainWindow(InstanceContext context, boolean createImmediatly)
	{
		super(AppRuntime.getApplication().getTitle());
		
		this.context = context;
		
        this.useSimpleLayout = AppConfig.getInstance().isShared();
		
		if (AppConfig.getInstance().isNotShared() && createImmediatly)
		{
			buildLayout(createImmediatly);
		}
	}
	
	@Override
	public void buildUI()
	{
		super.buildUI();
	}
	
	public void showHome()
	{
		createHomeView(true);
	}
	
	/**
	 * Creates a new SelectStepPanel on each call and replaces any previous layoutState and
	 * startComponent. Callers therefore guard with a null check.
	 */
	public void createHomeView(boolean visible)
	{
		setTitle(AppRuntime.getApplication().getTitle());
		
		layoutState = new SelectStepPanel(getContext());
		startComponent = layoutState.createView();
		startComponent.setVisible(visible);
	}
	
	public void createMainView(boolean visible)
	{
		preferencesView = ViewFactory.createView(getContext());
		mainComponent = preferencesView.getComponent();
		mainComponent.setVisible(visible);
	}
	
	public void createWelcomeView()
	{
		welcomeView = new BackgroundPanel();
		welcomeComponent = welcomeView.createPanel();
		welcomeComponent.setVisible(false);
	}
	
	public void initMenuBar()
	{
		getContext().getMainModule().createMenuBar();
		menuBar = getContext().getMainModule().getMenuBar();
	}
	
	public void clearMenuBar()
	{
		emptyMenuBar = null;
	}
	
	/**
	 * setJMenuBar with null removes any menu bar, so the window starts without menus until the
	 * main view is shown.
	 */
	public void initLayout()
	{
		super.buildUI();
		setupFocusTraversalKeys();
		setJMenuBar(createEmptyMenuBar());
        
	}
	
	@Override
	public void pack()
	{
		// Skipping pack on a visible window keeps later content swaps from resizing a window the
		// user already sees. centerOnScreen below follows the same rule so the window is not
		// moved.
		if (!isVisible())
			super.pack();
	}
	
	@Override
	protected void centerOnScreen()
	{
		if (!isVisible())
			super.centerOnScreen();
	}
	
	/**
	 * The welcome panel is the first content pane. restoreWindowState runs after pack and
	 * centerOnScreen, so stored size and maximized state override the packed defaults.
	 */
	public void buildLayout(boolean showMainScreen)
	{
		createWelcomeView();
		JComponent content = welcomeComponent;
		resizeContent(content);
		setContentPane(content);
		
		pack();
		centerOnScreen();
		applyIcon();
		registerListeners();
		restoreWindowState();
		
		setVisible(showMainScreen);
	}
	
	@Override
	protected JComponent createContent()
	{
		// Shared mode yields the home view and otherwise the main view, each created lazily on
		// first request.
		if (AppConfig.getInstance().isShared())
        {
            if (startComponent == null)
            {
                showHome();
            }
            return startComponent;
        }
		else
		{
			if (mainComponent == null)
		    {
		        createMainView(true);
		    }
		    return mainComponent;
		}
	}

	private JMenuBar createEmptyMenuBar()
	{
		// no menu bar
		emptyMenuBar = null;
		return emptyMenuBar;
	}

	/**
	 * The menu bar is built once by the main module and reused on later switches to the main view.
	 */
	private JMenuBar getOrCreateMenuBar()
	{
		if (menuBar == null)
		{
			initMenuBar();
		}
		
		return menuBar;
	}
	
    public void showMainView()
    {
        // suppress if the main view is already visible
        if ((mainComponent != null) && mainComponent.isVisible())
            return;

        // In shared mode the home view is hidden first so it does not paint under the new content
        // pane.
        if (AppConfig.getInstance().isShared() && (startComponent != null))
        {
        	startComponent.setVisible(false);
            startComponent.invalidate();
            startComponent.repaint();
        }
        
        if (mainComponent == null)
        {
            createMainView(true);
        }
        
        java.util.prefs.Preferences mainPrefs = getPreferences();
        
        // The home layout size is saved into the same Preferences node before the swap.
        // switchToHomeView restores it from there.
        if (layoutState != null)
            layoutState.saveSize(mainPrefs);
        
        mainComponent.setVisible(true);
        setContentPane(mainComponent);
        setJMenuBar(getOrCreateMenuBar());
        
        // Restored after the content pane and menu bar are in place, so the view applies its state
        // to the attached component.
        preferencesView.restoreState(mainPrefs);
        
        // force a layout once the content pane has been replaced
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                validate();
            }
        });
    }

    public boolean isMainViewVisible()
    {
        return (mainComponent != null) && mainComponent.isVisible();
    }

	/**
	 * Unlike showMainView, this always saves preferencesView state, so the main view must have
	 * been created before switching back home.
	 */
	public void switchToHomeView()
	{
        if ((startComponent != null) && startComponent.isVisible())
            return;
        
        if (mainComponent != null)
        	mainComponent.setVisible(false);
        
        if (startComponent == null)
        {
            showHome();
        }
        
        int extendedState = getExtendedState();
        // The maximized flag is read before the content pane is replaced, because restoreSize may
        // change the frame size. The state is set again afterwards if either axis was maximized.
        boolean wasMaximized = (extendedState & (MAXIMIZED_VERT | MAXIMIZED_HORIZ)) != 0;
        
        java.util.prefs.Preferences homePrefs = getPreferences();
        
        preferencesView.saveState(homePrefs);
        setContentPane(startComponent);
        setJMenuBar(createEmptyMenuBar());
        
        layoutState.restoreSize(homePrefs);
        if (wasMaximized)
            setExtendedState(MAXIMIZED_VERT | MAXIMIZED_HORIZ);
        
        layoutState.refresh();
        
        // force a layout once the content pane has been replaced
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                validate();
            }
        });
        
		startComponent.setVisible(true);
	}

	@Override
	public Dimension getDefaultSize()
	{
		return DEFAULT_SIZE2;
	}
	
	@Override
	protected void restoreWindowState()
	{
		super.restoreWindowState();
		getContext().getMainModule().loadPreferences();
		
		Preferences preferences = getPreferences();
		
		
		// Maximized state is handled only off macOS. A missing key, read as the empty default,
		// maximizes the window. For example, a first start with no stored value opens maximized,
		// while a stored false leaves the restored size alone.
		if (!SystemUtil.isMac())
		{
			String temp = preferences.get("MainFrameMaximized", "");
			if ("".equals(temp))
			{
				setExtendedState(MAXIMIZED_BOTH);
			}
			else if (preferences.getBoolean("MainFrameMaximized", false))
			{
				setExtendedState(MAXIMIZED_BOTH);
			}
		}
		
        if (preferencesView != null)
        {
        	preferencesView.restoreState(preferences);
        }
        
        if (layoutState != null)
        {
        	layoutState.restoreSize(preferences);
        }
	}
	
	/**
	 * Also skipped for the isAk configuration, so in that case neither frame nor module
	 * preferences are written.
	 */
	@Override
	public void saveWindowState()
	{
	    // A window the start never showed (its password prompt cancelled) has no state to keep.
	    if (AppConfig.getInstance().isAk() || !isVisible())
	        return;
	    
		super.saveWindowState();
		getContext().getMainModule().savePreferences();
		Preferences preferences = getPreferences();
		
		// Stored as a boolean so that restoreWindowState can tell it apart from the missing-key
		// case.
		preferences.putBoolean("MainFrameMaximized", isMaximized());
		
		try
		{
			preferencesView.saveState(preferences);
		}
		catch(Exception e)
		{
            // Unessential, silent.
        }
		
		if (layoutState != null)
        {
			layoutState.saveSize(preferences);
        }
	}

	private void setupFocusTraversalKeys()
	{
        // TAB and ENTER move the focus forward, SHIFT+TAB moves it backward

        Container container = getContentPane();
        
        Set<AWTKeyStroke> defaultForwardKeys = container.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        // The sets returned by getFocusTraversalKeys cannot be modified, so copies are extended
        // and set back. This keeps every default key.
        Set<AWTKeyStroke> newForwardKeys = new HashSet<AWTKeyStroke>(defaultForwardKeys);
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        container.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForwardKeys);

        Set<AWTKeyStroke> defaultBackwardKeys = container.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        Set<AWTKeyStroke> newBackwardKeys = new HashSet<AWTKeyStroke>(defaultBackwardKeys);
        newBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
        container.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newBackwardKeys);
    }
	
	@Override
    protected boolean canClose()
    {
        // The superclass may veto closing. If it does, nothing is saved.
        if (!super.canClose())
        {
            return false;
        }
        if (getContext().getMainModule() != null)
        {
            // The busy cursor covers the closing flag, the document panel refresh and the data
            // save, and is hidden once saveData returns.
            getContext().getMainModule().maybeUpdate();
            BusyCursor.showBusyCursorOnMainFrame();
            getContext().getMainModule().setClosing(true);
            getContext().getMainModule().refreshDocumentPanel();
            getContext().getMainModule().saveData();
            BusyCursor.hideBusyCursorOnMainFrame();
        }
        return true;
    }
	
    @Override
    protected void applyIcon() 
    {
        ImageIcon icon = Messages.getIcon("application.icon");
        if (icon == null) 
        {
            return;
        }
        WindowUtils.setImageIcon(this, icon.getImage(), icon.getImage());
    }

    /**
     * close persists without asking, while tryClose persists only when canClose agrees and its
     * save steps have run.
     */
    public void close()
    {
        persistState();
    }
    
    public void tryClose()
    {
        if (canClose())
        {
           persistState();
        }
    }
    
    @Override
    public InstanceContext getContext()
    {
        return context;
    }

    /**
     * Views are released before the frame itself, and the InstanceContext is disposed last. After
     * this, getContext returns null.
     */
    @Override
    public void dispose()
    {
    	if (welcomeView != null)
		{
    		welcomeView.clearPanel();
			welcomeView = null;
		}
    	if (layoutState != null)
		{
    		layoutState.dispose();
			layoutState = null;
		}
    	if (preferencesView != null)
		{
    		preferencesView.dispose();
			preferencesView = null;
		}
    	emptyMenuBar = null;
		startComponent = null;
		menuBar = null;
		mainComponent = null;
		welcomeComponent = null;
		
        super.dispose();
		
		removeAll();
		
		if (context != null)
		{
			context.dispose();
			context = null;
		}
    }
    
    /**
     * saves the window state and closes the module
     */
    public void persistState()
    {
        logger.info("Close module '" + AppRuntime.getApplication().getModuleName() + "'.");
        
        if (getContext().getMainModule() != null) 
        {
            getContext().getMainModule().setClosing(true);
            getContext().getMainModule().refreshDocumentPanel();
        }

        removeListeners();

        // In simple layout the superclass persists state and none of the local teardown below
        // runs.
        if (useSimpleLayout)
        {
            super.persistState();
        }
        else
        {
            // inform the engine
            getContext().getMainModule().notifyClosing();
            
            // Must run before setVisible(false), because saveWindowState skips a window that is
            // not visible.
            saveWindowState();
            
            if (preferencesView != null) 
            {
            	preferencesView.dispose();
            	preferencesView = null;
            }
            
            layoutState = null;
            setVisible(false);
            
            // Clearing the global focus owner and making the frame unfocusable keeps keyboard
            // focus from landing on the hidden window.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
            setFocusable(false);
            
            // inform ext comp
            if (getContext().getMainModule().hasTaxCalcComponent())
            {
                try
                {
                    getContext().getMainModule().getTaxCalcComponent().getComponentProcessor().notifyClosed();
                }
                catch(Throwable ex)
                {
                    logger.log(Level.SEVERE, "TaxCalcComponent.notifyClosed() failed.", ex);
                }
            }
            
            // The listener is fetched before dispose, which nulls the context, so getContext could
            // not supply it afterwards. A failing notifyClosed is logged and does not stop the
            // close.
            IDocumentListener listener = getContext().getTaxManager();
            
            dispose();
            
            try
            {
                listener.notifyClosed();
            }
            catch (Throwable ex)
            {
                logger.log(Level.SEVERE, "notifyCloseFrame failed.", ex);
            }
        }
    }
	
	/**
     * Forces layouting if this frame has been resized.
     */
	@Override
    public void paint(Graphics g)
    {
        // Checked on every paint, so a size change that skipped layout is corrected before
        // drawing.
        revalidateIfResized(this);
        super.paint(g);
    }
    
    /**
     * Revalidates the given showing window, if the area available for its first component
     * does not match the size of that component.
     *
     * @param   frame  the frame to be checked
     */
    public static void revalidateIfResized(final Window frame)
    {
        if (!frame.isShowing())
            return;
        
        // the first component must have the same size as the window's available space
        Component[] components = frame.getComponents();
        if (components.length == 0)
            return;
        Component topComponent = components[0];
        
        Insets insets = frame.getInsets();
        // Example: an 800x600 window with insets of 8 left, 8 right, 30 top and 8 bottom leaves
        // 784x562. The frame is revalidated only when its first component has a different size.
        Dimension availableSize = frame.getSize();
        availableSize.width -= insets.left + insets.right;
        availableSize.height -= insets.top + insets.bottom;
        
        if (!availableSize.equals(topComponent.getSize()))
        {
            frame.invalidate();
            frame.validate();
        }
    }
    
    public void refreshPreferences()
    {
        // Only a MainPanel gets the calculator panel. A TreePanel view is left unchanged.
        if (preferencesView instanceof MainPanel)
        {
            MainPanel panel = (MainPanel)preferencesView;
            panel.addCalculatorPanel();
        }
    }
}
