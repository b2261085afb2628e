/*
 * Treats an import as resolved when its version is non-null and not blank, and shows the source
 * with either that version or an unresolved marker.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ImportType;

public class ImportEntry extends ImportType {

  public boolean isResolved() {
    return getVersion() != null && getVersion().trim().length() > 0;
  }
  
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder(getClass().getSimpleName());
    builder.append("[src=").append(getSrc());
    if (isResolved()) {
      builder.append(", resolved, version=").append(getVersion());
    }
    else {
      builder.append(", unresolved");
    }
    builder.append("]");
    return builder.toString();
  }
}
