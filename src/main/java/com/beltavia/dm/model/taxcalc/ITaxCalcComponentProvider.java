/*
 * Returns an ITaxCalcComponent for a processor and parent JFrame, and saves a given component.
 */
package com.beltavia.dm.model.taxcalc;

import javax.swing.JFrame;

public interface ITaxCalcComponentProvider {

	public ITaxCalcComponent getTaxCalcComponent(ITaxCalcComponentProcessor processor, JFrame parentFrame);

	public boolean saveComponent(ITaxCalcComponent taxCalcComponent);
}
