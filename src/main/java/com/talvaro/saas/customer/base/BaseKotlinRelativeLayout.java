/*
 * Provides a RelativeLayout base whose subclasses supply a layout id and set-up hooks, plus a
 * map-backed cache for looking up children by id. Callers must run init() themselves, because the
 * constructors do not call it. init() inflates the layout into this view and then calls initViews
 * and initListeners, in that order. _$_findCachedViewById fills the cache lazily, so the cache
 * must be cleared whenever children are replaced, or stale views come back.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseKotlinRelativeLayout extends RelativeLayout {
    /**
     * Maps view ids to children already found; only successful lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache;
    private Context mContext;

    public BaseKotlinRelativeLayout(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap<>();
        this.mContext = context;
    }

    public BaseKotlinRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._$_findViewCache = new LinkedHashMap<>();
        this.mContext = context;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int viewId) {
        View view = this._$_findViewCache.get(viewId);
        if (view == null) {
            // A missing id is never cached, so it is looked up again on every call.
            view = findViewById(viewId);
            if (view != null) {
                this._$_findViewCache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * 设置布局Id
     */
    public int getLayoutViewId(){return 0;}

    public final Context getMContext() {
        return this.mContext;
    }

    /**
     *
     * 设置布局、初始化各种信息
     */
    public final void init(){
        // Zero means no layout, so nothing is inflated, but both hooks still run.
        if (getLayoutViewId() != 0) {
            inflate(getContext(), getLayoutViewId(), this);
        }
        initViews();
        initListeners();
    }

    /**
     *
     * viewId初始化与绑定
     */
    public void initViews (){}

    /**
     *
     * 各种事件监听
     */
    public void initListeners(){}

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }
}
