package unnamed;

import com.beltavia.core.domain.jaxb.PathType;

public class PathReference extends PathType {
}
