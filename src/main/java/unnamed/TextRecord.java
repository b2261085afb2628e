/*
 * Content element of kind 2 holding one text run: a size, the string, origin, ascent and descent,
 * bold and italic flags, and a transform. When the italic flag is set, it also holds a baseline
 * and a list of per-character x offsets. getOffset turns those into points, and getTransform
 * rebuilds an AWT transform from the stored matrix on every call.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class TextRecord extends ContentElement {
 private static final Logger logger=Logger.getLogger(TextRecord.class.getName());
 private byte kind;
 private int width;
 private int height;
 private String text;
 private float spacing;
 private AffineMatrix transform=new AffineMatrix();
 private float originX;
 private float originY;
 private float ascent;
 private float descent;
 private boolean bold;
 private boolean italic;
 private float[] offsets;
 private float baseline;
 public TextRecord(){
  super((byte)2);
  spacing=0;
  height=0;
  bold=false;
  italic=false;
 }
 public int getWidth(){
  return width;
 }
 public int getHeight(){
  return height;
 }
 public String getText(){
  return text;
 }
 public AffineTransform getTransform(){
  return(AffineTransform)new AffineTransform(
   transform.scaleX,transform.shearY,transform.shearX,transform.scaleY,transform.translateX,transform.translateY
  ).clone();
 }
 public Point2D getOrigin(){
  return new Point2D.Float(originX,originY);
 }
 public float getAscent(){
  return ascent;
 }
 public float getDescent(){
  return descent;
 }
 public boolean isBold(){
  return bold;
 }
 public boolean isItalic(){
  return italic;
 }
 /**
  * X comes from the offset list and y is the shared baseline; with no list, or an index past its
  * end, the result is (0, 0).
  */
 public Point2D getOffset(int idx){
  if(offsets!=null&&offsets.length>idx){
   return new Point2D.Float(offsets[idx],baseline);
  }
  return new Point2D.Float();
 }
 @Override public void readFrom(DataInputStream in) throws IOException {
  kind=in.readByte();
  width=in.readInt();
  height=in.readInt();
  // readUTF reads a two-byte length and then modified UTF-8 text.
  text=in.readUTF();
  spacing=in.readFloat();
  originX=in.readFloat();
  originY=in.readFloat();
  ascent=in.readFloat();
  descent=in.readFloat();
  bold=in.readBoolean();
  italic=in.readBoolean();
  // Baseline and offsets are present only when the italic flag is set; otherwise they keep their
  // earlier values, which for offsets is null before the first read.
  if(italic){
   baseline=in.readFloat();
   int offsetCount=in.readInt();
   if(offsetCount<0){
    throw new IOException("negative offset count: "+offsetCount);
   }
   // Grows by doubling from at most 1024 entries, as the path reader does, so a large declared
   // count is not allocated before its floats arrive.
   float[] values=new float[Math.min(offsetCount,1024)];
   for(int j=0;j<offsetCount;j++){
    if(j==values.length){
     values=Arrays.copyOf(values,(int)Math.min((long)offsetCount,2L*values.length));
    }
    values[j]=in.readFloat();
   }
   offsets=values;
  }
  // The transform comes last, as a flag byte followed by only the components that byte marks.
  transform.read(in);
 }
}
