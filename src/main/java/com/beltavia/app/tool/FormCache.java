package com.beltavia.app.tool;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractControl;
import unnamed.AppConfig;
import unnamed.ColorConverter;
import unnamed.FormDocument;
import unnamed.DocumentHandle;
import unnamed.FormItem;
import unnamed.FormList;
import unnamed.NamedFlag;
import unnamed.PaperSize;

/**
 * Form cache class for the framework.
 * Loads forms of the form list and keeps them in soft-referenced caches.
 * Localized and paper-size specific forms are cached separately.
 */
public class FormCache {

    private static final Logger LOGGER = Logger.getLogger(FormCache.class.getName());

    /**
     * Primary cache for forms loaded without locale, paper size or inherited notes; entries are
     * soft references, so a value may read as null once memory is reclaimed.
     */
    private Map<FormKey, SoftReference<DocumentHandle>> forms = new HashMap<FormKey, SoftReference<DocumentHandle>>();
    private Map<FormKey, SoftReference<DocumentHandle>> localizedForms = new HashMap<FormKey, SoftReference<DocumentHandle>>();
    private Map<FormKey, SoftReference<DocumentHandle>> inheritedForms = new HashMap<FormKey, SoftReference<DocumentHandle>>();
    private Map<FormKey, SoftReference<DocumentHandle>> a4Forms = new HashMap<FormKey, SoftReference<DocumentHandle>>();
    private Map<FormKey, SoftReference<DocumentHandle>> a3Forms = new HashMap<FormKey, SoftReference<DocumentHandle>>();

    private DocumentHandle currentForm = null;

    private InstanceContext context;
    private boolean useDataDir = false;

    private String languageCode;

    /**
     * Instantiates a new form cache. Takes a context class as a parameter.
     *
     * @param context the context
     * @param useDataDir the use data dir
     */
    public FormCache(InstanceContext context, boolean useDataDir) {
        this.context = context;
        this.useDataDir = useDataDir;
        // The form list's language code is captured once here and later used by localizeName as
        // the token to swap for another locale's language.
        languageCode = getFormList().getLocale().getLanguage().toLowerCase();
    }

    /**
     * Resets the cache.
     */
    public void reset() {
        currentForm = null;
        // Clearing disposes every handle still reachable through the caches, so callers must not
        // keep using handles obtained earlier.
        clearCaches();
    }

    /**
     * Disposes all form objects and sets the reference to the context back to null.
     * The class can not be used after this method returns.
     *
     */
    public void dispose() {
        reset();
        // After this, any call that reaches getFormList throws a NullPointerException, because the
        // context is gone.
        context = null;
    }

    /**
     * Gets the form list belonging to the context associated with this class instance.
     *
     * @return the form list
     */
    private FormList getFormList() {
        return context.getFormListHolder().getFormList();
    }

    /**
     * Clear caches and releases all form objects.
     */
    private void clearCaches() {
        // The color converter singleton is reset together with the caches, so every FormCache
        // instance that is reset also clears that shared state.
        ColorConverter.getInstance().reset();
        disposeMap(forms);
        disposeMap(localizedForms);
        disposeMap(inheritedForms);
        disposeMap(a4Forms);
        disposeMap(a3Forms);
    }

    /**
     * Disposes all values from the map.
     *
     * @param map the map
     */
    private void disposeMap(Map<FormKey, SoftReference<DocumentHandle>> map) {
        if (map != null) {
            // A soft reference may already be cleared; only handles still reachable are disposed,
            // and cleared ones are dropped by clear().
            for (SoftReference<DocumentHandle> ref : map.values()) {
                DocumentHandle handle = ref.get();
                if (handle != null) {
                    handle.dispose();
                }
            }
            map.clear();
        }
    }

