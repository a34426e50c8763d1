package com.midevio.worker.module.assignmentdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.midevio.worker.R

/**
 * One line of the assignment sheet: a label (the app:assignmentItemTitle attribute), a value or a list of
 * values, and an optional second value (a phone number, shown as a link). checkIsValidData shows
 * "not specified" when there is nothing to show.
 */
class CustomViewAssignmentDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val valueView: TextView
    private val secondValueView: TextView

    var itemValue: String? = null
        set(value) {
            field = value
            valueView.text = value
        }

    var listValue: List<String>? = null
        set(value) {
            field = value
            valueView.text = value?.joinToString(separator = "\n") { "• $it" }
        }

    init {
        orientation = VERTICAL
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.custom_view_assignment_details, this, true)
        titleView = findViewById(R.id.custom_view_assignment_details_title)
        valueView = findViewById(R.id.custom_view_assignment_details_value)
        secondValueView = findViewById(R.id.custom_view_assignment_details_second_value)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomViewAssignmentDetails)
        titleView.text = attributes.getString(R.styleable.CustomViewAssignmentDetails_assignmentItemTitle)
        attributes.recycle()
    }

    /**
     * The second value is shown under the first; underlined when it can be tapped.
     */
    fun setItemSecondValue(value: String?, isLink: Boolean) {
        secondValueView.text = value
        secondValueView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (isLink) {
            secondValueView.paintFlags = secondValueView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun checkIsValidData() {
        val hasValue = !itemValue.isNullOrEmpty() || !listValue.isNullOrEmpty()
        if (!hasValue) {
            valueView.text = context.getString(R.string.not_specified)
        }
    }
}
