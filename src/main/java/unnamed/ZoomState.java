package unnamed;

import java.util.logging.Logger;

/**
 * Zoom factor, display mode and enabled flag of a view; changes to zoom and
 * mode notify the listeners.
 */
public class ZoomState extends ObservableBean {
    
    private static final Logger logger = Logger.getLogger(ZoomState.class.getName());
    
    /**
     * Zoom moves in steps of 0.25 and is kept between 0.25 and 3.0.
     */
    final double step = 0.25;
    
    protected double zoom = 1.0;
    protected byte mode = 0;
    protected boolean enabled = false;
    
    public void zoomOut() {
        // After clamping the zoom cannot fall below one step, so a view never reaches zero size.
        zoom -= step;
        if (zoom < step) zoom = step;
        fireStateChanged();
    }
    
    public void zoomIn() {
        zoom += step;
        if (zoom > 3.0) zoom = 3.0;
        fireStateChanged();
    }
    
    public void setZoomPercent(int percent) {
        // There is no clamping here, so 500 gives 5.0 and 0 gives 0.0, both outside the range
        // zoomIn/zoomOut keep.
        zoom = (double)percent / 100.0;
        fireStateChanged();
    }

    public double getZoom() {
        return zoom;
    }
    
    public int getZoomPercent() {
        return (int)Math.round(zoom * 100d);
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        // Setting the same mode again does not fire a notification.
        if (this.mode == mode) {
            return;
        }
        switch (mode) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
                this.mode = mode;
                fireStateChanged();
                break;
            default: 
                // unknown modes fall back to mode 0
                this.mode = 0;
                fireStateChanged();
        }
    }

    public void setEnabled(boolean b) {
        // Changing the enabled flag does not notify the listeners.
        enabled = b;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    

    /** Same as {@link #getMode()}. */
    public byte getZoomMode() {
        return getMode();
    }

    /** Same as {@link #setMode(byte)}. */
    public void setZoomMode(byte mode) {
        setMode(mode);
    }

    /** One zoom step out, as the view's zoom-out action does; same as {@link #zoomOut()}. */
    public void resetPosition() {
        zoomOut();
    }

    /** One zoom step in, as the view's zoom-in action does; same as {@link #zoomIn()}. */
    public void fit() {
        zoomIn();
    }
}
