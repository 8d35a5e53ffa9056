/*
 * Gathers the parts of a media pager screen into typed fields: a call button row, a user info
 * layout, a media list, a pager and several texts and buttons. inflate attaches the layout to a
 * parent and hands the parent to bind, which looks up eight children in a fixed order. The first
 * lookup that returns null ends the search and causes a NullPointerException naming that resource,
 * so a returned binding has every field set.
 */
package com.teltador.melnolia.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.teltador.baseui.widget.JBRecyclerView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.appbase.R;
import com.teltador.melnolia.appbase.biz.videoshow.widget.VideoShowUserInfoLayout;
import com.teltador.melnolia.appbase.widget.SayHiButton;

import androidx.viewbinding.ViewBindings;

public final class VideoShowPagerLayoutBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutButtonCall;

  @NonNull
  public final VideoShowUserInfoLayout layoutUserInfo;

  /**
   * This field is filled from the view with ID mRv, not from an ID matching the field name.
   */
  @NonNull
  public final JBRecyclerView mediaRecyclerView;

  @NonNull
  public final JBTextView tvBtnUploadVideoShow;

  @NonNull
  public final JBTextView tvCallTag;

  @NonNull
  public final JBTextView tvVideoPrice;

  @NonNull
  public final SayHiButton vBtnSayHi;

  @NonNull
  public final ViewPager2 vpMediaList;

  public VideoShowPagerLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutButtonCall, @NonNull VideoShowUserInfoLayout layoutUserInfo,
      @NonNull JBRecyclerView mediaRecyclerView, @NonNull JBTextView tvBtnUploadVideoShow,
      @NonNull JBTextView tvCallTag, @NonNull JBTextView tvVideoPrice,
      @NonNull SayHiButton vBtnSayHi, @NonNull ViewPager2 vpMediaList) {
    this.rootView = rootView;
    this.layoutButtonCall = layoutButtonCall;
    this.layoutUserInfo = layoutUserInfo;
    this.mediaRecyclerView = mediaRecyclerView;
    this.tvBtnUploadVideoShow = tvBtnUploadVideoShow;
    this.tvCallTag = tvCallTag;
    this.tvVideoPrice = tvVideoPrice;
    this.vBtnSayHi = vBtnSayHi;
    this.vpMediaList = vpMediaList;
  }

  @NonNull
  public static VideoShowPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run layoutButtonCall, layoutUserInfo, mRv, tvBtnUploadVideoShow, tvCallTag,
    // tvVideoPrice, vBtnSayHi, vpMediaList; id always holds the ID just searched, so if tvCallTag
    // and vpMediaList are both missing, the message names tvCallTag.
    missingId: {
      id = R.id.layoutButtonCall;
      // Each cast requires the found view to be of the declared class; a mismatch throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutButtonCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonCall == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      VideoShowUserInfoLayout layoutUserInfo =
          (VideoShowUserInfoLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      // A failure here is reported under the resource name of mRv, since that is the ID stored in
      // id.
      id = R.id.mRv;
      JBRecyclerView mediaRecyclerView = (JBRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnUploadVideoShow;
      JBTextView tvBtnUploadVideoShow = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUploadVideoShow == null) {
        break missingId;
      }

      id = R.id.tvCallTag;
      JBTextView tvCallTag = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTag == null) {
        break missingId;
      }

      id = R.id.tvVideoPrice;
      JBTextView tvVideoPrice = (JBTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      id = R.id.vBtnSayHi;
      SayHiButton vBtnSayHi = (SayHiButton) ViewBindings.findChildViewById(rootView, id);
      if (vBtnSayHi == null) {
        break missingId;
      }

      id = R.id.vpMediaList;
      ViewPager2 vpMediaList = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMediaList == null) {
        break missingId;
      }

      // The constructor runs only after all eight lookups succeed.
      return new VideoShowPagerLayoutBinding(rootView, layoutButtonCall, layoutUserInfo,
          mediaRecyclerView, tvBtnUploadVideoShow, tvCallTag, tvVideoPrice, vBtnSayHi, vpMediaList);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoShowPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated root is ignored; parent is bound, so the eight children are searched for
    // beneath it.
    inflater.inflate(R.layout.video_show_pager_layout, parent);
    return bind(parent);
  }
}
