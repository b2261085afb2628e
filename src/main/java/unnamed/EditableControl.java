package unnamed;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.accessibility.Accessible;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicComboPopup;

import com.beltavia.app.tool.InstanceContext;

/**
 * Combo box of a form page, drawn from a {@link ListControl}: it shows the items of the control
 * (with their values in a second column when the control has them), selects by typed prefix, and
 * writes the one based index of the chosen item into its value record.
 */
public class EditableControl extends JComboBox implements FormValueHolder, FormControl, EditListenable {

	static final Logger logger = Logger.getLogger(EditableControl.class.getName());

	/** The popup list of the combo box, or null when the look and feel has none. */
	BasicComboPopup popup;

	/** The item texts. */
	String[] primaryTexts;

	/** The texts of the second column, or null for a single column. */
	String[] secondaryTexts;

	/** Whether text can be typed into the box. */
	boolean editable;

	/** Whether a selection is written to the value record at once. */
	boolean autoCommit = true;

	/** Told about every committed change. */
	ChangeListener handler;

	/** The bound value; holds the one based index of the selected item, 0 for none. */
	ValueRecord valueHolder;

	/** Fonts and colours. */
	TextFormat theme;

	double scaleX = 1;

	double scaleY = 1;

	/** Position of the column separator in the popup, in pixels. */
	double markerX;

	/** Position of the text of the second column in the popup, in pixels. */
	double textX;

	private final InstanceContext context;

	private final ListControl control;

	private final Rectangle2D bounds;

	private int rowNumber = -1;

	private int lastIndex = -1;

	private boolean tracking = true;

	private boolean handling = false;

	private boolean dirty = false;

	private MouseListener interactiveListener;

	/** Told about every selection written to the value record (the page's presenter). */
	private ChangeDispatcher listeners = new ChangeDispatcher();

	private ExtensionMap extensions = new ExtensionMap();

	public EditableControl(InstanceContext context, TextFormat theme, ListControl control) {
		this.context = context;
		this.theme = theme;
		this.control = control;
		this.bounds = control.getBounds();
		this.primaryTexts = control.getItems() != null ? ComboBoxListCache.getTexts(control.getItems()) : new String[0];
		String[] values = control.getValues();
		this.secondaryTexts = values != null && values.length == primaryTexts.length && ListControl.allNonBlank(values) ? values : null;
		this.editable = control.isEditable();
		initComponents();
	}

	private void initComponents() {
		setModel(new EditableControlItemModel(this, primaryTexts));
		setRenderer(new ComboCellRenderer(this));
		setKeySelectionManager(new PrefixKeySelectionManager(this));
		setEditable(editable);
		setSelectedIndex(-1);
		lastIndex = -1;
		addItemListener(new SelectionChangeListener(this));
		addKeyListener(new EditableControlKeyHandler(this, editable));
		String tooltip = control.getTooltip();
		if (tooltip != null && tooltip.length() > 0) {
			setToolTipText(tooltip);
		}
		findPopup();
	}

	private void findPopup() {
		popup = null;
		Accessible child = getUI().getAccessibleChild(this, 0);
		if (child instanceof BasicComboPopup) {
			popup = (BasicComboPopup) child;
		}
	}

	@Override
	public void updateUI() {
		super.updateUI();
		findPopup();
	}

