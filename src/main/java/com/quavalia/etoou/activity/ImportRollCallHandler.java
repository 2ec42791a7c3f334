/*
 * Dispatches import-screen messages according to Application.useLocalData. Message 1 comes from
 * the local or remote load task and goes to onLoadResult with the raw object in local mode, or to
 * onImportResult as a request result otherwise. Message 2 goes to onImported or onSaveResult by
 * the same test.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;

import java.util.ArrayList;

class ImportRollCallHandler extends Handler {

	final ImportRollCallActivity owner;

	ImportRollCallHandler(ImportRollCallActivity owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 1:

			if (Application.useLocalData)
				owner.onLoadResult(msg.obj);
			else
				owner.onImportResult((RequestResultBean) msg.obj);
			break;
		case 2:

			// In local mode the result's visitor list is shown; the cast does not check element types.
			if (Application.useLocalData)
				owner.onImported((ArrayList) ((RequestResultBean) msg.obj).getObject());
			else
				owner.onSaveResult((RequestResultBean) msg.obj);
			break;
		}
	}

}
