package api;

import kotlin.coroutines.Continuation;
import app.model.enums.UpdatePriority;
import com.norsania.domain.models.catalog.SortOption;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import result.Result2;

/**
 * getCartFlow and getCartUpdates return streams; the other methods suspend.
 */
public interface CartApi {

    Object getCart(Continuation<? super Result2<Boolean>> continuation);

    Object clearCart(Continuation<? super Result2<String>> continuation);

    Object checkoutCart(Continuation<? super Result2<List<SortOption>>> continuation);

    Object getCartCount(Continuation<? super Result2<UpdatePriority>> continuation);

    Object getCartTotal(Continuation<? super Result2<String>> continuation);

    Object getCartItems(Continuation<? super Result2<Boolean>> continuation);

    /**
     * Returns an Rx Single (the remote-config flag read once, on subscription) rather than a
     * coroutine Flow.
     */
    Single<Boolean> getCartFlow();

    Single<Boolean> getCartUpdates();

    Object saveCart(Continuation<? super Result2<String>> continuation);

}
