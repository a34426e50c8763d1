/*
 * Shows and edits a worker's profile as the view half of a presenter pair: setUp finds every
 * widget and wires clicks to ProfilePresenter, and the presenter calls back into the overridden
 * ProfileView methods to fill personal, mobility and banking data, set the switches, show dialogs
 * and toggle loading. onResume calls presenter.onViewPrepared on every resume. A profile image
 * change starts in a chooser dialog and continues through gallery and camera intents (request
 * codes 102 and 101) and permission results (4242 and 4322), whose outcomes go back to the
 * presenter. The profileGender field is shared state: fillProfile sets it, and displayImageProfile
 * reads it to choose the fallback drawable.
 */
package com.midevio.worker.module.profilepager.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import com.midevio.worker.R
import com.midevio.worker.data.model.PaymentMethod
import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.model.TalentSummarySheet
import com.midevio.worker.util.PermissionUtils
import com.midevio.worker.util.Utils
import com.midevio.worker.misc.customview.CustomCircleImageProfile
import com.midevio.worker.analytics.ProfileKey
import com.midevio.worker.utils.DeviceInformationUpdater
import com.midevio.worker.utils.getRealPathFromUri
import com.midevio.worker.module.common.base.BaseFragment
import com.midevio.worker.module.profilepager.ProfilePagerActivity
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import org.apache.commons.collections4.CollectionUtils
import java.io.File

/**
 * The fragment implements ProfileView, so the presenter changes the screen only through the
 * overridden methods below; the widgets come from the activity_profile layout.
 */
class ProfileFragment : BaseFragment(R.layout.activity_profile), ProfileView {

    private lateinit var userName: TextView
    private lateinit var customCircleImageProfile: CustomCircleImageProfile
    private lateinit var phone: TextView
    private lateinit var mail: TextView
    private lateinit var address: TextView
    private lateinit var drivingLicenceTxv: TextView
    private lateinit var handicapTxv: TextView
    private lateinit var transportModeTxv: TextView
    private lateinit var talentGroup: Group
    private lateinit var talentImv: ImageView
    private lateinit var signatureSwitch: SwitchCompat
    private lateinit var payslipSwitch: SwitchCompat
    private lateinit var jobOffersSwitch: SwitchCompat
    private lateinit var marketingCommunicationsSwitch: SwitchCompat
    private lateinit var searchJobs: TextView
    private lateinit var typeContract: TextView
    private lateinit var mobilityNational: TextView
    private lateinit var mobilityInternational: TextView
    private lateinit var scrollContainer: View
    private lateinit var paymentMethodTxv: TextView
    private lateinit var ibanTxv: TextView
    private lateinit var beneficiaryTxv: TextView
    private lateinit var bankingInfoEdit: View
    private lateinit var bankingInfoContainer: View
    private lateinit var ibanGroup: Group
    private lateinit var beneficiaryGroup: Group
    private lateinit var talentMidevioView: View
    private lateinit var mySoftSkillsView: View
    private lateinit var displayQRCode: TextView
    private lateinit var loading: View
    /**
     * Stays null until fillProfile runs. Until then, getDefaultImageProfile falls back to the
     * woman drawable.
     */
    private var profileGender: String? = null
    /**
     * The presenter is built when the fragment is constructed, before any lateinit widget is
     * assigned. A view callback that touches a widget before setUp has run throws
     * UninitializedPropertyAccessException.
     */
    private val presenter = ProfilePresenter(this)

