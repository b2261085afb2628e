/*
 * Holds a boolean that can fall back to a parent value when triggered, plus an extra flag that is
 * kept only once the value is marked not relevant, and a persistent flag. Because isNull treats a
 * false value as unset, getValue, getBooleanValue and the copy constructor all act the same for
 * false and for no value. Strings are turned into booleans by parseBoolean for both the setValue
 * and the assignValue paths. The serialized body writes the value, then the extra flag only while
 * not relevant, and then the persistent flag.
 */
package unnamed;

import java.beans.PropertyChangeListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class BooleanValue extends AbstractValue implements StatusRelevantData {
	private static final Logger logger = Logger.getLogger(BooleanValue.class.getName());
	
	private boolean value;
	/**
	 * Read by isTransient and written by setUnused and readBody.
	 */
	private boolean persistent = false;
	/**
	 * Meaningful only while isRelevant is false; getExtra and writeBody ignore it otherwise.
	 */
	private boolean extra;

	public BooleanValue() {
		super((byte) 4);
	}
	
	public BooleanValue(String name) {
		super((byte) 4, name);
	}
	
	public BooleanValue(String name, boolean value) {
		super((byte) 4, name);
		setValue(value);
	}
	
	/**
	 * The stored value is copied only when the copy is not null, so a source holding false leaves
	 * this copy at its default.
	 */
	public BooleanValue(BooleanValue copy) {
		super(copy);
		if (!copy.isNull()) {
			this.setValue(copy.getStoredValue());
		}
	}
	
	public Object clone() {
		return new BooleanValue(this);
	}
	
	public AbstractValue duplicate() {
		BooleanValue duplicate = (BooleanValue) clone();
		duplicate.reset();
		return duplicate;
	}
	
	private BooleanValue getParentValue() {
		return (BooleanValue) parent;
	}

	/**
	 * Never returns null: an unset value yields Boolean.FALSE.
	 */
	public Object getValue() {
		if (isNull()) {
			return Boolean.FALSE;
		} else if (isTriggered()) {
			return getParentValue().getValue();
		} else {
			return new Boolean(value);
		}
	}
	
	/**
	 * Follows the parent chain while triggered, dereferencing parent without a check, so a
	 * triggered value needs a parent.
	 */
	private boolean getStoredValue() {
		if (isTriggered()) {
			return getParentValue().getStoredValue();
		} else {
			return value;
		}
	}
	
	public boolean getBooleanValue() {
		if (isNull()) {
			return false;
		} else {
			return getStoredValue();
		}
	}
	
	public boolean setValue(Object object) {
		if (object instanceof Boolean) {
			return setValue(((Boolean) object).booleanValue());
		} else if (object instanceof String) {
			return setValue(parseBoolean((String) object));
		} else {
			boolean result = !isNull();
			reset();
			return result;
		}
	}

	/**
	 * Marks the value as set. A triggered value detaches from its parent when the new value
	 * differs from the parent's stored value. The result is true only when the boolean flipped:
	 * false to true returns true, and true to true again returns false.
	 */
	public boolean setValue(boolean value) {
		boolean previous = this.value;
		this.value = value;
		enabled = false;
		if (isTriggered()) {
			BooleanValue parent = getParentValue();
			if ((parent != null) && (this.value != parent.getStoredValue())) {
				detach();
			}
		}
		super.onValueChanged(new Boolean(previous), new Boolean(this.value));
		return previous != this.value;
	}
	
	public boolean assignValue(Object object) {
		if (object instanceof Boolean) {
			return setValueAndNotify(((Boolean) object).booleanValue());
		} else if (object instanceof String) {
			return setValueAndNotify(parseBoolean((String) object));
		} else {
			boolean result = !isNull();
			reset();
			return result;
		}
	}
	
	/**
	 * Unlike setValue, this never detaches from the parent and returns fireValueUpdated's result;
	 * the old value is null when the value was enabled before.
	 */
	public boolean setValueAndNotify(boolean value) {
		boolean previous = this.value;
		boolean previousEnabled = enabled;
		this.value = value;
		enabled = false;
		if (previousEnabled) {
			return fireValueUpdated(null, new Boolean(this.value));
		} else {
			return fireValueUpdated(new Boolean(previous), new Boolean(this.value));
		}
	}

	protected boolean needsSerialization() {
		return true;
	}

	public Object getExtra() {
		if (isRelevant()) {
			return null;
		} else {
			return new Boolean(extra);
		}
	}

	/**
	 * Null and any unknown type call activate; a Boolean or a String is stored through setExtra,
	 * which marks the value not relevant.
	 */
	public void onValueSet(Object extra) {
		if (extra == null) {
			activate();
		} else if (extra instanceof Boolean) {
			setExtra(((Boolean) extra).booleanValue());
		} else if (extra instanceof String) {
			setExtra(parseBoolean((String) extra));
		} else {
			activate();
		}
	}

	private void setExtra(boolean extra) {
		this.extra = extra;
		setRelevant(false);
	}

	/**
	 * Writes two booleans while relevant and three otherwise, so the reader must be in the same
	 * relevant state as the writer for the bytes to line up.
	 */
	protected void writeBody(DataOutputStream out) throws IOException {
		out.writeBoolean(getStoredValue());
		if (!isRelevant()) {
			out.writeBoolean(extra);
		}
		out.writeBoolean(isTransient());
		out.flush();
	}

	/**
	 * The value is applied through setValueAndNotify, so reading a body notifies update listeners.
	 */
	protected void readBody(DataInputStream in) {
		try {
			setValueAndNotify(in.readBoolean());
			if (!isRelevant()) {
				extra = in.readBoolean();
			}
			persistent = in.readBoolean();
		} catch (IOException _ex) {
			throw new IllegalStateException("Failed to read boolean value body", _ex);
		}
	}
	
	public boolean isNull() {
		if (isTriggered() && parent != null) {
			return parent.isNull();
		} else {
			// a false value counts as unset
			return enabled || (!value);
		}
	}

	/**
	 * Only the comparison with "true" trims the text: " TRUE " parses as true, but " 1" parses as
	 * false because "1" and the other literal must match exactly.
	 */
	private static boolean parseBoolean(String source) {
		if ((source != null) && (source.length() > 0)) {
			return source.trim().equalsIgnoreCase("true") || ("\u00fc".equals(source) || "1".equals(source));
		} else {
			return false;
		}
	}
	
	public boolean isTransient() {
		return persistent;
	}
	
	public void setUnused(boolean persistent) {
		this.persistent = persistent;
	}
	
	/**
	 * Clears the stored boolean before the base refresh runs.
	 */
	public void refresh(boolean editable) {
		value = false;
		super.refresh(editable);
	}

	public boolean isChecked() {
		return getBooleanValue();
	}

	public boolean isTrue() {
		return getBooleanValue();
	}

	public boolean isSelected() {
		return getBooleanValue();
	}

	public boolean isSet() {
		return getBooleanValue();
	}

	public boolean setChecked(boolean value) {
		return setValue(value);
	}

	public boolean setSelected(boolean value) {
		return setValue(value);
	}

	/**
	 * Whether the value may stay unset: it is while nothing was chosen.
	 */
	public boolean isNullable() {
		return isNull();
	}

	/**
	 * Status listeners share the update listener list, so both kinds hear the same notifications.
	 */
	public void addStatusListener(PropertyChangeListener listener) {
		addUpdateListener(listener);
	}

	public void removeStatusListener(PropertyChangeListener listener) {
		removeUpdateListener(listener);
	}
}
