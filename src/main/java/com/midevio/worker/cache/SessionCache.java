/*
 * Holds a FullOffer, a CreateAccountRequest and an Attachment in static fields shared by every
 * caller through INSTANCE; each setter replaces only its own value, while clear resets all three
 * together.
 */
package com.midevio.worker.cache;

import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.FullOffer;

/**
 * Singleton object for the {@link FullOffer}, the {@link CreateAccountRequest}
 * and the {@link Attachment}
 */
public final class SessionCache {
  public static final SessionCache INSTANCE = new SessionCache();
  private static FullOffer session;
  private static CreateAccountRequest profile;
  private static Attachment assignment;

  private SessionCache() {}

  public final void setSession(FullOffer session) {
    SessionCache.session = session;
  }

  public final CreateAccountRequest getProfile() {
    return profile;
  }

  public final Attachment getAssignment() {
    return assignment;
  }

  public final FullOffer getSession() {
    return session;
  }

  public final void setProfile(CreateAccountRequest profile) {
    SessionCache.profile = profile;
  }

  public final void setAssignment(Attachment assignment) {
    SessionCache.assignment = assignment;
  }

  /**
   * After this, every getter returns null until its setter is called again.
   */
  public final void clear() {
    session = null;
    profile = null;
    assignment = null;
  }
}
