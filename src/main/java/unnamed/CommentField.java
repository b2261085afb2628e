package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A note the user places on a form page (a comment control): a small text area in the page's font.
 * Once the page has saved it, its text is kept in the declaration as a comment
 * ({@link CellModel}, see {@link AbstractTaxData#getComments()}), and every edit is written there.
 */
public final class CommentField extends JTextArea implements FormControl, EditListenable, FormValueHolder, DocumentListener
{
   private static final Logger logger = Logger.getLogger(CommentField.class.getName());

   /** The yellow of a note. */
   private static final Color NOTE_COLOR = new Color(0xFFF8C4);

   private CommentControl control;
   private final InstanceContext context;
   private final TextFormat format;

   /** The comment the note's text is kept in; null until the page saved the note. */
   private CellModel cell;

   private final ChangeDispatcher listeners = new ChangeDispatcher();
   private ChangeListener changeListener;
   private final ExtensionMap extensions = new ExtensionMap();

   private double scaleX = 1;
   private double scaleY = 1;

   public CommentField(InstanceContext context, TextFormat format, CommentControl control)
   {
      this.context = context;
      this.format = format;
      this.control = control;
      setLineWrap(true);
      setWrapStyleWord(true);
      setBackground(NOTE_COLOR);
      setBorder(BorderFactory.createLineBorder(Color.GRAY));
      if (format != null && format.getFont() != null)
      {
         setFont(format.getFont());
      }
      getDocument().addDocumentListener(this);
   }

   /** From now on the note's text is kept in the given comment. */
   public void attachCell(CellModel cell)
   {
      this.cell = cell;
      if (cell != null)
      {
         cell.setText(getText());
      }
   }

   public CellModel getCell()
   {
      return cell;
   }

   // ---- edits -------------------------------------------------------------------------------

   public void insertUpdate(DocumentEvent e)
   {
      textChanged();
   }

   public void removeUpdate(DocumentEvent e)
   {
      textChanged();
   }

   public void changedUpdate(DocumentEvent e)
   {
   }

   private void textChanged()
   {
      listeners.fireChanged(this);
      if (changeListener != null)
      {
         changeListener.stateChanged(new ChangeEvent(this));
      }
      // Last, as the page's binding of the note writes its (empty) record into the comment.
      if (cell != null)
      {
         cell.setText(getText());
      }
   }

   // ---- the note as a control of the page (FormControl) ---------------------------------------

   public AbstractControl getStyle()
   {
      return control;
   }

   /** The note is named as its comment (see FormPanel.saveNote, deleteNote). */
   public String getControlName()
   {
      return control.getName();
   }

   public String getTag()
   {
      return control.getName();
   }

   /** Scales the note's page bounds and font to the zoom of the page. */
   public void setScaleRange(double scaleX, double scaleY)
   {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      Rectangle2D.Float bounds = control.getBounds();
      setBounds((int) (bounds.getX() * scaleX), (int) (bounds.getY() * scaleY),
         (int) (bounds.getWidth() * scaleX), (int) (bounds.getHeight() * scaleY));
      if (format != null && format.getFont() != null)
      {
         Font font = format.getFont();
         setFont(font.deriveFont((float) (font.getSize2D() * Math.min(scaleX, scaleY))));
      }
   }

   /** Moves the note, while the page places it, to the given point of the page in pixels. */
   public void setPosition(int x, int y)
   {
      setLocation(x, y);
      control.setX((float) (x / scaleX));
      control.setY((float) (y / scaleY));
   }

   public int getCount()
   {
      return -1;
   }

   public void setSelectedRow(int row)
   {
   }

   public int getIndex()
   {
      return control.getTabOrder();
   }

   /** The note is bound to no value of the model; its text is kept in its comment. */
   public ValueRecord getRecord()
   {
      return new NullValueRecord();
   }

   public void setDisplayedValue(Object value)
   {
      setText(value == null ? "" : value.toString());
   }

   public void unbind(boolean enabled)
   {
      cell = null;
   }

   public boolean isActive()
   {
      return isEditable();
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
      return control != null && control.isVisible();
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
      removeMouseListener(listener);
      if (interactive)
      {
         addMouseListener(listener);
      }
   }

   public void setOpaque2(boolean opaque)
   {
      setOpaque(opaque);
   }

   public void registerChangeListener(ChangeListener listener)
   {
      changeListener = listener;
   }

   public void dispose()
   {
      getDocument().removeDocumentListener(this);
      listeners.dispose();
      extensions.disposeAll();
      changeListener = null;
      cell = null;
      control = null;
   }

   // ---- the note as a view of the model (Item, EditListenable) ------------------------------

   public String getKey()
   {
      return control.getPath();
   }

   public String getId()
   {
      return control.getId();
   }

   public String getFieldName()
   {
      return control.getPath();
   }

   public String getTypeName()
   {
      return "comment";
   }

   public String getQualifier()
   {
      return control.getPathName();
   }

   public AbstractValue getTargetValue()
   {
      return cell;
   }

   public <T extends Extension> T getExtension(Class<T> type)
   {
      return extensions.get(type);
   }

   public <T extends Extension> void setExtension(Class<T> type, T extension)
   {
      extensions.put(type, extension);
   }

   public void addListener(ValueListener listener)
   {
      listeners.addListener(listener);
   }

   public void removeListener(ValueListener listener)
   {
      listeners.removeListener(listener);
   }

   public String toString()
   {
      return getClass().getSimpleName() + "[ctrlId=" + (control != null ? control.getPath() : "null") + "]";
   }
}
