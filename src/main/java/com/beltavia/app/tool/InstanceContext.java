/*
 * Acts as the per-instance holder for one application instance's services, windows and models, so
 * components reach each other through one shared object. Core objects are injected once through
 * setters that log a warning and keep the first value on a second call: the action registry, main
 * controller, main window, main module, startup class and document listener. Most helpers are
 * instead created lazily by their getters, many with this context passed to their constructor.
 * processTaxDeclarationClose resets per-declaration state but keeps the objects. dispose tears
 * down everything held and clears the references, after which the lazy getters would build new
 * objects.
 */
package com.beltavia.app.tool;

import com.jgoodies.splash.Splash;
import com.jgoodies.splash.SplashProvider;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.eventbus.EventBus;

import java.awt.Window;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import unnamed.AbstractAttachmentsPanel;
import unnamed.AbstractTaxApplication;
import unnamed.ActionRegistry;
import unnamed.AppConfig;
import unnamed.AppRuntimeException;
import unnamed.ContextHelpManager;
import unnamed.DialogControl;
import unnamed.DialogFactory;
import unnamed.DomainModelManager;
import unnamed.EditorWindow;
import unnamed.FormulaRegistry;
import unnamed.FormulaViewer;
import unnamed.FrameSplashProvider;
import unnamed.MainWindow;
import unnamed.Navigator;
import unnamed.PageNavigator;
import unnamed.PersistenceService;
import unnamed.StatusBar;
import unnamed.TaxCheckerView;
import unnamed.ValueController;
import unnamed.ZoomState;

/**
 * Holds references to the classes that are instantiated per application
 * instance and makes them accessible. Most of them are created lazily
 * on first access.
 * 
 * Disposing the context also disposes the held instances.
 */
public class InstanceContext {
    private static final Logger  LOGGER = Logger.getLogger(InstanceContext.class.getName());


    // Basic service classes *********************************************
                    
    private     MainModule                      m_mainModule;
    private     MainWindowActions               m_mainController;
    private     MainWindow                      m_mainFrame;
    private     ActionRegistry                  m_actionManager;
    private     AbstractTaxApplication          m_startupClass;
    private     IDocumentListener               m_taxManager;

    
    // GUI helper classes *********************************************

    private     FormulaViewer                   m_formulaViewer;
    private     ContextHelpManager              m_contextHelp;
    private     EditorWindow                    m_contextHelpEditor;
    private     TaxCheckerView                  m_taxChecker;
    private     AbstractAttachmentsPanel        m_attachmentsManager;
    private     Navigator                       m_navigator;
    private     FormListHolder                  m_formListHolder;
    private     PageNavigator                   m_pageNumbers;


    // Navigation state holding class *****************************************

    private     ZoomState                       m_zoom;

    
    // Computational service classes *******************************************
    
    private     FormulaRegistry                 m_formulaEngine;

    
    // Services that hold persistant state *************************************
    
    private     Preferences                     m_printPreferencesForTaxDeclaration;


    // Status panel instance ****************************************************
    
    private     StatusBar    m_statusBarPanel;

    
    // Event dispatcher instance ************************************************

    private     EventBus     m_applicationEventBus;

    
    // Domain model instances ***************************************************
    
    private     ValueController                        m_domainModel;
    private     DomainModelManager                     m_domainModelRegistry;

    // UI events for analysis instances *****************************************

    private     PersistenceService      m_eventCollector;

    /**
     * These visibility flags are only stored here; setting them does not show or hide the formula
     * viewer or the help editor.
     */
    private     boolean                 m_contextHelpEditorVisible;
    private     boolean                 m_formulaViewerVisible;
    
    // Getters and Setters for standard service classes *************************

    // Actions

    public final ActionRegistry getActionManager() {
        return m_actionManager;
    }

    /**
     * Set-once: a second call logs a warning with a stack trace and returns without replacing the
     * registry, even if a different object is passed. Only dispose clears it again.
     */
    public final void setActionManager(ActionRegistry actionManager) {
    	if(m_actionManager != null){
    		LOGGER.log(Level.WARNING, "Unexpected." , 
    					new Exception("ActionManager is already set."));
    		return;
    	}
        m_actionManager = actionManager;
    }

    // Controller
    public final MainWindowActions getMainController() {
    	return m_mainController;
    }

