/*
 * A FrameLayout that inflates a loader layout into itself and switches between a progress
 * indicator and a retry area holding a message and a button. initViews binds the four child views
 * during construction, and every public method relies on them. Callers register the retry action,
 * then drive the visible state through setProgressBarEnabled, setTextErrorMessage and
 * setItemVisibility.
 */
package com.midevio.worker.misc.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.midevio.worker.R

class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var progressBarContainer: LinearLayout
    private lateinit var retryContainer: RelativeLayout
    private lateinit var retryButton: Button
    private lateinit var retryTextView: TextView

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Passing attachToRoot as true makes the inflated layout a child of this view, so the
        // findViewById calls below search it.
        inflater.inflate(R.layout.include_loader_custom, this, true)
        progressBarContainer = findViewById(R.id.loading_progress_bar)
        retryContainer = findViewById(R.id.retry_container)
        retryButton = findViewById(R.id.retry)
        retryTextView = findViewById(R.id.loading_error_message)
    }

    fun setOnRetryListener(listener: () -> Unit) {
        retryButton.setOnClickListener { listener() }
    }

    fun setProgressBarEnabled(show: Boolean) {
        // Showing also makes this view visible and, through setItemVisibility's defaults, hides
        // the message and retry area and removes the button. Hiding removes only the progress
        // container and leaves everything else unchanged.
        if (show) {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
            setItemVisibility(showProgressBar = true)
        } else
            progressBarContainer.visibility = View.GONE
    }

    /**
     * Shows the retry area and message but leaves the button as it was, and centers the message
     * vertically in its RelativeLayout parent, where -1 is RelativeLayout.TRUE.
     */
    fun setTextErrorMessage(message: String) {
        retryContainer.visibility = View.VISIBLE
        retryTextView.visibility = View.VISIBLE
        retryTextView.text = message
        (retryTextView.layoutParams as RelativeLayout.LayoutParams)
                .addRule(RelativeLayout.CENTER_VERTICAL, -1)
    }

    /**
     * Every flag defaults to false, so any part not named is hidden. The button uses GONE and
     * takes no space, while the other views use INVISIBLE and keep their layout space.
     */
    fun setItemVisibility(
            showProgressBar: Boolean = false,
            showRetry: Boolean = false,
            showRetryButton: Boolean = false,
            showRetryTextView: Boolean = false
    ) {
        progressBarContainer.visibility = if (showProgressBar) View.VISIBLE else View.INVISIBLE
        retryContainer.visibility = if (showRetry) View.VISIBLE else View.INVISIBLE
        retryButton.visibility = if (showRetryButton) View.VISIBLE else View.GONE
        retryTextView.visibility = if (showRetryTextView) View.VISIBLE else View.INVISIBLE
    }
}
