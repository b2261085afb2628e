/*
 * The constructor copies the control's page bounds, tab order, read-only flag, optional box layout
 * and tooltip into fields, and initialize sets the look, the listeners and an optional length
 * filter. setDataItem binds a ValueRecord and shows its value as text. commitEdit only compares
 * the text with that value, while focusLost and unbind(true) call handleUpdate, which stores the
 * text and notifies the ValueListeners and the single ChangeListener. setScaleRange stores the
 * scale used by both the bounds and paintComponent. handleSave locks the field until handleReset,
 * and while it is locked refreshColors, isEditable and handleUpdate treat it as read-only.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.FeatureFlags;
import com.beltavia.app.tool.InstanceContext;
import com.jgoodies.util.Utilities;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * The text field of a form page, drawn from a {@link BoxGroup} (a row of boxes with a maximum
 * length): it is placed at the control's page bounds scaled with the page, shows the text of its
 * value record and writes the typed text back when it loses the focus. When the control lays out
 * its boxes, the unfocused field draws one character per box.
 */
public class FormTextField extends JTextField implements FormValueHolder, FormControl, EditListenable, Lifecycle, Updatable, ContextHolder, FocusListener, MouseListener
{
  private static final Logger LOGGER = Logger.getLogger(FormTextField.class.getName());

  private static final ImageIcon REQUIRED_ICON = IconLoader.getIcon("required_field.icon");

  private InstanceContext context;
  private TextFormat style;
  private BoxGroup control;
  /**
   * Page units; setScaleRange multiplies them by the current scale each time it places the field.
   */
  private Rectangle2D.Float bounds;
  /**
   * Starts as the control's tab order; setIndex may replace it.
   */
  private int index;
  private boolean readOnly;
  /** Box positions and widths in page units, or null when the text is drawn as one run. */
  private float[] boxLeft;
  private float[] boxWidths;
  private String tooltip;
  private double scaleX = 1.0D;
  private double scaleY = 1.0D;
  private ValueRecord binding = null;
  /**
   * Non-null only between handleSave and handleReset; isLocked tests nothing else.
   */
  private ValueRecord lockedBinding = null;
  /**
   * Stays -1 until a table or page calls setSelectedRow.
   */
  private int rowNumber = -1;
  private MouseListener overlayListener = null;
  private boolean customMouse = false;
  private boolean highlighted = false;
  /**
   * Set by commitEdit, cleared by setDataItem and by a handleUpdate whose setValue reports a
   * change.
   */
  private boolean dirty = false;
  /**
   * Holds a single listener; a second registerChangeListener replaces the first.
   */
  private ChangeListener changeListener = null;
  private ChangeDispatcher listeners = new ChangeDispatcher();
  private ExtensionMap extensions = new ExtensionMap();

  public FormTextField(InstanceContext context, TextFormat style, BoxGroup control)
  {
    this.context = context;
    this.style = style;
    this.control = control;
    this.bounds = control.getBounds();
    this.index = control.getTabOrder();
    // The layouts keep a field's read-only flag as its multiline flag (see ControlDefinition).
    this.readOnly = control.isMultiline();
    // Box positions exist only for a custom layout; otherwise both arrays stay null and
    // paintComponent draws one run of text.
    if (control.isCustomLayout())
    {
      this.boxLeft = control.getPoints();
      this.boxWidths = control.getOffsets();
    }
    // initialize calls length() on this, so it must not be null.
    this.tooltip = CellPainter.toTooltip(control.getSuffix());
    initialize();
  }

