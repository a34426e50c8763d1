/*
 * Calls the assignment details screen takes: its loading state, the filled sheet and map, and
 * hand-offs to the agenda, to sharing, and to the Retard and Absent mails. Both mail calls take
 * the same four strings in the same order.
 */
package com.midevio.worker.module.assignmentdetails;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.module.common.base.BaseView;

public interface AssignmentDetailsView extends BaseView {

    /**
     * (true, false) while loading, (false, false) once loaded, (true, true) on error.
     */
    void toggleLoading(boolean show, boolean showRetry);

    void fillUIView(Assignment assignment);

    void displayMap(Coordinates coordinates);

    void navigationInsertIntoAgenda(Assignment assignment);

    void navigationToMailShare(Assignment assignment);

    void navigationToMailRetard(String profileName, String personToAsk, String qualification, String assignmentId);

    void navigationToMailAbsent(String profileName, String personToAsk, String qualification, String assignmentId);
}
