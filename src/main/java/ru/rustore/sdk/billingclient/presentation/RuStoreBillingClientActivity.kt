/*
 * Shows a billing client screen that follows the view model's ClientState. It shows a progress bar
 * while loading, an error dialog on failure, and closes once ready. Dialog actions for install,
 * update or authorization problems open a StoreNavigator page and then finish the activity.
 */
package ru.rustore.sdk.billingclient.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dialog.ErrorDialog
import errors.ClientState
import errors.ErrorKind
import model.ErrorDialogModel
import navigation.StoreNavigator
import ru.rustore.sdk.billingclient.R
import viewmodel.BillingClientViewModel

class RuStoreBillingClientActivity : AppCompatActivity(R.layout.activity_billing_client) {

    /**
     * Created lazily on first use in onCreate; ViewModelProvider keeps the same instance across
     * configuration changes.
     */
    private val viewModel: BillingClientViewModel by lazy {
        ViewModelProvider(this).get(BillingClientViewModel::class.java)
    }


    private fun handleInstallError(errorKind: ErrorKind) {
        // Only these three kinds lead to finish(); any other kind returns early and leaves the
        // screen open.
        when (errorKind) {
            ErrorKind.NOT_INSTALLED -> StoreNavigator.openInstallPage(this)
            ErrorKind.OUTDATED -> StoreNavigator.openUpdatePage(this)
            ErrorKind.USER_UNAUTHORIZED -> StoreNavigator.openAuthorization(this)
            else -> return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.state.observe(this) { state: ClientState ->
            renderState(state)
        }
    }

    private fun renderState(state: ClientState) {
        val progressBar: View = findViewById(R.id.progressBar)

        // GONE hides the bar and also frees its layout space.
        progressBar.visibility = if (state is ClientState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        (state as? ClientState.Error)?.error?.let { error ->
            ErrorDialog.show(
                this, ErrorDialogModel(error),
                { model -> handleInstallError(model.errorKind) }, onClose = { finish() },
            )
        }

        // Ready is the only state that closes the screen without user input.
        if (state is ClientState.Ready) {
            finish()
            viewModel.onClosed()
        }
    }
}
