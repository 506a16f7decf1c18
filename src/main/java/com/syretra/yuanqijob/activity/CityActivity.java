/*
 * Lets the user pick a city from a list fetched from area/citylist, with a fixed relocate entry
 * placed first. Tapping an entry posts a CityEvent on the RxBus and closes the screen. Code 1 with
 * no city asks listeners to locate again. Code 2 carries the chosen city, which is also saved
 * under LOCAL_CITY in MMKV.
 */
package com.syretra.yuanqijob.activity;

import com.syretra.yuanqijob.adapter.JobAdapter;
import com.syretra.yuanqijob.adapter.entity.CityEvent;
import com.syretra.yuanqijob.adapter.entity.Record;
import com.syretra.yuanqijob.core.BaseActivity;
import com.syretra.yuanqijob.databinding.ActivityListBinding;
import com.syretra.yuanqijob.utils.ApiUtils;
import com.syretra.yuanqijob.utils.MMKVUtils;
import com.syretra.yuanqijob.utils.RxBusUtils;
import com.syretra.yuanqijob.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class CityActivity extends BaseActivity<ActivityListBinding> {

    /**
     * Used both as the first row's label and as the marker the click handler compares against, so
     * the two uses must stay in sync.
     */
    private static final String RELOCATE = "重新定位";

    @Override
    protected void init() {
        binding.navTitle.setText("选择城市");
        binding.navBack.setOnClickListener(v -> finish());
        JobAdapter adapter = new JobAdapter(binding.recyclerView).setOnItemClick(record -> {
            String city = record.getStr("title");
            if (RELOCATE.equals(city)) {
                RxBusUtils.get().post(new CityEvent(1, null));
            } else {
                MMKVUtils.put("LOCAL_CITY", city);
                RxBusUtils.get().post(new CityEvent(2, city));
            }
            finish();
        });
        ApiUtils.newInstance().post("area/citylist", new ApiUtils.OnCallBack() {
            @Override
            public void onSuccess(Record result) {
                // The relocate row is added before the response is checked, so a failed status or
                // empty data still shows that one row.
                List<Record> list = new ArrayList<>();
                list.add(new Record().set("title", RELOCATE));
                List<Record> cities = ToolUtils.getRecordList(result.getStr("data"));
                if (result.getInt("status") == 1 && cities != null) {
                    for (Record city : cities) {
                        // Each server record becomes a title-only record holding its city field,
                        // because the click handler reads only title.
                        list.add(new Record().set("title", city.getStr("city")));
                    }
                }
                adapter.setData(list);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
