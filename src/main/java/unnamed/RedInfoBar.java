/*
 * A variant of InfoBar that uses red palette shades for its background, border and icon, and shows
 * its info text in bold.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

class RedInfoBar extends InfoBar {

  private static final Logger logger = Logger.getLogger(RedInfoBar.class.getName());


  /**
   * Create new instance.
   *
   * @param infoText information text
   */
  public RedInfoBar(final String infoText) {
    super(infoText);
    // Must follow super, since the bold font it applies is assigned there.
    applyLabelFont();
  }


  @Override
  protected Color getBackgroundColor() {
    return ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Minus90);
  }

  @Override
  protected Color getBorderColor() {
    return ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Minus60);
  }

  @Override
  protected Color getForegroundColor() {
    return ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Base);
  }

}
