/*
 * Keeps two municipality combos in step, the first showing the postal code and the second the
 * name. Optionally it also fills two regional combos with the associated regional municipality.
 * Update events from the first two combos call propertyChange, which resyncs through CantonLookup
 * and copies the selection to the other combo. With regional linking on, it also selects the
 * regional municipality in both regional combos by its position in the provider's zip and name
 * orders; the regional combos are written but not listened to.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IWGemeinde;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Koppelt zwei Gemeinde-Auswahlen (PLZ und Name), optional auch die
 * zugehörigen regionalen Auswahlen.
 */
public class MunicipalityPairLinker
    implements  Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(MunicipalityPairLinker.class.getName());
    private ComboValue first;
    private ComboValue second;
    /**
     * Gates only the regional part of propertyChange; sync matches the regional pair whenever both
     * regional combos are set.
     */
    private boolean withRegional;
    private ComboValue regionalFirst;
    private ComboValue regionalSecond;
    private IModuleData moduleData;
    private GemeindeListProvider index;
    /**
     * True during the constructor's sync, so events fired by it leave the regional combos alone.
     */
    private boolean updating;
    /**
     * When set, events are still received and listeners re-added, but nothing is synced or copied.
     */
    private boolean suppressed;

    public MunicipalityPairLinker(GemeindeListProvider index, ComboValue first, ComboValue second) {
        this(index, first, second, false, null, null);
    }

    public MunicipalityPairLinker(
        GemeindeListProvider index,
        ComboValue first,
        ComboValue second,
        ComboValue regionalFirst,
        ComboValue regionalSecond) {

        this(index, first, second, true, regionalFirst, regionalSecond);
    }

    public MunicipalityPairLinker(
        GemeindeListProvider index,
        ComboValue first,
        ComboValue second,
        boolean activateRegional,
        ComboValue regionalFirst,
        ComboValue regionalSecond) {

        this.index = index;
        this.first = first;
        this.second = second;
        this.withRegional = activateRegional;
        this.regionalFirst = regionalFirst;
        this.regionalSecond = regionalSecond;

        this.first.addUpdateListener(this);
        this.second.addUpdateListener(this);
        this.moduleData = TaxRatesFactory.getCurrentModuleData();
        this.updating = true;
        
        try {
        	
            this.sync();
        }
        finally {

        	this.updating = false;
        }
    }
    
    public void setSuppressed(boolean suppressed) {
    	
    	this.suppressed = suppressed;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        // Both listeners are removed while this handler writes data and text into the combos, so
        // those writes cannot call it again; they are re-added at the end on every path.
        this.first.removeUpdateListener(this);
        this.second.removeUpdateListener(this);

		if (!this.suppressed) {
			
			this.sync();

			IWGemeinde gemeinde = null;
			
			// Only the combo that fired is read; a null selection leaves the other combo and the
			// regional combos unchanged.
			if (evt.getSource() == this.first) {
			    
				if (this.first.getData() != null) {

					gemeinde =
						((IWGemeinde)this.first.getData());
			    
					this.second.setData(gemeinde);
					this.second.applyText(gemeinde.getName());
				}
			}
			else if (evt.getSource() == this.second) {

				if (this.second.getData() != null) {
					
					gemeinde =
						((IWGemeinde)this.second.getData());
			    
					this.first.setData(gemeinde);
					this.first.applyText(gemeinde.getPlz());
				}
			}
			
			if (!this.updating && this.withRegional && gemeinde != null) {

				IVGemeinde vGemeinde =
					this.moduleData.getVGemeinden().getVGemeinde(gemeinde.getVGemeindeId());
				
				if (vGemeinde != null && this.index != null) {
					
					this.regionalFirst.setData(vGemeinde);
					this.regionalSecond.setData(vGemeinde);

				    // -1 means the id is missing from the zip order and the combo is left as is.
				    // Otherwise the position is shifted by one to the combo's item index, so
				    // position 4 becomes item 5, and selectIndex runs only when that item is not
				    // already selected.
				    int show1 = this.index.indexByIdZipOrder(vGemeinde.getId());
				    
				    if (show1 != -1) {

				        show1++;
				        if (show1 != this.regionalFirst.getItemIndex())
				            this.regionalFirst.selectIndex(show1);

				        this.regionalFirst.applyText(vGemeinde.getPlz());
				    }

				    // The name-ordered combo is resolved the same way, independently of whether
				    // the zip lookup succeeded.
				    int show2 = this.index.indexByIdNameOrder(vGemeinde.getId());
				    
				    if (show2 != -1) {

				        show2++;
				        if (show2 != this.regionalSecond.getItemIndex())
				            this.regionalSecond.selectIndex(show2);

				        this.regionalSecond.applyText(vGemeinde.getName());
				    }
				}
			}
		}
        
        this.first.addUpdateListener(this);
        this.second.addUpdateListener(this);
    }

    @Override
    public void dispose() {
        
        if (this.first != null) {
            
            this.first.removeUpdateListener(this);
            this.first = null;
        }
        
        if (this.second != null) {
            
            this.second.removeUpdateListener(this);
            this.second = null;
        }
        
        this.index = null;
        this.moduleData = null;
    }

    public void sync() {

    	if (this.first != null && this.second != null)
    		CantonLookup.matchPrimary(this.index, this.first, this.second);
    	
		if (this.regionalFirst != null && this.regionalSecond != null)
			CantonLookup.matchSecondary(this.index, this.regionalFirst, this.regionalSecond);
    }
}
