package com.fenvavik.apps.shared.bean;

/** Share-the-app image (config/app-download-image). */
public class AppDowloadImage {
}
