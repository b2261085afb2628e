/*
 * Routes Swing action events to the main window's controller by string name. Each instance holds
 * one name and an InstanceContext. On every event, actionPerformed asks the context for the main
 * controller afresh and calls the one method that name selects, passing the event only to the
 * handlers that take it. dispose drops the context, which cuts the link to the controller, and
 * getContext lets users of the ContextHolder interface read it. Names with no branch are logged as
 * warnings rather than raising an error.
 */
package com.beltavia.app.tool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Swing action that maps its fixed action name to one call on the main controller each time it
 * fires.
 */
public class ActionDispatcher extends AbstractAction implements ContextHolder {
	/**
	 * Fixed at construction and matched by exact, case-sensitive String.equals on every event. A
	 * null name would throw NullPointerException at the first comparison in actionPerformed rather
	 * than reach the warning branch.
	 */
	private final String actionName;
	/**
	 * Not final because dispose sets it to null. It is the only route to the main controller, so
	 * every branch depends on it.
	 */
	private InstanceContext context;

	/**
	 * Package-private, so instances are made only from classes in this package. The name is not
	 * checked against the known names here, so a misspelt one shows up only as a warning when the
	 * action fires.
	 */
	ActionDispatcher(final String actionName,
			final InstanceContext context) {
		// The no-argument AbstractAction constructor sets no name or icon, so any visible label
		// has to be set elsewhere. The action starts enabled.
		super();
		this.actionName = actionName;
		this.context = context;
	}

	@Override
	public void dispose() {
		// After dispose the context is null, so a later actionPerformed fails when it asks for the
		// main controller.
		this.context = null;
	}

	@Override
	public InstanceContext getContext() {
		// Returns null once dispose has run.
		return this.context;
	}

	/**
	 * Looked up on every event rather than cached, so a context swap or dispose takes effect at
	 * once.
	 */
	private MainWindowActions mainController() {
		return this.context.getMainController();
	}

