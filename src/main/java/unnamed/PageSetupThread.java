/*
 * Runs page setup on its own thread under a busy cursor on the main frame.
 */
package unnamed;

import com.beltavia.app.tool.BusyCursor;

class PageSetupThread extends Thread {

    @Override
    public void run() {
        BusyCursor.showBusyCursorOnMainFrame();
        PageFormatUtil.showPageSetup();
        BusyCursor.hideBusyCursorOnMainFrame();
    }
}
