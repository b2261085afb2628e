/*
 * Fills a security form from security and symbol entries and then, if given, from a list of
 * dividend entries, one revenue row per dividend. populate first clears the custom flag, fills the
 * security part, then writes the revenue rows. Last it tells any listener whether the security
 * part was filled. While writing rows it records whether any dividend is a bonus share; clearEntry
 * returns that flag.
 */
package unnamed;

import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.util.List;
import java.util.logging.Logger;

public class DividendFormHandler extends SecurityFormFiller
//================================
{
	private static final Logger LOGGER = Logger.getLogger(DividendFormHandler.class.getName());

	/**
	 * Becomes true once any populated dividend is gratis; no shown code sets it back to false.
	 */
	private boolean bonusShareFound = false;
	
	public DividendFormHandler(PathResolver resolver, boolean assistantMode)
	{
		super(resolver, assistantMode);
	}
	
	public void populate(TitelEntry titelEntry, ValorEntry3 symbolEntry, List<AusschuettungEntry> dividends)
	{
		setCustom(false);
	
		ScopeView rootScope = getRootNode();
	
		boolean securityFilled = fillSecurity(titelEntry, symbolEntry);
	
		if (dividends != null)
		{
			populateRevenueDetails(rootScope, dividends);
		}

		if (getListener() != null)
		{
			getListener().onPopulated(securityFilled);
		}
	
	}
	


	private void populateRevenueDetails(final ScopeView rootScope, final List<AusschuettungEntry> dividends)
	//=======================================================================================================
	{
		ArrayEntity revenueEntity = (ArrayEntity) getNode("details/revenue");
		ScopeView revenueScope = getChild(rootScope, revenueEntity);
		// Grows the revenue array from its current size up to dividends.size(), one selected
		// element per missing index, and never shrinks it. Example: 2 rows and 5 dividends add
		// rows 2, 3 and 4.
		for (int row = revenueEntity.getElementScopes(revenueScope).size(); row < dividends.size(); row++)
			setSelectedElement(revenueEntity, revenueScope, row);
	
		for (int rowNr = 0; rowNr < dividends.size(); rowNr++)
		{
			ScopeView rowScope = revenueScope.forScope(revenueEntity.getElementScope(revenueScope, rowNr));
	
			AusschuettungEntry dividend = dividends.get(rowNr);
			setValue(rowScope, (ValueEntity) revenueEntity.findEntity("exDate"), parseDate(dividend.getEX_Datum()));
			setValue(rowScope, (ValueEntity) revenueEntity.findEntity("payDate"), parseDate(dividend.getZahlbar_bis()));
			setValue(rowScope, (ValueEntity) revenueEntity.findEntity("coupon"), dividend.getCoupon());
			setValue(rowScope, (ValueEntity) revenueEntity.findEntity("withholdingTax"), Boolean.valueOf(dividend.isWithHoldingTax()));
			setValue(rowScope, (ValueEntity) revenueEntity.findEntity("bonusShare"), Boolean.valueOf(dividend.isGratis()));
			if (dividend.isGratis())
				bonusShareFound = true;
	
			
			// A KEP entry stores its CHF amount only in kepCHF and nulls both regular fields. Any
			// other entry stores its foreign amount and its CHF amount in the two regular fields
			// and nulls kepCHF.
			if (isKepEntry(dividend))
			{
				setValue(rowScope, (ValueEntity) revenueEntity.findEntity("regularReverue"), null);
				setValue(rowScope, (ValueEntity) revenueEntity.findEntity("kepCHF"), Double.valueOf(dividend.getBetrag_CHF()));
				setValue(rowScope, (ValueEntity) revenueEntity.findEntity("regularRevenueCHF"), null);
			}
			else
			{
				setValue(rowScope, (ValueEntity) revenueEntity.findEntity("regularReverue"), Double.valueOf(dividend.getBetrag_FrW()));
				setValue(rowScope, (ValueEntity) revenueEntity.findEntity("kepCHF"), null);
				setValue(rowScope, (ValueEntity) revenueEntity.findEntity("regularRevenueCHF"), Double.valueOf(dividend.getBetrag_CHF()));
			}
	
			setValue(rowScope, (ValueEntity) revenueEntity.findEntity("bemerkung"), dividend.getBemerkung(false));
		}
	}
	
	public static boolean isKepEntry(AusschuettungEntry divEntry)
	//==========================================================
	{
		// True when the abbreviation contains "KEP" in any letter case, for example "kep-123"; a
		// null abbreviation gives false.
		return divEntry.getAbkuerzung() != null && divEntry.getAbkuerzung().toUpperCase().contains("KEP");
	}

	
	public boolean clearEntry()
	//========================
	{
		return bonusShareFound;
	}
	
	
	
}
