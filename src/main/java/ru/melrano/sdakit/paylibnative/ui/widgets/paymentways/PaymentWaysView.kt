/*
 * Shows payment ways in a vertical list, driven by a PaymentWaysController once setup is called.
 * setup stores the controller and gives the adapter a delegate that forwards its data requests to
 * that controller. It then starts two coroutines in the given scope: one swaps item decorations on
 * each decorationEnabled value, and the other pushes every paymentWays emission into the adapter.
 * Both collectors run until that scope is cancelled.
 */
package ru.melrano.sdakit.paylibnative.ui.widgets.paymentways

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import controllers.PaymentWayItems
import controllers.PaymentWaysController
import decorations.PaymentWaysDivider
import dimensions.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.recycler.PaymentWaysAdapter
import ui.recycler.SpacingDecoration

public class PaymentWaysView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    /**
     * The lambda reads controller only when it is invoked, so notifications that arrive before
     * setup find it null and are skipped.
     */
    private val adapter = PaymentWaysAdapter { controller?.onAdapterNotified() }
    private var controller: PaymentWaysController? = null

    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Called as a method because the private adapter field shadows RecyclerView's adapter
        // property inside this class.
        setAdapter(this.adapter)
    }

    public fun getChildIndex(itemId: PaymentWayItems.PaymentWay): Int {
        return adapter.indexOf(itemId)
    }

    public fun setup(controller: PaymentWaysController, scope: CoroutineScope) {
        this.controller = controller

        adapter.callbacks = ControllerDelegate(controller, scope)

        // Both decorations are built once, before collecting starts, so each removeItemDecoration
        // call gets the same instance that an earlier emission added.
        scope.launch {
            val divider = PaymentWaysDivider(context)
            val spacing = SpacingDecoration(
                horizontalSpacing = context.resources.getDimensionPixelSize(Dimens.paymentWaysHorizontalSpacing),
                topSpacing = context.resources.getDimensionPixelSize(Dimens.paymentWaysVerticalSpacing),
            )

            // Swap between the divider and the plain spacing decoration
            controller.decorationEnabled.collect { enabled ->
                if (enabled) {
                    removeItemDecoration(spacing)
                    addItemDecoration(divider)
                } else {
                    removeItemDecoration(divider)
                    addItemDecoration(spacing)
                }
            }
        }

        scope.launch {
            // Each emitted list goes straight to the adapter's updateItems.
            controller.paymentWays.collect(adapter::updateItems)
        }
    }

    /**
     * Answers the adapter's callbacks with the scope passed to setup and with values read from the
     * controller on each call.
     */
    private class ControllerDelegate(
        private val controller: PaymentWaysController,
        private val scope: CoroutineScope
    ) : PaymentWaysAdapter.AdapterCallbacks {
        override fun scope() = scope

        override fun sessionState() = controller.sessionState()

        override fun paymentData() = controller.paymentData()

        override fun settings() = controller.settings()

        override fun layoutData() = controller.layoutData()

        override fun uiState() = controller.uiState()
    }
}
