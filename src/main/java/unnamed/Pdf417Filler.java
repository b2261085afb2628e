/*
 * Splits a byte payload into consecutive slices across an array of barcode models and works out
 * how many pages they span. fill resets the listener and every barcode, then distributes the data.
 * Data larger than 800 bytes per barcode is shown on the listener; that and any other failure is
 * logged rather than thrown.
 */
package unnamed;

import com.beltavia.app.tool.ByteUtils;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Pdf417Filler {

  private static final Logger logger = Logger.getLogger(Pdf417Filler.class.getName());

  byte[] data;
  private BarcodeModel[] barcodes;
  private int firstCapacity;
  private int capacity;
  private DisplayField listener;
  private int pageCount;
  private int maxBytes;
  private Counter callback; 
  
  public Pdf417Filler(byte[] data, BarcodeModel[] barcodes, int capacity, DisplayField listener) {
    this(data, barcodes, capacity, capacity, listener);
  }

  public Pdf417Filler(byte[] data, BarcodeModel[] barcodes, int firstCapacity, int capacity, DisplayField listener) {
    super();
    this.data = data;
    this.barcodes = barcodes;
    this.firstCapacity = firstCapacity;
    this.capacity = capacity;
    this.listener = listener;
    // Per-barcode byte limit; also the starting block size.
    this.maxBytes = 800;
  }
  
  public void fill() {
    try {
      pageCount = 1;
      resetBarcodes();
      distributeData();
      if (callback != null) {
        callback.setCount(getPageCount());
      }
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, "pdf 417 barcode filler failed.", ex);
    }
  }
  
  private void resetBarcodes() {
    listener.clear();
    for (int i = 0; i < barcodes.length; i++) {
      barcodes[i].reset();
    }
  }
  
  private void distributeData() throws Exception {
    // Total byte limit over all barcodes, separate from the capacity field used for page counting.
    int capacity = maxBytes * barcodes.length;

    if (this.data.length > capacity) {
      String error = "Barcode data does not fit. Required: " + this.data.length + " bytes." 
        + " Available: " + capacity + " bytes (" 
        + barcodes.length + " barcodes of " + 800 
        + " bytes each)";
      listener.display(error);       
      throw new Exception(error);
    }
    
    if (AppConfig.getInstance().isDevMode()) {
      listener.display("barcode data: " + this.data.length + " bytes");
    }    
    
    int blocksize = computeBlockSize(this.data.length);                        
    int blocks = (int) Math.ceil((double) this.data.length / blocksize);
    
    // Example: 5 blocks with capacity 3 give 2 pages. With firstCapacity 2, the first page takes 2
    // blocks and the remaining 3 fill 1 more, also 2.
    pageCount = (int) Math.ceil((double) blocks / this.capacity);
    if (firstCapacity != this.capacity) {
      if (blocks > 0) {
        pageCount = 1 + (int) Math.ceil((double) (Math.max(0, blocks - firstCapacity)) / this.capacity);  
      } else {
        pageCount = 0;
      }
    }
        
    int k = 0;
    for (int i = 0; i < blocks; i++) {
      boolean last = (i == (blocks- 1));
      int size = this.data.length - k;
      // The last block takes whatever remains, so no bytes are dropped by rounding.
      int append = last ? size : blocksize;
          
      byte[] first = ByteUtils.subArray(this.data, k, k + append);

      // Each barcode records the total block count and its own 1-based position.
      barcodes[i].setMaxLength(blocks);
      barcodes[i].setMinLength(i + 1);
      barcodes[i].setBytes(first);
      k = k + append;                
    } //for i 
    
    if (k != this.data.length) {
      logger.warning("either too many or too few data bytes landed in the barcodes, please investigate");
    }
  } 
  
  public int getPageCount() {
    return pageCount;
  }

  //Shrinks the block size when the remainder for the last barcode
  //would be smaller than the reserve.
  private int computeBlockSize(int dataLength) {
    int blocksize = maxBytes;
    
    if (dataLength > blocksize) {
      //maximum reserve
      int reserve = 100;
      int blocks = dataLength / blocksize;
      // Example: 1650 bytes give 2 full blocks and 50 left over, under the reserve of 100, so the
      // size drops to 800 - 100/2 = 750, yielding blocks of 750, 750 and 150.
      if (dataLength % blocksize != 0 && dataLength - blocks * blocksize < reserve) {
        blocksize = blocksize - (reserve / blocks);
      }        
    }
    
    return blocksize;
  }
}
