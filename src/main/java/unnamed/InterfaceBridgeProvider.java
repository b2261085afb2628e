/*
 * Builds the bridge objects that present referenced model data through the calculation interfaces.
 * Each create method reads one reference operand, asks it for the scope ids under the given scope,
 * and wraps them in section objects. Single-section builders wrap only the first scope id, and
 * array builders wrap every scope id in order. Every create method catches any Throwable, logs it
 * as severe and rethrows it wrapped in an Error. The module type comes from an optional trailing
 * operand when present, otherwise from the globals bridge, and createInterfaceId maps a holder
 * name to the id lookup of the matching section.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcBusiness;
import com.beltavia.utc.calc.core.IUtcDonations;
import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxablePerson;
import com.beltavia.utc.domain.ModuleType;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds bridge objects that expose referenced model data through the calculation interfaces, one
 * builder per section.
 */
public abstract class InterfaceBridgeProvider extends AbstractConditionalFunction {
  /**
   * One logger shared by all instances; every builder failure is reported through it at SEVERE
   * before being rethrown.
   */
  private static final Logger logger = Logger.getLogger(InterfaceBridgeProvider.class.getName());


  /**
   * Adds no binding of its own; the reference operands read by the builders are bound by the
   * superclass.
   */
  @Override
  public void bindReferences(DataContext ctx) {
    super.bindReferences(ctx);
  }

  /**
   * Uses only the first referenced scope; an empty list throws, which is logged and rethrown as an
   * Error.
   */
  protected IUtcTaxGlobalsCH createGlobalsBridge(ScopeView scope) {
    try {
      // The globals reference is always read from operand 0, while the other builders take the
      // operand index from the caller.
      ArrayNode reference = getReference(0);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // take first entity
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      TaxGlobalsSection section = new TaxGlobalsSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create globals interface bridge", t);
      // Wrapping in Error means callers that catch only Exception do not absorb the failure.
      throw new Error(t);
    }
  }

  protected ModuleType readModuleType(ScopeView scope) {
    // Null signals that no usable module type was given, so resolveModuleType falls back to the
    // globals value.
    ModuleType type = null;
    // An optional trailing operand beyond the minimum argument count names the module type;
    // non-string values are ignored with a warning.
    if(getOperandCount() > getMinArgCount()) {
      // The last operand is read, for example operand 3 when there are four operands and the
      // minimum argument count is three.
      ValueNode operand = getOperand(getOperandCount() - 1);
      Object value = operand.getValue4(scope);
      if(value != null) {
        if (value instanceof String) {
          type = ModuleType.fromValue((String)value);
        } else {
          // The value is left unused here, so type stays null and the globals default applies
          // later.
          logger.log(Level.WARNING, "ModulType [" + value + "] is not supported. Using default modulType.");
        }
      }
    }
    return type;
  }

  protected ModuleType resolveModuleType(IUtcTaxGlobalsCH globals, ScopeView scope) {
    // priority: function-arg over globals.
    ModuleType type = readModuleType(scope);
    if (type == null) {
      // Reached when the trailing operand is missing, null or not a String.
      type = ModuleType.fromValue(globals.getModuleType());
    }
    return type;
  }

  /**
   * Maps a holder name to the id lookup of its section; an unknown holder returns null.
   */
  protected IUtcId createInterfaceId (String holder, String sourceKey) {
    // Comparing against the literal first means a null holder matches nothing and ends in the
    // final null return.
    if ("globals".equals(holder)) {
      return TaxGlobalsSection.findId(sourceKey);
    }
    if ("personals".equals(holder)) {
      return PersonalsSection.findId(sourceKey);
    }
    if ("taxablePersonIntf".equals(holder)) {
      // Taxable person ids are looked up by name on the bridge class itself, not through a
      // section's findId.
      return TaxablePerson.fromName(sourceKey);
    }
    if ("child".equals(holder)) {
      return ChildSection.findId(sourceKey);
    }
    if ("supportedPerson".equals(holder)) {
      return HouseholdSection.findId(sourceKey);
    }
    if ("revenueIntf".equals(holder)) {
      return RevenueSection.findId(sourceKey);
    }
    if ("personalRevenueIntf".equals(holder)) {
      return PersonalRevenueSection.findId(sourceKey);
    }
    if ("jobExpensesIntf".equals(holder)) {
      return ProfessionalExpensesSection.findId(sourceKey);
    }
    if ("businessIntf".equals(holder)) {
      return BusinessSection.findId(sourceKey);
    }
    if ("securityIntf".equals(holder)) {
      return AssetSection.findId(sourceKey);
    }
    if ("donationsIntf".equals(holder)) {
      return DonationsSection.findId(sourceKey);
    }
    if ("healthCostsIntf".equals(holder)) {
      return HealthCostsSection.findId(sourceKey);
    }
    return null;
  }

