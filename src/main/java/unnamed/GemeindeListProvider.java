/*
 * Builds, sorts and caches community lists (W, V, S and K kinds) from one module's data of an
 * ITaxRates instance, and hands them out as parallel arrays chosen by a string id. getListByKey
 * maps the id to a builder, which takes a sorted list from a lazily filled field and copies names,
 * zip codes and the entries themselves into arrays wrapped in a List<Object>. Each sorted list is
 * built on first request and then returned as the same instance, so index lookups and the arrays
 * stay aligned between calls. The "_ALL" lists merge W communities of every Module through a
 * softly referenced list. release empties the lists in place and drops the data sources.
 */
package unnamed;

import com.beltavia.tax.components.impl.VGemeindenExtendedAI;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IAddressable;
import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ISGemeinde;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.KGemeindeComparator;
import com.beltavia.tax.data.SGemeindeComparator;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeComparatorExtra;
import com.beltavia.tm.model.CH.Waehrung;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

public class GemeindeListProvider
{
    private static final Logger logger = Logger.getLogger(GemeindeListProvider.class.getName());

    /**
     * Source of all module data; the "_ALL" lists and the currency list read from it directly.
     */
    private ITaxRates taxRates = null;  
    /**
     * Data of the single module chosen in the constructor; every list except the "_ALL" ones is
     * built from it.
     */
    private IModuleData moduleData = null;

    /**
     * Static, so it applies to every instance; when true, filterDuplicates drops repeated zip and
     * name pairs.
     */
    private static boolean removeDuplicates = true;
    /**
     * Read only in the constructor to choose between the two comparator kinds.
     */
    private static boolean useExtendedComparators = true;

    /**
     * Lazily built caches, where null means not built yet. Each pair holds the same deduplicated
     * entries in two orders, built and sorted independently.
     */
    private List<IWGemeinde> wGemeindenByName = null;
    private List<IWGemeinde> wGemeindenByZip = null;
    
    /**
     * Sorted by VGemeindeComparator's NameZip and ZipName fields; unlike the W lists these are not
     * deduplicated.
     */
    private List<IVGemeinde> vGemeindenByNameZip = null;
    private List<IVGemeinde> vGemeindenByZipName = null;
    
    /**
     * Entries from all modules, copied from the soft cache and sorted with the same comparators as
     * the single-module lists.
     */
    private List<IWGemeinde> allWGemeindenByName = null;
    private List<IWGemeinde> allWGemeindenByZip = null;
    
    private List<ISGemeinde> sGemeinden = null;
    private List<IKGemeinde> kGemeinden = null;

    /**
     * Fixed once in the constructor and shared by both the single-module and the all-module W
     * lists.
     */
    private Comparator<IWGemeinde> zipComparator = null;
    private Comparator<IWGemeinde> nameComparator = null;

    //Caches for loaded data.
    private SoftReference<List<IWGemeinde>> allWGemeindenCache = null;
    

