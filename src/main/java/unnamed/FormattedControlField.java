/*
 * A Swing formatted text field shows and edits one masked control of a form, bound to a
 * ValueRecord. The constructor copies layout and behaviour from the MaskControl, and initialize
 * installs a mask formatter for editing, colours and a tooltip. bind loads the record's value.
 * Losing focus commits the typed text and handleUpdate pushes it back to the record, notifying
 * validation listeners when the record reports a change. Colours follow read-only, lock and
 * extension state on the record. The Swing text painter draws only while the field has focus;
 * otherwise the field draws its scaled text itself.
 */
package unnamed;

import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.FeatureFlags;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public final class FormattedControlField extends JFormattedTextField implements FormValueHolder, FormControl, EditListenable, Updatable, Lifecycle, ContextHolder, FocusListener, MouseListener
{
  private static final Logger LOGGER = Logger.getLogger(FormattedControlField.class.getName());

  /**
   * Drawn at the left inset of an unfocused, empty field whose needsRequiredIcon returns true.
   */
  private static final ImageIcon REQUIRED_ICON = ResourceLoader.getIcon("required_field.icon");

  private TextFormat style;
  private MaskControl control;
  /**
   * Model-coordinate bounds from the control: setScaleRange multiplies them into screen bounds,
   * and setScale and setRotation shift them and write them back to the control.
   */
  private Rectangle2D.Float bounds;
  private int index = 0;
  private String controlId = "";
  private boolean initialized = false;
  private String maskPattern = null;
  private boolean visibleFlag = true;
  /**
   * 10 is SwingConstants.LEADING; the constructor replaces it with the control's alignment.
   */
  private int alignment = 10;
  /**
   * Starts from the control's isMultiline flag; bind and rebind replace it with the record's
   * read-only flag unless the control is multiline.
   */
  private boolean readOnly = false;
  /**
   * Set from the control's password flag; it picks a plain MaskFormatter instead of
   * MaskValueFormatter in initialize.
   */
  private boolean useMask = false;
  boolean fitText = false;
  /**
   * Per-character slot offsets and widths in model units, multiplied by scaleX in paintSlots; used
   * only when fitText is set.
   */
  float [] charLeft = null;
  float [] charWidths = null;
  /**
   * Set by setScaleRange and used both to derive the font and to place the text when painting
   * unfocused.
   */
  double scaleX = 1.0D;
  double scaleY = 1.0D;
  private ValueRecord binding = null;
  /**
   * -1 means no row, and setSelectedRow then leaves the accessible description alone.
   */
  private int rowNumber = -1;
  /**
   * Receives only the forwarded mouseEntered and mouseExited events.
   */
  private MouseListener overlayListener = null;
  private boolean customMouse = false;
  /**
   * Static, so every instance uses the same placeholder in its formatter.
   */
  private static char placeholderChar = ' ';
  private boolean marked = false;
  private MaskFormatter formatter;
  private String tooltip = "";
  private boolean highlighted = false;
  /**
   * Non-null between handleSave and handleReset; while set the field is not editable, uses
   * read-only colours and shows no required icon.
   */
  private ValueRecord lockedBinding = null;
  public KeyListener keyListener = null;

  /**
   * Notified with this field whenever the record accepts a new value in handleUpdate.
   */
  private ChangeDispatcher validationHandler;
  /**
   * Holds the field's own extensions for getExtension and put, separate from the record's
   * extensions; dispose disposes them all.
   */
  private ExtensionMap propertyMap;

  private InstanceContext context;

  public FormattedControlField(InstanceContext context, TextFormat controlStyle, MaskControl aControl)
  {
    this.context = context;
    this.style = controlStyle;
    this.control = aControl;
    this.controlId = aControl.getId().intern();
    this.bounds = aControl.getBounds();
    this.index = aControl.getTabOrder();
    // Set before initialize because the filter colour checks only consult the record when this is
    // true.
    this.initialized = true;
    this.visibleFlag = aControl.isVisible();
    this.alignment = aControl.getAlignment();
    this.maskPattern = aControl.getDefaultText();
    this.readOnly = aControl.isMultiline();
    this.useMask = aControl.isPassword();
    this.fitText = aControl.isFitText();
    this.charLeft = aControl.getCharLeft();
    this.charWidths = aControl.getCharWidths();
    this.tooltip = CellPainter.toTooltip(aControl.getSuffix());

    initialize();
  }

  /**
   * Must be the last call on the field: style, control and the listener stores become null, and
   * after that only the focus handlers and fireValidation check for nulls.
   */
  @Override
  public void dispose()
  {
    this.style = null;
    this.control = null;
    this.formatter = null;
    this.binding = null;
    if (this.keyListener != null)
    {
      removeKeyListener(this.keyListener);
      this.keyListener = null;
    }
    this.overlayListener = null;

    if (validationHandler != null)
    {
      validationHandler.clear();
      validationHandler = null;
    }
    if (propertyMap != null)
    {
      propertyMap.disposeAll();
      propertyMap = null;
    }
    this.context = null;
  }

  private void initialize()
  {
    // The colours set here are replaced by refreshColors at the end of this method.
    setOpaque(false);
    setBorder(this.style.getDefaultBorder());
    setBackground(this.style.getBackgroundColor());
    setForeground(this.style.getForegroundColor());
    setHorizontalAlignment(this.alignment);
    addMouseListener(this);
    addFocusListener(this);
    setSelectionColor(this.style.getSelectionColor());
    setSelectedTextColor(this.style.getSelectedTextColor());

    try
    {
      // The password flag selects the standard MaskFormatter; otherwise MaskValueFormatter parses
      // only the filled-in prefix of the text.
      if (this.useMask)
      {
        this.formatter = new MaskFormatter(this.maskPattern);
      }
      else
      {
        this.formatter = new MaskValueFormatter(this, this.maskPattern);
      }

      this.formatter.setPlaceholderCharacter(placeholderChar);
      // Disallowing invalid edits limits typing to characters the mask accepts; not committing on
      // valid edits means the value only changes on commitEdit, from focus loss, getCurrentValue
      // or handleUpdate.
      this.formatter.setAllowsInvalid(false);
      this.formatter.setCommitsOnValidEdit(false);

      DefaultFormatter def = new DefaultFormatter();

      // The factory arguments are default, display and edit formatters, so the mask applies only
      // while the field is being edited and a plain DefaultFormatter is used otherwise.
      setFormatterFactory(new DefaultFormatterFactory(def, def, this.formatter));
    }
    catch (ParseException ignored) {
    }
    // The argument is ignored by the override below; readOnly and the view-only setting decide.
    setEditable(!this.readOnly);
    refreshColors();

    if (this.tooltip.length() > 0)
    {
      // The accessible description is set only when the feature flag is on; the tooltip text is
      // set either way.
      if (FeatureFlags.isFeatureEnabled())
      {
        getAccessibleContext().setAccessibleDescription(this.tooltip);
      }
      setToolTipText(this.tooltip);
    }
    this.validationHandler = new ChangeDispatcher();
    this.propertyMap = new ExtensionMap();
  }

  /**
   * Must be called after any change to readOnly, the lock or the record's extensions, as
   * setReadOnly, bind and rebind do.
   */
  void refreshColors()
  {
    setBackground(backgroundColor());
    setForeground(foregroundColor());
  }

  /**
   * Precedence is read-only or locked, then a selected filter, then an unselected one, then the
   * default; a read-only field whose filter is selected still gets the read-only background.
   */
  private Color backgroundColor()
  {
    if ((this.readOnly) || (isLocked()))
    {
      return this.style.getReadOnlyBackground();
    }

    if (isFilterPassing())
    {
      return this.style.getPositiveBackground();
    }
    if (isFilterFailing())
    {
      return this.style.getNegativeBackground();
    }

    return this.style.getBackgroundColor();
  }

  /**
   * Same order as the background, with the flagged colour from a checked Checkable extension as a
   * last case before the default.
   */
  private Color foregroundColor()
  {
    if ((this.readOnly) || (isLocked()))
    {
      return this.style.getReadOnlyForeground();
    }

    if (isFilterPassing())
    {
      return this.style.getPositiveForeground();
    }
    if (isFilterFailing())
    {
      return this.style.getNegativeForeground();
    }
    if (isAlertActive())
    {
      return this.style.getFlaggedForeground();
    }

    return this.style.getForegroundColor();
  }

  /**
   * False when there is no record or the record has no Checkable extension.
   */
  private boolean isAlertActive()
  {
    if (this.binding != null)
    {
      Checkable checks = this.binding.getExtension(Checkable.class);
      if (checks != null)
      {
        return checks.isChecked();
      }
    }
    return false;
  }

  /**
   * Drives the lock marker painted on an unfocused field.
   */
  private boolean isAlertLocked()
  {
    if (this.binding != null)
    {
      Checkable checks = this.binding.getExtension(Checkable.class);
      if (checks != null)
      {
        return checks.isReadOnly();
      }
    }
    return false;
  }

  private boolean isFilterPassing()
  {
    if ((this.initialized) && (this.binding != null))
    {
      SelectableExtension selects = this.binding.getExtension(SelectableExtension.class);
      if (selects != null)
      {
        return selects.isSelected();
      }
    }
    return false;
  }

  /**
   * True only when a SelectableExtension exists and is unselected; with no binding or no state, both
   * filter checks are false.
   */
  private boolean isFilterFailing()
  {
    if ((this.initialized) && (this.binding != null))
    {
      SelectableExtension selects = this.binding.getExtension(SelectableExtension.class);
      if (selects != null)
      {
        return !selects.isSelected();
      }
    }
    return false;
  }

  /**
   * Two modes: with focus, the inner area is filled and Swing paints text, caret and selection;
   * without focus, paintContent draws the scaled text and the markers are added on top.
   */
  @Override
  public void paintComponent(Graphics g)
  {
    // A copy of the graphics is used so the rendering hints set here do not reach other painting;
    // it is disposed at the end.
    Graphics2D g2d = (Graphics2D)g.create();

    if (hasFocus())
    {
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      Insets in = getInsets();
      Rectangle r = new Rectangle(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
      g2d.setColor(getBackground());
      g2d.fillRect(r.x, r.y, r.width, r.height);
      try
      {
        // Exceptions from Swing's own text painting are dropped so the rest of the paint still
        // completes.
        super.paintComponent(g2d);
      }
      catch (Exception ignored) {
      }
    }
    else {
      paintContent(g2d);
      // isActive returns the readOnly flag, so the icon appears only on editable fields.
      if ((!isActive()) && (isEmpty()) && (needsRequiredIcon()))
      {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Insets in = getInsets();
        // The icon is drawn at its own width and height, vertically centred.
        g2d.drawImage(REQUIRED_ICON.getImage(), in.left, (getHeight() - REQUIRED_ICON.getIconHeight()) / 2, REQUIRED_ICON.getIconWidth(), REQUIRED_ICON.getIconHeight(), this);
      }
      Rectangle box = getBounds();
      CellPainter.paintDecorations(g, getStyle(), box, this.context);
      CellPainter.paintFrame(g, getStyle(), box);
      if (isAlertLocked())
      {
        CellPainter.paintLockMarker(g, getStyle(), box);
      }
      if (isOriginalNotPrint())
      {
        CellPainter.paintNotPrintMarker(g2d, box);
      }
    }
    g2d.dispose();
  }

  /**
   * Never required while locked; otherwise required if the control is mandatory or the binding is
   * marked required.
   */
  public boolean needsRequiredIcon()
  {
    if (isLocked())
    {
      return false;
    }
    boolean required = false;
    if (this.binding != null)
    {
      required = this.binding.isRequired();
    }

    return ((this.control != null) && (this.control.isRequired())) || (required);
  }

  /**
   * Slots are used only when fitText is set and the text has no more characters than there are
   * slots: with 8 slots, "12345" is painted in slots and a 9-character text is painted plainly.
   */
  public void paintContent(Graphics g)
  {
    if ((!this.fitText) || (!textFitsSlots()))
    {
      paintPlain(g);
    }
    else
    {
      paintSlots(g);
    }
  }

  /**
   * charLeft must be non-null whenever fitText is true.
   */
  private boolean textFitsSlots() {
    return getText().length() <= this.charLeft.length;
  }

  public void paintPlain(Graphics g) {
    Graphics2D g2d = (Graphics2D)g.create();
    Insets in = getInsets();
    Rectangle r = new Rectangle(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
    g2d.setColor(getBackground());
    g2d.fillRect(r.x, r.y, r.width, r.height);
    Rectangle2D.Double textBox = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    g2d.setColor(getForeground());

    // Text is drawn with the style's font and the scale factors, not with the component font set
    // by applyFont.
    TextPainter.drawText(g2d, textBox, this.scaleX, this.scaleY, getText(), this.style.getFont(), getHorizontalAlignment());

    g2d.dispose();
  }

  /**
   * Each slot i gets its own rectangle: with charLeft[2] = 20 and scaleX = 1.5 the third slot
   * starts at left inset + 30, its width being charWidths[2] * 1.5 truncated to an int.
   */
  private void paintSlots(Graphics g) {
    Graphics2D g2d = (Graphics2D)g.create();
    Insets in = getInsets();
    Rectangle r = new Rectangle(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);

    // charWidths needs at least as many entries as charLeft; slots beyond the split parts, or with
    // null parts, get only the background.
    String [] parts = TextBoxRenderer.splitForward(this.charLeft.length, getText());
    for (int i = 0; i < this.charLeft.length; i++) {
      Rectangle r2 = new Rectangle(r.x + (int)(this.charLeft[i] * this.scaleX), r.y, (int)(this.charWidths[i] * this.scaleX), r.height);
      g2d.setColor(getBackground());
      g2d.fillRect(r2.x, r2.y, r2.width, r2.height);
      if ((i < parts.length) && (parts[i] != null)) {
        Rectangle2D.Double someText = new Rectangle2D.Double(r2.getX(), r2.getY(), r2.getWidth(), r2.getHeight());
        g2d.setColor(getForeground());
        // Alignment 0 is SwingConstants.CENTER, so each character is centred in its slot.
        TextPainter.drawText(g2d, someText, this.scaleX, this.scaleY, parts[i], this.style.getFont(), 0);
      }
    }

    g2d.dispose();
  }

  /**
   * Walks up the ancestors to the nearest JLayeredPane; every ancestor on the way must be a
   * JComponent for the casts to succeed.
   */
  public JComponent findLayeredParent()
  {
    JComponent p = (JComponent)getParent();
    while (p != null) {
      if ((p instanceof JLayeredPane)) {
        return p;
      }
      p = (JComponent)p.getParent();
    }
    return null;
  }

  private void applyFont()
  {
    try
    {
      // On macOS the style supplies a font scaled by the vertical factor only; elsewhere the font
      // is transformed by both factors.
      if (Utilities.IS_OS_MAC)
      {
        setFont(this.style.getScaledFont(this.scaleY));
      }
      else
      {
        setFont(this.style.getFont().deriveFont(AffineTransform.getScaleInstance(this.scaleX, this.scaleY)));
      }
    }
    catch (Exception e)
    {
      // On failure the previous font stays in place.
      LOGGER.log(Level.WARNING, "failed to set font", e);
    }
  }

  @Override
  public void commitEdit()
  {
    try
    {
      // text that equals the formatter's rendering of null means "no value"
      if (getFormatter().valueToString(null).equalsIgnoreCase(getText()))
      {
        // With the plain formatter, which is used when the field is not being edited, null renders
        // as "", so empty text clears the value before the commit; for a mask it is the mask
        // filled with placeholders.
        setValue(null);
      }
      super.commitEdit();
    }
    catch (ParseException ignored)
    {
    }
  }

  @Override
  public boolean isActive()
  {
    return this.readOnly;
  }

  public void setReadOnly(boolean readOnly)
  {
    this.readOnly = readOnly;
    setEditable(!this.readOnly);
    refreshColors();
  }

  @Override
  public void setEditable(boolean editable)
  {
    // A view-only application forces the field non-editable; otherwise readOnly decides, whatever
    // argument was passed.
    if (AppConfig.isViewOnly())
      super.setEditable(false);
    else
      super.setEditable(!this.readOnly);
  }

  public Rectangle2D getModelBounds()
  {
    return this.bounds;
  }

  @Override
  public void setScaleRange(double scaleX, double scaleY)
  {
    // Example: model bounds (10, 20, 100, 15) at scale 2 give (20, 40, 200, 30); with insets of 2
    // on every side the component bounds become (18, 38, 204, 34). Casts truncate fractions.
    int x = (int)(this.bounds.getX() * scaleX);
    int y = (int)(this.bounds.getY() * scaleY);
    int w = (int)(this.bounds.getWidth() * scaleX);
    int h = (int)(this.bounds.getHeight() * scaleY);
    this.scaleX = scaleX;
    this.scaleY = scaleY;

    applyFont();
    Insets in = getInsets();
    super.setBounds(new Rectangle(x - in.left, y - in.top, w + in.left + in.right, h + in.top + in.bottom));
  }

  public int getOrder() {
    return 0;
  }

  @Override
  public int getIndex() {
    return this.index;
  }

  public String getLabel() {
    return this.controlId.intern();
  }

  /**
   * Moves the model y by dy and stores the bounds in the control; the screen position changes only
   * at the next setScaleRange.
   */
  public void setScale(float dy)
  {
    this.bounds.y += dy;
    this.control.setBounds(this.bounds);
  }

  /**
   * Moves the model x by dx in the same way as setScale moves y.
   */
  public void setRotation(float dx)
  {
    this.bounds.x += dx;
    this.control.setBounds(this.bounds);
  }

  @Override
  public Object clone()
  {
    // The copy shares style and context but starts unbound, with its tab index taken from the
    // duplicated control.
    return new FormattedControlField(getContext(), this.style, (MaskControl)this.control.duplicate());
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public Object getCurrentValue() {
    // Committing first makes pending typed text part of the returned value.
    commitEdit();
    return getValue();
  }

  public void setFieldValue(Object value) {
    if ((value instanceof String)) {
      String val = (String)value;
      // A String is set as text and then as value; other objects go only through setValue and the
      // current formatter.
      setText(val);
      setValue(val);
    } else {
      setValue(value);
    }
  }

  public void applyHighlight(boolean b)
  {
    // Turning the highlight off restores the state-based background; the foreground is not
    // touched.
    setBackground(b ? this.style.getActiveBackground() : backgroundColor());
  }

  @Override
  public AbstractControl getStyle()
  {
    return this.control;
  }

  @Override
  public void unbind(boolean commitChanges)
  {
    if (this.binding != null)
    {
      if (commitChanges)
      {
        // Pushes uncommitted text to the record before the binding is dropped.
        handleUpdate();
      }
      this.binding = null;
    }
    // The overlay listener is cleared even when no record was bound.
    this.overlayListener = null;
  }

  public void bind(ValueRecord binding)
  {
    this.binding = binding;

    Object val = this.binding.getValue();
    // A value that does not parse against the mask, or is not a String, is shown as empty; the
    // record's own value is left as it is.
    if ((val != null) && (!this.binding.isEnabled()))
    {
      try {
        this.formatter.stringToValue((String)val);
      }
      catch (Exception e) {
        val = null;
      }
    }
    setFieldValue(val);

    // Multiline controls keep the read-only state set in the constructor.
    if (!this.control.isMultiline())
    {
      setReadOnly(this.binding.isReadOnly());
    }
    if (this.binding.isHidden())
    {
      // Hidden records take the field out of the tab order with index -1.
      setIndex(-1);
    }
    // Only selectable controls follow the record's visibility.
    if (this.control.isSelectable())
    {
      setVisible(this.binding.isVisible());
    }
    if (this.initialized)
    {
      scheduleRepaint();
    }
    refreshColors();
    updateTooltip();
  }

  /**
   * Needs a bound record.
   */
  void refreshFromBinding() {
    setFieldValue(this.binding.getValue());
    refreshColors();
    scheduleRepaint();
  }

  @Override
  public String getControlName()
  {
    return getStyle().getPath();
  }

  public boolean isEmpty() {
    if (this.binding != null)
    {
      // With a record bound, the record's enabled flag decides, not the text.
      return this.binding.isEnabled();
    }
    String txt = getText();
    return txt == null || txt.length() == 0;
  }

  public boolean isVisibleInBinding()
  {
    if (this.binding != null)
    {
      return this.binding.isVisible();
    }
    return true;
  }

  public void removeChangeListener(ChangeListener listener)
  {
  }

  @Override
  public int getCount()
  {
    return this.rowNumber;
  }

  @Override
  public void setSelectedRow(int row)
  {
    this.rowNumber = row;
    if ((FeatureFlags.isFeatureEnabled()) && (this.rowNumber != -1))
    {
      String rowString = Messages.getString("VectorForms", "word.Row.text");
      // Rows are shown 1-based: row 0 gives the localized row word followed by "1", then the
      // tooltip.
      String fullLabel = rowString + String.valueOf(this.rowNumber + 1);
      getAccessibleContext().setAccessibleDescription(fullLabel + " " + this.tooltip);
    }
  }

  public boolean isInteractive()
  {
    return this.customMouse;
  }

  @Override
  public void setInteractive(boolean interactive, MouseListener ml)
  {
    this.customMouse = interactive;
    this.overlayListener = ml;
  }

  @Override
  public boolean isDirty() {
    // A selected filter overrides the marked flag.
    if (isFilterPassing())
    {
      return false;
    }
    return this.marked;
  }

  public void setMarked(boolean b)
  {
    this.marked = b;
  }

  private boolean isPendingFlag = false;

  @Override
  public void mouseClicked(MouseEvent e)
  {
    // A click the cell painter handles is consumed; others go to the parent if it listens for
    // mouse events.
    if (CellPainter.handleClick(this.context, getStyle(), e)) {
      return;
    }
    if ((getParent() instanceof MouseListener)) {
      ((MouseListener)getParent()).mouseClicked(e);
    }
  }

  @Override
  public void mousePressed(MouseEvent e)
  {
    if ((getParent() instanceof MouseListener)) {
      ((MouseListener)getParent()).mousePressed(e);
    }
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    if ((getParent() instanceof MouseListener)) {
      ((MouseListener)getParent()).mouseReleased(e);
    }
  }

  @Override
  public void mouseEntered(MouseEvent e)
  {
    // The hover border is skipped while focused so the focus border stays.
    if ((!hasFocus()) && (isEnabled())) {
      setBorder(this.style.getHoverBorder(this.highlighted));
    }
    if (this.overlayListener != null)
      this.overlayListener.mouseEntered(e);
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    if (this.overlayListener != null)
      this.overlayListener.mouseExited(e);
    if ((!hasFocus()) && (isEnabled()))
      setBorder(this.style.getNormalBorder(this.highlighted));
  }

  @Override
  public void focusGained(FocusEvent e)
  {
    try
    {
      Rectangle r = getBounds();
      // Growing by the full width and height triples the rectangle: bounds (100, 50, 80, 20)
      // become (20, 30, 240, 60), so the area around the field is scrolled into view too.
      r.grow(r.width, r.height);

      JComponent layeredParent = findLayeredParent();
      if (layeredParent != null) {
        layeredParent.scrollRectToVisible(r);
      }
      if (this.style != null)
        setBorder(this.style.getFocusBorder(this.highlighted));
      // Run later, after the current focus event, including the switch to the edit formatter, has
      // been processed.
      SwingUtilities.invokeLater(new SelectAllTask(this));
    }
    catch (Exception ignored)
    {
    }
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    try {
      commitEdit();
      if (this.style != null)
        setBorder(this.style.getNormalBorder(this.highlighted));
      // Moving the caret to 0 shows the start of the text once editing ends.
      setCaretPosition(0);
      // Runs after the commit, so the record receives the parsed value.
      handleUpdate();
    }
    catch (Exception ignored)
    {
    }
  }

  /**
   * Skipped when the binding is read-only; validation fires
   * only when the binding reports a change.
   */
  @Override
  public void handleUpdate()
  {
    if ((this.binding != null) && (!this.binding.isReadOnly()))
    {
      commitEdit();
      // The committed value must be a String or null here.
      String value = (String)getValue();

      if (this.binding.setValue(value))
      {
        fireValidation();
      }
    }
  }

  @Override
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
  }

  @Override
  public void handleOpen()
  {
    this.highlighted = true;
    setBorder(this.style.getNormalBorder(this.highlighted));
    // The border change alters the insets, so the bounds are recomputed at the current scale.
    setScaleRange(this.scaleX, this.scaleY);
  }

  @Override
  public void handleClose()
  {
    setBorder(this.style.getDefaultBorder());
    this.highlighted = false;
    // Re-applies the scale for the same reason as handleOpen.
    setScaleRange(this.scaleX, this.scaleY);
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[ctrlId=" + (this.control != null ? this.control.getPath() : "null") + ", rowNumber=" + getCount() + "]";
  }

  @Override
  public boolean isEditable()
  {
    if (isLocked())
    {
      return false;
    }
    return super.isEditable();
  }

  private boolean isLocked()
  {
    return this.lockedBinding != null;
  }

  @Override
  public void handleSave()
  {
    // Locks to the current record and shows its default value; colours are not recomputed here.
    this.lockedBinding = this.binding;

    if (this.binding != null)
    {
      setFieldValue(this.binding.getDefaultValue());
    }
  }

  @Override
  public void handleReset()
  {
    // Unlocks the field and shows the record's value again.
    this.lockedBinding = null;

    if (this.binding != null)
    {
      setFieldValue(this.binding.getValue());
    }
  }

  /**
   * Like bind without the parse check, tab-order change or initialized check; needs a non-null
   * record.
   */
  private void rebind()
  {
    setFieldValue(this.binding.getValue());

    if (!getStyle().isMultiline())
    {
      setReadOnly(this.binding.isReadOnly());
    }
    if (getStyle().isSelectable())
    {
      setVisible(this.binding.isVisible());
    }
    refreshColors();
    updateTooltip();

    scheduleRepaint();
  }

  private void scheduleRepaint()
  {
    // Deferred to the event thread so invalidation and repaint run outside the current call.
    SwingUtilities.invokeLater(new RepaintTask(this));
  }

  @Override
  public void addListener(ValueListener listener)
  {
    this.validationHandler.addListener(listener);
  }

  @Override
  public void removeListener(ValueListener listener)
  {
    this.validationHandler.removeListener(listener);
  }

  private void fireValidation()
  {
    // The null check covers calls made after dispose.
    if (this.validationHandler != null)
    {
      this.validationHandler.fireChanged(this);
    }
  }

  @Override
  public void setDataItem(ValueRecord binding)
  {
    bind(binding);
  }

  public void rebindTo(ValueRecord pr)
  {
    this.binding = pr;
    rebind();
    scheduleRepaint();
  }

  public ValueRecord getBinding()
  {
    return this.binding;
  }

  public String getNameText()
  {
    return getControlName();
  }

  public String getLabelText()
  {
    return this.control.getLabel();
  }

  @Override
  public InstanceContext getContext()
  {
    return this.context;
  }

  @Override
  public <T extends Extension> T getExtension(Class<T> id)
  {
    return this.propertyMap.get(id);
  }

  public <T extends Extension> void put(Class<T> id, T p)
  {
    this.propertyMap.put(id, p);
  }

  public String getHelpText()
  {
    return this.control.getTooltip();
  }

  public String getFormatName()
  {
    return this.control.getAlias();
  }

  // Item

  /** The field's value is stored under its path. */
  @Override
  public String getKey()
  {
    return getFieldName();
  }

  @Override
  public String getId()
  {
    return this.controlId;
  }

  @Override
  public String getFieldName()
  {
    return getStyle().getPath();
  }

  @Override
  public String getTypeName()
  {
    return "mask";
  }

  @Override
  public String getQualifier()
  {
    return this.control.getPathName();
  }

  /** The field shows a value of the model (its binding), not a form value. */
  @Override
  public AbstractValue getTargetValue()
  {
    return null;
  }

  // FormControl

  @Override
  public String getTag()
  {
    return this.control.getName();
  }

  @Override
  public ValueRecord getRecord()
  {
    return this.binding;
  }

  @Override
  public void setDisplayedValue(Object value)
  {
    setFieldValue(value);
  }

  @Override
  public boolean isComputed()
  {
    // True only when a record is bound and that record is locked.
    return (this.binding != null) && (this.binding.isLocked());
  }

  @Override
  public boolean isSelected2()
  {
    return isInteractive();
  }

  @Override
  public boolean isDisplayed()
  {
    // Both the control and the record must allow display; with no record only the control decides.
    return this.control.isVisible() && ((this.binding == null) || (!this.binding.isHidden()));
  }

  @Override
  public boolean isRowVisible()
  {
    return isVisibleInBinding();
  }

  @Override
  public boolean hasPopup()
  {
    return false;
  }

  @Override
  public void setOpaque2(boolean opaque)
  {
    setOpaque(opaque);
  }

  /**
   * A masked field reports its changes through its binding and its validation listeners, not
   * through change listeners (see {@link #removeChangeListener(ChangeListener)}).
   */
  @Override
  public void registerChangeListener(ChangeListener listener)
  {
  }

  private boolean isOriginalNotPrint()
  {
    if (this.binding != null)
    {
      Expandable orig = this.binding.getExtension(Expandable.class);
      if (orig != null)
      {
        return orig.isValid();
      }
    }
    return false;
  }

  private void updateTooltip()
  {
    // When the marker does not apply the existing tooltip is left unchanged.
    if (isOriginalNotPrint())
    {
      setToolTipText(Messages.getMessage("Framework", "NavigationMenu.OriginalNotPrintTooltip.text"));
    }
  }
}
