/*
 * Builds the DocumentsPeriodAdapter for the lazy delegate in CertificatesActivity. The Lazy keeps
 * the first result, so each activity gets one adapter.
 */
package com.midevio.worker.module.wages.certificates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DocumentsPeriodAdapterFactory extends Lambda<DocumentsPeriodAdapter> implements Function0<DocumentsPeriodAdapter> {
   public static final DocumentsPeriodAdapterFactory INSTANCE = new DocumentsPeriodAdapterFactory();

   @Override
   public final DocumentsPeriodAdapter invoke() {
      return new DocumentsPeriodAdapter();
   }

   DocumentsPeriodAdapterFactory() {
      // Zero arity, as Function0 takes no argument.
      super(0);
   }
}
