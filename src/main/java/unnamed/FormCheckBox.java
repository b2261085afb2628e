/*
 * Presents one Anchor control of a form as a check box whose selection mirrors the Boolean in a
 * bound ValueRecord. applyValue or replaceValue loads a record while the item listener is
 * suppressed, so loading is not written back; user toggles flow back through CheckBoxItemListener
 * into commitValue or notifyListeners. Colors, the painted mark and an optional SwingToggleButton
 * on the enclosing layered pane follow the record's SelectableExtension, required and enabled
 * flags. handleSave freezes the box by keeping the record and leaving its button group until
 * handleReset restores both; dispose releases listeners and references.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.FeatureFlags;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Check box bound to an Anchor control and a ValueRecord; it paints its own mark and can carry a
 * SwingToggleButton on the layered pane for the SelectableExtension state.
 */
public final class FormCheckBox extends JCheckBox implements FormValueHolder, ValueSource, FormControl, EditListenable, Lifecycle, ContextHolder, FocusListener, MouseListener, ChangeListener
{
	private static final Logger LOG = Logger.getLogger(FormCheckBox.class.getName());

	private static final ImageIcon REQUIRED_ICON = IconLoader.getIcon("required_field.icon");

	private TextFormat style;
	private Anchor control;
	private Rectangle2D.Float bounds;
	private int index = 0;
	private String ctrlId = "";
	/**
	 * The constructor sets this to true, so every vectorMode check passes for a constructed box.
	 */
	@Deprecated
	private boolean vectorMode = false;
	private boolean dirtyTracking = true;
	private boolean readOnly = false;
	protected double scaleX = 1;
	protected double scaleY = 1;

	/**
	 * The bound record, null until setDataItem or replaceValue and cleared by unbind and dispose;
	 * package-visible so CheckBoxItemListener can read it.
	 */
	ValueRecord value = null;

	private int rowNumber = -1;

	private ChangeListener changeListener = null;
	private MouseListener mouseListener = null;
	private CheckBoxKeyHandler keyHandler = null;
	private CheckBoxItemListener itemHandler = null;
	private ChangeListener parentChangeListener = null;
	/**
	 * Created only when vectorMode is on and the control is not read-only; setScaleRange adds it
	 * to the layered pane once this box has a parent.
	 */
	private SwingToggleButton stateSwitch = null;
	private boolean hoverEnabled = false;
	private boolean pressedFlag = false;
	private String tooltip = "";
	/**
	 * Cached required state: seeded from control.isLocked(), set true by applyValue for a required
	 * record, and recomputed by refreshFromValue only for unlocked controls. isSelectedState falls
	 * back to it only when no record is bound.
	 */
	boolean checked = false;

	private boolean highlighted = false;

	/**
	 * Non-null only between handleSave and handleReset; while set, the box counts as active and
	 * the required icon is not drawn.
	 */
	private ValueRecord savedValue = null;

	private ButtonGroup savedGroup = null;

	private ChangeDispatcher eventListeners;

	private ExtensionMap attributes;

	private InstanceContext context;


	/**
	 * Fields are filled before initComponents because it reads readOnly, vectorMode and tooltip.
	 * readOnly comes from control.isMultiline() and dirtyTracking from control.isVisible().
	 */
	public FormCheckBox(InstanceContext context, TextFormat style, Anchor control)
	{
		this.context = context;
		this.style = style;
		this.control = control;
		this.ctrlId = control.getId().intern();
		this.bounds = control.getBounds();
		this.index = control.getTabOrder();
		this.vectorMode = true;
		this.dirtyTracking = control.isVisible();
		this.readOnly = control.isMultiline();
		this.tooltip = CellPainter.toTooltip(control.getSuffix());
		this.checked = control.isLocked();

		initComponents();
	}