    /**
     * Must run after initViews because every listener reads lateinit widgets. The switches use
     * click listeners, not checked-change listeners, so the update*Switch methods can set
     * isChecked from code without calling back into the presenter.
     */
    private fun initListeners() {

        address.setOnClickListener { presenter.goToAgencies() }

        displayQRCode.setOnClickListener { presenter.onQrCodeClick() }

        signatureSwitch.setOnClickListener {
            // The switch toggles itself before the click listener fires, so isChecked is already
            // the new state the user asked for.
            presenter.onSignatureCheck(signatureSwitch.isChecked)
        }

        payslipSwitch.setOnClickListener {
            presenter.onPayslipCheck(payslipSwitch.isChecked)
        }

        jobOffersSwitch.setOnClickListener {
            presenter.onJobOffersCheck(jobOffersSwitch.isChecked)
        }

        marketingCommunicationsSwitch.setOnClickListener {
            presenter.onMarketingCommunicationsCheck(marketingCommunicationsSwitch.isChecked)
        }

        bankingInfoEdit.setOnClickListener {
            presenter.onBankInfoEditClick()
        }

        talentMidevioView.setOnClickListener {
            presenter.onSummarySheetClick()
        }

        mySoftSkillsView.setOnClickListener {
            presenter.onSoftSkillsClick()
        }

        customCircleImageProfile.setOnClickListener {
            updateImageProfile()
        }
    }

    /**
     * The title and the delete button both depend on presenter.checkPathImageProfile() == true, so a
     * null result counts as false.
     */
    private fun updateImageProfile() {
        // The dialog is attached to the activity's fragment manager, not this fragment's child
        // manager. Each button only delegates to the presenter.
        CustomDialogFragment.create(requireActivity().supportFragmentManager)
            .title(
                getString(
                    if (presenter.checkPathImageProfile() == true) R.string.profile_update_image
                    else R.string.profile_add_image
                )
            )
            .description(getString(R.string.profile_image_description))
            .firstButton(ButtonStyle.INLINE, getString(R.string.profile_image_from_gallery)) {
                presenter.onChooseGalleryClick()
            }
            .thirdButton(ButtonStyle.INLINE, getString(R.string.profile_take_image)) {
                presenter.onCameraClick()
            }
            .secondButton(ButtonStyle.NO_BACKGROUND_BUTTON, getString(R.string.profile_delete_image)) {
                presenter.onDeleteImageFromDisk()
            }
            // the delete button is only shown when a profile image exists
            .buttonVisibility(R.id.negative_button, presenter.checkPathImageProfile() == true)
            .screenTag("update_image_dialog_fragment")
            .transparent(true)
            .launch()
    }

    /**
     * Only the exact string "HOMME" picks the man drawable. Null, lowercase or any other value
     * gives the woman drawable.
     */
    private fun getDefaultImageProfile(profileGender: String?): Int {
        return if (profileGender == "HOMME") R.drawable.ic_profile_man else R.drawable.ic_profile_woman
    }

    /**
     * Each entry is a string resource id resolved to text. For example, two ids give "A, B", and
     * an empty list leaves the text blank.
     */
    private fun prepareContractTypes(contractTypes: List<Int>) {
        val args = contractTypes.map {
            getString(it)
        }.toTypedArray()
        typeContract.text = args.joinToString(", ")
    }

    override fun showPopupBankInfoCounterMax() {
        // The dialog's only button sends the user to the agencies through the presenter. No cancel
        // button is set here.
        CustomDialogFragment.create(requireActivity().supportFragmentManager)
            .horizontal(true)
            .title(getString(R.string.common_info))
            .description(getString(R.string.profile_bank_info_access))
            .firstButton(ButtonStyle.INLINE_CHARCOAL_GREY, getString(R.string.profile_contact_my_agency)) {
                presenter.goToAgencies()
            }
            .transparent(true)
            .screenTag("update_image_dialog_fragment")
            .launch()
    }

    override fun updateMarketingCommunicationsSwitch(marketingCommunicationsCheck: Boolean) {
        marketingCommunicationsSwitch.isChecked = marketingCommunicationsCheck
    }

