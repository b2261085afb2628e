/*
 * Shows page navigation as six page toggle buttons in one button group and a pair of previous/next
 * arrow buttons, each set in its own toolbar inside an outer one. The bar listens to the
 * page-number model: when the model is dirty it selects the matching button, and otherwise
 * updateVisibility chooses between the page buttons and the arrows. A page button click calls the
 * navigator, and updating is held true during that call so the resulting dirty event does not
 * select a button again.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PageNavigatorBar implements ChangeListener {

	private PageNavigator pageNumbers;
	Navigator navigator;

	private Toolbar toolBar;
	private Toolbar buttonBar;
	private Toolbar arrowBar;
	private ToolBarToggleButton2[] pageButtons;
	/**
	 * True only while a page button's click is passed to the navigator; stateChanged skips
	 * selectPage then.
	 */
	boolean updating;

	PageNavigatorBar(InstanceContext context, boolean showOnlyButtons) {

		toolBar = new Toolbar("PageNavigator", ThemeResource.TOOLBAR, showOnlyButtons);

		// Six buttons; this array length is also the page count from which only the arrows are
		// shown.
		pageButtons = new ToolBarToggleButton2[6];

		navigator = context.getNavigator();
		pageNumbers = context.getPageNumbers();

		addPageButtons(showOnlyButtons);

		addArrowButtons(context.getActionManager(), showOnlyButtons);
		pageNumbers.addChangeListener(this);

	}

	/**
	 * Detaches from the page-number model; calling it a second time does nothing because
	 * pageNumbers is then null.
	 */
	public void release() {
		if (pageNumbers != null) {
			pageNumbers.removeChangeListener(this);
			pageNumbers = null;
		}
		navigator = null;
	}

	private void addArrowButtons(ActionRegistry actionManager, boolean vertical) {

		arrowBar = new Toolbar("PageWithArrors", ThemeResource.TOOLBAR, vertical);
		arrowBar.configure();

		arrowBar.add(new ToolBarPushButton(actionManager.getAction("navigatePrevPage")));
		arrowBar.add(new ToolBarPushButton(actionManager.getAction("navigateNextPage")));

		toolBar.add(arrowBar);
	}

	private void addPageButtons(boolean vertical) {
		pageButtons[0] = createPageButton(1, IconName.FORM_PAGE_1);
		pageButtons[1] = createPageButton(2, IconName.FORM_PAGE_2);
		pageButtons[2] = createPageButton(3, IconName.FORM_PAGE_3);
		pageButtons[3] = createPageButton(4, IconName.FORM_PAGE_4);
		pageButtons[4] = createPageButton(5, IconName.FORM_PAGE_5);
		pageButtons[5] = createPageButton(6, IconName.FORM_PAGE_6);

		buttonBar = new Toolbar("PageWithButtons", ThemeResource.TOOLBAR, vertical);
		buttonBar.configure();

		ButtonGroup group = new ButtonGroup();
		for (ToolBarToggleButton2 button : pageButtons) {
			group.add(button);
			buttonBar.add(button);
		}
		toolBar.add(buttonBar);
	}

	@Override
	public void stateChanged(ChangeEvent ev) {
		// A dirty model selects the button at the index returned by
		// pageNumbers.removeAllChangeListeners(); any other event only recomputes which bar is
		// visible.
		if (pageNumbers.isDirty()) {
			if (!updating)
				selectPage(pageNumbers.removeAllChangeListeners());
		} else
			updateVisibility();
	}

	/**
	 * Indices outside 0 to 5, such as -1, leave the selection unchanged.
	 */
	private void selectPage(int index) {
		if (index >= 0 && index < pageButtons.length)
			pageButtons[index].setSelected(true);
	}

	// Few pages get one button each; otherwise only the arrow buttons are shown.
	private void updateVisibility() {
		if (pageNumbers.getPageCount() < pageButtons.length) {
			arrowBar.setVisible(false);

			buttonBar.setVisible(true);
			for (ToolBarToggleButton2 button : pageButtons)
				button.setVisible(false);

			// Shows the first pageCount buttons: with 3 pages, buttons 0 to 2 are visible and 3 to
			// 5 stay hidden.
			for (int i = 0; i < pageNumbers.getPageCount(); i++)
				pageButtons[i].setVisible(true);

			selectPage(pageNumbers.removeAllChangeListeners());
		} else {
			arrowBar.setVisible(true);
			buttonBar.setVisible(false);

		}
	}

	public void setBarVisible(boolean b) {
		toolBar.setVisible(b);
	}

	public JComponent getComponent() {
		return toolBar;
	}

	private ToolBarToggleButton2 createPageButton(final int i, IconName name) {
		ToolBarToggleButton2 item = new ToolBarToggleButton2();
		item.setIconName(name);

		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				updating = true;
				// Buttons are numbered from 1 and the navigator counts from 0, so the button for
				// page 3 goes to index 2.
				navigator.goToPage(i - 1);
				updating = false;
			}
		});
		return item;

	}
}
