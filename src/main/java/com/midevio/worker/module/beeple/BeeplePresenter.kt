/*
 * Drives the beeple screen through its view: the pager is set up once on create, and each resume
 * reselects the tab and loads the profile to show "first last" as the title. Brightness handling
 * reads a stored dialog flag and hands its negation to the view, while the two dialog buttons
 * store that flag as false or true. Page changes turn the pager position into a CodeType and tag
 * the matching tab. Every asynchronous call goes through autoDispose with a success handler and an
 * error handler that logs through Timber.
 */
package com.midevio.worker.module.beeple

import android.util.Log
import com.midevio.worker.module.common.base.BasePresenter
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class BeeplePresenter(private val view: BeepleView) : BasePresenter() {

    override fun onCreate() {
        super.onCreate()
        view.initViewPager()
    }

    override fun onResume() {
        super.onResume()
        view.initSelectTab()

        // Runs on every resume, not once, so the title is refreshed from the profile each time the
        // screen returns.
        autoDispose(dataManagerAccessor.fetchProfile(),
                { profile -> view.setTitle("${profile.firstName} ${profile.lastName}") },
                ResumeErrorLogger)
    }

    fun increaseBrightness() {
        // The stored flag arrives in handleIncreaseBrightnessSuccess.
        autoDispose(dataManagerAccessor.isBrightnessDialogShown(), { handleIncreaseBrightnessSuccess(it) }, BrightnessPermissionErrorLogger)
    }

    fun onNegativeButtonBrightnessDialogClick() {
        autoDispose(dataManagerAccessor.setBrightnessDialogShown(false), NegativeButtonLogAction, NegativeButtonErrorLogger)
    }

    fun onPositiveButtonBrightnessDialogClick() {
        // The write-settings screen opens only after the flag is stored. On error the failure is
        // logged and the screen is not opened.
        autoDispose(dataManagerAccessor.setBrightnessDialogShown(true), Action { view.launchWriteSettingsIntent() }, PositiveButtonErrorLogger)
    }

    private object ResumeErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    private fun handleIncreaseBrightnessSuccess(isBrightnessPermissionDialogShowed: Boolean) {
        // The flag is inverted here, so a stored true reaches the view as false and a stored false
        // reaches it as true.
        view.setBrightnessToMax(!isBrightnessPermissionDialogShowed)
    }

    private object BrightnessPermissionErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    private object NegativeButtonLogAction : Action {
        override fun run() {
            Log.d("Beeple", "onNegativeButtonBrightnessDialog")
        }
    }

    private object NegativeButtonErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    private object PositiveButtonErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    fun onPageChange(position: Int) {
        // Position 1 maps to BAR_CODE and calls tagBarCodeTab. Position 0 maps to QR_CODE.
        when (CodeType.fromValue(position)) {
            CodeType.BAR_CODE -> view.tagBarCodeTab()
            CodeType.QR_CODE -> view.tagQRCodeTab()
        }
    }

    enum class CodeType(val value: Int) {
        QR_CODE(0),
        BAR_CODE(1);

        companion object {
            private val codeTypeMap = HashMap<Int, CodeType>()

            init {
                CodeType.values().forEach {
                    codeTypeMap.put(it.value, it)
                }
            }

            /**
             * Any value other than 0 or 1 yields null from the map, and casting that null to the
             * non-null CodeType throws.
             */
            fun fromValue(value: Int) = codeTypeMap[value] as CodeType
        }
    }
}
