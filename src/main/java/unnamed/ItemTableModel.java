package unnamed;

import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * Table model that extracts FormItems from the actual form list
 * and prepares data used in the GUI.
 * <p>
 * Derived classes must setup the collection with items
 * to be presented to the user.
 */
public abstract class ItemTableModel extends AbstractTableModel
{
    private static final Logger logger = Logger.getLogger(ItemTableModel.class.getName());

    /**
     * Prefix of the message keys used by this model.
     */
    protected String prefix;

    /**
     * Holds the filtered collection of items to be displayed in the table.
     */
    private List<FormItem> rows = new ArrayList<FormItem>();

    /**
     * The maximum page count of all displayed items.
     */
    protected int pageCount = 0;

    /**
     * True when at least one listed item has not been printed yet.
     */
    private boolean hasPending = false;

    /**
     * True to treat every item as pending regardless of its print status.
     */
    private boolean showAll = false;

    public ItemTableModel(String prefix, boolean showAll)
    {
        this.prefix = prefix;
        this.showAll = showAll;
    }

    /**
     * Rebuilds the rows and recomputes the page count.
     */
    protected void reload()
    {
        rebuild();
        // The page count is read from the rows, so it must be recomputed after rebuild and never
        // before.
        computePageCount();
    }

    protected List<FormItem> getRows()
    {
        return rows;
    }

    /**
     * Rebuilds the list of items.
     */
    private void rebuild()
    {
        collectRows();
        fillRows();
        // Sorting runs after fillRows so that rows added or changed by subclasses are ordered too.
        Collections.sort(rows, new ItemComparator(this));
    }

    /**
     * @return The application's print service instance.
     */
    protected abstract MainModule getPrintService();

    /**
     * @return The form list of the print service's context.
     */
    protected final FormList getFormList()
    {
        return getPrintService().getContext().getFormListHolder().getFormList();
    }

    /**
     * Filters out the rows to be displayed.
     */
    private void collectRows()
    {
        rows.clear();
        hasPending = false;
        // Only the first child of each coupled parent keeps a false sub-item flag. With three
        // children, the flags are false, true, true.
        resetSubItemFlags();

        for (FormItem item : getFormList().getFlatList())
        {
            if (item.isComplete())
            {
                rows.add(item);
                // hasPending is reset at the start of each collection and set to true here when
                // a listed item is still unprinted.
                if (!isUnprinted(item))
                    hasPending = true;
            }
        }
    }

    /**
     * Marks every child of a coupled item except the first one.
     */
    private void resetSubItemFlags()
    {
        for (FormItem item : getFormList().getParentItems())
        {
            if (item.isCoupled())
            {
                for (int i = 0; i < item.getChildCount(); i++)
                {
                    item.getChild(i).setSubItemFlag(i > 0);
                }
            }
        }
    }

    /**
     * Lets derived classes prepare the collected rows.
     */
    protected abstract void fillRows();

    protected boolean hasPendingRows()
    {
        if (showAll)
            return true;

        return hasPending;
    }

    /**
     * With showAll set this always returns false, so every complete item counts as pending.
     */
    private boolean isUnprinted(FormItem item)
    {
        if (showAll)
            return false;

        return item.isHighlighted();
    }

    /**
     * @return The item corresponding to the given index or null if there is none.
     */
    protected FormItem getRow(int rowIndex)
    {
        if (rowIndex < 0 || rowIndex >= rows.size())
        {
            return null;
        }

        return rows.get(rowIndex);
    }

    /**
     * Computes the maximum page count of all items to be displayed.
     */
    protected void computePageCount()
    {
        pageCount = 0;
        // An empty list leaves pageCount at 0, and a null row adds 0.
        for (int i = 0; i < rows.size(); i++)
            pageCount = Math.max(pageCount, getPageCount(getRow(i)));
    }

    /**
     * @return The number of pages, the selected item
     * will use on the print media.
     */
    protected int getPageCount(FormItem item)
    {
        if (item != null)
        {
            try
            {
                // When the form lookup fails for any reason, the item's own item count is used as
                // its page count instead.
                return getPrintService().findForm(
                        item.getEffectiveName(), item.getFullName(), item.getTag()).getPageCount();
            }
            catch (Exception e)
            {
                logger.log(Level.WARNING, "Failed to getDocumentDataForPrint.", e);
                return item.getItemCount();
            }
        }
        return 0;
    }

    // Overriding methods for the AbstractTableModel
    // ------------------------------------------------------------------------

    @Override
    public int getRowCount()
    {
        return rows.size();
    }

    protected String getStatusText(FormItem item)
    {
        if (item.isHighlighted())
        {
            return getText("StatusPrinted");
        }
        else
        {
            return getText("StatusEntered");
        }
    }

    protected String getDateText(FormItem item)
    {
        Date date = item.getLastModified();
        if (date == null)
        {
            // A missing modification date is shown as the current time.
            date = new Date();
        }

        return StringUtils.formatDate(date);
    }

    protected String getText(String key)
    {
        // Key format: a prefix of "X" and key "StatusPrinted" become "X.StatusPrinted.text".
        return Messages.getString("Framework", prefix + "." + key + ".text");
    }

    public boolean isShowAll()
    {
        return showAll;
    }
}
