/*
 * Declares what a TaxCalc editor hands to callers: icon, title, toolbar, navigation bar, header
 * and content components, plus activate/deactivate, a close check and focus store/restore hooks.
 */
package com.beltavia.dm.model.taxcalc;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public interface ITaxCalcCompEditor {

	///////////////////////////////
	// Get information about compEditor
	//
	Icon getIcon();

	String getTitle();

	JToolBar getToolBar();

	public void activate();

	public void deactivate();

	public boolean canClose();

	public JPanel getNavigationBar();

	public java.awt.Component getContent();

	public java.awt.Component getHeader();

	// for better focus handling
	//
	void storeFocus();

	void restoreFocus();

	void enableFocusTracking(boolean bEnable);
}
