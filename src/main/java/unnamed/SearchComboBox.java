/*
 * A combo box that binds to a ValueRecord and shows item labels while it can store separate item
 * values. It can also use an editable text editor and compact rendering. The constructor stores
 * the items, values and flags, then initialize installs the UI, key handler, model, renderer and
 * editor. bindRecord and applyRecord push record state into the box, using FormOptions to fill the
 * items when none were given. actionPerformed and focusLost write the selection back to the record
 * and fire the data listeners, while the settingRecord and syncingRecord flags hold back that
 * notification during record loading. With a ComboItemModel the model keeps the selected index,
 * and setSelectedIndex fires the item and action events itself.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.SystemUtil;

public final class SearchComboBox extends JComboBox implements BindableRow, FormValueHolder, FocusListener, PopupAware, StatusSource {
    private static final Logger logger = Logger.getLogger(SearchComboBox.class.getName());

    private String label = "";
    private String tooltip = "";
    private String description = "";

    private ValueRecord record = null;
    private boolean editable = true;
    /**
     * ComboItemRenderer reads this directly to choose its layout and to hide the separator and
     * text label in the closed field, so it must be set before a renderer is built.
     */
    boolean compact = true;

    /**
     * items are the labels shown; when itemValues is present it is the model content, and the
     * renderer reads both arrays at the same row index.
     */
    String[] items = null;
    String[] itemValues = null;

    /**
     * When an editor exists, setPendingIndex forwards the value to it and keeps -1 here;
     * focusGained moves this into savedIndex and focusLost restores it.
     */
    private int pendingIndex = -1;
    /** Position in the focus order; -1 keeps the box out of it. */
    private int index = -1;
    private boolean locked = false;
    private boolean visibleFlag = true;
    /**
     * True when the box was built without usable items; bindRecord and loadRecord then take labels
     * and choices from FormOptions.
     */
    private boolean noItems = false;

    private FieldEditor editorComponent = null;
    private KeyAdapter keyHandler;

    private int paddingValue = 0;
    private int savedIndex;
    private boolean suppressed = false;

    /**
     * Assigned by the renderer each time it paints a cell, so it holds the list of the last
     * render.
     */
    JList popupList = null;
    private int minWidth = 0;
    /**
     * True only inside doLayout, so getSize reports the real size to the layout and the enlarged
     * size everywhere else.
     */
    private boolean inLayout = false;

    private boolean roundedBorder = false;
    private RoundingType roundStyle = RoundingType.NOT_ROUND;

    private ChangeDispatcher dataListeners;
    private ExtensionMap properties;

    /**
     * settingRecord covers bindRecord and syncingRecord covers loadRecord; while either is set,
     * actionPerformed does not notify data listeners.
     */
    private boolean settingRecord = false;
    private boolean syncingRecord = false;
    private boolean fixedSize;
    private Status focusRing;
    /**
     * Replaced on every setBackground, so restore returns to the latest background.
     */
    private ComponentStyleSnapshot stateUpdater;

    private String popupTitle;

    ComboPopup popup = null;

    public SearchComboBox() {
        this("", (String[]) null);
    }

    public SearchComboBox(String label, String[] items) {
        this(label, items, null, false, false, false, RoundingType.NOT_ROUND);
    }

    public SearchComboBox(String label, String[] items, String[] itemValues, boolean compact) {
        this(label, items, itemValues, false, compact, false, RoundingType.NOT_ROUND);
    }

    public SearchComboBox(String label, String[] items, String[] itemValues, boolean editable, boolean compact, boolean roundedBorderStyle) {
        this(label, items, itemValues, editable, compact, roundedBorderStyle, RoundingType.NOT_ROUND);
    }

    public SearchComboBox(String label, String[] items, String[] itemValues, boolean editable, boolean compact, boolean roundedEdges, RoundingType roundStyle) {
        super();

        this.label = label;
        this.items = items;
        this.itemValues = itemValues;
        this.editable = editable;
        this.compact = compact;
        this.roundedBorder = roundedEdges;
        this.roundStyle = roundStyle;

        // initialize ends with setBackground, which replaces this snapshot with one taken after
        // the white background is applied.
        stateUpdater = new ComponentStyleSnapshot(this);
        initialize();
    }

    /**
     * The component name doubles as the label, so renaming the box also changes getLabel and
     * getCaption.
     */
    @Override
    public void setName(String name) {
        super.setName(name);
        setLabel(name);
    }

    /**
     * Editable boxes get a plain DefaultComboBoxModel; the others get a ComboItemModel, which
     * keeps its own selected index (see setSelectedIndex).
     */
    private ComboBoxModel createModel(String[] items) {
        return (editable ? new DefaultComboBoxModel<String>(items) : new ComboItemModel(this, items));

    }

    /**
     * Left empty, so a look-and-feel change does not replace the StyledComboBoxUI installed in
     * initialize.
     */
    @Override
    public void updateUI() {
    }

    @Override
    public void doLayout() {
        try {
            inLayout = true;
            super.doLayout();
        } finally {
            inLayout = false;
        }
    }

    @Override
    public Dimension getSize() {
        // Outside layout the reported size is never smaller than minWidth or the preferred size;
        // an 80x20 box with preferred 120x22 reports 120x22.
        Dimension dim = super.getSize();
        if (!inLayout) {
            dim.width = Math.max(Math.max(dim.width, minWidth), getPreferredSize().width);
            dim.height = Math.max(dim.height, getPreferredSize().height);
        }
        return dim;
    }

    private void initialize() {

        if (SystemUtil.isCustomBorderEnabled()) {
            setBorder(TableBorders.getStandaloneBorder());
        }

        setUI(new StyledComboBoxUI());

        if (editable) {
            keyHandler = new AutoCompleteKeyListener(this, true);
        } else {
            keyHandler = new ComboKeyHandler(this);
        }

        // The model holds itemValues when they exist, otherwise items; with only itemValues given,
        // no model is set.
        if ((items != null) && (itemValues == null)) {
            setModel(createModel(items));
        } else if ((items != null) && (itemValues != null)) {
            setModel(createModel(itemValues));
        } else if ((items == null) && (itemValues == null)) {
            noItems = true;
        }

        // record is still null during construction, so this marks noItems whenever items is null
        // or empty, including when only itemValues was given.
        if (record == null && (items == null || items.length == 0)) {
            noItems = true;
        }

        // The renderer measures the current items in its constructor, so it is built after the
        // model is set.
        setRenderer(new ComboItemRenderer(this, getFont()));
        setSelectedItem(null);

        setEditable(editable);

        // The editor is chosen by border style, and the key handler is attached to its component
        // so typing in the text field reaches it.
        if (isEditable()) {
            if (isRoundedBorder()) {
                editorComponent = new RoundedNumberField(label, roundStyle, 0, true);
            } else {
                editorComponent = new TextInputField(label, true);
            }

            setEditor(editorComponent);
            getEditor().getEditorComponent().addKeyListener(keyHandler);
        }

        // addFocusListener is overridden to route listeners to the editor component of an editable
        // box, so this call must come after the editor is created.
        this.addFocusListener(this);
        // The box listens to its own action events; actionPerformed writes the selection into the
        // record.
        addActionListener(this);
        addKeyListener(keyHandler);

        dataListeners = new ChangeDispatcher();
        properties = new ExtensionMap();
        setBackground(Color.WHITE);
    }

    public boolean getCompact() {
        return compact;
    }

    /**
     * The renderer picks its layout only when constructed, so a new one is built to apply the
     * change.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;

        if (!isFixedSize()) {
            setRenderer(new ComboItemRenderer(this, getFont()));
        }
    }

    // Override the jcombobox addFocus
    @Override
    public synchronized void addFocusListener(FocusListener l) {

        if (isEditable()) {
            if (editorComponent != null) {
                ((Component) editorComponent).addFocusListener(l);
            }
        } else {
            super.addFocusListener(l);
        }
    }

    @Override
    public synchronized void removeFocusListener(FocusListener l) {

        if (isEditable()) {
            if (editorComponent != null) {
                ((Component) editorComponent).removeFocusListener(l);
            }
        } else {
            super.removeFocusListener(l);
        }
    }

    /**
     * Out-of-range indexes, including -1, are ignored for a ComboItemModel, so the selection
     * cannot be cleared this way on such a model.
     */
    @Override
    public void setSelectedIndex(int index) {

        // A ComboItemModel keeps its own selected index, so the item and action
        // events are fired here to notify the listeners of the combo
        //
        if ((getModel() instanceof ComboItemModel)) {
            ComboItemModel model = (ComboItemModel) getModel();
            // Ignore indexes outside the model
            //
            if ((index >= 0 && index < model.getSize())) {
                model.setSelectedIndex(index);

                // Ensure action and item listeners are notified of the change
                //
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, model.getSelectedItem(), ItemEvent.SELECTED));
                // This action event reaches actionPerformed, which writes the record.
                fireActionEvent();
            }
        } else {
            super.setSelectedIndex(index);
        }
    }

    @Override
    public int getSelectedIndex() {

        // A ComboItemModel keeps track of the selected index itself
        //
        if ((getModel() instanceof ComboItemModel)) {
            ComboItemModel model = (ComboItemModel) getModel();
            return model.getSelectedIndex();
        } else {
            return super.getSelectedIndex();
        }
    }

    /**
     * Always installs a DefaultComboBoxModel, drops itemValues and turns compact off, but keeps
     * the current renderer; the selection is then restored from the bound record, or cleared if
     * there is none.
     */
    public void setItems(String[] items) {
        this.items = items;
        this.itemValues = null;
        this.compact = false;

        if (this.items != null) {
            this.setModel(new DefaultComboBoxModel<String>(this.items));
        }

        if (record == null) {
            this.setSelectedItem(null);
        } else {
            this.setSelectedValue(record.getValue());
        }
    }

    /**
     * If items is null, the model is left unchanged while both arrays are still replaced.
     */
    public void setItemsAndValues(String[] items, String[] itemValues) {

        this.items = items;
        this.itemValues = itemValues;

        if ((this.items != null) && (this.itemValues == null)) {
            this.setModel(createModel(this.items));
        } else if ((this.items != null) && (this.itemValues != null)) {
            this.setModel(createModel(this.itemValues));
        }

        if (!isFixedSize()) {
            setRenderer(new ComboItemRenderer(this, getFont()));
        }

        if (record == null) {
            this.setSelectedItem(null);
        } else {
            this.setSelectedValue(record.getValue());
        }
    }

    /**
     * Editable boxes, and boxes without values, return the selected item as is. Otherwise the
     * selected item is a value string matched without case, and the stored spelling is returned:
     * selected "abc" with itemValues ["ABC"] gives "ABC". No match gives null.
     */
    public Object getSelectedValue() {
        if ((this.itemValues == null) || (isEditable() == true)) {
            return this.getSelectedItem();
        }

        if (this.getSelectedItem() != null) {

            // Check if we have a value set... must check as this may not be the
            // case
            // if the typed value does not exist in our combo listings
            //
            String text = (String) this.getSelectedItem();

            for (int i = 0; i < this.itemValues.length; i++) {
                if (text.equalsIgnoreCase(this.itemValues[i])) {
                    return this.itemValues[i];
                }

            }
        }

        return null;
    }

    /**
     * A String is matched without case against itemValues and its index is selected; a non-String
     * or unmatched value leaves the selection unchanged.
     */
    public void setSelectedValue(Object value) {

        if ((this.itemValues == null) || (value == null) || (isEditable() == true)) {
            this.setSelectedItem(value);
            return;
        }

        if (value instanceof String) {
            String svalue = (String) value;

            for (int i = 0; i < this.itemValues.length; i++) {
                if (svalue.equalsIgnoreCase(this.itemValues[i])) {
                    this.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

    /**
     * Locking disables the box; the applyEnabled parameter means locked, hence the negation.
     */
    public void setLocked(boolean lock) {

        this.locked = lock;
        applyEnabled(lock);
    }

    /**
     * Refreshing after the enable change lets an unlocked box re-apply the style implied by the
     * record's SelectableExtension.
     */
    private void applyEnabled(boolean enabled) {
        this.setEnabled(!enabled);
        refreshRecordState();
    }

    void refreshRecordState() {
        // A locked combo, or one with no record, keeps its current style. A SelectableExtension extension
        // that is unselected shows the disabled style.
        if (locked || record == null)
            return;

        SelectableExtension selectable = record.get(SelectableExtension.class);
        if (selectable == null) {
            stateUpdater.restore(this);
            return;
        }
        if (selectable.isSelected())
            stateUpdater.restore(this);
        else
            stateUpdater.applyDisabledStyle(this);
    }

    public String getCaption() {
        return getLabel();
    }

    /**
     * Later notifications find dataListeners null, and notifyListeners then does nothing.
     */
    @Override
    public void dispose() {
        record = null;

        if (editorComponent != null) {
            editorComponent.dispose();
            editorComponent = null;
        }

        keyHandler = null;

        if (dataListeners != null) {
            dataListeners.clear();
            dataListeners = null;
        }

        if (properties != null) {
            properties.disposeAll();
            properties = null;
        }

    }

    /**
     * Only the record link and the editor's nullable flag change; the current selection stays.
     */
    public void unbind(boolean optional) {

        if (record != null) {
            record = null;
        }

        if (editorComponent != null) {
            editorComponent.setNullable(optional);
        }
    }

    /**
     * record must be non-null, as it is dereferenced at once. Removing this box as action listener
     * keeps the selection changes below from writing back into the record, and settingRecord also
     * holds back notification.
     */
    public void bindRecord(ValueRecord record) {

        settingRecord = true;
        this.removeActionListener(this);
        this.record = record;

        FormOptions options = this.record.get(FormOptions.class);

        if ((options != null) && (noItems == true)) {
            this.setItemsAndValues(options.getLabels(), options.getChoices());
        }

        // Is it better to have the combobox restore the selected
        // item (if available) or to set the selected value?
        //
        if ((options == null) || (options.isEnabled() == false) || (options.getCount() == -1)) {

            this.setSelectedValue(this.record.getValue());
        } else {
            // FormOptions counts are 1-based, mirroring setIndex(selectedIndex + 1) in
            // actionPerformed: a count of 3 selects index 2.
            this.setSelectedIndex(options.getCount() - 1);
        }

        this.addActionListener(this);

        // See if this is a required field... lock it if so
        //
        this.setLocked(this.record.isReadOnly());

        // See if the field is Hidden
        //
        if (this.record.isHidden()) {
            // For a hidden record, -1 goes through setPendingIndex and so reaches the editor when
            // one exists.
            setPendingIndex(-1);
        }

        // If there is a editor component pass on the record change
        //
        if (editorComponent != null) {
            editorComponent.setDataSource(this.record);
        }

        if (settingRecord)
            settingRecord = false;

    }

    /**
     * Record has just been changed and needs to be updated front end state
     */
    private void loadRecord() {
        // Unlike bindRecord, the action listener stays registered, so a selection change here
        // still writes the record in actionPerformed; only the listener notification is held back
        // by syncingRecord.
        syncingRecord = true;

        FormOptions options = record.get(FormOptions.class);

        if (options != null && noItems) {
            this.setItemsAndValues(options.getLabels(), options.getChoices());
        }

        // Editable boxes never take the FormOptions count path and always select by value.
        if (!isEditable() && options != null && options.isEnabled() && options.getCount() != -1) {
            this.setSelectedIndex(options.getCount() - 1);
        } else {
            this.setSelectedValue(record.getValue());
        }

        this.setLocked(record.isReadOnly());

        if (editorComponent != null) {
            editorComponent.setDataSource(record);
        }

        // Record visibility is applied only while visibleFlag is set.
        if (isVisibleFlag()) {
            setVisible(isRecordVisible());
        }

        syncingRecord = false;
    }

    public boolean isRecordVisible() {
        if (this.record != null) {
            // Visibility follows record.isVisible(), and the default with no record is visible.
            return record.isVisible();
        }
        return true;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    /**
     * With an editor the value goes to its flags and this field stays -1; without one it is stored
     * here.
     */
    public void setPendingIndex(int pendingIndex) {
        if (editorComponent != null) {
            editorComponent.setFlags(pendingIndex);
            this.pendingIndex = -1;
        } else {
            this.pendingIndex = pendingIndex;
        }
    }

    /**
     * Implementation of the focusListener interface to handle focus gained for the combobox
     *
     * @param e
     *            a focus event
     */
    @Override
    public void focusGained(FocusEvent e) {

        invalidate();
        repaint();

        // If we have gained focus then select all -- only applicable if we are editable
        //
        if (isEditable() && getEditor() != null) {
            // Selecting all editor text lets the first keystroke replace the current value.
            getEditor().selectAll();
        }

        // The pending index is parked while the editable box has focus and restored in focusLost.
        if (isEditable()) {
            savedIndex = pendingIndex;
            pendingIndex = -1;
        }
    }

    /**
     * Method to manually commit the value of an editable combobox, if it has been edited
     */
    public void commitEditorValue() {
        if (isEditable()) {
            // Goes through setSelectedIfDifferent so committing unchanged text fires no selection
            // change.
            setSelectedIfDifferent((Object) editorComponent.getPattern());
        }
    }

    /**
     * Implementation of the focusListener interface to handle focus lost for the combobox
     *
     * @param e
     *            a focus event
     */
    @Override
    public void focusLost(FocusEvent e) {

        // If we have lost focus then ensure that our editable value has been committed
        // before the field looses focus
        //
        if (isEditable()) {
            // The typed text is committed before focus leaves, then the parked pending index is
            // restored.
            setSelectedIfDifferent((Object) editorComponent.getPattern());
            pendingIndex = savedIndex;
        }

        // Whether we are editable or not... call hide popup and
        // ensure that the popup is hidden for the jcombobox
        //
        if (isPopupVisible()) {
            hidePopup();
        }

        // If we have a record then ensure data is synchronized in event that
        // the user manually changed the selection in the combobox using
        // the mouse
        //
        if (record != null) {
            FormOptions options = record.get(FormOptions.class);

            // FormOptions indexes are 1-based: selected index 0 stores 1.
            if ((options != null) && (options.isEnabled() == true) && (this.getSelectedIndex() != -1)) {
                options.setIndex(this.getSelectedIndex() + 1);
            }

            // Unlike actionPerformed, this writes the value even while suppressed and notifies
            // unconditionally.
            record.setValue(this.getSelectedValue());
            notifyListeners();
        }

        invalidate();
        repaint();

    }

    private void setSelectedIfDifferent(Object value) {
        boolean differs = true;

        // Values are compared by their string forms; if either side is null they count as
        // different, so setSelectedItem is still called.
        if ((getSelectedItem() != null) && (value != null)) {
            if (String.valueOf(getSelectedItem()).equals(String.valueOf(value))) {
                differs = false;
            }
        }

        if (differs) {
            this.setSelectedItem(value);
        }
    }

    /**
     * While suppressed, the record value is not written, but the FormOptions index is still
     * updated and listeners are still notified.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        if (this.record != null) {
            FormOptions options = this.record.get(FormOptions.class);

            if ((options != null) && (options.isEnabled() == true) && (this.getSelectedIndex() != -1)) {
                options.setIndex(this.getSelectedIndex() + 1);
            }

            if (!isSuppressed()) {
                this.record.setValue(this.getSelectedValue());
            }

            if (!isRecordUpdating()) {
                notifyListeners();
            }
        }

    }

    private boolean isRecordUpdating() {

        return syncingRecord || settingRecord;
    }

    public boolean isFixedSize() {

        return fixedSize;
    }

    @Override
    public void paint(Graphics g) {
        // The copy is taken before super.paint so status and tab-order drawing work on their own
        // graphics object, which is disposed at the end.
        Graphics g2 = g.create();
        super.paint(g);
        StatusPainter.paintStatus(g2, this);
        // The tab order is drawn only in a GUI designer and only when the box lacks focus.
        if (Beans.isDesignTime() && !hasFocus()) {
            TabOrderRenderer.paintTabOrder(this, g2, getBounds(), TabStyle.Regular);
        }
        g2.dispose();
    }

    @Override
    public Status getStatus() {
        return focusRing;
    }

    @Override
    public void setFont(Font font) {
        // Pushing the font to the renderer labels keeps the list cells in step, though their
        // measured widths are not recomputed.
        super.setFont(font);
        ListCellRenderer renderer = getRenderer();
        if (renderer instanceof ComboItemRenderer) {
            ((ComboItemRenderer) renderer).applyFont(font);
        }
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean flag) {
        // While set, the renderer also skips its focus border and actionPerformed stops writing
        // the record.
        suppressed = flag;
    }

    /**
     * @return the roundedBorder
     */
    public boolean isRoundedBorder() {
        return roundedBorder;
    }

    public void addDataListener(ValueListener valueListener) {
        dataListeners.add(valueListener);
    }

    public void removeDataListener(ValueListener valueListener) {
        dataListeners.remove(valueListener);
    }

    /**
     * dispose sets dataListeners to null, so this check turns later notifications into no-ops.
     */
    private void notifyListeners() {
        if (dataListeners != null) {
            dataListeners.fire(this);
        }
    }

    public void setRecord(ValueRecord record) {
        bindRecord(record);
    }

    /** Same as {@link #bindRecord(ValueRecord)}. */
    public void bindModel(ValueRecord record) {
        bindRecord(record);
    }

    /**
     * Unlike bindRecord, this keeps the action listener active while loading; record must be
     * non-null.
     */
    public void applyRecord(ValueRecord record) {
        this.record = record;
        loadRecord();
    }

    public ValueRecord getRecord() {
        return record;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getDescription() {
        return description;
    }

    public String getRecordTitle() {
        // A blank value id is reported as null rather than as an empty string.
        if (record != null && StringUtils.isNotBlank(record.getValueId()))
            return record.getValueId();
        return null;
    }

    public <T extends Extension> T getProperty(Class<T> expectedType) {
        return properties.get(expectedType);
    }

    public <T extends Extension> void setProperty(Class<T> extensionType, T property) {
        properties.put(extensionType, property);
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    /**
     * The renderer shows this title when nothing is selected or the value is blank, and the styled
     * UI receives it as label text.
     */
    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
        ComboBoxUI ui = getUI();
        if (ui instanceof StyledComboBoxUI)
            ((StyledComboBoxUI) ui).setLabelText(this.popupTitle);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Sets the path of the bound property in the data model, as a GUI designer writes it.
     */
    public void setPropertyPath(String propertyPath) {
        putClientProperty("propertyPath", propertyPath);
    }

    /**
     * The snapshot is retaken so refreshRecordState restores this new background rather than the
     * old one.
     */
    @Override
    public void setBackground(Color bg) {
        super.setBackground(bg);
        stateUpdater = new ComponentStyleSnapshot(this);
    }

    /**
     * @return the visibleFlag
     */
    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    /**
     * @param visibleFlag
     *            the visibleFlag to set
     */
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    @Override
    public void setPopup(ComboPopup popup) {
        // Only stores the popup in the package-visible field; nothing else is set up here.
        this.popup = popup;
    }

    /**
     * Returns -1 for any other model type.
     */
    int indexOf(Object val) {
        if (getModel() instanceof DefaultComboBoxModel) {
            return ((DefaultComboBoxModel) getModel()).getIndexOf(val);
        }
        if (getModel() instanceof ComboItemModel) {
            return ((ComboItemModel) getModel()).indexOf(val);
        }
        return -1;
    }

    /** The path of the bound value, set as the tool tip. */
    @Override
    public String getKey() {
        return getTooltip();
    }

    @Override
    public <T extends Extension> T getExtension(Class<T> expectedType) {
        return getProperty(expectedType);
    }

    @Override
    public void addListener(ValueListener valueListener) {
        addDataListener(valueListener);
    }

    @Override
    public void removeListener(ValueListener valueListener) {
        removeDataListener(valueListener);
    }
}
