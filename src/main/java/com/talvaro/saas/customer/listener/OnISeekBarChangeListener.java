/*
 * Implements SeekBar.OnSeekBarChangeListener with all three methods empty, so a subclass overrides
 * just the events it needs.
 */
package com.talvaro.saas.customer.listener;

import android.widget.SeekBar;

public class OnISeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
