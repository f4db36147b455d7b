package compat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a list of items together with a {@link Context} and iterates over the items.
 */
public final class ActionRegistry implements Iterable {

    /**
     * Raw list. The iterator is live over it, so adding items during iteration fails and removing
     * through the iterator changes actions.
     */
    public final ArrayList actions = new ArrayList<>();
    public final Context context;

    public ActionRegistry(Context context) {
        this.context = context;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Iterator iterator() {
        return actions.iterator();
    }
}
