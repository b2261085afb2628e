package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The area below the status bar that shows the details of the selected status item, e.g. the
 * selected attachment. It is hidden while there are no details.
 */
public class StatusBarContainer extends JPanel {

    private JComponent details;

    public StatusBarContainer(InstanceContext context) {
        super(new BorderLayout());
        context.getMainModule().setDetailsPane(this);
        setVisible(false);
    }

    public void setDetails(JComponent newDetails) {
        if (details != null) {
            remove(details);
        }
        details = newDetails;
        if (newDetails != null) {
            add(newDetails, BorderLayout.CENTER);
        }
        setVisible(newDetails != null);
        revalidate();
        repaint();
    }
}
