package com.beltavia.app.tool;

import java.awt.Component;

import javax.swing.SortingFocusTraversalPolicy;

import unnamed.FocusOrdered;

class FocusOrderTraversalPolicy extends SortingFocusTraversalPolicy { 
	FocusOrderTraversalPolicy() {
		super(new FocusOrderComparator());
	}
	
	/**
	 * Components whose getFocusOrder() is -1 or that are not FocusOrdered are skipped during traversal.
	 */
	protected boolean accept(Component c) {
		// only components with a focus order take part in the traversal
		if(c instanceof FocusOrdered && ((FocusOrdered)c).getFocusOrder() != -1){
			return super.accept(c);
		}
		return false;
	}
}
