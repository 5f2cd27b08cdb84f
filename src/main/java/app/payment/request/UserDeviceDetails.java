/*
 * Holds a user's name and email plus device and app details, and can only be created from a
 * Builder. Builder takes seven required values in its constructor and offers only an identifier
 * setter, so device id, brand, KYC status, locale and pincode stay null on every built instance.
 * validate checks the seven required values in order through their getters and throws UpiException
 * for the first empty one. Because validate calls getEmail, validating can also replace an
 * overlong email.
 */
package app.payment.request;

import app.upi.codes.Gender;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class UserDeviceDetails {
    private String firstName;
    private String email;
    private String deviceName;
    private String deviceModel;
    private String osName;
    private String osVersion;
    private String appName;
    private String deviceId;
    private String deviceBrand;
    private Gender kycStatus;
    private String identifier;
    private String locale;
    private String pincode;

    public UserDeviceDetails(Builder builder) {
        firstName = builder.firstName;
        email = builder.email;
        deviceName = builder.deviceName;
        deviceModel = builder.deviceModel;
        osName = builder.osName;
        osVersion = builder.osVersion;
        appName = builder.appName;
        deviceId = builder.deviceId;
        deviceBrand = builder.deviceBrand;
        kycStatus = builder.kycStatus;
        identifier = builder.identifier;
        locale = builder.locale;
        pincode = builder.pincode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEmail() {
        // Overlong addresses are replaced by a default one
        if (StringUtils.length(email) > 100){
            // The replacement is written back to the field, so after one call the stored email
            // changes for every later call. A 101-character address becomes the default, exactly
            // 100 characters are kept, and a null email has length 0 and comes back as null.
            email = "default@examplepsp.example";
        }
        return email;
    }

    public String getLocale() {
        return locale;
    }

    public String getFirstName() {
        return firstName;
    }

    public Gender getKycStatus() {
        return kycStatus;
    }

    /**
     * The identifier is passed through StringUtils.trimToEmpty on each call and has no raw getter.
     */
    public String getSanitizedIdentifier() {
        // trimToEmpty turns null or a spaces-only value into "" and otherwise strips both ends, so
        // "  ab12 " gives "ab12".
        return StringUtils.trimToEmpty(identifier);
    }
    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * Only the seven builder-constructor fields are checked, and spaces-only values pass because
     * StringUtils.isEmpty does not trim. The email check sees the value after getEmail's length
     * replacement, so an overlong email never fails here.
     */
    public void validate() throws UpiException {
        if (StringUtils.isEmpty(getFirstName()))
            throw new UpiException("FIRST NAME IS NOT CORRECT");
        if (StringUtils.isEmpty(getEmail()))
            throw new UpiException("EMAIl IS NOT CORRECT");
        if (StringUtils.isEmpty(getDeviceName()))
            throw new UpiException("DEVICE NAME IS NOT CORRECT");
        if (StringUtils.isEmpty(getDeviceModel()))
            throw new UpiException("DEVICE MODEL IS NOT CORRECT");
        if (StringUtils.isEmpty(getOsName()))
            throw new UpiException("OS NAME IS NOT CORRECT");
        if (StringUtils.isEmpty(getOsVersion()))
            throw new UpiException("OS VERSION IS NOT CORRECT");
        if (StringUtils.isEmpty(getAppName()))
            throw new UpiException("APP NAME IS NOT CORRECT");

    }

    public static class Builder {
        private String deviceId;
        private String deviceBrand;
        private Gender kycStatus;
        private String identifier;
        private String locale;
        private String pincode;
        private String firstName;
        private String email;
        private String deviceName;
        private String deviceModel;
        private String osName;
        private String osVersion;
        private String appName;

        /**
         * validate requires all seven values but only checks that they are not empty, so two
         * swapped string arguments are not detected.
         */
        public Builder(String firstName, String email, String deviceName, String deviceModel, String osName, String osVersion, String appName) {
            this.firstName = firstName;
            this.email = email;
            this.deviceName = deviceName;
            this.deviceModel = deviceModel;
            this.osName = osName;
            this.osVersion = osVersion;
            this.appName = appName;
        }

        public Builder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public UserDeviceDetails build() {
            return new UserDeviceDetails(this);
        }

    }

}
