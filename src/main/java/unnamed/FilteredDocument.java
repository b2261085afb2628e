package unnamed;

import com.beltavia.app.tool.AppRuntime;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a number field with decimals: while filtering, it takes no more digits after the
 * decimal separator ('.' or ',') than the field has decimals, and beeps at input that would give
 * more. The field pauses the filtering while it writes a value itself.
 */
class FilteredDocument extends PlainDocument {

    private final NumberInputField owner;
    private boolean filtering = true;

    FilteredDocument(NumberInputField owner) {
        this.owner = owner;
    }

    public void enableFiltering() {
        filtering = true;
    }

    public void disableFiltering() {
        filtering = false;
    }

    public boolean isFiltering() {
        return filtering;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        if (filtering) {
            final String current = getText(0, getLength());
            final String result = current.substring(0, offs) + str + current.substring(offs);
            if (decimalsOf(result) > owner.getOrder()) {
                AppRuntime.playBeep();
                return;
            }
        }
        super.insertString(offs, str, a);
    }

    /**
     * The number of digits after the last decimal separator of the text, 0 without one.
     */
    static int decimalsOf(String text) {
        final int sep = Math.max(text.lastIndexOf('.'), text.lastIndexOf(','));
        if (sep < 0) {
            return 0;
        }
        int count = 0;
        for (int i = sep + 1; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
