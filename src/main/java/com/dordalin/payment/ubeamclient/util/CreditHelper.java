/*
 * Reads and updates stored credit coupons and exposes the active account. The total is the
 * merchant-payment credit coupon value plus the generic credit coupon value, each counted as 0
 * when its coupon is missing. The generic value can also be overwritten along with a new modified
 * date.
 */
package com.dordalin.payment.ubeamclient.util;

import app.data.sync.UpiUtils;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;

import java.util.Date;

public class CreditHelper {

    public static double getTotalCredits(boolean clampDebitToNegative, long amount, double maxRedeemAmount) {
        double merchantCredits = 0;
        double genericCredits = 0;

        CouponModel merchantCoupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        if(merchantCoupon!=null){
            merchantCredits = merchantCoupon.getCouponValue();
        }

        CouponModel genericCreditsCoupon = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        // The extra null check on the value matters because it is unboxed into a double; a present
        // coupon with no value counts as 0.
        if(genericCreditsCoupon!=null && genericCreditsCoupon.getCouponValue() != null){
            genericCredits = genericCreditsCoupon.getCouponValue();
        }

        // E.g. a merchant coupon of 50 and no generic coupon gives 50.0.
        return merchantCredits + genericCredits;
    }

    public static AccountModel getAccount() {
        return UpiUtils.getActiveAccount();
    }
    public static double getCredits(double amount) {
        return CreditHelper.getTotalCredits(false, 998, amount);
    }

    public static double getGenericCredits(){

        CouponModel genericCreditsCoupon = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        if(genericCreditsCoupon!=null){
            return genericCreditsCoupon.getCouponValue();
        }
        return 0;

    }

    /**
     * Does nothing when no generic credit coupon exists; it never creates one.
     */
    public static void setGenericCredits(Double genericCredits){
        CouponModel genericCreditsCoupon = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        if(genericCreditsCoupon!=null){
              genericCreditsCoupon.setModifiedDate(new Date());
              genericCreditsCoupon.setCouponValue(genericCredits);
              genericCreditsCoupon.save();
        }

    }

}