	private void initComponents()
	{
		// The custom model ignores presses while the box is active and keeps a focused, selected
		// box selected in a ToggleButtonGroup that is not clearable.
		setModel(new CheckBoxButtonModel(this));
		setOpaque(false);
		setBorder(style.getDefaultBorder());
		updateColors();

		this.addMouseListener(this);
		this.addFocusListener(this);

		// Runs before itemHandler and stateSwitch exist; the overridden setEnabled reads only
		// readOnly and AppConfig.
		setEnabled(!readOnly);

		itemHandler = new CheckBoxItemListener(this);
		addItemListener(itemHandler);

		if (vectorMode && !readOnly)
		{
			stateSwitch = new SwingToggleButton(this);
		}

		if (tooltip.length() > 0)
		{
			if (FeatureFlags.isFeatureEnabled())
			{
				getAccessibleContext().setAccessibleDescription(tooltip);
			}
			setToolTipText(tooltip);
		}

		keyHandler = new CheckBoxKeyHandler(this);
		this.addKeyListener(keyHandler);

		eventListeners = new ChangeDispatcher();
		attributes = new ExtensionMap();
	}

	/**
	 * The group's required flag becomes true only when the record is enabled and the box is in its
	 * required state. Any exception, including one from the group lookup, is swallowed.
	 */
	void refreshGroup()
	{
		try
		{
			ButtonGroup theGroup = getButtonGroup();
			if (theGroup != null && theGroup instanceof ToggleButtonGroup)
			{
				boolean b = isEnabledByValue() && isSelectedState();
				((ToggleButtonGroup) theGroup).setRequired(b);
			}
		}
		catch (Exception ex)
		{
		}
	}

	void resetGroup()
	{
		try
		{
			ButtonGroup theGroup = getButtonGroup();
			if (theGroup != null && theGroup instanceof ToggleButtonGroup)
			{
				((ToggleButtonGroup) theGroup).clearRequired();
			}
		}
		catch (Exception ex)
		{
		}
	}

	private void updateColors()
	{
		setBackground(backgroundColor());
		setForeground(foregroundColor());
	}

	private Color backgroundColor()
	{
		// A saved value renders like read-only, ahead of any SelectableExtension coloring.
		if (readOnly || hasSavedValue())
		{
			return style.getReadOnlyBackground();
		}
		else
		{
			if (isCheckedPositive())
			{
				return style.getPositiveBackground();
			}
			else if (isCheckedNegative())
			{
				return style.getNegativeBackground();
			}
			else
			{
				return style.getBackgroundColor();
			}
		}
	}

	private Color foregroundColor()
	{
		if (readOnly || hasSavedValue())
		{
			return style.getReadOnlyForeground();
		}
		else
		{
			if (isCheckedPositive())
			{
				return style.getPositiveForeground();
			}
			else if (isCheckedNegative())
			{
				return style.getNegativeForeground();
			}
			else if (isRuleFlagged())
			{
				return style.getFlaggedForeground();
			}
			else
			{
				return style.getForegroundColor();
			}
		}
	}

	private boolean isRuleFlagged()
	{
		if (value != null)
		{
			Checkable checkable = value.getExtension(Checkable.class);
			if (checkable != null)
			{
				return checkable.isChecked();
			}
		}
		return false;
	}

	private boolean isCheckedPositive()
	{
		if (vectorMode && value != null)
		{
			SelectableExtension cc = value.getExtension(SelectableExtension.class);
			if (cc != null)
			{
				return cc.isSelected();
			}
		}
		return false;
	}

	final boolean isCheckedNegative()
	{
		if (vectorMode && value != null)
		{
			SelectableExtension cc = value.getExtension(SelectableExtension.class);
			if (cc != null)
			{
				// Negative means a SelectableExtension extension is present and unselected; with no
				// extension, neither positive nor negative holds.
				return !cc.isSelected();
			}
		}
		return false;
	}