    /**
     * Same set-once rule as setActionManager.
     */
    public final void setMainController(MainWindowActions controller) {
    	if(m_mainController != null){
    		LOGGER.log(Level.WARNING, "Unexpected." , 
    					new Exception("MainController is already set."));
    		return;
    	}
        m_mainController = controller;
    }

    // Main Frame

    public final MainWindow getMainFrame() {
        return m_mainFrame;
    }

    /**
     * Same set-once rule as setActionManager.
     */
    public final void setMainFrame(MainWindow mainFrame) {
    	if(m_mainFrame != null){
    		LOGGER.log(Level.WARNING, "Unexpected." , 
    					new Exception("MainFrame is already set."));
    		return;
    	}
        m_mainFrame = mainFrame;
    }

    // Main model

    public final MainModule getMainModule() {
        return m_mainModule;
    }

    /**
     * Same set-once rule as setActionManager.
     */
    public final void setMainModule(MainModule mainModule) {
    	if(m_mainModule != null){
    		LOGGER.log(Level.WARNING, "Unexpected." , 
    					new Exception("MainModule is already set."));
    		return;
    	}
        m_mainModule = mainModule;
    }

    // startup class

    public final AbstractTaxApplication getStartupClass() {
        return m_startupClass;
    }

    /**
     * Same set-once rule as setActionManager.
     */
    public final void setStartupClass(AbstractTaxApplication startupClass) {
    	if(m_startupClass != null){
    		LOGGER.log(Level.WARNING, "Unexpected." , 
    					new Exception("AbstractStartupClass is already set."));
    		return;
    	}
        m_startupClass = startupClass;
    }

    public final IDocumentListener getTaxManager() {
        return m_taxManager;
    }

    /**
     * Set-once, except when the configuration reports isAk, in which case a later call replaces
     * the listener. Every accepted value is also handed to DesktopOpener, and dispose undoes that
     * with clearDocumentListener.
     */
    public final void setTaxManager(IDocumentListener taxManager) {
    	if(m_taxManager != null && !AppConfig.getInstance().isAk()){
    		LOGGER.log(Level.WARNING, "Unexpected." , 
    					new Exception("IDocumentListener is already set."));
    		return;
    	}    	
        m_taxManager = taxManager;
        DesktopOpener.setDocumentListener(taxManager);
    }

    // Checks, if the taxCalc component has been loaded.
    public boolean isTaxCalcComponentLoaded() {
        // Delegates to the main module, so it needs setMainModule to have run and dispose not to
        // have run; with no module the call throws NullPointerException.
        return getMainModule().hasTaxCalcComponent();
    }

    /**
     * The DesktopOpener link goes first. Next come the GUI helpers, the controller, the navigator
     * and the actions, then computation, the startup class and event handling. The main module and
     * the domain model registry come near the end. Each released field is set to null, so a later
     * lazy getter builds a fresh object instead of returning a disposed one.
     */
    public void dispose() {
        DesktopOpener.clearDocumentListener();              
        
        if(m_domainModel != null)
            m_domainModel = null;
        
        if (m_printPreferencesForTaxDeclaration != null)
        	m_printPreferencesForTaxDeclaration = null;
        
        if(m_attachmentsManager != null) {
            m_attachmentsManager.dispose();
            m_attachmentsManager = null;
        }
        
        if (m_statusBarPanel != null) {
            m_statusBarPanel.dispose();
            m_statusBarPanel = null;
            
        }
        if(m_taxChecker != null) {
            m_taxChecker.dispose();
            m_taxChecker = null;
        }
        if(m_contextHelpEditor != null) {
        	m_contextHelpEditor.dispose();
        	m_contextHelpEditor = null;
        }
        if(m_contextHelp != null) {
        	m_contextHelp.dispose();
        	m_contextHelp = null;
        }
        if(m_formulaViewer != null) {
        	m_formulaViewer.dispose();
        	m_formulaViewer = null;
        }
        if(m_mainController != null) {
        	m_mainController.dispose();
            m_mainController = null;
        }

        if(m_navigator != null) {
        	m_navigator.dispose();
        	m_navigator = null;
        }
        if(m_actionManager != null) {
        	m_actionManager.clear();
            m_actionManager = null;
        }

        if(m_formListHolder != null) {
        	m_formListHolder.disposeAll();
        	m_formListHolder = null;
        }

        if(m_pageNumbers != null) {
        	m_pageNumbers.dispose();
        	m_pageNumbers = null;
        }
        if(m_zoom != null) {
        	m_zoom.dispose();
        	m_zoom = null;
        }
        if(m_formulaEngine != null) {
        	m_formulaEngine.dispose();
        	m_formulaEngine = null;
        }

        if(m_startupClass != null) {
        	m_startupClass.dispose();
        	m_startupClass = null;
        }

        if (m_eventCollector != null) {
        	// The event collector is only switched off before the reference is dropped, not
        	// disposed.
        	m_eventCollector.setEnabled(false);
        	m_eventCollector = null;
        }

        if (m_applicationEventBus != null) {
        	m_applicationEventBus.clearRegistry();
            m_applicationEventBus = null;
        }
        
        if(m_mainModule != null){
            m_mainModule.dispose();
            m_mainModule = null;
        }
        if(m_domainModelRegistry != null)
        {
            m_domainModelRegistry.clearResources();
            m_domainModelRegistry = null;
        }

        // These two references are dropped without any dispose call on the objects.
        m_taxManager = null;
        m_mainFrame = null;

        LOGGER.info("Context@"+Integer.toHexString(this.hashCode())+" is disposed.");

    }

