/*
 * Narrows a tax function's context to the canton-specific AbstractTaxDataNP and gives subclasses
 * its contribution provider and family info provider. Each provider getter returns null when there
 * is no context. When the context has no such provider, it logs a warning with the function name,
 * canton and tax type and then returns null. getContext is overridden to return the narrowed
 * context, so inherited code that reads the context goes through the same cast.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Arbeitet mit Kanton-spezifischen Providern
 *
 * @see AbstractTaxFunction
 */
public abstract class AbstractProviderFunction extends AbstractTaxFunction {
    private static final Logger logger = Logger.getLogger(AbstractProviderFunction.class.getName());

    public AbstractProviderFunction(String name, Arguments arguments) {
        super(name, arguments);
    }

    /** Canton specific context */
    protected final AbstractTaxDataNP getTaxContext() {
        // A context of any other AbstractTaxData subtype raises ClassCastException here, while a
        // null context passes through as null.
        return (AbstractTaxDataNP) super.getContext();
    }

    protected final ContributionProvider getTaxInfo() {
        // With no context this returns null without logging; only a context that lacks the
        // provider is logged.
        if( getTaxContext() == null )
            return null;
        ContributionProvider taxInfoProvider = getTaxContext().getTaxData();
        if ( taxInfoProvider == null ) {
            logger.log(Level.WARNING, getName() + ": "
                    + "Unable to obtain tax info provider np in "
                    + getKantonInfo() + " "
                    + getTypeInfo());
            return null;
        }
        return taxInfoProvider;
    }

    protected final ModuleProvider getFamilyInfo() {
        // Same rule as getTaxInfo: a missing context returns null silently, and a missing provider
        // is logged.
        if( getTaxContext() == null )
            return null;
        ModuleProvider familyInfoProvider = getTaxContext().getFamilyInfoProvider();
        if ( familyInfoProvider == null ) {
            logger.log(Level.WARNING, getName() + ": "
                    + "Unable to obtain family info provider in "
                    + getKantonInfo() + " "
                    + getTypeInfo());
            return null;
        }
        return familyInfoProvider;
    }

    @Override
    protected AbstractTaxData getContext() {
        return getTaxContext();
    }
}
