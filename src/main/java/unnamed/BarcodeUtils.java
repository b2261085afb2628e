/*
 * Turns rendered barcode text into a byte payload: a plain ISO-8859-1 header followed by the
 * zlib-deflated text. In dev mode the header is printed, and the text is also written to a file in
 * the configured dump folder before compression.
 */
package unnamed;

import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.StringUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;

public class BarcodeUtils {
   
  private static final Logger logger = Logger.getLogger(BarcodeUtils.class.getName());
     
  /**
   * The header bytes come first and the compressed bytes follow; the header's length field counts
   * characters of the uncompressed text, not payload bytes.
   */
  public static byte[] buildPayload(String data, String id, String header_index) {
    byte[] bb = compressLatin1(data);
    
    String header = buildHeader(data, id, header_index);
    if (AppConfig.getInstance().isDevMode()) {
      System.out.println(header);
    }
    
    byte[] hh = null;
    try {
      hh = header.getBytes("ISO-8859-1");
    } catch (UnsupportedEncodingException e) {
      hh = header.getBytes();
    }
    
    byte[] aa = new byte[bb.length + hh.length];
    System.arraycopy(hh, 0, aa, 0, hh.length);
    System.arraycopy(bb, 0, aa, hh.length, bb.length);
    return aa;
  }
  
  /**
   * Example: id "X", 1234 characters and index "1" give "05X00012341"; lengths above 9999999 widen
   * the field beyond seven digits.
   */
  public static String buildHeader(String data, String id, String header_index) {
    String prefix = "05";
    
    String length =  prefix + id + new DecimalFormat("0000000").format(data.length()) + header_index;
    return length;
  }
  
  public static byte[] compressLatin1(String data) {
    return compress(data, "ISO-8859-1", true);
  }
  
  /**
   * Deflates with default settings in 1024-byte chunks until the deflater reports finished. If the
   * stream throws IOException, the uncompressed bytes are returned instead. An unsupported
   * encoding falls back to the platform default.
   */
  public static byte[] compress(String data, String encoding, boolean dump) {
    if (dump) {
      dumpToTempFile(data, encoding);
    }
    
    byte[] input = null;
    try {
      input = data.getBytes(encoding);
    } catch (UnsupportedEncodingException e) {
      input = data.getBytes();
    }
    byte[] output = null;
    Deflater compresser;
    try {
      compresser = new Deflater();
      compresser.setInput(input);
      compresser.finish();
      
      ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
      byte[] buffer = new byte[1024];
      while (!compresser.finished()) {
        int count = compresser.deflate(buffer);
        out.write(buffer, 0, count);
      }
      // end releases the deflater's native memory.
      compresser.end();
      out.close();
      output = out.toByteArray();
      
    } catch (IOException ex) {
      logger.log(Level.WARNING, "Unable to compress barcode value. " + ex);
      
      //use uncompressed input data instead
      output = input;
    }
    
    return output;
  }
  
  /**
   * Fills an array of the given size from a fresh java.util.Random.
   */
  public static byte[] randomBytes(int size) {
    byte[] ret = new byte[size];
    Random rnd = new Random();
    rnd.nextBytes(ret);
    return ret;
  }

  private static String createTempName() {
    try {
      // Creates a real empty file in the temp folder and deletes it again; only its name is used,
      // under the dump folder.
      File tmp = File.createTempFile("barcode_", ".txt");
      tmp.delete();
      return tmp.getName();
    }
    catch (IOException e) {
      logger.log(Level.WARNING, "Failed to create name of temporary file.", e);
    }

    return "barcode_.txt";
  }

  public static void dumpToTempFile(String content, String encoding) {
    if (AppConfig.getInstance().isDevMode()) {
      dumpToFile(content, createTempName(), encoding);
    }
  }
  
  /**
   * Does nothing outside dev mode or when no dump folder is set. Any failure while writing is
   * logged, not thrown. With the AK flag the content is also printed.
   */
  public static void dumpToFile(String content, String fileName, String encoding) {
    if (AppConfig.getInstance().isDevMode()) {
      if (AppConfig.getInstance().isAK()) {
        System.out.println(content);        
      }
        
      String path = AppConfig.getInstance().getBarcodeDumpFolder();
      if (StringUtils.isNotBlank(path)) {
        try {
          File f = new File(path, fileName);
          IoUtils.writeStringToFile(content, f, encoding);
          logger.info("Content of barcode has been saved to file: " + f.getCanonicalPath());
        }
        catch (Throwable e) {
          logger.log(Level.WARNING, "Failed to dump barcode content.", e);
        }
      }
    }
    
  }
}
