package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

@Table(name = "UsedOTP")
public class UsedOTP extends Model {
    @Column(name = "otp")
    String otp;
    @Column(name = "bankName")
    String bankName;
    @Column(name = "mmid")
    String mmid;
    @Column(name = "timestamp")
    long timestamp;


}
