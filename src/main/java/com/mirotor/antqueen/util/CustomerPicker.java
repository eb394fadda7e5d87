/*
 * Shows a bottom-anchored, screen-wide dialog with wheel pickers for an entry from a
 * caller-supplied date list, an hour and a minute, and hands the chosen moment to a ResultHandler.
 * Every wheel listener writes into one shared Calendar, calendarSecltor, and the confirm button
 * passes that same instance to the handler before dismissing. The five-argument constructor shows
 * all three wheels, while the three-argument one hides the hour and minute wheels and titles with
 * year and month only. Choosing a date rebuilds the hour and minute lists through hoursChange, and
 * choosing an hour rebuilds the minute list through minuteChange; both narrow the choices when the
 * selection is today or the current hour. Construction builds the dialog before looking up its
 * views, and show must come after construction.
 */
package com.mirotor.antqueen.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirotor.antqueen.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 精确到年月日时分
 */
public class CustomerPicker {
    /**
     * Inclusive upper bounds for the hour and minute lists, so the fill loops run up to 23 and 59.
     */
    private static final int MAX_HOUR = 23;
    private static final int MAX_MINUTE = 59;
    /**
     * Wheel views looked up from the dialog layout: year_pv shows listData, hour_pv shows
     * listHours and minute_pv shows listMuin.
     */
    private DatePickerView year_pv;
    private DatePickerView hour_pv;
    private DatePickerView minute_pv;
    /**
     * Title, cancel and confirm labels, plus the labels beside the hour and minute wheels; the
     * title shows the formatted selection after each change.
     */
    private TextView tv_title, tv_cancle, tv_select, hour_text, minute_text;

    private Context context;
    private Dialog datePickerDialog;
    private ResultHandler handler;
    /**
     * Entries for the first wheel, held by reference. Each must split on '-' into at least three
     * parts whose third begins with a two-digit day, or the select listener throws.
     */
    private List<String> listData;
    /**
     * Lists handed to the hour and minute wheels; hoursChange and minuteChange clear and refill
     * these same objects before passing them back to the wheels.
     */
    private List<String> listHours;
    private final List<String> listMuin;
    /**
     * Format of the title text: year-month-day hour:minute with the five-argument constructor,
     * year-month with the three-argument one.
     */
    private SimpleDateFormat selectdata;
    /**
     * The selection being built. It starts at the current time and is changed field by field by
     * the wheel listeners, hoursChange and minuteChange.
     */
    private Calendar calendarSecltor;
    /**
     * Start hour and minute given to the five-argument constructor. hours is also the first hour
     * offered when the chosen date is today; both stay 0 with the three-argument constructor.
     */
    private int hours;
    private int minus;


    /**
     * Fills listHours from hours to 23 and listMuin from miuns to 59, then builds the dialog and
     * binds the wheels.
     */
    public CustomerPicker(Context context, ResultHandler resultHandler, List<String> listData, int hours, int miuns) {
        this.context = context;
        this.handler = resultHandler;
        this.listData = listData;
        this.selectdata = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.calendarSecltor = Calendar.getInstance();
        this.listHours = new ArrayList<>();
        this.hours = hours;
        this.minus = miuns;
        // For example, hours = 20 gives "20", "21", "22", "23"; hours above 23 gives an empty
        // list.
        for (int i = hours; i <= MAX_HOUR; i++) {
            listHours.add(i + "");
        }
        listMuin = new ArrayList<>();
        // Minute 0 is never added here, so miuns = 0 gives "1" to "59", while miuns = 30 gives
        // "30" to "59".
        for (int i = miuns; i <= MAX_MINUTE; i++) {
            if (i != 0) {
                listMuin.add(i + "");
            }
        }
        // initDialog must run first because initView looks up the wheels inside the dialog's
        // content view.
        initDialog();
        initView();
        Log.d("CustomerPicker", "listHo:" + listHours);

    }

