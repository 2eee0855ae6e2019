/*
 * Pairs a basket row kind (campaign header, campaign item or total) with an untyped payload; the
 * consumer has to cast the payload according to the row kind.
 */
package com.norsania.norsania.ui.adapters.basket;

import javax.annotation.Nonnull;

public class BasketActivityAdapterItem {

    public enum RowType {CAMPAIGN_HEADER, CAMPAIGN_ITEM, TOTAL};

    private final RowType rowType;
    private final Object item;

    public BasketActivityAdapterItem(RowType rowType, Object item){
        this.rowType = rowType;
        this.item = item;
    }

    @Nonnull
    public RowType getRowType() {
        return rowType;
    }

    public Object getItem() {
        return item;
    }
}
