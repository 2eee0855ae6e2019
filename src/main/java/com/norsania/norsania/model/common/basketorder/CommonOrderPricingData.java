/*
 * Holds an order's price breakdown, mostly as display-ready strings, together with a few flags
 * that decide which amounts are shown. It can be filled in two ways: Gson binds the annotated
 * fields straight from JSON, or the LinkedTreeMap constructor copies values out of a map that Gson
 * produced for an untyped Object field. The instance then travels between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor walking the fields in one fixed order.
 */
package com.norsania.norsania.model.common.basketorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;

public class CommonOrderPricingData implements Parcelable
{
    /**
     * long, so an order PK above Integer.MAX_VALUE is kept. When built from a map, Gson stores
     * numbers as Double, which is why initFromTreeMap converts the value instead of casting it.
     */
    @SerializedName("order_PK")
    private long pk;

    /**
     * Primitive flags default to false when their key is absent from the JSON.
     */
    @SerializedName("order_show_installment_cost")
    private boolean showInstallmentCost;

    @SerializedName("order_show_installment_promotion_cost")
    private boolean showInstallmentPromotionCost;

    @SerializedName("order_installment_cost_promotion")
    private String installmentPromotionCost;

    @SerializedName("order_total")
    private String total;

    @SerializedName("order_amount")
    private String amount;

    @SerializedName("order_subtotal")
    private String subtotal;

    @SerializedName("order_voucher")
    private String voucher;

    @SerializedName("order_delivery_cost")
    private String deliveryCost;

    @SerializedName("order_discount")
    private String discount;

    @SerializedName("order_installments")
    private String installments;

    @SerializedName("order_installment_cost")
    private String installmentCost;

    @SerializedName("order_save_amount")
    private String saveAmount;

    @SerializedName("order_insurance_option_description")
    private String orderInsuranceOptionDescription;

    @SerializedName("order_insurance_path")
    private String orderInsurancePath;

    @SerializedName("order_insurance_cost")
    private String orderInsuranceCost;

    @SerializedName("order_shop_price")
    private String orderShopPrice;

    @SerializedName("order_amount_with_installments")
    private String orderAmountWithInstallments;

    /**
     * When filled from a map, subtotalValue and amountValue go through toText, so their source
     * values may have been numbers even though they are stored here as strings.
     */
    @SerializedName("order_subtotal_promo")
    private String subtotalValue;

    @SerializedName("order_amount_normalized")
    private String amountValue;

    @SerializedName("order_currency")
    private String currency;

    @SerializedName("order_subtotal_raw")
    private String subtotalRaw;

    @SerializedName("order_amount_raw")
    private String amountRaw;

    /**
     * Starts as true, and because Gson runs the no-argument constructor before filling fields,
     * JSON without show_pvp also leaves it true. initFromTreeMap keeps the same default by
     * assigning only when the key exists.
     */
    @SerializedName("show_pvp")
    private boolean showSaveAmount = true;

    public CommonOrderPricingData()
    {
    }

    /**
     * Builds the object from an already parsed map instead of raw JSON. A null or empty map leaves
     * every field at its default: pk 0, strings null and showSaveAmount true.
     */
    public CommonOrderPricingData(LinkedTreeMap linkedTreeMap)
    {
        initFromTreeMap(linkedTreeMap);
    }

    public long getPK()
    {
        return pk;
    }

    public boolean getShowInstallmentCost()
    {
        return showInstallmentCost;
    }

    public boolean getShowInstallmentPromotionCost()
    {
        return showInstallmentPromotionCost;
    }

    public String getInstallmentPromotionCost()
    {
        return installmentPromotionCost;
    }

