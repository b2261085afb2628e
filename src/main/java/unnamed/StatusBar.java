package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;

/**
 * The status line below the editor: the checker's toggles and a message on the left, a progress
 * bar on the right. It holds the split pane that separates the editor from the status area and
 * lays it out again when the status changes.
 */
public class StatusBar extends JPanel implements ContextHolder {

    private InstanceContext context;

    private final JLabel messageLabel = new JLabel(" ");

    private final JProgressBar progressBar = new JProgressBar(0, 100);

    private JSplitPane splitPane;

    public StatusBar(InstanceContext context) {
        super(new BorderLayout());
        this.context = context;
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        progressBar.setVisible(false);
        add(messageLabel, BorderLayout.CENTER);
        add(progressBar, BorderLayout.EAST);
    }

    /**
     * Joins the bar to the professional layout (MainPanel): it shows the checker's errors and
     * warnings toggles and, above them, the list of findings they open and close; the split follows
     * the list as it is shown, hidden or changes its height (e.g. from the errors to the warnings).
     */
    public void attachSplitPane(JSplitPane splitPane) {
        this.splitPane = splitPane;
        add(context.getTaxChecker().getStatusComponent(), BorderLayout.WEST);
        add(context.getTaxChecker().getPanel(), BorderLayout.NORTH);
        context.getTaxChecker().getPanel().addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                refreshStatus();
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                refreshStatus();
            }

            @Override
            public void componentResized(ComponentEvent e) {
                refreshStatus();
            }
        });
    }

    public void clearMessage() {
        messageLabel.setText(" ");
    }

    public void clearProgress() {
        progressBar.setValue(0);
        progressBar.setVisible(false);
    }

    /**
     * Lays the status area out again, e.g. after the tax checker changed what it shows. The split
     * is disabled, so its resetToPreferredSizes keeps the divider; a location below 0 lets the split
     * place it from the preferred sizes again.
     */
    public void refreshStatus() {
        revalidate();
        if (splitPane != null) {
            splitPane.setDividerLocation(-1);
        }
        repaint();
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    @Override
    public void dispose() {
        splitPane = null;
        context = null;
    }
}
