/*
 * One word to learn, with its matched words, picture, audio and Chinese text. The constructor sets
 * type to "0" and creates matchWords empty.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;

public class LearnWordHwModle {
    //英文
    public String word;
    // id
    public String wordId;
    //匹配的单词
    public ArrayList<String> matchWords;
    //图片
    public String wordPic;
    //发音
    public String wordMP3;
    //中文释义
    public String cnText ;
    public String type;  //0：开始学习  1：一组听音完毕可以选择

    public LearnWordHwModle()
    {
        this.type = "0";
        matchWords = new ArrayList<String>();
    }

}
