/*
 * A fixed 16 by 16 icon that paints with the single color given at construction, keeping the panel
 * that created it as owner.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Paint;

class ColorIcon extends AlertOutlineIcon {

  final IconPanel owner;
  private Color color;

  public ColorIcon(final IconPanel owner, final Color color) {
    this.owner = owner;
    this.color = color;
  }

  /**
   * @see AlertOutlineIcon#createPaint()
   */
  @Override
  protected Paint createPaint() {
    return color;
  }

  @Override
  public final Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

}
