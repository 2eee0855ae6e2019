/*
 * Holds one payment transaction record as Gson parses it from the JSON keys named in the
 * annotations: identifiers, method, type, subtype, agent, amount, date and a quote string. Amount
 * and date stay as the raw JSON strings; nothing here parses or formats them. The class implements
 * Parcelable, and the Parcel constructor mirrors writeToParcel field for field, with CREATOR
 * wrapping that constructor.
 */
package com.norsania.norsania.model.basket.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentData implements Parcelable {

    /**
     * This value is an int, but the agent value below is a long, and each is parcelled with the
     * matching writeInt or writeLong.
     */
    @SerializedName("ftransaction_PK")
    private int transactionPK;

    @SerializedName("ftransaction_method")
    private String transactionMethod;

    @SerializedName("ftransaction_FK_agent_PK")
    private long transactionFKAgentPK;

    @SerializedName("ftransaction_type")
    private String transactionType;

    @SerializedName("ftransaction_subtype")
    private String transactionSubtype;

    @SerializedName("ftransaction_agent")
    private String transactionAgent;

    /**
     * Kept as text, so callers must do any number conversion or arithmetic themselves.
     */
    @SerializedName("ftransaction_amount")
    private String transactionAmount;

    @SerializedName("ftransaction_date")
    private String transactionDate;

    @SerializedName("common_order_quote")
    private String commonOrderQuote;

    public int getTransactionPK() {
        return transactionPK;
    }

    public String getTransactionMethod() {
        return transactionMethod;
    }

    public long getTransactionFKAgentPK() {
        return transactionFKAgentPK;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionSubtype() {
        return transactionSubtype;
    }

    public String getTransactionAgent() {
        return transactionAgent;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getCommonOrderQuote() {
        return commonOrderQuote;
    }

    public OrderPaymentData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, string, long, then six strings. Inserting, removing or
        // reordering a field here without the same change in the Parcel constructor makes every
        // later read return the wrong value.
        dest.writeInt(this.transactionPK);
        dest.writeString(this.transactionMethod);
        dest.writeLong(this.transactionFKAgentPK);
        dest.writeString(this.transactionType);
        dest.writeString(this.transactionSubtype);
        dest.writeString(this.transactionAgent);
        dest.writeString(this.transactionAmount);
        dest.writeString(this.transactionDate);
        dest.writeString(this.commonOrderQuote);
    }

    /**
     * Only CREATOR and subclasses build instances from a Parcel. Each read must use the same type
     * as the matching write: readInt for the int, readLong for the long.
     */
    protected OrderPaymentData(Parcel in) {
        this.transactionPK = in.readInt();
        this.transactionMethod = in.readString();
        this.transactionFKAgentPK = in.readLong();
        this.transactionType = in.readString();
        this.transactionSubtype = in.readString();
        this.transactionAgent = in.readString();
        this.transactionAmount = in.readString();
        this.transactionDate = in.readString();
        this.commonOrderQuote = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR when unparcelling. newArray gives it
     * typed arrays for parcelled arrays of this class.
     */
    public static final Creator<OrderPaymentData> CREATOR = new Creator<OrderPaymentData>() {
        @Override
        public OrderPaymentData createFromParcel(Parcel source) {
            return new OrderPaymentData(source);
        }

        @Override
        public OrderPaymentData[] newArray(int size) {
            return new OrderPaymentData[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }


}
