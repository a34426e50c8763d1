/*
 * Shows a list of annual interview documents and relays taps, retries and lifecycle events to a
 * presenter, which calls back through the view interface to switch the screen between loading,
 * retry, empty and filled states. The adapter is built lazily and sends each tapped document, with
 * the context, to the presenter. Download progress is reported through dialogs: a start dialog
 * kept in a field so later calls can dismiss it, then a success dialog that opens the file at the
 * returned URI as a PDF, or an error dialog. Storage permission is checked and requested here for
 * the presenter, and pausing cancels a running download.
 */
package com.midevio.worker.module.profilepager.annualinterview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.module.common.base.BaseFragment;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.utils.FileIntents;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class AnnualInterviewsFragment extends BaseFragment implements AnnualInterviewsView {

    /**
     * Tags passed to each dialog's screenTag, one per dialog kind.
     */
    private static final String ANNUAL_INTERVIEWS_ERROR_DIALOG_TAG = "annual_interviews_error_dialog_fragment";
    private static final String ANNUAL_INTERVIEWS_SUCCESS_DIALOG_TAG = "annual_interviews_success_dialog_fragment";
    private static final String DOWNLOAD_START_DIALOG_TAG = "download_start_dialog_fragment";

    private RecyclerView annualInterviewsList;
    /**
     * Built by AdapterFactory on the first getValue call; every later call returns that same
     * adapter, so the one given the click action is the one attached to the list.
     */
    private final Lazy<AnnualInterviewsAdapter> annualInterviewsAdapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    private View loadingView;
    private TextView emptyListMessage;
    private RelativeLayout retryContainer;
    private Group listContainerGroup;
    private LinearLayout loadingProgressBar;
    private Button retryButton;

    /**
     * Created with the fragment itself as its view when the fragment is constructed, so it exists
     * before setUp or onResume call into it.
     */
    private final AnnualInterviewsPresenter presenter = new AnnualInterviewsPresenter(this);
    /**
     * Most recent start dialog; the result and error dialogs and hideDownloadStartDialog dismiss
     * it through this field, and it stays null until the first download starts.
     */
    private CustomDialogFragment startDialog;

    public AnnualInterviewsFragment() {
        super(R.layout.fragment_annual_interviews);
    }

    private AnnualInterviewsAdapter getAnnualInterviewsAdapter() {
        return annualInterviewsAdapter.getValue();
    }

    @Override
    protected AnnualInterviewsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Order matters: views must be bound before the list and the retry listener use them. The load
     * starts on resume, so presenter callbacks find every view in place.
     */
    @Override
    protected void setUp(View view) {
        initViews(view);
        initRecyclerView();
        initListener();
    }

    /**
     * Loads on every resume, as a pause cuts a load that has not ended.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadAnnualInterviews();
    }

    private void initListener() {
        // Retry reruns the same load that onResume starts.
        retryButton.setOnClickListener(v -> presenter.loadAnnualInterviews());
    }

    private void initViews(View view) {
        annualInterviewsList = view.findViewById(R.id.annual_interviews_list);
        loadingView = view.findViewById(R.id.loading);
        emptyListMessage = view.findViewById(R.id.empty_list_message);
        TextView noRightsMessage = view.findViewById(R.id.no_rights_message);
        retryContainer = view.findViewById(R.id.retry_container);
        listContainerGroup = view.findViewById(R.id.list_container_group);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        retryButton = view.findViewById(R.id.retry);
    }

    private void initRecyclerView() {
        annualInterviewsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback returns Unit because the adapter takes a Kotlin function; requireContext is
        // read at tap time and throws if the fragment is detached then.
        getAnnualInterviewsAdapter().passDocumentClickAction(document -> {
            presenter.onAnnualInterviewClick(requireContext(), document);
            return Unit.INSTANCE;
        });
        annualInterviewsList.setAdapter(getAnnualInterviewsAdapter());
    }

    @Override
    public void toggleLoading(boolean show, boolean showRetry) {
        // Worked cases: show=true, showRetry=false gives the loading view with its progress bar
        // and hides the list group; show=true, showRetry=true swaps the progress bar for the retry
        // container; show=false hides loading and shows the group, the list and the empty message
        // together, leaving displayEmptyListMessage to pick between the last two.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(showRetry ? View.GONE : View.VISIBLE);
        retryContainer.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        listContainerGroup.setVisibility(show ? View.GONE : View.VISIBLE);
        annualInterviewsList.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyListMessage.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fillAnnualInterviews(List<Document> documents) {
        getAnnualInterviewsAdapter().fillList(documents);
    }

    @Override
    public void displayEmptyListMessage(boolean isDisplay) {
        // The group is made visible first so the child chosen below can appear; afterwards exactly
        // one of the empty message and the list is visible.
        listContainerGroup.setVisibility(View.VISIBLE);
        emptyListMessage.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        annualInterviewsList.setVisibility(isDisplay ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideDownloadStartDialog() {
        // Null before the first download starts, in which case nothing is dismissed.
        if (startDialog != null) {
            startDialog.dismiss();
        }
    }

    @Override
    public void showDownloadFinishedDialog(Uri uri) {
        // Closes the start dialog before the result dialog is shown.
        if (startDialog != null) {
            startDialog.dismiss();
        }

        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
        dialog.title(getString(R.string.download_success));
        dialog.description(getString(R.string.annual_interviews_one_success));
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.open), () -> {
            // The button can be pressed after the fragment is detached; isAdded keeps
            // requireContext and getChildFragmentManager from throwing in that case.
            if (isAdded()) {
                if (uri != null) {
                    FileIntents.openPdfFile(requireContext(), getChildFragmentManager(), uri);
                } else {
                    // A null URI is reported with the same error dialog as a failed tap.
                    showErrorClickOnAnnualInterview();
                }
            }
            return Unit.INSTANCE;
        });
        dialog.transparent(true);
        dialog.screenTag(ANNUAL_INTERVIEWS_SUCCESS_DIALOG_TAG);
        dialog.launch();
    }

    @Override
    public void showDownloadStartDialog() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
        dialog.title(getString(R.string.download_start));
        dialog.description(getString(R.string.download_start_description));
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.cancel), () -> {
            // Goes to the same presenter call that onPause makes.
            presenter.cancelDownload();
            return Unit.INSTANCE;
        });
        dialog.screenTag(DOWNLOAD_START_DIALOG_TAG);
        startDialog = dialog;
        if (startDialog != null) {
            startDialog.launch();
        }
    }

    @Override
    public void showErrorClickOnAnnualInterview() {
        if (startDialog != null) {
            startDialog.dismiss();
        }

        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
        dialog.title(getString(R.string.dialog_information_title));
        dialog.description(getString(R.string.annual_interviews_one_error));
        // The OK button runs a shared action that does nothing and returns Unit.
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.ok), NoOpAction.INSTANCE);
        dialog.screenTag(ANNUAL_INTERVIEWS_ERROR_DIALOG_TAG);
        dialog.launch();
    }

    @Override
    public void goToMaintenance(String serverMessage) {
        // Intentionally left empty.
    }

    @Override
    public boolean isStoragePermissionGranted() {
        // Checked against the hosting activity; requireActivity throws if the fragment is
        // detached, and any result other than PERMISSION_GRANTED gives false.
        return requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestStoragePermission() {
        // Request code 1; because the activity makes the request, its onRequestPermissionsResult
        // gets the answer, not this fragment's.
        ActivityCompat.requestPermissions(
            requireActivity(),
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            1
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground cancels a running download; the list is loaded again on the next
        // onResume.
        presenter.cancelDownload();
    }
}
