package unnamed;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Handler, mit dem man eine Komponente in einem ScrollPane per Maus verschieben kann.
 */
public class ComponentDragHandler extends MouseInputAdapter
{
	private static final Logger LOGGER = Logger.getLogger(ComponentDragHandler.class.getName());
	
	private JComponent component;

	private JViewport viewport;

	private boolean leftButtonEnabled;

	private boolean rightButtonEnabled;

	private boolean dragging = false;

	private int lastX = 0;

	private int lastY = 0;

	/**
	 * Konstruktor.
	 * 
	 * @param component Die zu verschiebende Komponente.
	 * @param register Ob der Handler als Maus-Listener registriert werden soll.
	 * @param leftButtonEnabled Ob mit der linken Maustaste verschoben werden kann.
	 * @param rightButtonEnabled Ob mit der rechten Maustaste verschoben werden kann.
	 */
	public ComponentDragHandler(JComponent component, boolean register, boolean leftButtonEnabled, boolean rightButtonEnabled)
	{
		super();
		this.component = component;
		this.leftButtonEnabled = leftButtonEnabled;
		this.rightButtonEnabled = rightButtonEnabled;
		if (register)
		{
			component.addMouseListener(this);
			component.addMouseMotionListener(this);
		}
	}
	
	// -------------------------------------------------------------------- //
	
	/**
	 * Startet den Draggingvorgang.
	 * 
	 * @param point Start-Punkt des Draggingvorgangs
	 */
	public void startDrag(Point point)
	{
		// The viewport is looked up once, on the first drag, and then cached.
		if (viewport == null)
			viewport = findViewport(component);
		// if no viewport found, abort
		if (viewport == null)
		{
			LOGGER.log(Level.WARNING, "ComponentDragHandler: could not find viewport for component");
			return;
		}
		dragging = true;
		component.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		lastX = point.x;
		lastY = point.y;
	}

	/**
	 * Verschiebt die Komponente beim Dragging.
	 * 
	 * @param point Verschiebenpunkt
	 */
	public void drag(Point point)
	{
		// Drag events without a started drag, such as those from a disabled button or with no
		// viewport found, are ignored.
		if (dragging == false)
		{
			return;
		}
		Point pos = viewport.getViewPosition();
		Point newPos = new Point(pos);
		// An axis only scrolls when the component is larger than the viewport on it; otherwise
		// that coordinate keeps its current value.
		if (component.getWidth() > viewport.getWidth())
		{
			// The view moves opposite to the mouse: dragging 10 px to the right moves the view
			// position 10 px to the left.
			newPos.x = pos.x - (point.x - lastX);
			int rightExtent = component.getWidth() - viewport.getWidth();
			// At an edge the reference point is reset to the mouse, so moving back scrolls at once
			// instead of first making up the overshoot.
			if (newPos.x < 0)
			{
				newPos.x = 0;
				lastX = point.x;
			}
			if (newPos.x > rightExtent)
			{
				newPos.x = rightExtent;
				lastX = point.x;
			}
		}
		if (component.getHeight() > viewport.getHeight())
		{
			newPos.y = pos.y - (point.y - lastY);
			int bottomExtent = component.getHeight() - viewport.getHeight();
			if (newPos.y < 0)
			{
				newPos.y = 0;
				lastY = point.y;
			}
			if (newPos.y > bottomExtent)
			{
				newPos.y = bottomExtent;
				lastY = point.y;
			}
		}
		viewport.setViewPosition(newPos);
	}

	/**
	 * Stopt das Dragging.
	 */
	public void stopDrag()
	{
		if (dragging)
		{
			dragging = false;
			component.setCursor(null);
		}
	}
	
	// -------------------------------------------------------------------- //

	/**
	 * Behandelt das Drücken einer Maustaste.
	 * 
	 * @param e MouseEvent, bei welchem die Taste gedrückt wurde
	 */
	public void mousePressed(MouseEvent e)
	{
		if ((leftButtonEnabled && SwingUtilities.isLeftMouseButton(e))
			|| (rightButtonEnabled && SwingUtilities.isRightMouseButton(e)))
			startDrag(e.getPoint());
	}

	/**
	 * Gibt das Verschieben an.
	 * 
	 * @param e MouseEvent anhand welchem die Komponente verschoben wird
	 */
	public void mouseDragged(MouseEvent e)
	{
		drag(e.getPoint());
	}

	/**
	 * Stopt das Drag beim Loslassen der Maustaste.
	 * 
	 * @param e MouseEvent des Loslassens
	 */
	public void mouseReleased(MouseEvent e)
	{
		stopDrag();
	}
	
	// -------------------------------------------------------------------- //

	/**
	 * Ermittelt das Viewport der Komponente
	 * 
	 * @param component Komponente für welches das Viewport gesucht wird
	 * @return Das gesuchte viewport
	 */
	private static JViewport findViewport(Container component)
	{
		// Walks up the parents until a JViewport is found; null if the component is not inside
		// one.
		Container parent = component.getParent();
		if (parent instanceof JViewport)
		{
			return ((JViewport)parent);
		}
		else if (parent != null)
		{
			return (findViewport(parent));
		}
		return null;
	}
}
