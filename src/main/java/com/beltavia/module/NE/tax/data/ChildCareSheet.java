/*
 * Models one sheet of the child care annex, with three children per sheet, each having a first
 * name, a birth date, care data and a charges table of beneficiaries and amounts. onPrepare shows
 * the four first-sheet fields only on sheet 0 and then sets the sheet reference and table codes
 * for the sheet's index, while clearCache ties the sheet's reference fields to the shared tax
 * reference form. onFinish registers the validation cases, whose messages name the sheet number,
 * and applyLifecycle registers the three input checks. ChildCareSheetHolder creates the sheets and
 * ChildCareExport reads their fields.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractTaxContentRow;
import unnamed.AbstractTaxData;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataModelSession;
import unnamed.DateAgeChecker;
import unnamed.FormattedMessage;
import unnamed.IndexHolder;
import unnamed.IndexedItem;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.TaxUtils;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;

/**
 * Acts as a BindingProvider so each sheet builds its own form bindings through
 * ChildrenExpensesForms.
 */
public class ChildCareSheet extends AbstractTaxContentRow implements BindingProvider
{
    /**
     * Used only to report an unexpected sheet index from configureByIndex.
     */
    private static final Logger logger2 = Logger.getLogger(ChildCareSheet.class.getName());
    /**
     * The constructor's data cast to TaxData; any other AbstractTaxData subtype fails the cast
     * with a ClassCastException.
     */
    protected TaxData data;

    public ChildCareSheet(AbstractTaxData data)
    {
        super(data, (byte) -2);
        this.data = (TaxData)data;
    }

    @Override
    public String getTag()
    {
        return "AKA";
    }

    @Override
    public void applyActive(boolean active)
    {
        // The active flag is not used: every call marks the first two first-sheet fields dirty,
        // whatever its value.
        getField(FieldKeys.FIRST_SHEET_FIELD_2).setDirty(true);
        getField(FieldKeys.FIRST_SHEET_FIELD_1).setDirty(true);
    }

    @Override
    public void clearCache()
    {
        // Fetches the shared reference form from the tax data, then links each of its three
        // reference parts and its taxpayer value field with this sheet's matching field; part 3 is
        // linked to the form's full variant.
        TaxReferenceForm ref = data.linkCommonFields();
        ref.linkField(ref.getReferencePart1(), getField(FieldKeys.REFERENCE_PART_1));
        ref.linkField(ref.getReferencePart2(), getField(FieldKeys.REFERENCE_PART_2));
        ref.linkField(ref.getReferencePart3Full(), getField(FieldKeys.REFERENCE_PART_3));
        ref.linkField(ref.getTaxpayerFields().getValueField(), getField(FieldKeys.TAXPAYER_REFERENCE));
    }

    @Override
    public void onPrepare()
    {
        // Sheet 0 shows the four first-sheet fields and hides the follow-up field; every other
        // index, the pattern sheet at -1 included, does the reverse.
        boolean v = getIndex() == 0;
        getField(FieldKeys.FIRST_SHEET_FIELD_2).setVisible(v);
        getField(FieldKeys.FIRST_SHEET_FIELD_1).setVisible(v);
        getField(FieldKeys.FIRST_SHEET_FIELD_3).setVisible(v);
        getField(FieldKeys.FIRST_SHEET_FIELD_4).setVisible(v);
        getField(FieldKeys.FOLLOW_UP_SHEET_FIELD).setVisible(!v);
        // Runs on every prepare, so the sheet reference and table codes are set again each time
        // and follow the sheet's current index.
        configureByIndex();
    }