	/**
	 * Whether the key moves the highlight in the open popup.
	 */
	static boolean checkKey(KeyEvent ke) {
		switch (ke.getKeyCode()) {
		case KeyEvent.VK_UP:
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_PAGE_UP:
		case KeyEvent.VK_PAGE_DOWN:
		case KeyEvent.VK_HOME:
		case KeyEvent.VK_END:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Whether the box keeps the key for itself, so the page must not use it to move the focus.
	 */
	public boolean consumesKey(KeyEvent evt) {
		if (isPopupVisible()) {
			return checkKey(evt) || evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_ESCAPE;
		}
		return evt.getKeyCode() == KeyEvent.VK_DOWN && evt.isAltDown();
	}

	/**
	 * Gets the index of the first item starting with the prefix (ignoring case), or -1.
	 */
	int findIndex(String prefix) {
		if (prefix == null) {
			return -1;
		}
		String p = prefix.toLowerCase();
		for (int i = 0; i < primaryTexts.length; i++) {
			if (primaryTexts[i] != null && primaryTexts[i].toLowerCase().startsWith(p)) {
				return i;
			}
		}
		return -1;
	}

	/** The index last written to the value record. */
	int getLastIndex() {
		return lastIndex;
	}

	/** False while the selection is set from the value record. */
	boolean isTracking() {
		return tracking;
	}

	/** True while a change is being passed on. */
	boolean isHandling() {
		return handling;
	}

	/**
	 * Takes the current selection as the committed one.
	 */
	void resetState() {
		lastIndex = getSelectedIndex();
		dirty = true;
	}

	/**
	 * Tells the handler about a committed change.
	 */
	void notifyChanged() {
		listeners.fireChanged(this);
		if (handler != null) {
			handling = true;
			try {
				handler.stateChanged(new ChangeEvent(this));
			} finally {
				handling = false;
			}
		}
	}

	// FormControl

	@Override
	public AbstractControl getStyle() {
		return control;
	}

	@Override
	public String getControlName() {
		return control.getPath();
	}

	@Override
	public String getTag() {
		return control.getName();
	}

	@Override
	public int getCount() {
		return rowNumber;
	}

	@Override
	public void setSelectedRow(int row) {
		this.rowNumber = row;
	}

	@Override
	public int getIndex() {
		return control.getTabOrder();
	}

	@Override
	public ValueRecord getRecord() {
		return valueHolder;
	}

	/** Binds the box to the record and selects the item of its value. */
	@Override
	public void setDataItem(ValueRecord record) {
		valueHolder = record;
		if (record != null) {
			setDisplayedValue(record.getValue());
			setEnabled(!record.isReadOnly());
		}
		dirty = false;
	}

	/**
	 * Selects the item for the one based index in the value (a number, or a text holding one, as a
	 * list value keeps its key), without writing it back.
	 */
	@Override
	public void setDisplayedValue(Object value) {
		int index = indexOf(value);
		if (index >= getItemCount()) {
			index = -1;
		}
		tracking = false;
		try {
			setSelectedIndex(index);
		} finally {
			tracking = true;
		}
		lastIndex = getSelectedIndex();
	}

	/** The zero based item index a value holds (a one based number, or a text holding one), else -1. */
	static int indexOf(Object value) {
		return value instanceof Number ? ((Number) value).intValue() - 1
				: value != null && value.toString().trim().matches("\\d+") ? Integer.parseInt(value.toString().trim()) - 1 : -1;
	}

	@Override
	public void unbind(boolean enabled) {
		valueHolder = null;
		setEnabled(enabled);
	}

	@Override
	public boolean isActive() {
		return valueHolder != null && valueHolder.isEnabled();
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public boolean isComputed() {
		return valueHolder != null && valueHolder.isLocked();
	}

	@Override
	public boolean isSelected2() {
		return getSelectedIndex() != -1;
	}

	@Override
	public boolean isDisplayed() {
		return control.isVisible() && (valueHolder == null || !valueHolder.isHidden());
	}

	@Override
	public boolean isRowVisible() {
		return valueHolder == null || valueHolder.isRequired();
	}

	@Override
	public boolean hasPopup() {
		return popup != null;
	}

	@Override
	public void setInteractive(boolean interactive, MouseListener listener) {
		if (interactiveListener != null) {
			removeMouseListener(interactiveListener);
			interactiveListener = null;
		}
		if (interactive && listener != null) {
			interactiveListener = listener;
			addMouseListener(listener);
		}
	}

	@Override
	public void setOpaque2(boolean opaque) {
		setOpaque(opaque);
	}

	@Override
	public void setScaleRange(double scaleX, double scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		float[] columnX = control.getColumnX();
		if (columnX != null && columnX.length > 1) {
			markerX = (columnX[1] - bounds.getX()) * scaleX;
			textX = markerX + 4;
		}
		setBounds(new Rectangle(
				(int) (bounds.getX() * scaleX),
				(int) (bounds.getY() * scaleY),
				(int) (bounds.getWidth() * scaleX),
				(int) (bounds.getHeight() * scaleY)));
		if (theme != null) {
			setFont(theme.getScaledFont(scaleY));
		}
	}

	@Override
	public void registerChangeListener(ChangeListener listener) {
		this.handler = listener;
	}

	@Override
	public void dispose() {
		handler = null;
		valueHolder = null;
		listeners.clear();
		setInteractive(false, null);
	}

	// EditListenable

	@Override
	public String getKey() {
		return getFieldName();
	}

	@Override
	public String getId() {
		return control.getId();
	}

	@Override
	public String getFieldName() {
		return control.getPath();
	}

	@Override
	public String getTypeName() {
		return "combo";
	}

	@Override
	public String getQualifier() {
		return control.getPathName();
	}

	@Override
	public AbstractValue getTargetValue() {
		return null;
	}

	@Override
	public void addListener(ValueListener listener) {
		listeners.addListener(listener);
	}

	@Override
	public void removeListener(ValueListener listener) {
		listeners.removeListener(listener);
	}

	@Override
	public <T extends Extension> T getExtension(Class<T> type) {
		return extensions.get(type);
	}

	@Override
	public <T extends Extension> void setExtension(Class<T> type, T extension) {
		extensions.put(type, extension);
	}

	public InstanceContext getContext() {
		return context;
	}
}