    public String getTotal()
    {
        return total;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getSubtotal()
    {
        return subtotal;
    }

    public void setSubtotal(String subtotal)
    {
        this.subtotal = subtotal;
    }

    public String getVoucher()
    {
        return voucher;
    }

    public String getDeliveryCost()
    {
        return deliveryCost;
    }

    public String getDiscount()
    {
        return discount;
    }

    public String getInstallments()
    {
        return installments;
    }

    public String getInstallmentCost()
    {
        return installmentCost;
    }

    public String getSaveAmount()
    {
        return saveAmount;
    }

    public String getOrderInsuranceOptionDescription()
    {
        return orderInsuranceOptionDescription;
    }

    public String getOrderInsurancePath()
    {
        return orderInsurancePath;
    }

    public String getOrderInsuranceCost()
    {
        return orderInsuranceCost;
    }

    public String getOrderShopPrice()
    {
        return orderShopPrice;
    }

    public String getOrderAmountWithInstallments()
    {
        return orderAmountWithInstallments;
    }

    public boolean isShowSaveAmount()
    {
        return showSaveAmount;
    }

    public String getSubtotalValue()
    {
        return subtotalValue;
    }

    public String getAmountValue()
    {
        return amountValue;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getSubtotalRaw()
    {
        return subtotalRaw;
    }

    public String getAmountRaw()
    {
        return amountRaw;
    }

    private void initFromTreeMap(LinkedTreeMap linkedTreeMap)
    {
        // Only some fields are copied from the map. The insurance, shop price and
        // amount-with-installments fields are not read here and remain null on this path.
        if (linkedTreeMap != null && !linkedTreeMap.isEmpty())
        {
            Object orderPK = linkedTreeMap.get("order_PK");
            if (orderPK != null)
            {
                // Gson may hand over a Double, so numbers are converted directly and only text is
                // parsed.
                pk = orderPK instanceof Number ? ((Number)orderPK).longValue() : Long.parseLong(orderPK.toString());
            }
            // Each of these direct casts expects a String or null under its key; a value of
            // another type, such as a number, makes the cast throw ClassCastException.
            total = (String)linkedTreeMap.get("order_total");

            // Casting to primitive boolean unboxes the value, so this key and
            // order_show_installment_promotion_cost must be present with a boolean value whenever
            // the map is non-empty; otherwise a NullPointerException or ClassCastException is
            // thrown.
            showInstallmentCost = (boolean)linkedTreeMap.get("order_show_installment_cost");

            showInstallmentPromotionCost = (boolean)linkedTreeMap.get("order_show_installment_promotion_cost");

            installmentPromotionCost = (String)linkedTreeMap.get("order_installment_cost_promotion");

            amount = (String)linkedTreeMap.get("order_amount");

            subtotal = (String)linkedTreeMap.get("order_subtotal");

            voucher = (String)linkedTreeMap.get("order_voucher");

            deliveryCost = (String)linkedTreeMap.get("order_delivery_cost");

            discount = (String)linkedTreeMap.get("order_discount");

            installments = (String)linkedTreeMap.get("order_installments");

            installmentCost = (String)linkedTreeMap.get("order_installment_cost");

            saveAmount = (String)linkedTreeMap.get("order_save_amount");

            // The containsKey check matters: without it, a missing key would unbox null and throw.
            if (linkedTreeMap.containsKey("show_pvp"))
            {
                showSaveAmount = (boolean)linkedTreeMap.get("show_pvp");
            }

            // A missing key stays null, and a number is written without a trailing ".0", for
            // example 12 becomes "12".
            subtotalValue = toText(linkedTreeMap.get("order_subtotal_promo"));

            amountValue = toText(linkedTreeMap.get("order_amount_normalized"));

            currency = (String)linkedTreeMap.get("order_currency");

            subtotalRaw = (String)linkedTreeMap.get("order_subtotal_raw");

            amountRaw = (String)linkedTreeMap.get("order_amount_raw");
        }
    }

    /**
     * Converts a map value to text for the promo subtotal and the normalized amount. A finite
     * Double goes through BigDecimal so the result avoids the scientific notation that
     * Double.toString uses: for example, 1.0E7 becomes "10000000" and 12.50 becomes "12.5". NaN
     * and infinities, which BigDecimal cannot represent, fall through to String.valueOf, as does
     * any non-Double value; a String comes back unchanged.
     */
    private static String toText(Object value)
    {
        if (value instanceof Double && !((Double)value).isNaN() && !((Double)value).isInfinite())
        {
            return BigDecimal.valueOf((Double)value).stripTrailingZeros().toPlainString();
        }
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order here is a wire contract with the Parcel constructor: pk as a long, each
        // boolean as a single byte of 1 or 0, and the strings in this exact sequence. Reordering
        // or adding a write without mirroring it in the reader shifts every later value.
        dest.writeLong(pk);
        dest.writeByte((byte)(showInstallmentCost ? 1 : 0));
        dest.writeByte((byte)(showInstallmentPromotionCost ? 1 : 0));
        dest.writeString(installmentPromotionCost);
        dest.writeString(total);
        dest.writeString(amount);
        dest.writeString(subtotal);
        dest.writeString(voucher);
        dest.writeString(deliveryCost);
        dest.writeString(discount);
        dest.writeString(installments);
        dest.writeString(installmentCost);
        dest.writeString(saveAmount);
        dest.writeByte((byte)(showSaveAmount ? 1 : 0));
        dest.writeString(orderInsuranceOptionDescription);
        dest.writeString(orderInsurancePath);
        dest.writeString(orderInsuranceCost);
        dest.writeString(orderShopPrice);
        dest.writeString(orderAmountWithInstallments);
        dest.writeString(subtotalValue);
        dest.writeString(amountValue);
        dest.writeString(currency);
        dest.writeString(subtotalRaw);
        dest.writeString(amountRaw);
    }

    /**
     * Required by the Parcelable contract so Android can recreate instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<CommonOrderPricingData> CREATOR = new Creator<CommonOrderPricingData>()
    {
        @Override
        public CommonOrderPricingData createFromParcel(Parcel in)
        {
            return new CommonOrderPricingData(in);
        }

        @Override
        public CommonOrderPricingData[] newArray(int size)
        {
            return new CommonOrderPricingData[size];
        }
    };

    protected CommonOrderPricingData(Parcel in)
    {
        // Mirrors writeToParcel step by step. Any byte other than 0 reads back as true, so the 1/0
        // booleans round-trip, and null strings survive because Parcel writes and reads them as
        // null.
        pk = in.readLong();
        showInstallmentCost = in.readByte() != 0;
        showInstallmentPromotionCost = in.readByte() != 0;
        installmentPromotionCost = in.readString();
        total = in.readString();
        amount = in.readString();
        subtotal = in.readString();
        voucher = in.readString();
        deliveryCost = in.readString();
        discount = in.readString();
        installments = in.readString();
        installmentCost = in.readString();
        saveAmount = in.readString();
        showSaveAmount = in.readByte() != 0;
        orderInsuranceOptionDescription = in.readString();
        orderInsurancePath = in.readString();
        orderInsuranceCost = in.readString();
        orderShopPrice = in.readString();
        orderAmountWithInstallments = in.readString();
        subtotalValue = in.readString();
        amountValue = in.readString();
        currency = in.readString();
        subtotalRaw = in.readString();
        amountRaw = in.readString();
    }
}
