/*
 * Content element of kind 1 holding one path: a mode byte, visible and locked flags, an int count,
 * then the path's points read by the segment iterator.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class PathRecord extends ContentElement {
 private static final Logger logger=Logger.getLogger(PathRecord.class.getName());
 private int count;
 private PathSegmentIterator path=new PathSegmentIterator();
 private byte mode=1;
 private boolean visible=false;
 private boolean locked=false;
 public PathRecord(){
  super((byte)1);
 }
 public int getCount(){
  return count;
 }
 public byte getMode(){
  return mode;
 }
 public boolean isVisible(){
  return visible;
 }
 public PathSegmentIterator getPath(){
  return path;
 }
 @Override public void readFrom(DataInputStream in) throws IOException {
  mode=in.readByte();
  visible=in.readBoolean();
  locked=in.readBoolean();
  // This count comes from the stream ahead of the path data and is separate from the point count
  // the iterator reads for itself.
  count=in.readInt();
  path.read(in);
 }
}
