package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.jgoodies.swing.util.ActionLabel;

/**
 * A repeating table of a form page ({@link FormPageBuilder#createFieldGroup}): one control per
 * shown column, which moves from row to row of the bound {@link Table} value.
 */
public final class FormTable extends JComponent implements FormControl, ContextHolder
{
   private InstanceContext context;
   private JComponent container;
   private TextFormat format;
   private TableControl control;

   private JComponent[] columns = new JComponent[0];
   private ValueRecord record;
   private int selectedRow = 0;
   private boolean loaded = false;
   private boolean overlayShown = false;

   /** The root item of the assistant that updates this table, or null outside the assistant. */
   private FormControl updatingRoot;
   private final List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();

   public FormTable(InstanceContext context, JComponent parent, TextFormat format, TableControl table)
   {
      this.context = context;
      this.container = parent;
      this.format = format;
      this.control = table;
      setOpaque(false);
   }

   /** Sets the number of shown columns; controls attached before are dropped. */
   public void setColumns(int count)
   {
      columns = new JComponent[Math.max(0, count)];
   }

   /** Puts the control of a column; calls outside the column count or after setup are ignored. */
   public void attachControl(int column, JComponent comp)
   {
      if (loaded || comp == null || column < 0 || column >= columns.length)
         return;
      columns[column] = comp;
      if (container != null)
         container.add(comp);
   }

