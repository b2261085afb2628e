/*
 * Names four entity kinds: two default kinds, a data source and a data sink.
 */
package unnamed;

public enum EntityKind {
    Default, DefaultPlural, DataSource, DataSink
}
