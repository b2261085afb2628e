/*
 * Draws the outline of a rectangle or ellipse described by a BorderElement, in its border color,
 * width and dash. The constructor copies the element's id, color, page bounds, oval flag, stroke
 * width and dash; setScaleRange turns the page bounds into pixel bounds and rescales stroke and
 * dash, and paintComponent draws the shape inset by half the stroke. As a FormControl it holds no
 * value, so the value, listener and state methods do nothing or return fixed results. setScale and
 * setRotation move the page bounds and write them back to the element.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

public final class ShapeComponent extends JComponent
   implements FormControl
{
   private final static Logger logger = Logger.getLogger(ShapeComponent.class.getName());

   /**
    * Source of every drawing attribute and of the path, name, label and alias the shape reports;
    * dispose sets it to null.
    */
   private BorderElement element;

   private String text = "";
   private Color color;
   private Rectangle2D.Float bounds;
   private boolean ellipse = false;
   private float strokeWidth = 1;
   /**
    * Zero draws a solid line; any other value is used as both dash and gap length.
    */
   private float dashPhase = 0;

   public ShapeComponent(BorderElement element)
   {
      this.element = element;
      text = element.getId().intern();
      color = element.getBorderColor();
      bounds = element.getBounds();
      ellipse = element.isOval();
      strokeWidth = element.getBorderWidth();
      dashPhase = element.getDash();

      init();
   }

   public void dispose()
   {
      element = null;

      if (extensions != null)
      {
         extensions.disposeAll();
         extensions = null;
      }
   }

   private void init()
   {
      setOpaque(false);
      // The border color is held as the background, which paintComponent draws with.
      setBackground(color);
   }

   public void paintComponent(Graphics g)
   {
      // Works on a copy of the Graphics so the hints and stroke set here do not reach other
      // painting; the copy is disposed at the end.
      Graphics2D g2D = (Graphics2D) g.create();
      g2D.setRenderingHint(
         RenderingHints.KEY_ANTIALIASING,
         RenderingHints.VALUE_ANTIALIAS_ON);

      g2D.setColor(getBackground());

      if (dashPhase == 0)
         g2D.setStroke(new BasicStroke(strokeWidth));
      else
      {
         // The miter limit is raised to at least 1, which BasicStroke requires, and the
         // single-entry dash array gives equal dashes and gaps.
         g2D.setStroke(new BasicStroke(strokeWidth,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            Math.max(1.0f, dashPhase),
            new float[] { dashPhase },
            0.0f));
      }

      // Insetting by half the stroke keeps the whole line inside the component: stroke 2 on a 50
      // by 30 component draws at 1,1 with size 48 by 28.
      Rectangle2D.Float shape = new Rectangle2D.Float(
         strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth, getHeight() - strokeWidth);

      if (ellipse)
         g2D.draw(new Ellipse2D.Double(shape.getX(), shape.getY(),
            shape.getWidth(), shape.getHeight()));
      else
         g2D.draw(shape);

      g2D.dispose();
   }

   public Rectangle2D getPageBounds()
   {
      return bounds;
   }

   public void setScaleRange(double xScale, double yScale)
   {
      // Bounds are truncated to whole pixels: x 10 and width 25 at scale 1.5 give 15 and 37.
      int xMin = (int) (bounds.getX() * xScale);
      int yMin = (int) (bounds.getY() * yScale);
      int width = (int) (bounds.getWidth() * xScale);
      int height = (int) (bounds.getHeight() * yScale);

      // Stroke and dash are recomputed from the element rather than from the current values, so
      // repeated scaling does not compound; the dash follows the x scale only.
      strokeWidth = ScaleUtil.scaleStroke(element.getBorderWidth(), xScale, yScale);
      dashPhase = (float) (element.getDash() * xScale);

      super.setBounds(xMin, yMin, width, height);
   }

   public int getOrder()
   {
      return 0;
   }

   public int getIndex()
   {
      return -1;
   }

   public String getLabel()
   {
      return text.intern();
   }

   public void setScale(float pos)
   {
      // Moves the y coordinate of the page bounds by pos in place and stores them on the element;
      // setRotation does the same with x.
      bounds.y += pos;
      element.setBounds(bounds);
   }

   public void setRotation(float offset)
   {
      bounds.x += offset;
      element.setBounds(bounds);
   }

   public Object clone()
   {
      // Builds a new shape from the element's duplicate.
      return new ShapeComponent((BorderElement) element.duplicate());
   }

   public void setIndex(int km)
   {
   }

   public Object getDisplayedValue()
   {
      return null;
   }

   public void setDisplayedValue(Object text)
   {
   }

   public void markEditable(boolean flag)
   {
   }

   public AbstractControl getStyle()
   {
      return element;
   }

   public String getTag()
   {
      return element.getName();
   }

   public boolean isComputed()
   {
      return false;
   }

   public boolean isDisplayed()
   {
      return element != null && element.isVisible();
   }

   public boolean hasPopup()
   {
      return false;
   }

   /**
    * A shape has no value, so it reports no changes (see {@link #addChangeListener(ChangeListener)}).
    */
   public void registerChangeListener(ChangeListener l)
   {
   }

   public void unbind(boolean enabled)
   {
   }

   public String getControlPath()
   {
      return getStyle().getPath();
   }

   public boolean isRowVisible()
   {
      return true;
   }

   public void addChangeListener(ChangeListener l)
   {
   }

   public int getCount()
   {
      return -1;
   }

   public void setSelectedRow(int row)
   {
   }

   public boolean isSelected2()
   {
      return false;
   }

   public void setInteractive(boolean cache, MouseListener l)
   {
   }

   public boolean isActive()
   {
      return false;
   }

   public void updateState(boolean flag)
   {
   }

   public boolean isDirty()
   {
      return false;
   }

   public void setOpaque2(boolean flag)
   {
   }

   private boolean flag = false;

   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (element != null ? element.getPath() : "null") + ", rowNumber="
         + this.getCount() + "]";
   }

   public void bindModel(ValueRecord record)
   {
   }

   public void updateModel(ValueRecord record)
   {
   }

   @Override
   public ValueRecord getRecord()
   {
      // Returns a fresh empty record on each call.
      return new NullValueRecord();
   }

   public void addValueListener(ValueListener l)
   {
   }

   public void removeValueListener(ValueListener l)
   {
   }

   public String getDataPath()
   {
      return getControlPath();
   }

   public String getPathName()
   {
      return element.getPathName();
   }


   public <T extends Extension> T getExtension(Class<T> clazz)
   {
      return extensions.get(clazz);
   }

   public <T extends Extension> void putExtension(Class<T> clazz, T extension)
   {
      extensions.put(clazz, extension);
   }

   private ExtensionMap extensions;


   public String getControlLabel()
   {
      return element.getLabel();
   }

   public String getAlias()
   {
      return element.getAlias();
   }
}
