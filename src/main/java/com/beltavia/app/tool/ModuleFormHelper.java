/*
 * Keeps form list entries in step with the processed state of form modules and maps form list
 * items back to modules. Modules are found from items by effective name and page index
 * (collectModules, findModules), and items from modules by form code and page number
 * (findFormListItem). updateModuleState and updateFormList then set the processed flag, pause or
 * resume tasks, and collapse or disable the matching items and their ancestors. initializeModules
 * runs once a declaration has modules and a form list, attaching a ModuleChangeListener to each
 * module and applying its starting state. Most entry points do nothing while no form list is
 * loaded.
 */
package com.beltavia.app.tool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractTaxContentRow;
import unnamed.AbstractTaxData;
import unnamed.AppConfig;
import unnamed.FormItem;
import unnamed.FormList;
import unnamed.FormModule;
import unnamed.SlimDirectoryTable;
import unnamed.Submodule;
import unnamed.SubmoduleDirectory;
import unnamed.SubmoduleContainer;
import unnamed.SubmoduleHolder;

public class ModuleFormHelper {

    private static final Logger logger = Logger.getLogger(ModuleFormHelper.class.getName());

    /**
     * Climbs to the root of the item's tree first, so the modules of the whole tree are enabled,
     * not only the chosen branch; an item without a parent is used as it is. Each collected module
     * then goes through updateModuleState with enable true.
     */
    public static void applyToModules(InstanceContext context, FormItem item) {
        List mods = new ArrayList();
        if (item.getParent() != null) {
            item = findRootItem(item);
        }
        collectModules(context, item, mods);
        for (Iterator iter = mods.iterator(); iter.hasNext(); ) {
            FormModule mod = (FormModule) iter.next();
            updateModuleState(mod, true);
        }
    }

    /**
     * Returns the topmost ancestor of the item, or null if the item has no parent.
     */
    public static FormItem findRootItem(FormItem item) {
        // Starts from the parent rather than the item itself, so a top-level item yields null; for
        // C under B under A the loop stops at A and returns it.
        FormItem next = item.getParent();
        while (next != null) {
            FormItem rootCand = next.getParent();
            if (rootCand == null) { break; }
            next = rootCand;
        }
        return next;
    }

    /**
     * Sets the processed flag and the left-out value to opposite states, makes each submodule copy
     * the holder's needsProcessing result and resume or pause its tasks to match, then cascades
     * the state into the form list.
     */
    public static void updateModuleState(FormModule mod, boolean enable) {
        mod.setProcessed(enable);
        // The choice goes with the declaration, and comes back as it is opened or printed
        // (AbstractTaxData.resetCalculation).
        mod.findBooleanValue(mod.qualifyName(FormModule.LEFT_OUT)).setValue(!enable);
        if (mod instanceof SubmoduleHolder) {
            SubmoduleHolder container = (SubmoduleHolder) mod;
            for (Iterator iter = container.iterator(); iter.hasNext(); ) {
                FormModule subMod = (FormModule) iter.next();
                subMod.setProcessed(mod.needsProcessing());
                if (subMod.needsProcessing()) {
                    subMod.resumeTasks();
                } else {
                    subMod.pauseTasks();
                }
            }
        }
        // Passing cascade true makes the items collapse or expand rather than become disabled.
        updateFormList(mod, enable, true);
    }

    /**
     * Non-cascading variant: the module's items are disabled or enabled instead of collapsed, and
     * only a direct parent that is printable or groups text children follows.
     */
    public static void updateModuleStateShallow(FormModule mod, boolean enable) {
        updateFormList(mod, enable, false);
    }

    /**
     * Does nothing while no form list is loaded, nor for a declaration the form views don't show
     * (one being read, as its tables' rows come in).
     */
    public static void updateFormList(FormModule mod, boolean enable, boolean cascade) {
        FormList formList = mod.getInstanceContext().getFormListHolder().getFormList();
        if (formList == null || (mod.getTaxData() != null && !mod.getTaxData().isShown())) { return; }
        List itms = updateFormItems(mod, enable, cascade);
        // If the selected form is one of the updated items or a direct child of one, navigation
        // moves to the home form, whether the items were enabled or disabled.
        if (containsItem(formList.getSelected(), itms)) {
            selectFirstForm(mod.getInstanceContext());
        }
        // The busy flag is cleared on the main module after every update, whether or not the
        // selection moved.
        mod.getInstanceContext().getMainModule().setBusy(false);
    }

