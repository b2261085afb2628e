/*
 * Paints a barcode for a CodeControl that may be turned by quarter turns, keeping its Swing size
 * in step with the barcode's natural size. The drawing state built in init holds the content,
 * which setDisplayedValue sets from each bound value while clearing the cached image. On paint the
 * image is rendered from the current bounds and zoom. The layout's natural size, with width and
 * height swapped for orientation 1 or 3, is then compared with the Swing size. When they differ,
 * the page bounds take the natural size and setScaleRange is re-run later on the event thread,
 * using the zoom that setScaleRange stored.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

/**
 * Rotated <code>Barcode</code> rendering component.
 */
public final class RotatedBarcodeComponent extends JComponent implements FormValueHolder, FormControl {

    private static final Logger logger = Logger.getLogger(RotatedBarcodeComponent.class.getName());

    /** effective origin frame. */
    private TextFormat host;
    /** Appearance setup. */
    private CodeControl control;
    /** Configured style bounds */
    private Rectangle2D.Float bounds;
    /** control id. */
    private String controlKey = "";

    /** caching zoomX attribute. */
    double scaleX = 1;
    /** caching zoomY attribute. */
    double scaleY = 1;

    /**
     * Image at the current size, where null means render on the next paint. It is cleared by
     * setScaleRange and setDisplayedValue.
     */
    private BufferedImage cachedImage = null;

    /** draw module API */
    private BarcodeLayout drawState = null;

    /** bound data record. */
    ValueRecord dataItem = null;

    private ChangeDispatcher listeners;

    private ExtensionMap extensions;

    private int rowNumber = -1;

    /**
     * The control must not be null, since its id and bounds are read at once and init builds the
     * renderer from it.
     */
    public RotatedBarcodeComponent(TextFormat host, CodeControl control) {
        super();

        this.host = host;
        this.control = control;
        this.controlKey = control.getId().intern();
        this.bounds = control.getBounds();
        this.init();
    }

    /**
     * The drawing state is created once, so later content changes go through CodeRenderer.setText
     * on this same object.
     */
    private void init() {

        // paint in Swing
        this.setOpaque(true);

        // create draw module api
        this.drawState = CodeRenderer.createRenderer(this.control);

        // prepare indexed bags
        this.listeners = new ChangeDispatcher();
        this.extensions = new ExtensionMap();
    }

