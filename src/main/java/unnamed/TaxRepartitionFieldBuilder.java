package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the form bindings of one intercantonal repartition page (the TaxReturnFields layout,
 * "EG_SA"), one page per element of /taxRepartition/cantonalNew. It binds the fields the data
 * model holds for the page: the taxpayer's name, address and identification, the domicile canton
 * and the capital interest rate of the repartition. Pages configure the direction and converter
 * of a field with setBinding before createBindings runs.
 */
public class TaxRepartitionFieldBuilder extends BindingBuilder {

   /**
    * All three collaborators are handed to the BindingBuilder base class unchanged.
    */
   public TaxRepartitionFieldBuilder(final FormModule formModule, final DataModelSession session, final BindingFactory factory) {
      super(formModule, session, factory);
   }

   /**
    * Each path is passed through substitute with the given index before use. The returned list is
    * new on each call.
    */
   @Override
   public List<Binding> createBindings(final ScopeView scope, final Map<String, String> index) {

      final List<Binding> bindings = new ArrayList<>();

      // Address
      ScopeView scopeView = resolvePath(scope, substitute("/personalData/address/", index));
      bindings.add(createBinding(TaxReturnFields.labelFullName, scopeView, substitute("/personalData/address/fullNames", index)));
      bindings.add(createBinding(TaxReturnFields.labelStreetAndNumber, scopeView, substitute("/personalData/address/streetAndNumber", index)));
      bindings.add(createBinding(TaxReturnFields.labelZipAndPlace, scopeView, substitute("/personalData/address/zipAndCity", index)));

      // Identification and the canton of the main domicile (the module's canton code; the page
      // shows its title)
      scopeView = resolvePath(scope, substitute("/personalData/", index));
      bindings.add(createBinding(TaxReturnFields.labelIdentification, scopeView, substitute("/personalData/identification", index)));
      bindings.add(createBinding(TaxReturnFields.label122, scopeView, substitute("/personalData/moduleCode", index)));

      // Repartition
      scopeView = resolvePath(scope, substitute("/taxRepartition/", index));
      bindings.add(createBinding(TaxReturnFields.calcInterestRate, scopeView, substitute("/taxRepartition/capitalInterestRate", index)));

      return bindings;
   }
}
