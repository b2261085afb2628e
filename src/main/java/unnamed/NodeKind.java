package unnamed;

/**
 * Role of a FormTreeNode, which decides its label, icon and leaf status.
 */
enum NodeKind {
    UNDEFINED,

    /**
     * A form that contains other forms.
     */
    FOLDER,

    /**
     * A form without child forms.
     */
    FORM,

    /**
     * A single page of a form.
     */
    PAGE,

    /**
     * The personal data item.
     */
    STAMMDATA,

    /**
     * Assigned in setForm to forms whose isPrinted() is true.
     */
    ADMIN,

    /**
     * A leaf node for adding a new entry.
     */
    ADD_ENTRY,

    /**
     * A leaf node for adding more forms.
     */
    ADD_MORE_FORMS;
}
