/*
 * setDataItem binds a value record, shows its value and sets the editable state and background
 * from it. When the focus leaves, the typed text is written to the record, then the value
 * listeners and the single change listener are told. setScaleRange places and sizes the area from
 * the control's page bounds and sets the scaled font. Mouse press, release and unhandled clicks go
 * to a parent that is a MouseListener, while enter and exit go to the listener given by
 * setInteractive. unbind can commit before the record is dropped, and dispose releases the
 * listeners, extensions and context.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The multi-line text field of a form page, drawn from a {@link MemoControl}: it is placed at the
 * control's page bounds scaled with the page, wraps its text at word ends, shows the text of its
 * value record and writes the typed text back when it loses the focus.
 */
public class QFTextArea extends JTextArea implements FormValueHolder, FormControl, EditListenable, ContextHolder, FocusListener, MouseListener
{
  private InstanceContext context;
  private TextFormat style;
  private MemoControl control;
  /**
   * Page-space bounds kept unscaled; setScaleRange multiplies them afresh on each call, so scaling
   * again does not compound.
   */
  private final Rectangle2D.Float bounds;
  private int index;
  private ValueRecord binding = null;
  /**
   * Set by setSelectedRow and reported by getCount; -1 until a row is set.
   */
  private int rowNumber = -1;
  /**
   * Receives only mouse enter and exit events.
   */
  private MouseListener overlayListener = null;
  private boolean customMouse = false;
  private boolean dirty = false;
  /**
   * Holds one listener only; registering another replaces it.
   */
  private ChangeListener changeListener = null;
  private ChangeDispatcher listeners = new ChangeDispatcher();
  private ExtensionMap extensions = new ExtensionMap();

  public QFTextArea(InstanceContext context, TextFormat style, MemoControl control)
  {
    this.context = context;
    this.style = style;
    this.control = control;
    this.bounds = control.getBounds();
    this.index = control.getTabOrder();
    setLineWrap(true);
    setWrapStyleWord(true);
    // Transparent so the drawn page shows behind the text; setOpaque2 can change this.
    setOpaque(false);
    setBorder(style.getDefaultBorder());
    setBackground(style.getBackgroundColor());
    setForeground(style.getForegroundColor());
    setSelectionColor(style.getSelectionColor());
    setSelectedTextColor(style.getSelectedTextColor());
    setEditable(true);
    String tooltip = CellPainter.toTooltip(control.getSuffix());
    // An empty tooltip text is not set, so no empty tooltip appears.
    if (tooltip.length() > 0)
    {
      setToolTipText(tooltip);
    }
    addFocusListener(this);
    addMouseListener(this);
  }

  /** Binds the area to the record and shows its text. */
  @Override
  public void setDataItem(ValueRecord record)
  {
    this.binding = record;
    if (record != null)
    {
      Object value = record.getValue();
      // A null value shows as empty text, and the caret goes to the start so the top of a long
      // text is in view.
      setText(value == null ? "" : value.toString());
      setCaretPosition(0);
      setEditable(!record.isReadOnly());
      // Uses the final editable state, so the read-only background also shows for a
      // multiline-flagged control or in view-only mode, not only for read-only records.
      setBackground(isEditable() ? style.getBackgroundColor() : style.getReadOnlyBackground());
    }
    // A null record unbinds the area but leaves the shown text as it was.
    dirty = false;
  }

  /** Writes the typed text to the record; an empty text is stored as no value. */
  private void commit()
  {
    // Nothing is written when unbound or not editable, so a read-only area never pushes text on
    // focus loss.
    if (binding != null && isEditable())
    {
      String text = getText();
      // Empty text is stored as null; listeners are told only when setValue reports success, and a
      // refused value changes neither the record nor the dirty flag.
      if (binding.setValue(text.length() == 0 ? null : text))
      {
        dirty = false;
        listeners.fireChanged(this);
        if (changeListener != null)
        {
          changeListener.stateChanged(new ChangeEvent(this));
        }
      }
    }
  }

  /** A read-only control (its read-only flag is kept as the multiline flag, see ControlDefinition) stays read-only. */
  @Override
  public void setEditable(boolean editable)
  {
    // Editable only if requested, the control is not multiline-flagged and the application is not
    // view-only; a null control sets no limit.
    super.setEditable(editable && (control == null || !control.isMultiline()) && !AppConfig.isViewOnly());
  }

  @Override
  public void markEditable(boolean editable)
  {
    setEditable(editable);
  }

  // FormControl

  @Override
  public AbstractControl getStyle()
  {
    return control;
  }

  @Override
  public String getTag()
  {
    return control.getName();
  }

  @Override
  public int getCount()
  {
    return rowNumber;
  }

  @Override
  public void setSelectedRow(int row)
  {
    this.rowNumber = row;
  }

  @Override
  public int getIndex()
  {
    return index;
  }

  @Override
  public void setIndex(int index)
  {
    this.index = index;
  }

  @Override
  public ValueRecord getRecord()
  {
    return binding;
  }

  @Override
  public void setDisplayedValue(Object value)
  {
    setText(value == null ? "" : value.toString());
  }

