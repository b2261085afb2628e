/*
 * Shows a light green banner with a read-only message and a reopen button that asks the main
 * module for its status dialog. Visibility is set once in the constructor. The banner is hidden
 * when disabled in the config, and otherwise shown only when the module reports the read-only
 * state as reversible. buildLayout must run before updateTexts, which fills the components it
 * creates.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

/**
 * Banner message to report that the document is in read-only mode and
 * shows which link to click if you want to change the mode  
 *  
 *
 */
public class ReadOnlyBanner extends JPanel  implements Disposable{
	private static final Logger LOGGER = Logger.getLogger(ReadOnlyBanner.class.getName());
	private InstanceContext context;

	public ReadOnlyBanner(InstanceContext ctx) {
		context = ctx;
		buildLayout();
		if (AppConfig.isReadOnlyBannerEnabled()) {
			setVisible(context.getMainModule().isReadOnlyReversible());
		} else {
			setVisible(false);
		}
		updateTexts();
	}

	public void dispose() {
		// Only the context reference is dropped; the components and the button listener stay in
		// place.
		context = null;
	}

	/**
	 * Runs after buildLayout, so it overwrites the bracketed placeholder texts set there with the
	 * Framework bundle texts, then applies the small font to both.
	 */
	private void updateTexts() {
		messageLabel.setText(Messages.getText("Framework","ReadOnlyMode.warning.text"));
		reopenLink.setText(Messages.getText("Framework","ReadOnlyMode.action.text"));
	    FontSizes.applySmallFont(messageLabel);
        FontSizes.applySmallFont(reopenLink);
	}
	final void onReopenClicked(ActionEvent e) {
		// The main module is fetched through the context on each click.
		context.getMainModule().showStatusDialog();
	}
	private JPanel panel;
	private IndicatorLabel messageLabel;
	private ThemedButton reopenLink;
	private void buildLayout() {
		panel = new JPanel();
		messageLabel = new IndicatorLabel();
		reopenLink = new ThemedButton();
		CellConstraints cc = new CellConstraints();
		
		//======== this ========
		setBorder(new CompoundBorder(
			new MatteBorder(0, 0, 1, 0, Color.lightGray),
			Borders.DLU7_BORDER));
		setBackground(new Color(234, 241, 221));
		setName("this");
		// A single growing, centred column keeps the inner panel (message then button, side by
		// side) in the middle of the banner.
		setLayout(new FormLayout(
			"center:default:grow",
			"default"));
		
		//======== panel ========
		{
			panel.setOpaque(false);
			panel.setName("panel1");
			panel.setLayout(new FormLayout(
				"default, $lcgap, default",
				"default"));
			
			//---- messageLabel ----
			messageLabel.setText("[Dieses Dokument ist als \u201eerledigt\u201c markiert und deshalb schreibgesch\u00fctzt.]");
			messageLabel.setName("labelMessage");
			panel.add(messageLabel, cc.xy(1, 1));
			
			//---- reopenLink ----
			reopenLink.setText("[Wiederer\u00f6ffnen]");
			reopenLink.setName("linkAction");
			reopenLink.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onReopenClicked(e);
				}
			});
			panel.add(reopenLink, cc.xy(3, 1));
		}
		add(panel, cc.xy(1, 1));
	}
}
