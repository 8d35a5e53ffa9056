/*
 * Binds the layout_gift_list views when that layout is inflated straight into a caller's
 * container. inflate adds the layout's children to parent and then binds against parent itself, so
 * getRoot returns the container rather than a view from the layout. bind needs viewPager,
 * layoutEmpty and layoutIndex somewhere below rootView.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.teltador.melnolia.mix.R;

public final class LayoutGiftListBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final LinearLayout layoutIndex;

  private LayoutGiftListBinding(@NonNull View rootView, @NonNull ViewPager2 viewPager, @NonNull TextView layoutEmpty, @NonNull LinearLayout layoutIndex) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.layoutEmpty = layoutEmpty;
    this.layoutIndex = layoutIndex;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the result to parent, so there is no attach flag here and
    // parent may not be null.
    inflater.inflate(R.layout.layout_gift_list, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container holding the three views
      // can be bound.
      return new LayoutGiftListBinding(rootView, viewPager, layoutEmpty, layoutIndex);
    }
    // Reached only through a break, where getResourceName turns the failed id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
