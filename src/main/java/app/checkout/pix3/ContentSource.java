package app.checkout.pix3;

import app.items.ContentItem;

import app.checkout.pix2.BasketStatusCode;
import app.checkout.pix2.PixPaymentMethod;

import app.content.ContentState;
import app.content.ContentStream;

import app.async.ResultCallback;

public interface ContentSource {
    void addObserver(BasketStatusCode statusCode);
    /**
     * Takes a callback and returns an Object; the shown code says nothing of what that result
     * holds.
     */
    Object request(ResultCallback callback);
    ContentStream getSecondaryContent();
    ContentState getFooter();
    /**
     * Takes the primary item and whether it is selected.
     */
    void updateState(ContentItem primaryItem, boolean isSelected);
    ContentState getHeader();
    PixPaymentMethod getPrimaryContent();
}
