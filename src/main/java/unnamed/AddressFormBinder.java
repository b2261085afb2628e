/*
 * Keeps derived name fields of an address form in step with the person inputs: a salutation line,
 * the first and second person's full names, and the option lists of two name-line combos. The
 * constructor takes sources and targets from the Calculator, stores them with bindFields and then
 * bindTargets, registers itself on every source, and runs refresh once. Each later change to a
 * source calls refresh again. A derived value replaces a target only while that target is blank or
 * still equals the value offered before, so text the user typed is kept. dispose unregisters the
 * binder and drops all references.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class AddressFormBinder implements com.beltavia.app.tool.Disposable, PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(AddressFormBinder.class.getName());

    private BooleanValue enabledFlag;
    /**
     * The seven fields from typeField to secondLastNameField are the watched sources. enabledFlag
     * switches the second person on or off.
     */
    private ComboValue typeField;
    private ComboValue subtypeField;
    private ComboValue firstNameField;
    private ComboValue lastNameField;
    private ComboValue secondFirstNameField;
    private ComboValue secondLastNameField;

    /**
     * These five fields are targets: refresh writes them but never listens to them, so writing a
     * target does not call back into refresh through this binder.
     */
    private ComboValue primaryNameTarget;
    private ComboValue fullNameTarget;
    private ComboValue secondFullNameTarget;
    private ComboValue addressLinesTarget;
    private ComboValue representativeLinesTarget;
    /**
     * Supplies the item-index codes that refresh compares against, and the label texts it writes.
     */
    private Calculator context;

    public AddressFormBinder(Calculator context) {
        this.context = context;
        PersonFieldSet primaryPerson = context.getPrimaryPerson();
        PersonFieldSet secondaryPerson = context.getSecondaryPerson();
        FieldSet fields = context.getAddressFields();
        FieldList fields2 = context.getBank();

        // configure sources
        bindFields(context.getHasPartner(), primaryPerson.getCivilStatus(), primaryPerson.getGender(),
                primaryPerson.getFirstNameField(), primaryPerson.getLastNameField(),
                secondaryPerson.getFirstNameField(), secondaryPerson.getLastNameField());

        // configure targets
        bindTargets(fields.getTitleField(), fields.getFullNameField(), fields.getSecondFullNameField(),
                fields2.getAccountOpener(), fields2.getPostAccountOpener());

        // Fills the targets from the current values straight away. refresh reads every source and
        // target, so both bind calls must come first.
        refresh();
    }

    private void bindFields(BooleanValue secondPersonFlag,
                            ComboValue type,
                            ComboValue subtype,
                            ComboValue firstName, ComboValue lastName,
                            ComboValue secondFirstName, ComboValue secondLastName) {
        this.enabledFlag = secondPersonFlag;
        this.typeField = type;
        this.subtypeField = subtype;
        this.firstNameField = firstName;
        this.lastNameField = lastName;
        this.secondFirstNameField = secondFirstName;
        this.secondLastNameField = secondLastName;
    }

    /**
     * Must run after bindFields, because it registers this binder on the source fields stored
     * there.
     */
    private void bindTargets(ComboValue primaryNameTarget, ComboValue fullNameTarget, ComboValue secondFullNameTarget, ComboValue addressLinesTarget, ComboValue representativeLinesTarget) {
        this.primaryNameTarget = primaryNameTarget;
        this.fullNameTarget = fullNameTarget;
        this.secondFullNameTarget = secondFullNameTarget;
        this.addressLinesTarget = addressLinesTarget;
        this.representativeLinesTarget = representativeLinesTarget;

        this.enabledFlag.addUpdateListener(this);
        this.typeField.addUpdateListener(this);
        this.subtypeField.addUpdateListener(this);
        this.firstNameField.addUpdateListener(this);
        this.lastNameField.addUpdateListener(this);
        this.secondFirstNameField.addUpdateListener(this);
        this.secondLastNameField.addUpdateListener(this);
    }

    @Override
    public void dispose() {
        // enabledFlag is null only after an earlier dispose, so a second call does nothing.
        if (this.enabledFlag != null) {
            this.enabledFlag.removeUpdateListener(this);
            this.typeField.removeUpdateListener(this);
            this.subtypeField.removeUpdateListener(this);
            this.firstNameField.removeUpdateListener(this);
            this.lastNameField.removeUpdateListener(this);
            this.secondFirstNameField.removeUpdateListener(this);
            this.secondLastNameField.removeUpdateListener(this);

            this.enabledFlag = null;
            this.typeField = null;
            this.subtypeField = null;
            this.firstNameField = null;
            this.lastNameField = null;
            this.secondFirstNameField = null;
            this.secondLastNameField = null;

            this.primaryNameTarget = null;
            this.fullNameTarget = null;
            this.secondFullNameTarget = null;
            this.addressLinesTarget = null;
            this.representativeLinesTarget = null;
        }
    }

    /**
     * True when either the first name or the last name has non-blank text; one of them is enough.
     */
    private boolean hasName() {
        return StringUtils.isNotBlank(DataTools.getStringValue(firstNameField))
                || StringUtils.isNotBlank(DataTools.getStringValue(lastNameField));
    }

    public void propertyChange(PropertyChangeEvent event) {
        refresh();
    }

    private void refresh() {
        // The salutation is written only while its target is editable; otherwise it keeps its
        // value. If the type matches neither code and no name is entered, the current salutation
        // also stays as it is.
        if(primaryNameTarget.isEditable()) {
            if (typeField.getItemIndex() == context.getCodeTwoPrimary()) {
                primaryNameTarget.applyText(context.getLabels().getMrAndMrsLabel());

            } else if (typeField.getItemIndex() == context.getCodeSix()) {
                // With the type equal to getCodeSix, the default subtype gives the gentlemen label
                // and any other subtype gives the ladies label.
                if (subtypeField.getItemIndex() == context.getCodeOneDefault()) {
                    primaryNameTarget.applyText(context.getLabels().getGentlemenLabel());
                } else {
                    primaryNameTarget.applyText(context.getLabels().getLadiesLabel());
                }

            } else if(hasName()) {
                // A subtype index of -1 is handled like the default code, so it also gets the
                // getMrLabel text; every other subtype gets the woman label.
                if(subtypeField.getItemIndex() == context.getCodeOneDefault()
                    || subtypeField.getItemIndex() == -1) {
                    primaryNameTarget.applyText(context.getLabels().getMrLabel());
                } else {
                    primaryNameTarget.applyText(context.getLabels().getWomanLabel());
                }

            }
        }

        // Item 1 holds the full name offered by the previous refresh. It is read before the
        // options are replaced, so the current value can still be compared with it.
        String oldFullName = "";
        String[] items = fullNameTarget.getItems();
        if (items != null && items.length > 1) {
            oldFullName = items[1];
        }
        if (BasicTools.hasValue(firstNameField) && BasicTools.hasValue(lastNameField)) {
            // Both parts are trimmed and joined by one space: " Anna" and "Berg " give "Anna
            // Berg". If either part has no value, this block is skipped and the target and its
            // options stay unchanged.
            String newFullName = DataTools.getStringValue(firstNameField).trim()
                    + " " + DataTools.getStringValue(lastNameField).trim();
            fullNameTarget.setOptionsQuiet(new String[] {"", newFullName}, null);
            String targetValue = DataTools.getStringValue(fullNameTarget);
            // Replaces the value only when the target is blank or still equals the old offered
            // name, ignoring case. For example, if the old offer was "anna berg" and the user
            // changed the value to "Dr. Anna Berg", the edited text stays.
            if (!StringUtils.isNotBlank(targetValue) || oldFullName.equalsIgnoreCase(targetValue)) {
                fullNameTarget.applyText(newFullName);
            }
        }

        // The second full name follows the same rule as the first, but only while the flag is
        // true.
        if (DataTools.getBooleanValue(enabledFlag)) {
            String oldSecondFullName = "";
            String[] secondItems = secondFullNameTarget.getItems();
            if (secondItems != null && secondItems.length > 1) {
                oldSecondFullName = secondItems[1];
            }
            if (BasicTools.hasValue(secondFirstNameField) && BasicTools.hasValue(secondLastNameField)) {
                String newSecondFullName = DataTools.getStringValue(secondFirstNameField).trim()
                        + " " + DataTools.getStringValue(secondLastNameField).trim();
                secondFullNameTarget.setOptionsQuiet(new String[] {"", newSecondFullName}, null);
                String targetValue = DataTools.getStringValue(secondFullNameTarget);
                if (!StringUtils.isNotBlank(targetValue) || oldSecondFullName.equalsIgnoreCase(targetValue)) {
                    secondFullNameTarget.applyText(newSecondFullName);
                }
            }
        } else {
            // With the second person switched off, only a blank option is left. The current value
            // is not cleared here.
            secondFullNameTarget.setOptionsQuiet(new String[] {""}, null);
        }

        // Both name-line combos get the same option list, built from the fields just processed.
        fillNameLine(addressLinesTarget);
        fillNameLine(representativeLinesTarget);

    }

    /**
     * Rebuilds a combo's options as a blank entry, the first full name, the second full name and
     * both names joined. It then moves the current value to the new text at the position that
     * value had in the old list.
     */
    private void fillNameLine(ComboValue targetField) {
        String target1 = "";
        String target2 = "";
        String target3 = "";
        // Old items 1 to 3 are saved before the options are replaced. Positions the old list did
        // not have stay "", which matches only a blank value, and blank values are skipped below.
        String[] targetItems = targetField.getItems();
        if (targetItems != null) {
            if (targetItems.length > 1)
                target1 = targetItems[1];
            if (targetItems.length > 2)
                target2 = targetItems[2];
            if (targetItems.length > 3)
                target3 = targetItems[3];
        }

        String fullName = "";
        String secondFullName = "";
        String dualFullName = "";
        List<String> items = new ArrayList<>();
        // Index 0 is always the blank entry.
        items.add("");

        if (BasicTools.hasValue(firstNameField) && BasicTools.hasValue(lastNameField)) {
            fullName = DataTools.getStringValue(firstNameField).trim()
                    + " " + DataTools.getStringValue(lastNameField).trim();
            items.add(fullName);
        }
        // Example: "Anna Berg" and "Jan Berg" give the items "", "Anna Berg", "Jan Berg" and "Anna
        // Berg, Jan Berg".
        if (DataTools.getBooleanValue(enabledFlag) && BasicTools.hasValue(secondFirstNameField) && BasicTools.hasValue(secondLastNameField)) {
            secondFullName = DataTools.getStringValue(secondFirstNameField).trim()
                    + " " + DataTools.getStringValue(secondLastNameField).trim();
            dualFullName = fullName;
            if (StringUtils.isNotBlank(secondFullName)) {
                dualFullName += ", " + secondFullName;
            }
            if (StringUtils.isNotBlank(secondFullName)) {
                items.add(secondFullName);
                items.add(dualFullName);
            }
        }
        targetField.setOptionsQuiet(items.toArray(new String[] {}), null);

        String targetValue = DataTools.getStringValue(targetField);
        // A blank value is left alone. A value equal to old item 1, 2 or 3 (ignoring case) takes
        // the new text at that position, and items 2 and 3 do so only while the flag is set. Any
        // other value, such as typed text, stays.
        if (StringUtils.isNotBlank(targetValue)) {
            if (target1.equalsIgnoreCase(targetValue)) {
                targetField.applyText(fullName);
            } else if (DataTools.getBooleanValue(enabledFlag) && target2.equalsIgnoreCase(targetValue)) {
                targetField.applyText(secondFullName);
            } else if (DataTools.getBooleanValue(enabledFlag) && target3.equalsIgnoreCase(targetValue)) {
                targetField.applyText(dualFullName);
            }
        }
    }
}
