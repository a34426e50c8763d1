package com.midevio.worker.data.provider.network.common.dto;

import com.midevio.worker.data.model.AssociateTimeSheetFacadeExceptionType;
import java.io.IOException;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\b\u0086\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\t\u0010\u0007\u001a\u00020\u0003H\u00c6\u0003J\u0013\u0010\b\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u0003H\u00c6\u0001J\u0013\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u00d6\u0003J\t\u0010\r\u001a\u00020\u000eH\u00d6\u0001J\t\u0010\u000f\u001a\u00020\u0010H\u00d6\u0001R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0011"},
        d2 = {"Lcom/midevio/worker/data/provider/network/common/dto/AssociateTimeSheetFacadeException;", "Ljava/io/IOException;", "type", "Lcom/midevio/worker/data/model/AssociateTimeSheetFacadeExceptionType;", "(Lcom/midevio/worker/data/model/AssociateTimeSheetFacadeExceptionType;)V", "getType", "()Lcom/midevio/worker/data/model/AssociateTimeSheetFacadeExceptionType;", "component1", "copy", "equals", "", "other", "", "hashCode", "", "toString", "", "app_prodRelease"}
)
public final class AssociateTimeSheetFacadeException extends IOException {
   private final AssociateTimeSheetFacadeExceptionType type;

   public AssociateTimeSheetFacadeException(AssociateTimeSheetFacadeExceptionType type) {
      super();
      this.type = type;
   }

   public final AssociateTimeSheetFacadeExceptionType getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AssociateTimeSheetFacadeException) {
            AssociateTimeSheetFacadeException that = (AssociateTimeSheetFacadeException)other;
            if (Intrinsics.areEqual(this.type, that.type)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      AssociateTimeSheetFacadeExceptionType value = this.type;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AssociateTimeSheetFacadeException(type=");
      builder.append(this.type);
      builder.append(")");
      return builder.toString();
   }
}
