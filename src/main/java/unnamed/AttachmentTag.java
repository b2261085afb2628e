/*
 * Labelled tag that links to a parent and accepts child tags.
 */
package unnamed;

public interface AttachmentTag {
	String label();

	AttachmentTag parent();

	void addChild(AttachmentTag child);
}
