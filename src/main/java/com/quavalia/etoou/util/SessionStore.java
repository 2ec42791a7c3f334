/*
 * Writes the 18 GuideBean fields under fixed keys into a JSONObject and stores its text under one
 * key through PrefsHelper. getCurrentGuide rebuilds a bean from that text, and clear removes it
 * along with the login flags. save and getCurrentGuide read Application.appContext, so it must be
 * set before they are called; clear uses the Context it is given.
 */
package com.quavalia.etoou.util;

import android.content.Context;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.GuideBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the logged-in guide in the user preferences file as one JSON text, so that
 * Application.onCreate can restore it after a restart.
 */
public class SessionStore {

    /**
     * Looks up the helper for the user file in private mode on every call; the file and key names
     * come from string resources.
     */
    private static PrefsHelper prefs(Context context) {
        return PrefsHelper.getInstance(context.getString(R.string.spkey_file_user), Context.MODE_PRIVATE);
    }

    public static void save(GuideBean guide) {
        JSONObject json = new JSONObject();
        try {
            // With org.json, put with a null value drops the key, so null fields are left out of
            // the text and read back as null through optString's fallback.
            json.put("guideId", guide.getGuideId());
            json.put("relationId", guide.getRelationId());
            json.put("account", guide.getAccount());
            json.put("tel", guide.getTel());
            json.put("sex", guide.getSex());
            json.put("nickName", guide.getNickName());
            json.put("realName", guide.getRealName());
            json.put("email", guide.getEmail());
            json.put("invitation", guide.getInvitation());
            json.put("note", guide.getNote());
            json.put("guideNum", guide.getGuideNum());
            json.put("status", guide.getStatus());
            json.put("registerDate", guide.getRegisterDate());
            json.put("companyId", guide.getCompanyId());
            json.put("companyStatus", guide.getCompanyStatus());
            json.put("companyName", guide.getCompanyName());
            json.put("companyAddress", guide.getCompanyAddress());
            json.put("allCompanyIds", guide.getAllCompanyIds());
        } catch (JSONException e) {
            // The object is still saved below with whatever was put before the failure.
            e.printStackTrace();
        }
        Context context = Application.appContext;
        // Overwrites any guide stored before, so only one guide is kept at a time.
        prefs(context).putString(context.getString(R.string.spkey_value_guide), json.toString());
    }

    /**
     * Returns the guide stored by save. Never null: with nothing stored, every field is null.
     */
    public static GuideBean getCurrentGuide() {
        Context context = Application.appContext;
        String text = prefs(context).getString(context.getString(R.string.spkey_value_guide), null);
        GuideBean guide = new GuideBean();
        // Nothing stored returns a fresh bean rather than null.
        if (text == null) {
            return guide;
        }
        try {
            JSONObject json = new JSONObject(text);
            // The fallback is null, so a key left out by save yields null and not an empty string.
            guide.setGuideId(json.optString("guideId", null));
            guide.setRelationId(json.optString("relationId", null));
            guide.setAccount(json.optString("account", null));
            guide.setTel(json.optString("tel", null));
            guide.setSex(json.optString("sex", null));
            guide.setNickName(json.optString("nickName", null));
            guide.setRealName(json.optString("realName", null));
            guide.setEmail(json.optString("email", null));
            guide.setInvitation(json.optString("invitation", null));
            guide.setNote(json.optString("note", null));
            guide.setGuideNum(json.optString("guideNum", null));
            guide.setStatus(json.optString("status", null));
            guide.setRegisterDate(json.optString("registerDate", null));
            guide.setCompanyId(json.optString("companyId", null));
            guide.setCompanyStatus(json.optString("companyStatus", null));
            guide.setCompanyName(json.optString("companyName", null));
            guide.setCompanyAddress(json.optString("companyAddress", null));
            guide.setAllCompanyIds(json.optString("allCompanyIds", null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return guide;
    }

    /**
     * Logout: forgets the stored guide and turns off the logged-in and auto-login flags, so the
     * next start shows the login page.
     */
    public static void clear(Context context) {
        // Uses the Context it is given rather than Application.appContext, unlike save and
        // getCurrentGuide.
        PrefsHelper prefs = prefs(context);
        prefs.putString(context.getString(R.string.spkey_value_guide), null);
        prefs.putBoolean(context.getString(R.string.spkey_value_islogin), false);
        prefs.putBoolean(context.getString(R.string.spkey_value_isautologin), false);
    }
}
