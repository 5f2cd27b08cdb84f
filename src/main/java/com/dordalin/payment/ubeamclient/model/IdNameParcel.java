/*
 * Android Parcelable pair of an int id and a name. writeToParcel writes the id and then the name,
 * and the private Parcel constructor used by CREATOR reads them back in that order. A Parcel is
 * read in sequence, so the write and read order must be changed together.
 */
package com.dordalin.payment.ubeamclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdNameParcel implements Parcelable {

    /**
     * Android finds this factory through the public static field named CREATOR, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<IdNameParcel> CREATOR = new Parcelable.Creator<IdNameParcel>() {
        @Override
        public IdNameParcel createFromParcel(Parcel in) {
            return new IdNameParcel(in);
        }

        @Override
        public IdNameParcel[] newArray(int size) {
            return new IdNameParcel[size];
        }
    };
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public IdNameParcel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private IdNameParcel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }
}
