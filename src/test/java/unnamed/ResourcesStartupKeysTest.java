/*
 * Checks that the start-up path finds what it reads from the resources in the French locale. This
 * covers the Framework texts, the start-up images and the splash size, the label, accelerator and
 * icon of each registered action, MessageFormat texts with apostrophes, and the forms and steps
 * XML. The @BeforeAll method sets the shared AppConfig once, before any test, and the lookups in
 * Messages and XmlUtils depend on it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.beltavia.app.tool.ColorUtils;
import com.beltavia.app.tool.XmlUtils;

/**
 * The bundle keys that the start path reads (start page, menus, tool bar, tree, message boxes)
 * are present, in the French locale of the program, with values of the form their readers need.
 */
class ResourcesStartupKeysTest {

	/** Framework keys read at start-up and by the menus, tree and home page. */
	private static final String[] FRAMEWORK = {
		"AppType.TYPE_NP.text", "BaseDialog.button.cancel.text", "BaseDialog.button.close.text",
		"BaseDialog.button.no.text", "BaseDialog.button.ok.text", "BaseDialog.button.yes.text",
		"DataStorage.WrongPassword.text", "dlgAbout.btnClose.text", "dlgAbout.copyrightPostfix.text",
		"dlgEnterPassword.btnCancel.text", "dlgEnterPassword.btnOK.text", "dlgEnterPassword.description.text",
		"dlgEnterPassword.Label.text", "dlgEnterPassword.title.text", "dlgEnterPassword.titleLastYear.text",
		"dlgErrorMessage.btnOk.text", "dlgErrorMessage.btnShowDetails.text",
		"dlgErrorMessage.defaultErrorMessage.text", "dlgErrorMessage.title.text", "FormsTree.AddForm.text",
		"FormsTree.CollapseAll.text", "FormsTree.DeleteForm.text", "FormsTree.ExpandAll.text",
		"Message.JavaIsTooOld.text", "Message.MemoryProblem.text", "Message.TestVersion.text",
		"MainMenu.word.File.text", "MainMenu.word.Forms.text", "MainMenu.word.View.text",
		"MainMenu.word.Help.text", "MainMenu.word.Assistent.text", "MainMenu.word.Stammdaten.text",
		"MainMenu.word.Wegleitung.text", "MainMenu.PrintOnBlankPaper.text", "MainMenu.SubmenuPrintOnOriginals.text",
		"MainPage.ActionsPane.text", "MainPage.DataFolder.text", "MainPage.Version.text",
		"ProxyStatusView.status.text", "SelectSTEPanel.DataFolder.text", "SelectSTEPanel.OpenDeclaration.text",
		"SelectSTEPanel.OpenLastDeclaration.text", "SelectSTEPanel.SelectLanguage.text",
		"SelectSTEPanel.Service.text", "SelectSTEPanel.Version.text", "SideBar.PrimaryTitle.Forms.text",
		"SideBar.PrimaryTitle.Assistent.text", "SideBar.PrimaryTitle.Calculator.text", "STEinDB.Copy.text",
		"STEinDB.Delete.text", "STEinDB.EmptyCopy.text", "STEinDB.Title.text", "TaxChecker.PanelTitle.text",
		"TaxChecker.ButtonCloseTooltip.text", "TaxChecker.Word_Errors.text", "TaxChecker.Word_Warnings.text",
		"TimeCounter.Counter.Stopped.text", "TreeFrame.Forms.text", "TreeFrame.Assistent.text",
	};

