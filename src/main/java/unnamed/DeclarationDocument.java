/*
 * Ties a tax data model to view bindings for personal data and the lottery-winnings form, and
 * upgrades the stored data once when the view stops. onStop reads a numeric status from the income
 * page's data field and runs each step that status has not reached yet, in order, raising the
 * status as it goes. Step one copies rows of the lottery form's main table into its Pro table
 * through copyActiveRows; step two calls canActivate on the final summary page. buildBindings2
 * adds four one-way reference bindings and the lottery form's own bindings to the superclass's
 * list.
 */
package unnamed;

import com.beltavia.module.NE.tax.data.Annexe100Page;
import com.beltavia.module.NE.tax.data.NumberNrz500;
import com.beltavia.module.NE.tax.data.ColumnIds;
import com.beltavia.module.NE.tax.data.DependentsPage;
import com.beltavia.module.NE.tax.data.TaxData;
import com.beltavia.module.NE.tax.data.TaxReferenceForm;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DeclarationDocument extends PersonalDataBindings {

	private static final Logger logger = Logger.getLogger(DeclarationDocument.class.getName());
	
	public DeclarationDocument(DataModelSession session, TaxData model) {
		super(session, model);
		
		// Adds the name of FormD1's nr008 field to the inherited excludedNames, after the
		// superclass constructor has run.
		excludedNames.add(com.beltavia.module.NE.tax.data.FormD1.nr008.getName());
	}

	@Override
	public void onStop() {
		super.onStop();
		
		// Bring the stored state up to date, step by step.
        DependentsPage p = getTaxData().getIncome();
        if(p != null){
        	// The status records how far the upgrade got: a stored 0 runs both steps and ends at
        	// 2, a stored 1 runs only step two, and 2 or more runs nothing.
        	int status = p.getDataField().getIntValue();
        	if(status < 1){
        		p.getDataField().setValue(1.0);
        		
        		// And also fill the pro table
	        	copyActiveRows();
        	}
        	// This is not an else branch: the local status is read once, so a model starting at 0
        	// also gets step two in the same call.
        	if(status < 2){
        		p.getDataField().setValue(2.0);
        		
        		Annexe100Page final2 = getTaxData().getFinalSummary();
				if(final2 != null){
					final2.canActivate();
				}

        	}
        }
	}
	
	public void copyActiveRows(){
		
		// The Pro table is only filled outside the canton version; otherwise this method changes
		// nothing.
		if(AppConfig.getInstance().isNotKantonVersion()){
			NumberNrz500 lottery = getTaxData().getLotteryWinnings();
			if(lottery != null)
			{
				Table table1 = lottery.getTable(ColumnIds.table001);
				Table table2 = lottery.getTable(ColumnIds.table001Pro);	
				
				//Start by first group.
				int row2 = 1;
				// row2 starts at 1 while table1 is scanned from 0, so if rows 0 and 2 of table1
				// qualify, they are written to Pro rows 1 and 2.
				for(int row1 = 0; row1 < table1.getMaxLength(); row1++)
				{
					if(table1.isActive(row1) || table1.rowMatches(row1, false))
					{
						//This row is active and not empty. Skip it
						continue;
					}
					//This is inactive row and empty.
					//Find first empty row form table 2, and copy values.
					table2.ensureRowCount(row2+1);
					// ensureRowCount(row2+1) above makes sure index row2 exists before its cells
					// are written; each value goes into the Pro column of the same name.
					table2.getCell(row2, ColumnIds.tx016Pro).setValue(table1.getCell(row1, ColumnIds.tx016).getValue());
					table2.getCell(row2, ColumnIds.nr022Pro).setValue(table1.getCell(row1, ColumnIds.nr022).getValue());
					row2++;
				}
				
				// refreshState runs once on the source table after the loop, even when no row was
				// copied.
				table1.refreshState();
			}
		}
	}
	
	
	

    @Override
    protected List<Binding> buildBindings2(ScopeView scope) {
        List<Binding> bindings = new ArrayList<Binding>();
        
        bindings.addAll(super.buildBindings2(scope));

		// calculating the reference forms ids
		TaxReferenceForm taxReferenceForm = getTaxData().linkCommonFields();
	
		// calculating the common part of identifiers	
		ScopeView contextScope = scope.forScope(scope.getScopeId().getChild("personalData",0)) ;
		// All four bindings are OneWay, and their paths are resolved against the personalData
		// child scope at index 0 built above.
		bindings.add(createValueBinding(taxReferenceForm.getReferencePart1(),contextScope,"/personalData/referenceStart" , BindingMode.OneWay));
		bindings.add(createValueBinding(taxReferenceForm.getReferencePart2(),contextScope,"/personalData/referenceMiddle" , BindingMode.OneWay));
		bindings.add(createValueBinding(taxReferenceForm.getReferencePart3Full(),contextScope,"/personalData/referenceEnd" , BindingMode.OneWay));
		bindings.add(createValueBinding(taxReferenceForm.getClassificationNumber(),contextScope,"/personalData/classification" , BindingMode.OneWay));
		// The WH form binds its tables (securities, effective expenses) and totals through its own mapper.
		NumberNrz500 lotteryWinnings = getTaxData().getLotteryWinnings();
		if(lotteryWinnings != null){
			// The lottery form's bindings come after the reference bindings and are skipped when
			// the model has no such form.
			bindings.addAll(lotteryWinnings.provideBindings(getDomainModel(), this, scope));
		}
 
		return bindings; 

    }

	public TaxData getTaxData() {
		// The cast assumes the model handed to the constructor is a TaxData; getModel and
		// getContext both return this value.
		return (TaxData) super.getModel();
	}
	
	@Override
	public AbstractTaxDataNP getModel(){
		return getTaxData();
	}
	
	@Override
	public AbstractTaxData getContext(){
		return getTaxData();
	}	

}
