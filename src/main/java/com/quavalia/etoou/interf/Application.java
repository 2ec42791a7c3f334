/*
 * Holds process-wide state and sets up SQLite for the app. On start it opens the guideBoxDataBase
 * helper at schema version 5, with itself as the create and upgrade listener. It then makes the
 * storage directories, loads error messages from resources and seeds default data. If the saved
 * login flag is set, it also restores the current guide and roll list. Other code reads and writes
 * the public static fields as shared globals, so a value stays visible until the process ends;
 * appContext is assigned first in onCreate because openDatabase and initDefaultData depend on it.
 */
package com.quavalia.etoou.interf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.quavalia.common.database.DatabaseListener;
import com.quavalia.common.database.SqliteWrapper;
import com.quavalia.etoou.R;
import com.quavalia.etoou.model.GuideBean;
import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RollListBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DefaultDataInitializer;
import com.quavalia.etoou.util.DeviceUtils;
import com.quavalia.etoou.util.PrefsHelper;
import com.quavalia.etoou.util.SessionStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the DatabaseListener for the helper built in onCreate, so schema creation and upgrades
 * go through onCreateDatabase and onUpgradeDatabase below.
 */
public class Application extends android.app.Application implements DatabaseListener {
    /**
     * Set in onCreate from the restored session only when the login flag is true; it stays null
     * otherwise.
     */
    public static String guideId = null;
    public static String cachedValue = null;
    public static String savedValue = null;
    public static String storedValue = null;
    public static GuideBean currentGuide = null;
    /**
     * Single shared helper; openDatabase calls close on it and replaces it, so a reference taken
     * earlier points to a closed helper afterwards.
     */
    private static SqliteWrapper databaseHelper = null;
    public static int connectTimeout = 1000;
    public static int readTimeout = 1000;
    public static String versionName = null;
    public static Context appContext = null;
    public static String networkTimeoutErrorMessage = null;
    public static String networkIoErrorMessage = null;
    public static String networkJsonErrorMessage = null;
    public static String localJsonErrorMessage = null;
    public static String uploadJsonErrorMessage = null;
    /**
     * Status codes are kept as strings, and statusPending and statusDefault both hold "0".
     */
    public static String statusPending = "0";
    public static String statusConfirmed = "1";
    public static String statusCancelled = "2";
    public static String statusDefault = "0";
    public static String roleGuide = "1";
    public static String roleAdmin = "1";
    public static String roleOther = "2";
    /**
     * Resolved once, when the class loads, from the external storage root; onCreate creates this
     * directory and the three below it.
     */
    public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quavalia/Etoou/";
    public static final String imageDir = baseDir + "images/";
    public static final String downloadDir = baseDir + "download/";
    public static final String htmlDir = baseDir + "html/";
    public static final String tempImagePath = baseDir + "/images/temp.jpg";
    public static final String scaledImagePath = baseDir + "/images/scale.jpg";
    public static final String journeyTmpHtmlPath = baseDir + "/html/journey_tmp.html";
    public static final String reportAccountResultTmpHtmlPath = baseDir + "/html/report_account_result_tmp.html";
    public static final String reportTmpHtmlPath = baseDir + "/html/report_tmp.html";
    /**
     * These collections are raw-typed and never cleared in this class, so entries persist for the
     * life of the process.
     */
    public static HashMap memberCache = new HashMap();
    public static HashMap routeCache = new HashMap();
    public static HashMap<String, GuideBean> guideCache = new HashMap<String, GuideBean>();
    /**
     * Filled in onCreate through DatabaseOps for a restored guide; left false when there is no
     * login or the guide id is empty.
     */
    public static boolean hasRollList = false;
    public static String replaceErrorMessage = null;
    public static String parameterErrorMessage = null;
    public static ItemDetailBean currentItemDetail = null;
    public static RollListBean currentRollList = null;
    public static ArrayList pendingList = new ArrayList();
    public static boolean isInitialized = false;
    public static boolean isSyncing = false;
    public static String pendingValue = null;
    public static String selectedValue = null;
    public static String defaultId = "-1";
    public static String trialLabel = "试用";
    public static String trialStatus = "试用";
    public static String emptyText = "";
    public static ArrayList messageList = new ArrayList();
    public static HashMap settingsMap = new HashMap();
    public static String placeholder = new String();
    public static HashMap<String, String> errorMessages = new HashMap<String, String>();
    public static HashMap<String, String> errorParams = new HashMap<String, String>();
    public static HashMap<String, Integer> selectedMemberIds = new HashMap<String, Integer>();
    public static ArrayList<MemberBean> selectedMembers = new ArrayList<MemberBean>();
    public static String recipientNames = null;
    public static ArrayList importedRouteIds = new ArrayList();
    public static boolean needPay = false;
    public static boolean useLocalData = false;
    public static boolean updateDialogShown = false;
    public static boolean logUploaded = false;
    public static boolean isOffline = false;
    public static boolean demoMode = false;
    public static int imageWidth = 0;
    public static int imageHeight = 0;
    public static String currentCompanyId = null;
    public static String currentUserName = null;
    public static String currentRouteId = null;
    public static String currentWagonNum = null;
    public static String introduceNum = null;
    public static String demoGuideId = null;
    public static String demoNickname = null;
    public static String demoCompanyName = null;
    public static String demoLoginInfo = null;

