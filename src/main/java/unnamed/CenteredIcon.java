/*
 * Wraps another Icon so it reports a fixed width and height and paints the inner icon centred in
 * that box.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class CenteredIcon
    implements Icon
{

    CenteredIcon(Icon icon, int height, int width)
    {
        this.height = height;
        this.width = width;
        this.icon = icon;
    }

    public int getIconHeight()
    {
        return height;
    }

    public int getIconWidth()
    {
        return width;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics g2 = g.create();
        // The offset is half the surplus, floored at 0: a 20-wide icon in width 32 starts 6 pixels
        // in, and a wider inner icon starts at x and overhangs.
        g2.translate(x + Math.max(0, (width - icon.getIconWidth()) / 2), y + Math.max(0, (height - icon.getIconHeight()) / 2));
        icon.paintIcon(c, g2, 0, 0);
        g2.dispose();
    }

    private int height;
    private int width;
    private Icon icon;
}
