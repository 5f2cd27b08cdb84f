package com.dordalin.payment.ubeamclient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer passed to the offer screen (extra "offer_obj"); its details are a JSON document.
 */
public class Offer implements Parcelable {
    private final String detailJson;

    public Offer(String detailJson) {
        this.detailJson = detailJson;
    }

    protected Offer(Parcel in) {
        detailJson = in.readString();
    }

    public String getDetailJson() {
        return detailJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detailJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