    /**
     * Localizes name of forms.
     *
     * @param fileName the file name
     * @param loc the locale
     * @return the string
     */
    private String localizeName(String fileName, Locale loc) {
        if (loc != null) {
            String replacement = loc.getLanguage().toLowerCase();
            if (fileName.contains("_" + languageCode + ".")) {
                // replaceAll treats its arguments as regular expressions; the dot is escaped in
                // the pattern, and in the replacement the backslash makes the dot literal.
                return fileName.replaceAll("_" + languageCode + "\\.", "_" + replacement + "\\.");
            } else if (fileName.contains("_" + languageCode + "_")) {
                return fileName.replaceAll("_" + languageCode + "_", "_" + replacement + "_");
            }
        }

        return fileName;
    }

    /**
     * Resolves file.
     *
     * @param fileName the file name
     * @param inCommonForms True if the file is to be loaded from the common forms directory
     * @return the file
     */
    private File resolveFile(String fileName, boolean inCommonForms) {
        if (inCommonForms) {
            // The configured path is concatenated directly with the file name, so it has to end
            // with a separator.
            return new File(AppConfig.getInstance().getCommonFormsPath() + fileName);
        } else {
            return new File(AppConfig.getInstance().getFormsPath(useDataDir) + fileName);
        }
    }

    /**
     * Returns all cached forms.
     *
     * @return the cached forms
     */
    public List<DocumentHandle> getCachedForms() {
        // Only the primary cache is listed; localized, inherited and paper-size forms are left
        // out, as are entries already reclaimed.
        List<DocumentHandle> results = new ArrayList<DocumentHandle>();
        Iterator<SoftReference<DocumentHandle>> it = forms.values().iterator();
        while (it.hasNext()) {
            DocumentHandle handle = it.next().get();
            if (handle != null) {
                results.add(handle);
            }
        }

        return results;
    }

    /**
     * Loads form.
     *
     * @param baseId the base id
     * @param fullName the full name
     * @param tag the tag
     * @return the document handle
     */
    private DocumentHandle loadForm(String baseId, String fullName, String tag) {
        FormKey key = new FormKey(baseId, fullName);
        DocumentHandle handle = null;
        SoftReference<DocumentHandle> r = forms.get(key);
        if (r != null) {
            handle = r.get();
        }

        if (handle == null) {
            FormItem item = getFormList().findForm(baseId, fullName, tag);
            if (item == null) {
                // A missing item is only logged here; preload then hands null to populate, which
                // throws IllegalArgumentException.
                LOGGER.log(Level.WARNING, "Unexpected", new Exception("Unable to find FormListItem for key: " + key));
            }

            preload(item);

            return getFromMap(key, forms);
        } else {
            return handle;
        }
    }

    /**
     * Gets form from a map using given key.
     *
     * @param key the key
     * @param map the map
     * @return the from map object
     */
    private static DocumentHandle getFromMap(FormKey key, Map<FormKey, SoftReference<DocumentHandle>> map) {
        SoftReference<DocumentHandle> r = map.get(key);
        if (r != null) {
            return r.get();
        }

        return null;
    }

    /**
     * Returns a form represented by form list item from cache.
     *
     * @param item the item
     * @return the form
     */
    public DocumentHandle getForm(FormItem item) {
        if (item == null) {
            LOGGER.log(Level.WARNING, "Unexpected.", new IllegalArgumentException("FormListItem is null."));
            return null;
        }

        return loadForm(item.getEffectiveName(), item.getFullName(), item.getTag());
    }

    /**
     * Gets a form based on the specified parameters.
     *
     * @param baseId the base id
     * @param fullName the full name
     * @param tag the tag
     * @param loc the preferred locale
     * @param bannerWidth the paper size
     * @return the form
     */
    public DocumentHandle getForm(String baseId, String fullName, String tag, Locale loc, PaperSize bannerWidth) {
        FormItem item = getFormList().findForm(baseId, fullName, tag);
        FormKey key = new FormKey(baseId, fullName);
        DocumentHandle handle = null;
        Map<FormKey, SoftReference<DocumentHandle>> map = selectCache(item, loc, bannerWidth);

        SoftReference<DocumentHandle> r = map.get(key);
        if (r != null) {
            handle = r.get();
        }

        if (handle == null) {
            load(item, loc, bannerWidth);
            return getFromMap(key, map);
        } else {
            return handle;
        }
    }