	@Override
	public void paintComponent(Graphics g)
	{
		// Works on a copy of the Graphics so stroke, paint and hints do not reach the caller; the
		// copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());

		Border b = getBorder();
		if (b != null)
			b.paintBorder(this, g2, 0, 0, getWidth(), getHeight());

		// The thin outline is drawn only while the box is not the focus owner.
		if (control.showsOutline() && !this.isFocusOwner())
		{
			g2.setStroke(new BasicStroke(0.5f));
			g2.setColor(Color.BLACK);
			g2.draw(new Rectangle(0, 0, getWidth() - 1, getHeight() - 1));
		}

		CellPainter.paintBackground(g2, getStyle(), getBounds());

		if (isSelected())
		{
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

			Insets in = getInsets();
			int iWidth = getWidth() - in.left - in.right;
			int iHeight = getHeight() - in.top - in.bottom;
			// The cross stroke width is 15% of the inner width: an inner width of 20 pixels gives
			// a stroke of 3.
			int border = (int) (iWidth * 0.15);
			g2.setPaint(getForeground());

			if (control.isCheckMarkStyle())
			{
				Rectangle checkRect = new Rectangle(
					in.left + 1,
					in.top + 1,
					iWidth - 2,
					iHeight - 2);

				// The path is scaled to the inner rectangle less one pixel per side and then moved
				// to its origin; scaling first keeps the offset unscaled.
				GeneralPath checkPath = CheckMarkRenderer.createCheckPath();
				Rectangle2D pathBounds = checkPath.getBounds2D();
				double sx = (double) checkRect.width / pathBounds.getWidth();
				double sy = (double) checkRect.height / pathBounds.getHeight();
				checkPath.transform(AffineTransform.getScaleInstance(sx, sy));
				checkPath.transform(AffineTransform.getTranslateInstance(checkRect.x, checkRect.y));

				g2.fill(checkPath);
			}
			else if (control.isFilledBoxStyle())
			{
				float inset = iWidth * 0.15f;
				Rectangle2D.Float r = new Rectangle2D.Float(
					in.left + inset,
					in.top + inset,
					iWidth - 2 * inset,
					iHeight - 2 * inset);
				g2.fill(r);
			}
			else
			{
				// the rectangle's width and height hold the far corner coordinates of the cross
				Rectangle r = new Rectangle(
					in.left + border,
					in.top + border,
					getWidth() - in.right - border - 1,
					getHeight() - in.bottom - border - 1);
				// For a 20 by 20 box with insets of 2, the inner width is 16 and border is 2, so
				// the strokes run from (4,4) to (15,15) and from (15,4) to (4,15).
				GeneralPath gp = new GeneralPath();
				gp.moveTo(r.x, r.y);
				gp.lineTo(r.width, r.height);
				gp.moveTo(r.width, r.y);
				gp.lineTo(r.x, r.height);
				g2.setStroke(new BasicStroke(border, BasicStroke.CAP_ROUND, BasicStroke.CAP_ROUND));
				g2.draw(gp);
			}
		}
		else if (!isActive() && isEnabledByValue() && isSelectedState())
		{
			// An unselected box that is not active, whose record is enabled and which is in its
			// required state, shows the required icon instead of a mark.
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// The icon side is the smaller of its natural height and that height times scaleY,
			// capped at the box height, and the icon is centred. An icon of height 16 at scaleY
			// 0.5 in a 30-pixel-high box gives a side of 8, drawn 11 pixels from the top.
			int minDim = Math.min(getHeight(), Math.min(REQUIRED_ICON.getIconHeight(), (int) (REQUIRED_ICON.getIconHeight() * scaleY)));
			g2.drawImage(REQUIRED_ICON.getImage(), (getWidth() - minDim) / 2, (getHeight() - minDim) / 2, minDim, minDim, this);
		}

		// These helpers receive the original Graphics, not the copy with antialiasing and the
		// custom stroke.
		CellPainter.paintDecorations(g, getStyle(), getBounds(), context);
		CellPainter.paintFrame(g, getStyle(), getBounds());

		g2.dispose();
	}