    /**
     * Returns the main window when it exists and is showing; otherwise, if the splash provider is
     * a FrameSplashProvider, its frame is used. With any other provider the result is the main
     * window as it stands, which may be null or hidden, so callers must handle a null parent.
     */
    public final Window getParentFrameForDialogs() {
    	JFrame main = getMainFrame();
    	if (main == null || !main.isShowing()) {
            SplashProvider provider = Splash.getProvider();
            if (provider instanceof FrameSplashProvider) {
            	main = ((FrameSplashProvider) provider).getFrame();
            }
        }
        return main;
    }
    
    /**
     * This getter and the lazy ones below create their object on first call, then return the same
     * one until dispose clears the field. None of them synchronizes, so two threads calling at
     * once could each create an instance.
     */
    public final FormulaViewer getFormulaViewer() {
        if(m_formulaViewer == null) {
        	m_formulaViewer = new FormulaViewer(this);
        }
        return m_formulaViewer;
    }

    public final ContextHelpManager getContextHelp() {
        if(m_contextHelp == null) {
        	m_contextHelp = new ContextHelpManager(this);
        }
        return m_contextHelp;
    }


    public final EditorWindow getContextHelpEditor() {
        if(m_contextHelpEditor == null) {
        	m_contextHelpEditor = new EditorWindow(this);
        }
        return m_contextHelpEditor;
    }


    public final TaxCheckerView getTaxChecker() {
        if(m_taxChecker == null) {
            m_taxChecker = new TaxCheckerView(this);
        }
        return m_taxChecker;
    }

    public final AbstractAttachmentsPanel getAttachmentsManager() {
		if(m_attachmentsManager == null){
			// This helper is built by the startup class, so setStartupClass must have run first;
			// with a null startup class this line throws NullPointerException.
			m_attachmentsManager = m_startupClass.createAttachmentsManager(this);
		}
		return m_attachmentsManager;
    }
    
    public final Navigator getNavigator() {
        if(m_navigator == null) {
        	m_navigator = new Navigator(this);
        }
        return m_navigator;
    }


    public final FormListHolder getFormListHolder() {
    	if(m_formListHolder == null) {
        	m_formListHolder = new FormListHolder();
        }
        return m_formListHolder;
    }

    public final PageNavigator getPageNumbers() {
        if(m_pageNumbers == null) {
        	m_pageNumbers = new PageNavigator();
        }
        return m_pageNumbers;
    }
    
    public final ZoomState getZoom() {
        if(m_zoom == null) {
        	m_zoom = new ZoomState();
        }
        return m_zoom;
    }

    public final FormulaRegistry getFormulaEngine() {
    	if (m_formulaEngine == null) {
    		m_formulaEngine = new FormulaRegistry();
    	}
    	return m_formulaEngine;
    }

    
    /**
     * Cached after the first lookup; dispose clears the cache so a later call looks the
     * preferences up again.
     */
    public final Preferences getPrintPreferencesForTaxDeclaration() {
        if (m_printPreferencesForTaxDeclaration == null) { 
        	m_printPreferencesForTaxDeclaration = obtainPrintPreferencesForTaxDeclaration();
    	}
        return m_printPreferencesForTaxDeclaration;
	}

