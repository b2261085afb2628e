/*
 * Base node that keeps a parent link and an ordered list of dependants, and fans change events out
 * to them. initializeHierarchy must run before getParent returns anything but null. propagate
 * hands the same origin, scope and event to each dependant in registration order. The processing
 * hooks, getPath and getId throw SubclassOverrideError unless a subclass overrides them.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.AbstractNodeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public abstract class PropagatingNode extends AbstractNodeType
		implements DependencySpace, UpdatePublisher {

	private static final Logger LOGGER = Logger.getLogger(PropagatingNode.class.getName());

	@XmlTransient
	private ScopeContainer m_parent;

	@XmlTransient
	private final List<Dependant> m_dependents = new ArrayList<Dependant>();

	public void initializeHierarchy(final ScopeContainer pParent) {
		this.m_parent = pParent;
	}

	/* -*- PARENT-HIERARCHY -*- */

	public ScopeContainer getParent() {
		return m_parent;
	}

	public List<ModelEntity> getRegisterableEntities() {
		return Collections.emptyList();
	}

	/* -*- PROCESSING -*- */

	protected void setDomainContext(final DataContext context) {
		throw new SubclassOverrideError();
	}

	protected void ensureScopes(final ScopeView context) {
		// by default, we ensure nothing
	}

	protected void initialize(final ScopeView context) {
		throw new SubclassOverrideError();
	}

	protected void upgrade(final ScopeView context) {
		throw new SubclassOverrideError();
	}

	protected void clearScope(final ScopeView context) {
		throw new SubclassOverrideError();
	}

	/* -*- EVENT PROCESSING -*- */

	@Override
	public void publishUpdate(final ScopeView context) {
		// Removes the listeners stored under this node's data id in the scope, the same key
		// publishScopeUpdate adds under; getId must be overridden to form it.
		context.getListeners().removeListeners(context.getDataId(getId()));
	}

	protected void publishScopeUpdate(final ScopeView context, final ScopeUpdate update) {
		context.getListeners().addListener(context.getDataId(getId()), update);
	}

	protected void publishEvent(final ScopeView context, ChangeRecord changes) {
		context.getListeners().addEvent(changes);
	}

	public String getPath() {
		throw new SubclassOverrideError();
	}

	public String getId() {
		throw new SubclassOverrideError();
	}

	/* -*- PROPAGATION -*- */

	@Override
	public void addDependant(Dependant dependant) {
		// Duplicates are kept and notified once per registration; removeDependant drops only the
		// first match.
		m_dependents.add(dependant);
	}

	@Override
	public void propagate(Object origin, ScopeView context, Changed event) {
		LOGGER.logp(Level.FINE, this.getClass().getName(), "propagate",
				"context = " + context + ", event = " + event);
		// A dependant must not add or remove dependants on this node while being notified, or the
		// ArrayList iterator throws ConcurrentModificationException.
		for (Dependant dependant : m_dependents) {
			dependant.onPropagate(origin, context, event);
		}
	}

	public void removeDependant(Dependant dependant) {
		m_dependents.remove(dependant);
	}

}
