package unnamed;

import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.event.ChangeListener;

/**
 * A control drawn on a form page ({@link FormPanel}): it is laid out from its
 * {@link AbstractControl}, scaled with the page, bound to a value record, and may stand in a table
 * row.
 */
public interface FormControl {

	/** The control definition the component is drawn from. */
	AbstractControl getStyle();

	/** Same as {@link #getStyle()}. */
	default AbstractControl getAbstractControl() {
		return getStyle();
	}

	/** Same as {@link #getStyle()}. */
	default AbstractControl getControl() {
		return getStyle();
	}

	/** The full name (path) of the control. */
	default String getControlName() {
		return getStyle().getPath();
	}

	/** The path of the control definition. */
	default String getControlPath() {
		return getStyle().getPath();
	}

	/** The last part of the control name. */
	default String getShortName() {
		String name = getControlName();
		if (name == null) {
			return "";
		}
		int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf('.'));
		return i >= 0 ? name.substring(i + 1) : name;
	}

	/** Name of the form this control leads to. */
	String getTag();

	/** The table row the control stands in, or -1. */
	int getCount();

	void setSelectedRow(int row);

	/** The position in the focus order, or -1. */
	int getIndex();

	/** The bound value record. */
	ValueRecord getRecord();

	void setDisplayedValue(Object value);

	void unbind(boolean enabled);

	boolean isActive();

	boolean isDirty();

	boolean isComputed();

	boolean isSelected2();

	boolean isVisible();

	boolean isDisplayed();

	boolean isRowVisible();

	boolean hasPopup();

	void setInteractive(boolean interactive, MouseListener listener);

	void setOpaque2(boolean opaque);

	void setScaleRange(double scaleX, double scaleY);

	void registerChangeListener(ChangeListener listener);

	void dispose();

	/*
	 * The members below are the ones every drawn control declares; the defaults derive them from the
	 * control definition where it holds them.
	 */

	/** The bounds of the control on its page, in page units. */
	default Rectangle2D getPageBounds() {
		return getStyle().getBounds();
	}

	/** The position in the paint order. */
	default int getOrder() {
		return getIndex();
	}

	/** The layer the control is painted on. */
	default int getLayer() {
		return 0;
	}

	default void setIndex(int index) {
	}

	default String getLabel() {
		return getStyle().getLabel();
	}

	default String getTitle() {
		return getControlName();
	}

	default String getCaption() {
		return getStyle().getPathName();
	}

	default String getTooltip() {
		return getStyle().getLabel();
	}

	default String getLabelText() {
		return getStyle().getAlias();
	}

	default void setScale(float scale) {
	}

	default void setRotation(float rotation) {
	}

	/** The value shown, or null when the control shows none. */
	default Object getDisplayedValue() {
		return null;
	}

	default void markEditable(boolean editable) {
	}

	default void setReadOnly(boolean readOnly) {
		markEditable(!readOnly);
	}

	default boolean isActive4() {
		return isActive();
	}

	default void setActive(boolean active) {
	}

	default void removeChangeListener(ChangeListener listener) {
	}

	default void addListener(ValueListener listener) {
	}

	default void removeListener(ValueListener listener) {
	}

	default void setDataItem(ValueRecord data) {
	}

	default void assignDataItem(ValueRecord data) {
		setDataItem(data);
	}

	default ValueRecord getDataItem() {
		return getRecord();
	}

	default <T extends Extension> T getExtension(Class<T> type) {
		return null;
	}

	default <T extends Extension> void setExtension(Class<T> type, T extension) {
	}
}