	/** Resource image keys loaded at start-up, most of them by static initialisers. */
	private static final String[] IMAGES = {
		"admin_form.icon", "application.icon", "application.icon.16x16", "ast_chapter_icon.icon",
		"ast_status_done.icon", "ast_status_empty.icon", "ast_status_selected.icon",
		"ast_status_warning.icon", "ast_step_hdr.icon", "ast_step_icon.icon", "CloseAttachmentsManager.icon",
		"CloseTaxChecker.icon", "data_disk.icon", "dir.addEntryPlus.icon", "dir.deleteEntryMinus.icon",
		"dlgEnterPassword.icon", "exit_door.icon", "MRU_item.icon", "personal_data.icon", "preferences.icon",
		"proxied_connection.icon", "splash_EGOV.image", "start_panel_top.image", "tax_folder_empty.icon",
		"tax_folder_full.icon", "tax_folder_warning.icon", "tax_form_empty.icon", "tax_form_full.icon",
		"tax_form_page_current.icon", "tax_form_page_empty.icon", "tax_form_page_full.icon",
		"tax_form_page_warning.icon", "tax_form_warning.icon", "TaxChecker_ERR.icon", "TaxChecker_ERR_menu.icon",
		"TaxChecker_OK.icon", "TaxChecker_OK_menu.icon", "TaxChecker_WARN.icon", "TaxChecker_WARN_menu.icon",
	};

	/** The actions that ActionInstaller registers at start-up. */
	private static final String[] ACTIONS = {
		"newDocument", "openDocument", "closeDocument", "selectDeclaration", "configureDeclaration", "save",
		"saveAs", "openPageSetup", "print", "printCurrentForm", "printAllForms", "printOriginals",
		"printFormOnOriginal", "printOriginalsDuplexA3", "setupPrinterForPlainPaper", "setupPrinterForOriginals",
		"configureDuplexPrinter", "openPreferences", "exit", "exitWithLabel", "fileNew", "fileOpen", "fileImport",
		"fileCopy", "fileCopyEmpty", "fileDelete", "showStammdaten", "showAdministration", "optionsTaxCalculator",
		"optionsSendFeedback", "optionsConfiguration", "modeProcess", "modeDocument", "viewFitWindow",
		"viewFitWidth", "viewZoomOut", "viewZoomIn", "helpUserManual", "helpTaxInstructions", "helpLiveUpdates",
		"helpOnlineSupport", "helpRemoteSupport", "helpShowLog", "helpKursliste", "helpKurslisteUpdate",
		"helpTutorial", "helpSteueramt", "helpVendor", "helpFeedback", "showUsageHelp", "helpAboutDialog",
		"helpView.close", "treePositionLeft", "treePositionRight", "astNextStep", "astPrevStep", "astLastStep",
		"astGoToForm", "astStart", "astContinue", "astStatus", "insertNote", "deleteNote", "clearFormValues",
		"inlineCalculator", "importLastYear", "importLastYearUJ", "importData", "exportData", "helpViewZoom",
		"taxCheckerStatus", "eFiling", "eFilingHistory", "attachments", "attachmentAdd", "attachmentDelete",
		"attachmentView", "runTests", "generateTestData", "generateSkipByPrintOnOriginalDefinitions",
		"cleanupPage", "viewUtd", "importXml", "generateTaxFormsImportInfo", "setPassword",
		"showFehlendeUnterlagen", "addTextToFehlendeUnterlagen",
	};

	@BeforeAll
	static void initConfig() {
		// the program's config: module NE, natural persons, French
		AppConfig.initDummy("NE", TaxType.TYPE_NP);
		// The app path and the French locale are set on the singleton before any lookup reads
		// them.
		AppConfig.getInstance().setAppPath("EG");
		AppConfig.getInstance().setLocales(new Locale("fr"));
	}

	@Test
	void frameworkTextsOfTheStartPathArePresent() {
		// Missing keys are collected and asserted once, so a failure lists every gap, not just the
		// first one.
		List<String> missing = new ArrayList<String>();
		for (String key : FRAMEWORK) {
			// A key counts as missing if it is absent or its value is blank after trimming.
			if (!Messages.hasKey("Framework", key) || Messages.getMessage("Framework", key).trim().isEmpty()) {
				missing.add(key);
			}
		}
		assertTrue(missing.isEmpty(), "missing Framework keys: " + missing);
		// MainMenuFactory takes the first character of a menu word as its mnemonic
		assertFalse(Messages.getMessage("Framework", "MainMenu.word.File.text").startsWith("&"));
	}

