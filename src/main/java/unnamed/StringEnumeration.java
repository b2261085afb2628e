/*
 * Supplies the allowed values for a string entity's constraints. bindEnumeration must run first:
 * it records the owning entity and builds a list rule from a resource id, a factory id or a value
 * expression, checked in that order. The other methods delegate to that rule. Resource lists are
 * wrapped so each value filter can exclude an entry under its expression, while value expressions
 * produce an array rule fed by parameter expressions. resolveEnumeration, getValueList and
 * getDependencySpace return null when no rule was built.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.StringEnumType;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class StringEnumeration 
    extends StringEnumType
    implements Dependable, ScopeProvider, ScopeHolderEntity
{
    private final static Logger logger =
        Logger.getLogger( StringEnumeration.class.getName() );

    /**
     * Set by bindEnumeration; the scope holder, the filter parsing and the identification read it.
     */
    private StringEntity entity;
    /**
     * Built by bindEnumeration and stays null when no setting yields a rule.
     */
    @XmlTransient private ListRule enumeration = null;

    public ValueList resolveEnumeration( ScopeView context )
    {
        return
            enumeration == null
                ? null
                : enumeration.getList( context );
    }

    public List<?> getValueList( ScopeView context )
    {
        return
            enumeration == null
                ? null
                : enumeration.getListValues( context );
    }

    public boolean hasEnumerationValues()
    {
        // Values count as present only when a rule exists and reports itself required.
        return
            enumeration != null
                ? enumeration.isRequired()
                : false;
    }

    public void bindEnumeration( StringEntity parent, DataContext context )
    {
        entity = parent;
        // The first non-null setting wins, so with both a resource id and values set only the
        // resource list is used.
        if( getResourceId() != null )
        {
            enumeration = buildResourceEnumeration( parent, context );
        }
        else if( getFactoryId() != null )
        {
            enumeration = buildFactoryEnumeration( parent, context );
        }
        else if( getValues() != null )
        {
            enumeration = buildValueEnumeration( parent, context );
        }
        else
        {
            logger.warning( "Enumeration has no valid setting. "
                + "resourceId, factoryId or value reference exprected." );
        }
    }

    private ListRule buildResourceEnumeration( StringEntity parent, DataContext context )
    {
        // An unknown resource id logs a warning with a stack trace and leaves no rule.
        ValueList list = parent.getModel().findValueList( getResourceId() );
        if( list == null )
        {
            logger.log( Level.WARNING, "unexpected",
                new Exception( "enumeration [" + getResourceId()
                                + "] for entity [" + parent.getPath() 
                                + "] not found." ) );
            return null;
        }
        try
        {
            FilteredList rc = new FilteredList( list );
            if( valueFilters != null )
            {
                // Each filter is parsed against the owning entity's parent and then adds an
                // exclusion for its value under its expression.
                for( EnumValueFilter f : getValueFilters() )
                {
                    f.parse( context, this, entity.getParent() );
                    rc.addExclusion( f.getEnumValue(), f.getExpression() );
                }
            }

            return rc;
        }
        catch( ParseException ex )
        {
            // If any filter fails to parse, the resource list is returned with no exclusions at
            // all, including filters parsed before the failure.
            logger.log( Level.WARNING, 
                "Invalid enumeration-value-expression.", ex );
            return new FilteredList( list );
        }
    }

    private ListRule buildFactoryEnumeration( StringEntity parent, DataContext context )
    {
        return null;
    }

    private String toEnumPath( Entity entity )
    {
        // Turns slashes into dots and drops the first character, so /a/b becomes a.b.
        return entity.getPath().replace( '/', '.' ).substring( 1 );
    }

    private ListRule buildValueEnumeration( StringEntity parent, DataContext context )
    {
        if( getValues().getValue() != null )
        {
            try
            {
                // Values are parsed against the owning entity's parent, while parameters are
                // parsed against the parent of the entity the values reference.
                getValues().parseValues( context, this, parent.getParent() );
                ArrayAttribute enumeration = new ArrayAttribute( 
                    toEnumPath( parent ), getValues().getValueExpression() );
                for( ExpressionString param : getParams() )
                {
                    param.parse( context, this,
                        getValues().getReferencedEntity().getParent() );
                    enumeration.addEntryRule( param.getExpression() );
                }
                return enumeration;
            }
            catch( ParseException ex )
            {
                // A parse failure in the values or in any parameter leaves no rule.
                logger.log( Level.WARNING, 
                    "Invalid enumeration-value-expression.", ex );
                return null;
            }
        }
        else
        {
            logger.warning( "Empty enumeration-value-expression." );
            return null;
        }
    }

    @Override
    public String getIdentification()
    {
        return "enumeration of " + entity.getPath();
    }

    @Override
    public ScopeContainer getScopeHolder()
    {
        return entity.getParent();
    }

    @Override
    public List<ScopeNode> getScopeIds( ScopeView context )
    {
        try
        {
            // Scope queries work only when the rule also provides scopes; otherwise the failed
            // cast is logged and an empty list returned.
            return ((ScopeProvider) enumeration).getScopeIds( context );
        }
        catch( ClassCastException ex )
        {
            logger.log( Level.SEVERE, "Unexpected", ex );
            return Collections.emptyList();
        }
    }

    @Override
    public List<ScopeNode> getParentScopeIds( ScopeView context )
    {
        try
        {
            // Parent scope ids use the same cast and the same empty fallback.
            return ((ScopeProvider) enumeration).getParentScopeIds( context );
        }
        catch( ClassCastException ex )
        {
            logger.log( Level.SEVERE, "Unexpected", ex );
            return Collections.emptyList();
        }
    }

    @Override
    public DependencySpace getDependencySpace()
    {
        // Without a rule there is no dependency space to subscribe to.
        return enumeration != null 
            ? enumeration.getDependencySpace()
            : null;
    }

}