    override fun showSignatureUncheckedConfirmation() {
        // Confirms that the user wants to turn contract signature off. The user's click has
        // already unchecked the switch before this dialog appears.
        CustomDialogFragment.create(requireActivity().supportFragmentManager)
            .horizontal(true)
            .title(getString(R.string.common_info))
            .description(getString(R.string.profile_subscription_contracts_cancel))
            .firstButton(ButtonStyle.INLINE, getString(R.string.profile_understand)) {
                // Only this button commits the change, by submitting false to the presenter.
                presenter.submitSignature(false)
            }
            .thirdButton(ButtonStyle.INLINE_NEGATIVE, getString(R.string.cancel)) {
                // Cancelling flips the switch back from its clicked state. Setting isChecked from
                // code does not fire the click listener, so onSignatureCheck is not called again.
                updateSignatureSwitch(!signatureSwitch.isChecked)
            }
            .screenTag("signature_unchecked_confirmation_dialog_fragment")
            .launch()
    }

    override fun updateSignatureSwitch(signatureCheck: Boolean) {
        signatureSwitch.isChecked = signatureCheck
    }

    override fun showPopupBankInfoDifferentId() {
        CustomDialogFragment.create(requireActivity().supportFragmentManager)
            .horizontal(true)
            .title(getString(R.string.common_info))
            .description(getString(R.string.profile_bank_info_access_with_id))
            .firstButton(ButtonStyle.INLINE_CHARCOAL_GREY, getString(R.string.profile_contact_my_agency)) {
                presenter.goToAgencies()
            }
            .transparent(true)
            .screenTag("update_image_dialog_fragment")
            .launch()
    }

    override fun updatePayslipSwitch(payslipCheck: Boolean) {
        payslipSwitch.isChecked = payslipCheck
    }

    override fun chooseImageFromGallery() {
        // Picks from external image storage. onActivityResult receives the result under request
        // code 102.
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // 102: gallery pick request
        startActivityForResult(pickPhoto, 102)
    }

    override fun checkPermissionCamera(): Boolean {
        // Returns the PermissionUtils check unchanged. The name suggests true means denied, not
        // granted.
        return PermissionUtils.isCameraOrStorageDenied(requireActivity())
    }

    /**
     * Hides the whole banking block, its inner groups and the edit button. The fill*PaymentMethod
     * methods show the container again but never the edit button, so it stays gone after this
     * call.
     */
    override fun hideBankInfoContainer() {
        bankingInfoContainer.visibility = View.GONE
        beneficiaryGroup.visibility = View.GONE
        ibanGroup.visibility = View.GONE
        bankingInfoEdit.visibility = View.GONE
    }

    override fun showWriteStoragePermissionDialog() {
        PermissionUtils.requestWriteStoragePermission(requireActivity())
    }

    override fun checkPermissionWriteStorage(): Boolean {
        return PermissionUtils.isWriteStorageDenied(requireActivity())
    }

    override fun showCameraPermissionDialog() {
        PermissionUtils.requestCameraPermissions(requireActivity())
    }

