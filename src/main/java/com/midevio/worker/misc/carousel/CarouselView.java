/*
 * View contract driven by the carousel presenter: a loading state first, then the assignment list,
 * the empty state or an error.
 */
package com.midevio.worker.misc.carousel;

import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.module.common.base.ViewContract;

import java.util.List;

public interface CarouselView extends ViewContract {
    void showAssignments(List<Assignment> assignments);

    void showEmptyAssignments();

    void showError();

    void showLoading();
}
