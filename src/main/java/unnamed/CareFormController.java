/*
 * Keeps a repeatable care list in step with the child and form-holder lists of the same form.
 * doProcess receives a change notification for the bound parameter and sends it to a handler
 * chosen by CareField and change kind. When the user adds or removes form holders, the care list
 * grows to twice the holder count, or shrinks toward it. A chooser value change looks up the child
 * with that uuid and inserts it at the chosen care row, or restores the old selection and
 * publishes a Rejection. syncCareRow is the shared step that copies a row's stored uuid into its
 * chooser.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class CareFormController extends AbstractProcessor
//=======================================================
{

	private static final Logger LOGGER = Logger.getLogger(CareFormController.class.getName());

	public CareFormController()
	{
	}
	
	
	@Override
	protected void doProcess(ProcessingContext argContext, ScopeView localScope, Changed changed)
	{
		ProcessingContext context = argContext;
		if (context != null)
		{
			// The root binding's parameter says which list or field changed; careUuid and
			// childUuid match no case and do nothing.
			CareField parameter = (CareField) context.getRootBinding().getParameter();
			switch (parameter)
			{
			case child:
				// Only ListChange notifications act here, and only the ADDED, REMOVED and
				// LIST_CHANGED kinds.
				if (changed instanceof ListChange)
				{
					ListChange listChange = ((ListChange) changed);
					switch (listChange.getKind())
					{
					case ADDED:
						onChildAdded(context, localScope, listChange.getScope());
						break;
					case REMOVED:
						onChildRemoved(context, localScope, listChange);
						break;
					case LIST_CHANGED:
						onChildListChanged(context, localScope);
						break;
					}
				}
				break;
			case formHolder:
				if (changed instanceof ListChange)
				{
					ListChange listChange = ((ListChange) changed);
					switch (listChange.getKind())
					{
					case ADDED:
						onFormHolderAdded(context, localScope, listChange);
						break;
					case REMOVED:
						onFormHolderRemoved(context, localScope, listChange);
						break;
					case LIST_CHANGED:
						onFormHolderListChanged(context, localScope);
						break;
					}
				}
				break;
			case care:
				if (changed instanceof ListChange)
				{
					ListChange listChange = ((ListChange) changed);
					switch (listChange.getKind())
					{
					case ADDED:
						onCareAdded(context, localScope, listChange);
						break;
					case REMOVED:
						onCareRemoved(context, localScope, listChange);
						break;
					case LIST_CHANGED:
						onCareListChanged(context, localScope);
						break;
					}
				}
				break;
			case careChooser:
				// The chooser reacts only to a ChangeSet whose VALUE flag is set.
				if (changed instanceof ChangeSet && ((ChangeSet) changed).isSet(ChangeFlag.VALUE))
				{
					applyCareSelection(context, localScope);
				}
				break;
			}
		}

	}


	@Override
	protected ParameterDescriptor parameterFor(final String name) throws IllegalArgumentException
	//============================================================================================
	{
		// Unknown names throw IllegalArgumentException from CareField.fromValue.
		return CareField.fromValue(name);
	}


	/**
	 * Scans every child element in order and reads its childUuid in that child's scope. It returns
	 * the first child whose uuid equals careUuid, or null. careUuid must be non-null; the only
	 * caller checks this first.
	 */
	private ScopeNode findChildByUuid(ScopeView rootScope, Object careUuid)
	{
		RepeatableField child = getRepeatable(CareField.child);
		ValueParameterBinding childUuid = child.getValueBinding(CareField.childUuid);

		for (ScopeNode childScope : child.getAllElements(rootScope))
		{
			Object uuid = childUuid.getValue(rootScope.forScope(childScope));
			if (careUuid.equals(uuid))
			{
				return childScope;
			}
		}
		return null;
	}
	
	private void applyCareSelection(ProcessingContext rootContext, ScopeView localScope)
	{
		Object value = rootContext.getRootBinding().getValue(rootContext);
	
		RepeatableField care = getRepeatable(CareField.care);
		// A negative index means no care row matches this context, so the selection is dropped
		// with no change.
		int careRowIndex = care.lookupIndex(localScope, rootContext.getIndex());
		if (careRowIndex < 0) return;
		
		if (value != null)
		{
			ScopeNode child = findChildByUuid(localScope, value);

			// The choice is refused when no child has the uuid, or when that child already sits in
			// the care list. The chooser is then put back to the row's stored careUuid, or cleared
			// if the two-argument setValue returns false.
			if (child == null || care.getAllElements(localScope).contains(child))
			{
				Object oldUuid = care.getValue(rootContext, CareField.careUuid);
				ValueParameterBinding chooserBinding = care.getValueBinding(CareField.careChooser);
				if (chooserBinding.setValue(rootContext, oldUuid))
				{
					chooserBinding.setValue(rootContext, oldUuid, UpdateSource.MODEL);
				} 
				else
				{
					chooserBinding.setValue(rootContext, null, UpdateSource.MODEL);
				}
				
				// The rejection message code comes from the care element scope, and the data id of
				// the chooser property in this context is the source.
				SecondaryArray getRepeatable = (SecondaryArray) care.elementScope();
				String rejectionMessageCode = getRepeatable.getRejectionMessageCode();
				ScopedSource source = chooserBinding.resolve(rootContext).getDataId(chooserBinding.getPropertyName()); 
				Rejection rejection = new Rejection(rejectionMessageCode, source, oldUuid);
				rootContext.getPublisher().publish(rejection);
				return;
			}

			// An accepted child is placed at the chosen row, and its chooser is synced with
			// addNewRow false.
			care.insertElement(localScope, careRowIndex, child, UpdateSource.MODEL);
			syncCareRow(localScope, child, false);
		}
		else
		{
			// Clearing the chooser puts a fresh empty care row at that index.
			care.insertNewElement(localScope, careRowIndex, UpdateSource.MODEL);
		}
		
		// For a removable context, a further new row goes in at the context's own index.
		if (rootContext.isRemovable())
		{
			care.insertNewElement(localScope, rootContext.getIndex(), UpdateSource.MODEL);
		}
	}

	private void onCareAdded(ProcessingContext context, ScopeView localScope, ListChange listChange)
	{
		ScopeNode child = listChange.getScope();
		syncCareRow(context, child, false);
	}

	private void addCareRows(ScopeView localScope, RepeatableField care, int count)
	{
		int size = care.getAllElements(localScope).size();
		// size is fixed before the loop, so count minus size rows are added, each at index size.
		// Example: count 6, size 4 gives 2 inserts; count at or below size gives none.
		for (int i = 0; i < count - size; i++)
		{
			care.insertNewElement(localScope, size, UpdateSource.USER);
		}
	}

	private void removeCareRows(ScopeView localScope, RepeatableField care, int toSize)
	{
		List<ScopeNode> elements = care.getAllElements(localScope);
		// Works back from the last row and removes empty rows down to index toSize. It stops at
		// the first non-empty row, so the list may stay longer than toSize.
		for (int i = elements.size() - 1; i >= toSize && care.elementScope().isElementEmpty(localScope.forScope(elements.get(i))); i--)
		{
			care.removeElement(localScope, i, UpdateSource.USER);
		}
	}

	private void onCareRemoved(ProcessingContext context, ScopeView localScope, ListChange listChange)
	{
		ScopeNode child = listChange.getScope();
		// The chooser is cleared in the removed element's own context.
		ProcessingContext context2 = context.withElement(child);
		RepeatableField care = getRepeatable(CareField.care);
		ValueParameterBinding chooserBinding = care.getValueBinding(CareField.careChooser);
		chooserBinding.setValue(context2, null, UpdateSource.MODEL);
	}

	private void onCareListChanged(ProcessingContext context, ScopeView localScope)
	{
	}

	private void onFormHolderAdded(ProcessingContext context, ScopeView localScope, ListChange listChange)
	{
		UpdateSource source = listChange.getSource();
		if (source == UpdateSource.USER)
		{
			ScopeView scope = localScope;
			// Only user-made additions resize. Example: 3 form holders give a target of 6 care
			// rows.
			int newSize = 2 * getRepeatable(CareField.formHolder).getAllElements(scope).size();
			addCareRows(scope, getRepeatable(CareField.care), newSize);
		}
	}

	private void onFormHolderRemoved(ProcessingContext context, ScopeView localScope, ListChange listChange)
	{
		UpdateSource source = listChange.getSource();
		if (source == UpdateSource.USER)
		{
			ScopeView scope = localScope;
			// Same doubling rule as for additions, but rows are removed, and only empty trailing
			// ones.
			int newSize = 2 * getRepeatable(CareField.formHolder).size(scope);
			removeCareRows(scope, getRepeatable(CareField.care), newSize);
		}
		
	}

	private void onFormHolderListChanged(ProcessingContext context, ScopeView localScope)
	{
	}
	
	private void syncCareRow(ScopeView localScope, ScopeNode child, boolean addNewRow)
	{
		ScopeView setValue = localScope.forScope(child);
		// keep the stored uuid selected if the chooser accepts it, otherwise clear the selection
		
		RepeatableField care = getRepeatable(CareField.care);
		Object uuid = care.getValue(setValue, CareField.careUuid);
		ValueParameterBinding chooserBinding = care.getValueBinding(CareField.careChooser);

		// With addNewRow false, the two-argument setValue is tried first, and its false result
		// clears the chooser. Otherwise the stored uuid is written with source MODEL.
		if (!addNewRow && !chooserBinding.setValue(setValue, uuid))
		{
			chooserBinding.setValue(setValue, null, UpdateSource.MODEL);
		}
		else
		{
			chooserBinding.setValue(setValue, uuid, UpdateSource.MODEL);
		}
	}

	private void onChildAdded(ProcessingContext context, ScopeView localScope, ScopeNode child)
	{
		RepeatableField care = getRepeatable(CareField.care);
		List<ScopeNode> allElements = care.getAllElements(localScope);
		// Only a child node that the care list already holds is synced, and it is always set to
		// its stored uuid.
		if (allElements.contains(child))
		{
			syncCareRow(context, child, true);
		}
	}

	private void onChildListChanged(ProcessingContext context, ScopeView localScope)
	{
	}

	private void onChildRemoved(ProcessingContext context, ScopeView localScope, ListChange listChange)
	{
	}


}
