package unnamed;

public interface TreeNode2 {
	String label();

	TreeNode2 parent();

	void addChild(TreeNode2 child);
}