    /**
     * Closes any existing helper before building a new one with the same name and version 5.
     * Unlike onCreate, it passes no DatabaseListener, and it needs appContext to be set already.
     */
    public static SqliteWrapper openDatabase() {
        if (databaseHelper != null) {
            databaseHelper.close();
            databaseHelper = null;
        }
        databaseHelper = new SqliteWrapper(appContext, "guideBoxDataBase", null, 5);
        return databaseHelper;
    }

    /**
     * Each of the eight statements uses create table if not exists, so repeated calls leave
     * existing tables and rows untouched. Every column except the autoincrement id is varchar, so
     * numbers and flags are stored as text.
     */
    private void createTables(SQLiteDatabase db) {
        db.execSQL("create table if not exists table_rolllist(id integer PRIMARY KEY autoincrement, guide_id varchar, route_id varchar, route_num varchar, wagon_num varchar, company_id varchar, company_name varchar, route_note_url varchar, counts varchar, route_name varchar, create_time varchar, start_time varchar, is_currentimport varchar, isCommit varchar, rollCallComplete varchar, allotRoomComplete varchar, allotCardComplete varchar, regainCardComplete varchar, gatheringMoneyComplete varchar);");
        db.execSQL("create table if not exists table_isimport(id integer PRIMARY KEY autoincrement, guide_id varchar, route_id varchar,is_currentimport varchar);");
        db.execSQL("create table if not exists table_message(id integer PRIMARY KEY autoincrement, message_id varchar, message_title varchar, message_type varchar, message_content varchar, message_create_time varchar, message_from_type varchar, message_level varchar, is_read varchar);");
        db.execSQL("create table if not exists table_member(id integer PRIMARY KEY autoincrement, member_id varchar, guide_id varchar, route_id varchar, relation_id varchar, wagon_num varchar, name varchar, idcard varchar, sex varchar, getsite varchar, tel varchar, agencyfund varchar, membergroup varchar, roomNum varchar, room_member varchar, payment varchar, payexplain varchar, company_name varchar, position varchar, submitter varchar, relation_note varchar, signup_time varchar, rollCallStatus varchar, regainCardStatus varchar, agencyfundStatus varchar, remarks varchar);");
        db.execSQL("create table if not exists table_log(id integer PRIMARY KEY autoincrement, guide_id varchar, guidename varchar, oper varchar, time varchar, opertype varchar);");
        db.execSQL("create table if not exists table_msm(id integer PRIMARY KEY autoincrement, guide_id varchar, message varchar);");
        db.execSQL("create table if not exists table_counter(id integer PRIMARY KEY autoincrement, guide_id varchar, name varchar, number varchar, time varchar);");
        db.execSQL("create table if not exists table_report_account(id integer PRIMARY KEY autoincrement, data_type varchar, route_id varchar, wagon_num varchar, guide_id varchar, province varchar, city varchar, elder60_num varchar, elder70_num varchar, adult_num varchar, children_num varchar, student_num varchar, elder60_price varchar, elder70_price varchar, adult_price varchar, children_price varchar, student_price varchar, all_accompany_num varchar, name varchar, tel varchar, double_room_num varchar, multi_room_num varchar, big_room_num varchar, sipei_room_num varchar, category varchar, isHandUp varchar, counts varchar, amount varchar, sign_num varchar, meal_price varchar, paytype varchar);");
    }

