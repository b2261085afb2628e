/*
 * Bottom sidebar section that stacks a SecondarySidebarPanel title strip over a white content area
 * holding one component at a time. Callers set the title text and toolbar through the strip and
 * replace the content with setContent. clearContent empties the area and disposes the strip.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class SideBarBottomPanel extends JPanel
{

    private final static Logger logger = Logger.getLogger(SideBarBottomPanel.class.getName());

    private SecondarySidebarPanel infoPanel;
    private JPanel contentPanel;

    public SideBarBottomPanel()
    {
        createComponents();
        layoutComponents();
    }

    private void createComponents()
    {
        infoPanel = new SecondarySidebarPanel();
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setOpaque(true);
        contentPanel.setBackground(Color.WHITE);
    }

    private void layoutComponents()
    {
        // One column fills the width. The title row takes its preferred height and the content row
        // takes all the remaining height.
        PanelBuilder sideBuilder = new PanelBuilder(new FormLayout("F:1px:G",
                "F:P, F:P:G"), this);
        CellConstraints cc = new CellConstraints();
        sideBuilder.add(infoPanel, cc.xy(1, 1));
        sideBuilder.add(contentPanel, cc.xy(1, 2));
    }

    public SecondarySidebarPanel getInfoPanel()
    {
        return infoPanel;
    }

    public void setInfoText(String text)
    {
        infoPanel.setTitle(text);
    }

    public void setContent(JComponent component)
    {
        // Removing everything first keeps a single component in the center. No revalidate or
        // repaint is called here.
        contentPanel.removeAll();
        contentPanel.add(component, BorderLayout.CENTER);
    }

    public void setToolBar(JToolBar toolBar)
    {
        infoPanel.setToolBar(toolBar);
    }

    public void clearContent()
    {
        contentPanel.removeAll();
        // The strip is disposed along with the content, so this goes with tearing down the panel
        // rather than with swapping content.
        infoPanel.dispose();        
    }
}
