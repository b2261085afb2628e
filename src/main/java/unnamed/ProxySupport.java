package unnamed;

import java.util.logging.Logger;

/**
 * Shared logger of the proxy entities (ProxyEntity, CompositeEntity).
 */
final class ProxySupport {

	static final Logger LOGGER = Logger.getLogger(ProxySupport.class.getName());

	private ProxySupport() {
	}
}
