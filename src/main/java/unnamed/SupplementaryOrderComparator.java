/*
 * Orders listing page contexts by their table's sort column for supplementary printing. A context
 * that is not a listing, or any failure, gives 1. The factory passed to the constructor is stored
 * in the field this$0.
 */
package unnamed;

import java.util.Comparator;

class SupplementaryOrderComparator implements Comparator {
   final PrintPageFactory this$0;

   SupplementaryOrderComparator(PrintPageFactory factory) {
      this.this$0 = factory;
   }

   public int compare(Object first, Object second) {
      if (!(first instanceof PrintPageContext)) {
         return 1;
      } else if (!(second instanceof PrintPageContext)) {
         return 1;
      } else {
         try {
            PrintPageContext left = (PrintPageContext)first;
            PrintPageContext right = (PrintPageContext)second;

            if (!left.isListing()) {
               return 1;
            } else if (!right.isListing()) {
               return 1;
            } else {
               // Example: columns 2 and 5 give -1, while -1 and 5 give 1 because a missing order
               // sorts last.
               int leftOrder = left.getTable().getSortColumn();
               int rightOrder = right.getTable().getSortColumn();
               // tables without an order index (-1) go last
               return leftOrder == -1 && rightOrder == -1 ? 0 : (leftOrder == -1 && rightOrder != -1 ? 1 : (leftOrder != -1 && rightOrder == -1 ? -1 : (leftOrder < rightOrder ? -1 : (leftOrder > rightOrder ? 1 : 0))));
            }
         } catch (Throwable e) {
            return 1;
         }
      }
   }
}