    /**
     * aModuleId must be the name of a Module constant; Module.valueOf throws
     * IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public GemeindeListProvider(ITaxRates aTaxRates, String aModuleId)
    {
        taxRates = aTaxRates;
        moduleData = taxRates.getModuleData(Module.valueOf(aModuleId));

        wGemeindenByName = null;
        wGemeindenByZip = null;

        vGemeindenByNameZip = null;
        vGemeindenByZipName = null;
     
        allWGemeindenByName = null;
        allWGemeindenByZip = null;
        
        sGemeinden = null;
        kGemeinden = null;

        // Starts as an empty reference, so the first getAllWGemeindenCached call sees null and
        // builds the merged list.
        allWGemeindenCache = new SoftReference<List<IWGemeinde>>(null);

        if (useExtendedComparators)
        {
           // The extended comparator also receives taxRates; the plain one in the else branch
           // compares on the field alone.
           zipComparator = new WGemeindeComparatorExtra(WGemeindeComparator.ResidentalCommunityField.Zip, taxRates);
           nameComparator = new WGemeindeComparatorExtra(WGemeindeComparator.ResidentalCommunityField.Name, taxRates);
        }
        else
        {
           zipComparator = new WGemeindeComparator(WGemeindeComparator.ResidentalCommunityField.Zip);
           nameComparator = new WGemeindeComparator(WGemeindeComparator.ResidentalCommunityField.Name);
        }
    }

    /**
     * Empties each built list in place but keeps the references, so later getters return the
     * emptied lists rather than rebuilding them. Lists not built yet would need moduleData, which
     * is null afterwards, so no lists should be requested after this call. The soft cache is left
     * as it is.
     */
    public void release()
    {
        taxRates = null;
        moduleData = null;
        if (wGemeindenByName != null)
        {
            wGemeindenByName.clear();
        }
        if (wGemeindenByZip != null)
        {
            wGemeindenByZip.clear();
        }
        if (vGemeindenByNameZip != null)
        {
            vGemeindenByNameZip.clear();
        }
        if (vGemeindenByZipName != null)
        {
            vGemeindenByZipName.clear();
        }
        if (allWGemeindenByName != null)
        {
            allWGemeindenByName.clear();
        }
        if (allWGemeindenByZip != null)
        {
            allWGemeindenByZip.clear();
        }
        if (sGemeinden != null)
        {
            sGemeinden.clear();
        }
        if (kGemeinden != null)
        {
            kGemeinden.clear();
        }
    }

    /**
     * Matches the id ignoring case and returns null for an unknown id. Lists with zip codes hold
     * three arrays: zips, names, entries in name order, and names, zips, entries in zip order. The
     * "OhnePLZ", S, K and currency lists hold two arrays; the period lists hold one.
     */
    public List<Object> getListByKey(String aListId)
    {
        if ("Wohngemeinde".equalsIgnoreCase(aListId))
        {
            return getWGemeindeList(true);
        }
        else if ("PLZ_Wohngemeinde".equalsIgnoreCase(aListId))
        {
            return getWGemeindeList(false);
        }
        else if ("WohngemeindeOhnePLZ".equalsIgnoreCase(aListId))
        {
            return getWGemeindeListWithoutPlz();
        }
        else if ("Wohngemeinde_ALL".equalsIgnoreCase(aListId))
        {
            return getAllWGemeindeList(true);
        }
        else if ("PLZ_Wohngemeinde_ALL".equalsIgnoreCase(aListId))
        {
            return getAllWGemeindeList(false);
        }
        else if ("VGemeinde".equalsIgnoreCase(aListId))
        {
            return getVGemeindeList(true);
        }
        else if ("PLZ_VGemeinde".equalsIgnoreCase(aListId))
        {
            return getVGemeindeList(false);
        }
        else if ("VGemeindeOhnePLZ".equalsIgnoreCase(aListId))
        {
            return getVGemeindeListWithoutPlz();
        }
        else if ("PeriodFrom".equalsIgnoreCase(aListId))
        {
            return getPeriodFromList();
        }
        else if ("PeriodTo".equalsIgnoreCase(aListId))
        {
            return getPeriodToList();
        }
        else if ("W\u00e4hrung".equalsIgnoreCase(aListId))
        {
            return getCurrencyList();
        }
        else if ("SGemeinde".equalsIgnoreCase(aListId))
        {
            return getSGemeindeList();
        }
        else if ("KGemeinde".equalsIgnoreCase(aListId))
        {
            return getKGemeindeList();
        }
        else
        {
            return null;
        }
    }

    /**
     * Entries come in name order from getSGemeinden; titles[i] is the name of objects[i].
     */
    private List<Object> getSGemeindeList()
    {
        List<ISGemeinde> gemeinden = getSGemeinden();
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        ISGemeinde k = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            k = gemeinden.get(i);
            titles[i] = k.getName();
            objects[i] = k;
        }
    
