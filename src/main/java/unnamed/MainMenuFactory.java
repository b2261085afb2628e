/*
 * Builds the application's Swing menu bar from actions held in the action registry, and uses
 * AppConfig flags and the operating system to decide which menus and items appear. createMenuBar
 * assembles the File, View, optional Stammdaten, assistant, Forms, instructions, Help and optional
 * Debug menus, and hands the assistant and forms menus back to the MainModule. The constructor
 * subscribes to three MainModule property events. propertyChange uses them to swap the
 * tree-position item, show or hide the assistant menu, and register for CaseProcessor changes,
 * after which stateChanged refreshes the tax checker item. Static helpers build, re-icon, refresh
 * and dispose form and assistant menu trees whose items carry a PageAction or a NodeAction, and
 * dispose removes the subscriptions and releases those trees.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.swing.application.OSXApplicationMenu;
import com.jgoodies.uif.builder.MenuBuilder;
import com.jgoodies.uif.component.UIFMenuItem;
import com.jgoodies.uif.component.UIFRadioButtonMenuItem;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.Icons;
import com.beltavia.app.tool.MainModule;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A factory that creates the main application menu bar.
 * 
 */
public final class MainMenuFactory implements PropertyChangeListener, ChangeListener {

    private static final Logger LOGGER = Logger.getLogger(MainMenuFactory.class
            .getName());

    /**
     * Set by the constructor and cleared by dispose. Every instance method that reaches the
     * registry, the navigator or the module goes through it, so none of them may run after
     * dispose.
     */
    MainModule context = null;

    /**
     * Built by createMenuBar and emptied by dispose. The new-declaration branch of propertyChange
     * dereferences it, so createMenuBar must run before that event arrives.
     */
    private JMenu formsMenu = null;

    /**
     * Created on every createMenuBar call but added to the bar only in the Kanton version; it is
     * handed to the MainModule either way.
     */
    private JMenu assistantMenu = null;

    /**
     * Exists only in the Kanton View menu; updateTreePositionItem replaces its action when the
     * tree side is toggled.
     */
    private UIFMenuItem treePositionItem;
    /**
     * Assigned only when isTaxCheckerStatusEnabled is true, which is the same condition
     * updateTaxCheckerStatusItem checks before using it.
     */
    private UIFMenuItem taxCheckerStatusItem;

    /**
     * Registers for exactly the three property names that propertyChange handles; dispose removes
     * these same three registrations.
     */
    public MainMenuFactory(MainModule context) {
        this.context = context;
        this.context.addPropertyChangeListener("new_tax_declaration", this);
        this.context.addPropertyChangeListener("open_tax_declaration", this);

        this.context.addPropertyChangeListener("toggle_tree_position", this);
    }

    /**
     * Unsubscribes before dropping context, then clears the page and node references inside the
     * forms and assistant menus, so the emptied menus no longer reach form items or assistant
     * nodes.
     */
    public void dispose() {
        context.removePropertyChangeListener("new_tax_declaration", this);
        context.removePropertyChangeListener("open_tax_declaration", this);

        context.removePropertyChangeListener("toggle_tree_position", this);
        context = null;
        disposeMenu(formsMenu);
        formsMenu = null;
        if (assistantMenu != null) {
            disposeMenu(assistantMenu);
            assistantMenu = null;
        }
        treePositionItem = null;
        taxCheckerStatusItem = null;
    }

    /**
     * Resolved through context on every call, so this fails once dispose has cleared context.
     */
    private ActionRegistry actionManager() {
        return context.getContext().getActionManager();
    }

