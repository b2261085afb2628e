/*
 * Pairs a transform record with a float rectangle read from a stream. Two records match when their
 * rectangles are equal and their transform indexes agree, and the index check applies only when
 * both have a transform; hashCode uses the rectangle alone so that it stays consistent with that
 * looser equality.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class BoundsRecord {
 private static final Logger logger=Logger.getLogger(BoundsRecord.class.getName());
 private TransformRecord transform=null;
 private Rectangle2D bounds;
 public TransformRecord getTransform(){
  return transform;
 }
 public Rectangle2D getBounds(){
  return bounds;
 }
 public boolean matches(BoundsRecord bounds){
  TransformRecord transform1=this.getTransform();
  TransformRecord transform2=bounds.getTransform();
  // A transform missing on either side is not a mismatch; when both are present, they are compared
  // by index only, not by matrix.
  if((this.transform!=null)&&(transform2!=null)){
   if(transform1.getIndex()!=transform2.getIndex()){
    return false;
   }
  }
  // Rectangle2D equality compares x, y, width and height, so two bounds differing only in height
  // do not match.
  if(!this.getBounds().equals(bounds.getBounds())){
   return false;
  }
  return true;
 }
 @Override public boolean equals(Object o){
  if(!(o instanceof BoundsRecord)){
   return false;
  }
  BoundsRecord fill=(BoundsRecord)o;
  TransformRecord transform1=this.getTransform();
  TransformRecord transform2=fill.getTransform();
  if((transform!=null)&&(transform2!=null)){
   if(transform1.getIndex()!=transform2.getIndex()){
    return false;
   }
  }
  if(!this.getBounds().equals(fill.getBounds())){
   return false;
  }
  return true;
 }
 /**
  * The bounds only, matching equals, which ignores the transform when either side has none.
  */
 @Override public int hashCode(){
  return bounds.hashCode();
 }
 /**
  * A new transform is read before the four bounds floats x, y, width and height.
  */
 public void read(DataInputStream in) throws IOException {
  // Each read builds a fresh transform record, so reading into a reused instance never keeps the
  // earlier transform.
  transform=new TransformRecord();
  transform.readFrom(in);
  float boundsX=in.readFloat();
  float boundsY=in.readFloat();
  float boundsW=in.readFloat();
  float boundsH=in.readFloat();
  bounds=new Rectangle2D.Float(boundsX,boundsY,boundsW,boundsH);
 }
}
