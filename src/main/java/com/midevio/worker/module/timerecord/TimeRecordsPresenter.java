/*
 * Coordinates the time-records screen: on create it consumes a pending deep link, on resume it
 * asks the view to pick a tab, and on page changes it maps the position to a list type for
 * analytics. A deep link with an id waits on DeepLinkState's subject. The first emission
 * re-enables back, hides loading, opens the record's submission if true, then drops the wait.
 */
package com.midevio.worker.module.timerecord;

import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.apache.commons.collections4.MapUtils;

public final class TimeRecordsPresenter extends BasePresenter {

	private boolean enableBackButton;
	private final TimeRecordsView view;
	private final DeepLinkHandler deepLinksManager;
	private CompositeDisposable subscription;

	public TimeRecordsPresenter(TimeRecordsView view) {
		this.view = view;
		// Back starts enabled. Only a time-records deep link with an id turns it off until a result arrives.
		enableBackButton = true;
		subscription = new CompositeDisposable();
		deepLinksManager = DeepLinkHandler.INSTANCE;
	}

	private void handleDeepLink() {
		if(deepLinksManager.getTarget() == NavigationTarget.TIME_RECORDS) {
			prepareTimeRecordsDeepLink();
		}

		// The link is cleared whatever its target was, so it is handled at most once.
		deepLinksManager.clear();
	}

	private void prepareTimeRecordsDeepLink() {
		HashMap<String, String> queryParams = deepLinksManager.getQueryParams();

		// A link with no parameters or without an id leaves back enabled and subscribes to
		// nothing.
		if(MapUtils.isNotEmpty(queryParams) && queryParams.containsKey("id")) {
			// Disabled until the record's result arrives.
			enableBackButton = false;
			String deepLinkId = queryParams.get("id");
			DeepLinkState.INSTANCE.setDeepLinkId(deepLinkId);

			// Only emissions after this point are seen, since the subject does not replay.
			Disposable disposable = DeepLinkState.INSTANCE.getSubject().subscribe(
					isValidated -> {
						view.toggleLoading(false);

						setEnableBackButton(true);

						if (isValidated) {
							// The id can still be null if the link carried the key with a null
							// value.
							if (deepLinkId != null) {
								getNavigator().openTimeRecordSubmission(deepLinkId);
							}
						}

						// Clearing after the first result makes this a one-shot wait; it also
						// disposes this very subscription.
						subscription.clear();
					},
					TimeRecordsErrorLogger.INSTANCE);

			subscription.add(disposable);
		}
	}

	public final boolean getEnableBackButton() {
		return enableBackButton;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handleDeepLink();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending deep link wait so its callback cannot reach the view after destroy.
		subscription.clear();
		getDataManagerAccessor().clearSubscriptions();
	}

	@Override
	public void onResume() {
		super.onResume();
		view.initSelectTab();
	}

	public final void setEnableBackButton(boolean enableBackButton) {
		this.enableBackButton = enableBackButton;
	}

	public final void onPageChange(int position) {
		// Position 0 maps to TO_SUBMIT and 1 to VALIDATED; any other position gives null and tags
		// nothing.
		TimeRecordListType type = TimeRecordListType.Companion.fromValue(position);

		if (type != null) {
			switch (type) {
				case TO_SUBMIT:
					view.tagToSubmitListTab();
					break;
				case VALIDATED:
					view.tagValidatedListTab();
					break;
			}
		}
	}

	public enum TimeRecordListType {
		TO_SUBMIT(0), VALIDATED(1);

		private final int value;

		TimeRecordListType(int value) {
			this.value = value;
		}

		public static final Companion Companion = new Companion(null);

		/**
		 * Filled once in the static block from each constant's value; LinkedHashMap keeps
		 * declaration order.
		 */
		private static final Map<Integer, TimeRecordListType> valuesByCode = new LinkedHashMap();

		public static final Map getValuesByCode() {
			return valuesByCode;
		}

		static {
			TimeRecordListType[] types = values();

			for(TimeRecordListType e : types) {
				valuesByCode.put(e.value, e);
			}

		}



		public static final class Companion {
			public final  TimeRecordsPresenter.TimeRecordListType fromValue(int code) {
				return (TimeRecordsPresenter.TimeRecordListType) getValuesByCode().get(code);
			}

			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}
		}
	}

}
