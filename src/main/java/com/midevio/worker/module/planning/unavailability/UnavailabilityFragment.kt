/*
 * Shows the unavailability calendar and forwards every user action to UnavailabilityPresenter,
 * which answers through the UnavailabilityView methods below. setUp binds the views and wires the
 * day, week, month-change, arrow and save events to the presenter. It also registers a back
 * callback tied to the view's lifecycle. The presenter pushes back titles, events, loading and
 * arrow states, and asks for the discard dialog, the error dialogs or exitView when the screen
 * should close.
 */
package com.midevio.worker.module.planning.unavailability

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.midevio.worker.R
import com.midevio.worker.data.model.UnavailabilityType
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.misc.calendarview.IntMapper
import com.midevio.worker.misc.calendarview.MonthCalendarView
import com.midevio.worker.misc.calendarview.model.Day
import com.midevio.worker.module.common.base.BaseFragment

/**
 * The unavailability page of the planning: a month calendar where each tapped day (or week) is
 * marked or unmarked as a personal unavailability, saved on demand. The month can move one year
 * back or forward from the current one.
 */
class UnavailabilityFragment : BaseFragment(R.layout.fragment_unavailability),
    UnavailabilityView {

    private lateinit var monthTitle: TextView
    private lateinit var previousMonth: ImageView
    private lateinit var nextMonth: ImageView
    private lateinit var calendarView: MonthCalendarView<UnavailabilityType>
    private lateinit var save: Button
    private lateinit var loading: View

    private val presenter: UnavailabilityPresenter = UnavailabilityPresenter(this)

    override fun getPresenter(): UnavailabilityPresenter = presenter

    /**
     * Leaving with unsaved edits asks first; the presenter exits once they are saved or dropped.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A true result means the presenter kept the back press; only a false one lets the
            // activity handle it.
            if (!presenter.onBackPressed()) {
                // Handed on to the activity, then kept for the next back press.
                isEnabled = false
                // While this callback is disabled the dispatcher skips it, so the activity's own
                // back handling runs instead of calling handleOnBackPressed again.
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun setUp(view: View) {
        with(view) {
            monthTitle = findViewById(R.id.unavailability_month_title)
            previousMonth = findViewById(R.id.unavailability_previous_month)
            nextMonth = findViewById(R.id.unavailability_next_month)
            calendarView = findViewById(R.id.unavailability_calendar_view)
            save = findViewById(R.id.unavailability_save)
            loading = findViewById(R.id.loading)
        }

        // Each event type is drawn with the colour resource it carries.
        calendarView.setColorMapper(IntMapper { it.colorRes })
        calendarView.setOnDayClickListener { presenter.onCalendarDayClick(it) }
        calendarView.setOnWeekClickListener { presenter.onCalendarWeekClick(it) }
        // The calendar reports the first day of the new month together with its first and last
        // visible days, so the presenter gets the visible range along with the month.
        calendarView.setOnMonthChangedListener { firstDayOfMonth, firstVisibleDay, lastVisibleDay ->
            presenter.onCalendarMonthChangedEvent(firstDayOfMonth, firstVisibleDay, lastVisibleDay)
        }
        previousMonth.setOnClickListener { presenter.onPreviousMonthClick() }
        nextMonth.setOnClickListener { presenter.onNextMonthClick() }
        // Save sends the range visible in the calendar, read at tap time rather than at setUp.
        save.setOnClickListener {
            presenter.onSaveChangesClick(calendarView.firstVisibleDay, calendarView.lastVisibleDay)
        }
        // Save starts disabled and is turned on only by the presenter through setSaveEnabled.
        save.isEnabled = false

        // Because it is tied to viewLifecycleOwner, the callback is removed when the fragment's
        // view is destroyed, so a recreated view does not leave a second one registered.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Unsaved edits stay on screen when the page comes back; otherwise the shown month is loaded
     * again.
     */
    override fun onResume() {
        super.onResume()
        presenter.onViewPrepared()
        if (presenter.checkSameEvents()) calendarView.notifyMonthChanged()
    }

    override fun setMonthYearTitle(title: String) {
        monthTitle.text = title
    }

    override fun showEvents(eventTypeMap: Map<Day, UnavailabilityType>) {
        calendarView.setEvents(eventTypeMap)
    }

    override fun setLoading(loading: Boolean) {
        this.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setSaveEnabled(b: Boolean) {
        save.isEnabled = b
    }

    // The presenter enables the arrows through these two calls when the month is inside the range.
    override fun showMonthChangeLoading() {
        nextMonth.isEnabled = true
    }

    override fun hideMonthChangeLoading() {
        previousMonth.isEnabled = true
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        nextMonth.isEnabled = isEnabled
    }

    override fun setPreviousButtonEnabled(isEnabled: Boolean) {
        previousMonth.isEnabled = isEnabled
    }

    override fun disableNextButton() {
        nextMonth.isEnabled = false
    }

    override fun disablePreviousButton() {
        previousMonth.isEnabled = false
    }

    override fun clearNextMonthState() {
        calendarView.nextMonth()
    }

    override fun clearPreviousMonthState() {
        calendarView.previousMonth()
    }

    /**
     * Save uses the calendar's visible range, as the save button does, and discard calls
     * onDiscardChangesClick; the dialog is attached to the activity's fragment manager rather than
     * the fragment's own.
     */
    override fun showDiscardChangesDialog() {
        val title = getString(R.string.unavailability_discard_title)
        val description = getString(R.string.unavailability_discard_message)
        val saveText = getString(R.string.unavailability_save)
        val discardText = getString(R.string.unavailability_discard)
        CustomDialogFragment.create(requireActivity().supportFragmentManager).apply {
            horizontal(true)
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, saveText) {
                presenter.onSaveChangesClick(calendarView.firstVisibleDay, calendarView.lastVisibleDay)
            }
            thirdButton(ButtonStyle.INLINE_NEGATIVE_ALIZARIN, discardText) {
                presenter.onDiscardChangesClick()
            }
            screenTag("unavailability_discard_dialog_fragment")
            launch()
        }
    }

    override fun exitView() {
        // The callback is disabled first, so no further back press reaches the presenter while the
        // activity finishes.
        backCallback.isEnabled = false
        requireActivity().finish()
    }

    /**
     * Shows the load error dialog: retry repeats the month change for the given range with the
     * calendar's current first day of month, and cancel calls onGetErrorCancel.
     */
    override fun showUnavailabilitiesRange(startDay: Day, endDay: Day) {
        showErrorDialog("unavailability_load_error_dialog_fragment", {
            presenter.onCalendarMonthChangedEvent(calendarView.firstDayOfMonth, startDay, endDay)
        }, { presenter.onGetErrorCancel() })
    }

    /**
     * Shows the save error dialog: retry runs updateUnavailabilities again for the same range, and
     * cancel does nothing.
     */
    override fun showUpdatedRange(startDay: Day, endDay: Day) {
        showErrorDialog("unavailability_save_error_dialog_fragment", {
            presenter.updateUnavailabilities(startDay, endDay)
        }, {})
    }

    /**
     * Shared by both error dialogs, which differ only in their screen tag and in the actions bound
     * to retry and cancel.
     */
    private fun showErrorDialog(tag: String, onRetry: () -> Unit, onCancel: () -> Unit) {
        val title = getString(R.string.dialog_information_title)
        val description = getString(R.string.common_error)
        val retryText = getString(R.string.retry)
        val cancelText = getString(R.string.cancel)
        CustomDialogFragment.create(requireActivity().supportFragmentManager).apply {
            horizontal(true)
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, retryText, onRetry)
            thirdButton(ButtonStyle.INLINE_NEGATIVE, cancelText, onCancel)
            screenTag(tag)
            launch()
        }
    }
}
