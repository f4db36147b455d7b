package update;

import android.view.MotionEvent;
import android.view.View;

import com.brirelio.app.update.UpdateAppUtils;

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
                // UpdateAppUtils to initialize if it has not already.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    UpdateAppUtils holder = UpdateAppUtils.INSTANCE;
                }
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    UpdateAppUtils holder = UpdateAppUtils.INSTANCE;
                }
                return false;
        }
    }
}
