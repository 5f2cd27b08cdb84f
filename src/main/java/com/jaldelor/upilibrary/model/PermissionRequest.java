/*
 * Serializable holder that pairs a name and description with one of eight PermissionType
 * categories. The type has no getter and is read through the public field.
 */
package com.jaldelor.upilibrary.model;

import java.io.Serializable;

public class PermissionRequest implements Serializable {

  public String name;
  public String description;
  public PermissionType type;

  public PermissionRequest(String name, String description, PermissionType type) {
    this.name = name;
    this.description = description;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public enum PermissionType {
    SMS, CALL, EXTERNAL_STORAGE, CONTACTS, PHONE, LOCATION, RECORD_AUDIO, CAMERA
  }
}
