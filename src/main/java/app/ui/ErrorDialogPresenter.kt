/*
 * Shows at most one alert dialog at a time, and only on a running AppCompatActivity. It maps
 * ApiError and BasketError values either to a message resource or to raw message text. Both
 * builder paths share the dialog field and skip showing while the previous dialog is still up.
 * Button handlers dismiss the dialog before calling the caller's callback.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.errors.ApiError
import app.errors.BasketError
import app.ui3.ValidationHelper
import com.norsania.br.R
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder as DialogBuilder
import logging.Logger

class ErrorDialogPresenter : DialogHost {

  /**
   * Holds the last dialog created, so a new one is not stacked over one that is still on screen.
   */
  private var dialog: AlertDialog? = null

  override fun Context.showDialog(
    title: Int?,
    message: Int?,
    positiveId: Int,
    negativeId: Int?,
    onPositive: (() -> Unit)?,
    onNegative: (() -> Unit)?
  ) {
    if (dialog?.isShowing == true) {
      return
    }
    // Dialogs are only shown on a live AppCompatActivity
    if (this !is AppCompatActivity || this.isFinishing || this.isDestroyed) {
      return
    }
    val builder = DialogBuilder(this).setPositiveButton(positiveId) { dialogInterface, _ ->
      onPositiveClick(dialogInterface, onPositive)
    }
    // A negative button is added only when a callback is given; without negativeId it uses the
    // cancel string as its label.
    if (onNegative != null) {
      builder.setNegativeButton(negativeId ?: R.string.cancel) { dialogInterface, _ ->
        onNegativeClick(dialogInterface, onNegative)
      }
    }
    // If setting the title or message from a resource id throws, the error is logged and the
    // generic message resource is shown instead.
    try {
      if (title != null) {
        builder.setTitle(title)
      }
      if (message != null) {
        builder.setMessage(message)
      }
    } catch (e: Exception) {
      Logger.error(e)
      builder.setMessage(R.string.msg0100500)
    }
    dialog = builder.create()
    dialog?.show()
  }

  /**
   * Uses the same guards as showDialog but takes free text, always with the error title and an
   * accept button.
   */
  private fun showErrorDialog(context: Context, errorMessage: String?, onAccept: (() -> Unit)?) {
    if (dialog?.isShowing == true) {
      return
    }
    if (context !is AppCompatActivity || context.isFinishing || context.isDestroyed) {
      return
    }
    val builder = DialogBuilder(context).setPositiveButton(R.string.accept) { dialogInterface, _ ->
      onAcceptClick(dialogInterface, onAccept)
    }
    builder.setTitle(R.string.error)
    builder.setMessage(errorMessage)
    dialog = builder.create()
    dialog?.show()
  }

  /**
   * Does nothing for contexts that are not a BaseActivity.
   */
  fun Context.setProgressVisible(isVisible: Boolean) {
    if (this is BaseActivity) {
      if (isVisible) {
        this.showProgressDialog()
      } else {
        this.dismissProgressDialog()
      }
    }
  }

  /**
   * Picks a dialog for each error type: server errors show the no-connection string, and unknown
   * or unmatched errors fall back to the generic message.
   */
  override fun Context.showError(error: ApiError, onAccept: (() -> Unit)?) {
    when (error) {
      ApiError.UnknownError -> {
        showDialog(
          message = R.string.msg0100500,
          onPositive = onAccept
        )
      }

      is ApiError.ServerError -> {
        showDialog(
          message = R.string.noConnection,
          onPositive = onAccept
        )
      }

      is ApiError.ErrorCodeError -> {
        // An explicit errorCode wins; otherwise ValidationHelper derives a resource id from the
        // message.
        val errorResourceId =
          error.errorCode
            ?: ValidationHelper.getStringResourceId(error.message, this)
        // A zero or negative id counts as not found; for example, 0 becomes msg0100500.
        val code = errorResourceId.takeIf { it > 0 }
                ?: R.string.msg0100500
        showDialog(
          message = code,
          onPositive = onAccept
        )
      }

      is ApiError.MessageError -> showErrorDialog(
        this,
        errorMessage = error.message,
        onAccept = onAccept
      )

      is BasketError.BasketMessageError -> showErrorDialog(
        this,
        errorMessage = error.errorMessage,
        onAccept = onAccept
      )

      is BasketError.InvalidItemsError -> showErrorDialog(
        this,
        errorMessage = error.errorMessage,
        onAccept = onAccept
      )

      else -> showDialog(
        message = R.string.msg0100500,
        onPositive = onAccept
      )
    }
  }

  fun showMessageDialog(
    context: Context,
    titleText: Int?,
    messageText: Int?,
    acceptTitle: Int,
    cancelTitle: Int?,
    onAcceptClick: (() -> Unit)?,
    onCancelClick: (() -> Unit)?
  ) = context.showDialog(titleText, messageText, acceptTitle, cancelTitle, onAcceptClick, onCancelClick)

  fun setLoading(context: Context, isLoading: Boolean) = context.setProgressVisible(isLoading)

  /**
   * Each click handler dismisses the dialog first and then runs the callback, if one was given.
   */
  private fun onPositiveClick(dialogInterface: DialogInterface, onPositive: (() -> Unit)?) {
    dialogInterface.dismiss()
    onPositive?.invoke()
  }

  private fun onNegativeClick(dialogInterface: DialogInterface, onNegative: () -> Unit) {
    dialogInterface.dismiss()
    onNegative()
  }

  private fun onAcceptClick(dialogInterface: DialogInterface, onAccept: (() -> Unit)?) {
    dialogInterface.dismiss()
    onAccept?.invoke()
  }
}
