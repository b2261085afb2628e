/*
 * Publishes a person's gender as a numeric id in a counter, and recomputes it whenever the watched
 * taxpayer combo fires an update. The constructor registers the adapter as the combo's listener
 * and computes the id once. dispose detaches the adapter and drops every reference, so refresh
 * must not run after it.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tax.components.interfaces.Geschlecht;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public class GenderValueAdapter implements ValueProvider, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(GenderValueAdapter.class.getName());
	

	private ComboValue taxpayer;
	
	private PersonalInfo personInfo;
	
	private Counter value;
	
	public GenderValueAdapter(final ComboValue taxpayer, PersonalInfo personInfo) {
	
		this.value 		= new Counter();
		this.taxpayer 	= taxpayer;
		this.personInfo = personInfo;
		
		this.taxpayer.addUpdateListener(this);
	
		refresh();
	}
	
	@Override
	public void dispose() {
		if (this.taxpayer != null) {
			this.taxpayer.removeUpdateListener(this);
			this.taxpayer = null;
		}
		this.personInfo = null;
		this.value		= null;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		refresh();
	}

	@Override
	public AbstractValue getValue() {
		
		return this.value;
	}
	
	public void refresh() {
	
		// The value stays -1 when the combo's display text is blank, when the person has no
		// gender, or when the gender is neither Male nor Female. Otherwise the matching Geschlecht
		// id is stored.
		int v = -1;
		
		if (StringUtils.isNotBlank(this.taxpayer.getDisplayText())) {
			final Gender g = this.personInfo.getGender();
			if (g != null) {
				switch (g) {
				case Male: v = Geschlecht.masculin.getId(); break;
				case Female: v = Geschlecht.feminine.getId(); break;
				}
			}
		}
		
		this.value.setValue(v);
	}
	
}
