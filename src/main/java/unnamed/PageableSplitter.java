/*
 * Builds a list of hidden page contexts, one for each page of the range's pageable, for later
 * dynamic printing. The list comes back empty when the range has no printable item, is not
 * selected, or its pageable reports zero pages. Every context shares the same pageable object and
 * takes its page format from it. The X offset holds the page index and the Y offset holds the
 * total page count.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.GraphicsConfiguration;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PageableSplitter {
    private static final Logger LOGGER = Logger.getLogger( PageableSplitter.class.getName() );

    public static List<PrintPageContext> createPageList(InstanceContext context, PrintRange range, DocumentHandle documentHandle, GraphicsConfiguration graphicsConfiguration) {
        List<PrintPageContext> result = new ArrayList<PrintPageContext>();

        if (!range.hasItemPrintable()) {
            return result;
        }
        if (!range.isSelected()) {
            return result;
        }

        JobInfo jobInfo = range.getItem().getJobInfo();
        // The pageable must be a MultiReportPrinter, or this cast throws ClassCastException.
        MultiReportPrinter printer = (MultiReportPrinter) range.getPageable();
        if (printer.getNumberOfPages() == 0) {
            LOGGER.log( Level.INFO, "Dynamic print, empty pageable, skipping: ", jobInfo.getName() );
            return result;
        }

        // one page context per page of the pageable
        for (int i = 0; i < printer.getNumberOfPages(); i++) {
            PrintPageContext printPageContext = PrintPageFactory.create(context, documentHandle);
            printPageContext.setHidden(true);
            printPageContext.setPageable(printer);
            // For a 3-page pageable the contexts get (x=0,y=3), (1,3) and (2,3), so each page
            // knows its position and the total.
            printPageContext.setOffsetY(printer.getNumberOfPages());
            printPageContext.setOffsetX(i);
            printPageContext.setPageFormat(printer.getPageFormat(i));
            result.add(printPageContext);
        }

        return result;
    }

}
