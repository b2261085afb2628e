package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DefaultFormatterFactory;

/**
 * The detailed entry of a control row (opened by the row's popup holder button): for each row of
 * the table, the values that the row itself does not show (all of them when it shows every one),
 * each with its label, but for the columns the page doesn't offer; a button that adds a row to the
 * table (then selected), one that deletes the selected row (the row of the field focused last) and
 * a close button. A value takes the typed text when its field is left (a check box's state when
 * clicked, a drop-down's choice when chosen), and the table's presenters write it into its row,
 * whose computations follow; on closing the value model writes the changes through.
 */
public class CloseDialog extends BaseDialog {

    private final ValueModel model;
    private final ControlRowPanel panel;
    private JPanel fields;
    /** The selected row of the table: the one added last or whose field was focused last. */
    private int row;
    /** Deletes the selected row; off while the table holds one row (the page's row keeps it). */
    private JButton remove;
    /** Shows each field's value again, as the row's computations leave it after a value is taken. */
    private final List<Runnable> shows = new ArrayList<Runnable>();

    public CloseDialog(Frame owner, ValueModel model, ControlRowPanel panel) {
        super(owner);
        this.model = model;
        this.panel = panel;
        if (panel.getControlLabel() != null) {
            setTitle(panel.getControlLabel());
        }
    }

