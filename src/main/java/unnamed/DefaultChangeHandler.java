package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the changes a view makes to its own copy of the domain model (values written, status
 * flags set, rows inserted or removed), so they can be carried over to another session of the same
 * model: {@link #listEntries(DataModelSession)} repeats them there, in the order they were made,
 * and returns the listeners of the scopes they touched.
 */
public class DefaultChangeHandler implements ChangeHandler {

	/** One recorded change. */
	private static final class Change {
		/** 0 value, 1 value with override flag, 2 insert row, 3 append row, 4 insert rows, 5 remove rows, 6 touched only. */
		final int kind;
		final ScopeNode scope;
		final String path;
		final ValueEntity entity;
		final ArrayEntity group;
		final Object value;
		final boolean flag;
		final int[] indices;

		Change(int kind, ScopeNode scope, String path, ValueEntity entity, ArrayEntity group, Object value, boolean flag, int[] indices) {
			this.kind = kind;
			this.scope = scope;
			this.path = path;
			this.entity = entity;
			this.group = group;
			this.value = value;
			this.flag = flag;
			this.indices = indices;
		}
	}

	private final List<Change> changes = new ArrayList<Change>();

	/** Set once the changes were pushed out; nothing is recorded afterwards. */
	private boolean flushed = false;

	/** Whether there are changes to carry over. */
	public boolean isActive() {
		return !changes.isEmpty();
	}

	/** Set once a change is recorded that is not one of the editor's own set-up writes (see isFrozen). */
	private boolean edited = false;

	/**
	 * Whether changes the user made are held that were neither carried over nor discarded yet. The
	 * editor's set-up writes don't count (they are carried over with the rest): a value written as
	 * no user input (setStatusFlag with false, SecurityFormFiller.setValue) and a row inserted at an
	 * index (insertAt: the rows a table's view makes sure of, SecurityFormFiller's).
	 */
	public boolean isFrozen() {
		return !flushed && edited;
	}

	public void addItem(final String view, final ScopeNode node) {
		record(new Change(6, node, view, null, null, null, false, null));
	}

	/** The value is taken as it is now, right after the view wrote it. */
	public void addItemWithValue(final String view, final ScopeNode node, final ValueRecord value) {
		record(new Change(0, node, view, null, null, value == null ? null : value.getValue(), false, null));
	}

	public void setStatus(final ValueEntity entity, final ScopeView scope) {
		record(new Change(0, scope.getScopeId(), null, entity, null, entity.getValue(scope), false, null));
	}

	public void setStatusFlag(final ValueEntity p, final ScopeView scope, final boolean overridden) {
		record(new Change(1, scope.getScopeId(), null, p, null, p.getValue(scope), overridden, null));
	}

	public void insertAt(final ArrayEntity p, final ScopeNode i, final int idx) {
		record(new Change(2, i, null, null, p, null, false, new int[] {idx}));
	}

	public void appendItem(final ArrayEntity p, final ScopeNode i) {
		record(new Change(3, i, null, null, p, null, false, null));
	}

	public void insertAtPath(final ArrayEntity p, final ScopeNode i, final int[] idx) {
		record(new Change(4, i, null, null, p, null, false, idx.clone()));
	}

	public void removeAtPath(final ArrayEntity p, final ScopeNode i, final int[] idx) {
		record(new Change(5, i, null, null, p, null, false, idx.clone()));
	}

	private void record(Change change) {
		if (!flushed) {
			changes.add(change);
			edited |= change.kind == 1 ? change.flag : change.kind != 2;
		}
	}

	public void clearAll() {
		changes.clear();
		edited = false;
	}

	/**
	 * Makes the recorded changes again in the given session and lists the listeners of the scopes
	 * they touched, each once. The changes stay recorded until {@link #clearAll()}.
	 */
	public List<ListenerRegistry> listEntries(final DataModelSession view) {
		final List<ListenerRegistry> result = new ArrayList<ListenerRegistry>();
		for (Change change : changes) {
			ScopeView scope = view.viewScope(change.scope);
			if (scope == null) {
				continue;
			}
			switch (change.kind) {
			case 0:
			case 1: {
				ValueEntity entity = change.entity;
				if (entity == null && change.path != null) {
					ModelEntity found = view.getDomain().getEntity(change.path);
					entity = found instanceof ValueEntity ? (ValueEntity) found : null;
				}
				if (entity == null) {
					continue;
				}
				entity.updateValue(scope, change.value, UpdateSource.MODEL);
				if (change.kind == 1) {
					entity.updateOverrideState(scope, change.flag, UpdateSource.MODEL);
				}
				break;
			}
			case 2:
				FormUtil.insertElement(change.group, scope, change.indices[0], true);
				break;
			case 3:
				FormUtil.addRow(change.group, scope);
				break;
			case 4:
				FormUtil.insertRows(change.group, scope, change.indices);
				break;
			case 5:
				FormUtil.removeRows(change.group, scope, change.indices);
				break;
			default:
				break;
			}
			ListenerRegistry listeners = scope.getListeners();
			if (listeners != null && !containsSame(result, listeners)) {
				result.add(listeners);
			}
		}
		return result;
	}

	private static boolean containsSame(List<ListenerRegistry> list, ListenerRegistry registry) {
		for (ListenerRegistry r : list) {
			if (r == registry) {
				return true;
			}
		}
		return false;
	}

	/** Ends the recording; changes not carried over by then are dropped. */
	public void flush() {
		flushed = true;
		changes.clear();
	}
}
