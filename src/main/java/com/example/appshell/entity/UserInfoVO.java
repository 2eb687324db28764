/*
 * Holds the logged-in user's profile, session token and housekeeper flag, and can be passed
 * between components as a Parcelable. Only token, nickname and name have setters. Within this
 * class, the other fields get values only when the object is rebuilt from a Parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 登录用户信息（本地保存）
 */
public class UserInfoVO implements Parcelable {
    private String token;
    private String memberLevel;
    private String head;
    private String nickname;
    private String phone;
    private String name;
    private String gender;
    private String dob;
    private String provinceId;
    private String cityId;
    private String province;
    private String city;
    private String email;
    private String area;
    // 是否为管家（门店员工）
    private boolean housekeeper;

    /**
     * Leaves every string null and housekeeper false.
     */
    public UserInfoVO() {
    }

    /**
     * Reads fourteen strings and then one byte, in the order writeToParcel writes them. That order
     * is the whole format, so a new field must go in the same place in both methods.
     */
    protected UserInfoVO(Parcel in) {
        token = in.readString();
        memberLevel = in.readString();
        head = in.readString();
        nickname = in.readString();
        phone = in.readString();
        name = in.readString();
        gender = in.readString();
        dob = in.readString();
        provinceId = in.readString();
        cityId = in.readString();
        province = in.readString();
        city = in.readString();
        email = in.readString();
        area = in.readString();
        // The flag travels as a byte: any non-zero byte reads back as true.
        housekeeper = in.readByte() != 0;
    }

    /**
     * Settable, so a stored user's token can be replaced without rebuilding the object.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getArea() {
        return area;
    }

    public boolean isHousekeeper() {
        return housekeeper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(memberLevel);
        dest.writeString(head);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(dob);
        dest.writeString(provinceId);
        dest.writeString(cityId);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(email);
        dest.writeString(area);
        // Writes true as 1 and false as 0, matching the non-zero check in the Parcel constructor.
        dest.writeByte((byte) (housekeeper ? 1 : 0));
    }

    /**
     * Parcel readers look up this static field by the name CREATOR to rebuild instances and
     * arrays.
     */
    public static final Creator<UserInfoVO> CREATOR = new Creator<UserInfoVO>() {
        @Override
        public UserInfoVO createFromParcel(Parcel in) {
            return new UserInfoVO(in);
        }

        @Override
        public UserInfoVO[] newArray(int size) {
            return new UserInfoVO[size];
        }
    };
}
