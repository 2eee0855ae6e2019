/*
 * Holds one product line of a return form. The stock pk, the price text and the quantity are fixed
 * when the object is built. The check box value, the reason fields, a message and the
 * wrong-or-faulty choice are mutable strings filled in afterwards, and the string constants "on"
 * and "off" are declared alongside them.
 */
package com.norsania.norsania.model.returns;

public class ProductReturn {

    public static final String STATUS_ON  = "on" ;
    public static final String STATUS_OFF = "off";

    private final int stockPK;
    /**
     * Price is kept as the text given to the constructor; nothing here parses or validates it.
     */
    private final String price;
    /**
     * Each mutable form field starts as an empty string rather than null, so its getter returns ""
     * until the matching setter is called.
     */
    private String checkBox   = "";
    private final int quantity;
    private String reason          = "";
    private String reasonRadio     = "";
    private String reasonOther     = "";
    private String message         = "";
    private String wrongFaultyRadio    = "";

    public ProductReturn(int stockPK, String price, int quantity) {
        this.stockPK = stockPK;
        this.price = price;
        this.quantity = quantity;
    }

    public int getStockPK() {
        return stockPK;
    }

    public String getPrice() {
        return price;
    }

    public String getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(String productPK) {
        this.checkBox = productPK;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String quantity) {
        this.reason = quantity;
    }

    public String getReasonRadio() {
        return reasonRadio;
    }

    public void setReasonRadio(String reason) {
        this.reasonRadio = reason;
    }

    public String getReasonOther() {
        return reasonOther;
    }

    public void setReasonOther(String reasonOther) {
        this.reasonOther = reasonOther;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWrongFaultyRadio() {
        return wrongFaultyRadio;
    }

    public void setWrongFaultyRadio(String wrongFaultyRadio) {
        this.wrongFaultyRadio = wrongFaultyRadio;
    }
}
