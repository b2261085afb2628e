/*
 * Registers the application's named actions for one application instance and then adjusts them.
 * Each action is an ActionDispatcher bound to the InstanceContext and stored in the context's
 * action registry. The static install entry point constructs the installer, and the constructor
 * does all the work. First registerAllActions creates and registers every action with its initial
 * enabled state. Then applyToolbarIcons changes one action's icon, and finally the main module's
 * setImportButtonsEnabled is called. The installer keeps no state after construction; the only
 * shared state is the context's registry and the static exit icon.
 */
package com.beltavia.app.tool;

import com.jgoodies.util.Utilities;

import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;

import unnamed.ActionRegistry;
import unnamed.AppConfig;
import unnamed.IconLoader;

public final class ActionInstaller {
	static final Logger logger = Logger.getLogger(ActionInstaller.class.getName());
	
    /**
     * Loaded once when the class is initialised and shared by every installation;
     * applyToolbarIcons puts it on the selectDeclaration action.
     */
    private static final Icon exitIcon = IconLoader.getIcon("exit_door.icon");

    /**
     * The context must already hold an action registry and a main module. Registration finishes
     * before setImportButtonsEnabled is called, so importLastYear, importData and the other import
     * actions are already in the registry at that point.
     */
    public ActionInstaller(InstanceContext context){
    	setupActions(context);
    	context.getMainModule().setImportButtonsEnabled();
    }

    /**
     * The created installer is discarded. Calling this twice on one context repeats every register
     * call for the same ids.
     */
    public static void install(InstanceContext context){
    	new ActionInstaller(context);
    }
    
    /**
     * Icons are applied after registration because applyToolbarIcons looks up selectDeclaration by
     * id in the registry.
     */
    private void setupActions(InstanceContext context){
		registerAllActions(context);
		applyToolbarIcons(context.getActionManager());
	}

	private void applyToolbarIcons(ActionRegistry actionManager) {
		// The icon is replaced only when the configuration reports isNotShared; otherwise the
		// action's SMALL_ICON is left as registration set it.
		if(AppConfig.getInstance().isNotShared()) {
			Action a = actionManager.getAction("selectDeclaration");
			a.putValue(Action.SMALL_ICON, exitIcon);
		}
	}

	/**
	 * Every id gets its own ActionDispatcher in the order listed. Calls using the two-argument
	 * form start enabled, and the rest take the flag given.
	 */
	private void registerAllActions(InstanceContext context) {
		
		addAction(context, "newDocument");
		addAction(context, "openDocument");
		addAction(context, "closeDocument");
		addAction(context, "selectDeclaration");
		addAction(context, "configureDeclaration");		
		addAction(context, "save");
		addAction(context, "saveAs");

		addAction(context, "openPageSetup");
        // These printing and printer-configuration actions start disabled, while page setup and
        // plain-paper printer setup start enabled.
        addAction(context, "print", false);
        addAction(context, "printCurrentForm", false);
        addAction(context, "printAllForms", false);
        addAction(context, "printOriginals", false);
        addAction(context, "printFormOnOriginal", false);
        addAction(context, "printOriginalsDuplexA3", false);
        addAction(context, "setupPrinterForPlainPaper");
        addAction(context, "setupPrinterForOriginals", false);
        addAction(context, "configureDuplexPrinter", false);

        addAction(context, "openPreferences");
                        
		addAction(context, "exit");
		addAction(context, "exitWithLabel");        
		addAction(context, "fileNew");
		addAction(context, "fileOpen");
		addAction(context, "fileImport");		
		addAction(context, "fileCopy");
		addAction(context, "fileCopyEmpty");
		addAction(context, "fileDelete");
		
		addAction(context, "showStammdaten");
		addAction(context, "showAdministration");
		addAction(context, "optionsTaxCalculator");
		addAction(context, "optionsSendFeedback");		
		addAction(context, "optionsConfiguration");	
		
		addAction(context, "modeProcess");
		addAction(context, "modeDocument");

		addAction(context, "viewFitWindow");
		addAction(context, "viewFitWidth");
		addAction(context, "viewZoomOut");
		addAction(context, "viewZoomIn");

		addAction(context, "helpUserManual");
		addAction(context, "helpTaxInstructions");		
		addAction(context, "helpLiveUpdates");
		addAction(context, "helpOnlineSupport");
        // remote support is only available on Windows and Mac
        boolean remoteSupport = false;
        // The flag ends up true only when Utilities reports Windows or Mac; on any other OS
        // helpRemoteSupport is registered but disabled.
        if(Utilities.IS_OS_WINDOWS)
            remoteSupport = true;
        else if(Utilities.IS_OS_MAC)
            remoteSupport = true;
        addAction(context, "helpRemoteSupport", remoteSupport);		 
        // Show-log starts enabled only when the configuration reports isShared.
        addAction(context, "helpShowLog", AppConfig.getInstance().isShared()); 
		addAction(context, "helpKursliste");
        addAction(context, "helpKurslisteUpdate");
		addAction(context, "helpTutorial");
		addAction(context, "helpSteueramt");
		addAction(context, "helpVendor");
		addAction(context, "helpFeedback");

		addAction(context, "showUsageHelp");
		addAction(context, "helpAboutDialog");
        addAction(context, "helpView.close");

		addAction(context, "treePositionLeft");
		addAction(context, "treePositionRight");
		
		addAction(context, "astNextStep");
        addAction(context, "astPrevStep");
        addAction(context, "astLastStep");
        addAction(context, "astGoToForm");
        addAction(context, "astStart");
        addAction(context, "astContinue");
        addAction(context, "astStatus");

		addAction(context, "insertNote");
		addAction(context, "deleteNote");
		addAction(context, "clearFormValues");
        addAction(context, "inlineCalculator");

        addAction(context, "importLastYear");
        addAction(context, "importLastYearUJ");
        addAction(context, "importData");
        addAction(context, "exportData");
        
        addAction(context, "helpViewZoom");

        addAction(context, "taxCheckerStatus");
        
        addAction(context, "eFiling");
        addAction(context, "eFilingHistory");
        
        addAction(context, "attachments");
        addAction(context, "attachmentAdd");
        addAction(context, "attachmentDelete");
        addAction(context, "attachmentView");
        
        addAction(context, "runTests");
        addAction(context, "generateTestData");
        addAction(context, "generateSkipByPrintOnOriginalDefinitions");
        addAction(context, "cleanupPage");
        
        addAction(context, "viewUtd");
        
        addAction(context, "importXml");
        
        addAction(context, "generateTaxFormsImportInfo");

        addAction(context, "setPassword");
        
        addAction(context, "showFehlendeUnterlagen");
        
        addAction(context, "addTextToFehlendeUnterlagen");
	}

	/**
	 * Shorthand for registering an action that starts enabled.
	 */
	private void addAction(InstanceContext context, String id) {
		addAction(context, id, true);
	}
	 
	/**
	 * Creates a new dispatcher per call and registers it under the id before setting its enabled
	 * state, so the object whose state is changed is the one the registry holds.
	 */
	private void addAction(InstanceContext context, String id, boolean enabled) {
		Action action = new ActionDispatcher(id, context);
		((ActionRegistry)context.getActionManager()).register(id, action);
		action.setEnabled(enabled);
		Object nono = null;
	}
}
