/*
 * Supplies the ReviewApi from the wallet data source, the contract and checkout APIs, four wallet
 * mappers (refund methods, checkout, return money, balance) and the main dispatcher via
 * RepositoryModule.provideWalletRepository.
 */
package app.di2;

import api.ContractApi;
import api.ReviewApi;
import app.datasource.WalletApiDatasource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;
import wallet.mapper.OrderRefundMethodsMapper;
import wallet.mapper.WalletBalanceMapper;
import wallet.mapper.WalletCheckoutMapper;
import wallet.mapper.WalletReturnMoneyMapper;

public abstract class ProvideOrderRepository implements Factory {

    /**
     * The eight dependencies are forwarded unchanged in parameter order; if the module returns
     * null, Preconditions.checkNotNullFromProvides throws a NullPointerException instead of
     * injecting null.
     */
    public static final ReviewApi provide(RepositoryModule module, WalletApiDatasource walletApi, ContractApi contractApi, CheckoutApi checkoutApi, OrderRefundMethodsMapper orderRefundMethodsMapper, WalletCheckoutMapper walletCheckoutMapper, WalletReturnMoneyMapper walletReturnMoneyMapper, WalletBalanceMapper walletBalanceMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideWalletRepository(walletApi, contractApi, checkoutApi, orderRefundMethodsMapper, walletCheckoutMapper, walletReturnMoneyMapper, walletBalanceMapper, mainDispatcher));
    }
}
