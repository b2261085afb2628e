/*
 * Keeps a Counter holding the Konfession id that matches the person's religion, and recomputes it
 * whenever the taxpayer combo fires an update. The constructor registers for those updates and
 * fills the Counter once. Callers hold the Counter from getValue. dispose detaches the listener
 * and drops every reference.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tax.components.interfaces.Konfession;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Exposes the taxpayer's religion as a Konfession id in a Counter, refreshed whenever the taxpayer
 * combo updates.
 */
public class ReligionValueAdapter implements ValueProvider, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(ReligionValueAdapter.class.getName());
	
	private ComboValue taxpayer;
	
	private PersonalInfo personInfo;
	
	private Counter value;
	
	public ReligionValueAdapter(final ComboValue taxpayer, PersonalInfo personInfo) {
	
		this.value 		= new Counter();
		this.taxpayer 	= taxpayer;
		this.personInfo = personInfo;
		
		// Registering before the first refresh means any later change to the taxpayer combo
		// recomputes the value.
		this.taxpayer.addUpdateListener(this);
	
		refresh();
	}
	
	@Override
	public void dispose() {
		// The null check lets a second dispose call skip removal. After dispose, getValue returns
		// null.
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
	
	/**
	 * Stores -1 when the taxpayer text is blank or no religion is known; both Other and None map
	 * to AndereOderKeine.
	 */
	public void refresh() {
	
		int v = -1;
		
		if (StringUtils.isNotBlank(this.taxpayer.getDisplayText())) {
			final Religion r = this.personInfo.getReligion();
			if (r != null) {
				switch (r) {
				case ChristianCatholic: v = Konfession.ChristKatholisch.getId(); break;
				case EvangelicReformed: v = Konfession.Reformiert.getId(); break;
				case RomanCatholic: v = Konfession.RoemKatholisch.getId(); break;
				case Israelic: v = Konfession.Israelitisch.getId(); break;
				case Other: v = Konfession.AndereOderKeine.getId(); break;
				case None: v = Konfession.AndereOderKeine.getId(); break;
				}
			}
		}
		
		// The Counter returned by getValue is updated in place rather than replaced, so anyone
		// already holding it sees the new id.
		this.value.setValue(v);
	}
	
}
