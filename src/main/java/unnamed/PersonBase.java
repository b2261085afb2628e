/*
 * Base person with a name and birth data, from which age and minority are derived against the
 * configured tax year. A birth date, when present, takes precedence over the stored birth year.
 * With neither, the person has no birth info, is not a minor and has age 0.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

public abstract class PersonBase {
    private static final Logger logger = Logger.getLogger(PersonBase.class.getName());

    private String name = "";
    private int birthYear = -1;
    private String alternateName = "";
    private Date birthDate = null;

    public String getName() {
        return name;
    }

    public boolean hasBirthInfo() {
        return birthDate != null || getBirthYear() > 0;
    }

    public int getBirthYear() {
        if (birthDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthDate);
            return calendar.get(Calendar.YEAR);
        }
        return birthYear;
    }

    public boolean isMinor() {
        if (hasBirthInfo()) {
            // Only years are compared. Example: a birth year 17 below the tax year counts as
            // minor, and one 18 below does not.
            return getCurrentYear() - getBirthYear() < 18;
        }
        return false;
    }

    public int getAge() {
        if (hasBirthInfo())
            return getCurrentYear() - getBirthYear();
        return 0;
    }

    private int getCurrentYear() {
        if (AppConfig.isUninitialized()) {
            return AppConfig.getYearCode();
        }
        return AppConfig.getInstance().getTaxYear();
    }

    /**
     * A person counts as entered once it has a non-blank name or any birth info.
     */
    public boolean isSpecified() {
        if (StringUtils.isNotBlank(getName())) {
            return true;
        }
        if (hasBirthInfo()) {
            return true;
        }
        return false;
    }

}
