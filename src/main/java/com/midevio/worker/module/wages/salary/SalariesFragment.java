/*
 * Shows a filterable list of salary documents and acts as the SalaryView that SalariesPresenter
 * drives. The presenter is created with this fragment and calls back into it to toggle the
 * loading, retry and empty states, to push documents into SalariesAdapter and to pop
 * CustomDialogFragment notices. setUp binds the views first, then wires the mail and retry
 * buttons, the adapter's click callback and the year spinner, whose selected position is passed to
 * presenter.loadSalaries. showLoading keeps its download dialog in dialogFragment so that
 * openDocument, hideSalaryList and hideDownloadProgress can dismiss it, and onPause cancels
 * downloads through the presenter.
 */
package com.midevio.worker.module.wages.salary;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.module.common.base.BaseFragment;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.utils.FileIntents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Muestra un listado de {@link Document nóminas} a las cuales, el usuario puede consultar
 * su contenido.
 */
public final class SalariesFragment extends BaseFragment implements SalaryView {

	/**
	 * Created with this fragment as its view during construction, so it already exists when setUp
	 * and the listeners use it; getPresenter returns this same instance.
	 */
	private final SalariesPresenter presenter = new SalariesPresenter(this);

	/**
	 * These view fields stay null until bindViews runs in setUp, and the view methods below
	 * dereference them without checks, so they must not be called before setUp.
	 */
	private Button getByMailButton, retryButton;
	private RecyclerView salariesList;
	private Spinner filtersSpinner;
	private View loadingView;
	private TextView emptyListMessageView;
	private RelativeLayout retryContainer;
	private LinearLayout loadingProgressBar;
	/**
	 * Created in setupSalariesAdapter; it renders the documents passed to showSalaries and also
	 * supplies the selection that the mail button sends.
	 */
	private SalariesAdapter salariesAdapter;
	/**
	 * Backed by a mutable ArrayList so populateYearFilters can clear and refill it; position 0 is
	 * the leading filter entry and later positions are years.
	 */
	private ArrayAdapter<String> spinnerAdapter;
	/**
	 * Only set by showLoading; openDocument, hideSalaryList and hideDownloadProgress dismiss the
	 * dialog it points to.
	 */
	private CustomDialogFragment dialogFragment;
	private HashMap viewCache;

	public SalariesFragment() {
		super(R.layout.activity_salaries);
	}

	@Override
	protected void setUp(@NonNull View view) {
		// bindViews must run first because every later setup step dereferences the view fields it
		// assigns; the spinner is wired last, after the adapter and list exist.
		bindViews(view);
		setupListeners();
		setupSalariesAdapter();
		setupRecyclerView();
		setupSpinner();
	}

	@Override
	protected SalariesPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void shareDocument(@NonNull Uri uri) {
		// requireContext throws when the fragment is detached, so the PDF is only opened while the
		// fragment is added; otherwise the call is silently ignored.
		if (isAdded()) {
			Context context = requireContext();
			FileIntents.openPdfFile(context, getChildFragmentManager(), uri);
		}
	}

	@Override
	public void goToMaintenance(@NonNull String serverMessage) {

	}

	/**
	 * Habilita/Deshabilita la interacción de los botones y muestra/oculta el progreso de
	 * carga.
	 *
	 * @param enable        {@code true} para mostrar el progreso de carga y deshabilitar los filtros, {@code false} en caso contrario.
	 * @param loadingError  {@code true} para mostrar la opción de reintentar en lugar del progreso.
	 */
	@Override
	public void setButtonsEnabled(boolean enable, boolean loadingError) {
		// Example: (true, false) shows the loading view with its progress bar, hides the list and
		// mail button and locks the spinner; (true, true) swaps the bar for the retry container;
		// (false, x) hides the loading view, shows the list, unlocks the spinner and shows the
		// mail button only when x is false.
		loadingView.setVisibility(enable ? View.VISIBLE : View.GONE);

		loadingProgressBar.setVisibility(loadingError ? View.GONE : View.VISIBLE);
		retryContainer.setVisibility(loadingError ? View.VISIBLE : View.GONE);

		salariesList.setVisibility(enable ? View.GONE : View.VISIBLE);
		filtersSpinner.setEnabled(!enable);
		getByMailButton.setVisibility(enable || loadingError ? View.GONE : View.VISIBLE);
	}

