package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Test Theme.
 * Inverts all the color resources. 
 */
public class NegativeTheme extends AbstractTheme {

	private static final Logger LOGGER = Logger.getLogger(NegativeTheme.class.getName());
	
	/**
	 * Constructor
	 */
	public NegativeTheme() {

		super(ThemeKind.NEGATIVE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initColors() {

		// A fresh DefaultTheme is used as the source, so inversion does not depend on the active
		// theme.
		final AbstractTheme theme = new DefaultTheme();

		for (ThemeResource res : ThemeResource.values()) {
			for (ColorResource color : ColorResource.values()) {
				// Every pair is written, so pairs missing from the source are stored as null
				// rather than left out.
				putColor(res, color, invert(theme.getColor(res, color)));
			}
		}
	}
	
	/**
	 * Inverts the <code>Color</code>.
	 * @param cc Color to invert.
	 * @return Inverted Color.
	 */
	private java.awt.Color invert(java.awt.Color cc) {
		
		if (cc != null) {
			// Each channel is mirrored, for example (10, 200, 255) becomes (245, 55, 0); alpha
			// stays unchanged.
			return new java.awt.Color(255 - cc.getRed(), 255 - cc.getGreen(), 255 - cc.getBlue(), cc.getAlpha());
		} else {
			return null;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
	
		return "Negative";
	}

}
