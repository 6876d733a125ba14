/*
 * Groups one book's lessons for display. The constructor creates lessones and lessonIds as empty
 * lists.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;
import java.util.List;

public class LatestBook {
    public String title;
    public Long bookId;
    public String bookName;
    public String homeWorkType;
    public List<LatestLesson> lessones;
    public List<String>lessonIds;

    public LatestBook(){
        lessones = new ArrayList<LatestLesson>();
        lessonIds= new ArrayList<String>();
    }
}
