package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mirotor.antqueen.info.RecordInfo;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * The query records of one group: brand and status, with remark, time and price below.
 */
public class ListViewItenAdapter extends TextRowAdapter<RecordInfo> {

    public ListViewItenAdapter(Context context, List<RecordInfo> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(RecordInfo item, int position) {
        return item.getBrand_name() + "  " + statusText(item.getStatus());
    }

    @Override
    protected CharSequence detail(RecordInfo item, int position) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getRemark())) {
            sb.append(item.getRemark()).append("  ");
        }
        if (!TextUtils.isEmpty(item.getTime())) {
            sb.append(item.getTime()).append("  ");
        }
        if (!TextUtils.isEmpty(item.getQuery_price())) {
            sb.append(item.getQuery_price()).append("元");
        }
        return sb.toString().trim();
    }

    /** 1 querying, 2 success, 3 failed, 4 rejected, 5 no record, 6 text only. */
    private static String statusText(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "1": return "查询中";
            case "2": return "查询成功";
            case "3": return "查询失败";
            case "4": return "订单驳回";
            case "5": return "查询无记录";
            case "6": return "文字成功";
            default: return "";
        }
    }
}
