/*
 * Paints a barcode for a BarcodeElement control as a transparent image the size of the component.
 * setScaleRange turns the page bounds into zoomed Swing bounds and drops the cached image, and
 * paintComponent rebuilds that image on demand from the bound record. The record's value and its
 * optional NamedSize extension are what get rendered. Binding a record, calling setReadOnly or
 * calling setDisplayedValue each clear the cache. The component holds no barcode state of its own
 * beyond the record.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

public final class BarcodeImageComponent extends JComponent implements FormValueHolder, FormControl {

    private static final Logger logger = Logger.getLogger(BarcodeImageComponent.class.getName());

    private TextFormat host;
    private BarcodeElement control;
    /**
     * Page-space bounds from the control. setScaleRange multiplies them by the zoom, and setScale
     * and setRotation shift them and write them back to the control.
     */
    private Rectangle2D.Float bounds;
    private String controlKey = "";

    /**
     * Source of everything the image shows. With no record renderBarcodeImage returns null, so
     * nothing is painted.
     */
    private ValueRecord dataItem = null;

    /**
     * Image at the current pixel size, where null means it is rebuilt on the next paint. It is
     * cleared by setScaleRange, scheduleRepaint, setReadOnly and applyData.
     */
    private BufferedImage cachedImage = null;

    private ChangeDispatcher listeners;
    private ExtensionMap extensions;

    /**
     * Stays -1 until setSelectedRow is called, and getCount returns it.
     */
    private int rowNumber = -1;

    public BarcodeImageComponent(TextFormat host, BarcodeElement control) {
        super();

        this.host = host;
        this.control = control;

        this.controlKey = control.getId().intern();
        this.bounds = control.getBounds();

        // Not opaque because the image is created transparent, so Swing must paint whatever lies
        // behind the pixels the barcode leaves empty.
        this.setOpaque(false);

        this.listeners = new ChangeDispatcher();
        this.extensions = new ExtensionMap();
    }

    @Override
    public void paintComponent(Graphics g) {

        // The width and height are the Swing size that setScaleRange set from the zoomed page
        // bounds. No zoom factor is passed, because the image is drawn directly at pixel size.
        if (this.cachedImage == null) {
            this.cachedImage = renderBarcodeImage(this.getWidth(), this.getHeight(), this.control, this.dataItem);
        }

        // The image is null when the size is not positive, no record is bound, or image creation
        // threw.
        if (this.cachedImage != null) {
            g.drawImage(this.cachedImage, 0, 0, null);
        }
    }



    /**
     * Render on-demand image according to current dimensions and bounds data.
     */
    private static BufferedImage renderBarcodeImage(int width, int height, BarcodeElement control, ValueRecord dataItem) {
        // A non-positive size or no bound record yields no image, and the component paints
        // nothing.
        if (width <= 0 || height <= 0 || dataItem == null)
            return null;

        // If creation succeeds but painting throws, the partly drawn image is still returned and
        // cached.
        BufferedImage image = null;

        try {

            // prepare size properties (optional)
            int pixWidth = -1;
            int pixHeight = -1;

            String barUnit = null;
            String barLabel = null;

            // When the record has no NamedSize extension, the pixel sizes stay -1 and the unit and
            // label stay null, and paintBarcode receives them that way.
            NamedSize sizeAttr = dataItem.get(NamedSize.class);
            if (sizeAttr != null) {

                pixWidth = sizeAttr.getWidth();
                // The height taken from NamedSize is reduced by one. A height of 40 becomes 39.
                pixHeight = sizeAttr.getHeight() - 1;

                barUnit = sizeAttr.getName();
                barLabel = sizeAttr.getTitle();
            }

            // reserve image up to slot bounds
            image = ImageUtil.createTransparentImage(width, height);

            Graphics2D g2 = image.createGraphics();
            // The whole slot size is passed together with the optional NamedSize sizes, so
            // paintBarcode gets both the space available and any requested size.
            BarcodeRenderer.paintBarcode(g2, width, height, control, dataItem.getValue(), pixWidth, pixHeight, barUnit, barLabel);
            g2.dispose();
        } catch (Throwable E) {
            logger.log(Level.WARNING, "failed to paint barcode to image", E);
        }

        return image;
    }

    /** {@inheritDoc} */
    @Override
    public Rectangle2D getPageBounds() { return this.bounds; }
    /**
     * Each value is truncated separately. A width of 33.3 at zoom 1.5 gives 49.95, which becomes
     * 49. The zoom itself is not stored, since rendering works from the resulting pixel size.
     */
    @Override
    public void setScaleRange(double scaleX, double scaleY) {
        // scale bounds if rendering in swing
        super.setBounds(
                (int)(this.bounds.getX() * scaleX) , (int) (this.bounds.getY() * scaleY),
                (int)(this.bounds.getWidth() * scaleX), (int) (this.bounds.getHeight() * scaleY) );

        // invalidate cached image
        this.cachedImage = null;
    }

    /** {@inheritDoc} */
    @Override
    public int getOrder() { return 0; }
    @Override
    public int getLayer() { return -1; }

    /** {@inheritDoc} */
    @Override
    public String getLabel() { return this.controlKey.intern(); }
    /**
     * Shifts the page bounds vertically by val and stores them on the control. The Swing bounds
     * change only when setScaleRange runs again.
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
        // The copy gets a duplicated control and shares the host. It starts with no record, no
        // image and empty listener and extension maps.
        return new BarcodeImageComponent(this.host, (BarcodeElement) this.control.duplicate());
    }

    @Override
    public void setIndex(int position) {}
    @Override
    public Object getDisplayedValue() { return null; }
    @Override
    public void setDisplayedValue(Object newValue) { this.scheduleRepaint(); }

    private void scheduleRepaint() {
        this.cachedImage = null;
        // Revalidate and repaint run on the event thread, so setDisplayedValue may be called from any
        // thread. The image is rebuilt from dataItem rather than from newValue.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                BarcodeImageComponent.this.revalidate();
                BarcodeImageComponent.this.repaint();
            }
        });
    }

    @Override
    public void markEditable(boolean value) {}
    @Override
    public AbstractControl getStyle() { return this.control; }
    /**
     * The flag is ignored. The image and the record are both dropped, so nothing is painted until
     * a record is bound again, and no repaint is requested here.
     */
    @Override
    public void setReadOnly(boolean value) {
        // reset cached image and data
        this.cachedImage = null;

        if (this.dataItem != null)
            this.dataItem = null;
    }

    /**
     * No repaint is requested here. The cleared image is rebuilt on the next paint that Swing
     * performs.
     */
    private void applyData(ValueRecord data) {
        this.cachedImage = null;

        this.dataItem = data;

        // For selectable controls, visibility follows the record's visible flag; with no record the
        // control is shown, as isActive4 reports.
        if (control.isSelectable()) {
            this.setVisible(this.dataItem == null || this.dataItem.isVisible());
        }
    }

    @Override
    public String getControlName() { return this.getStyle().getPath(); }
    /** {@inheritDoc} */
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
     * Clears the record but not the cached image, so the last barcode stays on screen until
     * something clears the cache.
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
    public void setInteractive(boolean b, MouseListener listener) {
    }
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
     * After this call, every method that reads control, listeners or extensions dereferences null.
     */
    @Override
    public void dispose() {
        this.host = null;
        this.control = null;

        this.cachedImage = null;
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
    public void setDataItem(ValueRecord data) { this.applyData(data); }

    /**
     * Unlike the other components, a null record here is not ignored. It is passed to applyData.
     */
    @Override
    public void assignDataItem(ValueRecord data) { this.applyData(data); }
    @Override
    public ValueRecord getDataItem() { return this.dataItem; }
    @Override
    public String getTitle() { return this.getControlName(); }
    @Override
    public String getCaption() { return this.control.getPathName(); }
    /**
     * Extensions are kept per type in the map created by the constructor and released by dispose.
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
