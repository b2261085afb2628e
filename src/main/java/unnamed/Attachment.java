package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.Uuid;
import com.beltavia.external.pdf.IPrintPdfWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ein <code>Attachment</code> fuehrt eine Referenz auf seinen <code>AttachmentContent</code>, der die Daten enthaelt.
 * 
 */
public final class Attachment {

  /** Logger. */
  private static final Logger logger = Logger.getLogger(Attachment.class.getName());

  private String guid;

  private Timestamp creationTime;

  private String description = "";

  private int index = -1;

  private String title = "";

  private String category = "";

  private String comment = "";

  private String subCategory = "";

  private String firstName = "";

  private String lastName = "";

  private String fileName = "";

  private int sizeKb = 0;

  private Timestamp modifiedTime = null;

  private String md5Hash = "";

  private String sha1Hash = "";

  /**
   * Bit set queried by hasFlag. create() starts it at 7, the three lowest bits set.
   */
  private byte flags;

  private String remark = "";

  private AttachmentContent content = null;

  /**
   * Defaults to 1 when no page count can be determined.
   */
  private int pageCount = 1;

  /**
   * Null means no expiry. It is written as 0 and read back as null.
   */
  private Date expiryDate = null;

  /**
   * Instantiates a new attachment. The attachment gets an unique guid.
   */
  private static Attachment create() {
    final Attachment att = new Attachment();
    // Each new attachment gets a fresh guid, which also names its content.
    att.guid = new Uuid().toString();
    att.creationTime = now();
    // Set default flags
    att.flags = 7;
    return att;
  }

  /**
   * Converts a file object to a attachment and sets the attached as a content.
   * For files, which are not found, null is returned.
   * 
   * @param context the instance context
   * @param file the file to convert
   * @return the attachment or null if file was not found
   */
  public static Attachment fromFile(final InstanceContext context, final File file) {

    // A null file gives null, like a file that cannot be opened.
    if (file == null) {
      return null;
    }

    try {
      final Attachment attachment = create();
      
      attachment.setFileName(file.getName());
      // File.lastModified returns 0 when the time is unknown, so the timestamp is then the epoch.
      attachment.setModifiedTime(new Timestamp(file.lastModified()));
      // Truncated to whole kilobytes, so a 1536 byte file is stored as 1.
      attachment.setSizeKb(toKilobytes(file.length()));
      // The size is cast to int, and the content is buffered from its own stream of the file.
      attachment.setContent(new AttachmentContent(attachment.getGuid(), new FileInputStream(file), (int) file.length()));

      // Count the pages of the document
      final InputStream pageStream = new FileInputStream(file);
      try {
        attachment.setPageCount(countPages(pageStream, context));
      } finally {
        try {
          pageStream.close();
        } catch (final IOException e) {
          logger.log(Level.WARNING, "Unable to close attachment file '" + file.getName() + "'. " + e);
        }
      }

      // Each digest reads a new stream from the buffered content, so both hash the same bytes. A
      // null stream or failure gives an empty hash string.
      attachment.setMd5Hash(computeDigest(attachment.getContent().getStream(), "MD5"));
      attachment.setSha1Hash(computeDigest(attachment.getContent().getStream(), "SHA"));
      
      return attachment;
    } catch (final FileNotFoundException e) {
      logger.log(Level.WARNING, "Unable to open attachment file '" + file.getName() + "'. File does not exist.");
      return null;
    }
  }

  /**
   * Try to create a PdfDocument, in order to determine page count.
   * 
   * @param is the input stream to count pages of
   * @param context the instance context
   * @return the page count of the stream
   */
  private static int countPages(final InputStream is, final InstanceContext context) {
    int count = 1;

    // The page count stays 1 when no PDF wrapper can be created for the stream.
    PrintWrapperProvider provider = new PrintWrapperProvider(context, is, 1.0, null);
    IPrintPdfWrapper wrapper = provider.createWrapper();
    if (wrapper != null) {
      count = wrapper.getPageable().getNumberOfPages();
      wrapper.dispose();
    }
    // References are dropped before the explicit collection so the wrapper memory can be
    // reclaimed.
    wrapper = null;
    provider = null;

    // collect garbage
    AppRuntime.collectGarbage();

    return count;
  }

  /**
   * Gets the current time as new Timestamp.
   * 
   * @return retrieves the current data and time as new instance.
   */
  private static Timestamp now() {
    return new Timestamp(System.currentTimeMillis());
  }

