/*
 * Lays out a download window with a header, a description label, a progress bar that shows its
 * text, and a cancel button, and passes these components to AbstractDownloadDialog through the
 * getter overrides. The components are built in checkSizes, while initComponents is left empty.
 * The fields have no initializers, so whatever checkSizes stores in them during the superclass
 * constructor is not reset afterwards.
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

/**
 * Provides the implementation of the file download with progress bar.
 * 
 */
public class DownloadDialog extends AbstractDownloadDialog {

	private static final Logger logger = Logger.getLogger(DownloadDialog.class.getName());

	private TableBorderPanel contentPanel;
	private PopupHeaderPanel headerPanel;
	private TexturedPanel panel;
	private IndicatorLabel descriptionLabel;
	private JProgressBar progressBar;
	private SeparatedPanel footerPanel;
	private StyledButton cancelButton;

	/**
	 * Creates a new downloader instance
	 * 
	 * @param context
	 *            device context of application
	 * @param url
	 *            location from which file is downloaded
	 * @param target
	 *            file into which data is saved.
	 */
	public DownloadDialog(InstanceContext context, String url, File target) {
		// headerPanel is assigned only in checkSizes, so the title and icon calls below depend on
		// that method having run inside this super call.
		super(context, url, target);
		// set title and icon
		headerPanel.setTitle(Messages.getText("Framework", "dlgDownloadNetviewer.title.text")); 
		headerPanel.setIcon(Messages.getIcon("Resource", "dlgDownloadNetviewer.icon")); 
	}

	// ---------------------------------------------------------------
	// actions
	// ---------------------------------------------------------------

	private void onCancel(ActionEvent e) {
		// Cancel clicks end here and are handed to the inherited initDialog.
		initDialog();
	}

	//
	// Implementing the abstract super class
	//

	@Override
	protected JPanel getUsableScreenArea() {
		// The superclass receives the whole content panel, header and footer included, as the
		// dialog's usable area.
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

	/**
	 * Left empty because checkSizes creates and arranges all components.
	 */
	@Override
	protected void initComponents() {
	}

	@Override
	protected JProgressBar getProgressBar() {
		return progressBar;
	}

	@Override
	protected void checkSizes() {
		// Each call creates a new set of components and replaces the fields, so the getters return
		// the ones from the latest call.
		contentPanel = new TableBorderPanel();
		headerPanel = new PopupHeaderPanel();
		panel = new TexturedPanel();
		descriptionLabel = new IndicatorLabel();
		progressBar = new JProgressBar();
		footerPanel = new SeparatedPanel();
		cancelButton = new StyledButton();

		CellConstraints cc = new CellConstraints();

		// ======== contentPanel ========
		{
			contentPanel.setBorder(null);
			contentPanel.setName("contentPanel");
			contentPanel.setLayout(new FormLayout("default:grow", "default, fill:default:grow, default"));

			// ---- headerPanel ----
			headerPanel.setTitle("[Remote Support]");
			headerPanel.setName("dialogHeader");
			contentPanel.add(headerPanel, cc.xy(1, 1));

			// ======== panel ========
			{
				panel.setBorder(Borders.DLU7_BORDER);
				panel.setBackground(Color.white);
				panel.setName("panel1");
				// Rows: a growing spacer, a gap, the label in row 3, a gap, the bar in row 5, a
				// gap and another growing spacer, so the two spacers keep label and bar centred
				// vertically.
				panel.setLayout(new FormLayout("default:grow", "default:grow, 2*($lgap, default), $lgap, default:grow"));

				// ---- descriptionLabel ----
				descriptionLabel.setText("[descriptionLabel]");
				descriptionLabel.setName("descriptionLabel");
				panel.add(descriptionLabel, cc.xy(1, 3));

				// ---- progressBar ----
				progressBar.setStringPainted(true);
				// With string painting on, the bar shows its completion text, which Swing renders
				// as a percentage by default.
				progressBar.setName("progressBar");
				panel.add(progressBar, cc.xy(1, 5));
			}
			contentPanel.add(panel, cc.xy(1, 2));

			// ======== footerPanel ========
			{
				footerPanel.setName("dialogFooter");
				Container dialogFooterContentContainer = footerPanel.getContentContainer();
				// A growing first column pushes the single button column, and so the cancel
				// button, to the right edge of the footer.
				dialogFooterContentContainer.setLayout(new FormLayout("default:grow, default", "default"));

				// ---- cancelButton ----
				cancelButton.setText("[cancelButton]");
				cancelButton.setName("cancelButton");
				cancelButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						onCancel(e);
					}
				});
				// The button is centred horizontally within its column and keeps the default
				// vertical alignment.
				dialogFooterContentContainer.add(cancelButton, cc.xy(2, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
			}
			contentPanel.add(footerPanel, cc.xy(1, 3));
		}
	}

}
