/*
 * Converts wallet data in both directions. A WalletReturn becomes the outgoing refund request
 * field for field, and incoming ledger responses become a WalletLedger. mapLedger hands a present
 * walletData to mapData, which maps each journal entry through mapJournal.
 */
package wallet.mapper

import com.norsania.remote.model.wallet.request.WalletReturnMoneyRequest
import com.norsania.remote.model.wallet.response.WalletDataResponse
import com.norsania.remote.model.wallet.response.WalletJournalResponse
import com.norsania.remote.model.wallet.response.WalletLedgerResponse
import wallet.WalletJournal
import wallet.WalletLedger
import wallet.WalletReturn

class WalletReturnMoneyMapper {

    fun toRequest(from: WalletReturn): WalletReturnMoneyRequest {
        return with(from) {
            WalletReturnMoneyRequest(
                amount = amount,
                bank = bank,
                account = account,
                agency = agency,
                cpf = cpf,
                name = name,
                surnames = surnames
            )
        }
    }

    fun mapJournal(from: WalletJournalResponse): WalletJournal {
        return with(from) {
            // description becomes title and createdAt becomes createAt, while both amounts are
            // copied unchanged.
            WalletJournal(
                id = id,
                createAt = createdAt,
                title = description,
                amountIn = amountIn,
                amountOut = amountOut
            )
        }
    }

    fun mapData(from: WalletDataResponse): WalletLedger {
        return with(from) {
            WalletLedger(
                amount = amount,
                journal = journal?.map { mapJournal(it) } ?: emptyList(),
                actived = enabled
            )
        }
    }

    fun mapLedger(from: WalletLedgerResponse): WalletLedger? {
        // A response without walletData maps to null rather than to an empty ledger.
        return from.walletData?.let {
            mapData(it)
        }
    }
}
