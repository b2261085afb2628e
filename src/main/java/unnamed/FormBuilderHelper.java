/*
 * Declares a logger named after AbstractFormBuilder and a counter that starts at zero.
 */
package unnamed;

import com.jgoodies.forms.builder.AbstractFormBuilder;

import java.util.logging.Logger;

public class FormBuilderHelper {
    private static final Logger logger = Logger.getLogger(AbstractFormBuilder.class.getName());

    private int count = 0;
}