  private void initialize()
  {
    setOpaque(false);
    setBorder(style.getDefaultBorder());
    setHorizontalAlignment(toSwingAlignment(control.getAlignment()));
    setSelectionColor(style.getSelectionColor());
    setSelectedTextColor(style.getSelectedTextColor());
    addMouseListener(this);
    addFocusListener(this);
    final int maxLength = control.getMaxLength();
    // A maxLength of 0 or less installs no filter, so the length is unbounded.
    if (maxLength > 0)
    {
      ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter()
      {
        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
        {
          // Length after the edit, rejected whole rather than cut: with maxLength 4 and 3
          // characters, replacing 1 with "ab" gives 4 and passes, while inserting "ab" gives 5 and
          // nothing is inserted.
          int newLength = fb.getDocument().getLength() - length + (text == null ? 0 : text.length());
          if (newLength <= maxLength)
          {
            super.replace(fb, offset, length, text, attrs);
          }
        }

        @Override
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException
        {
          // Inserts go through replace so both paths apply the same limit.
          replace(fb, offset, 0, text, attr);
        }
      });
    }
    // Goes through the override below, which also applies the view-only setting.
    setEditable(!readOnly);
    refreshColors();
    if (tooltip.length() > 0)
    {
      // The accessible description depends on the feature flag; the tooltip is always set.
      if (FeatureFlags.isFeatureEnabled())
      {
        getAccessibleContext().setAccessibleDescription(tooltip);
      }
      setToolTipText(tooltip);
    }
  }

  /** The control keeps its alignment as 0 (left), 1 (centre) or 2 (right). */
  static int toSwingAlignment(int alignment)
  {
    // Any value other than 1 or 2 falls back to leading.
    switch (alignment)
    {
    case 1:
      return SwingConstants.CENTER;
    case 2:
      return SwingConstants.TRAILING;
    default:
      return SwingConstants.LEADING;
    }
  }

  void refreshColors()
  {
    // Read-only or locked wins over a failed check, so a locked field never shows the flagged
    // colour.
    if (readOnly || isLocked())
    {
      setBackground(style.getReadOnlyBackground());
      setForeground(style.getReadOnlyForeground());
    }
    else if (isAlertActive())
    {
      setBackground(style.getBackgroundColor());
      setForeground(style.getFlaggedForeground());
    }
    else
    {
      setBackground(style.getBackgroundColor());
      setForeground(style.getForegroundColor());
    }
  }

  private boolean isAlertActive()
  {
    if (binding != null)
    {
      // The alert state comes from the bound record's Checkable extension; an unbound field or one
      // without the extension is never flagged.
      Checkable checks = binding.getExtension(Checkable.class);
      if (checks != null)
      {
        return checks.isChecked();
      }
    }
    return false;
  }

  private boolean isLocked()
  {
    return lockedBinding != null;
  }

  @Override
  public void paintComponent(Graphics g)
  {
    // A copy is taken so the hints and colours set here stay off the caller's Graphics; it is
    // disposed at the end.
    Graphics2D g2d = (Graphics2D) g.create();
    Insets in = getInsets();
    Rectangle r = new Rectangle(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
    // While focused, the normal JTextField painting runs over a filled background, so the caret
    // and selection appear and the boxes do not.
    if (hasFocus())
    {
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g2d.setColor(getBackground());
      g2d.fillRect(r.x, r.y, r.width, r.height);
      super.paintComponent(g2d);
    }
    else
    {
      String text = getText();
      // Boxes are used only when the text fits: 5 boxes take "1234" but "123456" falls back to a
      // single run.
      if (boxLeft != null && boxWidths != null && text.length() <= boxLeft.length)
      {
        // One part per box; a null or missing part leaves its box filled but empty.
        String[] parts = TextBoxRenderer.splitForward(boxLeft.length, text);
        for (int i = 0; i < boxLeft.length; i++)
        {
          // Box offsets scale with the page: boxLeft 20 at scaleX 1.5 starts 30 pixels right of
          // the left inset, and every box spans the full inner height.
          Rectangle box = new Rectangle(r.x + (int) (boxLeft[i] * scaleX), r.y, (int) (boxWidths[i] * scaleX), r.height);
          g2d.setColor(getBackground());
          g2d.fillRect(box.x, box.y, box.width, box.height);
          if (i < parts.length && parts[i] != null)
          {
            g2d.setColor(getForeground());
            TextPainter.drawText(g2d, new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()), scaleX, scaleY, parts[i], style.getFont(), SwingConstants.CENTER);
          }
        }
      }
      else
      {
        g2d.setColor(getBackground());
        g2d.fillRect(r.x, r.y, r.width, r.height);
        g2d.setColor(getForeground());
        TextPainter.drawText(g2d, new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight()), scaleX, scaleY, text, style.getFont(), getHorizontalAlignment());
      }
      // Shown only on an empty, unfocused field, at the left inset and centred vertically: height
      // 24 with a 16-pixel icon gives y 4.
      if (text.length() == 0 && needsRequiredIcon())
      {
        g2d.drawImage(REQUIRED_ICON.getImage(), in.left, (getHeight() - REQUIRED_ICON.getIconHeight()) / 2, REQUIRED_ICON.getIconWidth(), REQUIRED_ICON.getIconHeight(), this);
      }
      Rectangle box = getBounds();
      // Decorations and frame are drawn on the original Graphics with the field's bounds, not on
      // the copy.
      CellPainter.paintDecorations(g, control, box, context);
      CellPainter.paintFrame(g, control, box);
    }
    g2d.dispose();
  }

  /**
   * Required when the control is (its required flag is kept as the locked flag, see
   * ControlDefinition) or the bound record asks for a value.
   */
  public boolean needsRequiredIcon()
  {
    // A read-only or locked field never asks for input, whatever the control or record says.
    if (readOnly || isLocked())
    {
      return false;
    }
    return control.isLocked() || (binding != null && binding.isRequired());
  }

  private void applyFont()
  {
    try
    {
      // On macOS the style's font is scaled by scaleY only; elsewhere it is derived with both
      // scales. A failure is logged and the previous font stays.
      if (Utilities.IS_OS_MAC)
      {
        setFont(style.getScaledFont(scaleY));
      }
      else
      {
        setFont(style.getFont().deriveFont(AffineTransform.getScaleInstance(scaleX, scaleY)));
      }
    }
    catch (Exception e)
    {
      LOGGER.log(Level.WARNING, "failed to set font", e);
    }
  }

  private JComponent findLayeredParent()
  {
    java.awt.Container p = getParent();
    // Walks up to the nearest JLayeredPane ancestor, which focusGained scrolls; null when there is
    // none.
    while (p != null)
    {
      if (p instanceof JLayeredPane)
      {
        return (JComponent) p;
      }
      p = p.getParent();
    }
    return null;
  }

  @Override
  public void setEditable(boolean editable)
  {
    // Editing needs all three: the request, a field that is not read-only, and an application that
    // is not view-only, so setEditable(true) can still leave it uneditable.
    super.setEditable(editable && !readOnly && !AppConfig.isViewOnly());
  }

  @Override
  public boolean isEditable()
  {
    // A locked field reports itself as not editable even though the text component's own flag is
    // unchanged.
    return !isLocked() && super.isEditable();
  }

  @Override
  public void markEditable(boolean editable)
  {
    // the look only, as NumberInputField and FormCheckBox: editability follows the record
    if (editable) setBackground(style.getActiveBackground()); else refreshColors();
  }

  // Binding

  /** Binds the field to the record and shows its text. */
  @Override
  public void setDataItem(ValueRecord record)
  {
    // A null record unbinds but keeps the shown text; dirty is still cleared.
    this.binding = record;
    if (record != null)
    {
      Object value = record.getValue();
      String text = value == null ? "" : value.toString();
      // an unchanged text keeps its caret: a save commits the field being typed into, whose text comes back
      if (!text.equals(getText()))
      {
        setText(text);
        // Caret goes to the start so a long new value shows its beginning.
        setCaretPosition(0);
      }
      // The record's read-only state passes through the setEditable override, so the field's own
      // flag and view-only mode still apply.
      setEditable(!record.isReadOnly());
    }
    dirty = false;
    refreshColors();
    repaint();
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
    repaint();
  }

  @Override
  public Object getDisplayedValue()
  {
    return getText();
  }

  @Override
  public void commitEdit()
  {
    // Compares only, without writing; a null value counts as "", so an empty field over no value
    // is not dirty.
    dirty = binding != null && !getText().equals(binding.getValue() == null ? "" : binding.getValue().toString());
  }

  /**
   * Writes the typed text to the record; an empty text is stored as no value. A text other than
   * the one of a field that follows another form's value (its record's link not selected) types
   * it over: the link is selected, as NumberInputField does, so the model keeps the text.
   */
  @Override
  public void handleUpdate()
  {
    // Nothing is written while unbound, read-only or locked.
    if (binding != null && !readOnly && !isLocked())
    {
      String text = getText();
      SelectableExtension link = binding.getExtension(SelectableExtension.class);
      if (link != null && !link.isSelected() && !text.equals(binding.getValue() == null ? "" : binding.getValue().toString()))
      {
        link.setSelected(true);
      }
      // Empty text is stored as null; dirty is cleared and listeners run only when setValue
      // reports a change.
      if (binding.setValue(text.length() == 0 ? null : text))
      {
        dirty = false;
        // The ValueListeners hear first, then the single ChangeListener.
        listeners.fireChanged(this);
        if (changeListener != null)
        {
          changeListener.stateChanged(new ChangeEvent(this));
        }
      }
    }
  }

  @Override
  public void unbind(boolean commitChanges)
  {
    if (binding != null)
    {
      if (commitChanges)
      {
        // With commitChanges the text is written before the record is dropped; otherwise unsaved
        // typing is lost.
        handleUpdate();
      }
      binding = null;
    }
    // The overlay listener is cleared even when nothing was bound.
    overlayListener = null;
  }

  // Lifecycle

  @Override
  public void handleOpen()
  {
    highlighted = true;
    // A new border can change the insets, so setScaleRange runs again to keep the text area over
    // the control.
    setBorder(style.getNormalBorder(highlighted));
    setScaleRange(scaleX, scaleY);
  }

  /** Locks the field and shows the record's default value until {@link #handleReset()}. */
  @Override
  public void handleSave()
  {
    // Only the shown text changes: the record's value stays, and handleUpdate skips writing while
    // lockedBinding is set.
    lockedBinding = binding;
    if (binding != null)
    {
      Object value = binding.getDefaultValue();
      setText(value == null ? "" : value.toString());
    }
  }

  @Override
  public void handleReset()
  {
    lockedBinding = null;
    if (binding != null)
    {
      // Brings back the record's current value in place of the default shown by handleSave.
      Object value = binding.getValue();
      setText(value == null ? "" : value.toString());
    }
  }

  @Override
  public void handleClose()
  {
    // Same reason as handleOpen: the border change needs setScaleRange to recompute the bounds.
    setBorder(style.getDefaultBorder());
    highlighted = false;
    setScaleRange(scaleX, scaleY);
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
    if (FeatureFlags.isFeatureEnabled() && row != -1)
    {
      String rowString = Messages.getString("VectorForms", "word.Row.text");
      // The row is shown one-based: row 0 reads as 1, followed by the tooltip.
      getAccessibleContext().setAccessibleDescription(rowString + String.valueOf(row + 1) + " " + tooltip);
    }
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
  public boolean isActive()
  {
    // An unbound field is never active.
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
    // Reports the record's locked flag, not the field's own lock from handleSave.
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
    return control.isVisible() && (binding == null || !binding.isHidden());
  }

  @Override
  public boolean isRowVisible()
  {
    // An unbound field counts as visible in its row.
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
    // customMouse is only reported through isSelected2; the listener receives the enter and exit
    // events.
    this.customMouse = interactive;
    this.overlayListener = listener;
  }

  @Override
  public void setOpaque2(boolean opaque)
  {
    setOpaque(opaque);
  }

  /**
   * Places the field at its page bounds times the scale, grown by the border's insets so the text
   * area matches the control.
   */
  @Override
  public void setScaleRange(double scaleX, double scaleY)
  {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    // The font is set first; the insets are then read from the current border and added around the
    // scaled box.
    applyFont();
    Insets in = getInsets();
    // Example: x 100 at scale 2 with a left inset of 3 gives 197; width 50 with insets 3 and 3
    // gives 106.
    super.setBounds(new Rectangle((int) (bounds.getX() * scaleX) - in.left, (int) (bounds.getY() * scaleY) - in.top,
        (int) (bounds.getWidth() * scaleX) + in.left + in.right, (int) (bounds.getHeight() * scaleY) + in.top + in.bottom));
  }

  @Override
  public void registerChangeListener(ChangeListener listener)
  {
    this.changeListener = listener;
  }

  @Override
  public void removeChangeListener(ChangeListener listener)
  {
    // Only the registered listener is removed; any other argument is ignored.
    if (changeListener == listener)
    {
      changeListener = null;
    }
  }

  @Override
  public void dispose()
  {
    // listeners and extensions are not recreated afterwards, and getExtension then returns null.
    binding = null;
    lockedBinding = null;
    changeListener = null;
    overlayListener = null;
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
    // The key is the control's path, the same as the field name.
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
    return "text";
  }

  @Override
  public String getQualifier()
  {
    return control.getPathName();
  }

  /** The field shows a value of the model (its record), not a form value. */
  @Override
  public AbstractValue getTargetValue()
  {
    return null;
  }

  @Override
  public <T extends Extension> T getExtension(Class<T> type)
  {
    return extensions != null ? extensions.get(type) : null;
  }

  @Override
  public <T extends Extension> void setExtension(Class<T> type, T extension)
  {
    extensions.put(type, extension);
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
    Rectangle r = getBounds();
    // grow adds the full width and height on each side: 100 by 20 at (50, 40) becomes 300 by 60 at
    // (-50, 20), so the scroll also shows the field's surroundings.
    r.grow(r.width, r.height);
    JComponent layeredParent = findLayeredParent();
    if (layeredParent != null)
    {
      layeredParent.scrollRectToVisible(r);
    }
    if (style != null)
    {
      setBorder(style.getFocusBorder(highlighted));
    }
    // Deferred to the event queue so the whole text is selected after the focus event has been
    // handled.
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public void run()
      {
        selectAll();
      }
    });
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    if (style != null)
    {
      setBorder(style.getNormalBorder(highlighted));
    }
    // Caret back to the start, then the typed text is written to the record.
    setCaretPosition(0);
    handleUpdate();
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    // A click that CellPainter handles stops here; other clicks go on to a parent that is a
    // MouseListener.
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
    // The hover border is skipped on a focused field, which keeps its focus border, and on a
    // disabled one.
    if (!hasFocus() && isEnabled())
    {
      setBorder(style.getHoverBorder(highlighted));
    }
    if (overlayListener != null)
    {
      overlayListener.mouseEntered(e);
    }
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    // The overlay is told first, then the border returns to normal unless the field has focus.
    if (overlayListener != null)
    {
      overlayListener.mouseExited(e);
    }
    if (!hasFocus() && isEnabled())
    {
      setBorder(style.getNormalBorder(highlighted));
    }
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[ctrlId=" + (control != null ? control.getPath() : "null") + ", rowNumber=" + getCount() + "]";
  }
}
