/*
 * Builds and shows the right-click popup menus of a form panel. showMenuForElement builds a menu
 * from the clicked control's type and state, adds a submenu of its navigation links, and then
 * appends the standard navigation and help items. showMenuAt shows only the standard items. Every
 * item's action calls back into the shared FormPanel. Separators go between groups only when the
 * group before them added something, so the menu never shows two separators in a row at that
 * point.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import com.beltavia.app.tool.StringUtils;

class ContextMenuBuilder
{
	/**
	 * The panel supplies translations, the action manager, the navigator and the callbacks that
	 * the menu items run when clicked.
	 */
	final FormPanel panel;

	ContextMenuBuilder(final FormPanel panel) {
		this.panel = panel;
	}

	/**
	 * The element is cast to Component, so it must be one. The menu opens 10 pixels right of the
	 * click in the element's own coordinates; a click at (40, 12) opens it at (50, 12).
	 */
	public void showMenuForElement(final	FormControl element, final	MouseEvent		evt) {
		KeyboardPopupMenu menu = buildMenu(element);
		menu.show((Component) element, evt.getX() + 10, evt.getY());
	}

	/**
	 * Shows only the standard items, at the exact click position relative to the given component.
	 */
	public void showMenuAt(final	Component	component,
													final	MouseEvent evt) {
		final KeyboardPopupMenu menu = buildBlankMenu();
		menu.show(component, evt.getX(), evt.getY());
	}

	/**
	 * Fills the menu in a fixed order: state actions, a separator, the link submenu, a closing
	 * separator, an optional debug item with its separator, then the standard items.
	 */
	private KeyboardPopupMenu buildMenu(final	FormControl element) {
		final KeyboardPopupMenu menu = new KeyboardPopupMenu();
		// The restore item needs a ValueSource whose isActive5 is true, an element that is not
		// itself active, and an application that is not read-only.
		if (element instanceof ValueSource == true && ((ValueSource) element).isActive5() &&
				!element.isActive() && !AppConfig.isReadOnly())
		{
			final JMenuItem restoreMenuItem = new JMenuItem(panel.translate("Automatisieren"));
			restoreMenuItem.setIcon(SwingToggleButton.createIcon(16));
			restoreMenuItem.setFont(restoreMenuItem.getFont().deriveFont(Font.BOLD));
			restoreMenuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae) {
					((ValueSource) element).reset();
				}
			});
			menu.add(restoreMenuItem);
		}
		// Dirty elements get the open-popup item unless the panel flags this control.
		if (element.isDirty() && !panel.isFlaggedControl(element)) {
			final JMenuItem openPopupMenuItem = new JMenuItem(panel.translate("OpenPopup"));
			openPopupMenuItem.setIcon(OpenPopupButton.createIcon(16));
			openPopupMenuItem.setFont(openPopupMenuItem.getFont().deriveFont(Font.BOLD));
			openPopupMenuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae) {
					panel.handleLinkChange(element);
				}
			});
			menu.add(openPopupMenuItem);
		}
		// Only Lifecycle elements can get the attachment and formula items. The attachment branch
		// casts the element to Item, so with attachments on, such an element must also be an Item.
		if (element instanceof Lifecycle == true) {
			if (AppConfig.getInstance().isAttachmentsSupported() && AppConfig.getInstance().isAttachmentsEnabled() && !AppConfig.isReadOnly()) {
				final EntryInfo teleRecord = panel.findEntryInfo((Item) element);
				if (teleRecord != null) {
					// The item takes its base state from the shared attachmentAdd action, then
					// overrides the text with the entry title and sets its own icon. Swing
					// registers the action as a listener too, so one click runs both the action
					// and openAttachment.
					Action defaultAction = panel.getContext().getActionManager().getAction("attachmentAdd");
					JMenuItem menuItem = new JMenuItem(defaultAction);
					String attachmentsTitle = AttachmentsManager.formatTitle(teleRecord.getTitle(), defaultAction);
					menuItem.setText(attachmentsTitle);
					menuItem.setIcon(IconFactory.getAttachmentIcon(16));
					menuItem.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent ae) {
							panel.openAttachment((Item) element);
						}
					});
					menu.add(menuItem);
				}
			}

			if (element instanceof NumberInputField == true && ((NumberInputField) element).hasFormula() && !AppConfig.isReadOnly()) {
				final JMenuItem formulaMenuItem = new JMenuItem(Messages.getMessage("Framework", "QFNumericTextField.ShowFormula.text"), FormPanel.formulaIcon);
				formulaMenuItem.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae) {
						Runnable edit = new Runnable()
						{
							public void run() {
								((NumberInputField) element).openCalcEditor();
							}
						};
						// The calc editor is opened through invokeLater, so it starts only after
						// the current menu event has finished dispatching.
						SwingUtilities.invokeLater(edit);
					}
				});
				menu.add(formulaMenuItem);
			}
		}

		if (element instanceof CommentField == true) {
			// Both the deleteNote action and the added listener run on a click, because the item
			// is built from the action.
			final JMenuItem deleteMenuItem = new JMenuItem(panel.getContext().getActionManager().getAction("deleteNote"));
			deleteMenuItem.setFont(deleteMenuItem.getFont().deriveFont(Font.BOLD));
			deleteMenuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae) {
					panel.deleteNote((CommentField) element);
				}
			});
			menu.add(deleteMenuItem);
		}

		// Without this check an empty state group would leave a separator as the menu's first
		// entry.
		if (menu.getComponentCount() > 0) {
			menu.addSeparator();
		}

		final ListEntry entry = panel.entryFor(element);
		// The submenu is built only when the navigator reports links for the element's list entry.
		if (panel.getContext().getNavigator().hasLinks(entry)) {
			final JMenu branchToMenu = new JMenu(panel.translate("VerzweigenZu"));
			branchToMenu.setIcon(BranchIcons.createIcon(16));
			final Font branchMenuFont = branchToMenu.getFont().deriveFont(Font.BOLD);
			branchToMenu.setFont(branchMenuFont);

			final List<ListEntry> links = panel.getContext().getNavigator().findLinks(entry);
			if (links.size() > 0) {
				// Both branches add one item per target with a non-blank display name. The
				// single-link case reads its only target through the iterator.
				if (links.size() > 1) {
					for (final ListEntry target : links)
					{
						String itemText = target.getDisplayName();
						if (StringUtils.isNotBlank(itemText) == true)
						{
							JMenuItem branchItem = new JMenuItem(itemText);
							branchItem.setFont(branchMenuFont);
							branchItem.addActionListener(new ActionListener()
							{
								public void actionPerformed(ActionEvent ae) {
									panel.navigateToLink(element, target);
								}
							});
							branchToMenu.add(branchItem);
						}
					}
				}
				else {
					final ListEntry target = (ListEntry) links.iterator().next();
					String itemText = target.getDisplayName();
					if (StringUtils.isNotBlank(itemText) == true)
					{
						JMenuItem branchItem = new JMenuItem(itemText);
						branchItem.setFont(branchMenuFont);
						branchItem.addActionListener(new ActionListener()
						{
							public void actionPerformed(ActionEvent ae) {
								panel.navigateToLink(element, target);
							}
						});
						branchToMenu.add(branchItem);
					}
				}
			}
			// The submenu is added even if no item went into it, for example when every target
			// name is blank.
			menu.add(branchToMenu);
		}

		// Adds a closing separator only if the menu is not empty and doesn't already end with one.
		// After state items but no links, the earlier separator is already last, so no second one
		// is added.
		if (menu.getComponentCount() > 0 &&
				!(menu.getComponent(menu.getComponentCount() - 1) instanceof JPopupMenu.Separator)) {
			menu.addSeparator();
		}

		// Debug builds add an item for unindexed editors, followed by its own separator.
		if (FormPanel.hasDebugFlag() && FormPanel.isUnindexedEditor(element)) {
			menu.add(createOriginalItem(element));
			menu.addSeparator();
		}

		addStandardItems(menu, element);

		return menu;
	}

	private KeyboardPopupMenu buildBlankMenu() {
		final KeyboardPopupMenu menu = new KeyboardPopupMenu();

		// The element is null here, so addStandardItems and the calls it makes must accept a null
		// element.
		addStandardItems(menu, (FormControl) null);

		return menu;
	}

	/**
	 * Adds home (not in assistant mode), the two page items, a go-to-form submenu and help. It
	 * then adds the conditional missing-items entries, a dev-mode assistant finder and an Escape
	 * handler.
	 */
	private void addStandardItems(final	KeyboardPopupMenu	menu,
																final	FormControl					element) {
		if (!panel.isAssistantMode()) {
			final JMenuItem homeItem = new JMenuItem(panel.getContext().getActionManager().getAction("navigateHome"));
			homeItem.setIcon(panel.getContext().getActionManager().getSmallIcon("navigateHome"));
			menu.add(homeItem);
		}
		final JMenuItem forwardItem = new JMenuItem(panel.getContext().getActionManager().getAction("navigatePrevPage"));
		forwardItem.setIcon(panel.getContext().getActionManager().getSmallIcon("navigatePrevPage"));
		menu.add(forwardItem);

		final JMenuItem backwardItem = new JMenuItem(panel.getContext().getActionManager().getAction("navigateNextPage"));
		backwardItem.setIcon(panel.getContext().getActionManager().getSmallIcon("navigateNextPage"));
		menu.add(backwardItem);

		menu.addSeparator();

		final JMenu gotoMenu = new JMenu(panel.translate("GoToForm"));
		gotoMenu.setIcon(IconLoader.load("FolderForms.icon"));
		// MainMenuFactory fills the submenu from the main module's forms folder.
		MainMenuFactory.addForms(panel.getContext().getMainModule().getFormsFolder(), gotoMenu);
		menu.add(gotoMenu);

		menu.addSeparator();

		final JMenuItem instructionsItem = new JMenuItem(panel.getContext().getActionManager().getAction("helpTaxInstructions"));
		instructionsItem.setIcon(panel.getContext().getActionManager().getSmallIcon("helpTaxInstructions"));
		// The help action and this listener both run on a click.
		instructionsItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent actionevent) {
				panel.openHelp();
			}
		});
		menu.add(instructionsItem);
		// The missing-items entries appear only when the configuration is not shared and
		// isPersonTypeAlt is true.
		if (AppConfig.getInstance().isNotShared() && AppConfig.getInstance().isPersonTypeAlt())
		{
			menu.addSeparator();
			final JMenuItem missingItem = new JMenuItem(panel.getContext().getActionManager().getAction("showFehlendeUnterlagen"));
			missingItem.setIcon(panel.getContext().getActionManager().getSmallIcon("showFehlendeUnterlagen"));
			menu.add(missingItem);


			// always reset to "empty" text so we don't keep stuff from last display
			panel.getContext().getMainController().setPendingPath((String) null);
			// The add item appears only when the application is not read-only and the element's
			// abstract value is a String. That string becomes the pending path; any other value
			// keeps the path null.
			if (!AppConfig.isReadOnly()) {
				final Object text = FormPanel.abstractValue(element);
				if (text instanceof String) {
					panel.getContext().getMainController().setPendingPath((String) text);

					final JMenuItem addMissingItem = new JMenuItem(panel.getContext().getActionManager().getAction("addTextToFehlendeUnterlagen"));
					addMissingItem.setIcon(panel.getContext().getActionManager().getSmallIcon("addTextToFehlendeUnterlagen"));
					menu.add(addMissingItem);
				}
			}
		}

		// The assistant finder needs an initialized configuration in dev mode, an editable
		// unlocked panel, and both a focused control and a current item.
		if (!AppConfig.isUninitialized()
				&& AppConfig.getInstance().isDevMode()
				&& panel.isEditable()
				&& !panel.isLocked()
				&& panel.focusedControl != null
				&& panel.currentItem != null)
		{
			final JMenuItem assistantItem = new JMenuItem("Find assistant", IconLoader.load("findAssistant.icon"));
			assistantItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event) {
					// The panel fields are read at click time, so the finder uses whatever control
					// is focused then, not the one focused when the menu was built.
					panel.getContext().getNavigator().showAssistant(panel.focusedControl.getStyle(), panel.currentItem.getPageNumberIndex());
				}
			});
			menu.addSeparator();
			menu.add(assistantItem);
		}
		// Each menu is a new instance, so each one gets its own Escape listener, which hides it.
		menu.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent klue) {
				if (klue.getKeyCode() == KeyEvent.VK_ESCAPE) {
					menu.setVisible(false);
				}
			}
		});
	}

	/**
	 * Build the menu item with the given original state.
	 */
	private JMenuItem createOriginalItem(final	FormControl element) {
		// The item's icon and enabled state come from the element's value record at build time.
		final JMenuItem item = applyItemState(element.getRecord(), new JMenuItem(panel.translate("OriginalNotPrint")));
		item.addActionListener(new ActionListener()
		{
			// The casts to JComponent and Updatable below require the element to be both.
			public void actionPerformed(ActionEvent ae) {
				// delegate request to the value record and force recalculation
				final ValueRecord record = element.getRecord();
				// The extension is used directly, so the record must carry an Expandable.
				final Expandable expandable = record.getExtension(Expandable.class);
				expandable.refresh();

				// apply new state and tooltip
				applyItemState(record, item);
				((JComponent) element).setToolTipText(expandable.isValid() ? panel.translate("OriginalNotPrintTooltip") : null);

				// propagate changes to the element
				panel.mainModule().getContext().getEventCollector().addDeferred(new Runnable() {
					// handleUpdate runs later through the event collector, after the item and
					// tooltip are already updated.
					public void run() {
						((Updatable) element).handleUpdate();
					}
				});
			}
		});
		return item;
	}

	/**
	 * Apply current record state to the menuitem.
	 */
	JMenuItem applyItemState(final ValueRecord r, final JMenuItem item) {
		// Returns the same item, so createOriginalItem can build and style it in one expression.
		item.setIcon(FormPanel.notPrintIcon(r));
		item.setEnabled(FormPanel.isNotPrintEnabled(r));
		return item;
	}
}
