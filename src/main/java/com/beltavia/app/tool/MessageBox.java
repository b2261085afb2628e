/*
 * Static entry points for message, confirmation and option dialogs. Each call picks one of two
 * renderings. Plain JOptionPane is used when AppConfig is uninitialised or reports the kanton
 * version. Otherwise MessageDialog2 is used, with message and option kinds translated from
 * JOptionPane constants by toMessageType and toOptionType and its result mapped back by
 * toResultCode. Overloads without a parent use the main frame, and those without a type or wrap
 * flag fill in defaults, so callers always get JOptionPane codes whichever dialog was shown.
 */
package com.beltavia.app.tool;

import com.jgoodies.swing.util.UIFactory;

import java.awt.Component;
import java.io.File;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import unnamed.AppConfig;
import unnamed.DialogResult;
import unnamed.ErrorDialog;
import unnamed.MessageDialog2;
import unnamed.MessageType;
import unnamed.OptionType;

public final class MessageBox {
	private static final Logger logger = Logger.getLogger(MessageBox.class.getName());

	/**
	 * Defaults to a warning, with line-break markers honoured.
	 */
	public static void showMessage(String aMessage) {
		showMessage(aMessage, true);
	}

	public static void showMessage(String aMessage, boolean aWrap) {
		showMessage(aMessage, JOptionPane.WARNING_MESSAGE, aWrap);
	}

