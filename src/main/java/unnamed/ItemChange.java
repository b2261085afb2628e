/*
 * Change event about an item of a named interface. It records the kind of change, the update
 * source, the interface name and the item name.
 */
package unnamed;

public class ItemChange implements Changed {
	
	private final ChangeKind kind;
	private final UpdateSource source;
	
	private final String interfaceName;
	private final String itemName;
	
	public ItemChange(ChangeKind kind, UpdateSource source, String interfaceName, String itemName) {
		this.kind = kind;
		this.source = source;
		this.interfaceName = interfaceName;
		this.itemName = itemName;
	}
	
	public String getInterfaceName() {
		return this.interfaceName;
	}
	
	public String getItemName() {
		return this.itemName;
	}
	
	@Override
	public String toString() {
		// Uses the fully qualified class name. The item name appears only for ITEM_CHANGED, e.g.
		// "unnamed.ItemChange{ADDED, interface=X}".
		StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append("{");
		sb.append(this.kind);
		sb.append(", interface=").append(interfaceName);
		if (this.kind == ChangeKind.ITEM_CHANGED)
			sb.append(", item=").append(itemName);
		sb.append("}");
		return sb.toString();
	}

	@Override
	public UpdateSource getSource() {
		return this.source;
	}

	

}
