package com.beltavia.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * Class responsible for counting individual listener methods and
 * dispatching a single notification to the callback when all listener methods
 * has finished his event handling.
 * 
 */
class CollectFinishedTasks {

	static Logger LOGGER = Logger.getLogger(CollectFinishedTasks.class.getName());

	private final AtomicInteger m_counter;
	private final Object m_event;
	private final CompletionCallback m_callback;
	private final List<Throwable> m_exceptions = new ArrayList<Throwable>();

	/** 
	 * Constructor
	 * 
	 * @param count Number of listener methods.
	 * @param event The current processed event object.
	 * @param callback The callback to be notified after all listener methods are finished.
	 */
	public CollectFinishedTasks(int count, Object event, CompletionCallback callback) {
		// Starts at the number of listener tasks; each done() or error() takes one off, so with a
		// count of 3 the third finishing task is the one that sees zero and notifies the callback.
		this.m_counter = new AtomicInteger(count);
		// The callback is checked here because callCallback() invokes it without a null test.
		if (callback == null) {
			throw new NullPointerException("callback cannot be null");
		}
		this.m_callback = callback;
		this.m_event = event;
	}

	/**
	 * Invoked when a listener method has finished normally.
	 *
	 */
	void done() {
		// Decrement counter to control when all listener methods are finished.
		if (m_counter.decrementAndGet() == 0) {
			// Only the task that brings the counter to zero calls the callback.
			callCallback();
		}
	}

	/**
	 * Invoked when a listener method has finished with an error.
	 * 
	 * @param e The Throwable 
	 */
	void error(Throwable e) {
		// Add the Throwable e to the List of Throwables for a later onError() callback invocation.
		synchronized (m_exceptions) {
			// The list is a plain ArrayList filled from several pool threads, so additions are
			// serialized on it.
			m_exceptions.add(e);		
		}

		// Decrement counter to control when all listener methods are finished.
		if (m_counter.decrementAndGet() == 0) {
			// Only the task that brings the counter to zero calls the callback.
			callCallback();
		}
	}

	/**
	 * Call the callback onSuccess() or onError() if, and
	 * only if, all listener methods has finished his event handling.
	 * 
	 * If there are no Exceptions in the exceptions List, then the
	 * onSuccess() will be called. Otherwise onError() is called. 
	 * 
	 */
	void callCallback() {
		// If and only if, all listener methods has finished his
		// event handling, then notify the callback !
		if (m_counter.get() == 0) {
			// Notify the callback instance.
			if (m_exceptions.size() > 0) {
				try {
					// Failures thrown by the callback itself are logged and not propagated, so
					// they never reach the pool task that finished last.
					m_callback.onError(m_exceptions);
				}
				catch (Throwable e) {
					LOGGER.log(Level.WARNING, "callback onError() implementation error !", e);
				}		
			}
			else {
				try {
					m_callback.onSuccess(m_event);
				}
				catch (Throwable e) {
					LOGGER.log(Level.WARNING, "callback onSuccess() implementation error !", e);
				}		
			}
		}
	}
	
}
