/*
 * Static helpers that read and write the app's local SQLite tables for members, roll lists, route
 * imports, notifications, SMS templates, report accounts and operation logs. Each method gets a
 * SqliteWrapper from Application.openDatabase, does its work, and closes that wrapper before a
 * normal return, so no connection is kept between calls. Many methods scope their rows through
 * static fields of Application (currentGuide, guideId or currentRollList), and these must be set
 * before those methods run. A few methods write such fields back: getMemberMaps sets
 * currentRouteId and currentWagonNum, and clearGuideData resets hasRollList and reloads
 * currentRollList. Values are passed to the wrapper and read from cursors as strings, status flags
 * and counts included.
 */
package com.quavalia.etoou.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.LogBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.model.RollListBean;
import com.quavalia.common.database.SqliteWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class DatabaseOps {
    /**
     * Reports whether the roll-list table holds at least one row for guideId, by counting the rows
     * of the matching cursor; the "id desc" order has no effect on the count.
     */
    public static boolean hasRollList(String guideId) {
        SqliteWrapper wrapper = Application.openDatabase();
        String[] selectionArgs = new String[]{guideId};
        Cursor cursor = wrapper.query("table_rolllist", new String[]{"*"}, "guide_id=?", selectionArgs, null, null, "id desc", null);
        int ret = cursor.getCount();
        cursor.close();
        wrapper.close();
        return ret > 0;
    }

    /**
     * Appends one message row per element of list, in list order, and removes no existing rows
     * first. Every element must be a NotificationBean, or the cast throws ClassCastException.
     */
    public static void saveMessages(ArrayList list) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        String[] columns = new String[]{"message_id", "message_title", "message_type", "message_content", "message_create_time", "message_from_type", "message_level", "is_read"};
        for (int i = 0; i < list.size(); i++) {
            NotificationBean messageBean = (NotificationBean) list.get(i);
            // The read state is stored as "1" for read and "2" for unread; getMessages maps only
            // "1" back to read, and markMessagesRead writes "1".
            String isRead = messageBean.isRead() ? "1" : "2";
            wrapper.insert(db, "table_message", columns, new String[]{messageBean.getId(), messageBean.getTitle(), messageBean.getType(), messageBean.getContent(), messageBean.getCreateTime(), messageBean.getSource(), messageBean.getLevel(), isRead});
        }
        db.close();
        wrapper.close();
    }

    /**
     * Replaces the report-account rows of one data type for the roll list held in
     * Application.currentRollList, then inserts the beans in list order. Deletion is scoped by
     * currentRollList's guide, route and wagon, but each inserted row takes its guide, route and
     * wagon from its own bean. A later save removes these rows only when the two agree.
     * currentRollList must be non-null.
     */
    public static void saveReportAccounts(int dataType, ArrayList list) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        // 100 is not itself a stored type here: it clears data types 1, 2, 0 and 3 in turn, so a
        // call with 100 and a mixed list replaces all four. Any other value, for example 2, clears
        // only the rows whose data_type is "2".
        if (dataType == 100) {
            // Each delete passes four arguments for a clause with three placeholders that ends in
            // the bare column data_type, the same form as the single-column "id" and "guide_id"
            // clauses used elsewhere in this class; the fourth argument is the data_type value.
            wrapper.delete(db, "table_report_account", "guide_id=? and route_id=? and wagon_num=? and data_type", new String[]{Application.currentRollList.getGuideId(), Application.currentRollList.getRouteId(), Application.currentRollList.getWagonNum(), "1"});
            wrapper.delete(db, "table_report_account", "guide_id=? and route_id=? and wagon_num=? and data_type", new String[]{Application.currentRollList.getGuideId(), Application.currentRollList.getRouteId(), Application.currentRollList.getWagonNum(), "2"});
            wrapper.delete(db, "table_report_account", "guide_id=? and route_id=? and wagon_num=? and data_type", new String[]{Application.currentRollList.getGuideId(), Application.currentRollList.getRouteId(), Application.currentRollList.getWagonNum(), "0"});
            wrapper.delete(db, "table_report_account", "guide_id=? and route_id=? and wagon_num=? and data_type", new String[]{Application.currentRollList.getGuideId(), Application.currentRollList.getRouteId(), Application.currentRollList.getWagonNum(), "3"});
        } else {
            wrapper.delete(db, "table_report_account", "guide_id=? and route_id=? and wagon_num=? and data_type", new String[]{Application.currentRollList.getGuideId(), Application.currentRollList.getRouteId(), Application.currentRollList.getWagonNum(), String.valueOf(dataType)});
        }
        // This column array and the value array in the insert below must line up index by index;
        // adding a field means adding it to both at the same position.
        String[] columns = new String[]{"data_type", "route_id", "wagon_num", "guide_id", "province", "city", "elder60_num", "elder70_num", "adult_num", "children_num", "student_num", "elder60_price", "elder70_price", "adult_price", "children_price", "student_price", "all_accompany_num", "name", "tel", "double_room_num", "multi_room_num", "big_room_num", "sipei_room_num", "category", "isHandUp", "counts", "amount", "sign_num", "meal_price", "paytype"};
        for (int i = 0; i < list.size(); i++) {
            ReportAccountBean bean = (ReportAccountBean) list.get(i);
            wrapper.insert(db, "table_report_account", columns, new String[]{bean.getDataType(), bean.getRouteId(), bean.getWagonNum(), bean.getGuideId(), bean.getProvince(), bean.getCity(), bean.getElder60Counts(), bean.getElder70Counts(), bean.getAdultCounts(), bean.getChildCounts(), bean.getStudentCounts(), bean.getElder60Price(), bean.getElder70Price(), bean.getAdultPrice(), bean.getChildPrice(), bean.getStudentPrice(), bean.getAllaccompanyCounts(), bean.getName(), bean.getTel(), bean.getDoubleroomCounts(), bean.getMultiroomCounts(), bean.getBigroomCounts(), bean.getSipeiroomCounts(), bean.getCategory(), bean.getIshandup(), bean.getCounts(), bean.getAmount(), bean.getSignNum(), bean.getMealPrice(), bean.getPaytype()});
        }
        wrapper.close();
    }

    /**
     * Loads every report-account row for the guide, route and wagon of
     * Application.currentRollList, all data types together, in ascending id order. Each column is
     * copied into a ReportAccountBean as a string. The logging call on the first line dereferences
     * currentRollList, so it must be non-null before this is called.
     */
    public static ArrayList getReportAccounts() {
        AppLogger.log("rollListBean", Application.currentRollList.toString());
        SqliteWrapper wrapper = Application.openDatabase();
        ArrayList list = new ArrayList();
        Cursor cursor = wrapper.query("table_report_account", new String[]{"*"}, "guide_id=? and route_id=? and wagon_num=? ", new String[]{Application.currentRollList.getGuideId(), Application.currentRollList.getRouteId(), Application.currentRollList.getWagonNum()}, null, null, "id asc", null);
        while (cursor.moveToNext()) {
            ReportAccountBean bean = new ReportAccountBean();
            bean.setId(cursor.getString(cursor.getColumnIndex("id")));
            bean.setDataType(cursor.getString(cursor.getColumnIndex("data_type")));
            bean.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
            bean.setWagonNum(cursor.getString(cursor.getColumnIndex("wagon_num")));
            bean.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
            bean.setProvince(cursor.getString(cursor.getColumnIndex("province")));
            bean.setCity(cursor.getString(cursor.getColumnIndex("city")));
            bean.setElder60Counts(cursor.getString(cursor.getColumnIndex("elder60_num")));
            bean.setElder70Counts(cursor.getString(cursor.getColumnIndex("elder70_num")));
            bean.setAdultCounts(cursor.getString(cursor.getColumnIndex("adult_num")));
            bean.setChildCounts(cursor.getString(cursor.getColumnIndex("children_num")));
            bean.setStudentCounts(cursor.getString(cursor.getColumnIndex("student_num")));
            bean.setElder60Price(cursor.getString(cursor.getColumnIndex("elder60_price")));
            bean.setElder70Price(cursor.getString(cursor.getColumnIndex("elder70_price")));
            bean.setAdultPrice(cursor.getString(cursor.getColumnIndex("adult_price")));
            bean.setChildPrice(cursor.getString(cursor.getColumnIndex("children_price")));
            bean.setStudentPrice(cursor.getString(cursor.getColumnIndex("student_price")));
            bean.setAllaccompanyCounts(cursor.getString(cursor.getColumnIndex("all_accompany_num")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setTel(cursor.getString(cursor.getColumnIndex("tel")));
            bean.setDoubleroomCounts(cursor.getString(cursor.getColumnIndex("double_room_num")));
            bean.setMultiroomCounts(cursor.getString(cursor.getColumnIndex("multi_room_num")));
            bean.setBigroomCounts(cursor.getString(cursor.getColumnIndex("big_room_num")));
            bean.setSipeiroomCounts(cursor.getString(cursor.getColumnIndex("sipei_room_num")));
            bean.setCategory(cursor.getString(cursor.getColumnIndex("category")));
            bean.setIshandup(cursor.getString(cursor.getColumnIndex("isHandUp")));
            bean.setCounts(cursor.getString(cursor.getColumnIndex("counts")));
            bean.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
            bean.setSignNum(cursor.getString(cursor.getColumnIndex("sign_num")));
            bean.setMealPrice(cursor.getString(cursor.getColumnIndex("meal_price")));
            bean.setPaytype(cursor.getString(cursor.getColumnIndex("paytype")));
            list.add(bean);
        }
        wrapper.close();
        return list;
    }

    /**
     * Returns messages ordered newest first by message_create_time. Each argument is either empty
     * or null, which means no filter, or a comma-separated list of allowed values. For example,
     * messageType "2,5" with level "1" and no source gives "( message_type = ? or message_type = ?
     * ) and message_level = ?", bound to ["2","5","1"].
     */
    public static ArrayList getMessages(String messageType, String level, String messageFromType) {
        ArrayList list = new ArrayList();
        SqliteWrapper wrapper = Application.openDatabase();
        String[] columns = new String[]{"message_id", "message_title", "message_type", "message_content", "message_create_time", "message_from_type", "message_level", "is_read"};
        String selection = buildMessageWhere(messageType, level, messageFromType);
        String[] selectionArgs = buildMessageArgs(messageType, level, messageFromType);
        // With all three filters empty, the built clause is "" and the argument array has length
        // zero; both are replaced by null so that the query runs with no where clause and returns
        // every message.
        if (TextUtils.isEmpty(selection)) {
            selection = null;
            selectionArgs = null;
        }
        Cursor cursor = wrapper.query("table_message", columns, selection, selectionArgs, null, null, "message_create_time desc", null);
        while (cursor.moveToNext()) {
            NotificationBean messageBean = new NotificationBean();
            messageBean.setId(cursor.getString(cursor.getColumnIndex("message_id")));
            messageBean.setTitle(cursor.getString(cursor.getColumnIndex("message_title")));
            messageBean.setType(cursor.getString(cursor.getColumnIndex("message_type")));
            messageBean.setContent(cursor.getString(cursor.getColumnIndex("message_content")));
            messageBean.setCreateTime(cursor.getString(cursor.getColumnIndex("message_create_time")));
            messageBean.setSource(cursor.getString(cursor.getColumnIndex("message_from_type")));
            messageBean.setLevel(cursor.getString(cursor.getColumnIndex("message_level")));
            // Only "1" counts as read; "2", null or any other stored value gives an unread bean.
            messageBean.setRead("1".equals(cursor.getString(cursor.getColumnIndex("is_read"))));
            list.add(messageBean);
        }
        cursor.close();
        wrapper.close();
        return list;
    }

    /**
     * Builds the bound values in the same order in which buildMessageWhere emits placeholders:
     * message types first, then levels, then source types. Each filter is split on "," exactly as
     * there, so the array length equals the placeholder count. For example, "2,5", "" and "7" give
     * ["2","5","7"], with no level entries. The two methods must be changed together.
     */
    private static String[] buildMessageArgs(String messageType, String level, String messageFromType) {
        String[] messageTypeArr = null;
        String[] messageLevelArr = null;
        String[] messageFromTypeArr = null;
        int messageTypeLen = 0;
        int messageLevelLen = 0;
        int messageFromTypeLen = 0;
        if (!TextUtils.isEmpty(messageType)) {
            messageTypeArr = messageType.split(",");
            messageTypeLen = messageTypeArr.length;
        }
        if (!TextUtils.isEmpty(level)) {
            messageLevelArr = level.split(",");
            messageLevelLen = messageLevelArr.length;
        }
        if (!TextUtils.isEmpty(messageFromType)) {
            messageFromTypeArr = messageFromType.split(",");
            messageFromTypeLen = messageFromTypeArr.length;
        }
        // The array is sized to the total of all split pieces. The offsets messageTypeLen and
        // messageTypeLen + messageLevelLen put the level values and then the source values after
        // the groups before them.
        String[] selectionArgs = new String[((messageTypeLen + messageLevelLen) + messageFromTypeLen)];
        int i;
        if (!TextUtils.isEmpty(messageType)) {
            for (i = 0; i < messageTypeLen; i++) {
                selectionArgs[i] = messageTypeArr[i];
            }
        }
        if (!TextUtils.isEmpty(level)) {
            for (i = 0; i < messageLevelLen; i++) {
                selectionArgs[messageTypeLen + i] = messageLevelArr[i];
            }
        }
        if (!TextUtils.isEmpty(messageFromType)) {
            for (i = 0; i < messageFromTypeLen; i++) {
                selectionArgs[(messageTypeLen + messageLevelLen) + i] = messageFromTypeArr[i];
            }
        }
        return selectionArgs;
    }

    // Each comma-separated filter becomes an OR group of placeholders; the groups are joined with AND.
    private static String buildMessageWhere(String messageType, String level, String messageFromType) {
        String where = "";
        int i;
        // A single type adds a plain "message_type = ?". Two or more types open a parenthesis on
        // the first, add " or " terms, and close the parenthesis on the last; three values give "(
        // message_type = ? or message_type = ? or message_type = ? )".
        if (!TextUtils.isEmpty(messageType)) {
            int messageTypeLen = messageType.split(",").length;
            for (i = 0; i < messageTypeLen; i++) {
                if (messageTypeLen > 1) {
                    if (i == 0) {
                        where = "( " + "message_type" + " = ?";
                    } else if (i == messageTypeLen - 1) {
                        where = where + " or " + "message_type" + " = ? )";
                    } else {
                        where = where + " or " + "message_type" + " = ?";
                    }
                } else {
                    where = where + "message_type" + " = ?";
                }
            }
        }
        if (!TextUtils.isEmpty(level)) {
            int messageLevelLen = level.split(",").length;
            // clause collects the level group. It starts as where + " and " only when a type group
            // exists, and otherwise it starts empty, so the result never opens with "and". where
            // is reassigned from clause at each step, so after the loop both hold the same text.
            String clause = "";
            if (!TextUtils.isEmpty(messageType)) {
                clause = where + " and ";
            }
            for (i = 0; i < messageLevelLen; i++) {
                if (messageLevelLen > 1) {
                    if (i == 0) {
                        clause = clause + "( " + "message_level" + " = ?";
                        where = clause;
                    } else if (i == messageLevelLen - 1) {
                        clause = clause + " or " + "message_level" + " = ? )";
                        where = clause;
                    } else {
                        where = clause + " or " + "message_level" + " = ?";
                        clause = where;
                    }
                } else {
                    where = clause + "message_level" + " = ?";
                    clause = where;
                }
            }
        }
        // Without a source filter, the type and level groups built so far are the whole clause;
        // this is "" when those filters are empty as well.
        if (TextUtils.isEmpty(messageFromType)) {
            return where;
        }
        int messageFromTypeLen = messageFromType.split(",").length;
        String clause = "";
        // The source group gets a leading " and " when either earlier group is present. When both
        // messageType and level are empty, where is still "" and the group stands alone.
        if (!(TextUtils.isEmpty(messageType) && TextUtils.isEmpty(level))) {
            clause = where + " and ";
        }
        for (i = 0; i < messageFromTypeLen; i++) {
            if (messageFromTypeLen > 1) {
                if (i == 0) {
                    where = clause + "( " + "message_from_type" + " = ?";
                    clause = where;
                } else if (i == messageFromTypeLen - 1) {
                    where = clause + " or " + "message_from_type" + " = ? )";
                    clause = where;
                } else {
                    where = clause + " or " + "message_from_type" + " = ?";
                    clause = where;
                }
            } else {
                where = clause + "message_from_type" + " = ?";
                clause = where;
            }
        }
        return where;
    }

    /**
     * Stores one SMS template row with the bean's guide id and content, and returns the wrapper's
     * insert result as the success flag.
     */
    public static boolean insertSms(ItemBean itemBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        boolean flag = wrapper.insert(wrapper.getDatabase(), "table_msm", new String[]{"guide_id", "message"}, new String[]{itemBean.getGuideId(), itemBean.getContent()});
        wrapper.close();
        return flag;
    }

    public static void deleteMessages(ArrayList list) {
        // The clause is "message_id = ? or message_id = ? ...", with one placeholder per bean, in
        // list order. The list must be non-empty, because with no items where stays null and
        // the substring call throws.
        SqliteWrapper wrapper = Application.openDatabase();
        String where = null;
        String[] messageIds = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                where = "message_id = ?";
            } else {
                where = where + " or " + "message_id" + " = ?";
            }
            // Ids are collected in the same order in which placeholders are appended, so the i-th
            // "?" binds the id of the i-th bean.
            messageIds[i] = ((NotificationBean) list.get(i)).getId();
        }
        wrapper.deleteWhere("table_message", where.substring(0, where.length() - 3), messageIds);
        wrapper.close();
    }

    /**
     * Sets is_read to "1" for every message whose id appears in list, so getMessages will report
     * them as read. The clause and arguments are built exactly as in deleteMessages, so list must
     * be non-empty for the same reason.
     */
    public static void markMessagesRead(ArrayList list) {
        SqliteWrapper wrapper = Application.openDatabase();
        String[] keys = new String[]{"is_read"};
        String[] values = new String[]{"1"};
        String where = null;
        String[] messageIds = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                where = "message_id = ?";
            } else {
                where = where + " or " + "message_id" + " = ?";
            }
            messageIds[i] = ((NotificationBean) list.get(i)).getId();
        }
        wrapper.updateWhere("table_message", keys, values, where.substring(0, where.length() - 3), messageIds);
        wrapper.close();
    }

    /**
     * Deletes the template row whose row id matches the bean's id. The where argument is the bare
     * column name, as in the other single-key deletes here.
     */
    public static void deleteSms(ItemBean itemBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.delete(wrapper.getDatabase(), "table_msm", "id", new String[]{itemBean.getId()});
        wrapper.close();
    }

    /**
     * Rewrites only the message text of the template with the bean's id; guide_id and the row id
     * stay as they are.
     */
    public static void updateSmsMessage(ItemBean itemBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.update(wrapper.getDatabase(), "table_msm", new String[]{"message"}, new String[]{itemBean.getContent()}, "id", new String[]{itemBean.getId()});
        wrapper.close();
    }

    /**
     * Lists the SMS templates of Application.currentGuide, highest id first. Each ItemBean carries
     * only the row id and the text, with icon fixed at 1, and its guide id is not filled in.
     * currentGuide must be non-null.
     */
    public static ArrayList getSmsList() {
        ArrayList list = new ArrayList();
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_msm", new String[]{"*"}, "guide_id=? ", new String[]{Application.currentGuide.getGuideId()}, null, null, "id desc", null);
        while (cursor.moveToNext()) {
            ItemBean bean = new ItemBean();
            bean.setId(cursor.getString(cursor.getColumnIndex("id")));
            bean.setContent(cursor.getString(cursor.getColumnIndex("message")));
            bean.setIcon(1);
            list.add(bean);
        }
        cursor.close();
        wrapper.close();
        return list;
    }

    /**
     * Builds one map per member row of Application.currentGuide, newest id first, filtering by
     * guide in Java rather than in the query. The map keys differ from the column names: "id"
     * holds member_id, not the row id; "room_num" holds membergroup; "real_roomnum" holds roomNum;
     * "sign_in" holds rollCallStatus; "proceeds" holds payment; "procceed_state" holds
     * agencyfundStatus.
     */
    public static ArrayList getMemberMaps() {
        ArrayList list = new ArrayList();
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_member", new String[]{"*"}, null, null, null, null, "id desc", null);
        while (cursor.moveToNext()) {
            // equals is called on the stored guide_id, so every row in the table needs a non-null
            // guide_id, or this line throws NullPointerException.
            if (cursor.getString(cursor.getColumnIndex("guide_id")).equals(Application.currentGuide.getGuideId())) {
                HashMap map = new HashMap();
                map.put("id", cursor.getString(cursor.getColumnIndex("member_id")));
                map.put("route_id", cursor.getString(cursor.getColumnIndex("route_id")));
                map.put("sign_in", cursor.getString(cursor.getColumnIndex("rollCallStatus")));
                map.put("room_num", cursor.getString(cursor.getColumnIndex("membergroup")));
                map.put("real_roomnum", cursor.getString(cursor.getColumnIndex("roomNum")));
                map.put("acc_roomcard", cursor.getString(cursor.getColumnIndex("regainCardStatus")));
                map.put("proceeds", cursor.getString(cursor.getColumnIndex("payment")));
                map.put("proceeds_note", cursor.getString(cursor.getColumnIndex("payexplain")));
                map.put("company", cursor.getString(cursor.getColumnIndex("company_name")));
                map.put("position", cursor.getString(cursor.getColumnIndex("position")));
                map.put("submitter", cursor.getString(cursor.getColumnIndex("submitter")));
                map.put("note", cursor.getString(cursor.getColumnIndex("remarks")));
                map.put("procceed_state", cursor.getString(cursor.getColumnIndex("agencyfundStatus")));
                // Each matching row overwrites Application.currentRouteId and currentWagonNum.
                // Rows arrive in descending id order, so the values left after the loop come from
                // the matching row with the lowest id. With no match, both fields keep their
                // earlier values.
                Application.currentRouteId = (String) map.get("route_id");
                Application.currentWagonNum = cursor.getString(cursor.getColumnIndex("wagon_num"));
                list.add(map);
            }
        }
        cursor.close();
        wrapper.close();
        return list;
    }

    /**
     * Records that routeId was imported for Application.currentGuide by appending a row. No
     * existing row is checked, so importing the same route twice stores it twice.
     */
    public static void saveImportRoute(String routeId) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.insert(wrapper.getDatabase(), "table_isimport", new String[]{"guide_id", "route_id"}, new String[]{Application.currentGuide.getGuideId(), routeId});
        wrapper.close();
    }

    /**
     * Returns the route ids recorded for loginUserId, highest row id first, repeats included; the
     * list is empty when there are none.
     */
    public static ArrayList getImportedRouteIds(String loginUserId) {
        ArrayList list = new ArrayList();
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_isimport", new String[]{"*"}, "guide_id=? ", new String[]{loginUserId}, null, null, "id desc", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("route_id")));
        }
        cursor.close();
        wrapper.close();
        return list;
    }

    /**
     * Applies to all import rows of guideId. clearGuideData passes "" to reset it.
     */
    public static void updateImportFlag(String value) {
        SqliteWrapper wrapper = Application.openDatabase();
        // Rows are matched on Application.guideId, while saveImportRoute writes currentGuide's id;
        // the flag reaches the rows that saveImportRoute added only when the two ids are equal.
        wrapper.update(wrapper.getDatabase(), "table_isimport", new String[]{"is_currentimport"}, new String[]{value}, "guide_id", new String[]{Application.guideId});
        wrapper.close();
    }

    /**
     * Returns is_currentimport from the newest import row of importUserId, or null when that user
     * has no row. Only the first cursor row is read, so older rows play no part.
     */
    public static String getCurrentImport(String importUserId) {
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_isimport", new String[]{"*"}, "guide_id=? ", new String[]{importUserId}, null, null, "id desc", null);
        String isImport = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex("is_currentimport")) : null;
        cursor.close();
        wrapper.close();
        return isImport;
    }

    /**
     * Filters on guideId, whereas getMemberMaps filters on the login user's guide id. The
     * members are sorted by SortComparator(0) after the cursor is read.
     */
    public static ArrayList getMembers() {
        ArrayList list = new ArrayList();
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_member", new String[]{"*"}, null, null, null, null, "id desc", null);
        while (cursor.moveToNext()) {
            // As in getMemberMaps, the guide match is done in Java with equals on the stored
            // value, so a row with a null guide_id makes this line throw.
            if (cursor.getString(cursor.getColumnIndex("guide_id")).equals(Application.guideId)) {
                MemberBean bean = new MemberBean();
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setMemberId(cursor.getString(cursor.getColumnIndex("member_id")));
                bean.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
                bean.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
                bean.setWagonNum(cursor.getString(cursor.getColumnIndex("wagon_num")));
                bean.setRelationId(cursor.getString(cursor.getColumnIndex("relation_id")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setIdCard(cursor.getString(cursor.getColumnIndex("idcard")));
                bean.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                bean.setSite(cursor.getString(cursor.getColumnIndex("getsite")));
                bean.setTel(cursor.getString(cursor.getColumnIndex("tel")));
                bean.setAgencyFund(cursor.getString(cursor.getColumnIndex("agencyfund")));
                bean.setMemberGroup(cursor.getString(cursor.getColumnIndex("membergroup")));
                bean.setRoomNum(cursor.getString(cursor.getColumnIndex("roomNum")));
                bean.setRollCallStatus(cursor.getString(cursor.getColumnIndex("rollCallStatus")));
                bean.setRegainCardStatus(cursor.getString(cursor.getColumnIndex("regainCardStatus")));
                bean.setAgencyfundStatus(cursor.getString(cursor.getColumnIndex("agencyfundStatus")));
                bean.setPayment(cursor.getString(cursor.getColumnIndex("payment")));
                bean.setPayexplain(cursor.getString(cursor.getColumnIndex("payexplain")));
                bean.setCompany(cursor.getString(cursor.getColumnIndex("company_name")));
                bean.setPosition(cursor.getString(cursor.getColumnIndex("position")));
                bean.setSubmitter(cursor.getString(cursor.getColumnIndex("submitter")));
                bean.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
                bean.setRelationNote(cursor.getString(cursor.getColumnIndex("relation_note")));
                // The pinyin is stored upper-cased, so the head letter below can be tested against
                // the range 'A' to 'Z' only.
                bean.setPinyin(PinyinUtils.getPinyin(bean.getName()).toUpperCase());
                // The index letter starts as '#' and becomes the first pinyin character only when
                // that character lies in 'A'..'Z'. For example, pinyin "LI" gives 'L', while
                // pinyin that is empty or begins with a digit or symbol gives '#'.
                char head = '#';
                if (!TextUtils.isEmpty(bean.getPinyin())) {
                    char firstChar = bean.getPinyin().charAt(0);
                    if (firstChar < 'A' || firstChar > 'Z') {
                        head = '#';
                    } else {
                        head = firstChar;
                    }
                }
                bean.setPinyinHead(String.valueOf(head));
                list.add(bean);
            }
        }
        Collections.sort(list, new SortComparator(0));
        cursor.close();
        wrapper.close();
        return list;
    }

    /**
     * Counts the member rows of Application.currentGuide with a SQL filter, unlike getMembers,
     * which matches Application.guideId in Java; the two counts agree only when those ids are
     * equal.
     */
    public static int getMemberCount() {
        SqliteWrapper wrapper = Application.openDatabase();
        String[] selectionArgs = new String[]{Application.currentGuide.getGuideId()};
        Cursor cursor = wrapper.query("table_member", new String[]{"*"}, "guide_id= ?", selectionArgs, null, null, "id desc", null);
        int count = cursor.getCount();
        cursor.close();
        wrapper.close();
        return count;
    }

    /**
     * Deletes one member by its local row id (getId), not by member_id, so other rows that share
     * the member_id stay.
     */
    public static void deleteMember(MemberBean memberBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.delete(wrapper.getDatabase(), "table_member", "id", new String[]{memberBean.getId()});
        wrapper.close();
    }

    /**
     * Replaces all member rows of Application.currentGuide with the given list: the delete runs
     * first, then each MemberBean is inserted with its own guide id. If the beans carry a
     * different guide id, the old rows of currentGuide are gone and the new rows sit under the
     * beans' guide. Every element must be a MemberBean.
     */
    public static void saveMembers(ArrayList list) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        wrapper.delete(db, "table_member", "guide_id", new String[]{Application.currentGuide.getGuideId()});
        // These 23 columns must line up index by index with the value array below;
        // saveMemberAndGetId uses the same columns in the same order.
        String[] columns = new String[]{"guide_id", "route_id", "wagon_num", "member_id", "name", "idcard", "sex", "getsite", "tel", "agencyfund", "rollCallStatus", "membergroup", "roomNum", "regainCardStatus", "agencyfundStatus", "payment", "payexplain", "company_name", "position", "submitter", "remarks", "relation_id", "relation_note"};
        for (MemberBean memberBean : (ArrayList<MemberBean>) list) {
            wrapper.insert(db, "table_member", columns, new String[]{memberBean.getGuideId(), memberBean.getRouteId(), memberBean.getWagonNum(), memberBean.getMemberId(), memberBean.getName(), memberBean.getIdCard(), memberBean.getSex(), memberBean.getSite(), memberBean.getTel(), memberBean.getAgencyFund(), memberBean.getRollCallStatus(), memberBean.getMemberGroup(), memberBean.getRoomNum(), memberBean.getRegainCardStatus(), memberBean.getAgencyfundStatus(), memberBean.getPayment(), memberBean.getPayexplain(), memberBean.getCompany(), memberBean.getPosition(), memberBean.getSubmitter(), memberBean.getRemarks(), memberBean.getRelationId(), memberBean.getRelationNote()});
        }
        wrapper.close();
    }

    /**
     * Writes only the three payment fields of the member with this local row id; all other fields
     * are left as they are.
     */
    public static void updateMemberPayment(MemberBean memberBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.update(wrapper.getDatabase(), "table_member", new String[]{"agencyfundStatus", "payment", "payexplain"}, new String[]{memberBean.getAgencyfundStatus(), memberBean.getPayment(), memberBean.getPayexplain()}, "id", new String[]{memberBean.getId()});
        wrapper.close();
    }

    /**
     * Writes 17 editable fields of the member matched by guide_id and member_id rather than by row
     * id, and returns the wrapper's update result.
     */
    public static boolean updateMember(MemberBean memberBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        boolean flag = wrapper.update(db, "table_member", new String[]{"rollCallStatus", "membergroup", "roomNum", "regainCardStatus", "agencyfundStatus", "payment", "payexplain", "name", "sex", "tel", "agencyfund", "submitter", "getsite", "idcard", "company_name", "position", "remarks"}, new String[]{memberBean.getRollCallStatus(), memberBean.getMemberGroup(), memberBean.getRoomNum(), memberBean.getRegainCardStatus(), memberBean.getAgencyfundStatus(), memberBean.getPayment(), memberBean.getPayexplain(), memberBean.getName(), memberBean.getSex(), memberBean.getTel(), memberBean.getAgencyFund(), memberBean.getSubmitter(), memberBean.getSite(), memberBean.getIdCard(), memberBean.getCompany(), memberBean.getPosition(), memberBean.getRemarks()}, "guide_id=? and member_id", new String[]{memberBean.getGuideId(), memberBean.getMemberId()});
        // For a member in a group, its roomNum is first copied to every member of the same guide
        // with that membergroup. Its own regainCardStatus is then written again, and the returned
        // flag is the result of that last update rather than the first. With an empty or null
        // group, only the first update runs and its result is returned.
        if (!TextUtils.isEmpty(memberBean.getMemberGroup())) {
            // the whole group shares the room number
            wrapper.update(db, "table_member", new String[]{"roomNum"}, new String[]{memberBean.getRoomNum()}, "guide_id=? and membergroup", new String[]{memberBean.getGuideId(), memberBean.getMemberGroup()});
            flag = wrapper.update(db, "table_member", new String[]{"regainCardStatus"}, new String[]{memberBean.getRegainCardStatus()}, "guide_id=? and member_id", new String[]{memberBean.getGuideId(), memberBean.getMemberId()});
        }
        wrapper.close();
        return flag;
    }

    /**
     * Writes the set's title as membergroup to each member in the set, matched by row id; members
     * outside the set keep their group.
     */
    public static void updateMemberGroup(ItemSetBean itemSet) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        String[] columns = new String[]{"membergroup"};
        Iterator it = itemSet.getItems().iterator();
        while (it.hasNext()) {
            wrapper.update(db, "table_member", columns, new String[]{itemSet.getTitle()}, "id", new String[]{((MemberBean) it.next()).getId()});
        }
        wrapper.close();
    }

    /**
     * Sets rollCallStatus to value for the single member row whose local id is id.
     */
    public static void updateRollCallStatus(String id, String value) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.update(wrapper.getDatabase(), "table_member", new String[]{"rollCallStatus"}, new String[]{value}, "id", new String[]{id});
        wrapper.close();
    }

    /**
     * Returns company_id from a roll-list row of guideId, or "" when the guide has none. The query
     * has no ordering, unlike getRollListInfo, which takes the highest id.
     */
    public static String getCompanyId(String guideId) {
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_rolllist", new String[]{"*"}, "guide_id=?", new String[]{guideId}, null, null, null, null);
        String companyId = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex("company_id")) : "";
        cursor.close();
        wrapper.close();
        return companyId;
    }

    /**
     * Deletes this guide's members, roll list and log rows, then clears the import flag. It
     * reloads currentRollList from the now-emptied roll list, which gives a bean with no fields set.
     */
    public static void clearGuideData() {
        ArrayList tables = new ArrayList();
        tables.add("table_member");
        tables.add("table_rolllist");
        tables.add("table_log");
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        Iterator it = tables.iterator();
        while (it.hasNext()) {
            // Each of the three tables is cleared of the rows whose guide_id equals
            // Application.guideId; tables for messages, SMS templates, imports and report accounts
            // are not in this list.
            wrapper.delete(db, (String) it.next(), "guide_id", new String[]{Application.guideId});
        }
        // This wrapper is closed before updateImportFlag and getRollListInfo run, and each of
        // those opens and closes its own.
        wrapper.close();
        Application.hasRollList = false;
        updateImportFlag("");
        Application.currentRollList = getRollListInfo(Application.guideId);
    }

    /**
     * Returns the roll-list row of guideId with the highest id as a RollListBean. It never returns
     * null: with no row, the bean is returned just as constructed.
     */
    public static RollListBean getRollListInfo(String guideId) {
        RollListBean bean = new RollListBean();
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_rolllist", new String[]{"*"}, "guide_id=?", new String[]{guideId}, null, null, "id desc", null);
        if (cursor.moveToNext()) {
            bean.setId(cursor.getString(cursor.getColumnIndex("id")));
            bean.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
            bean.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
            bean.setWagonNum(cursor.getString(cursor.getColumnIndex("wagon_num")));
            bean.setRouteNum(cursor.getString(cursor.getColumnIndex("route_num")));
            bean.setCompanyId(cursor.getString(cursor.getColumnIndex("company_id")));
            bean.setCompanyName(cursor.getString(cursor.getColumnIndex("company_name")));
            bean.setRouteNoteUrl(cursor.getString(cursor.getColumnIndex("route_note_url")));
            bean.setRouteName(cursor.getString(cursor.getColumnIndex("route_name")));
            bean.setMemberCounts(cursor.getString(cursor.getColumnIndex("counts")));
            bean.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
            bean.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
            bean.setIsCommit(cursor.getString(cursor.getColumnIndex("isCommit")));
            bean.setRollCallComplete(cursor.getString(cursor.getColumnIndex("rollCallComplete")));
            bean.setAllotRoomComplete(cursor.getString(cursor.getColumnIndex("allotRoomComplete")));
            bean.setAllotCardComplete(cursor.getString(cursor.getColumnIndex("allotCardComplete")));
            bean.setRegainCardComplete(cursor.getString(cursor.getColumnIndex("regainCardComplete")));
            bean.setGatheringMoneyComplete(cursor.getString(cursor.getColumnIndex("gatheringMoneyComplete")));
        }
        cursor.close();
        wrapper.close();
        return bean;
    }

    /**
     * The set's regainCardStatus is what gets written for each member.
     */
    public static void updateRegainCardStatus(ItemSetBean itemSet) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        String[] columns = new String[]{"regainCardStatus"};
        Iterator it = itemSet.getItems().iterator();
        while (it.hasNext()) {
            // Members are matched by row id; rows outside the set keep their regainCardStatus.
            wrapper.update(db, "table_member", columns, new String[]{itemSet.getRegainCardStatus()}, "id", new String[]{((MemberBean) it.next()).getId()});
        }
        wrapper.close();
    }

    /**
     * Sets rollCallStatus to value both on each MemberBean in list and in its row, so the caller's
     * objects match the table after the call. An empty list changes nothing.
     */
    public static void updateRollCallStatusBatch(ArrayList list, String value) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        String[] columns = new String[]{"rollCallStatus"};
        String[] values = new String[]{value};
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MemberBean memberBean = (MemberBean) it.next();
            memberBean.setRollCallStatus(value);
            wrapper.update(db, "table_member", columns, values, "id", new String[]{memberBean.getId()});
        }
        wrapper.close();
    }

    /**
     * Inserts a new member with its progress fields reset: rollCallStatus "-1", regainCardStatus
     * and agencyfundStatus "0", and membergroup, roomNum, payment and payexplain "". The row id is
     * then read back by member_id, with no guide filter or ordering. The first match is returned,
     * or "-1" when none is found. When several rows share the member_id, which row's id comes back
     * depends on the order SQLite yields.
     */
    public static String saveMemberAndGetId(MemberBean bean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.insert(wrapper.getDatabase(), "table_member", new String[]{"guide_id", "route_id", "wagon_num", "member_id", "name", "idcard", "sex", "getsite", "tel", "agencyfund", "rollCallStatus", "membergroup", "roomNum", "regainCardStatus", "agencyfundStatus", "payment", "payexplain", "company_name", "position", "submitter", "remarks", "relation_id", "relation_note"}, new String[]{bean.getGuideId(), bean.getRouteId(), bean.getWagonNum(), bean.getMemberId(), bean.getName(), bean.getIdCard(), bean.getSex(), bean.getSite(), bean.getTel(), bean.getAgencyFund(), "-1", "", "", "0", "0", "", "", bean.getCompany(), bean.getPosition(), bean.getSubmitter(), bean.getRemarks(), bean.getRelationId(), bean.getRelationNote()});
        Cursor cursor = wrapper.query("table_member", new String[]{"*"}, "member_id=?", new String[]{bean.getMemberId()}, null, null, null, null);
        String id = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex("id")) : "-1";
        cursor.close();
        wrapper.close();
        return id;
    }

    /**
     * Appends one log row; getLogs returns it only while its guide_id equals Application.guideId,
     * and clearGuideData deletes it for that guide.
     */
    public static void saveLog(LogBean logBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.insert(wrapper.getDatabase(), "table_log", new String[]{"guide_id", "guidename", "oper", "time", "opertype"}, new String[]{logBean.getGuideId(), logBean.getGuideName(), logBean.getOper(), logBean.getTime(), logBean.getOpertype()});
        wrapper.close();
    }

    /**
     * Filters rows in Java by guideId and returns the newest first.
     */
    public static ArrayList getLogs() {
        ArrayList list = new ArrayList();
        SqliteWrapper wrapper = Application.openDatabase();
        Cursor cursor = wrapper.query("table_log", new String[]{"*"}, null, null, null, null, "id desc", null);
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("guide_id")).equals(Application.guideId)) {
                LogBean bean = new LogBean();
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
                bean.setGuideName(cursor.getString(cursor.getColumnIndex("guidename")));
                bean.setOper(cursor.getString(cursor.getColumnIndex("oper")));
                bean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                bean.setOpertype(cursor.getString(cursor.getColumnIndex("opertype")));
                list.add(bean);
            }
        }
        cursor.close();
        wrapper.close();
        return list;
    }

    /**
     * Writes the bean's six progress flags to every roll-list row with the bean's guide id. Route
     * and wagon are not matched, so all rows of that guide receive the same flags.
     */
    public static void updateRollListStatus(RollListBean rollListBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        wrapper.update(wrapper.getDatabase(), "table_rolllist", new String[]{"isCommit", "rollCallComplete", "allotRoomComplete", "allotCardComplete", "regainCardComplete", "gatheringMoneyComplete"}, new String[]{rollListBean.getIsCommit(), rollListBean.getRollCallComplete(), rollListBean.getAllotRoomComplete(), rollListBean.getAllotCardComplete(), rollListBean.getRegainCardComplete(), rollListBean.getGatheringMoneyComplete()}, "guide_id", new String[]{rollListBean.getGuideId()});
        wrapper.close();
    }

    /**
     * Undoes the room allocation of each member in the set: membergroup becomes "0", roomNum
     * becomes "", and regainCardStatus becomes "0". The group value "0" differs from the "" that
     * saveMemberAndGetId writes for a new member.
     */
    public static void clearRoomAllocation(ItemSetBean itemSet) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        String[] columns = new String[]{"membergroup", "roomNum", "regainCardStatus"};
        Iterator it = itemSet.getItems().iterator();
        while (it.hasNext()) {
            wrapper.update(db, "table_member", columns, new String[]{"0", "", "0"}, "id", new String[]{((MemberBean) it.next()).getId()});
        }
        wrapper.close();
    }

    /**
     * Gives each member in the set the set's subtitle as roomNum and resets regainCardStatus to
     * "0"; membergroup stays as it is.
     */
    public static void updateRoomNum(ItemSetBean itemSet) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        String[] columns = new String[]{"roomNum", "regainCardStatus"};
        Iterator it = itemSet.getItems().iterator();
        while (it.hasNext()) {
            wrapper.update(db, "table_member", columns, new String[]{itemSet.getSubtitle(), "0"}, "id", new String[]{((MemberBean) it.next()).getId()});
        }
        wrapper.close();
    }

    /**
     * Replaces the roll list of Application.currentGuide with one row built from the imported
     * bean, and all six progress flags start as the string "false". The delete matches
     * currentGuide's id, while the inserted row takes the bean's guide id.
     */
    public static void saveRollList(ImportRollListBean importRollListBean) {
        SqliteWrapper wrapper = Application.openDatabase();
        SQLiteDatabase db = wrapper.getDatabase();
        wrapper.delete(db, "table_rolllist", "guide_id", new String[]{Application.currentGuide.getGuideId()});
        wrapper.insert(db, "table_rolllist", new String[]{"guide_id", "route_id", "route_num", "wagon_num", "company_id", "company_name", "route_note_url", "counts", "route_name", "create_time", "start_time", "isCommit", "rollCallComplete", "allotRoomComplete", "allotCardComplete", "regainCardComplete", "gatheringMoneyComplete"}, new String[]{importRollListBean.getGuideId(), importRollListBean.getRouteId(), importRollListBean.getRouteNum(), importRollListBean.getWagonNum(), importRollListBean.getCompanyId(), importRollListBean.getCompanyName(), importRollListBean.getRouteNoteUrl(), importRollListBean.getMemberCounts(), importRollListBean.getRouteName(), importRollListBean.getCreateTime(), importRollListBean.getStartTime(), "false", "false", "false", "false", "false", "false"});
        wrapper.close();
    }
}
