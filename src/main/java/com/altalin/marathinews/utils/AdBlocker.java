package com.altalin.marathinews.utils;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Knows the ad-serving hosts listed in the asset ad_hosts.txt, one host a line.
 */
public class AdBlocker {

    private static final String AD_HOSTS_FILE = "ad_hosts.txt";
    private static final Set<String> AD_HOSTS = new HashSet<>();

    /**
     * Loads the host list once per process. If the asset can't be read, nothing is blocked.
     */
    public static void init(Context context) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(AD_HOSTS_FILE)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    AD_HOSTS.add(line);
                }
            }
        } catch (IOException e) {}
    }

    /**
     * True when the URL's host, or a domain that it sits under, is a listed ad host.
     */
    public static boolean isAd(String url) {
        String host = Uri.parse(url).getHost();
        while (host != null) {
            if (AD_HOSTS.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }
}
