/*
 * Represents a string-valued data entity that enforces its constraints when a value is applied.
 * Values are cut to the maximum length, with an update and a MaxLength event published. Unless the
 * constraints report multiple, a value must also appear in the enumeration list. When bound to a
 * domain context, it binds the enumeration and subscribes to the constraints' dependency space so
 * rigid enumerations can clear values that no longer fit.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.StringEntityType;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class StringEntity
    extends StringEntityType
{
    private static final Logger logger =
        Logger.getLogger( StringEntity.class.getName() );

    @Override
    protected ItemType getDataItemType()
    {
        return ItemType.STRING;
    }

    @Override
    public void mergeIn( Object o )
        throws MergeException
    {
        if( o instanceof StringEntity )
        {
            super.mergeIn( o );
            StringEntity other = (StringEntity) o;
            // Constraints are taken from the other entity only when it has some; otherwise ours
            // stay.
            if( other.getConstraints() != null )
                setConstraints( other.getConstraints() );
        }
        else
            throw new MergeException( this, "incompatibel with " 
                + o.getClass().getName() );
    }

    @Override
    protected Object applyConstraints(
        ScopeView context, Object data )
        throws ScopeException
    {
        logger.finest( "Constraining string " + getPath() 
            + ": scope=" + context.getScopeId() + ", value=" + data );
        if( data != null
            && getConstraints() != null )
        {
            String s = (String) data;
            int maxChars = getConstraints().getChoiceCount();
            // Example: maxChars 5 and value abcdefgh give abcde, while maxChars 0 skips
            // truncation.
            if( maxChars > 0 
                && s.length() > maxChars )
            {
                // truncate to the allowed length and report the change
                s = s.substring( 0, getConstraints().getChoiceCount() );
                publishUpdate( context );
                publishEvent( context, 
                    new StringConstraint( context.getDataId( getId() ),
                        data, s, StringConstraintType.MaxLength, 
                        new Integer( maxChars ) ) );
            }

            // Membership is tested on the possibly truncated string, while the thrown exception
            // reports the original data.
            if( !getConstraints().isMultiple()
                && !getConstraints().getEnumerationList( context )
                    .contains( s ) )
            {
                throw new ArrayScope( context.getDataId( getId() ),
                    data, getConstraints().getChoices( context ) );
            }

            return s;
        }
        else
            return data;
    }

    @Override
    public void setDomainContext( DataContext context )
    {
        super.setDomainContext( context );
        if( getConstraints() != null )
        {
            getConstraints().bindEnumeration( this, context );
            // The listener is registered only when the constraints are evaluable, which is when
            // bindEnumeration created their dependency space.
            if( getConstraints().isEvaluable() )
            {
                getConstraints().getDependencySpace()
                    .addDependant( new StringEntityListener( this ) );
            }
        }
    }

    final void revalidate( ScopeView context )
    {
        publishUpdate( context );
        // Only rigid enumerations clear a value that is no longer accepted; other entities just
        // republish.
        if( getConstraints().isRigid() )
        {
            Object v = getValue( context );
            if( v != null 
                && !canAcceptValue( context, v ) )
            {
                updateValue( context, null, UpdateSource.MODEL );
            }
        }
    }

    @Override
    public Object getValue( ScopeView context, String attribute )
    {
        if( "ordinal".equals( attribute ) )
        {
            List<?> list = getConstraints() != null
                ? getConstraints().getEnumerationList( context )
                : null;
            // The ordinal is the value's index in the enumeration list, -1 when the value is
            // absent, or null without a list.
            return list != null ? new BigDecimal( list.indexOf( getValue( context ) ) )
                : null;
        }
        else
            return super.getValue( context, attribute );
    }
}
