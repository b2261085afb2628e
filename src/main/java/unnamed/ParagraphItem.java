package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Shows a text paragraph of a page (a formatted text control): the control's text, or the value
 * given to it, in the font of the page style at the control's font size and alignment, in as many
 * lines as the width of the control needs.
 */
public final class ParagraphItem extends JComponent implements FormControl, FormValueHolder
{
   private FormattedControl element;

   private final InstanceContext context;
   private final TextFormat format;

   /** A text given through {@link #setDisplayedValue(Object)}; null shows the control's own text. */
   private String text = null;

   public ParagraphItem(InstanceContext context, TextFormat format, FormattedControl element)
   {
      this.context = context;
      this.format = format;
      this.element = element;
      setOpaque(false);
   }

   public void paintComponent(Graphics g)
   {
      Graphics2D g2D = (Graphics2D) g.create();
      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      String shown = text != null ? text : element.getText();
      if (shown != null && shown.length() > 0)
      {
         Font base = format != null ? format.getFont() : new Font(Font.SANS_SERIF, Font.PLAIN, 10);
         Font font = element.getFontSize() > 0 ? base.deriveFont((float) element.getFontSize()) : base;
         g2D.setColor(format != null && format.getColor() != null ? format.getColor() : Color.BLACK);
         // The lines are broken at spaces to the width of the box and drawn one under the other,
         // vertically centred; the box is in pixels, the font is scaled with the page.
         FontMetrics fm = g2D.getFontMetrics(font.deriveFont(AffineTransform.getScaleInstance(scale, scale)));
         List<String> lines = new ArrayList<String>();
         String line = "";
         for (String word : shown.split(" "))
         {
            String candidate = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && fm.stringWidth(candidate) > getWidth())
            {
               lines.add(line);
               candidate = word;
            }
            line = candidate;
         }
         lines.add(line);
         double top = Math.max(0, (getHeight() - lines.size() * fm.getHeight()) / 2.0);
         for (int i = 0; i < lines.size(); i++)
         {
            TextPainter.drawText(g2D, new Rectangle2D.Double(0, top + i * fm.getHeight(), getWidth(), fm.getHeight()), scale, scale, lines.get(i), font, element.getAlignment());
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

   /** The paragraph is bound to no value of the model. */
   public ValueRecord getRecord()
   {
      return new NullValueRecord();
   }

   public void setDisplayedValue(Object value)
   {
      text = value == null ? null : value.toString();
      repaint();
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
