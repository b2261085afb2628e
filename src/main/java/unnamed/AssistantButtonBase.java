package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

import javax.swing.AbstractButton;

/**
 * Basisklasse für Assistenten-Buttons, die je nach Assistent ein- oder
 * ausgeblendet werden.
 *
 */
public abstract class AssistantButtonBase implements PropertyChangeListener,
		PanelProvider {
	private static final Logger				logger				= Logger
																.getLogger(AssistantButtonBase.class.getName());
	private AbstractButton				button;
	private Component					component;
	private InstanceContext	context;
	
	public AssistantButtonBase(InstanceContext context)
	{
		this.context = context;
		// This registers on the main module before the button and component exist. An "assistent"
		// event fired before they are created would reach null fields.
		getContext()
				.getMainModule()
				.addPropertyChangeListener("assistent", this);
		// The abstract factories are called from this constructor, before subclass fields are
		// initialised.
		button = createButton();
		component = createComponent();
	}

	/**
	 * Diese Methode wird aufgerufen um den vom AssistantAction verwalteten
	 * Button zu erzeugen.
	 * @return 
	 */
	protected abstract AbstractButton createButton();

	/**
	 * Diese Methode wird aufgerufen um die von PanelProvider geforderte
	 * Methode zu implementieren.
	 * @return 
	 */
	protected abstract Component createComponent();

	/**
	 * Sollte verwendet werden, um auf den AssistantAction verwalteten Button
	 * zuzugreifen.
	 * 
	 * @return Der verwaltete Button.
	 */
	protected final AbstractButton getButton() {
		return button;
	}

	/**
	 * Sollte verwendet werden, um auf die von PanelProvider geforderte
	 * Methode zuzugreifen.
	 */
	protected final Component getComponent() {
		return component;
	}

	/**
	 * Diese Methode ist nützlich, um auf den Kontext zuzugreifen.
	 * 
	 * @return Der Kontext in dem dieser AssistantAction erzeugt wurde.
	 */
	protected final InstanceContext getContext() {
		return context;
	}

	/**
	 * Kürzel um auf die hier verwendete ActionManager Instanz zugreifen
	 * zu können.
	 * 
	 * @return Die aktuelle Instanz des ActionManagers.
	 */
	protected final ActionRegistry getActionManager() {
		return getContext().getActionManager();
	}

	/**
	 * Unregistiert den AssistantAction aus seinem Anwendungsspezifischen Kontext.
	 */
	@Override
	public void dispose() {
		// After dispose the context is null. A further property change would throw, so dispose
		// must follow listener removal and happen only once.
		getContext().getMainModule()
				.removePropertyChangeListener("assistent", this);
		button = null;
		component = null;
		context = null;
	}

	/**
	 * Je nach dem ob ein Assistent eingeblended ist wird der umfassende Assistentenbutton
	 * versteckt oder wieder angezeigt.
	 */
	private void updateVisibility() {
		// The declaration shown is asked at each step: one with notes shows no go-to-form button.
		if (!getContext().getMainModule().isAssistentMode() || getContext().getMainModule().hasRemarksText()) {
			button.setVisible(false);
			component.setVisible(false);
		} else {
			button.setVisible(true);
			component.setVisible(true);
			
			// This requires a current assistant whenever it is not hidden. Button and component
			// share one enabled state.
			boolean enabled = getContext().getMainModule().getAssistentStep().hasInputs();
			button.setEnabled(enabled);
			component.setEnabled(enabled);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent
	 * )
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only the "assistent" property triggers an update; other events are ignored.
		if ("assistent".equals(evt.getPropertyName())) {
			updateVisibility();
		}
	}
}
// eof
