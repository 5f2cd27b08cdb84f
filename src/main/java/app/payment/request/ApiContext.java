package app.payment.request;

/**
 * Key material of the terminal: the data key, the key-encryption key and the terminal password.
 */
public class ApiContext {
    private String dek;
    private String kek;
    private String terminalPassword;

    public ApiContext(String dek, String kek, String terminalPassword) {
        this.dek = dek;
        this.kek = kek;
        this.terminalPassword = terminalPassword;
    }

    public String getDek() {
        return dek;
    }

    public String getKek() {
        return kek;
    }

    public String getTerminalPassword() {
        return terminalPassword;
    }
}
