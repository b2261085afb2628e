/*
 * Holds process-wide boolean switches in static fields, read through numbered accessors and
 * through aliases named for their callers. Each alias only delegates to one numbered accessor or
 * reads one field. Every field starts false, and the state is shared by all code in the class
 * loader.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

public class Flags {
	private static final Logger logger = Logger.getLogger(Flags.class.getName());

	private static boolean firstFlag = false;

	/**
	 * Private, with no setter and no assignment in this class, so it stays false; each getter
	 * below that reads it returns false.
	 */
	private static boolean unusedFlag = false;

	private static boolean fourthFlag = false;

	private static boolean thirdFlag = false;

	private static boolean secondFlag = false;

	public static boolean isFirstFlag() {
		return firstFlag;
	}

	public static void setFirstFlag(boolean aBool) {
		firstFlag = aBool;
	}

	public static boolean isSecondFlag() {
		return secondFlag;
	}

	public static void setSecondFlag(boolean aBool) {
		secondFlag = aBool;
	}

	public static boolean isThirdFlag() {
		return thirdFlag;
	}

	public static void setThirdFlag(boolean aBool) {
		thirdFlag = aBool;
	}

	public static boolean isFourthFlag() {
		return fourthFlag;
	}

	public static void setFourthFlag(boolean aBool) {
		fourthFlag = aBool;
	}

	// The flags below are read under the names their callers use. Only the snapshot writer sets
	// one of them (isEnabledE, while it serialises); nothing sets the others, so they keep false.

	public static boolean isEnabledE() {
		return isFirstFlag();
	}

	public static void setEnabledE(boolean aBool) {
		setFirstFlag(aBool);
	}

	/**
	 * Reads secondFlag, which setSecondFlag can still change.
	 */
	public static boolean isEnabledA() {
		return isSecondFlag();
	}

	/**
	 * This and isModelSourceEnabled read thirdFlag and fourthFlag, which their numbered setters
	 * can change.
	 */
	public static boolean isHandlerCheckEnabled() {
		return isThirdFlag();
	}

	public static boolean isModelSourceEnabled() {
		return isFourthFlag();
	}

	public static boolean isConnectingDisabled() {
		return unusedFlag;
	}

	public static boolean isInterrupted() {
		return unusedFlag;
	}

	public static boolean isUpdating() {
		return unusedFlag;
	}

	public static boolean isSuspended() {
		return unusedFlag;
	}

	public static boolean isBlocked() {
		return unusedFlag;
	}
}
