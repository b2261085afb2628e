/*
 * A Swing border that paints its whole bounds white and reserves insets of 4 top, 2 left, 4 bottom
 * and 0 right. NavigationPanel sets it on its tab scrollers on platforms other than macOS.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

class WhiteBorder
        extends AbstractBorder {

    final NavigationPanel navigationPanel;

    WhiteBorder(NavigationPanel navigationpanel) {
        super();
        navigationPanel = navigationpanel;
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(4, 2, 4, 0);//top,left,bottom,right
    }
        
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int width1 = width;
        int height1 = height;
       
        // Drawing on a copy of the graphics keeps the colour and translation from reaching the
        // caller's context.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);

        // Fill the whole border area
        g2.setColor(Color.WHITE);        
        // The fill covers the full rectangle, not only the inset strips.
        g2.fillRect(0, 0, width1, height1);
        g2.translate(-x, -y);
        g2.dispose();
    }
}
