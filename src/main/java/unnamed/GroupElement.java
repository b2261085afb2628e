package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * A container element grouping other controls.
 */
public final class GroupElement extends AbstractControl {

	/**
	 * A logger instance.
	 */
	private static final Logger LOG = Logger.getLogger(GroupElement.class
			.getName());

	private String groupName = "";

	private String groupLabel = "";

	private List<AbstractControl> children = new ArrayList<AbstractControl>();

	private Affixes groupSource;

	public GroupElement(AbstractPage page) {
		super(page, (byte) 7);

		visible = false;
		tabOrder = -1;

		// groupLabel is always empty at this point, so any FormDocumentPage owner gives the group its title
		// as name.
		if (!StringUtils.isNotBlank(groupLabel) && page instanceof FormDocumentPage) {
			setName(page.getTitle());
		}
	}

	/**
	 * Copy constructor.
	 * 
	 * @param group
	 *            the instance to copy properties from
	 */
	public GroupElement(GroupElement group) {
		super(group);

		visible = false;
		tabOrder = -1;

		setId(group.getId());
		setName(group.getName());

		// Children are deep-cloned and attached one at a time; each attachChild recomputes the
		// group bounds.
		for (int k = 0; k < group.getChildCount(); k++) {
			Object child = group.getChild(k).clone();
			attachChild((AbstractControl) child);
		}
	}

	@Override
	public Object clone() {
		return new GroupElement(this);
	}

	@Override
	public void setOwner(AbstractPage owner) {
		super.setOwner(owner);

		for (int k = 0; k < getChildCount(); k++) {
			getChild(k).setOwner(owner);
		}
	}

	@Override
	public int getTabOrder() {
		return -1;
	}

	/**
	 * Ignored; the tab order of this element is always -1.
	 * 
	 * @param index
	 *            any value
	 */
	@Override
	public void setTabOrder(int index) {
		// the value -1 is set from constructor of this instance
	}

	@Override
	public String getId() {
		return groupName != null ? groupName : "";
	}

	@Override
	public void setId(String id) {
		this.groupName = id != null ? id : "";
	}

	@Override
	public String getName() {
		return groupLabel != null ? groupLabel : "";
	}

	@Override
	public void setName(String name) {
		this.groupLabel = name != null ? name : "";
	}

	@Override
	public boolean isContainer() {
		return true;
	}

	@Override
	public void attachChild(AbstractControl child) {
		addChild(child, true);
	}

	private void addChild(AbstractControl child, boolean repair) {
		if (children == null) {
			children = new ArrayList<AbstractControl>();
		}

		children.add(child);

		child.setParent(this);

		// Attaching a child to the group also attaches it to the fill control, when there is one.
		if (getFill() != null) {
			getFill().attachChild(child);
		}

		if (repair) {
			relayoutChildren();
		}
	}

	/**
	 * Returns the number of children being in this container.
	 */
	@Override
	public int getChildCount() {
		return children != null ? children.size() : 0;
	}

	/**
	 * Returns the child located under the given index in this container or null
	 * if there is no child with such index in this container.
	 * 
	 * @param index
	 *            a zero based index of searching child
	 * @return child located under the given index in this container
	 */
	@Override
	public AbstractControl getChild(int index) {
		try {
			return children.get(index);
		} catch (IndexOutOfBoundsException exc) {
			return null;
		}
	}

