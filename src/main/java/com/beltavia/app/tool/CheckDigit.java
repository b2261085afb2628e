/*
 * Computes and checks one trailing check digit over the decimal digits of a string, skipping every
 * other character. computeCheckDigit folds the digits through the WEIGHTS table. isValid takes the
 * last digit as the check digit, recomputes the digit over everything before it, and compares the
 * two.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

public class CheckDigit {
	private static final Logger logger = Logger.getLogger(CheckDigit.class.getName());

	static int[] WEIGHTS = new int[] { 0, 9, 4, 6, 8, 2, 7, 1, 3, 5 };

	/**
	 * Two passes: the first counts digits so the array has exactly that size, the second fills it
	 * in order; input without digits gives an empty array.
	 */
	protected static int[] digitsOf(char[] chars) {
		int cnt = 0;
		for (int i = 0; i < chars.length; i++) {
			if (Character.isDigit(chars[i])) {
				cnt++;
			}
		}
		int[] res = new int[cnt];
		int ix = 0;
		for (int i = 0; i < chars.length; i++) {
			if (Character.isDigit(chars[i])) {
				res[ix++] = Character.digit(chars[i], 10);
			}
		}
		return res;
	}

	public static int computeCheckDigit(String aValue) {
		int[] digits = digitsOf(aValue.toCharArray());

		int transfer = 0;
		// Trace for "12": transfer becomes WEIGHTS[1]=9, then WEIGHTS[(9+2)%10]=WEIGHTS[1]=9, so
		// the result is (10-9)%10=1; with no digits it is 0.
		for (int i = 0; i < digits.length; i++) {
			transfer = WEIGHTS[(transfer + digits[i]) % 10];
		}
		return (10 - transfer) % 10;
	}

	public static boolean isValid(String aValue) {
		return isValid(aValue, 0);
	}

	public static boolean isValid(String aValue, int aDigitCount) {
		if (StringUtils.isNotBlank(aValue)) {
			// aDigitCount counts characters, not digits; zero or less turns this length check off.
			if ((aDigitCount > 0) && (aValue.length() < aDigitCount)) {
				return false;
			}
			char[] ch = aValue.toCharArray();
			// the last digit of the value is its check digit
			int ix = -1;
			for (int i = ch.length - 1; i >= 0; i--) {
				if (Character.isDigit(ch[i])) {
					ix = i;
					break;
				}
			}
			if (ix != -1) {
				int cd = computeCheckDigit(new String(ch, 0, ix));
				if (Character.digit(ch[ix], 10) == cd) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}
}
