package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The detailed entry of a control row (opened by the row's popup holder button): the values of
 * the row that the row itself does not show (all of them when it shows every one), each with its
 * label, and a close button. A value takes the typed text when its field is left; on closing the
 * value model writes the changes through.
 */
public class CloseDialog extends BaseDialog {

    private final ValueModel model;
    private final ControlRowPanel panel;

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
        JPanel fields = new JPanel(new FormLayout("right:pref, 4dlu, fill:120dlu:grow"));
        ExtendedValueRecord record = panel.getDataModel();
        if (record != null && record.getMaxLength() > 0) {
            ValueGroup row = record.getGroup(Math.max(record.getCount(), 0));
            boolean all = true;
            for (int i = 0; i < row.size(); i++) {
                all &= record.isShown(i);
            }
            PanelBuilder builder = new PanelBuilder((FormLayout) fields.getLayout(), fields);
            CellConstraints cc = new CellConstraints();
            for (int i = 0; i < row.size(); i++) {
                ValueRecord value = row.getValueAt(i);
                if (value == null || (!all && record.isShown(i)) || value.isHidden()) {
                    continue;
                }
                builder.appendRow("pref");
                builder.appendRow("2dlu");
                int y = builder.getRowCount() - 1;
                builder.add(new JLabel(value.getLabel()), cc.xy(1, y));
                builder.add(createField(value), cc.xy(3, y));
            }
        }

        JPanel buttons = new JPanel();
        buttons.add(createCloseButton(true));
        JPanel content = new JPanel(new BorderLayout());
        content.add(new JScrollPane(fields), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        return content;
    }

    /** A field with the value's text; an editable value takes the text when the field is left. */
    private JTextField createField(final ValueRecord value) {
        final JTextField field = new JTextField(value.getValue() == null ? "" : value.getValue().toString());
        field.setEditable(value.isEditable() && !value.isReadOnly());
        if (field.isEditable()) {
            field.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    take(value, field);
                }
            });
            field.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    take(value, field);
                }
            });
        }
        return field;
    }

    private void take(ValueRecord value, JTextField field) {
        String text = field.getText();
        Object old = value.getValue();
        if (!text.equals(old == null ? "" : old.toString())) {
            value.setValue(text.length() == 0 ? null : text);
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
