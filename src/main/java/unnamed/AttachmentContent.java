package unnamed;

import com.beltavia.app.tool.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An <code>AttachmentContent</code> holds the data of an attachment.
 * 
 * 
 */
public class AttachmentContent {

  /** Logger. */
  private static final Logger logger = Logger.getLogger(AttachmentContent.class.getName());

  /** The name is the identification of it. */
  private String name;

  /** Contains how often this instance is needed by other owners. */
  private short refCount;

  /** Contains the buffered data. */
  private TempBuffer data;

  /**
   * Used before readFrom. The reference count stays 0 and no data is held until then.
   */
  public AttachmentContent() {
  }

  /**
   * Instantiates a new attachment content.
   */
  public AttachmentContent(final String contentName, final InputStream is, final int size) {
    name = contentName;
    // The creator holds the first reference.
    refCount = 1;
    try {
      // A failed buffer leaves data null, so getStream and getFile give null and getSize gives 0.
      data = TempStreamManager.getInstance().createBuffer(is, size, true);
    } catch (final IOException e) {
      logger.log(Level.WARNING, "Attachment.setContent. Exception: " + e);
      data = null;
    }
  }

  /**
   * Releases it.
   */
  public void release() {
    // Frees the temporary buffer independently of the reference count. Later calls do nothing.
    if (data != null) {
      TempStreamManager.getInstance().release(data);
      data = null;
    }
  }

  /**
   * Gets the name.
   * 
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Checks whether this attachment is shared with other owners.
   * 
   * @return true, if is shared
   */
  public boolean isShared() {
    return refCount > 1;
  }

  /**
   * Adds a reference for this file.
   */
  public void addReference() {
    refCount++;
  }

  /**
   * Releases a reference for this file.
   */
  public void releaseReference() {
    // Clamped at 0, so extra releases never drive the count negative.
    refCount = (short) Math.max(0, refCount - 1);
  }

  /**
   * Answers true if this file is not referenced anymore by anyone.
   * 
   * @return true, if is unreferenced
   */
  public boolean isUnreferenced() {
    return refCount < 1;
  }

  /**
   * Retrieves the content of the attachment.
   * 
   * @return the stream
   */
  public InputStream getStream() {
    if (data != null) {
      // Each call opens a new stream over the buffer, so the data can be read several times.
      return data.openInputStream();
    }
    return null;
  }

  /**
   * Retrieves the size of the content in bytes.
   * 
   * @return the size
   */
  public int getSize() {
    if (data != null) {
      return data.size();
    }
    return 0;
  }

  /**
   * Retrieves the actual temporary file.
   * 
   * @return the file
   */
  public File getFile() {
    if (data != null) {
      return data.getFile();
    }
    return null;
  }

  public void writeTo(final DataOutputStream os) throws IOException {
    // Create substream for data
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final DataOutputStream daos = new DataOutputStream(baos);
    // Format: name, reference count, compressed length, compressed bytes. A length of 0 means no
    // data.
    daos.writeUTF(name);
    daos.writeShort(refCount);
    final byte[] compressedData = compress();
    // A failed compression is written as length 0 and reads back as empty content.
    if (compressedData != null) {
      daos.writeInt(compressedData.length);
      daos.write(compressedData);
    } else {
      daos.writeInt(0);
    }
    daos.flush();
    daos.close();
    // Write length of substream and then data
    final byte[] substream = baos.toByteArray();
    os.writeInt(substream.length);
    os.write(substream);
    os.flush();
  }

  public void readFrom(final DataInputStream is) throws IOException {
    // Read length of substream and data
    final byte[] substream = readBlock(is, is.readInt());
    final DataInputStream dais = new DataInputStream(new ByteArrayInputStream(substream));
    try {
      name = dais.readUTF();
      refCount = dais.readShort();
      final int length = dais.readInt();
      // The compressed bytes are read from inside the record block only.
      if (length > 0) {
        final byte[] compressedData = readBlock(dais, length);
        decompress(compressedData);
      } else {
        data = null;
      }
    } catch (final IOException e) {
      dais.close();
      throw e;
    }
    dais.close();
  }

  /**
   * Reads up to the given number of bytes from a stream, stopping early at its end.
   * 
   * @param is the input stream
   * @param length the number of bytes announced in the stream
   * @return the bytes read
   * @throws IOException if the length is negative or reading fails
   */
  private static byte[] readBlock(final InputStream is, final int length) throws IOException {
    if (length < 0) {
      throw new IOException("Invalid block length: " + length);
    }
    // The initial capacity is capped at 8192, so a large announced length does not pre-allocate
    // memory.
    final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    final byte[] buffer = new byte[8192];
    int remaining = length;
    while (remaining > 0) {
      final int n = is.read(buffer, 0, Math.min(buffer.length, remaining));
      // At end of stream the bytes read so far are returned, which may be fewer than announced.
      if (n == -1) {
        break;
      }
      out.write(buffer, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

  /**
   * Compress.
   * 
   * @return the byte[]
   */
  private byte[] compress() {
    if (data != null) {
      try {
        final ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // The whole compressed form is held in memory.
        CompressionCodec.compress(data.openInputStream(), compressed);
        return compressed.toByteArray();
      } catch (final IOException e) {
        logger.log(Level.WARNING, "Attachment.compress(). Message: " + e);
        return null;
      }
    }
    return null;
  }

  /**
   * Decompress.
   * 
   * @param compressedData the compressed data
   */
  private void decompress(final byte[] compressedData) {
    if (compressedData != null) {
      try {
        final ByteArrayInputStream compressed = new ByteArrayInputStream(compressedData);
        final ByteArrayOutputStream decompressed = new ByteArrayOutputStream();
        CompressionCodec.decompress(compressed, decompressed);
        compressed.close();
        // buffer the uncompressed data
        final byte[] uncompressedData = decompressed.toByteArray();
        data = TempStreamManager.getInstance().createBuffer(new ByteArrayInputStream(uncompressedData),
            uncompressedData.length, true);
      } catch (final IOException e) {
        // On failure, data is left as it was.
        logger.log(Level.WARNING, "Attachment.decompress(). Message: " + e);
      }
    } else {
      data = null;
    }
  }

  /**
   * Saves the content to a given targetpath.
   * The targetpath should include the filename.
   * 
   * @param targetpath the targetpath
   * 
   * @return true, if successful
   */
  public boolean saveTo(final String targetpath) {
    if (data != null) {
      try {
        // Overwrites any existing file at the target path, since append is false.
        IoUtils.copy(data.openInputStream(), new FileOutputStream(targetpath, false));
        return true;
      } catch (final FileNotFoundException e) {
        logger.log(Level.WARNING, "Unable to save attachment. Wrong file name: " + targetpath);
      } catch (final IOException e) {
        logger.log(Level.WARNING, "Unable to save attachment. Message: " + e);
      }
    }
    // False both when no data is held and when writing fails.
    return false;
  }
}
