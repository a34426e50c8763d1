/*
 * A compound view that inflates a layout holding two buttons and an arrow, then lets callers
 * relabel, highlight, enable or disable those buttons and move the arrow sideways. The
 * constructors inflate the layout and look up the child views, so every other method relies on
 * that having finished first. setMode picks the label pair, preSelect and disableButton style the
 * buttons by which side is named, and setDefaultState resets both buttons. setArrowPosition
 * rewrites only the arrow's horizontal constraints.
 */
package com.midevio.worker.misc.timeslotselector

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.midevio.worker.R

class TimeSlotSelector : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * All constructors end here; inflation must come before initViews, because the buttons and
     * inner layout only exist as children once the layout has been attached to this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        mode = Mode.START
        LayoutInflater.from(context).inflate(R.layout.view_time_slote_selector, this, true)
        initViews()
    }

    enum class Mode {
        START, END, FULL
    }

    enum class ArrowPosition {
        LEFT, MIDDLE, RIGHT
    }

    enum class SelectorButton {
        LEFT, RIGHT, NONE
    }

    var attrs: AttributeSet? = null

    var defStyleAttr: Int = 0
    private lateinit var constraintLayout: ConstraintLayout

    private lateinit var leftButton: Button

    private lateinit var rightButton: Button

    private var mode: Mode? = null

    private fun initViews() {
        constraintLayout = findViewById(R.id.view_time_slot_selector)
        leftButton = findViewById(R.id.view_time_slot_selector_left)
        rightButton = findViewById(R.id.view_time_slot_selector_right)
    }

    /**
     * Only the two button labels change: START gives morning and noon, END noon and evening, FULL
     * morning and evening; the when covers every Mode, so both resource ids are always assigned
     * before use.
     */
    fun setMode(mode: Mode) {
        val leftButtonResId: Int
        val rightButtonResId: Int


        when (mode) {

            Mode.START -> {
                leftButtonResId = R.string.morning
                rightButtonResId = R.string.noon
            }
            Mode.END -> {
                leftButtonResId = R.string.noon
                rightButtonResId = R.string.evening

            }
            Mode.FULL -> {
                leftButtonResId = R.string.morning
                rightButtonResId = R.string.evening
            }
        }

        leftButton.setText(leftButtonResId)
        rightButton.setText(rightButtonResId)

    }

    fun preSelect(selectorButton: TimeSlotSelector.SelectorButton) {

        // The matching side becomes bold and the other normal; NONE leaves both normal, and
        // enabled state and text colours are left untouched.
        leftButton.setTypeface(null, if (selectorButton == TimeSlotSelector.SelectorButton.LEFT) Typeface.BOLD else Typeface.NORMAL)
        rightButton.setTypeface(null, if (selectorButton == TimeSlotSelector.SelectorButton.RIGHT) Typeface.BOLD else Typeface.NORMAL)


    }

    /**
     * Undoes disableButton and preSelect together: both buttons enabled, blue text, normal weight.
     */
    fun setDefaultState() {

        leftButton.isEnabled = true
        rightButton.isEnabled = true


        leftButton.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue))
        rightButton.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue))
        leftButton.setTypeface(null, Typeface.NORMAL)
        rightButton.setTypeface(null, Typeface.NORMAL)

    }

    /**
     * Each button ends up enabled exactly when it is not the named one, since the false || term
     * adds nothing; e.g. LEFT disables the left button in grey and re-enables the right one in
     * blue, while NONE enables both. Colours resolve against the given context.
     */
    fun disableButton(selectorButton: TimeSlotSelector.SelectorButton, context: Context) {

        leftButton.isEnabled = false || selectorButton != TimeSlotSelector.SelectorButton.LEFT
        leftButton.setTextColor(ContextCompat.getColor(context, if (selectorButton == TimeSlotSelector.SelectorButton.LEFT) R.color.alto else R.color.cornflower_blue))

        rightButton.isEnabled = false || selectorButton != TimeSlotSelector.SelectorButton.RIGHT
        rightButton.setTextColor(ContextCompat.getColor(context, if (selectorButton == TimeSlotSelector.SelectorButton.RIGHT) R.color.alto else R.color.cornflower_blue))
    }

    /**
     * Edits a copy of the current constraints and applies it back, so only the arrow's horizontal
     * anchors change and other children keep theirs.
     */
    fun setArrowPosition(arrowPosition: ArrowPosition, padding: Int) {

        val c = ConstraintSet()
        c.clone(constraintLayout)

        when (arrowPosition) {
            // The opposite side is cleared first so the arrow is pinned to one edge instead of
            // held between both; with padding 16 the arrow's right edge sits 16 pixels from the
            // parent's right.
            ArrowPosition.RIGHT -> {
                c.clear(R.id.view_time_slot_selector_arrow, ConstraintSet.LEFT)
                c.connect(R.id.view_time_slot_selector_arrow, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, padding)
            }

            // Both sides go to the parent with no margin, so the arrow sits between the edges and
            // padding is ignored here.
            ArrowPosition.MIDDLE -> {
                c.clear(R.id.view_time_slot_selector_arrow, ConstraintSet.LEFT)
                c.clear(R.id.view_time_slot_selector_arrow, ConstraintSet.RIGHT)
                c.connect(R.id.view_time_slot_selector_arrow, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                c.connect(R.id.view_time_slot_selector_arrow, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            }

            ArrowPosition.LEFT -> {
                c.clear(R.id.view_time_slot_selector_arrow, ConstraintSet.RIGHT)
                c.connect(R.id.view_time_slot_selector_arrow, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, padding)
            }
        }


        c.applyTo(constraintLayout)

    }

    /**
     * Wraps a no-argument callback as the button's click listener, replacing any earlier one; the
     * clicked View is not passed on.
     */
    fun setLeftOnClickListener(onClickListener: () -> Unit) {
        leftButton.setOnClickListener { onClickListener.invoke() }
    }

    fun setRightOnClickListener(onClickListener: () -> Unit) {
        rightButton.setOnClickListener { onClickListener.invoke() }
    }


}
