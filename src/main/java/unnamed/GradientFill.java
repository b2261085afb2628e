/*
 * Reads a two-point, two-color linear gradient from a stream and keeps it as an AWT GradientPaint,
 * which equality and hashing rely on.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.geom.Point2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class GradientFill {
 private static final Logger logger=Logger.getLogger(GradientFill.class.getName());
 private GradientPaint paint=null;
 private void createPaint(Point2D p1,Point2D p2,Color color1,Color color2){
  paint=new GradientPaint(p1,color1,p2,color2);
 }
 public GradientPaint getPaint(){
  return paint;
 }
 @Override public boolean equals(Object o){
  if(!(o instanceof GradientFill)){
   return false;
  }
  GradientFill fill=(GradientFill)o;
  if(this.paint!=null){
   return this.paint.equals(fill.paint);
  }
  // With no paint on this side, equality holds only when the other side has no paint either.
  return fill.paint==null;
 }
 @Override public int hashCode(){
  return paint.hashCode();
 }
 /**
  * The wire order is start point x and y, end point x and y, then the start and end colors as
  * packed ARGB ints; each color goes through ArgbColor so it is converted like every other color.
  */
 public void read(DataInputStream in) throws IOException {
  Point2D p1;
  Point2D p2;
  ArgbColor color1=new ArgbColor();
  ArgbColor color2=new ArgbColor();
  float p1x=in.readFloat();
  float p1y=in.readFloat();
  p1=new Point2D.Float(p1x,p1y);
  float p2x=in.readFloat();
  float p2y=in.readFloat();
  p2=new Point2D.Float(p2x,p2y);
  color1.setArgb(in.readInt());
  color2.setArgb(in.readInt());
  createPaint(p1,p2,color1.toColor(),color2.toColor());
 }
}
