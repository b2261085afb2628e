/*
 * Carries one print request's choices between the code that sets up a print job and the code that
 * runs it. Every member is a plain field with a getter and setter, so nothing is checked and the
 * fields do not depend on each other. The only default that differs from Java's zero values is a
 * single copy. The object holds no lock, so a caller that shares one instance across threads has
 * to guard it.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

public class PrintOptions
{
    private static final Logger logger = Logger.getLogger(PrintOptions.class.getName());
    private boolean includeCover;
    private boolean includeIndex;
    private boolean includeBlank;
    private boolean duplex;
    private boolean landscape;
    private boolean collate;
    private boolean reverse;
    private PaperSize layout;
    private boolean printAll;
    private FormItem currentForm;
    private boolean preview;
    private boolean silent;
    /**
     * Number of copies to print; starts at 1 and is not range-checked by the setter.
     */
    private int copies;
    /**
     * Set by callers to mark the request as done; nothing in this class reads it.
     */
    private boolean finished;
    /**
     * Held by reference, so a caller that changes the Date after setting it also changes what this
     * object returns.
     */
    private Date printDate;

    public PrintOptions()
    {
        super();
        // Without this a new request would ask for zero copies.
        this.copies = 1;
    }

    public boolean isIncludeCover()
    {
        return includeCover;
    }

    public void setIncludeCover(boolean includeCover)
    {
        this.includeCover = includeCover;
    }

    public boolean isIncludeIndex()
    {
        return includeIndex;
    }

    public void setIncludeIndex(boolean includeIndex)
    {
        this.includeIndex = includeIndex;
    }

    public boolean isIncludeBlank()
    {
        return includeBlank;
    }

    public void setIncludeBlank(boolean includeBlank)
    {
        this.includeBlank = includeBlank;
    }

    public boolean isDuplex()
    {
        return duplex;
    }

    public void setDuplex(boolean duplex)
    {
        this.duplex = duplex;
    }

    public boolean isLandscape()
    {
        return landscape;
    }

    public void setLandscape(boolean landscape)
    {
        this.landscape = landscape;
    }

    public boolean isCollate()
    {
        return collate;
    }

    public void setCollate(boolean collate)
    {
        this.collate = collate;
    }

    public boolean isReverse()
    {
        return reverse;
    }

    public void setReverse(boolean reverse)
    {
        this.reverse = reverse;
    }

    public PaperSize getLayout()
    {
        return layout;
    }
    
    public void setLayout(PaperSize layout)
    {
        this.layout = layout;
    }
    
    public boolean isPrintAll()
    {
        return printAll;
    }
    
    public void setPrintAll(boolean printAll)
    {
        this.printAll = printAll;
    }
    
    public FormItem getCurrentForm()
    {
        return currentForm;
    }
    
    public void setCurrentForm(FormItem currentForm)
    {
        this.currentForm = currentForm;
    }
    
    public boolean isPreview()
    {
        return preview;
    }
    
    public void setPreview(boolean preview)
    {
        this.preview = preview;
    }
    
    public boolean isSilent()
    {
        return silent;
    }
    
    public void setSilent(boolean silent)
    {
        this.silent = silent;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public void setFinished(boolean finished)
    {
        this.finished = finished;
    }
    
    public Date getPrintDate()
    {
        return printDate;
    }
    
    public void setPrintDate(Date printDate)
    {
        this.printDate = printDate;
    }
}
