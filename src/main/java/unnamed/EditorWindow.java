/*
 * Builds a hidden panel for editing one context help entry: a label naming the document, field and
 * group, a header field, a word-wrapped text area, and Undo, Redo and Save buttons. The field name
 * comes from edit(), which reads it from a form control, or from refresh(), which open() and
 * show() call and which takes the name the context help manager holds. display() then loads the
 * looked-up header and text and clears the undo history. Save writes both back to the help file
 * holding the entry, saves that file and releases the help manager. Edits in both text components
 * feed one UndoManager, which also decides when Undo and Redo are enabled.
 */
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
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.UndoManager;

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

    /** Records the edits of the header and the text, for the undo and redo buttons. */
    final UndoManager undoManager = new UndoManager();

    final JButton redoItem = new JButton("Redo");

    /**
     * Built from an UndoAction given this window; the listeners and display() below switch its
     * enabled state together with redoItem.
     */
    private final JButton undoButton;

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
        undoButton = new JButton(new UndoAction(this));
        // Nothing can be redone until an edit has been undone, so Redo starts disabled.
        redoItem.setEnabled(false);
        redoItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A failed redo is ignored; either way both buttons are then set again from what
                // the manager can still undo or redo.
                try {
                    undoManager.redo();
                } catch (CannotRedoException ex) {
                }
                redoItem.setEnabled(undoManager.canRedo());
                undoButton.setEnabled(undoManager.canUndo());
            }
        });
        // One recorder serves both documents, so undo steps back through header and text edits in
        // the order they were typed. Adding an edit drops the edits that could still be redone,
        // which is why Redo is disabled here.
        UndoableEditListener recorder = new UndoableEditListener() {
            @Override
            public void undoableEditHappened(UndoableEditEvent e) {
                undoManager.addEdit(e.getEdit());
                undoButton.setEnabled(true);
                redoItem.setEnabled(false);
            }
        };
        headerField.getDocument().addUndoableEditListener(recorder);
        textArea.getDocument().addUndoableEditListener(recorder);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        panel.add(top, BorderLayout.NORTH);
        panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(undoButton);
        buttons.add(redoItem);
        buttons.add(saveButton);
        panel.add(buttons, BorderLayout.SOUTH);
        // Stays hidden until open() or show() is called.
        panel.setVisible(false);
    }

    JComponent getUndoComponent() {
        return undoButton;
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
    public void edit(FormControl control) {
        AbstractControl abstractControl = control.getAbstractControl();
        // A control without an abstract control leaves the current name and the shown entry
        // unchanged.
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
        // When the help manager holds no name, the name set earlier, for example by edit(), is
        // shown again.
        if (help.getCurrentName() != null) {
            name = help.getCurrentName();
        }
        display();
    }

    private void display() {
        ContextHelpManager help = context.getContextHelp();
        fieldLabel.setText(name == null ? " "
                : help.getCurrentDocument() + " / " + name + " / " + help.getCurrentGroup());
        // With no name, or no entry for it, both fields are emptied.
        StringPair pair = name == null ? null : help.lookup(name, "");
        headerField.setText(pair == null ? "" : pair.getFirst());
        textArea.setText(pair == null ? "" : pair.getSecond());
        // Loading another entry is not an edit the user can undo.
        undoManager.discardAllEdits();
        undoButton.setEnabled(false);
        redoItem.setEnabled(false);
    }

    public void dispose() {
        panel.removeAll();
        context = null;
    }

    private void save() {
        // Nothing has been loaded, so there is nothing to write.
        if (name == null) {
            return;
        }
        ContextHelpManager help = context.getContextHelp();
        HelpFile file = help.findHelpFileContaining(name);
        if (file == null) {
            MessageBox.showError("No context help file holds " + name);
            return;
        }
        // Replaces the entry under this name with the current header and text, then writes the
        // file.
        file.putEntry(name, new StringPair(headerField.getText(), textArea.getText()));
        file.save();
        help.release(true);
    }
}
