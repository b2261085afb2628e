/*
 * Holds one color as four signed bytes (alpha, red, green, blue) and converts it to and from a
 * packed 32-bit ARGB int and an AWT Color; toColor passes its result through the shared
 * ColorConverter instance before returning it.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

public final class ArgbColor {
 private static final Logger logger=Logger.getLogger(ArgbColor.class.getName());
 /**
  * ~0 has every bit set, so a new color is opaque (alpha 255) black until a constructor or setArgb
  * changes it.
  */
 public byte alpha=~0;
 public byte red=0;
 public byte green=0;
 public byte blue=0;
 public ArgbColor(){
 }
 public ArgbColor(int r,int g,int b){
  this();
  red=(byte)r;
  green=(byte)g;
  blue=(byte)b;
 }
 public ArgbColor(Color color){
  alpha=(byte)color.getAlpha();
  red=(byte)color.getRed();
  green=(byte)color.getGreen();
  blue=(byte)color.getBlue();
 }
 public Color toColor(){
  Color color;
  color=new Color(red&0xFF,green&0xFF,blue&0xFF,alpha&0xFF);
  return ColorConverter.getInstance().convertColor(color);
 }
 public static ArgbColor fromColor(Color color){
  return new ArgbColor(color);
 }
 public void setArgb(int srcArgb){
  alpha=(byte)((srcArgb&0xFF000000)>>24);
  red=(byte)((srcArgb&0xFF0000)>>16);
  green=(byte)((srcArgb&0xFF00)>>8);
  blue=(byte)((srcArgb&0xFF));
 }
 public int getArgb(){
  int dstArgb=0x00;
  // Each byte is masked with 0xFF before shifting so a negative byte adds its unsigned value; red
  // byte -1 adds 0xFF0000, not a sign-extended negative number.
  dstArgb+=((alpha&0xFF)<<24);
  dstArgb+=((red&0xFF)<<16);
  dstArgb+=((green&0xFF)<<8);
  dstArgb+=((blue&0xFF));
  return dstArgb;
 }
}
