package com.norsania.norsania.ui.wallet.ledger.activity;

/**
 * Entry point through which BaseLedgerActivity has its activity component inject WalletLedgerActivity.
 */
public interface WalletLedgerInjector {
    void inject(WalletLedgerActivity activity);
}