  /**
   * Releases the content of an attachment.
   * Use this to save memory only when you are sure
   * that the content is not used anymore.
   */
  public void releaseContent() {
    if (content != null) {
      content.release();
      content = null;
    }
  }

  /**
   * Retrieves the guid.
   * 
   * @return the guid
   */
  public String getGuid() {
    return guid;
  }

  /**
   * Retrieves the creation time.
   * 
   * @return the creation time
   */
  public Timestamp getCreationTime() {
    return creationTime;
  }

  /**
   * Sets the title.
   * 
   * @param title the new title
   */
  public void setTitle(final String title) {
    this.title = title;
  }

  /**
   * Retrieves the category.
   * 
   * @return the category
   */
  public String getCategory() {
    return category;
  }

  /**
   * Sets the category of the attachment.
   * 
   * @param category the new category.
   */
  public void setCategory(final String category) {
    this.category = category;
  }

  /**
   * Retrieves the comment.
   * 
   * @return the comment
   */
  public String getComment() {
    return comment;
  }

  /**
   * Sets the comment.
   * 
   * @param comment the new comment
   */
  public void setComment(final String comment) {
    this.comment = comment;
  }

  /**
   * Retrieves the sub category.
   * 
   * @return the sub category
   */
  public String getSubCategory() {
    return subCategory;
  }

  /**
   * Sets the sub category.
   * 
   * @param subCategory the new sub category
   */
  public void setSubCategory(final String subCategory) {
    this.subCategory = subCategory;
  }

  /**
   * Retrieves the first name.
   * 
   * @return the first name
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * Sets the first name.
   * 
   * @param firstName the new first name
   */
  public void setFirstName(final String firstName) {
    this.firstName = firstName;
  }

  /**
   * Retrieves the last name.
   * 
   * @return the last name
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * Sets the last name.
   * 
   * @param lastName the new last name
   */
  public void setLastName(final String lastName) {
    this.lastName = lastName;
  }

  /**
   * Retrieves the full name, made of first name and last name.
   * 
   * @return the full name
   */
  public String getFullName() {
    // The last name is appended only when it is not blank. The first name is always appended, even
    // when empty.
    final StringBuffer buffer = new StringBuffer();
    buffer.append(firstName);
    if (StringUtils.isNotBlank(lastName)) {
      buffer.append(" ");
      buffer.append(lastName);
    }
    return buffer.toString();
  }

  /**
   * Retrieves the description of this attachment.
   * 
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description.
   * 
   * @param description the new description
   */
  public void setDescription(final String description) {
    this.description = description;
  }

  /**
   * Retrieves the index of the attachment.
   * 
   * @return the index
   */
  public int getIndex() {
    return index;
  }

  /**
   * Sets the index of the attachment.
   * 
   * @param index the index
   */
  public void setIndex(final int index) {
    this.index = index;
  }

  /**
   * Retrieves the file name.
   * 
   * @return the file name
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * Sets the file name.
   * 
   * @param fileName the new file name
   */
  public void setFileName(final String fileName) {
    this.fileName = fileName;
  }

  /**
   * Retrieves the modified time of the file at the time when the attachment was saved.
   * 
   * @return the time saved
   */
  public Timestamp getModifiedTime() {
    return modifiedTime;
  }

  /**
   * Sets the modified time of the file at the time when the attachment was saved.
   * 
   * @param timeSaved the new time saved
   */
  public void setModifiedTime(final Timestamp timeSaved) {
    modifiedTime = timeSaved;
  }

  /** The dates the caller gives for the file ("yyyy-mm-dd hh:mm:ss"); blank or unreadable ones are ignored. */
  private String deletionDate = "";
  private String readDate = "";

  private static Timestamp parseTime(final String date) {
    if (StringUtils.isBlank(date)) {
      return null;
    }
    try {
      return Timestamp.valueOf(date.trim());
    } catch (IllegalArgumentException ex) {
      logger.log(Level.WARNING, "unreadable date '" + date + "'");
      return null;
    }
  }

  public void setCreationDate(final String date) {
    Timestamp time = parseTime(date);
    if (time != null) {
      creationTime = time;
    }
  }

  public void setModificationDate(final String date) {
    Timestamp time = parseTime(date);
    if (time != null) {
      modifiedTime = time;
    }
  }

  public String getDeletionDate() {
    return deletionDate;
  }

  public void setDeletionDate(final String date) {
    deletionDate = date == null ? "" : date;
  }

  public String getReadDate() {
    return readDate;
  }

