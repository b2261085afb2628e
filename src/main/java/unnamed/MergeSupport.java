package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Provides support for merging complex structures.
 */
public abstract class MergeSupport {
  
  private static final Logger LOGGER = Logger.getLogger(MergeSupport.class.getName());
  
  /**
   * Builds an Id for the given context string using the Java simple-name of the subject.
   * 
   * @param subject   Referenced object.
   * @param context   String context for ID.
   * @return Merge ID.
   */
  public static String buildMergeId(Object subject, String context) {
    // The prefix scopes merge ids to the class, so equal contexts in different types never
    // collide.
    final StringBuilder builder = new StringBuilder(subject.getClass().getSimpleName());
    builder.append("\u00a7").append(context);
    return builder.toString();
  }

  /**
   * Returns the text after the last section sign. Example: "A§x§y" gives "y".
   */
  public static String stripMergeIdPrefix(String path) {
    final String[] str = path.split("\u00a7");
    if (str.length > 0) {
      return str[str.length - 1];
    }
    return path;
  }
  
  /**
   * Merges an expanded list into the main list.
   * 
   * <p>
   * This method uses the returned id of {@link Mergeable#getMergeId()} to match (and merge) elements in the
   * lists. Expanded elements with no merge match are simply added to the main list.
   * 
   * <p>Elements of the expanded list have to be of type {@link Mergeable}; any other element causes a
   * {@link MergeException}, unless the expanded list is empty. Non merge-able elements of the main list
   * are ignored for matching.
   * 
   * <p><strong>Note:</strong> Mergeable keys are scoped to objects of same type (see {@link #buildMergeId(Object, String)}).
   * 
   * @param <T>       Type of list content.
   * @param mainList  Parent/base list to be merged to.
   * @param inherited Expanded list with children/extends to be used for merge.
   * @throws MergeException   Error merging elements.
   */
  public static <T> void mergeLists(final List<T> mainList, final List<T> inherited) throws MergeException {
    if (inherited.isEmpty()) {
      return;
    }
    // create index of main list.
    Map<String, Mergeable> mergeIndex = new HashMap<String, Mergeable>();
    // Later main-list entries with an equal id replace earlier ones in the index.
    for (T entry : mainList) {
      if (entry instanceof Mergeable) {
        Mergeable merge = (Mergeable)entry;
        mergeIndex.put(merge.getMergeId(), merge);
      }
    }
    // merge
    for (T entry : inherited) {
      if (entry instanceof Mergeable) {
        Mergeable merge = (Mergeable)entry;
        String key = merge.getMergeId();
        if (mergeIndex.containsKey(key)) {
          try {
            mergeIndex.get(key).mergeIn(entry);
          }
          catch (MergeException exception) {
            // The path is prefixed so nested failures show which element failed.
            exception.prependPath(MergeSupport.stripMergeIdPrefix(merge.getMergeId()));
            throw exception;
          }
        }
        else {
          mainList.add(entry);
          // Indexed so later inherited entries with the same id merge into this added one, not
          // append again.
          mergeIndex.put(key, merge);
        }
      }
      else {
        throw new MergeException(entry.getClass().getName(), " is not mergeable.");
      }
    }
  }
  
}
