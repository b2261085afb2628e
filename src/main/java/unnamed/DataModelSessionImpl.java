/*
 * Session facade that owns one loaded DomainModel and a replaceable ItemModel holding the data.
 * The data model is filled either by reset, which starts empty and attaches the domain to the root
 * scope view, or by upgrade, which reads from a ModelReader and, when reading fails with
 * UpgradeFailedException, runs an UpgradeStep repeatedly. Copying and reloading both serialize the
 * current model to XML in memory and read it back through upgrade. Scope views share this
 * session's attribute map, and entity views look up domain paths before wrapping the entity.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataModelSessionImpl implements DataModelSession {	
	private static final Logger LOG = Logger.getLogger(DataModelSessionImpl.class.getName());
	
	private final DomainModel domain;
	private ItemModel dataModel;
	private final Map<String, Object> attributes;
	
	/**
	 * Used internally by {@link #copy()} only.
	 */
	private DataModelSessionImpl(DataModelSessionImpl original) {
		// The domain is shared with the original, and the attribute entries go into a new map
		// holding the same value references. The data model is then rebuilt from the original's
		// XML by writeTo.
		domain = original.getDomain();
		attributes = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entry: original.attributes.entrySet()) {
			attributes.put(entry.getKey(), entry.getValue());
		}
		dataModel = new DefaultItemModel();
		original.writeTo(this);
	}
	
	public DataModelSessionImpl copy() {
		return new DataModelSessionImpl(this);
	}
	
	/**
	 * Loads the domain by id; the data model stays null until reset or upgrade assigns one.
	 */
	public DataModelSessionImpl(DomainModelLoader locator, String id, boolean unrestrainedMetaModel) throws ModelLoadException {
		domain = locator.loadModel(id, unrestrainedMetaModel);
		attributes = new HashMap<String, Object>();
	}
	
	@Override
	public DomainModel getDomain() {
		return domain;
	}
	
	@Override
	public void reset() {
		dataModel = new DefaultItemModel();
		// Names the model after the domain id, as upgrade does; the copy's writer needs it.
		dataModel.setName(domain.getId());
		domain.attachScope(viewCurrentScope());
	}
	
	@Override
	public void reloadDataModel() {
		// Round trips the current model through XML into a new instance in this same session;
		// writeTo only logs failures.
		writeTo(this);
	}
	
	@Override
	public void upgrade(ModelReader modelSource, UpgradeStep upgradeStep) throws InvalidModelException, UpgradeFailedException {
		try {
			// Setup upper model:
			dataModel = new DefaultItemModel();
			modelSource.read((EditableItemModel) dataModel);
			dataModel.setName(domain.getId());
			
			// Establish domain model connections:
			domain.detachScope(viewCurrentScope());
		} catch (UpgradeFailedException pokemon) {
			// Fail if no upgrade step to be performed:
			if (upgradeStep == null) throw pokemon;
			
			// Loop while the domain supports the level of the data model:
			while (getDomain().supportsLevel(getDataModel().getVersion())) {
				// Each pass must change the data model version: 3 before apply and 3 after throws,
				// so the loop cannot repeat forever. The loop ends once the domain no longer
				// supports the current version.
				long oldVersion = getDataModel().getVersion();
				// Failures other than UpgradeFailedException are logged and swallowed; the version
				// check below still decides whether to continue.
				try {
					upgradeStep.apply(this);
				} catch (UpgradeFailedException e) {
					throw e;
				} catch (Throwable anyError) {
					LOG.log(Level.SEVERE, "Unhandled exception in upgrader", anyError);
				}
				if (getDataModel().getVersion() == oldVersion) {
					throw new UpgradeFailedException("Upgrader failed to change level.");
				}
			}
		} catch (IOException centerpiece) {
			// I/O failures are only logged, and the method returns normally.
			LOG.log(Level.SEVERE, "Unexpected", centerpiece);
		}
	}
	
	@Override
	public ItemModel getDataModel() {
		return dataModel;
	}

	@Override
	public ScopeNode resolveScopeId(String id) {
		return resolveChildScopeId(dataModel.getRootScope(), id);
	}
	
	@Override
	public ScopeNode resolveChildScopeId(ScopeNode rootId, String parentId) {
		// Unknown paths yield null. For a known path, a ContainerEntity computes its element
		// scope, and any other entity falls back to adjustScopeId after a severe log. Adjustment
		// errors are logged and rethrown.
		ModelEntity entity = domain.getEntity(parentId);
		if (entity != null) {
			try {
				if (domain.hasEntity(parentId)) {
					// The parent has to be a container entity to tell us how to resolve the scope.
					if (entity instanceof ContainerEntity) {
						return ((ContainerEntity) entity).adjustElementScopeId(rootId); 
					} else {
						LOG.severe("Global domain path does not lead to parent entity: "+parentId);
					}
				}
				return entity.adjustScopeId(rootId);
			} catch (IllegalArgumentException e) {
				LOG.log(Level.SEVERE, "Global domain path "+parentId+" for limiting scope id "+rootId, e);
				throw e;
			}
		} else {
			return null;
		}
	}
	
	@Override
	public ScopeView viewScope(ScopeNode scopeKey) {
		// Each call creates a new view with its own listener registry and shield map, sharing only
		// this session's live attribute map.
		return new ScopeViewImpl(dataModel, scopeKey, attributes);
	}
	
	@Override
	public ScopeView viewCurrentScope() {
		return viewScope(dataModel.getRootScope());
	}
	
	@Override
	public DomainReference getPathReference(String path) throws IllegalArgumentException {
		ModelEntity entity = domain.getEntity(path);
		if (entity != null) {
			try {
				// The key is built from the root scope, adjusted to the entity, together with the
				// entity id.
				ScopeNode adjustedId = entity.adjustScopeId(dataModel.getRootScope());
				ScopedSource dataId = dataModel.createKey(adjustedId, entity.getId());
				return new DomainReferenceImpl(dataId, entity.getPath());
			} catch (IllegalArgumentException e) {
				LOG.log(Level.SEVERE, "Global domain path " + path, e);
				throw e;
			}
		} else {
			return null;
		}
	}
	
	@Override
	public ArrayEntityView getArrayEntity(DomainReference domainReference) {
		// A null reference fails with NullPointerException, which is caught, logged and answered
		// with null. Unknown paths and non-array entities also return null.
		try {
			ModelEntity entity = domain.getEntity(domainReference.getDomainPath());
			if (entity == null) return null;
			if (!entity.isArrayEntity()) {
				LOG.severe("Not an array entity: " + domainReference);
				return null;
			}
			
			return new ArrayEntityViewImpl(this, (ArrayEntity) entity, domainReference.getScopeId());
		} catch (NullPointerException e) {
			LOG.severe("Called with null id");
			return null;
		}
	}
	
	@Override
	public ValueEntityView getValueEntity(DomainReference domainReference) {
		// Same checks as getArrayEntity, except that a value entity is required.
		try {
			ModelEntity entity = domain.getEntity(domainReference.getDomainPath());
			if (entity == null) return null;
			if (!entity.isValueEntity()) {
				LOG.severe("Not a value entity: " + domainReference);
				return null;
			}
			
			return new ValueEntityViewImpl(this, (ValueEntity) entity, domainReference.getScopeId());
		} catch (NullPointerException e) {
			LOG.severe("Called with null id");
			return null;
		}
	}
	
	@Override
	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}
	
	private boolean writeTo(DataModelSessionImpl destSession) {
		// Closes the XML in finally even when the visit fails, then reads the bytes into
		// destSession with no upgrade step, so an UpgradeFailedException from reading is rethrown
		// and logged here. Returns true only if no checked exception occurred.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		try {
			SettingsXmlWriter writer = new SettingsXmlWriter(output,
					getDataModel().getName(), getDataModel().getVersion());
			try {
				getDataModel().accept(writer);
			} finally {
				writer.finish();
			}
			byte[] data = output.toByteArray();
			destSession.upgrade(new XmlModelReader(new ByteArrayInputStream(data)), null);
			
			return true;
		} catch (InvalidModelException e) {
			LOG.log(Level.WARNING, "unexpected", e);
		} catch (UpgradeFailedException e) {
			LOG.log(Level.WARNING, "unexpected", e);
		} catch (IOException e) {
			LOG.log(Level.WARNING, "unexpected", e);
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Returns a session built by copy(), not an Object.clone field copy.
		return copy();
	}
	
	@Override
	public DataModelSession duplicate() {
		return copy();
	}

	@Override
	public DomainModel getEntities() {
		return getDomain();
	}

	@Override
	public ScopeNode getScope(String key) {
		// the scope the entity lies in (for a list, the one that holds its elements)
		return resolveScopeId(domain.getEntity(key).getParent().getPath());
	}

	@Override
	public ScopeView getScopeView(ScopeNode key) {
		return viewScope(key);
	}
}
