/*
 * Converts card brands between three enums: the app's CardType, the payment model's CardBrand and
 * the remote VTEXPaymentSystemType. Each method maps null, and any constant it does not list, to
 * the ANOTHER value of its target, so none of them returns null.
 */
package app.checkout.mapper;

import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType;

import app.payment.model.CardBrand;
import cards.CardType;

public abstract class PaymentCardMapper {

    public static final CardBrand toBrand(CardType brand) {
        if (brand == null) {
            return CardBrand.ANOTHER;
        }
        switch (brand) {
            case MASTERCARD:
                return CardBrand.MASTERCARD;
            case VISA:
                return CardBrand.VISA;
            case AMEX:
                return CardBrand.AMEX;
            case ELO:
                return CardBrand.ELO;
            // HIPER and HIPERCARD both become CardBrand.HIPERCARD, so HIPER does not survive a
            // round trip: HIPER becomes CardBrand.HIPERCARD, then VTEX HIPERCARD, then
            // CardType.HIPERCARD.
            case HIPER:
                // fall
            case HIPERCARD:
                return CardBrand.HIPERCARD;
            case ANOTHER:
                // fall
            default:
                return CardBrand.ANOTHER;
        }
    }

    public static final CardType toLegacyType(VTEXPaymentSystemType type) {
        if (type == null) {
            return CardType.ANOTHER;
        }
        switch (type) {
            case AMEX:
                return CardType.AMEX;
            case VISA:
                return CardType.VISA;
            case ELO:
                return CardType.ELO;
            case MASTERCARD:
                return CardType.MASTERCARD;
            case ANOTHER:
                return CardType.ANOTHER;
            case HIPERCARD:
                return CardType.HIPERCARD;
            default:
                return CardType.ANOTHER;
        }
    }

    /**
     * CardBrand constants other than the five named here, ANOTHER included, all become VTEX
     * ANOTHER.
     */
    public static final VTEXPaymentSystemType toVtexType(CardBrand brand) {
        if (brand == null) {
            return VTEXPaymentSystemType.ANOTHER;
        }
        switch (brand) {
            case MASTERCARD:
                return VTEXPaymentSystemType.MASTERCARD;
            case VISA:
                return VTEXPaymentSystemType.VISA;
            case AMEX:
                return VTEXPaymentSystemType.AMEX;
            case ELO:
                return VTEXPaymentSystemType.ELO;
            case HIPERCARD:
                return VTEXPaymentSystemType.HIPERCARD;
            case ANOTHER:
                // fall
            default:
                return VTEXPaymentSystemType.ANOTHER;
        }
    }
}
