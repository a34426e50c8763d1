/*
 * Wraps a CertificatesPresenter as a one-argument function, which CertificatesActivity hands to
 * DocumentsPeriodAdapter.setOnOptionPeriodClick. Each call passes the chosen DocumentTimeRange on
 * to the presenter's onOptionPeriodClicked.
 */
package com.midevio.worker.module.wages.certificates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PeriodClickHandler extends FunctionReference implements Function1 {
   PeriodClickHandler(CertificatesPresenter presenter) {
      // Arity 1, with the presenter stored as the receiver that invoke casts back.
      super(1, presenter);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(CertificatesPresenter.class);
   }

   @Override
   public final String getName() {
      return "onOptionPeriodClicked";
   }

   @Override
   public final String getSignature() {
      return "onOptionPeriodClicked(Lcom/midevio/worker/module/wages/certificates/CertificatesPresenter$DocumentTimeRange;)V";
   }

   public final void invoke(CertificatesPresenter.DocumentTimeRange p1) {
      // A null time range fails here before the presenter is reached.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((CertificatesPresenter)this.receiver).onOptionPeriodClicked(p1);
   }

   @Override
   public Object invoke(Object documentTimeRange) {
      // Anything other than a DocumentTimeRange throws ClassCastException. Unit.INSTANCE is
      // returned because Function1 must yield a value.
      invoke((CertificatesPresenter.DocumentTimeRange)documentTimeRange);
      return Unit.INSTANCE;
   }
}
