/*
 * Click listener that passes the raw text of the invitation field to the activity's
 * submitInvitation, without trimming it and even when it is empty.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class UpdateInvitationSubmitListener implements View.OnClickListener {

    final UpdateInvitationActivity activity;
    
    UpdateInvitationSubmitListener(UpdateInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitInvitation(activity.invitationEdit.getText().toString());
    }
}
