/*
 * Carries one product across Activity boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must list the 33 fields in the same order with matching types: readString for
 * writeString, readInt for writeInt, and createTypedArrayList for writeTypedList. Adding, removing
 * or reordering a field on one side only makes every later field read the wrong bytes. Most fields
 * are read-only; only a few have setters, so screens can adjust those fields before passing the
 * product on.
 */
package com.iot.glb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A loan product as listed and detailed by the server, and passed between screens as the "product"
 * Parcelable extra.
 */
public class Product implements Parcelable {

    /**
     * id, name, company and phone have setters, so a product can be built in code.
     */
    private String id;
    private String name;
    private String company;
    private String phone;
    private String imagepath;
    private String applyimagepath;
    private String joincount;
    private String weixindetail;
    private String rate;
    private String ratetype;
    private String target;
    private String creditdate;
    private String createdate;
    /**
     * Primitive ints, so an omitted amount is 0 instead of null.
     */
    private int creditminamount;
    private int creditmaxamount;
    private String totalinterest;
    private String monthmoney;
    private String defaultmoney;
    /**
     * The name defalutcreditdate is used as written.
     */
    private String defalutcreditdate;
    private String monthinterest;
    private String interesttype;
    /**
     * Null when the reply has no interest options; it stays null across a Parcel round trip.
     */
    private ArrayList<InterestList> interest;
    private String remark;
    private String applycondition;
    private String applyexplain;
    private String ratearea;
    private String buttonname;
    private String producttypeid;
    private String templet;
    private String jumptype;
    private String androidtarget;
    private String imageclickid;
    /**
     * Primitive int, so it is 0 when absent.
     */
    private int usetime;

    /**
     * Needed so a product can be created empty and then filled through setters or by reflection.
     */
    public Product() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the order in both methods must
     * change together.
     */
    protected Product(Parcel in) {
        id = in.readString();
        name = in.readString();
        company = in.readString();
        phone = in.readString();
        imagepath = in.readString();
        applyimagepath = in.readString();
        joincount = in.readString();
        weixindetail = in.readString();
        rate = in.readString();
        ratetype = in.readString();
        target = in.readString();
        creditdate = in.readString();
        createdate = in.readString();
        // Read with readInt to match writeInt; reading them as strings would shift every later
        // field.
        creditminamount = in.readInt();
        creditmaxamount = in.readInt();
        totalinterest = in.readString();
        monthmoney = in.readString();
        defaultmoney = in.readString();
        defalutcreditdate = in.readString();
        monthinterest = in.readString();
        interesttype = in.readString();
        // Reads the element count that writeTypedList wrote, then builds each element with
        // InterestList.CREATOR. For example, a count of 2 gives two InterestList objects, each
        // read as creditdate, type and monthinterest. A count of -1, written for a null list,
        // gives null.
        interest = in.createTypedArrayList(InterestList.CREATOR);
        remark = in.readString();
        applycondition = in.readString();
        applyexplain = in.readString();
        ratearea = in.readString();
        buttonname = in.readString();
        producttypeid = in.readString();
        templet = in.readString();
        jumptype = in.readString();
        androidtarget = in.readString();
        imageclickid = in.readString();
        // The last field read; it must also be the last field written.
        usetime = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getApplyimagepath() {
        return applyimagepath;
    }

    public String getJoincount() {
        return joincount;
    }

    public String getWeixindetail() {
        return weixindetail;
    }

    public String getRate() {
        return rate;
    }

    public String getRatetype() {
        return ratetype;
    }

    public String getTarget() {
        return target;
    }

    public String getCreditdate() {
        return creditdate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getCreditminamount() {
        return creditminamount;
    }

    public int getCreditmaxamount() {
        return creditmaxamount;
    }

    public String getTotalinterest() {
        return totalinterest;
    }

    public String getMonthmoney() {
        return monthmoney;
    }

    public String getDefaultmoney() {
        return defaultmoney;
    }

    /**
     * Lets a screen replace the default amount before passing the product on.
     */
    public void setDefaultmoney(String defaultmoney) {
        this.defaultmoney = defaultmoney;
    }

    public String getDefalutcreditdate() {
        return defalutcreditdate;
    }

    public String getMonthinterest() {
        return monthinterest;
    }

    public String getInteresttype() {
        return interesttype;
    }

    public ArrayList<InterestList> getInterest() {
        return interest;
    }

    public String getRemark() {
        return remark;
    }

    public String getApplycondition() {
        return applycondition;
    }

    public String getApplyexplain() {
        return applyexplain;
    }

    public String getRatearea() {
        return ratearea;
    }

    public String getButtonname() {
        return buttonname;
    }

    public String getProducttypeid() {
        return producttypeid;
    }

    public String getTemplet() {
        return templet;
    }

    public String getJumptype() {
        return jumptype;
    }

    public String getAndroidtarget() {
        return androidtarget;
    }

    public String getImageclickid() {
        return imageclickid;
    }

    /**
     * Lets a screen set this value locally before passing the product on.
     */
    public void setImageclickid(String imageclickid) {
        this.imageclickid = imageclickid;
    }

    /**
     * Seconds on the lender's page after which leaving asks why (see LittleLoanJumpActivity).
     */
    public int getUsetime() {
        return usetime;
    }

    /**
     * Lets a screen set the value locally; 0 is the value when the server gave none.
     */
    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: id first and usetime last, matching the Parcel
        // constructor field by field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(phone);
        dest.writeString(imagepath);
        dest.writeString(applyimagepath);
        dest.writeString(joincount);
        dest.writeString(weixindetail);
        dest.writeString(rate);
        dest.writeString(ratetype);
        dest.writeString(target);
        dest.writeString(creditdate);
        dest.writeString(createdate);
        // Written as ints; the constructor reads them back with readInt.
        dest.writeInt(creditminamount);
        dest.writeInt(creditmaxamount);
        dest.writeString(totalinterest);
        dest.writeString(monthmoney);
        dest.writeString(defaultmoney);
        dest.writeString(defalutcreditdate);
        dest.writeString(monthinterest);
        dest.writeString(interesttype);
        // Writes the list size followed by each InterestList's own fields, or -1 for a null list.
        dest.writeTypedList(interest);
        dest.writeString(remark);
        dest.writeString(applycondition);
        dest.writeString(applyexplain);
        dest.writeString(ratearea);
        dest.writeString(buttonname);
        dest.writeString(producttypeid);
        dest.writeString(templet);
        dest.writeString(jumptype);
        dest.writeString(androidtarget);
        dest.writeString(imageclickid);
        // The last field written; new fields added after it need a matching read after usetime in
        // the constructor.
        dest.writeInt(usetime);
    }

    /**
     * Parcel looks up this public static final field by the name CREATOR; Product extras cannot be
     * unparcelled without it.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
