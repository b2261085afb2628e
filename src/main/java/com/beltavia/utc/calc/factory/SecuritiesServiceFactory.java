/*
 * Registers tax calculation services into a TaxCalcServiceRegistry, based on the module type held
 * in that registry's TaxRegistryId. The entry method switches on the module type and calls one
 * private registration method. That method builds a single config object, wraps it in a
 * BracketCapCalculator, a BracketTaxCalculator or both, starts each one through initService and
 * adds it under the BracketCapService or ProgressiveTaxService key. Within one call both
 * calculators share the same config instance and the same ITaxRegistry. Most modules get both
 * services; BE and BL get only the progressive one, and UR only the cap one.
 */
package com.beltavia.utc.calc.factory;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxCalcServiceFactory;
import com.beltavia.utc.calc.core.TaxCalcServiceRegistry;
import com.beltavia.utc.calc.core.TaxRegistryId;

import unnamed.BaseTaxConfig;
import unnamed.BracketCapCalculator;
import unnamed.BracketCapService;
import unnamed.CapFiveThousandConfig;
import unnamed.CapNineThousandConfig;
import unnamed.CapSixThousandAltConfig;
import unnamed.CapSixThousandConfig;
import unnamed.CapSixThousandFlatConfig;
import unnamed.CappedFlatRateConfig;
import unnamed.CeilingRateConfig;
import unnamed.EmptyBracketConfig;
import unnamed.FlagRateCappedConfig;
import unnamed.HighCapTieredConfig;
import unnamed.LoggedFlatRateConfig;
import unnamed.LoggedLowCapConfig;
import unnamed.LoggedReducedRateConfig;
import unnamed.LoggedStandardRateConfig;
import unnamed.LowCapRateConfig;
import unnamed.NoBracketConfig;
import unnamed.BracketTaxCalculator;
import unnamed.ProgressiveTaxService;
import unnamed.QuarterRateConfig;
import unnamed.TieredCapConfig;
import unnamed.TieredRateConfig;
import unnamed.ZeroBracketConfig;

/**
 * 证券服务列表创建工厂
 */
public class SecuritiesServiceFactory implements TaxCalcServiceFactory {
	/**
	 * Entry point. It takes the registry the calculators are built with and the service registry
	 * to fill. Exactly one registration method runs per call, chosen from services and not from
	 * registry.
	 */
	@Override
	public void registerTaxCalcServices(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// The module type comes from the target service registry's own id. So which services get
		// added depends only on that registry, not on the ITaxRegistry argument.
		TaxRegistryId rid = services.getTaxRegistryId();
		// A switch on an enum value throws NullPointerException when getModuleType returns null,
		// so a null type fails here before anything is registered.
		switch (rid.getModuleType()) {
		case AG:
			regAG(registry, services);
			break;
		case AR:
			regAR(registry, services);
			break;
		case BS:
			regBS(registry, services);
			break;
		case BE:
			regBE(registry, services);
			break;
		case BL:
			regBL(registry, services);
			break;
		case FR:
			regFR(registry, services);
			break;
		case LU:
			regLU(registry, services);
			break;
		case GL:
			regGL(registry, services);
			break;
		case OW:
			regOW(registry, services);
			break;
		case NE:
			regNE(registry, services);
			break;
		case NW:
			regNW(registry, services);
			break;
		case SO:
			regSO(registry, services);
			break;
		case SG:
			regSG(registry, services);
			break;
		case SH:
			regSH(registry, services);
			break;
		case SZ:
			regSZ(registry, services);
			break;
		case TG:
			regTG(registry, services);
			break;
		case UR:
			regUR(registry, services);
			break;
		case VS:
			regVS(registry, services);
			break;
		case ZG:
			regZG(registry, services);
			break;
		case ZH:
			regZH(registry, services);
			break;
		// Any module type without a case of its own gets the default registration from regCH
		// rather than no services at all.
		default:
			regCH(registry, services);
			break;
		}
	}

