package com.beltavia.eventbus;

import java.util.Collection;

/**
 * For asynchronous event dispatches the callback (instance) will be notified when
 * all listener methods had finished their work.
 * 
 */
public interface CompletionCallback {

	/**
	 * Notify the callback when the event was handled without exception.
	 * 
	 * @param event The processed event object.
	 */
	public void onSuccess(Object event);

	/**
	 * Notify the callback when the event was handled with exceptions.
	 * 
	 * @param collection Collection of all Exceptions/Throwables.
	 */
	public void onError(Collection<Throwable> collection);
	
}
