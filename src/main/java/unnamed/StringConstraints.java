/*
 * Holds length and enumeration rules for a string entity. The choice count is the maximum
 * character count, and choices come from an optional enumeration. Once the enumeration is bound
 * and reports values, a dependency hub is created here and a listener relays the enumeration's
 * propagation into it, so dependants of these constraints hear of enumeration changes.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.EnumDiscipline;
import com.beltavia.core.domain.jaxb.StringConstraintsType;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class StringConstraints 
    extends StringConstraintsType
    implements ChoiceRule
{

    /**
     * Null until bindEnumeration finds an enumeration with values; kept out of the XML mapping.
     */
    @XmlTransient private DependencySpace dependencySpace;

    @Override
    public boolean isEvaluable()
    {
        // Evaluable only with an enumeration that reports values; false otherwise.
        return
            getEnumeration() != null
            ? getEnumeration().hasEnumerationValues()
            : false;
    }

    @Override
    public DependencySpace getDependencySpace()
    {
        return dependencySpace;
    }

    @Override
    public int getChoiceCount()
    {
        // A missing maxChars gives 0, which StringEntity treats as no length limit.
        return getMaxChars() == null ? 0 : getMaxChars().intValue();
    }

    @Override
    public ValueList getChoices( ScopeView context )
    {
        if( getEnumeration() != null )
        {
            return getEnumeration().resolveEnumeration( context );
        }
        else
        {
            return null;
        }
    }

    /**
     * Choices taken from another entity's values, or filtered by conditions, can change.
     */
    @Override
    public boolean isRefreshable()
    {
        return getEnumeration() != null
            && ( getEnumeration().getValues() != null || !getEnumeration().getValueFilters().isEmpty() );
    }

    public List<?> getEnumerationList( ScopeView context )
    {
        if( getEnumeration() != null )
        {
            return getEnumeration().getValueList( context );
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean isMultiple()
    {
        // Without an enumeration it reports true, so no membership check applies; with one, only
        // the LENIENT discipline does.
        if( getEnumeration() != null )
        {
            return getEnumeration().getDiscipline() == EnumDiscipline.LENIENT;
        }
        else
        {
            return true;
        }
    }

    public boolean isRigid()
    {
        if( getEnumeration() != null )
        {
            return getEnumeration().getDiscipline() == EnumDiscipline.RIGID;
        }
        else
        {
            return false;
        }
    }

    public void bindEnumeration(  StringEntity owner, DataContext context )
    {
        if( getEnumeration() != null )
        {
            getEnumeration().bindEnumeration( owner, context );
            if( getEnumeration().hasEnumerationValues() )
            {
                // The hub is created only when values exist, matching isEvaluable, so the listener
                // is registered only in that case.
                dependencySpace = new DependencyHub();
                getEnumeration().getDependencySpace()
                    .addDependant( new ConstraintsListener( this ) );
            }
        }
    }

}
