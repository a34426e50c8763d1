/*
 * Backs a bank details form by keeping the IBAN, the beneficiary, the checkbox state and one error
 * flag per field, updated as the view reports text, focus and checkbox changes. On create, it
 * fetches the profile and payment method together and passes either the stored beneficiary or the
 * uppercase full name to the view. Submission goes through the navigator only when both fields are
 * filled and the box is checked. On resume, any error waiting in the shared ErrorCache is mapped
 * to a field flag and then cleared.
 */
package com.midevio.worker.module.editbankinfos

import com.midevio.worker.cache.ErrorCache
import com.midevio.worker.data.model.ExceptionType
import com.midevio.worker.data.model.PaymentMethod
import com.midevio.worker.data.model.PaymentMethodName
import com.midevio.worker.data.model.Profile
import com.midevio.worker.module.common.base.BasePresenter
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import java.util.Locale

class EditBankInfoPresenter(private val view: EditBankInfoView) : BasePresenter() {

    /**
     * This must be true before isBankInfoValid lets a submission through.
     */
    private var bankInfoChecked = false
    private var paymentMethod: PaymentMethod? = null
    private var iban: String? = null
    private var beneficiary: String? = null
    /**
     * It is set by checkBankInfoValid or by a cached post error, and cleared when the IBAN field
     * gains focus.
     */
    private var ibanError: Boolean = false
    private var beneficiaryError: Boolean = false

    fun onIbanTextChanged(iban: String?) {
        this.iban = iban
    }

    fun toggleIbanFocus(ibanFocus: Boolean) {
        // The view receives the flag before it is reset, so a pending error is shown once on this
        // focus change.
        view.setBeneficiaryFieldsVisible(ibanFocus, ibanError)
        if (ibanFocus) {
            ibanError = false
        }
    }

    fun checkBankInfoValid() {
        // Both null and "" count as missing, but a whitespace-only value such as " " counts as
        // filled.
        ibanError = iban.isNullOrEmpty()
        beneficiaryError = beneficiary.isNullOrEmpty()
        view.setSaveButtonEnabled(ibanError)
        view.setLoadingVisible(beneficiaryError)
        view.setFormEditable(bankInfoChecked.not())
    }

    fun onValidClick() {
        if (isBankInfoValid()) {
            // The IBAN is sent without spaces
            navigator.postPaymentMethod(paymentMethod?.name?.value, iban?.replace(" ", ""), beneficiary)
        } else {
            view.onBankInfoSaved()
        }
    }

    /**
     * All three conditions must hold, checked in this order.
     */
    private fun isBankInfoValid() =
        iban.isNullOrEmpty().not() && beneficiary.isNullOrEmpty().not() && bankInfoChecked

    override fun onCreate() {
        super.onCreate()
        getProfileAndPaymentMethod()
    }

    override fun onResume() {
        super.onResume()
        // The handler runs only when an error is cached, so a normal resume changes nothing.
        if (ErrorCache.INSTANCE.error != null) {
            handlePostPaymentError()
        }
    }

    private fun getProfileAndPaymentMethod() {
        // autoDispose ties the subscription to this presenter; a failure is only logged, and the
        // view gets no callback.
        autoDispose(
            dataManagerAccessor.fetchProfileAndPaymentMethod(),
            Consumer { getPaymentMethodSuccess(it.first, it.second) },
            Consumer<Throwable> { Timber.e(it) }
        )
    }

    private fun handlePostPaymentError() {
        // Three IBAN error types flag the IBAN field, the beneficiary type flags that field, and
        // any other type is simply dropped.
        when (ErrorCache.INSTANCE.error?.exceptionType) {
            ExceptionType.IBAN_ALREADY_EXISTS, ExceptionType.COUNTRY_OUT_OF_EU_ZONE, ExceptionType.INVALID_IBAN -> {
                ibanError = true
                view.setSaveButtonEnabled(true)
            }
            ExceptionType.INVALID_BENEFICIARY_NAME -> {
                beneficiaryError = true
                view.setLoadingVisible(true)
            }
            else -> ErrorCache.INSTANCE.error = null
        }
        // The cache is cleared on every path, so the same error is handled only once.
        ErrorCache.INSTANCE.error = null
    }

    private fun getPaymentMethodSuccess(profile: Profile, paymentMethod: PaymentMethod?) {
        this.paymentMethod = paymentMethod
        // With a TRANSFER method, the stored beneficiary is shown. Otherwise, for example,
        // firstName "Jean" and lastName "Dupont" give "JEAN DUPONT".
        if (paymentMethod != null && paymentMethod.name == PaymentMethodName.TRANSFER) {
            view.showErrorMessage(paymentMethod.beneficiary)
        } else {
            val fullName = "${profile.firstName} ${profile.lastName}"
            // Uppercasing follows the device's default locale.
            view.showErrorMessage(fullName.uppercase(Locale.getDefault()))
        }
    }

    fun toggleBeneficiaryFocus(beneficiaryFocus: Boolean) {
        view.setIbanFieldsVisible(beneficiaryFocus, beneficiaryError)
        if (beneficiaryFocus) {
            beneficiaryError = false
        }
    }

    fun onBeneficiaryTextChanged(beneficiaryName: String) {
        beneficiary = beneficiaryName
    }

    fun onBankInfoChanged(bankInfoChecked: Boolean) {
        this.bankInfoChecked = bankInfoChecked
        // Any checkbox change locks the form, checked or unchecked. checkBankInfoValid, by
        // contrast, sets it editable only while the box is unchecked.
        view.setFormEditable(false)
    }
}
