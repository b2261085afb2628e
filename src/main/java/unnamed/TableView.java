/*
 * A transparent Swing component that paints the image of an ImageControl into its box, either
 * stretched or scaled to fit with its proportions kept and centered. setScaleRange sizes and
 * places the component from the element's page bounds times the page zoom. Since a drawing holds
 * no value, most FormControl methods do nothing or return a constant. dispose drops the element,
 * after which isDisplayed is false and toString prints null for the path.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Draws an image control of a page: the image of the document's library, stretched to the box or scaled to fit it with its proportions kept.
 */
public final class TableView extends JComponent implements FormControl
{
   private ImageControl element;

   private final TextFormat format;

   public TableView(TextFormat format, ImageControl element)
   {
      this.format = format;
      this.element = element;
      setOpaque(false);
   }

   public void paintComponent(Graphics g)
   {
      // Hints and drawing apply to a copy of the Graphics, so the caller's Graphics keeps its
      // settings; the copy is released at the end of the method.
      Graphics2D g2D = (Graphics2D) g.create();
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      Image image = element.loadImage();
      if (image != null)
      {
         int iw = image.getWidth(this);
         int ih = image.getHeight(this);
         // AWT reports -1 for a size that is not known yet, for example while the image still
         // loads. In that case, as when stretching is set, the image fills the whole box.
         if (element.isStretched() || iw <= 0 || ih <= 0)
            g2D.drawImage(image, 0, 0, getWidth(), getHeight(), this);
         else
         {
            // The smaller ratio keeps the whole image inside the box. For example, a 200x100 box
            // and a 400x100 image give f = min(0.5, 1) = 0.5, so the image is drawn at 200x50 at
            // (0, 25).
            double f = Math.min((double) getWidth() / iw, (double) getHeight() / ih);
            int w = (int) (iw * f);
            int h = (int) (ih * f);
            g2D.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
         }
      }
      g2D.dispose();
   }

   public AbstractControl getStyle()
   {
      return element;
   }

   public String getTag()
   {
      return element.getName();
   }

   /** Scales the element's page bounds to the zoom of the page. */
   public void setScaleRange(double xScale, double yScale)
   {
      Rectangle2D.Float bounds = element.getBounds();
      this.scale = Math.min(xScale, yScale);
      // Each edge scales on its own axis and is cut toward zero. For example, x = 10 at xScale 1.5
      // gives 15, and a width of 33 at 1.5 gives 49.
      super.setBounds((int) (bounds.getX() * xScale), (int) (bounds.getY() * yScale),
         (int) (bounds.getWidth() * xScale), (int) (bounds.getHeight() * yScale));
   }

   private double scale = 1;

   public int getCount()
   {
      return -1;
   }

   public void setSelectedRow(int row)
   {
   }

   public int getIndex()
   {
      return element.getTabOrder();
   }

   /** A drawing on the page holds no value. */
   public ValueRecord getRecord()
   {
      return new NullValueRecord();
   }

   public void setDisplayedValue(Object value)
   {
   }

   public void unbind(boolean enabled)
   {
   }

   public boolean isActive()
   {
      return false;
   }

   public boolean isDirty()
   {
      return false;
   }

   public boolean isComputed()
   {
      return false;
   }

   public boolean isSelected2()
   {
      return false;
   }

   public boolean isDisplayed()
   {
      // This is false once dispose has cleared the element, as well as when the element is hidden.
      return element != null && element.isVisible();
   }

   public boolean isRowVisible()
   {
      return true;
   }

   public boolean hasPopup()
   {
      return false;
   }

   public void setInteractive(boolean interactive, MouseListener listener)
   {
   }

   public void setOpaque2(boolean opaque)
   {
   }

   /** A drawing reports no changes. */
   public void registerChangeListener(ChangeListener listener)
   {
   }

   public void dispose()
   {
      element = null;
   }

   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (element != null ? element.getPath() : "null") + "]";
   }
}
