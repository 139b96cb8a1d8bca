/*
 * Produces random coordinates within fixed latitude and longitude bounds and wraps them in a vivo
 * VLocation.
 */
package com.pelranex.vivo.enity;

import com.vivo.mobilead.model.VLocation;

import java.util.Random;

public class LocationGenerator {
    // 定义经纬度的范围
    public static final double MIN_LATITUDE = 22.0; // 设置最小纬度
    public static final double MAX_LATITUDE = 40.0; // 设置最大纬度
    public static final double MIN_LONGITUDE = 106.0; // 设置最小经度
    public static final double MAX_LONGITUDE = 114.0; // 设置最大经度

    // 随机数生成器，可以重用
    private static final Random random = new Random();

    public static double generateLatitude() {
        // 生成随机纬度
        return MIN_LATITUDE + random.nextDouble() * (MAX_LATITUDE - MIN_LATITUDE);
    }

    public static double generateLongitude() {
        // 生成随机经度
        return MIN_LONGITUDE + random.nextDouble() * (MAX_LONGITUDE - MIN_LONGITUDE);
    }

    public static VLocation generateVLocation() {
        // 生成随机经度和纬度
        double latitude = generateLatitude();
        double longitude = generateLongitude();

        // Longitude is passed first and latitude second.
        return new VLocation(longitude, latitude);
    }
}