  /**
   * One bridge per referenced scope, with position i passed in, so the array order follows the
   * scope id order.
   */
  protected TaxInput[] createChildBridges(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      ResolvableEntity target = getDefinition(reference);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // The array has one slot per scope id, so an empty id list yields an empty array rather than
      // an exception.
      TaxInput[] bridges = new TaxInput[scopeIds.size()];
      for (int i=0; i<bridges.length; i++) {
        ScopeView refScope = scope.forScope(scopeIds.get(i));
        // The position i is handed to each child section, so the index of a bridge in the array
        // matches the index of its scope id.
        bridges[i] = new ChildSection(target, refScope, i);
      }
      return bridges;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create child interface bridges", t);
      throw new Error(t);
    }
  }

  protected IUtcPersonalsNPCH createPersonalsBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // take first entity
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      PersonalsSection section = new PersonalsSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create personals interface bridge", t);
      throw new Error(t);
    }
  }

  protected IUtcTaxablePerson createTaxablePersonBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // Uses only the first scope id, like the other single-section builders.
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      TaxablePerson bridge = new TaxablePerson(getDefinition(reference), refScope);
      return bridge;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create taxable person interface bridge", t);
      throw new Error(t);
    }
  }

  protected IUtcRevenue createRevenueBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // take first entity
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      RevenueSection section = new RevenueSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create revenue interface bridge", t);
      throw new Error(t);
    }
  }

  protected IUtcPersonalRevenue createPersonalRevenueBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // Uses only the first scope id; an empty list ends in the logged and wrapped Error.
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      PersonalRevenueSection section = new PersonalRevenueSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create personal revenue interface bridge", t);
      throw new Error(t);
    }
  }

  protected ItemResult[] createSupportedPersonBridges(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      ResolvableEntity target = getDefinition(reference);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // Sized to the scope id count, so two supported persons give two HouseholdSection bridges at
      // positions 0 and 1.
      ItemResult[] bridges = new ItemResult[scopeIds.size()];
      for (int i=0; i<bridges.length; i++) {
        ScopeView refScope = scope.forScope(scopeIds.get(i));
        bridges[i] = new HouseholdSection(target, refScope, i);
      }
      return bridges;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create suppoerted person interface bridges", t);
      throw new Error(t);
    }
  }

  protected IUtcBusiness[] createBusinessBridges(int idx, ScopeView scope) {
    try {
      // Stays null when the operand is not an entity reference, so callers see null here where
      // other array builders would return an empty array.
      IUtcBusiness[] bridges = null;
      // only create bridges if the operand is calculated
      if (getOperand(idx).isEntityReference()) {
        ArrayNode reference = getReference(idx);
        ResolvableEntity target = getDefinition(reference);
        List<ScopeNode> scopeIds = reference.getScopeIds(scope);
        bridges = new IUtcBusiness[scopeIds.size()];
        for (int i = 0; i < bridges.length; i++) {
          ScopeView refScope = scope.forScope(scopeIds.get(i));
          // Unlike child and household bridges, no position is passed, so each business bridge
          // knows only its scope.
          bridges[i] = new BusinessSection(target, refScope);
        }
      }
      return bridges;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create business interface bridges", t);
      throw new Error(t);
    }
  }

  protected RevenueDeductionInput[] createSecurityBridges(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      ResolvableEntity target = getDefinition(reference);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // One AssetSection per referenced scope, in scope id order.
      RevenueDeductionInput[] bridges = new RevenueDeductionInput[scopeIds.size()];
      for (int i=0; i<bridges.length; i++) {
        ScopeView refScope = scope.forScope(scopeIds.get(i));
        bridges[i] = new AssetSection(target, refScope);
      }
      return bridges;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create security interface bridges", t);
      throw new Error(t);
    }
  }

  protected IUtcDonations createDonationsBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // take first entity
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      DonationsSection section = new DonationsSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create donations interface bridge", t);
      throw new Error(t);
    }
  }

  protected IUtcHealthCosts createHealthCostsBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      // Only the first health costs scope is exposed; any further ones are ignored.
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      HealthCostsSection section = new HealthCostsSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create health costs interface bridge", t);
      throw new Error(t);
    }
  }

  protected JobExpenses createJobExpensesBridge(int idx, ScopeView scope) {
    try {
      ArrayNode reference = getReference(idx);
      List<ScopeNode> scopeIds = reference.getScopeIds(scope);
      ScopeView refScope = scope.forScope(scopeIds.get(0));
      // Returned through the JobExpenses type rather than a calculation-core interface, and only
      // the first scope is wrapped.
      ProfessionalExpensesSection section = new ProfessionalExpensesSection(getDefinition(reference), refScope);
      return section;
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Unable to create job expenses interface bridge", t);
      throw new Error(t);
    }
  }
}
