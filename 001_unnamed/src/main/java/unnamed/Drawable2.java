package unnamed;

import java.awt.event.MouseListener;

import javax.swing.event.ChangeListener;

/**
 * A control drawn on a form page ({@link FormPanel}): it is laid out from its
 * {@link AbstractControl}, scaled with the page, bound to a value record, and may stand in a table
 * row.
 */
public interface Drawable2 {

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

	void setValue2(Object value);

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
}
