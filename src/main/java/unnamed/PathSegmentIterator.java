/*
 * Holds a path as parallel arrays of points and segment type bytes read from a stream, and walks
 * them as an AWT PathIterator. The low seven bits of a type byte pick move, line, quad, cubic or
 * close; the high bit 0x80 asks for a close after the segment. The iteration state lives in this
 * object, and getPathIterator resets it and returns the object itself, so only one walk can run at
 * a time.
 */
package unnamed;

import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class PathSegmentIterator implements PathIterator {
 private static final Logger logger=Logger.getLogger(PathSegmentIterator.class.getName());
 private Point2D[] points;
 private byte[] segmentTypes;
 public PathSegmentIterator(){
  points=null;
  segmentTypes=null;
 }
 /**
  * A count of zero or less leaves the earlier arrays in place, which are null before the first
  * read.
  */
 public void read(DataInputStream in) throws IOException {
  int count=in.readInt();
  if(count>0){
   // The arrays start at no more than 1024 entries and double as points arrive, so a count of 3000
   // grows them 1024, 2048, 3000 instead of trusting the declared size up front.
   Point2D[] readPoints=new Point2D[Math.min(count,1024)];
   byte[] readTypes=new byte[readPoints.length];
   for(int i=0;i<count;i++){
    if(i==readPoints.length){
     int grown=(int)Math.min((long)count,2L*readPoints.length);
     readPoints=Arrays.copyOf(readPoints,grown);
     readTypes=Arrays.copyOf(readTypes,grown);
    }
    readTypes[i]=in.readByte();
    float x=in.readFloat();
    float y=in.readFloat();
    readPoints[i]=new Point2D.Float(x,y);
   }
   points=readPoints;
   segmentTypes=readTypes;
  }
 }
 /**
  * index is the current point, advance is how many points the last segment used, and pending means
  * a close is still owed.
  */
 private int index=0;
 private int advance=0;
 private boolean pending=false;
 /**
  * Returns null when no path has been read, so callers must check before iterating.
  */
 public PathIterator getPathIterator(){
  index=0;
  advance=0;
  pending=false;
  if((segmentTypes==null)||(points==null)){
   return null;
  }
  return this;
 }
 @Override public int currentSegment(float[] coords){
  // An owed close is returned without touching coords or index; next() then moves on by the
  // advance saved from the segment before it.
  if(pending){
   pending=false;
   return SEG_CLOSE;
  }
  byte type=segmentTypes[index];
  if((type&0x80)!=0){
   pending=true;
   // Only the close flag is removed, so a flagged close type 4 stays a close.
   type&=0x7F;
  }
  int result;
  switch(type){
  case 0:
   result=SEG_MOVETO;
   coords[0]=(float)points[index].getX();
   coords[1]=(float)points[index].getY();
   advance=1;
   break;
  case 1:
   result=SEG_LINETO;
   coords[0]=(float)points[index].getX();
   coords[1]=(float)points[index].getY();
   advance=1;
   break;
  case 2:
   result=SEG_QUADTO;
   coords[0]=(float)points[index].getX();
   coords[1]=(float)points[index].getY();
   coords[2]=(float)points[index+1].getX();
   coords[3]=(float)points[index+1].getY();
   advance=2;
   // A quad uses two points, and a close flag on the second point also schedules the close.
   if((segmentTypes[index+1]&0x80)!=0){
    pending=true;
   }
   break;
  case 3:
   result=SEG_CUBICTO;
   coords[0]=(float)points[index].getX();
   coords[1]=(float)points[index].getY();
   coords[2]=(float)points[index+1].getX();
   coords[3]=(float)points[index+1].getY();
   coords[4]=(float)points[index+2].getX();
   coords[5]=(float)points[index+2].getY();
   advance=3;
   // A cubic uses three points and schedules a close if either of its later two points is flagged.
   if(
    ((segmentTypes[index+1]&0x80)!=0)||
    ((segmentTypes[index+2]&0x80)!=0)){
    pending=true;
   }
   break;
  case 4:
   result=SEG_CLOSE;
   advance=1;
   break;
  default:
   // Any type other than 0 to 4 after the flag is removed stops the walk with an AssertionError.
   throw new AssertionError(segmentTypes[index]);
  }
  return result;
 }
 @Override public int currentSegment(double[] coords){
  // Same walk as the float version, with coordinates widened to double.
  if(pending){
   pending=false;
   return SEG_CLOSE;
  }
  byte type=segmentTypes[index];
  if((type&0x80)!=0){
   pending=true;
   type&=0x7F;
  }
  int result;
  switch(type){
  case 0:
   result=SEG_MOVETO;
   coords[0]=(double)points[index].getX();
   coords[1]=(double)points[index].getY();
   advance=1;
   break;
  case 1:
   result=SEG_LINETO;
   coords[0]=(double)points[index].getX();
   coords[1]=(double)points[index].getY();
   advance=1;
   break;
  case 2:
   result=SEG_QUADTO;
   coords[0]=(float)points[index].getX();
   coords[1]=(float)points[index].getY();
   coords[2]=(float)points[index+1].getX();
   coords[3]=(float)points[index+1].getY();
   advance=2;
   if((segmentTypes[index+1]&0x80)!=0){
    pending=true;
   }
   break;
  case 3:
   result=SEG_CUBICTO;
   coords[0]=(double)points[index].getX();
   coords[1]=(double)points[index].getY();
   coords[2]=(double)points[index+1].getX();
   coords[3]=(double)points[index+1].getY();
   coords[4]=(double)points[index+2].getX();
   coords[5]=(double)points[index+2].getY();
   advance=3;
   if(
    ((segmentTypes[index+1]&0x80)!=0)||
    ((segmentTypes[index+2]&0x80)!=0)){
    pending=true;
   }
   break;
  case 4:
   result=SEG_CLOSE;
   advance=1;
   break;
  default:
   throw new AssertionError(segmentTypes[index]);
  }
  return result;
 }
 @Override public int getWindingRule(){
  return WIND_NON_ZERO;
 }
 @Override public boolean isDone(){
  // Done only once the index is past the last type byte and no close is owed; for types {0, 0x81}
  // the walk gives move, line, close, then ends at index 2.
  return(index>=segmentTypes.length)&&!pending;
 }
 @Override public void next(){
  // While a close is owed, the index stays put so that the close is emitted before moving on.
  if(!pending){
   index+=advance;
  }
 }
}
