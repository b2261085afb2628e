package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The detailed entry of a control row (opened by the row's popup holder button): the values of
 * the row that the row itself does not show (all of them when it shows every one), each with its
 * label, a button that adds a row to the table (then shown) and a close button. A value takes the
 * typed text when its field is left, and the table's presenters write it into the shown row; on
 * closing the value model writes the changes through.
 */
public class CloseDialog extends BaseDialog {

    private final ValueModel model;
    private final ControlRowPanel panel;
    private JPanel fields;
    /** The row of the table whose values are shown. */
    private int row;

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
        fillFields();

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
                row = panel.getDataModel().getMaxLength() - 1;
                for (ModelListener listener : listeners()) {
                    listener.selectRow(row);
                }
                fillFields();
            }
        });
        buttons.add(add);
        buttons.add(createCloseButton(true));
        JPanel content = new JPanel(new BorderLayout());
        content.add(new JScrollPane(fields), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        return content;
    }

    /** The presenters of the panel's table, which carry out its row commands. */
    private List<ModelListener> listeners() {
        return panel.getBlockModel().getDispatcher().getModelListeners();
    }

    /** The label and field of each value of the shown row (see the class comment). */
    private void fillFields() {
        fields.removeAll();
        fields.setLayout(new FormLayout("right:pref, 4dlu, fill:120dlu:grow"));
        ExtendedValueRecord record = panel.getDataModel();
        if (record != null && row < record.getMaxLength()) {
            ValueGroup group = record.getGroup(row);
            boolean all = true;
            for (int i = 0; i < group.size(); i++) {
                all &= record.isShown(i);
            }
            PanelBuilder builder = new PanelBuilder((FormLayout) fields.getLayout(), fields);
            CellConstraints cc = new CellConstraints();
            for (int i = 0; i < group.size(); i++) {
                ValueRecord value = group.getValueAt(i);
                if (value == null || (!all && record.isShown(i)) || value.isHidden()) {
                    continue;
                }
                builder.appendRow("pref");
                builder.appendRow("2dlu");
                int y = builder.getRowCount() - 1;
                builder.add(new JLabel(value.getLabel() != null ? value.getLabel() : value.getValueId()), cc.xy(1, y));
                builder.add(createField(value), cc.xy(3, y));
            }
        }
        fields.revalidate();
        fields.repaint();
        if (isShowing()) {
            pack();
        }
    }

    /**
     * A field with the value's text, formatted as the row's control of its column shows it (its
     * formatter, for a date or number); an editable value takes the text when the field is left.
     */
    private JTextField createField(final ValueRecord value) {
        // A value takes typing where the row's control of its column does (its Editable, as the row's
        // presenter asks it); the record's own flags mark every cell of a row.
        boolean editable = value.isEditable() && !value.isReadOnly();
        JFormattedTextField.AbstractFormatter format = null;
        for (int i = 0; i < panel.getControlCount(); i++) {
            Drawable2 control = panel.getControl(i);
            if (control != null && value.getValueId().equals(control.getStyle().getId())) {
                editable = control.getExtension(Editable.class).isEditable();
                if (control instanceof JFormattedTextField) {
                    JFormattedTextField shown = (JFormattedTextField) control;
                    format = shown.getFormatterFactory().getFormatter(shown);
                }
            }
        }
        final JFormattedTextField.AbstractFormatter formatter = format;
        final JTextField field = new JTextField(text(value, formatter));
        field.setEditable(editable);
        if (field.isEditable()) {
            field.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    take(value, field, formatter);
                }
            });
            field.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    take(value, field, formatter);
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

    /** A text changed from the shown one goes into the value, read back by the formatter (if any). */
    private void take(ValueRecord value, JTextField field, JFormattedTextField.AbstractFormatter formatter) {
        String text = field.getText();
        if (!text.equals(text(value, formatter))) {
            Object typed = text.length() == 0 ? null : text;
            try {
                typed = formatter != null && typed != null ? formatter.stringToValue(text) : typed;
            } catch (ParseException e) {
                // A text the column's control doesn't read is reverted, as that control does.
                field.setText(text(value, formatter));
                return;
            }
            value.setValue(typed);
            // The table's presenters write the cell of the shown row into the declaration.
            for (ModelListener listener : listeners()) {
                listener.setValueByName(row, value.getValueId(), value.getValue());
            }
        }
    }

    @Override
    public void closeWindow() {
        if (model != null) {
            model.flush();
        }
        super.closeWindow();
    }
}
