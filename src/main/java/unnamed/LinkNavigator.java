/*
 * Builds and queries a map of navigation links between ListEntry objects, keyed by each entry's
 * key. load parses an XML link definition once, chosen by first page index, into the nodes map
 * through addLinkPair, which may add a reverse link and records summary sources in expandedKeys.
 * As rows change, updateLinks and removeLinks add or drop child entries for a given tag and page.
 * getLinks resolves an entry to its stored node and filters that node's children by page, and
 * resolve adapts a chosen target with page details from its source. clearLinks empties the map and
 * lets the next load parse again.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LinkNavigator
{
    private static final Logger logger = Logger.getLogger(LinkNavigator.class.getName());

    private InstanceContext context;

    /**
     * Maps each entry's key to the one ListEntry registered for it; that instance collects the
     * link targets as its children.
     */
    private Map<String, ListEntry> nodes = new HashMap<String, ListEntry>();
    /**
     * Keys of link sources registered with the summary flag, kept without duplicates by
     * addLinkPair.
     */
    private List expandedKeys = new ArrayList();
    /**
     * Set once load has run, whether or not a document was found, and cleared by clearLinks.
     */
    private boolean loaded;

    public LinkNavigator(InstanceContext context)
    {
        this.context = context;
    }

    public void clearLinks()
    {
        // Clear each node's children before dropping the nodes.
        for (ListEntry n : nodes.values())
        {
            n.clearChildren();
            n = null;
        }

        nodes.clear();

        // Resetting the flag lets the next load call parse the link document again.
        loaded = false;
    }

    public void load(int firstPageIndex)
    {
        // Parsing happens only on the first call after construction or clearLinks; the
        // firstPageIndex of later calls has no effect until then.
        if (!loaded)
        {
            Document doc = loadDocument(firstPageIndex);
            if (doc != null)
            {
                parseLinks(doc);
            }
            // Set even when no resource loads, so a missing document is not looked up again on
            // every call.
            loaded = true;
        }
    }

    /**
     * @param p The {@link ListEntry} to be checked.
     * @return Whether the given entry was registered as the source
     *         of a link to a summary.
     */
    public boolean isExpanded(ListEntry p)
    {
        // Checks the entry's key, as addLinkPair stores keys in this list.
        if (expandedKeys.contains(p.getKey()))
        {
            return true;
        }

        return false;
    }

    // Internal API
    //-------------

    private void addLink(ListEntry from, ListEntry to)
    {
        addLinkPair(true, from, to, false);
    }

    public ListEntry getOrAddNode(ListEntry from)
    {
        // The first entry stored for a key wins: a later entry with the same key is discarded and
        // the stored one is returned, so children always accumulate on one instance.
        if (nodes.containsKey(from.getKey()))
        {
            from = nodes.get(from.getKey());
        }
        else
        {
            nodes.put(from.getKey(), from);
        }
        return from;
    }

    /**
     * Adds to as a child of the stored node for from. Unless oneWay is set, it also links a copy
     * of to, given kind Undefined, back to a copy of the source whose kind is the opposite of to's
     * kind. The recursive call passes oneWay true, so it stops after one level, and passes
     * toSummary true, so the back-link's source key always enters expandedKeys.
     */
    void addLinkPair(boolean oneWay, ListEntry from, ListEntry to, boolean toSummary)
    {
        ListEntry origSrc = getOrAddNode(from);
        origSrc.addChild(to);

        if (!oneWay)
        {
            // Create a "symmetric link", allowing for navigation in the reverse direction.
            ListEntry backlink = to.copy();
            ListEntry linkBack = origSrc.copy();

            backlink.setKind(DataDirection.Undefined);
            linkBack.setKind(to.getKind().opposite());

            addLinkPair(true, backlink, linkBack, true);
        }

        // The contains check keeps each key once, even when several links share a source.
        if (toSummary && !expandedKeys.contains(origSrc.getKey()))
        {
            expandedKeys.add(origSrc.getKey());
        }
    }

    /**
     * Adds links for the page of the given row to all
     * entries matching the row's key.
     *
     * @param row The changed {@link AbstractTaxInputRow}.
     */
    public void updateLinks(AbstractTaxInputRow row)
    {
        int page = row.getEntryIndex();
        String taxKey = row.getTag();

        // Iterates over a snapshot because addLink can put new keys into nodes during the loop,
        // which would break iteration over the live map.
        for (Map.Entry<String, ListEntry> e : new HashMap<String, ListEntry>(nodes).entrySet())
        {
            ListEntry p = e.getValue();
            List ns = p.getVisibleChildren();

            // A node whose entry matches the row's tag gets a new entry for the row's page, linked
            // to the same targets.
            if (p.matchesSearchKey(taxKey))
            {
                ListEntry src = new ListEntry(p.getName(), page, -1, -1);

                // Skipped once a node for this page's entry exists, so repeating the update for
                // the same row and page adds no second set of links.
                if (!nodes.containsKey(src.getKey()))
                {
                    // Add new mapping to page index of 'page'
                    for (ListEntry n : (List<ListEntry>) ns)
                    {
                        addLink(src, n);

                        // When the target is itself a node that links back to p, the new page
                        // entry gets the same reverse link from that target.
                        if (nodes.containsKey(n.getKey()))
                        {
                            List ls = n.getVisibleChildren();
                            for (ListEntry l : (List<ListEntry>) ls)
                            {
                                if (l.equals(p))
                                {
                                    addLink(n, src);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // Add new link in the existing mapping.
                for (ListEntry n : (List<ListEntry>) ns)
                {
                    // For other nodes, each visible child matching the tag gains a sibling child
                    // pointing at the row's page, keeping that child's last page and level.
                    if (n.matchesSearchKey(taxKey))
                    {
                        ListEntry e1 = new ListEntry(n.getName(), page,
                                n.getLastPage(), n.getLevel());
                        p.addChild(e1);
                    }
                }
            }
        }
    }

    public void removeLinks(String taxKey, int page)
    {
        int thatPage = page;
        String thatName = taxKey;

        // A child is removed only when its search key matches taxKey and its first page equals
        // page; nodes themselves stay in the map even when left without children.
        for (Map.Entry<String, ListEntry> e : nodes.entrySet())
        {
            // Remove links in the existing mapping.
            ListEntry p = e.getValue();
            for (ListEntry n : p.getVisibleChildren())
            {
                if (n.matchesSearchKey(thatName) &&
                        n.getFirstPage() == thatPage)
                {
                    p.removeChild(n);
                }
            }
        }
    }

    /**
     * Finds the key under which the links of the given entry are stored,
     * falling back to less specific keys when the exact one is unknown.
     *
     * @return A {@link ListEntry} to be used as lookup key.
     */
    private ListEntry resolveKey(ListEntry e)
    {
        // Lookup falls back in three steps: the exact key of a copy of e; for a special entry, a
        // key rebuilt from its name, page number, last page and level; finally a name-only key
        // with all numbers -1. The last fallback is returned even when it is unknown too, which
        // getLinks then treats as no links.
        ListEntry resolvedKey = e.copy();

        if (!nodes.containsKey(resolvedKey.getKey()))
        {
            if (e.isSpecial())
            {
                resolvedKey = new ListEntry(e.getName(), e.getPageNumber(),
                        e.getLastPage(), e.getLevel());
            }

            if (!nodes.containsKey(resolvedKey.getKey()))
            {
                resolvedKey = new ListEntry(e.getName(), -1, -1, -1);
            }
        }
        return resolvedKey;
    }

    public List<ListEntry> getLinks(ListEntry tax)
    {
        List res = new ArrayList();
        ListEntry from = resolveKey(tax);

        if (nodes.containsKey(from.getKey()))
        {
            // resolveChildren receives the queried entry rather than the fallback key used for the
            // lookup.
            for (ListEntry e : nodes.get(from.getKey()).resolveChildren(tax))
            {
                // Flagged children are always kept. Otherwise, when both sides carry page data, a
                // child is kept only if its first page equals the queried entry's last page, e.g.
                // last page 3 keeps a child on page 3 and drops one on page 5; without that data
                // every child is kept.
                if (e.isFlagged())
                    res.add(e);
                else if (tax.hasLastPage() && e.hasFirstPage())
                {
                    if (e.getFirstPage() == tax.getLastPage())
                    {
                        res.add(e);
                    }
                }
                else
                {
                    res.add(e);
                }
            }
        }

        return res;
    }

    // Extended navigation abilities
    //------------------------------

    ListEntry resolve(ListEntry from, ListEntry to)
    {
        // Flagged targets are returned as the same instance, with no merging.
        if (to.isFlagged())
        {
            return to;
        }

        to = to.copy();
        // The merge order matters: mergeAlias only fills a first page still missing after
        // mergeTypeInfo, so a page taken from the source's first page wins over one taken from its
        // last page.
        mergeIndex(from, to);
        mergeTypeInfo(from, to);
        mergeAlias(from, to);
        return to;
    }

    /**
     * Enhances the target {@link ListEntry} with the index
     * information of the source.
     *
     * @param from A {@link ListEntry} to extract indices from.
     * @param to   A {@link ListEntry} to enhance with indices.
     */
    private void mergeIndex(ListEntry from, ListEntry to)
    {
        // Applies only when a special source and a non-special target share a search key, compared
        // ignoring case; the value CellIndex.getIndex derives from the source's first page is
        // combined into the target's first page through CellIndex.encode.
        if (from.isSpecial() && from.getSearchKey().equalsIgnoreCase(to.getSearchKey())
                && !to.isSpecial())
        {
            int encMask = CellIndex.getIndex(from.getFirstPage());
            to.setFirstPage(CellIndex.encode(to.getFirstPage(), encMask));
        }
    }

    private void mergeTypeInfo(ListEntry from, ListEntry to)
    {
        // Runs only when the target lacks a first page and the source has one.
        if (from.hasFirstPage() && !to.hasFirstPage())
        {
            if (from.matchesSearchKey(to.getSearchKey()))
            {
                to.setFirstPage(from.getFirstPage());
            }
            else
            {
                // Copy the index when both entries resolve to content rows.
                AbstractTaxData tax = context.getMainModule().getCurrentTaxData();
                // Both modules are looked up at the source's first page, since the target has none
                // of its own.
                FormModule srcForm = tax.findModule(from.getName(), from.getFirstPage());
                FormModule dstForm = tax.findModule(to.getName(), from.getFirstPage());
                if (srcForm instanceof AbstractTaxContentRow &&
                        dstForm instanceof AbstractTaxContentRow)
                {
                    to.setFirstPage(from.getFirstPage());
                }
            }
        }
    }

    /**
     * Enhances a target without page information with the
     * last page of the referencing source.
     *
     * @param from A {@link ListEntry} to extract navigation aids from.
     * @param to   The actual target {@link ListEntry}.
     */
    private void mergeAlias(ListEntry from, ListEntry to)
    {
        // For example, a source with last page 4 gives a target without a first page the first
        // page 4.
        if (from.hasLastPage() && !to.hasFirstPage())
        {
            to.setFirstPage(from.getLastPage());
        }
    }

    // XML Parsing
    //-------------------------------------------------------------------------
    private Document loadDocument(int firstPageIndex)
    {
        // Builds two resource names from the module code: the default one,
        // code/config/map_links_code, and the same followed by an underscore and the first page
        // index, e.g. _2 for index 2.
        StringBuffer buffer = new StringBuffer();
        buffer.append(AppConfig.getInstance().getModuleCode());
        buffer.append("/");
        buffer.append("config");
        buffer.append("/");
        buffer.append("map_links");
        buffer.append("_");
        buffer.append(AppConfig.getInstance().getModuleCode());
        String defResource = buffer.toString();

        buffer.append("_");
        buffer.append(firstPageIndex);
        String name = buffer.toString();

        // First try the resource with the page index, falling back to the one without.
        Document doc = XmlUtils.loadXmlResource(name, (Locale) null);
        if (doc == null)
        {
            doc = XmlUtils.loadXmlResource(defResource, (Locale) null);
        }

        return doc;
    }

    private void parseLinks(Document doc)
    {
        // normalize merges adjacent text nodes so that child texts are read as single strings.
        doc.getDocumentElement().normalize();

        // Only the first links element is used; each of its link children is read in turn.
        Node linkList = doc.getElementsByTagName("links").item(0);
        List lst = XmlUtils.getChildElements(linkList, "link");

        for (int i = 0; i < lst.size(); i++)
        {
            Element e = (Element) lst.get(i);
            try
            {
                String oneWay = XmlUtils.getAttribute(e, "oneway");
                String toSummary = XmlUtils.getAttribute(e, "fromDetailToSummary");

                String src = XmlUtils.getChildText(e, "src");
                String dst = XmlUtils.getChildText(e, "dest");
                // A blank src or dest only logs a warning; the link is still built and added
                // below.
                if (!StringUtils.isNotBlank(src.trim()) || !StringUtils.isNotBlank(dst.trim()))
                {
                    logger.warning("Inconsistent link definition." +
                            " <src>: '" + src + "'; <dest>: '" + dst + "'.");
                }

                String srcIdxStr = XmlUtils.getAttribute(XmlUtils.getChildElement(e, "src"), "idx");
                String dstIdxStr = XmlUtils.getAttribute(XmlUtils.getChildElement(e, "dest"), "idx");
                String srcLbl = XmlUtils.getAttribute(XmlUtils.getChildElement(e, "src"), "alias");
                String dstLbl = XmlUtils.getAttribute(XmlUtils.getChildElement(e, "dest"), "alias");

                // Without an idx attribute on dest, the text of an index child gives the target
                // index.
                if (dstIdxStr == null || dstIdxStr.length() == 0)
                    dstIdxStr = XmlUtils.getChildText(e, "index");

                boolean useSrcIdx = srcIdxStr != null && srcIdxStr.length() > 0;
                boolean useDstIdx = dstIdxStr != null && dstIdxStr.length() > 0;
                // Indices in the file count from 1 and are stored counting from 0, e.g. idx 3
                // becomes 2; a missing index becomes -1. A non-numeric index throws, and the catch
                // below logs it and skips only that link.
                int srcIdx = useSrcIdx ? Integer.parseInt(srcIdxStr) - 1 : -1;
                int dstIdx = useDstIdx ? Integer.parseInt(dstIdxStr) - 1 : -1;

                // The oneway attribute counts as true only for the text true in any case; blank or
                // absent gives false. The value is passed as addLinkPair's oneWay flag, so false
                // adds a reverse link.
                boolean bothWays = StringUtils.isNotBlank(oneWay) ?
                        Boolean.valueOf(oneWay).booleanValue() : false;

                // fromDetailToSummary is read the same way and decides whether the source key is
                // recorded in expandedKeys.
                boolean leadsToSummary = StringUtils.isNotBlank(toSummary) ?
                        Boolean.valueOf(toSummary).booleanValue() : false;

                // Both ends start with -1 for the two remaining constructor arguments.
                ListEntry n1 = new ListEntry(src, srcIdx, -1, -1);
                ListEntry n2 = new ListEntry(dst, dstIdx, -1, -1);

                if (srcLbl != null && srcLbl.trim().length() > 0)
                {
                    n1.setSubtitle(srcLbl);
                }

                if (dstLbl != null && dstLbl.trim().length() > 0)
                {
                    n2.setSubtitle(dstLbl);
                }

                addLinkPair(bothWays, n1, n2, leadsToSummary);
            }
            catch (Throwable e1)
            {
                // Any Throwable is caught per link, so one bad definition does not stop the
                // remaining links from loading.
                logger.log(Level.WARNING, "Exception while parsing link '"
                        + e.getTagName() + "' in Navigator.parseResource(): " + e1);
            }
        }
    }
}
