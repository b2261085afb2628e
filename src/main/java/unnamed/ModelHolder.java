package unnamed;

/**
 * Holds a model object.
 */
public class ModelHolder {
	/**
	 * Set only in the constructor; no setter exists.
	 */
	private FormItem model;

	/**
	 * Holds the model given with this constructor.
	 * 
	 * @param model the model to hold
	 */
	public ModelHolder(FormItem model) {
		// Wraps one FormItem so it can be passed where a holder is expected.
		super();
		this.model = model;
	}

	/**
	 * Returns held model.
	 * 
	 * @return held model.
	 */
	public FormItem getModel() {
		return model;
	}
	
}
