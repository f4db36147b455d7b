/*
 * Extends the cached-layout base with lifecycle and refresh hooks, all no-ops by default, for a
 * page view that is built lazily. refresh() runs init() on its first call only, so the layout is
 * inflated once however often refresh is called. The class keeps its own lookup-cache field. Its
 * overrides read and clear that map, not the one the superclass constructors create.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class BasePaperView extends BaseKotlinRelativeLayout {
    /**
     * Stays false until the first refresh() has run init().
     */
    private boolean hasInitialed;
    public Map<Integer, View> _$_findViewCache;

    public BasePaperView(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap<>();
    }

    public BasePaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        View view = this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                this._$_findViewCache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public void freshLocation() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
        // Throws on a null outState; otherwise it does nothing.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public void pageFreshData() {
    }

    public void refresh() {
        if (!this.hasInitialed) {
            this.init();
            this.hasInitialed = true;
        }

    }

    public void restoreWeekPeriodData() {
    }

    public boolean whetherLogin() {
        return false;
    }


}
