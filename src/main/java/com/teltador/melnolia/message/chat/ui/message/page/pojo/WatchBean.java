/*
 * Carries one image for a viewer: its thumbnail and full URLs, its on-screen bounds and a label,
 * packed into and read back from a Parcel so it can pass between Android components.
 */
package com.teltador.melnolia.message.chat.ui.message.page.pojo;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo;

public class WatchBean implements IThumbViewInfo {

    public String thumbnailUrl;
    public String url;
    // 图片在屏幕中的大小
    public Rect bounds;
    // 用户字段
    public String label = "用户字段";


    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }


    @Override
    public Rect getBounds() {
        return bounds;
    }


    /**
     * Reads the fields in the order writeToParcel writes them, which is url, bounds, label, then
     * thumbnail URL; changing one order without the other shifts every field.
     */
    public WatchBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        label = in.readString();
        thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(label);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<WatchBean> CREATOR = new Parcelable.Creator<WatchBean>() {
        public WatchBean createFromParcel(Parcel in) {
            return new WatchBean(in);
        }

        public WatchBean[] newArray(int size) {
            return new WatchBean[size];
        }
    };
}
