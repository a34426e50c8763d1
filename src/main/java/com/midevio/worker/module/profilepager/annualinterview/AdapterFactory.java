/*
 * Creates a new AnnualInterviewsAdapter on each call; the fragment hands this one shared instance
 * to a lazy holder, which calls it on first use.
 */
package com.midevio.worker.module.profilepager.annualinterview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda<AnnualInterviewsAdapter> implements Function0<AnnualInterviewsAdapter> {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   AdapterFactory() {
      super(0);
   }

   @Override
   public final AnnualInterviewsAdapter invoke() {
      return new AnnualInterviewsAdapter();
   }
}
