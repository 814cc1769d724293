/*
 * Reads the bundled asset region.json into one string, passes it to
 * GsonUtils.parseJsonArrayWithGson to get a list of province entries, and flattens that
 * three-level tree into parallel name lists. Index i of provinceList, cityList and countryList
 * refers to the same province, and index c inside cityList.get(i) matches
 * countryList.get(i).get(c). Call getRegionBean after construction; the lists are never cleared,
 * so a second call appends every name again.
 */
package com.quamevex.shop.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RegionParse {
    /**
     * Replaced on each getRegionBean call, while the three name lists below keep growing.
     */
    public List<RegionBean.ProvinceInfo> provinceInfos;
    public List<String> provinceList = new ArrayList<>();
    public List<List<String>> cityList = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countryList = new ArrayList<>();

    private Context mContext;
    public RegionParse (Context context) {
        mContext = context;
    }

    public String getJson(){
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        String line = null;
        try {
            AssetManager assetManager = mContext.getAssets();
            // Lines are joined with no separator; on an IOException the text read so far is
            // returned, which may be an empty string.
            reader = new BufferedReader(new InputStreamReader(assetManager.open("region.json")));
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    public void getRegionBean(){
        provinceInfos = GsonUtils.parseJsonArrayWithGson(getJson(),RegionBean.ProvinceInfo[].class);
        // Example: a province with two cities adds one name to provinceList, a two-name list to
        // cityList and a two-element list of lists to countryList.
        for (int i = 0 ; i < provinceInfos.size() ; i ++){
            provinceList.add(provinceInfos.get(i).getRegion());

            ArrayList<String> cityList_item = new ArrayList<>();
            ArrayList<ArrayList<String>> countryList_item= new ArrayList<>();

            for (int c = 0 ; c < provinceInfos.get(i).getRegionEntitys().size() ; c ++){
                cityList_item.add(provinceInfos.get(i).getRegionEntitys().get(c).getRegion());

                ArrayList<String> region_item = new ArrayList<String>();

                // A city with a null or empty child list gets a single "" entry, so every inner
                // list has at least one element and stays index-aligned with cityList.
                if (provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys() == null
                    || provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys().size() == 0){
                    region_item.add("");
                } else{
                    for (int r = 0 ; r < provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys().size() ; r ++){
                        region_item.add(provinceInfos.get(i).getRegionEntitys().get(c).getRegionEntitys().get(r).getRegion());
                    }
                }

                countryList_item.add(region_item);
            }
            cityList.add(cityList_item);
            countryList.add(countryList_item);
        }
    }

}
