/*
 * Click listener for an on-screen keypad that edits one EditText and picks the action from the
 * clicked view's id.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.EditText;

class AllotRoomCardKeypadListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;
    private final EditText input;

    AllotRoomCardKeypadListener(AllotRoomCardActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        // Key ids 0-8 type digits 1-9, 9 types '*', 10 types '0', 11 deletes one character
        switch (view.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Adding one to the id gives the digit, so id 4 appends "5". Digits are always
                // added at the end of the text, wherever the cursor is.
                input.append(String.valueOf(view.getId() + 1));
                break;
            case 9:
                input.append("*");
                break;
            case 10:
                input.append("0");
                break;
            case 11:
                // Deleting works at the cursor instead. It removes the character just before
                // getSelectionStart, so "123" with the cursor at 3 becomes "12". A start of 0 or
                // below changes nothing.
                int index = input.getSelectionStart();
                if (index >= 1)
                    input.getText().delete(index-1, index);
                break;
            default:
                break;
        }
    }
}
