/*
 * Holds two ints tied to an EntryList owner and serialises them as a length-prefixed block: write
 * emits the block size and then both values, and read expects that same layout. Equality and
 * hashing rest on the first value only.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class IntPair {
  /**
   * Stays -1 until it is set from a model pair, from an AssistantNode key, or by read.
   */
  private int first = -1;
  private int second = 0;

  final EntryList owner;

  protected IntPair(EntryList list) {
    this.owner = list;
  }

  protected IntPair(EntryList list, IntPair model) {
    this.owner = list;
    first = model.getFirst();
    second = model.getSecond();
  }

  protected IntPair(EntryList list, final AssistantNode ta) {
    this.owner = list;
    first = ta.getKey();
    second = ta.getStatus();
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof IntPair)) return false;

    // Pairs with equal first values are equal even when their second values differ.
    IntPair second = (IntPair)obj;
    if (this.getFirst() != second.getFirst()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return getFirst();
  }

  /**
   * For first 5 and second 7, this writes the int 8 and then eight bytes holding 5 and 7, twelve
   * bytes in all.
   */
  protected void write( DataOutputStream output )  throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream( baos );
    dos.writeInt( first );
    dos.writeInt( second );
    dos.flush();
    dos.close();
    dos = null;
    byte[] buffer = baos.toByteArray();
    output.writeInt( buffer.length );
    output.write( buffer );
    output.flush();
  }

  protected void read( DataInputStream data )  throws IOException {
    // A negative length makes the array allocation throw NegativeArraySizeException.
    int length = data.readInt();
    byte[] buffer = new byte[ length ];
    data.readFully( buffer );
    DataInputStream dis = new DataInputStream( new ByteArrayInputStream( buffer ) );
    // If the block holds fewer than eight bytes, the end-of-stream error is swallowed and any
    // field not reached keeps its old value; bytes past the eighth are already consumed and
    // ignored.
    try {
      first = dis.readInt();
      second = dis.readInt();
    } catch ( IOException e ) {}
    dis.close();
    dis = null;
  }
}