	public JComponent findLayeredPane()
	{
		// Walks up the parents to the first JLayeredPane and returns null when there is none;
		// every ancestor up to the pane is cast to JComponent.
		JComponent comp = (JComponent) getParent();
		while (comp != null)
		{
			if (comp instanceof JLayeredPane)
				return comp;
			comp = (JComponent) comp.getParent();
		}
		return null;
	}

	public ButtonGroup getButtonGroup()
	{
		// CheckBoxButtonModel is a DefaultButtonModel through ToggleButtonModel, so the cast holds
		// for the model set in initComponents.
		DefaultButtonModel model = (DefaultButtonModel) getModel();
		return model.getGroup();
	}

	public Rectangle2D getPageBounds()
	{
		return bounds;
	}

	@Override
	public void setScaleRange(double scaleX, double scaleY)
	{
		// Scales the page bounds and truncates each value to int, then widens by the insets so the
		// content area matches the scaled bounds. Bounds (10,20,8,8) at scale 1.5 with 1-pixel
		// insets give (14,29,14,14).
		int nx = (int) (bounds.getX() * scaleX);
		int ny = (int) (bounds.getY() * scaleY);
		int ew = (int) (bounds.getWidth() * scaleX);
		int eh = (int) (bounds.getHeight() * scaleY);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		Insets in = getInsets();
		super.setBounds(new Rectangle(
			nx - in.left,
			ny - in.top,
			ew + in.left + in.right,
			eh + in.top + in.bottom));

		if (vectorMode)
		{
			if (stateSwitch != null)
			{
				stateSwitch.setScaledBounds(bounds, this.scaleX, this.scaleY);
				// The switch is added to the layered pane, with the parent's change listener, when
				// this box has a parent that is not also the switch's parent.
				if (getParent() != null && !getParent().equals(stateSwitch.getParent()))
				{
					findLayeredPane().add(stateSwitch, SwingToggleButton.layer);
					stateSwitch.setExtraListener(parentChangeListener);
				}
			}
		}
	}

	public int getOrder()
	{
		return 0;
	}

	@Override
	public int getIndex()
	{
		return index;
	}

	public String getControlId()
	{
		return ctrlId.intern();
	}

	public void setScale(float value)
	{
		// Moves the page bounds down by the given amount and writes them to the control; the next
		// setScaleRange places the box there.
		bounds.y += value;
		control.setBounds(bounds);
	}

	public void setRotation(float value)
	{
		bounds.x += value;
		control.setBounds(bounds);
	}

