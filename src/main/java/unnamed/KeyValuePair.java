package unnamed;

/**
 * The Class KeyValuePair.
 */
final class KeyValuePair
{
    final String key;
    final Object value;

    /**
     * Instantiates a new key value pair.
     *
     * @param k the k
     * @param v the value
     */
    KeyValuePair(String k, Object v)
    {
        key = k;
        value = v;
    }
}
