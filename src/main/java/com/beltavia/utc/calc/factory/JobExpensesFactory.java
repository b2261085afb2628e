/*
 * Binds a fixed set of calculation service interfaces to implementations in the given service
 * registry, choosing them by the module type and tax year of that registry's id. Each switch case
 * builds one config object from the tax data provider and hands that same instance, together with
 * the tax registry, to every service it creates. So all services registered for one module share
 * one config. Each service is initialized and only then added under its interface type. The cases
 * differ in config class, in a few implementations, and in whether QualificationCalc and
 * ExpenseService are registered at all.
 */
package com.beltavia.utc.calc.factory;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcServiceFactory;
import com.beltavia.utc.calc.core.TaxCalcServiceRegistry;
import com.beltavia.utc.domain.ModuleType;

import unnamed.DependentCalc;
import unnamed.ExpenseService;
import unnamed.JobCateringCalculation;
import unnamed.JobFurtherDeductionCalculation;
import unnamed.NpTaxService;
import unnamed.QualificationCalc;
import unnamed.SidelineCalc;
import unnamed.TransportCalc;
import unnamed.CateringCalc;
import unnamed.DefaultNpTaxConfig;
import unnamed.FederalNpTaxConfig;
import unnamed.MaxAccommodationNpConfig;
import unnamed.CateringShiftCalculator;
import unnamed.CateringBenefitCalculator;
import unnamed.JobExpensesCalculator;
import unnamed.DependentCalculator;
import unnamed.SidelineCalculator;
import unnamed.TransportExpensesCalcService;
import unnamed.WeekdayStayCateringCalcService;
import unnamed.LumpSumExpensesCalcService;
import unnamed.NoOpTaxCalcService;
import unnamed.NoOpEnumTaxCalcService;
import unnamed.ReentryCalcService;
import unnamed.CombinedRateTransportCalcService;

public class JobExpensesFactory implements TaxCalcServiceFactory  {

