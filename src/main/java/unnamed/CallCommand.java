/*
 * Command type that adds nothing to its base type.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.CallCommandType;

public class CallCommand extends CallCommandType {

}
