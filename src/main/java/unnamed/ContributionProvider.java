/*
 * Gives ContributionHandler read access to the input sheets and amount slots and to the three
 * flags it writes: getS2FloorSheet, getS2GroundSheet and getSaeulenSheet. hasExtendedSlots decides
 * whether getSlotR and getSlotS take part. Several slots declared here are not read by that
 * handler.
 */
package unnamed;

public interface ContributionProvider {
    void release();

    FractionValue getSlotG();

    FractionValue getSlotH();

    FractionValue getSlotI();

    FractionValue getSlotJ();

    FractionValue getSlotF();

    FractionValue getSlotX();

    FractionValue getSlotFAlt();

    FractionValue getSlotGAlt();

    FractionValue getSlotR();

    FractionValue getSlotS();

    FractionValue getSlotO();

    FractionValue getSlotP();

    FractionValue getSlotM();

    FractionValue getSlotN();

    BooleanValue getSheetB();

    BooleanValue getSheetC();

    BooleanValue getSheetD();

    BooleanValue getSheetE();

    BooleanValue getSaeulenSheet();

    BooleanValue getS2FloorSheet();

    BooleanValue getS2GroundSheet();

    FractionValue getSlotCAlt();

    FractionValue getSlotDAlt();

    BooleanValue getSheetEAlt();

    boolean hasExtendedSlots();

    FractionValue getSlotK();

    FractionValue getSlotL();

    FractionValue getSlotHAlt();

    FractionValue getSlotIAlt();
}
