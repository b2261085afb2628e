package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The context help editor of the developer tools, shown below the editor like the formula
 * viewer: it shows the help of the selected field and writes changes back to the help file that
 * holds the entry.
 */
public class EditorWindow {

    private InstanceContext context;

    private final JPanel panel = new JPanel(new BorderLayout());

    private final JLabel fieldLabel = new JLabel(" ");

    private final JTextField headerField = new JTextField();

    private final JTextArea textArea = new JTextArea(5, 40);

    private String name;

    public EditorWindow(InstanceContext context) {
        this.context = context;
        JPanel top = new JPanel(new BorderLayout());
        top.add(fieldLabel, BorderLayout.NORTH);
        top.add(headerField, BorderLayout.CENTER);
        JButton saveButton = new JButton("Save");
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        panel.add(top, BorderLayout.NORTH);
        panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
        panel.add(saveButton, BorderLayout.SOUTH);
        panel.setVisible(false);
    }

    public JComponent getPanel() {
        return panel;
    }

    public void open() {
        panel.setVisible(true);
        panel.revalidate();
        refresh();
    }

    public void show() {
        open();
    }

    /**
     * Edits the help of the given field.
     */
    public void edit(Drawable2 control) {
        AbstractControl abstractControl = control.getAbstractControl();
        if (abstractControl != null) {
            name = abstractControl.getName();
            display();
        }
    }

    /**
     * Shows the help of the field last shown by the context help, or of the field being edited.
     */
    public void refresh() {
        ContextHelpManager help = context.getContextHelp();
        if (help.getCurrentName() != null) {
            name = help.getCurrentName();
        }
        display();
    }

    private void display() {
        ContextHelpManager help = context.getContextHelp();
        fieldLabel.setText(name == null ? " "
                : help.getCurrentDocument() + " / " + name + " / " + help.getCurrentGroup());
        StringPair pair = name == null ? null : help.lookup(name, "");
        headerField.setText(pair == null ? "" : pair.getFirst());
        textArea.setText(pair == null ? "" : pair.getSecond());
    }

    public void dispose() {
        panel.removeAll();
        context = null;
    }

    private void save() {
        if (name == null) {
            return;
        }
        ContextHelpManager help = context.getContextHelp();
        HelpFile file = help.findHelpFileContaining(name);
        if (file == null) {
            MessageBox.showError("No context help file holds " + name);
            return;
        }
        file.putEntry(name, new StringPair(headerField.getText(), textArea.getText()));
        file.save();
        help.release(true);
    }
}
