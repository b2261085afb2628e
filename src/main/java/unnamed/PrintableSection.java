/*
 * Abstract base for page header and footer sections: subclasses do the printing and the first,
 * even and odd page tests, while getPlaceholderBounds finds the area to draw in. That area comes
 * from a placeholder control, or on form pages from bounds cached by an earlier call, so calls on
 * one instance share state.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for printable header/footer sections of a page.
 */
public abstract class PrintableSection
{
  /** Logger. */
  private static final Logger logger = Logger.getLogger(PrintableSection.class.getName());

  /**
   * Set through setBounds when a placeholder control is found; stays null until then.
   */
  private Rectangle2D bounds;

  public PrintableSection()
  {
  }

  public abstract void print(Graphics nativeContext,
                             PageFormat pageFormat,
                             PageSettings pageSettings,
                             PrintPageContext context);

  public abstract boolean isFirstPage();

  public abstract boolean isEvenPage();

  public abstract boolean isOddPage();

  protected void setBounds(Rectangle2D rect, AffineTransform transform)
  {
    this.bounds = rect;
  }

  protected Rectangle2D getBounds()
  {
    return bounds;
  }

  /**
   * Returns null when there is no placeholder and the page is not a form page, so callers must
   * check for null.
   */
  protected Rectangle2D getPlaceholderBounds(AbstractControl placeholderControl,
                                             PrintPageContext context)
  {
    Rectangle2D placeholderBounds;
    if (placeholderControl != null) {
      setBounds(placeholderControl.getBounds(), context.getTransform());
      placeholderBounds = placeholderControl.getBounds();
    } else {
      // Form pages reuse the bounds of the last placeholder seen, which is null if none was seen
      // yet.
      if (context.isFromFormPage()) {
        placeholderBounds = getBounds();
      } else {
        logger.log(Level.WARNING, "Unexpected. Unable to find header/footer placeholder control.");
        return null;
      }
    }
    return placeholderBounds;
  }
}
