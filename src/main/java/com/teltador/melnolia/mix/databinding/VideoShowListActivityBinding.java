/*
 * Gives typed access to the close icon, the guide group with its icon and label, and the pager of
 * the video_show_list_activity layout. inflate creates that tree and hands its root to bind, which
 * fetches five children by id in a fixed order. A binding is returned only when all five are
 * found; otherwise bind throws and names the first one that is absent.
 */
package com.teltador.melnolia.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.melnolia.mix.R;

import androidx.viewbinding.ViewBindings;

public final class VideoShowListActivityBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JBImageView ivClose;

  @NonNull
  public final JBImageView ivGuideIcon;

  @NonNull
  public final ConstraintLayout layoutGuide;

  @NonNull
  public final TextView tvGuideLabel;

  /**
   * Filled from the view with id vp, so the layout names this view differently from the field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public VideoShowListActivityBinding(@NonNull FrameLayout rootView, @NonNull JBImageView ivClose,
      @NonNull JBImageView ivGuideIcon, @NonNull ConstraintLayout layoutGuide,
      @NonNull TextView tvGuideLabel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGuideIcon = ivGuideIcon;
    this.layoutGuide = layoutGuide;
    this.tvGuideLabel = tvGuideLabel;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShowListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so parent only shapes the layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.video_show_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShowListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookup order decides the error: if both ivGuideIcon and vp are absent, the break comes at
    // ivGuideIcon and the message names only that id.
    missingId: {
      id = R.id.ivClose;
      JBImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuideIcon;
      JBImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.layoutGuide;
      ConstraintLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.tvGuideLabel;
      TextView tvGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLabel == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new VideoShowListActivityBinding((FrameLayout) rootView, ivClose, ivGuideIcon,
          layoutGuide, tvGuideLabel, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
