// A stand-in written for this project for the app's guide-service server, which cannot be had.
// It answers what the app sends: E1 router, E2 version, E3 report preview, E4 cloud upload,
// E5 images, E6 the update APK. State lives in memory, starting from a seed file.
// Run (Java 17, JDK only): java stubs/server/GuideServer.java <keystore.p12> <seed.json>
// Listens on 127.0.0.1:443 (https, key from the PKCS12 keystore, password "changeit") and 127.0.0.1:80 (http).
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.*;

public class GuideServer {
    static final Set<String> METHODS = new HashSet<>(Arrays.asList("""
        niutu.guide.GuideInfoService.guideLoginCheck niutu.user.SystemUserService.loadGuideRegisterCheckCode
        niutu.user.SystemUserService.guideUserRegister niutu.guide.GuideInfoService.guideResetPassword
        niutu.guide.GuideInfoService.updateIntroduceNum niutu.route.RouteInfoService.guideRoutePlanList
        niutu.visitorList.RouteVisitorsListService.guideRouteListDetail niutu.visitorList.RouteVisitorsListService.visitorAdd
        niutu.visitorList.RouteVisitorsListService.visitorUpdate niutu.visitorList.RouteVisitorsListService.visitorDelete
        niutu.visitorList.RouteVisitorsListService::visitorGuideWagonPart niutu.visitorList.RouteVisitorsListService.visitorsBatchUpdate
        niutu.visitorList.RouteVisitorsListService.loadVisitorPrintSerialNumber niutu.scenic.ProvinceService.provinceList
        niutu.scenic.CityService.cityList niutu.scenic.AreaService.areaList niutu.scenic.ScenicTicketTypeService.scenicTikcetTypeList
        niutu.scenic.PhoneService.phoneList niutu.scenic.ScenicTicketService.guideScenicTikcetInfoList
        niutu.scenic.ScenicTicketService.scenicTicketInfo niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeAdd
        niutu.scenic.ScenicTicketConsumeService.guideScenicTikcetConsumeList niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeGuideInfo
        niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeStateUpdate niutu.restaurant.RestaurantTicketService.guiderestaurantList
        niutu.restaurant.RestaurantTicketService.restaurantTicketInfo niutu.restaurant.RestaurantConsumeService.restaurantConsumeAdd
        niutu.restaurant.RestaurantConsumeService.guideRestaurantConsumeList niutu.restaurant.RestaurantConsumeService.restaurantConsumeGuideInfo
        niutu.restaurant.RestaurantConsumeService.restaurantConsumeStateUpdate niutu.report.ReportService.addReport
        niutu.report.ReportService.guideReportList niutu.report.ReportService.confirmReport
        niutu.message.MessageService.guideMessageList niutu.cloud.CloudService.addCloud""".trim().split("\\s+")));
    static final String VISITOR_KEYS = "id,name,sex,idcard,company,position,telephone,aboard_site,agency_fund,submitter,signuptime,import_time,"
        + "room_num,real_roomnum,sign_in,acc_roomcard,procceed_state,room_member,proceeds,proceeds_note,relation_id,relation_note,note";
    static final String[] VISITOR_DEFAULTS = {"sign_in", "-1", "room_num", "0", "acc_roomcard", "0", "procceed_state", "0", "relation_id", "0"};
    static final String TICKET_ROW = "ticket_info_img_url,ticket_info_id,guide_company_relation_id,scenic_spot_id,scenic_spot_name,ticket_consume_id,"
        + "ticke_info_open_time,ticket_consume_state,ticket_time_name,ticket_consum_return_time,ticket_consume_type,ticket_consume_count";
    static final String TICKET_INFO = "scenic_spot_id,ticket_info_name,ticket_consume_no,last_ticket_time,ticket_consum_return_time,"
        + "ticket_time_name,ticket_consume_count,ticket_consume_state,ticket_consume_type";
    static final String MEAL_ROW = "restaurant_ticket_info_img_url,restaurant_ticket_info_id,restaurant_id,restaurant_name,restaurant_consume_id,"
        + "restaurant_ticke_info_open_time,restaurant_consume_state,restaurant_location,restaurant_consume_return_time,guide_company_relation_id,"
        + "restaurant_consume_type,adult_count,child_count,student_count";
    static final String MEAL_INFO = "restaurant_id,restaurant_consume_no,restaurant_ticket_info_name,restaurant_consume_time,restaurant_consume_return_time,"
        + "adult_count,child_count,student_count,visitor_from_location,restaurant_consume_start_money,restaurant_consume_state,restaurant_consume_type";

    static final Map<String, List<Map<String, String>>> db = new LinkedHashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Random random = new Random();
    static final Path SMS_DIR = Path.of(System.getProperty("java.io.tmpdir"), "guide-server-sms");
    static byte[] apk;
    static String apkPath, apkMd5;

