/*
 * Typed values of one person, as returned by PersonFieldSet.getPersonInfo.
 */
package unnamed;

import java.util.Date;

/**
 * Individual values of a person.
 */
public interface PersonalInfo {
    public CivilStatus getCivilStatusValue();
    public Gender getGender();
    public Religion getReligion();
    public Date getBirthDate();
    public Date getMarriageDate();
}
