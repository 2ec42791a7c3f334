/*
 * Builds the account report as a JSON string by hand. build sorts each ReportAccountBean into a
 * bucket by its dataType code, then toJson concatenates fixed sections in order. foundationInfo
 * holds personInfo plus the hotel, guide and driver arrays; sceneriesInfo, hotelsInfo,
 * restuarantsInfo and othersInfo follow at top level. Most values pass through esc, and every
 * value is written as a JSON string. build appends to the bucket fields and never clears them, so
 * calling it twice on one instance repeats the earlier items.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.model.ReportAccountBean;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 将集合类型的账册数据封装成json报文数据
 */
public class ReportBuilder {
    /**
     * Starts as an empty bean. A dataType 3 item replaces it, and its getters feed personInfo and
     * every scenery's address.
     */
    private ReportAccountBean person = new ReportAccountBean();
    /**
     * One list per dataType code, filled in input order by build. That order is kept in the output
     * arrays.
     */
    private ArrayList<ReportAccountBean> drivers = new ArrayList<ReportAccountBean>(),
        guides = new ArrayList<ReportAccountBean>(),
        hotels = new ArrayList<ReportAccountBean>(),
        sceneries = new ArrayList<ReportAccountBean>(),
        hotelBookings = new ArrayList<ReportAccountBean>(),
        restaurants = new ArrayList<ReportAccountBean>(),
        others = new ArrayList<ReportAccountBean>();

    /**
     * Sections are joined by literal commas, and each helper returns a complete key:value pair.
     * With every list empty the result looks like
     * {"foundationInfo":{"personInfo":{...},"hotelInfo":[],"guideInfo":[],"driverInfo":[]},"sceneriesInfo":[],"hotelsInfo":[],"restuarantsInfo":[],"othersInfo":[]}.
     */
    private String toJson() {
        String json = "{" + foundationInfoJson() + ",";
        json += sceneriesInfoJson() + ",";
        json += hotelsInfoJson() + ",";
        json += restaurantsInfoJson() + ",";
        json += othersInfoJson();
        return json + "}";
    }

    private String foundationInfoJson() {
        String json = "\"foundationInfo\":{" + personInfoJson() + ",";

        json += hotelInfoJson() + ",";
        json += guideInfoJson()+",";
        json += driverInfoJson();
        return json + "}";
    }

    private String personInfoJson() {
        // The address is province followed directly by city, with no separator and no escaping. A
        // null value appears as the text null.
        String json = "\"personInfo\":{" + "\"address\":\"" + person.getProvince() + person.getCity() + "\",";
        json += "\"adult_num\":\"" + esc(person.getAdultCounts()) + "\",";
        json += "\"children_num\":\"" + esc(person.getChildCounts()) + "\",";
        json += "\"student_num\":\"" + esc(person.getStudentCounts()) + "\",";
        json += "\"elder60_num\":\"" + esc(person.getElder60Counts()) + "\",";
        json += "\"elder70_num\":\"" + esc(person.getElder70Counts()) + "\",";
        // The closing quote of the last value is added by the return line, so every field ends up
        // quoted.
        json += "\"all_accompany_num\":\"" + esc(person.getAllaccompanyCounts());
        return json + "\"}";
    }

    private String hotelInfoJson() {
        String json = "\"hotelInfo\":[";
        // The first element opens with { and later ones with ,{ so no trailing comma is produced.
        // The same pattern is used by every array builder below; an empty list gives
        // "hotelInfo":[].
        for (int i = 0; i<hotels.size();i++) {
            ReportAccountBean item = hotels.get(i);
            if (i == 0) {
                json += "{";
            } else {
                json += ",{";
            }
            // Values are escaped by esc, so a quote or backslash in a name stays inside its string.
            json += "\"name\":\"" + esc(item.getName());
            json += "\"}";
        }
        return json + "]";
    }

    //导游信息
    private String guideInfoJson() {
        String json = "\"guideInfo\":[";
        for (int i = 0; i<guides.size();i++) {
            ReportAccountBean item = guides.get(i);
            if (i == 0) {
                json += "{";
            } else {
                json += ",{";
            }
            json += "\"name\":\"" + esc(item.getName())+"\",";
            json += "\"phoneNumber\":\""+esc(item.getTel());
            json += "\"}";
        }
        return json + "]";
    }

    //司机信息
    private String driverInfoJson() {
        String json = "\"driverInfo\":[";
        for (int i = 0; i<drivers.size();i++) {
            ReportAccountBean item = drivers.get(i);
            if(i == 0) {
                json += "{";
            } else {
                json += ",{";
            }
            json += "\"name\":\"" + esc(item.getName())+"\",";
            json += "\"phoneNumber\":\""+ esc(item.getTel());
            json += "\"}";
        }
        return json + "]";
    }

    //住宿信息
    private String hotelsInfoJson() {
        String json = "\"hotelsInfo\":[";
        for (int i=0;i<hotelBookings.size();i++) {
            ReportAccountBean item = hotelBookings.get(i);
             if (i == 0) {
                json += "{";
            } else {
                json += ",{";
            }
            json  += "\"name\":\"" + esc(item.getName())+"\",";
            // Keys are emitted exactly as written, including double_room_mun. three_room_num
            // carries getMultiroomCounts, so renaming a key or getter changes the report format.
            json  += "\"double_room_mun\":\"" + esc(item.getDoubleroomCounts())+"\",";
            json  += "\"big_room_num\":\"" + esc(item.getBigroomCounts())+"\",";
            json  += "\"three_room_num\":\"" + esc(item.getMultiroomCounts())+"\",";
            json  += "\"sipei_room_num\":\"" + esc(item.getSipeiroomCounts())+"\",";
            json += "\"money\":\"" + esc(item.getAmount())+"\",";
            json += "\"signnum\":\"" + esc(item.getSignNum())+"\",";
            // payType is appended without esc, so its value is inserted as is.
            json += "\"payType\":\"" + item.getPaytype();
            json += "\"}";
        }
        return json + "]";
    }

