package unnamed;

import com.beltavia.core.domain.jaxb.PathType;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * A path to another entity of the domain, such as "../persons". Parsing resolves it to an entity
 * reference; the scopes that the reference leads to are then looked up per scope.
 */
public class PathReference extends PathType {
  private static final Logger LOGGER = Logger.getLogger( PathReference.class.getName() );

  @XmlTransient
  private ArrayNode node;

  /**
   * Parses the path as a single entity reference, relative to the given container.
   */
  @Override
  public void parse( final DataContext context, final ScopeHolderEntity holder, final ScopeContainer container ) throws ParseException {
    if( getValue() == null ) {
      LOGGER.warning( "Path is empty." );
      return;
    }
    final ExpressionParser parser = context.getLinks();
    if( parser == null ) {
      LOGGER.warning( "No parser found." );
      return;
    }
    while( true ) {
      try {
        node = parser.parseSelector( holder, container, getValue() );
        setExpression( node );
        return;
      } catch( EntityNotInitializedException ex ) {
        // the referenced entity gets its context first, then the path is parsed again
        ( (ScopeNode2) ex.getEntity() ).setDomainContext( context );
      }
    }
  }

  public void resolve( final DataContext context, final ScopeHolderEntity holder, final ScopeContainer container ) throws ParseException {
    parse( context, holder, container );
  }

  public void bind( final DataContext context, final ScopeHolderEntity holder, final ScopeContainer container ) throws ParseException {
    parse( context, holder, container );
  }

  public void parseValues( final DataContext context, final ScopeHolderEntity holder, final ScopeContainer container ) throws ParseException {
    parse( context, holder, container );
  }

  /* -*- the parsed reference -*- */

  public ArrayNode getNode() {
    return node;
  }

  public ArrayNode getPathExpression() {
    return node;
  }

  public ArrayNode getValueExpression() {
    return node;
  }

  public PathReference getRelation() {
    return this;
  }

  public PathReference getProvider() {
    return this;
  }

  public DependencySpace getDependencySpace() {
    return node != null ? node.getDependencySpace() : null;
  }

  /* -*- the referenced entity -*- */

  public Entity getEntity() {
    return node != null ? node.getElementNode() : null;
  }

  public Entity getResolved() {
    return getEntity();
  }

  public Entity getTarget() {
    return getEntity();
  }

  public Entity getReferencedEntity() {
    return getEntity();
  }

  public Entity getContainer() {
    return getEntity();
  }

  /* -*- scopes -*- */

  /**
   * The scope ids the reference leads to from the given scope; empty before parsing.
   */
  public List<ScopeNode> getScopeIds( final ScopeView scope ) {
    if( node == null ) {
      return Collections.emptyList();
    }
    return node.getEntities( scope );
  }

  public List<ScopeNode> resolveScopeIds( final ScopeView scope ) {
    return getScopeIds( scope );
  }

  public List<ScopeNode> findChildIds( final ScopeView scope ) {
    return getScopeIds( scope );
  }

  public List<ScopeNode> lookupIds( final ScopeView scope ) {
    return getScopeIds( scope );
  }

  public List<ScopeNode> lookupRelated( final ScopeView scope ) {
    return getScopeIds( scope );
  }

  public List<ScopeNode> getPrimaryScopeList( final ScopeView scope ) {
    return getScopeIds( scope );
  }

  public List<ScopeNode> getPrimaryScopeIds( final ScopeView scope ) {
    return getScopeIds( scope );
  }

  /**
   * The one scope the reference leads to, or null when it leads to none or to several.
   */
  public ScopeView resolve( final ScopeView scope ) {
    final List<ScopeNode> ids = getScopeIds( scope );
    if( ids.size() == 1 ) {
      return scope.forScope( ids.get( 0 ) );
    }
    if( ids.size() > 1 ) {
      LOGGER.severe( "Path " + getValue() + " leads to " + ids.size() + " scopes, one expected." );
    }
    return null;
  }

  public ScopeView resolveScope( final ScopeView scope ) {
    return resolve( scope );
  }
}
