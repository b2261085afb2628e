/*
 * Mirrors a person's civil status into a Counter as a Zivilstand id, and exposes that Counter as
 * this provider's value. The constructor registers as a listener on the ComboValue and sets the
 * first index. Every property change recomputes the index from the person. Dispose removes the
 * listener and clears all three fields, so getValue returns null afterwards.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tax.components.interfaces.Zivilstand;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * The Class CivilStatusBinding.
 */
public class CivilStatusBinding implements ValueProvider, PropertyChangeListener
{
    private static final Logger LOGGER = Logger.getLogger(CivilStatusBinding.class.getName());
    private ComboValue dataSource;
    private PersonalInfo person;
    /**
     * getValue and getCivilStatusHolder return this same Counter, so callers see updates without
     * fetching it again.
     */
    private Counter civilStatusHolder = new Counter();

    /**
     * Instantiates a new civil status binding.
     *
     * @param civilStatus the civil status
     * @param person1     the person1
     */
    public CivilStatusBinding(ComboValue civilStatus, PersonalInfo person1)
    {
        dataSource = civilStatus;
        person = person1;
        dataSource.addUpdateListener(this);
        updateCivilStatus();
    }

    @Override
    public void dispose()
    {
        // The null check lets dispose run twice, and the listener is removed before the reference
        // is dropped.
        if (dataSource != null)
        {
            dataSource.removeUpdateListener(this);
            dataSource = null;
        }
        person = null;
        civilStatusHolder = null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        updateCivilStatus();
    }

    @Override
    public AbstractValue getValue()
    {
        return getCivilStatusHolder();
    }

    public AbstractValue getCivilStatusHolder()
    {
        return civilStatusHolder;
    }

    /**
     * Updates the civil status value according to current dataset.
     */
    public void updateCivilStatus()
    {
        // -1 stays as the index when nothing maps: a blank combo display text, a null status, or a
        // status the switch does not list.
        int civilStatusIndex = -1;
        if (StringUtils.isNotBlank(dataSource.getDisplayText()) && person.getCivilStatusValue() != null)
        {
            // Each listed status maps to one Zivilstand id; for example, Married stores
            // verheiratet's id and RP_Widowed stores ueberlebende_Partner's id.
            switch (person.getCivilStatusValue())
            {
                case Divorced:
                    civilStatusIndex = Zivilstand.geschieden.getId();
                    break;
                case Married:
                    civilStatusIndex = Zivilstand.verheiratet.getId();
                    break;
                case RP_Divorced:
                    civilStatusIndex = Zivilstand.aufgeloeste_Partnerschaft.getId();
                    break;
                case RP_Separated:
                    civilStatusIndex = Zivilstand.getrennt_Partnerschaft.getId();
                    break;
                case RP_Widowed:
                    civilStatusIndex = Zivilstand.ueberlebende_Partner.getId();
                    break;
                case RegisteredPartnership:
                    civilStatusIndex = Zivilstand.eingetragene_Partnerschaft.getId();
                    break;
                case Separated:
                    civilStatusIndex = Zivilstand.getrennt.getId();
                    break;
                case Single:
                    civilStatusIndex = Zivilstand.ledig.getId();
                    break;
                case Widowed:
                    civilStatusIndex = Zivilstand.verwitwet.getId();
                    break;
                default:
                    break;
            }
        }
        // This line runs on every update, so a blank or unmapped state overwrites any earlier
        // index with -1.
        civilStatusHolder.setIndex(civilStatusIndex);
    }
}
