package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Paint;
import java.util.logging.Logger;

/**
 * Holds an optional Paint that subclasses use to fill their shapes; it stays null until setPaint
 * is called.
 */
public abstract class PaintableIcon extends BaseIcon {
  private static final Logger logger = Logger.getLogger(PaintableIcon.class.getName());

  private Paint paint;

  protected Paint getPaint() {
    return paint;
  }

  public void setPaint(final Paint paint) {
    this.paint = paint;
  }

  /**
   * Returns the stored paint even when a subclass overrides getPaint.
   */
  protected final Paint getRawPaint() {
    return paint;
  }

  /**
   * Paints the icon.
   *
   * @param c a component
   * @param g a graphics
   * @param x the x coordinate
   * @param y the y coordinate
   */
  @Override
  public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
    paintContent(c, g, x, y);
  }
}
