package com.beltavia.app.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AppConfig;
import unnamed.Bundles;
import unnamed.ComboBoxValuesBundle;

/**
 * The ComboBoxResource helps you to get values and labels out of a resource file.
 * The format that has to be used for the resource entries looks like following:
 * "<key>.count = <n>" and "<key>.<i> = <value>¦<label>" (or just "<label>") for i = 1..n
 */
public class ComboBoxResource
{
	private final static Logger logger = Logger.getLogger(ComboBoxResource.class.getName());
   /**
    * The separator of a value and a label, the Unicode Character "¦"
    */
   public static final String VALUE_LABEL_SEPARATOR = "¦";

   private ComboBoxValuesBundle resources;
   private String key;
   private String fileName;
   private boolean addEmptyItem = false;
   private List<String> labels = new ArrayList<>();
   private List<String> values = new ArrayList<>();

   public ComboBoxResource(String key)
   {
      this(key, false);
   }
   public ComboBoxResource(String key, boolean addEmptyItem)
   {
      this.key = key;
      this.addEmptyItem = addEmptyItem;
      resources = createResources();
      // The file name is looked up from the ".count" entry; a null result marks the resource as
      // unavailable.
      loadFileName();
   }

   protected ComboBoxValuesBundle createResources()
   {
      return Bundles.getComboBoxValues();
   }

   public List<String> getLabels()
   {
      return labels;
   }

   public List<String> getValues()
   {
      return values;
   }

   public void clear()
   {
      labels.clear();
      values.clear();
      // After clear() the lists are null, so any later call to load() or the getters fails.
      labels = null;
      values = null;
      resources = null;
   }

   public boolean isResourceAvailable()
   {
      return fileName != null;
   }

   public void load()
   {
      labels.clear();
      values.clear();
      if (!isResourceAvailable())
         return;

      String sCount = resources.getOverriddenString(key + ".count");
      if (sCount == null)
         return;

      int count = 0;
      try
      {
         // An unparsable count is logged and left at 0, so no items are loaded.
         count = Integer.valueOf(sCount);
      }
      catch(NumberFormatException nfe)
      {
         logger.log(Level.WARNING, "Wrong combobox resource definition. Could not parse count of resource '"+key+"' in file '"+fileName+"'.");
      }
      labels.clear();
      values.clear();

      for(int i=0; i < count; i++)
      {
         int index=i+1;
         String valueLabel = resources.getOverriddenString(key + "." + String.valueOf(index));
         if (valueLabel == null)
             logger.log(Level.WARNING, "Resource '"+key+"' not found in file '"+fileName+"'.");
         else
         {
             int pos = valueLabel.indexOf(VALUE_LABEL_SEPARATOR);
             if (pos == -1)
             {
                // An empty label becomes a single space, keeping a visible non-empty entry in the
                // list.
                if (valueLabel.length() == 0)
                   valueLabel = " ";

                labels.add(valueLabel);
             }
             else
             {
                // Only the first separator splits the entry, so a label may itself contain "¦".
                String value = valueLabel.substring(0, pos).trim();
                String label = valueLabel.substring(pos+1).trim();
                if (value.length() == 0) value = " ";
                if (label.length() == 0) label = " ";

                values.add(value);
                labels.add(label);
             }
         }
      }

      // Values may be absent altogether. If some are present, their number must match the number
      // of labels.
      if (labels.size() != count  ||  (values.size() > 0 && values.size() != labels.size()))
      {
         String msg = "Count does not match number of items/values for resource '"+key + "' in file "+fileName;
         // The error is shown as a dialog only when the configuration is uninitialized; otherwise
         // it is just logged.
         if (AppConfig.isUninitialized())
            MessageBox.showError(msg);
         else
            logger.log(Level.WARNING, msg);
      }

      if (addEmptyItem)
      {
         // The empty item goes first in the labels, and in the values when present, so the
         // indexes of labels and values stay aligned.
         labels.add(0, "");
         if (!values.isEmpty())
            values.add(0, "");
      }
   }

   private void loadFileName()
   {
      fileName = resources.getString(key + ".count");
   }
}
