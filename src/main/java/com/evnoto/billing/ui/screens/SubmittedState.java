/*
 * Screen state after a submission, wrapping one required RequestInfo. Equality, hash and text form
 * all come from that request alone.
 */
package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.RequestInfo;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/** A request was submitted. */
final public class SubmittedState implements ScreenState {
   @NotNull
   final private RequestInfo request;

   @NotNull
   public final RequestInfo getRequest() { return this.request; }

   /**
    * The request is required and is passed to checkNotNullParameter by name.
    */
   public SubmittedState(@NotNull RequestInfo request) {
      super();
      Intrinsics.checkNotNullParameter(request, "request");
      this.request = request;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SubmittedState)) {
         return false;
      } else {
         SubmittedState state = (SubmittedState)other;
         // Two states are equal exactly when their requests are equal under RequestInfo's equals.
         return Intrinsics.areEqual(this.request, state.request);
      }
   }

   @Override
   public final int hashCode() {
      // Reusing the request's hash keeps hashCode consistent with equals.
      return this.request.hashCode();
   }

   @Override
   public final String toString() {
      // The output uses the short name "Submitted" rather than the class name.
      return "Submitted(request=" + this.request + ")";
   }
}
