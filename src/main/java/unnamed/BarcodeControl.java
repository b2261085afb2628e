package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Shows the text block of a page (a {@link TextBarcodeControl}) the way it is printed: the text of its
 * value record, or the control's own text while it is unbound, laid out by
 * {@link TextBarcodeRenderer} at the zoom of the page. It is not edited.
 */
public final class BarcodeControl extends JComponent implements FormControl, FormValueHolder
{
   private TextBarcodeControl element;
   private ValueRecord dataItem = null;
   /** A text given through {@link #setDisplayedValue(Object)}; null shows the record's or the control's. */
   private Object value = null;
   private int rowNumber = -1;
   private double scaleX = 1;
   private double scaleY = 1;

   /** The text is drawn in the element's own format, so the page's format is not kept. */
   public BarcodeControl(InstanceContext context, TextFormat format, TextBarcodeControl element)
   {
      this.element = element;
      setOpaque(false);
   }

   public void paintComponent(Graphics g)
   {
      if (element == null)
      {
         return;
      }
      TextImage text = TextBarcodeRenderer.createText(element);
      Object shown = value != null ? value : dataItem != null ? dataItem.getValue() : element.getText();
      TextBarcodeRenderer.setText(text, shown);
      TextBarcodeRenderer.renderText(g, element.getBounds(), scaleX, scaleY, element, text);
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
      this.scaleX = xScale;
      this.scaleY = yScale;
      Rectangle2D.Float bounds = element.getBounds();
      super.setBounds((int) (bounds.getX() * xScale), (int) (bounds.getY() * yScale),
         (int) (bounds.getWidth() * xScale), (int) (bounds.getHeight() * yScale));
   }

   public int getCount()
   {
      return rowNumber;
   }

   public void setSelectedRow(int row)
   {
      this.rowNumber = row;
   }

   public int getIndex()
   {
      return element.getTabOrder();
   }

   public ValueRecord getRecord()
   {
      return dataItem;
   }

   /** Shows the text of the record from now on. */
   public void setDataItem(ValueRecord data)
   {
      this.dataItem = data;
      this.value = null;
      repaint();
   }

   public void setDisplayedValue(Object value)
   {
      this.value = value;
      repaint();
   }

   public Object getDisplayedValue()
   {
      return value != null ? value : dataItem != null ? dataItem.getValue() : null;
   }

   public void unbind(boolean enabled)
   {
      dataItem = null;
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
      return dataItem != null && dataItem.isLocked();
   }

   public boolean isSelected2()
   {
      return false;
   }

   public boolean isDisplayed()
   {
      return element != null && element.isVisible() && (dataItem == null || !dataItem.isHidden());
   }

   public boolean isRowVisible()
   {
      return dataItem == null || dataItem.isRequired();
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

   /** The text is only shown, so it reports no changes. */
   public void registerChangeListener(ChangeListener listener)
   {
   }

   public void dispose()
   {
      element = null;
      dataItem = null;
   }

   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (element != null ? element.getPath() : "null") + "]";
   }
}
