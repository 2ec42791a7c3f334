/*
 * Turns touches on a LetterIndexView into index letters. A press or drag maps the touch height to
 * one of 27 equal slots, "#" followed by A to Z, and passes the letter to the owner's listener
 * through onActionWithValue. Lifting the finger restores the transparent background and blue text,
 * then calls onAction.
 */
package com.quavalia.etoou.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.quavalia.etoou.R;

class LetterIndexTouchListener implements View.OnTouchListener {
    final LetterIndexView owner;
    private String letter;
    private int touchY;
    private int viewHeight;

    LetterIndexTouchListener(LetterIndexView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // There is no break here, so a press falls through to the move case and the first
            // touch already selects a letter.
            case MotionEvent.ACTION_DOWN:
                owner.setTextColor(Color.WHITE);
                owner.setBackgroundColor(owner.getResources().getColor(
                        R.color.black_88));
            case MotionEvent.ACTION_MOVE:
                touchY = (int) event.getY();
                viewHeight = owner.getHeight();
                // Example: a height of 540 gives 20-pixel slots. A touch at y 47 gives 47 / 20 =
                // 2, then 2 + 0.5 cast to int is 2, so the letter is 'B' (64 + 2). A touch under y
                // 20 gives slot 0, which is "#".
                int arrayIndex = (int) (touchY / (viewHeight / 27) + 0.5f);
                if (arrayIndex == 0) {
                    letter = "#";
                } else {
                    // Indexes above 26, which come from touches near the bottom edge, leave letter
                    // at its previous value.
                    if (arrayIndex > 0 && arrayIndex <= 26) {
                        char ch = (char) (64 + arrayIndex);
                        letter = String.valueOf(ch);
                    }
                }
                owner.listener.onActionWithValue(letter);
                break;
            case MotionEvent.ACTION_UP:
                owner.setBackgroundColor(owner.getResources().getColor(
                        R.color.transparent));
                owner.listener.onAction();
                owner.setTextColor(owner.getResources().getColor(
                        R.color.font_blue));
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the move and up events
        // of the same gesture.
        return true;
    }
}
