package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

/**
 * Device data sent with account and VPA requests. BankOtpRequest and UpiSendMoneyRequest run
 * validate() on it as the last step of their own checks.
 */
public class DeviceDetails {
    private String appName;
    private String capability;
    private String devId;
    private String devIp;
    private String location;
    private String osName;
    private String devType;
    private String geocode;

    public DeviceDetails(String appName, String capability, String devId, String devIp, String location, String osName, String devType, String geocode) {
        this.appName = appName;
        this.capability = capability;
        this.devId = devId;
        this.devIp = devIp;
        this.location = location;
        this.osName = osName;
        this.devType = devType;
        this.geocode = geocode;
    }

    public String getAppName() {
        return appName;
    }

    public String getDevType() {
        return devType;
    }

    public String getDevIp() {
        return devIp;
    }

    public String getCapability() {
        return capability;
    }

    public String getGeocode() {
        return geocode;
    }

    public String getDevId() {
        return devId;
    }

    public String getOsName() {
        return osName;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Fields are checked in a fixed order, and the first failure throws, so only one message comes
     * back per call. A field is rejected when StringUtils.isEmpty holds for it or when its StringUtils.length value is above
     * the bound written beside it.
     */
    public void validate() throws UpiException {
        if (StringUtils.isEmpty(getAppName()) || StringUtils.length(getAppName()) > 20) {
            throw new UpiException("DEV APP NAME IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getDevType()) || StringUtils.length(getDevType()) > 4) {
            throw new UpiException("DEV TYPE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getDevIp()) || StringUtils.length(getDevIp()) > 35) {
            throw new UpiException("DEV IP IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getCapability()) || StringUtils.length(getCapability()) > 15) {
            throw new UpiException("DEV CAPABLITY IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getDevId()) || StringUtils.length(getDevId()) > 35) {
            throw new UpiException("DEV ID IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getOsName()) || StringUtils.length(getOsName()) > 50) {
            throw new UpiException("OS NAME IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getGeocode()) || StringUtils.length(getGeocode()) > 100) {
            throw new UpiException("GEOCODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(getLocation()) || StringUtils.length(getLocation()) > 100) {
            throw new UpiException("DEV LOCATION IS NOT CORRECT");
        }
    }
}
