/*
 * Shows an HTML message loaded from a classpath resource, with a close button and a checkbox that
 * suppresses the dialog later. showIfNeeded consults the BooleanValue setting and opens the dialog
 * only when it is not set. createMainPanel builds the components and loads the text. accept writes
 * the checkbox state back into the setting, so checking it and closing makes the next showIfNeeded
 * return at once. With a null setting the dialog always opens and the checkbox state is dropped.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.IoUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public class MessageDialog extends BaseDialog {
    private static final Logger logger = Logger.getLogger(MessageDialog.class.getName());

    private final String resourcePath;

    private final String encoding;

    /**
     * Optional; when null, both the suppression check and the write-back in accept are skipped.
     */
    private final BooleanValue settings;

    private JPanel contentPanel;

    private JPanel textPanel;

    private JScrollPane scrollPane;

    private JTextPane messageTextPane;

    private DialogFooter buttonBar;

    private JCheckBox dontShowAgainCheck;

    private JButton closeButton;

    public MessageDialog(JFrame parent, String messageResourcePath, String messageResourceEncoding,
            BooleanValue dontShowAgainSettings) {
        super(parent);
        setPreferredSize(new Dimension(400, 300));

        this.resourcePath = messageResourcePath;
        this.encoding = messageResourceEncoding;
        this.settings = dontShowAgainSettings;
    }

    /**
     * Opens only when no setting was supplied or its stored flag is false.
     */
    public void showIfNeeded() {
        if (settings != null) {
            if (settings.getBooleanValue()) {
                return;
            }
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

        try {
            // getResourceAsStream resolves a relative path against this class's package, and a
            // path starting with / from the classpath root.
            String messageText = IoUtils.readString(MessageDialog.class.getResourceAsStream(resourcePath), encoding);
            messageTextPane.setText(messageText);
        } catch (Throwable throwable) {
            logger.log(Level.WARNING, "failed to read message file: '" + resourcePath + "'", throwable);
        }

        setDefaultButton(closeButton);
        setDefaultFocus(closeButton);

        return contentPanel;
    }

    @Override
    public void accept() {
        if (settings != null) {
            // The checkbox is stored before super.accept, so the setting is written whenever
            // accept runs, including through the close button.
            settings.setValue(dontShowAgainCheck.isSelected());
        }

        super.accept();
    }

	private void onClose(ActionEvent e) {
		accept();
	}

	private void buildUi() {
        contentPanel = new JPanel();
        textPanel = new JPanel();
        scrollPane = new JScrollPane();
        messageTextPane = new JTextPane();
        buttonBar = new DialogFooter();
        dontShowAgainCheck = new JCheckBox();
        closeButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        contentPanel.setLayout(new FormLayout(
            "default:grow",
            "fill:default:grow, default"));

        //======== textPanel ========
        textPanel.setBorder(Borders.DLU7_BORDER);
        textPanel.setLayout(new FormLayout(
            "default:grow",
            "fill:default:grow"));

        //---- messageTextPane ----
        messageTextPane.setContentType("text/html");
        messageTextPane.setEditable(false);
        messageTextPane.setMargin(new Insets(5, 5, 5, 5));
        scrollPane.setViewportView(messageTextPane);
        textPanel.add(scrollPane, cc.xy(1, 1));
        contentPanel.add(textPanel, cc.xy(1, 1));

        //======== buttonBar ========
        Container buttonBarContentPanel = buttonBar.getContentPanel();
        // The checkbox sits in the growing left column and the close button in column 3 on the
        // right.
        buttonBarContentPanel.setLayout(new FormLayout(
            "default:grow, $lcgap, default",
            "default"));

        //---- dontShowAgainCheck ----
        dontShowAgainCheck.setText("Diese Meldung nicht mehr anzeigen.");
        dontShowAgainCheck.setOpaque(false);
        buttonBarContentPanel.add(dontShowAgainCheck, cc.xy(1, 1));

        //---- closeButton ----
        closeButton.setText("Schliessen");
        closeButton.setOpaque(false);
        closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onClose(e);
			}
		});
        buttonBarContentPanel.add(closeButton, cc.xy(3, 1));
        contentPanel.add(buttonBar, cc.xy(1, 2));
    }

}