  @Override
  public Object getDisplayedValue()
  {
    return getText();
  }

  @Override
  public void unbind(boolean commitChanges)
  {
    // Commits while the binding still exists, since commit needs it, and only then drops it.
    if (binding != null)
    {
      if (commitChanges)
      {
        commit();
      }
      binding = null;
    }
    overlayListener = null;
  }

  @Override
  public boolean isActive()
  {
    return binding != null && binding.isEnabled();
  }

  @Override
  public boolean isDirty()
  {
    return dirty;
  }

  @Override
  public boolean isComputed()
  {
    return binding != null && binding.isLocked();
  }

  @Override
  public boolean isSelected2()
  {
    return customMouse;
  }

  @Override
  public boolean isDisplayed()
  {
    // An unbound area follows the control's visibility alone; a bound one is hidden too when its
    // record is hidden.
    return control.isVisible() && (binding == null || !binding.isHidden());
  }

  @Override
  public boolean isRowVisible()
  {
    return binding == null || binding.isRequired();
  }

  @Override
  public boolean hasPopup()
  {
    return false;
  }

  @Override
  public void setInteractive(boolean interactive, MouseListener listener)
  {
    this.customMouse = interactive;
    this.overlayListener = listener;
  }

  @Override
  public void setOpaque2(boolean opaque)
  {
    setOpaque(opaque);
  }

  /** Places the area at its page bounds times the scale, its font scaled with the page's height. */
  @Override
  public void setScaleRange(double scaleX, double scaleY)
  {
    // The font follows only the vertical scale; a null font keeps the current one.
    Font font = style.getScaledFont(scaleY);
    if (font != null)
    {
      setFont(font);
    }
    // Insets are subtracted from the position and added to the size, so the text area lines up
    // with the page bounds; e.g. x 100, width 200, scale 1.5, insets 2 left and right give x 148
    // and width 304.
    Insets in = getInsets();
    super.setBounds(new Rectangle((int) (bounds.getX() * scaleX) - in.left, (int) (bounds.getY() * scaleY) - in.top,
        (int) (bounds.getWidth() * scaleX) + in.left + in.right, (int) (bounds.getHeight() * scaleY) + in.top + in.bottom));
  }

  @Override
  public void registerChangeListener(ChangeListener listener)
  {
    this.changeListener = listener;
  }

  @Override
  public void dispose()
  {
    binding = null;
    changeListener = null;
    overlayListener = null;
    // Null checks let a second dispose call skip the parts already released.
    if (listeners != null)
    {
      listeners.clear();
      listeners = null;
    }
    if (extensions != null)
    {
      extensions.disposeAll();
      extensions = null;
    }
    context = null;
  }

  // Item

  @Override
  public String getKey()
  {
    return getFieldName();
  }

  @Override
  public String getId()
  {
    return control.getId();
  }

  @Override
  public String getFieldName()
  {
    return control.getPath();
  }

  @Override
  public String getTypeName()
  {
    return "memo";
  }

  @Override
  public String getQualifier()
  {
    return control.getPathName();
  }

  /** The area shows a value of the model (its record), not a form value. */
  @Override
  public AbstractValue getTargetValue()
  {
    return null;
  }

  @Override
  public <T extends Extension> T getExtension(Class<T> type)
  {
    // Returns null once dispose has released the extensions.
    return extensions != null ? extensions.get(type) : null;
  }

  @Override
  public void addListener(ValueListener listener)
  {
    listeners.addListener(listener);
  }

  @Override
  public void removeListener(ValueListener listener)
  {
    listeners.removeListener(listener);
  }

  @Override
  public InstanceContext getContext()
  {
    return context;
  }

  // Focus and mouse

  @Override
  public void focusGained(FocusEvent e)
  {
    setBorder(style.getFocusBorder(false));
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    setBorder(style.getNormalBorder(false));
    // The typed text is committed every time the focus leaves, after the normal border is
    // restored.
    commit();
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    // A click handled by CellPainter ends here; any other click is passed on to the parent.
    if (CellPainter.handleClick(context, control, e))
    {
      return;
    }
    if (getParent() instanceof MouseListener)
    {
      ((MouseListener) getParent()).mouseClicked(e);
    }
  }

  @Override
  public void mousePressed(MouseEvent e)
  {
    // Press and release go only to the parent, never to the overlay listener.
    if (getParent() instanceof MouseListener)
    {
      ((MouseListener) getParent()).mousePressed(e);
    }
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    if (getParent() instanceof MouseListener)
    {
      ((MouseListener) getParent()).mouseReleased(e);
    }
  }

  @Override
  public void mouseEntered(MouseEvent e)
  {
    // Enter and exit reach only the overlay listener, and nothing happens when none is set.
    if (overlayListener != null)
    {
      overlayListener.mouseEntered(e);
    }
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    if (overlayListener != null)
    {
      overlayListener.mouseExited(e);
    }
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[ctrlId=" + (control != null ? control.getPath() : "null") + ", rowNumber=" + getCount() + "]";
  }
}
