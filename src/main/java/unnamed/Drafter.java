package unnamed;

import java.util.Locale;

/**
 * Writes the post request that opens an e-filing transfer.
 */
public interface Drafter {

	String createRequest(Locale locale) throws ValueException;
}
