package com.mirotor.antqueen.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.antqueen.view.MyEditTexts;

import org.apache.commons.lang3.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * VIN码输入校验：不允许Q、I、O，不允许中文和特殊字符，最多17位
 */

public class EditUtils {
    /**
     * Set by each registering method; Watcher uses it to reach the input method service.
     */
    private Context context;
    /**
     * The field the watchers read and rewrite is editText when non-null, otherwise editTexts. The
     * EditText registering methods set editText to null so that the second is chosen.
     */
    private MyEditTexts editText;
    private EditText editTexts;
    private static boolean is=false;
    /**
     * One builder reused for every alert; the title, message and button are set again before each
     * create.
     */
    AlertDialog.Builder builder;
    /**
     * The last alert created, kept so that a new one is not stacked over one still showing.
     */
    private AlertDialog alertDialog;
    /**
     * Optional length counter, set only by the MyEditTexts overload of textWatcher; when null, no
     * count is shown.
     */
    private TextView vinIndicator;
    /**
     * onDoingEnter fires on every text change. onAfterEnter fires when the text is exactly 17
     * characters and no rule removed anything.
     */
    public interface EditEnterListener{
    void onDoingEnter();
    void onAfterEnter();
}
    EditEnterListener enterListener;
    public void setEditTextListener(EditEnterListener enterListener)
    {
        this.enterListener=enterListener;
    }
    /**
     * Makes the field focusable, requests focus and asks the input method, reached through the
     * field's own context, to show the keyboard for it.
     */
    public static void openKeyboard(final MyEditTexts editText, final Context context){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);

    }
    public static void openKeyboard(final EditText editText, final Context context){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);

    }
    /**
     * Stores the field, context and counter, creates the alert builder, then attaches the VIN
     * watcher; the builder must exist before the first change arrives.
     */
    public void textWatcher(final MyEditTexts edittext,final Context context,TextView vinIndcator){
        this.context=context;
       this.editText=edittext;
        this.vinIndicator=vinIndcator;
        builder=new AlertDialog.Builder(context);
        editText.addTextChangedListener(textWatcher);

    }

    /**
     * Clearing editText makes the watcher read and rewrite editTexts instead. This overload does
     * not set a counter.
     */
    public void textWatcher(final EditText editTexts,final Context context){
        this.context=context;

        this.editTexts=editTexts;
        editText=null;
        builder=new AlertDialog.Builder(context);
        editTexts.addTextChangedListener(textWatcher);

    }


    /**
     * A single watcher object per instance, so index and added are shared if it is attached to
     * more than one field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int index;
        private int added;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // Runs on every change, including the changes this watcher causes through setText.
            if (enterListener != null) {
                enterListener.onDoingEnter();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Remembers where the change starts and how many characters it inserts, so rejected
            // characters can be cut there later.
            index=start;
            added=after;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Matches CJK characters in the range 4E00-9FA5. A match removes every such character.
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
            // Reads the stored field, trimmed, rather than s, so leading and trailing spaces are
            // neither counted nor checked.
            String editable=null;
            if(editText!=null){
                editable = editText.getText().toString().trim();
            }else{
                editable =  editTexts.getText().toString().trim();}


            if(vinIndicator != null){
                // For example, 5 characters show "5/17", and an empty field hides the counter.
                if(editable.length() == 0){
                    vinIndicator.setVisibility(View.GONE);
                }else{
                    vinIndicator.setVisibility(View.VISIBLE);
                    int length = editable.length();
                    vinIndicator.setText(length + "/17");
                }

            }

            Matcher m = p.matcher(editable);

            if(editable.indexOf("Q")!=-1||editable.indexOf("q")!=-1||editable.indexOf("I")!=-1||editable.indexOf("i")!=-1||
                    editable.indexOf("O") != -1||
                    editable.indexOf("o")!=-1||editable.length()>17){//含Q/I/O字符或超过17位
               builder.setTitle("提示");
                if(editable.length()>17){

                   builder.setMessage("VIN码不能超过17位");
                }else{
                    builder.setMessage("不允许输入Q/i/O字符");
                }
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                String s2 = null;
                if(editable.length()>0){
                     // Removes every Q/I/O letter at once. Otherwise it cuts the characters past 17
                     // from the end of the inserted text, e.g. one letter typed at index 2 of a full
                     // field is removed again, and a pasted 20 characters keep their first 17. The
                     // else branch runs only on an empty string, where substring(0, -1) would throw.
                     s2 = editable.replaceAll("[QqIiOo]", "");
                     if (s2.length() == editable.length()) {
                         // Example: a full 17-character field gets one character at index 2, so
                         // the text has 18 characters, end = 3 and i = max(0, 3 - 1) = 2. The
                         // result joins characters 0 to 1 with those from 3 on.
                         int end = Math.min(index + added, editable.length());
                         int i = Math.max(0, end - (editable.length() - 17));
                         s2 = editable.substring(0, i) + editable.substring(end);
                     }}
                else{
                     s2 = editable.substring(0, editable.length() - 1);
                }
                CharSequence text =null;
                // setText runs this watcher again on the new text, so text that still breaks a
                // rule, such as 20 letters left after Q/I/O removal, is handled in that nested
                // call.
                if (editText!=null){
                    editText.setText(s2);
                    text = editText.getText();
                }else{
                    editTexts.setText(s2);
                    text = editTexts.getText();}

                // Moves the cursor to the end of the rewritten text.
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                // Keeps the shown dialog, so a new alert is shown only when none is showing.
                if(alertDialog == null || !alertDialog.isShowing()){
                    alertDialog = builder.create();
                    alertDialog.show();
                }
                // The later rules already ran on the rewritten text in the nested pass that
                // setText started.
                return;
           }

            else if(editable.indexOf(".") != -1||editable.indexOf(",") != -1||editable.indexOf("<") != -1||
                    editable.indexOf(">") != -1|editable.indexOf("@") != -1|editable.indexOf("！") != -1|
                    editable.indexOf("#") != -1|editable.indexOf("$") != -1|editable.indexOf("%") != -1|
                    editable.indexOf("……") != -1|editable.indexOf("&") != -1|editable.indexOf("*") != -1|
                    editable.indexOf("（") != -1|editable.indexOf("）") != -1|editable.indexOf("——") != -1|
                    editable.indexOf("+") != -1|editable.indexOf("=") != -1|editable.indexOf("：") != -1|
                    editable.indexOf("；") != -1|editable.indexOf("/") != -1|editable.indexOf("‘") != -1){
                builder.setTitle("提示");
                builder.setMessage("VIN码不输入特殊字符");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                String s2=null;
                if(editable.length()>0){
                    // Removes every listed mark in one pass; the alternation removes the doubled
                    // marks as whole pairs.
                    s2 = editable.replaceAll("[.,<>@！#$%&*（）+=：；/‘]|……|——", "");}
                else{
                    s2 = editable.substring(0, editable.length() - 1);
                }
                CharSequence text =null;
                if (editText!=null){
                    editText.setText(s2);

                    text = editText.getText();
                }else{
                    editTexts.setText(s2);
                    text = editTexts.getText();}

                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                if(alertDialog == null || !alertDialog.isShowing()){
                    alertDialog = builder.create();
                    alertDialog.show();
                }
                return;

            }
            // Third rule: CJK characters are removed silently, with no alert and no cursor move.
            if (m.find()) {
                String s2 = m.replaceAll("");
                if (editText!=null){
                    editText.setText(s2);}else{
                    editTexts.setText(s2);
                }
                return;

            }


            // Reached only when no rule changed the text, so onAfterEnter fires once the VIN has
            // exactly 17 accepted characters.
            if (enterListener != null && !StringUtils.isBlank(editable) && editable.length() == 17) {
                enterListener.onAfterEnter();
            }
        };
    };


    /**
     * Strips every CJK character, then asks the input method to hide the keyboard after every
     * change.
     */
    private TextWatcher Watcher=new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("RecordEvaluationActivit", "edit的变化");
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
            String editable=null;
            if(editText!=null){
                editable = editText.getText().toString().trim();
            }else{
                editable =  editTexts.getText().toString().trim();}

            Matcher m = p.matcher(editable);

            if (m.find()) {
                String s2 = m.replaceAll("");
                CharSequence text =null;
                if (editText!=null){
                    editText.setText(s2);

                    text = editText.getText();
                }else{
                    editTexts.setText(s2);
                    text = editTexts.getText();}

                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }

            }
            // Runs on every change, whether or not characters were stripped, using the window
            // token of the stored field.
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(editText!=null){
                imm.hideSoftInputFromInputMethod(editText.getWindowToken(), 0);}else{
                imm.hideSoftInputFromInputMethod(editTexts.getWindowToken(), 0);
            }

        }
    };




    /**
     * Stores the MyEditTexts and context and attaches the CJK-stripping watcher. editTexts is left
     * as it is, but editText takes precedence.
     */
    public void Watcher(final MyEditTexts edittext,final Context context){
        this.context=context;
        this.editText=edittext;
        editText.addTextChangedListener(Watcher);

    }

    /**
     * Clears editText so the watcher reads editTexts.
     */
    public void Watcher(final EditText editTexts,final Context context){
        this.context=context;

        this.editTexts=editTexts;
        editText=null;
        editTexts.addTextChangedListener(Watcher);

    }
    /**
     * Installs AllCapTransformationMethod on the field. A transformation method changes how text
     * is displayed, not the text getText returns.
     */
    public static void allCapitalLetters(EditText edit) {
        edit.setTransformationMethod(new AllCapTransformationMethod());
    }

}