    /**
     * Results are filtered on resultCode first, so only RESULT_OK reaches the request-specific
     * handling below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            // 101: camera capture request
            if (requestCode == 101) {
                presenter.deleteTempImageProfile()
            }
            return
        }

        when (requestCode) {
            102 -> {
                // A pick result without a Uri ends here silently. A Uri whose real path cannot be
                // resolved (null path) is also ignored.
                val imageUri: Uri = data?.data ?: return
                val path = requireActivity().getRealPathFromUri(imageUri)
                path?.let {
                    presenter.showImageFromGallery(it)
                }
            }
            101 -> {
                // No data is read for the camera because the photo is written to the EXTRA_OUTPUT
                // file given in takeImageFromCamera. The presenter loads that file itself.
                presenter.showImageFromCamera()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request codes 4242 and 4322 must match the ones PermissionUtils uses. Denied permissions
        // fall through with no action.
        when (requestCode) {
            // camera permission request
            4242 -> {
                if (PermissionUtils.isCameraPermissionGranted(permissions, grantResults)) {
                    // Runs the camera click again rather than opening the camera directly, so the
                    // presenter repeats its own checks now that the permission is granted.
                    presenter.onCameraClick()
                }
            }
            // write storage permission request
            4322 -> {
                if (PermissionUtils.isWriteStorageGranted(permissions, grantResults)) {
                    // Opens the gallery picker directly once write storage permission is granted.
                    chooseImageFromGallery()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once. Data is therefore reloaded when the user comes back
        // from another screen, such as agencies or bank edit.
        presenter.onViewPrepared()
    }

    override fun updateJobOffersSwitch(jobOfferCheck: Boolean) {
        jobOffersSwitch.isChecked = jobOfferCheck
    }

    override fun fillNonePaymentMethod() {
        // Shows the banking block with a "no payment method" label and hides the IBAN and
        // beneficiary rows.
        bankingInfoContainer.visibility = View.VISIBLE
        paymentMethodTxv.text = resources.getString(R.string.no_payment_method)
        ibanGroup.visibility = View.GONE
        beneficiaryGroup.visibility = View.GONE
    }

    /**
     * Assigns every lateinit widget field. Each id must exist in the inflated layout, or a later
     * access fails.
     */
    private fun initViews(view: View) {
        userName = view.findViewById(R.id.profile_user_name)
        customCircleImageProfile = view.findViewById(R.id.custom_image_profile)
        phone = view.findViewById(R.id.profile_phone_txv)
        view.findViewById<ImageView>(R.id.profile_phone_2_imv)
        view.findViewById<TextView>(R.id.profile_phone_2_txv)
        mail = view.findViewById(R.id.profile_mail_txv)
        address = view.findViewById(R.id.profile_address_txv)
        view.findViewById<ImageView>(R.id.profile_driving_licence_imv)
        drivingLicenceTxv = view.findViewById(R.id.profile_driving_licence_txv)
        view.findViewById<ImageView>(R.id.profile_handicap_imv)
        handicapTxv = view.findViewById(R.id.profile_handicap_txv)
        view.findViewById<ImageView>(R.id.profile_transport_mode_imv)
        transportModeTxv = view.findViewById(R.id.profile_transport_mode_txv)
        talentGroup = view.findViewById(R.id.profile_talent_group)
        talentImv = view.findViewById(R.id.profile_talent_midevio_imv)
        signatureSwitch = view.findViewById(R.id.profile_signature_switch)
        payslipSwitch = view.findViewById(R.id.profile_payslip_switch)
        jobOffersSwitch = view.findViewById(R.id.profile_job_offers_switch)
        marketingCommunicationsSwitch = view.findViewById(R.id.profile_marketing_communications_switch)
        searchJobs = view.findViewById(R.id.profile_search_jobs_txv)
        typeContract = view.findViewById(R.id.profile_other_information_type_contract_description)
        mobilityNational = view.findViewById(R.id.profile__mobility_national_description)
        mobilityInternational = view.findViewById(R.id.profile_mobility_international_txv)
        paymentMethodTxv = view.findViewById(R.id.profile_banking_info_payment_method)
        bankingInfoEdit = view.findViewById(R.id.profile_banking_info_edit_btn)
        bankingInfoContainer = view.findViewById(R.id.profile_banking_info_block)
        beneficiaryGroup = view.findViewById(R.id.profile_banking_info_beneficiary_group)
        ibanGroup = view.findViewById(R.id.profile_banking_info_iban_group)
        view.findViewById<AppCompatImageView>(R.id.profile_banking_info_iban_iv)
        view.findViewById<TextView>(R.id.profile_banking_info_iban_title)
        ibanTxv = view.findViewById(R.id.profile_banking_info_iban)
        view.findViewById<AppCompatImageView>(R.id.profile_banking_info_beneficiary_iv)
        view.findViewById<TextView>(R.id.profile_banking_info_beneficiary_title)
        beneficiaryTxv = view.findViewById(R.id.profile_banking_info_beneficiary)
        scrollContainer = view.findViewById(R.id.scroll_container)
        displayQRCode = view.findViewById(R.id.profile_qr_code_txv)
        loading = view.findViewById(R.id.loading)
        talentMidevioView = view.findViewById(R.id.profile_talent_midevio_clickablev)
        mySoftSkillsView = view.findViewById(R.id.profile_my_soft_skills_clickablev)
    }

