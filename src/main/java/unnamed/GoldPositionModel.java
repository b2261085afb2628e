/*
 * Holds the editable values of one gold or precious metal position and recomputes the derived
 * values whenever a watched value changes. The constructor builds every value, runs refresh once
 * and only then registers itself as update listener on eleven of them. propertyChange routes each
 * change through onChange, which detaches the listeners while refresh writes derived values so
 * those writes cannot re-enter refresh. refresh picks material and unit options from the product
 * type, looks the valor up in a lazily filled cache for ISIN and price per unit, then computes
 * exchange rate, weight default, amount default and tax value in that order, each step reading the
 * previous results. loadFrom and saveTo copy the values from and to an IncomeRecord.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;
import com.beltavia.tm.model.CH.Waehrung;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.ModuleType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

public class GoldPositionModel implements PropertyChangeListener
{
   private ComboValue productType;             // Position KL.WsArtEdelmetalle
   private ComboValue category;
   private ComboValue material;
   private ComboValue unit;
   /**
    * Read-only value that is exposed through getBank and cleared to null by loadFrom.
    */
   private ComboValue nullValue;
   private Counter valorNumber;                    // Valornummer
   private ComboValue isin;                       // ISIN
   private DateValue dateFrom;
   private DateValue dateTo;
   private ComboValue origin;                     // KL.WsHerkunft
   private ComboValue owner;                      // KL.WsEigentuemerPG
   private ComboValue valueType;                  // Wertart: KL.WertArt
   private ComboValue currency;                   // Währung
   private ComboValue baseCurrency;
   private FractionValue exchangeRate;             // Devisenkurs
   private FractionValue quantity;                 // Stückzahl
   private FractionValue pricePerUnit;             // Preis pro Einheit (Steuerwert)
   private FractionValue weight;                   // Gewicht
   /**
    * Clone of weight, connected as its default; refresh writes the computed quantity times price
    * into it.
    */
   private FractionValue weightCopy;
   private FractionValue amount;                   // Total
   /**
    * Clone of amount, connected as its default; refresh writes the computed weight times exchange
    * rate into it.
    */
   private FractionValue amountCopy;
   private FractionValue fineWeight;               // Feingewicht
   private BooleanValue taxFlag;                   // Flag Steuerpflicht
   private FractionValue taxValue;                 // Steuerwert

   /**
    * Loaded from the record's L flag and saved back to it; refresh uses it to choose between CHF
    * at rate 1 and the selected currency at its year-end rate.
    */
   private boolean updating = false;

   private ICHKursliste2 klService;
   private BracketCapService taxService;

   /**
    * Valor catalog keyed by valor number; stays null until the first getValorMap call.
    */
   private HashMap<Integer, ValorEntry3> valorCache;

   /**
    * Its end date is compared with dateTo to decide whether the weight default is computed.
    */
   private DateRange clock;

   public GoldPositionModel(ITaxRegistry registry, ICHKursliste2 klService, DateRange clock)
   {
      this.klService = klService;
      this.clock = clock;

      // The bracket service is chosen by the configured tax year and module code; refresh asks it
      // whether taxation applies and to compute the tax value.
      this.taxService = registry.get(AppConfig.getInstance().getTaxYear(), ModuleType.fromValue(AppConfig.getInstance().getModuleCode())).getTaxCalcService(BracketCapService.class);

      // The order matters: refresh reads every value, so they must exist first, and registering
      // listeners last keeps the initial derived writes from calling propertyChange.
      initialize();
      refresh(null);
      registerListeners();
   }

   private void initialize()
   {
      this.productType = new ComboValue();
      CurrencyOptions typeOptions = ShareTableFactory.loadOptionsFiltered("KL.WsArtEdelmetalle", false);
      this.productType.setOptionsQuiet(typeOptions.getLabels(), typeOptions.getCodes());

      this.category = new ComboValue();
      this.material = new ComboValue();
      this.unit = new ComboValue();

      this.unit = new ComboValue();
      this.nullValue = new ComboValue();
      this.nullValue.setReadOnlyFlag(true);

      this.valorNumber = new Counter();
      this.isin = new ComboValue();

      this.dateFrom = new DateValue();
      this.dateTo = new DateValue();

      this.origin = new ComboValue();
      CurrencyOptions originOptions = ShareTableFactory.loadOptionsFiltered("KL.WsHerkunft", true);
      this.origin.setOptionsQuiet(originOptions.getLabels(), originOptions.getCodes());

      this.owner = new ComboValue();
      CurrencyOptions ownerOptions = ShareTableFactory.loadOptionsFiltered("KL.WsEigentuemerPG", true);
      this.owner.setOptionsQuiet(ownerOptions.getLabels(), ownerOptions.getCodes());

      this.valueType = new ComboValue();
      CurrencyOptions valueTypeOptions = ShareTableFactory.loadOptions("KL.WertArt");
      this.valueType.setOptionsQuiet(valueTypeOptions.getLabels(), valueTypeOptions.getCodes());
      this.valueType.setReadOnlyFlag(true);

      // Währung
      this.currency = new ComboValue();
      CurrencyOptions currencyOptions = ShareTableFactory.currencyOptions(this.klService);
      this.currency.setOptionsQuiet(currencyOptions.getLabels(), currencyOptions.getCodes());

      this.baseCurrency = new ComboValue();

      this.exchangeRate = new FractionValue();
      this.exchangeRate.setReadOnlyFlag(true);

      this.quantity = new FractionValue();
      this.pricePerUnit = new FractionValue();

      this.weight = new FractionValue();
      // weight holds the entered value and weightCopy the computed default that refresh keeps up
      // to date.
      this.weightCopy = (FractionValue) this.weight.clone();
      this.weight.connectAsDefault(this.weightCopy);

      this.amount = new FractionValue();
      this.amountCopy = (FractionValue) this.amount.clone();
      this.amount.connectAsDefault(this.amountCopy);

      this.fineWeight = new FractionValue();
      this.taxFlag = new BooleanValue();
      this.taxValue = new FractionValue();
   }

   /**
    * Maps the owner's display text to an AssetOwnership; an owner text that matches nothing yields
    * false, otherwise only a business ownership yields true.
    */
   private boolean hasFlag()
   {
      AssetOwnership ownership = AssetOwnership.fromValue(this.owner.getDisplayText());

      return ownership == null ? false : ownership.isBusiness();
   }

   private void registerListeners()
   {
      for (AbstractValue value : listeners())
         value.addUpdateListener(this);
   }

   private void unregisterListeners()
   {
      for (AbstractValue value : listeners())
         value.removeUpdateListener(this);
   }


   /**
    * The values whose changes trigger refresh; registerListeners and unregisterListeners both walk
    * this list, so they always add and remove the same eleven values.
    */
   private List<AbstractValue> listeners()
   {
      List list = new ArrayList();

      list.add(this.productType);
      list.add(this.material);
      list.add(this.unit);
      list.add(this.dateTo);
      list.add(this.owner);
      list.add(this.currency);
      list.add(this.quantity);
      list.add(this.pricePerUnit);
      list.add(this.weight);
      list.add(this.amount);
      list.add(this.taxFlag);

      return list;
   }

   /**
    * source is the value that changed, or null on construction, load or a null event; only a
    * change of material preselects a unit.
    */
   private void refresh(Object source)
   {
      GoldProductType type = GoldProductType.fromCode(this.productType.getDisplayText());

      // set category
      this.category.applyText(GoldProductType.Edelmetall.equals(type) ? "Material" : "Staat");

      // set materials
      CurrencyOptions materialOptions = ShareTableFactory.loadOptionsFiltered(GoldProductType.Edelmetall.equals(type) ? "KL.EdelmetallMaterials" : "KL.GemGoldCountries", true);
      this.material.setOptionsQuiet(materialOptions.getLabels(), materialOptions.getCodes());

      // set units
      CurrencyOptions unitOptions = new CurrencyOptions(new String[0], new String[0]);

      if (GoldProductType.Edelmetall.equals(type))
      {
         unitOptions = ShareTableFactory.loadOptionsFiltered("KL.EdelmetallUnits", true);
      }
      else if (GoldProductType.GemuenztesGold.equals(type))
      {
         // select unit dependent on the selected material
         Country country = Country.fromCode(this.material.getDisplayText());

         if (country != null)
         {
            switch (country)
            {
               default:
                  break;

               case Sonstige:
                  unitOptions = ShareTableFactory.loadOptionsFiltered("KL.GemGoldNeupraegungenUnits", true);
                  break;

               case Oesterreich:
               case Belgien:
               case Frankreich:
               case Italien:
               case Schweiz: {
                  // the coin of a country is the one whose code starts with the country code
                  GoldCoin coin = null;

                  // Takes the first coin whose code starts with the country code; for Schweiz "CH"
                  // this is CH_V, giving labels " " and "Vreneli Fr. 20.-" with codes " " and
                  // "CH_V". Grossbritannien has two coins, so it uses its own table below instead.
                  for (GoldCoin candidate : GoldCoin.values())
                  {
                     if (candidate.getCode().startsWith(country.getCode()))
                     {
                        coin = candidate;
                        break;
                     }
                  }

                  // Without a matching coin a warning is logged and the unit options stay empty.
                  if (coin == null)
                     ShareTableFactory.LOGGER.log(Level.WARNING, "unexpected", new Exception("no unit for country [" + country.getCode() + "] found."));
                  else
                     unitOptions = new CurrencyOptions(new String[] { " ", coin.getDescription() }, new String[] { " ", coin.getCode() });
               }
               break;

               case Grossbritannien:
                  unitOptions = ShareTableFactory.loadOptionsFiltered("KL.GemGoldGBUnits", true);
                  break;
            }
         }
      }

      this.unit.setOptionsQuiet(unitOptions.getLabels(), unitOptions.getCodes());

      // When the material itself just changed and the options are exactly a blank entry plus one
      // coin, the coin is preselected; other changes leave the user's unit choice alone.
      if (source == this.material)
    	 if (this.unit.getLabels() != null && this.unit.getLabels().length == 2)
    		 this.unit.applyText(this.unit.getLabels()[1]);

      this.valueType.applyText("ST");

      // find valor
      Integer number = null;

      // Coins are looked up by country and coin code, metals by metal and weight unit; for an
      // unknown type the number stays null.
      if (GoldProductType.GemuenztesGold.equals(type))
         number = ValorLookup.findValorNumber(type, Country.fromCode(this.material.getDisplayText()), GoldCoin.fromCode(this.unit.getDisplayText()));

      if (GoldProductType.Edelmetall.equals(type))
         number = ValorLookup.findValorNumber(type, PreciousMetal.fromCode(this.material.getDisplayText()), WeightUnit.fromCode(this.unit.getDisplayText()));

      // assign ISIN and valor number
      Double taxAmount = null;
      String isinValue = null;
      // Without a valor number the valor number, ISIN and price per unit are all cleared to null.
      if (number != null)
      {
         ValorEntry3 entry = this.getValorMap().get(number);
         isinValue = entry.getISIN();
         taxAmount = entry.getSteuerwert();
      }
      this.valorNumber.assignValue(number);
      this.isin.applyText(isinValue);
      this.pricePerUnit.assignValue(taxAmount);

      // With updating false the position is valued in CHF at rate 1.0; otherwise the rate is the
      // year-end rate divided by the quote unit, e.g. 95.0 per 100 units gives 0.95. A blank or
      // unknown currency resets the rate.
      if (this.updating == false)
      {
         this.baseCurrency.applyText("CHF");
         this.exchangeRate.assignValue(1.0);
      }
      else
      {
         this.baseCurrency.applyText(this.currency.getDisplayText());
         Waehrung waehrung = null;

         if (StringUtils.isNotBlank(this.currency.getDisplayText()))
            waehrung = this.klService.getWaehrung(this.currency.getDisplayText());

         if (waehrung == null)
            this.exchangeRate.reset();
         else
            this.exchangeRate.assignValue(Double.valueOf(waehrung.getYearEndRate() / waehrung.getPro()));
      }

      // The default weight is quantity times price per unit, rounded with ROUND_TO_0, but only
      // when both are set and dateTo is empty or lies after the period end; e.g. 3 units at 420.5
      // give 1261.5 before rounding. A dateTo within the period leaves the default null.
      Double weightCopyValue = null;
      if ((this.quantity.isEmpty()) || (this.pricePerUnit.isEmpty()))
         weightCopyValue = null;
      else if ((this.dateTo.isEmpty()) || (this.dateTo.getDate().after(this.clock.getTo())))
         weightCopyValue = Double.valueOf(FractionValue.roundTo(this.quantity.getDoubleValue() * this.pricePerUnit.getDoubleValue(), RoundingType.ROUND_TO_0));
      this.weightCopy.assignValue(weightCopyValue);

      // A weight that is both archived and detached is attached again after its new default has
      // been written.
      if ((this.weight.isArchived()) && (this.weight.isDetached()))
         this.weight.attach();

      // Uses weight after the step above, so an entered weight overrides the default here; e.g.
      // 1262 at rate 0.95 gives 1198.9 before rounding.
      Double amountCopyValue = null;
      if ((this.weight.isEmpty()) || (this.exchangeRate.isEmpty()))
         amountCopyValue = null;
      else
         amountCopyValue = Double.valueOf(FractionValue.roundTo(this.weight.getDoubleValue() * this.exchangeRate.getDoubleValue(), RoundingType.ROUND_TO_0));
      this.amountCopy.assignValue(amountCopyValue);

      if ((this.amount.isArchived()) && (this.amount.isDetached()))
         this.amount.attach();

      // Despite its name, a true value makes the tax flag read-only and clears it; the flag stays
      // editable only for an NP type, an applicable bracket service and an owner that is not a
      // business.
      boolean taxEnabled = (AppConfig.getInstance().isNpType() == false) || (this.taxService.isApplicable() == false) || (hasFlag());
      this.taxFlag.setReadOnlyFlag(taxEnabled);
      if (taxEnabled)
         this.taxFlag.reset();

      Double taxValueResult = null;
      // The tax value is computed only for a set flag and a non-empty amount; a null result from
      // the bracket service is kept as null rather than rounded.
      if ((this.taxFlag.isTrue()) && (!this.amount.isEmpty()))
      {
         taxValueResult = this.taxService.applyBrackets(Double.valueOf(this.amount.getDoubleValue()), false);
         if (taxValueResult != null)
            taxValueResult = Double.valueOf(FractionValue.roundTo(taxValueResult.doubleValue(), RoundingType.ROUND_TO_0));
      }
      this.taxValue.assignValue(taxValueResult);
   }

   /**
    * Listeners are restored in finally so that an exception in refresh does not leave the model
    * deaf to later changes.
    */
   private void onChange(Object source)
   {
      unregisterListeners();
      try
      {
         refresh(source);
      }
      finally
      {
         registerListeners();
      }
   }

   /**
    * Fills the cache once; a null list from the service leaves an empty map cached, so the service
    * is not queried again. A repeated valor number keeps the last entry.
    */
   @SuppressWarnings("unchecked")
   private HashMap<Integer, ValorEntry3> getValorMap()
   {
      if (this.valorCache == null)
      {
         this.valorCache = new HashMap();

         List valorEntries = this.klService.getValoren(0, CoinCatalog.coinNames(), TitelGruppenFilter.Alle);
         if (valorEntries != null)
         {
            for (ValorEntry3 entry : (List<ValorEntry3>) valorEntries)
               this.valorCache.put(Integer.valueOf(entry.getValornummer()), entry);
         }
      }
      return this.valorCache;
   }

   /**
    * A null event is treated as a refresh without a source, so no unit is preselected.
    */
   public void propertyChange(PropertyChangeEvent event)
   {
      onChange(event == null ? null : event.getSource());
   }

   /**
    * Listeners are off while the record is copied in, so each assignment does not trigger its own
    * refresh.
    */
   public void loadFrom(IncomeRecord record)
   {
      unregisterListeners();
      try
      {
         this.productType.applyText(record.getIdentifier());
         this.valorNumber.assignValue(record.getCode());
         // The product type is applied first because the material field depends on it: Edelmetall
         // reads the note, GemuenztesGold the country.
         GoldProductType type = GoldProductType.fromCode(this.productType.getDisplayText());
         // A product type code that matches no enum gives null, which resets the material.
         if (type == null)
            this.material.reset();
         else switch (type)
         {
            case Edelmetall:
               this.material.applyText(record.getNote());
               break;

            case GemuenztesGold:
               this.material.applyText(record.getCountry());
               break;

            default:
               this.material.reset();
               break;
         }

         this.isin.applyText(record.getName());
         this.unit.applyText(record.getReference());

         this.nullValue.applyText((String) null);

         this.dateFrom.assignValue(record.getDateFrom());
         this.dateTo.assignValue(record.getEndDate());

         this.origin.applyText(record.getHerkunft());
         this.owner.applyText(record.getDescription());

         this.valueType.assignValue(record.getCategory());

         this.currency.applyText(record.getCurrency());
         this.exchangeRate.assignValue(record.getAmountA());

         this.quantity.assignValue(record.getAmountB());
         this.pricePerUnit.assignValue(record.getAmountC());
         this.weight.assignValue(record.getAmountE());
         this.amount.assignValue(record.getAmountG());

         this.fineWeight.assignValue(record.getWeight());
         this.taxFlag.setValue(record.isFlagS());

         // Must be set before refresh, which reads it to decide the base currency and exchange
         // rate.
         this.updating = record.isFlagL();

         // refresh then recomputes the derived values from the loaded inputs, so stored values
         // such as exchange rate, price per unit and tax value are replaced.
         resetFlags();

         refresh(null);
      }
      finally
      {
         registerListeners();
      }
   }

   /**
    * Mirrors loadFrom: each empty value is written as null, and the material goes to the note or
    * the country according to the product type, leaving the other field untouched.
    */
   public void saveTo(IncomeRecord record)
   {
      record.setIdentifier(this.productType.isEmpty() ? null : this.productType.getDisplayText());
      record.setCode(this.valorNumber.isEmpty() ? null : Integer.valueOf(this.valorNumber.getNumber()));

      GoldProductType type = GoldProductType.fromCode(this.productType.getDisplayText());

      // For a null or unknown product type the material is written to neither field.
      if (type != null) switch (type)
      {
         case Edelmetall:
            record.setNote(this.material.isEmpty() ? null : this.material.getDisplayText());
            break;

         case GemuenztesGold:
            record.setCountry(this.material.isEmpty() ? null : this.material.getDisplayText());
            break;
      }

      record.setName(this.isin.isEmpty() ? null : this.isin.getDisplayText());
      record.setReference(this.unit.isEmpty() ? null : this.unit.getDisplayText());
      // The designation is built from the product type, material and unit item texts rather than
      // their codes.
      record.setDesignation(buildLabel());

      record.setDateFrom(this.dateFrom.isEmpty() ? null : this.dateFrom.getDate());
      record.setEndDate(this.dateTo.isEmpty() ? null : this.dateTo.getDate());

      record.setHerkunft(this.origin.isEmpty() ? null : this.origin.getDisplayText());
      record.setDescription(this.owner.isEmpty() ? null : this.owner.getDisplayText());

      record.setCategory(ValueTypeParser.parseValueType(this.valueType.isEmpty() ? null : this.valueType.getDisplayText()));

      record.setCurrency(this.currency.isEmpty() ? null : this.currency.getDisplayText());
      record.setAmountA(this.exchangeRate.isEmpty() ? null : Double.valueOf(this.exchangeRate.getDoubleValue()));

      record.setAmountB(this.quantity.isEmpty() ? null : Double.valueOf(this.quantity.getDoubleValue()));
      record.setAmountC(this.pricePerUnit.isEmpty() ? null : Double.valueOf(this.pricePerUnit.getDoubleValue()));

      record.setAmountE(this.weight.isEmpty() ? null : Double.valueOf(this.weight.getDoubleValue()));
      record.setAmountG(this.amount.isEmpty() ? null : Double.valueOf(this.amount.getDoubleValue()));

      record.setWeight(this.fineWeight.isEmpty() ? null : Double.valueOf(this.fineWeight.getDoubleValue()));

      record.setFlagS(this.taxFlag.isTrue());
      record.setFlagL(this.updating);
   }

   /**
    * Joins the item texts of product type, material and unit with ", ", stopping at the first
    * blank part; parts "A", "B" and blank give "A, B", and a blank product type gives an empty
    * string.
    */
   private String buildLabel()
   {
      StringBuffer buffer = new StringBuffer();

      for (ComboValue value : new ComboValue[] { this.productType, this.material, this.unit })
      {
         String part = getDisplayValue(value);
         if (!StringUtils.isNotBlank(part))
            break;

         if (buffer.length() > 0)
            buffer.append(", ");
         buffer.append(part);
      }

      return buffer.toString();
   }

   /**
    * Finds the index of the display text among the labels and returns the item at that index; an
    * empty value, missing arrays or no match all give null.
    */
   private String getDisplayValue(ComboValue value)
   {
      if (value == null || value.isEmpty() || value.getItems() == null || value.getLabels() == null)
         return null;
      String text = value.getDisplayText();
      String[] labels = value.getLabels();
      for (int i = 0; i < labels.length; i++)
      {
         if (text.equals(labels[i]))
            return value.getItems()[i];
      }
      return null;
   }

   /**
    * After a load, the values filled from the catalog or computed by refresh are made read-only.
    */
   private void resetFlags()
   {
      this.valorNumber.setReadOnlyFlag(true);
      this.isin.setReadOnlyFlag(true);
      this.currency.setReadOnlyFlag(true);

      this.pricePerUnit.setReadOnlyFlag(true);
      this.weight.setReadOnlyFlag(true);
      this.amount.setReadOnlyFlag(true);

      taxValue.setReadOnlyFlag(true);
   }

   public ComboValue getProductType()
   {
      return this.productType;
   }

   public ComboValue getCategory()
   {
      return this.category;
   }

   public ComboValue getMaterial()
   {
      return this.material;
   }

   public ComboValue getUnit()
   {
      return this.unit;
   }

   /**
    * Returns the valor number field, not nullValue; getBank returns nullValue.
    */
   public Counter getNullValue()
   {
      return this.valorNumber;
   }

   public ComboValue getIsin()
   {
      return this.isin;
   }

   public ComboValue getBank()
   {
      return this.nullValue;
   }

   public DateValue getDateFrom()
   {
      return this.dateFrom;
   }

   public DateValue getDateTo()
   {
      return this.dateTo;
   }

   public ComboValue getOrigin()
   {
      return this.origin;
   }

   public ComboValue getOwner()
   {
      return this.owner;
   }

   public ComboValue getValueType()
   {
      return this.valueType;
   }

   public ComboValue getCurrency()
   {
      return this.currency;
   }

   public ComboValue getBaseCurrency()
   {
      return this.baseCurrency;
   }

   public FractionValue getExchangeRate()
   {
      return this.exchangeRate;
   }

   public FractionValue getQuantity()
   {
      return this.quantity;
   }

   public FractionValue getPricePerUnit()
   {
      return this.pricePerUnit;
   }

   public FractionValue getWeight()
   {
      return this.weight;
   }

   public FractionValue getAmount()
   {
      return this.amount;
   }

   public FractionValue getFineWeight()
   {
      return this.fineWeight;
   }

   public BooleanValue getTaxFlag()
   {
      return this.taxFlag;
   }

   public FractionValue getTaxValue()
   {
      return this.taxValue;
   }
}
