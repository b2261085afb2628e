package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.JTextComponent;

/**
 * Handles mouse events in the text pane.
 *
 */
class HelpTextMouseListener extends MouseAdapter {

  /** The text component to listen to. */
  private JTextComponent textComponent;
  final KurslisteHelpPanel owner;

  /**
   * Constructs a mouse listener for the given text component.
   * 
   * @param owner the help panel that owns the zoom button
   * @param textComponent the text component to listen to
   */
  public HelpTextMouseListener(KurslisteHelpPanel owner, JTextComponent textComponent) {
	super();
	this.owner = owner;
    this.textComponent = textComponent;
  }

  /**
   * Opens the help editor, zooms the help text on double click or
   * refreshes the accessible description.
   * 
   * @param e the mouse event that occurred
   */
  @Override
  public void mouseClicked(MouseEvent e) {
	// The Ctrl+Alt double left-click editor shortcut exists in dev mode only and takes priority
	// over zoom.
	if (AppConfig.getInstance().isDevMode()) {
		if (e.getButton() == MouseEvent.BUTTON1
			&& e.getClickCount() == 2
			&& e.isAltDown()
			&& e.isControlDown()) {
			// secret function: show context help editor
	  		this.owner.contextHelp.getContext().getContextHelpEditor().show();
			return;
		}
	}
    if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2)) {
        // press the zoom button
        if (this.owner.zoomButton.isVisible()) {
        	// A hidden zoom button means there is no text to zoom, so the double-click is ignored.
        	this.owner.zoomButton.doClick();
        }
    } else {
        // Re-set the accessible description to the current text
        textComponent.getAccessibleContext().setAccessibleDescription(null);
        textComponent.getAccessibleContext().setAccessibleDescription(textComponent.getText());
    }
  }
}
