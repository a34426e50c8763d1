/*
 * On resume it refreshes the server time, then reads salary permission and fetches CET eligibility
 * to build the view's pager and show CET status. It also maps page positions to view navigation.
 * The loading indicator is shown before each fetch and hidden in its callbacks.
 */
package com.midevio.worker.module.wages

import android.util.Pair
import com.midevio.worker.data.model.FileStatus
import com.midevio.worker.module.common.base.BasePresenter
import java.util.HashMap
import timber.log.Timber

class WagesPresenter(private val view: WagesView) : BasePresenter() {

    /**
     * Read before the eligibility fetch, so the success and error paths build the pager with the
     * same value.
     */
    private var salariesAllowed = false

    private fun handleFeatureConfiguration() {
        view.toggleLoading(true)
        salariesAllowed = dataManagerAccessor.isSalaryAllowed
        autoDispose(
            dataManagerAccessor.fetchIsEligibleCetStatus(), { isEligibleCetStatusPair ->
                showRightsAndCet(
                    isEligibleCetStatusPair
                )
            },
            { throwable ->
                Timber.e(throwable)
                // On failure the pager is still built, only without setting CET status.
                view.setPagerAdapter(
                    salariesAllowed,
                    dataManagerAccessor.canGoToSalaries()
                )
                view.toggleLoading(false)
            }
        )
    }

    private fun handleMaintenanceCheck() {
        // Rights load only after the time refresh succeeds. On failure the error is just logged.
        autoDispose(
            dataManagerAccessor.refreshDateTimeFromServer(),
            { handleRights() },
            { throwable -> Timber.e(throwable) }
        )
    }

    private fun handleRights() {
        handleFeatureConfiguration()
        view.setSelectedTab()
    }

    private fun handleCetDataSuccess() {
        view.toggleLoading(true)
        // Refetches only CET status, without rebuilding the pager. Errors hide the loading
        // indicator and are not logged.
        autoDispose(
            dataManagerAccessor.fetchIsEligibleCetStatus(), { isEligibleCetStatusPair ->
                view.toggleLoading(false)
                view.setCetStatus(isEligibleCetStatusPair)
            },
            { throwable -> view.toggleLoading(false) }
        )
    }

    fun clearAuthorization() {
        handleCetDataSuccess()
    }

    override fun onResume() {
        super.onResume()
        handleMaintenanceCheck()
    }

    private fun showRightsAndCet(isEligibleCetStatusPair: Pair<Boolean, FileStatus>) {

        view.setPagerAdapter(
            salariesAllowed,
            dataManagerAccessor.canGoToSalaries()
        )
        view.toggleLoading(false)
        view.setCetStatus(isEligibleCetStatusPair)
    }

    fun onPageChange(position: Int) {
        // Positions 0, 1 and 2 map to advanced payments, salaries and CET, so position 1 opens
        // wages. Any other position throws in fromValue.
        when (WagesType.fromValue(position)) {
            WagesType.ADVANCED_PAYMENT -> view.openAdvancedPayments()
            WagesType.SALARIES -> view.openWages()
            WagesType.CET -> view.openCet()
        }
    }

    enum class WagesType private constructor(private val value: Int) {
        ADVANCED_PAYMENT(0), SALARIES(1), CET(2);


        companion object {
            /**
             * Filled once from each constant's value, giving keys 0 to 2.
             */
            private val valueMap: HashMap<Int, WagesType> = HashMap()

            init {
                for (type in values()) {
                    valueMap[type.value] = type
                }
            }

            // Throws when the value has no matching type
            fun fromValue(value: Int): WagesType {
                return valueMap[value] as WagesType
            }
        }
    }
}