    /**
     * Compares with equals against each item and its direct children only; null entries from
     * failed lookups are skipped and deeper descendants are not checked.
     */
    private static boolean containsItem(FormItem item, List itms) {
        for (Iterator iter = itms.iterator(); iter.hasNext(); ) {
            FormItem next = (FormItem) iter.next();
            if (next == null) { continue; }
            if (next.equals(item)) { return true; }
            for (int i = 0; i < next.getChildCount(); i++) {
                if (next.getChild(i).equals(item)) { return true; }
            }
        }
        return false;
    }

    /**
     * Needs a loaded form list, since the result of getFormList is used without a null check;
     * opens the home form at index 0.
     */
    public static void selectFirstForm(InstanceContext ctx) {
        FormItem item = ctx.getFormListHolder().getFormList().getHomeForm();
        ctx.getNavigator().navigateToForm(item, 0);
    }

    /**
     * Applies the state to the module's own item and, for holders, to each submodule item. In
     * cascade mode each item is collapsed when disabling, marked as cascading, and every ancestor
     * up to the root is updated; otherwise the item is disabled and only its direct parent may
     * follow. Returns the looked-up items, nulls included, for the selection check.
     */
    private static List updateFormItems(FormModule mod, boolean enable, boolean cascade) {
        List formItems = collectFormListItems(mod);
        for (Iterator iter = formItems.iterator(); iter.hasNext(); ) {
            FormItem formItem = (FormItem) iter.next();
            if (formItem == null) {
                logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to get form list item for module: " + mod));
                continue;
            }
            if (cascade) {
                formItem.setCollapsed(!enable);
                formItem.setCascade(true);
            } else {
                formItem.setDisabled(!enable);
            }
            // Tasks are paused or resumed once per found item, so a holder whose three submodule
            // items are all found toggles the module's tasks four times.
            if (enable) {
                mod.resumeTasks();
            } else {
                mod.pauseTasks();
            }
            formItem.notifyVisibilityChange();
            FormItem parent = formItem.getParent();
            if (cascade) {
                while (parent != null) {
                    parent.setCascade(true);
                    // An ancestor that groups text children changes only as its children allow
                    // (see updateItemState); one without such children simply follows the enable
                    // flag.
                    if (parent.hasChildrenWithText()) {
                        updateItemState(parent, enable, true);
                    } else {
                        parent.setCollapsed(!enable);
                        parent.notifyVisibilityChange();
                    }
                    parent = parent.getParent();
                }

            } else if (parent != null) {
                // A printable parent is a form of its own and follows the flag directly; continue
                // skips the grouping check below.
                if (parent.isPrintable()) {
                    parent.setDisabled(!enable);
                    parent.notifyVisibilityChange();
                    continue;
                }
                if (parent.hasChildrenWithText()) {
                    updateItemState(parent, enable, false);
                }
            }
        }
        return formItems;
    }

    /**
     * Enabling opens the item as soon as one child is visible; disabling closes it only when every
     * child is hidden. Example: with children hidden, hidden and visible, disabling leaves the
     * item alone, since invisibleCount 2 differs from 3. The collapsed argument picks collapsing
     * over disabling.
     */
    private static void updateItemState(FormItem formItem, boolean enable, boolean collapsed) {
        if (enable) {
            for (int i = 0; i < formItem.getChildCount(); i++) {
                FormItem child = formItem.getChild(i);
                if (!child.isHiddenExcluding(true)) {
                    if (collapsed) {
                        formItem.setCollapsed(false);
                    } else {
                        formItem.setDisabled(false);
                    }
                    formItem.notifyVisibilityChange();
                }
            }
        } else {
            int invisibleCount = 0;
            for (int i = 0; i < formItem.getChildCount(); i++) {
                FormItem child = formItem.getChild(i);
                if (child.isHiddenExcluding(true)) {
                    invisibleCount++;
                }
            }
            if (invisibleCount == formItem.getChildCount()) {
                if (collapsed) {
                    formItem.setCollapsed(true);
                } else {
                    formItem.setDisabled(true);
                }
                formItem.notifyVisibilityChange();
            }
        }
    }

    /**
     * Builds the lookup code from the module's name, replaced by the form id the form resolves for
     * it when that is not blank, and for containers and slim directory tables by the name of their
     * reference submodule. Submodules pass their value count as the page number; other modules
     * pass -1. Returns null when no form list is loaded or nothing matches exactly.
     */
    public static FormItem findFormListItem(FormModule mod) {
        FormItem formItem = null;
        FormList formList = mod.getInstanceContext().getFormListHolder().getFormList();
        if (formList != null) {
            int pageNumber = -1;
            if (mod instanceof Submodule) {
                pageNumber = ((Submodule) mod).getValueCount();
            }
            String code = mod.getName();
            String fontProperty = mod.getForm().resolveFormId(code);
            if (StringUtils.isNotBlank(fontProperty)) {
                code = fontProperty;
            }
            if (mod instanceof SubmoduleContainer || mod instanceof SlimDirectoryTable) {
                // Both types are cast to SubmoduleHolder here, so each of them has to implement
                // it.
                Submodule sub = ((SubmoduleHolder) mod).getSubmodule();
                if (sub != null) {
                    code = ((FormModule) sub).getName();
                } else {
                    logger.log(Level.WARNING, "Unexpected.", new Exception ("Unable to get a reference entry of holder '" 
                    		+ mod.getName() + "'."));
                }
            }
            formItem = formList.findFormByCodeExact(code, pageNumber);
        }
        return formItem;
    }