	/**
	 * Muestra el aviso de descarga finalizada con la opción de abrir el {@link Document documento}.
	 *
	 * @param uri El uri del documento para ser abierto.
	 */
	@Override
	public void openDocument(Uri uri) {
		// Closes the download-start dialog kept by showLoading, if one was ever shown, before the
		// success dialog takes its place.
		if (dialogFragment != null) {
			dialogFragment.dismiss();
		}
		// Built on the child fragment manager, like the download-start dialog; its Open button
		// hands the same uri to presenter.openFile.
		CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
		String title = getString(R.string.download_success);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.download_success)");
		dialog.title(title);

		String description = getString(R.string.salaries_one_success);
		Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.salaries_one_success)");
		dialog.description(description);

		String openText = getString(R.string.open);
		Intrinsics.checkNotNullExpressionValue(openText, "getString(R.string.open)");
		CustomDialogFragment.firstButton$default(dialog, null, openText,
		new Function0<Unit>() {
			public final void runAction() {
				presenter.openFile(uri);
			}

			@Override
			public Unit invoke() {
				runAction();
				return Unit.INSTANCE;
			}
		}, 1, null);
		dialog.screenTag("salaries_success_dialog_fragment");
		dialog.transparent(true);
		dialog.launch();
	}

	/**
	 * Muestra un mensaje al usuario.
	 * @param errorMessage Mensaje mostrado al usuario.
	 */
	@Override
	public void showSalaryMonth(String errorMessage) {
		// The caller's text replaces whatever the empty-list view showed, and the spinner and mail
		// button are hidden so only the message remains.
		emptyListMessageView.setVisibility(View.VISIBLE);
		emptyListMessageView.setText(errorMessage);

		filtersSpinner.setVisibility(View.GONE);
		getByMailButton.setVisibility(View.GONE);
	}

	/**
	 * Muestra un mensaje de aviso sobre el error que ha ocurrido con una nómina.
	 */
	@Override
	public void hideSalaryList() {
		if (dialogFragment != null) {
			dialogFragment.dismiss();
		}
		// Shown after dismissing the stored download dialog; its OK action is the shared
		// ErrorDialogOkAction, so tapping OK runs nothing further in this code.
		CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
		String title = getString(R.string.dialog_information_title);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_information_title)");
		dialog.title(title);

		String description = getString(R.string.salaries_one_error);
		Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.salaries_one_error)");
		dialog.description(description);

		String okText = getString(R.string.ok);
		Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
		CustomDialogFragment.firstButton$default(dialog, null, okText, ErrorDialogOkAction.INSTANCE, 1, null);
		dialog.screenTag("salaries_error_dialog_fragment");
		dialog.launch();
	}

	/**
	 * Muestra un mensaje de confirmación sobre el envío del mail.
	 */
	@Override
	public void showSalaryList() {
		CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
		FragmentActivity requireActivity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
		// Unlike the download dialogs, this one is created on the activity's support fragment
		// manager; requireActivity throws if the fragment is detached.
		CustomDialogFragment dialog = companion.create(supportFragmentManager);
		String title = getString(R.string.success_title_2);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success_title_2)");
		dialog.title(title);

		String description = getString(R.string.salaries_success_mail_send);
		Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.salaries_success_mail_send)");
		dialog.description(description);

		String okText = getString(R.string.ok);
		Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
		CustomDialogFragment.firstButton$default(dialog, null, okText, MailSuccessDialogOkAction.INSTANCE, 1, null);
		dialog.screenTag("salaries_mail_success_dialog_fragment");
		dialog.launch();
	}

	/**
	 * Muestra u oculta el mensaje de listado vacío.
	 *
	 * @param active {@code true} para mostrar el mensaje, {@code false} para ocultarlo.
	 */
	@Override
	public void setRefreshing(boolean active) {
		// true hides the mail button and shows the empty-list text, and false reverses both; the
		// text is reset on every call, which overwrites any message set by showSalaryMonth.
		getByMailButton.setVisibility(active ? View.GONE : View.VISIBLE);

		emptyListMessageView.setVisibility(active ? View.VISIBLE : View.GONE);
		emptyListMessageView.setText(getString(R.string.salarie_empty_list));
	}

	/**
	 * Muestra un mensaje de aviso sobre el error que ha ocurrido al mandar el mail.
	 */
	@Override
	public void showEmptyState() {
		CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
		FragmentActivity requireActivity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
		// Same title and text as the dialog from hideSalaryList, but attached to the activity's
		// fragment manager, with its own tag and without dismissing dialogFragment first.
		CustomDialogFragment dialog = companion.create(supportFragmentManager);

		String title = getString(R.string.dialog_information_title);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_information_title)");
		dialog.title(title);

		String description = getString(R.string.salaries_one_error);
		Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.salaries_one_error)");
		dialog.description(description);

		String okText = getString(R.string.ok);
		Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
		CustomDialogFragment.firstButton$default(dialog, null, okText, MailErrorDialogOkAction.INSTANCE, 1, null);
		dialog.screenTag("salaries_mail_error_dialog_fragment");
		dialog.launch();
	}

	/**
	 * Actualización de nóminas.
	 */
	@Override
	public void showSalaries(@NonNull List<Document> documents) {
		// The adapter receives the list as given; the selection the mail button later reads comes
		// from this adapter.
		salariesAdapter.setDocuments(documents);
	}

	/**
	 * Comprueba si está aceptado el permiso de escritura.
	 * @return {@code true} si permite la escritura, {@code false} en caso contrario.
	 */
	@Override
	public boolean isDownloadAllowed() {
		// Checked against the activity on each call; true only while WRITE_EXTERNAL_STORAGE is
		// granted, so a denied or revoked permission yields false.
		return requireActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels through the presenter every time the fragment pauses, which is the same call the
		// download-start dialog's Cancel button makes.
		presenter.cancelDownload();
	}

	/**
	 * Pide permiso para la escritura.
	 */
	@Override
	public void showDownloadProgress() {
		// Asks the activity for WRITE_EXTERNAL_STORAGE with request code 1; the grant result is
		// delivered to the activity's permission callback and is not handled in this class.
		ActivityCompat.requestPermissions(requireActivity(),
				new String[]{WRITE_EXTERNAL_STORAGE},
				1);
	}

	/**
	 * Oculta el progreso de la descarga de una nómina.
	 */
	@Override
	public void hideDownloadProgress() {
		// Dismisses the stored download-start dialog if showLoading ever ran; when no dialog is
		// stored the call does nothing.
		if (dialogFragment != null) {
			dialogFragment.dismiss();
		}
	}

	@Override
	public void showLoading() {
		// Built on the child fragment manager; its Cancel button calls presenter.cancelDownload,
		// the same call onPause makes.
		CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
		String title = getString(R.string.download_start);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.download_start)");
		dialog.title(title);

		String description = getString(R.string.download_start_description);
		Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.download_start_description)");
		dialog.description(description);

		String cancelText = getString(R.string.cancel);
		Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel)");
		CustomDialogFragment.firstButton$default(dialog, null, cancelText,
		new Function0<Unit>() {
			public final void runAction() {
				presenter.cancelDownload();
			}

			@Override
			public Unit invoke() {
				runAction();
				return Unit.INSTANCE;
			}
		}, 1, null);
		dialog.screenTag("salaries_download_Start_dialog_fragment");
		// Stored before launch so later calls can dismiss this exact dialog.
		dialogFragment = dialog;
		if (dialog != null) {
			dialog.launch();
		}
	}

	@Override
	public void hideLoading() {
		CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
		FragmentActivity requireActivity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
		// Activity-level dialog saying that no documents are selected; its OK action is
		// NoDocumentsDialogOkAction, which runs nothing further here.
		CustomDialogFragment dialog = companion.create(supportFragmentManager);
		String title = getString(R.string.dialog_information_title);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_information_title)");
		dialog.title(title);

		String description = getString(R.string.salaries_no_documents_selected);
		Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.salaries_no_documents_selected)");
		dialog.description(description);

		String okText = getString(R.string.ok);
		Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
		CustomDialogFragment.firstButton$default(dialog, null, okText, NoDocumentsDialogOkAction.INSTANCE, 1, null);
		dialog.screenTag("salaries_no_documents_selected_dialog_fragment");
		dialog.launch();
	}

	/**
	 * Looks up each view by id in the inflated layout; findViewById returns null for an id that is
	 * missing from the layout, and that null would then fail at first use.
	 */
	private void bindViews(@NonNull View view) {
		getByMailButton = view.findViewById(R.id.get_by_email);
		salariesList = view.findViewById(R.id.salaries_list);
		filtersSpinner = view.findViewById(R.id.salaries_filter);
		loadingView = view.findViewById(R.id.loading);
		emptyListMessageView = view.findViewById(R.id.empty_list_message);
		retryContainer = view.findViewById(R.id.retry_container);
		loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
		retryButton = view.findViewById(R.id.retry);
	}

	private void setupListeners() {
		// The selection is read from the adapter at click time rather than when the listener is
		// set, so it reflects the latest choices.
		getByMailButton.setOnClickListener(v -> presenter.sendByMail(salariesAdapter.getSelectedDocuments()));
		retryButton.setOnClickListener(v -> {
			// Resets the filter to position 0 and reloads with that same position, so the list and
			// the spinner agree after a failed load.
			filtersSpinner.setSelection(0);
			presenter.loadSalaries(0);
		});
	}

	private void setupSalariesAdapter() {
		Context context = requireContext();
		salariesAdapter = new SalariesAdapter(context);
		// Per-row callback for the adapter: it forwards the tapped document, with a fresh
		// requireContext, to presenter.onSalaryClicked; checkNotNullParameter throws a
		// NullPointerException if the adapter passes null.
		salariesAdapter.setOnSalaryClickListener(new Function1<Document, Unit>() {
			public final void onSalarySelected(@NonNull Document salary) {
				Intrinsics.checkNotNullParameter(salary, "salary");
				presenter.onSalaryClicked(requireContext(), salary);
			}

			@Override
			public Unit invoke(Document salary) {
				onSalarySelected(salary);
				return Unit.INSTANCE;
			}
		});
		salariesList.setAdapter(salariesAdapter);
	}

	private void setupRecyclerView() {
		// Uses a vertical LinearLayoutManager; without a layout manager the RecyclerView lays out
		// no rows.
		salariesList.setLayoutManager(new LinearLayoutManager(requireContext()));
	}

	private void setupSpinner() {
		spinnerAdapter = new ArrayAdapter<>(requireContext(),
				R.layout.item_filter_spinner, new ArrayList<>());
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		filtersSpinner.setAdapter(spinnerAdapter);
		filtersSpinner.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The raw position goes straight to the presenter: 0 is the leading filter
						// entry, 1 is the current year and any n above 0 is currentYear - (n - 1);
						// the spinner also reports its initial selection here once it is laid out.
						presenter.loadSalaries(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) { }
		});
		populateYearFilters();
	}

	private void populateYearFilters() {
		ArrayList<String> filters = new ArrayList<>();
		filters.add(getString(R.string.salary_filters_first_item));

		// Populate the filters with the current year and the previous 10 years.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Example: with current year Y the loop adds Y down to Y-10, which is 11 entries, and
		// stops once i equals Y-11; together with the leading entry the spinner holds 12 items.
		for (int i = currentYear; i > (currentYear - 11); --i) {
			filters.add(String.valueOf(i));
		}

		// Clearing first keeps repeated calls from stacking duplicate years.
		spinnerAdapter.clear();
		spinnerAdapter.addAll(filters);
		spinnerAdapter.notifyDataSetChanged();
	}

	/**
	 * Limpia la caché de vistas.
	 */
	@Override
	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	/**
	 * Cuando la vista se cierra, se realiza el procedimiento de cerrado.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}
}
