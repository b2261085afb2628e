package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Bindung eines Schlüssels an einen Evaluator.
 */
public class NamedBinding {

	private static final Logger logger = Logger.getLogger(NamedBinding.class.getName());
	
	private String key;
	private Evaluator evaluator;
	
	/**
	 * Constructor. 
	 *
	 */
	public NamedBinding(String key, Evaluator evaluator) {

		this.key = key;
		this.evaluator = evaluator;
	}

	/**
	 * @return Returns the key.
	 */
	public String getKey() {
		return this.key;
	}
	
	/**
	 * @return Returns the evaluator.
	 */
	public Evaluator getEvaluator() {
		return this.evaluator;
	}
	
	/**
	 * Gibt den Evaluator frei.
	 */
	public void release() {
		
		// Safe to call twice: the evaluator is cleared after the first dispose.
		if (this.evaluator != null) this.evaluator.dispose();
		this.evaluator = null;
	}

	/**
	 * Liefert eine Bindungs-Bezeichnung.
	 */
	public static String formatKey(AbstractValue value, String formula) {
		
		// The key has the form name->formula, e.g. "x->a+b".
		if (value != null)
			return value.getName() + "->" + formula;
		else {
			// A null value gives an empty key, so all such bindings share the same key.
			logger.log(Level.WARNING, "value is null. formula: " + formula);
			return "";
		}
	}
}
