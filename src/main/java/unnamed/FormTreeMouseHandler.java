/*
 * Drives hover feedback and context menus for a FormsTree by listening to its mouse and motion
 * events, registered in the constructor and removed by detach. mouseMoved and mouseExited keep
 * hoverRow and the tree's hover row in step, repaint rows whose highlight changes, switch the main
 * frame's cursor and stop cell editing when the pointer leaves the edited path. Press and release
 * both defer to handlePopup, which lets showPopup build a menu matched to the clicked node and
 * show it above the pointer. The last built menu stays in popupMenu so hover changes and exit can
 * close it.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.tree.TreePath;

/**
 * Wird eine Instanz dieser Klasse einer Instanz von <code>FormsTree</code>
 * hinzugefügt, so wird für diese Instanz ein Mauslistener registriert.
 * 
 */
public class FormTreeMouseHandler extends MouseInputAdapter {

	private static final Logger logger = Logger
			.getLogger(FormTreeMouseHandler.class.getName());

	/**
	 * Set to null by detach at the same time the listeners are removed, so no further events reach
	 * the methods that dereference it.
	 */
	FormsTree tree;

	/**
	 * Path under the pointer at the previous move, compared in mouseMoved to notice leaving the
	 * edited path.
	 */
	private TreePath hoverPath = null;

	/**
	 * Last menu built by showPopup, null before the first; closed when the hover row changes or
	 * the pointer exits.
	 */
	private KeyboardPopupMenu popupMenu = null;

	/**
	 * Row last hovered, -1 for none; used to repaint the row that loses its highlight.
	 */
	private int hoverRow = -1;

	public FormTreeMouseHandler(FormsTree tree) {
		this.tree = tree;
		this.tree.addMouseMotionListener(this);
		this.tree.addMouseListener(this);
	}