    private fun prepareHasHandicap(profile: Profile) {
        // A true handicap flag shows the situation text, and false shows the "no handicap" text.
        handicapTxv.setText(if (profile.handicap) R.string.profile_handicap_situation
        else R.string.profile_no_handicap_situation)
    }

    private fun preparePhone(profile: Profile) {
        phone.text = profile.phone1
    }

    private fun fillMainInformation(profile: Profile) {
        // Fills the contact, address, licence, transport and handicap fields in that order.
        preparePhone(profile)
        mail.text = profile.email
        address.text = Utils.formatAddressTwoLines(profile.address)
        prepareDrivingLicences(profile)
        // Asks the presenter for the profile image while the fields are being filled. fillProfile
        // has already set profileGender, so the correct fallback drawable is available if the
        // presenter displays the image.
        presenter.getImageProfile()
        transportModeTxv.setText(if (profile.hasMeanTransportation) R.string.profile_personal_vehicle
        else R.string.profile_no_personal_vehicle)
        prepareHasHandicap(profile)
    }

    private fun fillMobilityInformation(profile: Profile) {
        val mobility = profile.mobility
        // A null or empty list shows the "all France" text. For example, ["Paris", "Lyon"] is
        // shown as "Paris, Lyon".
        if (CollectionUtils.isNotEmpty(mobility)) {
            mobilityNational.text = mobility?.joinToString(", ") ?: ""
        } else {
            mobilityNational.setText(R.string.profile_mobility_all_france)
        }
        val mobilityInternational = profile.internationalMobility
        // International mobility follows the same rule: a null or empty list shows the "not
        // looking for an international job" text instead.
        if (CollectionUtils.isNotEmpty(mobilityInternational)) {
            this.mobilityInternational.text = mobilityInternational?.joinToString(", ") ?: ""
        } else {
            this.mobilityInternational.setText(R.string.profile_not_looking_for_international_job)
        }
    }

    private fun fillOtherInformation(profile: Profile) {
        // Shows at most the first three jobs as bullet lines. For example, [A, B, C, D] becomes "•
        // A\n• B\n• C". A null or empty list shows the "not specified" text.
        searchJobs.text = profile.jobs?.let { jobs ->
            if (jobs.isNullOrEmpty()) null
            else jobs.take(3).joinToString(separator = "\n• ", prefix = "• ")
        } ?: getString(R.string.not_specified)

        prepareContractTypes(profile.contractTypes)
    }

    private fun prepareDrivingLicences(profile: Profile) {
        val drivingLicence = profile.driverLicence
        // Licences are joined with commas and placed into the profile_driving_licence format
        // string. A null or empty list shows the "no driving licence" text.
        if (CollectionUtils.isNotEmpty(drivingLicence)) {
            drivingLicenceTxv.text = getString(R.string.profile_driving_licence,
                drivingLicence?.joinToString(", ") ?: "")
        } else {
            drivingLicenceTxv.setText(R.string.profile_no_driving_licence)
        }
    }

    override fun getPresenter(): ProfilePresenter = presenter

    /**
     * The widgets must be found before the listeners that use them are attached.
     */
    override fun setUp(view: View) {
        initViews(view)
        initListeners()
    }

    override fun fillProfile(profile: Profile) {
        userName.text = profile.name
        // Set before fillMainInformation so that the image request made there can use the gender
        // to pick its fallback drawable.
        profileGender = profile.gender
        fillMainInformation(profile)
        fillOtherInformation(profile)
        fillMobilityInformation(profile)
    }

    /**
     * Shows the IBAN and beneficiary rows for transfer payments.
     */
    override fun fillTransferPaymentMethod(paymentMethod: PaymentMethod) {
        bankingInfoContainer.visibility = View.VISIBLE
        paymentMethodTxv.text = resources.getString(R.string.bank_info_transfer_payment_method)
        // The IBAN is formatted by Utils.formatIban. A null IBAN leaves the text empty.
        ibanTxv.text = paymentMethod.iban?.let { Utils.formatIban(it) }
        beneficiaryTxv.text = paymentMethod.beneficiary
        ibanGroup.visibility = View.VISIBLE
        beneficiaryGroup.visibility = View.VISIBLE
    }

