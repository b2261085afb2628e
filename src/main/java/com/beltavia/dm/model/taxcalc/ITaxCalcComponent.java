/*
 * Declares a TaxCalc component as a bundle of Swing parts (dossier and pool trees, each with title
 * and toolbar, a main toolbar and an ITaxCalcCompEditor) with its context, ITccStammdata and
 * ITccFaktoren mappings, and save, dirty and dispose operations. Its processor is typed as
 * IDocumentListener, the supertype of ITaxCalcComponentProcessor, so year or mode flags need a
 * cast.
 */
package com.beltavia.dm.model.taxcalc;

import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.taxcalc.mapping.ITccFaktoren;
import com.beltavia.dm.model.taxcalc.mapping.ITccStammdata;

import javax.swing.JComponent;
import javax.swing.JToolBar;

public interface ITaxCalcComponent {

	///////////////////////////////
	// Get component information
	//
	public IDocumentListener getComponentProcessor();

	public Object getContext();

	///////////////////////////////
	// Get component main Tree
	//
	public javax.swing.JComponent getDossierTree();

	public String getDossierTreeTitle();

	public JToolBar getDossierTreeToolBar();

	public javax.swing.JComponent getPoolTree();
	
	public String getPoolTreeTitle();

	public javax.swing.JToolBar getPoolTreeToolBar();

	///////////////////////////////
	// Get component editorModel
	//
	public com.beltavia.dm.model.taxcalc.ITaxCalcCompEditor getEditor();

	public JComponent getMainToolBar();

	///////////////////////////////
	// Save component-editor
	//
	boolean saveComponent();


	public void dispose();

	public ITccStammdata getStammdataMapping();

	public ITccFaktoren getFaktorenMapping();

	public boolean isDossierEmpty();

	// try to init something for new/anonymous dossier
	public void initDefaultDossier();

	public boolean isDirty();

}
