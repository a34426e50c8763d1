/*
 * Wraps a CertificatesPresenter as a one-argument function, which CertificatesActivity hands to
 * DocumentsTypeAdapter.setOnRadioBtnClick. Each call passes the chosen DocumentType on to the
 * presenter's onDocumentTypeClicked.
 */
package com.midevio.worker.module.wages.certificates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DocumentTypeClickHandler extends FunctionReference implements Function1 {
   DocumentTypeClickHandler(CertificatesPresenter presenter) {
      // Arity 1, with the presenter stored as the receiver that invoke casts back.
      super(1, presenter);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(CertificatesPresenter.class);
   }

   @Override
   public final String getName() {
      return "onDocumentTypeClicked";
   }

   @Override
   public final String getSignature() {
      return "onDocumentTypeClicked(Lcom/midevio/worker/module/wages/certificates/CertificatesPresenter$DocumentType;)V";
   }

   public final void invoke(CertificatesPresenter.DocumentType p1) {
      // A null type fails here before the presenter is reached.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((CertificatesPresenter)this.receiver).onDocumentTypeClicked(p1);
   }

   @Override
   public Object invoke(Object documentType) {
      // Anything other than a DocumentType throws ClassCastException. Unit.INSTANCE is returned
      // because Function1 must yield a value.
      invoke((CertificatesPresenter.DocumentType)documentType);
      return Unit.INSTANCE;
   }
}