    /**
     * Date-only variant: the hour list stays empty here, and initViews hides the hour and minute
     * wheels.
     */
    public CustomerPicker(Context context, ResultHandler resultHandler, List<String> listData) {
        this.context = context;
        this.handler = resultHandler;
        this.listData = listData;
        this.selectdata = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        this.calendarSecltor = Calendar.getInstance();
        this.listHours = new ArrayList<>();
        // Assigned here because the field is final and every constructor must set it exactly once.
        listMuin = new ArrayList<>();
        initDialog();
        initViews();
        Log.d("CustomerPicker", "listHo:" + listHours);

    }


    /**
     * Creates the dialog at most once. It has no title, is cancelable, is laid out from
     * custom_date_picker and is pinned to the bottom of the window.
     */
    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.TimePickerDialog);
            datePickerDialog.setCancelable(true);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.custom_date_picker);
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();

            // Setting the width to the display's pixel width makes the dialog span the screen
            // instead of wrapping its content.
            lp.width = dm.widthPixels;
            window.setAttributes(lp);
        }
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initView() {
        year_pv = (DatePickerView) datePickerDialog.findViewById(R.id.year_pv);
        hour_pv = (DatePickerView) datePickerDialog.findViewById(R.id.hour_pv);
        minute_pv = (DatePickerView) datePickerDialog.findViewById(R.id.minute_pv);

        tv_title = (TextView) datePickerDialog.findViewById(R.id.tv_title);
        tv_cancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) datePickerDialog.findViewById(R.id.tv_select);
        hour_text = (TextView) datePickerDialog.findViewById(R.id.hour_text);
        minute_text = (TextView) datePickerDialog.findViewById(R.id.minute_text);
        // The wheels start on their first entries. calendarSecltor is changed only by the
        // listeners attached below, so until one fires it still holds the time of construction.
        year_pv.setData(listData);
        year_pv.setSelected(0);
        hour_pv.setData(listHours);
        hour_pv.setSelected(0);
        minute_pv.setData(listMuin);
        minute_pv.setSelected(0);


        //取消选择时间
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        //确定选择时间
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the shared calendar instance itself, then closes the dialog.
                handler.handle(calendarSecltor);
                datePickerDialog.dismiss();
            }
        });
        year_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                // Splits the entry on '-': the first part is the year, the second the month, and
                // the first two characters of the third the day. The month minus one is stored
                // because Calendar months count from 0, so "05" becomes 4.
                String[] data = text.split("-");
                String day = data[2].substring(0, 2);
                calendarSecltor.set(Calendar.YEAR, Integer.parseInt(data[0]));
                calendarSecltor.set(Calendar.MONTH, Integer.parseInt(data[1]) - 1);
                calendarSecltor.set(Calendar.DATE, Integer.parseInt(day));
                Log.d("CustomerPicker", text);
                Log.d("CustomerPicker", "----" + selectdata.format(calendarSecltor.getTime()));

                // The date changed, so the hour and minute choices and the calendar's hour and
                // minute are reset for it.
                hoursChange();
            }
        });

        hour_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The wheel text is the hour itself and is set as HOUR_OF_DAY; minuteChange then
                // rebuilds the minute list for this hour.
                calendarSecltor.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
                Log.d("CustomerPicker", "小时=====" + text);
                Log.w("CustomerPicker", "-----小时------" + selectdata.format(calendarSecltor.getTime()));
                minuteChange();

            }
        });
        minute_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                calendarSecltor.set(Calendar.MINUTE, Integer.parseInt(text));
                Log.d("CustomerPicker", "分钟===" + text);
                Log.d("CustomerPicker", "---分钟===-" + selectdata.format(calendarSecltor.getTime()));
                // Only the minute changed, so the title is refreshed here directly without
                // rebuilding any list.
                tv_title.setText(selectdata.format(calendarSecltor.getTime()));

            }
        });
    }

    /**
     * Same setup as initView, but for the date wheel alone. Confirm still returns the full
     * calendar, whose time fields are whatever hoursChange last set, or the construction time if
     * no date was picked.
     */
    private void initViews() {
        year_pv = (DatePickerView) datePickerDialog.findViewById(R.id.year_pv);
        hour_pv = (DatePickerView) datePickerDialog.findViewById(R.id.hour_pv);
        minute_pv = (DatePickerView) datePickerDialog.findViewById(R.id.minute_pv);

        tv_title = (TextView) datePickerDialog.findViewById(R.id.tv_title);
        tv_cancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) datePickerDialog.findViewById(R.id.tv_select);
        hour_text = (TextView) datePickerDialog.findViewById(R.id.hour_text);
        minute_text = (TextView) datePickerDialog.findViewById(R.id.minute_text);
        year_pv.setData(listData);
        year_pv.setSelected(0);

        // Hides the hour and minute wheels and their labels, leaving only the date wheel visible.
        hour_pv.setVisibility(View.GONE);
        minute_pv.setVisibility(View.GONE);
        hour_text.setVisibility(View.GONE);
        minute_text.setVisibility(View.GONE);


        //取消选择时间
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        //确定选择时间
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.handle(calendarSecltor);
                datePickerDialog.dismiss();
            }
        });
        year_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                String[] data = text.split("-");
                String day = data[2].substring(0, 2);
                calendarSecltor.set(Calendar.YEAR, Integer.parseInt(data[0]));
                calendarSecltor.set(Calendar.MONTH, Integer.parseInt(data[1]) - 1);
                calendarSecltor.set(Calendar.DATE, Integer.parseInt(day));
                Log.d("CustomerPicker", text);
                Log.d("CustomerPicker", "----" + selectdata.format(calendarSecltor.getTime()));

                // hoursChange also fills hour_pv and minute_pv even though they are hidden here.
                // It relies on listHours, which starts empty on this path.
                hoursChange();
            }
        });


    }

    /**
     * Rebuilds both lists for the selected date and sets the calendar's hour and minute to the
     * first entries. If the date is today, hours run from hours to 23; for example, with hours =
     * 14 at 14:35 the minutes run 35 to 59 and the minute is set to 35, while at 15:10 they run 0
     * to 59. Any other date gets hours 1 to 23 with hour 1, and minutes 0 to 59 with minute 0.
     */
    private void hoursChange() {

        listHours.clear();
        listMuin.clear();
        // Both dates are built as unpadded year-month-day strings with the month shifted from its
        // 0-based value, so equal strings mean the same calendar day.
        int mothous = calendarSecltor.get(Calendar.MONTH) + 1;
        String seclorTime = calendarSecltor.get(Calendar.YEAR) + "-" + mothous + "-"
                + calendarSecltor.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        int nowmothous = calendar.get(Calendar.MONTH) + 1;
        String nowDate = calendar.get(Calendar.YEAR) + "-" + nowmothous + "-"
                + calendar.get(Calendar.DATE);
        if (seclorTime.equals(nowDate)) {
            Log.w("CustomerPicker", "相等的");
            for (int i = hours; i <= MAX_HOUR; i++) {

                listHours.add(i + "");
            }
            hour_pv.setData(listHours);
            hour_pv.setSelected(0);

            // Keeps the calendar's hour equal to the first wheel entry, which is what the wheel
            // now shows.
            calendarSecltor.set(Calendar.HOUR_OF_DAY, hours);
            Log.i("CustomerPicker", "listHours:======111====" + listHours);


            // Minutes are limited only when the constructor's start hour equals the current hour.
            // The list then starts at the current minute, and the calendar minute is set to the
            // first wheel entry.
            if (calendar.get(Calendar.HOUR_OF_DAY) == calendarSecltor.get(Calendar.HOUR_OF_DAY)) {

                for (int i = calendar.get(Calendar.MINUTE); i <= MAX_MINUTE; i++) {

                    listMuin.add(i + "");

                }
                Log.i("CustomerPicker", "相等的时间11-1-----");
                minute_pv.setData(listMuin);
                minute_pv.setSelected(0);
                calendarSecltor.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            } else {
                for (int i = 0; i <= MAX_MINUTE; i++) {

                    listMuin.add(i + "");

                }
                Log.d("CustomerPicker", "不相等的时间");
                minute_pv.setData(listMuin);
                minute_pv.setSelected(0);
                calendarSecltor.set(Calendar.MINUTE, 0);
            }

        } else {
            Log.i("CustomerPicker", "不相等");
            //与当前时间不相等,取1点到23点
            for (int i = 0; i <= MAX_HOUR; i++) {

                if (i != 0) {

                    listHours.add(i + "");
                }
            }
            hour_pv.setData(listHours);
            hour_pv.setSelected(0);
            // Hour 1 matches the first entry, since 0 is left out of the list above.
            calendarSecltor.set(Calendar.HOUR_OF_DAY, 1);

            //初始化分钟数据
            for (int i = 0; i <= MAX_MINUTE; i++) {

                listMuin.add(i + "");

            }
            Log.d("CustomerPicker", "不相等的时间");
            Log.d("CustomerPicker", "------" + listMuin.get(0));
            minute_pv.setData(listMuin);
            minute_pv.setSelected(0);
            calendarSecltor.set(Calendar.MINUTE, 0);
        }
        // Refreshes the title from the reset calendar, replacing any text passed to show.
        tv_title.setText(selectdata.format(calendarSecltor.getTime()));


    }

    /**
     * Rebuilds only the minute list after an hour pick, using the same same-day test as
     * hoursChange. Minutes start at the current minute only when the selected date is today and
     * the selected hour is the current hour, and the calendar's minute then becomes that minute.
     * Otherwise the list runs 0 to 59 and the minute is 0.
     */
    private void minuteChange() {

        listMuin.clear();
        int mothous = calendarSecltor.get(Calendar.MONTH) + 1;
        String seclorTime = calendarSecltor.get(Calendar.YEAR) + "-" + mothous + "-"
                + calendarSecltor.get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        int nowmothous = calendar.get(Calendar.MONTH) + 1;
        String nowDate = calendar.get(Calendar.YEAR) + "-" + nowmothous + "-"
                + calendar.get(Calendar.DATE);
        Log.e("CustomerPicker", "执行到");
        if (seclorTime.equals(nowDate)) {

            if (calendarSecltor.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)) {
                Log.e("CustomerPicker", "相等的分钟");
                for (int i = calendar.get(Calendar.MINUTE); i <= MAX_MINUTE; i++) {

                    listMuin.add(i + "");

                }

                minute_pv.setData(listMuin);
                minute_pv.setSelected(0);
                calendarSecltor.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));

            } else {
                Log.e("CustomerPicker", "不---------------------------不相等的分钟");

                for (int i = 0; i <= MAX_MINUTE; i++) {


                    listMuin.add(i + "");


                }
                minute_pv.setData(listMuin);
                minute_pv.setSelected(0);
                calendarSecltor.set(Calendar.MINUTE, 0);
            }

        } else {
            Log.e("CustomerPicker", "不---------------------------不相等的分钟");

            for (int i = 0; i <= MAX_MINUTE; i++) {


                listMuin.add(i + "");


            }

            minute_pv.setData(listMuin);
            minute_pv.setSelected(0);
            calendarSecltor.set(Calendar.MINUTE, 0);
        }
        tv_title.setText(selectdata.format(calendarSecltor.getTime()));
    }

    /**
     * Sets the title to the given text, then opens the dialog; the next wheel change overwrites
     * the title.
     */
    public void show(String str) {

        tv_title.setText(str);

        datePickerDialog.show();
    }

    /**
     * Parses str with the pattern rule and lenient parsing off, so out-of-range fields fail.
     * Returns false on any exception and true otherwise.
     */
    private boolean isValidDate(String str, String rule) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(rule, Locale.CHINA);
        try {
            format.setLenient(false);
            format.parse(str);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    /**
     * Receives the shared selection calendar when the confirm button is tapped.
     */
    public interface ResultHandler {
        void handle(Calendar calendar);
    }
}