    /**
     * Gets a listing template.
     *
     * @param search the search string
     * @param formName the form name
     * @param isCommon true if the file should be loaded from the common forms directory, false otherwise
     * @param loc the locale
     * @return the form
     */
    public DocumentHandle getForm(String search, String formName, boolean isCommon, Locale loc) {
        FormItem item = getFormList().findListingTemplate(search, formName, isCommon);
        // A null result from findListingTemplate makes this line throw NullPointerException; the
        // key uses the cache id rather than the effective name.
        FormKey key = new FormKey(item.getCache().getName(), item.getFullName());
        DocumentHandle handle = null;
        Map<FormKey, SoftReference<DocumentHandle>> map = selectCache(item, loc, null);

        SoftReference<DocumentHandle> r = map.get(key);
        if (r != null) {
            handle = r.get();
        }

        if (handle == null) {
            load(item, loc, null);
            return getFromMap(key, map);
        } else {
            return handle;
        }
    }


    /**
     * Gets the form of the item provided by the associated form list.
     *
     * @return the form, or null if the form list provides no item
     */
    public DocumentHandle getVisibleForm() {
        FormItem item = getFormList().findReceiptItem();
        if (item != null) {
            return getForm(item);
        }

        return null;
    }

    /**
     * Preloads form from the list item.
     *
     * @param item the item
     */
    private void preload(FormItem item) {
        populate(forms, item, false, null, null);
    }

    /**
     * Loads form item.
     *
     * @param item the item
     * @param loc the locale
     * @param bannerSize the banner size
     */
    private void load(FormItem item, Locale loc, PaperSize bannerSize) {
        populate(selectCache(item, loc, bannerSize), item, true, loc, bannerSize);
    }

    /**
     * Selects cache for a form item.
     *
     * @param item the item
     * @param loc the locale
     * @param bannerSize the banner size
     * @return the cache map
     */
    private Map<FormKey, SoftReference<DocumentHandle>> selectCache(FormItem item, Locale loc, PaperSize bannerSize) {
        if (loc != null) {
            return localizedForms;
        }

        if (bannerSize != null && item.hasOriginalLabel()) {
            switch (bannerSize) {
            case A4:
                return a4Forms;
            case A3:
                return a3Forms;
            }
        }

        // Walks up the ancestors until one has notes text; any ancestor with notes sends the item
        // to the inherited cache.
        boolean inheritedNotes = item.hasNotesText();
        FormItem parent = item.getParent();
        while (!inheritedNotes && parent != null) {
            inheritedNotes = parent.hasNotesText();
            parent = parent.getParent();
        }

        if (inheritedNotes) {
            return inheritedForms;
        }

        return forms;
    }


