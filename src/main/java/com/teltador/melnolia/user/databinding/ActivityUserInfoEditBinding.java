/*
 * Binds the activity_user_info_edit layout to typed fields: a NestedScrollView root and twenty-six
 * required children, among them three RewardIconLabelLayouts, four InReviewItemLayouts and
 * thirteen FMSettingItemViews. inflate creates the layout unattached, adds it to viewGroup only
 * when asked, and then calls bind. bind searches the ids one after another in alphabetical order,
 * stopping at the first one not found and throwing with its resource name. Only when every lookup
 * succeeds does bind pass all the views to the constructor, in the constructor's parameter order;
 * getRoot returns the root the constructor stored.
 */
package com.teltador.melnolia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.teltador.baseui.widget.FMSettingItemView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.baseui.widget.rounderimageview.RoundedImageView;
import com.teltador.melnolia.appbase.widget.InReviewTagView;
import com.teltador.melnolia.user.R;
import com.teltador.melnolia.user.edit.widget.UserInfoEditVideoShowLayout;
import com.teltador.melnolia.user.edit.widget.UserPhotoEditLayout;
import com.teltador.melnolia.user.widget.InReviewItemLayout;
import com.teltador.melnolia.user.widget.RewardIconLabelLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoEditBinding {
    /**
     * Set from the view given to bind, cast to NestedScrollView; getRoot returns this same object.
     */
    public final NestedScrollView root;

    public final LinearLayout layoutAvatar;

    public final RewardIconLabelLayout layoutAvatarReward;

    public final RewardIconLabelLayout layoutBaseInfoReward;

    public final RewardIconLabelLayout layoutPhotoWallReward;

    public final UserPhotoEditLayout layoutUserPhotoEdit;

    public final UserInfoEditVideoShowLayout layoutVideoShow;

    public final RoundedImageView rivAvatar;

    public final JBTextView tvPhotoCount;

    public final FMSettingItemView vAge;

    /**
     * An InReviewTagView, a different class from the InReviewItemLayout used by vDeclaration,
     * vNickname, vSincere and vWechat.
     */
    public final InReviewTagView vAvatarInReviewTag;

    public final FMSettingItemView vCity;

    public final FMSettingItemView vConstellation;

    public final InReviewItemLayout vDeclaration;

    public final FMSettingItemView vEmotionalState;

    public final FMSettingItemView vGender;

    public final FMSettingItemView vHeight;

    public final FMSettingItemView vHometown;

    public final FMSettingItemView vIncome;

    public final FMSettingItemView vInterest;

    public final InReviewItemLayout vNickname;

    public final FMSettingItemView vOccupation;

    public final FMSettingItemView vPersonality;

    public final InReviewItemLayout vSincere;

    public final InReviewItemLayout vWechat;

    public final FMSettingItemView vWeight;

    public final FMSettingItemView vZodiacs;

    /**
     * Takes the root followed by the twenty-six children in the alphabetical order of their field
     * names. Many parameters share a type, so the compiler cannot catch two same-typed arguments
     * given in swapped order, and the call in bind must keep exactly this order.
     */
    public ActivityUserInfoEditBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout,
            RewardIconLabelLayout rewardIconLabelLayout, RewardIconLabelLayout rewardIconLabelLayout2,
            RewardIconLabelLayout rewardIconLabelLayout3, UserPhotoEditLayout userPhotoEditLayout,
            UserInfoEditVideoShowLayout userInfoEditVideoShowLayout, RoundedImageView roundedImageView,
            JBTextView jBTextView, FMSettingItemView fMSettingItemView, InReviewTagView inReviewTagView,
            FMSettingItemView fMSettingItemView2, FMSettingItemView fMSettingItemView3,
            InReviewItemLayout inReviewItemLayout, FMSettingItemView fMSettingItemView4,
            FMSettingItemView fMSettingItemView5, FMSettingItemView fMSettingItemView6,
            FMSettingItemView fMSettingItemView7, FMSettingItemView fMSettingItemView8,
            FMSettingItemView fMSettingItemView9, InReviewItemLayout inReviewItemLayout2,
            FMSettingItemView fMSettingItemView10, FMSettingItemView fMSettingItemView11,
            InReviewItemLayout inReviewItemLayout3, InReviewItemLayout inReviewItemLayout4,
            FMSettingItemView fMSettingItemView12, FMSettingItemView fMSettingItemView13) {
        this.root = nestedScrollView;
        this.layoutAvatar = linearLayout;
        // rewardIconLabelLayout, rewardIconLabelLayout2 and rewardIconLabelLayout3 go to the
        // avatar, base info and photo wall reward fields, matching the order in which bind looks
        // them up.
        this.layoutAvatarReward = rewardIconLabelLayout;
        this.layoutBaseInfoReward = rewardIconLabelLayout2;
        this.layoutPhotoWallReward = rewardIconLabelLayout3;
        this.layoutUserPhotoEdit = userPhotoEditLayout;
        this.layoutVideoShow = userInfoEditVideoShowLayout;
        this.rivAvatar = roundedImageView;
        this.tvPhotoCount = jBTextView;
        // The FMSettingItemView parameters are numbered in lookup order: the unsuffixed one is
        // vAge, fMSettingItemView2 is vCity and fMSettingItemView13 is vZodiacs.
        this.vAge = fMSettingItemView;
        this.vAvatarInReviewTag = inReviewTagView;
        this.vCity = fMSettingItemView2;
        this.vConstellation = fMSettingItemView3;
        // The four InReviewItemLayout parameters run vDeclaration, vNickname, vSincere, vWechat,
        // so inReviewItemLayout4 ends up in vWechat.
        this.vDeclaration = inReviewItemLayout;
        this.vEmotionalState = fMSettingItemView4;
        this.vGender = fMSettingItemView5;
        this.vHeight = fMSettingItemView6;
        this.vHometown = fMSettingItemView7;
        this.vIncome = fMSettingItemView8;
        this.vInterest = fMSettingItemView9;
        this.vNickname = inReviewItemLayout2;
        this.vOccupation = fMSettingItemView10;
        this.vPersonality = fMSettingItemView11;
        this.vSincere = inReviewItemLayout3;
        this.vWechat = inReviewItemLayout4;
        this.vWeight = fMSettingItemView12;
        this.vZodiacs = fMSettingItemView13;
    }

    /**
     * Each lookup sets i first and then searches for that id, so whenever a null stops the
     * nesting, i names the missing view. Views are sought in alphabetical id order, so if both
     * vCity and vWeight are absent, the message names vCity and vWeight is never searched.
     */
    public static ActivityUserInfoEditBinding bind(View view) {
        // Nothing is cached between calls, so each bind call searches the view tree again for all
        // twenty-six ids.
        int i = R.id.layoutAvatar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.layoutAvatarReward;
            // The three reward lookups cast to the same class, so the cast cannot tell them apart;
            // which field each view lands in depends only on its id.
            RewardIconLabelLayout rewardIconLabelLayout = (RewardIconLabelLayout) ViewBindings.findChildViewById(view, i);
            if (rewardIconLabelLayout != null) {
                i = R.id.layoutBaseInfoReward;
                RewardIconLabelLayout rewardIconLabelLayout2 = (RewardIconLabelLayout) ViewBindings.findChildViewById(view, i);
                if (rewardIconLabelLayout2 != null) {
                    i = R.id.layoutPhotoWallReward;
                    RewardIconLabelLayout rewardIconLabelLayout3 = (RewardIconLabelLayout) ViewBindings.findChildViewById(view, i);
                    if (rewardIconLabelLayout3 != null) {
                        i = R.id.layoutUserPhotoEdit;
                        // Each cast assumes the layout declares this class, or a subclass, at this
                        // id; a different class throws ClassCastException instead of reaching the
                        // missing-view message.
                        UserPhotoEditLayout userPhotoEditLayout = (UserPhotoEditLayout) ViewBindings.findChildViewById(view, i);
                        if (userPhotoEditLayout != null) {
                            i = R.id.layoutVideoShow;
                            // Like the photo edit layout above, this lookup needs the layout to
                            // declare this module's own widget class at this id.
                            UserInfoEditVideoShowLayout userInfoEditVideoShowLayout = (UserInfoEditVideoShowLayout) ViewBindings.findChildViewById(view, i);
                            if (userInfoEditVideoShowLayout != null) {
                                i = R.id.rivAvatar;
                                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                                if (roundedImageView != null) {
                                    i = R.id.tvPhotoCount;
                                    JBTextView jBTextView = (JBTextView) ViewBindings.findChildViewById(view, i);
                                    if (jBTextView != null) {
                                        i = R.id.vAge;
                                        // vAge is the first of thirteen FMSettingItemView lookups;
                                        // the numbered local names follow this order and feed the
                                        // constructor in the same order.
                                        FMSettingItemView fMSettingItemView = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                        if (fMSettingItemView != null) {
                                            i = R.id.vAvatarInReviewTag;
                                            // vAvatarInReviewTag falls between vAge and vCity only
                                            // because of alphabetical order, so an absent tag is
                                            // reported before an absent city.
                                            InReviewTagView inReviewTagView = (InReviewTagView) ViewBindings.findChildViewById(view, i);
                                            if (inReviewTagView != null) {
                                                i = R.id.vCity;
                                                FMSettingItemView fMSettingItemView2 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                if (fMSettingItemView2 != null) {
                                                    i = R.id.vConstellation;
                                                    FMSettingItemView fMSettingItemView3 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                    if (fMSettingItemView3 != null) {
                                                        i = R.id.vDeclaration;
                                                        // The first of four InReviewItemLayout lookups;
                                                        // vNickname, vSincere and vWechat follow further
                                                        // down with the same cast.
                                                        InReviewItemLayout inReviewItemLayout = (InReviewItemLayout) ViewBindings.findChildViewById(view, i);
                                                        if (inReviewItemLayout != null) {
                                                            i = R.id.vEmotionalState;
                                                            FMSettingItemView fMSettingItemView4 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                            if (fMSettingItemView4 != null) {
                                                                i = R.id.vGender;
                                                                // vGender becomes fMSettingItemView5 in the
                                                                // constructor call, after vAge, vCity,
                                                                // vConstellation and vEmotionalState.
                                                                FMSettingItemView fMSettingItemView5 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                if (fMSettingItemView5 != null) {
                                                                    i = R.id.vHeight;
                                                                    FMSettingItemView fMSettingItemView6 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                    if (fMSettingItemView6 != null) {
                                                                        i = R.id.vHometown;
                                                                        FMSettingItemView fMSettingItemView7 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                        if (fMSettingItemView7 != null) {
                                                                            i = R.id.vIncome;
                                                                            // Every step nests one level deeper; a null at any
                                                                            // level skips all later lookups and falls through to
                                                                            // the throw after the last closing brace.
                                                                            FMSettingItemView fMSettingItemView8 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                            if (fMSettingItemView8 != null) {
                                                                                i = R.id.vInterest;
                                                                                FMSettingItemView fMSettingItemView9 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                                if (fMSettingItemView9 != null) {
                                                                                    i = R.id.vNickname;
                                                                                    // inReviewItemLayout2 is read for vNickname, so a
                                                                                    // missing nickname view is only noticed after vAge
                                                                                    // through vInterest have all been found.
                                                                                    InReviewItemLayout inReviewItemLayout2 = (InReviewItemLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (inReviewItemLayout2 != null) {
                                                                                        i = R.id.vOccupation;
                                                                                        FMSettingItemView fMSettingItemView10 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                                        if (fMSettingItemView10 != null) {
                                                                                            i = R.id.vPersonality;
                                                                                            FMSettingItemView fMSettingItemView11 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                                            if (fMSettingItemView11 != null) {
                                                                                                i = R.id.vSincere;
                                                                                                InReviewItemLayout inReviewItemLayout3 = (InReviewItemLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (inReviewItemLayout3 != null) {
                                                                                                    i = R.id.vWechat;
                                                                                                    // vWechat is the last InReviewItemLayout lookup, and
                                                                                                    // the constructor receives it as
                                                                                                    // inReviewItemLayout4.
                                                                                                    InReviewItemLayout inReviewItemLayout4 = (InReviewItemLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (inReviewItemLayout4 != null) {
                                                                                                        i = R.id.vWeight;
                                                                                                        // vWeight and vZodiacs are the twelfth and
                                                                                                        // thirteenth FMSettingItemView lookups and fill the
                                                                                                        // last two constructor parameters.
                                                                                                        FMSettingItemView fMSettingItemView12 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (fMSettingItemView12 != null) {
                                                                                                            i = R.id.vZodiacs;
                                                                                                            // vZodiacs is the final lookup; reaching the return
                                                                                                            // below means all twenty-six children were found.
                                                                                                            FMSettingItemView fMSettingItemView13 = (FMSettingItemView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (fMSettingItemView13 != null) {
                                                                                                                // The root cast happens only here, after every child
                                                                                                                // is found, so a layout whose root is not a
                                                                                                                // NestedScrollView fails with ClassCastException
                                                                                                                // only when all children exist. The argument list
                                                                                                                // must match the constructor's parameter order
                                                                                                                // exactly.
                                                                                                                return new ActivityUserInfoEditBinding((NestedScrollView) view, linearLayout, rewardIconLabelLayout, rewardIconLabelLayout2, rewardIconLabelLayout3, userPhotoEditLayout, userInfoEditVideoShowLayout, roundedImageView, jBTextView, fMSettingItemView, inReviewTagView, fMSettingItemView2, fMSettingItemView3, inReviewItemLayout, fMSettingItemView4, fMSettingItemView5, fMSettingItemView6, fMSettingItemView7, fMSettingItemView8, fMSettingItemView9, inReviewItemLayout2, fMSettingItemView10, fMSettingItemView11, inReviewItemLayout3, inReviewItemLayout4, fMSettingItemView12, fMSettingItemView13);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, and getResourceName turns i into that id's full resource
        // name. For example, a layout lacking vWechat produces a message naming vWechat, and
        // nothing after it, such as vWeight, was checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With attachToParent false, the view is returned unattached and viewGroup may be null. With
     * attachToParent true, viewGroup must be non-null because addView is called on it.
     */
    public static ActivityUserInfoEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing viewGroup while attachToRoot is false lets the inflater create layout params for
        // the root from viewGroup without attaching it.
        View inflate = layoutInflater.inflate(R.layout.activity_user_info_edit, viewGroup, false);
        // The view is added before bind runs, so if bind throws, the inflated view is already in
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the NestedScrollView root itself because attachToRoot was false; with
        // true, inflate would return viewGroup instead.
        return bind(inflate);
    }

    /**
     * Returns the root stored by the constructor; no view lookup happens here.
     */
    public NestedScrollView getRoot() {
        return this.root;
    }
}
