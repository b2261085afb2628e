package unnamed;

import java.util.Set;

/**
 * The parameters of a security search: the text typed, the kind and scope chosen and the
 * instrument types they stand for.
 */
interface SearchParameters {

    String getText();

    TitelGruppe getKind();

    TitelArt getScope();

    Set<String> getInstrumentTypes();

    boolean isTextBlank();

    boolean isCommand();

    boolean isInKursliste();

    boolean isComplete();
}
