/*
 * Orders AssistantNode objects ascending by getKey(), so lower keys sort first; if either argument
 * is not an AssistantNode, compare returns 1.
 */
package unnamed;

import java.util.Comparator;

class WeightComparator implements Comparator {

	final DialogNavigator owner;
	
	WeightComparator(DialogNavigator owner) {
		this.owner=owner;
	}
	
	public int compare(Object o,
			Object o1) {
		if (!(o instanceof AssistantNode)) {
			return 1;
		}
		if (!(o1 instanceof AssistantNode)) {
			return 1;
		}
		int weight=((AssistantNode)o).getKey();
		int otherWeight=((AssistantNode)o1).getKey();
		if (weight<otherWeight) {
			return -1;
		}
		if (weight>otherWeight) {
			return 1;
		}
		return 0;	
	}
}
