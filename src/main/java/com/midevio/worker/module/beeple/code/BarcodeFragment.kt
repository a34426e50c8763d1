/*
 * Renders a string as a QR code or Code 128 image, choosing the format from the argument that
 * newInstance stores. On each resume the presenter is asked for profile and rights, and
 * showBarcode is the view callback that draws the result. If encoding or display throws, a dialog
 * opens whose retry button runs showBarcode again with the same string. setUp must bind
 * barcodeImage before showBarcode runs, because the field is lateinit.
 */
package com.midevio.worker.module.beeple.code

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.midevio.worker.R
import com.midevio.worker.module.common.base.BaseFragment
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.util.QrCodeEncoder
import com.google.zxing.BarcodeFormat

class BarcodeFragment : BaseFragment(R.layout.fragment_barcode), BarcodeView {

    companion object {
        fun newInstance(format: BarcodeFormat): BarcodeFragment {
            val barcodeFragment = BarcodeFragment()
            val args = Bundle()
            args.putSerializable("BARCODE_FORMAT", format)
            barcodeFragment.arguments = args
            return barcodeFragment
        }
    }

    private val presenter = BarcodePresenter(this)

    private lateinit var barcodeImage: ImageView

    override fun showBarcode(leaID: String) {
        // This cast throws if the fragment was built without newInstance, because the argument is
        // then null.
        val barcodeFormat = arguments?.getSerializable("BARCODE_FORMAT") as BarcodeFormat
        try {
            // Formats other than QR_CODE and CODE_128 leave the image unchanged.
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                barcodeImage.setImageBitmap(QrCodeEncoder.encodeQrCode(requireContext(), leaID, 221))
            } else if (barcodeFormat == BarcodeFormat.CODE_128) {
                barcodeImage.setImageBitmap(QrCodeEncoder.encodeCode128(requireContext(), leaID, 300, 170))
                // The image is turned a quarter turn, and only in the Code 128 branch.
                barcodeImage.rotation = 90f
            }
        } catch (e: Exception) {
            // Any exception from the encoders or from setting the bitmap leads here.
            showBitmapError(leaID)
        }
    }

    private fun showBitmapError(leaId: String) {
        requireActivity().supportFragmentManager.let {
            CustomDialogFragment.create(it).apply {
                horizontal(true)
                title(this@BarcodeFragment.getString(R.string.dialog_information_title))
                description(this@BarcodeFragment.getString(R.string.common_error))
                firstButton(ButtonStyle.INLINE, this@BarcodeFragment.getString(R.string.retry)) {
                    // Retry passes the same id, so a repeated failure opens another dialog.
                    showBarcode(leaId)
                }
                thirdButton(ButtonStyle.INLINE_NEGATIVE, this@BarcodeFragment.getString(R.string.cancel)) {}

                screenTag("barcode_error_dialog_fragment")

                launch()
            }
        }
    }

    override fun setUp(view: View) {
        initView(view)
    }

    fun initView(view: View) {
        barcodeImage = view.findViewById(R.id.barcode_image)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the image can be redrawn each time the fragment returns.
        presenter.getProfileAndRights()
    }

    /**
     * Left empty, so this screen does nothing on a maintenance message.
     */
    override fun goToMaintenance(serverMessage: String) {}

    override fun getPresenter() = presenter

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
