/*
 * Gives typed access to the views of the video operate menu: a FaceUnityView plus image, text and
 * container views for camera, face settings, gift, microphone and audio. inflate adds the layout
 * to a non-null parent and binds against that parent, while bind can also be called on an existing
 * view tree. bind checks every required id one after another, in alphabetical order of the id
 * names. It builds the holder only when each id is found; otherwise it throws, naming the first
 * missing id.
 */
package com.teltador.melnolia.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltador.baseui.widget.JBImageView;
import com.teltador.baseui.widget.JBTextView;
import com.teltador.melnolia.call.R;
import com.teltador.melnolia.faceunity.nama.ui.FaceUnityView;

import androidx.viewbinding.ViewBindings;

/**
 * All references are public and final, so the holder is a fixed snapshot of the views found at
 * bind time; inflating again does not update an existing instance.
 */
public final class LayoutCallingMenuVideoOperateBinding {
    /**
     * Holds the argument given to bind; through inflate it is the parent ViewGroup, so it also
     * contains whatever the parent held before inflation.
     */
    public final View rootView;
    public final FaceUnityView faceUnityView;
    public final JBImageView cameraImage;
    public final JBImageView faceSettingImage;
    public final JBImageView giftImage;
    public final JBImageView micStatusImage;
    public final JBImageView openCameraImage;
    public final LinearLayout audioLayout;
    public final LinearLayout cameraStatusLayout;
    public final LinearLayout cameraSwitchLayout;
    public final JBTextView cameraText;
    public final LinearLayout faceSettingLayout;
    public final LinearLayout giftLayout;
    public final JBTextView faceSettingText;
    public final JBTextView giftText;
    public final JBTextView micStatusText;
    public final JBTextView openCameraText;

    /**
     * The arguments run as the face view, then five images, five containers and five texts, which
     * differs from the field declaration order, where cameraText sits among the layouts. bind must
     * pass them in this order; many share a type, so a misplaced argument compiles without error.
     */
    public LayoutCallingMenuVideoOperateBinding(View rootView, FaceUnityView faceUnityView, JBImageView cameraImage, JBImageView faceSettingImage, JBImageView giftImage, JBImageView micStatusImage, JBImageView openCameraImage, LinearLayout audioLayout, LinearLayout cameraStatusLayout, LinearLayout cameraSwitchLayout, LinearLayout faceSettingLayout, LinearLayout giftLayout, JBTextView cameraText, JBTextView faceSettingText, JBTextView giftText, JBTextView micStatusText, JBTextView openCameraText) {
        this.rootView = rootView;
        this.faceUnityView = faceUnityView;
        this.cameraImage = cameraImage;
        this.faceSettingImage = faceSettingImage;
        this.giftImage = giftImage;
        this.micStatusImage = micStatusImage;
        this.openCameraImage = openCameraImage;
        this.audioLayout = audioLayout;
        this.cameraStatusLayout = cameraStatusLayout;
        this.cameraSwitchLayout = cameraSwitchLayout;
        this.faceSettingLayout = faceSettingLayout;
        this.giftLayout = giftLayout;
        this.cameraText = cameraText;
        this.faceSettingText = faceSettingText;
        this.giftText = giftText;
        this.micStatusText = micStatusText;
        this.openCameraText = openCameraText;
    }

    /**
     * Fails fast on a null parent; otherwise the two-argument inflate attaches the layout to
     * parent, and bind then looks for the ids under parent.
     */
    public static LayoutCallingMenuVideoOperateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_calling_menu_video_operate, parent);
        return bind(parent);
    }

    /**
     * Lookups run in the constructor's argument order, each nested inside the previous non-null
     * check, so only one id is reported even when several are absent.
     */
    public static LayoutCallingMenuVideoOperateBinding bind(View view) {
        // Holds the id being looked up, so the error names the missing view.
        int i = R.id.faceUnityView;
        // Resolved first, so a layout lacking this view fails before any button is checked.
        FaceUnityView faceUnityView = (FaceUnityView) ViewBindings.findChildViewById(view, R.id.faceUnityView);
        if (faceUnityView != null) {
            i = R.id.ivCamera;
            JBImageView cameraImage = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivCamera);
            if (cameraImage != null) {
                i = R.id.ivFaceSetting;
                JBImageView faceSettingImage = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivFaceSetting);
                if (faceSettingImage != null) {
                    i = R.id.ivGift;
                    JBImageView giftImage = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivGift);
                    if (giftImage != null) {
                        i = R.id.ivMicStatus;
                        JBImageView micStatusImage = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivMicStatus);
                        if (micStatusImage != null) {
                            i = R.id.ivOpenCamera;
                            JBImageView openCameraImage = (JBImageView) ViewBindings.findChildViewById(view, R.id.ivOpenCamera);
                            if (openCameraImage != null) {
                                i = R.id.layoutAudio;
                                // From here the containers are cast to LinearLayout; a view with
                                // the matching id but another class would throw ClassCastException
                                // instead of the missing-view error.
                                LinearLayout audioLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutAudio);
                                if (audioLayout != null) {
                                    i = R.id.layoutCameraStatus;
                                    LinearLayout cameraStatusLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutCameraStatus);
                                    if (cameraStatusLayout != null) {
                                        i = R.id.layoutCameraSwitch;
                                        LinearLayout cameraSwitchLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutCameraSwitch);
                                        if (cameraSwitchLayout != null) {
                                            i = R.id.layoutFaceSetting;
                                            LinearLayout faceSettingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutFaceSetting);
                                            if (faceSettingLayout != null) {
                                                i = R.id.layoutGift;
                                                LinearLayout giftLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutGift);
                                                if (giftLayout != null) {
                                                    i = R.id.tvCamera;
                                                    // The text views are looked up after all the
                                                    // containers, which follows the constructor's
                                                    // argument order rather than the field order.
                                                    JBTextView cameraText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvCamera);
                                                    if (cameraText != null) {
                                                        i = R.id.tvFaceSetting;
                                                        JBTextView faceSettingText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvFaceSetting);
                                                        if (faceSettingText != null) {
                                                            i = R.id.tvGift;
                                                            JBTextView giftText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvGift);
                                                            if (giftText != null) {
                                                                i = R.id.tvMicStatus;
                                                                JBTextView micStatusText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvMicStatus);
                                                                if (micStatusText != null) {
                                                                    i = R.id.tvOpenCamera;
                                                                    JBTextView openCameraText = (JBTextView) ViewBindings.findChildViewById(view, R.id.tvOpenCamera);
                                                                    if (openCameraText != null) {
                                                                        // Reached only when all sixteen lookups returned a
                                                                        // view; the same view argument becomes rootView.
                                                                        return new LayoutCallingMenuVideoOperateBinding(view, faceUnityView, cameraImage, faceSettingImage, giftImage, micStatusImage, openCameraImage, audioLayout, cameraStatusLayout, cameraSwitchLayout, faceSettingLayout, giftLayout, cameraText, faceSettingText, giftText, micStatusText, openCameraText);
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
        // Example: with every view present except tvMicStatus, the chain passes fourteen checks, i
        // is R.id.tvMicStatus, and getResourceName turns it into a full package:id/tvMicStatus
        // name for the message. The exception type is NullPointerException even though nothing
        // null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
