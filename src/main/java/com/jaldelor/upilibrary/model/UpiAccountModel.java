/*
 * Holds one bank account's details as fifteen strings and moves them through Android Parcels.
 * Callers fill it through setters after the no-argument constructor. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. toString lists every field.
 */
package com.jaldelor.upilibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpiAccountModel implements Parcelable {

  /**
   * Every field is a String, including lengths such as dLength and otpLength, and each stays null
   * until set.
   */
  private String accountNo;
  private String accountHolderName;
  private String ifsc;
  private String accountType;
  private String accountStatus;
  private String bankName;
  private String dType;
  private String dLength;
  private String mbeba;
  private String aeba;
  private String payerVirAddr;
  private String verifiedName;
  private String accRefNumber;
  private String mmid;
  private String otpLength;

  /**
   * Leaves every field null; writeString and readString carry nulls through a parcel unchanged.
   */
  public UpiAccountModel() {

  }


  public String getAccRefNumber() {
    return accRefNumber;
  }

  public String getAccountStatus() {
    return accountStatus;
  }

  public String getAccountType() {
    return accountType;
  }

  public String getAccountNo() {
    return accountNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public String getBankName() {
    return bankName;
  }

  public void setAeba(String aeba) {
    this.aeba = aeba;
  }

  public String getIfsc() {
    return ifsc;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public String getMbeba() {
    return mbeba;
  }

  public void setIfsc(String ifsc) {
    this.ifsc = ifsc;
  }

  public String getOtpLength() {
    return otpLength;
  }

  public void setMbeba(String mbeba) {
    this.mbeba = mbeba;
  }

  public String getPayerVirAddr() {
    return payerVirAddr;
  }

  public void setMmid(String mmid) {
    this.mmid = mmid;
  }

  public String getVerifiedName() {
    return verifiedName;
  }

  public void setOtpLength(String otpLength) {
    this.otpLength = otpLength;
  }

  public String getDLength() {
    return dLength;
  }

  public void setPayerVirAddr(String payerVirAddr) {
    this.payerVirAddr = payerVirAddr;
  }

  public String getDType() {
    return dType;
  }

  public void setVerifiedName(String verifiedName) {
    this.verifiedName = verifiedName;
  }

  public void setDLength(String dLength) {
    this.dLength = dLength;
  }

  public void setDType(String dType) {
    this.dType = dType;
  }

  /**
   * Each field is printed in quotes, and unset fields appear as the text null.
   */
  @Override
  public String toString() {
    return "UPIAccountModel{" +
        "account_no='" + accountNo + '\'' +
        ", account_holder_name='" + accountHolderName + '\'' +
        ", ifsc='" + ifsc + '\'' +
        ", accountType='" + accountType + '\'' +
        ", accountStatus='" + accountStatus + '\'' +
        ", bankName='" + bankName + '\'' +
        ", dType='" + dType + '\'' +
        ", dLength='" + dLength + '\'' +
        ", mbeba='" + mbeba + '\'' +
        ", aeba='" + aeba + '\'' +
        ", payerVirAddr='" + payerVirAddr + '\'' +
        ", verifiedName='" + verifiedName + '\'' +
        ", accRefNumber='" + accRefNumber + '\'' +
        ", mmid='" + mmid + '\'' +
        ", otpLength='" + otpLength + '\'' +
        '}';
  }

  /**
   * Describe the kinds of special objects contained in this Parcelable
   * instance's marshaled representation. For example, if the object will
   * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
   * the return value of this method must include the
   * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
   *
   * @return a bitmask indicating the set of special object types marshaled
   * by this Parcelable object instance.
   */
  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  /**
   * Flatten this object in to a Parcel.
   *
   * @param dest The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written.
   * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is the format. The Parcel constructor reads the same fifteen strings in this
    // order, so adding, removing or moving a field here without the same change there shifts every
    // later value.
    dest.writeString(accountNo);
    dest.writeString(accountHolderName);
    dest.writeString(ifsc);
    dest.writeString(accountType);
    dest.writeString(accountStatus);
    dest.writeString(bankName);
    dest.writeString(dType);
    dest.writeString(dLength);
    dest.writeString(mbeba);
    dest.writeString(aeba);
    dest.writeString(payerVirAddr);
    dest.writeString(verifiedName);
    dest.writeString(accRefNumber);
    dest.writeString(mmid);
    dest.writeString(otpLength);

  }

  /**
   * Reads the strings in exactly the order writeToParcel wrote them. It is protected, so outside
   * code gets instances from a parcel through CREATOR.
   */
  protected UpiAccountModel(Parcel in) {
    this.accountNo = in.readString();
    this.accountHolderName = in.readString();
    this.ifsc = in.readString();
    this.accountType = in.readString();
    this.accountStatus = in.readString();
    this.bankName = in.readString();
    this.dType = in.readString();
    this.dLength = in.readString();
    this.mbeba = in.readString();
    this.aeba = in.readString();
    this.payerVirAddr = in.readString();
    this.verifiedName = in.readString();
    this.accRefNumber = in.readString();
    this.mmid = in.readString();
    this.otpLength = in.readString();

  }

  /**
   * Android looks up this static field named CREATOR to rebuild instances from a Parcel. newArray
   * gives the framework typed arrays for parcelled arrays.
   */
  public static final Creator<UpiAccountModel> CREATOR = new Creator<UpiAccountModel>() {
    @Override
    public UpiAccountModel createFromParcel(Parcel source) {
      return new UpiAccountModel(source);
    }

    @Override
    public UpiAccountModel[] newArray(int size) {
      return new UpiAccountModel[size];
    }
  };

  public void setAccRefNumber(String accRefNumber) {
    this.accRefNumber = accRefNumber;
  }


  public void setAccountStatus(String accountStatus) {
    this.accountStatus = accountStatus;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public void setAccountHolderName(String accountHolderName) {
    this.accountHolderName = accountHolderName;
  }

  public String getAeba() {
    return aeba;
  }
}
