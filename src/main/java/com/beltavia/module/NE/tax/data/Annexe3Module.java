/*
 * Manages the medical-expense and disability-expense tables of form type 12 and ties them to the
 * shared reference form of TaxData. clearCache links that form's reference parts and taxpayer name
 * into bound values, and createBarcodeWriter hands the same form to Annexe3Export for output.
 * onFinish builds row validators for each column of both tables. onImport copies the date columns
 * from another module, while handleImport fills the label and amount columns from an import entry.
 * provideBindings builds bindings through HealthExpenseFieldMapper with ONE_WAY as the default
 * setting.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.ImportPage;
import unnamed.PageNameSettings;
import unnamed.PageSetupHandler;
import unnamed.RequiredFieldsRule;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.TableImport;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;

public class Annexe3Module extends FormModule implements BindingProvider, ImportListener, ImportHandler, PageSetupHandler
{
	
	 private static final Logger logger = Logger.getLogger(Annexe3Module.class.getName());
	
	/**
	 * TAX
	 */
	private TaxData taxData;
	/**
	 * Passes form type 12 to the base class; TaxFormTypes.getDescription captions that number
	 * "Annexe 3".
	 */
	public Annexe3Module(TaxData taxData)
	{
		super(taxData, (byte) 12);
		this.taxData = taxData;
	}

	@Override
	public String getTag()
	{
		return "KK";
	}

	@Override
	public void applyActive(boolean isActive)
	{
	}

	@Override
	public void applyLifecycle(ValidationChecks checks)
	{
		// Registers the two medical check keys and both expense tables as input checks.
		checks.addInputCheck(TaxKeys.medicalCheckA);
		checks.addInputCheck(TaxKeys.medicalCheckB);
		checks.addInputCheck(TaxKeys.medicalTable);
		checks.addInputCheck(TaxKeys.disabilityTable);
	}

	@Override
	public void clearCache()
	{
		// Links the reference parts and taxpayer of the shared reference form into this
		// module's bound values, so they follow the shared values.
		TaxReferenceForm module = taxData.linkCommonFields();
		// The local named module is the shared reference form returned by linkCommonFields, not
		// this module; parts 1 and 2 link as they are, while part 3 links through its full form.
		module.linkField(module.getReferencePart1(),bindValue(TaxKeys.referencePart1Value));
		module.linkField(module.getReferencePart2(),bindValue(TaxKeys.referencePart2Value));
		module.linkField(module.getReferencePart3Full(),bindValue(TaxKeys.referencePart3Value));
		module.linkField(module.getNameField(), bindValue(TaxKeys.taxpayerValue));
	}

	@Override
	public void onPrepare()
	{
	}

	@Override
	public AbstractBarcodeDataWriter createBarcodeWriter()
	{
		// This module is passed both as the owning Annexe3Module and as the FormModule the base
		// report takes; the reference form is fetched again on each call.
		return new Annexe3Export(this,this, taxData.linkCommonFields());
	}

	@Override
	public void onFinish()
	{
		// Each of the six managers below serves one table column: for each row, its factory builds
		// a ValidatingCase that tests the other two cells of that row with AnyNonZeroCase and then
		// checks the column its message reports as not filled. Managers 0 to 2 cover the medical
		// table's label, date and amount columns, and managers 3 to 5 cover the same columns of
		// the disability table.
		RowCaseManager m0 = new RowCaseManager(this,bindTableValue(TaxKeys.medicalTable));
		m0.setRowCaseFactory(new RowCaseFactory()
        {
			@Override
			public RowCase createRowCase(final int row)
            {
	              ValidatingCase validation = new ValidatingCase();
	              validation.addChecker(new AnyNonZeroCase(bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalDate),
	                                                       bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalAmount)));
	              validation.addChecker(new ConditionalGroupCase(bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalLabel), false, false));
	              // The index provider and the row both receive the same zero-based row, which
	              // rowReference later shows one-based.
	              validation.setIndexProvider(new IndexHolder(row));
	              validation.setRow(row);
	              validation.setMessageSource(rowReference("Annexe 3, page 1, frais médicaux, en ligne {0}, Colonne 2 - \"Libellé\" non remplie",row));
	              return validation;
	          } 
        });
		
		 RowCaseManager m1 = new RowCaseManager(this,bindTableValue(TaxKeys.medicalTable));
		 m1.setRowCaseFactory(new RowCaseFactory()
	        {
				@Override
				public RowCase createRowCase(final int row)
	            {
		              ValidatingCase validation = new ValidatingCase();
		              validation.addChecker(new AnyNonZeroCase(bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalLabel),
		                                                       bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalAmount)));
		              validation.addChecker(new ConditionalGroupCase(bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalDate), false, false));
		              validation.setIndexProvider(new IndexHolder(row));
		              validation.setRow(row);
		              validation.setMessageSource(rowReference("Annexe 3, page 1, frais médicaux, en ligne {0}, Colonne 1 - \"Date de paiement\" non remplie",row));
		              return validation;
		          } 
	        });
		 
		 // For the amount column, RequiredFieldsRule takes the place of the ConditionalGroupCase
		 // used for label and date, and receives the amount cell as a one-element array.
		 RowCaseManager m2 = new RowCaseManager(this,bindTableValue(TaxKeys.medicalTable));
		 m2.setRowCaseFactory(new RowCaseFactory()
	        {
				@Override
				public RowCase createRowCase(final int row)
	            {
		              ValidatingCase validation = new ValidatingCase();
		              validation.addChecker(new AnyNonZeroCase(bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalLabel),
		                                                       bindTableValue(TaxKeys.medicalTable).getCell(row,  TaxKeys.medicalDate)));
		              validation.addChecker(new RequiredFieldsRule(new AbstractValue[] {bindTableValue(TaxKeys.medicalTable).getCell(row, TaxKeys.medicalAmount)}));
		              validation.setIndexProvider(new IndexHolder(row));
		              validation.setRow(row);
		              validation.setMessageSource(rowReference("Annexe 3, page 1, frais médicaux, en ligne {0}, Colonne 3 - \"Frais médicaux\" non remplie",row));
		              return validation;
		          } 
	        });
		 // The disability table repeats the medical pattern column for column, with messages
		 // naming "frais handicap" instead.
		 RowCaseManager m3 = new RowCaseManager(this,bindTableValue(TaxKeys.disabilityTable));
		 m3.setRowCaseFactory(new RowCaseFactory()
	        {
				@Override
				public RowCase createRowCase(final int row)
	            {
		              ValidatingCase validation = new ValidatingCase();
		              validation.addChecker(new AnyNonZeroCase(bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityDate),
		                                                       bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityAmount)));
		              validation.addChecker(new ConditionalGroupCase(bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityLabel), false, false));
		              validation.setIndexProvider(new IndexHolder(row));
		              validation.setRow(row);
		              validation.setMessageSource(rowReference("Annexe 3, page 1, frais handicap, en ligne {0}, Colonne 2 - \"Libellé\" non remplie",row));
		              return validation;
		          } 
	        }); 
		 
		 RowCaseManager m4 = new RowCaseManager(this,bindTableValue(TaxKeys.disabilityTable));
		 m4.setRowCaseFactory(new RowCaseFactory()
	        {
				@Override
				public RowCase createRowCase(final int row)
	            {
		              ValidatingCase validation = new ValidatingCase();
		              validation.addChecker(new AnyNonZeroCase(bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityLabel),
		                                                       bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityAmount)));
		              validation.addChecker(new ConditionalGroupCase(bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityDate), false, false));
		              validation.setIndexProvider(new IndexHolder(row));
		              validation.setRow(row);
		              validation.setMessageSource(rowReference("Annexe 3, page 1, frais handicap, en ligne {0}, Colonne 1 - \"Date de paiement\" non remplie",row));
		              return validation;
		          } 
	        }); 
		 
		 RowCaseManager m5 = new RowCaseManager(this,bindTableValue(TaxKeys.disabilityTable));
		 m5.setRowCaseFactory(new RowCaseFactory()
	        {
				@Override
				public RowCase createRowCase(final int row)
	            {
		              ValidatingCase validation = new ValidatingCase();
		              validation.addChecker(new AnyNonZeroCase(bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityLabel),
		                                                       bindTableValue(TaxKeys.disabilityTable).getCell(row,  TaxKeys.disabilityDate)));
		              validation.addChecker(new RequiredFieldsRule(new AbstractValue[] {bindTableValue(TaxKeys.disabilityTable).getCell(row, TaxKeys.disabilityAmount)}));
		              validation.setIndexProvider(new IndexHolder(row));
		              validation.setRow(row);
		              validation.setMessageSource(rowReference("Annexe 3, page 1, frais handicap, en ligne {0}, Colonne 3 - \"Frais handicap\" non remplie",row));
		              return validation;
		          } 
	        });
	}
	
	 /**
	  * Wraps the message with a single Counter named "row" holding row + 1, so row 0 fills {0}
	  * with 1 and the message reads "en ligne 1".
	  */
	 final FormattedMessage rowReference(String message, int row)
    {
        return new FormattedMessage(message,new AbstractValue[] {
           new Counter("row",(row+1))
        });
    }

	@Override
	public String getNamespaceName()
	{
		return "Annexe030";
	}

	@Override
	public void handle(PageNameSettings context)
	{
	}

	/**
	 * Returns false in every case; applyActive stores nothing that could change it.
	 */
	@Override
	public boolean isActive()
	{
		return false;
	}

	@Override
	public boolean isValid()
	{
		// Returns true in every case, whatever the tables hold.
		return true;
	}

	@Override
	public void onImport(FormModule source, ImportOptions options)
	{
		// Takes only the date column of each table from the source module, medical first and then
		// disability; each table gets its own TableImport, which runs before the next one is
		// built.
		ValueImporter h = getLinkHelper(source);
		
		TableImport tableImport = new TableImport(h, TaxKeys.medicalTable);
		tableImport.addColumn(TaxKeys.medicalDate);
		tableImport.run();
		
		tableImport = new TableImport(h, TaxKeys.disabilityTable);
		tableImport.addColumn(TaxKeys.disabilityDate);
		tableImport.run();
	}
	@Override
    public void handleImport(TypeEntry entry, ImportOptions options)
    {
        // Only an entry keyed "KKL" is read; without it, or without its first page, both tables
        // keep their values.
        ImportForm form = entry.getEntry("KKL");
        if (form == null)
        {
            return;
        }
        DataImporter importer = getDependencyTracker();
        ImportPage page = form.getPage(0);
        if (page != null)
        {
            // The importer is reset once, then fills the medical table from page field "N059" and
            // the disability table from "N047", each into the label and amount columns in that
            // order; the date columns are not filled here.
            importer.reset();
            importer.importRowsForColumns(bindTableValue(TaxKeys.medicalTable), page.getField("N059"), new DataKey[] {
                TaxKeys.medicalLabel, TaxKeys.medicalAmount
            });
            importer.importRowsForColumns(bindTableValue(TaxKeys.disabilityTable), page.getField("N047"), new DataKey[] {
                TaxKeys.disabilityLabel, TaxKeys.disabilityAmount
            });
            // applyImporter runs once, after both tables have been filled.
            applyImporter(importer, 1);
        }
    }
	@Override
	public List<Binding> provideBindings(DataModelSession model, BindingFactory factory, ScopeView view)
	{
		// The anonymous subclass's instance initializer runs during construction, so ONE_WAY is
		// already the default setting when createBindings is called.
		return (new HealthExpenseFieldMapper(this, model, factory) {

            {
                setDefaultSettings(BindingConfig.ONE_WAY);
            }
        }).createBindings(view);
	}

}
