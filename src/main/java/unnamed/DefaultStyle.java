/*
 * A BaseStyle subtype that adds nothing; getClass-based equality keeps it apart.
 */
package unnamed;

import java.util.logging.Logger;

public class DefaultStyle extends BaseStyle {
	private static final Logger logger = Logger.getLogger(DefaultStyle.class.getName());

}
