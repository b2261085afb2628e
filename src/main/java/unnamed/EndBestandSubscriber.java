/*
 * Refreshes the owning closing-balance panel when a domain-data change event carries this
 * subscriber's name, compared ignoring case; its only root cell qualifies that name with the
 * panel's read-only namespace.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;

class EndBestandSubscriber extends ViewModelBase
{
	final ClosingBalancePanel owner;
	private String m_eventName = "EndBestandListener";
	
	public EndBestandSubscriber(ClosingBalancePanel owner, ControllerHolder controller)
	{
		super(controller);
		this.owner = owner;
		refreshAll();
	}
	
	@Override
	@Subscribe public void onDomainDataChanged(DomainDataChangedEvent evt) 
	{
		if (m_eventName.equalsIgnoreCase(evt.getName()))
			owner.refresh();
	}				
	
	@Override protected Qualifier[] getRootCells()
	{
		DefaultQualifier rootName = new DefaultQualifier(m_eventName);
		rootName.setNamespace(ClosingBalancePanel.CLOSING_BALANCE_READ_ONLY_KEY);	
		return new Qualifier[] { rootName };
	}
}
