package com.fenvavik.apps.module.community;

import java.io.Serializable;
import java.util.List;

/**
 * A study-centre course. courseType: 1, 2 audio; 3, 4 video; 5, 6, 7 article (small, big, three
 * images). Travels as the "COURSE" extra.
 */
public class Course implements Serializable {
    public int courseType;
    public String title;
    public String content;
    public String thumbUrl;
    public List<String> images;
    public String audioUrl;
    /** length of the audio or video in seconds */
    public int audioSecond;
    public String createDate;
    public int browseCount;
}