    /**
     * The menu order is fixed: File, View, Stammdaten, assistant, Forms, instructions, Help,
     * Debug, with the conditional ones skipped. createHelpMenu gets true only when no instruction
     * actions were passed, so the helpTaxInstructions item lands in exactly one menu. For example,
     * a null or empty array puts it in Help, while two actions create an instructions menu holding
     * it plus those two.
     */
    public JMenuBar createMenuBar(Action[] actions) {
        JMenuBar bar;
        // The themed bar is used only on Windows outside the Kanton version; every other
        // combination gets a plain JMenuBar.
        if (AppConfig.getInstance().isNotKantonVersion()
                && Utilities.IS_OS_WINDOWS) {
            bar = new ThemedMenuBar();
        } else {
            bar = new JMenuBar();
        }
        // In the Kanton version a 5-pixel rigid area indents the first menu, except on macOS.
        if (AppConfig.getInstance().isKantonVersion()
                && !Utilities.IS_OS_MAC) {
            bar.add(Box.createRigidArea(new Dimension(5, 0)));
        }
        // Client properties read by the JGoodies look and feels to choose the header style and the
        // Windows border style of the bar.
        bar.putClientProperty("jgoodies.headerStyle", HeaderStyle.BOTH);
        bar.putClientProperty("jgoodies.windows.borderStyle",
                BorderStyle.SEPARATOR);
        bar.add(createFileMenu());
        bar.add(createViewMenu());
        if (AppConfig.getInstance().isStammdatenEnabled()) {
            bar.add(createStammdatenMenu());
        }
        // The assistant menu is created from the form tree even when it is not added to the bar,
        // so the module and propertyChange can still reach it.
        assistantMenu = createAssistantMenu(context.getFormTree());
        if (AppConfig.getInstance().isKantonVersion()) {
            bar.add(assistantMenu);
        }
        context.setAssistentMenu(assistantMenu);
        formsMenu = createFormsMenu(context.getFormList());
        bar.add(formsMenu);
        context.setFormMenu(formsMenu);
        // A non-null, non-empty array of actions decides both whether the instructions menu exists
        // and what createHelpMenu receives.
        boolean hasInstructions = actions != null && actions.length > 0;
        if (hasInstructions) {
            bar.add(createInstructionsMenu(actions));
        }
        bar.add(createHelpMenu(!hasInstructions));
        // The Debug menu is appended last and only for internal-usage configurations.
        if (AppConfig.getInstance().isInternalUsageOnly()) {
            bar.add(createDebugMenu());
        }
        return bar;
    }

