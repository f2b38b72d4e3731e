/*
 * Holds the address the application downloads its ad configuration from, as a mutable static.
 */
package com.braledex.sagatimesummer66.summer1.mytips;

public class ConfigUrls {
    public static String url = "https://config.example/app-config.json";
}
