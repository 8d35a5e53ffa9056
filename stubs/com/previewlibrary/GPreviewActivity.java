// Stand-in for ZoomPreviewPicture (com.previewlibrary) as this app extends it; no registry serves it.
package com.previewlibrary;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/** A pager of full-screen images with an overlay (topLayout) that subclasses fill. */
public class GPreviewActivity extends AppCompatActivity {
    static final String EXTRA_DATA = "imagePaths";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_SINGLE_FLING = "isSingleFling";

    protected RelativeLayout topLayout;
    private final List<IThumbViewInfo> items = new ArrayList<>();
    private ViewPager2 pager;
    private ProgressBar loading;
    private boolean singleFling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        topLayout = new RelativeLayout(this);
        root.addView(topLayout, new FrameLayout.LayoutParams(-1, -1));
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
        initView(savedInstanceState);
        initListener();
    }

    public String getPageName() {
        return "image_preview";
    }

    public void initView(Bundle savedInstanceState) {
        List<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        if (data != null) {
            items.addAll(data);
        }
        singleFling = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                GPreviewActivity.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    onPageShown(pager.getCurrentItem());
                }
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, items.size() - 1)), false);
    }

    public void initListener() {
    }

    public void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        loading.setVisibility(View.GONE);
    }

    /** The page at position has settled on screen. */
    public void onPageShown(int position) {
    }

    public void onPageSelected(int position) {
    }

    public void onTouchDown(MotionEvent event) {
    }

    /** The touch ended; cancel is true when it ends by leaving the preview. */
    public void onTouchCancel(boolean cancel) {
    }

    /**
     * Finishes at once with no transition in this stub, unlike ZoomPreviewPicture, which first
     * plays the zoom-back animation to the thumbnail.
     */
    public void transformOut() {
        finish();
        overridePendingTransition(0, 0);
    }

    public IThumbViewInfo getInfo(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public IThumbViewInfo getCurrentInfo() {
        return getInfo(pager.getCurrentItem());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeInfo(IThumbViewInfo info) {
        if (!items.remove(info)) {
            return;
        }
        if (items.isEmpty()) {
            transformOut();
            return;
        }
        pager.getAdapter().notifyDataSetChanged();
        onPageSelected(pager.getCurrentItem());
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This stub uses a plain ImageView, so pages cannot be pinch-zoomed as they can in
            // ZoomPreviewPicture.
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    onTouchDown(event);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    onTouchCancel(singleFling && action == MotionEvent.ACTION_UP);
                }
                return false;
            });
            image.setOnClickListener(v -> {
                if (singleFling) {
                    transformOut();
                }
            });
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(items.get(position).getUrl()).into(image);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
