package cn.jiguang.api;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * Stand-in for the JCore SDK's dispatch action (cn.jiguang.api): what a Jiguang module tells
 * JCore about itself and the messages JCore hands it.
 */
public abstract class JDispatchAction {

    public abstract String getSdkVersion(String sdkType);

    public abstract String getReportVersionKey(String sdkType);

    public abstract short getRegFlag(String sdkType);

    public abstract short getRegPriority(String sdkType);

    public abstract short getLoginFlag(String sdkType);

    public abstract short getLogPriority(String sdkType);

    public abstract short getUserCtrlProperty(String sdkType);

    public abstract boolean isSupportedCMD(String sdkType, int cmd);

    public abstract void dispatchMessage(Context context, String sdkType, int cmd, int ver, long rid, long juid,
                                         ByteBuffer body);
}
