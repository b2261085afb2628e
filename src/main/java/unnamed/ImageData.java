/*
 * Reads one image record from a stream: its size, a length-prefixed byte block, a stored hash, an
 * enabled flag and a color. Equality and hashing use only the stored hash, never the pixels. The
 * transform is not read from the stream; it starts as the identity and is changed only through
 * setTransform.
 */
package unnamed;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ImageData {
 private static final Logger logger=Logger.getLogger(ImageData.class.getName());
 private AffineMatrix transform=new AffineMatrix();
 private int width;
 private int height;
 private byte[] imageBytes;
 /**
  * Taken from the stream rather than computed, so two images with the same stored hash are equal
  * even if their bytes differ.
  */
 private int hash;
 private boolean enabled=false;
 private ArgbColor color=new ArgbColor();
 @Override public int hashCode(){
  return hash;
 }
 @Override public boolean equals(Object o){
  if(this==o)return true;
  if(!(o instanceof ImageData))return false;
  ImageData image=(ImageData)o;
  return this.hashCode()==image.hashCode();
 }
 /**
  * An IOException stops the read and is dropped; fields read before it keep their new values and
  * the rest keep their old ones.
  */
 public void read(DataInputStream in){
  try{
   width=in.readInt();
   height=in.readInt();
   imageBytes=readBytes(in,in.readInt());
   hash=in.readInt();
   enabled=in.readBoolean();
   color.setArgb(in.readInt());
  }catch(IOException e){
  }
 }
 /**
  * Reads at most 8192 bytes per call and lets the output grow as data arrives, so a large declared
  * length costs memory only once the bytes exist; a length of 20000 is read as 8192, 8192 and
  * 3616. A negative length fails at once and a stream that ends early raises EOFException.
  */
 private static byte[] readBytes(DataInputStream in,int length) throws IOException {
  if(length<0){
   throw new IOException("negative length: "+length);
  }
  byte[] buffer=new byte[8192];
  ByteArrayOutputStream out=new ByteArrayOutputStream(Math.min(length,buffer.length));
  int remaining=length;
  while(remaining>0){
   int n=in.read(buffer,0,Math.min(buffer.length,remaining));
   if(n<0){
    throw new EOFException();
   }
   out.write(buffer,0,n);
   remaining-=n;
  }
  return out.toByteArray();
 }
 public int getWidth(){
  return width;
 }
 public int getHeight(){
  return height;
 }
 public boolean isEnabled(){
  return enabled;
 }
 public Color getColor(){
  return color.toColor();
 }
 public AffineTransform getTransform(){
  // The six matrix fields go to the constructor in AffineTransform's order m00, m10, m01, m11,
  // m02, m12, the same order getMatrix fills below.
  return(AffineTransform)new AffineTransform(
   transform.scaleX,transform.shearY,transform.shearX,transform.scaleY,transform.translateX,transform.translateY
  ).clone();
 }
 public void setTransform(AffineTransform transform){
  // Values arrive as doubles and are narrowed to float, so precision beyond float is lost.
  double[] matrix=new double[6];
  transform.getMatrix(matrix);
  this.transform.scaleX=(float)matrix[0];
  this.transform.shearY=(float)matrix[1];
  this.transform.shearX=(float)matrix[2];
  this.transform.scaleY=(float)matrix[3];
  this.transform.translateX=(float)matrix[4];
  this.transform.translateY=(float)matrix[5];
 }
 public byte[] getImageData(){
  byte[] image=null;
  if(imageBytes!=null){
   try{
    // The caller gets a copy, so changing it leaves the stored bytes untouched; null is returned
    // when nothing has been read.
    image=new byte[imageBytes.length];
    System.arraycopy(imageBytes,0,image,0,imageBytes.length);
   }catch(Exception e){
    logger.log(Level.WARNING,"failed to get image data: "+e);
   }
  }
  return image;
 }
}
