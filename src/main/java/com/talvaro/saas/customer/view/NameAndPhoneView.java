/*
 * Shows a name and phone number joined in one shared text view, or in two separate views when the
 * joined text wraps to three or more lines. setNameAndPhone builds "name   phone", hides every
 * view, fills the shared one, then posts a check 30 ms later on the main thread so a layout pass
 * can run and getLineCount reflects the new text. splitIfWrapped then picks the layout. Views come
 * from a per-instance cache keyed by id. The nested listener class passes global layout callbacks
 * to an optional OnGlobalLayoutFinished.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NameAndPhoneView extends BaseKotlinRelativeLayout {
    private final Handler mHandler;
    /**
     * Last joined text shown, used to skip redrawing identical input.
     */
    private String lastNameAndPhoneText;
    /**
     * Id-to-view cache filled by _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public NameAndPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Main-looper handler, so the delayed line check runs on the UI thread.
        this.mHandler = new Handler(Looper.getMainLooper());
        init();
    }

    public NameAndPhoneView(Context context) {
        super(context);
        this.mHandler = new Handler(Looper.getMainLooper());
        init();
    }

    // Entry point for the delayed runnable posted in setNameAndPhone
    public static void checkNameAndPhoneLines(NameAndPhoneView view, String name, String phone) {
        splitIfWrapped(view, name, phone);
    }

    public final void setNameAndPhone(String name, String phone) {
        String join;
        if (name != null) {
            // Three spaces separate the parts, so "Ann" and "555" become "Ann   555".
            String concat = name.concat("   ");
            join = concat + phone;
        } else {
            // A null name leaves the joined text null, and the empty-name branch below shows the
            // phone alone.
            join = null;
        }
        // Skips only when both old and new text are non-empty and equal; null or empty text always
        // redraws.
        if (!TextUtils.isEmpty(lastNameAndPhoneText) && !TextUtils.isEmpty(join) && lastNameAndPhoneText.equals(join)) {
            return;
        }
        this.lastNameAndPhoneText = join;
        ((TextView) _$_findCachedViewById(R.id.nameTextView)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.phoneTextView)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.emptyNameAndPhoneTextView)).setVisibility(View.INVISIBLE);
        // With no name only the phone is shown, and no wrap check is scheduled.
        if (TextUtils.isEmpty(name)) {
            int emptyViewId = R.id.emptyNameAndPhoneTextView;
            ((TextView) _$_findCachedViewById(emptyViewId)).setText(phone);
            ((TextView) _$_findCachedViewById(emptyViewId)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.emptyNameAndPhoneTextView)).setText(join);
            // The shared view was made INVISIBLE above rather than GONE, so it is still laid out
            // and can report a line count when this check runs.
            this.mHandler.postDelayed(() -> checkNameAndPhoneLines(this, name, phone), 30L);
        }
    }

    // When the combined text wraps to three or more lines, show name and phone in separate views
    private static final void splitIfWrapped(NameAndPhoneView nameAndPhoneView, String name, String phone) {
        int emptyViewId = R.id.emptyNameAndPhoneTextView;
        // Text of one or two lines stays joined; three or more lines switch to the two separate
        // views.
        if (((TextView) nameAndPhoneView._$_findCachedViewById(emptyViewId)).getLineCount() >= 3) {
            int nameViewId = R.id.nameTextView;
            ((TextView) nameAndPhoneView._$_findCachedViewById(nameViewId)).setVisibility(View.VISIBLE);
            int phoneViewId = R.id.phoneTextView;
            ((TextView) nameAndPhoneView._$_findCachedViewById(phoneViewId)).setVisibility(View.VISIBLE);
            ((TextView) nameAndPhoneView._$_findCachedViewById(emptyViewId)).setVisibility(View.GONE);
            ((TextView) nameAndPhoneView._$_findCachedViewById(nameViewId)).setText(name);
            ((TextView) nameAndPhoneView._$_findCachedViewById(phoneViewId)).setText(phone);
            return;
        }
        ((TextView) nameAndPhoneView._$_findCachedViewById(emptyViewId)).setVisibility(View.VISIBLE);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // Only successful lookups are cached, so an id missing from the layout is searched again
        // on each call and yields null.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                map.put(Integer.valueOf(viewId), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.name_and_phone_view;
    }

    /**
     * Changes only the shared view and leaves lastNameAndPhoneText as it was. A later
     * setNameAndPhone with the earlier non-empty text is therefore still skipped, and the hint
     * stays.
     */
    public final void setHint(String hint) {
        int emptyViewId = R.id.emptyNameAndPhoneTextView;
        ((TextView) _$_findCachedViewById(emptyViewId)).setText(hint);
        ((TextView) _$_findCachedViewById(emptyViewId)).setVisibility(View.VISIBLE);
    }

    /**
     * Global layout listener that forwards each layout pass to the optional onGlobalLayoutFinished
     * callback and does nothing when none is set.
     */
    public static final class OnMGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private OnGlobalLayoutFinished onGlobalLayoutFinished;

        public final OnGlobalLayoutFinished getOnGlobalLayoutFinished() {
            return this.onGlobalLayoutFinished;
        }

        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public void onGlobalLayout() {
            OnGlobalLayoutFinished onGlobalLayoutFinished = this.onGlobalLayoutFinished;
            if (onGlobalLayoutFinished != null) {
                onGlobalLayoutFinished.onFinished();
            }
        }

        public final void setOnGlobalLayoutFinished(OnGlobalLayoutFinished onGlobalLayoutFinished) {
            this.onGlobalLayoutFinished = onGlobalLayoutFinished;
        }
    }

    public interface OnGlobalLayoutFinished {
        void onFinished();
    }
}
