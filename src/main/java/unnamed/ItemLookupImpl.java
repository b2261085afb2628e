/*
 * Supplies the choices for a tax module and a name by handing both to NpConstants.getChoicesFor
 * and returning its untyped list.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class ItemLookupImpl implements ListLookup {
	private static final Logger log = Logger.getLogger(ItemLookupImpl.class.getName());
	@Override
	@SuppressWarnings("rawtypes")
	public List lookup(ModuleCode taxModule, String name) {
		return NpConstants.getChoicesFor(taxModule, name);
	}
}
