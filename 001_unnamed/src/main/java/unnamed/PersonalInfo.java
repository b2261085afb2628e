package unnamed;

import java.util.Date;

/**
 * Individual values of a person.
 */
public interface PersonalInfo {
    public Religion getCivilStatusValue();
    public Gender getGender();
    public CivilStatus getReligion();
    public Date getBirthDate();
    public Date getMarriageDate();
}
