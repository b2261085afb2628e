package unnamed;

import com.jgoodies.uif.component.UIFButton;

/** A UIFButton that stays disabled while the application is in read-only mode. */
class GuardedButton extends UIFButton {
    /** A reference back to the containing panel. */
    final DocumentListPanel owner;

    /** Constructs an instance with the given panel and title.
     * 
     * @param owner the containing panel instance
     * @param title the text displayed on the button
     */
    public GuardedButton(DocumentListPanel owner, String title) {
        super(title);
        this.owner = owner;
    }

    @Override
    public void setEnabled(boolean newValue) {
        // Read-only mode always wins, so setEnabled(true) does not enable the button then; the
        // mode is checked again on each call.
        if (AppConfig.getInstance().isReadOnlyMode()) {
            super.setEnabled(false);
        } else {
            super.setEnabled(newValue);
        }
    }
}
