package com.beltavia.eventbus;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Callable;

/**
 * Class only for the asynchronously dispatch of event.
 * 
 *
 */
class HandlerTask implements Callable<Void> {

	/** Collector notified when the event handling has finished */
	private CollectFinishedTasks m_collectFinishedTasks;
	
	/** Event handler the event */
	private EventHandlerWrapper m_eventHandlerWrapper;
	
	/** The event */
	private Object m_event;
	
	/**
	 * The collector is null when no callback was given; the task then only runs the handler.
	 */
	public HandlerTask(Object event, EventHandlerWrapper eventHandlerWrapper, CollectFinishedTasks collectFinishedTasks) {
		this.m_collectFinishedTasks = collectFinishedTasks;
		this.m_eventHandlerWrapper = eventHandlerWrapper;
		this.m_event = event;
	}
	
	@Override
	public Void call() throws Exception {
		try {
			// Was able to execute the handleEvent() method of an
			// event listener without any Exception/Throwable !
			m_eventHandlerWrapper.handleEvent(m_event);
			if (m_collectFinishedTasks != null) {
				m_collectFinishedTasks.done();
			}
		}
		catch (Throwable unexpectedException) {
			// An Exception/Throwable was caught during the handleEvent() method
			// of an event listener !!!
			if (m_collectFinishedTasks != null) {
				// Was the CompletionCallback was set, then inform the error.
				Throwable errorSourceException =
					new Throwable(m_eventHandlerWrapper.toString() + ": " + getStackTrace(unexpectedException));
				// Passes a new Throwable whose message holds the handler description and the stack
				// trace text, not the original exception object.
				m_collectFinishedTasks.error(errorSourceException);
			}
		}
		// Always completes normally, so the completion-service wait loop counts failed runs too.
		return null;
	}

	private String getStackTrace(Throwable e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		try {
			Throwable t;
			// Prints the cause when there is one, so a wrapped listener exception shows its own
			// trace.
			if (e.getCause() != null) {
				t = e.getCause();
			} 
			else {
				t = e;
			}
			t.printStackTrace(pw);
			return sw.toString();
		} 
		finally {
			pw.close();
		}
	}
	
}
