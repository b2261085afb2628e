/*
 * Registers tax calculation services into a TaxCalcServiceRegistry for a single module type and
 * tax year, both read from that registry's id. The entry point switches on the module type and
 * hands off to one per-type method. Each of those builds one tax module object from the
 * ITaxRegistry's data provider and the year, then constructs services around it, initializes each
 * and adds it under an interface class key. The same service classes recur across many module
 * types, so the per-type methods differ mainly in which keys they fill and with which class.
 * Module types without a case register nothing.
 */
package com.beltavia.utc.calc.factory;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxCalcServiceFactory;
import com.beltavia.utc.calc.core.TaxCalcServiceRegistry;
import com.beltavia.utc.domain.ModuleType;

import unnamed.IncomeDeductionRules;
import unnamed.ReliefRules;
import unnamed.SpouseReliefRules;
import unnamed.DependentReliefRules;
import unnamed.SingleParentRules;
import unnamed.PartnerReliefRules;
import unnamed.DisabilityReliefRules;
import unnamed.ChildDeductionService;
import unnamed.HouseholdCalcService;
import unnamed.ParentalCareService;
import unnamed.ChildStageCalcService;
import unnamed.PersonalCostService;
import unnamed.ReducedCostService;
import unnamed.CharitableDeductionService;
import unnamed.BusinessDeductionService;
import unnamed.HealthCostService;
import unnamed.PersonalDeductionService;
import unnamed.TransportCostService;
import unnamed.ModifiedCostService;
import unnamed.PersonalRevenueService;
import unnamed.ChildRelationCalc;
import unnamed.DisabledCalc;
import unnamed.DisabledCalcExtended;
import unnamed.AargauTax;
import unnamed.AppenzellInnerrhodenTax;
import unnamed.AppenzellAusserrhodenTax;
import unnamed.BernTax;
import unnamed.BaselLandschaftTax;
import unnamed.BaselStadtTax;
import unnamed.FederalTax;
import unnamed.GraubuendenTax;
import unnamed.LuTaxModule;
import unnamed.NeTaxModule;
import unnamed.NwTaxModule;
import unnamed.OwTaxModule;
import unnamed.SgTaxModule;
import unnamed.ShTaxModule;
import unnamed.SoTaxModule;
import unnamed.SzTaxModule;
import unnamed.TgTaxModule;
import unnamed.UrTaxModule;
import unnamed.VsTaxModule;
import unnamed.ZgTaxModule;
import unnamed.ZhTaxModule;
import unnamed.FamilyCalcService;
import unnamed.ThirdPartyCapService;
import unnamed.ThirdPartyFlatService;
import unnamed.ThirdPartyThresholdService;
import unnamed.AgeBasedSupportService;
import unnamed.ChTaxRule;
import unnamed.WithholdingTaxRule;
import unnamed.NeTaxRule;
import unnamed.ThirdPartyTaxRule;
import unnamed.ThirdPartyRate;
import unnamed.ThirdPartyDaysRate;
import unnamed.ParentalAmountCalc;
import unnamed.ThirdPartyAmountCalc;
import unnamed.CappedStandardService;
import unnamed.ScholarAmountCalc;
import unnamed.FixedAmountCalc;
import unnamed.TaxReductionCalc;
import unnamed.EmptyConfigCalc;
import unnamed.BaseRateCalc;
import unnamed.ResidenceScholarTax;
import unnamed.ScholarBasicTax;
import unnamed.AdjustedNetTax;
import unnamed.FamilyTax;
import unnamed.BaseTax;
import unnamed.AdultTax;
import unnamed.ScholarAllowanceService;
import unnamed.EducationDeductionService;
import unnamed.ProratedAllowanceService;
import unnamed.ScholarBenefitService;
import unnamed.SchoolRateCalc;
import unnamed.ProportionalBenefitService;
import unnamed.StandardAmountService;
import unnamed.FlatReliefService;
import unnamed.ConditionalReliefService;
import unnamed.ReliefService;
import unnamed.EmptyTaxService;
import unnamed.CoupleReliefService;
import unnamed.PartnerDeductionService;
import unnamed.DonationsDeductionService;
import unnamed.SelfEmploymentProfitService;
import unnamed.HealthCostsTaxService;
import unnamed.PartnerTaxService;
import unnamed.ChTaxCalcService;
import unnamed.Pillar3aTaxService;
import unnamed.PersonalTaxService;
import unnamed.OwnIncomeDeductionService;
import unnamed.OwnIncomeCoupleService;
import unnamed.AmountLimitService;
import unnamed.NullAmountService;
import unnamed.AmountMinimumService;
import unnamed.AmountThresholdService;
import unnamed.Pillar3aService;
import unnamed.ChildCreditService;
import unnamed.ChildBaseDeductionService;
import unnamed.ChildTaxCreditService;
import unnamed.ExternalResidenceService;
import unnamed.CeilingChildRelief;
import unnamed.MultiRateChildRelief;
import unnamed.ExternalCareReliefCapped;
import unnamed.ExternalCareRelief;
import unnamed.ExternalCareReliefBase;
import unnamed.DependentReliefNw;
import unnamed.SingleParentReliefNw;
import unnamed.ChildSupportDeduction;
import unnamed.AdultChildAlimonyRelief;
import unnamed.NullRelationCalcService;
import unnamed.PlaceholderCalcService;
import unnamed.StubCalcService;
import unnamed.TaxCalcFacade;
import unnamed.MinorChildCustodyRelief;
import unnamed.DisabledPersonSupportService;
import unnamed.DisabledPersonDeduction;

