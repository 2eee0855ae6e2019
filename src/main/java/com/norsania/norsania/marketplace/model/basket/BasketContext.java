/*
 * Records where an item was put in the basket as four strings (an id, a page code, a source and a
 * type) and moves them through Android parcels. The static factories pick the type and page for
 * product detail and product list screens. They route through a private constructor that turns the
 * int page code into its decimal string and fixes the source to "mobile". The public four-string
 * constructor sets every field as given, with no defaults.
 */
package com.norsania.norsania.marketplace.model.basket;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Context for basket, which defines where an item was added into the basket.
 */
public class BasketContext implements Parcelable {

    private String contextId;

    private String contextPage;

    private String contextSource;

    private String contextType;

    private static final String CONTEXT_SOURCE = "mobile";

    private static final String CONTEXT_TYPE_EVENT = "event";

    private static final String CONTEXT_TYPE_CATEGORY = "category";

    private static final String CONTEXT_TYPE_SEARCH = "search";

    private static final int CONTEXT_PAGE_PRODUCT_DETAIL = 10;

    private static final int CONTEXT_PAGE_PRODUCT_LIST = 20;

    private static final int CONTEXT_PAGE_OLP = 18;

    private static final int CONTEXT_PAGE_BASKET = 30;

    /**
     * Empty marker annotations with source retention; they mark which constants a parameter
     * expects but check nothing, so any int or String is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CONTEXT_PAGE {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface CONTEXT_TYPE {
    }

    /**
     * The searched flag replaces the category type with the search type while keeping the id; for
     * example ("42", true) gives id "42", type "search", page "10", source "mobile".
     */
    public static BasketContext createForCategoryInProductDetail(String categoryId, boolean searched) {
        String contextType = CONTEXT_TYPE_CATEGORY;
        if (searched)
            contextType = CONTEXT_TYPE_SEARCH;
        return new BasketContext(categoryId, contextType, CONTEXT_PAGE_PRODUCT_DETAIL);
    }

    public static BasketContext createForEventInProductDetail(String eventId) {
        return new BasketContext(eventId, CONTEXT_TYPE_EVENT, CONTEXT_PAGE_PRODUCT_DETAIL);
    }

    /**
     * Uses the product list page code, so ("42") gives page "20" and type "category".
     */
    public static BasketContext createForCategoryInOLP(String categoryId) {
        return new BasketContext(categoryId, CONTEXT_TYPE_CATEGORY, CONTEXT_PAGE_PRODUCT_LIST);
    }

    public static BasketContext createForEventInOLP(String eventId) {
        return new BasketContext(eventId, CONTEXT_TYPE_EVENT, CONTEXT_PAGE_PRODUCT_LIST);
    }

    /**
     * Argument order differs from the private constructor: here the page comes second as a String
     * and the type comes last.
     */
    public BasketContext(String contextId, String contextPage, String contextSource, String contextType) {
        this.contextId = contextId;
        this.contextPage = contextPage;
        this.contextSource = contextSource;
        this.contextType = contextType;
    }

    private BasketContext(String contextId, @CONTEXT_TYPE String contextType, @CONTEXT_PAGE int contextPage) {
        this.contextId = contextId;
        // Stored as text, so page code 20 becomes "20" and getContextPage returns a String.
        this.contextPage = Integer.toString(contextPage);
        this.contextSource = CONTEXT_SOURCE;
        this.contextType = contextType;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getContextPage() {
        return contextPage;
    }

    public void setContextPage(String contextPage) {
        this.contextPage = contextPage;
    }

    public String getContextSource() {
        return contextSource;
    }

    public void setContextSource(String contextSource) {
        this.contextSource = contextSource;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; both sides must change
     * together.
     */
    protected BasketContext(Parcel in) {
        contextId = in.readString();
        contextPage = in.readString();
        contextSource = in.readString();
        contextType = in.readString();
    }

    public static final Creator<BasketContext> CREATOR = new Creator<BasketContext>() {
        @Override
        public BasketContext createFromParcel(Parcel in) {
            return new BasketContext(in);
        }

        @Override
        public BasketContext[] newArray(int size) {
            return new BasketContext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contextId);
        dest.writeString(contextPage);
        dest.writeString(contextSource);
        dest.writeString(contextType);
    }
}
