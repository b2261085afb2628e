package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that reports every kind of change, insert, remove or attribute change, to
 * one method.
 */
public abstract class AbstractDocumentListener implements DocumentListener {

    public abstract void onDocumentChange(DocumentEvent documentEvent);

    @Override
    public void insertUpdate(DocumentEvent e) {
        onDocumentChange(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        onDocumentChange(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        onDocumentChange(e);
    }
}