	/**
	 * Returns the index of the child whose path or id equals the given name,
	 * ignoring case. If there is no such child, the returned index is -1.
	 */
	@Override
	public int indexOfChild(String name) {
		// A child whose path or id is null throws NullPointerException here.
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getPath().equalsIgnoreCase(name)
					|| children.get(i).getId().equalsIgnoreCase(name)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Appends this container and all its descendants to the given list.
	 * 
	 * @param all
	 */
	@Override
	public void appendTo(List<AbstractControl> all) {
		all.add(this);

		for (int i = 0; i < getChildCount(); i++) {
			// Container children add themselves and their own descendants.
			if (getChild(i).isContainer()) {
				getChild(i).appendTo(all);
			} else {
				all.add(getChild(i));
			}
		}
	}

	@Override
	public void appendTo2(List<AbstractControl> all) {
		appendTo(all);
	}

	/**
	 * Finds given child of this container in hierarchy of its inner children and
	 * removes the link to this child.
	 * 
	 * @param child
	 *            a child to be found in this container
	 * @return true if the given link has been found and successfully removed from
	 *         this container; otherwise - false
	 */
	@Override
	public boolean containsChild(AbstractControl child) {
		// This removes the child from the first container that holds it, searching depth-first,
		// rather than just testing for it.
		if (children.remove(child)) {
			return true;
		}

		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).containsChild(child)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void copyFrom(BaseStyle style) {
		groupSource = (Affixes) style;

		groupName = groupSource.getPrefix();

		x = groupSource.getPositionX();
		y = groupSource.getPositionY();
		width = groupSource.getWidth();
		height = groupSource.getHeight();
		fixed = groupSource.isSelected();
		comment = groupSource.getGroupMark();
		required = groupSource.isRequired();
		groupLabel = groupSource.getSuffix();
		setCantons(groupSource.getCantons());
		setVisibility(Edition.fromName(groupSource.getVersions()));
	}

	@Override
	public void readFrom(DataInputStream dis) throws IOException {
		int length = dis.readInt();
		// The header block is read in full before parsing, so a short header still leaves the
		// outer stream at the child list.
		byte[] place = readBlock(dis, length);

		DataInputStream adapted = null;
		adapted = new DataInputStream(new ByteArrayInputStream(place));

		try {
			groupName = adapted.readUTF();
			x = adapted.readFloat();
			y = adapted.readFloat();
			width = adapted.readFloat();
			height = adapted.readFloat();
			this.fixed = adapted.readBoolean();
			comment = adapted.readUTF();
			required = adapted.readBoolean();
			groupLabel = adapted.readUTF();
			setCantons(adapted.readUTF());
			setVisibility(Edition.fromName(adapted.readUTF()));
		} catch (IOException exc) {
		}

		adapted.close();

		Object condition = null;
		int count = dis.readInt();

		for (int i = 0; i < count; i++) {
			// Only records of type 6 are read, as Anchor children; a record of any other type has
			// no length, so its data is left in the stream.
			switch (dis.readByte()) {
			case 6:
				Anchor anchor = new Anchor(getOwner());
				readControl(dis, anchor, true);
				// Bounds are recomputed once after the loop, not after each child.
				addChild(anchor, false);
				break;
			}
		}

		relayoutChildren();
	}

	@Override
	public void readLegacy(DataInputStream dis) throws IOException {
		readFrom(dis);
	}

	private static byte[] readBlock(DataInputStream dis, int length)
			throws IOException {
		if (length < 0) {
			throw new IOException("Invalid block length: " + length);
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length,
				8192));
		byte[] buffer = new byte[8192];
		int remaining = length;

		// Stops early at end of stream, so the returned block can be shorter than the requested
		// length.
		while (remaining > 0) {
			int n = dis.read(buffer, 0, Math.min(buffer.length, remaining));
			if (n < 0) {
				break;
			}
			out.write(buffer, 0, n);
			remaining -= n;
		}

		return out.toByteArray();
	}

	@Override
	protected void readExtra(DataInputStream dis) {
	}

	private void relayoutChildren() {
		Rectangle2D.Float rect = getBounds();

		for (int k = 0; k < children.size(); k++) {
			// An empty rectangle is replaced by the child's bounds instead of being merged;
			// rect.add would otherwise keep its origin in the union.
			if (rect.isEmpty()) {
				rect = (Rectangle2D.Float) children.get(k).getBounds().clone();
			} else {
				rect.add(children.get(k).getBounds());
			}
		}

		setBounds(rect);
	}

	@Override
	public void setCustomName(boolean custom) {
		super.setCustomName(custom);

		for (int k = 0; k < getChildCount(); k++) {
			getChild(k).setCustomName(custom);
		}
	}
}
