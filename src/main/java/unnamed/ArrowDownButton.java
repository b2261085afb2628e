/*
 * A SizedButton whose createStyle hook answers the down-arrow icon, while the colours and size go
 * straight to the superclass.
 */
package unnamed;

import java.util.logging.Logger;

public class ArrowDownButton extends SizedButton {
    private static final Logger LOGGER = Logger.getLogger(ArrowDownButton.class.getName());

    public ArrowDownButton(ButtonColors model, ButtonSize sizeKey) {
        super(model, sizeKey);
    }

    protected IconName createStyle() {
        return IconName.ARROW_DOWN;
    }
}
