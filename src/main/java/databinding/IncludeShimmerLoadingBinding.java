/*
 * Binds a view that already exists and whose root is itself the shimmer layout, so bind only casts
 * it; it does no lookup by id and no inflate, and a root of another type fails the cast.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Holds the include_shimmer_loading layout: the shimmer placeholder shown while a row loads. */
public final class IncludeShimmerLoadingBinding implements ViewBinding {
  @NonNull public final ShimmerFrameLayout shimmerLayout;

  private IncludeShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.shimmerLayout = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return shimmerLayout;
  }

  @NonNull
  public static IncludeShimmerLoadingBinding bind(@NonNull View rootView) {
    return new IncludeShimmerLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
