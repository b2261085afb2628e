package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * A 2D affine matrix in float; defaults to the identity.
 */
public final class AffineMatrix {
 private static final Logger logger=Logger.getLogger(AffineMatrix.class.getName());
 public float scaleX=1;
 public float shearY=0;
 public float shearX=0;
 public float scaleY=1;
 public float translateX=0;
 public float translateY=0;
 /**
  * Every component starts at its identity value, the scales at one and the rest at zero, and is
  * read only when its flag bit is set. A flag byte of 0 therefore gives the identity.
  */
 public void read(DataInputStream in) throws IOException {
  scaleX=1; shearY=0; shearX=0; scaleY=1; translateX=0; translateY=0;
  // Bits 0x01 through 0x20 select scaleX, shearY, shearX, scaleY, translateX and translateY, read
  // in that order.
  byte flags=in.readByte();
  if((flags&0x01)!=0){
   scaleX=in.readFloat();
  }
  if((flags&0x02)!=0){
   shearY=in.readFloat();
  }
  if((flags&0x04)!=0){
   shearX=in.readFloat();
  }
  if((flags&0x08)!=0){
   scaleY=in.readFloat();
  }
  if((flags&0x10)!=0){
   translateX=in.readFloat();
  }
  if((flags&0x20)!=0){
   translateY=in.readFloat();
  }
 }
}
