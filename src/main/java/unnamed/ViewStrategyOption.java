package unnamed;

import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The strategy element of a view, read from its schema value ("removeUnused", "freezeUsed").
 */
@XmlJavaTypeAdapter(ViewStrategyOption.Adapter.class)
public interface ViewStrategyOption {

	String value();

	/**
	 * Maps the schema value to the view strategy of that name.
	 */
	class Adapter extends XmlAdapter<com.beltavia.core.domain.jaxb.ViewStrategy, ViewStrategyOption> {
		@Override
		public ViewStrategyOption unmarshal(com.beltavia.core.domain.jaxb.ViewStrategy v) {
			return v == null ? null : ViewStrategy.valueOf(v.name());
		}

		@Override
		public com.beltavia.core.domain.jaxb.ViewStrategy marshal(ViewStrategyOption v) {
			return v == null ? null : com.beltavia.core.domain.jaxb.ViewStrategy.fromValue(v.value());
		}
	}
}
