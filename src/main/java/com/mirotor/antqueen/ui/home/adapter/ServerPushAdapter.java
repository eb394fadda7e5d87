package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.ServerMessageModel;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * ListView adapter for server messages; each row has a right-side action area and an unread
 * marker.
 */
public class ServerPushAdapter extends BaseAdapter {

    private Context context;
    List<ServerMessageModel.DataBean> messages;
    private IOnItemRightClickListener mListener = null;

    public ServerPushAdapter(List<ServerMessageModel.DataBean> messages, Context context, IOnItemRightClickListener listener) {
        this.messages = messages;
        this.context = context;
        this.mListener = listener;
    }

    /**
     * Expects a 1-based position, for example one shifted by a list header: position 3 marks
     * messages[2]. Position 0 throws.
     */
    public void setMessagesItemReaded(int position) {
        messages.get(position - 1).setIs_read("1");
        notifyDataSetChanged();
    }

    public ServerMessageModel.DataBean getMessageItem(int position) {
        // The caller passes the list position less its header, so this is the message's index.
        ServerMessageModel.DataBean messageModel = messages.get(position);
        return messageModel;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ServerMessageModel.DataBean message = messages.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_message, null);
            holder = new ViewHolder();
            holder.txtMessageInformTitle = (TextView) convertView.findViewById(R.id.txt_message_inform_title);
            holder.txtMessageInformContent = (TextView) convertView.findViewById(R.id.txt_message_inform_content);
            holder.txtMessageInformTime = (TextView) convertView.findViewById(R.id.txt_message_inform_time);
            holder.item_right = convertView.findViewById(R.id.item_right);
            holder.viewMessageRead = convertView.findViewById(R.id.view_message_read);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }


    private void onBindViewHolder(ViewHolder holder, final int position) {
        final ServerMessageModel.DataBean currMessage = messages.get(position);
        holder.txtMessageInformTime.setText(currMessage.getDatetime());
        holder.txtMessageInformTitle.setText(currMessage.getTitle());
        // Every type except "1" gets a red arrow image appended to its content; type "1" shows
        // plain text.
        if (!StringUtils.equals(currMessage.getType(), "1")) {
            holder.txtMessageInformContent.setText(createArrow(currMessage.getMessage()));
        } else {
            holder.txtMessageInformContent.setText(currMessage.getMessage());
        }

        // Forces the right action area to be 60dp wide and full height on every bind.
        holder.item_right.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.dip2px(context, 60d), LinearLayout.LayoutParams.MATCH_PARENT));

        if (StringUtils.equals(currMessage.getIs_read(), "0")) {

            // An unread type "1" hides the marker and returns early, so it gets no new click
            // listener. A recycled view then keeps the listener from its previous row, with that
            // row's position.
            if (StringUtils.equals(currMessage.getType(), "1")) {
                holder.viewMessageRead.setVisibility(View.GONE);
                return;
            }
            holder.viewMessageRead.setVisibility(View.VISIBLE);
        } else {
            holder.viewMessageRead.setVisibility(View.GONE);
        }

        // The listener is re-set on each bind so the reported position matches this row.
        holder.item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, position);
                }
            }
        });
    }


    private class ViewHolder {
        ImageView imgMessageInformIcon; //提醒图标
        TextView txtMessageInformTitle; //提醒名称
        TextView txtMessageInformContent; //提醒描述
        TextView txtMessageInformTime; //提醒时间
        View item_right;
        View viewMessageRead;
    }

    private SpannableStringBuilder createArrow(String messageContent) {
        String content;
        // A "★" is appended as a placeholder that the span replaces with the arrow drawable. A
        // null message becomes the text "null★".
        content = messageContent + "★";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        String rexgString = "★";
        Pattern pattern = Pattern.compile(rexgString);
        Matcher matcher = pattern.matcher(content);
        // Every "★" gets the arrow, including any already present in the message text, not just
        // the appended one.
        while (matcher.find()) {
            builder.setSpan(new ImageSpan(context, R.drawable.news_arrow_red), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position);
    }


}