    /**
     * Two flags set the dialog. isMySoftSkillsError picks the message, and goToBack decides
     * whether OK also calls presenter.onAddressClick; otherwise OK does nothing more.
     */
    override fun showError(isMySoftSkillsError: Boolean, goToBack: Boolean) {
        CustomDialogFragment.create(requireActivity().supportFragmentManager)
            .title(getString(R.string.common_info))
            .description(
                getString(
                    if (isMySoftSkillsError) R.string.my_soft_skills_error_message
                    else R.string.common_error
                )
            )
            .firstButton(ButtonStyle.INLINE, getString(R.string.ok)) {
                if (goToBack) presenter.onAddressClick()
            }
            .screenTag("show_error_dialog_fragment")
            .transparent(true)
            .launch()
    }

    override fun showMessageDigitalConfig(message: String) {
        // Shows a message text supplied by the caller. The OK handler is empty, and no screen tag
        // is set here.
        CustomDialogFragment.create(requireActivity().supportFragmentManager)
            .title(getString(R.string.common_info))
            .description(message)
            .firstButton(ButtonStyle.INLINE, getString(R.string.ok)) { }
            .transparent(true)
            .launch()
    }

    /**
     * The loading indicator and the scroll content are shown mutually exclusively.
     */
    override fun toggleLoading(show: Boolean) {
        loading.visibility = if (show) View.VISIBLE else View.GONE
        scrollContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun updateTalentGroupVisibility(talentSummary: TalentSummarySheet?) {
        // A null summary hides both talent views. Otherwise both follow isLabeledTalent.
        talentSummary?.let {
            talentGroup.visibility = if (it.isLabeledTalent) View.VISIBLE else View.GONE
            talentImv.visibility = if (it.isLabeledTalent) View.VISIBLE else View.GONE
        } ?: kotlin.run {
            talentGroup.visibility = View.GONE
            talentImv.visibility = View.GONE
        }
    }

    override fun takeImageFromCamera(file: File) {
        // Nothing happens when no app can handle image capture.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // The authority must match a FileProvider declared for the app, and the file must lie
            // inside its configured paths, or getUriForFile throws. Handing a content Uri to the
            // camera app lets it write into the app's file.
            val photoURI: Uri? = FileProvider.getUriForFile(
                requireActivity(),
                "com.midevio.worker.fileprovider",
                file
            )
            if (photoURI != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Uses request code 101, which onActivityResult handles.
                startActivityForResult(takePictureIntent, 101)
            }
        }
    }

    override fun <T> displayImageProfile(filePath: T?) {
        // Passes the generic path or source straight to the custom view, with the gender-based
        // drawable as fallback.
        customCircleImageProfile.displayImageProfile(filePath, getDefaultImageProfile(profileGender))
        (activity as ProfilePagerActivity).profileAdapter
            ?.imageProfile
            ?.displayImageProfile(filePath, getDefaultImageProfile(profileGender))
    }

    override fun fillBankCheckPaymentMethod(paymentMethod: PaymentMethod) {
        // Cheque payment has no IBAN or beneficiary, so both rows are hidden.
        bankingInfoContainer.visibility = View.VISIBLE
        paymentMethodTxv.text = resources.getString(R.string.bank_info_cheque_payment_method)
        ibanGroup.visibility = View.GONE
        beneficiaryGroup.visibility = View.GONE
    }

    override fun sendAccengageTrackingData(trackedEvents: HashMap<ProfileKey, Any>) {
        // Forwards the tracked profile events, with this fragment's context, to
        // DeviceInformationUpdater.
        DeviceInformationUpdater.updateDeviceInfo(requireContext(), trackedEvents)
    }
}
