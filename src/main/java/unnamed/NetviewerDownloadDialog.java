/*
 * Defines the widgets of a download progress dialog for AbstractDownloadDialog, which receives the
 * instance context, URL and target file: a header, a description label, a progress bar and a
 * centered cancel button. checkSizes creates and lays out all components. The getter overrides
 * hand those components to the base class. initComponents is empty, since all building happens in
 * checkSizes.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class NetviewerDownloadDialog extends AbstractDownloadDialog {

    private static final Logger logger = Logger.getLogger(NetviewerDownloadDialog.class.getName());

    private TableBorderPanel contentPanel;

    private DialogHeader header;

    private TableBorderPanel progressPanel;

    private IndicatorLabel descriptionLabel;

    private JProgressBar progressBar;

    private DialogFooter waitPanel;

    private JButton cancelButton;

    public NetviewerDownloadDialog(InstanceContext instanceContext, String downloadUrl, File destinationFile) {
        super(instanceContext, downloadUrl, destinationFile);

        // header is dereferenced here, so checkSizes must already have run by the time the super
        // constructor returns; otherwise this line throws NullPointerException.
        header.setTitle(Messages.getText("Framework", "dlgDownloadNetviewer.title.text"));
        header.setIcon(Messages.getIcon("Resource", "dlgDownloadNetviewer.icon"));
    }

    @Override
    protected JPanel getUsableScreenArea() {
        // Hands the base class the root panel built in checkSizes. Like the other getters, it
        // returns null before checkSizes has run.
        return contentPanel;
    }

    @Override
    protected JLabel getMessageLabel() {
        return descriptionLabel;
    }

    @Override
    protected JButton getCancelButton() {
        return cancelButton;
    }

    @Override
    protected void initComponents() {
    }

    @Override
    protected JProgressBar getProgressBar() {
        return progressBar;
    }

	private void onCancel(ActionEvent e) {
		initDialog();
	}

	@Override
	protected void checkSizes() {
        contentPanel = new TableBorderPanel();
        header = new DialogHeader();
        progressPanel = new TableBorderPanel();
        descriptionLabel = new IndicatorLabel();
        progressBar = new JProgressBar();
        waitPanel = new DialogFooter();
        cancelButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        contentPanel.setBorder(null);
        contentPanel.setLayout(new FormLayout(
            "default:grow",
            "default, fill:default:grow, default"));

        //---- header ----
        header.setTitle("[Remote Support]");
        // This placeholder title is replaced by the localized one in the constructor.
        contentPanel.add(header, cc.xy(1, 1));

        //======== progressPanel ========
        progressPanel.setBorder(Borders.DLU7_BORDER);
        progressPanel.setBackground(Color.white);
        // Rows 1 and 7 grow equally, so the label in row 3 and the bar in row 5 stay vertically
        // centered however tall the panel gets.
        progressPanel.setLayout(new FormLayout(
            "default:grow",
            "default:grow, 2*($lgap, default), $lgap, default:grow"));

        //---- descriptionLabel ----
        descriptionLabel.setText("[descriptionLabel]");
        progressPanel.add(descriptionLabel, cc.xy(1, 3));

        //---- progressBar ----
        progressBar.setStringPainted(true);
        progressPanel.add(progressBar, cc.xy(1, 5));
        contentPanel.add(progressPanel, cc.xy(1, 2));

        //======== waitPanel ========
        Container waitPanelContentPanel = waitPanel.getContentPanel();
        // The growing outer columns center the cancel button in column 2.
        waitPanelContentPanel.setLayout(new FormLayout(
            "default:grow, default, default:grow",
            "default"));

        //---- cancelButton ----
        cancelButton.setText("[cancelButton]");
        cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCancel(e);
			}
		});
        waitPanelContentPanel.add(cancelButton, cc.xy(2, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
        contentPanel.add(waitPanel, cc.xy(1, 3));
    }

}
