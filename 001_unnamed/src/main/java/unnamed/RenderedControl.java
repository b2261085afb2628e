package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

/**
 * Draws a label of a page: its text in its own font, colour and alignment, over its fill colour.
 */
public final class RenderedControl extends JComponent implements Drawable2
{
   private LabelElement element;

   public RenderedControl(LabelElement element)
   {
      this.element = element;
      setOpaque(false);
   }

   public void paintComponent(Graphics g)
   {
      Graphics2D g2D = (Graphics2D) g.create();
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      if (element.getFillColor() != null)
      {
         g2D.setColor(element.getFillColor());
         g2D.fillRect(0, 0, getWidth(), getHeight());
      }
      String text = element.getText();
      if (text != null && text.length() > 0)
      {
         Font font = new Font(element.getFontName(), element.getFontStyle(), Math.max(1, element.getFontSizeValue()));
         int align = element.getAlignment() == LabelElement.ALIGN_CENTER ? SwingConstants.CENTER
            : element.getAlignment() == LabelElement.ALIGN_RIGHT ? SwingConstants.RIGHT : SwingConstants.LEFT;
         g2D.setColor(element.getTextColor() != null ? element.getTextColor() : Color.BLACK);
         TextPainter.drawText(g2D, new Rectangle2D.Double(0, 0, getWidth() / scale, getHeight() / scale), scale, scale, text, font, align);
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
      return element.getZIndex();
   }

   /** A drawing on the page holds no value. */
   public ValueRecord getRecord()
   {
      return new NullValueRecord();
   }

   public void setValue2(Object value)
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