/**
 * Holds no fields, so all context arrives through the two registry arguments and one instance can
 * serve repeated calls for different registries.
 */
public class SocialDeductionFactory implements TaxCalcServiceFactory {

	/**
	 * Forwards both registries to registerChildrenDeduction and does nothing else. That method is
	 * the sole path to every registration in this class, including keys such as HealthCostService,
	 * CharitableDeductionService and BusinessDeductionService.
	 */
	@Override
	public void registerTaxCalcServices(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry) {

		registerChildrenDeduction(registry, calcServiceRegistry);
	}

	private void registerChildrenDeduction(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry) {

		// The registry id decides both the switch selector and the year, so the ITaxRegistry
		// argument plays no part in choosing what is built. It only supplies the data provider and
		// is handed to every service constructor.
		ModuleType moduleType = calcServiceRegistry.getTaxRegistryId().getModuleType();
		// Read once and passed down, so every module object created for this call, and every
		// service built on it, gets the same year.
		int taxYear = calcServiceRegistry.getTaxRegistryId().getTaxYear();

		// Switching on an enum value means a null module type throws NullPointerException here,
		// before any service is registered. Example: for an id with module type SO, control
		// reaches registerServicesSO, which builds one SoTaxModule and adds three services.
		switch (moduleType) {

		// Each case calls exactly one per-type method and then breaks, so a single call never
		// mixes services of two module types into the same registry.
		case AG:
			registerServicesAG(registry, calcServiceRegistry, taxYear);
			break;

		case AI:
			registerServicesAI(registry, calcServiceRegistry, taxYear);
			break;

		case AR:
			registerServicesAR(registry, calcServiceRegistry, taxYear);
			break;

		case BE:
			registerServicesBE(registry, calcServiceRegistry, taxYear);
			break;

		case BL:
			registerServicesBL(registry, calcServiceRegistry, taxYear);
			break;

		case BS:
			registerServicesBS(registry, calcServiceRegistry, taxYear);
			break;

		case FR:
			registerServicesFR(registry, calcServiceRegistry, taxYear);
			break;

		case GL:
			registerServicesGL(registry, calcServiceRegistry, taxYear);
			break;

		case GR:
			registerServicesGR(registry, calcServiceRegistry, taxYear);
			break;

		case LU:
			registerServicesLU(registry, calcServiceRegistry, taxYear);
			break;

		case NE:
			registerServicesNE(registry, calcServiceRegistry, taxYear);
			break;

		case NW:
			registerServicesNW(registry, calcServiceRegistry, taxYear);
			break;

		case OW:
			registerServicesOW(registry, calcServiceRegistry, taxYear);
			break;

		case SH:
			registerServicesSH(registry, calcServiceRegistry, taxYear);
			break;

		case SO:
			registerServicesSO(registry, calcServiceRegistry, taxYear);
			break;

		case SG:
			registerServicesSG(registry, calcServiceRegistry, taxYear);
			break;

		case SZ:
			registerServicesSZ(registry, calcServiceRegistry, taxYear);
			break;

		case TG:
			registerServicesTG(registry, calcServiceRegistry, taxYear);
			break;

		case UR:
			registerServicesUR(registry, calcServiceRegistry, taxYear);
			break;

		case VS:
			registerServicesVS(registry, calcServiceRegistry, taxYear);
			break;

		case ZG:
			registerServicesZG(registry, calcServiceRegistry, taxYear);
			break;

		case ZH:
			registerServicesZH(registry, calcServiceRegistry, taxYear);
			break;

		// The CH method fills more keys than any other here. It combines the rules group shared
		// with AI, BS, NW, OW and UR with the cost, revenue, donation and health keys.
		case CH:
			registerServicesCH(registry, calcServiceRegistry, taxYear);
			break;

		// Any module type without a case lands in this empty default. Nothing is added and no
		// exception is raised, so the caller gets back a registry this class left untouched rather
		// than an error.
		default:

		}

	}

