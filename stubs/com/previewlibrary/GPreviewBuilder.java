// Stand-in for ZoomPreviewPicture (com.previewlibrary) as this app extends it; no registry serves it.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GPreviewBuilder {
    public enum IndicatorType { Dot }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> className = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> className) {
        this.className = className;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        intent.putParcelableArrayListExtra(GPreviewActivity.EXTRA_DATA, new ArrayList<Parcelable>((List) data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_POSITION, index);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.EXTRA_SINGLE_FLING, singleFling);
        return this;
    }

    /**
     * The activity in this stub never reads isDrag or type, so there is no drag-to-close and no
     * dot indicator, unlike ZoomPreviewPicture.
     */
    public GPreviewBuilder setDrag(boolean drag) {
        intent.putExtra("isDrag", drag);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra("type", type);
        return this;
    }

    /** Extras for a custom preview activity, read back with getSerializableExtra("ext"). */
    public GPreviewBuilder putExtraMap(Map<String, ?> extras) {
        intent.putExtra("ext", new HashMap<>(extras));
        return this;
    }

    public void start() {
        intent.setClass(activity, className);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
