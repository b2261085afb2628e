/*
 * Orders barcode entries by their ids, split on the separator given at construction; render passes
 * getSeparator(), which is "/". The second part is the main key. When second parts match, the
 * third part decides if first parts also match, otherwise the first part decides. Each part is
 * compared as an integer, and ids with fewer than two parts go after regular ones.
 */
package unnamed;

import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Orders barcode entries by the numeric parts of their ids.
 */
public class BarcodeIdComparator implements Comparator {
  
  private static final Logger logger = Logger.getLogger(BarcodeIdComparator.class.getName());

  private String separator;
  
  public BarcodeIdComparator(String separator) {
    super();
    this.separator = separator;
  }

  public int compare(Object o1, Object o2) {
    if (!(o1 instanceof BarcodeEntry)) {
      return 1;
    }
    
    if (!(o2 instanceof BarcodeEntry)) {
      return 1;
    }
    
    String id1 = ((BarcodeEntry) o1).getKey();
    String id2 = ((BarcodeEntry) o2).getKey();
    
    // split treats the separator as a regular expression.
    String[] arr1 = id1.split(separator);
    String[] arr2 = id2.split(separator);
    
    int compare = 0;
    
    if (arr1.length >= 2 && arr2.length >= 2) {
      boolean cat = arr1[0].equalsIgnoreCase(arr2[0]);
      boolean index = arr1[1].equalsIgnoreCase(arr2[1]);    
      // Ids with exactly two parts pass the check above; a missing third part counts as matching
      // here.
      boolean wizzard = arr1.length < 3 || arr2.length < 3 || arr1[2].equalsIgnoreCase(arr2[2]);
      // Example: 1/5/2/A vs 1/5/7/A share both leading parts and differ in the third, so 2 vs 7
      // gives -1; 3/4/1/A vs 1/9/1/A differ in the second part, so 4 vs 9 gives -1.
      if (index) {
        if (cat && !wizzard) {
          compare = compareIntegers(arr1[2], arr2[2]);          
        } else {
          compare = compareIntegers(arr1[0], arr2[0]);
        }
      } else {
        compare = compareIntegers(arr1[1], arr2[1]);
      }
    } else {
      logger.info("Irregular barcode identification. First: '" + id1 + "', second: '" + id2 + "'.");
      // Two irregular ids compare as equal; an irregular id sorts after a regular one.
      if (arr1.length < 2) {
        if (arr2.length < 2) {
          compare = 0;
        } else {
          compare = 1;
        }
      } else {
        compare = -1;
      }
    }
    
    if (compare < 0) {
      return -1;
    } else if (compare > 0) {
      return 1;
    }
    
    return 0;
  }
  
  /**
   * A part that is not an integer is logged and counted as equal.
   */
  private static int compareIntegers(String s1, String s2) {
    try {
      int i1 = Integer.parseInt(s1);
      int i2 = Integer.parseInt(s2);
      
      if (i1 < i2) {
        return -1;
      } else if (i1 > i2) {
        return 1;
      }
                  
      return 0;
    } catch (NumberFormatException ex) {
      logger.log(Level.WARNING, "AbstractBarcodeDataWriter.BarcodeIdComparator.compareIntegers: Unexpected.", ex);
    }

    return 0;
  }   
}
