package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Pages hold controls and overlays.
 */
public abstract class AbstractPage {
	
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(AbstractPage.class.getName());
	
	/**
	 * Controls of this page.
	 */
	protected List<AbstractControl> controls = new ArrayList<AbstractControl>();
	/**
	 * Overlay elements of this page.
	 */
	protected List<AbstractControl> overlays = new ArrayList<AbstractControl>();

	/**
	 * Expanded flag passed to control groups read by this page.
	 */
	protected boolean expanded = false;
	
	/**
	 * Cached page bounds
	 */
	private Rectangle2D bounds;

	/* ***************** Abstracts ****************** */
	
	public abstract BaseDocument getDocument();
	
	public abstract String getTitle();
	
	public abstract Theme getStyle(int i);
	
	public abstract String getCaption();
	
	/* ***************** Operations ****************** */
	
	/**
	 * Calls dispose on all controls and overlays.
	 */
	protected void updateChildren() {
		for (int i = 0; i < controls.size(); i++) {
			AbstractControl control = controls.get(i);
			control.dispose();
		}
		for (int i = 0; i < overlays.size(); i++) {
			AbstractControl control = overlays.get(i);
			control.dispose();
		}
	}
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	/* *************** Content Properties ****************** */
	
	/**
	 * Appends the specified control to the list of controls 
	 * associated with this page;
	 * 
	 * @param control A control.
	 */
	public void addControl(AbstractControl control) {
		if (controls == null) {
			controls = new ArrayList<AbstractControl>();
		}
		controls.add(control);
		// remember my owner
		control.setOwner(this);
	}
	
	public int getControlCount() {
		return controls.size();
	}
	
