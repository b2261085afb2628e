/*
 * Change event that records a set of ChangeFlag values plus their update source. Flags are stored
 * as a boolean array indexed by ordinal, so a set can hold any combination. The shared constants
 * each carry one flag with the MODEL source.
 */
package unnamed;

import java.util.Arrays;

public class ChangeSet implements Changed {
	
	/**
	 * Built by the private constructor, which sets every flag, so EMPTY.isEmpty() returns false.
	 */
	public static final ChangeSet EMPTY = new ChangeSet();
	
	public static final ChangeSet ENABLED_MODEL = new ChangeSet(ChangeFlag.ENABLED, UpdateSource.MODEL);
	public static final ChangeSet ACTIVE_MODEL = new ChangeSet(ChangeFlag.ACTIVE, UpdateSource.MODEL);
	public static final ChangeSet OVERRIDE_MODEL = new ChangeSet(ChangeFlag.OVERRIDE, UpdateSource.MODEL);
	
	/**
	 * One slot per ChangeFlag constant, currently four.
	 */
	private final boolean[] flags = new boolean[ChangeFlag.values().length];
	private final UpdateSource source;
	
	public ChangeSet(ChangeFlag flag, UpdateSource source) {
		// A null flag leaves every slot false.
		if (flag != null)
			this.flags[flag.ordinal()] = true;
		this.source = source;
	}
	
	public ChangeSet(UpdateSource source) {
		this(null, source);
	}
	
	private ChangeSet() {
		this.source = UpdateSource.MODEL;
		Arrays.fill(flags, true);
	}

	public boolean isSet(ChangeFlag flag) {
		return flags[flag.ordinal()];
	}
	
	public void setFlag(ChangeFlag flag, boolean value) {
		flags[flag.ordinal()] = value;
	}

	/**
	 * True only when no flag is set.
	 */
	public boolean isEmpty() {
		for (boolean flag : this.flags) {
			if (flag)
				return false;
		}
		return true;
	}
	
	@Override
	public UpdateSource getSource() {
		return this.source;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append("[what=");
		boolean first = true;
		// Set flags are joined with "+" in declaration order, e.g. "ChangeSet[what=VALUE+ACTIVE,"
		// followed by the source.
		for (ChangeFlag flag : ChangeFlag.values()) {
			if (isSet(flag)) {
				if (!first) sb.append("+");
				sb.append(flag);
				first = false;
			}
		}
		sb.append(",").append(this.source);
		sb.append("]");
		return sb.toString();
	}
}
