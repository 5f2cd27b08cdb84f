package shared.lib.payments.upi;

import java.util.HashSet;
import java.util.Set;

/**
 * Payment sessions held per account, keyed "<accountId>_<accountMasterId>". A screen that used an
 * account releases its session when it goes away.
 */
public class AccountSessionManager {

    private static final AccountSessionManager INSTANCE = new AccountSessionManager();
    private final Set<String> sessions = new HashSet<>();

    public static AccountSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void release(String accountKey) {
        sessions.remove(accountKey);
    }
}
