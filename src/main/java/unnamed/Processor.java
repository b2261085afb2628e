package unnamed;

/**
 * A component that a domain model binding creates by name; it receives its parameter bindings
 * and is told when the scopes of its binding start and stop.
 */
public interface Processor extends ComponentFactory {

	void configure(DataContext context);

	void addBinding(ParameterBinding binding);

	void onInit(ScopeView scope);

	void onStart(ScopeView scope);

	void onStop(ScopeView scope);
}
