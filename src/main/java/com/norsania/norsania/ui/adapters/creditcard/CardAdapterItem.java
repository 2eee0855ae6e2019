/*
 * Pairs a row type with an untyped payload so one list can mix title, card and button rows;
 * CreditCardAdapter picks a layout by type and casts the payload to match.
 */
package com.norsania.norsania.ui.adapters.creditcard;

public class CardAdapterItem {

    private final RowType rowType;
    private final Object item;

    public enum RowType {
        CREDIT_CARD_TITLE, CREDIT_CARD_ITEM, CREDIT_CARD_BUTTON
    }

    public CardAdapterItem(RowType rowType, Object item) {
        this.rowType = rowType;
        this.item = item;
    }

    public RowType getRowType() {
        return rowType;
    }

    public Object getItem() {
        return item;
    }
}
