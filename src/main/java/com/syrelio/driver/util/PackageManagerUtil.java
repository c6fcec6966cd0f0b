/*
 * Starts turn-by-turn routing to a destination in the Amap app when that package is installed, and
 * shows a toast otherwise. The installed package list is scanned for GAODE_PACKAGE_NAME, an
 * androidamap route URI is built from the end point and name, and the Intent is started only when
 * there is a match.
 */
package com.syrelio.driver.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class PackageManagerUtil {

    private static List<String> mPackageNames = new ArrayList<>();
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";            //高德地图包名
    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";              //百度地图包名

    public static void openGaodeApp(Context mContext, LatLng endPoint, String endName) {
        boolean isInstallGaode = false;
        try {
            // Flag 0 asks only for basic PackageInfo; the loop stops at the first package whose
            // name equals GAODE_PACKAGE_NAME.
            List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packageName = packageInfos.get(i).packageName;
                    if (GAODE_PACKAGE_NAME.equals(packageName)) {
                        isInstallGaode = true;
                        break;
                    }
                }
            }
            // The route URI is built even when Amap is absent, but it is started only if Amap is
            // installed. endName is percent-encoded; the coordinates go into the URI as given.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                    + endPoint.latitude + "&dlon=" + endPoint.longitude + "&dname=" + Uri.encode(endName) + "&dev=0&m=0&t=0");
            if (isInstallGaode) {
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "您未安装高德导航，无法使用高德。", Toast.LENGTH_LONG).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

}
