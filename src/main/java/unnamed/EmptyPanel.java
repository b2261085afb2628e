/*
 * A FormModule with code 115 and tag EG_KK that ignores activation changes and adds nothing else.
 */
package unnamed;

import java.util.logging.Logger;

public class EmptyPanel extends FormModule {

	public EmptyPanel(AbstractTaxDataNP data) {
		super(data, (byte) 115);
	}

	private static final Logger logger = Logger.getLogger(EmptyPanel.class.getName());

	@Override
	public String getTag() {
		return "EG_KK";
	}

	@Override
	public void applyActive(boolean active) {
	}
}