    /**
     * The tax manager is asked only when the configuration reports isNotShared, a tax manager is
     * set and isAk is false. For example, with declaration type 3 the remote key ends in
     * "_SteType_3", and the tax year is passed first as an Integer.
     */
    private final Preferences obtainPrintPreferencesForTaxDeclaration() {
        // ask the tax manager first, fall back to the local preferences
        if(AppConfig.getInstance().isNotShared()
        	&& getTaxManager() != null	&& !AppConfig.getInstance().isAk()){
        	try {
                String pref = AppConfig.getInstance().getAppTypeName()
                    + "_SteType_" + getMainModule().getDeclarationTypeNumber();
                Object args[] = {new Integer(AppConfig.getInstance().getTaxYear()), pref};
                Object res = getTaxManager().callDocumentManager("getPrintPreferencesTaxModule", args);
                if (res instanceof java.util.prefs.Preferences)
                    return (java.util.prefs.Preferences)res;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "unexpected", e);
            }
            // Reached after an exception as well as after a result that is not a Preferences,
            // since a successful result has already returned.
            LOGGER.log(Level.WARNING, "Failed to obtain "
            		+ "PrintPreferencesForTaxDeclaration from Tax Office. "
            		+ "Using local ones");
        }
        // This is also the only path when the remote conditions are not met. For declaration type
        // 3 the node is "Print_SteType_3", without the app type name or tax year used in the
        // remote key.
        return AppRuntime.getAppPreferences().node("Print" 
          		+ "_SteType_" + getMainModule().getDeclarationTypeNumber());        		
    }

    public List<?> getListsForComboBox(String value) {
        LOGGER.log(Level.WARNING, "Unexpected." , 
        			new AppRuntimeException());
    	return null;
    }

    public DialogFactory getKurslisteUIFactory() {
        return null;
    }

	public DialogControl getInlineCalulator(int formNomber, String dialogNameSuffix) {
		return null;
	}

    /**
     * Same lazy pattern as the getters above; dispose calls this panel's dispose.
     */
    public StatusBar getStatusBarPanel() {
        if(m_statusBarPanel ==null)
            m_statusBarPanel =new StatusBar(this);
        return m_statusBarPanel;
    }

    /**
     * Shared by everything holding this context; processTaxDeclarationClose clears its
     * registrations but keeps the bus object.
     */
    public EventBus getApplicationEventBus() {
        if (m_applicationEventBus ==null)
            m_applicationEventBus = new EventBus();
        return m_applicationEventBus;
    }

    public boolean isContextHelpEditorVisible() {
        return m_contextHelpEditorVisible;
    }

    public void setContextHelpEditorVisible(boolean contextHelpEditorVisible) {
        m_contextHelpEditorVisible = contextHelpEditorVisible;
    }

    public boolean isFormulaViewerVisible() {
        return m_formulaViewerVisible;
    }

    public void setFormulaViewerVisible(boolean formulaViewerVisible) {
        m_formulaViewerVisible = formulaViewerVisible;
    }

    public ValueController getDomainModel() {
        return m_domainModel;
    }

    /**
     * Stored as given with no set-once check; dispose only drops the reference and does not
     * dispose the model.
     */
    public void setDomainModel(ValueController domainModel) {
        this.m_domainModel = domainModel;
    }


    public DomainModelManager getDomainModelRegistry() {
        if (m_domainModelRegistry == null) {
            m_domainModelRegistry = new DomainModelManager();
        }
        return m_domainModelRegistry;
    }

    public PersistenceService getEventCollector() {
        if (m_eventCollector == null) {
            m_eventCollector = new PersistenceService();
        }
        return m_eventCollector;
    }
    
    /**
     * Clear all Resources related to one Tax Declaration.
     */
    public void processTaxDeclarationClose()
    {
        // Each step runs only for objects already created, so closing a declaration never triggers
        // lazy creation.
        if (m_attachmentsManager != null) {
            m_attachmentsManager.clear();
        }
        if (m_taxChecker != null) {
            m_taxChecker.clearResult();
        }
        if (m_formulaEngine != null)
        { 
            // The formula engine is disposed, but its field is kept, so getFormulaEngine
            // afterwards returns this same instance rather than a new one.
            m_formulaEngine.dispose();  
        }
        if(m_applicationEventBus != null)
        { 
            m_applicationEventBus.clearRegistry();
        }
    }
    
}
