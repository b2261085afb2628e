/*
 * Supplies localized labels for a natural person's master data, each read from the TaxData
 * resource through Messages2.getText with a fixed key. Every call looks the text up again, with no
 * caching. The labels cover the AHV, PID and register numbers, the salutations, person roles in
 * long and short forms, and the "and" word.
 */
package unnamed;

/**
 * Етикети от ресурса TaxData за основните данни на физическо лице.
 */
public class TaxDataLabels {

    final AbstractStammdataForm owner;

    public TaxDataLabels(final AbstractStammdataForm owner) {
        this.owner = owner;
    }

    /**
     * Getter за лейбъл на таг "AHV Nummer".
     * @return String.
     */
    public String getAhvNumberLabel() {
        return Messages2.getText("TaxData", "StammdataNP.AHVNummer.text");
    }

    /**
     * Salutation variants for one woman, several women, one man, a couple and several men, each
     * under its own resource key.
     */
    public String getWomanLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Address_Frau.text");
    }

    public String getLadiesLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Address_Damen.text");
    }

    public String getMrLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Address_Herr.text");
    }

    public String getMrAndMrsLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Address_Herr_und_Frau.text");
    }

    public String getGentlemenLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Address_Herren.text");
    }


    /**
     * Getter за лейбъл на таг "PID Nummer".
     * @return String.
     */
    public String getPidLabel() {
        return Messages2.getText("TaxData", "StammdataNP.PIDNummer.text");
    }


    /**
     * Getter за лейбъл на таг "Register Nummer".
     * @return String.
     */
    public String getRegisterNumberLabel() {
        return Messages2.getText("TaxData", "StammdataNP.RegisterNummer.text");
    }


    /**
     * Person role labels; each role below also has a short form, read from the same key with
     * ".short" inserted before ".text".
     */
    public String getPersonLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Person.text");
    }

    public String getHusbandLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Ehemann.text");
    }

    public String getPerson1Label() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Person1.text");
    }

    public String getWifeLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Ehefrau.text");
    }

    public String getPartnerLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Partner.text");
    }

    /**
     * These short gender labels have no long counterpart in this class.
     */
    public String getMaleShortLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Male.short.text");
    }

    public String getFemaleShortLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Female.short.text");
    }

    public String getHusbandShortLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Ehemann.short.text");
    }

    public String getPerson1ShortLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Person1.short.text");
    }

    public String getWifeShortLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Ehefrau.short.text");
    }

    public String getPartnerShortLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Stp_Partner.short.text");
    }

    /**
     * PostalAddress.dispose passes this label to the FieldJoiner that joins address name and
     * supplement.
     */
    public String getAndLabel() {
        return Messages2.getText("TaxData", "StammdataNP.Address_und.text");
    }

}