	/**
	 * Registers six services around one GraubuendenTax, whereas GL, CH and FR all build on
	 * FederalTax instead of a module object of their own.
	 */
	private void registerServicesGR(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		// Created once and shared by reference among the six services below. Any state it keeps is
		// therefore common to all of them for this registration.
		GraubuendenTax graubuendenTax = new GraubuendenTax(registry.getTaxDataProvider(), taxYear);

		// ResidenceScholarTax appears only here. Every method that fills ChildStageCalcService
		// picks a class that no other method uses for that key.
		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new ResidenceScholarTax(registry, graubuendenTax)));
		// ChTaxRule serves ParentalCareService for GR, CH, ZH, BE and SH. Other types register a
		// different class or leave this key unregistered.
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ChTaxRule(registry, graubuendenTax)));
		// OwnIncomeDeductionService is the usual TransportCostService. Only ZH swaps in
		// OwnIncomeCoupleService, and AI, AR, GL, FR, NW, OW, SG, SO and UR do not register this
		// key at all.
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, graubuendenTax)));
		// ReliefService is the common ReducedCostService. AR and SG use EmptyTaxService, TG uses
		// CoupleReliefService and ZG uses PartnerDeductionService.
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, graubuendenTax)));
		// AmountLimitService is the default for ModifiedCostService. NE uses AmountMinimumService,
		// TG AmountThresholdService, and AI, AR, NW and SG NullAmountService. UR is the only
		// listed type that leaves this key unregistered.
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, graubuendenTax)));
		// PersonalTaxService fills PersonalDeductionService for most types. BE, BL and BS
		// substitute other classes, while NW, OW and UR register nothing for this key.
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, graubuendenTax)));
	}

	/**
	 * The smallest set in the class: only ModifiedCostService and PersonalDeductionService, both
	 * built on FederalTax rather than a dedicated module object.
	 */
	private void registerServicesGL(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		// A fresh FederalTax is built on every call, and GL, FR and CH each construct their own.
		// No instance is shared across module types or across calls.
		FederalTax federalTax = new FederalTax(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, federalTax)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, federalTax)));
	}

	/**
	 * All services here are built on one FederalTax and use the same class CH's own key choices
	 * imply elsewhere, such as AmountLimitService, PersonalTaxService and HealthCostsTaxService
	 * for the keys most types share.
	 */
	private void registerServicesCH(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		FederalTax federalTax = new FederalTax(registry.getTaxDataProvider(), taxYear);

		// The first eleven registrations form the rules group that AI, BS, NW, OW and UR also
		// register. Across those six types, PartnerReliefRules, DisabilityReliefRules,
		// ChildRelationCalc, DisabledCalcExtended, DisabledCalc and ChildDeductionService always
		// get the same class. IncomeDeductionRules, SpouseReliefRules and ReliefRules vary, and
		// DependentReliefRules and SingleParentRules differ only for NW.
		calcServiceRegistry.addTaxCalcService(IncomeDeductionRules.class,
				initService(new ChildBaseDeductionService(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(PartnerReliefRules.class,
				initService(new ChildSupportDeduction(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(DisabilityReliefRules.class,
				initService(new AdultChildAlimonyRelief(registry, federalTax)));

		// ExternalCareReliefBase is shared with UR. AI, OW and NW use ExternalCareReliefCapped,
		// and BS uses ExternalCareRelief.
		calcServiceRegistry.addTaxCalcService(SpouseReliefRules.class,
				initService(new ExternalCareReliefBase(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(ChildRelationCalc.class,
				initService(new MinorChildCustodyRelief(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(DisabledCalcExtended.class,
				initService(new DisabledPersonDeduction(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(DisabledCalc.class,
				initService(new DisabledPersonSupportService(registry, federalTax)));

		// NullRelationCalcService holds ReliefRules here and in BS. AI, OW, NW and UR each
		// register a class of their own for this key.
		calcServiceRegistry.addTaxCalcService(ReliefRules.class,
				initService(new NullRelationCalcService(registry, federalTax)));

		// PlaceholderCalcService here and StubCalcService below are used by every rules-group type
		// except NW, which registers DependentReliefNw and SingleParentReliefNw instead.
		calcServiceRegistry.addTaxCalcService(DependentReliefRules.class,
				initService(new PlaceholderCalcService(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(SingleParentRules.class,
				initService(new StubCalcService(registry, federalTax)));

		// TaxCalcFacade is the ChildDeductionService for all six rules-group types. Each time it
		// is built on that type's own module object.
		calcServiceRegistry.addTaxCalcService(ChildDeductionService.class,
				initService(new TaxCalcFacade(registry, federalTax)));

		// BaseRateCalc is used for ChildStageCalcService only by CH.
		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new BaseRateCalc(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ChTaxRule(registry, federalTax)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, federalTax)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, federalTax)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, federalTax)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, federalTax)));
		// SelfEmploymentProfitService for BusinessDeductionService is also registered by AI, AR,
		// SZ and ZG. Pillar3aService for PersonalRevenueService is registered by AR, SZ and ZG,
		// but not by AI.
		calcServiceRegistry.addTaxCalcService(BusinessDeductionService.class,
				initService(new SelfEmploymentProfitService(registry, federalTax)));
		calcServiceRegistry.addTaxCalcService(PersonalRevenueService.class,
				initService(new Pillar3aService(registry, federalTax)));
		// DonationsDeductionService is the only class ever registered for
		// CharitableDeductionService: here and in NE, AI, AR, VS, SZ, SG, ZG and FR.
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, federalTax)));
		// HealthCostsTaxService is the only class used for HealthCostService. GR, GL, BS, OW, NW
		// and UR do not register this key.
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, federalTax)));
	}

	/**
	 * Returns its argument typed as the argument's own class. This lets each registration
	 * construct, initialize and hand over a service in one expression without casts.
	 */
	private <T extends TaxCalcService<?>> T initService(T service) {
		// Java evaluates arguments first, so every service is initialized before addTaxCalcService
		// receives it. If this throws, that service is never added and the rest of the calling
		// method's registrations are skipped. Services already added are not undone here.
		service.initService();
		// Returning the same instance means the object registered is exactly the one that was
		// initialized.
		return service;
	}

	/**
	 * Seven services on one ZhTaxModule. This is the only type that registers
	 * CappedStandardService for ChildStageCalcService and OwnIncomeCoupleService for
	 * TransportCostService.
	 */
	private void registerServicesZH(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		ZhTaxModule zhTaxModule = new ZhTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new CappedStandardService(registry, zhTaxModule)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ChTaxRule(registry, zhTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeCoupleService(registry, zhTaxModule)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, zhTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, zhTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, zhTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, zhTaxModule)));

	}

	/**
	 * Eight services on one NeTaxModule. NeTaxRule for ParentalCareService and
	 * AmountMinimumService for ModifiedCostService appear only here.
	 */
	private void registerServicesNE(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		NeTaxModule neTaxModule = new NeTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new AdjustedNetTax(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new NeTaxRule(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountMinimumService(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, neTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, neTaxModule)));

	}

	/**
	 * Fills the same seven keys as ZH, BL, LU and SH. Its SchoolRateCalc and ThirdPartyCapService
	 * are registered by no other method.
	 */
	private void registerServicesAG(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		AargauTax aargauTax = new AargauTax(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new SchoolRateCalc(registry, aargauTax)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyCapService(registry, aargauTax)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, aargauTax)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, aargauTax)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, aargauTax)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, aargauTax)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, aargauTax)));
	}

	/**
	 * Registers the rules group plus personal deduction, business, donation, health and
	 * ModifiedCostService keys, all on one AppenzellInnerrhodenTax. It has no
	 * ChildStageCalcService, ParentalCareService, TransportCostService or ReducedCostService.
	 */
	private void registerServicesAI(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		AppenzellInnerrhodenTax appenzellInnerrhodenTax = new AppenzellInnerrhodenTax(registry.getTaxDataProvider(),
				taxYear);

		// ChildCreditService for IncomeDeductionRules is used only here. UR uses
		// ChildTaxCreditService, and the other rules-group types use ChildBaseDeductionService.
		calcServiceRegistry.addTaxCalcService(IncomeDeductionRules.class,
				initService(new ChildCreditService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(PartnerReliefRules.class,
				initService(new ChildSupportDeduction(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(DisabilityReliefRules.class,
				initService(new AdultChildAlimonyRelief(registry, appenzellInnerrhodenTax)));
		// ExternalCareReliefCapped, as in OW and NW.
		calcServiceRegistry.addTaxCalcService(SpouseReliefRules.class,
				initService(new ExternalCareReliefCapped(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(ChildRelationCalc.class,
				initService(new MinorChildCustodyRelief(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(DisabledCalcExtended.class,
				initService(new DisabledPersonDeduction(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(DisabledCalc.class,
				initService(new DisabledPersonSupportService(registry, appenzellInnerrhodenTax)));
		// EducationDeductionService fills ReliefRules only here.
		calcServiceRegistry.addTaxCalcService(ReliefRules.class,
				initService(new EducationDeductionService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(DependentReliefRules.class,
				initService(new PlaceholderCalcService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(SingleParentRules.class,
				initService(new StubCalcService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(ChildDeductionService.class,
				initService(new TaxCalcFacade(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(BusinessDeductionService.class,
				initService(new SelfEmploymentProfitService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, appenzellInnerrhodenTax)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, appenzellInnerrhodenTax)));
		// NullAmountService for ModifiedCostService, the same choice as AR, NW and SG.
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new NullAmountService(registry, appenzellInnerrhodenTax)));
	}

	/**
	 * Eleven services on one AppenzellAusserrhodenTax. It registers PersonalCostService and
	 * HouseholdCalcService but not TransportCostService.
	 */
	private void registerServicesAR(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		AppenzellAusserrhodenTax appenzellAusserrhodenTax = new AppenzellAusserrhodenTax(registry.getTaxDataProvider(),
				taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new ScholarAmountCalc(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyFlatService(registry, appenzellAusserrhodenTax)));
		// ProportionalBenefitService for PersonalCostService. BE, VS and SG each register a
		// different class for this key.
		calcServiceRegistry.addTaxCalcService(PersonalCostService.class,
				initService(new ProportionalBenefitService(registry, appenzellAusserrhodenTax)));
		// EmptyTaxService here and NullAmountService below fill ReducedCostService and
		// ModifiedCostService, a pairing SG repeats.
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new EmptyTaxService(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new NullAmountService(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(BusinessDeductionService.class,
				initService(new SelfEmploymentProfitService(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(PersonalRevenueService.class,
				initService(new Pillar3aService(registry, appenzellAusserrhodenTax)));
		// FamilyCalcService is the only HouseholdCalcService class. VS, SZ and ZG also register
		// it.
		calcServiceRegistry.addTaxCalcService(HouseholdCalcService.class,
				initService(new FamilyCalcService(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, appenzellAusserrhodenTax)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, appenzellAusserrhodenTax)));
	}

	/**
	 * Eight services on one BernTax. BE alone uses FixedAmountCalc, PartnerTaxService for
	 * PersonalDeductionService and StandardAmountService for PersonalCostService.
	 */
	private void registerServicesBE(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		BernTax bernTax = new BernTax(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new FixedAmountCalc(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ChTaxRule(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PartnerTaxService(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(PersonalCostService.class,
				initService(new StandardAmountService(registry, bernTax)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, bernTax)));
	}

	/**
	 * BL registers seven services, all sharing one BaselLandschaftTax.
	 */
	private void registerServicesBL(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		BaselLandschaftTax blTaxModule = new BaselLandschaftTax(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new TaxReductionCalc(registry, blTaxModule)));
		// ThirdPartyThresholdService here and TaxReductionCalc above are registered by no other
		// method.
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyThresholdService(registry, blTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, blTaxModule)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, blTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, blTaxModule)));
		// BL uses its own ChTaxCalcService for PersonalDeductionService.
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new ChTaxCalcService(registry, blTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, blTaxModule)));

	}

	/**
	 * The rules group plus child stage, parental care, transport, reduced cost, modified cost and
	 * personal deduction keys, seventeen services on one BaselStadtTax. Unlike CH, it registers no
	 * health, donation, business or revenue service.
	 */
	private void registerServicesBS(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		BaselStadtTax baselStadtTax = new BaselStadtTax(registry.getTaxDataProvider(), taxYear);

		// Apart from SpouseReliefRules, this rules group uses exactly the classes CH registers,
		// including NullRelationCalcService, PlaceholderCalcService and StubCalcService.
		calcServiceRegistry.addTaxCalcService(IncomeDeductionRules.class,
				initService(new ChildBaseDeductionService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(PartnerReliefRules.class,
				initService(new ChildSupportDeduction(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(DisabilityReliefRules.class,
				initService(new AdultChildAlimonyRelief(registry, baselStadtTax)));
		// BS uses ExternalCareRelief for SpouseReliefRules.
		calcServiceRegistry.addTaxCalcService(SpouseReliefRules.class,
				initService(new ExternalCareRelief(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(ChildRelationCalc.class,
				initService(new MinorChildCustodyRelief(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(DisabledCalcExtended.class,
				initService(new DisabledPersonDeduction(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(DisabledCalc.class,
				initService(new DisabledPersonSupportService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(ReliefRules.class,
				initService(new NullRelationCalcService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(DependentReliefRules.class,
				initService(new PlaceholderCalcService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(SingleParentRules.class,
				initService(new StubCalcService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(ChildDeductionService.class,
				initService(new TaxCalcFacade(registry, baselStadtTax)));
		// BS registers EmptyConfigCalc for ChildStageCalcService and AgeBasedSupportService
		// for ParentalCareService.
		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new EmptyConfigCalc(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new AgeBasedSupportService(registry, baselStadtTax)));
		// From TransportCostService through ModifiedCostService, the classes match CH's choices
		// for the same keys.
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, baselStadtTax)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, baselStadtTax)));
		// BS uses Pillar3aTaxService for PersonalDeductionService.
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new Pillar3aTaxService(registry, baselStadtTax)));

	}

	/**
	 * The rules group plus ModifiedCostService, twelve services on one OwTaxModule. OW fills none
	 * of the child stage, parental care, transport, reduced cost or personal deduction keys.
	 */
	private void registerServicesOW(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		OwTaxModule owTaxModule = new OwTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(IncomeDeductionRules.class,
				initService(new ChildBaseDeductionService(registry, owTaxModule)));
		calcServiceRegistry.addTaxCalcService(PartnerReliefRules.class,
				initService(new ChildSupportDeduction(registry, owTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabilityReliefRules.class,
				initService(new AdultChildAlimonyRelief(registry, owTaxModule)));
		// ExternalCareReliefCapped, as in AI and NW.
		calcServiceRegistry.addTaxCalcService(SpouseReliefRules.class,
				initService(new ExternalCareReliefCapped(registry, owTaxModule)));
		calcServiceRegistry.addTaxCalcService(ChildRelationCalc.class,
				initService(new MinorChildCustodyRelief(registry, owTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabledCalcExtended.class,
				initService(new DisabledPersonDeduction(registry, owTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabledCalc.class,
				initService(new DisabledPersonSupportService(registry, owTaxModule)));
		// OW uses its own CeilingChildRelief for ReliefRules.
		calcServiceRegistry.addTaxCalcService(ReliefRules.class,
				initService(new CeilingChildRelief(registry, owTaxModule)));

		// The default PlaceholderCalcService and StubCalcService are kept here. Only NW overrides
		// these two keys.
		calcServiceRegistry.addTaxCalcService(DependentReliefRules.class,
				initService(new PlaceholderCalcService(registry, owTaxModule)));
		calcServiceRegistry.addTaxCalcService(SingleParentRules.class,
				initService(new StubCalcService(registry, owTaxModule)));

		calcServiceRegistry.addTaxCalcService(ChildDeductionService.class,
				initService(new TaxCalcFacade(registry, owTaxModule)));
		// AmountLimitService here, while NW fills the same twelve keys but registers
		// NullAmountService for this one.
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, owTaxModule)));
	}

	/**
	 * Twelve services on one NwTaxModule, the same keys as OW. NW is the only rules-group type
	 * with its own DependentReliefRules and SingleParentRules classes.
	 */
	private void registerServicesNW(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		NwTaxModule nwTaxModule = new NwTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(IncomeDeductionRules.class,
				initService(new ChildBaseDeductionService(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(PartnerReliefRules.class,
				initService(new ChildSupportDeduction(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabilityReliefRules.class,
				initService(new AdultChildAlimonyRelief(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(SpouseReliefRules.class,
				initService(new ExternalCareReliefCapped(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(ChildRelationCalc.class,
				initService(new MinorChildCustodyRelief(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabledCalcExtended.class,
				initService(new DisabledPersonDeduction(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabledCalc.class,
				initService(new DisabledPersonSupportService(registry, nwTaxModule)));
		// ExternalResidenceService fills ReliefRules only here.
		calcServiceRegistry.addTaxCalcService(ReliefRules.class,
				initService(new ExternalResidenceService(registry, nwTaxModule)));
		// DependentReliefNw here and SingleParentReliefNw below replace the PlaceholderCalcService
		// and StubCalcService that the other rules-group types register.
		calcServiceRegistry.addTaxCalcService(DependentReliefRules.class,
				initService(new DependentReliefNw(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(SingleParentRules.class,
				initService(new SingleParentReliefNw(registry, nwTaxModule)));
		calcServiceRegistry.addTaxCalcService(ChildDeductionService.class,
				initService(new TaxCalcFacade(registry, nwTaxModule)));
		// NullAmountService, matching AI, AR and SG for ModifiedCostService.
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new NullAmountService(registry, nwTaxModule)));

	}

	/**
	 * Seven services on one LuTaxModule, the same keys as ZH. ScholarBasicTax and
	 * WithholdingTaxRule are used by no other method.
	 */
	private void registerServicesLU(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		LuTaxModule luTaxModule = new LuTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new ScholarBasicTax(registry, luTaxModule)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new WithholdingTaxRule(registry, luTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, luTaxModule)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, luTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, luTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, luTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, luTaxModule)));
	}

	/**
	 * Seven services on one ShTaxModule, the same keys as ZH. The classes differ only for
	 * ChildStageCalcService, with BaseTax, and for TransportCostService, where SH keeps
	 * OwnIncomeDeductionService.
	 */
	private void registerServicesSH(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		ShTaxModule shTaxModule = new ShTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new BaseTax(registry, shTaxModule)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ChTaxRule(registry, shTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, shTaxModule)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, shTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, shTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, shTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, shTaxModule)));
	}

	/**
	 * Fills only ModifiedCostService, HealthCostService and PersonalDeductionService. For each, it
	 * uses the class most other types register for that key.
	 */
	private void registerServicesSO(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		SoTaxModule soTaxModule = new SoTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, soTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, soTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, soTaxModule)));
	}

	/**
	 * The rules group only, on one UrTaxModule. UR is the one listed type with no
	 * ModifiedCostService, and like OW and NW it has no PersonalDeductionService.
	 */
	private void registerServicesUR(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		UrTaxModule urTaxModule = new UrTaxModule(registry.getTaxDataProvider(), taxYear);

		// ChildTaxCreditService for IncomeDeductionRules appears only here.
		calcServiceRegistry.addTaxCalcService(IncomeDeductionRules.class,
				initService(new ChildTaxCreditService(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(PartnerReliefRules.class,
				initService(new ChildSupportDeduction(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabilityReliefRules.class,
				initService(new AdultChildAlimonyRelief(registry, urTaxModule)));
		// ExternalCareReliefBase, shared with CH.
		calcServiceRegistry.addTaxCalcService(SpouseReliefRules.class,
				initService(new ExternalCareReliefBase(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(ChildRelationCalc.class,
				initService(new MinorChildCustodyRelief(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabledCalcExtended.class,
				initService(new DisabledPersonDeduction(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(DisabledCalc.class,
				initService(new DisabledPersonSupportService(registry, urTaxModule)));

		// UR uses its own MultiRateChildRelief for ReliefRules.
		calcServiceRegistry.addTaxCalcService(ReliefRules.class,
				initService(new MultiRateChildRelief(registry, urTaxModule)));
		// The default PlaceholderCalcService and StubCalcService, as in every rules-group type
		// except NW.
		calcServiceRegistry.addTaxCalcService(DependentReliefRules.class,
				initService(new PlaceholderCalcService(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(SingleParentRules.class,
				initService(new StubCalcService(registry, urTaxModule)));
		calcServiceRegistry.addTaxCalcService(ChildDeductionService.class,
				initService(new TaxCalcFacade(registry, urTaxModule)));
	}

	/**
	 * Ten services on one VsTaxModule. ProratedAllowanceService, ConditionalReliefService and
	 * ParentalAmountCalc are used by no other method.
	 */
	private void registerServicesVS(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		VsTaxModule vsTaxModule = new VsTaxModule(registry.getTaxDataProvider(), taxYear);

		// ProratedAllowanceService for ChildStageCalcService is used only here.
		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new ProratedAllowanceService(registry, vsTaxModule)));

		calcServiceRegistry.addTaxCalcService(PersonalCostService.class,
				initService(new ConditionalReliefService(registry, vsTaxModule)));

		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ParentalAmountCalc(registry, vsTaxModule)));

		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, vsTaxModule)));
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, vsTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, vsTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, vsTaxModule)));
		calcServiceRegistry.addTaxCalcService(HouseholdCalcService.class,
				initService(new FamilyCalcService(registry, vsTaxModule)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, vsTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, vsTaxModule)));
	}

	/**
	 * Seven services on one TgTaxModule, the same keys as ZH in a different order.
	 * ScholarAllowanceService, CoupleReliefService, ThirdPartyDaysRate and AmountThresholdService
	 * appear only here.
	 */
	private void registerServicesTG(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		TgTaxModule tgTaxModule = new TgTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new ScholarAllowanceService(registry, tgTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, tgTaxModule)));
		// CoupleReliefService replaces the ReliefService most types register for
		// ReducedCostService.
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new CoupleReliefService(registry, tgTaxModule)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyDaysRate(registry, tgTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, tgTaxModule)));
		// AmountThresholdService is TG's own choice for ModifiedCostService.
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountThresholdService(registry, tgTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, tgTaxModule)));
	}

	/**
	 * Eleven services on one SzTaxModule, filling the same keys as ZG. AdultTax and ThirdPartyRate
	 * are unique to SZ.
	 */
	private void registerServicesSZ(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		SzTaxModule szTaxModule = new SzTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new AdultTax(registry, szTaxModule)));

		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new ReliefService(registry, szTaxModule)));

		// ThirdPartyRate for ParentalCareService is used by no other method.
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyRate(registry, szTaxModule)));

		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, szTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, szTaxModule)));

		// FamilyCalcService, as in AR, VS and ZG.
		calcServiceRegistry.addTaxCalcService(HouseholdCalcService.class,
				initService(new FamilyCalcService(registry, szTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, szTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalRevenueService.class,
				initService(new Pillar3aService(registry, szTaxModule)));
		calcServiceRegistry.addTaxCalcService(BusinessDeductionService.class,
				initService(new SelfEmploymentProfitService(registry, szTaxModule)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, szTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, szTaxModule)));
	}

	/**
	 * Eight services on one SgTaxModule. For the keys both fill, SG matches AR's classes apart
	 * from child stage, parental care and personal cost. Unlike AR, SG registers no business,
	 * revenue or household service.
	 */
	private void registerServicesSG(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		SgTaxModule sgTaxModule = new SgTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new FamilyTax(registry, sgTaxModule)));
		// ThirdPartyTaxRule for ParentalCareService is used only here.
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyTaxRule(registry, sgTaxModule)));
		// SG uses FlatReliefService for PersonalCostService, where BE uses
		// StandardAmountService.
		calcServiceRegistry.addTaxCalcService(PersonalCostService.class,
				initService(new FlatReliefService(registry, sgTaxModule)));
		// EmptyTaxService here and NullAmountService below, the same pairing AR registers.
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new EmptyTaxService(registry, sgTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new NullAmountService(registry, sgTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, sgTaxModule)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, sgTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, sgTaxModule)));
	}

	/**
	 * Eleven services on one ZgTaxModule, the same keys as SZ. ScholarBenefitService,
	 * ThirdPartyAmountCalc and PartnerDeductionService appear only here.
	 */
	private void registerServicesZG(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		ZgTaxModule zgTaxModule = new ZgTaxModule(registry.getTaxDataProvider(), taxYear);

		calcServiceRegistry.addTaxCalcService(ChildStageCalcService.class,
				initService(new ScholarBenefitService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(ParentalCareService.class,
				initService(new ThirdPartyAmountCalc(registry, zgTaxModule)));

		// PartnerDeductionService replaces the ReliefService most types register for
		// ReducedCostService.
		calcServiceRegistry.addTaxCalcService(ReducedCostService.class,
				initService(new PartnerDeductionService(registry, zgTaxModule)));

		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(TransportCostService.class,
				initService(new OwnIncomeDeductionService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, zgTaxModule)));
		// FamilyCalcService, as in AR, VS and SZ.
		calcServiceRegistry.addTaxCalcService(HouseholdCalcService.class,
				initService(new FamilyCalcService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(BusinessDeductionService.class,
				initService(new SelfEmploymentProfitService(registry, zgTaxModule)));
		calcServiceRegistry.addTaxCalcService(PersonalRevenueService.class,
				initService(new Pillar3aService(registry, zgTaxModule)));
	}

	/**
	 * Four services on FederalTax: ModifiedCostService and PersonalDeductionService as in GL, plus
	 * donation and health services. Every class matches CH's choice for the same key.
	 */
	private void registerServicesFR(ITaxRegistry registry, TaxCalcServiceRegistry calcServiceRegistry, int taxYear) {

		// Its own FederalTax instance, separate from the ones GL and CH build, created from the
		// same data provider and year.
		FederalTax federalTax = new FederalTax(registry.getTaxDataProvider(), taxYear);

		// AmountLimitService, the default for ModifiedCostService.
		calcServiceRegistry.addTaxCalcService(ModifiedCostService.class,
				initService(new AmountLimitService(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(PersonalDeductionService.class,
				initService(new PersonalTaxService(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(CharitableDeductionService.class,
				initService(new DonationsDeductionService(registry, federalTax)));

		calcServiceRegistry.addTaxCalcService(HealthCostService.class,
				initService(new HealthCostsTaxService(registry, federalTax)));
	}

}