    /**
     * The first element is always the module's own item, possibly null; submodule items follow in
     * holder order, looked up by name and index.
     */
    private static List collectFormListItems(FormModule mod) {
        List items = new ArrayList();
        items.add(findFormListItem(mod));
        if (mod instanceof SubmoduleHolder) {
            FormList formList = mod.getInstanceContext().getFormListHolder().getFormList();
            if (formList == null) { return items; }
            SubmoduleHolder holder = (SubmoduleHolder) mod;
            for (int i = 0; i < holder.getCount(); i++) {
                FormModule next = holder.getSubmoduleAt(i);
                items.add(formList.findFormByCodeExact(next.getName(), next.getIndex()));
            }
        }
        return items;
    }

    public static boolean hasChanges(FormModule mod) {
        return hasChangesFor(mod, false, false);
    }

    /**
     * A module counts as changed when its item exists and is not hidden under the given shallow
     * and status flags; a missing form list or item yields false.
     */
    public static boolean hasChangesFor(FormModule mod, boolean shallow, boolean statusCheck) {
        FormList fl = mod.getInstanceContext().getFormListHolder().getFormList();
        if (fl != null) {
            FormItem item = findFormListItem(mod);
            if (item != null) {
                return !item.isHiddenWith(shallow, statusCheck);
            }
        }
        return false;
    }

    /**
     * For each module in list order: attach a change listener, mark the module processed when the
     * module its form id points to already needs processing, pass processed on to its child
     * modules, then collapse or expand its items. The referenced module's state is read as it
     * stands at that moment.
     */
    public static void initializeModules(AbstractTaxData taxData) {
        FormList fl = taxData.getContext().getFormListHolder().getFormList();
        if (fl == null) { return; }
        List modules = taxData.getModules();
        for (Iterator iter = modules.iterator(); iter.hasNext(); ) {
            FormModule module = (FormModule) iter.next();
            // The constructor registers the listener on the module's values and as its cleanup
            // handler, so the new object is not stored here.
            new ModuleChangeListener(module);
            String earlier = taxData.resolveFormId(module.getName());
            if (StringUtils.isNotBlank(earlier)) {
                FormModule earlierModule = taxData.findModule(earlier);
                if (earlierModule != null) {
                    if (earlierModule.needsProcessing()) {
                        module.setProcessed(true);
                    }
                }
            }
            if (module.needsProcessing()) {
                List childModules = module.getChildModules();
                for (Iterator iterator = childModules.iterator(); iterator.hasNext(); ) {
                    ((FormModule) iterator.next()).setProcessed(true);
                }
            }
            // Calls updateFormItems directly instead of updateFormList, so during loading the
            // selection is not moved and the busy flag is not reset.
            updateFormItems(module, module.needsProcessing(), true);
            // A list's entries on the form list (the forms tree's) are this declaration's, not those
            // of one read or shown before.
            if (module instanceof SubmoduleDirectory) ((SubmoduleDirectory) module).updateTable();
        }
        // The declaration's own rules (the spouse's forms only for a couple), which it applied as
        // it was set up, go onto the form list it is loaded into.
        taxData.refreshValues();
    }

    /**
     * Logs a warning for each printable directory root on the form list whose name and page index
     * match no directory in the declaration; any exception is logged and swallowed, so the caller
     * carries on.
     */
    public static void warnMissingDirectories(AbstractTaxData taxData) {
        try {
            FormList fl = taxData.getContext().getFormListHolder().getFormList();
            if (fl == null) { return; }
            for (FormItem next : fl.getDirectoryEntryRoots()) {
                if (next.isPrintable() && taxData.getDirectory(next.getEffectiveName(), next.getPageNumberIndex()) == null) {
                    logger.log(Level.WARNING,
                            "Unable to find directory for namespace '" + next.getEffectiveName()
                            + "'.Probably you forgot to add modules to the list included modules for this declaration or "
                            + "make sure that tag <id> of root entry in file 'forms.xml' contains the entry's namespace and not the "
                            + "namespace of the directory.");
                }
            }
        } catch (Exception ignore) {
            logger.log(Level.WARNING, "unexpected", ignore);
        }
    }

