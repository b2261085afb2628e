/*
 * A ButtonGroup for FormCheckBox controls whose selection can be cleared. In a non-exclusive group
 * each member gets a ClearKeyListener, so Backspace or Delete deselect every member, and
 * deselecting the selected member of a clearable group clears the group too. Each member's item
 * change refreshes all members through refreshAllStates unless updating is switched off.
 * clearSelectionExcept clears through a temporary member that is added, selected and removed
 * again.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

public final class ToggleButtonGroup extends ButtonGroup
   implements ItemListener
{
   private final static Logger logger = Logger.getLogger(ToggleButtonGroup.class.getName());

   /**
    * One listener shared by all members; it calls back into this group.
    */
   private ClearKeyListener keyListener = new ClearKeyListener(this);
   
   /**
    * Fixed at construction, so add and remove always agree on whether the key listener is
    * attached.
    */
   private boolean exclusive = false;

   private boolean clearable = true;

   /** Whether the group counts as required: a box of it was ticked while its value was enabled. */
   private boolean required = false;

   /** Off while a box of the group takes its value over; item events are then not followed. */
   private boolean updating = true;

   public ToggleButtonGroup()
   {
      this(false);
   }

   public ToggleButtonGroup(boolean exclusive)
   {
      this.exclusive = exclusive;
   }

   /**
    * A button's model belongs to one group, so the button first leaves its old group; the cast in
    * groupOf requires a DefaultButtonModel.
    */
   public void add(AbstractButton button)
   {
      ButtonGroup group = groupOf(button);
      if (group != null)
         group.remove(button);

      super.add(button);

      if (!isExclusive())
         button.addKeyListener(keyListener);
      button.addItemListener(this);
   }

   public void remove(AbstractButton button)
   {
      button.removeItemListener(this);
      if (!isExclusive())
         button.removeKeyListener(keyListener);
      super.remove(button);
   }

   public boolean isExclusive()
   {
      return exclusive;
   }

   public void deselectAll()
   {
      clearSelectionExcept(null);
   }

   /**
    * The kept button leaves the group first so the temporary selection does not clear it.
    * Afterwards selectedState is true when some other FormCheckBox still reports a checked cache,
    * and that value goes to every member once the kept button is back.
    */
   public void clearSelectionExcept(FormCheckBox button)
   {
      if (button != null)
         remove(button);
      // selecting a temporary member drops the selection of all others
      JToggleButton temp = new JToggleButton();
      add(temp);
      temp.setSelected(true);
      remove(temp);

      boolean selectedState = false;
      Enumeration<AbstractButton> e = getElements();
      if (e != null)
      {
         while (e.hasMoreElements())
         {
            JToggleButton tb = (JToggleButton) e.nextElement();
            if (tb != button && tb instanceof FormCheckBox && ((FormCheckBox)tb).isCheckedCache())
               selectedState = true;
         }
      }

      if (button != null)
         add(button);

      refreshAllStates(selectedState);
   }

   public void removeAll()
   {
      // The members are copied first because remove changes the group's list while it is being
      // walked.
      Enumeration<AbstractButton> e = Collections.enumeration(Collections.list(getElements()));
      if (e != null)
         try
         {
            while (e.hasMoreElements())
               remove(e.nextElement());
         }
         catch (Exception ex)
         {
         }
   }

   private ButtonGroup groupOf(AbstractButton b)
   {
      return ((DefaultButtonModel) b.getModel()).getGroup();
   }

   public void itemStateChanged(ItemEvent e)
   {
      // Events from other buttons, and all events while updating is off, are ignored.
      if (updating && e.getSource() instanceof FormCheckBox)
         refreshAllStates(false);
   }

   public void updateSelectionState()
   {
      // Starts true and stays true only if every member reports a selected state; an empty group
      // gives true, and members that throw are skipped.
      boolean selectedState = true;
      Enumeration<AbstractButton> e = getElements();
      if (e != null)
         while (e.hasMoreElements())
            try
            {
               selectedState &= ((FormCheckBox) e.nextElement()).isSelectedState();
            }
            catch (Exception ex)
            {
            }
      refreshAllStates(selectedState);
   }

   public void refreshAllStates(boolean selectedState)
   {
      Enumeration<AbstractButton> e = getElements();
      if (e != null)
         while (e.hasMoreElements())
         {
            try
            {
               ((FormCheckBox) e.nextElement()).refreshState(selectedState);
            }
            catch (Exception ex)
            {
            }
         }
   }

   public boolean isNoneSelected()
   {
      Enumeration<AbstractButton> e = getElements();
      if (e != null)
         try
         {
            while (e.hasMoreElements())
            {
               if (e.nextElement().isSelected())
                  return false;
            }
         }
         catch (Exception ex)
         {
         }
      return true;
   }

   /**
    * Selecting, a null or unselected model, or a group that is not clearable follow ButtonGroup;
    * deselecting the selected model of a clearable group clears all members when the group is
    * non-exclusive and does nothing when it is exclusive.
    */
   public void setSelected(ButtonModel m, boolean b)
   {
      if (b || m == null || !m.isSelected() || !isClearable())
         super.setSelected(m, b);
      else
         if (!isExclusive())
            deselectAll();
   }

   public boolean isClearable()
   {
      return clearable;
   }

   public void setClearable(boolean clearable)
   {
      this.clearable = clearable;
   }

   public void setRequired(boolean required)
   {
      this.required = required;
   }

   public void clearRequired()
   {
      this.required = false;
   }

   /**
    * The boxes of the group show their required mark only while the group counts as required.
    */
   public boolean isRequiredCheckEnabled()
   {
      return required;
   }

   public void setUpdating(boolean updating)
   {
      this.updating = updating;
   }

   public boolean isUpdating()
   {
      return updating;
   }
}
