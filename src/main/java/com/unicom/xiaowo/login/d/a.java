/*
 * Singleton that asks Android for a cellular data path and reports the outcome to an e listener as
 * a(true, network) or a(false, null). On API 21 and later, the three-argument a registers a c
 * callback for a cellular network with internet capability and starts a three-second d timer. The
 * callback cancels and clears field d before reporting success, and the timer reports failure only
 * while d is still set. Older versions hand the work to a b task on a single-thread executor. b()
 * releases the callback, the timer and the executor.
 */
package com.unicom.xiaowo.login.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {

    /**
     * Double-checked locking: volatile makes other threads see the instance only once it is fully
     * constructed.
     */
    private volatile static a a = null;

    public static a a() {
        if (a == null) {
            synchronized (a.class) {
                if (a == null) {
                    a = new a();
                }
            }
        }

        return a;
    }

    private ConnectivityManager.NetworkCallback b = null; // NetworkRequest回调
    private ConnectivityManager c = null; // 申请移动网络使用的ConnectivityManager
    /**
     * Package-visible so that c and d can read and clear it; a non-null value means a request is
     * still waiting for an answer.
     */
    volatile d d = null; // Android 5.0以上申请移动网络使用的超时定时器
    private ExecutorService e = null; // Android 5.0以下申请移动网络使用的线程池


    /**
     * Returns true when the HIPRI mobile network is already connected or connecting, or when
     * startUsingNetworkFeature returns 0, and false when it returns -1. Any other result leads to
     * forcing a route to destUrl's address over HIPRI.
     */
    final boolean a(Context context, String destUrl) {
        try {
            this.c = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (c == null) {
                return false;
            } else {
                NetworkInfo.State state = c.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState();
                if (state.compareTo(NetworkInfo.State.CONNECTED) != 0 && state.compareTo(NetworkInfo.State.CONNECTING) != 0) {
                    int featureResult = c.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
                    if (-1 == featureResult) {
                        return false;
                    } else if (featureResult == 0) {
                        return true;
                    } else {
                        // A non-empty g.b result replaces destUrl before g.c turns it into an
                        // integer address; a value of -1 aborts with false.
                        String resolvedHostByRouteTable = g.b(destUrl);
                        if (!TextUtils.isEmpty(resolvedHostByRouteTable)) {
                            destUrl = resolvedHostByRouteTable;
                        }

                        int integerIp = g.c(destUrl);
                        if (-1 == integerIp) {
                            return false;
                        } else {
                            // 最多等待3秒直到移动网络连接
                            try {
                                for (int attempt = 0; attempt < 3 && c.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState().compareTo(NetworkInfo.State.CONNECTED) != 0; ++attempt) {
                                    Thread.sleep(1000L);
                                }
                            } catch (InterruptedException ignored) {
                            }

                            // The route is requested even when the wait ran out or was interrupted
                            // without a connection, so the system's answer decides the result.
                            boolean success = c.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, integerIp);
                            return success;
                        }
                    }
                } else {
                    return true;
                }
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    public final void a(Context context, String url, e listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                this.c = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                NetworkRequest request = builder.build();
                // Only one callback stays registered, so a later call replaces the earlier
                // request.
                if (this.b != null) {
                    try {
                        this.c.unregisterNetworkCallback(this.b);
                    } catch (Exception ignored) {
                    }
                    this.b = null;
                }
                this.b = new c(this, listener);
                // Cancelling the old timer stops its onFinish, so the earlier listener gets no
                // failure report.
                if (this.d != null) {
                    this.d.cancel();
                    this.d = null;
                }

                // The timer is set before requestNetwork, so an onAvailable that arrives at once
                // still finds d set and reports success.
                this.d = new d(this, listener);
                this.d.start();
                this.c.requestNetwork(request, b);
            } catch (Exception ex) {
                // A setup failure still reaches the listener, as a(false, null).
                if (listener != null) {
                    listener.a(false, null);
                }
            }

        } else {
            // shutdownNow interrupts a running earlier task before a new executor takes this
            // request.
            if (this.e != null) {
                this.e.shutdownNow();
            }

            this.e = Executors.newSingleThreadExecutor();
            this.e.submit(new b(this, context, url, listener));
        }
    }

    /**
     * Fields are nulled as they are released, so a second call does nothing; exceptions are
     * swallowed.
     */
    public final void b() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (this.c != null) {
                    if (this.b != null) {
                        this.c.unregisterNetworkCallback(this.b);
                        this.b = null;
                    }

                    this.c = null;
                }
            } else if (this.c != null) {
                c = null;
            }

            if (this.d != null) {
                this.d.cancel();
                this.d = null;
            }

            if (this.e != null) {
                this.e.shutdownNow();
                this.e = null;
            }

        } catch (Exception ignore) {
        }
    }
}
