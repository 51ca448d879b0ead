package com.daltevex.application;

/**
 * What an application is: its main class, version and copyright.
 */
public class ApplicationModel {

    private final Class<?> mainClass;
    private final String version;
    private final String copyright;

    public ApplicationModel(Class<?> mainClass, String version, String copyright) {
        this.mainClass = mainClass;
        this.version = version;
        this.copyright = copyright;
    }

    /**
     * The icon and the preferences node are found by this class.
     */
    public Class<?> getMainClass() {
        return mainClass;
    }

    public String getVersion() {
        return version;
    }

    public String getCopyright() {
        return copyright;
    }
}