    /**
     * The admin version with a loaded data module gets a list built for the configured locale; all
     * other cases load the forms for the given count. Default items are disabled in either case.
     */
    public static FormList createFormList(InstanceContext ctx, int anzahl) {
        FormList struktur = null;
        FormListLoader fl = new FormListLoader(ctx);
        AbstractTaxData data = ctx.getMainModule().getDataModule();
        if (AppConfig.getInstance().isAdminVersion() && (data != null)) {
            struktur = fl.buildAdminFormList(AppConfig.getInstance().getLocale());
        } else {
            struktur = fl.loadFormsAt(anzahl);
        }
        selectDefaultItems(struktur);
        return struktur;
    }

    /**
     * Disables the first done item under one configuration flag, and also the first group under a
     * second flag that is checked only inside the first; a missing item is skipped.
     */
    private static void selectDefaultItems(FormList formList) {
        if (AppConfig.getInstance().isNotKantonVersionAlt()) {
            FormItem item = formList.findFirstDone();
            if (item != null) {
                item.setDisabled(true);
            }
            if (AppConfig.getInstance().isNotKantonVersion()) {
                item = formList.findFirstGroup();
                if (item != null) {
                    item.setDisabled(true);
                }
            }
        }
    }

    /**
     * A page index of -1 means the item is not paged, so the lookup uses the name alone.
     */
    public static FormModule findModule(InstanceContext context, FormItem item) {
        if (item.getPageNumberIndex() != -1) {
            return context.getMainModule().getDataModule().findModule(item.getEffectiveName(), item.getPageNumberIndex());
        } else {
            return context.getMainModule().getDataModule().findModule(item.getEffectiveName());
        }
    }

    /**
     * Returns the module for the item's own name first, then any found for the alternative names
     * the data module lists for it, with the same page index; misses are skipped and the list can
     * be empty.
     */
    public static List<FormModule> findModules(InstanceContext context, FormItem item) {
        List<FormModule> mods = new ArrayList();
        String name = item.getEffectiveName();
        int pageIndex = item.getPageNumberIndex();
        FormModule mod = findModuleByName(context, name, pageIndex);
        if (mod != null) {
            mods.add(mod);
        }
        List mGroup = context.getMainModule().getDataModule().getModuleNames(name);
        if (mGroup == null) { return mods; }
        for (Iterator iter = mGroup.iterator(); iter.hasNext(); ) {
            String altName = (String) iter.next();
            mod = findModuleByName(context, altName, pageIndex);
            if (mod != null) {
                mods.add(mod);
            }
        }
        return mods;
    }

    private static FormModule findModuleByName(InstanceContext context, String name, int pageIndex) {
        if (pageIndex != -1) {
            return context.getMainModule().getDataModule().findModule(name, pageIndex);
        } else {
            return context.getMainModule().getDataModule().findModule(name);
        }
    }

    public static List<FormModule> getModules(InstanceContext context, FormItem item) {
        List mods = new ArrayList();
        mods = collectModules(context, item, mods);
        return mods;
    }

    /**
     * Printable items resolve to one module by name and page index; items with text children
     * recurse into each child; other items with children take every name match, replacing content
     * rows by their owner; leaf items add every match. Duplicates are filtered in every case
     * except non-row modules in the third.
     */
    private static List<FormModule> collectModules(InstanceContext context, FormItem item, List<FormModule> mods) {
        if (item.isPrintable()) {
            addModuleIfAbsent(mods, item, context.getMainModule().getDataModule().findModule(item.getEffectiveName(), item.getPageNumberIndex()));
        } else if (item.hasChildrenWithText()) {
            for (int i = 0; i < item.getChildCount(); i++) {
                FormItem child = item.getChild(i);
                collectModules(context, child, mods);
            }
        } else if (item.hasChildren()) {
            for (FormModule formModule : findModules(context, item)) {
                if (formModule instanceof AbstractTaxContentRow) {
                    addModuleIfAbsent(mods, item, (FormModule) (((AbstractTaxContentRow) formModule).getOwner()));
                } else {
                    mods.add(formModule);
                }
            }
        } else {
            addModules(context, mods, item);
        }
        return mods;
    }

    private static void addModules(InstanceContext context, List<FormModule> mods, FormItem item) {
        for (FormModule formModule : findModules(context, item)) {
            addModuleIfAbsent(mods, item, formModule);
        }
    }

    /**
     * A null module is not added but logged with a stack trace that names the item.
     */
    private static void addModuleIfAbsent(List<FormModule> mods, FormItem item, FormModule fromModule) {
        if (fromModule != null) {
            if (!mods.contains(fromModule)) {
                mods.add(fromModule);
            }
        } else {
            logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to obtain module for form list item: " + item));
        }
    }

}
