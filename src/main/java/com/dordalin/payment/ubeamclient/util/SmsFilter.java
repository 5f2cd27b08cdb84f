package com.dordalin.payment.ubeamclient.util;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;

import org.apache.commons.lang3.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Sender filter for incoming SMS. A sender passes when its id, without the operator prefix
 * ("VM-ULTCSH" -> "ULTCSH"), is one of the configured sender names, or when it matches one of the
 * banks' OTP/MMID sender patterns.
 */
public final class SmsFilter {

    private SmsFilter() {
    }

    /** "AB, CD" -> {"AB", "CD"}, upper-cased; blank entries dropped. */
    public static Set<String> parseSenders(String senders) {
        Set<String> names = new HashSet<>();
        if (senders != null) {
            for (String name : senders.split(",")) {
                if (StringUtils.isNotBlank(name)) {
                    names.add(name.trim().toUpperCase(Locale.ROOT));
                }
            }
        }
        return names;
    }

    /** The banks' OTP and MMID sender patterns joined into one alternation, or "" when there are none. */
    public static String getSenderNamePatterns() {
        StringBuilder patterns = new StringBuilder();
        List<AccountMasterModel> masters = AccountMasterModel.getAll();
        if (masters != null) {
            for (AccountMasterModel master : masters) {
                for (String pattern : new String[]{master.getOtpSender(), master.getMmidSender()}) {
                    if (StringUtils.isNotBlank(pattern)) {
                        patterns.append(patterns.length() > 0 ? "|" : "").append('(').append(pattern).append(')');
                    }
                }
            }
        }
        return patterns.toString();
    }

    /** flags are extra java.util.regex.Pattern flags for the sender patterns (matched case-insensitively). */
    public static boolean matchesFilter(String sender, String body, Set<String> senderNames, String senderNamePatterns, int flags) {
        String id = sender.toUpperCase(Locale.ROOT);
        int dash = id.indexOf('-');
        if (senderNames.contains(id) || (dash >= 0 && senderNames.contains(id.substring(dash + 1)))) {
            return true;
        }
        return StringUtils.isNotEmpty(senderNamePatterns)
                && Pattern.compile(senderNamePatterns, Pattern.CASE_INSENSITIVE | flags).matcher(sender).find();
    }
}
