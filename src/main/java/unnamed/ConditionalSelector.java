/*
 * Exposes one of two domain value entities as its own value and picks the true or false target for
 * each scope from a stored boolean condition state. setDomainContext parses the condition,
 * resolves the target references and subscribes to their dependency spaces. A condition change
 * re-evaluates the expression and stores the boolean under this selector's id in the scope's item
 * info. A target change is forwarded only while that target is the selected one. Each value-access
 * method selects the entity and its resolved scope and delegates, falling back to null, false or
 * true (for isEmpty) when either is missing; the selector is its own dependency space and creates
 * no element scopes.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.EntitySelectorType;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Select value at runtime depends on a condition on the current data context.
 */
public class ConditionalSelector
    extends EntitySelectorType
    implements Mergeable, ScopeNode2, ValueEntity2 {
  private static final Logger LOGGER = Logger.getLogger( ConditionalSelector.class.getName() );

  /**
   * Set only in setDomainContext and only after the resolved entity passed the ValueEntity2 check;
   * stays null otherwise.
   */
  private @XmlTransient ValueEntity2 trueEntity;
  /**
   * Target used when the stored condition is not TRUE; it is set in setDomainContext only after
   * the true target resolved and both targets passed the ValueEntity2 check, so it stays null
   * whenever trueValue is missing or fails.
   */
  private @XmlTransient ValueEntity2 falseEntity;

  public ConditionalSelector() {
    super();
  }

  @Override
  public DomainModel getModel() {
    return (DomainModel) getRoot();
  }

  @Override
  public ScopeNode2 findNode( int index, final String[] path ) {
    if( index < path.length ) {
      return null;
    }
    return this;
  }

  @Override
  public void mergeScopes( ScopeView scope, ScopeView otherScope ) {
    // conditional selector does not create element scopes
  }

  @Override
  protected void clearScope( final ScopeView parentScope ) {
    // conditional selector does not create element scopes
  }
  
  @Override
  public DependencySpace getDependencySpace() {
    return this;
  }
  
  @Override
  public Entity getRoot() {
    return getParent().getRoot();
  }
  
  @Override
  public String getPath() {
    return getParent().getPath()+"/"+getId();
  }

  /**
   * Type of the per-scope state slot that holds the condition result; conditionHolds,
   * getOrCreateState and updateConditionState all request the item with this type.
   */
  protected ItemType getValueType() {
    return ItemType.BOOLEAN;
  }

  /**
   * Get the selected entity for the given context.
   * @param scope the context for selection.
   * @return domain entity, may be null, if values are still uninitialized.
   */
  public ValueEntity2 selectEntity( final ScopeView scope ) {
    // Uses the stored condition state rather than evaluating the expression, so the choice changes
    // only after updateConditionState has recorded a new value; null comes back when the chosen
    // target was never resolved.
    return conditionHolds(scope) ? trueEntity : falseEntity;
  }

  @Override
  public Object eval( final ScopeView scope ) {
    // Same delegation pattern as the methods below: pick the entity, let the matching reference
    // map the caller's scope to the target's scope, then forward; trueScope holds the false
    // branch's scope as well.
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.eval( trueScope );
      }
    }
    return null;
  }

  @Override
  public Object eval( final ScopeView scope, final String facet ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.eval( trueScope, facet );
      }
    }
    return null;
  }

  @Override
  public boolean isEnabled( final ScopeView scope )
  {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.isEnabled( trueScope );
      }
    }
    return false;
  }

  @Override
  public boolean isActive( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.isActive( trueScope );
      }
    }
    return false;
  }

  @Override
  public Object getValue( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.getValue( trueScope );
      }
    }
    return null;
  }

  @Override
  public Object getValue( final ScopeView scope, final String facet ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.getValue( trueScope, facet );
      }
    }
    return null;
  }

  @Override
  public boolean isCalculated( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.isCalculated( trueScope );
      }
    }
    return false;
  }

  @Override
  public boolean isOverridden( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.isOverridden( trueScope );
      }
    }
    return false;
  }

  @Override
  public boolean updateOverrideState( final ScopeView scope, final boolean overridden, UpdateSource source ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.updateOverrideState( trueScope, overridden, source );
      }
    }
    return false;
  }
  
  @Override
  public boolean isEmpty( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.isEmpty( trueScope );
      }
    }
    // With nothing to delegate to, the selector counts as empty, unlike the other boolean queries,
    // which default to false.
    return true;
  }

  @Override
  public boolean updateCalculated( final ScopeView scope, final boolean calculated, UpdateSource source ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.updateCalculated( trueScope, calculated, source );
      }
    }
    return false;
  }

  @Override
  public boolean canAcceptValue( final ScopeView scope, final Object val ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.canAcceptValue( trueScope, val );
      }
    }
    return false;
  }

  @Override
  public boolean updateValue( final ScopeView scope, final Object value, UpdateSource source ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.updateValue( trueScope, value, source );
      }
    }
    return false;
  }

  @Override
  public boolean updateValue( final ScopeView scope, final String facet, final Object value, UpdateSource source ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.updateValue( trueScope, facet, value, source );
      }
    }
    return false;
  }

  @Override
  public Evaluable getConstraints() {
    return null;
  }
  
  @Override
  public void setDomainContext( final DataContext context ) {

    
    // The condition is parsed before a dependant is attached because the expression node only
    // exists after parsing; a parse failure is logged and the targets are still resolved, leaving
    // the condition unobserved.
    if( getCondition() != null && getCondition().getValue() != null ) {
      try {
        getCondition().parse( context, this, getParent() );
        final ValueNode node = getCondition().getExpression();
        // Any change propagated by the condition expression re-evaluates it for that scope and
        // stores the result.
        node.getDependencySpace().addDependant( new Dependant(){
          public void onPropagate( Object source, ScopeView scope, Changed changed ) {
            onConditionChanged( scope, changed );
          }
          
        } );
      } catch( ParseException ex ) {
        LOGGER.log( Level.SEVERE, "Invalid expression.", ex );
      }
    }

    if(getTrueValue() != null && getTrueValue().getValue() != null)
    {
      try {
        getTrueValue().resolve(context, this, getParent());

        // If the resolved entity is not a ValueEntity2, the method returns early, so neither
        // trueEntity nor falseEntity is set.
        if (!(getTrueValue().getEntity() instanceof ValueEntity2))
        {
          LOGGER.log( Level.SEVERE,
              getId() +": trueValue must be domain value entity. " +getTrueValue().getEntity() );
          return;
        }

        trueEntity = (ValueEntity2) getTrueValue().getEntity();
        getTrueValue().getNode().getDependencySpace().addDependant( new Dependant() {
          @Override
          public void onPropagate(Object source, ScopeView scope, Changed changed) {
            onTrueChanged(scope, changed);
          }
        });

      } catch( ParseException ex ) {
        // Returning here also skips the false branch, so a bad true path leaves both targets null.
        LOGGER.log( Level.SEVERE, "Invalid trueValue-path.", ex );
        return;
      }

      // Nested inside the true branch: the false target is resolved only after the true target
      // resolved successfully.
      if(getFalseValue() != null && getFalseValue().getValue() != null)
      {
        try {
          getFalseValue().resolve(context, this, getParent());
          if (!(getFalseValue().getEntity() instanceof ValueEntity2))
          {
            LOGGER.log( Level.SEVERE,
                getId() +": falseValue must be domain value entity. " +getFalseValue().getEntity() );
            return;
          }
          
          falseEntity = (ValueEntity2) getFalseValue().getEntity();
          getFalseValue().getNode().getDependencySpace().addDependant( new Dependant() {
            @Override
            public void onPropagate(Object source, ScopeView scope, Changed changed) {
              onFalseChanged(scope, changed);
            }
          });
          
        } catch( ParseException ex ) {
          LOGGER.log( Level.SEVERE, "Invalid falseValue-path.", ex );
        }
      }

    }
    
    else
    {
      // Reached when trueValue is absent or has no value; the false target is then never resolved
      // either.
      LOGGER.log( Level.SEVERE, getId() +": empty trueValue tag." );
    }
  }

  /**
   * Reads the boolean stored for this selector's id in the scope's item info without re-evaluating
   * anything; no stored item, or any value other than Boolean.TRUE, means false. Example: before
   * initialize has stored anything, hasItem fails and the false branch is chosen.
   */
  public boolean conditionHolds( final ScopeView scope )
  {
    final ItemScope itemInfo = scope.getScopeInfo();
    if( itemInfo.hasItem( getId() ) ) {
      final BindableNode state = itemInfo.getOrCreateItem( getValueType(), getId() );
      final Object value = state.getValue();
      return Boolean.TRUE.equals(value);
    }
    return false;
  }
  
  /**
   * Evaluates the condition expression live; a null condition, a result other than Boolean.TRUE,
   * or a ClassCastException during evaluation all give false, the last one with a warning.
   */
  protected boolean evalCondition( final ScopeView scope ) {
    if(getCondition() != null) {
      Object value = null;
      try{
        value = getCondition().eval( scope );
        return Boolean.TRUE.equals(value);
      } catch( ClassCastException ex ) {
        LOGGER.warning( "Not a boolean (condition-expression): "+value );
      }
    }
    return false;
  }
  
  /**
   * Creates the state item on first use and lets initState seed it, the only place initState is
   * called; later calls just fetch the existing item.
   */
  protected BindableNode getOrCreateState( final ScopeView scope ) {
    final ItemScope itemInfo = scope.getScopeInfo();
    if( !itemInfo.hasItem( getId() ) ) {
      final BindableNode state = itemInfo.getOrCreateItem( getValueType(), getId() );
      initState( scope, state );
      return state;
    }
    return itemInfo.getOrCreateItem( getValueType(), getId() );
  }
  
  /**
   * Set inital state for newly allocated condition state holder. 
   */
  protected void initState( final ScopeView scope, final BindableNode state ) {
    //no-op
  }

  @Override
  protected void initialize( final ScopeView scope ) {
    // The initial and upgrade passes both re-evaluate the condition and store the result as a
    // model-sourced update.
    updateConditionState( scope, evalCondition( scope ), UpdateSource.MODEL );
  }

  @Override
  protected void upgrade( final ScopeView scope ) {
    updateConditionState( scope, evalCondition( scope ), UpdateSource.MODEL );
  }

  public void updateConditionState( final ScopeView scope, boolean holds, UpdateSource source ) {
    final ItemScope itemInfo = scope.getScopeInfo();
    // A false result needs no state when none exists, because a missing item already reads as
    // false; only a true result, or an existing item that may need resetting, writes state.
    // Example: a first evaluation giving false does nothing, and a later true creates the item and
    // stores TRUE.
    if( holds || itemInfo.hasItem( getId() ) ) {
      // Publishing and propagation happen only when setValueFromObject returns true; the change is
      // propagated with an empty change set.
      if( getOrCreateState( scope ).setValueFromObject( Boolean.valueOf(holds) ) ) {
        publishUpdate( scope );
        getDependencySpace().propagate(this, scope, ChangeSet.EMPTY);
      }
    }    
  }
  
  protected void onConditionChanged( final ScopeView scope, final Changed changed ) {
    updateConditionState( scope, evalCondition( scope ), UpdateSource.MODEL );
  }
  
  /**
   * Forwards a change of the true target, with its original change object, only while the true
   * branch is selected in that scope; changes of the unselected target are dropped.
   */
  protected void onTrueChanged( final ScopeView scope, final Changed changed ) {
    ValueEntity selected = selectEntity( scope );
    if( selected == trueEntity) {
      publishUpdate( scope );
      getDependencySpace().propagate(this, scope, changed);
    }
  }
  
  /**
   * Mirror of onTrueChanged for the false target.
   */
  protected void onFalseChanged( final ScopeView scope, final Changed changed ) {
    ValueEntity selected = selectEntity( scope );
    if( selected == falseEntity) {
      publishUpdate( scope );
      getDependencySpace().propagate(this, scope, changed);
    }
  }

  @Override
  public void mergeIn( final Object other ) throws MergeException {
    if(other instanceof ConditionalSelector)
    {
      ConditionalSelector that = (ConditionalSelector) other;
      // Only an extension may merge into this selector; condition, trueValue and falseValue are
      // each replaced only when the other selector defines them.
      if(that.isExtends())
      {
        if(that.getCondition() != null)
        {
          setCondition( that.getCondition() );
        }
        if(that.getTrueValue() != null)
        {
          setTrueValue( that.getTrueValue() );
        }
        if(that.getFalseValue() != null)
        {
          setFalseValue( that.getFalseValue() );
        }
      }
      else
      {
        throw new MergeException( this, " extending entitySelector must be marked as extension." );
      }
    }
    else
    {
      throw new MergeException( this, "incompatibel with " +other.getClass().getName() );
    }
  }

  @Override
  public String getMergeId() {
    return MergeSupport.buildMergeId( this, getId() );
  }

  @Override
  public List<ModelEntity> getRegisterableEntities() {
    return Collections.<ModelEntity>singletonList( this );
  }

  @Override
  public void enableBackingstore() {
    // Forwards to whichever targets were resolved and skips the ones left null.
    if( trueEntity != null ) {
      trueEntity.enableBackingstore();
    }
    if( falseEntity != null ) {
      falseEntity.enableBackingstore();
    }
  }

  @Override
  public boolean isArrayEntity() {
    return false;
  }

  @Override
  public boolean isValueEntity() {
    return true;
  }

  @Override
  public boolean mayBeCalculated( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope( scope );
      if(trueScope != null) {
        return entity.mayBeCalculated( trueScope );
      }
    }
    return false;
  }

  @Override
  public ScopeNode verifyScopeId( ScopeNode scopeId ) throws IllegalArgumentException {
    //no-op, this entity does not have its own scope
    return scopeId;
  }

  @Override
  public ScopeNode adjustScopeId( ScopeNode oldScopeId ) throws IllegalArgumentException {
    // The selector has no scope of its own, so the parent checks the old scope id; the parent must
    // be a ScopeNode2 for the cast to succeed.
    return ((ScopeNode2)getParent()).verifyScopeId( oldScopeId );
  }

  @Override
  public void updateEnabled( final ScopeView scope ) {
  }

  @Override
  public void updateActive( final ScopeView scope ) {
  }

  public ScopeView selectValueScope( ScopeView scope )
  {
    // Picks the reference from the same stored state as selectEntity, so for a given state the
    // entity and its scope come from the same branch, and that reference maps the caller's scope
    // to the target's scope.
    return (conditionHolds(scope) ? getTrueValue() : getFalseValue()).resolveScope(scope);
  }

  @Override
  public String getIdentification() {
    return getPath();
  }

  @Override
  public ScopeContainer getScopeHolder() {
    return getParent();
  }

  @Override
  public boolean hasDefault( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope(scope);
      if(trueScope != null) {
        return entity.hasDefault(trueScope);
      }
    }
    return false;
  }

  @Override
  public Object evalDefault( final ScopeView scope ) {
    ValueEntity entity = selectEntity(scope);
    if(entity != null) {
      ScopeView trueScope = selectValueScope(scope);
      if(trueScope != null) {
        return entity.evalDefault(trueScope);
      }
    }
    return null;
  }
}
