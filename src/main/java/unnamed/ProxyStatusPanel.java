/*
 * Shows a clickable proxy status label that opens the options dialog. The panel is visible only
 * while the stored settings say so. A ProxyStatusObserver registered on the settings storage calls
 * updateVisibility on each change, and dispose unregisters it.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.ActionLabel;
import com.beltavia.app.tool.MainModule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JPanel;

class ProxyStatusPanel extends JPanel {
	private static final Logger LOGGER = Logger
			.getLogger(ProxyStatusPanel.class.getName());
	private MainModule context;
	private ProxyStatusObserver statusListener;

	public ProxyStatusPanel(MainModule mainModule) {
		context = mainModule;
		statusListener = new ProxyStatusObserver(this);
		setLayout(new FormLayout("10px, pref:grow, 10px",
				"fill:default:grow"));
		 
		ActionLabel label = new ActionLabel(getLabel("status"));
		label.setIcon(IconLoader.load("proxied_connection.icon"));
		label.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onLinkClicked(e);
			}
		});
		setBorder(new BevelEdgeBorder(1));
		// The label sits in column 2, between two 10px spacers.
		add(label, "2, 1");
		AppConfig.getInstance().getStorage().addSettingsListener(statusListener);
		// Applies the current setting now instead of waiting for a settings change.
		updateVisibility();
	}

	final void updateVisibility() {
		setVisible(AppConfig.getInstance().getStorage().isProxyStatusVisible());
	}

	private void onLinkClicked(ActionEvent e) {
		context.showOptions();
	}

	private static String getLabel(String string) {
		return Messages.getText("Framework", "ProxyStatusView." + string
				+ ".text");
	}

	public void dispose() {
		AppConfig.getInstance().getStorage().removeSettingsListener(
				statusListener);
		context = null;
	}
}
