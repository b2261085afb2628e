package unnamed;

import java.util.Comparator;

/**
 * Orders page contexts by ascending start index.
 */
class PrintPageFactory$4 implements Comparator {
   final PrintPageFactory this$0;

   PrintPageFactory$4(PrintPageFactory factory) {
      this.this$0 = factory;
   }

   public int compareStartIndex(PrintPageContext first, PrintPageContext second) {
      // Subtraction can overflow for start indexes far apart in sign and size.
      return first.getStartIndex() - second.getStartIndex();
   }

   public int compare(Object first, Object second) {
      return this.compareStartIndex((PrintPageContext)first, (PrintPageContext)second);
   }
}
