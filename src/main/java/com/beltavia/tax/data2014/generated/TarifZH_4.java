/*
 * Supplies a fixed seven-row rate table to AbstractVermoegenBetragTarif through getItems. The rows
 * are built once in a static block when the class loads, then sorted with TarifItemComparator, and
 * every instance shares that one list.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.AbstractVermoegenBetragTarif;
import com.beltavia.tax.data.TarifItem;
import com.beltavia.tax.data.TarifItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TarifZH_4 extends AbstractVermoegenBetragTarif {
	private volatile static ArrayList<TarifItem> items = new ArrayList<TarifItem>(7);
	static {
	
	items.add(new TarifItem(0.0,0.0,0.0));
	items.add(new TarifItem(154000.0,0.0,0.0005));
	// Each middle value tracks the one before plus the previous rate times the gap: 0 + (385000 −
	// 154000) × 0.0005 = 115.5, stored as 115.
	items.add(new TarifItem(385000.0,115.0,0.001));
	items.add(new TarifItem(770000.0,500.0,0.0015));
	items.add(new TarifItem(1386000.0,1423.0,0.002));
	items.add(new TarifItem(2311000.0,3272.0,0.0025));
	items.add(new TarifItem(3235000.0,5583.0,0.003));
	Collections.sort(items, new TarifItemComparator());
	};
	public TarifZH_4() {super(4);}
	protected List<TarifItem> getItems() {
		return items;
	}
}
