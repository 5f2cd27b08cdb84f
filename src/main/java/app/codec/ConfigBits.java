/*
 * Maps three flag digits to an index from "0" to "7", returned as a string.
 */
package app.codec;

import app.util.log.Logger;

public class ConfigBits {

    public static String bitsToIndex(int ackIndex, int bandIndex, int cycleIndex) {
        String confstr = Integer.toString(ackIndex) + Integer.toString(bandIndex) + Integer.toString(cycleIndex);
        Logger.info("Config", "confstr:" + confstr);
        // The index equals 4·ack + 2·cycle + band; for example ack 0, band 1, cycle 1 gives "011"
        // and index 3. Any digit other than 0 or 1, including multi-digit or negative arguments,
        // matches no case and returns "-1".
        Integer index = -1;
        if (confstr.equals("000"))
            index = 0;
        else if (confstr.equals("010"))
            index = 1;
        else if (confstr.equals("001"))
            index = 2;
        else if (confstr.equals("011"))
            index = 3;
        else if (confstr.equals("100"))
            index = 4;
        else if (confstr.equals("110"))
            index = 5;
        else if (confstr.equals("101"))
            index = 6;
        else if (confstr.equals("111"))
            index = 7;

        return index.toString();
    }

}
