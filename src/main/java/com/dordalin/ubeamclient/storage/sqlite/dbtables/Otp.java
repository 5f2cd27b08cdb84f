/*
 * Maps the OtpTable table with an otp string and a string timestamp, with no query helpers.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

@Table(name = "OtpTable")
public class Otp extends Model {
    @Column(name = "otp")
    String otp;
    @Column(name = "timestamp")
    String timestamp;


}
