/*
 * Plain holder for a link's id, label, target uri and fallback.
 */
package app.link;

import android.text.TextUtils;

/**
 * 链接信息
 */
public class LinkInfo {
    /**
     * 链接id
     */
    public String id;
    /**
     * 链接文案
     */
    public String label;
    /**
     * 链接地址
     */
    public String uri;
    public String fallback;

    /**
     * Valid only with a non-empty id and at least one non-empty uri or fallback; label is not
     * checked.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(fallback) || !TextUtils.isEmpty(uri)) && !TextUtils.isEmpty(id);
    }

    public String getUri() {
        return uri;
    }

    public String getId() {
        return id;
    }

    public String getFallback() {
        return fallback;
    }

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Joins id, uri and fallback with '|'; null fields print as null, and label is left out.
        return id + "|" + uri + "|" + fallback;
    }

}