   /** Ends the setup: the column controls start on the first row. */
   public void finishSetup()
   {
      loaded = true;
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).setSelectedRow(0);
      }
   }

   public void markUpdating(FormControl rootItem)
   {
      updatingRoot = rootItem;
   }

   public boolean isUpdating()
   {
      return updatingRoot != null;
   }

   /** The table value bound to this table, or null when none is bound. */
   public Table getCurrentValue()
   {
      if (record != null && record.getValue() instanceof Table)
         return (Table) record.getValue();
      return null;
   }

   public int getRowCount()
   {
      Table table = getCurrentValue();
      return table != null ? table.getRows().size() : 0;
   }

   public boolean hasRows()
   {
      return getRowCount() > 0;
   }

   /**
    * Moves the column controls to the row and returns the control of the column, or null when the
    * row or column is outside the table.
    */
   public Component getControlScrolling(int row, int column)
   {
      if (row < 0 || row >= getRowCount() || column < 0 || column >= columns.length)
         return null;
      setSelectedRow(row);
      JComponent c = columns[column];
      if (c != null)
         c.scrollRectToVisible(SwingUtilities.getLocalBounds(c));
      return c;
   }

   /** The table itself stands for its header when it has no rows. */
   public Component getHeaderControl()
   {
      return this;
   }

   /** Shows the current row again in every column control. */
   public void refreshAll()
   {
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).setSelectedRow(selectedRow);
         if (c instanceof Updatable)
            ((Updatable) c).handleUpdate();
         if (c != null)
            c.repaint();
      }
   }

   /** The actions of the table: add a row, remove the current row. */
   public JPanel buildMenuPanel()
   {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      panel.setOpaque(false);

      ActionLabel add = new ActionLabel(Messages.getText("Framework", "Table.AddRow.text"));
      add.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               Table table = getCurrentValue();
               if (table != null)
               {
                  table.addRow();
                  setSelectedRow(table.getRows().size() - 1);
                  fireChanged();
               }
            }
         });
      panel.add(add);

      ActionLabel remove = new ActionLabel(Messages.getText("Framework", "Table.RemoveRow.text"));
      remove.setEnabled(hasRows());
      remove.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               Table table = getCurrentValue();
               if (table != null && selectedRow < table.getRows().size())
               {
                  table.removeRow(selectedRow);
                  setSelectedRow(Math.max(0, selectedRow - 1));
                  fireChanged();
               }
            }
         });
      panel.add(remove);
      return panel;
   }

   /** Dims the table while the page is reset. */
   public void showOverlay()
   {
      overlayShown = true;
      repaint();
   }

   public void hideOverlay()
   {
      overlayShown = false;
      repaint();
   }

   @Override
   protected void paintChildren(Graphics g)
   {
      super.paintChildren(g);
      if (overlayShown)
      {
         Graphics2D g2 = (Graphics2D) g.create();
         g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
         g2.setColor(Color.LIGHT_GRAY);
         g2.fillRect(0, 0, getWidth(), getHeight());
         g2.dispose();
      }
   }

   private void fireChanged()
   {
      refreshAll();
      ChangeEvent e = new ChangeEvent(this);
      for (ChangeListener l : new ArrayList<ChangeListener>(changeListeners))
         l.stateChanged(e);
   }

   // ---- FormControl -------------------------------------------------------------------------

   @Override
   public AbstractControl getStyle()
   {
      return control;
   }

   /** The page a double click on the table leads to is named like the table. */
   @Override
   public String getTag()
   {
      return control.getName();
   }

   @Override
   public int getCount()
   {
      return selectedRow;
   }

   @Override
   public void setSelectedRow(int row)
   {
      selectedRow = row;
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).setSelectedRow(row);
      }
   }

   @Override
   public int getIndex()
   {
      return -1;
   }

   @Override
   public ValueRecord getRecord()
   {
      return record;
   }

   @Override
   public void setDataItem(ValueRecord data)
   {
      record = data;
      setSelectedRow(0);
   }

   @Override
   public void setDisplayedValue(Object value)
   {
   }

   @Override
   public void unbind(boolean enabled)
   {
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).unbind(enabled);
      }
      record = null;
   }

   @Override
   public boolean isActive()
   {
      return record != null && record.isEditable();
   }

   @Override
   public boolean isDirty()
   {
      for (JComponent c : columns)
      {
         if (c instanceof FormControl && ((FormControl) c).isDirty())
            return true;
      }
      return false;
   }

   @Override
   public boolean isComputed()
   {
      return false;
   }

   @Override
   public boolean isSelected2()
   {
      return false;
   }

   @Override
   public boolean isDisplayed()
   {
      return control.isVisible() && isVisible();
   }

   @Override
   public boolean isRowVisible()
   {
      return hasRows();
   }

   @Override
   public boolean hasPopup()
   {
      return false;
   }

   @Override
   public void setInteractive(boolean interactive, MouseListener listener)
   {
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).setInteractive(interactive, listener);
      }
   }

   @Override
   public void setOpaque2(boolean opaque)
   {
      setOpaque(opaque);
   }

   /** Grows the scaled box by 2 pixels on the top and left, as the control rows do. */
   @Override
   public void setScaleRange(double scaleX, double scaleY)
   {
      java.awt.geom.Rectangle2D b = control.getBounds();
      setBounds((int) (b.getX() * scaleX) - 2, (int) (b.getY() * scaleY) - 2, (int) (b.getWidth() * scaleX) + 5,
         (int) (b.getHeight() * scaleY) + 5);
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).setScaleRange(scaleX, scaleY);
      }
   }

   @Override
   public void registerChangeListener(ChangeListener listener)
   {
      if (listener != null && !changeListeners.contains(listener))
         changeListeners.add(listener);
   }

   @Override
   public void removeChangeListener(ChangeListener listener)
   {
      changeListeners.remove(listener);
   }

   @Override
   public void dispose()
   {
      for (JComponent c : columns)
      {
         if (c instanceof FormControl)
            ((FormControl) c).dispose();
      }
      columns = new JComponent[0];
      changeListeners.clear();
      record = null;
      updatingRoot = null;
      container = null;
      context = null;
   }

   @Override
   public InstanceContext getContext()
   {
      return context;
   }

   @Override
   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (control != null ? control.getPath() : "null") + ", row="
         + selectedRow + "]";
   }
}
