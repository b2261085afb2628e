/*
 * Data flow direction; opposite swaps source and sink and keeps Undefined.
 */
package unnamed;

public enum DataDirection
{
	Undefined, DataSource, DataSink;

	public DataDirection opposite() {
		switch (this) {
		case DataSource:
			return DataSink;
		case DataSink:
			return DataSource;
		default:
			return Undefined;
		}
	}

}
