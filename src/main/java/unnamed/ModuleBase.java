/*
 * Describes the NP module set: its tax type, the codes of the modules it offers and a translated
 * caption for each code. Any other code gets a logged warning and a generic caption.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class of the NP modules.
 */
public abstract class ModuleBase extends DataTransferHandler {

	private static final Logger logger = Logger.getLogger(ModuleBase.class.getName());

	/**
	 * Constructor.
	 */
	public ModuleBase(final boolean suppressMessageBox) {
		super(suppressMessageBox);

	}

	@Override
	public TaxType getType() {
		return TaxType.TYPE_NP;
	}

	/** Returns the supported module codes. */
	@Override
	public byte[] getFourthFields(final SteType steType) {
		// Twelve codes, with 104 not among them; the list is the same for every steType.
		return new byte[] { 101, 102, 103, 105, 106, 107, 108, 109, 110, 111, 112, 113 };
	}

	/** Returns the translated caption of the given module code. */
	@Override
	public String getCaption(final byte code) {
		switch (code) {
		case 101:
			return getResourceText("EG_D1_Title");
		case 102:
			return getResourceText("EG_D2_Title");
		case 103:
			return getResourceText("EG_D3_Title");
		case 105:
			return getResourceText("EG_RE_Title");
		case 106:
			return getResourceText("EG_FM_Title");
		case 107:
			return getResourceText("EG_FO_Title");
		case 108:
			return getResourceText("EG_FA_Title");
		case 109:
			return getResourceText("EG_FI_Title");
		case 110:
			return getResourceText("EG_FZ_Title");
		case 111:
			return getResourceText("EG_FL_Title");
		case 112:
			return getResourceText("EG_KIH_Title");
		case 113:
			return getResourceText("EG_PE_Title");
		default:
			// The new Exception records the caller's stack in the log. The returned text, e.g.
			// 'Module code: 104', keeps the caption non-null.
			logger.log(Level.WARNING, "unhandled module code: '" + code, new Exception());
			return "Module code: " + code;
		}
	}

}
