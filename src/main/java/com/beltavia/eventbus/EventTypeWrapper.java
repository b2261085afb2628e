package com.beltavia.eventbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** 
 *  Wrapper for the EventType defined within a 
 *  listener method.
 *  
 */
class EventTypeWrapper {

	/** A string as the description/name of the current event type wrapper. */
	private final String qualifier;
	
	/** The Class that defines the Event */
	private Class<?> eventType;

	/**
	 * Constructor of the EventTypeWrapper class with arguments on/of a qualifier/event-type.
	 *
	 * @param qualifier Set the qualifier.
	 * @param eventType Set the event type.
	 */
	EventTypeWrapper(String qualifier, Type eventType) {
		resolveEventType(eventType);
		this.qualifier = qualifier;
	}
	
	private void resolveEventType(Type eventType) {
		if (eventType instanceof ParameterizedType) {
			// A parameterized type such as List<String> is keyed by its raw class List, so type
			// arguments do not distinguish handlers.
			this.eventType = (Class<?>) ((ParameterizedType) eventType).getRawType();
		} 
		else if (eventType instanceof TypeVariable<?>) {
			// A type-variable parameter such as T fails here, which aborts registration of the
			// whole target.
			throw new IllegalArgumentException("generic parameter type declaration not allowed !!!");
		} 
		else {
			// Any other non-Class type, such as a generic array, fails this cast with
			// ClassCastException.
			this.eventType = (Class<?>) eventType;
		}
	}

	@Override
	public int hashCode() {
		final int prim = 31;
		int result = 1;
		// Hash is based on the qualifier and the event-type !
		result = prim * result + eventType.getName().hashCode();
		// The qualifier must be non-null: hashCode and equals both dereference it.
		result = prim * result + qualifier.hashCode();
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

		// Two EventTypeWrapper instances are the same
		// if their event types and qualifiers are equals !
		EventTypeWrapper other = (EventTypeWrapper) obj;
		// Classes are compared by identity, while hashCode uses only the class name, which keeps
		// equal keys hashing alike.
		return eventType.equals(other.eventType) && qualifier.equals(other.qualifier);
	}
}
