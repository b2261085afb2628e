/*
 * DomicileFactory reads entries by row index, from 0 to count minus one.
 */
package unnamed;

public interface DomicileEntryProvider {

  public int getDomicileEntryCount();

  public DomicileEntry getEntry(int rowIndex);

}