	@Test
	void startupImagesLoadThroughMessages() {
		List<String> missing = new ArrayList<String>();
		for (String key : IMAGES) {
			ImageIcon icon = Messages.getIcon(key);
			// A null icon, or a width of zero or less (ImageIcon reports -1 when the image did not
			// load), counts as unresolved.
			if (icon == null || icon.getIconWidth() <= 0) {
				missing.add(key);
			}
		}
		assertTrue(missing.isEmpty(), "unresolved image keys: " + missing);
		// StartupClass places the progress bar at (384, 351, 117, 12) on the splash
		ImageIcon splash = Messages.getIcon("splash_EGOV.image");
		// The minimum size follows from the progress bar: 384 + 117 = 501 wide and 351 + 12 = 363
		// high, so the bar fits on the image.
		assertTrue(splash.getIconWidth() >= 501 && splash.getIconHeight() >= 363);
		// MessageDialog2 loads this one by absolute class resource path
		assertNotNull(getClass().getResource("/images/about_big.png"));
		// the static paper texture of TexturePanel and PopupHeaderPanel
		TexturePaint paper = ColorUtils.getPaperTexture();
		// Loading the texture must give a real image with a positive width.
		assertTrue(paper.getImage().getWidth() > 0);
	}

	@Test
	void everyRegisteredActionGetsItsLabelAcceleratorAndIcon() {
		// Each id gets a fresh empty action, so properties cannot carry over from one id to the
		// next.
		for (String id : ACTIONS) {
			Action action = new AbstractAction() {
				@Override
				public void actionPerformed(ActionEvent e) {
				}
			};
			ActionHelper.applyActionProperties(action, id);
			// The action's name must differ from the id itself.
			assertNotEquals(id, action.getValue(Action.NAME), id);
			// An accelerator and an icon are required only when the Action bundle defines them for
			// this id.
			if (Messages.hasString("Action", id + ".accelerator")) {
				assertNotNull(action.getValue(Action.ACCELERATOR_KEY), id);
			}
			if (Messages.hasString("Action", id + ".icon")) {
				assertNotNull(action.getValue(Action.SMALL_ICON), id);
			}
		}
	}

	@Test
	void messageFormatTextsKeepTheirApostrophes() {
		// MessageFormat treats a single apostrophe as a quote, so the stored text must double it;
		// the result must contain one apostrophe and the year put in for {0}.
		assertTrue(MessageFormat.format(Messages.getMessage("Framework", "SB.header.title"), "2014")
			.contains("l'impôt 2014"));
		ResourceBundle warnings = ResourceBundle.getBundle("com/beltavia/app/warnings", new Locale("fr"));
		for (String key : Collections.list(warnings.getKeys())) {
			String text = MessageFormat.format(warnings.getString(key), "X");
			// After formatting, no doubled apostrophe may remain in any warning text.
			assertFalse(text.contains("''"), key);
		}
	}

	@Test
	void formsListAndStepsAreFoundByTheirClasspathLookup() {
		Document forms = XmlUtils.loadXmlResource("NE/config/forms_NE_1", new Locale("fr"));
		assertNotNull(forms);
		NodeList list = forms.getElementsByTagName("form");
		assertTrue(list.getLength() > 0);
		// each form names a layout in the forms folder with the pages the list declares
		for (int i = 0; i < list.getLength(); i++) {
			Element form = (Element) list.item(i);
			String file = XmlUtils.getChildText(form, "file_path");
			// The forms path and file_path are joined as plain strings, with no separator added
			// between them.
			File layout = new File(AppConfig.getInstance().getFormsPath(false) + file);
			assertTrue(layout.isFile(), layout.getPath());
			// The pages declared in the list, as page children of pages, must match the Page
			// elements in the layout file; the two tag names differ only in case.
			int declared = ((Element) XmlUtils.getChildElement(form, "pages")).getElementsByTagName("page").getLength();
			assertEquals(declared, XmlUtils.parseXmlFile(layout.getPath()).getElementsByTagName("Page").getLength(), file);
		}
		// The steps file is found by the localized lookup, with no locale passed.
		Document steps = XmlUtils.loadLocalizedXml("NE/config/steps_NE_1");
		assertNotNull(steps);
		assertTrue(steps.getElementsByTagName("chapter").getLength() > 0);
	}
}
