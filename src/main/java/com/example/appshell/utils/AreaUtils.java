/*
 * Keeps the province, city and district tree as a JSON file in the app's files folder.
 * sendGetProviceCityDistrictRequest posts a request, writes the response text to that file and
 * then passes it to the caller's listener; setProvinceCityDistricts later parses the file into
 * parallel lists for a three-level picker. The two getSelectOptions methods turn stored area ids
 * back into picker positions. Reading before any download leaves the lists empty.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Context;

import com.example.appshell.entity.CityVO;
import com.example.appshell.entity.DistrictVO;
import com.example.appshell.entity.ProvinceVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The province/city/district library, kept as a local copy (area.json) of the server's list. */
public class AreaUtils {
    /**
     * Resolved against getFilesDir by both the writer and the reader.
     */
    private static final String FILE = "area.json";

    /** Fills the lists from the local copy; leaves them empty when there is none. */
    public static void setProvinceCityDistricts(Context context, List<ProvinceVO> provinces, List<List<CityVO>> cities,
                                                List<List<List<DistrictVO>>> districts, ArrayList<String> provinceNames,
                                                ArrayList<ArrayList<String>> cityNames,
                                                ArrayList<ArrayList<ArrayList<String>>> districtNames) {
        // read returns null when the file is missing or unreadable; only a null parse result ends
        // the method early, leaving the caller's lists untouched.
        List<ProvinceVO> list = JsonUtils.toObject(read(new File(context.getFilesDir(), FILE)),
                new TypeToken<List<ProvinceVO>>() {
                }.getType());
        if (list == null) return;
        // Each of the six output lists gets one entry per province in the same order, so index i
        // means the same province in all of them; for example, province 2's city 5 has its
        // districts at districts.get(2).get(5) and their names at districtNames.get(2).get(5).
        for (ProvinceVO province : list) {
            ArrayList<String> names = new ArrayList<>();
            List<List<DistrictVO>> cityDistricts = new ArrayList<>();
            ArrayList<ArrayList<String>> cityDistrictNames = new ArrayList<>();
            // Cities are walked in stored order, so a city's index in names matches its index in
            // province.getCITYS().
            for (CityVO city : province.getCITYS()) {
                names.add(city.getAREA_NAME());
                cityDistricts.add(city.getDISTRICTS());
                ArrayList<String> dNames = new ArrayList<>();
                for (DistrictVO district : city.getDISTRICTS()) dNames.add(district.getAREA_NAME());
                cityDistrictNames.add(dNames);
            }
            provinces.add(province);
            cities.add(province.getCITYS());
            districts.add(cityDistricts);
            provinceNames.add(province.getAREA_NAME());
            cityNames.add(names);
            districtNames.add(cityDistrictNames);
        }
    }

    /** Downloads the library into the local copy, then tells the listener. */
    public static void sendGetProviceCityDistrictRequest(Activity activity, IResultCallbackListenerIml listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "Area/GetProvinceCityDistrict");
        params.put("param", "{}");
        IResultCallback<String> callback = new IResultCallback<>(activity, ResultCallback.APIType.CENTER_BACKGROUND,
                ResultCallback.ErrorType.NONE);
        callback.setResultCallbackListener(0, new IResultCallbackListenerIml() {
            @Override
            public void onResponse(int requestCode, String response) {
                // The file is rewritten whole with the raw response; if writing fails, including a
                // null response making getBytes throw, the method returns before the outer
                // listener runs, so the caller hears nothing.
                try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), FILE))) {
                    out.write(response.getBytes(StandardCharsets.UTF_8));
                } catch (IOException | RuntimeException e) {
                    return;
                }
                listener.onResponse(requestCode, response);
            }
        });
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.retail.example/retail/api/callApi/sendPostV3")
                .postValiForm(callback);
    }

    /** position of the province with the id, 0 when absent */
    public static int getSelectOptionsByProviceId(List<ProvinceVO> provinces, int provinceId) {
        // Linear search; a missing id returns 0, the same as a match on the first province, so for
        // example id 99 absent from the list selects the first entry.
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getAREA_ID() == provinceId) return i;
        }
        return 0;
    }

    /** position of the city with the id among the province's cities, 0 when absent */
    public static int getSelectOptionsByCityId(List<List<CityVO>> cities, int cityId, int provinceOption) {
        // A province position past the end gives 0 rather than an IndexOutOfBoundsException.
        if (provinceOption >= cities.size()) return 0;
        List<CityVO> list = cities.get(provinceOption);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAREA_ID() == cityId) return i;
        }
        return 0;
    }

    private static String read(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // The whole file is read into one array sized from its length and decoded as UTF-8,
            // matching how the response was written.
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