	@Override
	public Object clone()
	{
		// The copy is built from a duplicated control, so it starts with no record, and it joins
		// this box's group.
		FormCheckBox result = new FormCheckBox(getContext(), style, (Anchor) control.duplicate());
		if (getButtonGroup() != null)
			getButtonGroup().add(result);
		return result;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public Object getDisplayedValue()
	{
		return new Boolean(isSelected());
	}

	@Override
	public void setDisplayedValue(Object selection)
	{
		// A null or non-Boolean selection clears the box; a matching Boolean leaves the model
		// alone.
		if (selection != null && selection instanceof Boolean)
		{
			if (isSelected() != ((Boolean) selection).booleanValue())
			{
				setSelected(((Boolean) selection).booleanValue());
			}
		}
		else
		{
			setSelected(false);
		}
	}

	public void markEditable(boolean editable)
	{
		setBackground(editable ? style.getActiveBackground() : backgroundColor());
	}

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
	public boolean isComputed()
	{
		return value != null && value.isLocked();
	}

	@Override
	public boolean isRowVisible()
	{
		return value == null || value.isRequired();
	}

	@Override
	public boolean hasPopup()
	{
		return false;
	}

	public void unbind(boolean rebind)
	{
		// The record is cleared before setSelected(false), so the item event that may follow finds
		// no record and nothing is written back.
		if (value != null)
		{
			value = null;
		}
		changeListener = null;
		mouseListener = null;
		setSelected(false);
	}

	private void applyValue(ValueRecord record)
	{
		// The listener is removed and also suppressed, and group updating is paused, while the
		// displayed value, enabled state, read-only state, tab index and visibility are taken from
		// the record. A hidden record gets index -1, and a required record sets checked.
		removeItemListener(itemHandler);
		setGroupUpdating(false);
		this.value = record;
		itemHandler.setSuppressed(true);
		setDisplayedValue(this.value.getValue());
		setEnabled(!this.value.isReadOnly());
		if (!control.isMultiline())
		{
			setReadOnly(this.value.isReadOnly());
		}
		if (this.value.isHidden())
		{
			setIndex(-1);
		}
		if (control.isVisibilityBound())
		{
			setVisible(this.value.isRequired());
		}
		if (this.value.isRequired())
		{
			checked = true;
		}
		// The group's required flag is cleared before group updating resumes and the listener is
		// re-added.
		resetGroup();
		setGroupUpdating(true);
		addItemListener(itemHandler);
		if (vectorMode)
		{
			syncSwitch();
		}
		updateColors();
		itemHandler.setSuppressed(false);
	}

	private void rollbackValue()
	{
		// Marks the extension unselected, shows the stored value again and notifies listeners;
		// called when the switch leaves state 1 or when reset finds a positive state.
		SelectableExtension selectable = value.getExtension(SelectableExtension.class);
		if (selectable != null)
		{
			selectable.setSelected(false);
		}
		setDisplayedValue(value.getValue());
		updateState();
		notifyListeners();
	}

	final void commitValue()
	{
		// Marking the extension selected ends the negative state, so later user toggles take the
		// notify path in CheckBoxItemListener.
		SelectableExtension selectable = value.getExtension(SelectableExtension.class);
		if (selectable != null)
		{
			selectable.setSelected(true);
		}
		itemHandler.setSuppressed(true);
		updateState();
		itemHandler.setSuppressed(false);
		notifyListeners();
	}

	private void refreshFromValue(boolean wasSelected)
	{
		// wasSelected is the selection before the new record was set; the change listener hears
		// only when the selection actually flipped. The group's required flag is cleared when the
		// box was checked but is no longer in its required state.
		boolean wasChecked = this.checked;
		setDisplayedValue(value.getValue());
		if (!control.isMultiline())
		{
			setReadOnly(value.isReadOnly());
		}
		if (!control.isLocked())
		{
			this.checked = computeChecked();
		}
		if (control.isVisibilityBound())
		{
			setVisible(value.isRequired());
		}
		if (wasChecked && !isSelectedState())
		{
			resetGroup();
		}
		// The repaint is queued on the event thread to run after the current update.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				invalidate();
				repaint();
			}
		});
		if (changeListener != null && wasSelected != isSelected())
		{
			changeListener.stateChanged(new ChangeEvent(value));
		}
		updateColors();
		syncSwitch();
	}

	void updateState()
	{
		updateColors();
		syncSwitch();
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				invalidate();
				repaint();
			}
		});
	}

	public String getCaption()
	{
		return this.getStyle().getPath();
	}

	public boolean isEnabledByValue()
	{
		// A box with no record counts as enabled.
		if (value != null)
		{
			return value.isEnabled();
		}
		return true;
	}

	/** Shown as its value shows it: not where the value is hidden or, on a selectable layout, not visible (isVisible). */
	@Override
	public boolean isDisplayed()
	{
		if (value != null)
		{
			return !value.isHidden() && (!control.isSelectable() || value.isVisible());
		}
		return true;
	}

	@Override
	public void registerChangeListener(ChangeListener listener)
	{
		this.changeListener = listener;
	}

	@Override
	public int getCount()
	{
		return rowNumber;
	}

	@Override
	public void setSelectedRow(int rowNumber)
	{
		this.rowNumber = rowNumber;
		// For row 0 the description is the localized row label followed by 1, a space and the
		// tooltip.
		if (FeatureFlags.isFeatureEnabled() && this.rowNumber != -1)
		{
			String rowLabel = Messages.getString("VectorForms", "word.Row.text");
			String rowText = rowLabel + String.valueOf(this.rowNumber + 1);
			getAccessibleContext().setAccessibleDescription(rowText + " " + tooltip);
		}
	}

	@Override
	public boolean isSelected2()
	{
		return hoverEnabled;
	}

	@Override
	public void setInteractive(boolean hoverEnabled, MouseListener listener)
	{
		this.hoverEnabled = hoverEnabled;
		this.mouseListener = listener;
	}

	@Override
	public boolean isActive()
	{
		// True while saved or read-only; the button model, key handler, item listener and required
		// icon all check this.
		if (hasSavedValue())
		{
			return true;
		}
		return readOnly;
	}

	public void setReadOnly(boolean value)
	{
		// When read-only the switch is hidden; otherwise it is shown exactly when this box is
		// visible.
		readOnly = value;
		setEnabled(!readOnly);
		updateColors();
		if (readOnly)
		{
			if (stateSwitch != null)
			{
				stateSwitch.setVisible(false);
			}
		}
		else if (stateSwitch != null)
		{
			stateSwitch.setVisible(isVisible());
		}
	}

	@Override
	public void setEnabled(boolean value)
	{
		// The enabled state follows readOnly, and is off whenever AppConfig.isUsingU() holds.
		if (AppConfig.isUsingU())
		{
			super.setEnabled(false);
		}
		else
		{
			super.setEnabled(!readOnly);
		}
	}

	@Override
	public boolean isDirty()
	{
		return pressedFlag;
	}

	@Override
	public void setOpaque2(boolean value)
	{
		pressedFlag = value;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		// A click that CellPainter handles is not forwarded to the parent.
		if (CellPainter.handleClick(context, this.getStyle(), e))
			return;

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
		if (isEnabled())
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}

		// The hover border applies only without focus, so the focus border stays.
		if (!hasFocus() && isEnabled())
			setBorder(style.getHoverBorder(highlighted));

		if (mouseListener != null)
			mouseListener.mouseEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		if (mouseListener != null)
			mouseListener.mouseExited(e);

		if (isEnabled())
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		if (!hasFocus() && isEnabled())
			setBorder(style.getNormalBorder(highlighted));
	}

	public boolean isSelectedState()
	{
		// While saved the box is never required; a bound box computes the state from its record,
		// and an unbound one uses the cached checked flag.
		if (hasSavedValue())
		{
			return false;
		}

		boolean b = this.checked;
		if (value != null)
		{
			b = computeChecked();
		}
		return b;
	}

	public void refreshState(boolean editable)
	{
		if (value != null)
		{
		}
		updateColors();
		invalidate();
		repaint();
	}

	public boolean isCheckedCache()
	{
		return this.checked;
	}

	public boolean computeChecked()
	{
		// A group that turns off required checks overrides the record. The group is cast to
		// ToggleButtonGroup without a type test, so any group used here must be one.
		if (getButtonGroup() != null && !((ToggleButtonGroup) getButtonGroup()).isRequiredCheckEnabled())
		{
			return false;
		}
		else if (value != null)
		{
			return value.isRequired() && value.isEnabled();
		}
		else
		{
			return false;
		}
	}

	private boolean focusFlag = false;

	@Override
	public void focusGained(FocusEvent e)
	{
		try
		{
			if (keyHandler != null)
			{
				// The next keyTyped is ignored, so a typed key that moved focus here does not
				// toggle the box.
				keyHandler.suppressTyped();
			}
			JComponent comp;
			Rectangle r = getBounds();
			// The bounds grow by their own size on every side: a 10 by 10 box at (50,50) asks the
			// layered pane to show (40,40,30,30).
			r.grow(r.width, r.height);
			comp = findLayeredPane();
			if (comp != null)
			{
				comp.scrollRectToVisible(r);
			}
			if (style != null)
				setBorder(style.getFocusBorder(highlighted));
		}
		catch (Exception err)
		{
		}
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		try
		{
			if (style != null)
				setBorder(style.getNormalBorder(highlighted));
		}
		catch (Exception err)
		{
		}
	}

	@Override
	public void dispose()
	{
		// Leaves the group, removes the switch from its container, detaches both handlers and
		// drops every reference; the box cannot be used afterwards.
		try
		{
			if (getButtonGroup() != null)
			{
				getButtonGroup().remove(this);
			}
		}
		catch (Throwable th)
		{
		}
		if (stateSwitch != null && stateSwitch.getParent() != null)
		{
			stateSwitch.getParent().remove(stateSwitch);
		}
		if (keyHandler != null)
		{
			this.removeKeyListener(keyHandler);
			keyHandler = null;
		}
		if (itemHandler != null)
		{
			itemHandler.detach();
			itemHandler = null;
		}
		this.style = null;
		this.control = null;
		this.value = null;
		this.changeListener = null;
		this.mouseListener = null;

		if (eventListeners != null)
		{
			eventListeners.dispose();
			eventListeners = null;
		}

		if (attributes != null)
		{
			attributes.disposeAll();
			attributes = null;
		}
		this.context = null;
	}

	@Override
	public void setVisible(boolean value)
	{
		// The switch follows visibility, except when read-only, where it stays hidden.
		super.setVisible(value);
		if (stateSwitch != null)
		{
			if (readOnly)
			{
				stateSwitch.setVisible(false);
			}
			else
			{
				stateSwitch.setVisible(value);
			}
		}
	}

	@Override
	public void handleOpen()
	{
		// The border changes before the scale is applied again, since setScaleRange sizes the box
		// from the current insets.
		highlighted = true;
		setBorder(style.getNormalBorder(highlighted));
		setScaleRange(scaleX, scaleY);
	}

	@Override
	public void handleClose()
	{
		setBorder(style.getDefaultBorder());
		highlighted = false;
		setScaleRange(scaleX, scaleY);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[ctrlId=" + (control != null ? control.getPath() : "null") + ", rowNumber=" + getCount() + "]";
	}

	@Override
	public void handleSave()
	{
		// Leaving the group lifts its exclusive selection from this box, and keeping the record as
		// savedValue makes isActive true until handleReset.
		ButtonGroup theGroup = getButtonGroup();
		if (theGroup != null)
		{
			savedGroup = theGroup;
			theGroup.remove(this);
		}

		savedValue = value;
		if (value != null)
		{
			this.setDisplayedValue(this.value.getValue());
		}
	}

	@Override
	public void handleReset()
	{
		// Clears the saved state first, so isActive and the colors depend on readOnly again, then
		// re-joins the saved group and shows the record's value.
		savedValue = null;
		ButtonGroup theGroup = savedGroup;
		savedGroup = null;
		if (theGroup != null)
		{
			theGroup.add(this);
		}

		if (value != null)
		{
			this.setDisplayedValue(value.getValue());
		}
	}

	private boolean hasSavedValue()
	{
		return savedValue != null;
	}

	private void setGroupUpdating(boolean b)
	{
		try
		{
			ButtonGroup theGroup = getButtonGroup();
			if (theGroup != null && theGroup instanceof ToggleButtonGroup)
			{
				((ToggleButtonGroup) theGroup).setUpdating(b);
			}
		}
		catch (Exception ex)
		{
		}
	}

	@Override
	public void addListener(ValueListener valueListener)
	{
		eventListeners.addListener(valueListener);
	}

	@Override
	public void removeListener(ValueListener valueListener)
	{
		eventListeners.removeListener(valueListener);
	}

	final void notifyListeners()
	{
		// Does nothing after dispose, once the dispatcher is gone.
		if (eventListeners != null)
		{
			eventListeners.fire(this);
		}
	}

	@Override
	public void setDataItem(ValueRecord record)
	{
		applyValue(record);
	}

	public void replaceValue(ValueRecord record)
	{
		// Unlike setDataItem, the item listener stays registered and is only suppressed, and
		// enabled state, tab index and group updating are left alone.
		boolean old = this.isSelected();
		value = record;
		itemHandler.setSuppressed(true);
		refreshFromValue(old);
		itemHandler.setSuppressed(false);
	}

	@Override
	public ValueRecord getRecord()
	{
		return value;
	}

	public String getTitle()
	{
		return getCaption();
	}

	public String getDescription()
	{
		return control.getPathName();
	}

	@Override
	public InstanceContext getContext()
	{
		return context;
	}

	public <T extends Extension> T getAttribute(Class<T> type)
	{
		return attributes.get(type);
	}

	public <T extends Extension> void putAttribute(Class<T> type, T extension)
	{
		attributes.put(type, extension);
	}

	@Override
	public void setSwitchListener(ChangeListener listener)
	{
		this.parentChangeListener = listener;
	}

	@Override
	public SwingToggleButton getSwitchButton()
	{
		return stateSwitch;
	}

	@Override
	public boolean isActive5()
	{
		// True only in vector mode when the record carries a selected SelectableExtension.
		if (value != null && vectorMode)
		{
			if (isCheckedPositive())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void reset()
	{
		if (value != null && vectorMode)
		{
			if (isCheckedPositive())
			{
				rollbackValue();
			}
		}
	}

	@Override
	public void stateChanged(ChangeEvent e)
	{
		// State 1 commits the extension and then stores the displayed selection in the record; any
		// other state rolls back and shows the stored value again. Focus returns to the box later
		// on the event thread, after the switch finishes handling its click.
		if (e.getSource() instanceof SwingToggleButton)
		{
			if (value == null || stateSwitch == null)
			{
				return;
			}
			if (stateSwitch.getState() == 1)
			{
				commitValue();
				value.setValue(this.getDisplayedValue());
			}
			else
			{
				rollbackValue();
				this.setDisplayedValue(value.getValue());
			}
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					requestFocusInWindow();
				}
			});
		}
	}

	private void syncSwitch()
	{
		// A negative extension puts the switch in state 0 and a positive one in state 1, before
		// the checks below.
		if (isCheckedNegative())
		{
			if (stateSwitch != null)
				stateSwitch.updateState(0);
		}
		else if (isCheckedPositive())
		{
			if (stateSwitch != null)
				stateSwitch.updateState(1);
		}

		// With no SelectableExtension rule or when read-only, the switch is forced to state 0 after the
		// states set above.
		if (!hasSwitchRule())
		{
			if (stateSwitch != null)
				stateSwitch.updateState(0);
		}

		if (readOnly)
		{
			if (stateSwitch != null)
				stateSwitch.updateState(0);
		}
	}

	private boolean hasSwitchRule()
	{
		if (value != null)
		{
			SelectableExtension sel = value.getExtension(SelectableExtension.class);
			return sel != null;
		}
		return false;
	}

	public String getFieldName()
	{
		return this.control.getLabel();
	}

	public String getPlaceholder()
	{
		return this.control.getAlias();
	}


	// The box as a view of the model (Item): its listeners are told when it changes.

	/** The box's value is stored under its path. */
	@Override
	public String getKey()
	{
		return control.getPath();
	}

	@Override
	public String getId()
	{
		return control.getId();
	}

	@Override
	public String getTypeName()
	{
		return "checkbox";
	}

	@Override
	public String getQualifier()
	{
		return control.getPathName();
	}

	/** The box shows a value of the model (its record), not a form value. */
	@Override
	public AbstractValue getTargetValue()
	{
		return null;
	}

	/** The extensions of the box are its attributes. */
	@Override
	public <T extends Extension> T getExtension(Class<T> type)
	{
		return getAttribute(type);
	}

	@Override
	public <T extends Extension> void setExtension(Class<T> type, T extension)
	{
		putAttribute(type, extension);
	}
}
