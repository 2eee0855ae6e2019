/*
 * Converts web-service basket responses into a Basket model. parseBasket takes the first BasketWS
 * of the list and turns its expiration and reservation times from seconds into millisecond
 * strings. It maps each group and its items into BasketGroup and BasketItem objects. The
 * itemsQuantity argument decides the item count: a positive value is stored as is and sets the
 * SeltaRia cart flag, while zero or less makes the parser sum the item quantities itself.
 * parseBasketItems is public and also works on an item list alone.
 */
package com.norsania.norsania.marketplace.ws.parser.basket;

import com.norsania.norsania.marketplace.model.basket.Basket;
import com.norsania.norsania.marketplace.model.basket.BasketContext;
import com.norsania.norsania.marketplace.model.basket.BasketGroup;
import com.norsania.norsania.marketplace.model.basket.BasketItem;
import com.norsania.norsania.marketplace.view.helper.ThousanedIntPriceHelper;
import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.BasketGroupWS;
import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.BasketItemWS;
import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.BasketWS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BasketParser {

    /**
     * Three zeros: the number of decimal places a seconds value is shifted to become milliseconds,
     * so "1700000000" becomes "1700000000000"; a null or non-numeric input yields null.
     */
    private static final String PER_THOUSAND = "000";

    /**
     * Dagger calls this constructor, and BasketParser_Factory.newInstance calls it too; the parser
     * keeps no state of its own.
     */
    @Inject
    public BasketParser() {
    }

    /**
     * basketWSList must not be null. Only its first element is used, and any later ones are
     * ignored. An empty list gives a bare Basket that carries only the count and the flag.
     */
    public Basket parseBasket(List<BasketWS> basketWSList, int itemsQuantity) {
        if (basketWSList.isEmpty()) {
            Basket basket = new Basket();
            basket.setItemsQuantity(itemsQuantity);
            basket.setSeltaRiaCart(itemsQuantity > 0);
            return basket;
        }

        return createBasket(basketWSList.get(0), itemsQuantity);
    }

    private Basket createBasket(BasketWS basketWS, int itemsQuantity) {
        // For example, itemsQuantity 3 sets the flag and keeps 3 even if the groups hold 5 items.
        // With itemsQuantity 0 the flag is false and the count is summed from the groups.
        boolean isSeltaRiaCart = itemsQuantity > 0;
        Basket result = new Basket(basketWS.getId(), expirationTimeStringInMillis(basketWS),
                reservationTimeStringInMillis(basketWS), basketWS.getState(),
                isSeltaRiaCart);
        // Groups must be set before calculateTotalQuantityIn, which reads them back from result to
        // do the sum.
        result.setBasketGroups(getBasketGroups(basketWS));
        if (!isSeltaRiaCart) {
            calculateTotalQuantityIn(result);
        } else {
            result.setItemsQuantity(itemsQuantity);
        }
        return result;
    }

    private String expirationTimeStringInMillis(BasketWS basketWS) {
        return timeStringInMillis(basketWS.getExpirationTime());
    }

    private String reservationTimeStringInMillis(BasketWS basketWS) {
        return timeStringInMillis(basketWS.getReservationTime());
    }

    /**
     * Moving the point three places and then truncating drops anything below a millisecond: "
     * 1.2345 " is trimmed, becomes 1234.5 and then "1234".
     */
    private String timeStringInMillis(String timeInSeconds) {
        if (timeInSeconds == null) {
            return null;
        }
        try {
            return new BigDecimal(timeInSeconds.trim()).movePointRight(PER_THOUSAND.length())
                    .toBigInteger().toString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The list must not be null. The result keeps the input order and has one item per element.
     */
    public List<BasketItem> parseBasketItems(List<BasketItemWS> basketItemWSList) {
        List<BasketItem> basketItems = new ArrayList<>();
        for (BasketItemWS basketItemWS : basketItemWSList) {
            basketItems.add(parseBasketItem(basketItemWS));
        }
        return basketItems;
    }

    /**
     * A price that is not a plain integer (for example "12.50" or null) becomes
     * ThousanedIntPriceHelper.ERROR_PRICE_INT; the item is kept.
     */
    private BasketItem parseBasketItem(BasketItemWS basketItemWS) {
        int price;
        try {
            // A value outside the int range, such as "3000000000", also throws
            // NumberFormatException and so also gets the error price.
            price = Integer.parseInt(basketItemWS.getPrice());
        } catch (NumberFormatException e) {
            price = ThousanedIntPriceHelper.ERROR_PRICE_INT;
        }
        BasketContext basketContext = obtainBasketContextFrom(basketItemWS);
        return new BasketItem(basketItemWS.getId(), basketItemWS.getQuantity(), price,
                basketItemWS.getGroupId(), basketContext, basketItemWS.getBasketId(),
                basketItemWS.getContextId());
    }

    /**
     * A context is built only when the context type is present; the id, page and source are passed
     * through even if null. The context id also goes to BasketItem on its own.
     */
    private BasketContext obtainBasketContextFrom(BasketItemWS basketItemWS) {
        if (basketItemWS.getContextType() == null) {
            return null;
        }
        return new BasketContext(basketItemWS.getContextId(), basketItemWS.getContextPage(),
                basketItemWS.getContextSource(), basketItemWS.getContextType());
    }

    /**
     * getGroups must not be null, and each group's item list must not be null either, since
     * parseBasketItems iterates it. The groups keep their response order.
     */
    private List<BasketGroup> getBasketGroups(BasketWS basketWS) {
        List<BasketGroup> result = new ArrayList<>();
        List<BasketGroupWS> basketGroupWSList = basketWS.getGroups();
        for (int i = 0; i < basketGroupWSList.size(); i++) {
            BasketGroupWS basketGroupWS = basketGroupWSList.get(i);
            result.add(createBasketGroup(basketGroupWS, basketGroupWS.getItems()));
        }
        return result;
    }

    private BasketGroup createBasketGroup(BasketGroupWS basketGroupWS, List<BasketItemWS> basketItemWSList) {
        BasketGroup result = new BasketGroup();
        result.setId(basketGroupWS.getId());
        result.setBasketItems(parseBasketItems(basketItemWSList));
        return result;
    }

    /**
     * A null group or item list counts as zero, and a null item inside a list is skipped.
     */
    private void calculateTotalQuantityIn(Basket basket) {
        // For example, one group with quantities 2 and 1 and another with 4 give a total of 7.
        int itemsQuantity = 0;
        List<BasketGroup> basketGroups = basket.getBasketGroups();
        if (basketGroups != null) {
            for (BasketGroup basketGroup : basketGroups) {
                List<BasketItem> basketItems = basketGroup.getBasketItems();
                if (basketItems != null) {
                    for (BasketItem basketItem : basketItems) {
                        if (basketItem != null) {
                            itemsQuantity += basketItem.getQuantity();
                        }
                    }
                }
            }
        }
        basket.setItemsQuantity(itemsQuantity);
    }
}
