/*
 * Shows a line control as a transparent Swing component on a form page, drawing one line through
 * the middle of its area. setScaleRange places the component by scaling the element's page bounds.
 * It also keeps the smaller of the two scales, which paintComponent uses as the stroke width. The
 * other FormControl methods describe a control that holds no value, has no rows or popup, and is
 * never active, dirty or selected.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Draws a line control of a page: a line along the longer side of its box, in the text colour of its style.
 */
public final class TabView extends JComponent implements FormControl
{
   private LineControl element;

   public TabView(LineControl element)
   {
      this.element = element;
      setOpaque(false);
   }

   public void paintComponent(Graphics g)
   {
      Graphics2D g2D = (Graphics2D) g.create();
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      Theme theme = element.getStyle();
      g2D.setColor(theme != null ? theme.getMouseOverBorderColor() : Color.BLACK);
      // The stroke grows with the zoom but never drops below one pixel, so at zoom 0.5 the line is
      // still 1 wide, and at 2.0 it is 2.
      g2D.setStroke(new BasicStroke((float) Math.max(1, scale)));
      // A square area counts as horizontal; for example, 100x4 draws from (0,2) to (100,2).
      if (getWidth() >= getHeight())
         g2D.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2);
      else
         g2D.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight());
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
      // Each value is cut toward zero, so a bounds x of 10.7 at xScale 1.0 places the component at
      // x 10.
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
      // After dispose, isDisplayed reports false and toString prints null for the path.
      element = null;
   }

   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (element != null ? element.getPath() : "null") + "]";
   }
}
