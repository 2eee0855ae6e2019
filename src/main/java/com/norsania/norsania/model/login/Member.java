package com.norsania.norsania.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Member of a Facebook account response; passed between the association screens as a Parcelable.
 * An empty sex means the gender question is still to be asked.
 */
public class Member implements Parcelable {

    @SerializedName("id")
    public long id;

    @SerializedName("sex")
    public String sex;

    @SerializedName("email")
    public String email;

    public Member() {
    }

    protected Member(Parcel in) {
        id = in.readLong();
        sex = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(sex);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
