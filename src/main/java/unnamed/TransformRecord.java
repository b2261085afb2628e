/*
 * Content element of kind 3 pairing an int index with an affine matrix read from a stream.
 * BoundsRecord compares these records by that index alone, and getTransform builds a new AWT
 * transform from the matrix on each call.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class TransformRecord extends ContentElement {
 private static final Logger logger=Logger.getLogger(TransformRecord.class.getName());
 private int index;
 private AffineMatrix transform=null;
 public TransformRecord(){
  super((byte)3);
  transform=new AffineMatrix();
 }
 public int getIndex(){
  return index;
 }
 public AffineTransform getTransform(){
  return(AffineTransform)new AffineTransform(
   transform.scaleX,transform.shearY,transform.shearX,transform.scaleY,transform.translateX,transform.translateY
  ).clone();
 }
 @Override public void readFrom(DataInputStream in) throws IOException {
  // The index comes before the matrix, whose flag byte picks which components follow.
  index=in.readInt();
  transform.read(in);
 }
}
