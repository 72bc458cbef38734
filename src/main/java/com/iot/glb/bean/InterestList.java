/*
 * A Parcelable term-and-rate option. writeToParcel and the Parcel constructor use the same field
 * order: creditdate, type, then monthinterest. Reordering one without the other shifts every later
 * field. The public no-argument constructor is for building options in code.
 */
package com.iot.glb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One interest option of a product: term (credit date), rate type ("1" daily, otherwise monthly)
 * and rate.
 */
public class InterestList implements Parcelable {

    private String creditdate;
    private String type;
    private double monthinterest;

    public InterestList() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected InterestList(Parcel in) {
        creditdate = in.readString();
        type = in.readString();
        // A double, read with readDouble to match writeDouble.
        monthinterest = in.readDouble();
    }

    public String getCreditdate() {
        return creditdate;
    }

    public void setCreditdate(String creditdate) {
        this.creditdate = creditdate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMonthinterest() {
        return monthinterest;
    }

    public void setMonthinterest(double monthinterest) {
        this.monthinterest = monthinterest;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(creditdate);
        dest.writeString(type);
        dest.writeDouble(monthinterest);
    }

    /**
     * Parcel and Product.createTypedArrayList find the type through this CREATOR field.
     */
    public static final Creator<InterestList> CREATOR = new Creator<InterestList>() {
        @Override
        public InterestList createFromParcel(Parcel in) {
            return new InterestList(in);
        }

        @Override
        public InterestList[] newArray(int size) {
            return new InterestList[size];
        }
    };
}
