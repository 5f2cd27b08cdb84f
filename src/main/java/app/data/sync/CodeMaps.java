package app.data.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * Deep-link lookups for server view paths ("5.2", ...): codes maps a path's first part to a
 * drawer group code, versionCodes a whole path to the child to open, viewPathNames a path to a
 * screen name. For a missing key the suggestion and send-money callers fall back to the path
 * itself; a notification's viewPath (BaseDrawerActivity, NotificationFragment) then opens nothing.
 * The entries are the server codes the app itself sends: "10" the COD orders (the COD suggestion's
 * "10.1", the COD order notification's "10"), "1" recharge and "11" send money (the contact
 * actions' view paths, and "1.3" for a card's bill). No path sent needs another child than its
 * own, so versionCodes stays empty.
 */
public final class CodeMaps {
    public static final Map<String, String> codes = new HashMap<>();
    public static final Map<String, String> versionCodes = new HashMap<>();
    public static final Map<String, String> viewPathNames = new HashMap<>();

    static {
        codes.put("1", "2");
        codes.put("10", "4");
        codes.put("11", "1");
        viewPathNames.put("1", "2");
        viewPathNames.put("10", "4");
        viewPathNames.put("11", "1");
    }

    private CodeMaps() {
    }
}
