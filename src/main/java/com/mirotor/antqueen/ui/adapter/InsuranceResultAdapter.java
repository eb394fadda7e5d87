package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mirotor.antqueen.info.InsuranceResult;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * One row per claim found: policy number, then plate, cover, dates, amount paid and status.
 */
public class InsuranceResultAdapter extends TextRowAdapter<InsuranceResult> {

    public InsuranceResultAdapter(Context context, List<InsuranceResult> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(InsuranceResult item, int position) {
        return "保单号：" + item.getPolicyno();
    }

    @Override
    protected CharSequence detail(InsuranceResult item, int position) {
        StringBuilder sb = new StringBuilder();
        line(sb, "车牌号", item.getLicenseno());
        line(sb, "险种", item.getRisktype());
        line(sb, "出险日期", item.getDamagedate());
        line(sb, "报案日期", item.getReportdate());
        line(sb, "结案日期", item.getEndcasedate());
        line(sb, "赔付金额", item.getSumpaid());
        line(sb, "理赔状态", item.getClaimstatus());
        return sb.toString().trim();
    }

    private static void line(StringBuilder sb, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append(label).append("：").append(value).append('\n');
        }
    }
}
