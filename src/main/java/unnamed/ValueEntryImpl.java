/*
 * Value entry whose value is fixed. Its args stay null until setArgs stores the given array.
 */
package unnamed;

public class ValueEntryImpl implements ValueEntry {

	private final Object value;
	private Object[] args;

	public ValueEntryImpl(Object value) {
		this.value = value;
	}

	@Override
	public Object getValue() {
		return this.value;
	}

	@Override
	public Object[] getArgs() {
		return this.args;
	}

	public void setArgs(Object... args) {
		this.args = args;
	}

}