	@Override
	public void registerTaxCalcServices(ITaxRegistry registry, TaxCalcServiceRegistry serviceRegistry) {
		// Both inputs come from the service registry's id, so the same factory produces different
		// service sets for registries of different modules or years.
		ModuleType moduleType = serviceRegistry.getTaxRegistryId().getModuleType();
		int taxYear = serviceRegistry.getTaxRegistryId().getTaxYear();
		switch (moduleType) {
			// AR is the only case using FederalNpTaxConfig and CombinedRateTransportCalcService.
			// QualificationCalc goes to ReentryCalcService, and no ExpenseService is registered.
			case AR:
				FederalNpTaxConfig tbm = new FederalNpTaxConfig(registry.getTaxDataProvider(), Module.AR, moduleType, taxYear);
				registerService( serviceRegistry, TransportCalc.class, new CombinedRateTransportCalcService(registry, tbm));
				registerService( serviceRegistry, JobCateringCalculation.class, new CateringBenefitCalculator(registry, tbm));
				registerService( serviceRegistry, CateringCalc.class, new WeekdayStayCateringCalcService(registry, tbm));
				registerService( serviceRegistry, JobFurtherDeductionCalculation.class, new JobExpensesCalculator(registry, tbm));
				registerService( serviceRegistry, DependentCalc.class, new DependentCalculator(registry, tbm));
				registerService( serviceRegistry, SidelineCalc.class, new SidelineCalculator(registry, tbm));
				registerService( serviceRegistry, QualificationCalc.class, new ReentryCalcService(registry, tbm));
				break;
			// SZ uses MaxAccommodationNpConfig and binds ExpenseService to
			// LumpSumExpensesCalcService, but it registers no QualificationCalc.
			case SZ:
				MaxAccommodationNpConfig stbm = new MaxAccommodationNpConfig(registry.getTaxDataProvider(), Module.SZ, moduleType, taxYear);
				registerService( serviceRegistry, TransportCalc.class, new TransportExpensesCalcService(registry, stbm));
				registerService( serviceRegistry, JobCateringCalculation.class, new CateringBenefitCalculator(registry, stbm));
				registerService( serviceRegistry, CateringCalc.class, new WeekdayStayCateringCalcService(registry, stbm));
				registerService( serviceRegistry, JobFurtherDeductionCalculation.class, new JobExpensesCalculator(registry, stbm));
				registerService( serviceRegistry, DependentCalc.class, new DependentCalculator(registry, stbm));
				registerService( serviceRegistry, SidelineCalc.class, new SidelineCalculator(registry, stbm));
				registerService( serviceRegistry, ExpenseService.class, new LumpSumExpensesCalcService(registry, stbm));
				break;
			// CH builds its config from the provider and tax year alone, without the Module and
			// ModuleType arguments the other cases pass. It binds QualificationCalc to
			// NoOpEnumTaxCalcService and ExpenseService to NoOpTaxCalcService.
			case CH:
				DefaultNpTaxConfig dtbm = new DefaultNpTaxConfig(registry.getTaxDataProvider(), taxYear);
				registerService( serviceRegistry, TransportCalc.class, new TransportExpensesCalcService(registry, dtbm));
				registerService( serviceRegistry, JobCateringCalculation.class, new CateringBenefitCalculator(registry, dtbm));
				registerService( serviceRegistry, CateringCalc.class, new WeekdayStayCateringCalcService(registry, dtbm));
				registerService( serviceRegistry, JobFurtherDeductionCalculation.class, new JobExpensesCalculator(registry, dtbm));
				registerService( serviceRegistry, DependentCalc.class, new DependentCalculator(registry, dtbm));
				registerService( serviceRegistry, SidelineCalc.class, new SidelineCalculator(registry, dtbm));
				registerService( serviceRegistry, QualificationCalc.class, new NoOpEnumTaxCalcService(registry, dtbm));
				registerService( serviceRegistry, ExpenseService.class, new NoOpTaxCalcService(registry, dtbm));
				break;
			// ZG is the only case that binds JobCateringCalculation to CateringShiftCalculator
			// instead of CateringBenefitCalculator, and it registers no ExpenseService.
			case ZG:
				DefaultNpTaxConfig bbtbm = new DefaultNpTaxConfig(registry.getTaxDataProvider(),
						Module.fromString(moduleType.name()), moduleType, taxYear);
				registerService( serviceRegistry, TransportCalc.class, new TransportExpensesCalcService(registry, bbtbm));
				registerService( serviceRegistry, JobCateringCalculation.class, new CateringShiftCalculator(registry, bbtbm));
				registerService( serviceRegistry, CateringCalc.class, new WeekdayStayCateringCalcService(registry, bbtbm));
				registerService( serviceRegistry, JobFurtherDeductionCalculation.class, new JobExpensesCalculator(registry, bbtbm));
				registerService( serviceRegistry, DependentCalc.class, new DependentCalculator(registry, bbtbm));
				registerService( serviceRegistry, SidelineCalc.class, new SidelineCalculator(registry, bbtbm));
				registerService( serviceRegistry, QualificationCalc.class, new NoOpEnumTaxCalcService(registry, bbtbm));
				break;
			// Any other module type gets the same eight bindings as CH, but with a config built
			// from its own Module and ModuleType in the same way as ZG.
			default:
				DefaultNpTaxConfig bbbtbm = new DefaultNpTaxConfig(registry.getTaxDataProvider(),
						Module.fromString(moduleType.name()), moduleType, taxYear);
				registerService( serviceRegistry, TransportCalc.class, new TransportExpensesCalcService(registry, bbbtbm));
				registerService( serviceRegistry, JobCateringCalculation.class, new CateringBenefitCalculator(registry, bbbtbm));
				registerService( serviceRegistry, CateringCalc.class, new WeekdayStayCateringCalcService(registry, bbbtbm));
				registerService( serviceRegistry, JobFurtherDeductionCalculation.class, new JobExpensesCalculator(registry, bbbtbm));
				registerService( serviceRegistry, DependentCalc.class, new DependentCalculator(registry, bbbtbm));
				registerService( serviceRegistry, SidelineCalc.class, new SidelineCalculator(registry, bbbtbm));
				registerService( serviceRegistry, QualificationCalc.class, new NoOpEnumTaxCalcService(registry, bbbtbm));
				registerService( serviceRegistry, ExpenseService.class, new NoOpTaxCalcService(registry, bbbtbm));
				break;
		}
	}

	/**
	 * The bound on T ties each instance to its key at compile time, so a service can only be
	 * registered under an interface it implements. initService runs before addTaxCalcService, so a
	 * service is set up before anyone can look it up in the registry.
	 */
	private <T extends NpTaxService> void registerService(TaxCalcServiceRegistry registry, Class<T> type, T instance) {
		instance.initService();
		registry.addTaxCalcService(type, instance);
	}
}
