package unnamed;

/**
 * Dialog type used for {@link MessageDialog2}.
 */
public enum MessageType {
    /**
     * Chooses the dialog icon and the error tint.
     */
    TYPE_ERROR,
    TYPE_INFORMATION,
    TYPE_WARNING,
    TYPE_QUESTION;

}