  public void setReadDate(final String date) {
    readDate = date == null ? "" : date;
  }

  /**
   * Retrieves the size of the file in kilobytes.
   * 
   * @return the size kb
   */
  public int getSizeKb() {
    return sizeKb;
  }

  /**
   * Sets the size of the file in kilobytes.
   * 
   * @param size the new size kb
   */
  public void setSizeKb(final int size) {
    sizeKb = size;
  }

  /**
   * Converts a file size in bytes to kilobytes.
   * 
   * @param bytes the size in bytes to convert
   * @return the size in kilobytes
   */
  public static int toKilobytes(final long bytes) {
    // Integer division happens before rounding, so the result is always rounded down. For example,
    // 2047 bytes gives 1.
    return Math.round(bytes / 1024);
  }

  /**
   * Sets a user remark.
   * @param remark1 the new remark
   */
  public void setRemark(final String remark1) {
    this.remark = remark1;
  }

  /**
   * Retrieves the number of pages this attachment consists of.
   * 
   * @return Returns the pageCount.
   */
  public int getPageCount() {
    return pageCount;
  }

  /**
   * Sets the pageCount.
   * 
   * @param pageCount The pageCount to set.
   */
  public void setPageCount(final int pageCount) {
    this.pageCount = pageCount;
  }

  /**
   * Retrieves the pointer to the files content.
   * 
   * @return Returns the content.
   */
  public AttachmentContent getContent() {
    return content;
  }

  /**
   * Sets a new content.
   * The old content will be released.
   * @param content the new content.
   */
  public void setContent(final AttachmentContent content) {

    // release old content
    if (this.content != null) {
      this.content.release();
    }
    this.content = content;
  }

  /**
   * Sets the md5 hash.
   * 
   * @param digest the md5 digest, or null
   */
  public void setMd5Hash(final byte[] digest) {
    if (digest != null) {
      // Stored as colon-separated upper-case hex pairs, for example "0A:FF".
      md5Hash = toHex(digest);
    } else {
      md5Hash = "";
    }
  }

  /**
   * Sets the sha1 hash.
   * 
   * @param digest the sha1 digest, or null
   */
  public void setSha1Hash(final byte[] digest) {
    if (digest != null) {
      sha1Hash = toHex(digest);
    } else {
      sha1Hash = "";
    }
  }

  /**
   * Compute digest with given algorithm.
   * 
   * @param is the input stream to compute a digest for, it is read to the end
   * @param algorithm the algorithm,e.g. MD5
   * @return the digest or null
   */
  private static byte[] computeDigest(final InputStream is, final String algorithm) {
    try {
      // "SHA" is the standard MessageDigest name for SHA-1.
      final MessageDigest md = MessageDigest.getInstance(algorithm);
      final DigestInputStream dis = new DigestInputStream(is, md);
      final byte[] buffer = new byte[1024];
      // The loop body is empty on purpose. Reading through DigestInputStream updates the digest.
      while (dis.read(buffer) != -1) {
        // read data into buffer and update digest
      }
      return md.digest();
    } catch (final NoSuchAlgorithmException e) {
      logger.log(Level.WARNING, "Attachement.createDigest. Unable to find algorithm '" + algorithm
          + "'. No digest created. " + e);
    } catch (final IOException e) {
      logger.log(Level.WARNING, "Attachement.createDigest. Exception: " + e);
    }
    // Null here becomes an empty hash string in the setters.
    return null;
  }

  /**
   * Writes the attachment information to a given <code>DataOutputStream</code>.
   * 
   * @param os the output stream
   * @throws IOException the iO exception
   */
  public void writeTo(final DataOutputStream os) throws IOException {
    // Create substream for data
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // The field order here must match readFrom exactly. The whole record is length-prefixed so
    // readers can skip it as one block.
    final DataOutputStream daos = new DataOutputStream(baos);
    daos.writeUTF(guid);
    // creationTime and modifiedTime must be non-null here, otherwise getTime throws.
    daos.writeLong(creationTime.getTime());
    daos.writeUTF(title);
    daos.writeUTF(category);
    daos.writeUTF(comment);
    daos.writeUTF(subCategory);
    daos.writeUTF(firstName);
    daos.writeUTF(lastName);
    daos.writeUTF(fileName);
    daos.writeInt(sizeKb);
    daos.writeLong(modifiedTime.getTime());
    daos.writeUTF(md5Hash);
    daos.writeUTF(sha1Hash);
    daos.writeByte(flags);
    daos.writeUTF(description);
    daos.writeInt(index);
    daos.writeUTF(remark);
    daos.writeInt(pageCount);
    // 0 encodes "no expiry date", so an expiry at exactly the epoch cannot be stored.
    daos.writeLong(expiryDate != null ? expiryDate.getTime() : 0);
    daos.flush();
    daos.close();
    // Write length of substream and then data
    final byte[] substream = baos.toByteArray();
    // Format: int length, then the record bytes.
    os.writeInt(substream.length);
    os.write(substream);
    os.flush();
  }

