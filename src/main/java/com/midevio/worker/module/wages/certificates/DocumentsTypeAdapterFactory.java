/*
 * Builds the DocumentsTypeAdapter for the lazy delegate in CertificatesActivity. The Lazy caches
 * the result, so each activity keeps one adapter.
 */
package com.midevio.worker.module.wages.certificates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DocumentsTypeAdapterFactory extends Lambda<DocumentsTypeAdapter> implements Function0<DocumentsTypeAdapter> {
   public static final DocumentsTypeAdapterFactory INSTANCE = new DocumentsTypeAdapterFactory();

   @Override
   public final DocumentsTypeAdapter invoke() {
      return new DocumentsTypeAdapter();
   }

   DocumentsTypeAdapterFactory() {
      // Zero arity, as Function0 takes no argument.
      super(0);
   }
}
