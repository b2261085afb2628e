/*
 * Holds product metadata given to its constructor and exposes the nine strings through plain
 * getters and through a second set of application-facing names that alias them. Two values depend
 * on state at call time: the test-version suffix and the module code both read the AppConfig
 * singleton, and getUserName reads the JVM's user.name property. displayName starts out equal to
 * name and no shown method changes it.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

import unnamed.AppConfig;
import unnamed.Messages;

public final class ProductInfo {

    private static final Logger logger = Logger.getLogger(ProductInfo.class.getName());

    private final String name;
    private final String shortName;
    private final String version;
    private final String build;
    private final String product;
    private final String buildDate;
    private final String edition;
    private final String website;
    private final String copyright;
    private String displayName;

    /**
     * The parameter order differs from the field order: edition comes fifth, before product, so
     * callers must pass them in that order.
     */
    public ProductInfo(String name, String shortName, String version, String build, String edition, String product,
                        String buildDate, String website, String copyright) {
        this.name = name;
        this.shortName = shortName;
        this.version = version;
        this.build = build;
        this.edition = edition;
        this.product = product;
        this.buildDate = buildDate;
        this.website = website;
        this.copyright = copyright;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins name and version with one space, so "App" and "1.2" give "App 1.2".
     */
    public String getFullTitle() {
        return getName() + ' ' + getVersion();
    }

    /**
     * Appends the localized test-version label only when AppConfig has an instance that reports a
     * test version; otherwise returns the plain name.
     */
    public String getDisplayTitle() {
        String name = getName();
        if ((AppConfig.getInstance() != null) && AppConfig.getInstance().isTestVersion()) {
            name += " " + Messages.getString("Framework", "Title.TestVersion.text");
        }
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Product and build date, separated by one space.
     */
    public String getProductHeader() {
        return getProduct() + ' ' + getBuildDate();
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getWebsite() {
        return website;
    }

    public String getShortName() {
        return shortName;
    }

    public String getDisplayName() {
        return displayName;
    }

    // TaxApplication passes the title, the copyright text, the vendor, the vendor's web address
    // and mail address in the places of edition, product, buildDate, website and copyright.

    public String getTitle() {
        return edition;
    }

    public String getAppName() {
        return getName();
    }

    public String getAppTitle() {
        return getDisplayTitle();
    }

    public String getProductName() {
        return getName();
    }

    public String getCopyrightText() {
        return product;
    }

    public String getVendor() {
        return buildDate;
    }

    public String getVendorUrl() {
        return website;
    }

    public String getVendorMail() {
        return copyright;
    }

    public String getHelpUrl() {
        // Help points to the same address as the vendor URL, which is the website argument.
        return getVendorUrl();
    }

    /**
     * The module code of the configuration, e.g. "NE".
     */
    public String getModuleName() {
        return AppConfig.getInstance().getModuleCode();
    }

    /**
     * The version the update check compares with the server's (UpdateManager, Version.parse).
     */
    public String getProductId() {
        return getVersion();
    }

    public String getNodeName() {
        return getShortName();
    }

    public String getUserName() {
        // Read from the JVM system property on each call; this is null when the property is unset.
        return System.getProperty("user.name");
    }

    /**
     * The base name of PDF files the user saves, e.g. "Clic & Tax 2014".
     */
    public String getDefaultPdfName() {
        return getName();
    }

}
