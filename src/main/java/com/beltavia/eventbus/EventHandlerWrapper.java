package com.beltavia.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * A simple wrapper for an event target (object) and
 * a single listener method defined within this object.
 *  
 * 
 */
class EventHandlerWrapper {
	
	/** Logger reference for this class */
	private final Logger LOGGER = Logger.getLogger(EventHandlerWrapper.class.getName());
	
	/** Event "target" - Object that contains a single event listener method. */
	private final Object target;
	
	/** The annotated event listener method of an object. */
	private final Method method;
	
	
	/**
	 * Constructor of the EventHandlerWrapper class with arguments of an instance
	 * of a listener object and on referenced listener method within the object.
	 *
	 * @param target Instance of an object with an @Subscribe annotation.
	 * @param method Listener method within the object of type `target`. 
	 */
	EventHandlerWrapper(Object target, Method method) {
		this.target = target;
		this.method = method;
		// Needed so that invoke works on public methods declared in non-public classes.
		method.setAccessible(true);
	}

	/**
	 * Invokes the wrapped handler method to handle the given event.
	 *
	 * @param event Event to handle
	 */
	public synchronized void handleEvent(Object event) {
		// Synchronized per wrapper: one handler method of one target handles one event at a time,
		// even when pool threads dispatch concurrently.
		try {
			// Invoke the referenced method to handle the new event object.  
			method.invoke(target, event);
		}
		catch (IllegalArgumentException e) {
			LOGGER.log(Level.SEVERE, "Method rejected target/argument: " + event, e);
		}
		catch (IllegalAccessException e) {
			LOGGER.log(Level.SEVERE, "Method became inaccessible: " + event, e);
		}
		catch (InvocationTargetException e) {
			// Exceptions thrown by the listener arrive wrapped here; they are logged and rethrown,
			// so HandlerTask sees the run fail and the callback can report the error.
			LOGGER.log(Level.SEVERE, "Could not dispatch event: " + event + " to handler: " + target, e);
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		}
	}

	public Object getTarget() {
		return target;
	}

	@Override
	public String toString() {
		return target + "[@Subscriber " + method.getName() + "]";
	}

	@Override
	public int hashCode() {
		// Only the method name is hashed, matching equals.
		final int prim = 31;
		int result = 1;
		// Hash is based on the listener method name and the targetName
		result = prim * result + method.getName().hashCode();
		result = prim * result + target.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// True if both Objects are exactly the same object instance.
		if (this == obj) {
			return true;
		}
		// Must return false if the other Object is null, by contract.
		if (obj == null) {
			return false;
		}
		// And return false if obj is was is not equals = same class/instance !
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		// Methods and instance-target are the same in two EventHandlerWrapper
		// instances if the Method names and target objects are equals !
		EventHandlerWrapper other = (EventHandlerWrapper) obj;
		// Parameter types are not compared, so same-named overloads on one target are equal and
		// only one of them is kept per event type and qualifier.
		return method.getName().equals(other.method.getName()) && target.equals(other.target);
	}
}
