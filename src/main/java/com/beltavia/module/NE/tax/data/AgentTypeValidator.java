/*
 * Validation case on the form's agent-type value, registered through addValue. An empty value
 * passes; otherwise the first letter must be E or P, and the digits after it must fall in that
 * letter's range.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AbstractCase;
import unnamed.CheckResult;

class AgentTypeValidator extends AbstractCase {
		final TaxReferenceForm owner;
		
		public AgentTypeValidator(TaxReferenceForm owner) {
			super();
			this.owner = owner;
			addValue(owner.getAgentType());
		}
		@Override
		protected CheckResult computeStatus() {
			if (owner.getAgentType().isEmpty()) {
				return CheckResult.OK;
			}
			String agentTypeStr = owner.getAgentType().getDisplayText().trim().toUpperCase();
			char type = agentTypeStr.charAt(0);
			
			if (type != 'E' && type != 'P') {
				setErrorMessage("Type mandataire (1ere partie de la r\u00e9f\u00e9rence). Valeur \u00e9gale \u00e0 P ou E.");
				return CheckResult.ERROR;
			}
			// The -1 default makes a bare letter or a non-numeric rest such as "EX12" fail the
			// range check below instead of throwing.
			int changeId = -1;
			try {
				changeId = Integer.parseInt(agentTypeStr.substring(1));
			} catch (NumberFormatException x) { }
			// E allows 1 to 99999 inclusive: "E00000123" parses to 123 and passes, "E00100000"
			// parses to 100000 and fails.
			if (type == 'E' && (changeId < 1 || changeId > 99999)) {
				setErrorMessage("Num\u00e9ro de mandataire compris entre 1 et 99999 si le type de mandataire est \u00e9gal \u00e0 E");
				return CheckResult.ERROR;
			} 
			// P allows 100000 to 500000 inclusive, so "P00100000" passes and "P00099999" fails.
			if (type == 'P' && (changeId < 100000 || changeId > 500000)) {
				setErrorMessage("Num\u00e9ro de mandataire compris entre 100000 et 500000 si le type de mandataire est \u00e9gal \u00e0 P.");
				return CheckResult.ERROR;
			}
			return CheckResult.OK;
		}

	}
