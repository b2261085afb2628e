/*
 * Draws a barcode in Swing from a control's style state and keeps a small text label placed just
 * above it. The constructor builds the render state from the control and its default content, then
 * creates the label. setScaleRange turns the page bounds into pixel bounds for the zoom and moves
 * the label into the nearest JLayeredPane. Painting goes through paintControl, directly when
 * printing and otherwise through a cached image. Binding a record pushes its value through
 * setDisplayedValue, which replaces the content, drops the cached image and recomputes the label's
 * visibility from the module count.
 */
package unnamed;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.event.ChangeListener;

import com.beltavia.app.tool.StringUtils;

/**
 * Barcode graphic rendering component. The actual barcode image painter.
 */
public final class BarcodeComponent extends JComponent implements FormValueHolder, FormControl, EditListenable {

    private static final Logger logger = Logger.getLogger(BarcodeComponent.class.getName());
    /**
     * Only stored here, handed to clones and cleared in dispose.
     */
    TextFormat host;
    /** style control. */
    Pdf417Control control;
    /** cached doc bounds */
    Rectangle2D.Float bounds;
    /** control id. */
    String controlKey = "";
    /** scale of x in current zoom setup. */
    double zoomX = 1;
    /** scale of y in current zoom setup. */
    double zoomY = 1;
    /**
     * Null means the image must be rendered again; setScaleRange, setDisplayedValue and dispose
     * reset it, and the next screen paint rebuilds it.
     */
    BufferedImage cachedImage = null;
    BarcodeRenderer2 drawState = null;
    /** bound data record. */
    ValueRecord dataItem = null;
    /**
     * Separate component that is added to the layered pane, not to this component.
     */
    ParagraphItem label = null;
    /**
     * Holds the ValueListeners from addListener; registerChangeListener and removeChangeListener
     * do not use it.
     */
    private ChangeDispatcher listeners;
    private ExtensionMap extensions;
    /**
     * Read by getCount and written by setSelectedRow; it stays -1 until a row is set.
     */
    private int rowNumber = -1;



    public BarcodeComponent(TextFormat host, Pdf417Control control) {
        this.host = host;
        this.control = control;
        this.controlKey = control.getId().intern();
        this.bounds = control.getBounds();
        this.init();
    }

    private void init() {

        // Opaque tells Swing nothing shows through, so paintControl fills the whole bounds with
        // the background first.
        this.setOpaque(true);

        // The content is set before the label is created, because createLabel takes the label's
        // visibility from the module count of this state.
        this.drawState = ComponentRenderer.buildStyle(this.control);
        ComponentRenderer.setContent(this.drawState, this.control.getDefaultContent());
        this.label = createLabel(this.control, this.drawState, "");

        this.listeners = new ChangeDispatcher();
        this.extensions = new ExtensionMap();
    }

    static ParagraphItem createLabel(Pdf417Control ctrl, BarcodeRenderer2 state, String text) {
        String aText = ctrl.getDefaultText();
        if (StringUtils.isNotBlank(text)) {
            aText = text;
        }

        FormattedControl acontrol = new FormattedControl(ctrl.getOwner());
        acontrol.setFontSize(10);
        acontrol.setText(aText);

        // place the label just above the barcode
        Rectangle2D.Float bounds = ctrl.getBounds();
        // The label is 11 units tall and its bottom sits 1 unit above the barcode, e.g. a barcode
        // at y=100 gives a label from y=88 to y=99.
        bounds.height = 11;
        bounds.y -= bounds.height + 1;
        acontrol.setBounds(bounds);

        ParagraphItem label = new ParagraphItem(null, ComponentRenderer.createDefaultStyle(), acontrol);
        // The label is shown only while the barcode has content, and setDisplayedValue re-applies the same
        // rule whenever the value changes.
        label.setVisible(state.getModuleCount() > 0);

        return label;
    }

    /** {@inheritDoc} */
    @Override
    public void paintComponent(Graphics g) {
        // Printed, the code is drawn on the printer's graphics, at its resolution: in an image the
        // size of the field (200 x 18 pixels on the barcode sheets) its modules were under a pixel.
        if (this.isPaintingForPrint()) {
            // Paints straight onto the print graphics with the current zoom and bypasses
            // cachedImage.
            paintControl(g, new Rectangle2D.Double(0, 0, this.getWidth(), this.getHeight()),
                    this.zoomX, this.zoomY, this.control, this.drawState);
            return;
        }

        // Built lazily on the first screen paint after a reset; it stays null if createImage ran
        // out of memory, and the next paint tries again.
        if (this.cachedImage == null) {
            this.cachedImage = this.createImage();
        }

        if (this.cachedImage != null) {
            g.drawImage(this.cachedImage, 0, 0, null);
        }
    }