	/**
	 * Diese Methode sollte verwendet werden, wenn dieser Listener nicht mehr
	 * für das Tree verwendet werden soll, um Speicherlecks oder Absturz bei
	 * wiederholter Verwendung des Frames zu vermeiden.
	 */
	public void detach() {
		if (this.tree != null) {
			this.tree.removeMouseMotionListener(this);
			this.tree.removeMouseListener(this);
			this.tree = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.MouseInputAdapter#mouseMoved(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseMoved(MouseEvent e) {

		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		// This compares path equality against the last hovered path, so editing stops only
		// when the pointer moves to a different path.
		if (tree.isEditing() && !Objects.equals(path, hoverPath)) {
			tree.stopEditing();
		}
		hoverPath = path;

		int row = tree.getRowForLocation(e.getX(), e.getY());

		// Moving to another row closes an open menu and repaints the row that loses its highlight,
		// e.g. moving from row 4 to row 5 repaints row 4.
		if (hoverRow != row) {
			if (popupMenu != null) {
				popupMenu.setVisible(false);
			}
			if (hoverRow != -1) { // repaint old/unhighlight old
				tree.repaintRow(hoverRow);
			}
		}

		boolean hoverSuppressed = false;

		// getPathForRow gives null for row -1, so a move off all rows clears the suppression.
		TreePath rowPath = tree.getPathForRow(row);
		if (rowPath != null) {
			Object node = rowPath.getLastPathComponent();
			if (node instanceof FormTreeNode) {
				FormTreeNode ftn = (FormTreeNode) node;
				// Rows that add entries or forms get no hover highlight.
				if (ftn.isAddEntry() || ftn.isAddMoreForms()) {
					hoverSuppressed = true;
				}
			}
		}

		tree.setHoverSuppressed(hoverSuppressed);

		if (row != -1) { // on row:
			tree.setHoverRow(row);
			if (hoverRow != -1) { // repaint old
				tree.repaintRow(hoverRow);
			}
			tree.repaintRow(row); // repaint new
			hoverRow = row;
			// also set on the renderer in
			// FormTreeCellRenderer2.getTreeCellRendererComponent
			tree.getContext().getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else { // not on row
			tree.setHoverRow(-1);
			if (hoverRow != -1) { // repaint old
				tree.repaintRow(hoverRow);
			}
			// A null cursor makes the frame use its parent's cursor again.
			tree.getContext().getMainFrame().setCursor(null);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {

		// The mouse went onto the button of the row being edited, which lies in the tree: it has
		// not left the tree, and the button takes the click.
		if (tree.isEditing() && tree.contains(e.getPoint())) {
			return;
		}

		int row = tree.getRowForLocation(e.getX(), e.getY());

		if (hoverRow != -1) { // repaint old
			tree.repaintRow(hoverRow);
		}

		// While the menu is open and the exit point lies on the hovered row, hover, editing and
		// menu are left as they are.
		if (popupMenu != null && popupMenu.isShowing()) {
			if (row == tree.getHoverRow()) {
				return;
			}
		}

		tree.setHoverRow(-1);
		if (hoverRow != -1) { // repaint old
			tree.repaintRow(hoverRow);
		}

		// Leaving the tree ends any edit and closes the menu.
		if (tree.isEditing()) {
			tree.stopEditing();
		}
		if (popupMenu != null) {
			popupMenu.setVisible(false);
		}
		tree.getContext().getMainFrame().setCursor(null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.MouseInputAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(final MouseEvent e) {
		// The popup trigger comes with the press on some platforms and with the release on others,
		// so both are checked; invokeLater runs the check after the current event has reached the
		// other listeners.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				handlePopup(e);
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.MouseInputAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(final MouseEvent e) {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				handlePopup(e);
			}
		});
	}

	void handlePopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			try {
				// No menu is shown while AppConfig.isUsingU() is true; any Throwable from building
				// or showing the menu is logged as a warning instead of reaching the event thread.
				if (!AppConfig.isUsingU()) {
					showPopup(e);
				}
			} catch (Throwable t) {
				logger.log(Level.WARNING, "unexpected", t);
			}
		}
	}

	private void showPopup(MouseEvent e) {
		int pathRow = tree.getRowForLocation(e.getX(), e.getY());

		Object n = tree.getPathForLocation(e.getX(), e.getY()).getLastPathComponent();

		if (n instanceof FormTreeNode) {
			FormTreeNode ftn = (FormTreeNode) n;
			if (ftn.isAddEntry()) {
				return;
			}
			FormTreeNode ftln = (FormTreeNode) n;
			FormItem f = ftln.getForm();
			// Menu choice in order: printable forms get the add menu after their row is expanded;
			// numbered visible forms with an unmarked parent get clear and delete; other nodes for
			// which isFormOrStammdata or isPage holds get clear; anything else gets only collapse
			// and expand.
			if (f.isPrintable()) {
				// show this form script explicitly
				tree.expandRow(pathRow);
				popupMenu = createFormMenu(f);
			} else if (f.isNumberedAndVisible()
					&& !f.getParent().isMarked()) {
				popupMenu = createFormNodeMenu(f, ftln);
			} else if (ftln.isFormOrStammdata() || ftln.isPage()) {
				popupMenu = createNodeMenu(ftln);
			} else {
				popupMenu = createMenu();
			}
			if (popupMenu != null) {
				// Subtracting the menu height puts its bottom edge at the click: a 60px high menu
				// for a click at y 200 opens at y 140.
				popupMenu.show(e.getComponent(), e.getX(), e.getY()
						- popupMenu.getPreferredSize().height);
			}
		}
	}
	
	
	// Menüeintrag zum Löschen der Werte eines Formulars oder einer Seite
	private JMenuItem createClearValuesItem(final FormTreeNode formNode) {

		// Forms are removed entirely and pages reset through setFormIndex; other node types log a
		// warning and return null.
		if (formNode.isFormOrStammdata()) {
			JMenuItem clear = new JMenuItem(FormsTree.clearTooltip, tree.getMenuIcon());
			clear.addActionListener(new ActionListener() {

				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							// get confirmation of the user to delete..
							if (0 ==
								MessageBox.askConfirm(Messages.getMessage("Framework", "Message.Question.ClearFormValues.text"), 
										JOptionPane.YES_NO_OPTION)) {
								// Runs only when askConfirm returns 0, the value of
								// JOptionPane.YES_OPTION.
								tree.removeForm(formNode.getForm());
							}
						}
					});
				}
			});
			return clear;
		} else if (formNode.isPage()) {
			JMenuItem clear = new JMenuItem(FormsTree.clearTooltip, tree.getMenuIcon());
			clear.addActionListener(new ActionListener() {

				public void actionPerformed(@SuppressWarnings("unused")	ActionEvent e) {
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							// get confirmation of the user to delete..
							if (0 == MessageBox.askConfirm(Messages.getMessage("Framework", "Message.Question.ClearPageValues.text"), 
									JOptionPane.YES_NO_OPTION)) {
								// The node's page index is 1-based, so page 2 passes index 1.
								tree.setFormIndex(formNode.getForm(), formNode.getPageIndex()-1);
							}
						}
					});
				}
			});
			return clear;
		}
		logger.log(Level.WARNING, "Unexpected.", new Exception("Unknown form list node type."));
		return null;
	}
	
	
	private KeyboardPopupMenu createNodeMenu(FormTreeNode formNode) {
		KeyboardPopupMenu menu = createMenu(); // NOTE: calls createRefreshItem()
		menu.addSeparator();
		menu.add(createClearValuesItem(formNode));
		return menu;
	}


	private KeyboardPopupMenu createMenu() {
		KeyboardPopupMenu menu = new KeyboardPopupMenu();
		
		// Collapse all.
		menu.add(createResetItem());
		// Expand all.
		menu.add(createRefreshItem());
		return menu;
	}

	private JMenuItem createResetItem() {
		JMenuItem resetItem = new JMenuItem(FormsTree.collapseAllText, tree.getCollapsedIcon());

		resetItem.addActionListener(new ActionListener() {

			public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {
						// The row count changes after collapsing or expanding, so the tree is
						// revalidated and repainted.
						tree.collapseAll();
						tree.revalidate();
						tree.repaint();
						
					}
				});
			}
		});

		return resetItem;
	}
	
	private JMenuItem createRefreshItem() {
		JMenuItem refreshItem = new JMenuItem(FormsTree.expandAllText, tree.getExpandedIcon());

		refreshItem.addActionListener(new ActionListener() {

			public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {
						tree.expandAll();
						tree.revalidate();
						tree.repaint();
					}
				});
			}
		});

		return refreshItem;
	}
	
	/**
	 * Below collapse and expand, adds an item that calls expandNamespace for the form.
	 */
	KeyboardPopupMenu createFormMenu(FormItem f) {
		final FormItem form = f;
		KeyboardPopupMenu menu = createMenu(); // NOTE: calls createRefreshItem()
		menu.addSeparator();
		JMenuItem add = new JMenuItem(FormsTree.addFormText, tree.getAddIcon());
		menu.add(add);
		add.addActionListener(new ActionListener() {

			public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {
						tree.expandNamespace(form);
					}
				});
			}
		});
		return menu;
	}

	KeyboardPopupMenu createFormNodeMenu(final FormItem f2,
			FormTreeNode ftln2) {
		KeyboardPopupMenu menu = createNodeMenu(ftln2); // NOTE: calls createRefreshItem()
		final FormItem form = f2;
		final FormTreeNode ftln = ftln2;
		// Only nodes for which isFormOrStammdata holds get the delete item, which calls
		// removeNamespaceEntry.
		if (ftln.isFormOrStammdata()) {
			menu.addSeparator();
			JMenuItem remove = new JMenuItem(FormsTree.deleteFormText, tree.getDeleteIcon());
			menu.add(remove);
			remove.addActionListener(new ActionListener() {

				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							tree.removeNamespaceEntry(form);
						}
					});
				}
			});
		}
		return menu;
	}
	
}
// eof
