/*
 * Declares wallet and refund reads as suspend calls, each resuming with a Result2: a Float amount,
 * a balance, a checkout, a ledger and the refund methods.
 */
package api;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import order.OrderRefundMethodsModel;
import result.Result2;
import wallet.WalletBalance;
import wallet.WalletCheckout;
import wallet.WalletLedger;
import wallet.WalletReturn;

/**
 * Suspend-style calls; only returnMoney takes a payload.
 */
public interface ReviewApi {

    /**
     * The Float is boxed because it sits inside the generic Result2.
     */
    Object getWalletAmount(Continuation<? super Result2<Float>> continuation);

    Object getWalletBalance(Continuation<? super Result2<WalletBalance>> continuation);

    Object getWalletCheckout(Continuation<? super Result2<WalletCheckout>> continuation);

    Object getWalletLedger(Continuation<? super Result2<WalletLedger>> continuation);

    /**
     * Refund methods come back as one OrderRefundMethodsModel rather than a list.
     */
    Object getRefundMethods(Continuation<? super Result2<OrderRefundMethodsModel>> continuation);

    /**
     * The money to return is passed as a WalletReturn value.
     */
    Object returnMoney(WalletReturn walletReturn, Continuation<? super Result2<Unit>> continuation);

}
