/*
 * Shows a screen for sending documents: a list of document families, a message shown instead of
 * the list, a loading view and an add button. A presenter created with this fragment as its view
 * drives the screen through the SendDocumentView callbacks. setUp binds the views first, then
 * wires the listener, layout manager and adapter. Documents are requested when the page becomes
 * visible while resumed, or when it resumes while visible.
 */
package com.midevio.worker.module.profilepager.senddoc;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midevio.worker.R;
import com.midevio.worker.dialog.CustomDialogFragment;

import kotlin.LazyKt;
import kotlin.Unit;

public final class SendDocumentFragment extends com.midevio.worker.module.common.base.BaseFragment implements com.midevio.worker.module.profilepager.senddoc.SendDocumentView {
    /**
     * Created on the first getAdapter call; later fillData calls reuse the same adapter instance.
     */
    private final kotlin.Lazy<com.midevio.worker.module.profilepager.senddoc.SendDocumentAdapter> adapter$delegate = LazyKt.lazy(() -> new SendDocumentAdapter());
    /**
     * The presenter exists before any view does, so view callbacks that use the fields below must
     * come only after setUp has run.
     */
    private final com.midevio.worker.module.profilepager.senddoc.SendDocumentPresenter presenter = new SendDocumentPresenter(this);
    /**
     * These fields stay null until initViews assigns them in setUp.
     */
    private androidx.recyclerview.widget.RecyclerView documentList;
    private android.widget.TextView noRightsTextView;
    private android.view.View loading;
    private android.widget.Button addDocumentButton;
    private java.util.HashMap _$_findViewCache;
    
    private final com.midevio.worker.module.profilepager.senddoc.SendDocumentAdapter getAdapter() {
        return adapter$delegate.getValue();
    }
    
    private final void initAdapter() {
        documentList.setAdapter(getAdapter());
    }
    
    private final void initListener() {
        addDocumentButton.setOnClickListener(v -> presenter.onAddDocumentClicked());
    }
    
    private final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        documentList.setLayoutManager(manager);
    }
    
    /**
     * Must run before the other init methods, because each of them dereferences these fields.
     */
    private final void initViews(android.view.View view) {
        documentList = view.findViewById(R.id.document_list);
        noRightsTextView = view.findViewById(R.id.document_no_rights_textview);
        loading = view.findViewById(R.id.loading);
        addDocumentButton = view.findViewById(R.id.add_document_button);
    }
    
    @java.lang.Override()
    public void fillData(@org.jetbrains.annotations.NotNull()
    java.util.List<com.midevio.worker.data.model.DocumentFamily> documents) {
        // Only the list is made visible here; the loading view and the message view keep their
        // current state.
        getAdapter().fillData(documents);
        documentList.setVisibility(View.VISIBLE);
    }
    
    /**
     * Shows the given message in place of the document list and the add button.
     */
    @java.lang.Override()
    public void toggleDigitalConfigDocumentView(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        noRightsTextView.setVisibility(View.VISIBLE);
        noRightsTextView.setText(message);
        addDocumentButton.setVisibility(View.GONE);
        documentList.setVisibility(View.GONE);
    }
    
    @java.lang.Override()
    public void showMessageDigitalConfig(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
        dialog.title(getString(R.string.common_info));
        dialog.description(message);
        // The button's action only returns Unit.INSTANCE and runs no other code.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        // Each dialog gets its own tag, so the message dialog and the error dialog are told apart.
        dialog.screenTag("show_message_digital_config_dialog_fragment");
        dialog.launch();
    }
    
    @java.lang.Override()
    public void showError() {
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
        // Same build as showMessageDigitalConfig, but the title and the text both come from fixed
        // resources.
        dialog.title(getString(R.string.dialog_information_title));
        dialog.description(getString(R.string.common_on_error));
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        dialog.screenTag("show_error_dialog_fragment");
        dialog.launch();
    }
    
    @java.lang.Override()
    public void toggleDigitalConfigDocumentUpload(boolean enabled) {
        // Only the activated state changes, so the button stays clickable and its listener still
        // calls onAddDocumentClicked.
        addDocumentButton.setActivated(enabled);
    }
    
    @java.lang.Override()
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check stops a request from running before the views exist; onResume covers
        // the other order.
        if (isVisibleToUser && isResumed()) {
            presenter.getDocuments();
        }
    }
    
    @java.lang.Override()
    protected com.midevio.worker.module.profilepager.senddoc.SendDocumentPresenter getPresenter() {
        return presenter;
    }
    
    @java.lang.Override()
    protected void setUp(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        initViews(view);
        initListener();
        initRecyclerView();
        initAdapter();
    }

    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Covers a page that is already visible when it resumes: its view may be new, since
        // setUserVisibleHint may have fired before the views existed, or a pause may have cut its
        // request.
        if (getUserVisibleHint()) {
            presenter.getDocuments();
        }
    }
    
    @java.lang.Override()
    public void showLoading(boolean show) {
        // showLoading(true) hides the list, the button and the message. showLoading(false) shows
        // the list and button but keeps the message hidden, so toggleDigitalConfigDocumentView
        // must come after loading ends for its message to stay visible.
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
        noRightsTextView.setVisibility(View.GONE);
        documentList.setVisibility(show ? View.GONE : View.VISIBLE);
        addDocumentButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        // The map may never have been created, so it is cleared only when it exists.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    public SendDocumentFragment() {
        // The base class receives the layout, and its root view is later passed to setUp.
        super(R.layout.fragment_send_document);
    }
}
