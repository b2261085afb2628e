/*
 * Abstract base for personal-deduction functions that take five or six arguments. It resolves
 * interface ids for the personals, child and supportedPerson prefixes through their section
 * lookups. Any other prefix goes to the inherited createInterfaceId.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.util.logging.Logger;

public abstract class PersonIdResolvingFunction
        extends AbstractTaxServiceFunction<PersonalDeductionService> {

    private static final Logger LOGGER = Logger.getLogger(PersonIdResolvingFunction.class.getName());

    @Override
    protected int getMinArgCount() {
        return 5;
    }

    @Override
    protected int getMaxArgCount() {
        return 6;
    }

    @Override
    protected Class<PersonalDeductionService> getServiceClass() {
        return PersonalDeductionService.class;
    }

    @Override
    protected IUtcId createInterfaceId(String interfacePrefix, String id) {

        // Prefixes are matched exactly and case-sensitively with equals; a null prefix matches
        // none of them and falls through to super.
        if ("personals".equals(interfacePrefix)) {
            return PersonalsSection.findId(id);
        }
        if ("child".equals(interfacePrefix)) {
            return ChildSection.findId(id);
        }
        if ("supportedPerson".equals(interfacePrefix)) {
            return HouseholdSection.findId(id);
        }

        return super.createInterfaceId(interfacePrefix, id);
    }

}
