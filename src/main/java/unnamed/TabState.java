package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The navigation state saved with a declaration: the form and page shown last (the start
 * location) and the state of every form page that changed, which is put back on the form tree
 * when the declaration is opened again.
 */
public class TabState {

	private String formId = "";
	private int formIndex = -1;
	private byte page = 0;

	private final List<ListItemState> items = new ArrayList<ListItemState>();

	public TabState() {
	}

	public TabState(TabState source) {
		if (source != null) {
			formId = source.formId;
			formIndex = source.formIndex;
			page = source.page;
			for (ListItemState item : source.items) {
				items.add(new ListItemState(this, item));
			}
		}
	}

	public String getFormId() {
		return formId;
	}

	public int getFormIndex() {
		return formIndex;
	}

	public byte getPage() {
		return page;
	}

	/**
	 * The pages with a saved state of the form at the start location.
	 */
	public int[] getPageNumbers() {
		List<Integer> pages = new ArrayList<Integer>();
		for (ListItemState item : items) {
			if (item.getItemId().equalsIgnoreCase(formId) && item.getDynamicIndex() == formIndex) {
				pages.add(item.getPage());
			}
		}
		int[] result = new int[pages.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = pages.get(i);
		}
		return result;
	}

	public boolean hasLocation() {
		return formId != null && formId.length() > 0;
	}

	/**
	 * Remembers the form and page shown, as the start location of the next opening. No form
	 * clears the location.
	 */
	public void store(FormItem item, int page) {
		if (item == null) {
			formId = "";
			formIndex = -1;
			this.page = 0;
			return;
		}
		formId = item.getEffectiveName();
		formIndex = item.getPageNumberIndex();
		this.page = (byte) page;
	}

	/**
	 * Saves the current state of one page of a form.
	 */
	public void setPage(FormItem item, int page) {
		put(new ListItemState(this, item, page));
	}

	public void notifyItemChanged(FormItem item, int page) {
		put(new ListItemState(this, item, page));
	}

	/**
	 * Saves the state of the page after a reset, for the form and the forms above it, which the
	 * reset changes as well.
	 */
	public void resetField(FormItem item, int page) {
		for (FormItem form = item; form != null; form = form.getParent()) {
			put(new ListItemState(this, form, page));
		}
	}

	private void put(ListItemState state) {
		int index = items.indexOf(state);
		if (index >= 0) {
			items.set(index, state);
		} else {
			items.add(state);
		}
	}

	/**
	 * Puts the saved state of one page back on the form; pages without a saved state stay as they
	 * are.
	 */
	public void applyTo(FormItem item, int page) {
		int index = items.indexOf(new ListItemState(this, item, page));
		if (index >= 0) {
			item.setItemValueNotify(page, items.get(index).getStatus(), true);
		}
	}

	/**
	 * Sets every page of the form back to the default state (flags 1), before saved states are
	 * applied. Listeners are not notified, so no state is saved on the way.
	 */
	public static void commit(FormItem item) {
		for (int i = 0; i < item.getItemCount(); i++) {
			item.setItemValueNotify(i, 1, true);
		}
	}

	public void writeTo(DataOutputStream out) throws IOException {
		out.writeUTF(formId != null ? formId : "");
		out.writeInt(formIndex);
		out.writeByte(page);
		out.writeInt(items.size());
		for (ListItemState item : items) {
			item.writeTo(out);
		}
		out.flush();
	}

	public void readFrom(DataInputStream in) throws IOException {
		formId = in.readUTF();
		formIndex = in.readInt();
		page = in.readByte();
		items.clear();
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			ListItemState item = new ListItemState(this);
			item.readFrom(in);
			items.add(item);
		}
	}
}
