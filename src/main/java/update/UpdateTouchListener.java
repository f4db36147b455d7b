package update;

import android.view.MotionEvent;
import android.view.View;

import s3.UpdateConfigHolder;

/**
 * The tag is stored, but both branches of onTouch behave the same way.
 */
public final class UpdateTouchListener implements View.OnTouchListener {
    public final int tag;

    public UpdateTouchListener(int tag) {
        this.tag = tag;
    }

    // The touch is never consumed.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.tag) {
            case 0:
                // On ACTION_UP only the holder singleton is read. Reading it forces
                // UpdateConfigHolder to initialize if it has not already.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    UpdateConfigHolder holder = UpdateConfigHolder.INSTANCE;
                }
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    UpdateConfigHolder holder = UpdateConfigHolder.INSTANCE;
                }
                return false;
        }
    }
}
