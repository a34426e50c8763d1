/*
 * Drives a document-upload screen, acting as the view that DocumentUploadDetailsPresenter calls
 * back into. User actions (validate, cancel, camera, gallery, date pickers) go to the presenter,
 * and the presenter answers through the overridden view methods. Those methods reach rows of the
 * RecyclerView by fixed adapter position, open dialogs, or toggle a loading overlay. The overlay
 * cycles messages through a self-restarting AnimatorSet held in loadingAnimatorSet. Camera and
 * file results come back through onActivityResult, and permission results through
 * onRequestPermissionsResult, and both routes end in presenter calls.
 */
package com.midevio.worker.module.documentuploaddetails

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.Attachment
import com.midevio.worker.data.model.DocumentType
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.cache.ModelCache
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.util.PermissionUtils
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.utils.FileIntents
import java.util.Calendar

@Suppress("TooManyFunctions")
class DocumentUploadDetailsActivity :
    BaseActivity(
        R.layout.activity_document_upload_details,
        false, true,
        R.string.upload_document_title,
        true
    ),
    DocumentUploadDetailsView {

    private lateinit var cancelButton: TextView
    private lateinit var validateButton: Button
    private lateinit var recyclerViewDocs: RecyclerView
    private lateinit var groupLoading: Group
    /**
     * Null until the loading animation first starts. It is replaced on each start and has its
     * listeners removed before every cancel.
     */
    private var loadingAnimatorSet: AnimatorSet? = null
    private lateinit var loadingMessage: TextView
    private lateinit var loadingMessageAdditional: TextView
    private lateinit var pictoValidate: AppCompatImageView
    private lateinit var loadingSpinner: ProgressBar
    /**
     * Built at construction with this activity as its view, so it exists before onCreate runs. It
     * must not touch views until onViewCreated.
     */
    private val presenter = DocumentUploadDetailsPresenter(this)
    /**
     * Lazy because the adapter needs both the activity and the presenter. It is first created when
     * initA4SPushSettings attaches it.
     */
    private val adapter by lazy { DocumentUploadDetailsAdapter(this, presenter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound first because the next two calls use the lateinit views. The presenter
        // is told last, so its callbacks find the views and adapter ready.
        initDrawerViews()
        getActivityComponent()
        initA4SPushSettings()
        presenter.onViewCreated()
    }

    override fun getPresenter(): DocumentUploadDetailsPresenter = presenter

    override fun showSelectedDocumentType(documentType: DocumentType) {
        adapter.setDocumentType(documentType)
    }

    /**
     * Starts the camera only if some activity can handle the capture intent, and asks it to write
     * the photo straight to the given Uri.
     */
    override fun showFilePreview(capturedPicture: Uri) {
        val takePictureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(packageManager) != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedPicture)

            val resInfoList =
                this.packageManager.queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
            // Grants read and write on the Uri to every package that can handle the intent, so
            // whichever camera app runs may write there.
            resInfoList.forEach {
                val packageName = it.activityInfo.packageName
                this.grantUriPermission(
                    packageName, capturedPicture,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            // The result comes back with REQUEST_CAMERA, and onActivityResult then calls
            // onPictureCaptured without reading any returned data.
            startActivityForResult(takePictureIntent, REQUEST_CAMERA)
        }
    }

    override fun showFileName(name: String) {
        // Adapter position 1 is treated as the FieldsViewHolder row, the same position used by
        // showToast, showErrorMessage and showFieldError.
        recyclerViewDocs.findViewHolderForAdapterPosition(
            1
        )
            .let {
                (it as DocumentUploadDetailsAdapter.FieldsViewHolder).setFirstField(name)
            }
    }

    override fun showDocument(attachment: Attachment) {
        adapter.setAttachment(attachment)
    }

    override fun setUploadEnabled(enabled: Boolean) {
        // The cached model decides which row holds the import view. With no fields it sits at
        // position 1, otherwise at position 2 after the fields row.
        val documentType = ModelCache.INSTANCE.models

        val viewHolder: DocumentUploadDetailsAdapter.ImportViewHolder =
            when {
                documentType?.fields.isNullOrEmpty() -> {
                    recyclerViewDocs.findViewHolderForAdapterPosition(1)
                        as DocumentUploadDetailsAdapter.ImportViewHolder
                }
                else -> {
                    recyclerViewDocs.findViewHolderForAdapterPosition(2)
                        as DocumentUploadDetailsAdapter.ImportViewHolder
                }
            }

        viewHolder.showImportView()
    }

    /**
     * Shows an information dialog whose message depends on the flag: the CV size-limit text when
     * true, the general size-limit text when false.
     */
    override fun setEditable(editable: Boolean) {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.dialog_information_title))
            .description(
                if (editable) {
                    getString(R.string.max_size_cv_file_error)
                } else {
                    getString(R.string.max_size_file_error)
                }
            )
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.ok),
                {}
            )
            .screenTag("upload_document_error_dialog_fragment")
            .launch()
    }

    /**
     * The chosen date is sent to the presenter as field three.
     */
    override fun showEmptyState() {
        showDatePicker(
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                presenter.onFieldThreeDateSet(year, monthOfYear, dayOfMonth)
            }
        )
    }

    override fun showTitle(title: String) {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.dialog_information_title))
            .description(title)
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.ok),
                {}
            )
            .screenTag("show_error_password_dialog_fragment")
            .launch()
    }

    override fun showMessage(message: String) {
        // no need to implement
    }

    override fun setTitle(title: String) {
        // no need to implement
    }

    /**
     * Puts the given text into the third field of the fields row at position 1.
     */
    override fun showToast(name: String) {
        recyclerViewDocs.findViewHolderForAdapterPosition(
            1
        )
            .let {
                (it as DocumentUploadDetailsAdapter.FieldsViewHolder).setThirdField(name)
            }
    }

    /**
     * Stops the message animation and swaps the overlay to its success state. translationX is
     * reset because the animation may have stopped partway through a slide. The message argument
     * fills the success description template.
     */
    override fun showDialogMessage(message: String?) {
        animateLoading(false)
        pictoValidate.visibility = View.VISIBLE
        loadingMessage.translationX = 0f
        loadingMessage.text = getString(R.string.dialog_info_upload_success_title)
        loadingMessageAdditional.text =
            getString(
                R.string.dialog_info_upload_success_description,
                message
            )
    }

    /**
     * Loading swaps the list for the overlay group, starts or stops the message animation, and
     * makes the validate button unclickable and blank. For example, setLoading(false) restores the
     * list and the button's text.
     */
    override fun setLoading(loading: Boolean) {
        groupLoading.visibility = if (loading) View.VISIBLE else View.GONE
        recyclerViewDocs.visibility = if (loading) View.GONE else View.VISIBLE
        animateLoading(loading)
        loadingSpinner.visibility = if (loading) View.VISIBLE else View.GONE
        validateButton.isClickable = !loading
        validateButton.text = if (loading) {
            ""
        } else {
            resources.getString(R.string.validate)
        }
    }

    /**
     * Gallery path. If read-storage permission is denied it is requested, and the result returns
     * through onRequestPermissionsResult. Otherwise the presenter continues at once.
     */
    override fun showRetry() {
        if (PermissionUtils.isReadStorageDenied(this)) {
            PermissionUtils.requestReadStoragePermission(this)
        } else {
            presenter.onReadStorageGranted()
        }
    }

    /**
     * Starts or stops the endless loading-message loop. While it runs, the cancel button is
     * visible.
     */
    private fun animateLoading(animate: Boolean) {
        cancelButton.visibility = if (animate) View.VISIBLE else View.GONE

        // A local copy reads the mutable property once.
        val mainAnim = loadingAnimatorSet
        if (!animate) {
            // Listeners are removed before end() and cancel(), because end() fires onAnimationEnd,
            // and that listener would restart the set.
            mainAnim?.removeAllListeners()
            mainAnim?.end()
            mainAnim?.cancel()

            // Puts the message back at its rest position and fully opaque, in case it was
            // mid-slide or mid-fade.
            loadingMessage.x = 0f
            loadingMessage.alpha = 1f
            return
        }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels

        val messages = resources.getStringArray(R.array.documents_upload_messages)
        loadingMessage.text = messages[0]
        // A fresh set is built for each start, so earlier animators and listeners are not replayed.
        loadingAnimatorSet?.removeAllListeners()
        loadingAnimatorSet?.cancel()
        loadingAnimatorSet = AnimatorSet()

        // The message slides in from width-400 px to the left. For example, on a 1080 px wide
        // screen it moves from -680 to 0 over 1.5 s while fading in.
        val loadingIn = ObjectAnimator
            .ofFloat(loadingMessage, View.TRANSLATION_X, -width + 400F, 0F)
            .setDuration(1500)
        val showLoadingIn = ObjectAnimator
            .ofFloat(loadingMessage, "alpha", 0F, 1F)
            .setDuration(1500)

        // Both out animators follow loadingIn, because before() on the same builder keys them to
        // it. Each waits a further 1.5 s, then slides to width-400 and fades out in 0.2 s. A full
        // cycle takes about 3.2 s.
        val loadingOut = ObjectAnimator
            .ofFloat(loadingMessage, View.TRANSLATION_X, 0F, width - 400F)
            .setDuration(200)
        loadingOut.startDelay = 1500

        val hideLoadingOut = ObjectAnimator.ofFloat(loadingMessage, "alpha", 1F, 0F).setDuration(200)
        hideLoadingOut.startDelay = 1500

        loadingAnimatorSet?.play(loadingIn)
            ?.with(showLoadingIn)
            ?.before(loadingOut)
            ?.before(hideLoadingOut)

        loadingAnimatorSet?.addListener(object : Animator.AnimatorListener {
            // Index of the message now shown. It lives in the listener, so each new set starts
            // again from messages[0].
            private var messagePosition = 0

            override fun onAnimationRepeat(animation: Animator) {
                // No - op
            }

            override fun onAnimationEnd(animation: Animator) {
                // Advances the index cyclically. With three messages it goes 0, 1, 2, 0.
                if (messagePosition < messages.size - 1) {
                    messagePosition += 1
                } else {
                    messagePosition = 0
                }

                loadingMessage.text = messages[messagePosition]

                // Restarting from the end callback is what makes the loop endless. Only removing
                // this listener stops it.
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                // No - op
            }

            override fun onAnimationStart(animation: Animator) {
                // No - op
            }
        })

        loadingAnimatorSet?.start()
    }

    private fun initDrawerViews() {
        // Every lateinit view is assigned here. Reading any of them before this call throws.
        cancelButton = findViewById(R.id.tv_cancel)
        validateButton = findViewById(R.id.validate)
        recyclerViewDocs = findViewById(R.id.document_upload_details_rv_docs)
        groupLoading = findViewById(R.id.loading_group)
        loadingMessage = findViewById(R.id.loading_message)
        pictoValidate = findViewById(R.id.picto_validate)
        loadingMessageAdditional = findViewById(R.id.loading_message_additional)
        loadingSpinner = findViewById(R.id.loading_spinner)
    }

    private fun getActivityComponent() {
        // Cancel and validate both go straight to the presenter. Validate also passes the activity
        // as a context.
        cancelButton.setOnClickListener {
            presenter.onCancelClicked()
        }

        validateButton.setOnClickListener {
            presenter.onValidateClicked(this@DocumentUploadDetailsActivity)
        }
    }

    private fun initA4SPushSettings() {
        // Attaching the adapter here is what first creates it, through the lazy delegate.
        recyclerViewDocs.layoutManager = LinearLayoutManager(this@DocumentUploadDetailsActivity)
        recyclerViewDocs.adapter = adapter
    }

    /**
     * The chosen date is sent to the presenter as field two.
     */
    override fun showDeleteDialog() {
        showDatePicker(
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                presenter.onFieldTwoDateSet(year, monthOfYear, dayOfMonth)
            }
        )
    }

    /**
     * Shows the wrong-CV-file information dialog, with a single OK button that does nothing else.
     */
    override fun showSaveDialog() {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.dialog_information_title))
            .description(getString(R.string.cv_wrong_file_error))
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.ok),
                {}
            )
            .screenTag("wrong_file_error_dialog_fragment")
            .launch()
    }

    /**
     * The chosen date is sent to the presenter as field one.
     */
    override fun showUploadSuccess() {
        showDatePicker(
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                presenter.onFieldOneDateSet(year, monthOfYear, dayOfMonth)
            }
        )
    }

    /**
     * Puts the given text into the second field of the fields row at position 1.
     */
    override fun showErrorMessage(name: String) {
        recyclerViewDocs.findViewHolderForAdapterPosition(
            1
        )
            .let {
                (it as DocumentUploadDetailsAdapter.FieldsViewHolder).setSecondField(name)
            }
    }

    /**
     * Shows the general wrong-file information dialog. It uses the same screen tag as
     * showSaveDialog, but a different message.
     */
    override fun navigateBack() {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.dialog_information_title))
            .description(getString(R.string.wrong_file_error))
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.ok),
                {}
            )
            .screenTag("wrong_file_error_dialog_fragment")
            .launch()
    }

    override fun showFieldError(
        fieldError: String,
        attributeIndex: Int
    ) {
        recyclerViewDocs.findViewHolderForAdapterPosition(
            1
        ).let {
            // Index 0 fills the first field and 1 the second. Any other value, including negatives
            // or anything above 2, fills the third.
            when (attributeIndex) {
                0 -> (it as DocumentUploadDetailsAdapter.FieldsViewHolder).setFirstField(fieldError)
                1 -> (it as DocumentUploadDetailsAdapter.FieldsViewHolder).setSecondField(fieldError)
                else ->
                    (it as DocumentUploadDetailsAdapter.FieldsViewHolder).setThirdField(fieldError)
            }
        }
    }

    /**
     * Camera path. If camera or storage permission is denied, it requests permission and is called
     * again from onRequestPermissionsResult once granted. Otherwise the presenter takes over.
     */
    private fun initToolbarListeners() {
        if (PermissionUtils.isCameraOrStorageDenied(this)) {
            PermissionUtils.requestCameraPermissions(this)
        } else {
            presenter.onCameraRequested()
        }
    }

    /**
     * Lets the user choose a source. The photo button goes through the camera permission check,
     * and the gallery button through the read-storage check in showRetry.
     */
    override fun showDocumentDetails() {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.upload_document_title))
            .description(getString(R.string.upload_document_dialog))
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.upload_resume_dialog_photo),
                { initToolbarListeners() }
            )
            .thirdButton(
                ButtonStyle.INLINE, getString(R.string.upload_resume_dialog_galery),
                { showRetry() }
            )
            .transparent(true)
            .screenTag("upload_resume_dialog_fragment")
            .launch()
    }

    /**
     * Shows the file-not-found error dialog, with a single OK button.
     */
    override fun showDocumentPicker() {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.dialog_title_error))
            .description(getString(R.string.file_not_found_error))
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.ok),
                {}
            )
            .screenTag("file_not_fount_error_dialog")
            .launch()
    }

    /**
     * Shows the upload-failure information dialog, with a single OK button.
     */
    override fun hideProgress() {
        CustomDialogFragment
            .create(supportFragmentManager)
            .title(getString(R.string.dialog_information_title))
            .description(getString(R.string.dialog_error_upload))
            .firstButton(
                ButtonStyle.INLINE, getString(R.string.ok),
                {}
            )
            .screenTag("show_error_password_dialog_fragment")
            .launch()
    }

    /**
     * Returns false for a null type or one without attachments. Otherwise it returns true only if
     * every field has a non-empty value. Null or empty fields count as satisfied. For example, one
     * attachment with field values "a" and "" gives false.
     */
    private fun shouldEnableValidateButton(documentType: DocumentType?): Boolean {
        return documentType?.let {
            when {
                it.attachments.isNullOrEmpty() -> false
                else -> {
                    // Every field needs a value; no fields at all is fine
                    it.fields?.map { field ->
                        when {
                            // Because map is inline, this return leaves shouldEnableValidateButton
                            // itself on the first empty value, not just the lambda.
                            field.value.isNullOrEmpty() -> return false
                            else -> Unit
                        }
                    }
                    true
                }
            }
        } ?: false
    }

    private fun showDatePicker(listener: DatePickerDialog.OnDateSetListener) {
        // The picker opens on today's date. Calendar.MONTH is zero-based, and DatePickerDialog
        // expects it that way, so the month passes through unchanged.
        val calendar = Calendar.getInstance()

        val datePickerDialog = DatePickerDialog(
            this,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.show()
    }

    override fun showDocumentType(documentType: DocumentType) {
        // The validate button's enabled state is recomputed from the given type each time the
        // presenter calls this.
        validateButton.isEnabled = shouldEnableValidateButton(documentType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or camera result is ignored. A file result also needs a non-null
        // intent carrying a Uri.
        val isSelected = resultCode == Activity.RESULT_OK
        when {
            requestCode == REQUEST_FILE && isSelected && data != null -> {
                data.data?.let {
                    presenter.onFileSelected(it)
                }
            }
            requestCode == REQUEST_CAMERA && isSelected -> {
                presenter.onPictureCaptured()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Each permission result code leads back to the same route that raised the request: read
        // storage goes to the presenter, and camera goes back through initToolbarListeners.
        when (requestCode) {
            4321 -> {
                if (PermissionUtils.isReadStorageGranted(permissions, grantResults)) {
                    presenter.onReadStorageGranted()
                }
            }
            4242 -> {
                if (PermissionUtils
                    .isCameraPermissionGranted(
                        permissions,
                        grantResults
                    )
                ) {
                    initToolbarListeners()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the camera or the file picker.
        Analytics.logScreen(this, ScreenName.UPLOAD_DOCUMENT_IMPORT)
    }

    override fun onDestroy() {
        // Listeners are removed first, because cancel() also fires onAnimationEnd, and that would
        // restart the set on a destroyed activity.
        loadingAnimatorSet?.removeAllListeners()
        loadingAnimatorSet?.cancel()
        super.onDestroy()
    }

    /**
     * The chosen file comes back through onActivityResult with REQUEST_FILE.
     */
    override fun openFilePicker(mimeTypes: Array<String>) {
        startActivityForResult(FileIntents.openFilePicker(mimeTypes), REQUEST_FILE)
    }

    companion object {
        /**
         * These codes tell the file-picker result apart from the camera result in
         * onActivityResult.
         */
        private const val REQUEST_FILE = 621
        private const val REQUEST_CAMERA = 622
    }
}