	public AbstractControl getControl(int i) {
		try {
			return controls.get(i);
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}
	
	/** The number of the page's fields (its controls). */
	public int getFieldCount() {
		return getControlCount();
	}

	public AbstractControl getField(int i) {
		return getControl(i);
	}
	
	/**
	 * Returns the index of the field with the specified path. If no field
	 * with the path is found, -1 is returned.
	 */
	public int findIndexByName(String path) {
		for (int i = 0; i < controls.size(); i++) {
			if (controls.get(i).isContainer()) {
				int q = controls.get(i).indexOfChild(path);
				if (q != -1) {
					return i;
				}
			}
			if (controls.get(i).getPath().equalsIgnoreCase(path)) {
				return i;
			}
		}
		return -1;
	}
	
	public int findIndexById(String locator) {
		for (int i = 0; i < controls.size(); i++) {
			if (controls.get(i).getComment().equals(locator)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the first control with the specified title. 
	 */
	public AbstractControl findControl(String title) {
		AbstractControl retVal = null;

		for (int i = 0; i < controls.size(); i++) {
			AbstractControl match = controls.get(i).findByName(title);
			if (match != null) return match;
		}

		return null;
	}
	
	/* *************** Content Operations ****************** */
	
	public boolean isLayoutType(int type) {
		return (type == 11
				|| type == 22
				|| type == 17
				|| type == 16);
	}
	
	public void collectAll(List<AbstractControl> into) {
		collect(into, true);
	}
	
	public void collect(List<AbstractControl> into, boolean withLayout) {
		for (int i = 0; i < controls.size(); i++) {
			if (withLayout || !isLayoutType(getControl(i).getKindCode())) {
				controls.get(i).appendTo(into);
			}
		}
	}
	
	/**
	 * Collects all controls and adds them to the list.
	 * @param into A list containing controls.
	 */
	public void gather(List<AbstractControl> into) {
		for (int i = 0; i < controls.size(); i++) {
			controls.get(i).appendTo2(into);
		}
	}
	
	public boolean removeControl(AbstractControl control) {
		if (controls.remove(control)) {
			return true;
		}
		else {
			for (int i = 0; i < controls.size(); i++) {
				// Search deeper:
				if (controls.get(i).containsChild(control)) return true;
			}
		}
		return false;
	}
	
	public void addOverlay(AbstractControl control) {
		if (overlays == null) {
			overlays = new ArrayList<AbstractControl>();
		}
		overlays.add(control);
		// remember my owner
		control.setOwner(this);
	}
	
	public int getOverlayCount() {
		return overlays.size();
	}
	
	public AbstractControl getOverlay(int i) {
		try {
			return overlays.get(i);
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}

	/** Adds a comment to the page; comments are controls of the page, as readControls and FormPanel.saveNote add them. */
	public void addComment(CommentControl comment) {
		addControl(comment);
	}

	/** Removes the page's comments. */
	public void clearComments() {
		if (controls != null) {
			for (int i = controls.size() - 1; i >= 0; i--) {
				if (controls.get(i) instanceof CommentControl) {
					controls.remove(i);
				}
			}
		}
	}

	/** Whether the page carries a comment. */
	public boolean hasRemarks() {
		if (controls != null) {
			for (AbstractControl control : controls) {
				if (control instanceof CommentControl) {
					return true;
				}
			}
		}
		return false;
	}
	
	/* **************** Serialization ******************* */
	
	/**
	 * Reads the controls from the specified stream and adds them
	 * to this page.
	 */
	public void readControls(DataInputStream in) throws IOException {
		int count = in.readInt();
		AbstractControl item = null;
		for (int i = 0; i < count; i++) {
			byte kind = in.readByte();
			switch (kind) {
				case 1:
					item = new ImageControl(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 2:
					item = new TextControl(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 3:
					item = new MemoControl(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 4:
					item = new BoxGroup(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 5:
					item = new Anchor(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 6:
					item = new GroupElement(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 7:
					item = new ListControl(this);
					AbstractControl.readControl(in, item);
					break;
				case 8:
					item = new FormattedControl(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 9:
					item = new TableControl(this);
					AbstractControl.readControl(in, item);
					break;
				case 10:
					item = new BarcodeElement(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 11:
					item = new TextBarcodeControl(this);
					AbstractControl.readControl(in, item);
					break;
				case 12:
					item = new Pdf417Control(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 13:
					item = new MaskControl(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 14:
					item = new ShapeLayout(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 15:
					item = new ColorControl(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 16:
					item = new LineControl(this);
					AbstractControl.readControl(in, item);
					break;
				case 17:
					item = new SpacerElement(this);
					AbstractControl.readControl(in, item);
					break;
				case 18:
					item = new BorderElement(this);
					AbstractControl.readControl(in, item, true);
					break;
				case 19:
					item = new ControlGroup(this, expanded);
					AbstractControl.readControl(in, item);
					break;
				case 20:
					item = new CodeControl(this);
					AbstractControl.readControl(in, item);
					break;
				case 21:
					item = new CommentControl(this);
					AbstractControl.readControl(in, item);
					break;
				case 22:
					item = new LabelElement(this);
					AbstractControl.readControl(in, item);
					break;
				default:
					item = null;
					logger.log(Level.WARNING, "Unknown control type: " + kind);
			}
			if (item != null) {
				if (item.getKindCode() == 19) {
					addOverlay(item);
				}
				else {
					addControl(item);
				}
			}
		}
		
		// Recompute the cached page bounds
		bounds = computeBounds();
	}
	
	public boolean hasMarkedControl() {
		for (int i = 0; i < controls.size(); i++) {
			AbstractControl control = controls.get(i);
			if (control instanceof LabelElement) {
				LabelElement lab = (LabelElement) control;
				if (lab.isLeftAligned()) return true;
			}
		}
		return false;
	}
	
	/**
	 * Recomputes the cached page bounds from the page's controls, as readControls does once it
	 * has read them (for pages whose controls are added one by one, as the layout reader does).
	 */
	void refreshBounds() {
		bounds = computeBounds();
	}

	private Rectangle2D computeBounds() {
		Rectangle2D.Float result = new Rectangle2D.Float();
		
		for (int i = 0; i < controls.size(); i++) {
			AbstractControl control = controls.get(i);
			if (control.isSelectable()) {
				Rectangle2D.union(result, control.getBounds(), result);
			}
		}
		
		return result;
	}
	
	public Rectangle2D getBounds() {
		return bounds;
	}

	protected void setBounds(Rectangle2D bounds) {
		this.bounds = bounds;
	}

}
