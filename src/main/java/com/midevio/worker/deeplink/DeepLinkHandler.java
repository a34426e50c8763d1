/*
 * Turns an incoming Uri into a NavigationTarget and a map of query parameters, both kept in static
 * fields behind INSTANCE. handle picks the host or the path according to the scheme type, matches
 * it against Route path fragments and maps the route to a target, then merges the query
 * parameters. Callers read the results through getTarget and getQueryParams, and clear resets
 * both.
 */
package com.midevio.worker.deeplink;

import android.net.Uri;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * Singleton object
 */
public final class DeepLinkHandler {
  public static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

  /**
   * handle leaves this unchanged when no route matches, so it can still hold the target of an
   * earlier link until clear or setEditPasswordTarget runs.
   */
  private static NavigationTarget target;
  // Holds all query parameter values indexed by their name
  private static final HashMap<String, String> queryParams = new HashMap<>();

  private DeepLinkHandler() {}

  /**
   * Resolves the navigation target of a deep link and stores its query parameters
   */
  public final void handle(Uri uri) {
    // Target logic
    String scheme = uri.getScheme();
    String host;
    // If the type lookup maps the scheme to neither MOBILE nor WEB, handle returns early and
    // leaves both the target and the query parameters untouched.
    switch (TypeOfTarget.Companion.getByTypeName(scheme == null ? "" : scheme)) {
      case MOBILE:
        host = uri.getHost();
        if (host == null) {
          return;
        }
        break;
      case WEB:
        // Web links carry the route in the path, while mobile links carry it in the host.
        host = uri.getPath();
        if (host == null) {
          return;
        }
        break;
      default:
        return;
    }
    Route route = null;
    for (Route it : Route.values()) {
      // Only the text before the first '?' is searched, by substring and in Route declaration
      // order: '/Pages/login.aspx' contains both WEB_LOGIN's and LOGIN's fragments, but WEB_LOGIN
      // is declared first and wins.
      if (host.split("\\?", -1)[0].contains(it.getPath())) {
        route = it;
        break;
      }
    }

    if (route != null) {
      NavigationTarget newTarget;
      switch (route) {
        case LOGIN:
          newTarget = NavigationTarget.LOGIN;
          break;
        case DASHBOARD:
          newTarget = NavigationTarget.DASHBOARD;
          break;
        case CGU:
          newTarget = NavigationTarget.CGU;
          break;
        case ON_BOARDING:
          newTarget = NavigationTarget.ON_BOARDING;
          break;
        case PASSWORD_SET:
          newTarget = NavigationTarget.PASSWORD_SET;
          break;
        case EDIT_PASSWORD:
          newTarget = NavigationTarget.EDIT_PASSWORD;
          break;
        case ASSIGNMENTS:
          newTarget = NavigationTarget.ASSIGNMENTS;
          break;
        case E_CONTRACTS:
          newTarget = NavigationTarget.E_CONTRACTS;
          break;
        case PERKS:
          newTarget = NavigationTarget.PERKS;
          break;
        case PROFILE:
          newTarget = NavigationTarget.PROFILE;
          break;
        case TIME_RECORDS:
          newTarget = NavigationTarget.TIME_RECORDS;
          break;
        case TIME_RECORDS_VALIDATED:
          newTarget = NavigationTarget.TIME_RECORDS_VALIDATED;
          break;
        case WAGES_ADVANCE_PAYMENTS:
          newTarget = NavigationTarget.WAGES_ADVANCE_PAYMENTS;
          break;
        case WAGES_SALARIES:
          newTarget = NavigationTarget.WAGES_SALARIES;
          break;
        case CET:
          newTarget = NavigationTarget.CET;
          break;
        case WEB_E_CONTRACTS:
          newTarget = NavigationTarget.E_CONTRACTS;
          break;
        case WEB_JOB_DETAIL:
          newTarget = NavigationTarget.JOB_DETAIL;
          break;
        case CERTIFICATES:
          newTarget = NavigationTarget.CERTIFICATES;
          break;
        case PAID_LEAVE:
          newTarget = NavigationTarget.PAID_LEAVE;
          break;
        case UPLOAD_DOCUMENTS:
          newTarget = NavigationTarget.UPLOAD_DOCUMENTS;
          break;
        case PREFERENCES:
          newTarget = NavigationTarget.PREFERENCES;
          break;
        case JOB_SEARCH:
          newTarget = NavigationTarget.JOB_SEARCH;
          break;
        case PAYMENT_METHOD:
          newTarget = NavigationTarget.PAYMENT_METHOD;
          break;
        case WEB_LOGIN:
          // A web login link carrying a job id opens the job detail
          newTarget = uri.getQueryParameterNames().contains("ID") ? NavigationTarget.JOB_DETAIL : NavigationTarget.LOGIN;
          break;
        default:
          // Every current Route constant has a case, so this is reached only if a new constant is
          // added without one.
          throw new NoWhenBranchMatchedException();
      }
      target = newTarget;
    }

    // Params logic
    for (String key : uri.getQueryParameterNames()) {
      String value = uri.getQueryParameter(key);
      queryParams.put(key, value == null ? "" : value);
    }
  }

  public final NavigationTarget getTarget() {
    return target;
  }

  /**
   * Returns the live map, not a copy, so any change a caller makes alters the stored parameters.
   */
  public final HashMap<String, String> getQueryParams() {
    return queryParams;
  }

  public final void setEditPasswordTarget() {
    target = NavigationTarget.EDIT_PASSWORD;
  }

  public final void clear() {
    target = null;
    queryParams.clear();
  }
}
