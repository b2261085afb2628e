/*
 * Keeps a back and forward history of visited form pages for one InstanceContext and moves the
 * main module between forms, pages and linked entries. Navigation methods find a FormItem through
 * a chain of fallbacks: the forms list, a lookup by index, and the tax data's mapped form id.
 * Blank forms and forms with a header then open in a dialog. Other forms go through a fixed
 * sequence: detach the current entry, push a ControlLocator, activate it and show it in the form
 * list. The history is a list of ControlLocator with historyIndex on the current one, and
 * pushEntry is the only method that adds to it. updateActionStates then enables or disables the
 * eight registered navigation actions from that position.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.app.tool.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

public final class Navigator implements ContextHolder {
    private static final Logger logger = Logger.getLogger(Navigator.class.getName());
    private InstanceContext context;
    private LinkNavigator linkResolver;
    /**
     * ControlLocator entries in visit order, oldest first; trimHistory keeps it at MAX_HISTORY
     * entries or fewer.
     */
    private LinkedList history;
    /**
     * Position of the current entry in history, or -1 when history is empty; entries after it are
     * the forward list that the next pushEntry discards.
     */
    private int historyIndex;
    /**
     * Page last pushed for the home form, set by updateCurrentForm and reopened by reloadCurrent;
     * unlike getCurrentPageIndex it does not follow the history's current entry.
     */
    private int currentPageIndex;
    private FormItem currentForm;
    /**
     * Form that goHome opens, picked once from the default form and kept until reset clears it.
     */
    private FormItem pendingForm;
    /**
     * False only during jumpToIndex; pushEntry ignores every entry while it is false.
     */
    private boolean recording;
    private static int MAX_HISTORY = 50;
    private boolean suspended;
    /**
     * FocusGroup given to setPending; disposed when replaced, on cancelPending, on resume and on
     * dispose.
     */
    private FocusGroup pendingAction;
    private boolean suppressed;

    public Navigator(InstanceContext context0) {
        this.history = new LinkedList();
        this.historyIndex = -1;
        this.currentPageIndex = 0;
        this.currentForm = null;
        this.pendingForm = null;
        this.recording = true;
        this.suspended = false;
        this.pendingAction = null;
        this.suppressed = false;
        this.context = context0;
        this.linkResolver = new LinkNavigator(context0);
        // Must run before updateActionStates, which looks up each action by these names to set its
        // enabled state.
        this.registerActions();
        this.updateActionStates();
    }

    @Override
    public InstanceContext getContext() {
        return this.context;
    }

    final MainModule getMainModule() {
        return this.getContext().getMainModule();
    }

    public LinkNavigator getLinkResolver() {
        return this.linkResolver;
    }

    private ActionRegistry getActionManager() {
        return this.getContext().getActionManager();
    }

    /**
     * Reads the owner of the current history entry, not the currentForm field; null when history
     * is empty.
     */
    public FormItem getCurrentForm() {
        if (this.historyIndex != -1) {
            final ControlLocator cur = (ControlLocator)this.history.get(this.historyIndex);
            if (cur != null) {
                return cur.getOwner();
            }
        }
        return null;
    }

    /**
     * Page of the current history entry, 0 when history is empty; nextPage, previousPage and the
     * page actions work from this value.
     */
    public int getCurrentPageIndex() {
        if (this.historyIndex != -1) {
            final ControlLocator cur = (ControlLocator)this.history.get(this.historyIndex);
            if (cur != null) {
                return cur.getIndex();
            }
        }
        return 0;
    }

    public void clearHistory() {
        this.history.clear();
        this.historyIndex = -1;
        this.currentPageIndex = 0;
        this.updateActionStates();
    }

    /**
     * Drops the places on a form that leaves the forms list (an entry removed from the forms tree),
     * so that back and forward go only to forms that exist; the place after a dropped current one
     * becomes current, or the one before when it was the last.
     */
    public void removeFromHistory(final FormItem form) {
        // Walks backwards so removals don't shift indexes still to be visited. Trace: history
        // [A,B,A] with current 2, removing A: index 2 goes, the size 2 equals historyIndex so it
        // becomes 1; index 0 goes, 0 < 1 so it becomes 0, leaving [B] current.
        for (int i = this.history.size() - 1; i >= 0; --i) {
            if (((ControlLocator)this.history.get(i)).getOwner() == form) {
                this.history.remove(i);
                if (i < this.historyIndex || this.historyIndex == this.history.size()) {
                    --this.historyIndex;
                }
            }
        }
        this.updateActionStates();
    }

    public void selectLink(final int cmd) {
        this.linkResolver.load(cmd);
    }

    /**
     * Runs the full resolution of findLinks, so this is true only when at least one link leads to
     * a form that resolves and is not blocked.
     */
    public boolean hasLinks(final ListEntry lle) {
        final List links = this.findLinks(lle);
        return (links.size() > 0);
    }

    /**
     * Clears the active page on the current entry's form before the current entry changes;
     * activateCurrent sets it on the new one, so callers pair the two around each move.
     */
    private void detachCurrent() {
        if (this.historyIndex == -1) {
            return;
        }
        final ControlLocator cur = (ControlLocator)this.history.get(this.historyIndex);
        cur.getOwner().clearActiveIndex(cur.getIndex());
    }

    private void activateCurrent() {
        if (this.historyIndex == -1) {
            return;
        }
        final ControlLocator cur = (ControlLocator)this.history.get(this.historyIndex);
        cur.getOwner().setActiveIndex(cur.getIndex());
        this.getMainModule().refreshFormAndMenu();
    }

    /**
     * Needs a current history entry: it keeps that entry's form, and with an empty history the get
     * at index -1 throws. Each page turn is pushed as its own entry, so back and forward step
     * through pages too.
     */
    public void goToPage(final int pageIndex) {
        this.detachCurrent();
        final ControlLocator cur = (ControlLocator)this.history.get(this.historyIndex);
        this.pushEntry(new ControlLocator(cur.getOwner(), pageIndex));
        this.getMainModule().getFormList().setSelectedIndex(pageIndex);
        this.getMainModule().showFormPanel();
        this.getContext().getPageNumbers().setPageIndex(pageIndex, true);
        this.activateCurrent();
        this.updateActionStates();
    }

    public boolean nextPage() {
        // While a transfer or bulk lock is active, paging goes to that dialog and the history is
        // not touched.
        if (this.getMainModule().isTransferring()) {
            return this.getMainModule().getFormsDialog().nextPage();
        }
        if (this.getMainModule().isBulkLocked()) {
            return this.getMainModule().getTableDialog().nextPage();
        }
        final int curPage = this.getCurrentPageIndex();
        // The last page is pageCount - 1; with 3 pages and the current page at 2 nothing moves and
        // false is returned.
        if (curPage < this.getContext().getPageNumbers().getPageCount() - 1) {
            this.goToPage(curPage + 1);
            return true;
        }
        return false;
    }

    public void previousPage() {
        if (this.getMainModule().isTransferring()) {
            this.getMainModule().getFormsDialog().previousPage();
        } else if (this.getMainModule().isBulkLocked()) {
            this.getMainModule().getTableDialog().previousPage();
        } else {
            final int curPage = this.getCurrentPageIndex();
            if (curPage > 0) {
                this.goToPage(curPage - 1);
            }
        }
    }

    public void navigateFrom(final ListEntry src, ListEntry link, final boolean inCurrentWindow) {
        final List allLinks = this.findLinks(src);
        if (allLinks == null || allLinks.size() == 0) {
            return;
        }
        if (link == null) {
            // A choice dialog opens when there are several links or inCurrentWindow is set; the
            // version flag picks which dialog is used.
            if (allLinks.size() > 1 || inCurrentWindow) {
                if (AppConfig.getInstance().isKantonVersion()) {
                    final ListSelectionDialog dlg = new ListSelectionDialog(this, allLinks);
                    dlg.open();
                    // wasCancelled() returns the cancelled flag (BaseDialog), so a cancelled dialog
                    // ends navigation here and an accepted one reads the selected entry.
                    if (dlg.wasCancelled()) {
                        return;
                    }
                    link = dlg.getSelectedEntry();
                } else {
                    final LinkSelectionDialog dlg2 = new LinkSelectionDialog(this, allLinks);
                    dlg2.open();
                    if (dlg2.wasCancelled()) {
                        return;
                    }
                    link = dlg2.getSelectedEntry();
                }
            }
        }
        // Covers a link still null, as with a single link and inCurrentWindow false; the list is
        // sorted by display name, so its first entry is taken.
        if (link == null) {
            link = (ListEntry)allLinks.iterator().next();
        }
        final ControlLocator locator = this.resolveLink(src, link);
        // A link that does not resolve to a form ends in a RuntimeException rather than a quiet
        // return.
        if (locator == null) {
            throw new RuntimeException("Error! Navigator.navigateFrom. Unknown logic");
        }
        final FormItem type = locator.getOwner();
        // Blank forms under this version flag and forms with a header open in dialogs and leave
        // the history as it is; only other forms are pushed.
        if (AppConfig.getInstance().isNotKantonVersionAlt() && type.isBlank()) {
            this.getMainModule().showStammdatenDialog(locator.getPageName(), locator.getControl(), locator.getDynamicIndex());
        } else if (type.hasHeader()) {
            this.getMainModule().showFormDialog(type, locator.getPageName(), locator.getControl(), locator.getDynamicIndex());
        } else {
            boolean doit = true;
            // A hidden cascade form needs confirmation: an answer of 0 applies the form to the
            // modules and navigation goes on, and any other answer stops it.
            if (type.isCascade() && type.isHidden()) {
                final int choice = MessageBox.askConfirm(MessageFormat.format(Messages.getMessage("Framework", "Message.QuestionActivateFormAndNavigate.text"), new Object[] { type.getFullName() }), 0);
                if (0 == choice) {
                    ModuleFormHelper.applyToModules(this.getContext(), type);
                } else {
                    doit = false;
                }
            }
            if (doit) {
                // The new entry is made current and active before openEntry shows the form.
                this.detachCurrent();
                this.pushEntry(locator);
                this.activateCurrent();
                this.openEntry(locator);
            }
        }
    }

    /**
     * Index used to look up the target form: the link's first page, else the source's last page,
     * and in that case the source's level when the link has a level. Example: link first page -1,
     * source last page 4, link level 2 and source level 7 give 7; with link level -1 the result is
     * 4.
     */
    private int resolveSourceIndex(final ListEntry sle, final ListEntry ile) {
        int ri = ile.getFirstPage();
        if (ri == -1) {
            ri = sle.getLastPage();
            if (ri != -1 && ile.getLevel() != -1) {
                ri = sle.getLevel();
            }
        }
        return ri;
    }

    /**
     * Later rules win: the link's last page, falling back to the source's first and then last
     * page, then the source's level if set, then the link's level if set. Example: link last -1,
     * source first -1 and last 3, source level -1 and link level 5 give 5.
     */
    private int resolveTargetIndex(final ListEntry sle, final ListEntry ile) {
        int ri = ile.getLastPage();
        if (ri == -1) {
            ri = ((sle.getFirstPage() == -1) ? sle.getLastPage() : sle.getFirstPage());
        }
        if (sle.getLevel() != -1) {
            ri = sle.getLevel();
        }
        if (ile.getLevel() != -1) {
            ri = ile.getLevel();
        }
        return ri;
    }

    /**
     * Lookups run in this order: the forms list; a lookup at sourceIndex, where a blocked match
     * fails the whole link; then any index; then the tax data's mapped form id. The locator keeps
     * the original search key but the possibly remapped path, and points at the page named by the
     * link (page 0 if there is none) with that page's default focus id. Any Throwable gives null
     * and is logged only in dev mode.
     */
    private ControlLocator resolveLink(final ListEntry sle, final ListEntry ile) {
        String path = ile.getSearchKey();
        final String name = ile.getSortKey();
        final int sourceIndex = this.resolveSourceIndex(sle, ile);
        try {
            FormItem type = this.getMainModule().findFormInList(path);
            if (type == null) {
                type = this.getMainModule().findFormAt(path, sourceIndex, true);
                if (type != null && this.isBlockedForm(type)) {
                    return null;
                }
            }
            if (type == null) {
                type = this.findFormWithIndex(path, -1);
            }
            if (type == null) {
                type = this.getMainModule().findFormInList(path);
                if (type == null) {
                    final int ri1 = this.getMainModule().getCurrentTaxData().resolveIndex(path, sourceIndex);
                    path = this.getMainModule().getCurrentTaxData().resolveFormId(path);
                    if (path != null) {
                        type = this.findFormWithIndex(path, sourceIndex);
                        // When the mapped index differs from sourceIndex, its result replaces the
                        // sourceIndex one, even one already found.
                        if (ri1 != sourceIndex) {
                            type = this.findFormWithIndex(path, ri1);
                        }
                        if (type == null) {
                            type = this.findFormWithIndex(path, -1);
                        }
                    }
                }
            }
            if (type != null && !this.isBlockedForm(type)) {
                final DocumentHandle handle = this.getMainModule().getFormFor(type);
                int i = handle.getView().indexOfPage(ile.getName());
                if (i == -1) {
                    i = 0;
                }
                final String pn = handle.getView().getPage3(i).getDefaultFocusId();
                final ControlLocator locator = new ControlLocator(type, path, i, ile.getSearchKey(), name, this.resolveTargetIndex(sle, ile));
                locator.setPageName(pn);
                return locator;
            }
            if (AppConfig.getInstance().isDevMode()) {
                Navigator.logger.log(Level.WARNING, "Cannot resolve link from: " + sle.getName() + " => " + ile.getName());
            }
        } catch (final Throwable e) {
            if (AppConfig.getInstance().isDevMode()) {
                Navigator.logger.log(Level.WARNING, "Cannot resolve link from: " + sle.getName() + " => " + ile.getName(), e);
            }
        }
        return null;
    }

    /**
     * Each raw link is completed by linkResolver.resolve and kept only if it resolves to a form
     * that is not blocked; its title is set to the locator's text before sorting by display name.
     */
    public List<ListEntry> findLinks(final ListEntry src) {
        final List foundLinks = this.linkResolver.getLinks(src);
        final List<ListEntry> divLinks = new ArrayList<ListEntry>();
        for (final Object name0 : foundLinks) {
            final ListEntry candidate = (ListEntry)name0;
            final ListEntry ile = this.linkResolver.resolve(src, candidate);
            final ControlLocator locator = this.resolveLink(src, ile);
            if (locator != null && !this.isBlockedForm(locator.getOwner())) {
                ile.setTitle(locator.toString());
                divLinks.add(ile);
            }
        }
        ListEntry.sortByDisplayName(divLinks);
        return divLinks;
    }

    /**
     * If the module is in form mode and already shows the locator's form, this only selects the
     * control and option and turns the page through goToPage, which pushes a page entry unless
     * recording is off. Otherwise the form list opens the form at that page and the module mode is
     * switched.
     */
    public void openEntry(final ControlLocator locator) {
        this.flushAttachments();
        final FormList lister = this.getMainModule().getFormList();
        if (this.getContext().getMainModule().isFormMode() && locator.getOwner().equals(lister.getSelected())) {
            if (locator.getControl().length() > 0) {
                lister.setSelectedKey(locator.getControl());
                lister.setSelectedOption(locator.getDynamicIndex());
            }
            this.goToPage(locator.getIndex());
        } else {
            lister.navigateTo(locator.getOwner(), locator.getIndex(), locator.getControl(), locator.getDynamicIndex());
            this.getContext().getMainModule().setMode((byte)2);
        }
    }

    public FormItem findForm(final String path, final int li, final int os, final boolean closestPage) {
        String totalPath = path;
        final String current = AbstractControl.firstSegment(totalPath);
        // A directory is found on its own form (KI_H: the children's table's page), not on the form
        // TaxData.resolveFormId maps it to (GH); one without a form of its own on its entries' form, its
        // item in the forms list (SubmoduleDirectory.getFormListItem).
        final FormModule directory = this.getMainModule().getCurrentTaxData().findModule(current);
        final FormItem own = directory instanceof SubmoduleDirectory ? this.getMainModule().getFormList().findVisibleFormByCode(current, -1, true) : null;
        FormItem match = own != null ? own : directory instanceof SubmoduleDirectory
                ? ((SubmoduleDirectory) directory).getFormListItem() : this.lookupForm(current, li, closestPage);
        // Fallbacks after the first lookup: the same code at any index, the home form for section
        // codes, then the tax data's mapped form id at li, at its resolved index when that differs
        // (replacing the li result), and at any index. closestPage reaches lookupForm as
        // loadIfNeeded and decides whether blocked forms are filtered out.
        if (match == null) {
            match = this.lookupForm(current, -1, closestPage);
            if (match == null) {
                match = this.findFormListForm(current);
                if (match == null) {
                    final int ri = this.getMainModule().getCurrentTaxData().resolveIndex(current, li);
                    totalPath = this.getMainModule().getCurrentTaxData().resolveFormId(current);
                    if (totalPath != null) {
                        match = this.findFormWithIndex(totalPath, li);
                        if (ri != li) {
                            match = this.findFormWithIndex(totalPath, ri);
                        }
                        if (match == null) {
                            match = this.findFormWithIndex(totalPath, -1);
                        }
                    }
                }
            }
        }
        return match;
    }

    /**
     * Section codes resolve to the forms list's home form; any other code gives null.
     */
    private FormItem findFormListForm(final String path) {
        if (AbstractControl.isSectionCode(path)) {
            return this.getContext().getFormListHolder().getFormList().getHomeForm();
        }
        return null;
    }

    public void navigateTo(final String path0, final int li0, final int os0, final boolean inactiveMode) {
        String path2 = path0;
        final String current = AbstractControl.firstSegment(path0);
        final String section = AbstractControl.secondSegment(path0);
        final int procedureIndex = os0;
        final int pageIndex = li0;
        FormItem match = this.findForm(path2, pageIndex, procedureIndex, !inactiveMode);
        if (match != null) {
            // closestPage was !inactiveMode, so in inactive mode a blank form with a header is
            // looked up again with blocked forms filtered out; the new match replaces the old one
            // only if it is found.
            if (inactiveMode && match.isBlank() && match.hasHeader()) {
                final FormItem inactiveMatch = this.findForm(path2, pageIndex, procedureIndex, true);
                if (inactiveMatch != null) {
                    match = inactiveMatch;
                }
            }
            final DocumentHandle handle = this.getMainModule().getFormFor(match);
            // Page found by the whole path, page 0 when the form has no such page.
            int entryIndex = handle.getView().indexOfPage(path2);
            if (entryIndex == -1) {
                entryIndex = 0;
            }
            this.flushAttachments();
            // Same routing as navigateFrom. Other forms are pushed with the first path segment,
            // the section, and li0 as the locator's last index.
            if (AppConfig.getInstance().isNotKantonVersionAlt() && match.isBlank()) {
                this.getMainModule().showStammdatenDialog(handle.getView().getPage3(entryIndex).getDefaultFocusId(), section, procedureIndex);
            } else if (match.hasHeader()) {
                this.getMainModule().showFormDialog(match, handle.getView().getPage3(entryIndex).getDefaultFocusId(), section, procedureIndex);
            } else {
                this.detachCurrent();
                this.pushEntry(new ControlLocator(match, current, entryIndex, AbstractControl.firstSegment(path2), section, li0));
                this.activateCurrent();
                this.getMainModule().getFormList().navigateTo(match, entryIndex, section, procedureIndex);
                this.getMainModule().setMode((byte)2);
                this.updateActionStates();
            }
        }
    }

    public boolean canResolve(final String path) {
        return this.resolveForm(path) != null;
    }

    /**
     * Combines two indexes: both set gives CellIndex.encode(li0, os0), one set gives that one,
     * none gives -1. Example: (3, -1) gives 3.
     */
    public static int mergeIndex(final int li0, final int os0) {
        int li2 = -1;
        if (li0 != -1 && os0 != -1) {
            li2 = CellIndex.encode(li0, os0);
        } else if (li0 != -1) {
            li2 = li0;
        } else if (os0 != -1) {
            li2 = os0;
        }
        return li2;
    }

    private FormItem findFormWithIndex(final String path, final int index) {
        return this.lookupForm(path, index, true);
    }

    /**
     * loadIfNeeded is passed negated to findFormAt and also turns on the blocked-form filter; with
     * false a blocked form is returned as found.
     */
    private FormItem lookupForm(final String path, final int index, final boolean loadIfNeeded) {
        final FormItem match = this.getMainModule().findFormAt(path, index, !loadIfNeeded);
        if (loadIfNeeded && match != null && this.isBlockedForm(match)) {
            return null;
        }
        return match;
    }

    /**
     * The index is the current assistant step's shift level and step index merged by mergeIndex,
     * or -1 without a step. Lookups try that index, then any index, then the forms list, then the
     * tax data's mapped id; a blank first segment gives null.
     */
    private FormItem resolveForm(final String path0) {
        String path2 = path0;
        final String current = AbstractControl.firstSegment(path2);
        if (!StringUtils.isBlank(current)) {
            int li0 = -1;
            int li2 = -1;
            int li4 = -1;
            if (this.getMainModule().getAssistentStep() != null) {
                li4 = mergeIndex(this.getMainModule().getAssistentStep().getShiftLevel(), this.getMainModule().getAssistentStep().getStepIndex());
            }
            FormItem match = this.findFormWithIndex(current, li4);
            if (match == null) {
                match = this.findFormWithIndex(current, -1);
                if (match == null) {
                    match = this.getMainModule().findFormInList(current);
                    if (match == null) {
                        final int ri = this.getMainModule().getCurrentTaxData().resolveIndex(current, li4);
                        path2 = this.getMainModule().getCurrentTaxData().resolveFormId(current);
                        if (path2 != null) {
                            match = this.findFormWithIndex(path2, li4);
                            if (ri != li4) {
                                match = this.findFormWithIndex(path2, ri);
                            }
                            if (match == null) {
                                match = this.findFormWithIndex(path2, -1);
                            }
                        }
                    }
                }
            }
            return match;
        }
        return null;
    }

    /**
     * Resolves the form the same way canResolve checks it, paired with the page matching the path,
     * or page 0.
     */
    public ControlLocator resolveEntry(final String path) {
        final FormItem match = this.resolveForm(path);
        if (match != null) {
            final int entryIndex = this.getMainModule().getFormFor(match).getView().indexOfPage(path);
            return new ControlLocator(match, (entryIndex != -1) ? entryIndex : 0);
        }
        return null;
    }

    /**
     * Blank forms under the version flag open through showStammdaten with no history entry. For
     * other forms the entry is pushed before the form list shows it and activated after.
     */
    public void navigateToForm(final FormItem form, final int pageIndex) {
        this.flushAttachments();
        if (AppConfig.getInstance().isNotKantonVersionAlt() && form.isBlank()) {
            this.getMainModule().showStammdaten();
        } else {
            this.detachCurrent();
            this.pushEntry(new ControlLocator(form, pageIndex));
            this.getMainModule().getFormList().showForm(form, pageIndex);
            this.getMainModule().setMode((byte)2);
            this.activateCurrent();
            this.updateActionStates();
        }
    }

    /**
     * Always reopens the home form, at the page updateCurrentForm last recorded for it (0 if none
     * was recorded).
     */
    public void reloadCurrent() {
        this.currentForm = this.getMainModule().getFormList().getHomeForm();
        this.navigateToForm(this.currentForm, this.currentPageIndex);
    }

    /**
     * Takes the default form's first child when it has children, otherwise the default form
     * itself, and caches the pick in pendingForm for later calls until reset.
     */
    public void goHome() {
        if (this.pendingForm == null) {
            final FormItem df = this.getMainModule().getFormList().getDefaultForm();
            if (df != null) {
                if (df.getChildCount() > 0) {
                    this.pendingForm = df.getChild(0);
                } else {
                    this.pendingForm = df;
                }
            }
        }
        this.navigateToForm(this.pendingForm, 0);
    }

    /**
     * jumpToIndex checks the bounds, so this and goBack do nothing at the ends of the history.
     */
    protected void goForward() {
        this.jumpToIndex(this.historyIndex + 1);
    }

    protected void goBack() {
        this.jumpToIndex(this.historyIndex - 1);
    }

    /**
     * The upper bound excludes size(), which is one past the last entry; history.get at that index
     * would throw.
     */
    private void jumpToIndex(final int historyIndex) {
        if (historyIndex >= 0 && historyIndex < this.history.size()) {
            this.detachCurrent();
            this.historyIndex = historyIndex;
            final ControlLocator entry = (ControlLocator)this.history.get(this.historyIndex);
            // Recording is off while the entry opens, so the goToPage inside openEntry does not
            // push it again and cut off the forward entries.
            this.recording = false;
            this.openEntry(entry);
            this.recording = true;
            this.activateCurrent();
            this.updateActionStates();
        }
    }

    /**
     * Compares only with the last entry: same form, name equal ignoring case, and same page.
     * Example: last (F, "abc", 2) and new (F, "ABC", 2) gives size - 1; a match further back is
     * not found.
     */
    private int findDuplicateIndex(final ControlLocator p1) {
        if (this.history.size() > 0) {
            final ControlLocator item = (ControlLocator)this.history.get(this.history.size() - 1);
            if (p1.getOwner().equals(item.getOwner()) && p1.getName().equalsIgnoreCase(item.getName()) && p1.getIndex() == item.getIndex()) {
                return this.history.size() - 1;
            }
        }
        return -1;
    }

    private void pushEntry(final ControlLocator entry) {
        if (!this.recording) {
            return;
        }
        if (this.historyIndex != -1) {
            // Forward entries are dropped first, so a new visit after going back discards them.
            for (int i = this.history.size() - 1; i > this.historyIndex; --i) {
                this.history.remove(i);
            }
        }
        final int duplicateIndex = this.findDuplicateIndex(entry);
        this.updateCurrentForm(entry);
        // A duplicate of the last entry is not added again; historyIndex just moves to it, and
        // updating the actions is left to the caller.
        if (duplicateIndex == -1) {
            // Called before the add, so at MAX_HISTORY entries the oldest is removed and the list
            // never grows past it.
            this.trimHistory();
            this.history.add(entry);
            this.historyIndex = this.history.size() - 1;
            this.updateActionStates();
        } else {
            this.historyIndex = duplicateIndex;
        }
    }

    private void trimHistory() {
        if (this.history.size() == Navigator.MAX_HISTORY) {
            this.history.remove(0);
        }
    }

    /**
     * Records the page only when the entry belongs to the home form; failures reading the form
     * list are logged, not thrown.
     */
    private void updateCurrentForm(final ControlLocator entry) {
        try {
            this.currentForm = this.getMainModule().getFormList().getHomeForm();
            if (entry.getOwner().equals(this.currentForm)) {
                this.currentPageIndex = entry.getIndex();
            }
        } catch (final Throwable e) {
            Navigator.logger.log(Level.WARNING, "unexpected", e);
        }
    }

    public void updateLink(final boolean inactiveMode, final ListEntry src0, final ListEntry link, final boolean dynamicMode) {
        this.linkResolver.addLinkPair(inactiveMode, src0, link, dynamicMode);
    }

    /**
     * Blank forms are never blocked, cascade forms are blocked when isHiddenWith(true, true) says
     * so, and any other form or null is checked by FormList.isItemHidden.
     */
    public boolean isBlockedForm(final FormItem form) {
        if (form != null) {
            if (form.isBlank()) {
                return false;
            }
            if (form.isCascade()) {
                return form.isHiddenWith(true, true);
            }
        }
        return FormList.isItemHidden(form);
    }

    public Action getBackAction() {
        return this.getActionManager().getAction("navigateBack");
    }

    public Action getForwardAction() {
        return this.getActionManager().getAction("navigateForward");
    }

    public Action getZurSteAction() {
        return this.getActionManager().getAction("navigateZurSTE");
    }

    private void registerActions() {
        this.getActionManager().register("navigateBack", new NavigationAction(this, "navigateBack"));
        this.getActionManager().register("navigateForward", new NavigationAction(this, "navigateForward"));
        this.getActionManager().register("navigateHome", new NavigationAction(this, "navigateHome"));
        this.getActionManager().register("navigateZurSTE", new NavigationAction(this, "navigateZurSTE"));
        this.getActionManager().register("navigatePrevPage", new NavigationAction(this, "navigatePrevPage"));
        this.getActionManager().register("navigateNextPage", new NavigationAction(this, "navigateNextPage"));
        this.getActionManager().register("navigateFirstPage", new NavigationAction(this, "navigateFirstPage"));
        this.getActionManager().register("navigateLastPage", new NavigationAction(this, "navigateLastPage"));
    }

    void unregisterActions() {
        if (this.getActionManager() != null) {
            this.getActionManager().unregister("navigateBack");
            this.getActionManager().unregister("navigateForward");
            this.getActionManager().unregister("navigateHome");
            this.getActionManager().unregister("navigateZurSTE");
            this.getActionManager().unregister("navigatePrevPage");
            this.getActionManager().unregister("navigateNextPage");
            this.getActionManager().unregister("navigateFirstPage");
            this.getActionManager().unregister("navigateLastPage");
        }
    }

    /**
     * Example: three entries with index 0 enable forward and home but not back. The page actions
     * compare the current entry's page with the page count, so page 0 of 1 disables all four.
     */
    public void updateActionStates() {
        final boolean dirty = this.history.size() > 0;
        this.getActionManager().getAction("navigateBack").setEnabled(dirty && this.historyIndex > 0);
        this.getActionManager().getAction("navigateForward").setEnabled(dirty && this.historyIndex < this.history.size() - 1);
        this.getActionManager().getAction("navigateHome").setEnabled(dirty);
        this.getActionManager().getAction("navigateZurSTE").setEnabled(true);
        this.getActionManager().getAction("navigatePrevPage").setEnabled(this.getCurrentPageIndex() > 0);
        this.getActionManager().getAction("navigateFirstPage").setEnabled(this.getCurrentPageIndex() > 0);
        this.getActionManager().getAction("navigateNextPage").setEnabled(this.getCurrentPageIndex() < this.getContext().getPageNumbers().getPageCount() - 1);
        this.getActionManager().getAction("navigateLastPage").setEnabled(this.getCurrentPageIndex() < this.getContext().getPageNumbers().getPageCount() - 1);
    }

    /**
     * unregisterActions reaches the action manager through the context, so the context is cleared
     * last. Each history entry is released before the list is dropped.
     */
    @Override
    public void dispose() {
        this.linkResolver.clearLinks();
        this.linkResolver = null;
        for (int i = 0; i < this.history.size(); ++i) {
            final ControlLocator el = (ControlLocator)this.history.get(i);
            el.release();
        }
        this.history.clear();
        this.history = null;
        this.unregisterActions();
        if (this.currentForm != null) {
            this.currentForm.dispose();
            this.currentForm = null;
        }
        this.cancelPending();
        this.context = null;
    }

    public void suspend() {
        this.suspended = true;
    }

    public void resume() {
        this.suspended = false;
        // Resuming also disposes any pending focus group.
        this.cancelPending();
    }

    public boolean isSuspended() {
        return this.suspended;
    }

    public void cancelPending() {
        if (this.pendingAction != null) {
            this.pendingAction.dispose();
            this.pendingAction = null;
        }
    }

    /**
     * The previous pending group is disposed before the new one is kept, so at most one is held.
     */
    public void setPending(final FocusGroup rc) {
        this.cancelPending();
        this.pendingAction = rc;
    }

    private void flushAttachments() {
        // Needs all three: attachments enabled, flushing on navigation configured, and the manager
        // initialized.
        if (AppConfig.getInstance().isAttachmentsEnabled() && AppConfig.getInstance().isAttachmentsFlushOnNavigate() && this.getContext().getAttachmentsManager().isInitialized()) {
            this.getContext().getAttachmentsManager().onEmpty();
        }
    }

    public boolean isSuppressed() {
        return this.suppressed;
    }

    public void setSuppressed(final boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * Looks up the assistant node for the control at index ri and opens it with the control's
     * path. If none is found, a message is shown, with "(ri)" added only when ri is not -1.
     */
    public void showAssistant(final AbstractControl src, final int ri) {
        final DialogNavigator co = this.getMainModule().getFormTree();
        final AssistantNode rnd = co.findDialogFor(src, ri);
        if (rnd != null) {
            co.setCurrentWithArgs(rnd, src.getPath(), -1);
        } else {
            MessageBox.showMessage("Unable to find an assistant for control: " + src.getPath() + ((ri != -1) ? ("(" + ri + ")") : ""));
        }
    }

    public boolean isLinkResolvable(final ListEntry e) {
        return this.linkResolver.isExpanded(e);
    }

    public void setLinkSource(final AbstractTaxInputRow r) {
        this.linkResolver.updateLinks(r);
    }

    public void selectLinkByName(final String rowName, final int selectionAction) {
        this.linkResolver.removeLinks(rowName, selectionAction);
    }

    /**
     * Brings the navigator back to its state before the first document: the links of the
     * declaration type are dropped, so that the next selectLink loads them again.
     */
    public void reset() {
        this.linkResolver.clearLinks();
        // The history is kept; only the form caches, the pending group and the links are cleared.
        this.currentForm = null;
        this.pendingForm = null;
        this.cancelPending();
        this.updateActionStates();
    }

    /** Goes to the form of the given tag at the given table entry index. */
    public void navigateToEntry(final String tag, final int entryIndex) {
        // Option index -1 and inactiveMode false, so findForm looks up with closestPage true.
        this.navigateTo(tag, entryIndex, -1, false);
    }

    /** Goes to the form of a table entry (a newly made one, for instance). */
    public void showEntry(final AbstractTaxInputRow entry) {
        this.navigateToEntry(entry.getTag(), entry.getEntryIndex());
    }
}
