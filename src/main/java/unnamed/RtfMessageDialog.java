/*
 * Shows an RTF message, loaded from a module resource, in a read-only pane with a "Ne plus
 * montrer" check box and a close button, unless a stored boolean setting suppresses it.
 * closeUnlessBlocked opens the dialog only while that setting is false. The controls are built and
 * the file is loaded in createMainPanel rather than in the constructor. On accept, the check box
 * state is written back to the setting, so ticking the box stops later calls from opening the
 * dialog.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.module.NE.tax.data.TaxData;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public class RtfMessageDialog extends BaseDialog {
    private final static Logger logger = Logger.getLogger(RtfMessageDialog.class.getName());
	
	private final String messageFile;
	/**
	 * True means the message is suppressed; closeUnlessBlocked reads this value and accept writes
	 * it.
	 */
	private final BooleanValue settings;
	
	private JPanel contentPanel;
	private JPanel borderPanel;
	private JScrollPane scrollPane;
	private JTextPane textPane;
	private DialogFooter buttonBar;
	private JCheckBox showAgainCheckBox;
	private JButton closeButton;
	
	public RtfMessageDialog(TaxData taxData, String messageFile, BooleanValue settings) {
		super(taxData.getContext().getMainFrame());

		this.messageFile = messageFile;
		this.settings = settings;
	}

	/**
	 * Depending on the settings, show the dialog, or do nothing.
	 */
	public void closeUnlessBlocked() {
		if (settings.getBooleanValue()) {
			return;
		}

		open();
	}

	@Override
	protected Border createBorder() {
		return null;
	}
	
	@Override
	protected JComponent createMainPanel() {
		buildUi();
		
		// The path is the module root, a slash, then messageFile; for example, a root of /mod and
		// a file of info.rtf give /mod/info.rtf, which Class.getResourceAsStream then looks up.
		String fileLocation = AppConfig.getInstance().getModuleRootPath() + "/" + messageFile;
		try {
			InputStream resource = RtfMessageDialog.class.getResourceAsStream(fileLocation);
			String text = IoUtils.readString(resource, (String) null);
			textPane.setText(text);
		} catch (Throwable ex) {
			// Any Throwable while loading is logged as a warning and leaves the pane without text;
			// the panel is still returned and the dialog still shows.
			logger.log(Level.WARNING, "failed to read message file: '" + fileLocation + "'", ex);
		}

		setDefaultButton(closeButton);
		setDefaultFocus(closeButton);
		
        setPreferredSize(new Dimension(400, 300));
		return contentPanel;
	}
	
	@Override
	public void accept() {
		// The check box state is stored before super.accept runs, so ticking "Ne plus montrer" and
		// closing sets the setting to true.
		settings.setValue(showAgainCheckBox.isSelected());
		
		super.accept();
	}


	private void onCloseClicked(ActionEvent e) {
		accept();
	}
	
	private void buildUi() {
		contentPanel = new JPanel();
		borderPanel = new JPanel();
		scrollPane = new JScrollPane();
		textPane = new JTextPane();
		buttonBar = new DialogFooter();
		showAgainCheckBox = new JCheckBox();
		closeButton = new JButton();
		CellConstraints cc = new CellConstraints();

		//======== contentPanel ========
		
			contentPanel.setLayout(new FormLayout(
				"default:grow", 
				"fill:default:grow, default"));

			//======== borderPanel ========
			{
				borderPanel.setBorder(Borders.DLU7_BORDER);
				borderPanel.setLayout(new FormLayout(
					"default:grow",
					"fill:default:grow"));

				//---- textPane ----
				textPane.setContentType("text/rtf");
				// The "text/rtf" content type set just above makes setText parse the loaded text
				// as RTF; buildUi runs before createMainPanel calls setText, so the type is in
				// place in time.
				textPane.setEditable(false);
				textPane.setMargin(new Insets(5, 5, 5, 5));
				scrollPane.setViewportView(textPane);

				borderPanel.add(scrollPane, cc.xy(1, 1));
			}
			contentPanel.add(borderPanel, cc.xy(1, 1));

			//======== buttonBar ========
			{
				Container buttonBarPane = buttonBar.getContentPanel();
				// The check box sits in the growing left column and the close button at column 3
				// on the right.
				buttonBarPane.setLayout(new FormLayout(
					"default:grow, $lcgap, default",
					"default"));

				//---- showAgain ----
				showAgainCheckBox.setText("Ne plus montrer");
				showAgainCheckBox.setOpaque(false);
				buttonBarPane.add(showAgainCheckBox, cc.xy(1, 1));

				//---- closeButton ----
				closeButton.setText("Fermer");
				closeButton.setOpaque(false);
				closeButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						onCloseClicked(e);
					}
				});
				buttonBarPane.add(closeButton, cc.xy(3, 1));
			}
			contentPanel.add(buttonBar, cc.xy(1, 2));
	}
}
