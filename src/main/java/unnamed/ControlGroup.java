/*
 * Defines a group control that has no visible or selectable presence of its own and only holds
 * child controls, setting itself as each child's parent. Copying a group clones every child, so
 * the copy gets its own child objects. On load, readExtra reads a list of child id strings and,
 * when linking is on, resolves them against the owner page. readTail reads nested group records,
 * and each nested group inherits this group's link setting. setOwner passes a new page down
 * through every child.
 */
package unnamed;

import com.beltavia.app.tool.Uuid;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A group holding child controls.
 * When linked, the children are resolved on load by their ids from the owner.
 */
public final class ControlGroup extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(ControlGroup.class.getName());

    /**
     * Children are kept in insertion order; getChild and getChildCount index into this list.
     */
    private List<AbstractControl> children = new ArrayList<AbstractControl>();

    // 連結にするかどうかを示す。
    private boolean linkChildren = false;

    /**
     * Type code 19 is the same byte that readTail uses to recognise nested group records.
     */
    public ControlGroup(AbstractPage owner, boolean linkChildren) {
        super(owner, (byte) 19);
        this.linkChildren = linkChildren;
    }

    /**
     * Deep copy: each source child is cloned and then attached through addChild, so each clone's
     * parent becomes this new group, not the source.
     */
    public ControlGroup(ControlGroup other) {
        super(other);

        linkChildren = other.isLinkChildren();

        // Clone children.
        for (int i = 0; i < other.getChildCount(); i++) {
            AbstractControl copy = (AbstractControl) other.getChild(i).clone();
            addChild(copy);
        }
    }

    @Override
    public Object clone() {
        return new ControlGroup(this);
    }

    @Override
    public void dispose() {
        super.dispose();

        // Remove children.
        children.clear();
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * A value of -1 keeps the group out of the tab order, matching the non-visible, non-selectable
     * overrides above.
     */
    @Override
    public int getTabOrder() {
        // Never in the tab order
        return -1;
    }

    protected boolean isLinkChildren() {
        return linkChildren;
    }

    /**
     * The whole id list is read before any lookup, so the stream advances past it even when
     * linking is off. Ids the owner cannot find (index -1) are skipped, so the group may end up
     * with fewer children than ids. For example, ids [a, b, c] with b missing give children [a,
     * c].
     */
    @Override
    protected void readExtra(DataInputStream in) {
        ArrayList<String> refs = new ArrayList<String>();
        try {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                refs.add(in.readUTF());
            }
        } catch (IOException e) {
            LOG.log(Level.WARNING, "Failed to read child ids", e);
            // The exception is thrown before the clear below, so on a read failure the children
            // list keeps its previous contents.
            throw new RuntimeException(e);
        }

        // Clear to prepare for "children" restoration.
        children.clear();

        // If ControlGroup is linked, restore its children.
        if (linkChildren) {
            for (int i = 0; i < refs.size(); i++) {
                // Linked children are the owner's existing control objects, not copies; addChild
                // then sets their parent to this group.
                int index = getOwner().findIndexById(refs.get(i));
                if (index != -1) {
                    AbstractControl ctl = getOwner().getControl(index);
                    // Register the child in the group.
                    addChild(ctl);
                }
            }
        }
    }

    /**
     * Each record starts with a type byte. Only 19 builds a child group, which is read through
     * readControl; any other byte is logged, and no body is read for it.
     */
    @Override
    protected void readTail(DataInputStream in) {
        try {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                byte type = in.readByte();
                ControlGroup child = null;
                switch (type) {
                    case 19:
                        child = new ControlGroup(getOwner(), isLinkChildren());
                        readControl(in, child);
                        break;
                    default:
                        child = null;
                        LOG.log(Level.WARNING, "Unknown control type: " + type);
                        break;
                }

                // Register as a child.
                if (child != null) {
                    addChild(child);
                }
            }

        } catch (IOException e) {
            LOG.log(Level.WARNING, "Failed to read child controls", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    /**
     * The owner field is assigned directly, and every child gets the same page, so nested groups
     * pass it further down.
     */
    @Override
    public void setOwner(AbstractPage page) {
        owner = page;
        for (int i = 0; i < children.size(); i++) {
            AbstractControl child = children.get(i);
            child.setOwner(owner);
        }
    }

    @Override
    public int getChildCount() {
        if (children != null) {
            return children.size();
        } else {
            return 0;
        }
    }

    @Override
    public AbstractControl getChild(int index) {
        return children.get(index);
    }

    /**
     * Passes copy=false, so the child's comment is left unchanged.
     */
    public void addChild(AbstractControl ctl) {
        attachChild(ctl, false);
    }

    /**
     * When copy is true, a new Uuid string replaces the child's comment before the child is
     * attached.
     */
    private void attachChild(AbstractControl ctl, boolean copy) {
        if (copy) {
            ctl.setComment(new Uuid().toString());
        }
        ctl.setParent(this);
        children.add(ctl);
    }
}
