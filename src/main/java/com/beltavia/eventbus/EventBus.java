package com.beltavia.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The EventBus class is a central part within this project: His main task
 * contains following aspects:
 * <ul>
 * <li> The EventBus encapsulate the EventBusScopes.</li>
 * <li> Allows the Registration of event listeners within a EventBusScope instance.</li>
 * <li> Sends events/objects (synchronously/asynchronously) to all registered listeners
 * within a EventBusScope instance.</li>
 * <li> Allows the Creation of EventBusScopes for a clear segmentation in
 * event notification.</li>
 * </ul>
 * 
 * {@link #EventBus EventBus}
 * 
 * 
 */

public class EventBus
{
	/** Logger reference for this class */
	private final Logger LOGGER = Logger.getLogger(EventBus.class.getName());

	/**
	 * The ExecutorService instance for implementing the asynchronous dispatch of listener
	 * methods.
	 */
	private ExecutorService executorService;

	/** Parent for the EventBusScopes */
	private EventBus parent = null;

	/** Scopes registry */
	private ConcurrentMap<Object, EventBus> scopes = new ConcurrentHashMap<Object, EventBus>();
	
	/**
	 * Map for all available event listener methods defined within the EventBus registry.
	 * <ul>
	 * <li>The key EventTypeWrapper is representing the Class and the arguments of
	 * a listener method that accepts a single parameter.&nbsp;
	 * 	  <br>
	 *    Methods are registered based on the type name and qualifer within
	 *    the key EventTypeWrapper.</li>
	 * <li>The value EventHandlerWrapper is a wrapper for a specific event target (object) and a Method.
     * <br>
	 * Set containing all event handler wrappers whose handler methods
	 * expect an event of the key specified from the parameter in the Map. </li>
	 * </ul>
     * <br>&nbsp;<br>	 
	 *
	 * An event handler method expresses its interest in an event by being
	 * annotated with {@link Subscribe}, as this example shows:
	 * <pre>
	 *   public class EventHandler {
	 *     &#064;Subscribe public void changeRegistry(Event event) {
	 *       running = event.isRunning();
	 *     }
	 *   }
	 * </pre>
	 *
	 * In addition to the methods identified by the class' reflection hierarchy
	 * a method with the above form is collected here.
	 * 
	 * <table border="1">
	 * <tr>
	 * <td><strong>Key</strong></td>
	 * <td><strong>Value</strong></td>
	 * </tr>
	 * <tr>
	 *	<td><p>&lt;EventTypeWrapper <br>
	 *	&nbsp;	qualifier: "" <br>
	 *  &nbsp;  eventType:"com.beltavia.eventbus.Event"</p></td>
	 * <td><p> new HashSet&lt;EventHandlerWrapper&gt; { <br>
	 * &nbsp;   com.beltavia.eventbus.EventHandler[&#064;Subscriber changeRegistry()]},<br>
	 * &nbsp;   ... <br>
	 * }</p></td>
	 * </tr>
	 * <tr>
	 * <td><p>&lt;EventTypeWrapper <br>
	 *	&nbsp;	qualifier: "SAMPLE" <br>
	 *  &nbsp;  eventType:"com.beltavia.eventbus.NewCashEvent"</p></td>
	 * <td><p> new HashSet&lt;EventHandlerWrapper&gt; { <br>
	 * &nbsp;   com.beltavia.eventbus.EventHandler[&#064;Subscriber sayHello()],<br>
	 * &nbsp;   ... <br>
	 * }</p></td>
	 * </tr>
	 * </table>
	 * {@link #collectAllHandlers collectAllHandlers}
	 */
	private final Map<EventTypeWrapper, Set<EventHandlerWrapper>> handlers;

	/**
	 * Registry/List of all registered Objects with listener methods (objects).
	 */
	private final Set<Object> handlerObjects;

	/**
	 * Constructor method with argument of a EventBus.
	 * 
	 * @param parent The parent object of the current EventBus class.
	 * @param executorService The ExecutorService manager for asynchronous dispatch.
	 */
	private EventBus(EventBus parent, ExecutorService executorService) {
		// Scope constructor: it shares the parent's executor instead of creating threads, and the
		// non-null parent keeps clearRegistry() from shutting that executor down.
		handlers = new ConcurrentHashMap<EventTypeWrapper, Set<EventHandlerWrapper>>();
		handlerObjects = new HashSet<Object>();
		this.parent = parent;
		this.executorService = executorService;
	}

	/**
	 * Default constructor method.
	 * 
	 */
	public EventBus() {
		// Root bus: one pool thread per available processor, and a null parent, which marks this
		// instance as the owner of the executor.
		handlers = new ConcurrentHashMap<EventTypeWrapper, Set<EventHandlerWrapper>>();
		handlerObjects = new HashSet<Object>();

		// Create the executor service !
		executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}
	
	/**
	 * Returns any available or newly created EventBusScope.
	 * 
	 * @return The EventBus instance.
	 */
	public EventBus get() {
		// Scopes are keyed by any object; the empty string is the scope returned by default.
		return get("");		
	}

	/**
	 * Returns any available or newly created EventBusScope based on the
	 * qualifier parameter.
	 * 
	 * @param qualifier The scope name.
	 * @return the EventBus instance with the specified scope.
	 */
	public EventBus get(Object qualifier) {

		// Is the scope already available within the EventBusScopes registry?
		if (scopes.containsKey(qualifier) == false) {
			// Create a new EventBusScope object for the specified scope.
			scopes.putIfAbsent(qualifier, new EventBus(this, executorService));
		}
		
		// Return the EventBusScope with the specified scope.
		return scopes.get(qualifier);		
	}
	
	/**
	 * Checks if an EventBusScope is already available within the EventBus registry.
	 * 
	 * @param qualifier The scope name.
	 * @return The true if the requested EventBus is available.
	 */
	public boolean hasEventBus(Object qualifier) {
		// A null qualifier throws NullPointerException here, since ConcurrentHashMap rejects null
		// keys.
		if (scopes.containsKey(qualifier) == true) {
			return true;
		}
		return false;
	}
	
	/**
	 * Cleans the complete Event Bus registry with all scopes.
	 */	
	public void clearRegistry() {
		// Entries - to destroy the listeners within the EventBusScopes !
		for (Map.Entry<Object, EventBus> scope : scopes.entrySet()) {
			 // Child scopes are cleared first; they have a parent, so they only drop their
			 // handlers and parent pointer and leave the shared executor running.
			 scope.getValue().clearRegistry();
		}
		// Destroy all listeners.
		clearHandlers();
		// Clear the scopes registry.
		scopes.clear();
		// Is there any EventBus parent?
		if (parent == null) {
			// Only the root owns the executor. After shutdown, asynchronous dispatch on the root
			// or any of its scopes is rejected by the executor.
			executorService.shutdown();
			try {
				// Waits up to 1000 seconds for tasks already submitted; an interrupt ends the wait
				// early without being rethrown.
				executorService.awaitTermination(1000L, TimeUnit.SECONDS);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		else {
			// Clean the parent pointer of the current EventBusScope.
			parent = null;
		}
	}

	/**
	 * Registers all handler methods on an object to receive events.
	 *
	 * @param target Object with methods to be called for events.
	 */
	public void register(Object target) {

		// Duplicates are found by the target's equals/hashCode, so registering an equal object
		// again does nothing.
		if (handlerObjects.contains(target)) {
			// The current target object is already registered !!!
			return;
		}

		// Collect all listener method within the target object.
		for (Map.Entry<EventTypeWrapper, Set<EventHandlerWrapper>> e : collectAllHandlers(target).entrySet()) {
			// The target is recorded only if at least one handler was newly added. A target
			// without @Subscribe methods is never recorded and is scanned again on every call. A
			// badly declared method makes collectAllHandlers throw before anything is added.
			for (EventHandlerWrapper handler: e.getValue()) {
				// Add all the current event listener to the handlers registry.
				if (addHandler(handlers, e.getKey(), handler)) {
					// Add the current target object to the target registry.
					handlerObjects.add(target);
				}
			}
		}
	}

	/**
	 * Check if the target object is already registered.
	 * 
	 * @param target Object to be checked.
	 * @return True if the current target is already available.
	 */
	public boolean contains(Object target) {
		return handlerObjects.contains(target);
	}

	/**
	 * Remove the methods of the target object from the registry.
	 * 
	 * @param target Object to be set to the deregistration.
	 */
	public void remove(Object target) {
		// Check for every listener if this listener can be deleted.
		for (Map.Entry<EventTypeWrapper, Set<EventHandlerWrapper>> e : handlers.entrySet()) {

			// Iterates over a copy so that removing from the live set does not disturb the loop.
			// Keys whose set becomes empty remain in the map, and a later fire simply finds no
			// handlers.
			EventHandlerWrapper[] current;
			synchronized (e.getValue()) {
				current = e.getValue().toArray(new EventHandlerWrapper[0]);
			}
			for (EventHandlerWrapper ewh: current) {
				if (ewh.getTarget().equals(target)) {
					// Remove the current handler listener from the registry.
					deleteHandler(e.getValue(), ewh);
					// Remove the current target from the target registry.
					handlerObjects.remove(target);
				}
			}
		}
	}

	/**
	 * Clear all EventBus listener registrations.
	 */
	public void clearHandlers() {
		// Affects only this bus; scopes keep their own handlers.
		handlers.clear();
		handlerObjects.clear();
	}
	
	/**
	 * Deliver an event synchronously !
	 *
	 * @param event Event object to be dispatched to all event handler methods
	 * within the EventBusScope `qualifier` parameter.
	 */
	public void fire(Object event) {
		// "" matches the default qualifier of @Subscribe.
		fire(event, "");
	}

	/**
	 * Deliver an event synchronously !
	 *
	 * @param event Event object to be dispatched to all event handler methods
	 * within the EventBusScope `qualifier` parameter.
	 * @param qualifier scope name.
	 * 
	 */
	public void fire(Object event, String qualifier) {
		
		// The lookup uses the exact runtime class of the event, so handlers declared for a
		// supertype or an interface of the event are not called. The qualifier selects handler
		// methods inside this bus and is unrelated to the scope key.
		Set<EventHandlerWrapper> toBeExecuted =
			handlers.get(new EventTypeWrapper(qualifier, event.getClass()));

		// An unknown event type or qualifier is silently ignored.
		if (toBeExecuted == null) {
			// No listener methods available !
			return;
		}

		// We got a valid registry of the listener.
		Set<EventHandlerWrapper> tmpBeforeExecution;
		synchronized (toBeExecuted) {
			tmpBeforeExecution = new HashSet<EventHandlerWrapper>(toBeExecuted);
		}
		// The copy taken above fixes the handler list for this dispatch, so concurrent register()
		// or remove() calls do not change it. Listener exceptions are logged inside handleEvent,
		// so fire() returns normally.
		synchronized (tmpBeforeExecution) {
			// Dispatch the event synchronously.
			executeSync(event, tmpBeforeExecution);
		}
	}

	/**
	 * Deliver an event asynchronously !
	 *
	 * @param event Event object to be dispatched to all event handler methods
	 * within the EventBusScope `qualifier` parameter.
	 */
	public void fireAsync(Object event) {
		// No callback means the caller waits for the tasks.
		fireAsync(event, "", null);
	}
	
	/**
	 * Deliver an event asynchronously !
	 *
	 * @param event Event object to be dispatched to all event handler methods
	 * within the EventBusScope `qualifier` parameter.
	 * @param qualifier The scope name.
	 */
	public void fireAsync(Object event, String qualifier) {
		fireAsync(event, qualifier, null);
	}

	/**
	 * Deliver an event asynchronously !
	 *
	 * @param event Event object to be dispatched to all event handler methods
	 * within the EventBusScope `qualifier` parameter.
	 */
	public void fireAsync(Object event, CompletionCallback callback) {
		fireAsync(event, "", callback);
	}
	
	/**
	 * Deliver an event asynchronously !
	 *
	 * @param event Event object to be dispatched to all event handler methods
	 * within the EventBusScope `qualifier` parameter.
	 * @param qualifier The scope name.
	 */
	public void fireAsync(Object event, String qualifier, CompletionCallback callback) {
		
		// Same exact-class lookup as in fire().
		Set<EventHandlerWrapper> toBeExecuted =
			handlers.get(new EventTypeWrapper(qualifier, event.getClass()));

		// When no handler matches, the callback is never invoked, neither onSuccess nor onError.
		if (toBeExecuted == null) {
			// No listener methods available !
			return;
		}

		// We got a valid registry of the listener.
		Set<EventHandlerWrapper> tmpBeforeExecution;
		synchronized (toBeExecuted) {
			tmpBeforeExecution = new HashSet<EventHandlerWrapper>(toBeExecuted);
		}
		// Without a callback the caller blocks until the tasks finish or time out. With a callback
		// it returns right after submitting, and notification happens on a pool thread.
		synchronized (tmpBeforeExecution) {
			// Dispatch the event asynchronously.
			executeAsync(event, tmpBeforeExecution, callback, (callback == null));
		}
	}

	/**
	 * Synchronous execution of all functions within the collection parameter.
	 * 
	 * @param event Event object will be dispatch to all functions in the collection parameter.
	 * @param collection For every EventHandlerWrapper will be executed the `handleEvent`
	 * method with argument of the event object in the `event` parameter.
	 */
	private void executeSync(Object event, Collection<EventHandlerWrapper> collection) {

		// Runs on the caller's thread in HashSet iteration order, which is unspecified.
		for (EventHandlerWrapper eventHandlerWrapper : collection) {
			// Send a new event for every listener !!!
			try {
				eventHandlerWrapper.handleEvent(event);
			}
			catch (RuntimeException | Error e) {
				// Already logged in handleEvent; the other listeners still get the event.
			}
		}
	}

	/**
	 * Asynchronously execution of all listener methods within the parameter collection.
	 * 
	 * @param event Event object will be dispatch to all functions in the collection parameter.
	 * @param collection For every EventHandlerWrapper will be executed the `handleEvent`
	 * method with argument of the event object in the `event` parameter.
	 * @param callback The CompletionCallback object.
	 * @param waitForTasks If set, the method will wait after the dispatch of all tasks until
	 * every task is finished with his job.
	 */
	private void executeAsync(Object event, Collection<EventHandlerWrapper> collection, CompletionCallback callback, boolean waitForTasks)
	{
		try {
			CollectFinishedTasks collectFinishedTasks = null;
			
			if (callback != null) {
				// Sized to the number of tasks submitted below. Each HandlerTask calls done() or
				// error() exactly once, so the count reaches zero only after the last one.
				collectFinishedTasks = new CollectFinishedTasks(collection.size(), event, callback);
			}

			// Finished tasks are queued here, and the wait loop below takes one per submitted
			// task.
			ExecutorCompletionService<Void> eventHandlerWrapperExecutionService = new ExecutorCompletionService<Void>(executorService);

			for (EventHandlerWrapper eventHandlerWrapper : collection) {
				eventHandlerWrapperExecutionService.submit(
						new HandlerTask(event, eventHandlerWrapper, collectFinishedTasks));
			}

			// Shall the current method also wait after the dispatch of all tasks until sall tasks are finished?
			if (waitForTasks) {
				try {
					// Each poll waits at most one second, and a timeout just moves on. With 3
					// handlers the caller waits at most about 3 seconds, and slow handlers may
					// still be running on return.
					for(int i = 0; i < collection.size(); i++) {
						// Is waiting with timeout of 1 second.
						// Shall be enough for this type of task within this context !
						eventHandlerWrapperExecutionService.poll(1, TimeUnit.SECONDS);
					}
				}
				catch (Exception unexpected) {
					// An interrupt while polling ends the wait and is logged here.
					LOGGER.log(Level.WARNING, "unexpected", unexpected);
				}
			}
		}
		finally {
		}
	}

	/**
	 * Simple function to collect all listener methods within an object:
	 * All Methods (besides inherited) are checked for the {@link Subscribe}
	 * annotation. If this annotation is found in the method declaration, then this is a listener method.
	 *
	 * @param target Subscriber
	 * @return EventTypeWrapper keys with their handler wrappers for every listener.
	 */
	private Map<EventTypeWrapper, Set<EventHandlerWrapper>> collectAllHandlers(Object target)
	{
		// New registry object for all available event listener methods.
		Map<EventTypeWrapper, Set<EventHandlerWrapper>> methods =
				new ConcurrentHashMap<EventTypeWrapper, Set<EventHandlerWrapper>>();

		// Find the root class of the target object !
		Class<?> current = target.getClass();

        // Inherits up the whole class hierarchy like if Class::getMethods() is not already doing the same !
		// But better this manual hierarchical inheritance deep search so ?!?
		while (current != null) {

			// Scan for Methods within the current class !
			for (Method method : current.getMethods()) {
				// getMethods() returns only public methods, inherited ones included, so each
				// superclass step sees inherited methods again. The set in addHandler collapses
				// these repeats, and non-public annotated methods are never found.
				Subscribe annotation = method.getAnnotation(Subscribe.class);
				if (annotation != null) {
					Type[] parameterTypes = method.getGenericParameterTypes();
					// One badly declared method aborts the whole registration of the target.
					if (parameterTypes.length != 1) {
						throw new IllegalArgumentException(
								"Method " + method + " has @Subscribe annotation, but requires " +
										parameterTypes.length + " arguments.  Event handler methods " +
										"must require a single argument.");
					}

					// We found a listener method ... add it to the registry set!
					addHandler(	methods, new EventTypeWrapper(annotation.qualifier(), parameterTypes[0]), 
								new EventHandlerWrapper(target, method));
				}
			}
			
			// Move through the class hierarchy !
			current = current.getSuperclass();
		}
		
		// Has this instance any methods of listener ?
		if (methods.size()==0) {
			// Only a warning; such a target registers nothing.
			LOGGER.warning("Listener "+target+" doesn't have any methods with @Subscriber annotation !");
		}
		
		return methods;
	}

	/**
	 * Add a listener method for the specific listener object to the event listeners registry.
	 * 
	 * @param methods Registry/Map with all available objects
	 * and their methods who received events for the event type.
	 * @param wrapper Description(name) of the event type
	 * @param handler Event handler wrapper for a single listener method.
	 * @return True if the handler was not yet registered for the event type.
	 */
	private boolean addHandler(Map<EventTypeWrapper, Set<EventHandlerWrapper>> methods,
			EventTypeWrapper wrapper, EventHandlerWrapper handler) {
		// The set for a key is created on first use and put only if no other set is present.
		Set<EventHandlerWrapper> handlers = null;
		if (methods.containsKey(wrapper)) {
			handlers = methods.get(wrapper);
		}
		else {
			// Make sure that every new EventTypeWrapper key will
			// put an empty Set in the Map structure ...
			handlers = new HashSet<EventHandlerWrapper>();
			Set<EventHandlerWrapper> existing = methods.putIfAbsent(wrapper, handlers);
			if (existing != null) {
				handlers = existing;
			}
		}

		// Returns false when an equal wrapper exists, meaning the same target and the same method
		// name under the same event type and qualifier.
		synchronized (handlers) {
			// Return of the result: If a new handler wrapper is added than true, otherwise false !
			return handlers.add(handler);
		}
	}

	/**
	 * Remove the event listener method that is defined within the `handler` parameter.
	 *  
	 * @param handlers The set with all available event listeners.
	 * @param handler One single event listener.
	 * @return True if the listener was available and is successfully removed.
	 */
	private boolean deleteHandler(Set<EventHandlerWrapper> handlers, EventHandlerWrapper handler) {
		// A null or empty set returns false without locking.
		if (handlers == null || handlers.size() == 0) {
			return false;
		}

		synchronized (handlers) {
			// Return of the result: If the event listener could be deleted !
			return handlers.remove(handler);
		}
	}

}
