/*
 * Describes how a shape is filled and stroked: enable bits, cap, join, miter limit, line width and
 * scale, plus a fill and a line, each a solid color (kind 1), a gradient (kind 2) or a bitmap
 * bounds record (kind 3). Equality and hashing look only at the variant the current kind selects,
 * so an inactive gradient or color never matters. read takes a length-prefixed block that ends in
 * the scale, while readQuietly parses the same fields straight from the stream, stops before the
 * scale and logs its failures.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ShapeStyle {
 private static final Logger logger=Logger.getLogger(ShapeStyle.class.getName());
 /**
  * Flag bit 0x0001 turns the fill on and 0x0002 the line; other bits are kept and compared but
  * have no accessor.
  */
 private static final int FILL=0x0001;
 private static final int LINE=0x0002;
 private int flags=0x0000;
 private byte capStyle=0;
 private byte joinStyle=0;
 private byte miterLimit=2;
 private float lineWidth=1f;
 /**
  * Starts at 0 and is set only by read or setScale, never by readQuietly.
  */
 private float scale;
 private byte fillKind=1;
 /**
  * The defaults are solid black fill and solid white line, used until a read or a setter replaces
  * them.
  */
 private ArgbColor fillColor=ArgbColor.fromColor(Color.BLACK);
 private GradientFill fillGradient=new GradientFill();
 private BoundsRecord fillBitmap=null;
 private byte lineKind=1;
 private ArgbColor lineColor=ArgbColor.fromColor(Color.WHITE);
 private GradientFill lineGradient=new GradientFill();
 private BoundsRecord lineBitmap=null;
 public ShapeStyle(){
 }
 public ShapeStyle copy(){
  ShapeStyle style=new ShapeStyle();
  style.setFlags(getFlags());
  style.setCapStyle(getCapStyle());
  style.setJoinStyle(getJoinStyle());
  style.setMiterLimit(getMiterLimit());
  style.setLineWidth(getLineWidth());
  style.setScale(getScale());
  style.setFillKind(getFillKind());
  style.setFillColor(getFillColor());
  style.setLineKind(getLineKind());
  style.setLineColor(getLineColor());
  return style;
 }
 public int getFlags(){
  return flags;
 }
 public void setFlags(int flags){
  this.flags=flags;
 }
 public boolean isFillEnabled(){
  return ((flags&FILL)!=0);
 }
 public void setFillEnabled(boolean enabled){
  if(enabled){
   flags=(flags|FILL);
  }else{
   flags=(flags&(~FILL));
  }
 }
 public float getLineWidth(){
  return lineWidth;
 }
 public void setLineWidth(float width){
  lineWidth=width;
 }
 public float getScale(){
  return scale;
 }
 public void setScale(float scale){
  this.scale=scale;
 }
 public byte getCapStyle(){
  return capStyle;
 }
 public void setCapStyle(byte capStyle){
  this.capStyle=capStyle;
 }
 public byte getJoinStyle(){
  return joinStyle;
 }
 public void setJoinStyle(byte joinStyle){
  this.joinStyle=joinStyle;
 }
 public byte getMiterLimit(){
  return miterLimit;
 }
 public void setMiterLimit(byte miterLimit){
  this.miterLimit=miterLimit;
 }
 public byte getFillKind(){
  return fillKind;
 }
 public void setFillKind(byte kind){
  fillKind=kind;
 }
 public Color getFillColor(){
  return fillColor.toColor();
 }
 /**
  * Besides storing the color, this turns the fill on and switches it to solid, so a gradient or
  * bitmap fill stops taking part in equality.
  */
 public void setFillColor(Color color){
  setFillEnabled(true);
  fillKind=1;
  fillColor=new ArgbColor(color);
 }
 public GradientPaint getFillGradient(){
  return fillGradient.getPaint();
 }
 public BoundsRecord getFillBitmap(){
  return fillBitmap;
 }
 public boolean isLineEnabled(){
  return ((flags&LINE)!=0);
 }
 public void setLineEnabled(boolean enabled){
  if(enabled){
   flags=(flags|LINE);
  }else{
   flags=(flags&(~LINE));
  }
 }
 public byte getLineKind(){
  return lineKind;
 }
 public void setLineKind(byte kind){
  lineKind=kind;
 }
 public Color getLineColor(){
  return lineColor.toColor();
 }
 /**
  * Likewise turns the line on and switches it to solid color.
  */
 public void setLineColor(Color color){
  setLineEnabled(true);
  lineKind=1;
  lineColor=new ArgbColor(color);
 }
 public GradientPaint getLineGradient(){
  return lineGradient.getPaint();
 }
 public BoundsRecord getLineBitmap(){
  return lineBitmap;
 }
 @Override public boolean equals(Object o){
  if(!(o instanceof ShapeStyle)){
   return false;
  }
  ShapeStyle style=(ShapeStyle)o;
  // Flags and kinds must match before any variant is compared, so the switch below always compares
  // like with like.
  if(this.getFlags()!=style.getFlags()){
   return false;
  }
  if(this.getFillKind()!=style.getFillKind()){
   return false;
  }
  // Only the field selected by the kind is compared; a kind outside 1 to 3 throws AssertionError
  // instead of returning false.
  switch(this.getFillKind()){
  case 1:
   if(!this.getFillColor().equals(style.getFillColor())){
    return false;
   }
   break;
  case 2:
   if(!this.getFillGradient().equals(style.getFillGradient())){
    return false;
   }
   break;
  case 3:
   if(!bitmapsMatch(this.getFillBitmap(),style.getFillBitmap())){
    return false;
   }
   break;
  default:
   throw new AssertionError(fillKind);
  }
  // Floats are compared with !=, so a NaN line width or scale never equals anything, not even the
  // same style.
  if(this.getLineWidth()!=style.getLineWidth()){
   return false;
  }
  if(this.getScale()!=style.getScale()){
   return false;
  }
  if(this.getCapStyle()!=style.getCapStyle()){
   return false;
  }
  if(this.getJoinStyle()!=style.getJoinStyle()){
   return false;
  }
  if(this.getMiterLimit()!=style.getMiterLimit()){
   return false;
  }
  if(this.getLineKind()!=style.getLineKind()){
   return false;
  }
  switch(this.getLineKind()){
  case 1:
   if(!this.getLineColor().equals(style.getLineColor())){
    return false;
   }
   break;
  case 2:
   if(!this.getLineGradient().equals(style.getLineGradient())){
    return false;
   }
   break;
  case 3:
   if(!bitmapsMatch(this.getLineBitmap(),style.getLineBitmap())){
    return false;
   }
   break;
  default:
   throw new AssertionError(lineKind);
  }
  return true;
 }
 // Bitmaps match when both are null or the first matches the second.
 private static boolean bitmapsMatch(BoundsRecord a,BoundsRecord b){
  return a==b||(a!=null&&a.matches(b));
 }
 /**
  * Feeds the same fields equals checks into the checksum, and for each kind only its active
  * variant. A kind outside 1 to 3 adds nothing beyond the kind byte itself.
  */
 @Override public int hashCode(){
  Checksum hash=new Checksum();
  hash.updateInt(flags);
  hash.update(capStyle);
  hash.update(joinStyle);
  hash.update(miterLimit);
  hash.updateFloat(lineWidth);
  hash.updateFloat(scale);
  hash.update(fillKind);
  switch(fillKind){
  case 1:
   hash.updateInt(fillColor.getArgb());
   break;
  case 2:
   hash.updateInt(fillGradient.hashCode());
   break;
  case 3:
   hash.updateInt(Objects.hashCode(fillBitmap));
   break;
  }
  hash.update(lineKind);
  switch(lineKind){
  case 1:
   hash.updateInt(lineColor.getArgb());
   break;
  case 2:
   hash.updateInt(lineGradient.hashCode());
   break;
  case 3:
   hash.updateInt(Objects.hashCode(lineBitmap));
   break;
  }
  return hash.getHash();
 }
 public void read(DataInputStream stream) throws IOException {
  // The whole block is copied out before parsing, so the outer stream ends up past the block even
  // when parsing fails. Any bytes after the scale are skipped.
  byte[] data=readBytes(stream,stream.readInt());
  DataInputStream in=new DataInputStream(new ByteArrayInputStream(data));
  try{
   flags=in.readInt();
   lineWidth=in.readFloat();
   capStyle=in.readByte();
   joinStyle=in.readByte();
   miterLimit=in.readByte();
   fillKind=in.readByte();
   lineKind=in.readByte();
   // Both kinds are read before either payload, so the fill payload always comes before the line
   // payload.
   switch(fillKind){
   case 1:
    fillColor.setArgb(in.readInt());
    break;
   case 2:
    fillGradient.read(in);
    break;
   case 3:
    fillBitmap=new BoundsRecord();
    fillBitmap.read(in);
    break;
   default:
    throw new AssertionError(lineKind);
   }
   switch(lineKind){
   case 1:
    lineColor.setArgb(in.readInt());
    break;
   case 2:
    lineGradient.read(in);
    break;
   case 3:
    lineBitmap=new BoundsRecord();
    lineBitmap.read(in);
    break;
   default:
    throw new AssertionError(lineKind);
   }
   scale=in.readFloat();
  }catch(IOException e){
   // I/O errors pass through unchanged; any other Exception is wrapped in AssertionError. An
   // AssertionError from an unknown kind is an Error, not an Exception, so it escapes these
   // catches as itself.
   throw e;
  }catch(Exception e){
   throw new AssertionError(e);
  }
 }
 /**
  * Chunked reader like the one in ImageData: a negative length fails, and early end of stream
  * raises EOFException.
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
 /**
  * Reads without a length prefix and stops before the scale. An Exception is logged and leaves the
  * fields read so far changed and the stream part-way through the record. An AssertionError for an
  * unknown kind is not an Exception, so it is not caught.
  */
 public void readQuietly(DataInputStream in){
  try{
   flags=in.readInt();
   lineWidth=in.readFloat();
   capStyle=in.readByte();
   joinStyle=in.readByte();
   miterLimit=in.readByte();
   fillKind=in.readByte();
   lineKind=in.readByte();
   switch(fillKind){
   case 1:
    fillColor.setArgb(in.readInt());
    break;
   case 2:
    fillGradient.read(in);
    break;
   case 3:
    fillBitmap=new BoundsRecord();
    fillBitmap.read(in);
    break;
   default:
    throw new AssertionError(lineKind);
   }
   switch(lineKind){
   case 1:
    lineColor.setArgb(in.readInt());
    break;
   case 2:
    lineGradient.read(in);
    break;
   case 3:
    lineBitmap=new BoundsRecord();
    lineBitmap.read(in);
    break;
   default:
    throw new AssertionError(lineKind);
   }
  }catch(Exception e){
   logger.log(Level.WARNING,"could not read shape style",e);
  }
 }
}
