package com.jaldelor.upilibrary;

/**
 * Layouts of the UPI library.
 */
public final class LayoutRes {
    public static final int activity_mobile_verification_upi = R.layout.activity_mobile_verification_upi;
    public static final int activity_on_us_transaction = R.layout.activity_on_us_transaction;
    public static final int activity_re_send_otp = R.layout.activity_re_send_otp;
    public static final int activity_upi_request_money_detail = R.layout.activity_upi_request_money_detail;
    public static final int activity_upi_add_new_vpa = R.layout.activity_upi_add_new_vpa;
    public static final int activity_upi_pending_approvals_history = R.layout.activity_upi_pending_approvals_history;
    public static final int activity_upi_transaction_history = R.layout.activity_upi_transaction_history;
    public static final int activity_upi_vpa_account_link = R.layout.activity_upi_vpa_account_link;
    public static final int activity_upicreate_profile = R.layout.activity_upicreate_profile;
    public static final int activity_upicreate_vpa = R.layout.activity_upicreate_vpa;
    public static final int activity_upiotp_verification = R.layout.activity_upiotp_verification;
    public static final int activity_upiset_pin = R.layout.activity_upiset_pin;
    public static final int delivery_timeout = R.layout.delivery_timeout;
    public static final int fragment_transaction_filter = R.layout.fragment_transaction_filter;
    public static final int fragment_upimobile_verification_progress = R.layout.fragment_upimobile_verification_progress;
    public static final int fragment_upipin_exist = R.layout.fragment_upipin_exist;
    public static final int fragment_upipin_not_exist = R.layout.fragment_upipin_not_exist;
    public static final int fragment_upisend_smssingle = R.layout.fragment_upisend_smssingle;
    public static final int list_item_upi_pending_approval_transactions = R.layout.list_item_upi_pending_approval_transactions;
    public static final int list_item_upi_vpas = R.layout.list_item_upi_vpas;
    public static final int registered_account_layout = R.layout.registered_account_layout;
    public static final int upi_permission_list_item = R.layout.upi_permission_list_item;
    public static final int upi_transaction_detail = R.layout.upi_transaction_detail;
    public static final int upi_transaction_empty_list = R.layout.upi_transaction_empty_list;
    public static final int upi_vpa_empty_list = R.layout.upi_vpa_empty_list;
    public static final int view_item = R.layout.view_item;
}
