package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.Icon;

/**
 * A base icon class.
 */
public abstract class BaseIcon implements Icon {
  private static final Logger logger = Logger.getLogger(BaseIcon.class.getName());

  /**
   * Creates a {@link BaseIcon} instance.
   */
  public BaseIcon() {
    // Runs before subclass fields are initialized, so setSize may only use its argument.
    setSize(getPreferredSize());
  }

  /**
   * Sets the size of this icon.
   */
  public abstract void setSize(Dimension dim);

  /**
   * Returns the preferred size of this icon.
   *
   * @return a preferred size
   */
  public abstract Dimension getPreferredSize();

  /**
   * Paints the icon content.
   *
   * @param c a component
   * @param g a graphics
   * @param x the x coordinate
   * @param y the y coordinate
   */
  public abstract void paintContent(Component c, Graphics g, int x, int y);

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
