package unnamed;

import java.awt.Font;

import javax.swing.JButton;

/**
 * Button of the dialog footers. The primary button of a dialog is shown in bold.
 */
public class ActionButton extends JButton {

    private ButtonStyle style = ButtonStyle.GENERAL;

    public ActionButton() {
        super();
    }

    public void setStyle(ButtonStyle style) {
        this.style = style;
        Font font = getFont();
        if (font != null) {
            setFont(font.deriveFont(style == ButtonStyle.PRIMARY ? Font.BOLD : Font.PLAIN));
        }
    }

    public ButtonStyle getStyle() {
        return style;
    }
}
