/*
 * Visitor that also checks cell renderers; true makes refreshTree repaint the view.
 */
package unnamed;

public interface RenderedTreeVisitor extends ComponentVisitor {

	public boolean checkRenderer(Object renderer, int level);
}
