package unnamed;

import com.beltavia.core.domain.jaxb.DomainType;
import com.beltavia.core.domain.jaxb.StructureType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The root of a domain model as read from its XML file: it holds the top-level structures, the
 * interface and enumeration declarations, and it attaches the data model of a session to them.
 * Entities are addressed by paths from here, such as "/personal/p1/name".
 */
public class DomainModel2 extends DomainType implements DomainModel, ScopeContainer, ScopeNode2, Mergeable {

	private static final Logger LOGGER = Logger.getLogger( DomainModel2.class.getName() );

	/** the versions of this domain and of every domain merged into it, by domain id */
	@XmlTransient
	private final Map<String, String> versions = new LinkedHashMap<String, String>();

	/** top-level entities by id */
	@XmlTransient
	private final Map<String, ModelEntity> children = new HashMap<String, ModelEntity>();

	@XmlTransient
	private final DependencyHub dependencies = new DependencyHub();

	@XmlTransient
	private DataContext context;

	public Map<String, String> getVersions() {
		return versions;
	}

	public DataContext getDomainContext() {
		return context;
	}

	/**
	 * Builds the entity hierarchy below the top-level structures and hands the context to all of
	 * them, which parses their expressions.
	 */
	@Override
	public void setDomainContext( final DataContext context ) {
		this.context = context;
		children.clear();
		for( StructureType structure : getStructure() ) {
			structure.initializeHierarchy( this );
			children.put( structure.getId(), structure );
		}
		for( StructureType structure : getStructure() ) {
			structure.setDomainContext( context );
		}
	}

	public InterfaceDeclaration getInterfaceDeclaration( final String name ) {
		for( InterfaceDeclaration decl : getInterfaceDeclarations() ) {
			if( decl.getName() != null && decl.getName().equals( name ) ) {
				return decl;
			}
		}
		return null;
	}

	public Enumeration2 getEnumeration( final String id ) {
		for( Enumeration2 enumeration : getEnumerationDeclarations() ) {
			if( enumeration.getId() != null && enumeration.getId().equals( id ) ) {
				return enumeration;
			}
		}
		return null;
	}

	/* -*- DomainModel -*- */

	/**
	 * Creates the scopes of all structures in the given (new) data model and initialises them.
	 */
	@Override
	public void attachScope( final ScopeView scopeView ) {
		for( StructureType structure : getStructure() ) {
			structure.ensureScopes( scopeView );
		}
		for( StructureType structure : getStructure() ) {
			structure.initialize( scopeView );
		}
	}

	/**
	 * Connects a data model that was read from storage. A data model of a lower level than this
	 * domain must be upgraded first; one of a higher level cannot be read.
	 */
	@Override
	public void detachScope( final ScopeView scopeView ) throws InvalidModelException, UpgradeFailedException {
		final long level = scopeView.getDataModel().getVersion();
		final long upgradeLevel = getUpgradeLevelValue();
		if( level > upgradeLevel ) {
			throw new InvalidModelException( "Data model level " + level + " is newer than domain " + getId() + " (" + upgradeLevel + ")" );
		}
		if( level < upgradeLevel ) {
			throw new UpgradeFailedException( "Data model level " + level + " needs an upgrade to " + upgradeLevel );
		}
		for( StructureType structure : getStructure() ) {
			structure.ensureScopes( scopeView );
		}
		for( StructureType structure : getStructure() ) {
			structure.upgrade( scopeView );
		}
	}

	/**
	 * Whether a data model of the given level can still be brought up to this domain's level.
	 */
	@Override
	public boolean supportsLevel( final long upgradeLevel ) {
		return upgradeLevel < getUpgradeLevelValue();
	}

	private long getUpgradeLevelValue() {
		final BigInteger level = getUpgradeLevel();
		return level != null ? level.longValue() : 0L;
	}

	@Override
	public boolean hasEntity( final String domainPath ) {
		return findByPath( domainPath ) != null;
	}

	@Override
	public ModelEntity getEntity( final String domainPath ) {
		return findByPath( domainPath );
	}

	/**
	 * The values of the enumeration declared under the given id, or null.
	 */
	@Override
	public ValueList getEntityLocator( final String location ) {
		final Enumeration2 enumeration = getEnumeration( location );
		if( enumeration == null ) {
			return null;
		}
		final List<String> values = new ArrayList<String>();
		for( EnumerationValue value : enumeration.getValue() ) {
			values.add( value.getValue() );
		}
		return new ValueListImpl( location, values );
	}

	/**
	 * Resolves an absolute path such as "/structure/child".
	 */
	public ModelEntity findByPath( final String path ) {
		if( path == null ) {
			return null;
		}
		String relative = path.startsWith( "/" ) ? path.substring( 1 ) : path;
		if( relative.length() == 0 ) {
			return null;
		}
		ScopeNode2 node = findNode( 0, relative.split( "/" ) );
		if( node instanceof ModelEntity ) {
			return (ModelEntity) node;
		}
		return null;
	}

