/*
 * Adapts the JAXB array-constraints type to Countable, reporting the minimum size as its count; it
 * is never evaluable and has no dependency space.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ArrayConstraintsType;

import java.util.logging.Logger;

public class ArrayConstraintsAdapter extends ArrayConstraintsType
        implements
            Countable {
	private static final Logger logger = Logger.getLogger(ArrayConstraintsAdapter.class.getName());

	@Override
	public boolean isEvaluable() {
		return false;
	}

	@Override
	public DependencySpace getDependencySpace() {
		return null;
	}

	@Override
	public Integer getCount() {
		// Without a minimum size the count is null rather than zero.
		if(getMinSize() != null) {
			return new Integer(getMinSize().intValue());
		}
		else {
			return null;
		}
	}
    
}
