/*
 * Describes one product with its available size and quantity, read by Gson as strings and carried
 * between Android components as a Parcelable. The numeric getters parse their string fields on
 * each call. The SizeDataInterface methods delegate to the size name and quantity getters, so code
 * written against that interface gets the same values and the same parsing behaviour.
 */
package com.norsania.norsania.model.common.basketorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.v2.product.SizeDataInterface;

/**
 * Estructura con la info de un producto y su talla disponible
 */
public class CommonOrderProductAvailableDataBean implements Parcelable, SizeDataInterface
{
    /**
     * All values, including identifiers and the quantity, are stored as text exactly as received,
     * so parceling them needs only plain string writes.
     */
    @SerializedName("prodf_PK")
    private String prodfPK;

    @SerializedName("stockp_PK")
    private String stockpPK;

    @SerializedName("prodf_name")
    private String prodfName;

    @SerializedName("prodf_websize")
    private String prodfWebsize;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("product_FK_wcategory_PK")
    private String productFKWcategoryPK;

    @SerializedName("product_PK")
    private String productPK;

    /**
     * Método que retorna el STOCKP code
     *
     * @return Retorna el STOCKP code
     */
    public Integer getStockpPK()
    {
        // Parses on every call. Null or non-numeric text makes Integer.valueOf throw
        // NumberFormatException, while a value such as "007" parses to 7.
        return Integer.valueOf(stockpPK);
    }

    /**
     * Método que retorna el nombre de la talla
     *
     * @return String
     */
    public String getProdfWebsize()
    {
        return prodfWebsize;
    }


    /**
     * Método que retorna la cantidad del producto
     *
     * @return Integer
     */
    public Integer getQuantity()
    {
        // Follows the same parsing rule as getStockpPK: "3" gives 3, while null or an empty string
        // throws NumberFormatException, which also surfaces through getSizeQuantity.
        return Integer.valueOf(quantity);
    }

    /**
     * Método que retorna el PK del producto
     *
     * @return Retorna el PK del producto
     */
    public Integer getProductPK()
    {
        return Integer.valueOf(productPK);
    }

    public CommonOrderProductAvailableDataBean()
    {

    }

    protected CommonOrderProductAvailableDataBean(Parcel parcel)
    {
        // Reads the seven strings in the order writeToParcel writes them, so both methods must
        // change together.
        prodfPK = parcel.readString();
        stockpPK = parcel.readString();
        prodfName = parcel.readString();
        prodfWebsize = parcel.readString();
        quantity = parcel.readString();
        productFKWcategoryPK = parcel.readString();
        productPK = parcel.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(prodfPK);
        parcel.writeString(stockpPK);
        parcel.writeString(prodfName);
        parcel.writeString(prodfWebsize);
        parcel.writeString(quantity);
        parcel.writeString(productFKWcategoryPK);
        parcel.writeString(productPK);
    }

    public static final Creator<CommonOrderProductAvailableDataBean> CREATOR = new Creator<CommonOrderProductAvailableDataBean>()
    {
        @Override
        public CommonOrderProductAvailableDataBean createFromParcel(Parcel in)
        {
            return new CommonOrderProductAvailableDataBean(in);
        }

        @Override
        public CommonOrderProductAvailableDataBean[] newArray(int size)
        {
            return new CommonOrderProductAvailableDataBean[size];
        }
    };

    @Override
    public String getSizeName()
    {
        return getProdfWebsize();
    }

    @Override
    public Integer getSizeQuantity()
    {
        return getQuantity();
    }
}
