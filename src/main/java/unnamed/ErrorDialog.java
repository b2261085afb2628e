/*
 * Shows an error message in a modal dialog with an error icon, an OK button and a collapsible
 * panel holding the throwable's stack trace. The static showError methods are the only entry
 * points. They fill in a default message, optionally log, pick a constructor matching the owner
 * window, then call fillMessage, which builds the components, sets the texts and packs the dialog.
 * Because buildUi makes the dialog modal, setVisible(true) blocks until OK or the window close
 * button hides it, after which showError disposes the dialog.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class ErrorDialog extends JDialog {

    private static final Logger logger = Logger.getLogger(ErrorDialog.class.getName());

	/**
	 * Zeigt den übergebenen Fehler ihrer Ansicht-Komponente
	 * 
	 * @param view Ansicht-Komponente
	 * @param message Fehlermeldung
	 * @param throwable Auslöser der Exception
	 * @param logError Fehler auf logger ausgeben?
	 */
	public static void showError(Component view, String message, Throwable throwable, boolean logError) {
		
		// Resolves the window of view through BorderPainter.getWindow and delegates to the Window
		// overload.
		showError(BorderPainter.getWindow(view), message, throwable, logError);
	}
	
	/**
	 * Zeigt den übergebenen Fehler ihrer Ansicht-Komponente
	 * 
	 * @param window Dialog
	 * @param message Fehlermeldung
	 * @param throwable Auslöser der Exception
	 * @param logError Fehler auf logger ausgeben?
	 */
	public static void showError(Window window, String message, Throwable throwable, boolean logError) {
		// A null message falls back to the localized default text, so fillMessage never receives
		// null.
		if (message == null)
			message = Messages.getText("Framework", "dlgErrorMessage.defaultErrorMessage.text");

		// The record is written before the dialog opens, since the call then blocks until the user
		// dismisses it.
		if (logError)
			logger.log(Level.WARNING, message, throwable);

		ErrorDialog dlg;
		
		// The owner's type selects the JDialog constructor; any other window, including null,
		// yields an ownerless dialog.
		if (window instanceof Frame)
			dlg = new ErrorDialog((Frame)window);
		else if (window instanceof Dialog)
			dlg = new ErrorDialog((Dialog)window);
		else
			dlg  = new ErrorDialog();
		
		dlg.fillMessage(message, throwable);
		// Blocks here until onOk or onClose hides the modal dialog; dispose then releases its
		// native resources.
		dlg.setVisible(true);
		dlg.dispose();
		dlg= null;
	}

    private JPanel contentPanel;

    private JPanel headerPanel;
    private JLabel messageIconLabel;
    private JLabel messageLabel;

    private JCheckBox showDetailsCheckBox;

    private JPanel detailsPanel;
    private JScrollPane detailsScrollPane;
    private JTextArea detailsText;

    private JPanel buttonPanel;
    private JButton okButton;

    private ErrorDialog() {
    }
    
    private ErrorDialog(Frame owner) {
        super(owner);
    }

    private ErrorDialog(Dialog owner) {
        super(owner);
    }

    private void fillMessage(String message, Throwable throwable) {
        buildUi();

        setTitle(Messages.getText("Framework", "dlgErrorMessage.title.text"));

        // JLabel renders HTML only when the text starts with <html>, and the <br/> replacement
        // below depends on that. The check ignores case, so "<HTML>Failed" is kept as is while
        // "Failed" becomes "<html>Failed".
        if (!message.toLowerCase().startsWith("<html>"))
            message = "<html>" + message;

        message = StringUtils.replaceNewlines(message, "<br/>");
        messageLabel.setText(message);

        detailsText.setText(throwable != null ? StringUtils.stackTraceToString(throwable) : "<no throwable>");
        // Moving the caret to the start makes the scroll pane show the top of the trace rather
        // than its end.
        detailsText.setCaretPosition(0);

        okButton.setText(Messages.getText("Framework", "dlgErrorMessage.btnOk.text"));
        // Makes Enter trigger OK.
        getRootPane().setDefaultButton(okButton);

        showDetailsCheckBox.setText(Messages.getText("Framework", "dlgErrorMessage.btnShowDetails.text"));

        layoutAndCenter();
    }

    private void layoutAndCenter() {
        // pack resizes the dialog to the current preferred sizes. onToggleDetails repeats it, so
        // the dialog grows and shrinks with the details panel.
        pack();
        setLocationRelativeTo(getOwner());
    }

	/**
	 * With DO_NOTHING_ON_CLOSE, this handler is what closes the window. It only hides it, which
	 * releases the blocked showError call, and that call then disposes it.
	 */
	private void onClose(WindowEvent e) {
        setVisible(false);
	}

	private void onOk(ActionEvent e) {
        setVisible(false);
	}

	private void onToggleDetails(ItemEvent e) {
        // Reads the checkbox rather than the event, so both selecting and deselecting leave the
        // panel matching the checkbox.
        detailsPanel.setVisible(showDetailsCheckBox.isSelected());
        layoutAndCenter();
	}

    private void buildUi() {
        contentPanel = new JPanel();
        headerPanel = new JPanel();
        messageIconLabel = new JLabel();
        messageLabel = new JLabel();
        showDetailsCheckBox = new JCheckBox();
        detailsPanel = new JPanel();
        detailsScrollPane = new JScrollPane();
        detailsText = new JTextArea();
        buttonPanel = new JPanel();
        okButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setModal(true);
        setTitle("Error");
        // Routes the window close button to onClose instead of a default action, so it behaves
        // exactly like OK.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onClose(e);
            }
        });
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //======== contentPanel ========
        contentPanel.setBorder(Borders.DLU7_BORDER);
        // Rows: 1 is a width strut, 2 holds the icon and message, 3 is a fixed gap, 4 holds the
        // checkbox, 6 is the growing details area and 8 holds the buttons; rows 5 and 7 are
        // paragraph gaps.
        contentPanel.setLayout(new FormLayout(
            "default, $ugap, default:grow",
            "default, pref, 10dlu, default, $pgap, fill:default:grow, $pgap, default"));

        //======== headerPanel ========
        headerPanel.setPreferredSize(new Dimension(500, 0));
        headerPanel.setLayout(null);
        // The empty headerPanel, 500 pixels wide and zero high by its preferred size, sits in the
        // message column and widens it when the dialog is packed.
        contentPanel.add(headerPanel, cc.xy(3, 1));

        //---- messageIconLabel ----
        messageIconLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
        // Top alignment keeps the icon beside the first line of a multi-line message.
        contentPanel.add(messageIconLabel, cc.xy(1, 2, CellConstraints.DEFAULT, CellConstraints.TOP));

        //---- messageLabel ----
        messageLabel.setText("[message]");
        contentPanel.add(messageLabel, cc.xy(3, 2));

        //---- showDetailsCheckBox ----
        showDetailsCheckBox.setText("[show details]");
        showDetailsCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				onToggleDetails(e);
			}
		});
        contentPanel.add(showDetailsCheckBox, cc.xy(3, 4));

        //======== detailsPanel ========
        detailsPanel.setVisible(false);
        // Only the 350-pixel height matters here, because the panel spans all three columns and
        // its width follows the other rows.
        detailsPanel.setPreferredSize(new Dimension(0, 350));
        detailsPanel.setLayout(new BorderLayout());

        //---- detailsText ----
        detailsText.setFont(new Font("Monospaced", Font.PLAIN, 12));
        detailsText.setOpaque(false);
        detailsText.setEditable(false);
        detailsScrollPane.setViewportView(detailsText);
        detailsPanel.add(detailsScrollPane, BorderLayout.CENTER);
        contentPanel.add(detailsPanel, cc.xywh(1, 6, 3, 1));

        //======== buttonPanel ========
        buttonPanel.setLayout(new FormLayout(
            "default:grow, $lcgap, $button, $lcgap, default:grow",
            "fill:default"));

        //---- okButton ----
        okButton.setText("[okButton]");
        okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onOk(e);
			}
		});
        buttonPanel.add(okButton, cc.xy(3, 1));
        contentPanel.add(buttonPanel, cc.xywh(1, 8, 3, 1));
        contentPane.add(contentPanel, BorderLayout.CENTER);
    }

}
