package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * 'IconPanel' provides 'ColorIcon'.
 */
abstract class IconPanel extends JPanel {

  /**
   * Base for panels that show a 16x16 coloured alert icon.
   */
  private static final Logger logger = Logger.getLogger(IconPanel.class.getName());


  /**
   * Create new instance of <tt>Icon</tt> painted in the given color.
   *
   * @param color  icon's color to use (required)
   * @return instance of <tt>Icon</tt>
   */
  protected final Icon createIcon(final Color color) {
    // Each call creates a new icon bound to this panel.
    return new ColorIcon(this, color);
  }


}