    @Override
    public void paintComponent(Graphics g) {
        if (this.cachedImage == null) {
            // Rendering happens before the size check, so a paint that finds a mismatch still
            // draws at the old bounds. The deferred setScaleRange then clears the cache so that
            // the next paint renders at the corrected size.
            this.cachedImage = CodeRenderer.renderImage(this.getBounds(), this.scaleX, this.scaleY, this.control, this.drawState);

            // quarter turns swap width and height
            Dimension d = this.drawState.getSize();
            // Orientations 1 and 3 are quarter turns, so the barcode's natural width and height
            // are swapped. For example, 200x50 becomes 50x200.
            if (this.control.getOrientation() == 1 || this.control.getOrientation() == 3) {
                int i = d.width;
                d.width = d.height;
                d.height = i;
            }

            // An empty or zero-sized layout keeps the configured bounds.
            if (d.width > 0 && d.height > 0) {
                // Example: a 50x200 natural size at zoom 1.5 gives 75x300. A current size of
                // 74x300 differs, so the page bounds become 50x200.
                Dimension dF = this.getSize();
                int pW = (int) (d.width * this.scaleX);
                int pH = (int) (d.height * this.scaleY);

                // If the zoomed natural size differs from the current Swing size, the bounds are
                // set to that natural size. The resize is deferred to a later event, because
                // resizing during paint would disturb the current paint cycle.
                if (pW != dF.width || pH != dF.height) {
                    // Only this component's bounds field changes, keeping x and y.
                    // control.setBounds is not called here.
                    bounds.setRect(this.bounds.getX(), this.bounds.getY(), d.width, d.height);

                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // scaleX and scaleY are read when this runs, not when it is queued.
                            // Afterwards the Swing size equals the truncated zoomed natural size
                            // computed above, so the next paint finds no mismatch and schedules
                            // nothing more.
                            RotatedBarcodeComponent.this.setScaleRange(scaleX, scaleY);
                        }
                    });
                }
            }
        }

        // The image is drawn only when renderImage produced one.
        if (this.cachedImage != null) {
            g.drawImage(this.cachedImage, 0, 0, null);
        }
    }

    @Override
    public Rectangle2D getPageBounds() { return this.bounds; }
    /**
     * Stores the zoom that paintComponent uses both for rendering and for its size comparison,
     * which the deferred call re-applies.
     */
    @Override
    public void setScaleRange(double scaleX, double scaleY) {
        // scale bounds as need by view
        int x = (int) (this.bounds.getX() * scaleX);
        int y = (int) (this.bounds.getY() * scaleY);
        int width = (int) (this.bounds.getWidth() * scaleX);
        int height = (int) (this.bounds.getHeight() * scaleY);

        this.scaleX = scaleX;
        this.scaleY = scaleY;

        super.setBounds(x, y, width, height);

        // invalidate cached image on explicit bounds change
        this.cachedImage = null;
    }

    /** {@inheritDoc} */
    @Override
    public int getOrder() { return 0; }
    @Override
    public int getLayer() { return -1; }
    @Override
    public String getLabel() { return this.controlKey.intern(); }

    /**
     * Shifts the page bounds vertically by val and stores them on the control. The Swing position
     * follows only at the next setScaleRange.
     */
    @Override
    public void setScale(float val) {
        this.bounds.y += val;
        this.control.setBounds(this.bounds);
    }

    @Override
    public void setRotation(float val) {
        this.bounds.x += val;
        this.control.setBounds(this.bounds);
    }

    @Override
    public Object clone() {
        // The copy is a RotatedBarcodeComponent. The duplicated control is cast to CodeControl.
        return new RotatedBarcodeComponent(this.host, (CodeControl) this.control.duplicate());
    }

    @Override
    public void setIndex(int position) {}
    @Override
    public Object getDisplayedValue() { return null; }

    /**
     * New text can change the layout's natural size, so the next paint may resize the bounds.
     */
    @Override
    public void setDisplayedValue(Object newValue) {
        CodeRenderer.setText(this.drawState, newValue);
        this.cachedImage = null;
        this.invalidate();
        this.repaint();
    }

    @Override
    public void markEditable(boolean value) {}
    @Override
    public AbstractControl getStyle() { return this.control; }
    /**
     * The flag is ignored, and the content stays as it is.
     */
    @Override
    public void setReadOnly(boolean flag) {}

    private void applyData(ValueRecord data) {
        // data must not be null, because setDataItem has no guard here.
        this.dataItem = data;
        this.setDisplayedValue(this.dataItem.getValue());
    }

    @Override
    public String getControlName() { return this.getStyle().getPath(); }
    @Override
    public boolean isActive4() { return this.dataItem != null ? this.dataItem.isVisible() : true; }
    @Override
    public void removeChangeListener(ChangeListener listener) {}
    @Override
    public void registerChangeListener(ChangeListener listener) {}
    @Override
    public String getTag() { return this.control.getName(); }
    @Override
    public int getIndex() { return this.control.getTabOrder(); }
    @Override
    public ValueRecord getRecord() { return this.dataItem; }
    /**
     * Only the record is cleared. The drawing state keeps the last text, so the barcode is still
     * painted.
     */
    @Override
    public void unbind(boolean enabled) { this.dataItem = null; this.setEnabled(enabled); }
    @Override
    public boolean isComputed() { return false; }
    /**
     * Requires a visible control and a record that is not hidden. With no record, only the
     * control's flag counts.
     */
    @Override
    public boolean isDisplayed() { return this.control.isVisible() && (this.dataItem == null || !this.dataItem.isHidden()); }
    @Override
    public boolean isRowVisible() { return this.dataItem == null || this.dataItem.isRequired(); }
    @Override
    public boolean hasPopup() { return false; }
    @Override
    public int getCount() { return this.rowNumber; }
    @Override
    public void setSelectedRow(int row) { this.rowNumber = row; }
    @Override
    public boolean isSelected2() { return false; }
    @Override
    public void setInteractive(boolean b, MouseListener listener) {}
    @Override
    public boolean isActive() { return false; }
    @Override
    public void setActive(boolean b) {}
    @Override
    public boolean isDirty() { return false; }
    @Override
    public void setOpaque2(boolean b) {}

    private boolean selected = false;
    /**
     * drawState is dropped along with the rest, so a later paint or setDisplayedValue dereferences
     * null.
     */
    @Override
    public void dispose() {
        this.host = null;
        this.control = null;

        this.cachedImage = null;
        this.drawState = null;
        this.dataItem = null;

        if (this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }
        if (this.extensions != null) {
            this.extensions.disposeAll();
            this.extensions = null;
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "[ctrlId=" + (this.control != null ? this.control.getPath() : "null") + ", rowNumber=" + this.getCount() + ']';
    }

    /**
     * Listeners are only stored and removed, and nothing in this class notifies them.
     */
    @Override
    public void addListener(ValueListener listener) { this.listeners.addListener(listener); }
    @Override
    public void removeListener(ValueListener listener) { this.listeners.removeListener(listener); }

    @Override
    public void setDataItem(ValueRecord data) { this.applyData(data);  }

    @Override
    public void assignDataItem(ValueRecord data) {
        // A null record is ignored and the previous binding is kept.
        if (data == null)
            return;

        this.dataItem = data;
        this.setDisplayedValue(this.dataItem.getValue());
    }

    @Override
    public ValueRecord getDataItem() { return this.dataItem; }
    @Override
    public String getTitle() { return this.getControlName(); }
    @Override
    public String getCaption() { return this.control.getPathName(); }
    /**
     * Extensions are kept per type in the map created by init and released by dispose.
     */
    @Override
    public <T extends Extension> T getExtension(Class<T> type) { return this.extensions.<T>get(type); }
    @Override
    public <T extends Extension> void setExtension(Class<T> type, T plugin) { this.extensions.put(type, plugin); }
    @Override
    public synchronized void addMouseWheelListener(MouseWheelListener listener) { }
    @Override
    public String getTooltip() { return this.control.getLabel(); }
    @Override
    public String getLabelText() { return this.control.getAlias(); }
}
