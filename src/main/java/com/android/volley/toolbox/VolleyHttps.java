package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A Volley request queue whose https connections trust the server certificate stored in one raw
 * resource (the app's own certificate), through a HurlStack with that SSL socket factory.
 */
public class VolleyHttps {

    public static RequestQueue newRequestQueue(Context context, int certRawId) {
        try (InputStream in = context.getResources().openRawResource(certRawId)) {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", certificate);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return Volley.newRequestQueue(context, new HurlStack(null, sslContext.getSocketFactory()));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Can't load the server certificate", e);
        }
    }
}