	/**
	 * Tests the name against each literal in turn and runs only the first matching branch, so each
	 * event makes at most one controller call. Several names share a target, so the mapping is
	 * many-to-one, not one-to-one.
	 */
	@Override
	public void actionPerformed(final ActionEvent evt) {
		// document
		if (this.actionName.equals("newDocument")) {
			mainController().newDeclaration();
		} else if (this.actionName.equals("openDocument")) {
			mainController().openDeclaration();
		} else if (this.actionName.equals("closeDocument")) {
			mainController().finishSession();
		} else if (this.actionName.equals("selectDeclaration")) {
			mainController().cleanupSession();
		} else if (this.actionName.equals("configureDeclaration")) {
			mainController().resetCurrentData();
		} else if (this.actionName.equals("save")) {
			mainController().saveDeclaration();
		} else if (this.actionName.equals("saveAs")) {
			mainController().saveDeclaration();
		} else if (this.actionName.equals("openPageSetup")) {
			mainController().showPageSetup();
		} else if (this.actionName.equals("print")) {
			mainController().printDocument();
		} else if (this.actionName.equals("printCurrentForm")) {
			mainController().printCopy();
		} else if (this.actionName.equals("printAllForms")) {
			mainController().printWithDialog();
		} else if (this.actionName.equals("printOriginals")) {
			mainController().printOriginals();
		} else if (this.actionName.equals("printFormOnOriginal")) {
			mainController().printOriginalsForCustomer();
		} else if (this.actionName.equals("printOriginalsDuplexA3")) {
			mainController().printOriginalsDuplexA3();

		} else if (this.actionName.equals("setupPrinterForOriginals")) {
			mainController().showOriginalsPrinterSetup();
		} else if (this.actionName.equals("setupPrinterForPlainPaper")) {
			mainController().showPlainPaperPrinterSetup();
		} else if (this.actionName.equals("configureDuplexPrinter")) {
			mainController().showDuplexPrinterSetup();

		} else if (this.actionName.equals("setPassword")) {
			// Unlike most branches, this one passes the event on, so the password dialog handler
			// receives the triggering event.
			mainController().openPasswordDialog(evt);
		} else if (this.actionName.equals("openPreferences")) {
			mainController().showOptions();

		} else if (this.actionName.equals("exit")
				|| this.actionName.equals("exitWithLabel")) {
			// Both exit names lead to the same closeMainWindow call, so they behave alike once
			// fired.
			mainController().closeMainWindow();

		} else if (this.actionName.equals("fileNew")) {
			mainController().newFile();
		} else if (this.actionName.equals("fileOpen")) {
			mainController().openFile();
		} else if (this.actionName.equals("fileImport")) {
			mainController().openImportExport();
		} else if (this.actionName.equals("fileCopy")) {
			mainController().copyFile();
		} else if (this.actionName.equals("fileCopyEmpty")) {
			mainController().copyFileEmpty();
		} else if (this.actionName.equals("fileDelete")) {
			mainController().deleteFile();
			// administration
		} else if (this.actionName.equals("showStammdaten")) {
			mainController().showStammdaten();
		} else if (this.actionName.equals("showAdministration")) {
			mainController().showOverviewDialog();

			// view
		} else if (this.actionName.equals("modeProcess")) {
			mainController().switchToAssistantMode();
		} else if (this.actionName.equals("modeDocument")) {
			mainController().switchToFormMode();

			// options
		} else if (this.actionName.equals("optionsTaxCalculator")) {
			// Several menu names route to this same placeholder call.
			mainController().showNotImplemented();
		} else if (this.actionName.equals("optionsSendFeedback")) {
			// optionsSendFeedback and helpFeedback share this call.
			mainController().openFeedbackUrl();
		} else if (this.actionName.equals("optionsConfiguration")) {
			mainController().showNotImplemented();

		} else if (this.actionName.equals("viewFitWindow")) {
			mainController().zoomToWidth();
		} else if (this.actionName.equals("viewFitWidth")) {
			mainController().zoomToPage();
		} else if (this.actionName.equals("viewZoomOut")) {
			mainController().zoomOut();
		} else if (this.actionName.equals("viewZoomIn")) {
			mainController().zoomIn();

			// help
		} else if (this.actionName.equals("helpUserManual")) {
			mainController().showNotImplemented();
		} else if (this.actionName.equals("helpTaxInstructions")) {
			mainController().showGuide();
		} else if (this.actionName.equals("helpLiveUpdates")) {
			mainController().checkForUpdates();
		} else if (this.actionName.equals("helpOnlineSupport")) {
			mainController().openSupportUrl();
		} else if (this.actionName.equals("helpRemoteSupport")) {
			mainController().startRemoteSupport();
		} else if (this.actionName.equals("helpShowLog")) {
			mainController().openLogFile();
		} else if (this.actionName.equals("helpKursliste")) {
			// helpKursliste and helpKurslisteUpdate share this call, so both behave the same here.
			mainController().openCourseListUrl();
		} else if (this.actionName.equals("helpKurslisteUpdate")) {
			mainController().openCourseListUrl();
		} else if (this.actionName.equals("helpTutorial")) {
			mainController().showNotImplemented();
		} else if (this.actionName.equals("helpSteueramt")) {
			mainController().openTaxOfficeUrl();
		} else if (this.actionName.equals("helpFeedback")) {
			mainController().openFeedbackUrl();
		} else if (this.actionName.equals("showUsageHelp")) {
			mainController().showUsageHelp();
		} else if (this.actionName.equals("helpAboutDialog")) {
			mainController().showAboutDialog();
		} else if (this.actionName.equals("helpVendor")) {
			mainController().openOnlineHelp();

			// helpView
		} else if (this.actionName.equals("helpView.close")) {
			mainController().closeHelpView();
		} else if (this.actionName.equals("treePositionLeft")
				|| this.actionName.equals("treePositionRight")) {
			// Left and right both call the same toggle, so the side that results depends on the
			// controller's current state, not on which name fired.
			mainController().toggleTreePosition();
		} else if (this.actionName.equals("astNextStep")) {
			mainController().gotoNextStep();
		} else if (this.actionName.equals("astPrevStep")) {
			mainController().gotoPreviousStep();
		} else if (this.actionName.equals("astLastStep")) {
			mainController().gotoLastStep();
		} else if (this.actionName.equals("astGoToForm")) {
			mainController().showCorrespondingForm();
		} else if (this.actionName.equals("astStart")) {
			// astStart and astContinue do exactly what astNextStep does, each reaching the same
			// gotoNextStep call.
			mainController().gotoNextStep();
		} else if (this.actionName.equals("astContinue")) {
			mainController().gotoNextStep();
		} else if (this.actionName.equals("astStatus")) {
			// This branch and clearFormValues reach the main module through the controller instead
			// of calling the controller itself.
			mainController().mainModule().showStatusDialog();

		} else if (this.actionName.equals("eFiling")) {
			mainController().syncData();
		} else if (this.actionName.equals("eFilingHistory")) {
			mainController().updateLayout();

		} else if (this.actionName.equals("insertNote")) {
			mainController().insertNote();
		} else if (this.actionName.equals("deleteNote")) {
			mainController().deleteNote();

		} else if (this.actionName.equals("importLastYear")) {
			// Same target as fileImport, so both names open the same import/export entry point.
			// importLastYearUJ below takes the variant with options.
			mainController().openImportExport();
		} else if (this.actionName.equals("importLastYearUJ")) {
			mainController().openImportExportWithOptions();
		} else if (this.actionName.equals("importData")) {
			mainController().openDataImport();
		} else if (this.actionName.equals("exportData")) {
			mainController().openDataExport();
		} else if (this.actionName.equals("helpViewZoom")) {
			mainController().openContextHelp();

		} else if (this.actionName.equals("taxCheckerStatus")) {
			mainController().toggleTaxChecker();
		} else if (this.actionName.equals("attachments")) {
			mainController().toggleAttachments();
		} else if (this.actionName.equals("attachmentAdd")
				|| this.actionName.equals("attachmentDelete")
				|| this.actionName.equals("attachmentView")) {
			// known actions without a handler here

		} else if (this.actionName.equals("clearFormValues")) {
			mainController().mainModule().clearPageValues();
		} else if (this.actionName.equals("inlineCalculator")) {
			mainController().focusActive();

			// test tools
		} else if (this.actionName.equals("runTests")) {
			mainController().exportCurrent();
		} else if (this.actionName.equals("generateTestData")) {
			// The event is handed through here so the handler can read its source or modifiers.
			mainController().createTestData(evt);
		} else if (this.actionName.equals("generateTaxFormsImportInfo")) {
			// Like createTestData, this export generator and the one below also receive the event.
			mainController().exportImportInfo(evt);
		} else if (this.actionName
				.equals("generateSkipByPrintOnOriginalDefinitions")) {
			mainController().exportSkipByPrintSettings(evt);
		} else if (this.actionName.equals("cleanupPage")) {
			mainController().addPageFormsToList();
		} else if (this.actionName.equals("viewUtd")) {
			mainController().showUtdView();

		} else if (this.actionName.equals("importXml")) {
			mainController().importXml();
		} else if (this.actionName.equals("showFehlendeUnterlagen")) {
			mainController().showMissingDocuments();
		} else if (this.actionName.equals("addTextToFehlendeUnterlagen")) {
			mainController().addMissingDocument();
		} else {
			// Reached by any name with no branch above, and the action does nothing but log. For
			// example, a name "Save" with a capital letter does not equal "save", so firing it has
			// no effect beyond this warning.
			ActionInstaller.logger.warning("Unknown action: "
					+ this.actionName);
		}
	}
}