    /**
     * 组装餐饮json报文
     * @return 餐饮报文数据
     */
    private String restaurantsInfoJson() {
        // The key is spelled restuarantsInfo as written.
        String json = "\"restuarantsInfo\":[";
        for ( int i=0;i<restaurants.size(); i++) {
            ReportAccountBean item = restaurants.get(i);
            if (i == 0) {
                json += "{";
            } else {
                json += ",{";
            }
            json += "\"name\":\"" + esc(item.getName())+"\",";
            json += "\"meal_price\":\"" + esc(item.getMealPrice())+"\",";
            json += "\"adult_num\":\"" + esc(item.getAdultCounts())+"\",";
            json += "\"children_num\":\"" + esc(item.getChildCounts())+"\",";
            json += "\"student_num\":\"" + esc(item.getStudentCounts())+"\",";
            json += "\"money\":\"" + esc(item.getAmount())+"\",";
            json += "\"signnum\":\"" + esc(item.getSignNum())+"\",";
            json += "\"payType\":\"" + item.getPaytype();
            json += "\"}";
        }
        return json + "]";
    }

    private String sceneriesInfoJson() {
        String json = "\"sceneriesInfo\":[";
        for(int i=0; i<sceneries.size();i++) {
            ReportAccountBean item = sceneries.get(i);
            if (i == 0) {
                json += "{";
            } else {
                json += ",{";
            }

            json += "\"name\":\"" + esc(item.getName())+"\",";
            // Each scenery repeats the person's province and city as its address, unescaped.
            json += "\"address\":\"" + person.getProvince() + person.getCity()+"\",";
            json += "\"adult_num\":\"" + esc(item.getAdultCounts())+"\",";
            json += "\"student_num\":\"" + esc(item.getStudentCounts())+"\",";
            json += "\"children_num\":\"" + esc(item.getChildCounts())+"\",";
            json += "\"elder60_num\":\"" + esc(item.getElder60Counts())+"\",";
            json += "\"elder70_num\":\"" + esc(item.getElder70Counts())+"\",";
            json += "\"adult_price\":\"" + esc(item.getAdultPrice())+"\",";
            json += "\"student_price\":\"" + esc(item.getStudentPrice())+"\",";
            json += "\"children_price\":\"" + esc(item.getChildPrice())+"\",";
            json += "\"elder60_price\":\"" + esc(item.getElder60Price())+"\",";
            json += "\"elder70_price\":\"" + esc(item.getElder70Price())+"\",";
            json += "\"money\":\"" + esc(item.getAmount())+"\",";
            json += "\"signnum\":\"" + esc(item.getSignNum())+"\",";
            json += "\"payType\":\"" + item.getPaytype();

            json += "\"}";
        }
        return json + "]";
    }

    /**
     * 组装其它项目json报文
     * @return json报文数据
     */
    private String othersInfoJson() {
        String json = "\"othersInfo\":[";
        for(int i=0; i<others.size();i++) {
            ReportAccountBean item = others.get(i);
            if (i == 0) {
                json += "{";
            } else {
                json += ",{";
            }
            json += "\"name\":\"" + esc(item.getName())+"\",";
            // category and isHandUp are appended without esc.
            json += "\"category\":\"" + item.getCategory()+"\",";
            json += "\"isHandUp\":\"" + item.getIshandup()+"\",";
            json += "\"num\":\"" + esc(item.getCounts())+"\",";
            json += "\"money\":\"" + esc(item.getAmount())+"\",";
            json += "\"signnum\":\"" + esc(item.getSignNum())+"\",";
            json += "\"payType\":\"" + item.getPaytype();
            json += "\"}";
        }
        return json + "]";
    }

    /**
     * A value escaped as JSON needs, without the surrounding quotes; null stays the text "null".
     */
    private static String esc(Object value) {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in quotes; substring then drops the first and last character. Example: a"b is quoted as
        // "a\"b" and returned as a\"b.
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    public String build(ArrayList<ReportAccountBean> list) {
        for (ReportAccountBean item :list) {
            // dataType must parse as an int, or a NumberFormatException ends the build; codes
            // outside 0 to 7 are skipped. Example: "5" adds to hotelBookings, which feeds
            // hotelsInfo, while "0" adds to hotels for foundationInfo's hotelInfo.
            switch (Integer.parseInt(item.getDataType())) {
                case 0:
                    hotels.add(item);
                    break;
                case 1:
                    drivers.add(item);
                    break;
                case 2:
                    guides.add(item);
                    break;
                case 3:
                    // Replaces the bean instead of appending, so only the last type 3 item is
                    // reported.
                    person = item;
                    break;
                case 4:
                    sceneries.add(item);
                    break;
                case 5:
                    hotelBookings.add(item);
                    break;
                case 6:
                    restaurants.add(item);
                    break;
                case 7:
                    others.add(item);
                    break;
            }
        }
        return toJson();
    }
}
