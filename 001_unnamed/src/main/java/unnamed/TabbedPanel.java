package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
 * Tabs of the assistant and securities dialogs, optionally with a line above the tabs and a band
 * of the given height around the selected tab's content.
 */
public class TabbedPanel extends JTabbedPane {

    private int outlineHeight = 0;

    private boolean topLineVisible = false;

    public TabbedPanel() {
        super(TOP, SCROLL_TAB_LAYOUT);
    }

    public void setOutlineHeight(int outlineHeight) {
        this.outlineHeight = outlineHeight;
        setBorder(javax.swing.BorderFactory.createEmptyBorder(0, outlineHeight, outlineHeight, outlineHeight));
        revalidate();
    }

    public int getOutlineHeight() {
        return outlineHeight;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
        repaint();
    }

    public void setTabEnabled(int index, boolean enabled) {
        setEnabledAt(index, enabled);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (topLineVisible) {
            Color line = UIManager.getColor("controlShadow");
            g.setColor(line != null ? line : Color.GRAY);
            g.drawLine(0, 0, getWidth(), 0);
        }
    }
}
