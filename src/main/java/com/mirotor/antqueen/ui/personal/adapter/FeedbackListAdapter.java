/*
 * Binds user feedback entries to rows that show the time, expandable content, an optional image
 * thumbnail with a count, and either a highlighted reply with its time or a placeholder. The list
 * is kept by reference, and addNewList appends to it and redraws everything. Image strings are
 * split into URL lists by getImageList; a tap on the image area hands that list and the row
 * position to the listener set through setPhotoClickListener.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.FeedbackListModel;
import com.mirotor.antqueen.ui.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> {
    /**
     * This is the same list object the caller passed in; addNewList mutates it, so the caller sees
     * the appended entries too.
     */
    private List<FeedbackListModel.DataBean> feedbackList;
    private OnItemPhotoClickListener photoClickListener;
    private Context context;

    public FeedbackListAdapter(List<FeedbackListModel.DataBean> feedbackList, Context context) {
        this.feedbackList = feedbackList;
        this.context = context;
    }

    /**
     * Must be set before any image area is tapped, since the click handler calls it without a null
     * check.
     */
    public void setPhotoClickListener(OnItemPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows rather than just the appended range.
     */
    public void addNewList(List<FeedbackListModel.DataBean> feedbackList) {
        this.feedbackList.addAll(feedbackList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedbackListModel.DataBean feedback = feedbackList.get(position);
        // Blank time or content fields are cleared so a recycled row does not keep the
        // previous entry's text.
        if (StringUtils.isNotBlank(feedback.getTime())) {
            holder.txtFeedbackTime.setText(feedback.getTime());
        } else {
            holder.txtFeedbackTime.setText("");
        }

        if (StringUtils.isNotBlank(feedback.getContent())) {
            holder.moreFeedbackContent.setText(feedback.getContent());
        } else {
            holder.moreFeedbackContent.setText("");
        }
        if (StringUtils.isNotBlank(feedback.getImg())) {
            holder.rllFeedbackImg.setVisibility(View.VISIBLE);
            // Only the first URL is loaded as the thumbnail; the count badge appears only when
            // there are two or more.
            final ArrayList<String> imgList = getImageList(feedback.getImg());
            Glide.with(context).load(imgList.get(0)).into(holder.imgFeedbackPhoto);
            if (imgList.size() > 1) {
                holder.txtFeedbackImgNum.setVisibility(View.VISIBLE);
                holder.txtFeedbackImgNum.setText(imgList.size() + "");
            } else {
                holder.txtFeedbackImgNum.setVisibility(View.GONE);
            }
            // The final imgList and the bound position are captured, so the listener gets this
            // row's list as it was bound.
            holder.rllFeedbackImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoClickListener.photoClick(imgList, position);
                }
            });
        } else {
            holder.rllFeedbackImg.setVisibility(View.GONE);
        }

        // A non-blank answer shows the reply and its time and hides the placeholder; otherwise the
        // reverse, so every bind sets all three.
        if (StringUtils.isNotBlank(feedback.getAnswer())) {
            holder.txtAnswer.setVisibility(View.VISIBLE);
            holder.txtAnswerTime.setVisibility(View.VISIBLE);
            holder.txtAnswerPlaceholder.setVisibility(View.GONE);
            holder.txtAnswer.setText(createFeedBackAnswer(feedback.getAnswer()));
            holder.txtAnswerTime.setText(feedback.getAnswer_time());
        } else {
            holder.txtAnswer.setVisibility(View.GONE);
            holder.txtAnswerTime.setVisibility(View.GONE);
            holder.txtAnswerPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefixes the answer with 蚂小蚁: and colours characters 0 to 2 (the three-character name, not
     * the colon) with main_red; for 好的 the result is 蚂小蚁:好的 with only the name red.
     */
    private SpannableStringBuilder createFeedBackAnswer(String answerContent) {
        SpannableStringBuilder style = new SpannableStringBuilder("蚂小蚁:" + answerContent);
        int red = context.getResources().getColor(R.color.main_red);
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right at index 3 would also take the
        // colour.
        style.setSpan(new ForegroundColorSpan(red), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtFeedbackTime;
        ExpandableTextView moreFeedbackContent;
        RelativeLayout rllFeedbackImg;
        ImageView imgFeedbackPhoto;
        TextView txtFeedbackImgNum;
        TextView txtAnswerPlaceholder;
        TextView txtAnswer;
        TextView txtAnswerTime;

        public ViewHolder(View itemView) {
            super(itemView);
            txtFeedbackTime = (TextView) itemView.findViewById(R.id.txt_feedback_time);
            moreFeedbackContent = (ExpandableTextView) itemView.findViewById(R.id.more_feedback_content);
            rllFeedbackImg = (RelativeLayout) itemView.findViewById(R.id.rll_feedback_img);
            imgFeedbackPhoto = (ImageView) itemView.findViewById(R.id.img_feedback_photo);
            txtFeedbackImgNum = (TextView) itemView.findViewById(R.id.txt_feedback_imgNum);
            txtAnswerPlaceholder = (TextView) itemView.findViewById(R.id.txt_answer_placeholder);
            txtAnswer = (TextView) itemView.findViewById(R.id.txt_anwser);
            txtAnswerTime = (TextView) itemView.findViewById(R.id.txt_answer_time);
        }
    }

    /**
     * Splits on commas and drops blank parts: "a.jpg,,b.jpg" splits to a.jpg, empty, b.jpg, and
     * the empty part at index 1 is removed, leaving two URLs. String.split also discards trailing
     * empty parts, so "a.jpg," yields just a.jpg.
     */
    private ArrayList<String> getImageList(String imgListStr) {
        String[] imgArr = imgListStr.split(",");
        ArrayList<String> imgList = new ArrayList<>(Arrays.asList(imgArr));
        for (int i = 0; i < imgList.size(); i++) {
            if (StringUtils.isBlank(imgList.get(i))) {
                imgList.remove(i);
                // stay on this index, the next entry has shifted into it
                i--;
            }
        }
        return imgList;
    }

    /**
     * Receives the row's parsed image URLs and its adapter position when the image area is tapped.
     */
    public interface OnItemPhotoClickListener {
        void photoClick(ArrayList<String> imgList, int position);
    }
}
