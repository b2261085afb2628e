package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingBuilder;
import unnamed.BindingFactory;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;

/**
 * Binds self-employed activity fields under /selfemployed/pX/typeX/. Several keys share one data
 * path.
 */
public class SelfEmployedActivity  extends BindingBuilder
{
	public SelfEmployedActivity(FormModule module, DataModelSession session, BindingFactory bindingFactory)
	{
		super(module, session, bindingFactory);
	}

	/**
	 * All fields use the one scope resolved at the start, so every path added here must stay under
	 * that scope.
	 */
	@Override
	public List<Binding> createBindings(ScopeView paramScopeView, Map<String,String> vars)
	{
		List<Binding> bindings = new ArrayList<Binding>();
		ScopeView resolveScopeView =null;
		//	'commercialAndTechnicalManagement' mapped by 'MainFormFields.ACTIVITY_COMMERCIAL_AND_TECHNICAL_MANAGEMENT' at '/selfemployed/pX/typeX/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/selfemployed/pX/typeX/", vars));
		// Four activity keys (commercial and technical management, finance, technical or creative,
		// trade) all bind to the same activityType path. Each key is a view onto one shared value,
		// so changing that path means changing all four lines.
		bindings.add(createBinding(MainFormFields.ACTIVITY_COMMERCIAL_AND_TECHNICAL_MANAGEMENT, resolveScopeView, substitute("/selfemployed/pX/typeX/activityType", vars)));
		//	'finance' mapped by 'MainFormFields.ACTIVITY_FINANCE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.ACTIVITY_FINANCE, resolveScopeView, substitute("/selfemployed/pX/typeX/activityType", vars)));
		//	'technicalOrCreative' mapped by 'MainFormFields.ACTIVITY_TECHNICAL_OR_CREATIVE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.ACTIVITY_TECHNICAL_OR_CREATIVE, resolveScopeView, substitute("/selfemployed/pX/typeX/activityType", vars)));
		//	'trade' mapped by 'MainFormFields.ACTIVITY_TRADE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.ACTIVITY_TRADE, resolveScopeView, substitute("/selfemployed/pX/typeX/activityType", vars)));
		//	'canton' mapped by 'MainFormFields.CANTON' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.CANTON, resolveScopeView, substitute("/selfemployed/pX/typeX/canton", vars)));
		//	'equityCapital' mapped by 'MainFormFields.EQUITY_CAPITAL' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.EQUITY_CAPITAL, resolveScopeView, substitute("/selfemployed/pX/typeX/equityCapital", vars)));
		//	'municipality' mapped by 'MainFormFields.MUNICIPALITY' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.MUNICIPALITY, resolveScopeView, substitute("/selfemployed/pX/typeX/municipality", vars)));
		//	'purchase' mapped by 'MainFormFields.PURCHASE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.PURCHASE, resolveScopeView, substitute("/selfemployed/pX/typeX/purchaseOrSale", vars)));
		//	'sale' mapped by 'MainFormFields.SALE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.SALE, resolveScopeView, substitute("/selfemployed/pX/typeX/purchaseOrSale", vars)));
		//	'purchaseOrSaleDate' mapped by 'MainFormFields.PURCHASE_OR_SALE_DATE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.PURCHASE_OR_SALE_DATE, resolveScopeView, substitute("/selfemployed/pX/typeX/purchaseOrSaleDate", vars)));
		//	'revenue' mapped by 'MainFormFields.REVENUE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.REVENUE, resolveScopeView, substitute("/selfemployed/pX/typeX/revenue", vars)));
		//	'taxValue' mapped by 'MainFormFields.TAX_VALUE' at '/selfemployed/pX/typeX/'	
		bindings.add(createBinding(MainFormFields.TAX_VALUE, resolveScopeView, substitute("/selfemployed/pX/typeX/taxValue", vars)));
		// The list always holds exactly 12 bindings.
		return bindings;
	}
}
