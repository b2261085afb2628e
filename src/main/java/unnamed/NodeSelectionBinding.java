/*
 * Keeps a BooleanValue and an AssistantNode in step. The constructor gives the value a context
 * whose index follows the node, removes older bindings on it and registers itself. Each change
 * event copies in a value from another BooleanValue source and, when the value differs from the
 * node's selection, collects the affected nodes and either marks them selected or updates their
 * status. It then registers each node with the module, applies the selection and refreshes the
 * view. updateFromModel pushes the node's status back into the value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class NodeSelectionBinding implements PropertyChangeListener
{
	private BooleanValue target;
	private AssistantNode item;


	/**
	 * Replaces any other NodeSelectionBinding on the target, so a value carries at most one such binding and
	 * an old one stops reacting.
	 */
	public NodeSelectionBinding(BooleanValue target, AssistantNode item)
	{
		this.target = target;
		this.item = item;
		this.target.setContext(new ColumnVisitor()
		{
			@Override public int getIndex()
			{
				// Reads the constructor parameter, not the field, so unbind does not change this
				// index; with no node it is -1.
				return item == null ? -1 : item.getResolvedIndex();
			}
		});

		removeOwnListeners(this.target);
		this.target.addPropertyChangeListener(this);
	}

	public void unbind()
	{
		if (target != null)
		{
			target.removePropertyChangeListener(this);
			// After unbind the target no longer calls this listener, and both references are null.
			target = null;
		}
		item = null;
	}

	public static void removeOwnListeners(BooleanValue target)
	{
		PropertyChangeListener[] listeners = target.getChangeListeners();
		for (PropertyChangeListener l : listeners)
		{
			if (l instanceof NodeSelectionBinding)
			{
				target.removePropertyChangeListener(l);
			}
		}
	}

	public BooleanValue getTarget()
	{
		return target;
	}

	@Override public void propertyChange(PropertyChangeEvent evt)
	{
		// An event from another BooleanValue first copies that value into target; events from
		// target itself skip this step.
		if (!target.equals(evt.getSource()) && evt.getSource() instanceof BooleanValue)
		{
			target.setValue(((BooleanValue)evt.getSource()).getValue());
		}

		// Nothing happens when the value already matches the node's selection.
		if (target.getBooleanValue() == item.isSelected()) return;

		AssistantNode[] items;
		int i;
		if (item.getPageNumber() == -1)
		{
			// A page number of -1 affects only the node, or the node plus all its children when it
			// has a definition and is being cleared; 3 children give 4 items.
			if (item.hasDefinition() && !target.getBooleanValue())
			{
				items = new AssistantNode[1 + item.getChildCount()];
				items[0] = item;

				for (i = 0; i < item.getChildCount(); i++)
				{
					items[i + 1] = item.getChild(i);

				}
			}
			else
			{
				items = new AssistantNode[1];
				items[0] = item;
			}
		}
		else
		{
			// Otherwise every sibling with the same page, shift level and step index is affected,
			// the node included; the first pass counts them to size the array.
			AssistantNode parent = item.getParent();

			int count = 0;

			for (i = 0; i < parent.getChildCount(); i++)
			{
				if (parent.getChild(i).getPageNumber() == item.getPageNumber() && parent.getChild(i).getShiftLevel() == item.getShiftLevel() && parent.getChild(i).getStepIndex() == item.getStepIndex())
				{
					count++;
				}
			}

			items = new AssistantNode[count];
			int index = 0;

			for (int x = 0; x < parent.getChildCount(); x++)
			{
				if (parent.getChild(x).getPageNumber() == item.getPageNumber() && parent.getChild(x).getShiftLevel() == item.getShiftLevel() && parent.getChild(x).getStepIndex() == item.getStepIndex())
				{
					items[index++] = parent.getChild(x);
				}
			}
		}

		for (i = 0; i < items.length; i++)
		{
			if (target.getBooleanValue())
			{
				if (items[i].hasDefinition())
				{
					// Marks the first child of items[i]; this assumes that node has a child.
					items[i].getChild(0).markSelected();
					items[i].markResolvedChildren();

					// Only a loadable node is refreshed, after which the list index is rebuilt and
					// a module refresh is scheduled.
					if (item.canLoad())
					{
						item.refresh(true);
						item.getAssistantList().rebuildIndex();
						item.getModule().scheduleRefresh(false);
					}
				}
				else
				{
					items[i].markSelected();
				}
			}
			else
			{
				items[i].updateStatus();
			}

			item.getModule().addNode(items[i]);
			items[i].applySelection(true);
			items[i] = null;
		}

		items = null;

		item.getModule().refreshView();
	}


	final void updateFromModel()
	{
		// Any non-zero status code sets the value to true.
		target.setValue(item.getStatusCode() != 0);
	}
}
