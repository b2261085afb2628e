/*
 * A fixed-size icon that paints nothing, so it holds empty space. BaseIcon's constructor sizes it
 * to the 16 by 16 preferred size; setSize can change that later.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.logging.Logger;

public class BlankIcon extends BaseIcon {
  private static final Logger logger = Logger.getLogger(BlankIcon.class.getName());

  /**
   * The width of this icon.
   */
  int width;

  /**
   * The height of this icon.
   */
  int height;

  @Override
  public int getIconHeight() {
    return height;
  }

  @Override
  public int getIconWidth() {
    return width;
  }

  /**
   * The fields have no initializers because BaseIcon's constructor calls this before subclass
   * initializers run. An initializer would overwrite that size.
   */
  @Override
  public void setSize(final Dimension dim) {
    width = dim.width;
    height = dim.height;
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

  @Override
  public void paintContent(final Component c, final Graphics g, final int x, final int y) {
    // blank
  }
}