    /**
     * Populate form from the item.
     *
     * @param map the map
     * @param item the item
     * @param useFallbackTemplate fallback to visible template if any
     * @param loc the locale
     * @param bannerSize the banner size
     */
    private void populate(Map<FormKey, SoftReference<DocumentHandle>> map, FormItem item, boolean useFallbackTemplate, Locale loc, PaperSize bannerSize) {

        if (item == null) {
            throw new IllegalArgumentException("item may not be null");
        }

        // Keys compare case-insensitively, so names that differ only in case share one entry.
        FormKey key = new FormKey(item.getEffectiveName(), item.getFullName());
        // A live entry stops reloading but not recursion, so children missing from the cache still
        // get loaded.
        if (map.containsKey(key) && map.get(key).get() != null) {
            // Already loaded, only process the children.
            for (int i = 0; i < item.getChildCount(); i++) {
                FormItem child = item.getChild(i);
                populate(map, child, useFallbackTemplate, loc, bannerSize);
            }
            return;
        }

        DocumentHandle handle = null;
        NamedFlag name = item.getNamedFlag(useFallbackTemplate, bannerSize);
        // A tracked item whose flag has a value loads its document under an ancestor's name.
        if (item.isTracked() && name.hasValue()) {
            // inherited name
            if (item.getParent() == null) {
                LOGGER.warning("Form list item '" + item.getFullName() + "' has no parent.");
            }

            // Clone an already cached handle if there is one.
            DocumentHandle parentHandle = null;
            SoftReference<DocumentHandle> s = map.get(key);
            if (s != null) {
                parentHandle = s.get();
            }

            // Otherwise walk up the parents to find the name to load.
            if (parentHandle != null) {
                handle = (DocumentHandle) parentHandle.clone();
            } else {
                FormItem parent = item.getParent();
                if (parent != null) {
                    name = parent.getNamedFlag(useFallbackTemplate, bannerSize);
                }
                // The loop stops at the first ancestor whose flag has no value, or after the root
                // is passed; if there is no parent, the item's own name is kept.
                while (name.hasValue() && parent != null) {
                    parent = parent.getParent();
                    if (parent != null) {
                        name = parent.getNamedFlag(useFallbackTemplate, bannerSize);
                    }
                }
            }
        }

        if (handle == null) {
            String fileName = localizeName(name.getValue(), loc);
            // The first form opened becomes the current form and is passed to every later open
            // call.
            handle = DocumentHandle.open(resolveFile(fileName, name.getFlag()), getCurrentForm());
            if (handle != null) {
                int formItemCount = item.getItemCount();
                // A mode-specific original item overrides the item's own page count when checking
                // against the document.
                FormItem originalFormItem = item.getOriginalForMode(bannerSize);
                if (originalFormItem != null) {
                    formItemCount = originalFormItem.getItemCount();
                }

                if (formItemCount != handle.getPageCount()) {
                    LOGGER.warning("Form '" + fileName + "' has differnt number of pages than declared in XML file. Please check.");
                }

                if (item.hasLinkedItem()) {
                    FormItem linkedItem = item.getLinkedItem();
                    String additionalFN = linkedItem.getDescription();
                    DocumentHandle secondHandle = DocumentHandle.open(resolveFile(localizeName(additionalFN, loc), false), getCurrentForm());
                    if (secondHandle != null) {
                        FormDocument secondDoc = secondHandle.getView();
                        // merge into first
                        FormDocument firstDoc = handle.getView();
                        // Controls from the linked document are copied page by page onto the first
                        // document, using the first document's page count.
                        for (int p = 0; p < firstDoc.getPageCount(); p++) {
                            List<AbstractControl> l = new ArrayList<AbstractControl>();
                            secondDoc.getPage3(p).collectAll(l);
                            for (AbstractControl c : l) {
                                firstDoc.getPage3(p).addControl(c);
                            }
                        }
                    }
                }
            }
        }

        if (handle != null) {
            handle.setTitle(item.getFullName());
            handle.setAuthor(item.getTitle());
            // Only a soft reference is stored, so the cache never keeps a form in memory by
            // itself.
            map.put(key, new SoftReference<DocumentHandle>(handle));

            if (getCurrentForm() == null) {
                // store the first form loaded as the default one.
                setCurrentForm(handle);
            }

            if (!item.isHiddenFromPrint()) {
                item.setDisplayName(handle.getView().getName());
            }


            handle = null;
        }

        // Children are populated into the same map with the same locale and paper size, so a
        // subtree always lands in one cache.
        for (int i = 0; i < item.getChildCount(); i++) {
            FormItem child = item.getChild(i);
            populate(map, child, useFallbackTemplate, loc, bannerSize);
        }
    }

    /**
     * Getter for property currentForm.
     *
     * @return currentForm current form
     */
    private DocumentHandle getCurrentForm() {
        return this.currentForm;
    }

    /**
     * Setter for property currentForm.
     *
     * @param currentForm current form
     */
    private void setCurrentForm(DocumentHandle currentForm) {
        this.currentForm = currentForm;
    }



}
