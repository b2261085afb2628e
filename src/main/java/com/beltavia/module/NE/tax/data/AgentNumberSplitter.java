/*
 * Normalizes the agent reference held in the field set's agent-type value and splits it into
 * separate type and number fields. The constructor registers as a legacy update listener and
 * splits once, so the parts agree with the value from the start. Each later change reruns split,
 * which clears both parts and refills them only for E or P followed by digits.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.regex.Pattern;

import unnamed.BasicTools;

class AgentNumberSplitter implements PropertyChangeListener {
		private Pattern pattern;
		final TaxReferenceForm owner;
		
		public AgentNumberSplitter(TaxReferenceForm owner) {
			this.owner = owner;
			pattern = Pattern.compile("[EP]\\d+");
			owner.getFieldSet().getAgentType().addLegacyUpdateListener(this);
			split();
		}

		@Override
		public void propertyChange(PropertyChangeEvent e) {
			split();
		}
		
		private void split() {
			// Both parts are reset first, so a blank or non-matching value leaves them empty
			// instead of stale.
			owner.getField(TextMandataire1.VERTRETER_PID_TYPE).reset();
			owner.getField(TextMandataire1.VERTRETER_PID_NR).reset();
			String str = owner.getFieldSet().getAgentType().getDisplayText().trim().toUpperCase();
			if (StringUtils.isBlank(str)) {
				return;
			}
			// type letter, then the number padded to 8 digits
			if (pattern.matcher(str).matches()) {
				String type = "" + str.charAt(0);
				// For example "e123" becomes "E123", matches, and gives type "E" and number
				// "00000123", the last eight characters of "00000000123"; with more than eight
				// digits only the last eight are kept.
				String number = BasicTools.rightSubstring("00000000" + str.substring(1), 8);
				owner.getField(TextMandataire1.VERTRETER_PID_TYPE).applyText(type);
				owner.getField(TextMandataire1.VERTRETER_PID_NR).applyText(number);
				// The rewritten text, e.g. "E00000123", still matches the pattern, so a rerun of
				// split writes the same text again.
				owner.getFieldSet().getAgentType().applyText(type + number);
			}

		}
	}
