/*
 * A color variant of a product, parcelable, built either from a display title and hex value or
 * from an id and a brand color name. getBrandColor normalizes the brand name for display, and
 * hasColor uses that normalized text to reject placeholder values. Equality and hashing use only
 * id, title and hexColor, so two colors with different image URLs or brand names compare equal.
 */
package com.norsania.norsania.marketplace.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsania.norsania.marketplace.model.Variance;

import java.util.Objects;

import kotlin.text.StringsKt;

public class Color extends Variance implements Parcelable {

    private long id;

    private String title;

    private String hexColor;

    private String imageUrl;

    private String brandColor;

    private static final String NO_COLOR = "no color";
    private static final String NOT_APPLICABLE = "not_applicable";

    public Color(String title, String hexColor) {
        this.title = title;
        this.hexColor = hexColor;
    }

    public Color(long id, String brandColor) {
        this.id = id;
        this.brandColor = brandColor;
    }

    protected Color(Parcel in) {
        id = in.readLong();
        title = in.readString();
        hexColor = in.readString();
        imageUrl = in.readString();
        brandColor = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHexColor() {
        return hexColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public String getBrandColor() {
        // Lowercases, then capitalizes the first character, so "NAVY BLUE" becomes "Navy blue"; a
        // null brand color yields an empty string, never null.
        return brandColor != null ? StringsKt.capitalize(brandColor.toLowerCase()) : "";
    }

    /**
     * False when the normalized brand color is empty or matches "no color" or "not_applicable"
     * ignoring case; a Color made with the title and hex constructor has a null brand color and so
     * reports false unless setBrandColor is called.
     */
    public boolean hasColor() {
        return !getBrandColor().equalsIgnoreCase(NO_COLOR) && !getBrandColor().equalsIgnoreCase(NOT_APPLICABLE)
                && !getBrandColor().isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(hexColor);
        dest.writeString(imageUrl);
        dest.writeString(brandColor);
    }

    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel in) {
            return new Color(in);
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj == this)
            return true;

        if (!(obj instanceof Color))
            return false;

        Color color = (Color) obj;
        // The fields compared here must match those hashed below so equal colors share a hash
        // code; Objects.equals treats two null titles or hex values as equal.
        return color.id == this.id &&
                Objects.equals(color.title, this.title) &&
                Objects.equals(color.hexColor, this.hexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, hexColor);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }
}
