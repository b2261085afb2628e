package com.beltavia.app.tool;

/**
 * Cache key made of form ID and form name.
 */
class FormKey {

    /**
     * Equality and hashCode both ignore case.
     */
    private String formId = "";
    private String formName = "";

    public FormKey(String baseId, String fullName) {
        this.formId = baseId;
        this.formName = fullName;

        // Blank ids or names are rejected, so every key has both parts.
        if (StringUtils.isBlank(baseId)) {
            throw new IllegalArgumentException("Unable to build qualified form name. Form ID is empty.");
        }

        if (StringUtils.isBlank(fullName)) {
            throw new IllegalArgumentException("Unable to build qualified form name. Form name is empty.");
        }
    }

    public String getFormId() {
        return formId;
    }

    public String getFormName() {
        return formName;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Form ID: " + formId);
        buffer.append("; ");
        buffer.append("Form Name: " + formName);
        return buffer.toString();
    }

    // Override equals and hashCode since this class is used as a key in a hash map.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof FormKey)) {
            return false;
        }

        FormKey key = (FormKey) obj;
        return this.getFormId().equalsIgnoreCase(key.getFormId()) && this.getFormName().equalsIgnoreCase(key.getFormName());
    }

    @Override
    public int hashCode() {
        // The hash is taken from case-folded form ID and name, so keys equal ignoring case hash alike.
        return 31 * StringUtils.foldCase(formId).hashCode() + StringUtils.foldCase(formName).hashCode();
    }
}
