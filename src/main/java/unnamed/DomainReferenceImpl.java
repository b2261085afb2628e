/*
 * Pairs a data model key with a domain path in two final fields. Equality and hash code cover both
 * fields, and getScopeId reads the scope out of the key.
 */
package unnamed;

import java.util.logging.Logger;

public class DomainReferenceImpl implements DomainReference {
	private static final Logger LOG = Logger.getLogger(DomainReferenceImpl.class.getName());
	
	/**
	 * Cares about scope resolving.
	 */
	private final String domainPath;
	/**
	 * The entity's data model id.
	 */
	private final ScopedSource dataId;

	/**
	 * Both arguments are required; a null one throws IllegalArgumentException whose message names
	 * the other argument.
	 */
	public DomainReferenceImpl(ScopedSource dataId, String domainPath) {
		if (dataId == null) throw new IllegalArgumentException(domainPath + ": scopeId must not be null.");
		if (domainPath == null) throw new IllegalArgumentException(dataId + ": domainPath must not be null.");
		this.dataId = dataId;
		this.domainPath = domainPath;
	}
	
	@Override
	public String getDomainPath() {
		return domainPath;
	}
	
	@Override
	public ScopeNode getScopeId() {
		return dataId.getScope();
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof DomainReferenceImpl) {
			DomainReferenceImpl typed = (DomainReferenceImpl) other;
			return dataId.equals(typed.dataId) &&
				domainPath.equals(typed.domainPath);
		}
		return false;
	}
	
	/**
	 * Example: a data id hash of 1 and a path hash of 2 give 65536 + 2 = 65538. The shift drops
	 * the top 16 bits of the data id hash.
	 */
	@Override
	public int hashCode() {
		// The data id hash is shifted left by 16, then the path hash is added.
		return (dataId.hashCode() << 16) +
			domainPath.hashCode();
	}	
	
	@Override
	public String toString() {
		return getClass().getSimpleName()
			+"[dataId="+dataId.toString()+", domainPath="+domainPath.toString()+"]";
	}
}