	@Override
	public ModelEntity findEntity( final String domainPath ) {
		return findByPath( domainPath );
	}

	@Override
	public ModelEntity lookupEntity( final String domainPath ) {
		return findByPath( domainPath );
	}

	@Override
	public ModelEntity getNode( final String domainPath ) {
		return findByPath( domainPath );
	}

	@Override
	public ModelEntity getPathNode( final String domainPath ) {
		return findByPath( domainPath );
	}

	@Override
	public ValueList getValueList( final String location ) {
		return getEntityLocator( location );
	}

	@Override
	public ValueList findValueList( final String location ) {
		return getEntityLocator( location );
	}

	@Override
	public ValueList getCatalog( final String location ) {
		return getEntityLocator( location );
	}

	/* -*- Mergeable -*- */

	/**
	 * Merges another domain into this one: its versions, interfaces, enumerations and structures.
	 */
	@Override
	public void mergeIn( final Object other ) throws MergeException {
		if( !( other instanceof DomainModel2 ) ) {
			throw new MergeException( this, "incompatibel with " + other.getClass().getName() );
		}
		final DomainModel2 that = (DomainModel2) other;
		versions.putAll( that.getVersions() );
		MergeSupport.mergeLists( getInterfaceDeclarations(), that.getInterfaceDeclarations() );
		MergeSupport.mergeLists( getEnumerationDeclarations(), that.getEnumerationDeclarations() );
		MergeSupport.mergeLists( getStructure(), that.getStructure() );
	}

	@Override
	public String getMergeId() {
		return MergeSupport.buildMergeId( this, getId() );
	}

	/* -*- Entity -*- */

	@Override
	public Entity getRoot() {
		return this;
	}

	@Override
	public ScopeContainer getParent() {
		return null;
	}

	/**
	 * The root has the empty path, so the top-level structures are "/id".
	 */
	@Override
	public String getPath() {
		return "";
	}

	@Override
	public Object eval( final ScopeView context ) {
		return getElementScopes( context );
	}

	@Override
	public Object eval( final ScopeView context, final String aggregationName ) {
		final Entity child = getChild( aggregationName );
		return child != null ? child.eval( context ) : null;
	}

	@Override
	public boolean isEmpty( final ScopeView context ) {
		for( ModelEntity child : children.values() ) {
			if( !child.isEmpty( context ) ) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEnabled( final ScopeView context ) {
		return true;
	}

	@Override
	public boolean isActive( final ScopeView context ) {
		return true;
	}

	@Override
	public boolean isArrayEntity() {
		return false;
	}

	@Override
	public boolean isValueEntity() {
		return false;
	}

	@Override
	public boolean isRelevant() {
		return true;
	}

	@Override
	public DependencySpace getDependencySpace() {
		return dependencies;
	}

	/* -*- ScopeContainer -*- */

	@Override
	public ModelEntity getChild( final String name ) {
		return children.get( name );
	}

	/**
	 * The root has the one scope it is viewed in.
	 */
	@Override
	public ScopeNode getElementScope( final ScopeView scope, final int index ) {
		return index == 0 ? scope.getScopeId() : null;
	}

	@Override
	public List<ScopeNode> getElementScopes( final ScopeView scope ) {
		return Collections.singletonList( scope.getScopeId() );
	}

	@Override
	public List<ScopeNode> collectCreatedScopeIds( final ScopeView scope ) {
		return new ArrayList<ScopeNode>( getElementScopes( scope ) );
	}

	@Override
	public int getElementIndex( final ScopeView scope, final ScopeNode element ) {
		return element != null && element.equals( scope.getScopeId() ) ? 0 : -1;
	}

	@Override
	public boolean isScopeManager() {
		return false;
	}

	@Override
	public List<ScopeNode> evalParentScopeIds( final ScopeView scope ) {
		return getElementScopes( scope );
	}

	@Override
	public int getScopeDepth() {
		return 0;
	}

	/* -*- ScopeNode2 -*- */

	@Override
	public ScopeNode2 findNode( final int i, final String[] path ) {
		if( i >= path.length ) {
			return null;
		}
		final Entity next = getChild( path[i] );
		if( !( next instanceof ScopeNode2 ) ) {
			LOGGER.fine( "Not found: " + String.join( "/", path ) );
			return null;
		}
		if( i + 1 < path.length ) {
			return ( (ScopeNode2) next ).findNode( i + 1, path );
		}
		return (ScopeNode2) next;
	}

	/**
	 * Every scope id is valid at the root.
	 */
	@Override
	public ScopeNode verifyScopeId( final ScopeNode scopeId ) throws IllegalArgumentException {
		return scopeId;
	}

	@Override
	public void updateEnabled( final ScopeView parentScope ) {
		for( StructureType structure : getStructure() ) {
			structure.updateEnabled( parentScope );
		}
	}

	@Override
	public void updateActive( final ScopeView parentScope ) {
		for( StructureType structure : getStructure() ) {
			structure.updateActive( parentScope );
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getId() + ", version=" + getVersion() + "]";
	}
}
