/*
 * Copies recharge minimum and maximum limits from a generic sync response into the post-login
 * secure preferences. The constructor keeps the response. saveRechargeConfig reads eight entries
 * by index, the minimum and then the maximum for prepaid, postpaid, DTH and landline at indexes 0
 * to 7, and stores each value under a fixed string key.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.log.Logger;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.upay.protocol.ProtoGenericSync;

public class RechargeConfigSaver {
	private static final String TAG = PhoneRechargeFragment.class.getSimpleName();
	private ProtoGenericSync.Response response;
	public RechargeConfigSaver(ProtoGenericSync.Response response, Context context) {
		this.response = response;
	}

	public void saveRechargeConfig() {
		// Skips the write when the list is null or empty. Otherwise indexes 0 to 7 are read, so
		// the list must hold at least eight entries.
		if (response.getRechargeConfigDataList() != null && !response.getRechargeConfigDataList().isEmpty()) {
			Logger.info(TAG, "min pre = "
					+ response.getRechargeConfigData(RechargeConfigKey.PRE_MIN.getValue()));

			SharedPreferences.Editor editor = DordaLinApplication
					.getInstance().getPostLoginSecurePrefs().edit();
			editor.putString(
					"PrepaidMinimum",
					response.getRechargeConfigData(RechargeConfigKey.PRE_MIN.getValue())
							.getValue());
			editor.putString(
					"PrepaidMaximum",
					response.getRechargeConfigData(RechargeConfigKey.PRE_MAX.getValue())
							.getValue());

			editor.putString(
					"PostpaidMinimum",
					response.getRechargeConfigData(RechargeConfigKey.POST_MIN.getValue())
							.getValue());
			editor.putString(
					"PostpaidMaximum",
					response.getRechargeConfigData(RechargeConfigKey.POST_MAX.getValue())
							.getValue());

			editor.putString(
					"DthMinimum",
					response.getRechargeConfigData(RechargeConfigKey.DTH_MIN.getValue())
							.getValue());
			editor.putString(
					"DthMaximum",
					response.getRechargeConfigData(RechargeConfigKey.DTH_MAX.getValue())
							.getValue());

			editor.putString(
					"LandlineMinimum",
					response.getRechargeConfigData(RechargeConfigKey.LAND_MIN.getValue())
							.getValue());
			editor.putString(
					"LandlineMaximum",
					response.getRechargeConfigData(RechargeConfigKey.LAND_MAX.getValue())
							.getValue());

			// commit writes synchronously, so the values are persisted by the time this returns.
			editor.commit();
		}
	}
		private enum RechargeConfigKey {
		/**
		 * Each constant's number is the position of its entry in the response's recharge config
		 * list; for example, DTH_MAX reads index 5.
		 */
		PRE_MIN(0), PRE_MAX(1), POST_MIN(2), POST_MAX(3), DTH_MIN(4), DTH_MAX(5), LAND_MIN(
				6), LAND_MAX(7);

		private int value;

		private RechargeConfigKey(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
