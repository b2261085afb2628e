/*
 * Wraps a LabelElement definition as a Swing component that meets the FormControl contract. The
 * constructor copies the id, bounds and colours from the definition; setScaleRange then places and
 * sizes the component by scaling those bounds and stores the factors that paintComponent hands to
 * ControlRenderer. Value, selection, listener and editing methods do nothing or return fixed
 * values. Extensions live in an ExtensionMap reached through get and put, and dispose clears both
 * the script and that map, after which only toString and isDisplayed check for the null script.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

/**
 * Read-only form component that draws a script definition; most FormControl operations are
 * no-ops or return fixed values.
 */
public class ScriptView extends JComponent implements FormControl {
    private static final Logger log = Logger.getLogger(ScriptView.class.getName());
    private LabelElement script;
    /**
     * Bounds in definition units, not pixels; setScale and setRotation shift this object in place
     * and pass it back to the script.
     */
    private Rectangle2D.Float bounds;
    private String name = "";
    private Color background = Color.WHITE;
    private Color foreground = Color.BLACK;
    /**
     * Both factors start at 1.0, so painting before any setScaleRange call renders at definition
     * size.
     */
    private double scaleX = 1.0D;
    private double scaleY = 1.0D;
    private ExtensionMap extras = new ExtensionMap();

    public ScriptView(LabelElement script) {
        this.script = script;
        // The id is interned, so the label returned by getLabel is the canonical string instance.
        this.name = script.getId().intern();
        this.bounds = script.getBounds();
        this.background = script.getFillColor();
        this.foreground = script.getTextColor();
        initialize();
    }

    @Override
    public void dispose() {
        script = null;
        // The registry is disposed once and then dropped, so a second dispose call does nothing
        // here.
        if (extras != null) {
            extras.disposeAll();
            extras = null;
        }
    }

    /**
     * Colours from the definition become the Swing background and foreground, and the component is
     * marked opaque, so Swing expects paintComponent to cover its whole area.
     */
    private void initialize() {
        setOpaque(true);
        setBackground(background);
        setForeground(foreground);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Rendering covers the whole component area at the current scale factors set by
        // setScaleRange.
        ControlRenderer.render(g, script, new Rectangle(0, 0, getWidth(), getHeight()), scaleX, scaleY);
    }

    @Override
    public Rectangle2D getPageBounds() {
        // Returns the unscaled bounds taken from the definition, not the on-screen pixel bounds.
        return bounds;
    }

    @Override
    public void setScaleRange(double rangeX, double rangeY) {
        // Each value is truncated toward zero by the int cast; bounds at x=10, y=20, 100x50 with
        // ranges 1.5 and 2 give x=15, y=40, 150x100, and an x of 10.7 would become 10.
        int x = (int) (bounds.getX() * rangeX);
        int y = (int) (bounds.getY() * rangeY);
        int width = (int) (bounds.getWidth() * rangeX);
        int height = (int) (bounds.getHeight() * rangeY);
        scaleX = rangeX;
        scaleY = rangeY;
        super.setBounds(x, y, width, height);
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public int getIndex() {
        return -1;
    }

    @Override
    public String getLabel() {
        // Interning keeps the result identity-comparable with other interned labels.
        return name.intern();
    }

    /**
     * Adds v to the vertical position and writes the bounds back into the script; the on-screen
     * position follows only after the next setScaleRange.
     */
    @Override
    public void setScale(float v) {
        bounds.y += v;
        script.setBounds(bounds);
    }

    /**
     * Adds v to the horizontal position in the same way, with the same write-back to the script.
     */
    @Override
    public void setRotation(float v) {
        bounds.x += v;
        script.setBounds(bounds);
    }

    /**
     * Duplicates the definition and wraps the copy in a ShapeComponent; the cast needs the script
     * to be a BorderElement at run time.
     */
    @Override
    public Object clone() {
        return new ShapeComponent((BorderElement) script.duplicate());
    }

    @Override
    public void setIndex(int i) {
    }

    @Override
    public Object getDisplayedValue() {
        return null;
    }

    @Override
    public void setDisplayedValue(Object o) {
    }

    @Override
    public void markEditable(boolean b) {
    }

    @Override
    public AbstractControl getStyle() {
        return script;
    }

    @Override
    public String getTag() {
        return script.getName();
    }

    /** A script holds no value. */
    @Override
    public ValueRecord getRecord() {
        return getValueCopy();
    }

    @Override
    public void unbind(boolean enabled) {
    }

    @Override
    public boolean isComputed() {
        return false;
    }

    @Override
    public boolean isDisplayed() {
        return script != null && script.isVisible();
    }

    @Override
    public boolean isRowVisible() {
        return true;
    }

    @Override
    public boolean hasPopup() {
        return false;
    }

    /** A script reports no changes. */
    @Override
    public void registerChangeListener(ChangeListener listener) {
    }

    public void setHighlighted(boolean b) {
    }

    /**
     * getStyle returns the script itself, so this is the script's path, which getTitle also
     * reports.
     */
    public String getScriptPath() {
        return getStyle().getPath();
    }

    public boolean isUnchanged() {
        return true;
    }

    @Override
    public void removeChangeListener(ChangeListener changeListener) {

    }

    /**
     * The same -1 shows as rowNumber in toString.
     */
    @Override
    public int getCount() {
        return -1;
    }

    @Override
    public void setSelectedRow(int i) {

    }

    @Override
    public boolean isSelected2() {
        return false;
    }

    @Override
    public void setInteractive(boolean b, MouseListener mouseListener) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    public void setFocusable2(boolean b) {

    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public void setOpaque2(boolean flag) {

    }

    private boolean visibleFlag = false;

    @Override
    public String toString() {
        // Guards against a null script so toString still works after dispose.
        return getClass().getSimpleName() + "[ctrlId=" + (
                script != null ? script.getPath() : "null") + ", rowNumber=" + getCount() + "]";
    }

    public void setModelValue(ColumnInfo o) {

    }

    public void replaceValue(ColumnInfo columnInfo) {

    }

    /**
     * Each call builds a new NullValueRecord, and getRecord returns this result.
     */
    public ColumnInfo getValueCopy() {
        return new NullValueRecord();
    }

    public void addChangeHandler(ValueListener changeCallback) {

    }

    public void removeChangeHandler(ValueListener changeCallback) {

    }

    @Override
    public String getTitle() {
        return getScriptPath();
    }

    public String getHelpKey() {
        return script.getPathName();
    }

    /**
     * The map is set to null by dispose, so get and put work only before it.
     */
    public <T extends Extension> T get(Class<T> category) {
        return extras.get(category);
    }

    public <T extends Extension> void put(Class<T> category, T value) {
        extras.put(category, value);
    }

    /**
     * Help values are read directly from the script, so these need a script that has not been
     * disposed.
     */
    public String getHelpId() {
        return script.getLabel();
    }

    public String getHelpTopic() {
        return script.getAlias();
    }
}
