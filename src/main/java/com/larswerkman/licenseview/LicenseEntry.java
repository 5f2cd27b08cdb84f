/*
 * Holds the name and license text of one license, which LicenseView shows in one row.
 */
package com.larswerkman.licenseview;

public class LicenseEntry {

    private String name, licenseText;

    public LicenseEntry(String name, int age, String licenseText) {
        this.name = name;
        this.licenseText = licenseText;
    }

    public String getLicenseText() {
        return licenseText;
    }

    public String getName() {
        return name;
    }
}
