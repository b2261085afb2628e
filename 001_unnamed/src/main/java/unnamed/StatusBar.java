package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;

/**
 * The status line below the editor: a message on the left and a progress bar on the right. It
 * holds the split pane that separates the editor from the status area and lays it out again when
 * the status changes.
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

    public void attachSplitPane(JSplitPane splitPane) {
        this.splitPane = splitPane;
    }

    public void clearMessage() {
        messageLabel.setText(" ");
    }

    public void clearProgress() {
        progressBar.setValue(0);
        progressBar.setVisible(false);
    }

    /**
     * Lays the status area out again, e.g. after the tax checker changed what it shows.
     */
    public void refreshStatus() {
        revalidate();
        if (splitPane != null) {
            splitPane.resetToPreferredSizes();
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
