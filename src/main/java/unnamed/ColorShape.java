/*
 * Draws a form page's colour control as a Swing component placed at the control's page bounds
 * times the zoom given to setScaleRange, and answers the page's control, value-holder and item
 * queries for it. The control supplies colour, fill, border, tab order, names and path; a bound
 * record only decides whether the shape is displayed and whether its row counts as visible. It
 * keeps no value of its own: its active, dirty, computed, selected and popup queries answer false.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Draws the coloured area of a colour control (type 11) on a form page, scaled to the current zoom:
 * filled with the control's colour unless it is transparent or not filled, with a one-pixel frame
 * when the control is bordered.
 */
public final class ColorShape extends JComponent implements FormControl, FormValueHolder, Item {

    /**
     * Set to null by dispose, after which painting draws nothing.
     */
    private ColorControl control;

    private final Rectangle2D.Float bounds;

    private ValueRecord record;

    /**
     * Row set by setSelectedRow and handed back by getCount; -1 until a row is set.
     */
    private int rowNumber = -1;

    /**
     * Becomes null on dispose; getExtension then answers null and setExtension drops its argument.
     */
    private ExtensionMap extensions = new ExtensionMap();

    public ColorShape(ColorControl control) {
        this.control = control;
        this.bounds = control.getBounds();
        setOpaque(false);
    }

    @Override
    public void paintComponent(Graphics g) {
        if (control == null) {
            return;
        }
        // Drawn on a copy of the Graphics, disposed at the end, so the colour set here doesn't
        // carry over to the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        // A control without a colour is filled white.
        Color color = control.getColor() != null ? control.getColor() : Color.WHITE;
        // The area is filled only when the control reports isOval and is not the document root;
        // otherwise only the frame shows, if there is one.
        if (control.isOval() && !control.isDocumentRoot()) {
            g2.setColor(color);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        if (control.isBordered()) {
            g2.setColor(Color.BLACK);
            // drawRect covers width+1 by height+1 pixels, so taking one off keeps the right and
            // bottom edges inside the component.
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
        g2.dispose();
    }

    @Override
    public Rectangle2D getPageBounds() {
        return bounds;
    }

    @Override
    public void setScaleRange(double scaleX, double scaleY) {
        // Each page coordinate is scaled and truncated: x 10.6 at scale 1.5 gives 15.9, so the
        // shape is placed at 15.
        super.setBounds((int) (bounds.getX() * scaleX), (int) (bounds.getY() * scaleY),
            (int) (bounds.getWidth() * scaleX), (int) (bounds.getHeight() * scaleY));
    }

    @Override
    public AbstractControl getStyle() {
        return control;
    }

    @Override
    public String getTag() {
        return control.getName();
    }

    @Override
    public int getCount() {
        return rowNumber;
    }

    @Override
    public void setSelectedRow(int row) {
        rowNumber = row;
    }

    @Override
    public int getIndex() {
        return control.getTabOrder();
    }

    @Override
    public ValueRecord getRecord() {
        return record;
    }

    @Override
    public void setDataItem(ValueRecord data) {
        record = data;
    }

    @Override
    public void setDisplayedValue(Object value) {
        // The drawing depends only on the control, so the value is not kept and the call just
        // redraws.
        repaint();
    }

    @Override
    public void unbind(boolean enabled) {
        record = null;
        setEnabled(enabled);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isComputed() {
        return false;
    }

    @Override
    public boolean isSelected2() {
        return false;
    }

    @Override
    public boolean isDisplayed() {
        return control.isVisible() && (record == null || !record.isHidden());
    }

    @Override
    public boolean isRowVisible() {
        // Without a bound record the row counts as visible; with one, only when the record is
        // required.
        return record == null || record.isRequired();
    }

    @Override
    public boolean hasPopup() {
        return false;
    }

    @Override
    public void setInteractive(boolean interactive, MouseListener listener) {
    }

    @Override
    public void setOpaque2(boolean opaque) {
        setOpaque(opaque);
    }

    @Override
    public void registerChangeListener(ChangeListener listener) {
    }

    @Override
    public void dispose() {
        control = null;
        record = null;
        // The null check makes a second dispose leave the extensions alone.
        if (extensions != null) {
            extensions.disposeAll();
            extensions = null;
        }
    }

    /* Item */

    @Override
    public String getKey() {
        return control.getPath();
    }

    @Override
    public String getId() {
        return control.getId();
    }

    @Override
    public String getFieldName() {
        return control.getName();
    }

    @Override
    public String getTypeName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getQualifier() {
        return control.getPath();
    }

    @Override
    public AbstractValue getTargetValue() {
        return null;
    }

    @Override
    public <T extends Extension> T getExtension(Class<T> type) {
        return extensions != null ? extensions.get(type) : null;
    }

    @Override
    public <T extends Extension> void setExtension(Class<T> type, T extension) {
        if (extensions != null) {
            extensions.put(type, extension);
        }
    }
}
