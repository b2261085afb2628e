/*
 * Adds a name, a label, an index and a requested orientation to a print section; all four are
 * plain properties with no checks.
 */
package unnamed;

import java.util.logging.Logger;

import javax.print.attribute.standard.OrientationRequested;

public class PrintSectionWithOrientation extends PrintSection
{
    private static final Logger logger = Logger.getLogger(PrintSectionWithOrientation.class.getName());
    
    private String name;
    private String label;
    /**
     * Starts at -1 when no index has been set.
     */
    private int iindex;
    private OrientationRequested orientation;
    
    public PrintSectionWithOrientation()
    {
        super();
        this.iindex = -1;
    }

    public int getIndex()
    {
        return iindex;
    }

    public void setIndex(int iindex)
    {
        this.iindex = iindex;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public void setLabel(String label)
    {
        this.label = label;
    }
    
    public OrientationRequested getOrientation()
    {
        return orientation;
    }
    
    public void setOrientation(OrientationRequested orientation)
    {
        this.orientation = orientation;
    }
}
