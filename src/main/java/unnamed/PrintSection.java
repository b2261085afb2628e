/*
 * Gathers the pages and attachments of one printout, grouped into ranges that each belong to one
 * document and form item. addPage merges page numbers into existing ranges and counts each
 * distinct page once. moveToFront and moveAfterFirst reorder ranges and raise a flag when a moved
 * range has a page order. While that flag is up, split breaks the section into main, supplementary
 * and remaining sections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class PrintSection
{
    private static final Logger logger = Logger.getLogger(PrintSection.class.getName());

    /**
     * Ranges in print order; a range appears at most once, because addPage reuses a match found by
     * sameSourceAndItem.
     */
    private List<PrintRange> pages;
    /**
     * Counts the distinct pages added through addPage plus the pages of each attachment.
     */
    private int pageCount;
    /**
     * Kept apart from pageCount and added only when the total is reported.
     */
    private int extraPages;
    private String title;
    private List<Attachment> attachments;
    /**
     * Set only by the two move methods, or directly inside split.
     */
    private boolean hasSupplementary;
    private SupplementaryPageMode mode;

    public PrintSection()
    {
        this.pages = new ArrayList<>();
        this.pageCount = 0;
        this.extraPages = 0;
        this.title = "";
        this.attachments = new ArrayList<>();
        this.locale = null;
        this.hasSupplementary = false;
        this.mode = SupplementaryPageMode.PrintWithSuplementaryPages;
        
        pages.clear();
    }

    /**
     * Finds or creates the range for the document and form item, then adds page i only if the
     * range does not hold it yet. Adding page 3 twice to the same form raises pageCount once.
     */
    public void addPage(DocumentHandle document, FormItem formItem, int i)
    {
        PrintRange range = new PrintRange(document, formItem);
        int index = findPageIndex(range);
        if (index == -1)
        {
            pages.add(range);
        }
        else
        {
            range = (PrintRange) pages.get(index);
        }
        if (!range.containsPage(i))
        {
            range.addPage(i);
            pageCount++;
        }
    }

    /**
     * Linear search; returns the position of the first range with the same source and item, or -1.
     */
    private int findPageIndex(final PrintRange range)
    {
        for (int i = 0; i < pages.size(); i++)
        {
            if (pages.get(i).sameSourceAndItem(range))
            {
                return i;
            }
        }
        return -1;
    }

    public void setExtraPages(int extra)
    {
        this.extraPages = extra;
    }

    public Iterator pageIterator()
    {
        return pages.iterator();
    }

    /**
     * Example: 8 counted pages and 2 extra pages report 10.
     */
    public int getPageCount()
    {
        return pageCount + extraPages;
    }

    public int getEntryCount()
    {
        return pages.size();
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
    
    /**
     * Uses equals (through indexOf) to keep only one copy of an attachment in the list.
     */
    public void addAttachment(Attachment attachment)
    {
        if (attachments.indexOf(attachment) == -1)
        {
            attachments.add(attachment);
        }
        pageCount += attachment.getPageCount();
    }

    public Iterator attachmentIterator()
    {
        return this.attachments.iterator();
    }

    private Locale locale;

    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    public void moveToFront(PrintRange range)
    {
        pages.remove(range);
        pages.add(0, range);
        if (range.hasPageOrder())
        {
            hasSupplementary = true;
        }
    }
    
    /**
     * Inserts at position 1 after removal, or at 0 when the list is then empty, so the first range
     * keeps its place.
     */
    public void moveAfterFirst(PrintRange range)
    {
        pages.remove(range);
        pages.add(pages.size() > 0 ? 1 : 0, range);
        if (range.hasPageOrder())
        {
            hasSupplementary = true;
        }
    }

    public boolean hasSupplementaryPages()
    {
        return hasSupplementary;
    }

    /**
     * Returns null unless a moved range had a page order. Otherwise slot 0 holds the ordered
     * ranges printed without supplementary pages, slot 1 holds the same ranges in
     * supplementary-only mode, and slot 2 holds the other ranges or stays null. Example: 10 pages
     * where ordered ranges hold 4 and 3 gives 7 pages each to slots 0 and 1 and 3 to slot 2.
     */
    public PrintSection[] split()
    {
        if (hasSupplementaryPages())
        {
            PrintSection[] sect = new PrintSection[3];
            int pageCount = 0;
            
            PrintSection main = new PrintSection();
            PrintSection supplementary = new PrintSection();
            for (PrintRange range : pages)
            {
                if (range.hasPageOrder())
                {
                    // Both new sections share the same PrintRange objects, so a change to a range
                    // shows in both.
                    main.pages.add(range);
                    supplementary.pages.add(range);
                    pageCount += range.getPageNumberArray().length;
                }
            }
            
            main.hasSupplementary = true;
            main.pageCount = pageCount;
            main.title = title;
            main.locale = locale;
            main.mode = SupplementaryPageMode.PrintWithoutSuplementaryPages;
            sect[0] = main;
            
            supplementary.hasSupplementary = false;
            supplementary.pageCount = pageCount;
            supplementary.title = title;
            supplementary.locale = locale;
            supplementary.mode = SupplementaryPageMode.PrintOnlySuplementaryPages;
            sect[1] = supplementary;

            PrintSection sub = new PrintSection();
            for (PrintRange range : pages)
            {
                if (!range.hasPageOrder())
                {
                    sub.pages.add(range);
                }
            }

            sub.hasSupplementary = false;
            sub.pageCount = this.pageCount - pageCount;
            // Only the remaining section carries the extra pages and the attachment list, which it
            // shares with this section.
            sub.extraPages = extraPages;
            sub.title = title;
            sub.attachments = attachments;
            sub.locale = locale;
            
            if (sub.pages.size() > 0)
            {
                sect[2] = sub;
            }
            
            return sect;
        }
        return null;
    }
    
    public SupplementaryPageMode getMode()
    {
        return mode;
    }

    public void setMode(SupplementaryPageMode mode)
    {
        this.mode = mode;
    }
}
