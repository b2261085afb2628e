/*
 * Holds the metadata, content bytes and index bytes of a data file, and reads or writes them in
 * one layout: an int-prefixed metadata block, an int-prefixed content block, then an int-prefixed
 * index block. The metadata block carries a format version, a boolean, four ints and four strings.
 * The reader only warns about a different version and accepts a short metadata block.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

public class FileHeader {
   private final static Logger logger = Logger.getLogger(FileHeader.class.getName());
   /**
    * Defaults to 3, so a header that was never read counts as the current format in loadData.
    */
   private int formatVersion = 3;
   private boolean flag;
   private int kind;
   private int majorVersion;
   private int level;
   private int count;
   private String ownerName;
   private String creator;
   private String locale;
   private String encoding;
   private byte[] content = null;
   private byte[] indexData = null;

   public FileHeader() {

   }

   /**
    * Parameters map to fields as type to level, taxYear to majorVersion, index to count, name to
    * ownerName and smartType to encoding.
    */
   public FileHeader(boolean flag, String creator, int kind, String locale, int type,
         String smartType, int taxYear, int index, String name, byte[] content,
         byte[] indexData) {
      this.flag = flag;
      this.kind = kind;
      this.level = type;
      this.majorVersion = taxYear;
      this.count = index;
      this.ownerName = name;
      this.creator = creator;
      this.locale = locale;
      this.encoding = smartType;
      this.content = content;
      this.indexData = indexData;
   }

   public int getFormatVersion() {
      return this.formatVersion;
   }

   public byte[] getContent() {
      return this.content;
   }

   public byte[] getIndexData() {
      return this.indexData;
   }

   public int getKind() {
      return this.kind;
   }

   public String getLocale() {
      return this.locale;
   }

   public int getMajorVersion() {
      return this.majorVersion;
   }

   public int getLevel() {
      return this.level;
   }

   public String getEncoding() {
      return this.encoding;
   }

   public int getCount() {
      return this.count;
   }

   public String getOwnerName() {
      return this.ownerName;
   }

   public boolean isFlag() {
      return this.flag;
   }

   /**
    * A major version of 0, the default, marks an unversioned file, which skips the tax-year check.
    */
   public boolean isVersioned() {
      return getMajorVersion() != 0;
   }

   public String getCreator() {
      return this.creator;
   }

   /**
    * Always writes version 3, whatever formatVersion holds. The four strings and content must be
    * non-null, since writeUTF and the length lookup fail on null; a null index is written as
    * length 0.
    */
   public void write(DataOutput out) throws IOException {
      ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();
      DataOutputStream outHeader = new DataOutputStream(bufferStream);

      outHeader.writeInt(3);
      outHeader.writeBoolean(isFlag());
      outHeader.writeInt(getKind());
      outHeader.writeInt(getLevel());
      outHeader.writeInt(getMajorVersion());
      outHeader.writeInt(getCount());
      outHeader.writeUTF(getOwnerName());
      outHeader.writeUTF(getCreator());
      outHeader.writeUTF(getLocale());
      outHeader.writeUTF(getEncoding());

      byte[] uncompressedData = bufferStream.toByteArray();
      out.writeInt(uncompressedData.length);
      out.write(uncompressedData);

      out.writeInt(getContent().length);
      out.write(getContent());

      if (getIndexData() != null) {
         out.writeInt(getIndexData().length);
         out.write(getIndexData());
      }
      else {
         out.writeInt(0);
      }
   }

   /**
    * Metadata errors are swallowed: a short metadata block leaves the remaining fields at their
    * defaults and reading continues with the content block. Errors reading the block lengths,
    * content or index are thrown as UncheckedIOException. A zero index length yields null rather
    * than an empty array.
    */
   public void read(DataInput in) {
      try {
         // Reading the metadata as its own length-prefixed block means a block of unexpected size
         // does not shift where the content block starts.
         byte[] headerData = readBytes(in, in.readInt());
         DataInputStream headerIS = new DataInputStream(new ByteArrayInputStream(
               headerData));

         try {
            this.formatVersion = headerIS.readInt();
            // A different version is only logged; the remaining fields are still read in the
            // version 3 layout.
            if (this.formatVersion != 3) {
               logger.warning("actual version '" + formatVersion
                     + "' is different from the current version '"
                     + 3 + "'");
            }
            this.flag = headerIS.readBoolean();
            this.kind = headerIS.readInt();
            this.level = headerIS.readInt();
            this.majorVersion = headerIS.readInt();
            this.count = headerIS.readInt();
            this.ownerName = headerIS.readUTF();
            this.creator = headerIS.readUTF();
            this.locale = headerIS.readUTF();
            this.encoding = headerIS.readUTF();
         }
         catch (IOException e) {

         }
         this.content = readBytes(in, in.readInt());

         int count = in.readInt();
         if (count > 0) {
            this.indexData = readBytes(in, count);
         }
         else {
            this.indexData = null;
         }
      }
      catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /**
    * Reads exactly length bytes in 8 KB steps, with readFully throwing EOFException when the input
    * is shorter; 20000 bytes are read as 8192, 8192 and 3616. The buffer's initial capacity is
    * capped at 8192, so a corrupt length does not allocate it all at once.
    */
   private static byte[] readBytes(DataInput in, int length) throws IOException {
      if (length < 0) {
         throw new IOException("Invalid block length " + length);
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
      byte[] buffer = new byte[8192];
      int remaining = length;
      while (remaining > 0) {
         int n = Math.min(remaining, buffer.length);
         in.readFully(buffer, 0, n);
         out.write(buffer, 0, n);
         remaining -= n;
      }
      return out.toByteArray();
   }
}
