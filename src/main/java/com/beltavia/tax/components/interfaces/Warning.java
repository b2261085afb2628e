package com.beltavia.tax.components.interfaces;

/**
 * A note a calculation leaves for the user: a message key and the place that raised it.
 */
public class Warning {
    private final String id;
    private final String source;

    public Warning(String id, String source) {
        this.id = id;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }
}
