/*
 * Keeps a postal-code combo and a name combo of the same regional municipality in step, and
 * optionally writes its BFS number into a third field. An update on one combo resolves the
 * municipality from that combo's data, or else from its item position in the provider's list. The
 * code then finds the municipality's position in the other order and selects and labels the other
 * combo to match.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.tax.data.IVGemeinde;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Koppelt zwei Auswahlen einer Gemeinde (PLZ und Name), optional mit
 * Ausgabe der BFS-Nummer.
 */
public class MunicipalitySingleLinker
    implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(MunicipalitySingleLinker.class.getName());

    private ComboValue first;
    private ComboValue second;
    private ComboValue bfsField;
    private boolean suppressed;
    /**
     * Null after dispose; propertyChange then returns before touching the combos.
     */
    private GemeindeListProvider index;

    public MunicipalitySingleLinker(GemeindeListProvider index, ComboValue first, ComboValue second, ComboValue bfsField) {

        this.index = index;
        this.first = first;
        this.second = second;
        this.bfsField = bfsField;
        this.first.addUpdateListener(this);
        this.second.addUpdateListener(this);
        this.sync();
    }

    public void setSuppressed(boolean suppressed) {
    	
    	this.suppressed = suppressed;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        
    	if (this.index == null) return;
    
		// Removed around the writes below so selectIndex and applyText on the other combo do not
		// re-enter this handler.
		this.first.removeUpdateListener(this);
		this.second.removeUpdateListener(this);
        
		if (!this.suppressed) {

			this.sync();
			
			if (evt.getSource() == this.first) {
			    
				IVGemeinde gemeinde = (IVGemeinde)(this.first.getData());
				// Without data, the item index is mapped back to a list position by subtracting
				// one, the inverse of the increment below: item 3 reads entry 2 of the zip order.
				if (gemeinde == null) gemeinde = this.index.getByZipOrder(this.first.getItemIndex()-1);
				
				if (gemeinde != null) {

				    int record = this.index.indexByIdNameOrder(gemeinde.getId());
				    // An id missing from the name order leaves the other combo and the BFS field
				    // untouched.
				    if (record != -1) {
				    
				        record++;
				        // Reselecting only on a different item avoids an extra selection change
				        // when the combo already shows it.
				        if (record != this.second.getItemIndex())
				            this.second.selectIndex(record);
				        
				        if (this.bfsField != null)
				            this.bfsField.applyText(Integer.toString(gemeinde.getBFSNumber()));
				        
				        this.second.applyText(gemeinde.getName());
				    }
				}
			}
			else if (evt.getSource() == this.second) {
			    
				IVGemeinde gemeinde = (IVGemeinde)(this.second.getData());
				if (gemeinde == null) gemeinde = this.index.getByNameOrder(this.second.getItemIndex()-1);
				if (gemeinde != null) {

				    int record = this.index.indexByIdZipOrder(gemeinde.getId());
				    if (record != -1) {
				    
				        record++;
				        if (record != this.first.getItemIndex())
				            this.first.selectIndex(record);
				        
				        if (this.bfsField != null)
				            this.bfsField.applyText(Integer.toString(gemeinde.getBFSNumber()));
				        
				        this.first.applyText(gemeinde.getPlz());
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
    }

    public void sync() {

    	if (this.first != null && this.second != null)
    		CantonLookup.matchSecondary(this.index, this.first, this.second);
    }
}
