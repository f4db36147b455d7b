package compat;

import android.content.Intent;

/**
 * Implemented by activities that supply their own intent for up navigation.
 */
public interface ParentActivityProvider {
    /**
     * @return an intent pointing to the parent activity
     */
    Intent getSupportParentActivityIntent();
}
