/*
 * Ten constants naming the kinds of line in a basket price breakdown.
 */
package basket;

public enum PriceLineType {
    SUBTOTAL, SHIPPING_COST, INSTALLMENT_COST, INSTALLMENT_PROMOTION_COST, PROMOTION, DISCOUNT, VOUCHER, SAVING, TOTAL, UNKNOWN
}
