/*
 * Static helpers that tie form-control formulas to the values they fill and the values they read.
 * attachFormulas walks a control, or each column with text of a table control, and builds a
 * FormulaReference. When deferred it only queues the reference on the form module; otherwise it
 * hands it to attachFormula. attachFormula parses the formula, builds a RowEvaluator,
 * SyncEvaluator or BindingController, subscribes it to the values that the found field references
 * point at, and registers a NamedBinding and the reference on the module. attachReferences parses
 * a formula separately, only to report its sticky references to the navigator as links, once per
 * address.
 */
package unnamed;

import com.beltavia.app.tool.Flags;
import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FormulaAttacher {

	private static final Logger logger = Logger.getLogger(FormulaAttacher.class.getName());

	/**
	 * The index is the repeat index used for every lookup here. When deferred, references are only
	 * queued with module.addFormula, and nothing is parsed or bound. A Table value needs the
	 * control to be a TableControl, because it is cast without a check.
	 */
	public static void attachFormulas(AbstractTaxData taxData, AbstractControl control, int index, boolean deferred) {

		// Returns before any lookup whenever Flags.isEnabledE() is true, so then no control gets a
		// formula attached.
		if (Flags.isEnabledE()) {
			return;
		}

		// The whole control is skipped when nothing in its subtree has text or its own path is
		// suppressed; columns are checked again one by one below.
		if (!hasFormulaDependency(control) || isSuppressed(taxData, control.getPath())) {
			return;
		}

		AbstractValue value = taxData.findValue(control.getPath(), index);

		// A path with no value at this index attaches nothing and queues nothing.
		if (value != null) {
			FormModule module = taxData.findModule(control.getPath(), index);

			if (value instanceof Table) {
				Table table = (Table) value;
				TableControl tableControl = (TableControl) control;
				for (AbstractControl subCtrl : tableControl.getOrderedControls()) {
					AbstractValue subValue = null;
					if (subCtrl.hasText()) {
						if (!isSuppressed(taxData, subCtrl.getPath())) {
							// The column index comes from the table control's children, but the
							// value comes from the Table itself, looked up by path and then by
							// normalized name; if both miss, subValue stays null and attachFormula
							// returns without binding.
							int colIndex = tableControl.indexOfChild(subCtrl.getPath());
							FormulaReference reference = new FormulaReference(subCtrl, index, tableControl.getPath(), colIndex);
							if (deferred) {
								module.addFormula(reference);
							} else {

								int g = table.indexOf(subCtrl.getPath());

								if (g == -1) {
									g = table.indexOf(table.normalizeName(subCtrl.getPath()));
								}

								if (g != -1) {
									subValue = table.getColumn(g);
								}
								attachFormula(taxData, module, subValue, reference);
							}
							subValue = null;
						}
					}
				}
			} else {
				// This reference has no table name, so attachFormula keeps colIndex at -1 and
				// never takes its row branch for it.
				FormulaReference reference = new FormulaReference(control, index);
				if (deferred) {
					module.addFormula(reference);
				} else {
					attachFormula(taxData, module, value, reference);
				}
			}
		}
	}

	/**
	 * The search is depth first and returns true at the first descendant that has text. A
	 * container whose children have none falls back to its own hasText, and a leaf answers with
	 * hasText alone.
	 */
	public static boolean hasFormulaDependency(AbstractControl control) {

		if (control.isContainer()) {
			for (int i = 0; i < control.getChildCount(); i++) {
				if (hasFormulaDependency(control.getChild(i))) {
					return true;
				}
			}
		}

		return control.hasText();
	}

	/**
	 * Compares path case-insensitively with the key of each suppressed DataKey, so "A.Total"
	 * matches "a.total". A null list, or any exception while scanning (logged as a warning),
	 * counts as not suppressed.
	 */
	private static boolean isSuppressed(AbstractTaxData taxData, String path) {
		if (taxData.getSuppressedKeys() == null) {
			return false;
		}

		try {
			DataKey[] list = taxData.getSuppressedKeys();

			for (DataKey e : list) {
				if (e.getKey().equalsIgnoreCase(path)) {
					return true;
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Unable to analize list of suppressed formulas.", e);
		}
		return false;
	}

	/**
	 * Blank text, a null value, a suppressed control and a key the module already holds each
	 * return before parsing. So two calls for the same value and formula text register one
	 * binding.
	 */
	public static void attachFormula(AbstractTaxData taxData, FormModule module, AbstractValue value, FormulaReference reference) {

		String text = reference.getFormula();

		if (!StringUtils.isNotBlank(text)) {
			return;
		}

		if (value == null) {
			return;
		}

		if (isSuppressed(taxData, reference.getControlName())) {
			return;
		}

		String pattern = NamedBinding.formatKey(value, text);

		if (module.hasDao(pattern)) {
			return;
		}

		FormulaNode root = null;
		try {

			// Only Error is caught here; an exception from parse reaches the caller. On either
			// failure nothing is added to the module.
			root = taxData.getContext().getFormulaEngine().parse(text, taxData);

		} catch (Error e) {
			logger.log(Level.WARNING, "Unable to parse formula: '" + text + "'.", e);
			return;
		}

		// Inside an IndexedSubmodule a plain index is combined with the submodule index by
		// CellIndex.encode, and the lookups and node order below use the result; an index for
		// which isExtended is already true is kept as is.
		int index = reference.getIndex();
		if (module instanceof IndexedSubmodule && !CellIndex.isExtended(index)) {
			index = CellIndex.encode(((IndexedSubmodule) module).getSubmoduleIndex(), index);
		}

		// Reference flags land on the root under other names: readOnly becomes hidden, visible
		// becomes fixed, locked becomes readOnly and active becomes enabled.
		root.setHidden(reference.isReadOnly());
		root.setFixed(reference.isVisible());
		root.setReadOnly(reference.isLocked());
		root.setEnabled(reference.isActive());
		root.setOrder(index);
		root.isNull(module);
		// The clone goes with the original value to SyncEvaluator or BindingController; the table
		// branch does not use it.
		AbstractValue copy = (AbstractValue) value.clone();
		NamedBinding dao = null;

		// colIndex stays -1 unless the reference names a table, so only column formulas built by
		// attachFormulas can reach the row branch.
		int colIndex = -1;
		if (reference.hasTableName()) {
			colIndex = reference.getColumnIndex();
		}

		// There are three cases. A column formula that is not a bare reference gets a
		// RowEvaluator, a bare reference gets a SyncEvaluator, and any other formula gets a
		// BindingController.
		if (colIndex != -1 && !root.isReference()) {

			// formula of a table column: evaluated per row
			Table table = (Table) taxData.findValue(reference.getTableName(), index);
			// If the table is not found at this index, no evaluator is built and dao stays null.
			if (table != null) {
				RowEvaluator owner = new RowEvaluator(taxData, index, root, table, colIndex);
				addFormulaListener(taxData, root, owner);
				root.bindListeners(owner, new HashSet());

				if (reference.isVisible() && reference.isEnabled()) {
					logger.warning("FormulaTools.attachFormula: Initial values do not work inside table. Control: " + reference.getControlName());
				}

				ArrayList tmp = new ArrayList();
				root.collectReferences(tmp);
				if (tmp.size() > 0) {
					for (int r = 0; r < tmp.size(); r++) {
						if (tmp.get(r) instanceof FieldRef) {
							FieldRef ref = (FieldRef) tmp.get(r);
							// Quoted references are pointed at this same table and copy their
							// ignore-case and numeric flags onto the evaluator, so with several
							// quoted references the last one's flags remain.
							if (ref.isQuoted()) {
								ref.setCell(table);
								owner.setForceAll(ref.isIgnoreCase());
								owner.setBatchMode(ref.isNumeric());
							} else {
								// References to columns of this same table are skipped here, and
								// so are sticky ones; any other reference whose value is found
								// subscribes the evaluator to it.
								if (table.indexOf(((FieldRef) tmp.get(r)).getPath()) == -1 && !ref.isSticky()) {
									AbstractValue other = taxData.findValue(ref.getPath(), index);
									if (other != null) {
										if (other instanceof Table) {
											Table table2 = (Table) other;
											// With a primary value, only the named columns of the
											// other table get a row listener: the primary first,
											// then the secondary one or each entry of a secondary
											// list. Without a primary value, the evaluator listens
											// to all cells and rows.
											if (ref.getPrimaryValue() != null) {
												int j = resolveColumnIndex(table2, ref.getPrimaryValue());
												if (j != -1) {
													table2.addRowListenerAt(j, owner);
												}
												if (ref.getSecondaryValue() != null) {
													if (ref.getSecondaryValue() instanceof List) {
														List l = (List) ref.getSecondaryValue();
														for (int q = 0; q < l.size(); q++) {
															int k = resolveColumnIndex(table2, l.get(q));
															if (k != -1) {
																table2.addRowListenerAt(k, owner);
															}
														}
													} else {
														int k = resolveColumnIndex(table2, ref.getSecondaryValue());
														if (k != -1) {
															table2.addRowListenerAt(k, owner);
														}
													}
												}
											} else {
												table2.addCellListener(owner);
												table2.addRowListener(owner);
											}
										} else {
											other.addUpdateListener(owner);
										}
									}
								}
							}
						}
					}
				}
				// refresh is called only after every listener for this column is attached.
				dao = new NamedBinding(pattern, owner);
				owner.refresh();
			}
		} else if (root.isReference()) {

			// plain reference: value follows the referenced value
			ArrayList tmp = new ArrayList();
			// Only the first collected reference is used. If it is not a FieldRef, or its value is
			// not found, dao stays null.
			root.collectReferences(tmp);

			if (tmp.size() > 0) {
				if (tmp.get(0) instanceof FieldRef) {
					AbstractValue other = taxData.findValue(((FieldRef) tmp.get(0)).getPath(), index);
					if (other != null) {
						// The evaluator gets the referenced value, the target value, its clone and
						// the reference's readOnly flag; this branch attaches no listeners itself.
						SyncEvaluator owner = new SyncEvaluator(other, value, copy, reference.isReadOnly());
						dao = new NamedBinding(pattern, owner);
						value.setInitialized(false);
					}
				}
			}

		} else {

			ArrayList tmp = new ArrayList();
			root.collectReferences(tmp);
			BindingController owner = new BindingController(root, value, copy);

			addFormulaListener(taxData, root, owner);
			root.bindListeners(owner, new HashSet());

			if (tmp.size() > 0) {
				for (int r = 0; r < tmp.size(); r++) {
					if (tmp.get(r) instanceof FieldRef) {
						AbstractValue other;
						FieldRef ref = (FieldRef) tmp.get(r);

						if (ref.isSticky()) {
							// Sticky references are looked up with their own index and cyclic
							// flag, and all others with this formula's index.
							other = taxData.findValueWith(ref.getPath(), ref.getIndex(), ref.isCyclic());
						} else {
							other = taxData.findValue(ref.getPath(), index);
						}

						if (other != null) {
							// setCell runs for each found reference, but listeners are attached
							// only when the reference isEnabled.
							ref.setCell(other);

							if (ref.isEnabled()) {

								if (other instanceof Table) {
									Table table2 = (Table) other;

									if (ref.getPrimaryValue() != null) {
										int k = resolveColumnIndex(table2, ref.getPrimaryValue());
										if (k != -1) {

											// The column descriptor is first read inside try as a
											// probe. If that read throws, the controller is
											// disposed and the method returns before adding
											// anything to the module.
											try {
												table2.getMemento().getItem2(k).getSource();
											} catch (Exception e) {
												logger.warning("FormulaTools.attachFormula: Unable to get descriptor for table: " + table2.getName() + "; Control: " + reference.getControlName());
												owner.dispose();
												return;
											}

											// If the column has a source value, the controller
											// follows that source, the column total and the hidden
											// total when present, and keeps k through setIndex.
											// Without a source it listens to row changes at column
											// k.
											AbstractValue source = table2.getMemento().getItem2(k).getSource();
											if (source != null) {
												source.addUpdateListener(owner);
												source.addConnectionListener(owner);

												AbstractValue additional = table2.getMemento().getItem2(k).getColumnTotal();
												if (additional != null) {
													additional.addUpdateListener(owner);
												}

												AbstractValue additional2 = table2.getMemento().getItem2(k).getHiddenTotal();
												if (additional2 != null) {
													additional2.addUpdateListener(owner);
												}
												owner.setIndex(k);
											} else {
												table2.addRowListenerAt(k, owner);
											}
										}
										if (ref.getSecondaryValue() != null) {
											if (ref.getSecondaryValue() instanceof List) {
												List l = (List) ref.getSecondaryValue();
												for (int q = 0; q < l.size(); q++) {
													int c = resolveColumnIndex(table2, l.get(q));
													if (c != -1) {
														table2.addRowListenerAt(c, owner);
													}
												}
											} else {
												int c = resolveColumnIndex(table2, ref.getSecondaryValue());
												if (c != -1) {
													table2.addRowListenerAt(c, owner);
												}
											}
										}
									} else {
										table2.addCellListener(owner);
										table2.addRowListener(owner);
									}
								} else {
									other.addUpdateListener(owner);
								}
							}
						}
					}
				}
			}
			dao = new NamedBinding(pattern, owner);
			// sync runs after all listeners are attached. For a visible reference the controller
			// is then disposed right after this first sync.
			owner.sync();

			if (reference.isVisible()) {
				owner.dispose();
			}
			owner = null;
			value.setInitialized(false);
		}
		// Both the binding and the reference are registered here, and dao is null when the table
		// branch found no table or the reference branch resolved nothing.
		module.addDao(dao);
		module.addFormula(reference);
	}

	/**
	 * A Number is returned as is after a SEVERE log, without a check against the table's columns.
	 * A String is looked up, then its normalized form. Any other type, or a name found neither
	 * way, gives -1, which callers treat as no column.
	 */
	private static int resolveColumnIndex(Table table, Object valueObject) {
		int col = -1;

		if (valueObject instanceof Number) {
			col = ((Number) valueObject).intValue();
			logger.log(Level.SEVERE, "Usage of column number(index) is obsolete. Use column name instead. Table: " + table.getName() + "; col: " + col);
		} else if (valueObject instanceof String) {
			col = table.indexOf((String) valueObject);
			if (col == -1) {
				col = table.indexOf(table.normalizeName((String) valueObject));
			}
		}
		return col;
	}

	/**
	 * Creates no evaluator and no listener; it only reports the formula's sticky, unmarked field
	 * references as navigator links. The keys list limits each address to one report within a
	 * call.
	 */
	public static void attachReferences(AbstractTaxData parent, FormulaReference reference, boolean deferred) {

		String s = reference.getFormula();

		if (!StringUtils.isNotBlank(s)) {
			return;
		}

		FormulaNode root = null;
		try {

			root = parent.getContext().getFormulaEngine().parse(s, parent);

		} catch (Error e) {
			logger.log(Level.WARNING, "Unable to parse formula: '" + s + "'.", e);
			return;
		}
		// Unlike in attachFormula, hidden is set when the reference is either readOnly or visible.
		root.setHidden(reference.isReadOnly() || reference.isVisible());
		root.setFixed(reference.isVisible());
		root.setReadOnly(reference.isLocked());
		root.setEnabled(reference.isActive());
		root.setOrder(reference.getIndex());

		ArrayList references = new ArrayList();
		root.collectReferences(references);

		if (references.size() > 0) {

			// addresses already linked, to link each one only once
			ArrayList keys = new ArrayList();
			for (int i = 0; i < references.size(); i++) {

				if (references.get(i) instanceof FieldRef) {
					FieldRef r = (FieldRef) references.get(i);

					if (r.isSticky() && !r.isMarked()) {

						// When deferred, k is forced to 0 only to skip the fan-out below; the
						// address and the reported index still use the reference's own index.
						int k = r.getIndex();
						boolean hasResult = r.hasResult();
						boolean outbound = r.getResult();
						String subtitle = r.getLabel();

						if (deferred) {
							k = 0;
						}
						AbstractValue master = null;
						AbstractValue sub = null;

						if (reference.hasTableName()) {
							AbstractValue column = parent.findValue(reference.getTableName(), reference.getIndex());
							if (column != null && column instanceof Table) {
								master = ((Table) column).getColumn(reference.getColumnIndex());
							}
						} else {
							master = parent.findValue(reference.getControlName(), reference.getIndex());
						}

						// Because && binds tighter than ||, this goes on when there is no master
						// value, or when the master is not detached and the reference is enabled.
						if (master == null || !master.isDetached() && reference.isEnabled()) {
							// Outside deferred mode, an index of -1 fans out over the module named
							// by the path's first segment. A SubmoduleContainer gives one link per
							// submodule, and an AbstractTaxInputRow one per submodule of its
							// owning directory. Any other module gives one unindexed link, and no
							// module with that name gives none.
							if (k == -1 && !deferred) {
								FormModule fm = parent.findModuleByName(AbstractControl.firstSegment(r.getPath()));
								if (fm != null) {
									if (fm instanceof SubmoduleContainer) {
										SubmoduleContainer m = (SubmoduleContainer) fm;
										if (!m.isEmpty()) {
											Iterator it = m.iterator();
											while (it.hasNext()) {
												ExportedTotalsSubmodule o = (ExportedTotalsSubmodule) it.next();
												// Submodules with value counts 1, 2 and 2 give two
												// distinct addresses, so the third submodule adds no
												// report.
												String path = buildAddress(r.getPath(), o.getValueCount());
												if (keys.indexOf(path) == -1) {
													attachReference(parent, reference, r, o.getValueCount(), false, hasResult, outbound, subtitle);
													keys.add(path);
												}
											}
										}
									} else if (fm instanceof AbstractTaxInputRow) {
										SubmoduleDirectory sm = (SubmoduleDirectory) ((AbstractTaxInputRow) fm).getOwner();
										if (sm != null) {
											for (int j = 0; j < sm.getCount(); j++) {
												AbstractTaxInputRow module = (AbstractTaxInputRow) sm.getSubmoduleAt(j);
												String path = buildAddress(r.getPath(), module.getValueCount());
												if (keys.indexOf(path) == -1) {
													attachReference(parent, reference, r, module.getValueCount(), false, hasResult, outbound, subtitle);
													keys.add(path);
												}
											}
										}
									} else {
										String path = buildAddress(r.getPath(), -1);
										if (keys.indexOf(path) == -1) {
											attachReference(parent, reference, r, -1, false, hasResult, outbound, subtitle);
											keys.add(path);
										}
									}
								}
							} else {
								String path = buildAddress(r.getPath(), deferred ? r.getIndex() : k);
								if (keys.indexOf(path) == -1) {
									attachReference(parent, reference, r, k, deferred, hasResult, outbound, subtitle);
									keys.add(path);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Volatile nodes are also registered with the dependency tracker so that they are re-evaluated
	 * on any change: nodes of context functions (flag 2, whose amounts are scaled to the tax period)
	 * listen to the year fraction of the declaration's period (its main block's start and end).
	 */
	public static void addFormulaListener(AbstractTaxData parent, FormulaNode node, PropertyChangeListener listener) {
		if (node.isFlag2()) {
			parent.getNavigator().getPeriod().addListener(listener);
		}
		// bindFormula runs for every node; flag 2 only adds the period listener before it.
		parent.bindFormula(node, listener);
	}

	/**
	 * A null navigator makes this do nothing. When the reference both has a result and is
	 * outbound, the endpoints swap: the referenced field becomes the target and the control
	 * becomes the DataSource entry. Otherwise the control is the target. The label always goes on
	 * the source entry as its subtitle.
	 */
	private static void notifyReference(Navigator navigator, String refPath, int refIndex, String controlName, int controlIndex, boolean hasResult, boolean outbound, String label) {
		if (navigator != null) {

			if (hasResult && outbound) {
				// switch parameters
				String path = refPath;
				int index = refIndex;
				refPath = controlName;
				refIndex = controlIndex;
				controlName = path;
				controlIndex = index;
			}

			ListEntry target = new ListEntry(controlName, controlIndex, -1, -1);
			ListEntry source = new ListEntry(refPath, refIndex, -1, -1, DataDirection.DataSource);
			source.setSubtitle(label);

			navigator.updateLink(hasResult, target, source, outbound);
		}
	}

	/**
	 * A count of -1 means unindexed and gives the bare path. Any other count gives the key of a
	 * ListEntry with -1 as its last two arguments, the same form notifyReference builds.
	 */
	private static String buildAddress(String path, int valueCount) {

		if (valueCount != -1) {
			return new ListEntry(path, valueCount, -1, -1).getKey();
		}

		return path;
	}

	/**
	 * In deferred mode the reference's own index is reported and i is ignored. Otherwise i is
	 * reported, which is a submodule's value count, -1 or the reference index.
	 */
	private static void attachReference(AbstractTaxData parent, FormulaReference reference, FieldRef r, int i, boolean deferred, boolean hasResult, boolean outbound, String label) {
		int k;

		if (deferred) {
			k = r.getIndex();
		} else {
			k = i;
		}
		notifyReference(parent.getContext().getNavigator(), r.getPath(), k, reference.getControlName(), reference.getIndex(), hasResult, outbound, label);
	}
}
