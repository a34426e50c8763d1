/*
 * Runs a document upload form in which the user picks a category and then a document type from two
 * spinners, then validates. The activity only forwards spinner selections and clicks to its
 * presenter, which sends back lists, selections and enabled states through the view callbacks.
 * onCreate binds the views, then wires the listeners, then passes any pending upload-documents
 * deep link to the presenter. That order matters because the listeners need bound views. The form
 * stays hidden behind a loading view until category names arrive, and the error dialog also hides
 * that loading view.
 */
package com.midevio.worker.module.documentupload;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.widget.HintArrayAdapter;

import java.util.ArrayList;

import kotlin.Unit;

public final class DocumentUploadActivity
        extends BaseActivity
        implements DocumentUploadView
{
    /**
     * Built when the activity is constructed, so the listener wiring and deep-link handling in
     * onCreate can use it right away.
     */
    private final DocumentUploadPresenter presenter = new DocumentUploadPresenter(this);

    private Spinner categorySpinner;
    private Spinner documentSpinner;
    private Button validateButton;
    private TextView infoText;
    private Group formGroup;
    private View loading;

    public DocumentUploadActivity()
    {
        // Passes the layout and the title string to the base class, which interprets the boolean
        // flags.
        super(R.layout.activity_document_upload, false, true, R.string.upload_document_title, true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run first because it fills the view fields that the next call dereferences; without
        // it those fields are null and setting listeners throws NullPointerException.
        initA4SPushSettings();
        getActivityComponent();
        // Runs last, once views are bound and wired, so anything the presenter pushes back for the
        // deep link can reach them.
        changeLanguage();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Logged on every resume rather than only on creation, so each return to the screen counts
        // as a view.
        Analytics.logScreen(this, ScreenName.UPLOAD_DOCUMENT_SELECT);
    }

    @Override
    protected DocumentUploadPresenter getPresenter()
    {
        return this.presenter;
    }

    // Consumes a pending deep link that targets this screen
    private void changeLanguage()
    {
        if (NavigationTarget.UPLOAD_DOCUMENTS == DeepLinkHandler.INSTANCE.getTarget())
        {
            this.presenter.handleDeepLink(DeepLinkHandler.INSTANCE.getQueryParams());
            // Clearing the target keeps the same link from being handled again the next time this
            // activity is created.
            DeepLinkHandler.INSTANCE.clear();
        }
    }

    private void getActivityComponent()
    {
        this.validateButton.setOnClickListener(view -> this.presenter.onValidateClick());

        // Tapping the info text opens the HTML help dialog directly, without notifying the
        // presenter.
        this.infoText.setOnClickListener(view -> initDrawerViews());

        this.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                // The raw spinner position is passed on, and it can be the hint entry that
                // setCategoryNames appends at the last index.
                DocumentUploadActivity.this.presenter.onCategorySelected(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
                /* Not implemented */
            }
        });

        this.documentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                DocumentUploadActivity.this.presenter.onDocumentSelected(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
                /* Not implemented */
            }
        });
    }

    private void initA4SPushSettings()
    {
        this.categorySpinner = findViewById(R.id.category_spinner);
        this.documentSpinner = findViewById(R.id.document_spinner);
        this.validateButton = findViewById(R.id.validate);
        this.infoText = findViewById(R.id.info_text);
        this.formGroup = findViewById(R.id.group_document_upload);
        this.loading = findViewById(R.id.loading);
    }

    // Shows the presenter's HTML information text in a web view dialog
    private void initDrawerViews()
    {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.layout(R.layout.custom_dialog_webview_fragment);
        dialog.bindPageHolder(new DialogHolder(), holder -> {
            // loadData renders the presenter's string as UTF-8 HTML; the holder's web view is set
            // only after bindView has run.
            holder.getWebView().loadData(DocumentUploadActivity.this.presenter.getInfoText(), "text/html; charset=utf-8", "utf-8");
            // Kotlin function types expect a Unit result, so these Java lambdas return
            // Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
        dialog.click(R.id.dialog_ok_button, () -> Unit.INSTANCE);
        dialog.transparent(false);
        dialog.launch();
    }

    @Override
    public void setDocumentTypeEnabled(boolean enabled)
    {
        // Only the info text link is shown or hidden here; the document spinner itself is left
        // untouched.
        this.infoText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCategoryNames(final ArrayList<String> categories)
    {
        // The hint entry is appended last and selected initially
        categories.add(getString(R.string.document_select));
        ArrayAdapter<String> dataAdapter = new HintArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.categorySpinner.setAdapter(dataAdapter);
        this.categorySpinner.setSelection(categories.size() - 1);
        // The form becomes visible, and the loading view is hidden, only once category names have
        // arrived.
        this.formGroup.setVisibility(View.VISIBLE);
        this.loading.setVisibility(View.GONE);
    }

    @Override
    public void selectDocumentType(final int index)
    {
        this.documentSpinner.setSelection(index);
    }

    @Override
    public void setDocumentTypeNames(final ArrayList<String> documentTypes)
    {
        // The hint entry is appended last and selected initially
        documentTypes.add(getString(R.string.document_select));
        ArrayAdapter<String> dataAdapter = new HintArrayAdapter(this, android.R.layout.simple_spinner_item, documentTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.documentSpinner.setAdapter(dataAdapter);
        this.documentSpinner.setSelection(documentTypes.size() - 1);
    }

    @Override
    public void setSubmitEnabled(final boolean enabled)
    {
        this.validateButton.setEnabled(enabled);
    }

    @Override
    public void showMessage(final String title)
    {
        /* Not implemented */
    }

    @Override
    public void setTitle(final String title)
    {
        /* Not implemented */
    }

    @Override
    public void selectCategory(final int index)
    {
        this.categorySpinner.setSelection(index);
    }

    @Override
    public void showError()
    {
        // Hides the loading view so it does not stay visible behind the dialog; the form's
        // visibility is left as it is.
        this.loading.setVisibility(View.GONE);
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(this.getSupportFragmentManager());
        dialog.title(this.getString(R.string.dialog_information_title));
        dialog.description(this.getString(R.string.common_on_error));
        dialog.firstButton(ButtonStyle.INLINE, this.getString(R.string.ok), () -> Unit.INSTANCE);
        dialog.launch();
    }

    public final class DialogHolder
            extends CustomDialogFragment.PageHolder
    {
        /**
         * Null until bindView runs for the dialog page.
         */
        private WebView webView;

        @Override
        public void bindView(View view)
        {
            super.bindView(view);
            TextView titleLabel = view.findViewById(R.id.dialog_title_textview);
            this.webView = view.findViewById(R.id.dialog_webView);
        }

        public WebView getWebView()
        {
            return this.webView;
        }
    }
}
