package app.data.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * Deep-link lookups for server view paths ("5.2", ...): codes maps a path's first part to a
 * drawer group code, versionCodes a whole path to the child to open, viewPathNames a path to a
 * screen name. The first commit ships no entries. For a missing key the suggestion and send-money
 * callers fall back to the path itself; a notification's viewPath (BaseDrawerActivity,
 * NotificationFragment) then opens nothing.
 */
public final class CodeMaps {
    public static final Map<String, String> codes = new HashMap<>();
    public static final Map<String, String> versionCodes = new HashMap<>();
    public static final Map<String, String> viewPathNames = new HashMap<>();

    private CodeMaps() {
    }
}
