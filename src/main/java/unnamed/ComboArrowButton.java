package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Paints a flat arrow button that follows the parent combo's background and lightens its inner
 * area while hovered.
 */
class ComboArrowButton extends BasicArrowButton {

    private boolean hovered = false;
    final StyledComboBoxUI owner;

    public ComboArrowButton(StyledComboBoxUI owner) {
        super(SwingConstants.SOUTH);
        this.owner = owner;
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void paint(Graphics g) {
        Graphics g2 = g.create();
        // the background follows the background color of the combo box

        int w = getSize().width;
        int h = getSize().height;

        // the background is defined differently if disabled
        if (!getParent().isEnabled()) {
            g2.setColor(StyledComboBoxUI.disabledBackground);
            g2.fillRect(0, 0, w, h);
        } else {
            g2.setColor(getParent().getBackground());
            g2.fillRect(0, 0, w, h);

            // highlight the inner area while hovered

            g2.setColor(isHovered() ? StyledComboBoxUI.defaultBackground
                    : getParent().getBackground());

            g2.fillRect(1, 1, w - 2, h - 2);

            // paint the arrow
            ButtonModel model = getModel();
            boolean isPressed = model.isPressed();

            int size = 7;

            // the arrow is drawn in a 7x4 size
            if (h < 5 || w < 5) {
                g2.dispose();
                return;
            }

            // A pressed button draws its arrow one pixel lower; the shift is undone after drawing.
            if (isPressed)
                g2.translate(0, 1);

            int arrowHeight = 4;
            int arrowWidth = size;

            // this positions the arrow to the center of the arrow button
            int startX = (w - arrowWidth) / 2 + 1;
            int startY = (h - arrowHeight) / 2 + 1;

            g2.setColor(getParent().isEnabled() ? Color.BLACK : Color.GRAY);

            // draw the arrow line by line
            for (int y = 0; y < arrowHeight; y++) {
                g2.drawLine(startX + y, startY + y, startX + arrowWidth - y - 1,
                        startY + y);
            }

            if (isPressed)
                g2.translate(0, -1);

        }

        g2.dispose();
    }

    public boolean isHovered() {
        return hovered;
    }

    public void setHovered(boolean hovered) {
        this.hovered = hovered;
    }
}
