/*
 * An action that opens a fixed URL through DesktopOpener, using the label as both its name and its
 * tooltip.
 */
package unnamed;

import com.beltavia.app.tool.DesktopOpener;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Implements an action that opens a given URL.
 */
class UrlAction extends AbstractAction {
	private String url;

	public UrlAction(String label, String url) {
		super(label);
		this.url = url;
		putValue(SHORT_DESCRIPTION, label);
	}

	public void actionPerformed(ActionEvent e) {
		DesktopOpener.openUrl(this.url);
	}

}
