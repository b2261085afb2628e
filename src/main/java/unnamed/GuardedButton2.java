/*
 * Button that stays disabled whatever setEnabled receives while AppConfig.isUsingU() returns true;
 * otherwise the requested state passes through.
 */
package unnamed;

import com.jgoodies.uif.component.UIFButton;

class GuardedButton2 extends UIFButton {
    final ComponentBinder owner;

    public GuardedButton2(ComponentBinder owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (AppConfig.isUsingU()) {
            super.setEnabled(false);
        } else {
            super.setEnabled(enabled);
        }
    }
}
