package com.jaldelor.upilibrary.filter;

/**
 * Host of the SIM and SMS verification fragments: takes the chosen SIM and collects the
 * verification log.
 */
public interface SendSmsInterface {

    void saveDefaultSim(String message, int simIndex, boolean isDefaultApp);

    void logEvent(String key, String value);

    void sendSms(String key, String value);

    void reportSimError(boolean reset);

    void onSimSelected(int simSlot, boolean reset);
}
