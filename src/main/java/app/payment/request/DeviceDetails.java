package app.payment.request;

import app.upi.error.UpiException;
import l.a.a.c.f_2;

/**
 * Device data sent with account and VPA requests. BankAccountRequest2 and VpaRequest3 run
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
     * back per call. A field is rejected when f_2.d holds for it or when its f_2.h value is above
     * the bound written beside it.
     */
    public void validate() throws UpiException {
        if (f_2.d(getAppName()) || f_2.h(getAppName()) > 20) {
            throw new UpiException("DEV APP NAME IS NOT CORRECT");
        } else if (f_2.d(getDevType()) || f_2.h(getDevType()) > 4) {
            throw new UpiException("DEV CAPABLITY IS NOT CORRECT");
        } else if (f_2.d(getDevIp()) || f_2.h(getDevIp()) > 35) {
            throw new UpiException("DEV ID IS NOT CORRECT");
        } else if (f_2.d(getCapability()) || f_2.h(getCapability()) > 15) {
            throw new UpiException("DEV IP IS NOT CORRECT");
        } else if (f_2.d(getDevId()) || f_2.h(getDevId()) > 35) {
            throw new UpiException("OS NAME IS NOT CORRECT");
        } else if (f_2.d(getOsName()) || f_2.h(getOsName()) > 50) {
            throw new UpiException("DEV TYPE IS NOT CORRECT");
        } else if (f_2.d(getGeocode()) || f_2.h(getGeocode()) > 100) {
            throw new UpiException("DEV LOCATION IS NOT CORRECT");
        } else if (f_2.d(getLocation()) || f_2.h(getLocation()) > 100) {
            throw new UpiException("GEOCODE IS NOT CORRECT");
        }
    }
}
