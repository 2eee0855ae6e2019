/*
 * Rebuilds the return-money screen's three navigation arguments from either a Bundle or a
 * SavedStateHandle, using the keys transaction_amount, virtual_amount and total_amount. Both paths
 * follow the same rule: the two float amounts are required and a missing one throws
 * IllegalArgumentException, while total_amount is optional and falls back to null.
 */
package app.wallet.returnmoney

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WalletReturnMoneyFragmentArgs(
  val transactionAmount: Float,
  val virtualAmount: Float,
  val totalAmount: String? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WalletReturnMoneyFragmentArgs {
      bundle.classLoader = WalletReturnMoneyFragmentArgs::class.java.classLoader
      val __transactionAmount : Float
      if (bundle.containsKey("transaction_amount")) {
        // If the key holds a value of another type, getFloat returns 0f, so this check rejects
        // only an absent amount, not one of the wrong type.
        __transactionAmount = bundle.getFloat("transaction_amount")
      } else {
        throw IllegalArgumentException("Required argument \"transaction_amount\" is missing and does not have an android:defaultValue")
      }
      val __virtualAmount : Float
      if (bundle.containsKey("virtual_amount")) {
        __virtualAmount = bundle.getFloat("virtual_amount")
      } else {
        throw IllegalArgumentException("Required argument \"virtual_amount\" is missing and does not have an android:defaultValue")
      }
      val __totalAmount : String?
      if (bundle.containsKey("total_amount")) {
        // A key that is present but holds null also gives null, the same as an absent key.
        __totalAmount = bundle.getString("total_amount")
      } else {
        __totalAmount = null
      }
      return WalletReturnMoneyFragmentArgs(__transactionAmount, __virtualAmount, __totalAmount)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletReturnMoneyFragmentArgs {
      val __transactionAmount : Float?
      if (savedStateHandle.contains("transaction_amount")) {
        __transactionAmount = savedStateHandle["transaction_amount"]
        // contains is true even when the stored value is null, so a present-but-null amount is
        // rejected separately from a missing one.
        if (__transactionAmount == null) {
          throw IllegalArgumentException("Argument \"transaction_amount\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transaction_amount\" is missing and does not have an android:defaultValue")
      }
      val __virtualAmount : Float?
      if (savedStateHandle.contains("virtual_amount")) {
        __virtualAmount = savedStateHandle["virtual_amount"]
        if (__virtualAmount == null) {
          throw IllegalArgumentException("Argument \"virtual_amount\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"virtual_amount\" is missing and does not have an android:defaultValue")
      }
      val __totalAmount : String?
      if (savedStateHandle.contains("total_amount")) {
        __totalAmount = savedStateHandle["total_amount"]
      } else {
        __totalAmount = null
      }
      return WalletReturnMoneyFragmentArgs(__transactionAmount, __virtualAmount, __totalAmount)
    }
  }
}
