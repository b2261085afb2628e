/*
 * Opens the vendor web address through DesktopOpener when the about dialog's support control is an
 * ActionLabel and is clicked.
 */
package unnamed;

import com.beltavia.app.tool.DesktopOpener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VendorLinkListener implements ActionListener {

	final AboutDialogBase outer;
	
	VendorLinkListener(AboutDialogBase outer) {
		this.outer = outer;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		DesktopOpener.openUrl("www.vendor.example");
	}
}