	public static void showError(String aMessage) {
		showMessage(aMessage, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Unlike showMessage(String), this one defaults to the error type.
	 */
	public static void showMessage(Component aParent, String aMessage) {
		showMessage(aParent, aMessage, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Always goes to ErrorDialog, whatever AppConfig says.
	 */
	public static void showException(Component aParent, String aMessage, Throwable aThrowable, boolean aReportError) {
		ErrorDialog.showError(aParent, aMessage, aThrowable, aReportError);
	}

	public static void showInformation(String aMessage) {
		showMessage(aMessage, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showInformation(Component aParent, String aMessage) {
		showMessage(aParent, aMessage, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showMessage(String aMessage, int aType) {
		showMessage(aMessage, aType, true);
	}

	public static void showMessage(Component aParent, String aMessage, int aType) {
		showMessage(aParent, aMessage, aType, true);
	}

	public static void showMessage(String aMessage, int aType, boolean aWrap) {
		showMessage(AppRuntime.getMainFrame(), aMessage, aType, aWrap);
	}

	public static void showMessage(Component aParent, String aMessage, int aType, boolean aWrap) {
		if (AppConfig.isUninitialized() || AppConfig.getInstance().isKantonVersion()) {
			// aWrapLabel is false here, so the plain multiline label is used; aWrap still decides
			// marker replacement.
			JOptionPane.showMessageDialog(aParent, createMessageComponent(aMessage, false, aWrap), title(), aType);
		} else {
			MessageDialog2 dialog;
			// aParent must be a JFrame, a JDialog or null, since any other component fails the
			// JDialog cast with ClassCastException; aWrap is not passed to this dialog.
			if (aParent instanceof JFrame) {
				dialog = new MessageDialog2((JFrame) aParent, toMessageType(aType), aMessage);
			} else {
				dialog = new MessageDialog2((JDialog) aParent, toMessageType(aType), aMessage);
			}
			dialog.open();
		}
	}

	private static MessageType toMessageType(int aType) {
		if (aType == JOptionPane.INFORMATION_MESSAGE) {
			return MessageType.TYPE_INFORMATION;
		} else if (aType == JOptionPane.WARNING_MESSAGE) {
			return MessageType.TYPE_WARNING;
		} else if (aType == JOptionPane.ERROR_MESSAGE) {
			return MessageType.TYPE_ERROR;
		} else if (aType == JOptionPane.QUESTION_MESSAGE) {
			return MessageType.TYPE_QUESTION;
		}
		// Any other type, such as JOptionPane.PLAIN_MESSAGE, falls back to information.
		return MessageType.TYPE_INFORMATION;
	}

	private static OptionType toOptionType(int aType) {
		if (aType == JOptionPane.YES_NO_OPTION) {
			return OptionType.YES_NO_OPTION;
		} else if (aType == JOptionPane.YES_NO_CANCEL_OPTION) {
			return OptionType.YES_NO_CANCEL_OPTION;
		} else if (aType == JOptionPane.OK_CANCEL_OPTION) {
			return OptionType.OK_CANCEL_OPTION;
		}
		// Other values, including JOptionPane.DEFAULT_OPTION, become OK/Cancel.
		return OptionType.OK_CANCEL_OPTION;
	}

	private static int toResultCode(DialogResult aResult) {
		switch (aResult) {
		case OK_OPTION:
			return JOptionPane.OK_OPTION;
		case YES_OPTION:
			return JOptionPane.YES_OPTION;
		case NO_OPTION:
			return JOptionPane.NO_OPTION;
		case CANCEL_OPTION:
			return JOptionPane.CANCEL_OPTION;
		}
		// Any result not listed maps to CANCEL_OPTION.
		return JOptionPane.CANCEL_OPTION;
	}

	public static int askConfirm(String aMessage, int aType) {
		return askConfirm(AppRuntime.getMainFrame(), aMessage, aType);
	}

	public static int askConfirm(Component aParent, String aMessage, int aType) {
		if (AppConfig.isUninitialized() || AppConfig.getInstance().isKantonVersion()) {
			// The built-in dialog always shows the warning icon and returns JOptionPane's own
			// code, CLOSED_OPTION when the window is closed.
			return JOptionPane.showConfirmDialog(aParent, createMessageComponent(aMessage), title(), aType, JOptionPane.WARNING_MESSAGE);
		} else {
			MessageDialog2 dialog;
			if (aParent instanceof JFrame) {
				dialog = new MessageDialog2((JFrame) aParent, toOptionType(aType), aMessage);
			} else {
				dialog = new MessageDialog2((JDialog) aParent, toOptionType(aType), aMessage);
			}
			dialog.open();
			// A cancelled custom dialog reports CANCEL_OPTION, so callers can't tell it from
			// pressing Cancel.
			if (!dialog.wasCancelled()) {
				return toResultCode(dialog.getResult());
			}
			return JOptionPane.CANCEL_OPTION;
		}
	}

	/**
	 * With aOptions given, the JOptionPane path returns the index of the chosen option, while the
	 * custom path returns a code from toResultCode. aWrap reaches only the custom dialog; the
	 * JOptionPane path always replaces markers through createMessageComponent(String).
	 */
	public static int askOption(Component aParent, String aMessage, int aType, Object[] aOptions, Object aInitialValue, boolean aWrap) {
		if (AppConfig.isUninitialized() || AppConfig.getInstance().isKantonVersion()) {
			return JOptionPane.showOptionDialog(aParent, createMessageComponent(aMessage), title(), aType, JOptionPane.WARNING_MESSAGE, null,
					aOptions, aInitialValue);
		} else {
			MessageDialog2 dialog;
			if (aParent instanceof JFrame) {
				dialog = new MessageDialog2((JFrame) aParent, toOptionType(aType), aMessage, aOptions, aInitialValue, MessageType.TYPE_QUESTION,
						aWrap);
			} else {
				dialog = new MessageDialog2((JDialog) aParent, toOptionType(aType), aMessage, aOptions, aInitialValue, MessageType.TYPE_QUESTION,
						aWrap);
			}
			dialog.open();
			if (!dialog.wasCancelled()) {
				return toResultCode(dialog.getResult());
			}
			return JOptionPane.CANCEL_OPTION;
		}
	}

	/**
	 * Same as askOption except that the custom dialog shows the error kind; the JOptionPane path
	 * is identical, warning icon included.
	 */
	public static int askOptionError(Component aParent, String aMessage, int aType, Object[] aOptions, Object aInitialValue, boolean aWrap) {
		if (AppConfig.isUninitialized() || AppConfig.getInstance().isKantonVersion()) {
			return JOptionPane.showOptionDialog(aParent, createMessageComponent(aMessage), title(), aType, JOptionPane.WARNING_MESSAGE, null,
					aOptions, aInitialValue);
		} else {
			MessageDialog2 dialog;
			if (aParent instanceof JFrame) {
				dialog = new MessageDialog2((JFrame) aParent, toOptionType(aType), aMessage, aOptions, aInitialValue, MessageType.TYPE_ERROR, aWrap);
			} else {
				dialog = new MessageDialog2((JDialog) aParent, toOptionType(aType), aMessage, aOptions, aInitialValue, MessageType.TYPE_ERROR, aWrap);
			}
			dialog.open();
			if (!dialog.wasCancelled()) {
				return toResultCode(dialog.getResult());
			}
			return JOptionPane.CANCEL_OPTION;
		}
	}

	/**
	 * Java picks the String overloads for String arguments, so only other message objects, such as
	 * components, come here.
	 */
	public static int askConfirm(Object aMessage, int aType) {
		return askConfirm(AppRuntime.getMainFrame(), aMessage, aType);
	}

	public static int askConfirm(Component aParent, Object aMessage, int aType) {
		// Always uses JOptionPane with the main frame as parent; aParent is not used.
		return JOptionPane.showConfirmDialog(AppRuntime.getMainFrame(), aMessage, title(), aType, JOptionPane.WARNING_MESSAGE);
	}

	private static String title() {
		return AppRuntime.getApplication().getName();
	}

	public static JComponent createMessageComponent(String aMessage) {
		return createMessageComponent(aMessage, false, true);
	}

	public static JComponent createMessageComponent(String aMessage, boolean aWrapLabel, boolean aWrap) {
		// Text wrapped in <html> and </html>, in any letter case, goes into a JLabel as is,
		// without marker replacement or a multiline label.
		if (aMessage.toLowerCase().startsWith("<html>") && aMessage.toLowerCase().endsWith("</html>")) {
			return new JLabel(aMessage);
		} else {
			String msg = aMessage;

			// '|' and '¦' mark line breaks
			if (aWrap) {
				// Example: "Saved|Restart now" becomes two lines.
				msg = aMessage.replace('|', '\n').replace('¦', '\n');
			}
			if (aWrapLabel) {
				return UIFactory.createWrappedMultilineLabel(msg);
			} else {
				return UIFactory.createMultilineLabel(msg);
			}
		}
	}

	/**
	 * With more than four segments (tokenCount is segments minus one), the path keeps the first
	 * two segments, the last directory and the file name, and "..." replaces the rest. Trace on
	 * Unix: "/a/b/c/d/e/f.txt" has six segments and tokenCount 5; the loop skips c and d, giving
	 * "a/b/.../e/f.txt". A single leading separator is dropped; only a doubled one is put back.
	 */
	public static String shortenPath(String aPath) {
		String pathSeparator = File.separator + File.separator;
		StringTokenizer tok = new StringTokenizer(aPath, File.separator);
		int tokenCount = tok.countTokens() - 1;

		if (tokenCount > 3) {
			StringBuffer buffer = new StringBuffer();
			if (aPath.startsWith(pathSeparator)) {
				buffer.append(pathSeparator);
			}
			buffer.append(tok.nextToken());
			buffer.append(File.separator);
			buffer.append(tok.nextToken());
			buffer.append(File.separator);

			// Skips the segments from the third up to the second-to-last, leaving the last
			// directory as the next token.
			for (int i = 2; i < tokenCount - 1; i++) {
				tok.nextToken();
			}
			buffer.append("...");
			buffer.append(File.separator);

			buffer.append(tok.nextToken());
			buffer.append(File.separator);
			buffer.append(new File(aPath).getName());

			aPath = buffer.toString();
		}

		return aPath;
	}
}
