package unnamed;

import java.io.DataInputStream;
import java.util.logging.Logger;

/**
 * A spacing element. Its {@link #getTabOrder()} value is always <tt>-1</tt>.
 * 
 * @see AbstractControl
 */
public class SpacerElement extends AbstractControl {

	/**
	 * A logger instance.
	 */
	private static final Logger LOG = Logger.getLogger(SpacerElement.class
			.getName());

	public SpacerElement(AbstractPage page) {
		super(page, (byte) 20);

		// This sets the stored tab order for base-class code that reads the field directly;
		// getTabOrder always returns -1.
		tabOrder = -1;
	}

	public SpacerElement(SpacerElement spacer) {
		super(spacer);
	}

	@Override
	public Object clone() {
		return new SpacerElement(this);
	}

	@Override
	public int getTabOrder() {
		return -1;
	}

	/**
	 * Ignored; the tab order of this element is always -1.
	 * 
	 * @param index
	 *            any value
	 */
	@Override
	public void setTabOrder(int index) {
		// the value -1 is set from constructor
	}

	/**
	 * Spacers carry no extra data in the stream.
	 */
	@Override
	protected void readExtra(DataInputStream dis) {
	}
}
