/*
 * Shows the home-screen assignments as swipeable pages and switches between the pager, a loading
 * view, an empty view and an error view, so that one of them is visible at a time. A
 * CarouselPresenter, created only outside the layout editor, drives it through the CarouselView
 * callbacks. It is attached and detached along with the view's window. Each result is also pushed
 * to a BehaviorSubject, so the home screen can react to whether anything is shown. Taps on a page
 * or on the empty view go back to the presenter.
 */
package com.midevio.worker.misc.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.module.common.base.BaseActivity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The assignments carousel of the home screen: one page per assignment, or a loading, empty or
 * error state. getItems() tells the home screen whether there is no assignment to show.
 */
public final class HomeCarousel extends FrameLayout implements CarouselView {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber. It holds no value until
     * the first list, empty list or error arrives, and loading emits nothing.
     */
    private final BehaviorSubject<Boolean> items = BehaviorSubject.create();
    private final AssignmentsAdapter adapter = new AssignmentsAdapter();
    private ViewPager viewPager;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private CarouselPresenter presenter;

    public HomeCarousel(Context context) {
        this(context, null, 0);
    }

    public HomeCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_home_carousel, this, true);
        viewPager = findViewById(R.id.home_carousel_pager);
        loadingView = findViewById(R.id.home_carousel_loading);
        emptyView = findViewById(R.id.home_carousel_empty);
        errorView = findViewById(R.id.home_carousel_error);
        viewPager.setPageTransformer(false, new CarouselPageTransformer());
        viewPager.setAdapter(adapter);
        if (!isInEditMode()) {
            // The context is cast to BaseActivity, so outside the editor this view must be
            // inflated by a BaseActivity. In the editor the presenter stays null, which the attach
            // and detach hooks check.
            presenter = new CarouselPresenter((BaseActivity) context, this);
            emptyView.setOnClickListener(v -> presenter.onAssignmentsClick());
        }
    }

    /** Emits true when there is no assignment to show (empty list or error), false otherwise. */
    public BehaviorSubject<Boolean> getItems() {
        return items;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showAssignments(List<Assignment> assignments) {
        adapter.setAssignments(assignments);
        showState(viewPager);
        items.onNext(false);
    }

    @Override
    public void showEmptyAssignments() {
        // An empty list clears any pages left from an earlier result.
        adapter.setAssignments(new ArrayList<>());
        showState(emptyView);
        items.onNext(true);
    }

    @Override
    public void showError() {
        // The adapter keeps its last pages; they are only hidden behind the error view.
        showState(errorView);
        items.onNext(true);
    }

    @Override
    public void showLoading() {
        showState(loadingView);
    }

    /**
     * Views are compared by identity, so only the passed view becomes visible and the other three
     * are set to gone.
     */
    private void showState(View shown) {
        viewPager.setVisibility(shown == viewPager ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    }

    /** One page per assignment; a tap on a page opens that assignment. */
    private final class AssignmentsAdapter extends RecycledPagerAdapter<AssignmentCarouselViewHolder> {
        private List<Assignment> assignments = new ArrayList<>();

        void setAssignments(List<Assignment> assignments) {
            // Keeps the given list itself; getCount() and onBindViewHolder() read it until the
            // next call.
            this.assignments = assignments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return assignments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every change of the list.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getItemViewType(int position) {
            // There is a single page layout, so any page can take any recycled holder.
            return 0;
        }

        @Override
        public RecycledPagerAdapter.PagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assignment_carousel, parent, false);
            return new AssignmentCarouselViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AssignmentCarouselViewHolder holder, int position) {
            final Assignment assignment = assignments.get(position);
            holder.bind(assignment);
            // The assignment is captured at each bind, so a recycled holder's tap opens the
            // assignment it shows now.
            holder.getCarouselContainer().setOnClickListener(v -> presenter.onAssignmentClick(assignment));
        }
    }
}
