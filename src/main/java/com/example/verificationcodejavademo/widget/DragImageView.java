/*
 * Scales a server puzzle to the view width and maps slider progress two ways: to the piece's
 * on-screen offset, and on release to an x in original-image pixels. setUp stores the bitmap sizes
 * that both onMeasure and the release handler depend on; until it runs, originalWidth is 0, so no
 * release is reported and the images keep zero size. A child with id seekBar must be inflated, as
 * onFinishInflate, setUp and fail all use it. After a release the bar stays locked until the next
 * setUp.
 */
package com.example.verificationcodejavademo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.talvaro.saas.customer.R;

/**
 * The puzzle: the background image with its hole, the piece above it and, below, the MySeekBar
 * (id seekBar) that drags the piece. Letting go reports the piece's left edge in the pixels of the
 * original image.
 */
public class DragImageView extends LinearLayout {
    private final ImageView coverView;
    private final ImageView blockView;
    private MySeekBar seekBar;
    /**
     * Pixel sizes of the current puzzle's bitmaps; 0 until setUp, which onMeasure and
     * onStopTrackingTouch treat as no puzzle.
     */
    private int originalWidth;
    private int originalHeight;
    private int blockWidth;
    private OnDragListener dragListener;

    public interface OnDragListener {
        void onDrag(double x);
    }

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        blockView = new ImageView(context);
        blockView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout frame = new FrameLayout(context);
        // Both images start at zero size, so nothing shows until onMeasure sizes them from a
        // puzzle.
        frame.addView(coverView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        frame.addView(blockView, new FrameLayout.LayoutParams(0, 0));
        // Added in the constructor, before any XML children, so the images sit above the seek bar.
        addView(frame, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        seekBar = findViewById(R.id.seekBar);
        // progress divided by 1000 is the fraction of the piece's travel that has been dragged.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Travel is the cover width minus the piece width, so the piece stops flush with
                // the right edge. For example, cover 620px, piece 94px and progress 500 give 526 *
                // 500 / 1000 = 263px.
                blockView.setTranslationX((coverView.getWidth() - blockView.getWidth()) * progress / (float) bar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // A release at 0 is no drag, so nothing is sent; before setUp originalWidth is 0
                // and nothing is sent either.
                if (bar.getProgress() > 0 && dragListener != null && originalWidth > 0) {
                    // Locks the bar so each puzzle gets one answer; setUp unlocks it.
                    seekBar.setCanTouch(false);
                    // Same fraction, in original pixels. A 310px background, a 47px piece and
                    // progress 500 give 263 * 500 / 1000.0 = 131.5.
                    dragListener.onDrag((originalWidth - blockWidth) * bar.getProgress() / (double) bar.getMax());
                }
            }
        });
    }

    /**
     * The images fill the width; the piece keeps its scale against the background.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width inside the padding; both images are scaled to exactly this width.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (originalWidth > 0) {
            // Keeps the background's aspect ratio: 620px wide for a 310x155 image gives 620 * 155
            // / 310 = 310px high.
            coverView.getLayoutParams().height = width * originalHeight / originalWidth;
            // The piece scales by the same factor as the background (620 * 47 / 310 = 94px), so
            // the on-screen travel matches the original.
            blockView.getLayoutParams().width = width * blockWidth / originalWidth;
            blockView.getLayoutParams().height = width * originalHeight / originalWidth;
        }
        // Layout params are changed before super measures, so the new sizes apply in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Shows a new puzzle: the original image and the piece (an image of the original's height).
     */
    public void setUp(Bitmap cover, Bitmap block) {
        originalWidth = cover.getWidth();
        originalHeight = cover.getHeight();
        blockWidth = block.getWidth();
        coverView.setImageBitmap(cover);
        blockView.setImageBitmap(block);
        // Back at 0 and unlocked for the new puzzle; requestLayout lets onMeasure apply the new
        // bitmap proportions.
        seekBar.setProgress(0);
        seekBar.setCanTouch(true);
        requestLayout();
    }

    /**
     * A failed check: the piece slides back to the start.
     */
    public void fail() {
        // Setting progress moves the piece through onProgressChanged. The bar stays locked, as the
        // next setUp unlocks it.
        ValueAnimator animator = ValueAnimator.ofInt(seekBar.getProgress(), 0).setDuration(300);
        animator.addUpdateListener(animation -> seekBar.setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