    public static void main(String[] args) throws Exception {
        Map<?, ?> seed = (Map<?, ?>) new Json(Files.readString(Path.of(args[1]), UTF_8)).value();
        for (Map.Entry<?, ?> e : seed.entrySet()) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Object o : (List<?>) e.getValue()) {
                Map<String, String> row = new LinkedHashMap<>();
                ((Map<?, ?>) o).forEach((k, v) -> row.put((String) k, v == null ? "" : v.toString()));
                rows.add(row);
            }
            db.put((String) e.getKey(), rows);
        }
        t("visitors").forEach(GuideServer::visitorDefaults);
        for (Map<String, String> r : t("reports"))
            r.putIfAbsent("report_actual_content_html", render(r.get("report_plan_content"), r.get("report_plan_money")));
        Map<String, String> s = t("settings").get(0);
        apk = new byte[Integer.parseInt(s.get("apk_size"))];
        new Random(s.get("version").hashCode()).nextBytes(apk);
        apkMd5 = String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        apkPath = "/download/etoou-" + s.get("version") + ".apk";

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", GuideServer::handle);
        https.createContext("/", GuideServer::handle);
        http.start();
        https.start();
        log("GuideServer listening on 127.0.0.1:80 (http) and 127.0.0.1:443 (https)");
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes(), out;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files);
            else form(new String(body, UTF_8), p);
            int code = 200;
            Object status = "";
            synchronized (db) {
                Map<String, Object> reply = null;
                if (path.equals("/router/rest")) reply = router(p, files);
                else if (path.equals("/Api/version")) reply = version();
                else if (path.startsWith("/Bzgl/app_preview")) reply = preview(p);
                if (reply != null) { out = Json.write(reply).getBytes(UTF_8); status = reply.get("status"); }
                else if (path.equals(apkPath)) { out = apk; type = "application/vnd.android.package-archive"; }
                else if (path.matches(".*\\.(png|jpg|jpeg|gif)")) { out = image(path); type = "image/png"; }
                else { code = 404; out = "not found".getBytes(UTF_8); type = "text/plain"; }
            }
            log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " " + nz(p.get("method")) + " -> " + code + " " + status);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> router(Map<String, String> p, Map<String, byte[]> files) throws Exception {
        String m = v(p, "method");
        if (m == null || !METHODS.contains(m)) return reply("404", "unknown method: " + m, "");
        switch (m.substring(Math.max(m.lastIndexOf('.'), m.lastIndexOf(':')) + 1)) {
            case "guideLoginCheck": return login(p);
            case "loadGuideRegisterCheckCode": {
                String acct = v(p, "user_account");
                if (acct == null) return fail("101", "user_account#请输入手机号");
                codes.put(acct, String.format("%06d", random.nextInt(1000000)));
                log("[check code] " + acct + " -> " + codes.get(acct));
                // the SMS reaches the phone's inbox: a file a number under <tmpdir>/guide-server-sms, where tests read it
                Files.createDirectories(SMS_DIR);
                Files.writeString(SMS_DIR.resolve(acct), codes.get(acct));
                return ok("验证码已发送", "");
            }
            case "guideUserRegister": return register(p);
            case "guideResetPassword": {
                Map<String, String> g = one("guides", "user_account", v(p, "mobile_number"));
                if (g == null) return fail("105", "mobile_number#该手机号未注册");
                if (!codeMatches(p, g.get("user_account"))) return fail("104", "check_code#验证码错误");
                if (v(p, "resetPassword") == null) return fail("101", "resetPassword#请输入新密码");
                g.put("password", v(p, "resetPassword"));
                codes.remove(g.get("user_account"));
                return ok("密码已重置", "");
            }
            case "updateIntroduceNum": {
                Map<String, String> g = one("guides", "guide_id", v(p, "guide_id"));
                if (g == null) return fail("导游不存在");
                g.put("guide_introduce_num", nz(v(p, "guide_introduce_num")));
                return ok("邀请码已保存", "");
            }
            case "guideRoutePlanList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> r : filter(where("routes", "guide_id", v(p, "guide_id")), "route_state", v(p, "route_state"))) {
                    Map<String, String> row = pick(r, "guide_id,route_id,wagon_num,route_no,guide_company_id,route_name,create_time,"
                        + "starttime,route_state,route_note_append,route_note,route_info_url");
                    row.put("company_name", nz(one("companies", "guide_company_id", r.get("guide_company_id")), "company_name"));
                    row.put("visitors_num", String.valueOf(wagon(r.get("route_id"), r.get("wagon_num")).size()));
                    rows.add(row);
                }
                return list(rows);
            }
            case "guideRouteListDetail":
                if (one("routes", "route_id", v(p, "route_id")) == null) return fail("线路不存在");
                return list(project(wagon(v(p, "route_id"), v(p, "wagon_num")), VISITOR_KEYS), "游客名单已下载");
            case "visitorAdd": {
                Map<String, String> r = one("routes", "route_id", v(p, "route_id"));
                if (r == null) return fail("线路不存在");
                Map<String, String> x = pick(p, "name,sex,idcard,telephone,submitter,company,note");
                x.put("id", nextId("visitors", "id", 100001));
                x.put("route_id", r.get("route_id"));
                x.put("wagon_num", v(p, "wagon_num") != null ? v(p, "wagon_num") : r.get("wagon_num"));
                x.put("signuptime", now());
                t("visitors").add(visitorDefaults(x));
                return ok("游客已添加", map("id", x.get("id")));
            }
            case "visitorUpdate": {
                Map<String, String> x = visitor(v(p, "id"), v(p, "route_id"));
                if (x == null) return fail("游客不存在");
                for (String k : "name,sex,telephone,agency_fund,submitter,aboard_site,idcard,company,position,note".split(","))
                    if (p.containsKey(k)) x.put(k, nz(v(p, k)));
                return ok("游客信息已修改", "");
            }
            case "visitorDelete":
                if (!t("visitors").remove(visitor(v(p, "id"), v(p, "route_id")))) return fail("游客不存在");
                return ok("游客已删除", "");
            case "visitorsBatchUpdate": return batchUpdate(p);
            case "visitorGuideWagonPart": {
                Map<String, String> r = one("routes", "route_id", v(p, "route_id"));
                if (r == null) return fail("线路不存在");
                int max = 0;
                for (Map<String, String> x : wagon(r.get("route_id"), null)) max = Math.max(max, num(x.get("wagon_num")));
                List<Map<String, String>> picked = new ArrayList<>();
                for (String id : nz(v(p, "visitor_ids")).split(","))
                    if (visitor(id.trim(), r.get("route_id")) != null) picked.add(visitor(id.trim(), r.get("route_id")));
                if (picked.isEmpty()) return fail("没有可分车的游客");
                String w = String.valueOf(max + 1);
                picked.forEach(x -> x.put("wagon_num", w));
                r.put("wagon_num", w);
                return ok("分车成功", map("wagon_num", w));
            }
            case "loadVisitorPrintSerialNumber": {
                Map<String, String> r = one("routes", "route_id", v(p, "route_id"));
                if (r == null) return fail("线路不存在");
                return ok("ok", r.get("route_no") + "-" + (v(p, "wagon_num") != null ? v(p, "wagon_num") : r.get("wagon_num")));
            }
            case "provinceList": return list(project(t("provinces"), "province_id,province_name"));
            case "cityList": return list(project(filter(t("cities"), "province_id", opt(p, "province_id")), "city_id,city_name"));
            case "areaList": return list(project(filter(t("areas"), "city_id", opt(p, "city_id")), "area_id,area_name"));
            case "scenicTikcetTypeList": return list(project(t("ticket_types"), "ticket_type_id,ticket_type_name,ticket_type_img_url,ticket_type_not"));
            case "phoneList":
                return list(project(page(filter(t("phones"), "guide_company_id", v(p, "guide_company_id")), p), "phone_id,phone_name,phone_number"));
            case "guideScenicTikcetInfoList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> ti : filter(t("ticket_infos"), "ticket_type_id", opt(p, "ticket_type_id"))) {
                    if (opt(p, "city_id") != null && !opt(p, "city_id").equals(nz(one("scenic_spots", "scenic_spot_id", ti.get("scenic_spot_id")), "city_id"))) continue;
                    Map<String, String> row = pick(ti, "ticket_info_img_url,scenic_spot_id,ticket_info_id,ticket_info_name,ticket_info_money,ticket_info_note");
                    row.put("ticket_type_name", nz(one("ticket_types", "ticket_type_id", ti.get("ticket_type_id")), "ticket_type_name"));
                    rows.add(row);
                }
                return list(page(rows, p));
            }
            case "scenicTicketInfo": {
                Map<String, String> ti = one("ticket_infos", "ticket_info_id", v(p, "ticket_info_id"));
                if (ti == null || (v(p, "scenic_spot_id") != null && !v(p, "scenic_spot_id").equals(ti.get("scenic_spot_id")))) return fail("门票不存在");
                Map<String, Object> d = new LinkedHashMap<>(pick(one("scenic_spots", "scenic_spot_id", ti.get("scenic_spot_id")),
                    "scenic_spot_id,scenic_spot_location,ticket_info_phone,ticket_info_biz_phone"));
                d.putAll(pick(ti, "ticket_info_id,ticket_info_name,ticket_info_note"));
                d.put("ticket_type_name", nz(one("ticket_types", "ticket_type_id", ti.get("ticket_type_id")), "ticket_type_name"));
                d.put("datalist", Json.write(project(where("ticket_times", "ticket_info_id", ti.get("ticket_info_id")),
                    "ticket_time_id,ticket_time_name,ticket_time_money,ticket_time_count")));
                return ok("ok", d);
            }
            case "scenicTicketConsumeAdd": return ticketOrder(p);
            case "guideScenicTikcetConsumeList": return orderList("ticket_consumes", "ticket_consume_state", p, TICKET_ROW);
            case "scenicTicketConsumeGuideInfo": {
                Map<String, String> o = order("ticket_consumes", "ticket_consume_id", p);
                return o == null ? fail("订单不存在") : ok("ok", pick(o, TICKET_INFO));
            }
            case "scenicTicketConsumeStateUpdate": {
                Map<String, String> o = order("ticket_consumes", "ticket_consume_id", p);
                String err = changeState(o, "ticket_consume_state", v(p, "ticket_consume_state"));
                if (err != null) return fail(err);
                if ("4".equals(o.get("ticket_consume_state"))) {
                    Map<String, String> tt = one("ticket_times", "ticket_time_id", o.get("ticket_time_id"));
                    tt.put("ticket_time_count", String.valueOf(num(tt.get("ticket_time_count")) + num(o.get("ticket_consume_count"))));
                    message(o.get("guide_id"), "1", "订票已取消", o.get("ticket_info_name") + " " + o.get("ticket_consume_no") + " 已取消");
                }
                return ok("订单状态已更新", "");
            }
            case "guiderestaurantList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> r : filter(filter(t("restaurants"), "city_id", opt(p, "city_id")), "area_id", opt(p, "area_id"))) {
                    Map<String, String> row = pick(r, "restaurant_ticket_info_img_url,restaurant_id,restaurant_name,restaurant_location");
                    row.put("restaurant_ticket_info_money", where("dining_times", "restaurant_id", r.get("restaurant_id")).stream()
                        .map(d -> d.get("restaurant_ticket_info_money")).min(Comparator.comparingDouble(Double::parseDouble)).orElse(""));
                    rows.add(row);
                }
                return list(page(rows, p));
            }
            case "restaurantTicketInfo": {
                Map<String, String> r = one("restaurants", "restaurant_id", v(p, "restaurant_id"));
                if (r == null) return fail("餐厅不存在");
                Map<String, Object> d = new LinkedHashMap<>(pick(r, "restaurant_id,restaurant_name,restaurant_location,restaurant_ticket_phone,"
                    + "restaurant_biz_phone,restaurant_ticket_info_note"));
                d.put("datalist", Json.write(project(where("dining_times", "restaurant_id", r.get("restaurant_id")),
                    "restaurant_ticket_info_id,restaurant_ticke_info_open_time,restaurant_ticket_info_money")));
                return ok("ok", d);
            }
            case "restaurantConsumeAdd": return mealOrder(p);
            case "guideRestaurantConsumeList": return orderList("meal_consumes", "restaurant_consume_state", p, MEAL_ROW);
            case "restaurantConsumeGuideInfo": {
                Map<String, String> o = order("meal_consumes", "restaurant_consume_id", p);
                return o == null ? fail("订单不存在") : ok("ok", pick(o, MEAL_INFO));
            }
            case "restaurantConsumeStateUpdate": {
                Map<String, String> o = order("meal_consumes", "restaurant_consume_id", p);
                String err = changeState(o, "restaurant_consume_state", v(p, "restaurant_consume_state"));
                if (err != null) return fail(err);
                if ("4".equals(o.get("restaurant_consume_state")))
                    message(o.get("guide_id"), "2", "订餐已取消", o.get("restaurant_name") + " " + o.get("restaurant_consume_no") + " 已取消");
                return ok("订单状态已更新", "");
            }
            case "addReport": {
                if (v(p, "report_plan_content") == null) return fail("报账内容为空");
                Map<String, String> g = one("guides", "guide_id", v(p, "guide_id"));
                if (g == null) return fail("导游不存在");
                Map<String, String> r = pick(p, "guide_id,route_id,wagon_num,report_plan_content,report_plan_money");
                r.putAll(map("report_id", nextId("reports", "report_id", 1), "guide_company_id", nz(v(p, "guide_company_id"), g.get("guide_company_id")),
                    "route_no", nz(one("routes", "route_id", v(p, "route_id")), "route_no"), "report_create_time", now(), "report_deal_time", "", "report_state", "1"));
                r.put("report_actual_content_html", render(r.get("report_plan_content"), r.get("report_plan_money")));
                t("reports").add(r);
                return ok("报账已上传，等待审核", "");
            }
            case "guideReportList": {
                List<Map<String, String>> rows = page(sort(filter(where("reports", "guide_id", v(p, "guide_id")), "report_state", opt(p, "report_state")), p), p);
                return list(project(rows, "report_id,guide_company_id,route_no,report_create_time,report_deal_time,report_state,report_actual_content_html"));
            }
            case "confirmReport": {
                Map<String, String> r = one("reports", "report_id", v(p, "report_id"));
                if (r == null || (v(p, "guide_company_id") != null && !v(p, "guide_company_id").equals(r.get("guide_company_id")))) return fail("报账不存在");
                if (!"2".equals(r.get("report_state"))) return fail("该报账不在待确认状态");
                r.put("report_state", "3");
                r.put("report_deal_time", now());
                return ok("报账已确认", "");
            }
            case "guideMessageList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> x : sort(where("messages", "guide_id", v(p, "guide_id")), p))
                    if (x.put("_delivered", "1") == null) rows.add(x);
                return list(project(rows, "message_id,message_title,message_content,message_level,message_create_time,message_type,message_from_type"));
            }
            case "addCloud": {
                byte[] file = files.get("cloud_file_url");
                if (v(p, "user_id") == null) return fail("请先登录");
                if (file == null) return fail("没有上传文件");
                Map<String, String> c = pick(p, "user_id,guide_company_id,cloud_file_type,cloud_file_name,cloud_is_new_route");
                c.put("cloud_id", nextId("clouds", "cloud_id", 1));
                Path dir = Files.createDirectories(Path.of(System.getProperty("java.io.tmpdir"), "guide-stub-cloud", c.get("user_id").replaceAll("\\W", "_")));
                c.put("path", Files.write(dir.resolve(c.get("cloud_id") + "-" + nz(c.get("cloud_file_name"), "upload").replaceAll("[^\\w.]", "_")), file).toString());
                t("clouds").add(c);
                log("[cloud] stored " + file.length + " bytes at " + c.get("path"));
                return ok("上传成功", "");
            }
            default: return reply("404", "unknown method: " + m, "");
        }
    }

    static Map<String, Object> login(Map<String, String> p) {
        Map<String, String> g = one("guides", "user_account", v(p, "user_account"));
        if (g == null || !g.get("password").equals(v(p, "password"))) return fail("账号或密码错误");
        String id = g.get("guide_id");
        Map<String, String> row = pick(g, "guide_id,guide_company_id,nickname,name,email,note,guide_state,guide_introduce_num,tourist_certificate");
        row.putAll(pick(one("companies", "guide_company_id", g.get("guide_company_id")), "company_name,con_address,gcompany_state"));
        // one id serves as user, guide and guide-company relation id
        row.putAll(map("mobile_number", g.get("user_account"), "telephone", g.get("user_account"), "id", id, "guide_company_relation_id", id));
        return ok("登录成功", map("user_id", id, "guide_company_id", g.get("guide_company_id"), "datalist", Json.write(List.of(row))));
    }

    static Map<String, Object> register(Map<String, String> p) {
        String acct = v(p, "user_account");
        if (acct == null || v(p, "password") == null) return fail("101", (acct == null ? "user_account" : "password") + "#不能为空");
        if (one("guides", "user_account", acct) != null) return fail("103", "user_account#该手机号已注册");
        if (!codeMatches(p, acct)) return fail("104", "check_code#验证码错误");
        codes.remove(acct);
        Map<String, String> g = pick(p, "password,email,sex,guide_idcard,tourist_certificate,guide_introduce_num,note");
        String id = nextId("guides", "guide_id", 1), company = t("companies").get(0).get("guide_company_id");
        g.putAll(map("guide_id", id, "guide_company_id", company, "user_account", acct, "name", nz(v(p, "user_name")), "nickname", nz(v(p, "user_name")), "guide_state", "1"));
        t("guides").add(g);
        // a new guide gets a route of the default company to work with: a copy of the first route and its visitors
        Map<String, String> tpl = t("routes").get(0), r = new LinkedHashMap<>(tpl);
        r.putAll(map("route_id", nextId("routes", "route_id", 1), "guide_id", id, "guide_company_id", company, "wagon_num", "1", "create_time", now()));
        r.put("route_no", tpl.get("route_no") + "-" + id);
        for (Map<String, String> x : wagon(tpl.get("route_id"), null)) {
            Map<String, String> y = new LinkedHashMap<>(x);
            y.putAll(map("id", nextId("visitors", "id", 100001), "route_id", r.get("route_id"), "wagon_num", "1", "import_time", now()));
            for (int i = 0; i < VISITOR_DEFAULTS.length; i += 2) y.put(VISITOR_DEFAULTS[i], VISITOR_DEFAULTS[i + 1]);
            for (String k : "real_roomnum,room_member,proceeds,proceeds_note".split(",")) y.put(k, "");
            t("visitors").add(y);
        }
        t("routes").add(r);
        return ok("注册成功", "");
    }

    static Map<String, Object> batchUpdate(Map<String, String> p) {
        if (one("routes", "route_id", v(p, "route_id")) == null) return fail("线路不存在");
        int n = 0;
        // the app strips backslashes and may leave bad quoting, so rows are read with a lenient pattern
        Matcher row = Pattern.compile("\\{([^{}]*)\\}").matcher(nz(v(p, "datalist")));
        while (row.find()) {
            Map<String, String> u = new HashMap<>();
            Matcher kv = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"([^\"]*)\"|([-\\w.]+))").matcher(row.group(1));
            while (kv.find()) if (kv.group(2) != null || !"null".equals(kv.group(3))) u.put(kv.group(1), kv.group(2) != null ? kv.group(2) : kv.group(3));
            Map<String, String> x = visitor(u.get("id"), nz(u.get("route_id"), v(p, "route_id")));
            if (x == null) continue;
            for (String k : "sign_in,room_num,real_roomnum,acc_roomcard,proceeds,proceeds_note,company,position,submitter,note,procceed_state".split(",")) {
                String val = u.get(k);
                if (val != null && Set.of("sign_in", "room_num", "acc_roomcard", "procceed_state").contains(k) && !val.matches("-?\\d+"))
                    val = k.equals("room_num") ? "0" : null; // these are read back as numbers
                if (val != null) x.put(k, val);
            }
            n++;
        }
        return ok("上传成功，已更新" + n + "位游客", "");
    }

    static Map<String, Object> ticketOrder(Map<String, String> p) {
        Map<String, String> tt = one("ticket_times", "ticket_time_id", v(p, "ticket_time_id")), g = one("guides", "guide_id", v(p, "guide_company_relation_id"));
        if (tt == null) return fail("请选择场次");
        if (g == null) return fail("导游信息无效");
        int n = num(v(p, "ticket_consume_count")), left = num(tt.get("ticket_time_count"));
        if (n <= 0) return fail("人数无效");
        if (n > left) return fail("余票不足");
        tt.put("ticket_time_count", String.valueOf(left - n));
        Map<String, String> ti = one("ticket_infos", "ticket_info_id", tt.get("ticket_info_id"));
        Map<String, String> o = pick(p, "guide_company_relation_id,route_id,ticket_consume_type,ticket_consum_return_time,"
            + "ticket_consume_plan_person,ticket_consume_plan_telphone");
        o.putAll(pick(ti, "ticket_info_id,ticket_info_name,ticket_info_img_url,ticke_info_open_time,scenic_spot_id"));
        o.putAll(pick(tt, "ticket_time_id,ticket_time_name"));
        o.put("scenic_spot_name", nz(one("scenic_spots", "scenic_spot_id", ti.get("scenic_spot_id")), "scenic_spot_name"));
        o.put("ticket_consume_id", nextId("ticket_consumes", "ticket_consume_id", 1));
        o.put("ticket_consume_no", "T" + now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", num(o.get("ticket_consume_id"))));
        o.putAll(map("guide_id", g.get("guide_id"), "ticket_consume_count", String.valueOf(n), "ticket_consume_state", "0",
            "ticket_consume_time", now(), "last_ticket_time", o.get("ticket_consum_return_time")));
        t("ticket_consumes").add(o);
        message(g.get("guide_id"), "1", "订票已提交", o.get("ticket_info_name") + " " + n + "张，订单号" + o.get("ticket_consume_no"));
        return ok("预订成功", "");
    }

    static Map<String, Object> mealOrder(Map<String, String> p) {
        Map<String, String> dt = one("dining_times", "restaurant_ticket_info_id", v(p, "restaurant_ticket_info_id")), g = one("guides", "guide_id", v(p, "guide_company_relation_id"));
        if (dt == null || !dt.get("restaurant_id").equals(v(p, "restaurant_id"))) return fail("请选择用餐时段");
        if (g == null) return fail("导游信息无效");
        int a = num(v(p, "adult_count")), c = num(v(p, "child_count")), s = num(v(p, "student_count"));
        if (a < 0 || c < 0 || s < 0 || a + c + s == 0) return fail("人数无效");
        Map<String, String> o = pick(p, "guide_company_relation_id,route_id,restaurant_consume_type,restaurant_consume_return_time,"
            + "restaurant_consume_start_money,visitor_from_location,restaurant_consume_plan_person,restaurant_consume_plan_telphone");
        o.putAll(pick(dt, "restaurant_ticket_info_id,restaurant_ticket_info_name,restaurant_ticke_info_open_time,restaurant_id"));
        o.putAll(pick(one("restaurants", "restaurant_id", dt.get("restaurant_id")), "restaurant_name,restaurant_location,restaurant_ticket_info_img_url"));
        o.put("restaurant_consume_id", nextId("meal_consumes", "restaurant_consume_id", 1));
        o.put("restaurant_consume_no", "R" + now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", num(o.get("restaurant_consume_id"))));
        o.putAll(map("guide_id", g.get("guide_id"), "adult_count", String.valueOf(a), "child_count", String.valueOf(c), "student_count", String.valueOf(s),
            "restaurant_consume_state", "0", "restaurant_consume_time", now()));
        t("meal_consumes").add(o);
        message(g.get("guide_id"), "2", "订餐已提交", o.get("restaurant_name") + " " + o.get("restaurant_ticke_info_open_time") + "，订单号" + o.get("restaurant_consume_no"));
        return ok("预订成功", "");
    }

    /** The order named by idKey, if it belongs to the guide-company relation given (when one is given). */
    static Map<String, String> order(String table, String idKey, Map<String, String> p) {
        Map<String, String> o = one(table, idKey, v(p, idKey));
        return o == null || !o.get("guide_company_relation_id").equals(nz(v(p, "guide_company_relation_id"), o.get("guide_company_relation_id"))) ? null : o;
    }

    /** The guide's orders, optionally of one route and one state, sorted and paged as asked. */
    static Map<String, Object> orderList(String table, String stateKey, Map<String, String> p, String keys) {
        return list(project(page(sort(filter(filter(where(table, "guide_id", v(p, "guide_id")), "route_id", v(p, "route_id")), stateKey, v(p, stateKey)), p), p), keys));
    }

    /** Sets an order's state; only ordered ("0") or confirmed ("1") orders can be cancelled ("4"). Returns an error text or null. */
    static String changeState(Map<String, String> o, String key, String state) {
        if (o == null) return "订单不存在";
        if (state == null || !state.matches("[0-5]")) return "订单状态无效";
        if ("4".equals(state) && !o.get(key).matches("[01]")) return "该订单已无法取消";
        o.put(key, state);
        return null;
    }

    static void message(String guideId, String fromType, String title, String content) {
        t("messages").add(new LinkedHashMap<>(map("message_id", nextId("messages", "message_id", 1), "guide_id", guideId, "message_type", "1",
            "message_level", "3", "message_from_type", fromType, "message_title", title, "message_content", content, "message_create_time", now())));
    }

    static Map<String, Object> version() {
        Map<String, String> s = t("settings").get(0);
        String url = "https://www.guide-service.example" + apkPath;
        Map<String, String> d = pick(s, "version,is_sure,note,system_name,dateline");
        d.putAll(map("file_md5", apkMd5, "bytesize", String.valueOf(apk.length), "server_url", url, "url", url));
        return reply("1", "ok", Json.write(d));
    }

    static Map<String, Object> preview(Map<String, String> p) {
        if (v(p, "Data") == null) return fail("没有报账数据");
        try {
            return ok("ok", render(new String(Base64.getMimeDecoder().decode(v(p, "Data").replace(' ', '+')), UTF_8), nz(v(p, "money"))));
        } catch (IllegalArgumentException e) {
            return fail("报账数据无法解码");
        }
    }

    /** Renders report JSON as an HTML page; text that is not valid JSON is shown as it is. */
    static String render(String text, String money) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>报账</title></head><body><h3>报账单</h3>");
        try {
            html(new Json(nz(text)).value(), b);
        } catch (RuntimeException e) {
            b.append("<pre>").append(esc(text)).append("</pre>");
        }
        return b.append("<p>合计金额：").append(esc(money)).append("</p></body></html>").toString();
    }

    static void html(Object o, StringBuilder b) {
        if (o instanceof Map) {
            b.append("<table border=\"1\" cellspacing=\"0\">");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append("<tr><th>").append(esc(e.getKey())).append("</th><td>");
                html(e.getValue(), b);
                b.append("</td></tr>");
            }
            b.append("</table>");
        } else if (o instanceof List) {
            for (Object x : (List<?>) o) html(x, b);
        } else b.append(esc(o));
    }

    static String esc(Object o) {
        return nz(o == null ? null : o.toString()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small PNG whose colour follows the path. */
    static byte[] image(String path) throws Exception {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 96, 64);
        g.setColor(Color.WHITE);
        g.fillOval(28, 12, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- replies: data and datalist travel as JSON text inside strings; every leaf is a string
    static Map<String, Object> reply(String status, String info, String data) { return map("status", status, "info", info, "data", data); }
    static Map<String, Object> ok(String info, Object data) { return reply("100", info, data instanceof String ? (String) data : Json.write(data)); }
    // failure statuses are those of the app's message table (res/values/strings_util.xml): 106 is "operation failed"
    static Map<String, Object> fail(String info) { return reply("106", info, ""); }
    static Map<String, Object> fail(String status, String info) { return reply(status, info, ""); }
    static Map<String, Object> list(List<Map<String, String>> rows) { return list(rows, "ok"); }
    static Map<String, Object> list(List<Map<String, String>> rows, String info) { return ok(info, map("datalist", Json.write(rows))); }

    // ---- tables
    static List<Map<String, String>> t(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }
    static List<Map<String, String>> where(String table, String key, String value) { return value == null ? new ArrayList<>() : filter(t(table), key, value); }
    /** Rows whose key equals value; all rows when value is null (no filter). */
    static List<Map<String, String>> filter(List<Map<String, String>> rows, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) if (value == null || value.equals(r.get(key))) out.add(r);
        return out;
    }
    static Map<String, String> one(String table, String key, String value) { List<Map<String, String>> r = where(table, key, value); return r.isEmpty() ? null : r.get(0); }
    static Map<String, String> visitor(String id, String routeId) {
        return routeId == null ? null : filter(where("visitors", "id", id), "route_id", routeId).stream().findFirst().orElse(null);
    }
    static List<Map<String, String>> wagon(String routeId, String wagon) { return filter(where("visitors", "route_id", routeId), "wagon_num", wagon); }
    static Map<String, String> visitorDefaults(Map<String, String> x) {
        for (String k : VISITOR_KEYS.split(",")) x.putIfAbsent(k, "");
        for (int i = 0; i < VISITOR_DEFAULTS.length; i += 2) if (x.get(VISITOR_DEFAULTS[i]).isEmpty()) x.put(VISITOR_DEFAULTS[i], VISITOR_DEFAULTS[i + 1]);
        if (x.get("import_time").isEmpty()) x.put("import_time", now());
        return x;
    }
    static String nextId(String table, String key, int base) {
        int max = base - 1;
        for (Map<String, String> r : t(table)) max = Math.max(max, num(r.get(key)));
        return String.valueOf(max + 1);
    }
    static Map<String, String> pick(Map<String, String> src, String keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : keys.split(",")) out.put(k, src == null ? "" : nz(src.get(k)).equals("null") ? "" : nz(src.get(k)));
        return out;
    }
    static List<Map<String, String>> project(List<Map<String, String>> rows, String keys) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) out.add(pick(r, keys));
        return out;
    }
    static List<Map<String, String>> sort(List<Map<String, String>> rows, Map<String, String> p) {
        String col = v(p, "order_by_column");
        List<Map<String, String>> out = new ArrayList<>(rows);
        if (col != null) out.sort(Comparator.comparing((Map<String, String> r) -> nz(r.get(col))));
        if (col != null && !"1".equals(v(p, "order_by_asc"))) Collections.reverse(out);
        return out;
    }
    static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> p) {
        int n = num(v(p, "numPerPage")), pg = num(v(p, "pageNum"));
        n = n > 0 ? n : 10;
        int from = (Math.max(pg, 1) - 1) * n;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    // ---- params and small helpers
    static boolean codeMatches(Map<String, String> p, String account) { return v(p, "check_code") != null && v(p, "check_code").equals(codes.get(account)); }
    /** A param that is missing, "" or "null" is absent. */
    static String v(Map<String, String> p, String k) { String s = p.get(k); return s == null || s.isEmpty() || s.equals("null") ? null : s; }
    /** As v, and "-1" (nothing chosen in the app's pickers) means no filter as well. */
    static String opt(Map<String, String> p, String k) { return "-1".equals(v(p, k)) ? null : v(p, k); }
    static String nz(String s) { return s == null ? "" : s; }
    static String nz(String s, String d) { return s == null ? d : s; }
    static String nz(Map<String, String> row, String key) { return row == null ? "" : nz(row.get(key)); }
    static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; } }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static void log(String s) { System.out.println(s); System.out.flush(); }
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    @SuppressWarnings("unchecked")
    static <T> Map<String, T> map(String... kv) { return (Map<String, T>) (Map<?, ?>) map((Object[]) kv); }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!b.find()) return;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String data = part.substring(h + 4);
            byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) files.put(n.group(1), bytes);
            else p.put(n.group(1), new String(bytes, UTF_8));
        }
    }

    /** A tiny JSON reader (objects, arrays, strings; other literals as text, null as null; // comment lines skipped) and writer. */
    static final class Json {
        final String s;
        int i;
        Json(String s) { this.s = s; }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) != (c == '{' ? '}' : ']')) {
                    do {
                        skip();
                        if (c == '[') { l.add(value()); } else { String k = str(); skip(); if (s.charAt(i++) != ':') throw new IllegalArgumentException("':' expected at " + i); m.put(k, value()); }
                        skip();
                    } while (s.charAt(i++) == ',');
                    i--;
                }
                if (s.charAt(i++) != (c == '{' ? '}' : ']')) throw new IllegalArgumentException("bad JSON at " + i);
                return c == '{' ? m : l;
            }
            if (c == '"') return str();
            int st = i;
            while (i < s.length() && ",:}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            if (st == i) throw new IllegalArgumentException("value expected at " + i);
            return s.substring(st, i).equals("null") ? null : s.substring(st, i);
        }

        String str() {
            if (s.charAt(i++) != '"') throw new IllegalArgumentException("string expected at " + i);
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            return b.toString();
        }

        void skip() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.startsWith("//", i)))
                if (s.charAt(i) == '/') while (i < s.length() && s.charAt(i) != '\n') i++; else i++;
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) b.append(b.length() == 0 ? "{" : ",").append(write(e.getKey())).append(':').append(write(e.getValue()));
                return b.length() == 0 ? "{}" : b.append('}').toString();
            }
            if (o instanceof Collection) {
                for (Object x : (Collection<?>) o) b.append(b.length() == 0 ? "[" : ",").append(write(x));
                return b.length() == 0 ? "[]" : b.append(']').toString();
            }
            b.append('"');
            for (char c : String.valueOf(o == null ? "" : o).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"').toString();
        }
    }
}
