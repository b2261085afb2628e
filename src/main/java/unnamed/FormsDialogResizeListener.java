/*
 * Rescales the dialog's page zoom when it is resized: widths above the initial width scale the 110
 * percent base in proportion, and anything else restores 110.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FormsDialogResizeListener extends ComponentAdapter {
    final FormsDialog dialog;

	FormsDialogResizeListener( FormsDialog dialog) 
	{
		super();
		this.dialog = dialog;
	}

	@Override public void componentResized( ComponentEvent ev) {
       if( dialog.getSize().width > dialog.initialSize.width) {
           // Widening from 800 to 1000 px gives 110 * 1.25 = 137 percent, after the cast
           // truncates.
           dialog.pageSizer.setZoomPercent( (int)(110 * (dialog.getSize().getWidth() / dialog.initialSize.getWidth())));
           }
       else {
           dialog.pageSizer.setZoomPercent( 110);
           }
	}
}
