/*
 * Declares the bindings for the cantonal pillar contributions and job expenses of the p1 and p2
 * branches and for two insurance totals, each tying a TaxBaFields key to a data path.
 * createBindings resolves a scope view for each parent path against the scope it is given. It then
 * creates one binding per field under that view, and fields that share a parent reuse the most
 * recently resolved view. The class keeps no state of its own beyond what BindingBuilder holds.
 */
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

public class CantonalDeductions  extends BindingBuilder
{
	/**
	 * Hands module, session and factory unchanged to BindingBuilder; nothing else is stored here.
	 */
	public CantonalDeductions(FormModule module, DataModelSession session, BindingFactory bindingFactory)
	{
		super(module, session, bindingFactory);
	}

	/**
	 * Builds eight bindings in a fixed order and returns them in a new ArrayList. Every parent
	 * path and data path is passed through substitute with vars before use.
	 */
	@Override
	public List<Binding> createBindings(ScopeView paramScopeView, Map<String,String> vars)
	{
		List<Binding> bindings = new ArrayList<Binding>();
		// Starts as null and is always overwritten by resolvePath before any binding reads it.
		ScopeView resolveScopeView =null;
		//	'contributionsPillar2' mapped by 'TaxBaFields.CANTONAL_P1_CONTRIBUTIONS_PILLAR2' at '/deductions/cantonal/p1/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/deductions/cantonal/p1/", vars));
		// The Pillar3A binding below reuses this p1 scope, so a field under a different parent
		// needs its own resolvePath call placed before it.
		bindings.add(createBinding(TaxBaFields.CANTONAL_P1_CONTRIBUTIONS_PILLAR2, resolveScopeView, substitute("/deductions/cantonal/p1/contributionsPillar2", vars)));
		//	'contributionsPillar3A' mapped by 'TaxBaFields.CANTONAL_P1_CONTRIBUTIONS_PILLAR3A' at '/deductions/cantonal/p1/'	
		bindings.add(createBinding(TaxBaFields.CANTONAL_P1_CONTRIBUTIONS_PILLAR3A, resolveScopeView, substitute("/deductions/cantonal/p1/contributionsPillar3A", vars)));
		//	'contributionsPillar2' mapped by 'TaxBaFields.CANTONAL_P2_CONTRIBUTIONS_PILLAR2' at '/deductions/cantonal/p2/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/deductions/cantonal/p2/", vars));
		// Same reuse: the p2 scope resolved above serves both pillar bindings of that branch.
		bindings.add(createBinding(TaxBaFields.CANTONAL_P2_CONTRIBUTIONS_PILLAR2, resolveScopeView, substitute("/deductions/cantonal/p2/contributionsPillar2", vars)));
		//	'contributionsPillar3A' mapped by 'TaxBaFields.CANTONAL_P2_CONTRIBUTIONS_PILLAR3A' at '/deductions/cantonal/p2/'	
		bindings.add(createBinding(TaxBaFields.CANTONAL_P2_CONTRIBUTIONS_PILLAR3A, resolveScopeView, substitute("/deductions/cantonal/p2/contributionsPillar3A", vars)));
		//	'total' mapped by 'TaxBaFields.INSURANCE_FEES_CANTONAL_DEDUCTION_TOTAL' at '/insuranceFeesAndSavingsInterest/deduction/cantonal/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/insuranceFeesAndSavingsInterest/deduction/cantonal/", vars));
		bindings.add(createBinding(TaxBaFields.INSURANCE_FEES_CANTONAL_DEDUCTION_TOTAL, resolveScopeView, substitute("/insuranceFeesAndSavingsInterest/deduction/cantonal/total", vars)));
		//	'total' mapped by 'TaxBaFields.INSURANCE_FEES_EXPENSES_TOTAL' at '/insuranceFeesAndSavingsInterest/expenses/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/insuranceFeesAndSavingsInterest/expenses/", vars));
		bindings.add(createBinding(TaxBaFields.INSURANCE_FEES_EXPENSES_TOTAL, resolveScopeView, substitute("/insuranceFeesAndSavingsInterest/expenses/total", vars)));
		//	'main' mapped by 'TaxBaFields.CANTONAL_P1_JOB_EXPENSES' at '/jobexpenses/cantonal/p1/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/jobexpenses/cantonal/p1/", vars));
		// Each job-expenses branch resolves its own scope even though it holds a single field.
		bindings.add(createBinding(TaxBaFields.CANTONAL_P1_JOB_EXPENSES, resolveScopeView, substitute("/jobexpenses/cantonal/p1/main", vars)));
		//	'main' mapped by 'TaxBaFields.CANTONAL_P2_JOB_EXPENSES' at '/jobexpenses/cantonal/p2/'	
		resolveScopeView =resolvePath(paramScopeView, substitute("/jobexpenses/cantonal/p2/", vars));
		bindings.add(createBinding(TaxBaFields.CANTONAL_P2_JOB_EXPENSES, resolveScopeView, substitute("/jobexpenses/cantonal/p2/main", vars)));
		// The list holds the eight bindings in the order they were created.
		return bindings;
	}
}
