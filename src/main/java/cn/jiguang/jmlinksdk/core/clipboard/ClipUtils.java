/*
 * Reads the first clipboard item, pulls JMLink data out of it, and hands the result to a
 * ClipLinkCallback. readClipboard reads once, and on Android Q and later starts ClipRetryTask on
 * the main looper when the clip is null. Both paths go through parseClipData, which tries the HTML
 * text first and the plain text second. Link candidates are accepted directly when they carry an
 * mw_ak query parameter, or after decodeLink turns them into such a URI; plain text may also match
 * configured code patterns. A successful parse clears the clipboard, and matching results are kept
 * in the static cachedData, which is returned whenever the clipboard text is blank.
 */
package cn.jiguang.jmlinksdk.core.clipboard;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import cn.jiguang.jmlinksdk.bridge.JCoreLogger;
import cn.jiguang.jmlinksdk.util.EmptyUtils;
import cn.jiguang.jmlinksdk.util.SdkConfigHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipUtils {

    /**
     * Last accepted result, shared by all callers; parseClipData returns it when both texts are
     * blank, and only clearCache resets it.
     */
    private static ClipLinkData cachedData;

    /**
     * 读取剪贴板，Android Q 及以上读取为空时通过Handler延时重试
     *
     * @param context  上下文
     * @param callback 读取结果回调
     */
    public static void readClipboard(Context context, final ClipLinkCallback callback) {
        // Stays null below HONEYCOMB or after any Throwable, so the callback still fires exactly
        // once on those paths.
        ClipLinkData data = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = null;
                if (null != clipboard) {
                    clipData = clipboard.getPrimaryClip();
                }
                // On Q and later a null clip does not end the read: the callback is not called
                // here but later by ClipRetryTask on the main thread.
                if (clipData == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    JCoreLogger.getInstance().debug("ClipUtils", "getJMLinkClipData begin retry", null);
                    Handler handler = new Handler(context.getMainLooper());
                    handler.postDelayed(new ClipRetryTask(context, handler, callback), 20);
                    return;
                }

                // Runs synchronously, so on this path the callback is invoked on the caller's
                // thread.
                data = parseClipData(clipboard, clipData);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
        callback.onResult(data);
    }

    /**
     * Builds a two-slot array of HTML and plain text from item 0, ignoring any text that is empty
     * after spaces are removed, then parses it or falls back to the cache.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static ClipLinkData parseClipData(ClipboardManager clipboard, ClipData clipData) {
        ClipLinkData data = null;


        // text[0] 为html文本，text[1] 为纯文本
        CharSequence[] text = new CharSequence[]{"", ""};

        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence htmlText = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                htmlText = clipData.getItemAt(0).getHtmlText();
            }
            if (htmlText != null && htmlText.toString().replace(" ", "").length() > 0) {
                text[0] = htmlText;
            }

            CharSequence plainText = clipData.getItemAt(0).getText();
            if (plainText != null && plainText.toString().replace(" ", "").length() > 0) {
                text[1] = plainText;
            }
        }

        //剪贴板内容为空，则返回上一次缓存的数据
        if (text[0].equals("") && text[1].equals("")) {
            JCoreLogger.getInstance().debug("ClipUtils", "use cacheJMlinkData:" + cachedData, null);
            data = cachedData;
        } else {

            //判断剪贴板内容是否有效，无效则置空
            data = ClipUtils.parseClipSequences(text);

            // Only a non-null parse clears the clipboard, and it does so even when the appKey
            // check below rejects the data.
            if (data != null) {
                //code类型的数据，或appKey与当前appKey一致时才有效
                if (data.isCodeType() || data.getAppKey().equals(JCoreLogger.getInstance().getAppKey())) {

                    //缓存数据
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        cacheData(data);
                    }
                } else {
                    data = null;
                }

                clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
            }
        }
        return data;
    }

    /**
     * 从剪贴板提取携带的JMLink相关数据，优先使用html文本
     *
     * @param text html文本和纯文本
     * @return 解析到的ClipLinkData，没有则为null
     */
    private static ClipLinkData parseClipSequences(CharSequence[] text) {
        // HTML text is searched only for the JMLink_[...] form; plain text falls through to the
        // bracket and code-pattern search.
        ClipLinkData data = ClipUtils.parseJMLinkTag(text[0]);
        if (data != null) {
            JCoreLogger.getInstance().debug("ClipUtils", "use html tex:" + data.getContent(), null);
            return data;
        }

        data = ClipUtils.parseJMLinkCode(text[1]);
        return data;
    }

    /**
     * @param text 形如 JMLink_[链接] 的文本
     * @return 搜索所有的link，返回第一个有效的数据
     */
    private static ClipLinkData parseJMLinkTag(CharSequence text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        List<String> uris = new ArrayList<>();
        // The reluctant group captures up to the first closing bracket, so "JMLink_[a?mw_ak=k]x]"
        // yields "a?mw_ak=k".
        String reg = "JMLink_\\[(.*?)]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            uris.add(matcher.group(1));
        }
        return parseJMLinkList(uris);
    }

    /**
     * @param uris jmlink uri
     * @return 解析到的ClipLinkData，没有则为null
     */
    private static ClipLinkData parseJMLinkList(List<String> uris) {
        // Returns the first candidate that, raw or decoded, has an mw_ak parameter, and stores
        // that parameter as the appKey.
        ClipLinkData clipLinkData = null;
        Uri uri = null;
        String requestId = null;
        for (String link : uris) {
            uri = Uri.parse(link);
            // Opaque URIs throw here; the exception is logged and the loop carries on to try
            // decoding the link.
            try {
                requestId = uri.getQueryParameter("mw_ak");
            } catch (UnsupportedOperationException e) {
                JCoreLogger.getInstance().debug("ClipUtils", " isn't a hierarchical URI", null);
            }

            //原始uri
            if (requestId != null) {
                // Type 0 marks link data, as opposed to the type 1 used for codes in
                // parseJMLinkCode.
                clipLinkData = new ClipLinkData(0, link);
                clipLinkData.setAppKey(requestId);

                JCoreLogger.getInstance().debug("ClipUtils", "get jmlink data:" + link, null);
                break;
            }

            //解析uri
            String finalUrl = null;
            // Any decoding failure, such as invalid Base64, is logged and that candidate is
            // skipped.
            try {
                finalUrl = decodeLink(JCoreLogger.getInstance().getAppKey(), link);
            } catch (Exception e) {
                JCoreLogger.getInstance().error("ClipUtils", e.getMessage(), null);
            }

            if (finalUrl == null) {
                continue;
            }

            // The decoded string is checked the same way as the raw link, so only decoded URIs
            // with mw_ak are accepted.
            uri = Uri.parse(finalUrl);
            try {
                requestId = uri.getQueryParameter("mw_ak");
            } catch (UnsupportedOperationException e) {
                JCoreLogger.getInstance().debug("ClipUtils", " isn't a hierarchical URI", null);
            }

            if (requestId != null) {
                clipLinkData = new ClipLinkData(0, finalUrl);
                clipLinkData.setAppKey(requestId);

                JCoreLogger.getInstance().debug("ClipUtils", "get jmlink data:" + finalUrl, null);
                break;
            }
        }
        return clipLinkData;
    }

    /**
     * @param text 形如 [标记]_code 的文本
     * @return link Data
     */
    private static ClipLinkData parseJMLinkCode(CharSequence text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        List<String> uris = new ArrayList<>();
        // Any bracketed text is a candidate here, without the JMLink_ prefix needed in HTML.
        String reg = "\\[(.*?)]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            uris.add(matcher.group(1));
        }
        ClipLinkData clipLinkData = parseJMLinkList(uris);
        if (clipLinkData == null) {
            List<String> patterns = SdkConfigHelper.getClipPatterns();
            // [string*10*string]
            if (EmptyUtils.isNotEmpty(patterns)) {
                // A config pattern must be non-digits, a digit count, then non-digits; "AB10CD"
                // splits into "AB", "10" and "CD".
                Pattern pattern1 = Pattern.compile("(\\D+)(\\d+)(\\D+)");
                for (String keyWrodPattern : patterns) {
                    Matcher matcher1 = pattern1.matcher(keyWrodPattern);
                    if (matcher1.matches()) {
                        // For "AB10CD" this builds AB(.{10})CD, so the code is exactly ten
                        // characters between the escaped prefix and suffix.
                        String temPattern = escapeRegex(matcher1.group(1)) + "(.{" + matcher1.group(2) + "})" + escapeRegex(matcher1.group(3));
                        Matcher jmlinkCodeMatcher = Pattern.compile(temPattern).matcher(text);
                        if (jmlinkCodeMatcher.find()) {
                            JCoreLogger.getInstance().debug("ClipUtils", "get jmlink code:" + jmlinkCodeMatcher.group(1), null);
                            // The first configured pattern that finds a match wins, and its
                            // captured characters become type 1 code data.
                            return new ClipLinkData(1, jmlinkCodeMatcher.group(1));
                        }
                    }
                }
            }


            // Reached when no bracket link was valid and no pattern matched or none were
            // configured.
            JCoreLogger.getInstance().debug("ClipUtils", "no jmlink clip data", null);
            return null;
        }
        return clipLinkData;
    }

    private static String escapeRegex(String pattern) {
        if (pattern != null && pattern.length() > 0) {
            // The backslash comes first in the list so that backslashes added for later characters
            // are not escaped again; "a.b" becomes "a\.b".
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (pattern.contains(key)) {
                    pattern = pattern.replace(key, "\\" + key);
                }
            }
        }
        return pattern;
    }

    private static String decodeLink(String appKey, String s) {
        // The alphabet has 66 characters, and a character's index in it is its digit value.
        String SOURCES = "_qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890+/=";
        int SOURCE_LENGTH = SOURCES.length();
        int keySeed = computeKeySeed(appKey);
        int sLength = s.length();
        int[] digits = new int[sLength];
        int length = sLength - 1;
        int carry = 0;
        // Long division of a base-66 number by keySeed, with the last character as the most
        // significant digit: each remainder times 66 carries into the next character toward index
        // 0.
        for (int i = length; i >= 0; i--) {
            int x = SOURCES.indexOf(s.substring(i, i + 1)) + carry;
            digits[i] = x / keySeed;
            carry = (x % keySeed) * SOURCE_LENGTH;
        }
        StringBuilder sb = new StringBuilder();
        // Zero digits map to the underscore and are dropped, and the remaining digits are mapped
        // back through the alphabet into a Base64 string.
        for (int y : digits) {
            if (y > 0) {
                sb.append(SOURCES.charAt(y));
            }
        }
        // The Base64 result is read as UTF-8 to give the candidate URI.
        return new String(Base64.decode(sb.toString(), Base64.NO_WRAP), Charset.forName("UTF-8"));
    }

    /**
     * Derives the divisor for decodeLink from appKey followed by "JMLINK", so the same link
     * decodes differently under another appKey.
     */
    private static int computeKeySeed(String appKey) {
        int SOURCE_LENGTH = "_qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890+/=".length();

        String KEY = "JMLINK";

        String keyText = appKey + KEY;
        int seed = 1;
        for (int index = 0; index < keyText.length(); index++) {
            // Each character code is scaled by its index plus 199. For 'J' (74) at index 0,
            // 74*199=14726, which adds 8 and then 25 to seed, leaving 3.
            long value = keyText.charAt(index) * (index + 199);
            // Only base-66 digits taken while the value is above 66 are added; the last quotient
            // of 66 or less is discarded.
            while (value > SOURCE_LENGTH) {
                seed = (int) (seed + value % SOURCE_LENGTH);
                value /= SOURCE_LENGTH;
            }
        }
        return seed;
    }

    private static void cacheData(ClipLinkData clipLinkData) {
        // Called only on ICE_CREAM_SANDWICH and later, and only for accepted data.
        cachedData = clipLinkData;
    }

    public static void clearCache() {
        // After this call, a blank clipboard yields null until a new result is accepted.
        cachedData = null;
    }

    /**
     * Polls the clipboard on the handler's looper until the clip is non-null or three runs have
     * failed, then calls the callback once.
     */
    static class ClipRetryTask implements Runnable {
        private Handler handler;
        private Context context;
        private ClipLinkCallback callback;
        /**
         * Counts failed runs; it is kept on the instance because the same task object posts itself
         * again.
         */
        private int retryCount = 0;


        ClipRetryTask(Context context, Handler handler, ClipLinkCallback clipLinkCallback) {
            this.handler = handler;
            this.context = context;
            this.callback = clipLinkCallback;
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void run() {
            JCoreLogger.getInstance().debug("ClipUtils", "getJMLinkData retryTime:" + retryCount, null);

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = null;
            if (null != clipboard) {
                clipData = clipboard.getPrimaryClip();
            }

            // A non-null clip is parsed even if its text is blank, in which case the cached data
            // may be returned.
            if (clipData != null) {
                ClipLinkData data = parseClipData(clipboard, clipData);
                callback.onResult(data);
            } else {

                retryCount++;
                if (retryCount < 3) {
                    // The first run comes 20 ms after readClipboard, and later runs are delayed 40
                    // ms and 60 ms; the third null clip reports null.
                    handler.postDelayed(this, 20 + (retryCount * 20));
                } else {
                    callback.onResult(null);
                }
            }
        }
    }


}
