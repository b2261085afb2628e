/*
 * Holds the graphics context and control model that concrete renderers share and read through the
 * protected getters; both are fixed at construction.
 */
package unnamed;

import java.awt.Graphics;
import java.util.logging.Logger;

public abstract class BaseRenderer {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(BaseRenderer.class.getName());

	private Graphics _g;
	private AbstractControl _model;

	protected BaseRenderer(Graphics g, AbstractControl model) {
		_g = g;
		_model = model;
	}

	protected Graphics getGraphics() {
		return _g;
	}

	protected AbstractControl getModel() {
		return _model;
	}

}
