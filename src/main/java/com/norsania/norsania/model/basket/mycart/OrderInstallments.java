package com.norsania.norsania.model.basket.mycart;

import com.google.gson.internal.LinkedTreeMap;

/**
 * One installment option of the cart summary, read from Gson's untyped map (order_installments
 * arrives untyped): its id and the text the installment picker shows.
 */
public class OrderInstallments {

    private final Double id;

    private final String text;

    public OrderInstallments(LinkedTreeMap map) {
        // Gson reads JSON numbers of untyped maps as Double.
        Object idValue = map.get("id");
        this.id = idValue == null ? null : Double.valueOf(idValue.toString());
        Object textValue = map.get("text");
        this.text = textValue == null ? null : textValue.toString();
    }

    public Double getId() {
        return id;
    }

    @Override
    public String toString() {
        return text;
    }
}
