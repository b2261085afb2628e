/*
 * Plain text document whose insertions are accepted, when numericOnly is set, only if the whole
 * resulting text parses as an int; other insertions beep and leave the content unchanged. The text
 * field behind setText and getText() is a separate stored string and does not change the
 * document's content.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class NumericDocument extends PlainDocument {
    private boolean numericOnly;
    private String text;
    final MainToolBar owner;

    NumericDocument(final MainToolBar owner1) {
        this.numericOnly = false;
        this.text = "";
        this.owner = owner1;
    }

    public void setNumericOnly(final boolean flag) {
        this.numericOnly = flag;
    }

    public void setText(final String s) {
        this.text = s;
    }

    /**
     * No-argument overload returning the stored field; the two-argument getText inherited from the
     * document reads the content.
     */
    public String getText() {
        return this.text;
    }

    @Override
    public void insertString(final int offs, final String str, final AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        // The text before the insertion point, the new piece and the text after offs are checked
        // together.
        String newValue = this.getText(0, offs);
        newValue += str;
        newValue += this.getText(offs, this.getLength() - offs);
        // Example: content "12" with "a" inserted at 1 gives "1a2", which fails to parse and
        // beeps; a leading "-" parses, while an empty result or a value past Integer.MAX_VALUE is
        // rejected.
        try {
            if (this.numericOnly) {
                // rejects non-numeric input by throwing
                Integer.parseInt(newValue);
            }
            super.insertString(offs, str, a);
        } catch (final NumberFormatException e) {
            AppRuntime.playBeep();
        }
    }
}