  /**
   * Reads the attachment information from a given <code>DataInputStream</code>.
   * 
   * @param is the input stream
   * @throws IOException the iO exception
   */
  public void readFrom(final DataInputStream is) throws IOException {
    // Read length of substream and data
    final byte[] substream = readBlock(is, is.readInt());
    // Reads only inside the length-prefixed block, so a short or truncated record cannot consume
    // bytes of the following data.
    final DataInputStream dais = new DataInputStream(new ByteArrayInputStream(substream));
    try {
      guid = dais.readUTF();
      creationTime = new Timestamp(dais.readLong());
      title = dais.readUTF();
      category = dais.readUTF();
      comment = dais.readUTF();
      subCategory = dais.readUTF();
      firstName = dais.readUTF();
      lastName = dais.readUTF();
      fileName = dais.readUTF();
      sizeKb = dais.readInt();
      modifiedTime = new Timestamp(dais.readLong());
      md5Hash = dais.readUTF();
      sha1Hash = dais.readUTF();
      flags = dais.readByte();
      description = dais.readUTF();
      index = dais.readInt();
      remark = dais.readUTF();
      pageCount = dais.readInt();
      final long expired = dais.readLong();

      // A 0 leaves expiryDate as it was before, it is not reset to null.
      if (expired != 0) {
        expiryDate = new Date(expired);
      }
    } catch (final IOException e) {
      // keep the values read so far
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
    // A negative length is rejected before any buffer is allocated.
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
   * Converts a byte array to hex values.
   * 
   * @param bytes the bytes of the digest.
   * 
   * @return the string in hex
   */
  private static String toHex(final byte[] bytes) {
    final StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < bytes.length; i++) {
      if (i != 0) {
        buffer.append(":");
      }

      final int byteValue;
      if (bytes[i] < 0) {
        // Masks negative bytes into 0..255, so (byte) -1 becomes 255, that is "ff".
        byteValue = bytes[i] & 0xff;
      } else {
        byteValue = bytes[i];
      }

      final String hex = Integer.toHexString(byteValue);
      // Pads single digits, so 10 becomes "0a" and, after upper-casing, "0A".
      if (hex.length() == 1) {
        buffer.append("0");
      }
      buffer.append(hex);
    }

    return buffer.toString().toUpperCase();
  }

  /**
   * Returns true if this attachment has a category.
   * 
   * @return true if has a category
   */
  public boolean hasCategory() {
    return StringUtils.isNotBlank(getCategory());
  }

  /**
   * Retrieves the name that is displayed for this attachment.
   * 
   * @return the string that is displayed for this attachment in panels
   */
  public String getDisplayName() {
    final StringBuffer buffer = new StringBuffer();
    // The category is always the first part, even when it is blank. The other parts follow only
    // when not blank, each joined with " - ".
    buffer.append(getCategory().trim());
    if (StringUtils.isNotBlank(getComment())) {
      buffer.append(" - ");
      buffer.append(getComment().trim());
    }
    if (StringUtils.isNotBlank(getSubCategory())) {
      buffer.append(" - ");
      buffer.append(getSubCategory().trim());
    }
    if (StringUtils.isNotBlank(getLastName())) {
      buffer.append(" - ");
      buffer.append(getFullName().trim());
    }
    return buffer.toString();
  }

  /**
   * Gets the expiry date.
   * 
   * @return the expiry date
   */
  public Date getExpiryDate() {
    return expiryDate;
  }

  /**
   * Sets the expiry date.
   * 
   * @param expiryDate the new expiry date
   */
  public void setExpiryDate(final Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  /**
   * Returns true when the given flag is set for this attachment.
   * 
   * @param flag the attachment flag
   * @return true, if successful
   */
  public boolean hasFlag(final byte flag) {
    // Tests bits with "> 0". A flag of (byte) -128 masks to a negative int and never reports as
    // set.
    return (flags & flag) > 0;
  }

}
