/*
 * Orders page contexts for printing. Form pages come before listings, and otherwise pages are
 * ordered by page index and then by start index. The factory passed to the constructor is stored
 * in the field this$0.
 */
package unnamed;

import java.util.Comparator;

class PrintOrderComparator implements Comparator {
   final PrintPageFactory this$0;

   PrintOrderComparator(PrintPageFactory factory) {
      this.this$0 = factory;
   }

   /**
    * Any exception thrown while reading the two contexts is caught, and the result is then 1.
    */
   public int compare(Object first, Object second) {
      if (!(first instanceof PrintPageContext)) {
         return 1;
      } else if (!(second instanceof PrintPageContext)) {
         return 1;
      } else {
         try {
            PrintPageContext left = (PrintPageContext)first;
            PrintPageContext right = (PrintPageContext)second;

            int leftStart = left.getStartIndex();
            int rightStart = right.getStartIndex();
            int leftPage = left.getPageIndex();
            int rightPage = right.getPageIndex();
            // listings are placed after form pages
            if (left.isListing() && right.isFormPage()) {
               return 1;
            }
            if (right.isListing() && left.isFormPage()) {
               return -1;
            }
            // Example: pages 2 and 3 give -1 from the page index alone; two pages both at index 2,
            // with starts 5 and 0, give 1, so the start index decides.
            return leftPage < rightPage ? -1 : (leftPage > rightPage ? 1 : (leftStart < rightStart ? -1 : (leftStart > rightStart ? 1 : 0)));
         } catch (Throwable e) {
            return 1;
         }
      }
   }
}