        List<Object> lists = new ArrayList<Object>();
        lists.add(titles);
        lists.add(objects);
    
        return lists;
    }

    /**
     * Same layout as the S list, in the order given by KurslisteRegistry-free KGemeindeComparator
     * field Name_OthersOrWithoutFirst.
     */
    private List<Object> getKGemeindeList()
    {
        List<IKGemeinde> gemeinden = getKGemeinden();
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        IKGemeinde k = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            k = gemeinden.get(i);
            titles[i] = k.getName();
            objects[i] = k;
        }
    
        List<Object> lists = new ArrayList<Object>();
        lists.add(titles);
        lists.add(objects);
    
        return lists;
    }
    
    /**
     * types holds zip codes and titles holds names, index-aligned with objects. Example: if an
     * entry "Bern" with zip "3000" comes first in name order, lists.get(0)[0] is "3000" and
     * lists.get(1)[0] is "Bern".
     */
    private List<Object> getWGemeindeList(boolean nameOrder)
    {
        List<IWGemeinde> gemeinden = getWGemeinden(nameOrder);
        String[] types = new String[gemeinden.size()];
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        IWGemeinde G = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            G = gemeinden.get(i);
            titles[i] = G.getName();
            types[i] = G.getPlz();
            objects[i] = G;
        }

        List<Object> lists = new ArrayList<Object>();
        // The first two arrays swap with the order. In name order the zip array comes first; in
        // zip order the name array does. The entry array is always last.
        if (nameOrder)
        {
            lists.add(types);
            lists.add(titles);
        }
        else
        {
            lists.add(titles);
            lists.add(types);
        }
        lists.add(objects);

        return lists;
    }
    
    /**
     * Same layout as getWGemeindeList, but built over the entries of all modules.
     */
    private List<Object> getAllWGemeindeList(boolean nameOrder)
    {
        List<IWGemeinde> gemeinden = getAllWGemeinden(nameOrder);
        String[] types = new String[gemeinden.size()];
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        IWGemeinde G = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            G = gemeinden.get(i);
            titles[i] = G.getName();
            types[i] = G.getPlz();
            objects[i] = G;
        }

        List<Object> lists = new ArrayList<Object>();
        if (nameOrder)
        {
            lists.add(types);
            lists.add(titles);
        }
        else
        {
            lists.add(titles);
            lists.add(types);
        }
        lists.add(objects);

        return lists;
    }

    /**
     * Reuses the name-ordered cached list and leaves out the zip array, giving two arrays.
     */
    private List<Object> getWGemeindeListWithoutPlz()
    {
        List<IWGemeinde> gemeinden = getWGemeinden(true);
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        IWGemeinde G = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            G = gemeinden.get(i);
            titles[i] = G.getName();       

            objects[i] = G;
        }

        List<Object> lists = new ArrayList<Object>();
        lists.add(titles);
        lists.add(objects);

        return lists;
    }

    /**
     * Same array layout and swap rule as getWGemeindeList, applied to the V lists.
     */
    private List<Object> getVGemeindeList(boolean nameOrder)
    {
        List<IVGemeinde> gemeinden = getVGemeinden(nameOrder);
        String[] types = new String[gemeinden.size()];
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        IVGemeinde G = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            G = gemeinden.get(i);
            titles[i] = G.getName();
            types[i] = G.getPlz();
            objects[i] = G;
        }

        List<Object> lists = new ArrayList<Object>();
        if (nameOrder)
        {
            lists.add(types);
            lists.add(titles);
        }
        else
        {
            lists.add(titles);
            lists.add(types);
        }
        lists.add(objects);

        return lists;
    }

    /**
     * Name-ordered V list with names and entries only.
     */
    private List<Object> getVGemeindeListWithoutPlz()
    {
        List<IVGemeinde> gemeinden = getVGemeinden(true);
        String[] titles = new String[gemeinden.size()];
        Object[] objects = new Object[gemeinden.size()];
        IVGemeinde G = null;
        for (int i=0; i<gemeinden.size(); i++)
        {
            G = gemeinden.get(i);
            titles[i] = G.getName();
            objects[i] = G;
        }

        List<Object> lists = new ArrayList<Object>();
        lists.add(titles);
        lists.add(objects);
        
        return lists;
    }
    /**
     * Returns the cached list itself, so a caller that modifies it changes what later calls and
     * getListByKey return. Each order calls filterDuplicates separately, so module data is scanned
     * once per order.
     */
    public List<IWGemeinde> getWGemeinden(boolean nameOrder)
    {
        if (nameOrder)
        {
            if (wGemeindenByName == null)
            {
                wGemeindenByName = new ArrayList<IWGemeinde>();
                wGemeindenByName.addAll(filterDuplicates(moduleData));

                // The list is deduplicated before it is sorted. Collections.sort is stable, so
                // entries the comparator treats as equal keep their module order.
                Collections.sort(wGemeindenByName, nameComparator);
            }
            return wGemeindenByName;
        }
        else
        {
            if (wGemeindenByZip == null)
            {
                wGemeindenByZip = new ArrayList<IWGemeinde>();
                wGemeindenByZip.addAll(filterDuplicates(moduleData));
                Collections.sort(wGemeindenByZip, zipComparator);
            }
            return wGemeindenByZip;
        }
    }

    /**
     * Copies the provider's entries into a new list before sorting, so the provider's own list
     * order is left unchanged.
     */
    public List<ISGemeinde> getSGemeinden()
    {
        if (sGemeinden == null)
        {
            sGemeinden = new ArrayList<ISGemeinde>();
            sGemeinden.addAll(moduleData.getSGemeinden().getSGemeinden());

            Collections.sort(sGemeinden, new SGemeindeComparator(SGemeindeComparator.Field.Name));
        }
        return sGemeinden;
    }

    public List<IKGemeinde> getKGemeinden()
    {
        if (kGemeinden == null)
        {
            kGemeinden = new ArrayList<IKGemeinde>();
            kGemeinden.addAll(moduleData.getKGemeinden().getKGemeinden());

            // Built the same way as the S list, sorted by the given comparator field.
            Collections.sort(kGemeinden, new KGemeindeComparator(KGemeindeComparator.Field.Name_OthersOrWithoutFirst));
        }
        return kGemeinden;
    }

    /**
     * Copies the merged cache before sorting, so the two orders do not reorder each other or the
     * cached list.
     */
    private List<IWGemeinde> getAllWGemeinden(boolean nameOrder)
    {
        if (nameOrder)
        {
            if (allWGemeindenByName == null)
            {
                allWGemeindenByName = new ArrayList<IWGemeinde>();
                allWGemeindenByName.addAll(getAllWGemeindenCached());
                Collections.sort(allWGemeindenByName, nameComparator);
            }
            return allWGemeindenByName;
        }
        else
        {
            if (allWGemeindenByZip == null)
            {
                allWGemeindenByZip = new ArrayList<IWGemeinde>();
                allWGemeindenByZip.addAll(getAllWGemeindenCached());
                Collections.sort(allWGemeindenByZip, zipComparator);
            }
            return allWGemeindenByZip;
        }
    }
        
    /**
     * Removes duplicate entries from the list of wohngemeinden. The modified list is returned.
     * The input list is not altered.
     *
     * @param data
     * @return filtered list
     */
    private List<IWGemeinde> filterDuplicates(IModuleData data)
    {
        // Pairwise check, quadratic in the list size. An entry is dropped when an entry already
        // kept has the same zip and the same name, ignoring case, so the first occurrence wins.
        // Example: [3000 Bern, 3000 BERN, 3001 Bern] gives [3000 Bern, 3001 Bern]. getPlz and
        // getName are called on each entry and must not return null for it.
        List<IWGemeinde> inputList = data.getWGemeinden().getWGemeinden();
        List<IWGemeinde> outputList = new ArrayList<IWGemeinde>();
        
        // The label lets the inner match skip the add for the current outer entry.
        loop:
        for (IWGemeinde G : inputList)
        {
            if (removeDuplicates)
            {
                for (IWGemeinde K : outputList)
                {
                    if (G.getPlz().equalsIgnoreCase(K.getPlz()))
                    {
                        if (G.getName().equalsIgnoreCase(K.getName()))
                        {
                            continue loop;
                        }
                    }
                }
            }
                    
            outputList.add(G);
        }

        return outputList;
    }

    /**
     * Returns the merged list while the garbage collector keeps it, and rebuilds it once it has
     * been cleared. Duplicates are removed within each module but not across modules, so the same
     * zip and name in two modules appear twice.
     */
    private List<IWGemeinde> getAllWGemeindenCached()
    {
        List<IWGemeinde> gemeinden = allWGemeindenCache.get();
        if (gemeinden == null)
        {
            gemeinden = new ArrayList<IWGemeinde>();
            // The reference is set before filling, and the method returns the local list, which
            // stays reachable until the caller has used it.
            allWGemeindenCache = new SoftReference<List<IWGemeinde>>(gemeinden);

            // Modules are merged in Module.values() order; the sorted copies do not depend on this
            // order except between equal entries.
            Module modules[] = Module.values();;
            for (Module module : modules)
            {
                gemeinden.addAll(filterDuplicates(taxRates.getModuleData(module)));
            }
        }
        return gemeinden;
    }

    /**
     * Returns a list of v-gemeinden for the data model module.
     *
     * @param sortByName true for name order, false for zip code order
     * @return
     */
    public List<IVGemeinde> getVGemeinden(boolean sortByName)
    {
        // Same lazy caching as getWGemeinden, with VGemeindeComparator and no duplicate filtering.
        if (sortByName)
        {
            if (vGemeindenByNameZip == null)
            {
                vGemeindenByNameZip = new ArrayList<IVGemeinde>();
                vGemeindenByNameZip.addAll(fetchVGemeinden());

                VGemeindeComparator whichComparator =
                    new VGemeindeComparator(VGemeindeComparator.Field.NameZip);
                Collections.sort(vGemeindenByNameZip, whichComparator);
            }
            return vGemeindenByNameZip;
        }
        else
        {
            if (vGemeindenByZipName == null)
            {
                vGemeindenByZipName = new ArrayList<IVGemeinde>();
                vGemeindenByZipName.addAll(fetchVGemeinden());

                VGemeindeComparator whichComparator =
                    new VGemeindeComparator(VGemeindeComparator.Field.ZipName);
                Collections.sort(vGemeindenByZipName, whichComparator);
            }
            return vGemeindenByZipName;
        }
    }

    /**
     * Returns a list of v-gemeinden for the data model module.
     *
     * @return list of v-gemeinden
     */
    private List<IVGemeinde> fetchVGemeinden()
    {
        // For a VGemeindenExtendedAI provider, getRawVGemeinden is used instead of getVGemeinden.
        // Callers copy the result before sorting, so the provider's list is not reordered.
        IVGemeindeProvider vGemeindenProvider = moduleData.getVGemeinden();
        if (vGemeindenProvider instanceof VGemeindenExtendedAI)
        {
            VGemeindenExtendedAI vGemeindenExt = (VGemeindenExtendedAI)vGemeindenProvider;
            return vGemeindenExt.getRawVGemeinden();
        }
        return vGemeindenProvider.getVGemeinden();
    }

    /**
     * Entries are in month.day form: index 0 is empty and index m holds the first day of month m,
     * for example index 3 holds "3.1".
     */
    private List<Object> getPeriodFromList()
    {
        String[] periods = new String[]{"",
                "1.1", "2.1", "3.1", "4.1", "5.1", "6.1",
                "7.1", "8.1", "9.1", "10.1", "11.1", "12.1"};
    
        List<Object> lists = new ArrayList<Object>();
        lists.add(periods);
    
        return lists;
    }

    private List<Object> getPeriodToList()
    {
        // The calendar starts at the current date. When periods are configured, the year is set to
        // the tax year, so February's length follows that year.
        GregorianCalendar calendar = new GregorianCalendar();
        if (AppConfig.getInstance().hasPeriods())
        {
            calendar.set(Calendar.YEAR, AppConfig.getInstance().getTaxYear());
        }

        // The day is set to 1 before the calendar computes its fields, so a current day of 30 or
        // 31 cannot roll the date past February. getActualMaximum then gives 29 in a leap year and
        // 28 otherwise, which turns into "2.29" or "2.28".
        calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int feb = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    
        String[] periods = new String[]{"",
                "1.31", "2." + feb, "3.31", "4.30", "5.31", "6.30",
                "7.31", "8.31", "9.30", "10.31", "11.30", "12.31"};
    
        List<Object> lists = new ArrayList<Object>();
        lists.add(periods);
    
        return lists;
    }

    public List<Object> getCurrencyList()
    {
        // Currencies for this module's id and the tax year of taxRates; codes[i] belongs to
        // objects[i].
        List<Waehrung> waehrungen = KurslisteRegistry.getWaehrungen(moduleData.getModule().getId(), taxRates.getSteuerjahr());
        String[] codes = new String[waehrungen.size()];
        Object[] objects = new Object[waehrungen.size()];
        Waehrung w = null;
        for (int i=0; i<waehrungen.size(); i++)
        {
            w = waehrungen.get(i);
            codes[i] = w.getCode();
            objects[i] = w;
        }
    
        List<Object> lists = new ArrayList<Object>();
        lists.add(codes);
        lists.add(objects);
    
        return lists;
    }

    
    /**
     * Linear search in the zip-ordered V list. It returns the first match, or -1 when none is
     * found. The index fits getByZipOrder because both use the same cached list.
     */
    public int indexByIdZipOrder(int id)
    {
        List<IVGemeinde> gemeinden = getVGemeinden(false);
        for (int index=0; index<gemeinden.size(); index++)
        {
            if (gemeinden.get(index).getId() == id)
                return index;
        }

        return -1;
    }

    /**
     * Same search as indexByIdZipOrder, run on the name-ordered list that getByNameOrder uses.
     */
    public int indexByIdNameOrder(int id)
    {
        List<IVGemeinde> gemeinden = getVGemeinden(true);
        for (int index=0; index<gemeinden.size(); index++)
        {
            if (gemeinden.get(index).getId() == id)
                return index;
        }

        return -1;
    }

    /**
     * An index outside 0..size-1, including -1 from indexByIdZipOrder, returns null instead of
     * throwing.
     */
    public IVGemeinde getByZipOrder(int index)
    {
        List<IVGemeinde> gemeinden = getVGemeinden(false);
        if (index >= 0 && index < gemeinden.size())
        {
            return gemeinden.get(index);
        }

        return null;
    }

    /**
     * Same bounds rule as getByZipOrder, applied to the name-ordered list.
     */
    public IVGemeinde getByNameOrder(int index)
    {
        List<IVGemeinde> gemeinden = getVGemeinden(true);
        if (index >= 0 && index < gemeinden.size())
        {
            return gemeinden.get(index);
        }

        return null;
    }
       
    /**
     * True only when the object is IAddressable, both strings are non-null, and both zip and name
     * match ignoring case. equalsIgnoreCase returns false for a null getter value.
     */
    public boolean matchesAddress(Object module, String zipOld, String nameOld)
    {
        if (module instanceof IAddressable && zipOld != null && nameOld != null)
        {
            IAddressable g = (IAddressable) module;
            return (zipOld.equalsIgnoreCase(g.getPlz())
                        && nameOld.equalsIgnoreCase(g.getName()));
        }

        return false;
    }
}