    @Override
    protected JComponent createMainPanel() {
        fields = new JPanel(new FormLayout("right:pref, 4dlu, fill:120dlu:grow"));
        ExtendedValueRecord record = panel.getDataModel();
        // The selected row, or the last one where the selection lies past the rows (a cleared table
        // keeps its selection and gets back one row).
        row = record != null ? Math.max(Math.min(record.getCount(), record.getMaxLength() - 1), 0) : 0;

        JPanel buttons = new JPanel();
        // A new row of the table (the table's presenters add it: BasePresenter.refreshCell), whose
        // values are then typed here.
        JButton add = new UIFButton(Messages.getText("Framework", "Table.AddRow.text"));
        add.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                for (ModelListener listener : listeners()) {
                    listener.refreshCell();
                }
                select(panel.getDataModel().getMaxLength() - 1);
                fillFields();
            }
        });
        buttons.add(add);
        // Deletes the selected row (the presenters' row command, SheetController.setIndices) and
        // selects the one before it, as a page table's menu does (FormTable.buildMenuPanel).
        remove = new UIFButton(Messages.getText("Framework", "Table.RemoveRow.text"));
        remove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                for (ModelListener listener : listeners()) {
                    listener.updateRow(new int[] { row });
                }
                select(Math.max(0, row - 1));
                fillFields();
            }
        });
        buttons.add(remove);
        buttons.add(createCloseButton(true));
        fillFields();
        JPanel content = new JPanel(new BorderLayout());
        content.add(new JScrollPane(fields), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        return content;
    }

    /** The component, focused, selects its row (a check box or drop-down; a text field also takes its text). */
    private void selectsRow(JComponent component, final int valueRow) {
        component.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                select(valueRow);
            }
        });
    }

    /** Selects the row of the table (the presenters' selection), which the entry's commands act on. */
    private void select(int selected) {
        row = selected;
        for (ModelListener listener : listeners()) {
            listener.selectRow(row);
        }
    }

    /** The presenters of the panel's table, which carry out its row commands. */
    private List<ModelListener> listeners() {
        return panel.getBlockModel().getDispatcher().getModelListeners();
    }

    /** The label and field of each value of each row, a separator between rows (see the class comment). */
    private void fillFields() {
        fields.removeAll();
        shows.clear();
        fields.setLayout(new FormLayout("right:pref, 4dlu, fill:120dlu:grow"));
        ExtendedValueRecord record = panel.getDataModel();
        PanelBuilder builder = new PanelBuilder((FormLayout) fields.getLayout(), fields);
        CellConstraints cc = new CellConstraints();
        for (int r = 0; record != null && r < record.getMaxLength(); r++) {
            ValueGroup group = record.getGroup(r);
            boolean all = true;
            for (int i = 0; i < group.size(); i++) {
                all &= record.isShown(i);
            }
            if (r > 0) {
                builder.appendRow("pref");
                builder.appendRow("2dlu");
                builder.addSeparator("", cc.xyw(1, builder.getRowCount() - 1, 3));
            }
            for (int i = 0; i < group.size(); i++) {
                ValueRecord value = group.getValueAt(i);
                if (value == null || (!all && record.isShown(i)) || value.isHidden() || !isOffered(value)) {
                    continue;
                }
                builder.appendRow("pref");
                builder.appendRow("2dlu");
                int y = builder.getRowCount() - 1;
                builder.add(new JLabel(value.getLabel() != null ? value.getLabel() : value.getValueId()), cc.xy(1, y));
                builder.add(createField(value, r), cc.xy(3, y));
            }
        }
        remove.setEnabled(record != null && record.getMaxLength() > 1);
        fields.revalidate();
        fields.repaint();
        if (isShowing()) {
            // Grown by a row, the entry keeps within the screen (its fields scroll) and is placed again. Its
            // size is asked for once, capped: the window system can report a size after a later one was
            // asked for, and the move that follows asks for the reported size again.
            Dimension size = getPreferredSize();
            setSize(size.width, Math.min(size.height, GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height));
            validate();
            centerOnParent();
        }
    }

    /**
     * False for a column the page doesn't offer: the row's control of its column is not shown (the
     * layout's printable false, as WH's holding Bestand), so the entry leaves it out too.
     */
    private boolean isOffered(ValueRecord value) {
        for (int i = 0; i < panel.getControlCount(); i++) {
            FormControl control = panel.getControl(i);
            if (control != null && value.getValueId().equals(control.getStyle().getId())) {
                return control.getStyle().isVisible();
            }
        }
        return true;
    }

    /**
     * A field with the value's text, formatted as the row's control of its column shows it (its
     * formatter, for a date; a number as typed in there); an editable value takes the text when
     * the field is left, and a field focused selects its row. A check box cell gets a check box, a
     * list cell a drop-down with the page's texts.
     */
    private JComponent createField(final ValueRecord value, final int valueRow) {
        // A value takes typing where the row's control of its column does (its Editable, as the row's
        // presenter asks it, unless the layout's <readOnly>); the record's own flags mark every cell of a row.
        boolean editable = value.isEditable() && !value.isVisible();
        JFormattedTextField.AbstractFormatter format = null;
        boolean box = false;
        EditableControl list = null;
        for (int i = 0; i < panel.getControlCount(); i++) {
            FormControl control = panel.getControl(i);
            if (control != null && value.getValueId().equals(control.getStyle().getId())) {
                editable = control.getExtension(Editable.class).isEditable() && !control.getStyle().isMultiline();
                box = control instanceof JCheckBox;
                list = control instanceof EditableControl ? (EditableControl) control : list;
                if (control instanceof NumberInputField) {
                    // A number is read as the page's field reads it while typed in: its edit format
                    // (NumericOnlyFormatter), whose filter drops what is no digit.
                    format = ((DefaultFormatterFactory) ((NumberInputField) control).getFormatterFactory()).getEditFormatter();
                } else if (control instanceof JFormattedTextField) {
                    JFormattedTextField shown = (JFormattedTextField) control;
                    format = shown.getFormatterFactory().getFormatter(shown);
                }
            }
        }
        final JFormattedTextField.AbstractFormatter formatter = format;
        if (box) {
            // ticked and unticked by a click, which the cell takes at once
            final JCheckBox check = new JCheckBox();
            Runnable shown = () -> check.setSelected(Boolean.parseBoolean(String.valueOf(current(value, valueRow).getValue())));
            shown.run();
            shows.add(shown);
            check.setEnabled(editable);
            selectsRow(check, valueRow);
            check.addActionListener(e -> put(value, valueRow, check.isSelected()));
            return check;
        }
        if (list != null) {
            // the page's texts; the cell holds the chosen one's one-based position, as the page's drop-down writes it
            final JComboBox<String> choice = new JComboBox<String>(list.primaryTexts);
            Runnable shown = () -> {
                int index = EditableControl.indexOf(current(value, valueRow).getValue());
                choice.setSelectedIndex(index < choice.getItemCount() ? index : -1);
            };
            shown.run();
            shows.add(shown);
            choice.setEnabled(editable);
            selectsRow(choice, valueRow);
            choice.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    put(value, valueRow, choice.getSelectedIndex() + 1);
                }
            });
            return choice;
        }
        final JTextField field = new JTextField(text(value, formatter));
        field.putClientProperty(CloseDialog.class, field.getText());
        if (formatter instanceof NumericOnlyFormatter) {
            ((AbstractDocument) field.getDocument()).setDocumentFilter(((NumericOnlyFormatter) formatter).getDocumentFilter());
        }
        // A field left as it was shows its value as the row's computations leave it.
        shows.add(() -> {
            if (field.getText().equals(field.getClientProperty(CloseDialog.class))) {
                show(field, current(value, valueRow), formatter);
            }
        });
        field.setEditable(editable);
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                select(valueRow);
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (field.isEditable()) {
                    take(value, valueRow, field, formatter);
                }
            }
        });
        if (field.isEditable()) {
            field.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    take(value, valueRow, field, formatter);
                }
            });
        }
        return field;
    }

    /** The value's text as the formatter (if any) shows it. */
    private static String text(ValueRecord value, JFormattedTextField.AbstractFormatter formatter) {
        Object old = value.getValue();
        try {
            return old == null ? "" : formatter != null ? formatter.valueToString(old) : old.toString();
        } catch (ParseException e) {
            return old.toString();
        }
    }

    /** The field shows the value's text as the formatter (if any) shows it. */
    private static void show(JTextField field, ValueRecord value, JFormattedTextField.AbstractFormatter formatter) {
        field.setText(text(value, formatter));
        field.putClientProperty(CloseDialog.class, field.getText());
    }

    /**
     * A text changed from the one the field showed goes into the value, read back by the formatter
     * (if any); a field left as shown takes nothing, so a value the row computed meanwhile (BA's
     * Nr008) stays.
     */
    private void take(ValueRecord value, int valueRow, JTextField field, JFormattedTextField.AbstractFormatter formatter) {
        String text = field.getText();
        if (!text.equals(field.getClientProperty(CloseDialog.class))) {
            Object typed = text.length() == 0 ? null : text;
            try {
                // A date is read as in a field holding the row's value, which a date refused there leaves.
                typed = formatter instanceof DateFieldFormatter && typed != null
                    ? ((DateFieldFormatter) formatter).stringToValue(text, current(value, valueRow).getValue())
                    : formatter != null && typed != null ? formatter.stringToValue(text) : typed;
            } catch (ParseException e) {
                // A text the column's control doesn't read is reverted, as that control does.
                show(field, value, formatter);
                return;
            }
            field.putClientProperty(CloseDialog.class, text);
            put(value, valueRow, typed);
        }
    }

    /**
     * The table's presenters write the cell of its row into the declaration, as the page's row does
     * (the table's row events start the row's computations); the fields then show what these leave,
     * which the presenters learn after this event.
     */
    private void put(ValueRecord value, int valueRow, Object typed) {
        value.setValue(typed);
        for (ModelListener listener : listeners()) {
            listener.setValueByName(valueRow, value.getValueId(), value.getValue());
        }
        SwingUtilities.invokeLater(() -> shows.forEach(Runnable::run));
    }

    /**
     * The value of the row's column in the panel's record as it is now: a row added gives the panel
     * another record (BasePresenter.onDomainAddedRow), which the presenters and the row's
     * computations write, once the fields may have been made from the one before.
     */
    private ValueRecord current(ValueRecord value, int valueRow) {
        ExtendedValueRecord record = panel.getDataModel();
        ValueRecord now = record != null && valueRow < record.getMaxLength() ? record.getGroup(valueRow).getValueByName(value.getValueId()) : null;
        return now != null ? now : value;
    }

    @Override
    public void closeWindow() {
        if (model != null) {
            model.flush();
        }
        super.closeWindow();
    }
}
