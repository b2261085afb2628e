/*
 * Keeps a list of node status entries plus a selected index, and serializes them as one
 * length-prefixed block. Entries are taken from and copied back to AssistantNode objects through
 * IntPair, and read replaces the whole list with a block written by write.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public final class EntryList {
   private final static Logger logger = Logger.getLogger(EntryList.class.getName());
   /**
    * Entries are located with indexOf, so addEntry and copyEntryTo match them by IntPair.equals,
    * not identity.
    */
   private List<IntPair> entries;
   /**
    * -1 after construction; read restores the stored value.
    */
   private int selectedIndex;

   public EntryList() {
      this.entries = new ArrayList<IntPair>();
      this.entries.clear();
      this.selectedIndex = -1;
   }

   public EntryList(EntryList source) {
      this();
      for (int i = 0; i < source.getEntryCount(); i++) {
         this.entries.add(new IntPair(this, source.getEntry(i)));
      }
   }

   /**
    * Replaces an equal entry in place, keeping its position, or appends a new one.
    */
   public void addEntry(AssistantNode node) {
      IntPair pair = new IntPair(this, node);
      int index = this.entries.indexOf(pair);
      if (index == -1) {
         this.entries.add(pair);
      }
      else {
         this.entries.set(index, pair);
      }
   }

   /**
    * Does nothing when no entry matches the node.
    */
   public void copyEntryTo(AssistantNode node) {
      int pos = this.entries.indexOf(new IntPair(this, node));
      if (pos != -1) {
         node.setStatusBits(((IntPair) this.entries.get(pos)).getSecond());
      }
   }

   /**
    * Clears the node's status only; the list is not changed.
    */
   public static void touchEntry(AssistantNode node) {
      node.clearStatus();
   }

   protected IntPair getEntry(int index) {
      return this.entries.get(index);
   }

   public int getEntryCount() {
      return this.entries.size();
   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   public void setSelectedIndex(int value) {
      this.selectedIndex = value;
   }

   /**
    * Writes an int length, then a block holding the entry count, each pair and the selected index.
    * An empty list gives an 8-byte block, so 12 bytes in all.
    */
   public void write(DataOutputStream out) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(baos);
      dos.writeInt(this.entries.size());
      for (int i = 0; i < this.entries.size(); i++) {
         ((IntPair) this.entries.get(i)).write(dos);
      }
      dos.writeInt(this.selectedIndex);
      dos.flush();
      dos.close();
      dos = null;
      byte[] bytes = baos.toByteArray();
      out.writeInt(bytes.length);
      out.write(bytes);
      out.flush();
   }

   public void read(DataInputStream in) throws IOException {
      int length = in.readInt();
      if (length < 0) {
         throw new IOException("Invalid block length " + length);
      }
      // Reads up to length bytes in 8 KB chunks, with the initial capacity capped so a corrupt
      // length does not allocate a huge buffer; a stream that ends early just yields fewer bytes.
      ByteArrayOutputStream buffered = new ByteArrayOutputStream(Math.min(length, 8192));
      byte[] chunk = new byte[8192];
      int remaining = length;
      while (remaining > 0) {
         int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
         if (n == -1) {
            break;
         }
         buffered.write(chunk, 0, n);
         remaining -= n;
      }
      byte[] bytes = buffered.toByteArray();
      DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes));
      // The whole block is consumed before parsing, so the outer stream stays aligned for the next
      // reader; a parse error is swallowed, keeping the pairs read so far and the previous
      // selected index.
      try {
         this.entries.clear();
         int count = dis.readInt();
         for (int i = 0; i < count; i++) {
            IntPair ip = new IntPair(this);
            ip.read(dis);
            this.entries.add(ip);
         }
         this.selectedIndex = dis.readInt();
      }
      catch (IOException ioe) {
      }
      dis.close();
      dis = null;
   }
}
