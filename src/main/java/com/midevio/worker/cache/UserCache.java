/*
 * Holds one Cet in a static field reached through INSTANCE; setUser replaces it and setting null
 * clears it.
 */
package com.midevio.worker.cache;

import com.midevio.worker.data.model.Cet;

/**
 * Singleton object for the {@link Cet}
 */
public final class UserCache {
  public static final UserCache INSTANCE = new UserCache();
  private static Cet user;

  private UserCache() {}

  public final Cet getUser() {
    return user;
  }

  public final void setUser(Cet user) {
    UserCache.user = user;
  }
}