    public void initDefaultData() {
        // Seeding uses the static appContext, so this must run after onCreate has assigned it.
        new DefaultDataInitializer(appContext).initialize();
    }

    @Override // DatabaseListener
    public void onCreateDatabase(SQLiteDatabase db) {
        createTables(db);
    }

    @Override // DatabaseListener
    public void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the tb_ tables plus table_report_account, then rebuilds the schema. Because
        // createTables skips existing tables, the other table_ tables keep their rows and only
        // table_report_account comes back empty. oldVersion and newVersion are not read, so every
        // upgrade does the same work.
        db.execSQL("DROP TABLE if exists tb_counter");
        db.execSQL("DROP TABLE if exists tb_isimport");
        db.execSQL("DROP TABLE if exists tb_log");
        db.execSQL("DROP TABLE if exists tb_member");
        db.execSQL("DROP TABLE if exists tb_msm");
        db.execSQL("DROP TABLE if exists table_report_account");
        db.execSQL("DROP TABLE if exists tb_list");
        createTables(db);
    }

    @Override // android.app.Application
    public void onCreate() {
        // Assigned first because the helper, the string lookups and initDefaultData below all use
        // it.
        appContext = getApplicationContext();
        // Passes this instance as the listener whose onCreateDatabase and onUpgradeDatabase hold
        // the schema.
        databaseHelper = new SqliteWrapper(appContext, "guideBoxDataBase", null, 5, this);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Calls the helper's onCreate explicitly on every start, not only when the database file
        // is first made.
        databaseHelper.onCreate(db);
        versionName = DeviceUtils.getVersionName();
        // The results of mkdirs are ignored, so a directory that cannot be created is not reported
        // here.
        new File(baseDir).mkdirs();
        new File(imageDir).mkdirs();
        new File(downloadDir).mkdirs();
        new File(htmlDir).mkdirs();
        // Stored as statics so these messages can be read later without a Context.
        localJsonErrorMessage = appContext.getString(R.string.exception_local_json);
        networkIoErrorMessage = appContext.getString(R.string.exception_network_io);
        networkJsonErrorMessage = appContext.getString(R.string.exception_network_json);
        uploadJsonErrorMessage = appContext.getString(R.string.exception_upload_json);
        networkTimeoutErrorMessage = appContext.getString(R.string.exception_network_timeout);
        replaceErrorMessage = appContext.getString(R.string.exception_replace);
        parameterErrorMessage = appContext.getString(R.string.exception_pramater);
        initDefaultData();
        // Reads the login flag from the user preferences file with false as the default, so a
        // fresh install skips session restore.
        boolean isLogin = PrefsHelper.getBooleanPref(appContext, getString(R.string.spkey_file_user), 0, getString(R.string.spkey_value_islogin), false);
        if (isLogin) {
            // guideId is read first so the two roll list queries can be skipped when it is empty,
            // while currentGuide is still assigned afterwards.
            guideId = SessionStore.getCurrentGuide().getGuideId();
            if (!TextUtils.isEmpty(guideId)) {
                hasRollList = DatabaseOps.hasRollList(guideId);
                currentRollList = DatabaseOps.getRollListInfo(guideId);
            }
            currentGuide = SessionStore.getCurrentGuide();
        }
        // The superclass onCreate runs last, after all static state is ready.
        super.onCreate();
    }
}
