/*
 * Holds one ad key's mediation settings: the scenes it may be requested and shown in, impression
 * caps over time windows, and a grid of ad items taken from one randomly weighted plan.
 * Deserialization fills these from JSON. canShowAd reads, and recordImpression prepends to, a list
 * of impression timestamps stored in MMKV under the ad key, so setAdKey must be called before
 * either. Grid cells are addressed by IAdPoint, with y choosing the row and x the item within it.
 */
package cm.tt.cmmediationchina.core.impl;

import android.text.TextUtils;

import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.lib.utils.MmkvUtils;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.core.api.IAdPoint;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.bean.AdItemConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediationConfig implements IMediationConfig {

    private String adKey = null;
    private List<String> requestScenes = null;
    private List<String> showScenes = null;
    /**
     * Parallel lists: impressionLimitCounts[i] caps impressions within the last
     * impressionLimitTimes[i] milliseconds. Both stay null until Deserialization runs, which
     * leaves ads uncapped.
     */
    private List<Integer> impressionLimitTimes;
    private List<Integer> impressionLimitCounts;
    /**
     * Preferred row index; it stays 1 unless the chosen plan sets preferred_y.
     */
    private int preferredY = 1;
    private List<Integer> preferredX = null;
    /**
     * Rows of ad items from the chosen plan; rows may differ in length.
     */
    private List<List<AdInfo>> adItemGrid = null;

    public MediationConfig() {
        initLists();
    }

    private void initLists() {
        requestScenes = new ArrayList<>();
        showScenes = new ArrayList<>();
        preferredX = new ArrayList<>();
        adItemGrid = new ArrayList<>();
    }

    /**
     * Counts, for each window, the stored impressions that fall inside it, and removes any
     * timestamp outside the last window before saving the list back. With windows [60000, 3600000]
     * and impressions 30 s and 2 h old, the counts are [1, 1] and the 2-hour entry is removed.
     * Every call writes to storage.
     */
    private int[] countRecentImpressions() {
        int[] counts = new int[impressionLimitTimes.size()];
        long currentTime = System.currentTimeMillis();
        List<Long> impressionTimes = loadImpressionTimes();
        Iterator<Long> it = impressionTimes.iterator();
        while (it.hasNext()) {
            long recordedTime = it.next();
            for (int index = 0; index < impressionLimitTimes.size(); index++) {
                if (currentTime - recordedTime < impressionLimitTimes.get(index)) {
                    counts[index]++;
                } else if (index == (impressionLimitTimes.size() - 1)) {
                    it.remove();
                }
            }
        }
        saveImpressionTimes(impressionTimes);
        return counts;
    }

    @Override
    public void Deserialization(JSONObject json) {
        if (json == null) {
            return;
        }
        requestScenes = new ArrayList<>();
        showScenes = new ArrayList<>();
        impressionLimitCounts = new ArrayList<>();
        impressionLimitTimes = new ArrayList<>();
        JsonUtils.getValue(json, "cache_count", 1);
        JsonUtils.getList(json, "request_scene", requestScenes, String.class, null, null);
        JsonUtils.getList(json, "show_scene", showScenes, String.class, null, null);
        // Both lists are filled in JSON order, so index i of one pairs with index i of the other.
        JsonUtils.getList(json, "impression_limit_count", impressionLimitCounts, Integer.class, Integer.class, Integer.class);
        JsonUtils.getList(json, "impression_limit_time", impressionLimitTimes, Integer.class, Integer.class, Integer.class);
        List<Double> planRates = new ArrayList<>();
        JsonUtils.getList(json, "plan_rate", planRates, Double.class, null, null);
        //确定选择方案
        double random = new Random().nextDouble();
        double sum = 0.0;
        int planIndex = 0;
        for (int index = 0; index < planRates.size(); index++) {
            Double planRate = planRates.get(index);
            if (planRate == null) {
                planRate = 0.0;
            }
            sum += planRate;
            if (random <= sum) {
                planIndex = index;
                break;
            }
        }
        // Without plan_list, or without an object at the chosen index, the grid and the preferred
        // values keep their earlier contents.
        JSONArray planList = json.optJSONArray("plan_list");
        if (planList == null) {
            return;
        }
        try {
            JSONObject plan = planList.optJSONObject(planIndex);
            if (plan == null) {
                return;
            }
            // preferred_y keeps its previous value when the plan does not set it.
            adItemGrid = new ArrayList<>();
            preferredX = new ArrayList<>();
            preferredY = JsonUtils.getValue(plan, "preferred_y", preferredY);
            JsonUtils.getList(plan, "preferred_x", preferredX, Integer.class, null, null);
            JSONArray adListJson = plan.optJSONArray("ad_list");
            if (adListJson != null) {
                for (int i = 0; i < adListJson.length(); i++) {
                    // Non-array rows are skipped, so a row's index in the grid can be lower than
                    // its index in ad_list.
                    JSONArray jsonArray = adListJson.optJSONArray(i);
                    if (jsonArray == null) {
                        continue;
                    }
                    List<AdInfo> list = new ArrayList<>();
                    JsonUtils.parseArray(jsonArray, list, AdInfo.class, AdInfo.class, AdItemConfig.class);
                    adItemGrid.add(list);
                }
            }
        } catch (Exception e) {
            // A parse error stops filling the grid part way, and rows already added remain.
            e.printStackTrace();
        }
    }

    public void setAdKey(String key) {
        adKey = key;
    }

    @Override
    public boolean canShowAd() {
        if (impressionLimitCounts != null && !impressionLimitCounts.isEmpty() && impressionLimitTimes != null && !impressionLimitTimes.isEmpty()) {
            // logLimit counts impressions as well, so storage is read and rewritten twice per
            // check. Showing is blocked once any window's count reaches its cap: counts [3, 5]
            // against caps [3, 10] block on the first window. A window with no matching cap
            // throws; the error is printed and that window is ignored.
            logLimit("judge");
            int[] adCountList = countRecentImpressions();
            for (int index = 0; index < adCountList.length; index++) {
                try {
                    if (adCountList[index] >= impressionLimitCounts.get(index)) {
                        return false;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only adKey, as hashCode does, and requires the exact MediationConfig
        // class.
        if ((obj == null) || (MediationConfig.class != obj.getClass())) {
            return false;
        }
        if (TextUtils.isEmpty(adKey)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        IMediationConfig config = (IMediationConfig) obj;
        return adKey.equals(config.getAdKey());
    }

    @Override
    public AdInfo getAdItem(IAdPoint position) {
        // Negative coordinates, a missing row or an x past the row's end all give null instead of
        // throwing.
        if (!isValidPoint(position)) {
            return null;
        }
        if (adItemGrid != null && position.getY() < adItemGrid.size()) {
            List<AdInfo> row = adItemGrid.get(position.getY());
            if (row != null && position.getX() < row.size()) {
                return row.get(position.getX());
            }
        }
        return null;
    }

    @Override
    public String getAdKey() {
        return adKey;
    }

    @Override
    public int getPreferredX(int y) {
        // preferred_x[y] is the preferred item index for row y, with 0 used when the plan lists
        // fewer entries.
        if (preferredX != null && y < preferredX.size()) {
            return preferredX.get(y);
        }
        return 0;
    }

    @Override
    public int getPreferredY() {
        return preferredY;
    }

    @Override
    public int getXSize(int y) {
        if (adItemGrid != null && adItemGrid.size() > y) {
            List<AdInfo> list = adItemGrid.get(y);
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    @Override
    public int getYSize() {
        if (adItemGrid != null) {
            return adItemGrid.size();
        }
        return 0;
    }

    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(adKey)) {
            return 0;
        }
        return adKey.hashCode();
    }

    @Override
    public boolean isAdPointExist(IAdPoint position) {
        // Checks x against the length of row y itself, since rows can differ in length.
        return isValidPoint(position) && position.getX() < getXSize(position.getY()) && position.getY() < getYSize();
    }

    @Override
    public boolean isSupportRequestScene(String sceneName) {
        // An empty scene list allows no scene, not every scene.
        if (requestScenes.isEmpty() || TextUtils.isEmpty(sceneName)) {
            return false;
        }
        return requestScenes.contains(sceneName);
    }

    @Override
    public boolean isSupportShowScene(String sceneName) {
        if (showScenes.isEmpty() || TextUtils.isEmpty(sceneName)) {
            return false;
        }
        return showScenes.contains(sceneName);
    }

    @Override
    public void recordImpression() {
        // Timestamps are stored only when caps are configured, with the newest inserted at index
        // 0.
        if (impressionLimitCounts != null && !impressionLimitCounts.isEmpty() && impressionLimitTimes != null && !impressionLimitTimes.isEmpty()) {
            List<Long> impressionTimes = loadImpressionTimes();
            impressionTimes.add(0, System.currentTimeMillis());
            saveImpressionTimes(impressionTimes);
            logLimit("save");
        }
    }

    private List<Long> loadImpressionTimes() {
        // The storage key is a fixed prefix plus the ad key. Unreadable stored JSON is treated as
        // no impressions.
        String jsonString = MmkvUtils.getString("key_ad_impression_" + adKey, "");
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<>();
        } else {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                List<Long> impressionTimes = new ArrayList<>();
                JsonUtils.parseArray(jsonArray, impressionTimes, Long.class, Long.class, Long.class);
                return impressionTimes;
            } catch (Exception exception) {
                return new ArrayList<>();
            }
        }
    }

    private boolean isValidPoint(IAdPoint position) {
        return position != null && position.getX() >= 0 && position.getY() >= 0;
    }

    private void saveImpressionTimes(List<Long> impressionTimes) {
        JSONArray jsonArray = new JSONArray();
        JsonUtils.putList(jsonArray, impressionTimes);
        MmkvUtils.putString("key_ad_impression_" + adKey, jsonArray.toString());
    }

    /**
     * Computing the counts for the log message also prunes and rewrites the stored list.
     */
    private void logLimit(String action) {
        if (impressionLimitCounts == null || impressionLimitCounts.isEmpty() || impressionLimitTimes == null || impressionLimitTimes.isEmpty()) {
            return;
        }
        String message = "limitTimeList:"
                + Arrays.toString(impressionLimitTimes.toArray())
                + " limitCountList:"
                + Arrays.toString(impressionLimitCounts.toArray())
                + " adCountList:"
                + Arrays.toString(countRecentImpressions());
        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "key", getAdKey());
        JsonUtils.put(jsonObject, "msg", message);
        JsonUtils.put(jsonObject, "action", action);
        LogUtils.log("ad", "limit", jsonObject);
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }
}