    @Override
    public void onFinish()
    {
        // One IndexHolder, copied from this sheet's entry index holder, is shared by every case
        // and row case built below.
        IndexHolder indexHolder = new IndexHolder(getEntryIndexHolder());

        // A child must not be older than 14 years
        {
            // The age case combines a non-zero test on the child's birth date with DateAgeChecker
            // at 15; the same case repeats for children 2 and 3 with their own birth date fields.
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.BIRTH_DATE_1)));
            c.addCondition(new DateAgeChecker(getField(FieldKeys.BIRTH_DATE_1), 15));
            c.setIndexedItem((IndexedItem)indexHolder);
            // getIndex() becomes the {0} sheet number through createRowMessage, so sheet 0 reads
            // as feuille 1.
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Vous ne pouvez saisir un enfant de plus de 14 ans.", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.BIRTH_DATE_2)));
            c.addCondition(new DateAgeChecker(getField(FieldKeys.BIRTH_DATE_2), 15));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Vous ne pouvez saisir un enfant de plus de 14 ans.", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.BIRTH_DATE_3)));
            c.addCondition(new DateAgeChecker(getField(FieldKeys.BIRTH_DATE_3), 15));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Vous ne pouvez saisir un enfant de plus de 14 ans.", getIndex()));
            addCase(c);
        }

        // First name and date of birth are required once the other child data is filled
        {
            // First-name rule: the birth date and care data feed AnyNonZeroCase together, and the
            // first name alone feeds ConditionalGroupCase.
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.BIRTH_DATE_1), getField(FieldKeys.CARE_DATA_1)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.FIRST_NAME_1), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Prénom non rempli", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            // Birth-date rule: the first name and care data feed AnyNonZeroCase, and the birth
            // date feeds ConditionalGroupCase.
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.FIRST_NAME_1), getField(FieldKeys.CARE_DATA_1)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.BIRTH_DATE_1), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9,  feuille {0}, Frais de garde - Date de naissance non remplie", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.BIRTH_DATE_2), getField(FieldKeys.CARE_DATA_2)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.FIRST_NAME_2), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Prénom non rempli", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.FIRST_NAME_2), getField(FieldKeys.CARE_DATA_2)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.BIRTH_DATE_2), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Date de naissance non remplie", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.BIRTH_DATE_3), getField(FieldKeys.CARE_DATA_3)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.FIRST_NAME_3), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Prénom non rempli", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.FIRST_NAME_3), getField(FieldKeys.CARE_DATA_3)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.BIRTH_DATE_3), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Date de naissance non remplie", getIndex()));
            addCase(c);
        }

        // An amount entered in a charges row requires its beneficiary
        {
            // Row cases are not passed to addCase; the RowCaseManager is given this sheet, the
            // charges table and a factory that builds the case for a given row number.
            new RowCaseManager(this, getTable(FieldKeys.CHARGES_1)).setRowCaseFactory(new RowCaseFactory()
            {
                @Override
                public RowCase createRowCase(int row)
                {
                    ValidatingCase c = new ValidatingCase();
                    // The table and cell are looked up again on each createRowCase call, so each
                    // case refers to the cell of its own row.
                    c.addCondition(new AnyNonZeroCase(new AbstractValue[]{getTable(FieldKeys.CHARGES_1).getCell(row, FieldKeys.AMOUNT_1)}));
                    // Unlike the per-child cases, these row cases pass false as the last
                    // ConditionalGroupCase argument.
                    c.addCondition(new ConditionalGroupCase(getTable(FieldKeys.CHARGES_1).getCell(row, FieldKeys.BENEFICIARY_1), false, false));
                    c.setIndexedItem((IndexedItem)indexHolder);
                    // setRow ties the case to the same row as its cells, on top of the sheet-wide
                    // IndexHolder.
                    c.setRow(row);
                    // The message names the sheet but not the row; the row travels with the case
                    // through setRow.
                    c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - B\u00e9n\u00e9ficiaire non rempli", getIndex()));
                    return c;
                }
            });
        }
        {
            // Same as the block above, for the second child's table and columns; the next block
            // covers the third child.
            new RowCaseManager(this, getTable(FieldKeys.CHARGES_2)).setRowCaseFactory(new RowCaseFactory()
            {
                @Override
                public RowCase createRowCase(int row)
                {
                    ValidatingCase c = new ValidatingCase();
                    c.addCondition(new AnyNonZeroCase(new AbstractValue[]{getTable(FieldKeys.CHARGES_2).getCell(row, FieldKeys.AMOUNT_2)}));
                    c.addCondition(new ConditionalGroupCase(getTable(FieldKeys.CHARGES_2).getCell(row, FieldKeys.BENEFICIARY_2), false, false));
                    c.setIndexedItem((IndexedItem)indexHolder);
                    c.setRow(row);
                    c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - B\u00e9n\u00e9ficiaire non rempli", getIndex()));
                    return c;
                }
            });
        }
        {
            new RowCaseManager(this, getTable(FieldKeys.CHARGES_3)).setRowCaseFactory(new RowCaseFactory()
            {
                @Override
                public RowCase createRowCase(int row)
                {
                    ValidatingCase c = new ValidatingCase();
                    c.addCondition(new AnyNonZeroCase(new AbstractValue[]{getTable(FieldKeys.CHARGES_3).getCell(row, FieldKeys.AMOUNT_3)}));
                    c.addCondition(new ConditionalGroupCase(getTable(FieldKeys.CHARGES_3).getCell(row, FieldKeys.BENEFICIARY_3), false, false));
                    c.setIndexedItem((IndexedItem)indexHolder);
                    c.setRow(row);
                    c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - B\u00e9n\u00e9ficiaire non rempli", getIndex()));
                    return c;
                }
            });
        }

        // A beneficiary entered in a charges row requires its amount
        {
            // Mirror of the rows above with the two columns swapped: the beneficiary cell feeds
            // AnyNonZeroCase and the amount cell feeds ConditionalGroupCase, through a second
            // RowCaseManager on the same table.
            new RowCaseManager(this, getTable(FieldKeys.CHARGES_1)).setRowCaseFactory(new RowCaseFactory()
            {
                @Override
                public RowCase createRowCase(int row)
                {
                    ValidatingCase c = new ValidatingCase();
                    c.addCondition(new AnyNonZeroCase(new AbstractValue[]{getTable(FieldKeys.CHARGES_1).getCell(row, FieldKeys.BENEFICIARY_1)}));
                    c.addCondition(new ConditionalGroupCase(getTable(FieldKeys.CHARGES_1).getCell(row, FieldKeys.AMOUNT_1), false, false));
                    c.setIndexedItem((IndexedItem)indexHolder);
                    c.setRow(row);
                    c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Montant non rempli", getIndex()));
                    return c;
                }
            });
        }
        {
            new RowCaseManager(this, getTable(FieldKeys.CHARGES_2)).setRowCaseFactory(new RowCaseFactory()
            {
                @Override
                public RowCase createRowCase(int row)
                {
                    ValidatingCase c = new ValidatingCase();
                    c.addCondition(new AnyNonZeroCase(new AbstractValue[]{getTable(FieldKeys.CHARGES_2).getCell(row, FieldKeys.BENEFICIARY_2)}));
                    c.addCondition(new ConditionalGroupCase(getTable(FieldKeys.CHARGES_2).getCell(row, FieldKeys.AMOUNT_2), false, false));
                    c.setIndexedItem((IndexedItem)indexHolder);
                    c.setRow(row);
                    c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Montant non rempli", getIndex()));
                    return c;
                }
            });
        }
        {
            new RowCaseManager(this, getTable(FieldKeys.CHARGES_3)).setRowCaseFactory(new RowCaseFactory()
            {
                @Override
                public RowCase createRowCase(int row)
                {
                    ValidatingCase c = new ValidatingCase();
                    c.addCondition(new AnyNonZeroCase(new AbstractValue[]{getTable(FieldKeys.CHARGES_3).getCell(row, FieldKeys.BENEFICIARY_3)}));
                    c.addCondition(new ConditionalGroupCase(getTable(FieldKeys.CHARGES_3).getCell(row, FieldKeys.AMOUNT_3), false, false));
                    c.setIndexedItem((IndexedItem)indexHolder);
                    c.setRow(row);
                    c.setMessage(createRowMessage("Annexe 9, feuille {0}, Frais de garde - Montant non rempli", getIndex()));
                    return c;
                }
            });
        }

        // First name or date of birth require the remaining care data
        {
            ValidatingCase c = new ValidatingCase();
            // Here the first name and birth date together feed AnyNonZeroCase and the care data
            // field feeds ConditionalGroupCase, the reverse of the earlier per-child blocks.
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.FIRST_NAME_1), getField(FieldKeys.BIRTH_DATE_1)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.CARE_DATA_1), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9,  feuille {0}, Frais de garde - Données manquantes pour les frais de garde", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.FIRST_NAME_2), getField(FieldKeys.BIRTH_DATE_2)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.CARE_DATA_2), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9,  feuille {0}, Frais de garde - Données manquantes pour les frais de garde", getIndex()));
            addCase(c);
        }
        {
            ValidatingCase c = new ValidatingCase();
            c.addCondition(new AnyNonZeroCase(getField(FieldKeys.FIRST_NAME_3), getField(FieldKeys.BIRTH_DATE_3)));
            c.addCondition(new ConditionalGroupCase(getField(FieldKeys.CARE_DATA_3), false, true));
            c.setIndexedItem((IndexedItem)indexHolder);
            c.setMessage(createRowMessage("Annexe 9,  feuille {0}, Frais de garde - Données manquantes pour les frais de garde", getIndex()));
            addCase(c);
        }
    }

    /**
     * Wraps msg with a single Counter named "row" holding row + 1 as its argument; callers pass
     * getIndex(), so the number shown is the sheet's position counted from 1.
     */
    final FormattedMessage createRowMessage(String msg, int row)
    {
        return new FormattedMessage(msg, new AbstractValue[]{new Counter("row", row + 1)});
    }

    @Override
    public String getNamespaceName()
    {
        // One namespace per sheet index, e.g. "Annexe090_0" for the first sheet and "Annexe090_-1"
        // for the pattern sheet.
        return "Annexe090_" + getIndex();
    }

    @Override
    public void applyLifecycle(ValidationChecks hook)
    {
        // One input check per child, each registered with false.
        hook.addInputCheckWith(FieldKeys.INPUT_CHECK_1, false);
        hook.addInputCheckWith(FieldKeys.INPUT_CHECK_2, false);
        hook.addInputCheckWith(FieldKeys.INPUT_CHECK_3, false);
    }

    private void configureByIndex()
    {
        // Each of the three sheets gets its own sheet reference and the code and label of its
        // three charges tables; the reference number is 1, 5 or 9, the table codes use the three
        // numbers after it, and the labels run 1 to 9 across the sheets.
        switch(getIndex())
        {
        case 0: // Annex 9.1
            {
                // TaxUtils.buildReference builds the reference from "140", the sheet's number and
                // "101"; applyText writes it into the sheet reference field.
                getField(FieldKeys.SHEET_REFERENCE).applyText(TaxUtils.buildReference("140", 1, "101"));
                // Code and label are set on each table's memento, not on the table itself.
                getTable(FieldKeys.CHARGES_1).getMemento().setCode("140yy02NE101C");
                getTable(FieldKeys.CHARGES_1).getMemento().setLabel("Frais de garde 1");
                getTable(FieldKeys.CHARGES_2).getMemento().setCode("140yy03NE101C");
                getTable(FieldKeys.CHARGES_2).getMemento().setLabel("Frais de garde 2");
                getTable(FieldKeys.CHARGES_3).getMemento().setCode("140yy04NE101C");
                getTable(FieldKeys.CHARGES_3).getMemento().setLabel("Frais de garde 3");
                break;
            }
            case 1: // Annex 9.2
            {
                getField(FieldKeys.SHEET_REFERENCE).applyText(TaxUtils.buildReference("140", 5, "101"));
                getTable(FieldKeys.CHARGES_1).getMemento().setCode("140yy06NE101C");
                getTable(FieldKeys.CHARGES_1).getMemento().setLabel("Frais de garde 4");
                getTable(FieldKeys.CHARGES_2).getMemento().setCode("140yy07NE101C");
                getTable(FieldKeys.CHARGES_2).getMemento().setLabel("Frais de garde 5");
                getTable(FieldKeys.CHARGES_3).getMemento().setCode("140yy08NE101C");
                getTable(FieldKeys.CHARGES_3).getMemento().setLabel("Frais de garde 6");
                break;
            }
            case 2: // Annex 9.3
            {
                getField(FieldKeys.SHEET_REFERENCE).applyText(TaxUtils.buildReference("140", 9, "101"));
                getTable(FieldKeys.CHARGES_1).getMemento().setCode("140yy10NE101C");
                getTable(FieldKeys.CHARGES_1).getMemento().setLabel("Frais de garde 7");
                getTable(FieldKeys.CHARGES_2).getMemento().setCode("140yy11NE101C");
                getTable(FieldKeys.CHARGES_2).getMemento().setLabel("Frais de garde 8");
                getTable(FieldKeys.CHARGES_3).getMemento().setCode("140yy12NE101C");
                getTable(FieldKeys.CHARGES_3).getMemento().setLabel("Frais de garde 9");
                break;
            }
            // The holder's pattern sheet (index -1, the one getEntry makes for it), which the
            // declaration sets up with its forms, is none of the three sheets: nothing to configure.
            case -1:
                break;
            default:
            {
                // Any other index is logged as a warning with a new Exception for its stack trace,
                // and the sheet keeps whatever reference and codes it had.
                logger2.log(Level.WARNING, "Unexpected.", new Exception("Unsupported entry with index '" + getIndex() + "'."));
                break;
            }
        }
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory bf, ScopeView scopeView)
    {
        // Builds a new ChildrenExpensesForms for this sheet on every call and returns the bindings
        // it creates for the given scope view.
        ChildrenExpensesForms f = new ChildrenExpensesForms(this, session, bf);
        return f.createBindings(scopeView);
    }
}
