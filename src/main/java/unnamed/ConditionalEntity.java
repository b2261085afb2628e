/*
 * Base for model entities whose active and enabled states come from optional boolean expressions
 * and are stored per scope in a data item. setDomainContext parses both expressions and subscribes
 * to their dependency spaces. A change there re-evaluates the state through evalActive or
 * evalEnabled and stores it with updateActive or updateEnabled, which publish the update and
 * propagate an ACTIVE or ENABLED change set to this entity's dependants. isActive and isEnabled
 * read a stored item when one exists and otherwise evaluate directly. When a delegator is set,
 * every state query and update is forwarded to its target.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.AbstractEntityType;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public abstract class ConditionalEntity extends AbstractEntityType
		implements ModelEntity, Mergeable, ScopeNode2 {

	private static final Logger LOGGER = Logger.getLogger(ConditionalEntity.class.getName());

	public static final boolean DEFAULT_ACTIVE = true;
	public static final boolean DEFAULT_ENABLED = true;

	/**
	 * When non-null, all state reads, writes and data items go to this delegator's target, so the
	 * entity acts as a proxy; XmlTransient keeps it out of the JAXB binding.
	 */
	@XmlTransient
	private ValueUpdatable m_delegator;

	protected ValueUpdatable getDelegator() {
		return m_delegator;
	}

	public void setDelegator(ValueUpdatable delegator) {
		// The delegator must not be null, since getTarget is called on it; an entity with no
		// relevant of its own takes the target's.
		this.m_delegator = delegator;
		if (relevant == null) {
			relevant = delegator.getTarget().relevant;
		}
	}

	/**
	 * Basic data-object-creation. To be overridden.
	 *
	 * @param scope
	 * @param item
	 */
	protected void initializeDataItem(ScopeView scope, BindableNode item) {

		// A fresh item starts active and enabled, the same state an entity without expressions
		// evaluates to; updateActive and updateEnabled then write the real value.
		item.setActive(DEFAULT_ACTIVE);
		item.setEnabled(DEFAULT_ENABLED);

	}

	protected boolean dataItemRequired(ScopeView scope) {
		// True when either evaluated state is false, that is, when a fresh item's default true
		// values would not match.
		return (!evalActive(scope) || !evalEnabled(scope));
	}

	/* -*- ENABLED -*- */

	@Override
	public boolean isEnabled(ScopeView scope) {
		if (getDelegator() != null) {
			return getDelegator().getTarget().isEnabled(scope);
		}

		ItemScope scopeInfo = scope.getScopeInfo();

		// A disabled scope overrides both the stored item and the expression.
		if (!scopeInfo.isEnabled()) {
			return false;
		}

		// Once an item exists its stored flag wins over the expression; getOrCreateItem only
		// fetches here because hasItem was true.
		if (scopeInfo.hasItem(getId())) {
			return scopeInfo.getOrCreateItem(getDataItemType(), getId()).isEnabled();
		}

		return evalEnabled(scope);
	}

	public boolean updateEnabled(ScopeView scope, boolean enabled, UpdateSource source) {
		if (getDelegator() != null) {
			return getDelegator().getTarget().updateEnabled(scope, enabled, source);
		}
		ItemScope scopeInfo = scope.getScopeInfo();
		// Enabling with no stored item is a no-op that returns false, so an item is only created
		// when a state is set to false or already exists.
		if (enabled && !scopeInfo.hasItem(getId())) {
			return false;
		}
		// When the item's setEnabled returns false, nothing is published or propagated.
		if (!this.getDataItem(scope).setEnabled(enabled)) {
			return false;
		}

		// SILENT skips publication and propagation so that initialize can combine both state
		// changes into one.
		if (source != UpdateSource.SILENT) {
			this.publishUpdate(scope);
			this.getDependencySpace().propagate(this, scope, ChangeSet.ENABLED_MODEL);
		}

		return true;

	}

	protected boolean evalEnabled(ScopeView scopeView) {
		if (getDelegator() != null) {
			return getDelegator().getTarget().evalEnabled(scopeView);
		}

		ItemScope scopeInfo = scopeView.getScopeInfo();
		if (!scopeInfo.isEnabled()) {
			return false;
		}

		// Only a result equal to Boolean.TRUE enables, so null, FALSE or a non-Boolean value
		// disables; a ClassCastException thrown during evaluation is logged and counts as enabled.
		if (this.getEnable() != null) {
			Object result = null;
			try {
				result = this.getEnable().eval(scopeView);
				return Boolean.TRUE.equals(result);
			} catch (ClassCastException ex) {
				LOGGER.warning("Not a boolean (enable-expression): " + result);
				return true;
			}
		}

		return true;

	}

	protected void onEnableChange(ScopeView scope, Changed event) {

		this.updateEnabled(scope, evalEnabled(scope), UpdateSource.MODEL);

	}

	/* -*- ACTIVE -*- */

	@Override
	public void updateEnabled(ScopeView scope) {
		updateEnabled(scope, evalEnabled(scope), UpdateSource.MODEL);
	}

	@Override
	public void updateActive(ScopeView scope) {
		updateActive(scope, evalActive(scope), UpdateSource.MODEL);
	}

	@Override
	public DomainModel getModel() {
		// The root must be a DomainModel or this cast throws; getRoot walks up through the
		// parents, so every parent link must be set.
		return (DomainModel) getRoot();
	}

	@Override
	public Entity getRoot() {
		return getParent().getRoot();
	}

	/* -*- overlays -*- */

	@Override
	public void mergeIn(Object other) throws MergeException {
		// Only a ConditionalEntity marked as an extension can merge; each of enable, active and
		// relevant that it sets overwrites this entity's value, and null ones leave it unchanged.
		if (!(other instanceof ConditionalEntity)) {
			throw new MergeException(this, " incompatibel with " + other.getClass().getName());
		}
		ConditionalEntity extentionNode = (ConditionalEntity) other;
		if (!extentionNode.isExtends()) {
			throw new MergeException(this, " extending entity must be marked as extension.");
		}
		if (extentionNode.getEnable() != null) {
			this.setEnable(extentionNode.getEnable());
		}
		if (extentionNode.getActive() != null) {
			this.setActive(extentionNode.getActive());
		}
		if (extentionNode.relevant != null) {
			this.setRelevant(extentionNode.relevant);
		}
	}

	@Override
	public String getMergeId() {
		return MergeSupport.buildMergeId(this, this.getId());
	}

	@Override
	public Object eval(ScopeView context, String childNodeId) {
		return null;
	}

	@Override
	public List<ModelEntity> getRegisterableEntities() {
		return Collections.singletonList((ModelEntity) this);
	}

	protected void assertNoProxy(String attribute) throws IllegalArgumentException {
		if (getDelegator() != null) {
			throw new IllegalArgumentException("Proxied entity may have no own <" + attribute + "> tag.");
		}
	}

	@Override
	public void setDomainContext(DataContext model) {
		// Only an expression with value text is parsed; assertNoProxy throws before parsing, and
		// the catch below logs it, so a proxied entity never registers its own expression.
		if (getActive() != null && getActive().getValue() != null) {
			try {
				assertNoProxy("active");
				getActive().parse(model, this, this.getParent());
				// This dependant on the expression's dependency space re-evaluates the state with
				// the scope the change was propagated in; its toString shows the expression text
				// in logs.
				getActive().getExpression().getDependencySpace().addDependant(new Dependant() {
					@Override
					public void onPropagate(Object origin, ScopeView context, Changed event) {
						onActiveChange(context, event);
					}

					@Override
					public String toString() {
						return "active = " + getActive().getValue();
					}
				});
			} catch (ParseException ex) {
				LOGGER.log(Level.WARNING, "Invalid active-expression.", ex);
			} catch (IllegalArgumentException ex) {
				LOGGER.log(Level.WARNING, "Illegal argument.", ex);
			}
		}
		if (getEnable() != null && getEnable().getValue() != null) {
			try {
				assertNoProxy("enable");
				getEnable().parse(model, this, this.getParent());
				getEnable().getExpression().getDependencySpace().addDependant(new Dependant() {
					@Override
					public void onPropagate(Object origin, ScopeView context, Changed event) {
						onEnableChange(context, event);
					}

					@Override
					public String toString() {
						return "enable = " + getEnable().getValue();
					}
				});
			} catch (ParseException ex) {
				LOGGER.log(Level.WARNING, "Invalid enable-expression.", ex);
			} catch (IllegalArgumentException ex) {
				LOGGER.log(Level.WARNING, "Illegal argument.", ex);
			}
		}
	}

	@Override
	public ScopeNode2 findNode(int index, String[] path) {
		// A leaf with no children matches only when the whole path is consumed: for a path of
		// length 2, index 2 gives this and index 1 gives null.
		if (index < path.length) {
			return null;
		} else {
			return this;
		}
	}

	@Override
	public Object eval(ScopeView context) {
		return null;
	}

	public boolean isCalculated(ScopeView context) {
		return false;
	}

	public boolean isOverridden(ScopeView context) {
		return false;
	}

	protected ItemType getDataItemType() {
		return null; // by default, there is no type;
	}

	@Override
	public void mergeScopes(ScopeView scope, ScopeView baseScope) {
	}

	@Override
	protected void initialize(ScopeView context) {

		// Both updates run SILENT and only record whether they changed something, active first and
		// then enabled; a single publishUpdate and one propagate with the combined flags follow.
		ChangeSet changes = new ChangeSet(UpdateSource.MODEL);

		changes.setFlag(ChangeFlag.ACTIVE, updateActive(context, evalActive(context), UpdateSource.SILENT));
		changes.setFlag(ChangeFlag.ENABLED, this.updateEnabled(context, this.evalEnabled(context), UpdateSource.SILENT));

		if (!changes.isEmpty()) {
			this.publishUpdate(context);
			this.getDependencySpace().propagate(this, context, changes);
		}

	}

	@Override
	protected void upgrade(ScopeView context) {

		// Unlike initialize, each update uses MODEL, so an upgrade can publish and propagate up to
		// twice.
		this.updateActive(context, evalActive(context), UpdateSource.MODEL);
		this.updateEnabled(context, evalEnabled(context), UpdateSource.MODEL);

	}

	protected BindableNode getDataItem(ScopeView scope) {

		if (getDelegator() != null) {
			return getDelegator().getTarget().getDataItem(scope);
		}

		ItemScope scopeInfo = scope.getScopeInfo();
		// The first access creates the item and runs the initializeDataItem hook; later calls
		// return the stored item untouched. Through the delegator, a proxy shares its target's
		// item.
		if (!scopeInfo.hasItem(getId())) {
			BindableNode dataObject = scopeInfo.getOrCreateItem(getDataItemType(), this.getId());
			initializeDataItem(scope, dataObject);
			return dataObject;
		} else {
			BindableNode dataObject = scopeInfo.getOrCreateItem(getDataItemType(), this.getId());
			return dataObject;
		}

	}

	@Override
	public boolean isActive(ScopeView context) {
		if (getDelegator() != null) {
			return getDelegator().getTarget().isActive(context);
		}

		ItemScope scopeInfo = context.getScopeInfo();
		if (scopeInfo.hasItem(getId())) {
			return scopeInfo.getOrCreateItem(getDataItemType(), getId()).isActive();
		}

		return evalActive(context);
	}

	/* -*- PATH BUILDING -*- */

	@Override
	public String getPath() {
		if (getParent() != null) {
			return getParent().getPath() + "/" + getId();
		} else {
			// A parentless entity still yields a readable path, for example "???/total" for id
			// total.
			return "???/" + getId();
		}
	}

	public boolean updateActive(ScopeView context, boolean active, UpdateSource cause) {

		if (getDelegator() != null) {
			return getDelegator().getTarget().updateActive(context, active, cause);
		}

		ItemScope scopeInfo = context.getScopeInfo();
		// As in updateEnabled, activating with no stored item creates nothing and reports no
		// change.
		if (active && !scopeInfo.hasItem(getId())) {
			return false;
		}
		if (!this.getDataItem(context).setActive(active)) {
			return false;
		}

		if (cause != UpdateSource.SILENT) {
			this.publishUpdate(context);
			this.getDependencySpace().propagate(this, context, ChangeSet.ACTIVE_MODEL);
		}

		return true;

	}

	@Override
	public DependencySpace getDependencySpace() {
		// Propagation from this entity reaches the dependants registered on the entity itself.
		return this;
	}

	protected boolean evalActive(ScopeView context) {
		if (getDelegator() != null) {
			return getDelegator().getTarget().evalActive(context);
		}
		ItemScope scopeInfo = context.getScopeInfo();
		// An inactive scope forces false. Otherwise, only a Boolean.TRUE result from the active
		// expression activates, and a ClassCastException thrown during evaluation is logged and
		// counts as active.
		if (!scopeInfo.isActive()) {
			return false;
		}

		if (this.getActive() != null) {
			Object result = null;
			try {
				result = this.getActive().eval(context);
				if (Boolean.TRUE.equals(result)) {
					return true;
				}
				return false;
			} catch (ClassCastException ex) {
				LOGGER.warning("Not a boolean (active-expression): " + result);
				return true;
			}
		}

		return true;

	}

	protected void onActiveChange(ScopeView context, Changed event) {

		this.updateActive(context, this.evalActive(context), UpdateSource.MODEL);

	}

	protected void onCategoryChange(ScopeView context, Changed event) {

		// A category change re-evaluates the active state the same way onActiveChange does.
		this.updateActive(context, this.evalActive(context), UpdateSource.MODEL);

	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName()
				+ " [path=" + getPath()
				+ "]";
	}

	/* -*- SCOPE IDENTIFICATION -*- */

	@Override
	public boolean isArrayEntity() {
		return false;
	}

	@Override
	public boolean isValueEntity() {
		return false;
	}

	@Override
	public boolean isEmpty(ScopeView context) {
		// Subclasses must override this; the base version always throws SubclassOverrideError.
		throw new SubclassOverrideError();
	}

	@Override
	public ScopeNode verifyScopeId(ScopeNode id) throws IllegalArgumentException {
		return id;
	}

	@Override
	public ScopeNode adjustScopeId(ScopeNode id) throws IllegalArgumentException {
		// The parent must be a ScopeNode2, or this cast throws ClassCastException.
		return ((ScopeNode2) getParent()).verifyScopeId(id);
	}

	@Override
	public Evaluable getConstraints() {
		return null;
	}

	protected void logIllegalContext(Logger logger, Class<?> sourceClass, String sourceMethod, ScopeView context) {
		// Logs at SEVERE under the given class and method names, with this entity's path and the
		// scope info.
		logger.logp(Level.SEVERE,
				sourceClass.getSimpleName(),
				sourceMethod,
				": illegal context for operation [entity=" + this.getPath()
						+ ", scope=" + context.getScopeInfo() + "]");
	}

	/* -*- DEBUG INFO -*- */

	@Override
	public String getIdentification() {
		return this.getPath();
	}

	@Override
	public ScopeContainer getScopeHolder() {
		return this.getParent();
	}

}
