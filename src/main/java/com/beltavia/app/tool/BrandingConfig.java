package com.beltavia.app.tool;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import unnamed.Messages;

/**
 * Base class for branding definition for an instance of a client.
 *
 */
public abstract class BrandingConfig {
    private static final Logger LOGGER = Logger.getLogger(BrandingConfig.class.getName());

    /**
     * This calls an abstract method from a field initializer, so a subclass returning one of its
     * own fields will see that field still unset.
     */
    protected String bundleName = getBundleName();

    private String customerName = null;
    private String customerUrl = null;
    private String urlExtension;
    private ImageIcon splashImage = null;
    private ImageIcon startPanelImage = null;

    /**
     * Instantiates new branding config.
     */
    public BrandingConfig() {
        // The constructor calls an overridable method before subclass fields are initialized; an
        // override must not rely on them.
        loadBranding();
    }

    /**
     * Returns name of the properties bundle.
     *
     * @return the bundle name
     */
    protected abstract String getBundleName();

    /**
     * Loads branding.
     */
    protected void loadBranding() {
        // Each key that is missing leaves its field null, so the getters can return null.
        if (Messages.hasKey(bundleName, "customer.name")) {
            customerName = Messages.getString(bundleName, "customer.name");
        }
        if (Messages.hasKey(bundleName, "customer.url")) {
            customerUrl = Messages.getString(bundleName, "customer.url");
        }
        if (Messages.hasKey(bundleName, "splash.image")) {
            splashImage = Messages.getIcon(bundleName, "splash.image");
        }
        if (Messages.hasKey(bundleName, "start_panel_top.image")) {
            startPanelImage = Messages.getIcon(bundleName, "start_panel_top.image");
        }
        if (Messages.hasKey(bundleName, "urlExtension.str")) {
            urlExtension = Messages.getString(bundleName, "urlExtension.str");
        }
    }


    /**
     * True when the branding bundle named no customer.
     */
    public boolean isEmpty() {
        return customerName == null;
    }

    /**
     * Returns customer for this configuration.
     *
     * @return the customer
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns customer url.
     *
     * @return the customer url
     */
    public String getCustomerUrl() {
        return customerUrl;
    }

    /**
     * Returns start panel image.
     *
     * @return the start panel image
     */
    public ImageIcon getStartPanelImage() {
        return startPanelImage;
    }

    /**
     * Checks if is evaluation.
     *
     * @return true/false
     */
    public abstract boolean isEvaluation();


    /**
     * Returns true, if a menu bar is to be shown on the "Main" view.
     *
     * @return true, if successful
     */
    public boolean hasMenuBar() {
        return false;
    }

    /**
     * Returns application name.
     *
     * @return the app name
     */
    public abstract String getAppName();

    /**
     * Returns vendor name.
     *
     * @return the vendor name
     */
    public abstract String getVendorName();

    /**
     * Returns version.
     *
     * @return the version
     */
    public abstract String getVersion();

    /**
     * Returns background color.
     *
     * @return the background color
     */
    public Color getBackgroundColor() {
        // Null means no custom color is set; subclasses override this to supply one.
        return null;
    }

    /**
     * Returns foreground color.
     *
     * @return the foreground color
     */
    public Color getForegroundColor() {
        return null;
    }

    /**
     * Returns custom field "urlExtension".
     *
     * @return the urlExtension
     */
    public String getUrlExtension() {
        return urlExtension;
    }

}
