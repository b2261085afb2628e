/*
 * A key listener that sets or clears a NumberEditorField's negative flag as the user types or
 * deletes. It does nothing while keys are suppressed or while AppConfig.isUsingU() returns true.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NumberFieldKeyAdapter extends KeyAdapter  {

    final NumberEditorField editor;

    NumberFieldKeyAdapter(NumberEditorField editor) {
        super();
        this.editor = editor;
    }

    public void keyPressed(KeyEvent kevt) {
        if (!editor.suppressKeys) {
            if (!AppConfig.isUsingU()) {

                // The first digit, an allowed minus, DEL (127) or backspace (8) sets the flag and
                // empties the field. The key is not consumed, so its character still reaches the
                // emptied field.
                if (editor.canToggleSign()) {
                    if ((Character.isDigit(kevt.getKeyChar())) || (editor.allowMinus && kevt.getKeyChar() == '-')
                                    || (kevt.getKeyChar() == (char)127) // DEL
                                || (kevt.getKeyChar() == (char)8)) {

                        editor.markNegative();
                        editor.setValue(null);
                        editor.setCaretPosition(0);
                    }

                } else if (editor.isSignable() && editor.isNegativeFlagSet()) {

                    String text = editor.getText();
                    String selection = editor.getSelectedText();

                    boolean allSelected = text != null && text.equals(selection);
                    // A delete empties the field when all the text is selected, or when there is
                    // one character and DEL is at caret 0 or backspace at caret 1, such as text
                    // "7" with the caret after it. That key clears the flag and value and is
                    // consumed.
                    boolean validDelete = allSelected || text != null && text.length() == 1;

                    // DEL or BACKSPACE
                    if (kevt.getKeyChar() == (char)127 || kevt.getKeyChar() == (char)8) {
                        boolean unmarkAndConsume = false;

                        if (allSelected) {
                            unmarkAndConsume = true;

                        } else if (validDelete) {
                            int caretPosition = editor.getCaretPosition();
                            if (kevt.getKeyChar() == (char)127 && caretPosition == 0 ||
                                kevt.getKeyChar() == (char)8 && caretPosition == 1) {

                                unmarkAndConsume = true;
                            }
                        }

                        if (unmarkAndConsume) {
                            editor.unmarkNegative();
                            editor.setValue(null);
                            kevt.consume();
                        }
                    }
                }
            }
        }
    }
}
