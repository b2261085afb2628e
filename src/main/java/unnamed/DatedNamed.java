/*
 * Name, date and description of a document; TaxDataSnapshot copies its name and date.
 */
package unnamed;

import java.util.Date;

public interface DatedNamed {

    public String getName4();

     public void setName(String name);

    public Date getDate() ;

    public void setDate(Date date) ;

    public String getDescription();
}