    public static void paintControl(Graphics g, Rectangle2D bounds, double scaleX, double scaleY,
                                    Pdf417Control control, BarcodeRenderer2 rApi) {

        // Works on a copy so that the translate and scale below do not leak into the caller's
        // graphics; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        // The background is filled even with no modules, so empty content paints as a blank field.
        g2.setColor(rApi.getBackground());
        g2.fill(bounds);

        if (rApi.getModuleCount() > 0) {

            Dimension d = rApi.getSize();

            // Scaled controls stretch the symbol to fill the bounds, e.g. bounds 200x18 and a
            // 100x9 symbol give scales 2 and 2, which replace the zoom passed in.
            if (control.isScaled() == true) {
                scaleX = bounds.getWidth() / d.getWidth();
                scaleY = bounds.getHeight() / d.getHeight();
            } else {
                // align to center
                g2.translate((bounds.getWidth() - d.getWidth() * scaleX) / 2D,
                        (bounds.getHeight() - d.getHeight() * scaleY) / 2D);
            }

            g2.scale(scaleX, scaleY);

            rApi.paint(g2);
        }

        g2.dispose();
    }

    /** Renders the control into an off-screen image; returns null when out of memory. */
    protected BufferedImage createImage() {
        // A large zoom can ask for an image too big for the heap; the OutOfMemoryError is caught
        // so that painting skips the image.
        try {
            // The image is sized from the current Swing bounds, which setScaleRange already scaled
            // by the zoom.
            // A component painted off screen has no graphics configuration: its image is a plain
            // one.
            BufferedImage image = this.getGraphicsConfiguration() == null
                    ? new BufferedImage(this.getBounds().width, this.getBounds().height, BufferedImage.TYPE_INT_RGB)
                    : this.getGraphicsConfiguration().createCompatibleImage(this.getBounds().width, this.getBounds().height);

            // The image is filled by paintControl with the same bounds and zoom as the print path.
            Graphics g = image.getGraphics();
            paintControl(g, new Rectangle2D.Double(0, 0, this.getWidth(), this.getHeight()),
                    this.zoomX, this.zoomY, this.control, this.drawState);
            g.dispose();

            return image;
        } catch (OutOfMemoryError E) {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public Rectangle2D getPageBounds() {
        return this.bounds;
    }

    /** {@inheritDoc} */
    @Override
    public void setScaleRange(double scaleX, double scaleY) {
        // scale bounds if rendering in swing
        int x = (int) (this.bounds.getX() * scaleX);
        // Casting truncates, e.g. x=10.7 at scale 1.5 gives 16.05 and then 16.
        int y = (int) (this.bounds.getY() * scaleY);
        int width = (int) (this.bounds.getWidth() * scaleX);
        int height = (int) (this.bounds.getHeight() * scaleY);

        // store scale attributes
        this.zoomX = scaleX;
        this.zoomY = scaleY;

        // set prepared bounds
        super.setBounds(x, y, width, height);

        // scale caches
        this.cachedImage = null;
        // A parent is required here, since getParent() is dereferenced when a label exists.
        if (this.label != null) {
            this.label.setScaleRange(scaleX, scaleY);

            // The label goes to the nearest JLayeredPane ancestor unless it already shares this
            // component's parent.
            if (!this.getParent().equals(this.label.getParent()))
                this.findLayeredParent().add(this.label);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getOrder() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public int getLayer() {
        return -1;
    }

    /** {@inheritDoc} */
    @Override
    public String getLabel() {
        return this.controlKey.intern();
    }

    /** {@inheritDoc} */
    @Override
    public void setScale(float val) {
        // Moves the cached bounds down by val and writes them back to the control; setRotation
        // does the same on x.
        this.bounds.y += val;
        this.control.setBounds(this.bounds);
    }

    /** {@inheritDoc} */
    @Override
    public void setRotation(float val) {
        this.bounds.x += val;
        this.control.setBounds(this.bounds);
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The duplicated control goes through the constructor, so render state and label are
        // rebuilt; the bound record, zoom, listeners and extensions are not carried over.
        return new BarcodeComponent(this.host, (Pdf417Control) this.control.duplicate());
    }

    /** {@inheritDoc} */
    @Override
    public void setIndex(int position) {}
    @Override
    public Object getDisplayedValue() { return null; }

    /** {@inheritDoc} */
    @Override
    public void setDisplayedValue(Object value) {
        // New content invalidates the cached image, and the label is shown only if the new content
        // produced modules.
        ComponentRenderer.setContent(this.drawState, value);
        this.cachedImage = null;
        if (this.label != null)
            this.label.setVisible(this.drawState.getModuleCount() > 0);
        this.invalidate();
        this.repaint();
    }


    /** {@inheritDoc} */
    @Override
    public void markEditable(boolean value) {}
    @Override
    public AbstractControl getStyle() { return this.control; }
    @Override
    public void setReadOnly(boolean value) {}

    /**
     * The label is rebuilt before the value is applied, so that the visibility set by setDisplayedValue
     * also reaches the new label.
     */
    private void applyData(ValueRecord data) {
        // The record is dereferenced, so a null record throws here, unlike assignDataItem.
        this.dataItem = data;
        this.refreshLabel();
        this.setDisplayedValue(this.dataItem.getValue());
    }

    /** {@inheritDoc} */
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
    @Override
    public void unbind(boolean enabled) { this.dataItem = null; this.setEnabled(enabled); }
    @Override
    public boolean isComputed() { return false; }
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
    public void setInteractive(boolean value, MouseListener listener) {}
    @Override
    public boolean isActive() { return false; }
    @Override
    public void setActive(boolean flag) {}
    @Override
    public boolean isDirty() { return false; }
    @Override
    public void setOpaque2(boolean b) {}

    private boolean selected = false;

    private JComponent findLayeredParent() {
        // Walks up from the parent to the first JLayeredPane and returns null when the chain ends
        // without one; each ancestor it passes is cast to JComponent.
        JComponent parent = (JComponent) this.getParent();
        while (parent != null) {
            if (parent instanceof JLayeredPane)
                return parent;
            parent = (JComponent) parent.getParent();
        }

        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        // After dispose, methods such as getTag or addListener dereference the cleared fields, so
        // the component must not be used again.
        this.host = null;

        this.control = null;

        this.cachedImage = null;
        this.drawState = null;
        this.dataItem = null;

        if (this.label != null) {
            this.label.dispose();
            this.label = null;
        }

        if (this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }

        if (this.extensions != null) {
            this.extensions.disposeAll();
            this.extensions = null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Checks control for null, so it still works after dispose.
        return this.getClass().getSimpleName() + "[ctrlId=" + (this.control != null ? this.control.getPath() : "null") + ", rowNumber=" + this.getCount() + ']';
    }

    /** {@inheritDoc} */
    @Override
    public void addListener(ValueListener listener) {
        this.listeners.addListener(listener);
    }

    @Override
    public void removeListener(ValueListener listener) {
        this.listeners.removeListener(listener);
    }

    @Override
    public AbstractValue getTargetValue() { return null; }
    @Override
    public String getQualifier() { return this.control.getPath(); }
    @Override
    public String getTypeName() { return getClass().getSimpleName(); }
    @Override
    public String getFieldName() { return this.control.getPath(); }
    @Override
    public String getId() { return this.controlKey; }
    @Override
    public String getKey() { return this.control.getPath(); }

    @Override
    public void setDataItem(ValueRecord data) { this.applyData(data);  }

    /** {@inheritDoc} */
    @Override
    public void assignDataItem(ValueRecord data) {
        // A null record is ignored and the previous binding stays; the value is applied before the
        // label is refreshed, and a rebuilt label reads the module count of the already updated
        // state.
        if (data == null)
            return;

        this.dataItem = data;
        this.setDisplayedValue(this.dataItem.getValue());

        // check for attached label references
        this.refreshLabel();
    }

    private void refreshLabel() {
        // assign label content and properties
        NamedSize opts = this.dataItem.get(NamedSize.class);
        if (opts != null) {
            ParagraphItem old = this.label;
            this.label = createLabel(this.control, this.drawState, opts.getName());
            // The new label replaces the old one in its container only if the old one had been
            // added; otherwise the next setScaleRange adds it.
            Container p = old != null ? old.getParent() : null;
            if (p != null) {
                p.remove(old);
                // The new label is created in page units, so it is brought to the current zoom
                // before it is shown.
                this.label.setScaleRange(this.zoomX, this.zoomY);
                p.add(this.label);
                p.repaint();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public ValueRecord getDataItem() { return this.dataItem; }
    @Override
    public String getTitle() { return this.getControlName(); }
    @Override
    public String getCaption() { return this.control.getPathName(); }
    /**
     * Extensions are stored and looked up by their class.
     */
    @Override
    public <T extends Extension> T getExtension(Class<T> type) { return this.extensions.<T>get(type); }
    @Override
    public <T extends Extension> void setExtension(Class<T> type, T plugin) { this.extensions.put(type, plugin); }
    /**
     * Mouse wheel listeners are dropped, so none can be registered on this component.
     */
    @Override
    public synchronized void addMouseWheelListener(MouseWheelListener listener) { }
    @Override
    public String getTooltip() { return this.control.getLabel(); }
    @Override
    public String getLabelText() { return this.control.getAlias(); }
}
