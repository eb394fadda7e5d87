/*
 * Lists image-and-text entries from NewImageTextInfo objects, coloring each row red or blue by its
 * status and picking a matching icon. The project, material and optional extra lines each get a
 * three-character label, styled by setTexts. The type text goes through ToDBC so full-width
 * characters are shown in half-width form, and halfToFull does the reverse mapping.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.NewImageTextInfo;

import java.util.List;

public class NewImageTextAdapter extends BaseAdapter {
    private Context context;
    private List<NewImageTextInfo> list;

    public NewImageTextAdapter(Context context, List<NewImageTextInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookup happen only for a new row; reused rows get their holder back
        // from the tag.
        if(convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.new_image,null);
            holder=new ViewHolder();
            holder.tv_km=(TextView)convertView.findViewById(R.id.tv_km);
            holder.tv_msg=(TextView)convertView.findViewById(R.id.tv_msg);
            holder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            holder.tv_type=(TextView)convertView.findViewById(R.id.tv_type);
            holder.line=(View)convertView.findViewById(R.id.line);
            holder.iv=(ImageView)convertView.findViewById(R.id.iv);
            holder.tv_qita=(TextView)convertView.findViewById(R.id.tv_qita);
            holder.ll_qita=(LinearLayout)convertView.findViewById(R.id.ll_qita);
            holder.tv_cailiao=(TextView)convertView.findViewById(R.id.tv_cailao);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // Status "0" selects red and tuwen_img2, and any other status selects blue and tuwen_img1;
        // both branches set all three colors and the icon, so recycled rows never keep the
        // previous row's look. getStatus must not return null.
        if(list.get(position).getStatus().equals("0")) {
            holder.tv_km.setTextColor(context.getResources().getColor(R.color.red_news));
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.red_news));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.red_news));
            holder.iv.setImageResource(R.drawable.tuwen_img2);
        }else {
            holder.iv.setImageResource(R.drawable.tuwen_img1);
            holder.tv_km.setTextColor(context.getResources().getColor(R.color.blue_news));
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.blue_news));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.blue_news));
        }
        // An empty qita hides the whole line, and a non-empty one shows it with the 其他： label; a
        // null qita throws here because equals is called on it.
        if(list.get(position).getQita().equals("")) {
            holder.ll_qita.setVisibility(View.GONE);
        }else {
            holder.ll_qita.setVisibility(View.VISIBLE);
            holder.tv_qita.setText(setTexts("其他："+list.get(position).getQita()));
        }
        holder.tv_km.setText(list.get(position).getKm());
        holder.tv_type.setText(ToDBC(list.get(position).getType()));
        holder.tv_time.setText(list.get(position).getTime());
        holder.tv_msg.setText(setTexts("项目："+list.get(position).getMsg()));
        holder.tv_cailiao.setText(setTexts("材料："+list.get(position).getCailiao()));
        return convertView;
    }
    /**
     * Makes characters 0 to 3 of mes black and bold, which covers the three-character labels
     * passed in here, so in "项目：xyz" only "项目：" is styled; mes needs at least three characters or
     * setSpan throws.
     */
    public SpannableStringBuilder setTexts(String mes) {

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(mes);
        ForegroundColorSpan span1 = new ForegroundColorSpan(
                Color.BLACK);

        // 黑色
        spanBuilder.setSpan(span1, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan span2 = new StyleSpan(android.graphics.Typeface.BOLD);
        // 加粗
        spanBuilder.setSpan(span2, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }
    static class ViewHolder {
        ImageView iv;
        TextView tv_km,tv_time,tv_type,tv_msg,tv_line,tv_qita,tv_cailiao;
        LinearLayout ll_qita;
        View line;
    }
    /**
     * Maps ASCII to full width: space (32) becomes the ideographic space 12288, and each printable
     * character from 33 to 126 is shifted up by 65248, the fixed offset to the full-width forms,
     * so 'A' (65) becomes 65313.
     */
    public static String halfToFull(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++){
            if (c[i] == 32) {
                c[i] = (char) 12288;
            }else if (c[i] < 127 && c[i] > 32){
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
    // Converts full-width characters to their half-width forms.
    public static  String ToDBC(String input) {
        // The ideographic space 12288 turns back into 32, and characters strictly between 65280
        // and 65375 shift down by 65248, so 65313 becomes 'A' (65); all other characters,
        // including CJK text, are left unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;}
            if (c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
