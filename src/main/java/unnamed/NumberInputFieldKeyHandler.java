/*
 * Routes calculator keys typed in a NumberInputField to its calculator editor, consuming them so
 * they never reach the text.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Opens the inline calculator for calculator keys. */
class NumberInputFieldKeyHandler extends KeyAdapter

{
    /** Root component. */
    final NumberInputField owner;

    /**
     * Constructor.
     * 
     * @param owner
     *            Root component.
     */
    NumberInputFieldKeyHandler(NumberInputField owner)

    {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public void keyTyped(KeyEvent ev) {

        if( ev.getKeyChar() == '=' || ev.getKeyChar() == '+'  || ev.getKeyChar() == '*'  || ev.getKeyChar() == '/'  ) {
            // Operators open the calculator for fields that are editable or take input only
            // through it, and the key becomes part of the expression.
            if( owner.isCalcEditable() || owner.isEditable() )
            {
                ev.consume();
                owner.handleCalcKey( ev.getKeyChar() );
            }
        }
        else if( ( Character.isDigit( ev.getKeyChar() )  || ev.getKeyChar() == '-' || ev.getKeyChar() == KeyEvent.VK_DELETE || ev.getKeyChar() == KeyEvent.VK_BACK_SPACE ) && owner.isCalcEditable() )
        {
            // For calculator-input fields, digits, minus, Delete and Backspace open the editor on
            // the current value, and the key itself is dropped.
            ev.consume();
            owner.openCalcEditor();
        }

    }
}
