package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Static Utility Method Holder for theme / UI related things.
 */
public class ThemeUtils {
	
	private static final Logger LOGGER = Logger.getLogger(ThemeUtils.class.getName());
	
	/**
	 * refresh references etc. because of to a new installed theme/color scheme.
	 */
	public static void refreshComponent(ThemeRefreshable component) {
	
		// 1st: Component refresh itself
		component.refresh();
		
		// 2nd: If this component has a custom UI, refresh it also
		if (component instanceof ThemedComponent) {
			// getThemedUi may return null, and then updateColors is skipped.
			ThemedUi ui = ((ThemedComponent)component).getThemedUi();
			if (ui != null) {
				ui.updateColors();
			}
		}
		
		// And lastly do a validate/repaint
		if (component instanceof Component) {
			((Component)component).invalidate();
			((Component)component).validate();
			((Component)component).repaint();
		}
	}
	
	/**
	 * Recursive Theme update on all {@link Frame}'s and their owned windows.
	 */
	public static void refreshAllWindows() {

		for (Frame frame : Frame.getFrames()) {
			refreshTree(frame);
			// Owned windows are handled separately because refreshTree walks a single component
			// tree.
			for (Window window : frame.getOwnedWindows()) {
				refreshTree(window);
			}
		}
	}

	/**
	 * Recursive Theme update for the component {@code tree}.
	 * @param tree Component to refresh.
	 */
	private static void refreshTree(Component tree) {
		
		ComponentTreeUtil.refreshTree(tree, 0, new RenderedTreeVisitor() {
			
			@Override
			public void visit(Component aComponent, int aCurrentDepth) {
				if (aComponent instanceof ThemeRefreshable) {
					refreshComponent((ThemeRefreshable)aComponent);
				}

				if (aComponent instanceof JComponent) {
					JComponent jc = (JComponent)aComponent;
					final Border border = jc.getBorder();
					// Borders are not components, so a themed border has to be reached through its
					// owner.
					if (border instanceof ThemeRefreshable) {
						refreshComponent((ThemeRefreshable)border);
					}
				}
			}
			
			@Override
			public boolean checkRenderer(Object aRenderer, int aCurrentDepth) {
				if (aRenderer instanceof ThemeRefreshable) {
					refreshComponent((ThemeRefreshable)aRenderer);
					// Returns true only for renderers that were refreshed.
					return true;
				}
				
				return false;
			}
		});
	}
}
