/*
 * Checks and requests Android runtime permissions for location, camera and storage. The request
 * methods send fixed permission arrays with distinct request codes, and the checkers ending in
 * Granted read the arrays returned in the permission result, so each checker assumes the exact
 * order and length that its matching request produced. The storage rules depend on the API level:
 * below Android 10 (Q), camera use also needs WRITE_EXTERNAL_STORAGE, and from Q on that
 * permission is skipped.
 */
package com.midevio.worker.util;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
  public static final PermissionUtils INSTANCE = new PermissionUtils();

  private PermissionUtils() {}

  public static boolean isCameraPermissionGranted(String[] permissions, int[] grantResults) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Below Q the result must be exactly CAMERA then WRITE_EXTERNAL_STORAGE, the order
      // requestCameraPermissions uses; the length check runs first, so shorter arrays are rejected
      // before indexing.
      return permissions.length == 2 && permissions[0].equals(CAMERA) && permissions[1].equals(WRITE_EXTERNAL_STORAGE) &&
              grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED;
    } else {
      return permissions.length == 1 && permissions[0].equals(CAMERA) &&
              grantResults[0] == PERMISSION_GRANTED;
    }
  }

  public static boolean isFineLocationGranted(String[] permissions, int[] grantResults) {
    // Searches by name because the location request also carries ACCESS_COARSE_LOCATION; returns
    // false when fine location is absent from the result, even if coarse was granted.
    for (int i = 0; i < permissions.length; i++) {
      if (permissions[i].equals(ACCESS_FINE_LOCATION)) {
        return grantResults[i] == PERMISSION_GRANTED;
      }
    }
    return false;
  }

  public static boolean isWriteStorageGranted(String[] permissions, int[] grantResults) {
    // From Q on this reports the permission as granted without reading the arrays, which matches
    // isWriteStorageDenied returning false there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;

    return permissions.length == 1 && permissions[0].equals(WRITE_EXTERNAL_STORAGE) &&
            grantResults[0] == PERMISSION_GRANTED;
  }

  public static boolean isReadStorageGranted(String[] permissions, int[] grantResults) {
    return permissions.length == 1 && permissions[0].equals(READ_EXTERNAL_STORAGE) &&
            grantResults[0] == PERMISSION_GRANTED;
  }

  public static boolean isLocationPermissionDenied(Activity activity) {
    // Counts as denied only when both fine and coarse location are refused, so a coarse-only grant
    // returns false.
    return ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED;
  }

  public static boolean isReadStorageDenied(Activity activity) {
    return ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED;
  }

  public static boolean isWriteStorageDenied(Activity activity) {
    return ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED &&
                  Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
  }

  public static boolean isCameraOrStorageDenied(Activity activity) {
    // && binds tighter than ||, so this means camera denied or (storage denied and below Q); on
    // Android 10 with the camera granted it returns false whatever the storage state.
    return ContextCompat.checkSelfPermission(activity, CAMERA) != PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
  }

  public static void requestLocationPermissions(Activity activity) {
    String[] permissions = new String[]{
      ACCESS_COARSE_LOCATION,
      ACCESS_FINE_LOCATION
    };
    ActivityCompat.requestPermissions(activity, permissions, 1234);
  }

  public static void requestCameraPermissions(Activity activity) {
    /** WRITE_EXTERNAL_STORAGE is only requested below Android 10 */
    String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
      ? new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}
      : new String[]{CAMERA};
    ActivityCompat.requestPermissions(activity, permissions, 4242);
  }

  public static void requestWriteStoragePermission(Activity activity) {
    ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE}, 4322);
  }

  public static void requestReadStoragePermission(Activity activity) {
    ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 4321);
  }
}