	/** 开启服务 */
	private <T extends TaxCalcService<?>> T initService(T calc) {
		// The calculator's initService runs before it is handed back, so every addTaxCalcService
		// call in this class receives a service that has already been started. The type parameter
		// T keeps the concrete calculator type for the caller instead of widening it to
		// TaxCalcService.
		calc.initService();
		return calc;
	}

	/** 注册默认服务 */
	private void regCH(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// One config object backs both calculators. Because the same instance is passed twice, any
		// state it holds is shared by this module's cap service and progressive service.
		BaseTaxConfig config = new BaseTaxConfig();
		// The cap service is added before the progressive calculator is even constructed. An
		// exception while building or starting the progressive one therefore leaves this cap
		// service already in the registry.
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册AG州服务 */
	private void regAG(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// AG follows the default pattern, with both calculators holding the same
		// LoggedFlatRateConfig instance.
		LoggedFlatRateConfig config = new LoggedFlatRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册BE州服务 */
	private void regBE(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// Only the progressive service is registered for BE, so this factory adds no
		// BracketCapService for this module.
		NoBracketConfig config = new NoBracketConfig();
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册BL州服务 */
	private void regBL(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// BL, like BE, gets just the progressive calculator. No BracketCapService is added here.
		EmptyBracketConfig config = new EmptyBracketConfig();
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册LU州服务 */
	private void regLU(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// Same shape as the default: one shared config, with the cap service added first and then
		// the progressive service.
		TieredRateConfig tcfg = new TieredRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, tcfg)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, tcfg)));
	}

	/** 注册UR州服务 */
	private void regUR(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// UR is the reverse of BE and BL. Only the cap calculator is built, and no
		// ProgressiveTaxService is added for this module.
		CapFiveThousandConfig config = new CapFiveThousandConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
	}

	/** 注册VS州服务 */
	private void regVS(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		LoggedLowCapConfig config = new LoggedLowCapConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册TG州服务 */
	private void regTG(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// From here on, each module method differs from regCH only in the config class it
		// instantiates. Changing a module's behaviour means swapping that one class, which affects
		// both of its calculators at once.
		QuarterRateConfig config = new QuarterRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册ZH州服务 */
	private void regZH(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		CapSixThousandAltConfig config = new CapSixThousandAltConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册GL州服务 */
	private void regGL(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		FlagRateCappedConfig config = new FlagRateCappedConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册SH州服务 */
	private void regSH(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		LowCapRateConfig config = new LowCapRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册SZ州服务 */
	private void regSZ(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		CapSixThousandFlatConfig config = new CapSixThousandFlatConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册ZG州服务 */
	private void regZG(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		CapNineThousandConfig config = new CapNineThousandConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册OW州服务 */
	private void regOW(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		CapSixThousandConfig config = new CapSixThousandConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册FR州服务 */
	private void regFR(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// FR registers both services with one ZeroBracketConfig instance; the cap calculator is
		// again added first.
		ZeroBracketConfig config = new ZeroBracketConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册BS州服务 */
	private void regBS(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		LoggedStandardRateConfig config = new LoggedStandardRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册SG州服务 */
	private void regSG(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		TieredCapConfig config = new TieredCapConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册NE州服务 */
	private void regNE(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		LoggedReducedRateConfig config = new LoggedReducedRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册SO州服务 */
	private void regSO(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		HighCapTieredConfig config = new HighCapTieredConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册AR州服务 */
	private void regAR(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		CappedFlatRateConfig config = new CappedFlatRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}

	/** 注册NW州服务 */
	private void regNW(ITaxRegistry registry, TaxCalcServiceRegistry services) {
		// NW, the last explicit case before the default, registers both services around a single
		// CeilingRateConfig instance.
		CeilingRateConfig config = new CeilingRateConfig();
		services.addTaxCalcService(BracketCapService.class, initService(new BracketCapCalculator(registry, config)));
		services.addTaxCalcService(ProgressiveTaxService.class,
				initService(new BracketTaxCalculator(registry, config)));
	}
}
