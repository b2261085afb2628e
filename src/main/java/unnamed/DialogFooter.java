/*
 * Dialog footer on a gradient background: a separator across the top and a transparent, bordered
 * content panel below it, into which callers add their own controls.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.panels.GradientBackgroundPanel;

import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * 对话框底
 */
public class DialogFooter extends GradientBackgroundPanel {
    @SuppressWarnings({"UNUSED_SYMBOL", "UnusedDeclaration"})
    private static final Logger logger = Logger.getLogger(DialogFooter.class.getName());

    public DialogFooter() {
        buildComponents();
    }

    /**
     * Callers add their controls here and may replace its single-cell layout, as UsageHelpDialog
     * does.
     */
    public JPanel getContentPanel() {
        return contentPanel;
    }

    private void buildComponents() {
        separator = new JSeparator();
        contentPanel = new JPanel();

        CellConstraints cc = new CellConstraints();

        // One column, at least 300 pixels wide, that grows. The separator goes in row 1 and the
        // content panel in row 2.
        setLayout(new FormLayout(
                "[300px,default]:grow",
                "2*(default)"));

        add(separator, cc.xy(1, 1));

        // Transparent, so the gradient background shows behind the footer controls.
        contentPanel.setOpaque(false);
        contentPanel.setBorder(Borders.DLU7_BORDER);
        contentPanel.setLayout(new FormLayout(
                "default:grow",
                "fill:default:grow"));
        add(contentPanel, cc.xy(1, 2));
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private JSeparator separator;
    private JPanel contentPanel;
    // JFormDesigner - End of variables declaration  //GEN-END:variables
}
