/*
 * Binds the home showcase layout's root ConstraintLayout to its action image, highlight text, tab
 * row and page pager. inflate builds the view tree and hands its root to bind. bind looks up the
 * four required children by id in order and either returns a binding holding them all or throws,
 * naming the first one absent. Callers read the public fields directly, and getRoot gives the
 * inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;

/**
 * Binds R.layout.fragment_showcase_home: the home showcase: segment tabs over a pager of showcases, a highlight line and an action button.
 */
public final class FragmentShowcaseHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView escaparateHighLightDataTextView;

  @NonNull
  public final TabLayout tablayoutActivityShowcase;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentShowcaseHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionButton, @NonNull TextView escaparateHighLightDataTextView, @NonNull TabLayout tablayoutActivityShowcase, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.escaparateHighLightDataTextView = escaparateHighLightDataTextView;
    this.tablayoutActivityShowcase = tablayoutActivityShowcase;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowcaseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowcaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to the parent after
    // inflation when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_showcase_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowcaseHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at the view just looked up, so the
    // lookups' order decides which id is reported. For example, with the image and text view found
    // but no tab layout, the message names tablayout_activity_showcase.
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.escaparate_high_light_data_text_view;
      TextView escaparateHighLightDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (escaparateHighLightDataTextView == null) {
        break missingId;
      }

      id = R.id.tablayout_activity_showcase;
      TabLayout tablayoutActivityShowcase = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutActivityShowcase == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all four lookups returned views; a root that is not a ConstraintLayout
      // fails the cast.
      return new FragmentShowcaseHomeBinding((ConstraintLayout) rootView, actionButton, escaparateHighLightDataTextView, tablayoutActivityShowcase, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