    /**
     * The first character of the localized label becomes the mnemonic, so the label must not be
     * empty; the same holds for every menu built from localize in this class.
     */
    private JMenu createFileMenu() {
        String label = localize("MainMenu.word.File");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));
        // New document is offered only in the Kanton version, while closing and saving are always
        // present, each group set off by a separator.
        if (AppConfig.getInstance().isKantonVersion()) {
            addAction(builder,
                    actionManager().getAction("newDocument"));
        }
        if (AppConfig
                .getInstance().isConfigureDeclarationEnabled()) {
            addAction(builder,
                    actionManager().getAction("configureDeclaration"));
        }
        addAction(builder, actionManager().getAction("closeDocument"));
        builder.addSeparator();
        addAction(builder, actionManager().getAction("save"));
        builder.addSeparator();

        addPrintMenu(builder);
        addEFilingMenu(builder);
        // The password item needs H2-based storage; with any other storage the mismatch is logged
        // with a stack trace and the menu is built without the item.
        if (AppConfig.getInstance().isKantonVersion()
                && AppConfig.getInstance().isPasswordEnabled()) {
            if (AppConfig.getInstance().isUsingH2DataStorage()) {
                builder.addSeparator();
                addAction(builder, actionManager().getAction(
                        "setPassword"));
            } else {
                LOGGER
                        .log(
                                Level.WARNING,
                                "Unexpected.",
                                new Exception(
                                        "Password protectection is only applicable to database based storage."));
            }
        }
        if (isPreferencesEnabled()) {
            builder.addSeparator();
            addAction(builder, actionManager().getAction(
                    "openPreferences"));
        }
        // Exit is left out when the macOS application menu has already registered a Quit handler.
        if (!OSXApplicationMenu.isRegisteredQuit()) {
            builder.addSeparator();
            addAction(builder, actionManager().getAction(
                    "exitWithLabel"));
        }
        return builder.getMenu();
    }

    /**
     * Adds the plain-paper print entries and then the print-on-originals entries. Outside the
     * Kanton version the plain-paper items always go into a submenu with forced blank icons. In
     * the Kanton version a submenu is used only when the compress flag adds the current-form item;
     * otherwise printAllForms goes straight into the File menu.
     */
    private void addPrintMenu(MenuBuilder builder) {
        if (AppConfig.getInstance().isNotKantonVersion()) {
            MenuBuilder printSubmenu = new MenuBuilder(
                    new JMenu(localize("MainMenu.PrintOnBlankPaper")));
            if (PrintSettings2.getInstance().isCompressFlag()) {
                addActionWithShortName(printSubmenu,
                        actionManager().getAction("printCurrentForm"), true);
            }
            addActionWithShortName(printSubmenu, actionManager().getAction(
                    "printAllForms"), true);
            printSubmenu.addSeparator();
            addActionWithShortName(printSubmenu, actionManager().getAction(
                    "setupPrinterForPlainPaper"), true);
            builder.add(printSubmenu.getMenu());
        } else {
            if (PrintSettings2.getInstance().isCompressFlag()) {
                MenuBuilder printSubmenu = new MenuBuilder(
                        new JMenu(localize("MainMenu.PrintOnBlankPaper")));
                addAction(printSubmenu, actionManager().getAction(
                        "printCurrentForm"));
                addAction(printSubmenu, actionManager().getAction(
                        "printAllForms"));
                builder.add(printSubmenu.getMenu());
            } else {
                addAction(builder, actionManager().getAction("printAllForms"));
            }
        }
        // If either the originals flag or the duplex A3 flag is set, one originals submenu is
        // built. Its printer setup item is always present, the originals item appears only with
        // its own flag, and the duplex print and duplex printer configuration items appear only
        // with duplex A3 enabled.
        if ((AppConfig.getInstance().isPrintOnOriginalsEnabled() || AppConfig.getInstance().isDuplexA3PrintEnabled())) {
            MenuBuilder printSubmenu = new MenuBuilder(
                    new JMenu(localize("MainMenu.SubmenuPrintOnOriginals")));
            if (AppConfig.getInstance().isPrintOnOriginalsEnabled()) {
                addActionWithShortName(printSubmenu, actionManager().getAction(
                        "printOriginals"), true);
            }
            if (AppConfig.getInstance().isDuplexA3PrintEnabled()) {
                addActionWithShortName(printSubmenu, actionManager().getAction(
                        "printOriginalsDuplexA3"), true);
            }
            printSubmenu.addSeparator();
            addActionWithShortName(printSubmenu, actionManager().getAction(
                    "setupPrinterForOriginals"), true);
            if (AppConfig.getInstance().isDuplexA3PrintEnabled()) {
                addActionWithShortName(printSubmenu, actionManager().getAction(
                        "configureDuplexPrinter"), true);
            }
            builder.add(printSubmenu.getMenu());
        } else {
            if (AppConfig.getInstance().isPrintOnOriginalsEnabled()) {
                if (PrintSettings2.getInstance().isCompressFlag()) {
                    addActionWithShortName(builder, actionManager().getAction(
                            "printFormOnOriginal"), true);
                }
                addActionWithShortName(builder, actionManager().getAction(
                        "printOriginals"), true);
                if (!AppConfig.getInstance().isKantonVersion()) {
                    addActionWithShortName(builder, actionManager().getAction(
                            "setupPrinterForOriginals"), true);
                }
            }
        }
    }

    /**
     * Adds nothing unless eFiling is enabled; then a separator, the eFiling item, optionally its
     * history, and each module panel action follow in array order.
     */
    private void addEFilingMenu(MenuBuilder builder) {
        if (AppConfig.getInstance().isEFilingEnabled()) {
            builder.addSeparator();
            addAction(builder, actionManager().getAction(
                    "eFiling"));
            if (AppConfig.getInstance().isEFilingHistoryEnabled()) {
                addAction(builder, actionManager().getAction(
                        "eFilingHistory"));
            }
            // A null or empty panel array adds no extra items.
            ModuleAction[] panels = context.getPanels();
            if (panels != null && panels.length > 0) {
                for (int i = 0; i < panels.length; i++) {
                    addAction(builder, panels[i]);
                }
            }
        }
    }

    /**
     * Preferences appear only in the Kanton version.
     */
    private boolean isPreferencesEnabled() {
        return AppConfig.getInstance().isKantonVersion();
    }

    private boolean isAboutEnabled() {
        // Show the About menu item
        // - always on non-shared instances
        // - otherwise only if no Mac OS X About handler registered itself
        if (AppConfig.getInstance().isNotShared()) {
            return true;
        } else {
            return !OSXApplicationMenu.isRegisteredAbout();
        }
    }

    /**
     * Delegates without forcing the blank icon, so the action's own small menu icon is used when
     * it has one.
     */
    public static UIFMenuItem addAction(MenuBuilder builder, Action action) {
        return addIconAction(builder, action, false, false);
    }
    
    /**
     * Passes showLongText as false, so the item keeps the action's name as its text. With
     * forceIcon set to true the item always shows the empty menu icon.
     */
    public static UIFMenuItem addActionWithShortName(MenuBuilder builder, Action action, boolean forceIcon) {
        return addIconAction(builder, action, false, forceIcon);
    }
    
    /**
     * Reads the custom smallMenuIcon key, whose value must be an ImageIcon or null or the cast
     * throws. With forceIcon the empty menu icon replaces any icon of its own. Otherwise the
     * action's icon is used, and the empty icon is the fallback, so every item ends with some
     * icon. showLongText replaces the item text with the action's shortName value.
     */
    public static UIFMenuItem addIconAction(MenuBuilder builder, Action action, boolean showLongText, boolean forceIcon) {
        ImageIcon icon = (ImageIcon) action.getValue("smallMenuIcon");
        UIFMenuItem item = builder.add(action);
        if (forceIcon) {
            item.setIcon(Icons.EMPTY_MENU_ICON);
        } else {
            if (icon != null) {
                item.setIcon(icon);
            }
            if (item.getIcon() == null) {
                item.setIcon(Icons.EMPTY_MENU_ICON);
            }
        }
        if (showLongText) {
            item.setText((String) action.getValue("shortName"));
        }
        return item;
    }
    
    /**
     * Uses the same icon fallback as addIconAction. The item joins the group before it is added to
     * the menu, so selecting it deselects the other members.
     */
    public static UIFRadioButtonMenuItem addRadioAction(MenuBuilder builder, Action action,
            ButtonGroup group) {
        ImageIcon icon = (ImageIcon) action.getValue("smallMenuIcon");
        UIFRadioButtonMenuItem item = new UIFRadioButtonMenuItem(action);
        if (icon != null) {
            item.setIcon(icon);
        }
        if (item.getIcon() == null) {
            item.setIcon(Icons.EMPTY_MENU_ICON);
        }
        group.add(item);
        builder.add(item);
        return item;
    }

    /**
     * Builds the Forms menu by filling the builder's own menu through addForms.
     */
    public static JMenu createFormsMenu(FormList formList) {
        String label = localize("MainMenu.word.Forms");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));
        addForms(formList, builder.getMenu());
        return builder.getMenu();
    }

    /**
     * Adds a node for each form that FormList does not hide, and puts a separator after any
     * suppressed form. When adding more forms is enabled, exactly one separator precedes the extra
     * item: it is skipped if the menu already ends with one, for example after a suppressed last
     * form. The extra item runs configureDeclaration but takes its icon and text from a new
     * AddMoreFormsButton.
     */
    public static void addForms(FormList formList, JMenu menu) {
        FormItem formItem = null;
        for (int i = 0; i < formList.getFormCount(); i++) {
            formItem = formList.getFormAt(i);
            if (!FormList.isItemHidden(formItem)) {
                addFormNode(menu, formItem);
                if (formItem.isSuppressed()) {
                    menu.addSeparator();
                }
            }
        }

        if (AppConfig.getInstance().isAddMoreFormsEnabled()) {
            Component lastComp = null;
            if (menu.getMenuComponentCount() > 0) {
                lastComp = menu.getMenuComponent(menu
                        .getMenuComponentCount() - 1);
            }
            if (!(lastComp instanceof JPopupMenu.Separator)) {
                menu.addSeparator();
            }
            JMenuItem moreFormAction = new JMenuItem(formList.getContext()
                    .getActionManager().getAction("configureDeclaration"));

            AddMoreFormsButton btnMoreForms = new AddMoreFormsButton();

            moreFormAction.setIcon(btnMoreForms.getIcon());
            moreFormAction.setText(btnMoreForms.getText());

            menu.add(moreFormAction);
        }
    }

    /**
     * A form with no children and exactly one page becomes a plain item. Otherwise it becomes a
     * submenu that recurses into its children, or, for a form without children, lists one
     * PageAction per page numbered from 1. For example, a two-page form gets a submenu with
     * entries for pages 1 and 2 under its display name.
     */
    private static void addFormNode(JMenu menu, FormItem formItem) {
        if (FormList.isItemHidden(formItem)) {
            return;
        }
        if (!formItem.hasChildren() && formItem.getItemCount() == 1) {
            menu.add(new JMenuItem(new PageAction(formItem)));
        } else {
            JMenu formMenu = new JMenu(new PageAction(formItem));
            for (int i = 0; i < formItem.getChildCount(); i++) {
                addFormNode(formMenu, formItem.getChild(i));
            }
            if (!formItem.hasChildren()) {
                for (int i = 0; i < formItem.getItemCount(); i++) {
                    formMenu.add(new PageAction(formItem, i + 1));
                }
            }
            menu.add(formMenu);
        }
    }

    /**
     * The menu is hidden when no active dialog added an entry, so an empty Assistant menu is never
     * shown.
     */
    public static JMenu createAssistantMenu(DialogNavigator dialogNavigator) {
        String label = localize("MainMenu.word.Assistent");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));
        addAssistantItems(dialogNavigator, builder.getMenu());
        builder.getMenu().setVisible(builder.getMenu().getMenuComponentCount() > 0);
        return builder.getMenu();
    }

    /**
     * Only active dialogs are added, in navigator order.
     */
    private static void addAssistantItems(DialogNavigator dialogNavigator, JMenu menu) {
        try {
            AssistantNode dialog = null;
            // Any exception ends the loop and is logged, so the menu keeps only the entries added
            // before the failure.
            for (int i = 0; i < dialogNavigator.getDialogCount(); i++) {
                dialog = dialogNavigator.getDialog(i);
                if (dialog.isActive()) {
                    addAssistantNode(menu, dialog);
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Could not build the assistant menu.", ex);
        }
    }

    /**
     * A node with a definition and more than one child becomes a submenu whose children are
     * grouped by step index. Whenever a child's step index differs from the last one seen, a step
     * submenu labelled by that child opens, and that child and the following ones go into it. For
     * example, with a parent at step 1 and children at steps 1, 2 and 2, the first child lands
     * directly in the dialog menu and the other two share one step-2 submenu.
     */
    private static void addAssistantNode(JMenu menu, AssistantNode dialog) {
        if (dialog.hasDefinition() && dialog.getChildCount() > 1) {
            JMenu dialogMenu = new JMenu(new NodeAction(dialog));
            JMenu stepMenu = null;
            int stepIndex = dialog.getStepIndex();
            for (int i = 0; i < dialog.getChildCount(); i++) {
                if (stepIndex != dialog.getChild(i).getStepIndex()) {
                    stepIndex = dialog.getChild(i).getStepIndex();
                    stepMenu = new JMenu(new NodeAction(dialog.getChild(i)));
                    dialogMenu.add(stepMenu);
                }
                addAssistantNode(stepMenu != null ? stepMenu
                        : dialogMenu, dialog.getChild(i));
            }
            menu.add(dialogMenu);
        } else {
            // A defined node with at most one child is represented by its first child, using the
            // constructor without the selection label; a node without a definition links to
            // itself.
            if (dialog.hasDefinition()) {
                menu.add(new NodeAction(dialog.getChild(0), true));
            } else {
                menu.add(new NodeAction(dialog));
            }
        }

    }

    /**
     * The two zoom modes are radio items in one group, followed by back and forward navigation and
     * then the optional tree-position, tax checker and missing-documents items.
     */
    private JMenu createViewMenu() {
        String label = localize("MainMenu.word.View");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));

        ButtonGroup zoomGroup = new ButtonGroup();
        UIFRadioButtonMenuItem fitWindowButton = addRadioAction(builder,
                actionManager().getAction("viewFitWindow"), zoomGroup);
        UIFRadioButtonMenuItem fitWidthButton = addRadioAction(builder,
                actionManager().getAction("viewFitWidth"), zoomGroup);
        // Hidden button that lets the group show no zoom mode as selected
        UIFRadioButtonMenuItem noneButton = new UIFRadioButtonMenuItem();
        noneButton.setVisible(false);
        zoomGroup.add(noneButton);
        // Registered on the shared zoom model, so the radio selection follows zoom changes made
        // anywhere.
        MenuZoomStateListener zoomListener = new MenuZoomStateListener(this,
                fitWindowButton, fitWidthButton, noneButton);
        context.getContext().getZoom().addChangeListener(zoomListener);

        builder.addSeparator();
        addAction(builder, navigator().getBackAction());
        addAction(builder, navigator().getForwardAction());
        if (AppConfig.getInstance().isKantonVersion()) {
            builder.addSeparator();
            // Kept in a field so updateTreePositionItem can swap its action when the tree side
            // changes.
            treePositionItem = createTreePositionItem();
            builder.add(treePositionItem);
        }
        if (isTaxCheckerStatusEnabled()) {
            builder.addSeparator();
            taxCheckerStatusItem = addAction(builder, actionManager().getAction("taxCheckerStatus"));
        }
        // The missing-documents item needs both a non-shared instance and a type with special
        // rules.
        if (AppConfig.getInstance().isNotShared() && AppConfig.getInstance().isTypeWithSpecialRules()) {
            builder.addSeparator();
            addAction(builder, actionManager().getAction("showFehlendeUnterlagen"));
        }
        return builder.getMenu();
    }

    private boolean isTaxCheckerStatusEnabled() {
        return AppConfig.getInstance().isTaxCheckerEnabled()
                && AppConfig.getInstance().isKantonVersion();
    }
    
    /**
     * Offers the opposite side: a tree currently on the left yields the move-right action, and a
     * tree on the right yields the move-left action.
     */
    private UIFMenuItem createTreePositionItem() {
        Action action = null;
        if (context.isMainPageTreeAtLeft()) {
            action = actionManager().getAction("treePositionRight");
        } else {
            action = actionManager().getAction("treePositionLeft");
        }
        ImageIcon icon = (ImageIcon) action.getValue("smallMenuIcon");
        UIFMenuItem item = new UIFMenuItem(action);
        if (icon != null) {
            item.setIcon(icon);
        }
        if (item.getIcon() == null) {
            item.setIcon(Icons.EMPTY_MENU_ICON);
        }
        return item;
    }

    /**
     * Requires the item created by createTreePositionItem, which exists only in the Kanton
     * version; propertyChange calls this under that same check. The icon is set directly from the
     * action, without the empty-icon fallback used at creation.
     */
    private void updateTreePositionItem() {
        Action action = null;
        if (context.isMainPageTreeAtLeft()) {
            action = actionManager().getAction("treePositionRight");
        } else {
            action = actionManager().getAction("treePositionLeft");
        }
        treePositionItem.setAction(action);
        treePositionItem.setIcon((Icon)action.getValue("smallMenuIcon"));
    }
    
    /**
     * Reapplies the registry's current taxCheckerStatus action and its icon to the stored item,
     * under the same condition that created it.
     */
    private void updateTaxCheckerStatusItem() {
        if (isTaxCheckerStatusEnabled()) {
            Action action = actionManager().getAction("taxCheckerStatus");
            taxCheckerStatusItem.setAction(action);
            taxCheckerStatusItem.setIcon((Icon)action.getValue("smallMenuIcon"));
        }
    }
    
    /**
     * helpTaxInstructions comes first, followed by each passed action in array order.
     */
    private JMenu createInstructionsMenu(
            Action[] actions) {
        String label = localize("MainMenu.word.Wegleitung");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));
        Action action = actionManager()
                .getAction("helpTaxInstructions");
        addAction(builder, action);
        if (actions != null) {
            for (int i = 0; i < actions.length; i++) {
                addAction(builder, actions[i]);
            }
        }
        return builder.getMenu();
    }

    /**
     * The Steueramt item gets a leading separator only when the instructions item precedes it.
     * Remote support, usage help and the optional About item are always reached, with online
     * support, feedback and the Kursliste help depending on their flags.
     */
    private JMenu createHelpMenu(boolean helpsExist) {
        String label = localize("MainMenu.word.Help");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));
        if (helpsExist) {
            Action action = actionManager()
                    .getAction("helpTaxInstructions");
            addAction(builder, action);
        }

        if (AppConfig.getInstance().isSteueramtHelpEnabled()) {
            if (builder.getMenu().getItemCount() > 0) {
                builder.addSeparator();
            }
            addAction(builder, actionManager().getAction(
                    "helpSteueramt"));
        }
        builder.addSeparator();
        if (AppConfig.getInstance().isOnlineSupportEnabled()) {
            addAction(builder, actionManager().getAction(
                    "helpOnlineSupport"));
        }
        addAction(builder, actionManager().getAction(
                "helpRemoteSupport"));

        if (AppConfig.getInstance().isFeedbackEnabled()) {
            builder.addSeparator();
            addAction(builder, actionManager().getAction(
                    "helpFeedback"));
        }
        if( AppConfig.getInstance().isKurslisteHelpEnabled()) {
            builder.addSeparator();
            addAction(builder, actionManager().getAction(
            "helpKursliste"));
        }
        builder.addSeparator();
        addAction(builder, actionManager().getAction("showUsageHelp"));
        if (isAboutEnabled()) {
            addAction(builder,
                    actionManager().getAction("helpAboutDialog"));
        }
        return builder.getMenu();
    }

    /**
     * The menu title and mnemonic are fixed rather than localized; the import-info item depends on
     * a static AppConfig check.
     */
    private JMenu createDebugMenu() {
        MenuBuilder builder = new MenuBuilder("Debug", 'D');
        addAction(builder, actionManager().getAction(
                "runTests"));
        addAction(builder, actionManager().getAction(
                "generateTestData"));
        addAction(builder, actionManager().getAction(
                "generateSkipByPrintOnOriginalDefinitions"));
        addAction(builder, actionManager().getAction(
                "cleanupPage"));
        addAction(builder, actionManager().getAction("viewUtd"));
        addAction(builder, actionManager().getAction("helpKurslisteUpdate"));
        addAction(builder, actionManager().getAction("importXml"));
        if (AppConfig
                .isTaxFormsImportInfoEnabled()) {
            addAction(builder, actionManager().getAction(
                    "generateTaxFormsImportInfo"));
        }
        return builder.getMenu();
    }

    /**
     * Only top-level submenus are visited, so plain items directly in the given menu keep their
     * icons.
     */
    public static void applyIcons(JMenu menu) {
        Component[] comp = menu.getMenuComponents();
        for (int i = 0; i < comp.length; i++) {
            if (comp[i] instanceof JMenu) {
                applyPageIcons((JMenu) comp[i]);
            }
        }

    }

    /**
     * Recurses depth first, then sets each button's icon from its action cast to PageAction, and
     * finally sets the menu's own icon. Any Throwable ends the pass silently, so entries after the
     * failure and the menu's own icon keep their previous icons.
     */
    private static void applyPageIcons(JMenu menu) {
        Component[] comp = menu.getMenuComponents();
        if (comp == null) {
            return;
        }
        try {
            for (int i = 0; i < comp.length; i++) {
                if (comp[i] instanceof JMenu) {
                    applyPageIcons((JMenu) comp[i]);
                }
                if (comp[i] instanceof AbstractButton) {
                    Action action = ((AbstractButton) comp[i]).getAction();
                    if (action != null) {
                        Icon icon = ((PageAction) action).getIcon();
                        ((AbstractButton) comp[i]).setIcon(icon);
                    }
                }
            }
            menu.setIcon(((PageAction) menu.getAction()).getIcon());

            comp = null;
        } catch (Throwable e) {
            // ignore errors here
        }
    }

    /**
     * Recursively clears the page held by each PageAction or the node held by each NodeAction,
     * then removes all components. Items removed here no longer reach their form item or node.
     */
    private static void disposeMenu(JMenu menu) {
        if (menu != null) {
            Component[] comp = menu.getMenuComponents();
            if (comp == null) {
                return;
            }
            for (int i = 0; i < comp.length; i++) {
                if (comp[i] instanceof JMenu) {
                    disposeMenu((JMenu) comp[i]);
                } else if (comp[i] instanceof AbstractButton) {
                    Action action = ((AbstractButton) comp[i]).getAction();
                    if (action instanceof PageAction) {
                        ((PageAction) action).clearPage();
                    } else if (action instanceof NodeAction) {
                        ((NodeAction) action).clearNode();
                    }
                }
            }
            menu.removeAll();
            comp = null;
        }
    }

    /**
     * Tree toggles are handled only in the Kanton version. Declaration events are acted on only
     * while tax checker status is enabled. For a new or opened declaration, the assistant menu is
     * shown only when the module reports an unsaved tree, and this factory registers on the
     * current case processor so stateChanged can refresh the checker item. A new declaration also
     * enables the forms menu.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if (AppConfig.getInstance().isKantonVersion()) {
            if ("toggle_tree_position".equals(propertyName)) {
                updateTreePositionItem();
                return;
            }
        }
        if (isTaxCheckerStatusEnabled()) {
            if ("new_tax_declaration".equals(propertyName)) {
                formsMenu.setEnabled(true);
                if (assistantMenu != null) {
                    assistantMenu.setVisible(context.hasUnsavedTree());
                }
                context.getCurrentTaxData().getCaseProcessor().addChangeListener(this);
                return;
            }
            if ("open_tax_declaration".equals(propertyName)) {
                if (assistantMenu != null) {
                    assistantMenu.setVisible(context.hasUnsavedTree());
                }
                context.getCurrentTaxData().getCaseProcessor().addChangeListener(this);
                return;
            }
        }
    }

    /**
     * Like applyIcons, this walks only top-level submenus; the icon and enabled state of each
     * nested entry are copied from its AssistantNode.
     */
    public static void refreshMenu(JMenu menu) {
        if (menu != null) {
            Component[] comp = menu.getMenuComponents();
            for (int i = 0; i < comp.length; i++) {
                if (comp[i] instanceof JMenu) {
                    refreshMenuState((JMenu) comp[i]);
                }
            }
        }
    }

    /**
     * Every button and the menu itself must carry a NodeAction or the cast throws, so this applies
     * to menus built by createAssistantMenu. An entry is enabled only when its node has a status.
     */
    private static void refreshMenuState(JMenu menu) {
        Component[] comp = menu.getMenuComponents();
        if (comp == null) {
            return;
        }
        for (int i = 0; i < comp.length; i++) {
            if (comp[i] instanceof JMenu) {
                refreshMenuState((JMenu) comp[i]);
            }
            if (comp[i] instanceof AbstractButton) {
                AssistantNode node = ((NodeAction) ((AbstractButton) comp[i])
                        .getAction()).getNode();
                ((AbstractButton) comp[i]).setIcon(node.getStatusIcon());
                ((AbstractButton) comp[i]).setEnabled(node.hasStatus());
            }
        }
        AssistantNode node = ((NodeAction) menu.getAction()).getNode();
        menu.setIcon(node.getStatusIcon());
        menu.setEnabled(node.hasStatus());
        comp = null;
    }

    /**
     * Detaches actions from the direct children and the menu itself only; entries inside nested
     * submenus keep theirs. Every child must be a JMenuItem, or the cast throws.
     */
    public static void clearActions(Component comp) {
        if (comp instanceof JMenu) {
            for (int i = 0; i < ((JMenu) comp).getMenuComponentCount(); i++) {
                ((JMenuItem) ((JMenu) comp).getMenuComponent(i)).setAction(null);
            }
            ((JMenu) comp).setAction(null);
        }
    }

    /**
     * Only events from a CaseProcessor, the source registered in propertyChange, refresh the
     * checker item.
     */
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() instanceof CaseProcessor) {
            updateTaxCheckerStatusItem();
        }
    }

    private Navigator navigator() {
        return context.getContext().getNavigator();
    }

    /**
     * Looks up the key with ".text" appended in the Framework bundle; for example,
     * MainMenu.word.File is read as MainMenu.word.File.text.
     */
    static String localize(String key) {
        return Messages2.getString("Framework", key
                + ".text");
    }

    private JMenu createStammdatenMenu() {
        String label = localize("MainMenu.word.Stammdaten");
        MenuBuilder builder = new MenuBuilder(label, label.charAt(0));
        addAction(builder, actionManager().getAction(
                "showStammdaten"));
        return builder.getMenu();
    }

    /**
     * Disposes the top-level menus from last to first. The menus stay on the bar but are emptied.
     */
    public static void disposeMenuBar(JMenuBar menuBar) {
        if (menuBar != null) {
            for (int i = menuBar.getMenuCount() - 1; i >= 0; i--) {
                disposeMenu(menuBar.getMenu(i));
            }
        }
    }
}
