package com.dordalin.payment.ubeamclient.model;

/**
 * One row of the permission-rationale list: a title, why the app needs it, and which permission.
 */
public class PermissionItem {
    public enum PermissionType {SMS, CALL, EXTERNAL_STORAGE, CONTACTS, PHONE, LOCATION, RECORD_AUDIO, CAMERA, EMAIL, SECURITY}

    public final String header;
    public final String info;
    public final PermissionType type;

    public PermissionItem(String header, String info, PermissionType type) {
        this.header = header;
        this.info = info;
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public String getInfo() {
        return info;
    }
}
