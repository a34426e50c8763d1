/*
 * Calls the presenter makes on the annual interviews screen: showing the list or the empty
 * message, toggling loading and retry, the download start, success and error dialogs, and storage
 * permission checks and requests.
 */
package com.midevio.worker.module.profilepager.annualinterview;

import android.net.Uri;

import com.midevio.worker.data.model.Document;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface AnnualInterviewsView extends BaseView {
   void displayEmptyListMessage(boolean isDisplay);

   void fillAnnualInterviews(List<Document> documents);

   boolean isStoragePermissionGranted();

   void hideDownloadStartDialog();

   void requestStoragePermission();

   void showDownloadFinishedDialog(Uri uri);

   void showDownloadStartDialog();

   void showErrorClickOnAnnualInterview();

   void toggleLoading(boolean show, boolean showRetry);
}
