package unnamed;

import javax.swing.plaf.basic.ComboPopup;

// implemented by combo boxes that want to receive the popup created by the UI
public interface PopupAware {
    
    /**
     * Called from createPopup with the popup just created.
     */
    public void setPopup(ComboPopup popup);

}
